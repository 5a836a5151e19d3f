// Stand-in for Play Core's ReviewManager (not served): there is no Play Store here, so a review
// flow is never granted; requestReview() fails.
package com.google.android.play.core.review;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ReviewManager {
    public Task<ReviewInfo> requestReview() {
        return Tasks.forException(new IllegalStateException("In-app review is not available"));
    }
}

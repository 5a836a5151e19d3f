// Stand-in for Play Core's ReviewManagerFactory (not served), under the name the app's handlers
// use: create(context) gives the review manager stand-in.
package review;

import android.content.Context;

import com.google.android.play.core.review.ReviewManager;

public final class ReviewManagerCreator {
    private ReviewManagerCreator() {
    }

    public static ReviewManager create(Context context) {
        // Ignores context.
        return new ReviewManager();
    }
}

/*
 * Serves as a callback for three interfaces over one untyped target, so the target's class must
 * match the method being called. Method a forwards its ad, cast to h3_2, and the reason to
 * InstreamResearch.a. onComplete records the outcome of a review-info task on Main_Activity.
 */
package app.handlers;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.my.target.InstreamResearch;
import com.my.target.f3_2;
import com.my.target.h3_2;
import com.my.target.m_2;
import com.my.target.q_2;

import mapping.MapController;

import tat.example.ildar.seer.Main_Activity;

public final class ReviewCompleteListener implements MapController.Callback, OnCompleteListener, f3_2.b_2 {
    public final Object target;

    public ReviewCompleteListener(Object target) {
        this.target = target;
    }

    @Override
    public void a(q_2 ad, m_2 reason) {
        InstreamResearch.a((InstreamResearch) target, (h3_2) ad, reason);
    }

    @Override
    public void onComplete(Task task) {
        Main_Activity ma = (Main_Activity) target;
        if (task.isSuccessful()) {
            // We can get the ReviewInfo object
            ma.reviewInfoReady = true;
            ma.reviewInfo = (ReviewInfo) task.getResult();
        } else {
            // On failure only the ready flag is cleared; any earlier reviewInfo stays stored.
            ma.reviewInfoReady = false;
        }
    }
}

/*
 * Runnable whose target decides the path run takes. A ServerStatusCallback target clears the main
 * activity's two ad flags, any other Activity target hides its loadingBar view, and the image-view
 * form reveals the image. Each path returns, so exactly one of them acts per run.
 */
package app.handlers;

import android.view.View;
import android.widget.ImageView;

/**
 * Shows an upload slot's preview once the server took the upload (on the UI thread). The kind is
 * kept as the caller passes it. Built with a screen instead of an image view, kind 1 is the city
 * comments screen being done waiting (its message came back empty or a delete was refused): its
 * loading bar is hidden.
 */
public final class DeferredActionTask implements Runnable {
    /**
     * Set only by the image-view constructor, and null in both screen forms.
     */
    public final ImageView imageView;
    public final int kind;

    /** The screen a screen-kind task works on; null for the image-view form. */
    public final Object target;

    public DeferredActionTask(ImageView imageView, int kind) {
        this.imageView = imageView;
        this.kind = kind;
        this.target = null;
    }

    /** Kind 0 of the start report: ad fraud was found on this device, so ads are turned off. */
    public DeferredActionTask(tat.example.ildar.seer.ServerStatusCallback target, int kind) {
        this.imageView = null;
        this.kind = kind;
        this.target = target;
    }

    /**
     * Screen form: run hides this activity's loadingBar view.
     */
    public DeferredActionTask(android.app.Activity target, int kind) {
        this.imageView = null;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (target instanceof tat.example.ildar.seer.ServerStatusCallback) {
            // The main activity is reached through the callback's owner.
            tat.example.ildar.seer.Main_Activity main = ((tat.example.ildar.seer.ServerStatusCallback) target).owner.activity;
            // Both ad flags are cleared, so neither kind of ad stays allowed.
            main.adsAllowed = false;
            main.interstitialAllowed = false;
            return;
        }
        if (target != null) {
            // The city comments screen's loading bar, found by its id so this class does not
            // depend on that screen.
            View bar = ((android.app.Activity) target).findViewById(tat.example.ildar.seer.R.id.loadingBar);
            // findViewById returns null when this screen has no loadingBar, and then nothing
            // changes.
            if (bar != null) bar.setVisibility(View.INVISIBLE);
            return;
        }
        // With neither a target nor an image view there is nothing to show.
        if (imageView == null) return;
        imageView.setVisibility(View.VISIBLE);
        // Alpha is set to 1 as well, so a view left transparent becomes fully visible.
        imageView.setAlpha(1f);
    }
}

/*
 * Click handler of the image viewer that plays the click sound and turns the image view by 90
 * degrees on each click.
 */
package app.handlers;

import android.view.View;

import tat.example.ildar.seer.Open_Image_Activity;

/**
 * Kind 0, the rotate button of the image viewer: the image turns a quarter to the right.
 */
public final class BackButtonListener implements View.OnClickListener {
    public final Open_Image_Activity activity;
    public final int kind;

    public BackButtonListener(Open_Image_Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.playClickSound();
        // The modulo keeps the rotation below 360. For example, 270 + 90 = 360 becomes 0, so four
        // clicks return the image to its start.
        activity.imageView.setRotation((activity.imageView.getRotation() + 90f) % 360f);
    }
}

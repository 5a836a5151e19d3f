/*
 * Plays the click sound and closes the pay screen when the close text is clicked.
 */
package app.menu;

import android.view.View;

import tat.example.ildar.seer.menu.Pay_Activity;

/**
 * The pay screen's close text: the click sound, then the screen closes.
 */
public final class ButtonClickListener2 implements View.OnClickListener {
    public final Pay_Activity activity;
    public final int mode;

    public ButtonClickListener2(Pay_Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        activity.playClickSound();
        // finish() comes after the sound call and returns the user to the screen below in the back
        // stack.
        activity.finish();
    }
}

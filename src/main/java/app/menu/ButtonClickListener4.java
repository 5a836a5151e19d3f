/*
 * Plays the click sound and records the second subscription as the pay screen's choice.
 */
package app.menu;

import android.view.View;

import tat.example.ildar.seer.menu.Pay_Activity;

/**
 * Picks the second subscription (one year) on the pay screen.
 */
public final class ButtonClickListener4 implements View.OnClickListener {
    public final Pay_Activity activity;
    public final int mode;

    public ButtonClickListener4(Pay_Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        activity.playClickSound();
        // With 2 chosen, the buy button uses details2, the only value that selects it.
        activity.selectProduct(2);
    }
}

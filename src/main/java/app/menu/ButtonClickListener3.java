/*
 * Plays the click sound and records the first subscription as the pay screen's choice.
 */
package app.menu;

import android.view.View;

import tat.example.ildar.seer.menu.Pay_Activity;

/**
 * Picks the first subscription (one month) on the pay screen.
 */
public final class ButtonClickListener3 implements View.OnClickListener {
    public final Pay_Activity activity;
    public final int mode;

    public ButtonClickListener3(Pay_Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        activity.playClickSound();
        // With 1 chosen, the buy button uses details1, because any selectedProduct other than 2
        // means details1.
        activity.selectProduct(1);
    }
}

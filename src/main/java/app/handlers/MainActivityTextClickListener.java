/*
 * Click handler that passes the open-location promo string to showToastAsync on the given
 * Main_Activity. It ignores the clicked view.
 */
package app.handlers;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

public final class MainActivityTextClickListener implements View.OnClickListener {
    public final Main_Activity activity;

    public MainActivityTextClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showToastAsync(activity.getResources().getString(R.string.open_location_promo));
    }
}

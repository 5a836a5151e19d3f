/*
 * Routes one click to one of two targets, chosen by the action code fixed at construction. Code 0
 * casts the target to Main_Activity and passes the open-location hint string to showToastAsync.
 * Any other code passes the clicked view to the target's b method.
 */
package app.handlers;

import android.view.KeyEvent;
import android.view.View;

import com.my.target.i8;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

public final class CallbackDispatchClickListener implements View.OnClickListener {
    public final int action;
    public final KeyEvent.Callback target;

    public CallbackDispatchClickListener(KeyEvent.Callback target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                Main_Activity ma = (Main_Activity) target;
                ma.showToastAsync(ma.getResources().getString(R.string.open_location_hint));
                break;
            // The target is cast to i8 here, so pairing any code other than 0 with a Main_Activity
            // throws ClassCastException.
            default:
                ((i8) target).b(v);
        }
    }
}

/*
 * Switches the messages list between the free tab and the VIP tab 1. Selecting tab 1 without
 * paidAccess shows a purchase prompt and sets pendingAdShow instead of switching. With paidAccess
 * it sets vipStatus to "1", shows a toast and refreshes the list. Selecting any other tab resets
 * vipStatus to "0" and refreshes, but only when paidAccess is true.
 */
package app.ui.handlers;

import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AlertDialog;

import app.handlers.NeutralClickListener;
import tat.example.ildar.seer.cities.City_Messages_List_Activity;

public final class MessagesTabListener implements TabLayout.OnTabSelectedListener {

    public final City_Messages_List_Activity activity;

    public MessagesTabListener(City_Messages_List_Activity activity) { this.activity = activity; }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // Only position 1 is the paid tab; every other position is handled as the free tab.
        if (tab.getPosition() == 1) {
            if (!activity.paidAccess) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(2131952416);
                builder.setMessage(2131951801);
                AlertDialog.Builder buttonBuilder = builder.setPositiveButton(2131951809, new NeutralClickListener(activity, 1));
                MessagesCancelListener cancelListener = new MessagesCancelListener(activity);
                buttonBuilder.setOnCancelListener(cancelListener);
                builder.create().show();
                // The early return leaves vipStatus and the list as they were, even though tab 1
                // now shows as selected.
                activity.pendingAdShow = true;
                return;
            }
            activity.vipStatus = "1";
            activity.showToast(activity.getResources().getString(2131952478));
            activity.notifyDataChanged();
            activity.pendingAdShow = false;
        } else if (activity.paidAccess) {
            activity.vipStatus = "0";
            activity.showToast(activity.getResources().getString(2131952349));
            activity.notifyDataChanged();
            activity.pendingAdShow = false;
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}

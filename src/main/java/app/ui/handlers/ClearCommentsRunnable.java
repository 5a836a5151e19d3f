/*
 * Runs one of several small UI steps, chosen by the kind code given with a target object in the
 * constructor. run() casts the target to the type that kind expects, so a mismatched pair fails
 * with ClassCastException. Kinds 0 to 2 act on the comment and group screens, while kinds 3, 4 and
 * any other value pass the target to a static method of the matching class.
 */
package app.ui.handlers;

import android.view.View;

import com.applovin.impl.v9;
import com.ironsource.hk;
import com.ironsource.ph;


import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.groups.GroupChangeSubmitCallback;
import tat.example.ildar.seer.groups.Group_Create_Activity;

public final class ClearCommentsRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public ClearCommentsRunnable(Object aTarget, int aKind) {
        kind = aKind;
        target = aTarget;
    }

    @Override
    public final void run() {
        Object t = target;
        switch (kind) {
            // The shared static list is emptied first, and the same adapter is then set again so
            // that the list view rebinds to the now empty data.
            case 0: {
                City_Comments_List_Activity activity = (City_Comments_List_Activity) t;
                City_Comments_List_Activity.comments.clear();
                activity.commentList.setAdapter(activity.commentAdapter);
                return;
            }
            // Hides the progress bar of the group change screen, reached through the callback's
            // owner.
            case 1:
                ((GroupChangeSubmitCallback) t).owner.outer.progressBar.setVisibility(View.INVISIBLE);
                return;
            case 2:
                ((Group_Create_Activity) t).finish();
                return;
            case 3:
                v9.L((v9) t);
                return;
            case 4:
                hk.i((hk) t);
                return;
            default:
                ph.e((ph) t);
        }
    }
}

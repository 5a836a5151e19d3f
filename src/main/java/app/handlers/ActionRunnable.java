/*
 * Runs one of several deferred actions. The action is picked by the integer kind set at
 * construction, and the stored host is cast to the type that kind expects. Kind 0 starts a
 * plain-text ACTION_SEND intent with an invitation, and kind 1 refreshes the group comments
 * screen. Kinds 2 to 4 and every other value pass the host to a method of its own class. A host of
 * the wrong type for its kind makes run throw ClassCastException.
 */
package app.handlers;

import android.content.Intent;

import com.ironsource.ck;
import com.ironsource.oc;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class ActionRunnable implements Runnable {

    public final int kind;
    public final Object host;

    public ActionRunnable(Object h, int kind) {
        super();
        this.host = h;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            Main_Activity m_a = (Main_Activity) host;
            Intent sendIntent = new Intent();
            sendIntent.setAction(android.content.Intent.ACTION_SEND);
            // The shared text is the invitation string and the store link joined by a single
            // space.
            String text = m_a.getResources().getString(R.string.please_download_seer) + " "
                    + m_a.getResources().getString(R.string.url_google_play);
            sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
            sendIntent.setType("text/plain");
            m_a.startActivity(sendIntent);
        } else if (this.kind == 1) {
            Group_Comments_List_Activity g1 = (Group_Comments_List_Activity) host;
            g1.refreshComments();
        } else if (this.kind == 2) {
            androidx.appcompat.widget.k0_2 k02 = (androidx.appcompat.widget.k0_2) host;
            k02.a();
        } else if (this.kind == 3) {
            com.applovin.impl.sdk.m_2.i((com.applovin.impl.sdk.m_2) host);
        } else if (this.kind == 4) {
            ck.m((ck) host);
        } else {
            // Every kind outside 0 to 4, negative values included, ends up here, so the host must
            // then be an oc.
            oc.G((oc)host);
        }
    }

}

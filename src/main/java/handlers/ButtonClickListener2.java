/*
 * Reads the current page's media address from the pager's adapter at click time and hands it to
 * the system chooser as plain text.
 */
package handlers;

import android.content.Intent;
import android.view.View;

import tat.example.ildar.seer.groups.Group_Open_Content_Activity;

/**
 * The share button of the full-screen media viewer of a group post: opens the share sheet with
 * the address of the picture or video on the current page. The kind is kept as the caller passes
 * it.
 */
public final class ButtonClickListener2 implements View.OnClickListener {
    public final Group_Open_Content_Activity activity;
    public final int kind;

    public ButtonClickListener2(Group_Open_Content_Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // The click sound plays before the checks, so it is heard even when nothing is shared.
        activity.playClickSound();
        if (activity.pager == null || !(activity.pager.getAdapter() instanceof Group_Open_Content_Activity.ContentAdapter)) {
            return;
        }
        String[] urls = ((Group_Open_Content_Activity.ContentAdapter) activity.pager.getAdapter()).mediaUrls;
        int index = activity.pager.getCurrentItem();
        // A current item outside mediaUrls shares nothing: with three addresses, page 3 is out of
        // range, while page 2 shares mediaUrls[2].
        if (index < 0 || index >= urls.length) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, urls[index]);
        intent.setType("text/plain");
        activity.startActivity(Intent.createChooser(intent, ""));
    }
}

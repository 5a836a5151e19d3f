/*
 * Runs one of eight actions on an untyped target, chosen by the code. They include hiding the
 * group-change progress bar, reporting a successful hashtag refresh, and writing the app's profile
 * through ProfileInstaller for a Context. Any code of 7 or more, or below 0, reaches that last
 * branch. DelayedToastRunnable posts it with code 7 on its own one-thread executor, so the write
 * stays off the caller's thread. Codes 2 to 6 only hand the target to a method of its own type.
 */
package app.ui.actions;

import android.view.View;
import android.content.Context;

import com.applovin.impl.kb;
import com.yandex.mobile.ads.impl.op1;
import com.yandex.mobile.ads.impl.s62;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.GroupChangeResultCallback;
import tat.example.ildar.seer.groups.GroupHashTagsRefreshCallback;
import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;

public final class ProfileTaskRunnable implements Runnable {
    public final int action;
    public final Object target;

    public ProfileTaskRunnable(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                ((GroupChangeResultCallback) this.target).owner.outer.progressBar.setVisibility(View.INVISIBLE);
                return;
            case 1:
                GroupHashTagsRefreshCallback groupHashTagsRefreshCallback = (GroupHashTagsRefreshCallback) this.target;
                Group_HashTags_List_Activity.GroupHashTagsRefreshHolder refreshHolder = groupHashTagsRefreshCallback.owner;
                Group_HashTags_List_Activity group_HashTags_List_Activity = refreshHolder.outer;
                String string = group_HashTags_List_Activity.getResources().getString(R.string.hashtag_refresh_success);
                // The success toast is posted to the UI thread as ToastOrUiRunnable action 0,
                // while reloadList is called directly on the thread running this.
                group_HashTags_List_Activity.runOnUiThread(new ToastOrUiRunnable(0, group_HashTags_List_Activity, string));
                refreshHolder.outer.reloadList();
                return;
            case 2:
                ((c2.u_2) this.target).i(2);
                return;
            case 3:
                kb.f((kb) this.target);
                return;
            case 4:
                ((com.applovin.impl.o_2) this.target).b();
                return;
            case 5:
                op1.b_2.b((op1) this.target);
                return;
            case 6:
                s62.b((s62) this.target);
                return;
            default:
                // Expects a Context, as posted with action 7.
                // The installer writes the profile on this thread, with no diagnostics and no forced write.
                androidx.profileinstaller.ProfileInstaller.writeProfile((Context) this.target);
                return;
        }
    }
}

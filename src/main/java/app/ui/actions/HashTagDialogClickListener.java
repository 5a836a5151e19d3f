/*
 * For opcode 0, asks the user to confirm deleting a hashtag in the hashtag list activity; other
 * opcodes pass target, payload and view to static helpers. The tag's id is stored as selectedTagId
 * before the dialog opens, so it is already set when the OK button is pressed.
 */
package app.ui.actions;

import tat.example.ildar.seer.R;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.ironsource.gg;
import com.yandex.mobile.ads.impl.tv;


import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;

public final class HashTagDialogClickListener implements View.OnClickListener {
    public final int opcode;
    public final Object target;
    public final Object payload;

    public HashTagDialogClickListener(int opcode, Object target, Object payload) {
        this.opcode = opcode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        switch (opcode) {
            case 0:
                Group_HashTags_List_Activity.HashTagsAdapter holder = (Group_HashTags_List_Activity.HashTagsAdapter) target;
                holder.getClass();
                holder.outer.playClickSound();
                holder.outer.selectedTagId = ((Group_HashTags_List_Activity.HashTag) payload).id;
                try {
                    // Both isFinishing checks keep the dialog off an activity that is closing, and
                    // a BadTokenException from a dead window is swallowed.
                    if (!holder.outer.isFinishing()) {
                        AlertDialog.Builder adb = new AlertDialog.Builder(holder.outer);
                        adb.setTitle(holder.outer.getResources().getString(R.string.hashtag_dialog_title));
                        adb.setMessage(holder.outer.getResources().getString(R.string.hashtag_delete_question)).setPositiveButton(R.string.dialog_ok, new HashTagDeleteConfirmListener(holder.outer, 0));
                        adb.setNegativeButton(R.string.dialog_cancel, new CancelDialogListener(0));
                        if (!holder.outer.isFinishing()) {
                            AlertDialog AD = adb.create();
                            // The dialog is not cancelable, so it closes only through OK or
                            // Cancel.
                            AD.setCancelable(false);
                            AD.show();
                        }
                    }
                } catch (WindowManager.BadTokenException ex) {
                }
                return;
            case 1:
                gg.b((gg) target, (gg.b_2) payload, view);
                return;
            default:
                // Any opcode other than 0 and 1 reaches here with a tv.c_2 payload.
                com.yandex.mobile.ads.impl.y_2.b((com.yandex.mobile.ads.impl.y_2) target, (tv.c_2) payload, view);
        }
    }
}

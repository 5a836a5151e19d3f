/*
 * Opens an edit dialog for one hashtag: it records the tag's id as selected, fills the dialog's
 * input with the tag's title and stores that input on the activity as tagInput. OK is handled by
 * DialogActionListener2 with code 1, Cancel by HashTagDeleteDialogListener with code 0.
 */
package app.ui.actions;

import tat.example.ildar.seer.R;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ui.handlers.DialogActionListener2;


import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;

public final class HashTagEditClickListener implements View.OnClickListener {
    public final Group_HashTags_List_Activity.HashTagsAdapter holder;
    public final Group_HashTags_List_Activity.HashTag item;

    public HashTagEditClickListener(Group_HashTags_List_Activity.HashTagsAdapter holder, Group_HashTags_List_Activity.HashTag item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        holder.getClass();
        Group_HashTags_List_Activity activity = holder.outer;
        activity.playClickSound();
        String tag = item.title;
        activity.selectedTagId = item.id;
        AlertDialog.Builder adb = new AlertDialog.Builder(activity);
        View dialogView = View.inflate(activity, R.layout.dialog_edit_hashtag, null);
        // tagInput is replaced on each click, so it always refers to the field of the most
        // recently opened dialog.
        activity.tagInput = dialogView.findViewById(R.id.hashtag_edit_input);
        activity.tagInput.setText(tag);
        adb.setView(dialogView);
        adb.setTitle(activity.getResources().getString(R.string.hashtag_dialog_title));
        adb.setMessage(activity.getResources().getString(R.string.hashtag_edit_message)).setPositiveButton(R.string.dialog_ok, new DialogActionListener2(activity, 1));
        adb.setNegativeButton(R.string.dialog_cancel, new HashTagDeleteDialogListener(activity, 0));
        adb.create().show();
    }
}

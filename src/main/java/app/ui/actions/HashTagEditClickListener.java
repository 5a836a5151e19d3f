package app.ui.actions;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ui.handlers.DialogActionListener2;

import java.util.ArrayList;

import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;

/**
 * Shows an edit dialog for a hashtag prefilled with its text; the positive button saves and the
 * negative one deletes.
 */
public final class HashTagEditClickListener implements View.OnClickListener {
    public final Group_HashTags_List_Activity.HashTagsAdapter holder;
    public final Group_HashTags_List_Activity.HashTag item;

    public HashTagEditClickListener(Group_HashTags_List_Activity.HashTagsAdapter holder, Group_HashTags_List_Activity.HashTag item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ArrayList tags = Group_HashTags_List_Activity.hashTags;
        holder.getClass();
        Group_HashTags_List_Activity activity = holder.outer;
        activity.playClickSound();
        String tag = item.title;
        // The selected id is stored on the activity first because the dialog listeners act on that
        // field, not on this item.
        activity.selectedTagId = item.id;
        AlertDialog.Builder adb = new AlertDialog.Builder(activity);
        View dialogView = View.inflate(activity, 2131558642, null);
        // The input view is kept on the activity so the save listener can read the edited text.
        activity.tagInput = dialogView.findViewById(2131362287);
        activity.tagInput.setText(tag);
        adb.setView(dialogView);
        adb.setTitle(activity.getResources().getString(2131952424));
        adb.setMessage(activity.getResources().getString(2131951724)).setPositiveButton(2131952217, new DialogActionListener2(activity, 1));
        adb.setNegativeButton(2131951832, new HashTagDeleteDialogListener(activity, 0));
        adb.create().show();
    }
}

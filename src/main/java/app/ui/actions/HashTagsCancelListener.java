package app.ui.actions;

import android.content.DialogInterface;

import java.util.ArrayList;

import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;

/**
 * Only cancels the dialog. Reading hashTagList has no effect.
 */
public final class HashTagsCancelListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ArrayList hashTags = Group_HashTags_List_Activity.hashTags;
        dialog.cancel();
    }
}

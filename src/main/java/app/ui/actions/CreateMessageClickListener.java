/*
 * Plays the click sound and opens the post-type spinner from the text-type button.
 */
package app.ui.actions;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Create_Message_Activity;

/**
 * The text-type button of the new group post screen: plays the click and opens the list of post
 * types (the type spinner). The kind is kept as the caller passes it.
 */
public final class CreateMessageClickListener implements View.OnClickListener {
    public final Group_Create_Message_Activity activity;
    public final int kind;

    public CreateMessageClickListener(Group_Create_Message_Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        activity.playSound();
        // performClick opens the spinner's dropdown as if the spinner itself were tapped; kind is
        // not read.
        activity.getTypeSpinner().performClick();
    }
}

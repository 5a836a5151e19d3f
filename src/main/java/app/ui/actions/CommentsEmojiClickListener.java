/*
 * Click listener serving two screens, chosen by type: 0 reloads the comments list with request
 * code 3, and any other value adds a fixed character pair plus the moderator_prefix string to the
 * message being composed. The host activity is cast according to type, so a listener built with
 * the wrong pairing throws ClassCastException on its first click.
 */
package app.ui.actions;

import tat.example.ildar.seer.R;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Create_Message_Activity;

public final class CommentsEmojiClickListener implements View.OnClickListener {
    public final AppCompatActivity dialog;
    public final int type;

    public CommentsEmojiClickListener(AppCompatActivity dialog, int type) { this.type = type; this.dialog = dialog; }

    @Override
    public final void onClick(View v) {
        AppCompatActivity host = this.dialog;
        switch (this.type) {
            case 0:
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) host;
                // Mode, group, user and page offset come back from the activity's own fields; only
                // the code 3 sets this request apart from the other comment listeners.
                activity.loadComments(activity.serverUrl, 3, activity.currentMode, activity.groupId, activity.userId, activity.pageOffset);
                break;
            default:
                Group_Create_Message_Activity messageActivity = (Group_Create_Message_Activity) host;
                // An empty input gets the inserted text alone; otherwise it goes after the
                // existing text. In both cases the cursor then moves to the end.
                if (messageActivity.messageInput.getText().toString().length() == 0) {
                    String message1 = "\ud83d\udc6e" + messageActivity.getResources().getString(R.string.moderator_prefix);
                    messageActivity.messageInput.setText(message1);
                    EditText editText = messageActivity.messageInput;
                    editText.setSelection(editText.getText().length());
                } else {
                    String text = messageActivity.messageInput.getText().toString();
                    String message2 = text + "\ud83d\udc6e" + messageActivity.getResources().getString(R.string.moderator_prefix);
                    messageActivity.messageInput.setText(message2);
                    EditText editText = messageActivity.messageInput;
                    editText.setSelection(editText.getText().length());
                }
                // Each insert also moves the type spinner to its item at position 1.
                messageActivity.typeSpinner.setSelection(1);
                break;
        }
    }
}

/*
 * Handles three kinds of click, chosen by the kind code fixed at construction. Kind 0 closes the
 * city message screen. Kind 1 puts a fixed prefix and the mardon text into the group message input
 * and then selects spinner position 2. Any other kind opens Open_Image_Activity with the URL of
 * the group's large avatar. The target is cast per kind.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;


import tat.example.ildar.seer.Open_Image_Activity;
import tat.example.ildar.seer.cities.City_Create_Message_Activity;
import tat.example.ildar.seer.groups.Group_Create_Message_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class MultiClickListener implements View.OnClickListener {
    public final int kind;

    public final Object target;


    public MultiClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind){
            case 0:
                City_Create_Message_Activity createActivity = (City_Create_Message_Activity) target;
                createActivity.finish();
                break;
            case 1:
                Group_Create_Message_Activity groupActivity = (Group_Create_Message_Activity) target;
                // An empty input gets only the prefix and mardon text; otherwise the pair is
                // appended after the existing text.
                if (groupActivity.messageInput.getText().toString().length() == 0) {
                    String msg = "\uD83C\uDFA5" + groupActivity.getResources().getString(tat.example.ildar.seer.R.string.mardon);
                    groupActivity.messageInput.setText(msg);
                    EditText edt = groupActivity.messageInput;
                    // The cursor is placed after the inserted text.
                    edt.setSelection(edt.getText().length());
                } else {
                    String msg = groupActivity.messageInput.getText().toString() + "\uD83C\uDFA5" + groupActivity.getResources().getString(tat.example.ildar.seer.R.string.mardon);
                    groupActivity.messageInput.setText(msg);
                    EditText edt = groupActivity.messageInput;
                    edt.setSelection(edt.getText().length());
                }

                groupActivity.typeSpinner.setSelection(2);
                break;
            default:
                Group_Messages_List_Activity.MessagesAdapter adapter = (Group_Messages_List_Activity.MessagesAdapter) target;
                // Throws NullPointerException early if the adapter is null.
                adapter.getClass();
                Group_Messages_List_Activity activity = adapter.activity;
                activity.playClickSound();
                Intent intent = new Intent(activity, Open_Image_Activity.class);
                // serverUrl is joined directly to the path, so it must end in a separator; for
                // example, serverUrl S and groupId 7 give S + "images/groups/avatars/large/7.jpg".
                String url = activity.serverUrl + "images/" +
                        "groups/avatars/large/" +
                        activity.groupId + ".jpg";
                // Open_Image_Activity receives the address under the "image_url" extra.
                intent.putExtra("image_url", url);
                activity.startActivity(intent);
                break;
        }
    }
}

/*
 * Routes a view click to one of five actions chosen by actionId: open a message image, open a
 * group comment author's profile, close the groups list, confirm profile deletion, or hand the
 * click to tg0.b. target is cast to the type its action needs. Each actionId must therefore be
 * paired with a matching object, or the click throws ClassCastException.
 */
package app.ui.handlers;

import tat.example.ildar.seer.R;
import app.ui.actions.DialogClickListener;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.yandex.mobile.ads.impl.tg0;

import java.util.ArrayList;

import tat.example.ildar.seer.Open_Image_Activity;
import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Groups_List_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class ViewClickRouter implements View.OnClickListener {
    public final int actionId;
    public final KeyEvent.Callback target;

    /**
     * Arguments map as callback to target and i to actionId.
     */
    public ViewClickRouter(KeyEvent.Callback callback, int i) {
        this.actionId = i;
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {
        KeyEvent.Callback callback = this.target;
        switch (actionId) {
            case 0:
                City_Comments_List_Activity activity = (City_Comments_List_Activity) callback;
                activity.playClickSound();
                Intent intent = new Intent(activity, Open_Image_Activity.class);
                // The full-size image address is built like the header's small image, from
                // imageBaseUrl and the message id.
                intent.putExtra("image_url", activity.imageBaseUrl + "images/messages/large/" + activity.messageId + ".jpg");
                activity.startActivity(intent);
                break;
            case 1:
                Group_Comments_List_Activity activity1 = (Group_Comments_List_Activity) callback;
                // Reads avatarUserId and userType from the activity at click time.
                activity1.openProfile(activity1.avatarUserId, activity1.userType);
                break;
            case 2:
                ArrayList groups = Groups_List_Activity.groups;
                Groups_List_Activity activity2 = (Groups_List_Activity) callback;
                activity2.playClickSound();
                activity2.finish();
                break;
            case 3:
                My_Profile_Activity activity3 = (My_Profile_Activity) callback;
                activity3.playSound();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity3);
                builder.setTitle(R.string.dialog_attention);
                String string = activity3.getResources().getString(R.string.delete_profile_question);
                builder.setMessage(string);
                // OK and Cancel get different listener classes, each built with the activity and
                // the number 1.
                builder.setPositiveButton(R.string.dialog_ok, new DialogActionListener(activity3, 1)).setNegativeButton(R.string.dialog_cancel, new DialogClickListener(activity3, 1));
                // Skips showing when the activity is finishing, since showing a dialog on a window
                // that is going away can throw BadTokenException.
                if (!activity3.isFinishing()) {
                    Dialog dialog = builder.create();
                    // The back key and outside taps cannot dismiss it, so the user must press OK
                    // or Cancel.
                    dialog.setCancelable(false);
                    dialog.show();
                }
                break;
            default:
                // Any actionId above 3, or negative, ends here.
                tg0.b((tg0) callback, view);
                break;
        }
    }
}

/*
 * Click listener for three FragmentActivity hosts chosen by kind. Kind 0 opens the main screen's
 * user menu for commentUserId8 with the label "8". Kind 1 builds the options dialog for a city
 * comment. Any other kind opens the profile of the group comment's author with its userType. The
 * host is cast by kind, so pairing a kind with another activity throws ClassCastException.
 */
package app.handlers;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import app.ui.handlers.CommentOptionsListener;
import app.ui.handlers.DeleteCommentDialogListener;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class ViewClickListener implements android.view.View.OnClickListener {

    public final int kind;
    public final androidx.fragment.app.FragmentActivity host;

    public ViewClickListener(androidx.fragment.app.FragmentActivity host, int kind) {
        super();
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        Object h = this.host;
        switch (kind) {
            case 0:
                Main_Activity ma5 = (Main_Activity) h;
                ma5.playClickSound();
                ma5.showUserActionMenu(ma5.commentUserId8, "8");
                break;
            case 1:
                City_Comments_List_Activity c1 = (City_Comments_List_Activity) h;
                c1.playClickSound();
                // The message's author sees only a delete option. Anyone else gets a private
                // message option plus ban or unban, depending on whether the author is blocked.
                if (c1.authorId.equals(util.UserIdProvider.getUserId(c1.getContentResolver()))) {
                    // lastUpdatedComment is set before the dialog opens so the item listener knows
                    // which message it deletes.
                    c1.lastUpdatedComment = c1.messageId;
                    final CharSequence[] items = {c1.getResources().getString(R.string.delete)};
                    AlertDialog.Builder builder1 = new AlertDialog.Builder((android.content.Context) c1);
                    // The single delete item is handled by DialogActionListener2, created with the
                    // value 0.
                    DialogInterface.OnClickListener listener = new app.ui.handlers.DialogActionListener2(c1, 0);
                    builder1.setItems(items, listener);
                    builder1.setCancelable(true);
                    AlertDialog builder = builder1.create();
                    builder.show();
                } else {
                    String lastCommentId = c1.messageId;
                    String lastAuthorId = c1.authorId;
                    // CommentOptionsListener reports the id held in lastUpdatedComment.
                    c1.lastUpdatedComment = lastCommentId;
                    String tName = c1.getResources().getString(R.string.write_private_message);
                    // The screen's blockedUserVisible flag picks the label: true offers unban,
                    // false offers ban.
                    String lastTitle = c1.blockedUserVisible ? c1.getResources().getString(R.string.un_ban) : c1.getResources().getString(R.string.ban);
                    final CharSequence[] items = {tName, lastTitle};
                    AlertDialog.Builder builder1 = new AlertDialog.Builder((android.content.Context) c1);
                    // The author id goes to the listener directly, while the message id reaches it
                    // only through the activity.
                    DialogInterface.OnClickListener listener = new CommentOptionsListener(c1, lastAuthorId);
                    builder1.setItems(items, listener);
                    builder1.setCancelable(true);
                    AlertDialog builder = builder1.create();
                    builder.show();
                }
                break;
            default:
                Group_Comments_List_Activity g1 = (Group_Comments_List_Activity) h;
                // No viewer check is made here, so tapping always opens the author's profile, the
                // viewer's own included.
                g1.openProfile(g1.avatarUserId, g1.userType);
                break;
        }
    }
}

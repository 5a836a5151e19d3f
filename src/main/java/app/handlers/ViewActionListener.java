/*
 * Click listener whose tag picks the behaviour. Tag 0 opens the main screen's user action menu for
 * commentUserId9 with the label "9". Tag 1 plays a sound and closes the city comments screen. Tag
 * 2 opens a per-message options dialog on the group comments screen. Any other tag forwards the
 * host and the clicked view to a static method of the promo card adapter. The host is cast
 * according to the tag, so a mismatch throws ClassCastException.
 */
package app.handlers;

import android.content.DialogInterface;
import android.view.View;

import com.my.target.nativeads.views.PromoCardRecyclerView;

import androidx.appcompat.app.AlertDialog;
import app.ui.actions.CommentBanDialogListener;
import app.ui.actions.CommentDeleteClickListener;
import app.ui.handlers.DialogClickHandler;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class ViewActionListener implements android.view.View.OnClickListener {

    public final Object host;
    public final int tag;


    public ViewActionListener(Object h, int tag) {
        super();
        this.host = h;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        switch (tag) {
            case 0:
                ((Main_Activity) host).playClickSound();
                ((Main_Activity) host).showUserActionMenu(((Main_Activity)host).commentUserId9, "9");
                break;
            case 1:
                ((City_Comments_List_Activity) host).playClickSound();
                ((City_Comments_List_Activity) host).finish();
                break;
            case 2:
                Group_Comments_List_Activity g1 = (Group_Comments_List_Activity) host;
                g1.playClickSound();
                // The viewer id from UserIdProvider is compared first with the author and then
                // with the group owner. An owner who also wrote the message therefore sees only
                // the delete option. avatarUserId must not be null, since equals is called on it.
                if (g1.avatarUserId.equals(util.UserIdProvider.getUserId(g1.getContentResolver()))) {
                    String mesId = g1.messageIdText;
                    // The message's media server: the delete listeners compare it with serverUrl.
                    String groupId = g1.mediaServer;
                    // The message id is stored on the activity before the dialog opens, while the
                    // media server value is given to the listener directly.
                    g1.selectedCommentId = mesId;
                    // finishOnBack marks the message as possibly changed; ViewClickHandler tag 3
                    // reads it later.
                    g1.finishOnBack = true;
                    final CharSequence[] items = {g1.getResources().getString(R.string.delete)};
                    AlertDialog.Builder builder1 = new AlertDialog.Builder((android.content.Context) g1);
                    DialogInterface.OnClickListener listener = new CommentDeleteClickListener(g1, groupId);
                    builder1.setItems(items, listener);
                    // A cancelable dialog can be dismissed with the back button without choosing
                    // any item.
                    builder1.setCancelable(true);
                    AlertDialog builder = builder1.create();
                    builder.show();
                } else if (g1.groupOwnerId.equals(util.UserIdProvider.getUserId(g1.getContentResolver()))) {
                    String mesId = g1.messageIdText;
                    // The message's media server: the delete listeners compare it with serverUrl.
                    String groupId = g1.mediaServer;
                    String userId = String.valueOf(g1.avatarUserId);
                    int cb = g1.authorBanState;
                    g1.selectedCommentId = mesId;
                    // The author's id and login are saved on the activity next to the message id,
                    // while the ban state goes straight to the listener.
                    g1.selectedAuthorId = userId;
                    g1.selectedAuthorLogin = g1.avatarUserName;
                    String str1 = g1.getResources().getString(R.string.delete);
                    // An authorBanState of 0 offers ban; any other value, not only 1, offers
                    // unban.
                    String str2 = cb == 0 ? g1.getResources().getString(R.string.ban_explorer) : g1.getResources().getString(R.string.unban_explorer);
                    final CharSequence[] items = {str1, str2};
                    AlertDialog.Builder builder1 = new AlertDialog.Builder((android.content.Context) g1);
                    DialogInterface.OnClickListener listener = new CommentBanDialogListener(cb, groupId, g1);
                    builder1.setItems(items, listener);
                    builder1.setCancelable(true);
                    AlertDialog builder = builder1.create();
                    builder.show();
                } else {
                    String mesId = g1.messageIdText;
                    // In this branch groupId holds the author's id. That id is both what
                    // isUserBlocked checks and what DialogClickHandler receives along with the
                    // value 1.
                    String groupId = g1.avatarUserId;
                    g1.selectedCommentId = mesId;
                    String tName = g1.getResources().getString(R.string.write_private_message);
                    String lastTitle = g1.isUserBlocked(groupId) ? g1.getResources().getString(R.string.un_ban) :
                            g1.getResources().getString(R.string.ban);
                    final CharSequence[] items = {tName, lastTitle};
                    AlertDialog.Builder builder1 = new AlertDialog.Builder((android.content.Context) g1);
                    DialogInterface.OnClickListener listener = new DialogClickHandler(g1, groupId, 1);
                    builder1.setItems(items, listener);
                    builder1.setCancelable(true);
                    AlertDialog builder = builder1.create();
                    builder.show();
                }

                break;
            default:
                // Every tag other than 0 to 2 lands here, so the host must then be a
                // PromoCardAdapter.
                PromoCardRecyclerView.PromoCardAdapter.d((PromoCardRecyclerView.PromoCardAdapter) host, view);
                break;
        }
    }

}

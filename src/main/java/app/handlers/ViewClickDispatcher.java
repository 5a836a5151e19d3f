/*
 * Serves view clicks for four screens, chosen by kind, with target cast to the object that kind
 * belongs to. The actions close an image screen, delete message 1 through a MessageDeleter and end
 * sending, open a group's followers list, or show a two-item menu for another user's profile. A
 * target of the wrong type throws ClassCastException.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import tat.example.ildar.seer.Open_Image_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Create_Message_Activity;
import tat.example.ildar.seer.groups.Group_Followers_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.profile.Other_Profile_Activity;

/**
 * Обработчик кликов по View для нескольких экранов, выбор по kind:
 *   0 - Open_Image_Activity: закрыть экран
 *   1 - Group_Create_Message_Activity
 *   2 - Group_Messages_List_Activity: открыть список подписчиков
 *   иначе - Other_Profile_Activity: показать меню действий с профилем
 */
public final class ViewClickDispatcher implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ViewClickDispatcher(Object target, int mode) {
        this.kind = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                Open_Image_Activity activity = (Open_Image_Activity) target;
                activity.playClickSound();
                activity.finish();
                break;
            }
            case 1: {
                final Group_Create_Message_Activity creator = (Group_Create_Message_Activity) target;
                // MessageDeleter is an inner class built on this activity, and the delete call
                // comes before finishSending(false).
                creator.new MessageDeleter().deleteMessage(1);
                creator.finishSending(false);
                break;
            }
            case 2: {
                // Here target is the list adapter, and the activity is reached through it.
                Group_Messages_List_Activity.MessagesAdapter adapter = (Group_Messages_List_Activity.MessagesAdapter) target;
                final Group_Messages_List_Activity messagesActivity = adapter.activity;
                messagesActivity.playClickSound();
                Intent intent = new Intent(messagesActivity, Group_Followers_List_Activity.class);
                // The server and group id travel as the "server" and "groupid" extras of the
                // launch intent.
                intent.putExtra("server", messagesActivity.server);
                intent.putExtra("groupid", messagesActivity.groupId);
                messagesActivity.startActivity(intent);
                break;
            }
            default: {
                final Other_Profile_Activity profileActivity = (Other_Profile_Activity) target;
                profileActivity.playClickSound();
                // lastMessage is set to the viewed user's id before the menu opens, so it is
                // already in place when an item is chosen.
                profileActivity.lastMessage = profileActivity.userId;
                String mesRus = "", mesEng1 = "";
                mesRus = profileActivity.getResources().getString(R.string.send_message_only);
                // The second item's text follows isBlocked: unblock_user when the user is blocked,
                // block_user otherwise.
                if (profileActivity.isBlocked) {
                    mesEng1 = profileActivity.getResources().getString(R.string.unblock_user);
                } else {
                    mesEng1 = profileActivity.getResources().getString(R.string.block_user);
                }
                AlertDialog.Builder builder2 = new AlertDialog.Builder(profileActivity);
                // Items are passed in this order, so index 0 is the send-message text and index 1
                // is the block or unblock text when DialogClickListener kind 2 is told which item
                // was picked.
                builder2.setItems(new String[]{mesRus, mesEng1}, new DialogClickListener(profileActivity, 2));
                // setCancelable(true) lets the back button close the menu without choosing an
                // item.
                builder2.setCancelable(true);
                builder2.create().show();
                break;
            }
        }
    }
}

/*
 * Routes one click listener to a screen-specific action by kind, casting the stored activity to
 * the screen that kind belongs to. Most branches play the click sound first and then call into
 * that activity. The actions are running action "6" for a comment user, opening an author, opening
 * message media, checking the account and reloading the group list, or registering a
 * CompleteListener on the result of the sign-in client's d(). Fields such as authorId or the media
 * values are read at click time, so they reflect whatever the activity holds then.
 */
package app.handlers;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.profile.listeners.CompleteListener;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Groups_List_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

/**
 * Обработчик кликов для нескольких экранов, выбор по kind:
 *   0 - Main_Activity
 *   1 - City_Comments_List_Activity
 *   2 - Group_Comments_List_Activity: открыть медиа сообщения
 *   3 - Groups_List_Activity
 *   иначе - My_Profile_Activity: выход из аккаунта клиента входа
 */
public final class ClickDispatcher implements View.OnClickListener {

    public final int kind;
    public final FragmentActivity activity;

    public ClickDispatcher(FragmentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                final Main_Activity mainActivity = (Main_Activity) activity;
                mainActivity.playClickSound();
                // commentUserId6 is read at click time and paired with the fixed action tag "6".
                mainActivity.performAction(mainActivity.commentUserId6, "6");
                break;
            }
            case 1: {
                final City_Comments_List_Activity cityActivity = (City_Comments_List_Activity) activity;
                cityActivity.playClickSound();
                cityActivity.openAuthor(cityActivity.authorId);
                break;
            }
            case 2: {
                final Group_Comments_List_Activity groupActivity = (Group_Comments_List_Activity) activity;
                // The 2 is the same for every media click; the other arguments come from the
                // activity's current message fields.
                groupActivity.openMedia(groupActivity.messageIdText,
                        2,
                        groupActivity.mediaCount,
                        groupActivity.mediaBlurStatus,
                        groupActivity.mediaServer,
                        groupActivity.mediaLayoutFlag);
                break;
            }
            // Default sits above case 3 in the text, yet Java still sends kind 3 to case 3;
            // default takes only kinds other than 0 to 3.
            default: {
                final My_Profile_Activity myProfileActivity = (My_Profile_Activity) activity;
                myProfileActivity.playClickSound();
                signin.SignInClient client = myProfileActivity.signInClient;
                // Without a sign-in client nothing is registered, but the click sound has already
                // played.
                if (client != null) {
                    client.d().addOnCompleteListener(myProfileActivity, new CompleteListener(myProfileActivity));
                }
                break;
            }
            case 3: {
                final Groups_List_Activity groupsActivity = (Groups_List_Activity) activity;
                // There are three outcomes: no account, an account that fails isAccountValid(), or
                // a valid one that marks a reload as pending before reloading.
                if (groupsActivity.account != null) {
                    if (groupsActivity.isAccountValid()) {
                        // reloadPending is set before the call, so it is already true when
                        // reloadGroups() starts.
                        groupsActivity.reloadPending = true;
                        groupsActivity.reloadGroups();
                    } else {
                        groupsActivity.handleInvalidAccount();
                    }
                } else {
                    groupsActivity.handleMissingAccount();
                }
                // updateView() runs after every one of the three account outcomes.
                groupsActivity.updateView();
                break;
            }
        }
    }
}

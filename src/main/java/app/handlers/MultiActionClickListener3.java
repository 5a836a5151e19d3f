/*
 * Dispatches a click by the action code fixed at construction. Code 0 opens the chat feed from
 * Main_Activity, possibly only after an ad. Code 1 asks the group editor to confirm deleting the
 * group. Code 2 shows a feedback dialog on the support screen whose OK button goes to
 * DialogClickDispatcher. Any other code passes the target to d_2.a.
 */
package app.handlers;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.google.android.exoplayer2.ui.d_2;

import app.ui.actions.HashTagDeleteDialogListener;
import app.ui.actions.CancelDialogListener;
import app.ui.actions.DialogCancelClickListener;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Change_Activity;
import tat.example.ildar.seer.menu.Support_Activity;

public final class MultiActionClickListener3 implements View.OnClickListener {
    public final int action;
    public final KeyEvent.Callback target;

    public MultiActionClickListener3(KeyEvent.Callback target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                Main_Activity ma = (Main_Activity) target;
                ma.startBackgroundTask();
                // When chatEnabled is false, the only effect is the background task already
                // started.
                if (ma.chatEnabled) {
                    ma.logAnalytics("open_chat_activity");
                    // The badge is hidden before the ad check, so it disappears even when opening
                    // waits for the ad.
                    ma.chatBadge.setVisibility(View.GONE);
                    // With no required ad, or with the ad already shown, openFeed runs at once.
                    // Otherwise openChatAfterAd is set and runDialogAction("chat") is called
                    // instead.
                    if (ma.adRequired) {
                        if (!ma.adShown) {
                            ma.openChatAfterAd = true;
                            ma.runDialogAction("chat");
                        } else {
                            ma.openFeed();
                        }
                    } else ma.openFeed();
                }
                break;
            case 1:
                Group_Change_Activity groupChangeActivity = (Group_Change_Activity) target;
                // isFinishing is checked before building and again before showing. A
                // BadTokenException is swallowed, so showing on a closing window does not crash
                // the click.
                try {
                    if (!groupChangeActivity.isFinishing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(groupChangeActivity);
                        AlertDialog.Builder builderX = builder.setTitle(groupChangeActivity.getResources().getString(R.string.alert_delete_group_title));
                        String message = groupChangeActivity.getResources().getString(R.string.alert_delete_group_text);
                        builderX.setMessage(message);
                        // OK goes to SettingsOrDeleteGroupDialogListener with code 1, and Cancel
                        // goes to DialogCancelClickListener with code 0.
                        builderX.setPositiveButton(R.string.action_ok, new SettingsOrDeleteGroupDialogListener(groupChangeActivity, 1))
                                .setNegativeButton(R.string.action_cancel, new DialogCancelClickListener(0));
                        if (!groupChangeActivity.isFinishing()) {
                            Dialog alertDialog = builder.create();
                            // Because the dialog is not cancelable, the back key cannot close it;
                            // only its two buttons can.
                            alertDialog.setCancelable(false);
                            alertDialog.show();
                        }
                    }
                } catch (WindowManager.BadTokenException ignored) {
                }
                break;
            case 2:
                Support_Activity supportActivity = (Support_Activity) target;
                supportActivity.hideKeyboard();
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(supportActivity);
                // A fresh view is inflated on each click, so feedbackEdit and messageInput always
                // point at the field in the newest dialog.
                View dialogView = View.inflate(supportActivity, R.layout.send_comment_view, null);
                supportActivity.feedbackEdit = dialogView.findViewById(R.id.comment_edit_text_message);
                // DialogClickDispatcher (the OK button's sender) reads the text from messageInput.
                supportActivity.messageInput = supportActivity.feedbackEdit;
                dialogBuilder.setView(dialogView);
                dialogBuilder.setTitle(R.string.support_chat_dialog_feedback_title);
                dialogBuilder.setMessage(R.string.support_chat_dialog_feedback_text);
                // OK goes to DialogClickDispatcher with code 1, and Cancel goes to
                // CancelDialogListener with code 0.
                dialogBuilder
                        .setPositiveButton(R.string.action_ok, new DialogClickDispatcher(supportActivity, 1))
                        .setNegativeButton(R.string.action_cancel, new CancelDialogListener(0));
                dialogBuilder.create().show();
                break;
            default:
                d_2.a((d_2) target);
        }
    }
}

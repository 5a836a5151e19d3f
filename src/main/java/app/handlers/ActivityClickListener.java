/*
 * Handles clicks for two activities; the mode fixed at construction decides both which activity
 * type the target is cast to and which action runs. On Main_Activity it either withdraws
 * confirmation of the selected marker, gated by two feature flags, or opens a stored user's
 * profile, and both paths call startBackgroundTask first. On My_Profile_Activity it opens a
 * text-entry dialog for a signed-in user and shows a message otherwise.
 */
package app.handlers;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.profile.My_Profile_Activity;

/**
 * OnClickListener, действие которого выбирается по mode.
 * mode: 0=Main_Activity: снять подтверждение выбранного маркера и скрыть нижнюю панель
 *       1=Main_Activity: открыть профиль commentUserId5
 *       иначе My_Profile_Activity: диалог с полем ввода
 */
public final class ActivityClickListener implements View.OnClickListener {

    public final int mode;
    public final FragmentActivity target;

    public ActivityClickListener(FragmentActivity activity, int mode) {
        this.mode = mode;
        this.target = activity;
    }

    @Override
    public void onClick(View v) {
        final FragmentActivity activity = target;
        switch (mode) {
            case 0: {
                final Main_Activity a = (Main_Activity) activity;
                a.startBackgroundTask();

                // The checks run in a fixed order: disabled user messages win over disabled gifts,
                // so with both flags set only the user-messages toast appears.
                if (!a.userMessagesDisabled) {
                    if (!a.giftsDisabled) {
                        // With no selected marker the click does nothing beyond
                        // startBackgroundTask, and the bottom sheet keeps its state.
                        if (a.selectedMarker != null) {
                            // Latitude and longitude are sent as decimal strings made by
                            // concatenation, e.g. 55.75 becomes "55.75". The sheet is hidden right
                            // after this call.
                            Main_Activity.UnconfirmMarkerTask.unconfirmMarker(a.new UnconfirmMarkerTask(),
                                    "" + a.selectedMarker.lat, "" + a.selectedMarker.lon);
                            a.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                        }
                    } else {
                        a.showToastAsync(a.getResources().getString(R.string.MainActivity_show_gift_disabled));
                    }
                } else {
                    a.showToastAsync(a.getResources().getString(R.string.MainActivity_show_user_messages_disabled));
                }
                break;
            }
            case 1:
                final Main_Activity a = (Main_Activity) activity;
                a.startBackgroundTask();
                a.openProfile(a.commentUserId5);
                break;
            default:
                final My_Profile_Activity p = (My_Profile_Activity) activity;
                if (p.signedIn) {
                    p.playSound();
                    AlertDialog.Builder alert = new AlertDialog.Builder(p);
                    final View alertLayout = View.inflate(p, R.layout.messages_info_enter_field, null);
                    // The field is stored on the activity rather than in a local, so code that
                    // holds p can read the typed text after onClick returns.
                    p.inputField = (EditText) alertLayout.findViewById(R.id.modal_message_field);
                    alert.setView(alertLayout);
                    alert.setTitle(R.string.MyProfileActivity_GiftSummary);
                    // Only the positive button gets a ConfirmDialogListener, built with mode 1 and
                    // the same activity.
                    alert.setPositiveButton(R.string.button_yes, new ConfirmDialogListener(p, 1))
                            .setNegativeButton(R.string.button_no, new CancelDialogClickListener());
                    AlertDialog dialog = alert.create();
                    dialog.show();
                } else {
                    p.showMessage(p.getResources().getString(R.string.MyProfileActivity_cannotGiftUnsigned));
                }
                break;
        }
    }
}

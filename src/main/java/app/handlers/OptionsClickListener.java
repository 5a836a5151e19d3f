/*
 * Kind 0 builds and shows the main screen's nine-option layer dialog. Each checkbox and icon
 * starts from the activity's visibility flags, and every row gets a toggle listener that writes
 * through one shared preferences editor. Kind 1 sends a group comment vote chosen from the current
 * filter mode. Any other kind hands the target and the clicked view to a static method.
 */
package app.handlers;

import tat.example.ildar.seer.R;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.applovin.impl.y4;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class OptionsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public OptionsClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (kind) {
            case 0: {
                Main_Activity activity = (Main_Activity) target;
                activity.startBackgroundTask();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // SettingsDialogListener runs when the dialog is dismissed, whichever way it
                // closes.
                builder.setOnDismissListener(new SettingsDialogListener(activity));
                View dialogView = View.inflate(activity, R.layout.dialog_options, null);
                LinearLayout optionRowOne = (LinearLayout) dialogView.findViewById(R.id.option_row_one);
                LinearLayout optionRowTwo = (LinearLayout) dialogView.findViewById(R.id.option_row_two);
                LinearLayout optionRowThree = (LinearLayout) dialogView.findViewById(R.id.option_row_three);
                LinearLayout optionRowFour = (LinearLayout) dialogView.findViewById(R.id.option_row_four);
                LinearLayout optionRowFive = (LinearLayout) dialogView.findViewById(R.id.option_row_five);
                LinearLayout optionRowSix = (LinearLayout) dialogView.findViewById(R.id.option_row_six);
                LinearLayout optionRowSeven = (LinearLayout) dialogView.findViewById(R.id.option_row_seven);
                LinearLayout optionRowEight = (LinearLayout) dialogView.findViewById(R.id.option_row_eight);
                LinearLayout optionRowNine = (LinearLayout) dialogView.findViewById(R.id.option_row_nine);
                CheckBox optionCheckOne = (CheckBox) dialogView.findViewById(R.id.option_check_one);
                CheckBox optionCheckTwo = (CheckBox) dialogView.findViewById(R.id.option_check_two);
                CheckBox optionCheckThree = (CheckBox) dialogView.findViewById(R.id.option_check_three);
                CheckBox optionCheckFour = (CheckBox) dialogView.findViewById(R.id.option_check_four);
                CheckBox optionCheckFive = (CheckBox) dialogView.findViewById(R.id.option_check_five);
                CheckBox optionCheckSix = (CheckBox) dialogView.findViewById(R.id.option_check_six);
                CheckBox optionCheckSeven = (CheckBox) dialogView.findViewById(R.id.option_check_seven);
                CheckBox optionCheckEight = (CheckBox) dialogView.findViewById(R.id.option_check_eight);
                CheckBox optionCheckNine = (CheckBox) dialogView.findViewById(R.id.option_check_nine);
                ImageView optionIconOne = (ImageView) dialogView.findViewById(R.id.option_icon_one);
                ImageView optionIconTwo = (ImageView) dialogView.findViewById(R.id.option_icon_two);
                ImageView optionIconThree = (ImageView) dialogView.findViewById(R.id.option_icon_three);
                ImageView optionIconFour = (ImageView) dialogView.findViewById(R.id.option_icon_four);
                ImageView optionIconFive = (ImageView) dialogView.findViewById(R.id.option_icon_five);
                ImageView optionIconSix = (ImageView) dialogView.findViewById(R.id.option_icon_six);
                ImageView optionIconSeven = (ImageView) dialogView.findViewById(R.id.option_icon_seven);
                ImageView optionIconEight = (ImageView) dialogView.findViewById(R.id.option_icon_eight);
                ImageView optionIconNine = (ImageView) dialogView.findViewById(R.id.option_icon_nine);
                // prefs is replaced with the private "mysettings" file before the editor is made.
                // The single editor is shared by all nine row listeners, so they all write through
                // the same pending edit.
                activity.prefs = activity.getSharedPreferences("mysettings", 0);
                SharedPreferences.Editor editor = activity.prefs.edit();
                // disabled options start unchecked with their "off" icon
                if (!activity.showStaticMarkers) {
                    optionCheckOne.setChecked(false);
                    optionIconOne.setBackgroundResource(R.drawable.option_one_off);
                }
                if (!activity.showStaticPosts) {
                    optionCheckTwo.setChecked(false);
                    optionIconTwo.setBackgroundResource(R.drawable.option_two_off);
                }
                if (!activity.showMobileCameras) {
                    optionCheckThree.setChecked(false);
                    optionIconThree.setBackgroundResource(R.drawable.option_three_off);
                }
                if (!activity.showPolice) {
                    optionCheckFour.setChecked(false);
                    optionIconFour.setBackgroundResource(R.drawable.option_four_off);
                }
                if (!activity.showMotoPatrols) {
                    optionCheckFive.setChecked(false);
                    optionIconFive.setBackgroundResource(R.drawable.option_five_off);
                }
                if (!activity.showAccidents) {
                    optionCheckSix.setChecked(false);
                    optionIconSix.setBackgroundResource(R.drawable.option_six_off);
                }
                if (!activity.showWeightControl) {
                    optionCheckSeven.setChecked(false);
                    optionIconSeven.setBackgroundResource(R.drawable.option_seven_off);
                }
                if (!activity.showRoadWorks) {
                    optionCheckEight.setChecked(false);
                    optionIconEight.setBackgroundResource(R.drawable.option_eight_off);
                }
                if (!activity.showTextNotes) {
                    optionCheckNine.setChecked(false);
                    optionIconNine.setBackgroundResource(R.drawable.option_nine_off);
                }
                // Enabled options keep the checked state and icon the layout gives them. Rows
                // three to six share OptionThreeClickListener and differ only by the preference
                // key passed in: "mob_camera", "mob_dps", "mob_motobat" and "mob_dtp".
                optionRowOne.setOnClickListener(new StacMarkersClickListener(activity, optionIconOne, optionCheckOne, editor));
                optionRowTwo.setOnClickListener(new StacPostClickListener(activity, optionIconTwo, optionCheckTwo, editor));
                optionRowThree.setOnClickListener(new OptionThreeClickListener(activity, optionIconThree, optionCheckThree, editor, "mob_camera"));
                optionRowFour.setOnClickListener(new OptionThreeClickListener(activity, optionIconFour, optionCheckFour, editor, "mob_dps"));
                optionRowFive.setOnClickListener(new OptionThreeClickListener(activity, optionIconFive, optionCheckFive, editor, "mob_motobat"));
                optionRowSix.setOnClickListener(new OptionThreeClickListener(activity, optionIconSix, optionCheckSix, editor, "mob_dtp"));
                optionRowSeven.setOnClickListener(new SettingToggleClickListenerG(activity, optionIconSeven, optionCheckSeven, editor));
                optionRowEight.setOnClickListener(new RemontToggleListener(activity, optionIconEight, optionCheckEight, editor));
                optionRowNine.setOnClickListener(new TextToggleListener(activity, optionIconNine, optionCheckNine, editor));
                builder.setView(dialogView);
                Dialog dialog = builder.create();
                // The vertical margin is set on the window attributes before show, as a fraction
                // of the screen height. A missing window skips this step, and the dialog is still
                // shown.
                try {
                    if (dialog.getWindow()!= null)
                        dialog.getWindow().getAttributes().verticalMargin = -0.1F;
                } catch (NullPointerException e) { }
                dialog.show();
                // The pending toast runs after the dialog is shown.
                activity.showPendingToast();
                break;
            }
            case 1: {
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) target;
                int filterMode = activity.filterMode;
                // Filter 3 votes 3; filters 4, 5, 7 and 8 vote 4; any other filter votes 5. For
                // example, filter 6 sends 5.
                if(filterMode==3){
                    activity.voteComment(activity.commentId, 3, filterMode, activity.pageOffset, activity.pageSize, activity.sortMode);
                }
                else if(filterMode==4||filterMode==5||filterMode==7||filterMode==8){
                    activity.voteComment(activity.commentId, 4, filterMode, activity.pageOffset, activity.pageSize, activity.sortMode);
                }
                else{
                    activity.voteComment(activity.commentId, 5, filterMode, activity.pageOffset, activity.pageSize, activity.sortMode);
                }
                break;
            }
            default:
                // Any other kind passes the target, cast to the class it expects, and the clicked
                // view on to a static method of that class.
                y4.a((y4) target, view);
        }
    }
}

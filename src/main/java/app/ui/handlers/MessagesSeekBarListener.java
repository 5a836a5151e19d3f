/*
 * Gates a radius seek bar behind the ad-free state. Every change first stores the raw progress in
 * radius. While ads are enabled, the bar is forced back to 2 and a payment prompt is shown once.
 * With ads disabled, a new value is copied into radiusSeek and the list is refreshed.
 */
package app.ui.handlers;

import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;

public final class MessagesSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final City_Messages_List_Activity activity;

    public MessagesSeekBarListener(City_Messages_List_Activity activity) { this.activity = activity; }

    @Override public final  void onProgressChanged(SeekBar seekBarWidth, int widthInPixels, boolean fromUser) {
        activity.radius = widthInPixels;
        if (seekBarWidth != null) {
            if (!activity.adsDisabled) {
                // setProgress(2) calls this method again with 2, and that call passes this check
                // without acting, so there is no loop.
                if (widthInPixels != 2) {
                    seekBarWidth.setProgress(2);
                    if (!activity.isLoading) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(2131952416);
                        builder.setMessage(2131951796);
                        AlertDialog.Builder buttonBuilder = builder.setPositiveButton(2131951809, new OpenPayListener(activity));
                        CancelFlagListener cancelListener = new CancelFlagListener(activity);
                        buttonBuilder.setOnCancelListener(cancelListener);
                        builder.create().show();
                        // While isLoading is set no second prompt appears; this class never clears
                        // it.
                        activity.isLoading = true;
                    }
                }
            } else if (activity.radiusSeek != widthInPixels) {
                activity.radiusSeek = widthInPixels;
                activity.notifyDataChanged();
            }
        }
    }

    @Override public final  void onStartTrackingTouch(SeekBar seekBarWidth) {
    }

    @Override public final  void onStopTrackingTouch(SeekBar seekBarWidth) {
    }
}

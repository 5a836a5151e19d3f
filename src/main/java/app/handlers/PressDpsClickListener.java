/*
 * Click handler that drives the main screen's report button entirely through fields and methods of
 * Main_Activity, playing the click sound after the analytics event and before the permission
 * check.
 */
package app.handlers;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

/**
 * Обрабатывает нажатие кнопки в Main_Activity:
 *  • логирует событие;
 *  • при hasLocationPermission вызывает reportSpeedEvent,
 *      иначе requestLocationPermission;
 *  • вызывает showPendingToast.
 */
public final class PressDpsClickListener implements android.view.View.OnClickListener {


    public final Main_Activity mainActivity;

    public PressDpsClickListener(Main_Activity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        mainActivity.logAnalytics("press_dps_button");
        mainActivity.playClickSound();
        if (mainActivity.hasLocationPermission) {
            // The values 40 and false are the same on every press; only the coordinates come from
            // the activity's current fields.
            mainActivity.reportSpeedEvent(mainActivity.currentLat,
                    mainActivity.currentLon, 40, false);
        } else {
            mainActivity.requestLocationPermission();
        }
        mainActivity.showPendingToast();
    }
}

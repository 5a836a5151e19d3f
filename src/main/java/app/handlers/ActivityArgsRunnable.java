/*
 * Packages one map marker's details so they can be shown later. run first hands the loading
 * indicator's hide to the UI thread through VisibilityRunnable kind 0, then passes the stored
 * marker, index and text fields to Main_Activity.showMarkerDetails.
 */
package app.handlers;

import tat.example.ildar.seer.Main_Activity;

public final class ActivityArgsRunnable implements Runnable {
    public final com.google.android.gms.maps.model.Marker dataSource;
    public final tat.example.ildar.seer.UserInfoCallback holder;
    public final int index;
    public final String name;

    public final String phone;

    public final String email;

    public final String code;

    public final String city;

    public final String street;

    public final String note;

    public ActivityArgsRunnable(tat.example.ildar.seer.UserInfoCallback holder, com.google.android.gms.maps.model.Marker dataSource, int index, int count, String name, String phone, String email, String extra, String code, String city, String street, String note) {
        super();
        this.holder = holder;
        this.dataSource = dataSource;
        this.index = index;
        this.name = name;
        this.phone = phone;
        this.email = email;
        this.code = code;
        this.city = city;
        this.street = street;
        this.note = note;
    }

    @Override
    public final void run() {
        Main_Activity.MarkerInfoTask task = holder.owner;
        // Kind 0 finds the indicator through the UserInfoCallback holder. runOnUiThread runs it at
        // once when already on the UI thread and otherwise posts it, so the hide may happen after
        // the details call below.
        task.activity.runOnUiThread(new VisibilityRunnable(holder, 0));

        try {
            Main_Activity.showMarkerDetails(task.activity, dataSource, index, name, phone, email, code, city, street, note);
        }
        catch(ArrayIndexOutOfBoundsException e) {
            // ignored
        }
    }
}

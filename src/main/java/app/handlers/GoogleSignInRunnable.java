/*
 * Runnable that stores, in the main activity's signInAccount field, the value returned by a_2.a
 * for that activity.
 */
package app.handlers;

import tat.example.ildar.seer.Main_Activity;

public final class GoogleSignInRunnable implements Runnable {
    public final Main_Activity activity;

    public GoogleSignInRunnable(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Main_Activity mainActivity = activity;

        mainActivity.signInAccount = com.google.android.gms.auth.api.signin.a_2.a(mainActivity);
    }
}

/*
 * Runnable that does one of five unrelated jobs chosen by kind, with target and argument cast to
 * the types that job needs. Kind 0 opens a share chooser from the main activity. Kind 1 shows a
 * centred long toast on the city comments screen. Kinds 2 and 3 pass their objects to calls on
 * imported classes. Any other kind schedules a DelayedToastRunnable on the main thread after a
 * delay.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.my.target.la;
import com.yandex.mobile.ads.impl.ai0;
import com.yandex.mobile.ads.impl.tj0;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import app.ui.actions.DelayedToastRunnable;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.cities.City_Comments_List_Activity;

public final class MultiServiceRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public MultiServiceRunnable(int kind, Object target, Object args) {
        this.kind = kind;
        this.target = target;
        this.argument = args;
    }

    @Override
    public void run() {
        Object argumentValue = argument;
        Object targetValue = target;

        switch (kind) {
            case 0: {
                Main_Activity activity = (Main_Activity) targetValue;
                activity.getClass();
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // The shared text is the activity's shareText, then a space and a newline, then
                // the argument string, sent with type text/html.
                shareIntent.putExtra(Intent.EXTRA_TEXT, activity.shareText + " \n" + ((String) argumentValue));
                shareIntent.setType("text/html");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The share view is hidden before the chooser starts.
                activity.shareView.setVisibility(View.INVISIBLE);
                activity.startActivity(Intent.createChooser(shareIntent, "send"));
                break;
            }

            case 1: {
                String str = (String) argumentValue;

                City_Comments_List_Activity commentsActivity = (City_Comments_List_Activity) targetValue;
                commentsActivity.getClass();

                try {
                    // A finishing activity gets no toast. Otherwise any earlier toast1 is
                    // cancelled first, so the new message replaces it. A BadTokenException from a
                    // window that no longer exists is swallowed.
                    if (!commentsActivity.isFinishing()) {
                        Toast toast = commentsActivity.toast1;
                        if (toast != null) {
                            toast.cancel();
                        }

                        commentsActivity.toast1 = Toast.makeText(commentsActivity, str, Toast.LENGTH_LONG);
                        commentsActivity.toast1.setGravity(Gravity.CENTER, 0, 0);
                        commentsActivity.toast1.show();
                    }
                } catch (WindowManager.BadTokenException ignored) {
                }
                break;
            }

            case 2: {
                la innerClass = (la) targetValue;
                innerClass.a((Context) argumentValue);
                break;
            }

            case 3: {
                Set set = (Set) targetValue;
                tj0 config = (tj0) argumentValue;

                // The set is cast to HashSet for this call, so a Set of any other class throws
                // ClassCastException.
                ai0.h((HashSet) set, config);
                break;
            }

            default: {
                ProfileInstallerInitializer initializer = (ProfileInstallerInitializer) targetValue;
                initializer.getClass();

                Handler mainHandler;
                // From API 28 the Handler is created async, so its messages are not held back by
                // sync barriers. Earlier versions use a plain main-looper Handler.
                if (Build.VERSION.SDK_INT >= 28) {
                    mainHandler = Handler.createAsync(Looper.getMainLooper());
                } else {
                    mainHandler = new Handler(Looper.getMainLooper());
                }

                int delayMs = 5000;
                // Math.max(1000, 1) is 1000, so nextInt yields 0 to 999 and the total delay is
                // 5000 to 5999 ms. DelayedToastRunnable gets the argument as a Context, along with
                // code 7.
                int millis = (new Random()).nextInt(Math.max(1000, 1));
                mainHandler.postDelayed(new DelayedToastRunnable((Context) argumentValue, 7), (long) millis + delayMs);
                break;
            }
        }
    }
}

/*
 * Handles the confirm button of two dialogs, chosen by kind. On the main screen it checks an
 * entered marker speed and posts it to the server; on the support screen it posts a support
 * request with device and app details. Each path builds a multipart form and sends it
 * asynchronously through the OkHttp client of a newly created helper object, with a callback for
 * the reply. Both paths read their inputs from the activity's fields and views at click time, and
 * the dialog is cancelled whatever the outcome.
 */
package app.handlers;

import okhttp3.MultipartBody;
import okhttp3.Request;

import android.content.DialogInterface;
import android.os.Build;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.utils.DeviceUtils;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.RetryCallback;
import tat.example.ildar.seer.menu.Support_Activity;
import tat.example.ildar.seer.menu.SupportStatusCallback;
import validators.UrlBuilder;

public final class DialogClickDispatcher implements DialogInterface.OnClickListener {

    public final int kind;
    public final FragmentActivity activity;

    public DialogClickDispatcher(FragmentActivity activity, int mode) {
        this.kind = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int position) {
        switch (this.kind) {
            case 0:
                Main_Activity mapActivity = (Main_Activity) activity;
                mapActivity.playClickSound();
                // Empty input skips parsing and shows the empty_speed message instead.
                if (mapActivity.speedInput.getText().toString().length() > 0) {
                    int speed = Integer.parseInt(mapActivity.speedInput.getText().toString());

                    // The speed passes only if it is a multiple of 5 from 15 to 90 inclusive: 45
                    // passes, 47 fails the multiple test, and 10 and 95 fail the range test.
                    boolean speedLimitPassed = true;
                    boolean divisibleByFiveChecked = speed % 5 == 0;
                    boolean divisibleByFivePassed = divisibleByFiveChecked;
                    speedLimitPassed &= divisibleByFivePassed;
                    boolean minSpeedAllowed = speed >= 15;
                    speedLimitPassed &= minSpeedAllowed;
                    boolean maxSpeedAllowed = speed <= 90;
                    speedLimitPassed &= maxSpeedAllowed;

                    if (speedLimitPassed) {
                        // ReloadCheckTask is an inner class, so it is created through the
                        // activity; its client sends the request and RetryCallback receives the
                        // reply.
                        Main_Activity.ReloadCheckTask speedChanger = mapActivity.new ReloadCheckTask();

                        // posId is the shown marker's id, as its comments and reposts send it.
                        String pos_id = String.valueOf(mapActivity.posId);
                        String pos_speed = String.valueOf(speed);

                        MultipartBody.Builder builder1 = new MultipartBody.Builder();
                        builder1.setType(MultipartBody.FORM);
                        builder1.addFormDataPart("user_id", mapActivity.getDeviceUserId());
                        builder1.addFormDataPart("pos_id", pos_id);
                        builder1.addFormDataPart("pos_speed", pos_speed);
                        MultipartBody body1 = builder1.build();

                        Request.Builder builder2 = new Request.Builder();
                        // The endpoint URL is built from the activity's serverUrl plus the
                        // set_speed path and set on builder2.
                        UrlBuilder.applyUrl(new StringBuilder(), mapActivity.serverUrl, "markers/set_speed.php", builder2);
                        builder2.method("POST", body1);
                        Request request = builder2.build();
                        speedChanger.client.newCall(request).enqueue(new RetryCallback(speedChanger));
                        // speedChanged is set as soon as the request is queued, before any reply
                        // arrives.
                        mapActivity.speedChanged = true;
                    } else {
                        String text = mapActivity.getResources().getString(R.string.bad_speed);
                        mapActivity.showMessage(text);
                    }
                    // This hint is shown after both the accepted and the rejected case, so a
                    // rejected speed produces two messages in a row.
                    String text2 = mapActivity.getResources().getString(R.string.speed_change_controller_hint);
                    mapActivity.showMessage(text2);
                } else {
                    String text3 = mapActivity.getResources().getString(R.string.empty_speed);
                    mapActivity.showMessage(text3);
                }
                // The dialog closes on every outcome, including empty or rejected input.
                dialogInterface.cancel();
                break;

            default:
                Support_Activity activity2 = (Support_Activity) activity;
                activity2.playClickSound();
                String text = activity2.messageInput.getText().toString();
                // Empty input keeps the previous messageText, so that older text is what gets
                // sent.
                if (activity2.messageInput.getText().toString().length() > 0) {
                    activity2.messageText = text;
                }
                // ClientHolder is an inner class created through the activity; its client sends
                // the form and SupportStatusCallback handles the reply.
                Support_Activity.ClientHolder sender = activity2.new ClientHolder();

                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                builder.addFormDataPart("user_id", DeviceUtils.getDeviceId(activity2.getContentResolver()));
                builder.addFormDataPart("string_text", activity2.messageText);
                builder.addFormDataPart("app_version", activity2.getResources().getString(R.string.app_version));
                builder.addFormDataPart("app_build", activity2.getResources().getString(R.string.app_build));
                String device = Build.VERSION.RELEASE;
                builder.addFormDataPart("os_version", String.valueOf(device));

                String deviceName;
                String man = Build.MANUFACTURER;
                String mod = Build.MODEL;
                // A case-insensitive prefix test avoids repeating the maker. A manufacturer
                // "Vendor" with model "vendor One" sends just the capitalized model, while model
                // "One" sends the capitalized maker, a space and "One".
                if (mod.toLowerCase().startsWith(man.toLowerCase())) {
                    deviceName = DeviceUtils.capitalize(mod);
                } else {
                    deviceName = DeviceUtils.capitalize(man) + " " + mod;
                }
                builder.addFormDataPart("device_name", deviceName);
                String lang = Locale.getDefault().getLanguage();
                // If the default locale has no language code, the three-letter ISO form is tried
                // instead.
                if (lang.equals("")) {
                    lang = Locale.getDefault().getISO3Language();
                }
                builder.addFormDataPart("lang", lang);
                builder.addFormDataPart("app_name", activity2.getResources().getString(R.string.app_name));
                builder.addFormDataPart("platform", activity2.getResources().getString(R.string.app_platform));
                builder.addFormDataPart("ru_status", String.valueOf(activity2.ruStatus));

                // getOffset at the current instant includes daylight saving. Dividing the
                // milliseconds by 3600000 as a double keeps fractions, so 19800000 ms becomes 5.5.
                long now = new Date().getTime();
                builder.addFormDataPart("time_zone",
                        String.valueOf((double) TimeZone.getDefault().getOffset(now) / 3600000));
                MultipartBody body = builder.build();

                Request.Builder builder2 = new Request.Builder();
                builder2.url("https://app-server.example/app/v2/users/support/create_support_request.php");
                builder2.method("POST", body);
                Request request = builder2.build();
                sender.client.newCall(request).enqueue(new SupportStatusCallback(sender));

                // The thank-you toast appears as soon as the request is queued, not when the
                // server replies.
                Toast.makeText(activity, R.string.add_profile_footer_thank, Toast.LENGTH_LONG).show();
                dialogInterface.cancel();
                break;
        }
    }
}

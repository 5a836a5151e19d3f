/*
 * Runs one of four actions picked by kind, taking its two inputs from first and second through
 * casts that throw ClassCastException if other types were passed. Kind 0 posts a repost request
 * for the main screen's current position to the server, then starts a thread with a ToastRunnable
 * carrying the share link. Kind 1 replaces the group change screen's toast. Kind 2 and every other
 * value forward both inputs to static methods of the first input's class.
 */
package app.handlers;

import okhttp3.MultipartBody;
import okhttp3.Request;

import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import com.ironsource.ct;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.zj;
import com.unity3d.mediation.LevelPlayAdError;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.ErrorLoggingCallback;
import tat.example.ildar.seer.groups.Group_Change_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;
import validators.UrlBuilder;

public final class ActionTask implements Runnable {
    public final int kind;
    public final Object first, second;

    public ActionTask(int kind, Object first, Object second) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        Object h = first;
        Object h2 = second;
        switch (kind) {
            case 0:
                Main_Activity m_a = (Main_Activity) h;
                String txt = (String) h2;
                // An empty second string means no link was supplied, so one is built from the
                // position id and coordinates held on the activity; any other string is used as
                // given. The string must not be null, since equals is called on it.
                String shareLink = txt.equals("") ? String.valueOf(Main_Activity.buildShareUri(m_a.posId, m_a.posLat, m_a.posLon)) : txt;
                Main_Activity.RepostRequester requester = m_a.new RepostRequester();
                MultipartBody.Builder body = new MultipartBody.Builder();
                body.setType(MultipartBody.FORM);
                // The multipart form carries five fields: the device user id and the position's
                // id, type, latitude and longitude, all read from the activity at the moment run
                // executes.
                body.addFormDataPart("user_id", m_a.getDeviceUserId());
                body.addFormDataPart("pos_id", m_a.posId);
                body.addFormDataPart("pos_type", m_a.posType);
                body.addFormDataPart("pos_lat", m_a.posLat);
                body.addFormDataPart("pos_lon", m_a.posLon);
                MultipartBody rbody = body.build();
                Request.Builder builder = new Request.Builder();
                UrlBuilder.setUrl(new StringBuilder(), m_a.serverUrl, "markers/repost_marker.php", builder);
                builder.method("POST", rbody);
                Request request = builder.build();
                // OkHttp's enqueue returns at once and runs the call on its own dispatcher
                // threads, so the toast thread below starts without waiting for the server's
                // reply.
                requester.client.newCall(request).enqueue(new ErrorLoggingCallback());
                new Thread(new ToastRunnable(m_a, shareLink, 0)).start();
                break;
            case 1:
                String toastText = (String) h2;
                Group_Change_Activity g_a = (Group_Change_Activity) h;
                try {
                    // Nothing is shown once the activity is finishing, and a BadTokenException
                    // from a window that is already gone is swallowed, not rethrown.
                    if (g_a.isFinishing() == false) {
                        // The previous toast is cancelled before the new one is stored in the same
                        // field, so the next call can cancel this one in turn.
                        if (g_a.toast != null) {
                            g_a.toast.cancel();
                        }
                        g_a.toast = My_Profile_Activity.CustomToast.makeCustomToast(g_a, toastText);
                        g_a.toast.setGravity(Gravity.CENTER, 0, 0);
                        g_a.toast.show();
                    }
                } catch (WindowManager.BadTokenException e) {
                    // the activity window is no longer valid
                }
                break;
            case 2:
                ct ct2 = (ct) h;
                TestSuiteActivity testSuiteActivity = (TestSuiteActivity) h2;
                ct.c(ct2, testSuiteActivity);
                break;
            default:
                zj zj2 = (zj) h;
                LevelPlayAdError levelPlayAdError = (LevelPlayAdError) h2;
                zj.n(zj2, levelPlayAdError);
                break;
        }
    }
}

/*
 * Runs one of several deferred actions picked by kind, with first and second holding that action's
 * two arguments, each cast to the type its branch needs. Kind 0 records a repost of the activity's
 * current message on the server and then opens the system share chooser. Kinds 1 to 5, and any
 * other value, hand first and second to static methods of third-party SDK classes. A kind paired
 * with arguments of the wrong types throws ClassCastException when run() executes, not at
 * construction.
 */
package app.click.listeners;

import android.view.View;
import validators.HttpClient;
import validators.TextJoiner;
import validators.UrlBuilder;

import util.UserIdProvider;
import network.RepostCallback;

import android.content.Intent;

import com.applovin.impl.gc;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.NativeCrashReporter;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener;
import com.ironsource.dq;
import com.ironsource.hk;
import com.ironsource.pi;
import com.unity3d.ironsourceads.InitListener;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.yandex.mobile.ads.impl.j11;
import com.yandex.mobile.ads.impl.p3_2;

import java.util.List;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run(); any value other than 0 to 5 reaches the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public ActionRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
    @Override
    public final void run() {
        switch (kind) {
                case 0:
                    Feed_Posts_List_Activity activity = (Feed_Posts_List_Activity)first;
                    // The result is discarded; the call only throws NullPointerException when
                    // first is null, before any request is built.
                    activity.getClass();
                    // second must be a non-null String here, since equals is called on it next.
                    String link = (String)second;
                    // An empty link is replaced by a share URI built from messageId, so the
                    // shared text always carries a link.
                    String finalLink = link.equals("")
                            ? String.valueOf(Feed_Posts_List_Activity.createShareUri(activity.messageId))
                            : link;
                    // A new client is built on every run, and the request below is enqueued rather
                    // than executed, so the chooser opens without waiting for the server's reply.
                    okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
                    okhttp3.MultipartBody.Builder formBodyBuilder = new okhttp3.MultipartBody.Builder();
                    formBodyBuilder.setType(okhttp3.MultipartBody.FORM);
                    formBodyBuilder.addFormDataPart("user_id", UserIdProvider.getUserId(activity.getContentResolver()));
                    formBodyBuilder.addFormDataPart("message_id", activity.messageId);
                    okhttp3.MultipartBody body = formBodyBuilder.build();

                    okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
                    // The endpoint is the activity's serverUrl joined with this relative path; the
                    // form carries the device user id and the activity's messageId.
                    UrlBuilder.buildUrl(new StringBuilder(), activity.serverUrl, "groups/messages/repost_message.php", requestBuilder);
                    HttpClient.newCall(requestBuilder, "POST", body, client).enqueue(new RepostCallback());

                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    // The shared text is statusText, a space, a newline, then the link; for
                    // example statusText "Hi" and link L give "Hi", a space, a line break and L.
                    intent.putExtra("android.intent.extra.TEXT", TextJoiner.join(new StringBuilder(), activity.statusText, " \n", finalLink));
                    intent.setType("text/html");
                    // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, letting the receiving app
                    // read a content URI carried by the intent.
                    intent.addFlags(1);

                    // View.INVISIBLE hides the progress bar before
                    // the chooser opens.
                    activity.progressBar.setVisibility(View.INVISIBLE);
                    activity.startActivity(Intent.createChooser(intent, ""));
                    break;
                case 1:
                    // The remaining kinds only forward first and second, cast, to SDK static
                    // methods; this class does nothing else for them.
                    gc.F((AppLovinNativeAdLoadListener)first, (AppLovinError)second);
                    break;
                case 2:
                    NativeCrashReporter.a((NativeCrashReporter)first, (com.applovin.impl.sdk.e_2.b_2)second);
                    break;
                case 3:
                    com.applovin.impl.sdk.s_2.e((com.applovin.impl.sdk.s_2)first, (List)second);
                    break;
                case 4:
                    hk.j((hk)first, (LevelPlayAdInfo)second);
                    break;
                case 5:
                    pi.b((InitListener)first, (dq)second);
                    break;
                default:
                    j11.b((j11)first, (p3_2)second);
                }
            }
}

/*
 * Runs one deferred action chosen by kind, casting target and payload to the types that branch
 * expects. Kind 0 works on a city messages screen. It posts a repost record for repostMessageId to
 * the screen's baseUrl without waiting for the reply. It then opens a share chooser whose text
 * joins pendingName with either the payload or, when the payload is empty, a share URI built from
 * that message id. Kinds 1 and 2, and every other value, pass target and payload on to static
 * methods of SDK classes.
 */
package app.ui.handlers;

import validators.HttpClient;
import validators.TextJoiner;
import validators.UrlBuilder;

import android.content.Intent;
import android.view.View;

import com.applovin.impl.p9;
import com.applovin.sdk.AppLovinAd;
import com.unity3d.services.ads.operation.show.ShowOperationState;


import http.FormBody;
import http.Request;
import http.RequestCallback;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;

/**
 * Runs deferred UI actions.
 */
public final class ActionRunnable implements Runnable {
    /**
     * Picks the branch in run, and every value other than 0, 1 and 2 falls to the default branch.
     * Target and payload must match that branch's casts, or run throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public ActionRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
        case 0:
            City_Messages_List_Activity activity = (City_Messages_List_Activity) target;
            String suffix = (String) payload;
            String shareText = suffix;
            // An empty payload means no share text was supplied, so one is built from
            // repostMessageId. The payload must be non-null because equals is called on it.
            if (suffix.equals("")) {
                shareText = String.valueOf(City_Messages_List_Activity.buildShareUri(activity.repostMessageId));
            }
            RequestCallback action = new RequestCallback();
            FormBody.FormBodyBuilder form = new FormBody.FormBodyBuilder();
            form.setType(FormBody.FORM);
            form.addPart("user_id", activity.getDeviceUserId());
            form.addPart("message_id", activity.repostMessageId);
            form.addPart("vip_status", activity.vipStatus);
            FormBody body = form.build();
            Request.RequestBuilder request = new Request.RequestBuilder();
            UrlBuilder.appendUrl(new StringBuilder(), activity.baseUrl, "cities/messages/repost_message.php", request);
            // The repost request is queued before the chooser opens, and its reply only goes to
            // LoggingCallback, so sharing continues whatever the server answers.
            HttpClient.newCall(request, "POST", body, action).enqueue(new LoggingCallback());
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, TextJoiner.join(new StringBuilder(), activity.pendingName, " \n", shareText));
            intent.setType("text/html");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Hides the progress bar shown for the share link before handing off to the chooser.
            activity.progressBar.setVisibility(View.INVISIBLE);
            activity.startActivity(Intent.createChooser(intent, ""));
            return;

        case 1:
            com.applovin.impl.adview.a_2.o((com.applovin.impl.adview.a_2) target, (AppLovinAd) payload);
            return;

        case 2:
            p9.k((com.applovin.impl.adview.g_2) target, (Runnable) payload);
            return;

        default:
            ShowOperationState.b((ShowOperationState) target, (String) payload);
            return;
        }
    }
}

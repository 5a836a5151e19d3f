/*
 * One object serves as the callback for several libraries: OkHttp call results, Play services Task
 * continuations, Picasso image loads, a status listener, and the interfaces G20 and HD. Most
 * handlers do little. Errors are logged or printed, HTTP responses are closed unread, and a Task
 * continuation becomes whether that task succeeded. It also provides a null-check helper, a fixed
 * KotlinVersion and a drawSegment hook that SinDrawer overrides.
 */
package drawing;

import android.util.Log;

import com.google.android.material.shape.ShapePath;

import com.google.android.gms.internal.ads.G20;
import com.google.android.gms.internal.ads.HD;
import com.google.android.gms.internal.ads.J20;
import com.google.android.gms.internal.ads.K20;
import com.google.android.gms.internal.ads.WC;
import com.google.android.gms.internal.ads.pb0;
import com.google.android.gms.internal.ads.s30;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;

import enumutil.EnumOrdinals;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import kotlin.KotlinVersion;
import listeners.StatusListener;

public class CallbackHandler implements Callback, StatusListener, Continuation, G20, HD, com.squareup.picasso.Callback {
    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * A new KotlinVersion object is built on every call, and it always reports 1.9.20.
     */
    public static final KotlinVersion kotlinVersion() {
        return new KotlinVersion(1, 9, 20);
    }

    @Override
    public void onError() {
        // The log entry goes out at debug level under the tag "iiii" and carries no detail about
        // the cause.
        Log.d("iiii", "error");
    }

    @Override
    public void onSuccess() {
    }

    /** Picasso's failure callback (the feed's image loads): logged like onError(). */
    @Override
    public void onError(Exception e) {
        onError();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // The stack trace goes only to standard error, so the failure is not passed on anywhere
        // else.
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Closing the response frees its connection, and the body is never read.
        response.close();
    }

    @Override
    public void zza(Object obj) {
        pb0 value = (pb0) obj;
    }

    @Override
    public s30 a(WC wc) {
        K20 source = (K20) wc;
        s30 result = source.c;
        int i = ((int[]) J20.b)[EnumOrdinals.ordinal(result.d)];
        return result;
    }

    @Override
    public Object then(Task task) {
        // The result is never null: Boolean.TRUE only when the task finished successfully, and
        // Boolean.FALSE when it failed or was cancelled.
        return Boolean.valueOf(task.isSuccessful());
    }

    // Only subclasses that draw provide a real implementation.
    public void drawSegment(ShapePath canvas, float start, float finish) {
        // Throwing null raises a NullPointerException, so a plain CallbackHandler fails on every
        // call here.
        throw null;
    }
}

/*
 * Adapter that casts its one held object c to whatever each callback needs and forwards the call:
 * a sends a string to sx0.b, apply passes a UsageStatsManager to B2_2.c, c() picks its target by
 * b, and then turns a task's Bundle into a token or an IOException.
 */
package com.my.target;

import android.app.usage.UsageStatsManager;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.yandex.mobile.ads.impl.kk1;
import com.yandex.mobile.ads.impl.sx0;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.B2_2;

import java.io.IOException;

public final class V_2 implements z0_2.a_2, kk1.b_2, FunctionWithThrowable, Continuation {
    public final int b; // used by c(): 0 runs n4_2.h(), otherwise x5_2.e_2.a()
    public final Object c;

    public V_2(Object owner, int kind) {
        this.b = kind;
        this.c = owner;
    }

    @Override
    public void a(Object p) {
        sx0.b((sx0.a_2) c, (String) p);
    }

    @Override
    public Object apply(Object manager) {
        return B2_2.c((io.appmetrica.analytics.impl.d2_2) c, (UsageStatsManager) manager);
    }

    @Override
    public void c() {
        if (b == 0) {
            n4_2 owner = (n4_2) this.c;
            owner.h();
        } else {
            x5_2.e_2 owner = (x5_2.e_2) this.c;
            owner.a();
        }
    }

    // Extracts the registration token from the response bundle or fails with the reported error
    @Override
    public Object then(Task task) throws IOException {
        // getResult rethrows an IOException the task failed with; a null bundle is then reported
        // as service unavailable.
        Bundle result = ((Task<Bundle>) task).getResult(IOException.class);
        if (result == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        String token = result.getString("registration_id");
        if (token != null) {
            return token;
        }
        // With no registration_id, the unregistered value is returned in the same way.
        token = result.getString("unregistered");
        if (token != null) {
            return token;
        }
        String error = result.getString("error");
        // The error RST becomes INSTANCE_ID_RESET; any other error text is used as the exception
        // message.
        if ("RST".equals(error)) {
            throw new IOException("INSTANCE_ID_RESET");
        }
        if (error != null) {
            throw new IOException(error);
        }
        // Reached only when none of the three keys is present; the bundle is logged with a stack
        // trace before the exception is thrown.
        Log.w("FirebaseMessaging", "Unexpected response: " + result, new Throwable());
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }
}

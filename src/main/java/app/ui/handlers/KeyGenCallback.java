/*
 * Acts as an OkHttp callback that ignores results, and as a builder of an AES-EAX key record. As a
 * callback it prints failures and closes each response unread. Its method a copies the format
 * value from the given parameters into a new format message and attaches that message and the raw
 * key bytes to a key message. It then returns the serialized key under the AesEaxKey type URL,
 * together with values taken from the parameters.
 */
package app.ui.handlers;

import com.google.android.gms.internal.ads.C40;
import com.google.android.gms.internal.ads.G20;
import com.google.android.gms.internal.ads.G40;
import com.google.android.gms.internal.ads.HD;
import com.google.android.gms.internal.ads.P60;
import com.google.android.gms.internal.ads.WC;
import com.google.android.gms.internal.ads.c60;
import com.google.android.gms.internal.ads.d20;
import com.google.android.gms.internal.ads.e10;
import com.google.android.gms.internal.ads.j10;
import com.google.android.gms.internal.ads.pb0;
import com.google.android.gms.internal.ads.q60;
import com.google.android.gms.internal.ads.s30;
import com.google.android.gms.internal.ads.s60;

import java.io.IOException;

public final class KeyGenCallback implements okhttp3.Callback,G20,HD{

    public KeyGenCallback() {}

    /**
     * The argument is ignored, so both constructors give the same object.
     */
    public KeyGenCallback(int variant) {}

    @Override
    public final void onFailure(okhttp3.Call call, IOException e) { e.printStackTrace(); }

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) { response.close(); }

    @Override
    public final s30 a(WC wc) { try { e10 params = (e10)wc;
            P60 keyBuilder = C40.G();
            j10 format = params.c;
            P60 formatBuilder = G40.G();
            int i = format.b; formatBuilder.i(); G40.I((G40)formatBuilder.c, i);
            G40 builtFormat = (G40) formatBuilder.g();
            keyBuilder.i(); C40.L((C40)keyBuilder.c, builtFormat);
            c60 keyValue=(c60)params.d.b;
            byte keyBytes[] = keyValue.b();
            // The whole byte array is wrapped, from offset 0 through its full length.
            q60 keyString = s60.v(0, keyBytes.length, keyBytes);
            keyBuilder.i(); C40.M((C40)keyBuilder.c, keyString);
            return s30.a("type.googleapis.com/google.crypto.tink.AesEaxKey", ((C40)keyBuilder.g()).c(), 2, d20.b(params.c.c), params.g); } catch (Throwable thrown) { throw sneakyThrow(thrown); } }

    @Override
    public final void zza(Object obj) {
        pb0 value = (pb0)obj;
    }

    // Rethrows any throwable unchecked, so checked exceptions pass through this interface method.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

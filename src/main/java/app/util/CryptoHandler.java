/*
 * Collects small static character helpers and an instance type that serves as a callback for
 * several interfaces, with kind choosing what zza does. As an OkHttp Callback it only logs
 * failures and closes responses. Its b method parses a Tink ChaCha20Poly1305 key record and
 * rethrows checked exceptions unchecked.
 */
package app.util;

import validators.StringFormatter;

import kotlin.ranges.IntRange;

import com.google.android.gms.ads.internal.client.zzbl;
import com.google.android.gms.internal.ads.BQ;
import com.google.android.gms.internal.ads.D20;
import com.google.android.gms.internal.ads.F60;
import com.google.android.gms.internal.ads.HD;
import com.google.android.gms.internal.ads.Jg;
import com.google.android.gms.internal.ads.Q40;
import com.google.android.gms.internal.ads.Uc0;
import com.google.android.gms.internal.ads.Uw;
import com.google.android.gms.internal.ads.WC;
import com.google.android.gms.internal.ads.k20;
import com.google.android.gms.internal.ads.pb0;
import com.google.android.gms.internal.ads.s30;
import com.google.android.gms.internal.ads.vx;
import com.google.android.gms.internal.ads.z10;
import com.google.android.gms.internal.ads.zzhbt;

import java.io.IOException;
import java.security.GeneralSecurityException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class CryptoHandler implements Callback, Uw, BQ, D20, HD, Uc0 {

    /**
     * Shared instance; ByteTable's constructor fills it with kind 0 while it is still null.
     */
    public static CryptoHandler instance;
    public final int kind;

    public CryptoHandler(int i) {
        this.kind = i;
    }

    /**
     * Accepts 2 through 36 inclusive: 10 passes, while 1 or 37 throws IllegalArgumentException
     * naming the value and the range.
     */
    public static void checkRadix(int i) {
        if (!new IntRange(2, 36).contains(i)) {
            throw new IllegalArgumentException(StringFormatter.buildString(i, "radix ", " was not in valid range ").append(new IntRange(2, 36)).toString());
        }
    }

    /**
     * With z false only identical chars match; with z true, 'a' and 'A' also match.
     */
    public static final boolean charMatches(char first, char second, boolean z) {
        if (first == second) {
            return true;
        }
        if (!z) {
            return false;
        }
        char upperCase = Character.toUpperCase(first);
        char upperCase2 = Character.toUpperCase(second);
        // Comparing the lowercased upper forms also matches chars whose uppercase forms differ but
        // share a lowercase form.
        return upperCase == upperCase2 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2);
    }

    public static boolean isWhitespaceOrSpace(char ch) {
        // isSpaceChar adds Unicode space separators, such as the no-break space, that isWhitespace
        // leaves out.
        return Character.isWhitespace(ch) || Character.isSpaceChar(ch);
    }

    @Override
    public final WC b(s30 serialization) {
        try {
            if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
                throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseKey");
            }
            try {
                Q40 key = Q40.H(serialization.c, F60.c);
                // Only key records of version 0 are turned into a key; any other version throws
                // GeneralSecurityException.
                if (key.F() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                return z10.b(k20.a(serialization.e), Jg.a(key.I().e()), serialization.f);
            } catch (zzhbt e) {
                throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
            }
        } catch (Throwable th) {
            // Rethrows any failure, including the checked GeneralSecurityException, without b
            // declaring it.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        iOException.printStackTrace();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // The body is never read; closing it releases the response's connection resources.
        response.close();
    }

    @Override
    public final void zza(Object obj) {
        switch (this.kind) {
            case 2:
                try {
                    ((vx) obj).zzk();
                    break;
                } catch (Throwable th) {
                    throw sneakyThrow(th);
                }
            case 3:
                ((zzbl) obj).zzd();
                break;
            default:
                // only checks the argument's type
                pb0 event = (pb0) obj;
                break;
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Groups three unrelated roles. A static escape routine turns a byte sequence into quoted-string
 * text. A k30/D20 pair builds a primitive from a parsed key and parses a serialized Tink HmacKey
 * into a key object. A Provider returns the shared AppExecutors instance wrapped in an
 * ExecutorHolder. Parsing checks the type URL, then the key version, then assembles parameters and
 * key material, and both protobuf and argument failures surface as GeneralSecurityException.
 */
package app.consent;

import com.google.android.gms.internal.ads.D20;
import com.google.android.gms.internal.ads.F60;
import com.google.android.gms.internal.ads.F70;
import com.google.android.gms.internal.ads.Jg;
import com.google.android.gms.internal.ads.O30;
import com.google.android.gms.internal.ads.U30;
import com.google.android.gms.internal.ads.V10;
import com.google.android.gms.internal.ads.V30;
import com.google.android.gms.internal.ads.V40;
import com.google.android.gms.internal.ads.W30;
import com.google.android.gms.internal.ads.WC;
import com.google.android.gms.internal.ads.X30;
import com.google.android.gms.internal.ads.Y10;
import com.google.android.gms.internal.ads.b60;
import com.google.android.gms.internal.ads.c60;
import com.google.android.gms.internal.ads.h40;
import com.google.android.gms.internal.ads.j20;
import com.google.android.gms.internal.ads.j30;
import com.google.android.gms.internal.ads.k30;
import com.google.android.gms.internal.ads.s30;
import com.google.android.gms.internal.ads.s60;
import com.google.android.gms.internal.ads.t20;
import com.google.android.gms.internal.ads.zzhbt;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

import checks.NullChecks;

public final class HmacKeyManager implements Provider, k30, D20 {
    // Renders the bytes as a quoted-string body, using C-style escapes and octal for non-printable bytes
    public static String escape(com.google.android.gms.internal.play_billing.t_2 bytes) {
        StringBuilder sb = new StringBuilder(bytes.f());
        for (int i = 0; i < bytes.f(); i++) {
            byte b = bytes.a(i);
            // Double quote (34), single quote (39) and backslash (92) are checked first, so they
            // get a backslash prefix instead of being copied as printable ASCII.
            if (b != 34) {
                if (b != 39) {
                    if (b != 92) {
                        switch (b) {
                            case 7:
                                sb.append("\\a");
                                break;
                            case 8:
                                sb.append("\\b");
                                break;
                            case 9:
                                sb.append("\\t");
                                break;
                            case 10:
                                sb.append("\\n");
                                break;
                            case 11:
                                sb.append("\\v");
                                break;
                            case 12:
                                sb.append("\\f");
                                break;
                            case 13:
                                sb.append("\\r");
                                break;
                            default:
                                // Bytes are signed, so values above 127 arrive negative and land
                                // here. The shift promotes to int with sign extension, and the & 3
                                // and & 7 masks keep only three octal digits. Byte -1 becomes \377
                                // (3, 7, 7) and byte 0 becomes \000.
                                if (b < 32 || b > 126) {
                                    sb.append('\\');
                                    sb.append((char) (((b >>> 6) & 3) + 48));
                                    sb.append((char) (((b >>> 3) & 7) + 48));
                                    sb.append((char) ((b & 7) + 48));
                                    break;
                                } else {
                                    sb.append((char) b);
                                    break;
                                }
                        }
                    } else {
                        sb.append("\\\\");
                    }
                } else {
                    sb.append("\\'");
                }
            } else {
                sb.append("\\\"");
            }
        }
        return sb.toString();
    }

    @Override // com.google.android.gms.internal.ads.k30
    public final Object a(WC wc) throws GeneralSecurityException {
        V10 key = (V10) wc;
        j30 keyManager = Y10.a;
        Cipher cipher = (Cipher) j20.f.get();
        // The result type depends only on whether the Cipher taken from j20.f is null; both
        // branches are built from the same two values of the key.
        if (cipher != null) {
            return new t20(((c60) key.d.b).b(), key.f.b());
        }
        return new b60(((c60) key.d.b).b(), key.f.b());
    }

    @Override // com.google.android.gms.internal.ads.D20
    public final WC b(s30 serialization) throws GeneralSecurityException {
        WC wc;
        // The type URL must match exactly. Any other URL is treated as a caller error and raises
        // IllegalArgumentException rather than GeneralSecurityException.
        if (serialization.a.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
            try {
                s60 keyValue = serialization.c;
                F60 registry = F60.b;
                F70 serializationRegistry = F70.c;
                V40 hmacKey = V40.I(keyValue, F60.c);
                // Any value other than 0 is rejected with the version error below before any
                // parameter is read.
                if (hmacKey.F() == 0) {
                    U30 paramsBuilder = new U30();
                    paramsBuilder.a(hmacKey.K().j());
                    paramsBuilder.b(hmacKey.J().F());
                    paramsBuilder.c = (V30) h40.b.b(hmacKey.J().G());
                    paramsBuilder.d = (W30) h40.a.b(serialization.e);
                    X30 parameters = paramsBuilder.c();
                    O30 keyBuilder = new O30();
                    keyBuilder.a = parameters;
                    keyBuilder.b = Jg.a(hmacKey.K().e());
                    keyBuilder.c = serialization.f;
                    wc = keyBuilder.a();
                } else {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
            } catch (zzhbt | IllegalArgumentException unused) {
                throw new GeneralSecurityException("Parsing HmacKey failed");
            }
        } else {
            throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey");
        }
        return wc;
    }

    @Override // app.consent.Provider
    public Object provide() {
        // Each call passes the shared AppExecutors.instance through NullChecks.ensureNotNull and
        // then wraps it in a new ExecutorHolder.
        AppExecutor executor = AppExecutors.instance;
        NullChecks.ensureNotNull(executor);
        return new ExecutorHolder(executor);
    }
}

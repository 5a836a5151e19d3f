package validators;

import android.net.Uri;
import android.os.Bundle;

import com.yandex.mobile.ads.impl.c80;
import com.yandex.mobile.ads.impl.kn0;
import com.yandex.mobile.ads.impl.ow;
import com.yandex.mobile.ads.impl.tb;

import org.xml.sax.Attributes;

/**
 * Holds a kind number that picks one fixed range check in isValid. It also rebuilds an object from
 * a Bundle with many optional entries.
 */
public final class MetadataBundleFactory implements validation.ValueValidator, kn0.b_2, com.google.android.exoplayer2.f_2.a_2 {
    public final int kind;

    public MetadataBundleFactory(int value) {
        this.kind = value;
    }

    /**
     * Looks up the attribute at index i by its local name and returns the matching constant's
     * ordinal. Reordering the constants changes the result.
     */
    public static int parseLocalNameIndex(Attributes attributes, int i) {
        return xml.XmlHandler.AttributeName.fromName(attributes.getLocalName(i)).ordinal();
    }

    @Override // com.yandex.mobile.ads.impl.kn0.b_2
    public final void a(Object obj, c80 entry) {
        ow.S((tb) obj, entry);
    }

    @Override // validation.ValueValidator
    public final boolean isValid(Object obj) {
        boolean valid = false;
        // Kinds 0, 1, 2, 4 and the default need a Long of 0 or more. Kind 3 needs a Double from
        // 0.0 to 1.0 inclusive.
        switch (this.kind) {
            case 0:
                if (((Long) obj).longValue() >= 0) {
                    valid = true;
                }
                return valid;
            case 1:
                if (((Long) obj).longValue() >= 0) {
                    valid = true;
                }
                return valid;
            case 2:
                if (((Long) obj).longValue() >= 0) {
                    valid = true;
                }
                return valid;
            case 3:
                double doubleValue = ((Double) obj).doubleValue();
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    valid = true;
                }
                return valid;
            case 4:
                if (((Long) obj).longValue() >= 0) {
                    valid = true;
                }
                return valid;
            default:
                if (((Long) obj).longValue() >= 0) {
                    valid = true;
                }
                return valid;
        }
    }

    @Override // com.google.android.exoplayer2.f_2.a_2
    public final com.google.android.exoplayer2.f_2 fromBundle(Bundle bundle) {
        com.google.android.exoplayer2.r_2.a_2 builder = new com.google.android.exoplayer2.r_2.a_2();
        builder.a = bundle.getCharSequence(com.google.android.exoplayer2.r_2.L);
        builder.b = bundle.getCharSequence(com.google.android.exoplayer2.r_2.M);
        builder.c = bundle.getCharSequence(com.google.android.exoplayer2.r_2.N);
        builder.d = bundle.getCharSequence(com.google.android.exoplayer2.r_2.O);
        builder.e = bundle.getCharSequence(com.google.android.exoplayer2.r_2.P);
        builder.f = bundle.getCharSequence(com.google.android.exoplayer2.r_2.Q);
        builder.g = bundle.getCharSequence(com.google.android.exoplayer2.r_2.R);
        byte[] byteArray = bundle.getByteArray(com.google.android.exoplayer2.r_2.U);
        String str = com.google.android.exoplayer2.r_2.n0;
        // The Integer is boxed only when the key exists, so an absent entry stays null instead of
        // becoming 0.
        Integer valueOf = bundle.containsKey(str) ? Integer.valueOf(bundle.getInt(str)) : null;
        // The array is cloned so the built object does not share storage with the Bundle's array.
        // Null stays null.
        builder.j = byteArray == null ? null : (byte[]) byteArray.clone();
        builder.k = valueOf;
        builder.l = (Uri) bundle.getParcelable(com.google.android.exoplayer2.r_2.V);
        builder.x = bundle.getCharSequence(com.google.android.exoplayer2.r_2.g0);
        builder.y = bundle.getCharSequence(com.google.android.exoplayer2.r_2.h0);
        builder.z = bundle.getCharSequence(com.google.android.exoplayer2.r_2.i0);
        builder.C = bundle.getCharSequence(com.google.android.exoplayer2.r_2.l0);
        builder.D = bundle.getCharSequence(com.google.android.exoplayer2.r_2.m0);
        builder.E = bundle.getCharSequence(com.google.android.exoplayer2.r_2.o0);
        builder.G = bundle.getBundle(com.google.android.exoplayer2.r_2.r0);
        String str2 = com.google.android.exoplayer2.r_2.S;
        // containsKey alone is not enough, because a key mapped to null makes getBundle return
        // null. That case is skipped and leaves the field unset.
        if (bundle.containsKey(str2)) {
            Bundle bundle2 = bundle.getBundle(str2);
            if (bundle2 != null) {
                // The nested Bundle is parsed through the same fromBundle convention as the outer
                // one.
                builder.h = (com.google.android.exoplayer2.z_2) com.google.android.exoplayer2.z_2.c.fromBundle(bundle2);
            }
        }
        String str3 = com.google.android.exoplayer2.r_2.T;
        if (bundle.containsKey(str3)) {
            Bundle bundle3 = bundle.getBundle(str3);
            if (bundle3 != null) {
                builder.i = (com.google.android.exoplayer2.z_2) com.google.android.exoplayer2.z_2.c.fromBundle(bundle3);
            }
        }
        // From here on, each optional number or flag is boxed only when its key is present. The
        // builder can then tell an absent entry from 0 or false.
        String str4 = com.google.android.exoplayer2.r_2.W;
        if (bundle.containsKey(str4)) {
            builder.m = Integer.valueOf(bundle.getInt(str4));
        }
        String str5 = com.google.android.exoplayer2.r_2.X;
        if (bundle.containsKey(str5)) {
            builder.n = Integer.valueOf(bundle.getInt(str5));
        }
        String str6 = com.google.android.exoplayer2.r_2.Y;
        if (bundle.containsKey(str6)) {
            builder.o = Integer.valueOf(bundle.getInt(str6));
        }
        String str7 = com.google.android.exoplayer2.r_2.q0;
        if (bundle.containsKey(str7)) {
            builder.p = Boolean.valueOf(bundle.getBoolean(str7));
        }
        String str8 = com.google.android.exoplayer2.r_2.Z;
        if (bundle.containsKey(str8)) {
            builder.q = Boolean.valueOf(bundle.getBoolean(str8));
        }
        String str9 = com.google.android.exoplayer2.r_2.a0;
        if (bundle.containsKey(str9)) {
            builder.r = Integer.valueOf(bundle.getInt(str9));
        }
        String str10 = com.google.android.exoplayer2.r_2.b0;
        if (bundle.containsKey(str10)) {
            builder.s = Integer.valueOf(bundle.getInt(str10));
        }
        String str11 = com.google.android.exoplayer2.r_2.c0;
        if (bundle.containsKey(str11)) {
            builder.t = Integer.valueOf(bundle.getInt(str11));
        }
        String str12 = com.google.android.exoplayer2.r_2.d0;
        if (bundle.containsKey(str12)) {
            builder.u = Integer.valueOf(bundle.getInt(str12));
        }
        String str13 = com.google.android.exoplayer2.r_2.e0;
        if (bundle.containsKey(str13)) {
            builder.v = Integer.valueOf(bundle.getInt(str13));
        }
        String str14 = com.google.android.exoplayer2.r_2.f0;
        if (bundle.containsKey(str14)) {
            builder.w = Integer.valueOf(bundle.getInt(str14));
        }
        String str15 = com.google.android.exoplayer2.r_2.j0;
        if (bundle.containsKey(str15)) {
            builder.A = Integer.valueOf(bundle.getInt(str15));
        }
        String str16 = com.google.android.exoplayer2.r_2.k0;
        if (bundle.containsKey(str16)) {
            builder.B = Integer.valueOf(bundle.getInt(str16));
        }
        String str17 = com.google.android.exoplayer2.r_2.p0;
        if (bundle.containsKey(str17)) {
            builder.F = Integer.valueOf(bundle.getInt(str17));
        }
        // Fields whose keys were absent keep whatever defaults the builder starts with.
        return new com.google.android.exoplayer2.r_2(builder);
    }
}

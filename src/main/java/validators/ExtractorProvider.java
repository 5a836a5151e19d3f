/*
 * Supplies k8 arrays through the o8 interface, tests frame identifiers through an
 * Id3Decoder.FramePredicate and validates numbers by kind. kind, fixed at construction, picks the
 * numeric rule in isValid and the source used by the no-argument a(); the Uri overload delegates
 * the same way for every kind.
 */
package validators;

import android.net.Uri;

import com.applovin.impl.k8;
import com.applovin.impl.o8;
import com.applovin.impl.pf;

import java.util.Map;

public final class ExtractorProvider implements validation.ValueValidator, com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate, o8 {
    public final int kind;

    public ExtractorProvider(int value) {
        this.kind = value;
    }

    /**
     * Kind 8 takes its array from i_2.c(); every other kind uses pf.h().
     */
    @Override // com.applovin.impl.o8
    public final k8[] a() {
        switch (this.kind) {
            case 8:
                return com.applovin.impl.i_2.c();
            default:
                return pf.h();
        }
    }

    /**
     * Starts from true and clears it on failure. Kind 3 rejects Doubles outside 0 to 1, the
     * default rejects Longs at or below zero, and the other kinds reject negative Longs.
     */
    @Override // validation.ValueValidator
    public final boolean isValid(Object obj) {
        boolean valid = true;
        switch (this.kind) {
            case 0:
                if (((Long) obj).longValue() < 0) {
                    valid = false;
                }
                return valid;
            case 1:
                if (((Long) obj).longValue() < 0) {
                    valid = false;
                }
                return valid;
            case 2:
                if (((Long) obj).longValue() < 0) {
                    valid = false;
                }
                return valid;
            case 3:
                double doubleValue = ((Double) obj).doubleValue();
                if (doubleValue < 0.0d || doubleValue > 1.0d) {
                    valid = false;
                }
                return valid;
            case 4:
                if (((Long) obj).longValue() < 0) {
                    valid = false;
                }
                return valid;
            case 5:
                if (((Long) obj).longValue() < 0) {
                    valid = false;
                }
                return valid;
            default:
                if (((Long) obj).longValue() <= 0) {
                    valid = false;
                }
                return valid;
        }
    }

    @Override // com.applovin.impl.o8
    public final k8[] a(Uri uri, Map map) {
        switch (this.kind) {
            case 7:
            default:
                return com.applovin.impl.E5_2.a(this, uri, map);
        }
    }

    /**
     * True when (i2, i3, i4) is (67, 79, 77) and i5 is 77 or i is 2, or when it is (77, 76, 76)
     * and i5 is 84 or i is 2. For example, i = 2 with ids 67, 79, 77, 0 matches, but the same ids
     * with i = 3 do not.
     */
    @Override // com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate
    public final boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        if (i2 != 67 || i3 != 79 || i4 != 77 || (i5 != 77 && i != 2)) {
            return i2 == 77 && i3 == 76 && i4 == 76 && (i5 == 84 || i == 2);
        }
        return true;
    }
}

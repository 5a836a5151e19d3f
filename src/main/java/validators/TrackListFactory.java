/*
 * Decodes a TrackGroup from a Bundle, validates numbers by kind, supplies k8 arrays through o8,
 * converts a Bundle through fo.b_2 and reports a limit. kind is fixed at construction and read
 * only by isValid; the other methods behave the same for every instance.
 */
package validators;

import android.net.Uri;
import android.os.Bundle;

import com.applovin.impl.fo;
import com.applovin.impl.j9;
import com.applovin.impl.k8;
import com.applovin.impl.o8;

import java.util.ArrayList;
import java.util.Map;

public final class TrackListFactory implements validation.ValueValidator, com.google.android.exoplayer2.Bundleable.Creator, com.applovin.impl.o2_2.a_2, o8, layout.Limits.Source {
    public final int kind;

    public TrackListFactory(int value) {
        this.kind = value;
    }

    @Override // com.applovin.impl.o2_2.a_2
    public final com.applovin.impl.o2_2 a(Bundle bundle) {
        return fo.b_2.b(bundle);
    }

    /**
     * Always returns Integer.MAX_VALUE, the largest int, so no int value exceeds it.
     */
    @Override // layout.Limits.Source
    public final int getLimit() {
        int i = layout.Limits.DEFAULT;
        return Integer.MAX_VALUE;
    }

    /**
     * Kinds 1 to 4 share one rule, a Double in 0 to 1 inclusive, so 1.0 passes and 1.01 fails.
     * Kind 0, kind 5 and the default need a non-negative Long.
     */
    @Override // validation.ValueValidator
    public final boolean isValid(Object obj) {
        boolean valid = false;
        switch (this.kind) {
            case 0:
                if (((Long) obj).longValue() >= 0) {
                    valid = true;
                }
                return valid;
            case 1:
                double doubleValue = ((Double) obj).doubleValue();
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    valid = true;
                }
                return valid;
            case 2:
                double doubleValue2 = ((Double) obj).doubleValue();
                if (doubleValue2 >= 0.0d && doubleValue2 <= 1.0d) {
                    valid = true;
                }
                return valid;
            case 3:
                double doubleValue3 = ((Double) obj).doubleValue();
                if (doubleValue3 >= 0.0d && doubleValue3 <= 1.0d) {
                    valid = true;
                }
                return valid;
            case 4:
                double doubleValue4 = ((Double) obj).doubleValue();
                if (doubleValue4 >= 0.0d && doubleValue4 <= 1.0d) {
                    valid = true;
                }
                return valid;
            case 5:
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

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final com.google.android.exoplayer2.Bundleable fromBundle(Bundle bundle) {
        com.google.common.collect.ImmutableList formats;
        // Key 0 holds the formats as a list of Bundles. When it is absent the group gets no
        // formats instead of failing; otherwise Format.CREATOR decodes each entry in list order.
        ArrayList parcelableArrayList = bundle.getParcelableArrayList(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(0));
        if (parcelableArrayList == null) {
            com.google.common.collect.ImmutableList ignored = com.google.common.collect.ImmutableList.of();
            formats = com.google.common.collect.ImmutableList.of();
        } else {
            formats = com.google.android.exoplayer2.util.BundleableUtil.fromBundleList(com.google.android.exoplayer2.Format.CREATOR, parcelableArrayList);
        }
        // A missing id falls back to an empty string rather than null.
        String string = bundle.getString(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(1), "");
        // Copies the formats into an array in the same order, so format index i in the group
        // matches entry i of the bundle list.
        return new com.google.android.exoplayer2.source.TrackGroup(string, (com.google.android.exoplayer2.Format[]) formats.toArray(new com.google.android.exoplayer2.Format[0]));
    }

    @Override // com.applovin.impl.o8
    public final k8[] a() {
        return j9.e();
    }

    /**
     * Hands this instance, the Uri and the map to E5_2.a and returns its array directly.
     */
    @Override // com.applovin.impl.o8
    public final k8[] a(Uri uri, Map map) {
        return com.applovin.impl.E5_2.a(this, uri, map);
    }
}

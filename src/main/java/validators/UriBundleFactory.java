/*
 * Rebuilds a subtitle configuration for a media item from a Bundle, validates numbers by kind and
 * serves as an analytics listener event. kind is fixed at construction and read only by isValid.
 */
package validators;

import android.net.Uri;
import android.os.Bundle;

import java.util.Objects;

public final class UriBundleFactory implements validation.ValueValidator, com.google.android.exoplayer2.Bundleable.Creator, com.google.android.exoplayer2.util.ListenerSet.Event {
    public final int kind;

    public UriBundleFactory(int value) {
        this.kind = value;
    }

    /**
     * Sets kind to 7, which isValid routes to its default branch, so such an instance expects a
     * Double in 0 to 1.
     */
    public UriBundleFactory(int value, long time, com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime) {
        this.kind = 7;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((com.google.android.exoplayer2.analytics.AnalyticsListener) obj).getClass();
    }

    /**
     * Kind 3 and the default take a Double in 0 to 1 inclusive; kinds 0, 1, 2 and 4 take a
     * non-negative Long. With kind 7, 0.25 passes, while a Long throws ClassCastException.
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
                double doubleValue2 = ((Double) obj).doubleValue();
                if (doubleValue2 >= 0.0d && doubleValue2 <= 1.0d) {
                    valid = true;
                }
                return valid;
        }
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final com.google.android.exoplayer2.Bundleable fromBundle(Bundle bundle) {
        // The Uri is the one required field. It is checked before anything else is read, and a
        // missing one throws NullPointerException, since the builder needs it in its constructor.
        Uri uri = (Uri) bundle.getParcelable(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(0));
        Objects.requireNonNull(uri);
        // MIME type, language, label and id (keys 1, 2, 5 and 6) stay null when absent, and the
        // selection and role flags (keys 3 and 4) default to 0.
        String string = bundle.getString(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(1));
        String string2 = bundle.getString(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(2));
        int i = bundle.getInt(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(3), 0);
        int i2 = bundle.getInt(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(4), 0);
        String string3 = bundle.getString(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(5));
        String string4 = bundle.getString(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(6));
        // Each value read above is passed to its setter unconditionally, nulls and zeros included.
        com.google.android.exoplayer2.MediaItem.SubtitleConfiguration.Builder builder = new com.google.android.exoplayer2.MediaItem.SubtitleConfiguration.Builder(uri);
        builder.setMimeType(string);
        builder.setLanguage(string2);
        builder.setSelectionFlags(i);
        builder.setRoleFlags(i2);
        builder.setLabel(string3);
        builder.setId(string4);
        return builder.build();
    }
}

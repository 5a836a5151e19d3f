/*
 * Turns a Bundle into MediaMetadata, keeps a kind-selected numeric validator and maps XML
 * attribute names to enum ordinals; another method hands a c80 entry to ow.S. Each metadata field
 * sits under its own numeric key, encoded with intToStringMaxRadix, and fromBundle copies the
 * fields one by one into a MediaMetadata.Builder before building. kind is fixed at construction
 * and read only by isValid.
 */
package validators;

import android.net.Uri;
import android.os.Bundle;

import com.yandex.mobile.ads.impl.c80;
import com.yandex.mobile.ads.impl.kn0;
import com.yandex.mobile.ads.impl.ow;
import com.yandex.mobile.ads.impl.tb;

import org.xml.sax.Attributes;

public final class MetadataBundleFactory implements validation.ValueValidator, kn0.b_2, com.google.android.exoplayer2.Bundleable.Creator {
    public final int kind;

    public MetadataBundleFactory(int value) {
        this.kind = value;
    }

    /**
     * Looks up the local name of attribute i and returns the enum constant's ordinal, so the
     * result depends on the declaration order in AttributeName and changes if its constants are
     * reordered.
     */
    public static int parseLocalNameIndex(Attributes attributes, int i) {
        return xml.XmlHandler.AttributeName.fromName(attributes.getLocalName(i)).ordinal();
    }

    /**
     * Casts the first argument to tb, which throws ClassCastException for any other type, and
     * passes it with entry to ow.S.
     */
    @Override // com.yandex.mobile.ads.impl.kn0.b_2
    public final void a(Object obj, c80 entry) {
        ow.S((tb) obj, entry);
    }

    /**
     * Kind 3 needs a Double in 0 to 1; every other kind needs a non-negative Long, so -1 fails and
     * 0 passes.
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
                if (((Long) obj).longValue() >= 0) {
                    valid = true;
                }
                return valid;
        }
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final com.google.android.exoplayer2.Bundleable fromBundle(Bundle bundle) {
        // Text fields are copied as CharSequence and stay null when their key is absent, so a
        // missing title leaves the built metadata without one.
        com.google.android.exoplayer2.MediaMetadata.Builder builder = new com.google.android.exoplayer2.MediaMetadata.Builder();
        builder.setTitle(bundle.getCharSequence(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(0)));
        builder.setArtist(bundle.getCharSequence(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(1)));
        builder.setAlbumTitle(bundle.getCharSequence(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(2)));
        builder.setAlbumArtist(bundle.getCharSequence(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(3)));
        builder.setDisplayTitle(bundle.getCharSequence(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(4)));
        builder.setSubtitle(bundle.getCharSequence(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(5)));
        builder.setDescription(bundle.getCharSequence(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(6)));
        // The artwork bytes (key 10) and picture type (key 29) are set together. The type is read
        // only when its key exists, since getInt would otherwise give 0 instead of leaving it
        // unset.
        byte[] byteArray = bundle.getByteArray(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(10));
        String str = com.google.android.exoplayer2.util.Util.intToStringMaxRadix(29);
        Integer valueOf = bundle.containsKey(str) ? Integer.valueOf(bundle.getInt(str)) : null;
        // Cloning keeps the built metadata from sharing its array with the Bundle, so later writes
        // to either leave the other alone; null stays null.
        byte[] artworkData = byteArray == null ? null : (byte[]) byteArray.clone();
        builder.setArtworkData(artworkData, valueOf);
        builder.setArtworkUri((Uri) bundle.getParcelable(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(11)));
        builder.setWriter(bundle.getCharSequence(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(22)));
        builder.setComposer(bundle.getCharSequence(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(23)));
        builder.setConductor(bundle.getCharSequence(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(24)));
        builder.setGenre(bundle.getCharSequence(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(27)));
        builder.setCompilation(bundle.getCharSequence(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(28)));
        builder.setStation(bundle.getCharSequence(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(30)));
        // Extras come from the nested Bundle under key 1000, or are null when that key is absent.
        builder.setExtras(bundle.getBundle(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(1000)));
        String str2 = com.google.android.exoplayer2.util.Util.intToStringMaxRadix(8);
        // Ratings under keys 8 and 9 are nested Bundles decoded by Rating.CREATOR. A key that is
        // present with a null value is skipped, leaving that rating unset.
        if (bundle.containsKey(str2)) {
            Bundle bundle2 = bundle.getBundle(str2);
            if (bundle2 != null) {
                builder.setUserRating((com.google.android.exoplayer2.Rating) com.google.android.exoplayer2.Rating.CREATOR.fromBundle(bundle2));
            }
        }
        String str3 = com.google.android.exoplayer2.util.Util.intToStringMaxRadix(9);
        if (bundle.containsKey(str3)) {
            Bundle bundle3 = bundle.getBundle(str3);
            if (bundle3 != null) {
                builder.setOverallRating((com.google.android.exoplayer2.Rating) com.google.android.exoplayer2.Rating.CREATOR.fromBundle(bundle3));
            }
        }
        // From here on, each numeric or boolean field is read only when its key exists, because
        // getInt and getBoolean return 0 or false for a missing key and would turn an unset field
        // into a real value. For example, a bundle with key 12 = 5 sets track number 5, while one
        // without key 12 leaves it null.
        String str4 = com.google.android.exoplayer2.util.Util.intToStringMaxRadix(12);
        if (bundle.containsKey(str4)) {
            builder.setTrackNumber(Integer.valueOf(bundle.getInt(str4)));
        }
        String str5 = com.google.android.exoplayer2.util.Util.intToStringMaxRadix(13);
        if (bundle.containsKey(str5)) {
            builder.setTotalTrackCount(Integer.valueOf(bundle.getInt(str5)));
        }
        String str6 = com.google.android.exoplayer2.util.Util.intToStringMaxRadix(14);
        if (bundle.containsKey(str6)) {
            builder.setFolderType(Integer.valueOf(bundle.getInt(str6)));
        }
        String str7 = com.google.android.exoplayer2.util.Util.intToStringMaxRadix(32);
        if (bundle.containsKey(str7)) {
            builder.setIsBrowsable(Boolean.valueOf(bundle.getBoolean(str7)));
        }
        String str8 = com.google.android.exoplayer2.util.Util.intToStringMaxRadix(15);
        if (bundle.containsKey(str8)) {
            builder.setIsPlayable(Boolean.valueOf(bundle.getBoolean(str8)));
        }
        String str9 = com.google.android.exoplayer2.util.Util.intToStringMaxRadix(16);
        if (bundle.containsKey(str9)) {
            builder.setRecordingYear(Integer.valueOf(bundle.getInt(str9)));
        }
        String str10 = com.google.android.exoplayer2.util.Util.intToStringMaxRadix(17);
        if (bundle.containsKey(str10)) {
            builder.setRecordingMonth(Integer.valueOf(bundle.getInt(str10)));
        }
        String str11 = com.google.android.exoplayer2.util.Util.intToStringMaxRadix(18);
        if (bundle.containsKey(str11)) {
            builder.setRecordingDay(Integer.valueOf(bundle.getInt(str11)));
        }
        String str12 = com.google.android.exoplayer2.util.Util.intToStringMaxRadix(19);
        if (bundle.containsKey(str12)) {
            builder.setReleaseYear(Integer.valueOf(bundle.getInt(str12)));
        }
        String str13 = com.google.android.exoplayer2.util.Util.intToStringMaxRadix(20);
        if (bundle.containsKey(str13)) {
            builder.setReleaseMonth(Integer.valueOf(bundle.getInt(str13)));
        }
        String str14 = com.google.android.exoplayer2.util.Util.intToStringMaxRadix(21);
        if (bundle.containsKey(str14)) {
            builder.setReleaseDay(Integer.valueOf(bundle.getInt(str14)));
        }
        String str15 = com.google.android.exoplayer2.util.Util.intToStringMaxRadix(25);
        if (bundle.containsKey(str15)) {
            builder.setDiscNumber(Integer.valueOf(bundle.getInt(str15)));
        }
        String str16 = com.google.android.exoplayer2.util.Util.intToStringMaxRadix(26);
        if (bundle.containsKey(str16)) {
            builder.setTotalDiscCount(Integer.valueOf(bundle.getInt(str16)));
        }
        String str17 = com.google.android.exoplayer2.util.Util.intToStringMaxRadix(31);
        if (bundle.containsKey(str17)) {
            builder.setMediaType(Integer.valueOf(bundle.getInt(str17)));
        }
        return builder.build();
    }
}

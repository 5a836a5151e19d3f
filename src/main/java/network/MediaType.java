/*
 * Exposes OkHttp's static media-type lookups through a nested companion class that cannot be
 * instantiated, so callers can turn a content-type string into a MediaType.
 */
package network;

/** Access to OkHttp's MediaType parsing under the names the callers use. */
public final class MediaType {
    private MediaType() {
    }

    /** okhttp3.MediaType.Companion: parse returns null for a malformed type. */
    public static final class MediaTypeCompanion {
        private MediaTypeCompanion() {
        }

        public static okhttp3.MediaType parse(String type) {
            return okhttp3.MediaType.parse(type);
        }

        /**
         * Unlike parse, OkHttp's get throws IllegalArgumentException for a malformed type instead
         * of returning null.
         */
        public static okhttp3.MediaType get(String type) {
            return okhttp3.MediaType.get(type);
        }
    }
}

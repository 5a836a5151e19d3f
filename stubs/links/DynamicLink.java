// Stand-in for Firebase Dynamic Links' DynamicLink and its builder (Firebase not served): no link
// service is reached; the built link is the given link with the builder's parameters (such as
// "apn", the package) appended as query parameters, so it still opens the same page.
package links;

import android.net.Uri;
import android.os.Bundle;

public class DynamicLink {
    private final Uri uri;

    public DynamicLink(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public static class Builder {
        /** Parameters of the link; "extras" and "parameters" are the same bundle. */
        public final Bundle extras = new Bundle();
        public final Bundle parameters = extras;
        private Uri link;

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        /** Drops parameters left from an earlier link. */
        public Builder normalize() {
            extras.clear();
            return this;
        }

        public Builder applyDefaults() {
            return normalize();
        }

        public DynamicLink build() {
            if (link == null) {
                throw new IllegalArgumentException("link not set");
            }
            // Firebase puts the target in a link parameter of a link on its domain prefix; here
            // the target itself gets the non-null parameters.
            Uri.Builder b = link.buildUpon();
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value != null) {
                    b.appendQueryParameter(key, String.valueOf(value));
                }
            }
            return new DynamicLink(b.build());
        }
    }
}

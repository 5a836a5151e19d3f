// Stand-in for Firebase Dynamic Links' PendingDynamicLinkData (Firebase not served), under the name
// the app's handlers use: the deep link a start intent carried.
package links;

import android.net.Uri;

public final class LinkData {
    private final Uri link;

    public LinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}

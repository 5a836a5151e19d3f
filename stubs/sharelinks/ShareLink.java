// Stand-in for Firebase Dynamic Links' link builder under the name the group comments screen uses
// (Firebase not served); see links.DynamicLink.
package sharelinks;

public final class ShareLink {
    private ShareLink() {
    }

    public static class Builder extends links.DynamicLink.Builder {
    }
}

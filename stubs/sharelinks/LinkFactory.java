// Stand-in for Firebase Dynamic Links' FirebaseDynamicLinks entry point under the name the group
// comments screen uses (Firebase not served): hands out local link builders.
package sharelinks;

public final class LinkFactory {
    private static final LinkFactory INSTANCE = new LinkFactory();

    private LinkFactory() {
    }

    public static LinkFactory getInstance() {
        // Unlike Firebase's, needs no initialized FirebaseApp.
        return INSTANCE;
    }

    public ShareLink.Builder createLink() {
        return new ShareLink.Builder();
    }
}

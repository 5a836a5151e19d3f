// Stand-in for Firebase Dynamic Links' FirebaseDynamicLinks entry point (Firebase not served):
// hands out local link builders; nothing is sent anywhere.
package links;

public final class DynamicLinks {
    private static final DynamicLinks INSTANCE = new DynamicLinks();

    private DynamicLinks() {
    }

    public static DynamicLinks getInstance() {
        // Unlike Firebase's, needs no initialized FirebaseApp.
        return INSTANCE;
    }

    public DynamicLinkComponents.Builder createDynamicLink() {
        return new DynamicLinkComponents.Builder();
    }
}

// Stand-in for Firebase Dynamic Links' builder under the name the feed uses (Firebase not served);
// it is the same builder as links.DynamicLink.Builder.
package links;

public final class DynamicLinkComponents {
    private DynamicLinkComponents() {
    }

    public static class Builder extends DynamicLink.Builder {
    }
}

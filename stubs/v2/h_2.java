// Stand-in for Play services' Preconditions (not served), under the app's obfuscated name: k is
// checkNotNull with a message.
package v2;

public final class h_2 {
    private h_2() {
    }

    public static Object k(Object reference, String message) {
        if (reference == null) throw new NullPointerException(message);
        return reference;
    }
}

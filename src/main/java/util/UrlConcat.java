/*
 * join appends to the caller's builder and returns all of its contents. A builder that already
 * holds text keeps that text as a prefix.
 */
package util;

/**
 * Builds an image address from its parts: host, folder, id and extension, appended to the builder
 * in that order.
 */
public final class UrlConcat {
    private UrlConcat() {
    }

    public static String join(StringBuilder builder, String host, String folder, String id, String extension) {
        builder.append(host);
        builder.append(folder);
        builder.append(id);
        builder.append(extension);
        return builder.toString();
    }
}

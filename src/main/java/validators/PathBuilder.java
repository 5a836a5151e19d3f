/*
 * append writes into the caller's builder and returns its whole contents, so any text already
 * there becomes a prefix of the result.
 */
package validators;

/** Joins the parts of an upload's file name in order: (id, "_2", ".", "jpg") gives "id_2.jpg". */
public final class PathBuilder {
    private PathBuilder() {
    }

    public static String append(StringBuilder builder, String a, String b, String c, String d) {
        return builder.append(a).append(b).append(c).append(d).toString();
    }
}

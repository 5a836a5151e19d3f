/*
 * Null arguments appear as the text null, as Java string concatenation does.
 */
package common;

/** Joins three strings (used by toString of the immutable collections). */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}

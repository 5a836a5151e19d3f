/*
 * format puts the separator before the number, so format(12, "-") gives "-12". A negative index
 * keeps its minus sign, as in "_-1".
 */
package validators;

/** File-name suffix of a message's n-th media file: separator then number ("_" and 3 give "_3"). */
public final class IndexFormatter {
    private IndexFormatter() {
    }

    public static String format(int index, String separator) {
        return separator + index;
    }
}

/*
 * Joins the four fragments with plain string `+`, so a null argument appears as the text "null".
 */
package validators;

/** Joins query fragments in order: ("&a=", "1", "&b=", "2") gives "&a=1&b=2". */
public final class QueryStringBuilder {
    private QueryStringBuilder() {
    }

    public static String build(String key1, String value1, String key2, String value2) {
        return key1 + value1 + key2 + value2;
    }
}

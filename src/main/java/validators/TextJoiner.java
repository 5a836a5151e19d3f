/*
 * Two static helpers that join strings. The builder overload changes the caller's StringBuilder
 * and returns all of its content, not just the three parts it appended.
 */
package validators;

/**
 * Joins short texts: onto a builder (which keeps what it already holds) or two strings on their own.
 */
public final class TextJoiner {
    private TextJoiner() {
    }

    public static String join(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static String join(String first, String second) {
        return first + second;
    }
}

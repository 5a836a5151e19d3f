/*
 * All five public methods end in channel, which changes the caller's builder. Each call appends
 * one digit, so a second call on the same builder reads a longer number.
 */
package validators;

/**
 * Colour channel of a generated letter avatar: the digits already in the builder followed by
 * digit, read as a number, times factor plus offset (two digits with 2 and 50 give 50 to 248).
 * Capped at 255. The other names are the same helper as different callers name it.
 */
public final class ColorMath {
    private ColorMath() {
    }

    /**
     * Example: a builder holding "4", digit "7", factor 2 and offset 50 give 47 * 2 + 50 = 144.
     * Text that is not a number makes parseInt throw NumberFormatException.
     */
    public static int channel(int factor, int offset, String digit, StringBuilder builder) {
        builder.append(digit);
        // Three digits (the blue channel's builder) would pass 255; the channel stays in range.
        return Math.min(255, Integer.parseInt(builder.toString()) * factor + offset);
    }

    public static int computeChannel(int factor, int offset, String digit, StringBuilder builder) {
        return channel(factor, offset, digit, builder);
    }

    public static int toColorChannel(int factor, int offset, String digit, StringBuilder builder) {
        return channel(factor, offset, digit, builder);
    }

    public static int toColorComponent(int factor, int offset, String digit, StringBuilder builder) {
        return channel(factor, offset, digit, builder);
    }

    public static int appendAndParse(int factor, int offset, String digit, StringBuilder builder) {
        return channel(factor, offset, digit, builder);
    }
}

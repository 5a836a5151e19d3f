/*
 * Holds the fixed matrices and white point for moving between sRGB, XYZ and CAM16 cone space, plus
 * two transfer functions that work on a 0 to 100 scale.
 */
package color;

/** Colour-space constants and sRGB linearization used by Cam16Color (CAM16 colour model). */
public final class ColorMath {
    private ColorMath() {
    }

    /** XYZ to CAM16 cone responses. */
    public static final float[][] XYZ_TO_CAM16RGB = {
            {0.401288F, 0.650173F, -0.051461F},
            {-0.250268F, 1.204414F, 0.045854F},
            {-0.002079F, 0.048952F, 0.953127F}};

    /** CAM16 cone responses back to XYZ. */
    public static final float[][] CAM16RGB_TO_XYZ = {
            {1.8620678F, -1.0112547F, 0.14918678F},
            {0.38752654F, 0.62144744F, -0.00897398F},
            {-0.0158415F, -0.03412294F, 1.0499644F}};

    /** Linear sRGB to XYZ (D65). */
    public static final float[][] SRGB_TO_XYZ = {
            {0.41233895F, 0.35762064F, 0.18051042F},
            {0.2126F, 0.7152F, 0.0722F},
            {0.01932141F, 0.11916382F, 0.95034478F}};

    /** D65 white point in XYZ. */
    public static final float[] WHITE_POINT_D65 = {95.047F, 100.0F, 108.883F};

    /** One 0-255 sRGB channel as linear light, 0 to 100. */
    public static float linearized(int component) {
        float normalized = component / 255.0F;
        // The sRGB curve is linear below 0.04045: component 10 gives 10/255 = 0.0392, and 0.0392 /
        // 12.92 * 100 = 0.30; component 255 gives 100.
        if (normalized <= 0.04045F) {
            return normalized / 12.92F * 100.0F;
        }
        return (float) Math.pow((normalized + 0.055F) / 1.055F, 2.4F) * 100.0F;
    }

    /** Relative luminance Y (0 to 100) of an L* lightness. */
    public static float yFromLstar(float lstar) {
        // Above L* 8 the cube law applies, so L* 50 gives (66/116)^3 * 100 = 18.42; at or below 8
        // the linear branch applies, and it meets the cube at L* 8 with Y 0.886.
        if (lstar > 8.0F) {
            return (float) Math.pow((lstar + 16.0) / 116.0, 3.0) * 100.0F;
        }
        return lstar / (24389.0F / 27.0F) * 100.0F;
    }
}

/*
 * Converts between packed ARGB colors and CAM16 appearance values. fromColor runs a color forward
 * through sRGB linearization, XYZ, cone responses, chromatic adaptation and opponent dimensions to
 * get hue, chroma and lightness, then derives the UCS coordinates. fromJch builds the same fields
 * straight from lightness, chroma and hue. toColor runs the inverse path from the stored fields
 * back to XYZ and an ARGB int. Both factories always use ViewingConditions.DEFAULT, while toColor
 * takes conditions as an argument, so passing other conditions inverts a different model from the
 * one that produced the values.
 */
package color;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

// A color in the CAM16 appearance model together with its CAM16-UCS coordinates.
public final class Cam16Color {
    /**
     * Hue in degrees; fromColor keeps it in [0, 360), while fromJch stores whatever it is given.
     */
    public final float hue;
    public final float chroma;
    public final float lightness;
    /**
     * jStar comes from lightness, and aStar and bStar are the polar form of log-compressed
     * colorfulness at this hue.
     */
    public final float jStar;
    public final float aStar;
    public final float bStar;

    /**
     * Stores every value as given without checking or deriving anything, so callers must pass UCS
     * coordinates that agree with hue, chroma and lightness.
     */
    public Cam16Color(float hue, float chroma, float lightness, float jStar, float aStar, float bStar) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.jStar = jStar;
        this.aStar = aStar;
        this.bStar = bStar;
    }

    public static Cam16Color fromColor(int color) {
        ViewingConditions conditions = ViewingConditions.DEFAULT;
        // Each 0-255 channel is linearized before the matrix products, which expect linear light
        // rather than gamma-encoded values.
        float red = ColorMath.linearized(Color.red(color));
        float green = ColorMath.linearized(Color.green(color));
        float blue = ColorMath.linearized(Color.blue(color));
        // sRGB -> XYZ
        float[][] srgbToXyz = ColorMath.SRGB_TO_XYZ;
        float[] xRow = srgbToXyz[0];
        float x = xRow[2] * blue + (xRow[1] * green + xRow[0] * red);
        float[] yRow = srgbToXyz[1];
        float y = yRow[2] * blue + (yRow[1] * green + yRow[0] * red);
        float[] zRow = srgbToXyz[2];
        float z = blue * zRow[2] + (green * zRow[1] + red * zRow[0]);
        // XYZ -> cone responses
        float[][] xyzToCam = ColorMath.XYZ_TO_CAM16RGB;
        float[] rRow = xyzToCam[0];
        float rCone = rRow[2] * z + (rRow[1] * y + rRow[0] * x);
        float[] gRow = xyzToCam[1];
        float gCone = gRow[2] * z + (gRow[1] * y + gRow[0] * x);
        float[] bRow = xyzToCam[2];
        float bCone = z * bRow[2] + (y * bRow[1] + x * bRow[0]);
        // Chromatic adaptation
        float[] rgbD = conditions.rgbD;
        float rD = rgbD[0] * rCone;
        float gD = rgbD[1] * gCone;
        float bD = rgbD[2] * bCone;
        float fl = conditions.fl;
        // The compression works on the magnitude and the sign is restored below, because a
        // fractional power of a negative cone value would give NaN.
        float rAF = (float) Math.pow(Math.abs(rD) * fl / 100.0, 0.42);
        float gAF = (float) Math.pow(Math.abs(gD) * fl / 100.0, 0.42);
        float bAF = (float) Math.pow(Math.abs(bD) * fl / 100.0, 0.42);
        float rA = Math.signum(rD) * 400.0F * rAF / (rAF + 27.13F);
        float gA = Math.signum(gD) * 400.0F * gAF / (gAF + 27.13F);
        float bA = Math.signum(bD) * 400.0F * bAF / (bAF + 27.13F);
        // Opponent color dimensions
        float redGreen = (float) (gA * -12.0 + rA * 11.0 + bA) / 11.0F;
        float yellowBlue = (float) (rA + gA - bA * 2.0) / 9.0F;
        float gA20 = gA * 20.0F;
        float u = (21.0F * bA + (rA * 20.0F + gA20)) / 20.0F;
        float achromaticBase = (rA * 40.0F + gA20 + bA) / 20.0F;
        // atan2 gives radians in (-pi, pi], so hue in degrees lies in (-180, 180]; negatives gain
        // 360, e.g. -90 becomes 270, leaving hue in [0, 360).
        float hue = (float) Math.atan2(yellowBlue, redGreen) * 180.0F / 3.1415927F;
        if (hue < 0.0F) {
            hue += 360.0F;
        } else if (hue >= 360.0F) {
            hue -= 360.0F;
        }
        float hueRadians = 3.1415927F * hue / 180.0F;
        float achromatic = achromaticBase * conditions.nbb;
        float aw = conditions.aw;
        float surround = conditions.surround;
        // Lightness is 100 times (achromatic / aw) raised to surround times zExponent, so
        // achromatic equal to aw gives 100 and achromatic 0 gives 0.
        float lightness = (float) Math.pow(achromatic / aw, conditions.zExponent * surround) * 100.0F;
        Math.sqrt(lightness / 100.0F);
        float awPlusFour = aw + 4.0F;
        float t = (float) (Math.cos((hue < 20.14 ? 360.0F + hue : hue) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
                * 0.25F * 3846.1538F * conditions.nc * conditions.ncb
                * (float) Math.sqrt(yellowBlue * yellowBlue + redGreen * redGreen) / (u + 0.305F);
        // Chroma is alpha scaled by sqrt(lightness / 100), so a color with lightness 0 always gets
        // chroma 0.
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, conditions.backgroundRatio), 0.73) * (float) Math.pow(t, 0.9);
        float chroma = alpha * (float) Math.sqrt(lightness / 100.0);
        float colorfulness = conditions.flRoot * chroma;
        Math.sqrt(alpha * surround / awPlusFour);
        // Log compression of colorfulness; colorfulness 0 gives mStar 0, so a gray gets aStar and
        // bStar both 0.
        float mStar = (float) Math.log(colorfulness * 0.0228F + 1.0F) * 43.85965F;
        float aStar = mStar * (float) Math.cos(hueRadians);
        float bStar = mStar * (float) Math.sin(hueRadians);
        // jStar = 1.7 J / (1 + 0.007 J); for J = 100 this is 170 / 1.7 = 100, and J = 0 gives 0.
        return new Cam16Color(hue, chroma, lightness, 1.7F * lightness / (0.007F * lightness + 1.0F), aStar, bStar);
    }

    /**
     * Builds a color from lightness, chroma and hue in degrees without any RGB conversion, using
     * the same UCS formulas as fromColor.
     */
    public static Cam16Color fromJch(float lightness, float chroma, float hue) {
        ViewingConditions conditions = ViewingConditions.DEFAULT;
        float surround = conditions.surround;
        double scaledLightness = lightness / 100.0;
        Math.sqrt(scaledLightness);
        float awPlusFour = conditions.aw + 4.0F;
        float colorfulness = conditions.flRoot * chroma;
        Math.sqrt(chroma / (float) Math.sqrt(scaledLightness) * surround / awPlusFour);
        float mStar = (float) Math.log(colorfulness * 0.0228 + 1.0) * 43.85965F;
        double hueRadians = 3.1415927F * hue / 180.0F;
        float aStar = mStar * (float) Math.cos(hueRadians);
        float bStar = mStar * (float) Math.sin(hueRadians);
        return new Cam16Color(hue, chroma, lightness, 1.7F * lightness / (0.007F * lightness + 1.0F), aStar, bStar);
    }

    /**
     * Inverts the forward model: chroma and lightness give alpha and then t, lightness gives the
     * achromatic signal, and the opponent dimensions are solved back to adapted cone responses,
     * decompressed, un-adapted and mapped to XYZ.
     */
    public final int toColor(ViewingConditions conditions) {
        float chroma = this.chroma;
        float lightness = this.lightness;
        float alpha;
        // Alpha is forced to 0 when chroma or lightness is 0, so lightness 0 never causes a
        // division by sqrt(0).
        if (chroma != 0.0 && lightness != 0.0) {
            alpha = chroma / (float) Math.sqrt(lightness / 100.0);
        } else {
            alpha = 0.0F;
        }
        // The exponent is 1 / 0.9, which undoes the 0.9 power that fromColor applies to t.
        float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, conditions.backgroundRatio), 0.73), 1.1111111111111112);
        double hueRadians = hue * 3.1415927F / 180.0F;
        float eHue = (float) (Math.cos(2.0 + hueRadians) + 3.8) * 0.25F;
        // Inverts the lightness formula, so lightnessRoot equals achromatic / aw; lightness 100
        // gives 1.
        float lightnessRoot = (float) Math.pow(lightness / 100.0, 1.0 / conditions.surround / conditions.zExponent);
        float achromatic = conditions.aw * lightnessRoot;
        float hueFactor = eHue * 3846.1538F * conditions.nc * conditions.ncb;
        float scaledAchromatic = achromatic / conditions.nbb;
        float hSin = (float) Math.sin(hueRadians);
        float hCos = (float) Math.cos(hueRadians);
        // Solves the opponent equations for the common magnitude gamma; redGreen and yellowBlue
        // are then its cosine and sine projections at this hue.
        float gamma = (0.305F + scaledAchromatic) * 23.0F * t / (t * 108.0F * hSin + (11.0F * t * hCos + hueFactor * 23.0F));
        float redGreen = hCos * gamma;
        float yellowBlue = gamma * hSin;
        float achromatic460 = scaledAchromatic * 460.0F;
        // These rows recombine the achromatic signal and both opponent dimensions into the adapted
        // responses rA, gA and bA.
        float rA = (288.0F * yellowBlue + (451.0F * redGreen + achromatic460)) / 1403.0F;
        float gA = (achromatic460 - 891.0F * redGreen - 261.0F * yellowBlue) / 1403.0F;
        float bA = (achromatic460 - redGreen * 220.0F - yellowBlue * 6300.0F) / 1403.0F;
        // Undo the nonlinear response compression
        float rCBase = (float) Math.max(0.0, Math.abs(rA) * 27.13 / (400.0 - Math.abs(rA)));
        float flScale = 100.0F / conditions.fl;
        float rC = Math.signum(rA) * flScale * (float) Math.pow(rCBase, 2.380952380952381);
        float gCBase = (float) Math.max(0.0, Math.abs(gA) * 27.13 / (400.0 - Math.abs(gA)));
        float gC = Math.signum(gA) * flScale * (float) Math.pow(gCBase, 2.380952380952381);
        float bCBase = (float) Math.max(0.0, Math.abs(bA) * 27.13 / (400.0 - Math.abs(bA)));
        float bC = Math.signum(bA) * flScale * (float) Math.pow(bCBase, 2.380952380952381);
        float[] rgbD = conditions.rgbD;
        // Dividing by rgbD reverses the chromatic-adaptation multiply done in fromColor.
        float rF = rC / rgbD[0];
        float gF = gC / rgbD[1];
        float bF = bC / rgbD[2];
        // Cone responses -> XYZ
        float[][] camToXyz = ColorMath.CAM16RGB_TO_XYZ;
        float[] xRow = camToXyz[0];
        float x = xRow[2] * bF + (xRow[1] * gF + xRow[0] * rF);
        float[] yRow = camToXyz[1];
        float y = yRow[2] * bF + (yRow[1] * gF + yRow[0] * rF);
        float[] zRow = camToXyz[2];
        float z = bF * zRow[2] + (gF * zRow[1] + rF * zRow[0]);
        return ColorUtils.XYZToColor(x, y, z);
    }
}

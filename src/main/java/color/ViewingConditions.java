/*
 * Precomputes, once per set of viewing conditions, the CAM16 factors a colour conversion needs:
 * make does all the arithmetic and the instance only stores the results. The constructor is
 * private, make is package-private, and only DEFAULT is built here. For DEFAULT the adapting
 * luminance is 200/π * 18.42 / 100 = 11.73.
 */
package color;

/**
 * CAM16 viewing conditions: the surround, adaptation and background a colour is seen in.
 * DEFAULT is sRGB-like: D65 white, adapting luminance from L* 50, background L* 50, average
 * surround.
 */
public final class ViewingConditions {
    public static final ViewingConditions DEFAULT = make(ColorMath.WHITE_POINT_D65,
            (float) (200.0 / Math.PI * ColorMath.yFromLstar(50.0F) / 100.0), 50.0F, 2.0F, false);

    public final float aw;
    public final float nbb;
    public final float ncb;
    /**
     * Holds c, from 0.525 to 0.69, while nc holds f; ncb always equals nbb, because make passes
     * nbb twice.
     */
    public final float surround;
    public final float nc;
    public final float backgroundRatio;
    public final float[] rgbD;
    public final float fl;
    public final float flRoot;
    public final float zExponent;

    private ViewingConditions(float backgroundRatio, float aw, float nbb, float ncb, float surround,
            float nc, float[] rgbD, float fl, float flRoot, float zExponent) {
        this.backgroundRatio = backgroundRatio;
        this.aw = aw;
        this.nbb = nbb;
        this.ncb = ncb;
        this.surround = surround;
        this.nc = nc;
        this.rgbD = rgbD;
        this.fl = fl;
        this.flRoot = flRoot;
        this.zExponent = zExponent;
    }

    static ViewingConditions make(float[] whitePoint, float adaptingLuminance, float backgroundLstar,
            float surroundLevel, boolean discountingIlluminant) {
        float[][] m = ColorMath.XYZ_TO_CAM16RGB;
        float rW = whitePoint[0] * m[0][0] + whitePoint[1] * m[0][1] + whitePoint[2] * m[0][2];
        float gW = whitePoint[0] * m[1][0] + whitePoint[1] * m[1][1] + whitePoint[2] * m[1][2];
        float bW = whitePoint[0] * m[2][0] + whitePoint[1] * m[2][1] + whitePoint[2] * m[2][2];
        // Surround levels 0, 1 and 2 give f 0.8, 0.9 and 1.0 and c 0.525, 0.59 and 0.69; lerp does
        // not clamp, so other levels extrapolate past these ends.
        float f = 0.8F + surroundLevel / 10.0F;
        float c = f >= 0.9F ? lerp(0.59F, 0.69F, (f - 0.9F) * 10.0F) : lerp(0.525F, 0.59F, (f - 0.8F) * 10.0F);
        // Degree of adaptation: for DEFAULT (La 11.73, f 1.0) it is 1 - exp(-0.584)/3.6 = 0.845,
        // which is then clamped to 0 to 1.
        float d = discountingIlluminant ? 1.0F
                : f * (1.0F - (1.0F / 3.6F) * (float) Math.exp((-adaptingLuminance - 42.0F) / 92.0F));
        d = Math.max(0.0F, Math.min(1.0F, d));
        // Scales each cone channel so that with full adaptation (d equal to 1) the white point's
        // response becomes 100.
        float[] rgbD = {
                d * (100.0F / rW) + 1.0F - d,
                d * (100.0F / gW) + 1.0F - d,
                d * (100.0F / bW) + 1.0F - d};
        // For DEFAULT, k is 1/59.6, so k4 is negligible and fl is about 0.1 * cbrt(58.6) = 0.39;
        // an adapting luminance of 0 gives k4 1, k4F 0 and fl 0.
        float k = 1.0F / (5.0F * adaptingLuminance + 1.0F);
        float k4 = k * k * k * k;
        float k4F = 1.0F - k4;
        float fl = k4 * adaptingLuminance + 0.1F * k4F * k4F * (float) Math.cbrt(5.0 * adaptingLuminance);
        // Background ratio n: L* 50 gives 18.42 / 100 = 0.184, so z = 1.48 + 0.429 = 1.91 and nbb
        // = 0.725 / 0.713 = 1.02.
        float n = ColorMath.yFromLstar(backgroundLstar) / whitePoint[1];
        float z = 1.48F + (float) Math.sqrt(n);
        float nbb = 0.725F / (float) Math.pow(n, 0.2);
        float[] rgbAFactors = {
                (float) Math.pow(fl * rgbD[0] * rW / 100.0, 0.42),
                (float) Math.pow(fl * rgbD[1] * gW / 100.0, 0.42),
                (float) Math.pow(fl * rgbD[2] * bW / 100.0, 0.42)};
        // Compresses each adapted white channel as 400x / (x + 27.13); aw then weights red twice
        // and blue by 0.05 and scales the sum by nbb.
        float[] rgbA = {
                400.0F * rgbAFactors[0] / (rgbAFactors[0] + 27.13F),
                400.0F * rgbAFactors[1] / (rgbAFactors[1] + 27.13F),
                400.0F * rgbAFactors[2] / (rgbAFactors[2] + 27.13F)};
        float aw = (2.0F * rgbA[0] + rgbA[1] + 0.05F * rgbA[2]) * nbb;
        return new ViewingConditions(n, aw, nbb, nbb, c, f, rgbD, fl, (float) Math.pow(fl, 0.25), z);
    }

    private static float lerp(float start, float stop, float amount) {
        return start + (stop - start) * amount;
    }
}

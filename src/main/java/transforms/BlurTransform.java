/*
 * Picasso calls transform with a decoded bitmap and caches the result under key. This class
 * shrinks the bitmap, runs separable box-blur passes in plain Java over an ARGB int array, and
 * returns a new bitmap, recycling the input. boxBlur does one direction per call, so each pass is
 * a horizontal blur followed by a vertical one.
 */
package transforms;

import android.content.Context;
import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that blurs an image the poster marked as hidden (a box blur run three
 * times over a reduced copy, which looks close to a Gaussian blur).
 */
public final class BlurTransform implements Transformation {
    /**
     * Sets both the blur strength and the cache key. The window radius on the quarter-size copy is
     * RADIUS / 4 + 1 = 4 pixels.
     */
    public static final int RADIUS = 12;
    public final Context context;

    public BlurTransform(Context context) {
        this.context = context;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // Blur a quarter-size copy: cheaper, and the result is scaled back up by the view.
        int w = Math.max(1, source.getWidth() / 4);
        int h = Math.max(1, source.getHeight() / 4);
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
        int[] pixels = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        // tmp holds the horizontal result between the two directions of a pass.
        int[] tmp = new int[w * h];
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, tmp, w, h, RADIUS / 4 + 1, true);
            boxBlur(tmp, pixels, w, h, RADIUS / 4 + 1, false);
        }
        // The result stays at quarter size: a 400x200 source gives 100x50.
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        // createScaledBitmap can return the source itself when the size is unchanged, so only a
        // distinct copy is recycled here.
        if (small != source) {
            small.recycle();
        }
        // Picasso requires the input to be recycled when a different bitmap is returned.
        source.recycle();
        return result;
    }

    /**
     * Averages each channel over the window from i - r to i + r, clipped to the line. Pixels at
     * the edges average fewer samples (n) rather than wrapping around.
     */
    private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, rr = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int p = horizontal ? in[line * w + k] : in[k * w + line];
                    // The >>> shift keeps alpha unsigned; >> would sign-extend and add a negative
                    // value.
                    a += p >>> 24;
                    rr += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                // Integer division truncates each channel's average.
                int v = ((a / n) << 24) | ((rr / n) << 16) | ((g / n) << 8) | (b / n);
                if (horizontal) out[line * w + i] = v; else out[i * w + line] = v;
            }
        }
    }

    @Override
    public String key() {
        // Every instance has the same key, so Picasso shares cached blurs whatever the context.
        return "blur" + RADIUS;
    }
}

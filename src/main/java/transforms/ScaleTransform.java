/*
 * Resizes in a single filtered createScaledBitmap call. When no scaling is needed the input is
 * returned untouched, which Picasso accepts without recycling.
 */
package transforms;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that scales a message image down so that its longer side is at most
 * MAX_SIDE pixels, keeping the aspect ratio; smaller images pass unchanged.
 */
public final class ScaleTransform implements Transformation {
    public static final int MAX_SIDE = 1000;

    @Override
    public Bitmap transform(Bitmap source) {
        int w = source.getWidth();
        int h = source.getHeight();
        int longer = Math.max(w, h);
        if (longer <= MAX_SIDE) {
            return source;
        }
        // For 2000x1500 the scale is 0.5, which gives 1000x750.
        float scale = MAX_SIDE / (float) longer;
        // The floor of 1 keeps a very thin image from rounding to zero: 5000x1 scales by 0.2 and
        // its height stays 1.
        int nw = Math.max(1, Math.round(w * scale));
        int nh = Math.max(1, Math.round(h * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(source, nw, nh, true);
        if (scaled != source) {
            source.recycle();
        }
        return scaled;
    }

    @Override
    public String key() {
        return "scale" + MAX_SIDE;
    }
}

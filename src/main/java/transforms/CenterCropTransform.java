/*
 * The crop offsets split the extra length evenly: a 300x200 image gives a 200x200 square starting
 * at x 50, y 0.
 */
package transforms;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that keeps the centred square of an image (the shorter side's length), so
 * feed thumbnails fill their square slots.
 */
public final class CenterCropTransform implements Transformation {
    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap result = Bitmap.createBitmap(source, x, y, size, size);
        // createBitmap returns the source itself when the crop covers all of it (square input),
        // and then the source must not be recycled.
        if (result != source) source.recycle();
        return result;
    }

    @Override
    public String key() {
        return "centerCropSquare";
    }
}

/*
 * Overrides the drawSegment hook so that a ShapePath restarts at (start*finish, 0), with angles
 * 180 and 90, and then gets a line to a point.
 */
package drawing;

import com.google.android.material.shape.ShapePath;

public final class SinDrawer extends CallbackHandler {
    public final float defaultValue;

    public SinDrawer() {
        defaultValue = -1.0F;
    }

    @Override
    public final void drawSegment(ShapePath canvas, float start, float finish){
        canvas.reset(finish * start, 0, 180, 90);
        // Because sin 90° is 1 and sin 0° is 0, this point is (start*finish, 0), the same as the
        // reset start; for example, start 2 and finish 3 give (6, 0).
        canvas.lineTo((float) (Math.sin(Math.toRadians(90)) * finish * start), (float) (Math.sin(Math.toRadians(0)) * finish * start));
    }
}

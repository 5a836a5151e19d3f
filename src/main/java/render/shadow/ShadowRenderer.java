/*
 * Holds the paints, path and three shadow colors that a shadow drawer needs, all prepared once in
 * the constructor. The static color and position arrays pair up as 3-stop and 4-stop gradient
 * tables.
 */
package render.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowRenderer {
   /**
    * The color arrays start zero-filled. The 4-stop positions repeat 0.0, so the first two stops
    * sit at the same place.
    */
   public static final int[] SHADOW_COLORS_3 = new int[3];
   public static final float[] SHADOW_POSITIONS_3 = new float[]{0.0F, 0.5F, 1.0F};
   public static final int[] SHADOW_COLORS_4 = new int[4];
   public static final float[] SHADOW_POSITIONS_4 = new float[]{0.0F, 0.0F, 0.5F, 1.0F};
   public final Paint blurPaint;
   public final Paint blurPaintCopy;
   public final Paint clearPaint;
   public int endColor;
   public final Path path = new Path();
   public int startColor;
   public final Paint shadowPaint;
   public int midColor;

   public ShadowRenderer() {
      Paint shadow = new Paint();
      this.shadowPaint = shadow;
      // The three colors share one base color with alpha 68, 20 and 0, so the shadow fades from
      // the start color to fully transparent at the end.
      this.startColor = ColorUtils.setAlphaComponent(-16777216, 68);
      this.midColor = ColorUtils.setAlphaComponent(-16777216, 20);
      this.endColor = ColorUtils.setAlphaComponent(-16777216, 0);
      shadow.setColor(this.startColor);
      Paint clear = new Paint();
      this.clearPaint = clear;
      clear.setColor(0);
      Paint blur = new Paint(4);
      this.blurPaint = blur;
      blur.setStyle(Paint.Style.FILL);
      // The copy takes the blur paint's settings as they are now; later changes to blurPaint do
      // not reach it.
      this.blurPaintCopy = new Paint(blur);
   }
}

/*
 * Converts density-independent pixels to pixels; for example, 16 dp at density 2.0 gives 32.0 px.
 */
package util.dimens;

import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class DimensionConverter {
   public static float dpToPixels(float dp, DisplayMetrics displayMetrics) {
      return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
   }
}

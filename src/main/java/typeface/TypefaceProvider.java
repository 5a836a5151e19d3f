/*
 * Callers get each weight through a getter, so an implementation chooses how the faces are loaded
 * and kept.
 */
package typeface;

import android.graphics.Typeface;

/**
 * The four faces of one font family, picked by weight. (Not in a package named "fonts": on the
 * class path that name hides the device fonts that Robolectric unpacks from its "fonts/" folder.)
 */
public interface TypefaceProvider {
    Typeface getLight();

    Typeface getRegular();

    Typeface getMedium();

    Typeface getBold();
}

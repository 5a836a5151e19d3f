package fonts;

import android.graphics.Typeface;

/** The four faces of one font family, picked by weight. */
public interface TypefaceProvider {
    Typeface getLight();

    Typeface getRegular();

    Typeface getMedium();

    Typeface getBold();
}

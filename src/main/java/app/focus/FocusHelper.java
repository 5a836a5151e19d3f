/*
 * Turns off the default focus highlight Android draws on a given view.
 */
package app.focus;

import android.view.View;

public final class FocusHelper {
    public static void disableFocusHighlight(View v) {
        v.setDefaultFocusHighlightEnabled(false);
    }
}

/*
 * Groups the Holder interface behind a private constructor, so Container itself is never
 * instantiated.
 */
package layout;

import android.view.ViewGroup;

/** An ad layout container; Holder keeps the views one ad is shown in. */
public final class Container {
    private Container() {
    }

    /** The parent view an ad is placed into. */
    public interface Holder {
        ViewGroup getParent();
    }
}

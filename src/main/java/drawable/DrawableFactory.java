/*
 * A single abstract method, so a factory can be given as a lambda.
 */
package drawable;

import android.graphics.drawable.Drawable;

/** Makes a drawable for a colour or resource value. */
public interface DrawableFactory {
    Drawable create(int value);
}

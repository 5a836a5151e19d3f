/*
 * Serves as a Picasso callback that takes no action on success or on error. It only holds an
 * optional owner reference.
 */
package app.ui.actions;

import com.squareup.picasso.Callback;

/**
 * Picasso callback for the group image previews (group avatar, a picked group picture): the image
 * view keeps whatever was loaded or its placeholder, so nothing more happens on success or error.
 */
public final class ImageLoadCallback implements Callback {
    /** The screen the image was loaded for, kept for the caller's reference only. */
    public final Object owner;

    /**
     * The no-argument form leaves owner null.
     */
    public ImageLoadCallback() {
        this(null);
    }

    public ImageLoadCallback(Object owner) {
        this.owner = owner;
    }

    /**
     * Picasso has already put the image in its view by the time this runs.
     */
    @Override
    public void onSuccess() {
    }

    /**
     * The failure is dropped; the view keeps whatever Picasso set, such as an error image if one
     * was given.
     */
    @Override
    public void onError(Exception e) {
    }
}

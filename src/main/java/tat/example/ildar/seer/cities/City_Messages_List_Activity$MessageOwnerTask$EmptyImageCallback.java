package tat.example.ildar.seer.cities;

import images.ImageLoadCallback;

/**
 * Ignores the image load result: an error leaves the view's layout image.
 */
public final class City_Messages_List_Activity$MessageOwnerTask$EmptyImageCallback implements ImageLoadCallback {
    @Override
    public final void onError() {
    }

    @Override
    public final void onSuccess() {
    }
}

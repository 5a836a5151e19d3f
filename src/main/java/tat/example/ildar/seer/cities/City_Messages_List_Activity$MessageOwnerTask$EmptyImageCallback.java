/*
 * Picasso callback that ignores both outcomes, so a failed message image load leaves its view as
 * it was.
 */
package tat.example.ildar.seer.cities;

import com.squareup.picasso.Callback;

public final class City_Messages_List_Activity$MessageOwnerTask$EmptyImageCallback implements Callback {
    @Override
    public final void onError(Exception e) {
    }

    @Override
    public final void onSuccess() {
    }
}

/*
 * Runnable with two behaviors chosen by kind. Kind 0 adds to the main activity's markers list
 * whatever map.b returns for the MarkerOptions value. Any other kind calls onAudioEnabled, on the
 * target's field b, with the DecoderCounters value. Target and value must match the kind, or the
 * casts throw ClassCastException.
 */
package app.handlers;

import com.google.android.gms.maps.model.MarkerOptions;

import tat.example.ildar.seer.Main_Activity;

public final class MarkerAndPlayerRunnable implements Runnable {
    public final Object target;
    public final Object value;
    public final int kind;

    public MarkerAndPlayerRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        Object firstObject = value;
        Object secondObject = target;

        switch (kind) {
            case 0:
                Main_Activity mainActivity = (Main_Activity) secondObject;
                mainActivity.markers.add(mainActivity.map.b((MarkerOptions) firstObject));
                break;

            default:
                com.google.android.exoplayer2.audio.d_2.a_2 dispatcher = (com.google.android.exoplayer2.audio.d_2.a_2) secondObject;
                com.google.android.exoplayer2.decoder.DecoderCounters counters = (com.google.android.exoplayer2.decoder.DecoderCounters) firstObject;

                // getClass() makes a null target fail with NullPointerException before the
                // callback is reached.
                dispatcher.getClass();

                dispatcher.b.onAudioEnabled(counters);
                break;
        }
    }
}

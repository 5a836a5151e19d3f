/*
 * Event adapter that hands a stored cue group to a player listener: invoke casts the listener to
 * Player.Listener and the target to CueGroup, then calls onCues.
 */
package cues;

import com.google.android.exoplayer2.Player;

import com.google.android.exoplayer2.util.ListenerSet;
import listeners.Listeners;
import com.google.android.exoplayer2.text.CueGroup;

public final class CueDispatcher implements Listeners.Event, ListenerSet.Event {

    public final Object target;

    public CueDispatcher(Object obj) {
        this.target = obj;
    }

    @Override
    public void invoke(Object obj) {
        ((Player.Listener) obj).onCues((CueGroup) this.target);
    }
}

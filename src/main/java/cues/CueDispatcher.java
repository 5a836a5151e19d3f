package cues;

import com.google.android.exoplayer2.w_2;

import events.ListenerSet;
import listeners.Listeners;
import text.CueGroup;

public final class CueDispatcher implements Listeners.Event, ListenerSet.Event {

    public final Object target;

    /**
     * Holds the cue group handed to every listener; it is cast on each invoke, so it must be a
     * CueGroup.
     */
    public CueDispatcher(Object obj) {
        this.target = obj;
    }

    @Override
    public void invoke(Object obj) {
        ((w_2.c_2) obj).onCues((CueGroup) this.target);
    }
}

/*
 * Runs one of seven deferred actions chosen by kind, each applied to the two objects given at
 * construction. Kind 0 records a liked message. It adds the message id to the string set stored
 * under "mesidlike" in the activity's preferences, then asks the activity to reload its liked
 * messages. MessageLikeToggleClickListener starts it on a new thread when a message is liked.
 * Kinds 1 to 4 pass their pair to a method of another class, and kind 5 hands an audio entry to a
 * dispatcher's listener.
 */
package app.ui.actions;

import android.content.Context;

import com.applovin.impl.yp;
import com.ironsource.zj;
import com.my.target.s5_2;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.yandex.mobile.ads.impl.hg1;
import com.yandex.mobile.ads.impl.p3_2;

import java.util.Collection;
import java.util.HashSet;

import media.AudioDataEntry;
import validators.PreferencesHelper;
import validators.PreferencesWriter;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity.MessageAdapter;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity.MessageItem;
import video.VideoEvents;

/**
 * The two fields are untyped and each kind casts them to its own types, so a kind paired with the
 * wrong objects fails with ClassCastException only when run.
 */
public final class BackgroundTaskRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;
    public BackgroundTaskRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                // getClass() throws NullPointerException when the adapter is null, so a null
                // target fails here before any preference is touched.
                MessageAdapter messageAdapter = (MessageAdapter) first;
                messageAdapter.getClass();
                String messageId = ((MessageItem) second).messageId;
                Group_Messages_List_Activity activity = messageAdapter.activity;
                // The stored set is copied into a new HashSet before the id is added, so the set
                // read from preferences is not changed in place. A missing key starts from an
                // empty set, and an id already present leaves the set as it was.
                HashSet hashSet = activity.prefs.contains("mesidlike") ? new HashSet((Collection) PreferencesHelper.getSet(activity.prefs, "mesidlike")) : new HashSet();
                hashSet.add(messageId);
                PreferencesWriter.putSet(activity.prefs, "mesidlike", hashSet);
                // The reload is asked for only after the updated set has been written.
                messageAdapter.activity.loadLikedMessages();
                return;
            case 1:
                yp.c((Context) first, (String) second);
                return;
            case 2:
                zj.q((zj) first, (LevelPlayAdInfo) second);
                return;
            case 3:
                ((s5_2) first).a((Context) second);
                return;
            case 4:
                hg1.b((hg1) first, (p3_2) second);
                return;
            case 5:
                VideoEvents.Dispatcher dispatcher = (VideoEvents.Dispatcher) first;
                dispatcher.getClass();
                // The dispatcher itself is not called; the entry goes straight to the listener it
                // holds.
                dispatcher.listener.handleEntry((AudioDataEntry) second);
                return;
            default:
                // ExoPlayer's audio event dispatcher keeps its listener private, so the listener
                // itself is passed as first: it is told that the named decoder was released.
                com.google.android.exoplayer2.audio.AudioRendererEventListener audioDispatcher = (com.google.android.exoplayer2.audio.AudioRendererEventListener) first;
                audioDispatcher.getClass();
                audioDispatcher.onAudioDecoderReleased((String) second);
                return;
        }
    }
}

/*
 * Runs one of five steps chosen by kind on one target object. Kind 0 hides the progress bar of the
 * activity reached through a group creation result callback's owner. Kinds 1 to 3 pass the target
 * to static methods of other classes. Any other kind writes a PreferenceQueue's items to its
 * preferences as one joined string.
 */
package app.ui.actions;

import android.view.View;
import android.content.SharedPreferences;

import com.ironsource.cr;
import com.ironsource.i6_2;
import com.ironsource.pq;

import storage.PreferenceQueue;
import tat.example.ildar.seer.groups.GroupCreateResultCallback;

public final class PreferenceWriteRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public PreferenceWriteRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((GroupCreateResultCallback) this.target).owner.activity.progressBar.setVisibility(View.INVISIBLE);
                return;
            case 1:
                i6_2.f((i6_2) this.target);
                return;
            case 2:
                pq.g((cr) this.target);
                return;
            case 3:
                com.my.tracker.obfuscated.w0_2.a((com.my.tracker.obfuscated.w0_2) this.target);
                return;
            default:
                PreferenceQueue queue = (PreferenceQueue) this.target;
                // Holding the lock on items keeps other code that synchronizes on the same list
                // from changing it while it is joined and written.
                synchronized (queue.items) {
                    SharedPreferences.Editor editor = queue.preferences.edit();
                    String key = queue.key;
                    StringBuilder sb = new StringBuilder();
                    // Every item is followed by the separator, the last included: items "a" and
                    // "b" with separator "," are stored as "a,b,", and an empty queue stores an
                    // empty string.
                    for (String item : queue.items) {
                        sb.append(item);
                        sb.append(queue.separator);
                    }
                    // commit() writes synchronously, so this thread blocks until the value is on
                    // disk.
                    editor.putString(key, sb.toString()).commit();
                }
                return;
        }
    }
}

/*
 * Runs one of five deferred tasks chosen by an integer code: hiding a group screen's progress bar,
 * loading an emoji font with its metadata, calling start() on a c2.u_2's n field, calling v9.M, or
 * calling e() on a FirebaseMessaging instance. The font path fetches a font, builds a Typeface and
 * a memory-mapped buffer from it, wraps both in a metadata object, and hands either that object or
 * any failure to the loader's callback under the loader's lock, then calls loader.b().
 */
package app.ui.actions;

import android.view.View;
import android.content.Context;
import android.graphics.Typeface;

import com.applovin.impl.v9;
import com.google.firebase.messaging.FirebaseMessaging;

import java.nio.MappedByteBuffer;

import tat.example.ildar.seer.groups.GroupStatusCallback;

public final class EmojiFontLoadRunnable
implements Runnable {

    @Override
    public final void run() {
        switch (action) {
            // Hides the progress bar with GONE, so it frees its layout space.
            case 0: {
                ((GroupStatusCallback)this.target).owner.activity.progressBar.setVisibility(View.GONE);
                return;
            }
            case 1: {
                androidx.emoji2.text.m_2.b_2 loader = (androidx.emoji2.text.m_2.b_2)this.target;
                // The loader's lock is held only while checking that loader.h is still set; if it
                // is null the whole load is skipped.
                synchronized (loader.d) {
                    if (loader.h == null) {
                        return;
                    }
                }
                try {
                    // Anything thrown from fetching, building or parsing falls to the outer catch,
                    // which reports it through loader.h instead of the metadata.
                    I.m_2 fontInfo = loader.d();
                    int resultCode = fontInfo.e;
                    if (resultCode == 2) {
                        synchronized (loader.d) {
                        }
                    }
                    // Any non-zero result code aborts the load with a RuntimeException that
                    // carries the code; for example, a result of 1 gives the message "fetchFonts
                    // result is not OK. (1)".
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    androidx.emoji2.text.o_2 metadata;
                    try {
                        // Each a() label call is paired with exactly one b() call on every path:
                        // on success each block ends with b(), and each catch runs b() before
                        // rethrowing.
                        H.r_2.a_2.a("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = loader.a;
                        I.m_2[] fonts = new I.m_2[]{fontInfo};
                        Typeface typeface = C.i_2.a.b(context, fonts, 0);
                        MappedByteBuffer buffer = C.q_2.e(loader.a, fontInfo.a);
                        // Both the Typeface and the mapped buffer are needed to build the
                        // metadata; if either one is null, the load fails through the outer catch.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            H.r_2.a_2.a("EmojiCompat.MetadataRepo.create");
                            metadata = new androidx.emoji2.text.o_2(typeface, androidx.emoji2.text.n_2.a(buffer));
                        }
                        catch (Throwable throwable) {
                            H.r_2.a_2.b();
                            throw throwable;
                        }
                        H.r_2.a_2.b();
                    }
                    catch (Throwable throwable) {
                        H.r_2.a_2.b();
                        throw throwable;
                    }
                    H.r_2.a_2.b();
                    // The callback is read again under the lock and skipped if null, so a callback
                    // cleared after the first check receives nothing.
                    synchronized (loader.d) {
                        androidx.emoji2.text.g_2.h_2 callback = loader.h;
                        if (callback != null) {
                            callback.b(metadata);
                        }
                    }
                    // loader.b() runs on both the success path and the failure path, after the
                    // callback has been notified.
                    loader.b();
                }
                catch (Throwable throwable) {
                    synchronized (loader.d) {
                        androidx.emoji2.text.g_2.h_2 callback = loader.h;
                        if (callback != null) {
                            callback.a(throwable);
                        }
                    }
                    loader.b();
                }
                return;
            }
            case 2: {
                ((c2.u_2)this.target).n.start();
                return;
            }
            case 3: {
                v9.M((v9)this.target);
                return;
            }
            default: {
                FirebaseMessaging messaging = (FirebaseMessaging)this.target;
                // e() runs only when messaging.g.b() returns true; otherwise this task does
                // nothing.
                if (messaging.g.b()) {
                    messaging.e();
                }
                return;
            }
        }
    }

    public final int action;
    public final Object target;

    public EmojiFontLoadRunnable(Object object, int n) {
        this.action = n;
        this.target = object;
    }
}

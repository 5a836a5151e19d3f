/*
 * Passed as the failure half of a consent-info update request. The two constructors only record
 * who asked; the log line uses only the form error, so every instance logs the same way.
 */
package validators;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Failure listener of a consent-info update: logs the error code and message; the screen goes on
 * with what it already has.
 */
public class ConsentErrorListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    /** The caller's kind number, or -1 when an owner object was given. */
    public final int kind;
    /** The screen that asked, when one was given. */
    public final Object owner;

    public ConsentErrorListener(int kind) {
        this.kind = kind;
        this.owner = null;
    }

    public ConsentErrorListener(Object owner) {
        this.kind = -1;
        this.owner = owner;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        // Logs at warning level with the class name as the tag and does nothing more, so the
        // failure doesn't stop the caller.
        Log.w("ConsentErrorListener", String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
    }
}

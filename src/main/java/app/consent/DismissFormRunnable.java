/*
 * When run, reports a consent form failure to a dismissal listener instead of showing a form,
 * passing an error built from code 1 and the message "No consentInformation.".
 */
package app.consent;

import com.google.android.gms.internal.consent_sdk.zzg;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class DismissFormRunnable implements Runnable {
    public final ConsentForm.OnConsentFormDismissedListener listener;

    public DismissFormRunnable(ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener) {
        this.listener = onConsentFormDismissedListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FormError error = new zzg(1, "No consentInformation.").a();
        this.listener.onConsentFormDismissed(error);
    }
}

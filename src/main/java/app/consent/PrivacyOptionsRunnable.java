/*
 * Runs one of two jobs selected by taskId. Id 0 reports to a dismissal listener that the privacy
 * options form is not required, using an error built from code 3. Any other id sets field G of a
 * qe0 to true.
 */
package app.consent;

import com.google.android.gms.internal.ads.qe0;
import com.google.android.gms.internal.consent_sdk.zzg;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class PrivacyOptionsRunnable implements Runnable {
    public final int taskId;
    /**
     * Cast separately in each case, so it must match the type that taskId expects.
     */
    public final Object target;

    public PrivacyOptionsRunnable(Object obj, int i) {
        this.taskId = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0:
                ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener = (ConsentForm.OnConsentFormDismissedListener) this.target;
                FormError error = new zzg(3, "Privacy options form is not required.").a();
                onConsentFormDismissedListener.onConsentFormDismissed(error);
                return;
            default:
                ((qe0) this.target).G = true;
                return;
        }
    }
}

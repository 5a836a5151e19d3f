/*
 * Puts three unrelated jobs behind one Runnable. taskId is fixed at construction and selects the
 * job, and each case casts target to the type it needs. Task 0 reports a consent-form error to a
 * dismissal listener. Task 1 sends an error-event listener to a remotely loaded flag supplier and
 * only logs if loading or the call fails. Any other id destroys an xo.
 */
package app.consent;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.internal.util.client.zzp;
import com.google.android.gms.ads.internal.util.client.zzq;
import com.google.android.gms.internal.ads.A8;
import com.google.android.gms.internal.ads.C8;
import com.google.android.gms.internal.ads.Hq;
import com.google.android.gms.internal.ads.S50;
import com.google.android.gms.internal.ads.Uj;
import com.google.android.gms.internal.ads.fd;
import com.google.android.gms.internal.ads.gd;
import com.google.android.gms.internal.ads.xo;
import com.google.android.gms.internal.consent_sdk.zzg;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class FormTaskRunnable implements Runnable {
    /**
     * Only 0 and 1 have their own cases; every other value, negative ones included, reaches the
     * default branch.
     */
    public final int taskId;
    public final Object target;

    public FormTaskRunnable(Object obj, int i) {
        this.taskId = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0:
                ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener = (ConsentForm.OnConsentFormDismissedListener) this.target;
                FormError error = new zzg(3, "No valid response received yet.").a();
                onConsentFormDismissedListener.onConsentFormDismissed(error);
                return;
            case 1:
                Hq hq = (Hq) this.target;
                Uj errorListener = new Uj("com.google.android.gms.ads.internal.report.IDynamiteErrorEventListener");
                fd flags = hq.l;
                try {
                    // Loading can throw zzp and the remote call can throw RemoteException; both
                    // are caught and logged, so run() propagates neither.
                    A8 supplier = (gd) zzq.zzb(flags.a, "com.google.android.gms.ads.flags.FlagRetrieverSupplierProxy",
                            new S50());
                    // The listener is written into the parcel before the parcel is sent, so these
                    // steps must stay in this order.
                    Parcel parcel = supplier.A();
                    C8.e(parcel, errorListener);
                    supplier.j3(parcel, 1);
                } catch (zzp loadError) {
                    zzm.zzj("Could not load com.google.android.gms.ads.flags.FlagRetrieverSupplierProxy:"
                            .concat(String.valueOf(loadError.getMessage())));
                } catch (RemoteException e) {
                    zzm.zzj("Error calling setFlagsAccessedBeforeInitializedListener: "
                            .concat(String.valueOf(e.getMessage())));
                }
                return;
            default:
                ((xo) this.target).destroy();
                return;
        }
    }
}

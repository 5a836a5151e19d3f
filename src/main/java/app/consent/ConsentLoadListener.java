/*
 * Adapts two untyped objects to two callback interfaces. When a consent form loads, it shows the
 * form over the first object as an Activity and sends dismissal to the second object as a
 * dismissed listener. As an OZ, it treats the two objects as an ho and another OZ and builds an Xn
 * from them.
 */
package app.consent;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.ads.OZ;
import com.google.android.gms.internal.ads.Xn;
import com.google.android.gms.internal.ads.f00;
import com.google.android.gms.internal.ads.ho;
import com.google.android.gms.internal.ads.x10;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentLoadListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener, OZ {
    public final Object activity;
    public final Object listener;

    public ConsentLoadListener(Object obj, Object obj2) {
        this.activity = obj;
        this.listener = obj2;
    }

    @Override // com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadSuccessListener
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        // Both fields are cast here, so they must hold an Activity and a dismissed listener
        // whenever this callback path is used.
        consentForm.show((Activity) this.activity, (ConsentForm.OnConsentFormDismissedListener) this.listener);
    }

    @Override // com.google.android.gms.internal.ads.OZ
    public f00 zza_2() {
        ho hoVar = (ho) this.activity;
        hoVar.getClass();
        // The wrapped OZ is asked for its result before the Xn is assembled with the r, s and d
        // fields of the ho.
        f00 future = ((OZ) this.listener).zza_2();
        x10 callback = new x10(hoVar, 3);
        String r = hoVar.r;
        int s = hoVar.s;
        Context context = hoVar.d;
        return new Xn(context, future, r, s, hoVar, callback);
    }
}

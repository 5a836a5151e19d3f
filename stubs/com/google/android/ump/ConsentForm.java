// Stand-in for Google UMP's ConsentForm (not served): no form is ever required, so show() closes
// at once and tells the listener with no error.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}

// Stand-in for Play services' ResolvableApiException (not served): a failure the user could fix in
// a system dialog. There is no such dialog here; the resolution fails.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.IntentSender;

public class ResolvableApiException extends ApiException {
    public ResolvableApiException(int statusCode, String message) {
        super(statusCode, message);
    }

    /**
     * Always throws, unlike Play services, which launches the resolution intent.
     */
    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        throw new IntentSender.SendIntentException("No Play services resolution here");
    }
}

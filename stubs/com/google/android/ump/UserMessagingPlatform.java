// Stand-in for Google UMP's UserMessagingPlatform (not served): one consent state per process
// whose status is NOT_REQUIRED; no consent form is shown (listeners hear "dismissed, no error").
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static final Info INFO = new Info();

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return INFO;
    }

    /** No form is required: the listener is told at once, with no error. */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }

    /** The privacy options form is not required: the listener gets an error saying so. */
    public static void showPrivacyOptionsForm(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(new FormError(3, "Privacy options form is not required."));
    }

    /** There is no form to load: the failure listener is told so. */
    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
            OnConsentFormLoadFailureListener onFailure) {
        onFailure.onConsentFormLoadFailure(new FormError(3, "No available form can be built."));
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    private static final class Info implements ConsentInformation {
        private int status = ConsentStatus.UNKNOWN;

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                final OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            // No request is made and params are ignored: the status becomes NOT_REQUIRED at once
            // and onFailure is never called, where the real SDK asks its consent server and may
            // fail.
            status = ConsentStatus.NOT_REQUIRED;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    onSuccess.onConsentInfoUpdateSuccess();
                }
            });
        }

        @Override
        public void reset() {
            status = ConsentStatus.UNKNOWN;
        }

        @Override
        public int getConsentStatus() {
            return status;
        }

        /** Ads may be requested: consent is not required here. */
        @Override
        public boolean canRequestAds() {
            // This gives true even while the status is UNKNOWN, before any update or after
            // reset(); the real SDK answers true only when the status is OBTAINED or NOT_REQUIRED.
            return true;
        }

        @Override
        public boolean isConsentFormAvailable() {
            return false;
        }

        @Override
        public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
            return PrivacyOptionsRequirementStatus.NOT_REQUIRED;
        }
    }
}

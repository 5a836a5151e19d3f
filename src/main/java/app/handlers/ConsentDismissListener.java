/*
 * Reacts to Main_Activity's consent form being closed. After an error, or whenever the consent
 * information allows ad requests, it marks consent finished, allows ads, logs the startup state
 * and starts analytics.
 */
package app.handlers;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import tat.example.ildar.seer.Main_Activity;

// Реакция Main_Activity на закрытие формы согласия.
public final class ConsentDismissListener
        implements ConsentForm.OnConsentFormDismissedListener {

    public final Main_Activity activity;

    public ConsentDismissListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        Main_Activity activity1 = activity;

        // The two checks are independent. When an error is reported and ads can also be requested,
        // the flags are set twice and logStartupState and initAnalytics each run twice.
        if (formError != null) {
            // Handle the error.
            Log.w("TAG", formError.getErrorCode() + ": " + formError.getMessage());
            Log.d("llll", "Получили ошибку 1");
            activity1.consentFinished = true;
            activity1.adsAllowed = true;
            activity1.logStartupState();
            activity1.initAnalytics();
        }
        // Consent has been gathered.
        if (activity1.consentInformation.canRequestAds()) {
            Log.d("llll", "Получили 1");
            activity1.consentFinished = true;
            activity1.adsAllowed = true;
            activity1.logStartupState();
            activity1.initAnalytics();
        }
    }
}

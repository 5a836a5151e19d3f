/*
 * The UMP SDK calls this after a consent-info update succeeds; it then asks UMP to load the form
 * and to show it only when consent is required.
 */
package consent;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import tat.example.ildar.seer.menu.Privacy_Activity;

/**
 * The privacy screen asked for consent again: once the consent information is updated, the consent
 * form is shown if one is required.
 */
public final class ConsentFormListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Privacy_Activity activity;

    public ConsentFormListener(Privacy_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // The form error is ignored, so a form that fails or is dismissed has no effect here.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> {
        });
    }
}

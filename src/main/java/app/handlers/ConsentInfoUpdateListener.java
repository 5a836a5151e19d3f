/*
 * When the consent info update succeeds, asks the User Messaging Platform to load and show the
 * consent form if one is required, and hands the result to a ConsentDismissListener for the same
 * activity.
 */
package app.handlers;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentInfoUpdateListener implements Z2.b_2.d_2, ConsentInformation.OnConsentInfoUpdateSuccessListener {
  public final tat.example.ildar.seer.Main_Activity activity;

  public ConsentInfoUpdateListener(tat.example.ildar.seer.Main_Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onConsentInfoUpdateSuccess() {
    UserMessagingPlatform.loadAndShowConsentFormIfRequired(this.activity, new ConsentDismissListener(this.activity));
  }
}

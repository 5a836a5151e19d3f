/*
 * Loads the main activity's startup state each time it runs. It requests consent info once, then
 * builds a high-accuracy location request and its settings request. It reads voice, traffic,
 * speed-threshold and unit choices from the default preferences, and marker layers, energy mode,
 * tilt, display mode and zoom from "mysettings". When a key is missing, it passes the default and
 * the key to loadAsync or speakAsync. It finishes by posting UI runnables, creating the Google
 * text-to-speech engine when pending, and starting billing.
 */
package app.handlers;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.util.Locale;

import consent.ConsentErrorListener;

import tat.example.ildar.seer.R;

public final class InitSettingsRunnable implements Runnable {
   public final tat.example.ildar.seer.Main_Activity activity;

   public InitSettingsRunnable(tat.example.ildar.seer.Main_Activity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      this.activity.settings = this.activity.getSharedPreferences("mysettings", 0);
      // consentRequested limits the consent request to at most once per activity instance, however
      // often run is called.
      if (!this.activity.consentRequested) {
         this.activity.consentRequested = true;
         ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
         this.activity.consentInformation = UserMessagingPlatform.getConsentInformation(this.activity);
         ConsentInfoUpdateListener permissionFormListener = new ConsentInfoUpdateListener(this.activity);
         this.activity.consentInformation.requestConsentInfoUpdate(this.activity, params, permissionFormListener, new ConsentErrorListener(this.activity));
         // canRequestAds is read right after an asynchronous update request, so it reflects
         // consent stored from earlier sessions; the fresh result arrives later through the two
         // listeners.
         if (this.activity.consentInformation.canRequestAds()) {
            Log.d("llll", "Получили 2");
            this.activity.adsAllowed = true;
            this.activity.consentObtained = true;
            this.activity.logStartupState();
            this.activity.initAnalytics();
         }
      }

      this.activity.locationClient = X2.c_2.a(this.activity);
      this.activity.locationCallback = new LocationUpdateCallback(this.activity);
      this.activity.locationRequest = new LocationRequest();
      this.activity.locationRequest.b = (LocationRequest.PRIORITY_HIGH_ACCURACY);
      LocationRequest.l(1000L);
      // The interval is 1000 ms. While f is still false, d is derived as 1000 / 6.0 = 166.67,
      // which truncates to 166.
      this.activity.locationRequest.c = (1000L);
      if (!this.activity.locationRequest.f) {
         this.activity.locationRequest.d = ((long) (1000L / 6.0));
      }

      LocationRequest.l(1000L);
      // f is then set to true and d is overwritten with 1000, so the 166 computed above never
      // survives this run.
      this.activity.locationRequest.f = (true);
      this.activity.locationRequest.d = (1000L);
      LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
      builder.addLocationRequest(this.activity.locationRequest);
      this.activity.locationSettingsRequest = builder.build();
      if (!this.activity.locationSettingsChecked) {
         this.activity.requestLocationSettings();
      }

      // returnedFromSettings is set when action 0 of SettingsOrDeleteGroupDialogListener opens the
      // app-details screen; on the next run the permission is asked again and the flag is cleared.
      if (this.activity.returnedFromSettings) {
         this.activity.requestLocationPermission();
         this.activity.returnedFromSettings = false;
      }

      SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.activity);
      this.activity.trafficInfo = (prefs.getBoolean("ProbkiInfo", true));
      // Map work is posted only once the map exists, and it goes through runOnUiThread so that it
      // executes on the UI thread.
      if (this.activity.map != null) {
         this.activity.runOnUiThread(new MapUiRunnable(this.activity, 1));
      }

      this.activity.voiceEnabled = (prefs.getBoolean("Voice", true));
      // With the threshold switch off, speedThreshold is reset to 0. With it on, a stored "12.5"
      // becomes 12.5, while an empty or unparsable value keeps the old threshold.
      if (prefs.getBoolean("PorogSkorosti", false)) {
         String PorogSkorosti = prefs.getString("RazmerSkorosti", "0");
         // An empty or non-numeric threshold string keeps the previous speed threshold.
         if (PorogSkorosti.length() > 0) {
            try {
               this.activity.speedThreshold = (Float.parseFloat(PorogSkorosti));
            } catch (NumberFormatException e) {
               // keep the previous speed threshold
            }
         }
      } else {
         this.activity.speedThreshold = (0.0F);
      }

      this.activity.notificationsEnabled = (prefs.getBoolean("Opoveshenie", true));
      String EdinicaIzmereniaSkorosti = prefs.getString("EdinicaIzmereniaSkorosti", "1.");
      // Units are matched by substring in the order "1.", "2.", "3.". "1." follows the locale:
      // en_US and en_GB get the miles label with imperialUnits true, and every other locale gets
      // metres. A value containing none of the three leaves both fields unchanged.
      if (EdinicaIzmereniaSkorosti.contains("1.")) {
         if (!Locale.getDefault().toString().equals("en_US") && !Locale.getDefault().toString().equals("en_GB")) {
            this.activity.imperialUnits = (false);
            this.activity.speedUnitLabel = (this.activity.getResources().getString(R.string.metr_sec));
         } else {
            this.activity.imperialUnits = (true);
            this.activity.speedUnitLabel = (this.activity.getResources().getString(R.string.mil_les_hr));
         }
      } else if (EdinicaIzmereniaSkorosti.contains("2.")) {
         this.activity.imperialUnits = (false);
         this.activity.speedUnitLabel = (this.activity.getResources().getString(R.string.metr_sec));
      } else if (EdinicaIzmereniaSkorosti.contains("3.")) {
         this.activity.imperialUnits = (true);
         this.activity.speedUnitLabel = (this.activity.getResources().getString(R.string.mil_les_hr));
      }

      this.activity.settings = this.activity.getSharedPreferences("mysettings", 0);
      // Each layer key follows one pattern: a stored flag wins. A missing key makes the layer
      // visible, passes true to loadAsync under that key, and for some layers also sets a zoom
      // field.
      if (this.activity.settings.contains("stac_markers")) {
         this.activity.showStaticMarkers = (this.activity.settings.getBoolean("stac_markers", true));
      } else {
         this.activity.showStaticMarkers = (true);
         this.activity.markerGroupZoom = (19);
         this.activity.markerZoom = (9);
         this.activity.loadAsync("stac_markers", true);
      }

      if (this.activity.settings.contains("stac_post")) {
         this.activity.showStaticPosts = (this.activity.settings.getBoolean("stac_post", true));
      } else {
         this.activity.showStaticPosts = (true);
         this.activity.markerZoom = (9);
         this.activity.loadAsync("stac_post", true);
      }

      if (this.activity.settings.contains("mob_camera")) {
         this.activity.showMobileCameras = (this.activity.settings.getBoolean("mob_camera", true));
      } else {
         this.activity.showMobileCameras = (true);
         this.activity.cameraZoom = (30);
         this.activity.loadAsync("mob_camera", true);
      }

      if (this.activity.settings.contains("mob_dps")) {
         this.activity.showPolice = (this.activity.settings.getBoolean("mob_dps", true));
      } else {
         this.activity.showPolice = (true);
         this.activity.policeZoom = (40);
         this.activity.loadAsync("mob_dps", true);
      }

      if (this.activity.settings.contains("mob_motobat")) {
         this.activity.showMotoPatrols = (this.activity.settings.getBoolean("mob_motobat", true));
      } else {
         this.activity.showMotoPatrols = (true);
         this.activity.motoZoom = (41);
         this.activity.loadAsync("mob_motobat", true);
      }

      if (this.activity.settings.contains("mob_dtp")) {
         this.activity.showAccidents = (this.activity.settings.getBoolean("mob_dtp", true));
      } else {
         this.activity.showAccidents = (true);
         this.activity.loadAsync("mob_dtp", true);
      }

      if (this.activity.settings.contains("mob_vesi")) {
         this.activity.showWeightControl = (this.activity.settings.getBoolean("mob_vesi", true));
      } else {
         this.activity.showWeightControl = (true);
         this.activity.loadAsync("mob_vesi", true);
      }

      if (this.activity.settings.contains("mob_remont")) {
         this.activity.showRoadWorks = (this.activity.settings.getBoolean("mob_remont", true));
      } else {
         this.activity.showRoadWorks = (true);
         this.activity.loadAsync("mob_remont", true);
      }

      if (this.activity.settings.contains("mob_text")) {
         this.activity.showTextNotes = (this.activity.settings.getBoolean("mob_text", true));
      } else {
         this.activity.showTextNotes = (true);
         this.activity.loadAsync("mob_text", true);
      }

      // These blocks override the zoom values set in the missing-key branches. For example, a
      // missing mob_motobat key first sets motoZoom to 41, but it ends at 0 here because
      // showMotoPatrols is true.
      if (!this.activity.showStaticMarkers) {
         this.activity.markerGroupZoom = (19);
         this.activity.markerZoom = (9);
      } else {
         this.activity.markerGroupZoom = (0);
         this.activity.markerZoom = (0);
      }

      if (!this.activity.showMobileCameras) {
         this.activity.cameraZoom = (30);
      } else {
         this.activity.cameraZoom = (0);
      }

      if (!this.activity.showPolice) {
         this.activity.policeZoom = (40);
      } else {
         this.activity.policeZoom = (0);
      }

      if (!this.activity.showMotoPatrols) {
         // A hidden moto layer gets 40 here, not the 41 used in the missing-key branch above.
         this.activity.motoZoom = (40);
      } else {
         this.activity.motoZoom = (0);
      }

      // For a missing energysaveint, rezhim or zoomlevel key, the default goes to speakAsync and
      // the activity field is left unchanged; zoomLevelSaved becomes true only when zoomlevel was
      // actually stored.
      if (this.activity.settings.contains("energysaveint")) {
         this.activity.energySaveMode = (this.activity.settings.getInt("energysaveint", 1));
      } else {
         this.activity.speakAsync(1, "energysaveint");
      }

      if (this.activity.settings.contains("maptilt")) {
         this.activity.mapTilt = (this.activity.settings.getBoolean("maptilt", false));
      } else {
         this.activity.loadAsync("maptilt", false);
      }

      if (this.activity.settings.contains("rezhim")) {
         this.activity.displayMode = (this.activity.settings.getInt("rezhim", 1));
      } else {
         this.activity.speakAsync(1, "rezhim");
      }

      if (this.activity.settings.contains("zoomlevel")) {
         this.activity.zoomLevel = (this.activity.settings.getInt("zoomlevel", 13));
         this.activity.zoomLevelSaved = (true);
      } else {
         this.activity.speakAsync(13, "zoomlevel");
      }

      // The offline notice is posted only when the device is offline and offlineDialogShown is
      // still false.
      if (!this.activity.isOnline() && !this.activity.offlineDialogShown) {
         this.activity.runOnUiThread(new ConnectionUiRunnable(this.activity, 0));
      }

      // ttsInitPending is cleared before the engine is tried, so a missing engine is not tried
      // again on later runs.
      if (this.activity.ttsInitPending) {
         this.activity.ttsInitPending = (false);
         if (!this.activity.isFinishing()) {
            PackageManager pm = this.activity.getPackageManager();

            try {
               // getPackageInfo throws NameNotFoundException when the Google TTS package is
               // absent, which skips engine creation and leaves textToSpeech as it was.
               pm.getPackageInfo("com.google.android.tts", 0);
               TextToSpeech v = new TextToSpeech(
                  this.activity,
                  new TtsInitListener(this.activity),
                  "com.google.android.tts"
               );
               this.activity.textToSpeech = (v);
            } catch (PackageManager.NameNotFoundException e) {
               // Google TTS engine is not installed
            }
         }
      }

      // Billing is started here on first open, and billingRetry (a lost billing connection) starts
      // it again below.
      if (this.activity.isFirstOpen && this.activity.firstOpenPending) {
         tat.example.ildar.seer.Main_Activity.FirstOpenTask.launch(this.activity.new FirstOpenTask());
         this.activity.initBilling();
         // Clearing firstOpenPending means FirstOpenTask and billing start at most once per first
         // open, even if run is called again.
         this.activity.firstOpenPending = (false);
      }

      if (this.activity.billingRetry) {
         this.activity.initBilling();
         this.activity.billingRetry = (false);
      }
   }
}

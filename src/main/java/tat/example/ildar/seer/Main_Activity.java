/*
 * Runs the app's main map screen. onCreate reads any target place from the start intent, runs the
 * setup handlers synchronously, attaches or creates the map fragment, and waits for the map;
 * onResume reapplies sign-in and settings and the stored display mode. Almost all state lives in
 * public fields that the handler classes read and write, so the screen and its handlers share one
 * object. Each back-end request is an inner task that builds a multipart form starting with the
 * device's user id, posts it, and passes the reply to a callback. A marker tap goes from the drawn
 * marker's tag into markerData, then to marker_info.php, then to showMarkerDetails, and finally to
 * the comments load.
 */
package tat.example.ildar.seer;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.ump.ConsentInformation;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.handlers.LastLocationCallback;
import app.handlers.MainSetupTask;
import app.handlers.MapReadyCallback;
import util.UserIdProvider;
import location.LocationClient;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The app's start and its map screen: markers loaded from the back end around the camera, a bottom
 * sheet with the user's settings, an info panel for a tapped marker with its comments, and buttons
 * that open the menu, cities, groups, feed and profile screens. The first commit's handlers in
 * app.handlers do the setup, the clicks and the parsing; this class holds the state they share and
 * the requests they start.
 */
public class Main_Activity extends AppCompatActivity {
    /** Read by the handlers as a tag of this screen; not used otherwise. */
    public static int LOG_TAG_ID = 0;

    /** One row per marker: type, lat, lon, id, sid, azimuth, number, ps, pp, hs, mn, drawn flag. */
    public double[][] markerData;

    // Fields the first commit's handlers read and write (views, flags, ids, settings).
    public TextView accountStatusText;
    /**
     * The ad gate's loading dialog. runDialogAction also stores it in dialog, so both fields name
     * the same window.
     */
    public android.app.Dialog adLoadingDialog;
    public boolean adRequired;
    public boolean adShown;
    public ImageView backImage;
    public com.android.billingclient.api.BillingClient billingClient;
    public boolean billingFailed;
    public boolean billingRetry;
    public ImageView callbackImage;
    public float cameraTilt;
    public float cameraZoom;
    public Button centerButton;
    public ImageView checkBox0Image;
    public TextView checkBox0Text;
    public ImageView checkBox1Image;
    public TextView checkBox1Text;
    public ImageView checkBox2Image;
    public TextView checkBox2Text;
    public ImageView checkBox3Image;
    public TextView checkBox3Text;
    public ImageView checkBox4Image;
    public TextView checkBox4Text;
    public ImageView checkBox5Image;
    public TextView checkBox5Text;
    public ImageView checkBox6Image;
    public TextView checkBox6Text;
    public ImageView checkBox7Image;
    public TextView checkBox7Text;
    public ImageView checkBox8Image;
    public TextView checkBox8Text;
    public ImageView checkBox9Image;
    public TextView checkBox9Text;
    public Button choosePhotoButton;
    public String cityLat;
    public String cityLon;
    public ImageView closeImage;
    public Button clusterButton;
    /** The text of the comment or new marker being sent; the create callbacks clear it once sent. */
    public String commentText = "";
    public String commentUserId1;
    public String commentUserId10;
    public String commentUserId2;
    public String commentUserId3;
    public String commentUserId4;
    public String commentUserId5;
    public String commentUserId6;
    public String commentUserId7;
    public String commentUserId8;
    public String commentUserId9;
    public boolean connectivityPanelOpened;
    public boolean consentFinished;
    public ConsentInformation consentInformation;
    public TextView countText;
    public boolean dirty;
    /**
     * Starts at 1 before any stored setting has been read.
     */
    public int energySaveMode = 1;
    public Marker firstMarker;
    public boolean gateEnabled;
    public boolean giftsDisabled;
    public int hasComments;
    public boolean hasFeedLink;
    public boolean hasGroupLink;
    public boolean hasGroupPostLink;
    public boolean hasLocation;
    public boolean hasMarkers;
    public boolean hasMessageLink;
    public boolean hasPosLink;
    public Button helpButton;
    public EditText idInput;
    public int infoIndex;
    public com.yandex.mobile.ads.interstitial.InterstitialAd interstitialAd;
    public boolean introDialogShown;
    public boolean isBanned;
    public boolean isLimited;
    public long lastMarkerUpdate;
    public boolean likeApp;
    public boolean likeAppSuccessful;
    public String linkFeedMessageId;
    public String linkGroupId;
    public String linkGroupPostId;
    public String linkMessageId;
    public String linkPosExtra;
    public String linkPosId;
    public String linkPosType;
    public int locationAttempts;
    public boolean locationBlocked;
    public LastLocationCallback locationCallback;
    public LocationRequest locationRequest;
    public CoordinatorLayout mainLayout;
    public boolean manualZoom;
    public Button mapButton;
    public ImageView mapClosedImage;
    /**
     * Holds 250, 500 or 1000. onResume derives it from displayMode.
     */
    public int mapMode;
    public int mapState;
    /**
     * Set by a marker tap in showMarkerDetails.
     */
    public boolean markerMode;
    public long markerRefreshDelay;
    public boolean markerUnconfirmed;
    public boolean markersPending;
    public Button menuButton;
    public Button minusButton;
    public String modeTitle;
    public TextView myAccountCount;
    public TextView myAccountLabel;
    public Button myLocButton;
    public boolean needsRefresh;
    public Button networkButton;
    public TextView noInternetWarning;
    public int notifyRetries;
    public boolean notifySent;
    public boolean offlineMode;
    public boolean openChatAfterAd;
    public boolean payPending;
    public int payStep;
    public String pendingToastText;
    public Button placeButton;
    public boolean playStoreOpened;
    public Button plusButton;
    public String positionId;
    public TextView profileBubbleText;
    public TextView profileHeaderText;
    public ImageView profileImage;
    public Button questionButton;
    public Button questionButton2;
    public boolean questionShown;
    public Button regNewAccountButton;
    public TextView registrationTitleText;
    public boolean reloadMarkersOnHide;
    public String repostGroupName;
    public boolean returnedFromSettings;
    public ReviewInfo reviewInfo;
    public boolean reviewInfoReady;
    public ReviewManager reviewManager;
    public Marker secondMarker;
    public String selectedCommentId;
    public String selectedCommentPosition;
    public Button settingsButton;
    public TextView settingsHeader1;
    public TextView settingsHeader2;
    public TextView settingsHeader3;
    public Button settingsQuestionButton0;
    public Button settingsQuestionButton1;
    public Button settingsQuestionButton2;
    public Button settingsQuestionButton3;
    public Button settingsQuestionButton4;
    public Button settingsQuestionButton5;
    public Button settingsQuestionButton6;
    public Button settingsQuestionButton7;
    public Button settingsQuestionButton8;
    public Button settingsQuestionButton9;
    public String shareLat;
    public String shareLng;
    public String shareSpeed;
    public String shareText;
    public String shareZoom;
    public boolean sheetHiddenForMarkers;
    public View sheetView;
    public GoogleSignInAccount signInAccount;
    public boolean speedChanged;
    public int stacMarkersMode;
    public int stacPostMode;
    public Button startButton;
    public Marker targetMarker;
    public boolean tellFriends;
    public Button termsButton;
    public boolean termsOpened;
    public TextView textChvdph;
    public TextView textEmbiliped;
    public TextView textEmnobpr;
    public TextView textEmnpbpl;
    public TextView textRsivih;
    public TextView textView1;
    public TextView textView2;
    public TextView textView268;
    public TextView textView3;
    public TextView textView4;
    public TextView textView5;
    public TextView textView6;
    public TextView textView7;
    public TextView textView8;
    public TextView textView9;
    public Marker thirdMarker;
    public boolean ttsReady;
    public TextView txtRezisubpl;
    public TextView txtVisubprof;
    public boolean userMessagesDisabled;
    public Button visibleButton;
    public Button wallButton;

    // State the start-up, settings and ad handlers keep here.
    public String belongServer;
    /** Shows how many users are around (UcCallback). */
    public TextView labelText;
    /** The follow button and the mode button under the names their handlers use. */
    public Button navButton, modeButton;
    /** Views the handlers show and hide that this layout does not have; detached stand-ins. */
    public View shareView, overlayView, questionBadge, chatBadge;
    public ViewGroup bannerContainer;
    public TextView speedText;
    public EditText speedInput;
    public boolean adsFraudCleared, adsFraudDetected;
    /**
     * A single final Bundle that initAnalytics sends with the open event. Anything put into it
     * stays for later sends.
     */
    public final Bundle analyticsParams = new Bundle();
    public FirebaseAnalytics firebaseAnalytics;
    public android.app.Dialog dialog;
    public boolean cameraMoving, consentObtained, consentRequested;
    /**
     * 1 by default. onResume maps 1, 2 and 3 to mapMode 250, 500 and 1000, and any other value to
     * 250.
     */
    public int displayMode = 1;
    public boolean firstOpenPending, isFirstOpen;
    public int firstOpenRetries;
    /** Interstitials stay on until a load finds none (InterstitialLoader) or the server reports fraud. */
    public boolean interstitialAllowed = true;
    public boolean imperialUnits, interstitialLoaded, interstitialShowing, interstitialWasShown;
    public int interstitialShowCount;
    public long lastInterstitialTime;
    public android.animation.Animator introAnimator;
    /** The info panel's loading indicator, under both names its handlers use. */
    public View loadingIndicator, loadingView;
    public boolean locationSettingsChecked;
    public LocationSettingsRequest locationSettingsRequest;
    public boolean mapTilt;
    /**
     * Zoom thresholds kept for the handlers. Nothing in this class reads them.
     */
    public int markerGroupZoom, markerZoom, motoZoom, policeZoom;
    public boolean markerInfoLoading, markersReloadBlocked, markersReloadPaused, notificationsEnabled = true, offlineDialogShown;
    public String pendingProfileText = "";
    public boolean pendingOpenFeed, pendingOpenMedal, pendingOpenMenu, pendingOpenProfile, pendingShowMessage;
    public View progressView, statusView;
    public long serverTimeOffset;
    /**
     * One of three SharedPreferences fields. The writes in this class all go through prefs, not
     * this one.
     */
    public SharedPreferences settings;
    public boolean showAccidents, showMobileCameras, showMotoPatrols, showPolice, showRoadWorks, showStaticMarkers,
            showStaticPosts, showTextNotes, showWeightControl;
    public boolean skipUiUpdate;
    public float speedThreshold;
    public String speedUnitLabel;
    public boolean tokenReceived;
    public String userToken = "";
    public boolean trafficInfo, ttsInitPending, voiceEnabled, zoomLevelSaved;
    public Button addButton;
    public boolean adsAllowed;
    public boolean animateCamera;
    public String baseUrl;
    public float bearing;
    public BottomSheetBehavior bottomSheetBehavior;
    /** Told when the camera animations of the zoom buttons end (cameraMoving goes false). */
    public Main_Activity$CameraCallback cameraCallback;
    /**
     * Set by moveCamera on every call, whichever caller moved the camera.
     */
    public boolean cameraMovedByButton;
    public boolean chatEnabled;
    public int clickSoundId;
    /**
     * Created together with the activity, so d() can be called before any marker has been drawn.
     */
    public ClusterManager clusterManager = new ClusterManager();
    public TextView commentAuthor1;
    public TextView commentAuthor10;
    public TextView commentAuthor2;
    public TextView commentAuthor3;
    public TextView commentAuthor4;
    public TextView commentAuthor5;
    public TextView commentAuthor6;
    public TextView commentAuthor7;
    public TextView commentAuthor8;
    public TextView commentAuthor9;
    public ImageView commentAvatar1;
    public ImageView commentAvatar10;
    public ImageView commentAvatar2;
    public ImageView commentAvatar3;
    public ImageView commentAvatar4;
    public ImageView commentAvatar5;
    public ImageView commentAvatar6;
    public ImageView commentAvatar7;
    public ImageView commentAvatar8;
    public ImageView commentAvatar9;
    public TextView commentDate1;
    public TextView commentDate10;
    public TextView commentDate2;
    public TextView commentDate3;
    public TextView commentDate4;
    public TextView commentDate5;
    public TextView commentDate6;
    public TextView commentDate7;
    public TextView commentDate8;
    public TextView commentDate9;
    public EditText commentInput;
    public TextView commentText1;
    public TextView commentText10;
    public TextView commentText2;
    public TextView commentText3;
    public TextView commentText4;
    public TextView commentText5;
    public TextView commentText6;
    public TextView commentText7;
    public TextView commentText8;
    public TextView commentText9;
    public String currentGroupId;
    public String currentGroupName;
    /**
     * The point startFollowing centres on, and only while locationAvailable is true.
     */
    public double currentLat;
    public double currentLon;
    /**
     * Set to the tapped marker's place by showMarkerDetails.
     */
    public LatLng currentPoint;
    public Toast currentToast;
    public float detailZoom;
    /**
     * Created empty in onCreate.
     */
    public ArrayList<String> deviceIds;
    public boolean finishing;
    public Button followButton;
    public boolean gatePassed;
    public TextView genreText;
    public double geoLat;
    public double geoLon;
    public String groupId;
    public boolean hasGeoLocation;
    public boolean hasLocationPermission;
    public View infoPanel;
    public View infoView;
    public boolean infoVisible;
    public Button infrastButton;
    public boolean isPaused;
    public boolean isTilted;
    /**
     * lastLat/lastLon and lastLatitude/lastLongitude are always set together by loadMarkers.
     * refreshAfterDismiss reads the second pair.
     */
    public double lastLat;
    public double lastLatitude;
    public double lastLon;
    public double lastLongitude;
    public boolean locationAvailable;
    public LocationClient locationClient;
    public boolean locationEnabled;
    /**
     * Null until the map arrives. Every method in this class that uses it checks for null first.
     */
    public Z2.b_2 map;
    /**
     * Created together with the activity. refresh does nothing while map is null.
     */
    public MapHelper mapHelper = new MapHelper();
    public boolean mapReady;
    public double markerLat;
    public double markerLon;
    public boolean markerSelectionEnabled;
    /**
     * The drawn markers, each tagged with its row index in markerData. redrawMarkers empties and
     * refills the list on the UI thread.
     */
    public ArrayList<Marker> markers;
    public boolean markersLoading;
    public boolean medalPending;
    public MediaPlayer menuSoundPlayer;
    public String messageId;
    /**
     * Starts at 1. resetMapState sets it to 3.
     */
    public int navMode = 1;
    public TextView noGpsWarning;
    public boolean openMenuAfterAd;
    public boolean openedWithLocation;
    public View ownCommentView1;
    public View ownCommentView10;
    public View ownCommentView2;
    public View ownCommentView3;
    public View ownCommentView4;
    public View ownCommentView5;
    public View ownCommentView6;
    public View ownCommentView7;
    public View ownCommentView8;
    public View ownCommentView9;
    public String pendingText;
    public String posId;
    public String posLat;
    public String posLon;
    public String posType;
    public SharedPreferences preferences;
    /**
     * The preferences that saveInt, saveBoolean and the terms dialog write. It is not
     * null-checked, so it must be assigned before the first write.
     */
    public SharedPreferences prefs;
    public int pressSoundId;
    public boolean profilePending;
    public String repostGroupId;
    public String repostLat;
    public String repostLon;
    /**
     * A copy of the tapped marker's row. It is null before any tap and after clearSelection, and
     * showCommentDialog does nothing while it is null.
     */
    public MarkerInfo selectedMarker;
    public String selectedUserId;
    public String serverUrl;
    public String shareUserId;
    public Button smsButton;
    public boolean soundLoaded;
    public SoundPool soundPool;
    public int speedValue;
    /**
     * The launch count read by showStartQuestions. A value ending in 3 can trigger the like
     * question, and one ending in 6 the tell-friends question.
     */
    public int startCount;
    public int submenuSoundId;
    public double targetLatitude;
    public double targetLongitude;
    public TextView telephoneText;
    public TextToSpeech textToSpeech;
    public float tilt;
    public boolean trackingEnabled;
    public String userId;
    public double userLat;
    public double userLng;
    /** The signed-in user's name as the sheet shows it (empty until the profile is known). */
    public UserProfile userProfile = new UserProfile();
    public TextView visitorsText;
    public TextView websiteText;
    /**
     * resetMapState uses it when it is positive and falls back to 4 otherwise.
     */
    public float zoom;
    public float zoomLevel;

    /** A user's first and last name. */
    public static final class UserProfile {
        /**
         * Both names start empty, so they can be joined without a null check.
         */
        public String firstName = "";
        public String lastName = "";
    }

    /** Groups of the map's markers; d() clears them from the map. */
    public final class ClusterManager {
        /**
         * Removes every listed marker from the map. The list itself is left as it is;
         * redrawMarkers is what empties it.
         */
        public void d() {
            for (Marker marker : markers) marker.remove();
        }
    }

    /** Applies a map state: 0 normal map, 1 the night style, 2 the day style, 3 satellite. */
    public final class MapHelper {
        public void refresh(int state) {
            if (map == null) return;
            // State 3 passes 4 to map.l and every other state passes 1. States 1 and 2 then add a
            // style on top, and state 0 adds none. For example, refresh(2) passes 1 and then
            // applies the day style.
            map.l(state == 3 ? 4 : 1);
            if (state == 1) applyNightStyle();
            else if (state == 2) applyDayStyle();
        }
    }

    /** The marker row a tap selected: column 3 its author's user id, column 4 the marker's own id (sid), and place. */
    public static final class MarkerInfo {
        public final int index;
        public final int type;
        public final double lat;
        public final double lon;
        public final long userId;
        public final long sid;

        /**
         * Copies columns 0 to 4 of the row and casts them: the type to int and both ids to long,
         * dropping any fraction. For example, the row {40, 55.7, 37.6, 1042, 77, ...} gives type
         * 40, userId 1042 and sid 77.
         */
        public MarkerInfo(int index, double[] row) {
            this.index = index;
            type = (int) row[0];
            lat = row[1];
            lon = row[2];
            userId = (long) row[3];
            sid = (long) row[4];
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout has to be set before the setup task and initComponents look up views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Both URL fields take the same base address from resources. Every request in this class
        // is built from serverUrl.
        serverUrl = getResources().getString(R.string.mainURL);
        baseUrl = serverUrl;
        belongServer = "1";
        markers = new ArrayList<>();
        deviceIds = new ArrayList<>();
        // Created before any camera move, so the animated branch of showLocation always has a
        // callback.
        cameraCallback = new Main_Activity$CameraCallback(this);
        // Zoom 4 shows the whole map. detailZoom 15 is used when the screen opens at a given
        // place.
        zoomLevel = 4f;
        detailZoom = 15f;
        markerSelectionEnabled = true;
        // The same id that form() sends with every request.
        userId = getDeviceUserId();
        // The chat (feed) button works unless the server turns it off.
        chatEnabled = true;
        // Both flags start from the fine-location permission as granted right now.
        // onRequestPermissionsResult updates them later.
        locationEnabled = hasLocationPermission();
        hasLocationPermission = locationEnabled;
        // A null saved state means a fresh start rather than a recreation.
        isFirstOpen = savedInstanceState == null;
        firstOpenPending = true;

        // A screen that opens the map at a place passes "lat" and "lon".
        Intent intent = getIntent();
        String lat = intent.getStringExtra("lat");
        String lon = intent.getStringExtra("lon");
        // Both extras must be present. If one fails to parse, openedWithLocation stays false. For
        // example, lat "55.7" with lon "x" sets targetLatitude but not the flag.
        if (lat != null && lon != null) {
            try {
                targetLatitude = Double.parseDouble(lat);
                targetLongitude = Double.parseDouble(lon);
                openedWithLocation = true;
                // With animateCamera false, the camera jumps to the target at detail zoom instead
                // of animating there.
                animateCamera = false;
                zoomLevel = detailZoom;
            } catch (NumberFormatException ignored) {
            }
        }

        // Runs synchronously, so startCount and the earlier answers are set before
        // showStartQuestions reads them.
        new MainSetupTask(this).run();
        // AppCompat's stored app locales go to the system (Android 13+), off the UI thread.
        new Thread(new app.handlers.LocaleSyncRunnable(this, 1)).start();
        // Four seconds after the start the connection and location warnings are checked again.
        new Thread(new app.handlers.DelayedUiRunnable(this, false)).start();
        // Must come after MainSetupTask, because it reads the values that task prepares.
        showStartQuestions();
        // A geo: start intent opens the map at that place.
        new app.handlers.GeoIntentRunnable(this).run();
        // The geo intent is checked after the extras and writes the same targets, so a geo place
        // overrides the lat and lon extras.
        if (hasGeoLocation) {
            targetLatitude = geoLat;
            targetLongitude = geoLon;
            openedWithLocation = true;
            zoomLevel = detailZoom;
        }

        // The map fragment sits in the R.id.map container; the map arrives in MapReadyCallback.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.map);
        SupportMapFragment mapFragment;
        // A map fragment that is already in the container is reused. Otherwise a new one is
        // created and committed with commitNow, so it is attached before getMapAsync is called
        // below.
        if (fragment instanceof SupportMapFragment) {
            mapFragment = (SupportMapFragment) fragment;
        } else {
            mapFragment = SupportMapFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.map, mapFragment).commitNow();
        }
        new app.handlers.MainStartRunnable(this).run();
        final MapReadyCallback ready = new MapReadyCallback(this);
        // The callback runs later on the main thread. mapReady becomes true only after
        // MapReadyCallback has handled the map.
        mapFragment.getMapAsync(readyMap -> {
            ready.a(readyMap);
            mapReady = true;
        });
        // A deep link in the start intent (a message, marker or group) is followed.
        new app.handlers.LocationCheckRunnable(this).run();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before the handlers below run, so they see the screen as active.
        isPaused = false;
        new app.handlers.GoogleSignInRunnable(this).run();
        // Consent, location, settings and the first-open report (InitSettingsRunnable).
        new app.handlers.InitSettingsRunnable(this).run();
        // The stored Mode (rezhim 1, 2 or 3, as ModeToggleClickListener saves 250, 500 or 1000)
        // with the icon that the listener gives it.
        mapMode = displayMode == 3 ? 1000 : displayMode == 2 ? 500 : 250;
        // modeButton is not null-checked, so initComponents must have assigned it. For example,
        // displayMode 2 gives mapMode 500 and the triplebutton250 icon, while displayMode 1 or an
        // unknown value gives 250 and the plain icon.
        modeButton.setBackgroundResource(mapMode == 1000 ? R.drawable.triplebutton1000
                : mapMode == 500 ? R.drawable.triplebutton250 : R.drawable.triplebutton);
    }

    @Override
    protected void onPause() {
        isPaused = true;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Set first, so handlers that are still running can see the screen is closing before the
        // resources below are released.
        finishing = true;
        // Each resource may never have been created, hence the null checks. The released objects
        // stay referenced in their fields.
        if (soundPool != null) soundPool.release();
        if (menuSoundPlayer != null) menuSoundPlayer.release();
        if (textToSpeech != null) textToSpeech.shutdown();
        super.onDestroy();
    }

    // ---- preferences ----

    public void saveInt(int value, String key) {
        // apply() writes in the background without blocking the caller.
        prefs.edit().putInt(key, value).apply();
    }

    public void saveBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /** Stores a boolean setting (the handlers' name for it). */
    public void loadAsync(String key, boolean value) {
        // run() is called directly, so the save happens on the caller's thread. Here the key comes
        // before the value, while speakAsync passes the value first.
        new app.handlers.PreferenceSaveRunnable(0, this, key, value).run();
    }

    /** Stores an int setting (the handlers' name for it). */
    public void speakAsync(int value, String key) {
        // The value comes first and the key second, the reverse of loadAsync; the trailing 0 is
        // the runnable's kind.
        new app.handlers.SettingsSaveRunnable(value, this, key, 0).run();
    }

    public void savePreference(String key, boolean value) {
        loadAsync(key, value);
    }

    /** The device's user id, as every request of the app sends it. */
    public String getDeviceUserId() {
        // Read from the content resolver on every call rather than cached.
        return UserIdProvider.getUserId(getContentResolver());
    }

    public boolean isOnline() {
        // Counts as offline when there is no connectivity service, no active network, or a network
        // that is not yet connected.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // ---- sounds, toasts, analytics ----

    /** Called first by every button of this screen: the press sound, played off the UI thread. */
    public void startBackgroundTask() {
        // Starts a new thread on every press. Nothing plays before the sound pool exists.
        if (soundPool != null) new Thread(new app.handlers.LocaleSyncRunnable(this, 0)).start();
    }

    public void playClickSound() {
        // Unlike startBackgroundTask, this also waits for soundLoaded and plays on the calling
        // thread.
        if (soundPool != null && soundLoaded) new app.handlers.InitCallbackRunnable(this, 0).run();
    }

    public void playSound() {
        // SoundPool.play arguments: left and right volume 0.12, priority 1, no loop, normal rate.
        if (soundPool != null && soundLoaded) soundPool.play(submenuSoundId, 0.12f, 0.12f, 1, 0, 1.0f);
    }

    public void playIntroSound() {
        if (menuSoundPlayer != null) menuSoundPlayer.start();
    }

    /** Shows a toast from any thread. */
    public void showToastAsync(final String message) {
        // ForwardTask is given the text with kind 0 and runs immediately.
        new app.handlers.ForwardTask(0, this, message).run();
    }

    public void showMessage(String message) {
        new app.handlers.ToastRunnable(this, message, 1).run();
    }

    /** Shows the text a handler left in pendingText, once. */
    public void showPendingToast() {
        // Null and empty both count as nothing to show. After showing, the text is reset to empty,
        // so the same message never shows twice.
        if (pendingText != null && !pendingText.equals("")) {
            new app.handlers.MainCallbackRunnable(0, this, pendingText).run();
            pendingText = "";
        }
    }

    public void logAnalytics(String event) {
        try {
            // Only a NullPointerException is caught, so the caller goes on as if the event had
            // been logged.
            FirebaseAnalytics.getInstance(this).b(new Bundle(), event);
        } catch (NullPointerException ignored) {
        }
    }

    /** A toast for this screen's messages. */
    public static final class CustomToast {
        private CustomToast() {
        }

        public static Toast makeCustomToast(Context context, CharSequence text) {
            // Always LENGTH_LONG. The toast is returned without being shown, so callers must call
            // show() themselves.
            return Toast.makeText(context, text, Toast.LENGTH_LONG);
        }
    }

    /** The same toast under the name other handlers use. */
    public static final class ToastFactory {
        private ToastFactory() {
        }

        public static Toast makeCustomToast(Context context, CharSequence text) {
            // Delegates, so both names always produce the same toast.
            return CustomToast.makeCustomToast(context, text);
        }
    }

    // ---- map ----

    /** The centre the map falls back to when there is no location (the first commit's start point). */
    public LatLng getCountryCenter() {
        // Fixed coordinates that resetMapState also moves the camera to.
        return new LatLng(45.517423, 71.209416);
    }

    public void moveCamera(LatLng target, float bearing, float zoom, float tilt) {
        if (map == null) return;
        // The flag is set even when startFollowing or resetMapState make the move, since both call
        // this method.
        cameraMovedByButton = true;
        map.h(U6.a_2.e(target, zoom));
    }

    public void showLocation(LatLng latLng, boolean animate, float zoom, float detail) {
        if (map == null) return;
        // The larger zoom wins. Zoom 4 with detail 15 gives 15; zoom 17 with detail 15 gives 17.
        float z = Math.max(zoom, detail);
        // An animated move reports its end or cancellation to cameraCallback, which clears
        // cameraMoving.
        if (animate) map.c(U6.a_2.e(latLng, z), cameraCallback);
        else map.h(U6.a_2.e(latLng, z));
    }

    /** Draws markerData on the map; called from a background thread. */
    public void redrawMarkers() {
        // The array reference is captured now, so a later markerData replacement does not change
        // this drawing, and row flags are written to this same array.
        final double[][] data = markerData;
        if (data == null) return;
        // Map markers may only be added on the UI thread, so the drawing is posted there.
        runOnUiThread(new Runnable() {
            @Override public void run() {
                // The map may still be missing when this runs. The old markers then stay in the
                // list.
                if (map == null) return;
                // All old markers are removed first, so the previous set never shows alongside the
                // new one.
                for (Marker m : markers) m.remove();
                markers.clear();
                // Every row runs through the layer check, so a hidden row is neither drawn nor
                // flagged.
                for (int i = 0; i < data.length; i++) {
                    // A marker of a layer that the map options turned off is not drawn.
                    if (layerHidden((int) data[i][0])) continue;
                    MarkerOptions options = new MarkerOptions();
                    // Columns 1 and 2 are the latitude and longitude given to options.b.
                    options.b = new LatLng(data[i][1], data[i][2]);
                    // The title is the marker's own id (column 4), its snippet the marker type.
                    options.title(String.valueOf((long) data[i][4]));
                    // Example: a row of type 40 with sid 77 gets title 77 and snippet 40.
                    options.snippet(String.valueOf((int) data[i][0]));
                    // The runnable must add exactly one marker to markers, because the next line
                    // tags the list's last entry.
                    new app.handlers.MarkerAndPlayerRunnable(0, Main_Activity.this, options).run();
                    // The row index is the tag that showMarkerDetails reads to find the row again.
                    markers.get(markers.size() - 1).setTag(i);
                    // Column 11 is set to 1.0 once the row is on the map.
                    data[i][11] = 1.0;
                }
            }
        });
    }

    /**
     * Whether the map options turned off the layer of a marker type: fixed markers 19, fixed posts 9,
     * mobile cameras 30, police 40 and motorcycle patrols 41, the codes that InitSettingsRunnable and
     * the rows' listeners give the layers; the other layers name no type.
     */
    public boolean layerHidden(int type) {
        // Example: type 40 with showPolice false is hidden, while any type not listed, such as 12,
        // is always drawn.
        switch (type) {
            case 19: return !showStaticMarkers;
            case 9: return !showStaticPosts;
            case 30: return !showMobileCameras;
            case 40: return !showPolice;
            case 41: return !showMotoPatrols;
            default: return false;
        }
    }

    /** A tap on the map: the info panel and the sheet close. */
    public void onMapInteraction() {
        // The panel is null-checked because this can run before initComponents. selectedMarker
        // stays set.
        if (infoPanel != null) infoPanel.setVisibility(View.GONE);
        infoVisible = false;
    }

    public void clearSelection() {
        selectedMarker = null;
    }

    /**
     * A marker reported by the maps service over its binder (MarkerInfoStub). The stand-in map
     * reports taps through MarkerClickHandler instead, so such a marker carries no row of
     * markerData: the info panel is only cleared.
     */
    public void showMarkerDetails(markers.MapMarker clicked) {
        // Tapping such a marker leaves selectedMarker, posId and the comments exactly as they
        // were.
        clearInfoViews(this);
    }

    /** A tap on one of the loaded markers: remembers it and asks the back end about it. */
    public void showMarkerDetails(Marker clicked) {
        // A marker without an Integer tag is ignored. So is one whose index lies beyond a
        // markerData that has since become shorter.
        Object tag = clicked.getTag();
        if (!(tag instanceof Integer) || markerData == null || (Integer) tag >= markerData.length) return;
        int index = (Integer) tag;
        // The row is copied, so a later reload of markerData does not change what was selected.
        selectedMarker = new MarkerInfo(index, markerData[index]);
        // Marker mode: the bar's Gone acts on this marker until Gone or a confirm leaves it.
        markerMode = true;
        // Shows the place button and leaves the sheet in its current state.
        toggleControls(true, false);
        markerLat = selectedMarker.lat;
        markerLon = selectedMarker.lon;
        currentPoint = new LatLng(markerLat, markerLon);
        // The marker's id and type are what its comments, shares and reposts are sent with.
        posId = String.valueOf(selectedMarker.sid);
        // posId holds the marker's sid, not its author's id. posType, posLat and posLon travel
        // with it.
        posType = String.valueOf(selectedMarker.type);
        posLat = String.valueOf(markerLat);
        posLon = String.valueOf(markerLon);
        if (loadingView != null) loadingView.setVisibility(View.VISIBLE);
        // The request runs in the background. Its answer comes back through the static
        // showMarkerDetails below.
        MarkerInfoTask.load(new MarkerInfoTask(), clicked, selectedMarker);
    }

    /**
     * The back end's answer about a tapped marker (marker_info.php through UserInfoCallback and
     * ActivityArgsRunnable): cr confirmations, the author's id and name, its hashtag fields (hs, hn),
     * the group it was posted to (gi, gn) and a message id (mi). The info panel shows it and the
     * marker's comments are loaded.
     */
    public static void showMarkerDetails(Main_Activity activity, Marker marker, int confirmations, String userId,
                                         String userName, String hashtags, String hashtagName, String groupId,
                                         String groupName, String messageId) {
        // Clears the flag that MarkerInfoTask.load raised.
        activity.markerInfoLoading = false;
        // The author's id becomes the target of both the profile button and the share.
        activity.selectedUserId = userId;
        activity.shareUserId = userId;
        activity.currentGroupId = groupId;
        activity.currentGroupName = groupName;
        activity.messageId = messageId;
        if (activity.infoPanel != null) activity.infoPanel.setVisibility(View.VISIBLE);
        activity.infoVisible = true;
        // The sheet holds the marker's actions (confirm, profile, comments' authors); it opens.
        if (activity.bottomSheetBehavior != null) activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Each text view is null-checked, since the layout may not have it.
        if (activity.visitorsText != null) activity.visitorsText.setText(String.valueOf(confirmations));
        if (activity.genreText != null) activity.genreText.setText(userName);
        if (activity.websiteText != null) activity.websiteText.setText(hashtagName);
        // The slots are emptied before the request, so a previous marker's comments never appear
        // under this one.
        activity.clearCommentRows();
        // The comments requested are those of posId, which was set when the marker was tapped.
        CommentsLoadTask.load(activity.new CommentsLoadTask(), activity.posId);
    }

    /**
     * Empties the ten comment slots before a marker's comments load: CommentsLoader only fills
     * slots, so a comment deleted or a marker changed would otherwise stay shown, and its menu
     * button would still name its author.
     */
    public void clearCommentRows() {
        // Zero means no comment is shown yet.
        hasComments = 0;
        // With the ids null, showUserActionMenu and openProfile both return at once for an emptied
        // slot.
        commentUserId1 = commentUserId2 = commentUserId3 = commentUserId4 = commentUserId5 = null;
        commentUserId6 = commentUserId7 = commentUserId8 = commentUserId9 = commentUserId10 = null;
        for (View v : new View[]{commentText1, commentText2, commentText3, commentText4, commentText5, commentText6,
                commentText7, commentText8, commentText9, commentText10, commentDate1, commentDate2, commentDate3,
                commentDate4, commentDate5, commentDate6, commentDate7, commentDate8, commentDate9, commentDate10,
                commentAuthor1, commentAuthor2, commentAuthor3, commentAuthor4, commentAuthor5, commentAuthor6,
                commentAuthor7, commentAuthor8, commentAuthor9, commentAuthor10, ownCommentView1, ownCommentView2,
                ownCommentView3, ownCommentView4, ownCommentView5, ownCommentView6, ownCommentView7,
                ownCommentView8, ownCommentView9, ownCommentView10}) {
            // Null views are skipped, so this also works before buildCommentRows has made the
            // rows.
            if (v != null) v.setVisibility(View.GONE);
        }
    }


    // ---- what the handlers ask of this screen ----

    /** Looks up the views of the info panel (after the setup task has found the rest). */
    public void initComponents() {
        // loadingView and loadingIndicator, and infoPanel and infoView, name the same views, so a
        // handler using either name acts on the same one.
        loadingView = findViewById(R.id.loading_view);
        loadingIndicator = loadingView;
        infoPanel = findViewById(R.id.info_panel);
        infoView = infoPanel;
        labelText = findViewById(R.id.textView_cnt);
        // Copies the id as it is now, so pressSoundId must already be loaded for the click sound
        // to match.
        clickSoundId = pressSoundId;
        // Copies the references as they are now. followButton and smsButton must already have been
        // found, or onResume fails on a null modeButton.
        navButton = followButton;
        modeButton = smsButton;
        // Made in code and never added to the screen, so showing or hiding it changes nothing
        // visible.
        shareView = new View(this);
        // The share shows it while its short link is made (NeutralClickListener) and hides it as shareView.
        sheetView = shareView;
        // Shown while the user has no subscription (ViewUpdateRunnable 1 hides it); a tap offers it.
        overlayView = findViewById(R.id.pay_overlay);
        // overlayView is not null-checked, so the layout must contain pay_overlay.
        overlayView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                showPayDialog();
            }
        });
        questionBadge = new View(this);
        chatBadge = new View(this);
        bannerContainer = new android.widget.FrameLayout(this);
        // Must come after infoPanel has been found, because buildCommentRows adds the rows to it.
        buildCommentRows();
        TextView commentCount = findViewById(R.id.comment_count_text);
        if (commentCount != null) {
            // The label shows the add-comment title, and tapping it opens the comment dialog.
            commentCount.setText(R.string.dialog_add_comment_title);
            commentCount.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    showCommentDialog();
                }
            });
        }
        // The sheet's progress indicator is not in this layout either.
        progressView = new ProgressBar(this);
        // Like shareView, these views are made in code and never added to the screen.
        statusView = new View(this);
        speedText = new TextView(this);
        speedInput = new EditText(this);
    }


    /**
     * The ten comment rows of the info panel that CommentsLoader fills (avatar, author, date, text
     * and a mark on the user's own comments). The layout has no rows of its own, so they are made
     * here, hidden until a comment fills them.
     */
    public void buildCommentRows() {
        // One vertical list holds all ten rows, each an avatar next to a column of texts.
        android.widget.LinearLayout list = new android.widget.LinearLayout(this);
        list.setOrientation(android.widget.LinearLayout.VERTICAL);
        TextView[] authors = new TextView[10], dates = new TextView[10], texts = new TextView[10];
        ImageView[] avatars = new ImageView[10];
        View[] own = new View[10];
        // 32 dp converted to pixels, with the cast dropping any fraction. At density 2.0 the
        // avatar is 64 px square; at 1.5 it is 48 px.
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < 10; i++) {
            android.widget.LinearLayout row = new android.widget.LinearLayout(this);
            row.setOrientation(android.widget.LinearLayout.HORIZONTAL);
            avatars[i] = new ImageView(this);
            row.addView(avatars[i], new android.widget.LinearLayout.LayoutParams(size, size));
            android.widget.LinearLayout column = new android.widget.LinearLayout(this);
            column.setOrientation(android.widget.LinearLayout.VERTICAL);
            authors[i] = new TextView(this);
            dates[i] = new TextView(this);
            texts[i] = new TextView(this);
            own[i] = new View(this);
            // Author, date, text and the own-comment mark stack in that order, and all stay hidden
            // until CommentsLoader fills them.
            for (View v : new View[]{authors[i], dates[i], texts[i], own[i]}) {
                v.setVisibility(View.GONE);
                column.addView(v);
            }
            // Width 0 with weight 1 lets the column take all the width left after the avatar.
            row.addView(column, new android.widget.LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            list.addView(row);
        }
        // Array index 0 becomes slot 1 and index 9 becomes slot 10, matching the "1" to "10" slot
        // names that showUserActionMenu receives.
        commentAuthor1 = authors[0]; commentAuthor2 = authors[1]; commentAuthor3 = authors[2]; commentAuthor4 = authors[3]; commentAuthor5 = authors[4];
        commentAuthor6 = authors[5]; commentAuthor7 = authors[6]; commentAuthor8 = authors[7]; commentAuthor9 = authors[8]; commentAuthor10 = authors[9];
        commentDate1 = dates[0]; commentDate2 = dates[1]; commentDate3 = dates[2]; commentDate4 = dates[3]; commentDate5 = dates[4];
        commentDate6 = dates[5]; commentDate7 = dates[6]; commentDate8 = dates[7]; commentDate9 = dates[8]; commentDate10 = dates[9];
        commentText1 = texts[0]; commentText2 = texts[1]; commentText3 = texts[2]; commentText4 = texts[3]; commentText5 = texts[4];
        commentText6 = texts[5]; commentText7 = texts[6]; commentText8 = texts[7]; commentText9 = texts[8]; commentText10 = texts[9];
        commentAvatar1 = avatars[0]; commentAvatar2 = avatars[1]; commentAvatar3 = avatars[2]; commentAvatar4 = avatars[3]; commentAvatar5 = avatars[4];
        commentAvatar6 = avatars[5]; commentAvatar7 = avatars[6]; commentAvatar8 = avatars[7]; commentAvatar9 = avatars[8]; commentAvatar10 = avatars[9];
        ownCommentView1 = own[0]; ownCommentView2 = own[1]; ownCommentView3 = own[2]; ownCommentView4 = own[3]; ownCommentView5 = own[4];
        ownCommentView6 = own[5]; ownCommentView7 = own[6]; ownCommentView8 = own[7]; ownCommentView9 = own[8]; ownCommentView10 = own[9];
        // If infoPanel is missing or is not a ViewGroup, the rows exist but are never shown.
        if (infoPanel instanceof ViewGroup) ((ViewGroup) infoPanel).addView(list);
    }

    /** The comment dialog of the shown marker; CommentDialogListener sends the text. */
    public void showCommentDialog() {
        // Without a tapped marker there is nothing to comment on, so nothing opens.
        if (selectedMarker == null || isFinishing()) return;
        playClickSound();
        // A new field replaces the earlier one every time, so commentInput always names the field
        // of the latest dialog.
        commentInput = new EditText(this);
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle(R.string.dialog_add_comment_title)
                .setView(commentInput)
                .setPositiveButton(android.R.string.ok, new app.handlers.CommentDialogListener(this, 0))
                .setNegativeButton(android.R.string.cancel, new app.handlers.DialogActionListener(this, 0))
                .show();
    }

    /** This screen is laid out for portrait; in landscape it asks for portrait again. */
    public void layoutPortraitViews() {
        setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Called once consent allows ads and once billing finds no subscription: the ad gate's
     * interstitial loads into InterstitialLoader while ads and interstitials are allowed.
     */
    public void logStartupState() {
        // Returns when ads or interstitials are not allowed, or when an ad is already held, so
        // calling this again does not start a second load.
        if (!adsAllowed || !interstitialAllowed || interstitialAd != null) return;
        com.yandex.mobile.ads.interstitial.InterstitialAdLoader loader = new com.yandex.mobile.ads.interstitial.InterstitialAdLoader(this);
        // The load result arrives in InterstitialLoader, which can turn interstitialAllowed off.
        loader.setAdLoadListener(new InterstitialLoader(this));
        loader.loadAd(new com.yandex.mobile.ads.common.AdRequestConfiguration.Builder("demo-interstitial-yandex").build());
    }

    public void initAnalytics() {
        // Keeps the instance for later events, then logs that this screen was opened.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.b(analyticsParams, "open_main_activity");
    }

    /** The subscription check: BillingListener hears the connection and asks for the subscriptions. */
    public void initBilling() {
        // Nothing is bought on this screen (Pay_Activity buys), so purchase updates need no work.
        billingClient = com.android.billingclient.api.BillingClient.newBuilder(this).enablePendingPurchases()
                .setListener((result, purchases) -> { }).build();
        // The connection result arrives later, on its own schedule, in BillingListener.
        billingClient.startConnection(new app.handlers.BillingListener(this, 0));
    }

    public void applyNightStyle() {
        // The night style comes from raw resource style_json, and the day style below from raw
        // resource silver.
        if (map != null) map.k(com.google.android.gms.maps.model.MapStyleOptions.l(R.raw.style_json, this));
    }

    public void applyDayStyle() {
        if (map != null) map.k(com.google.android.gms.maps.model.MapStyleOptions.l(R.raw.silver, this));
    }

    public void applySatelliteStyle() {
        // Passes 4 to map.l directly, the same value that MapHelper.refresh(3) passes.
        if (map != null) map.l(4);
    }

    public void startFollowing() {
        isTilted = true;
        trackingEnabled = true;
        // Zoom is at least 16 and tilt is 45. For example, zoomLevel 4 gives 16, while 18 stays
        // 18. Without a location only the flags change and the camera stays where it is.
        if (locationAvailable) moveCamera(new LatLng(currentLat, currentLon), 0f, Math.max(zoomLevel, 16f), 45f);
    }

    public void stopFollowing() {
        isTilted = false;
        // Only the flags change. The camera keeps its current position and tilt.
        trackingEnabled = false;
    }

    /** Back to the whole map: no following, the camera at the country centre. */
    public void resetMapState() {
        navMode = 3;
        trackingEnabled = false;
        // A zoom of 0 or less falls back to 4, the whole-map zoom that onCreate uses.
        moveCamera(getCountryCenter(), 0f, zoom > 0 ? zoom : 4f, 0f);
    }

    /** Shows or hides what acts on the selected marker (the bar's Gone); hideSheet also closes the bottom sheet. */
    public void toggleControls(boolean show, boolean hideSheet) {
        // Each view is null-checked because this can run before setup has found them. Passing
        // false for hideSheet leaves the sheet unchanged.
        if (placeButton != null) placeButton.setVisibility(show ? View.VISIBLE : View.GONE);
        if (hideSheet && bottomSheetBehavior != null) bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /** The markers are drawn again from markerData. */
    public void updateMarker() {
        // Redraws every row, not just one marker. updateCurrentMarker below does the same.
        redrawMarkers();
    }

    public void updateCurrentMarker() {
        redrawMarkers();
    }

    public static void clearInfoViews(Main_Activity activity) {
        // Hides the panel and empties its four texts. Each view is touched only if it exists.
        if (activity.infoPanel != null) activity.infoPanel.setVisibility(View.GONE);
        activity.infoVisible = false;
        if (activity.genreText != null) activity.genreText.setText("");
        if (activity.websiteText != null) activity.websiteText.setText("");
        if (activity.telephoneText != null) activity.telephoneText.setText("");
        if (activity.visitorsText != null) activity.visitorsText.setText("");
    }

    public static void clearBannerAd(Main_Activity activity) {
        // Removes any banner views while keeping the container itself.
        if (activity.bannerContainer != null) activity.bannerContainer.removeAllViews();
    }

    /** The warning about location shows while the app may not use it. */
    public void updateLocationUi() {
        // Reads the permission again on every call instead of trusting the cached
        // hasLocationPermission field.
        if (noGpsWarning != null) noGpsWarning.setVisibility(hasLocationPermission() ? View.GONE : View.VISIBLE);
    }

    /** Checks the location settings; when they are fine, location updates start. */
    public void requestLocationSettings() {
        // The flag is set even when the check cannot run yet because the client or the request is
        // missing.
        locationSettingsChecked = true;
        if (locationClient == null || locationSettingsRequest == null) return;
        // Success goes to LocationSuccessListener, which starts the updates. Completion, whether
        // it succeeded or not, goes to PlayServicesResultListener. Both listeners are tied to this
        // activity, so they are dropped once it stops.
        locationClient.checkSettings(locationSettingsRequest)
                .addOnSuccessListener(this, new app.handlers.LocationSuccessListener(this))
                .addOnCompleteListener(this, new app.handlers.PlayServicesResultListener(this));
    }

    /** Settings closed: the markers around the last place are loaded again. */
    public void refreshAfterDismiss() {
        // Uses a new task each time, centred where the markers were last loaded.
        MarkersLoadTask.loadMarkers(new MarkersLoadTask(), lastLatitude, lastLongitude);
    }

    /** Registers this device's push token with the back end (UserTokenCompleteListener sends it). */
    public void registerPushToken() {
        // The token is fetched in the background. UserTokenCompleteListener receives it whether
        // the fetch succeeded or failed.
        com.google.firebase.messaging.FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new app.handlers.UserTokenCompleteListener(this));
    }

    /** The ad gate: a loading dialog whose InterstitialShowListener shows the ad or opens the screen. */
    public void runDialogAction(String action) {
        // The dialog is not cancelable, so only the ad listener's code can close it.
        adLoadingDialog = new androidx.appcompat.app.AlertDialog.Builder(this)
                .setMessage(R.string.loading_message)
                .setCancelable(false)
                .create();
        // The ad's events close it under its other name (InterstitialEvents).
        dialog = adLoadingDialog;
        // The listener is set before show(), so it fires for this showing.
        adLoadingDialog.setOnShowListener(new app.handlers.InterstitialShowListener(this, action));
        adLoadingDialog.show();
    }

    public void dispatchAction(String action) {
        if (action == null) return;
        // Null and unknown actions do nothing, and "chat" and "feed" both open the feed. For menu,
        // profile and medal, the pending flag is cleared before the screen opens.
        switch (action) {
            case "menu":
                openMenuAfterAd = false;
                openMenu();
                break;
            case "chat":
            case "feed":
                openFeed();
                break;
            case "profile":
                profilePending = false;
                openOwnProfile();
                break;
            case "medal":
                medalPending = false;
                openMedal();
                break;
            default:
                break;
        }
    }

    /** After an ad closes, the message that waited for it. */
    public void showPendingMessage() {
        // The message waiting is whatever a handler left in pendingText.
        showPendingToast();
    }

    /** The network button (DialogClickListener2): the groups of the app around the map's centre. */
    public void openMedal() {
        // The list opens around userLat and userLng, where the markers were last loaded.
        Intent intent = new Intent(this, tat.example.ildar.seer.groups.Groups_List_Activity.class);
        intent.putExtra("server", 1);
        intent.putExtra("lat", String.valueOf(userLat));
        intent.putExtra("lon", String.valueOf(userLng));
        startActivity(intent);
    }

    /** Opens the chat of the group a marker was reposted to; with no group known there is none to open. */
    public void openRepostGroupChat() {
        // Without a group id the method returns. The coordinates are passed exactly as stored.
        if (repostGroupId == null) return;
        Intent intent = new Intent(this, tat.example.ildar.seer.groups.Group_Messages_List_Activity.class);
        intent.putExtra("server", 1);
        intent.putExtra("groupid", repostGroupId);
        intent.putExtra("lat", repostLat);
        intent.putExtra("lon", repostLon);
        startActivity(intent);
    }

    /**
     * The menu button of a filled comment slot ("1" newest .. "10"): a menu whose item 0 deletes
     * the comment (RetryClickListener posts the marker's id and the slot; the back end deletes
     * only the author's own). The comment's author and avatar open the profile instead.
     */
    public void showUserActionMenu(String userId, String slot) {
        // A null or empty author id means an empty slot, so no menu opens.
        if (userId == null || userId.equals("")) return;
        // The app knows a comment only by its marker and its place in the marker's list.
        selectedCommentId = posId;
        // The slot number, "1" to "10", is what the delete request receives.
        selectedCommentPosition = slot;
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setItems(new String[]{getResources().getString(R.string.delete)}, new app.handlers.RetryClickListener(this, 0))
                .setCancelable(true)
                .show();
    }

    public void performAction(String userId, String slot) {
        showUserActionMenu(userId, slot);
    }

    /** Comment times come in seconds. */
    public String formatTime(long seconds) {
        // Seconds are multiplied by 1000 because Date takes milliseconds; 90 seconds becomes
        // 90000. A new formatter is made on every call because SimpleDateFormat must not be shared
        // across threads.
        return new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(new Date(seconds * 1000L));
    }

    /** The small avatar of a user, from the back end's image folder (first three id characters). */
    public void loadUserAvatar(long userId, ImageView view, String name) {
        if (view == null) return;
        String id = String.valueOf(userId);
        // Ids shorter than three characters have no folder, so no image is loaded for them.
        if (id.length() < 3) return;
        // For example, user 1042 is fetched from folder 104 as file 1042.jpg under serverUrl.
        com.squareup.picasso.Picasso.get()
                .load(serverUrl + "images/users/avatars/small/" + id.substring(0, 3) + "/" + id + ".jpg")
                .into(view);
    }

    /** Asks before placing a marker of a type at a place from the long-click panel. */
    public void on_link_place(final int type, final double lat, final double lon, String title, String message) {
        // SaveTextDialogListener keeps the field's text as commentText before the report.
        commentInput = new EditText(this);
        // Cancel does nothing. OK passes the type and place to SaveTextDialogListener, which reads
        // the text from commentInput.
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setView(commentInput)
                .setPositiveButton(android.R.string.ok, new app.handlers.SaveTextDialogListener(this, lat, lon, type))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public void showMarkerDialog(int type, double lat, double lon, String title, String message) {
        on_link_place(type, lat, lon, title, message);
    }

    /** Terms of use: OK with the "I agree" box ticked stores "termsofuse" = 1, as TermsAcceptListener does. */
    public void showTermsDialog() {
        View view = View.inflate(this, R.layout.terms_of_use_dialog, null);
        final android.widget.CheckBox checkBox = view.findViewById(R.id.checkbox);
        final androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(this)
                .setView(view)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        // The OK listener is replaced after show(), since getButton only works once the dialog is
        // shown. An unticked box therefore keeps the dialog open instead of dismissing it.
        dialog.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (checkBox.isChecked()) {
                dialog.dismiss();
                // Stored as 1 before the groups screen opens.
                prefs.edit().putInt("termsofuse", 1).apply();
                showPromoDialog();
            } else {
                showToastAsync(getResources().getString(R.string.check_to_agree));
            }
        });
    }

    /** What the signed-in user can do next: the groups of the app. */
    public void showPromoDialog() {
        Intent intent = new Intent(this, tat.example.ildar.seer.groups.Groups_List_Activity.class);
        intent.putExtra("server", 1);
        startActivity(intent);
    }

    // ---- the start's questions and the offers ----

    /** By the launch count and what the user answered before (MainSetupTask): the like or tell-friends question. */
    public void showStartQuestions() {
        if (isFinishing()) return;
        // Example: start 13 or 23 asks the like question unless either like flag is set, and start
        // 16 or 26 asks to tell friends unless tellFriends is set. Only one question is asked per
        // start.
        if (startCount % 10 == 3 && !likeApp && !likeAppSuccessful) {
            new androidx.appcompat.app.AlertDialog.Builder(this)
                    .setTitle(R.string.like_app_title)
                    .setMessage(R.string.like_app_text)
                    .setPositiveButton(R.string.button_yes, new app.handlers.LikeDialogClickListener2(this))
                    .setNegativeButton(R.string.button_no, new app.handlers.LikeDialogClickListener(this, 0))
                    .show();
        } else if (startCount % 10 == 6 && !tellFriends) {
            new androidx.appcompat.app.AlertDialog.Builder(this)
                    .setTitle(R.string.tell_friends_title)
                    .setMessage(R.string.tell_friends_text)
                    .setPositiveButton(R.string.share, new app.handlers.TellFriendsDialogListener(this))
                    .setNegativeButton(R.string.notification_alert_later, new app.handlers.EmptyDialogClickListener())
                    .show();
        }
    }

    /** The pay overlay's offer: PayDialogListener opens the pay screen. */
    public void showPayDialog() {
        if (isFinishing()) return;
        // Plays the press sound before the offer appears.
        startBackgroundTask();
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle(R.string.premium_feature_title)
                .setMessage(R.string.pay_offer_text)
                .setPositiveButton(R.string.get_subscription_button, new app.handlers.PayDialogListener(this))
                .setNegativeButton(R.string.cnl, new app.handlers.EmptyDialogClickListener())
                .show();
    }

    /** Location refused: it can be asked for again (TabDialogListener 2) or its settings checked (1). */
    public void showLocationDialog() {
        // Allow asks for the permission again, the neutral button checks the settings, and Cancel
        // does nothing.
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle(R.string.location_needed_title)
                .setMessage(R.string.allow_location_in_settings)
                .setPositiveButton(R.string.allow_location, new app.handlers.TabDialogListener(this, 2))
                .setNeutralButton(R.string.check_location_settings, new app.handlers.TabDialogListener(this, 1))
                .setNegativeButton(R.string.cnl, new app.handlers.EmptyDialogClickListener())
                .show();
    }

    // ---- screens ----

    public void openMenu() {
        // Each screen that opens from here is told server 1.
        Intent intent = new Intent(this, tat.example.ildar.seer.menu.Menu_Activity.class);
        intent.putExtra("server", 1);
        startActivity(intent);
    }

    public void openFeed() {
        Intent intent = new Intent(this, tat.example.ildar.seer.feed.Feed_Posts_List_Activity.class);
        intent.putExtra("server", 1);
        intent.putExtra("lat", String.valueOf(userLat));
        intent.putExtra("lon", String.valueOf(userLng));
        startActivity(intent);
    }

    /** A user's profile: the user's own profile for their own id; nothing for an empty slot. */
    public void openProfile(String userId) {
        // An empty slot's id opens nothing.
        if (userId == null || userId.equals("")) return;
        // Either the device id or the stored userId counts as the user's own.
        if (userId.equals(getDeviceUserId()) || userId.equals(this.userId)) {
            openOwnProfile();
            return;
        }
        Intent intent = new Intent(this, tat.example.ildar.seer.profile.Other_Profile_Activity.class);
        intent.putExtra("user_id", userId);
        intent.putExtra("server", 1);
        startActivity(intent);
    }

    public void openOwnProfile() {
        Intent intent = new Intent(this, tat.example.ildar.seer.profile.My_Profile_Activity.class);
        intent.putExtra("server", 1);
        startActivity(intent);
    }

    // ---- permissions ----

    public boolean hasLocationPermission() {
        // Only fine location counts. Coarse location alone reads as refused.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestLocationPermission() {
        if (!hasLocationPermission()) {
            // Request code 1 is the one onRequestPermissionsResult looks for, and coarse location
            // is asked for together with fine.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
    }

    /** Location allowed: its settings are checked again, which starts the location updates. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission is read again rather than taken from grantResults, so a grant of coarse
        // location only still counts as refused.
        if (requestCode == 1 && hasLocationPermission()) {
            locationEnabled = true;
            hasLocationPermission = true;
            if (map != null) map.r(true);
            // The settings check that follows is what starts the location updates.
            requestLocationSettings();
        } else if (requestCode == 1 && !isFinishing()) {
            // A refusal brings up the dialog unless the screen is closing. Other request codes,
            // such as 2 for notifications, only refresh the warning.
            showLocationDialog();
        }
        // Runs for every request code, so the warning always matches the current permission.
        updateLocationUi();
    }

    public void requestNotificationPermission() {
        // Before API 33 notifications need no runtime permission, so nothing is asked there.
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 2);
        }
    }

    // ---- share links ----

    /** The link to a marker that a share sends. */
    public static Uri buildShareUri(String posId, String lat, String lon) {
        // The values are joined in as given, without encoding, so callers pass plain numbers.
        return Uri.parse("https://seer.app/pos?pos_id=" + posId + "&lat=" + lat + "&lon=" + lon);
    }

    /** The link to a place on the map that a share sends. */
    public static Uri buildShareLink(String zoom, String lat, String lon) {
        return Uri.parse("https://seer.app/map?lat=" + lat + "&lon=" + lon + "&zoom=" + zoom);
    }

    /** The first-open report failed: it is sent again up to three times. */
    public static void retryFirstOpen(Main_Activity activity) {
        // Stops after three retries or once the screen is closing. Counting the first attempt, at
        // most four reports are sent.
        if (activity.firstOpenRetries < 3 && !activity.isFinishing()) {
            activity.firstOpenRetries++;
            FirstOpenTask.launch(activity.new FirstOpenTask());
        }
    }

    // ---- requests to the back end; each answer goes to the first commit's callback ----

    /** A form with the fields every request of this screen sends. */
    public MultipartBody.Builder form() {
        // Every request starts with user_id, and callers add their own fields after it.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("user_id", getDeviceUserId());
        return builder;
    }

    public static Request post(String url, MultipartBody.Builder form) {
        // Builds the form and sends it as a POST. OkHttp's build throws on a form with no parts,
        // and form() rules that out by always adding user_id.
        return new Request.Builder().url(url).method("POST", form.build()).build();
    }

    /** Loads the markers around a point; ResultCallback parses them into markerData. */
    public final class MarkersLoadTask {
        public final Main_Activity activity = Main_Activity.this;
        /**
         * Each task makes its own OkHttpClient, so every request gets a client and connection pool
         * of its own.
         */
        public final OkHttpClient client = new OkHttpClient();

        public static void loadMarkers(MarkersLoadTask task, double lat, double lon) {
            Main_Activity a = task.activity;
            // Set before the request is sent, so other code sees a load in progress from this
            // point on.
            a.markersLoading = true;
            // Both last-position pairs and userLat and userLng all take the requested centre, so
            // later screens opened from here use the place where markers were last loaded.
            a.lastLatitude = lat;
            a.lastLongitude = lon;
            a.lastLat = lat;
            a.lastLon = lon;
            // The users around the loaded area are counted after the markers (UserCountTask).
            a.userLat = lat;
            a.userLng = lon;
            MultipartBody.Builder form = a.form();
            form.addFormDataPart("lat", String.valueOf(lat));
            form.addFormDataPart("lon", String.valueOf(lon));
            // lang is the device's language code, for example en.
            form.addFormDataPart("lang", Locale.getDefault().getLanguage());
            // enqueue returns at once. ResultCallback handles the reply on OkHttp's thread.
            task.client.newCall(post(a.serverUrl + "markers/load_markers.php", form)).enqueue(new ResultCallback(task));
        }
    }

    /** Confirms a marker at a place; ActivityResponseCallback reloads the markers. */
    public final class ConfirmMarkerTask {
        public final Main_Activity activity = Main_Activity.this;
        public final OkHttpClient client = new OkHttpClient();

        public static void confirmMarker(ConfirmMarkerTask task, String lat, String lon) {
            // Raised before the request, so hiding the sheet reloads the markers even if the reply
            // has not arrived yet.
            task.activity.reloadMarkersOnHide = true;
            MultipartBody.Builder form = task.activity.form();
            form.addFormDataPart("lat", lat);
            form.addFormDataPart("lon", lon);
            task.client.newCall(post(task.activity.serverUrl + "markers/confirm_marker.php", form))
                    .enqueue(new ActivityResponseCallback(task));
        }
    }

    /** Says a marker is gone; the markers reload when the sheet hides (SheetStateListener). */
    public final class UnconfirmMarkerTask {
        public final Main_Activity activity = Main_Activity.this;
        public final OkHttpClient client = new OkHttpClient();

        public static void unconfirmMarker(UnconfirmMarkerTask task, String lat, String lon) {
            // Raised before the request, so a reload happens when the sheet hides even if this
            // reply has not arrived.
            task.activity.reloadMarkersOnHide = true;
            MultipartBody.Builder form = task.activity.form();
            form.addFormDataPart("lat", lat);
            form.addFormDataPart("lon", lon);
            task.client.newCall(post(task.activity.serverUrl + "markers/unconfirm_marker.php", form))
                    .enqueue(new EmptyArrayRetryCallback(task));
        }
    }

    /** How many users are around; UcCallback shows it in labelText. */
    public final class UserCountTask {
        public final Main_Activity activity = Main_Activity.this;
        public final OkHttpClient client = new OkHttpClient();

        public static void loadUserCount(UserCountTask task, double lat, double lon) {
            // The count is asked for around the given centre, and its reply is shown by
            // UcCallback.
            MultipartBody.Builder form = task.activity.form();
            form.addFormDataPart("lat", String.valueOf(lat));
            form.addFormDataPart("lon", String.valueOf(lon));
            task.client.newCall(post(task.activity.serverUrl + "markers/users_count.php", form))
                    .enqueue(new UcCallback(task));
        }
    }

    /**
     * Creates a marker of a type at a place, its text (commentText) the first comment;
     * CheckResponseCallback reloads the markers.
     */
    public final class CreateMarkerTask {
        public final Main_Activity activity = Main_Activity.this;
        public final OkHttpClient client = new OkHttpClient();

        public static void createMarker(CreateMarkerTask task, double lat, double lon, int type, boolean fromMap) {
            MultipartBody.Builder form = task.activity.form();
            form.addFormDataPart("lat", String.valueOf(lat));
            form.addFormDataPart("lon", String.valueOf(lon));
            form.addFormDataPart("type", String.valueOf(type));
            // fromMap true sends from_map 1, and false sends 0.
            form.addFormDataPart("from_map", fromMap ? "1" : "0");
            form.addFormDataPart("speed", String.valueOf(task.activity.speedValue));
            // The text typed into the new-marker dialog (SaveTextDialogListener); CheckResponseCallback clears it.
            form.addFormDataPart("comment_text", task.activity.commentText);
            task.client.newCall(post(task.activity.serverUrl + "markers/create_marker.php", form))
                    .enqueue(new CheckResponseCallback(task));
        }
    }

    /** Asks who made a tapped marker; UserInfoCallback hands the answer to showMarkerDetails. */
    public final class MarkerInfoTask {
        public final Main_Activity activity = Main_Activity.this;
        public final OkHttpClient client = new OkHttpClient();

        public static void load(MarkerInfoTask task, Marker marker, MarkerInfo info) {
            // posId must already hold the tapped marker's sid, which showMarkerDetails sets before
            // calling this.
            task.activity.markerInfoLoading = true;
            MultipartBody.Builder form = task.activity.form();
            form.addFormDataPart("pos_id", task.activity.posId);
            form.addFormDataPart("pos_type", String.valueOf(info.type));
            task.client.newCall(post(task.activity.serverUrl + "markers/marker_info.php", form))
                    .enqueue(new UserInfoCallback(task, marker));
        }
    }

    /** Loads the comments of the shown marker; CommentsCallback hands them to CommentsLoader. */
    public final class CommentsLoadTask {
        public final Main_Activity activity = Main_Activity.this;
        public final OkHttpClient client = new OkHttpClient();

        public static void load(CommentsLoadTask task, String posId) {
            // posId is written here as well, so the comments shown and a later delete both use the
            // same marker id.
            task.activity.posId = posId;
            MultipartBody.Builder form = task.activity.form();
            form.addFormDataPart("pos_id", String.valueOf(posId));
            task.client.newCall(post(task.activity.serverUrl + "markers/comments/load_comments.php", form))
                    .enqueue(new CommentsCallback(task));
        }
    }

    /** Reports the app's start; ServerStatusCallback reads the server's flags and time. */
    public final class FirstOpenTask {
        public final Main_Activity activity = Main_Activity.this;
        public final OkHttpClient client = new OkHttpClient();

        public static void launch(FirstOpenTask task) {
            MultipartBody.Builder form = task.activity.form();
            form.addFormDataPart("lang", Locale.getDefault().getLanguage());
            // Sends the launch count as the start field, next to the language.
            form.addFormDataPart("start", String.valueOf(task.activity.startCount));
            task.client.newCall(post(task.activity.serverUrl + "users/first_open.php", form))
                    .enqueue(new ServerStatusCallback(task));
        }
    }

    /** Sends a comment on a marker (CommentDialogListener); StatusResponseCallback reloads the markers. */
    public final class StatusUpdateTask {
        public final Main_Activity activity = Main_Activity.this;
        /**
         * Holds only a client. The request is built elsewhere, by CommentDialogListener.
         */
        public final OkHttpClient client = new OkHttpClient();
    }

    /** A comment's delete (RetryClickListener); ProfileResponseCallback says so and reloads the markers. */
    public final class ProfileUpdateTask {
        public final Main_Activity activity = Main_Activity.this;
        public final OkHttpClient client = new OkHttpClient();
    }

    /** Asks for a short link to a shared place; ShortLinkCallback hands it to ActionTask. */
    public final class ShortLinkTask {
        public final Main_Activity activity = Main_Activity.this;
        public final OkHttpClient client = new OkHttpClient();
    }

    /** The speed setting of a marker (DialogClickDispatcher); RetryCallback reloads the markers unless a load runs. */
    public final class ReloadCheckTask {
        public final Main_Activity activity = Main_Activity.this;
        public final OkHttpClient client = new OkHttpClient();
    }

    /** Sends a marker repost (ActionTask). */
    public final class RepostRequester {
        public final OkHttpClient client = new OkHttpClient();
    }

    /** Sends the notification settings once (ConfirmDialogListener). */
    public final class NotifySettingsRequest {
        public final Main_Activity activity = Main_Activity.this;
        public final OkHttpClient client = new OkHttpClient();

        public static void send(NotifySettingsRequest request) {
            Main_Activity a = request.activity;
            MultipartBody.Builder form = a.form();
            // notificationsEnabled true sends notify 1, and false sends 0. IgnoringCallback drops
            // the reply.
            form.addFormDataPart("notify", a.notificationsEnabled ? "1" : "0");
            request.client.newCall(post(a.serverUrl + "users/notify_settings.php", form)).enqueue(new IgnoringCallback());
        }
    }

    /** Holds the client of the push-token registration (UserTokenCompleteListener). */
    public final class RequestHolderF {
        /**
         * Holds only the client that UserTokenCompleteListener uses.
         */
        public final OkHttpClient client = new OkHttpClient();
    }

    /** Reports a marker of a type at a place (camera button, long-click panel). */
    public void reportSpeedEvent(double lat, double lon, int type, boolean fromMap) {
        // The new marker also carries commentText, set by the marker dialog, and the current
        // speedValue.
        CreateMarkerTask.createMarker(new CreateMarkerTask(), lat, lon, type, fromMap);
    }
}

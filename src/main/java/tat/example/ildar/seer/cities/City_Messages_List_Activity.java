/*
 * Shows the messages posted near a latitude and longitude, on one of two servers chosen by the
 * "server" extra. onCreate picks the base URL and title, builds a list header with tabs and a
 * radius bar, requests a rewarded ad unless paystatus was 1, and starts
 * MessageLoader.loadMessages. That loader posts location, radius and paging bounds to the server
 * and hands the response to MessagesParseCallback. The MessageOwnerTask adapter draws rows from
 * the static messageItems list, and each row gets listener objects holding this activity. Likes,
 * unlikes and deletes are separate POST requests. Flags set before leaving the screen are consumed
 * in onResume to redraw rows or reload liked and blocked ids from prefs.
 */
package tat.example.ildar.seer.cities;

import validators.ColorMath;
import util.UrlConcat;
import validators.PreferencesHelper;
import validators.HttpClient;
import validators.UrlBuilder;
import validators.ImageUrlBuilder;
import validators.TextJoiner;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Callback;

import tat.example.ildar.seer.SilentCallback;

import app.handlers.QuestionOrTermsClickListener;

import app.ui.handlers.DeferredActionRunnable;
import app.ui.handlers.NoOpClickListener;
import app.ui.handlers.DismissDialogListener;
import app.ui.handlers.MultiActionClickListener;
import app.ui.handlers.TermsAcceptListener;
import app.ui.handlers.DispatchTaskRunnable;
import app.ui.handlers.MessagesTabListener;
import app.ui.handlers.MessagesSeekBarListener;
import app.ui.handlers.RewardedAdLoadHandler;
import app.ui.handlers.KeyGenCallback;
import app.ui.handlers.ClickActionListener;
import app.ui.handlers.MessageActionClickListener;
import app.ui.handlers.TermsOrJoinClickListener;
import app.ui.handlers.LikeToggleClickListener;
import app.ui.handlers.MessageOpenClickListener;
import app.ui.handlers.MessageCommentsClickListener;
import app.ui.handlers.CityItemClickListener;
import app.ui.handlers.SwitchClickListener;

import tasks.NotifyRunnable;

import transforms.ImageTransform;

import links.DynamicLink;
import links.DynamicLinks;

import util.UserIdProvider;

import androidx.activity.result.contract.ActivityResultContracts;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdLoader;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.profile.My_Profile_Activity;
import tat.example.ildar.seer.profile.Other_Profile_Activity;

import http.FormPayload;
import http.RequestCallback;
import http.HttpRequest;

/**
 * All screen state lives in public fields, and most handlers here are built with a reference to
 * this activity.
 */
public class City_Messages_List_Activity extends AppCompatActivity {

    /**
     * Server root chosen in onCreate. Every request path and avatar URL is appended to it. It
     * stays null when server is neither 1 nor 2.
     */
    public String baseUrl;

    /**
     * Server number from the intent, 1 by default. It picks baseUrl and is passed on to the
     * profile and create-message screens.
     */
    public int server;
    /**
     * The four needs* flags are each read once and cleared in onResume. termsCheckPending makes
     * onResume show the terms dialog unless terms were accepted.
     */
    public boolean isBusy, termsCheckPending, needsListRefresh, needsLikesRefresh, needsBlockRefresh, needsPrefsReload;
    public ProgressBar progressBar;
    /**
     * Static backing list of every MessageOwnerTask built here. Clearing one adapter empties the
     * data of all of them, and rows outlive an activity instance until onDestroy clears the list.
     */
    public static final ArrayList<MessageItem> messageItems = new ArrayList<>();
    public ListView messageList;
    /**
     * Replaced by a fresh adapter over the same static list when the create-message launcher
     * returns.
     */
    public MessageOwnerTask adapter;
    /**
     * Intent strings sent unchanged. String.valueOf turns a missing value into the text "null" in
     * requests and extras.
     */
    public String latitude, longitude;

    /**
     * Both are set true together when the paystatus extra is 1.
     */
    public boolean adsDisabled,paidAccess;
    public final Bundle analyticsParams = new Bundle();
    public final ArrayList<String> testDeviceIds = new ArrayList<>();
    public GoogleSignInAccount googleAccount;
    /**
     * Sent as vip_status with load, like, unlike and delete requests. It starts as "0".
     */
    public String vipStatus = "0";

    public int pendingSortMode;
    /**
     * endMessage and startMessage are read by loadMessages at call time and sent as end_message
     * and start_message, so they must be set before a load starts.
     */
    public int endMessage;
    public int startMessage;
    /**
     * Sent as radius with each load request. It starts at 2.
     */
    public int radius = 2;
    public int radiusSeek = 2;
    public String userName = "";

    public SeekBar radiusSeekBar;
    public TabLayout tabLayout;
    public Button actionButton;
    public TabLayout.Tab tabCities;


    public Toast toast;
    public boolean radiusStep;

    public ActivityResultLauncher<Intent> createMessageLauncher;

    public boolean premium = false;
    /**
     * Sent as up_or_down. onResume sets it to 1 for a likes refresh unless it already holds 2.
     */
    public int loadDirection = 0;
    /**
     * Set true as soon as a load is sent. onCreate starts the first load only while it is still
     * false.
     */
    public boolean messagesRequested;

    public String messageId;
    public String selectedMessageId;
    public String selectedUserName;
    public String pendingName;
    public int pendingIndex;
    /**
     * Ids parsed from the "mesidlike" string set in prefs. A row whose message id is listed shows
     * the liked icon. It stays null until loadLikedMessages finds the key.
     */
    public int[] likedMessageIds;
    /** First visible row kept while a page is appended, restored after the last row is added. */
    public int scrollPosition;
    /** True while the pay offer of the radius bar is shown, so dragging does not open it again. */
    public boolean isLoading;
    /** Server named by a delete dialog, when the message is stored on another server. */
    public String deleteServerUrl;
    /** Id of the message being shared (reposted); its text is kept in pendingName. */
    public String repostMessageId;
    /**
     * Ids parsed from the "blockuserid" string set. Rows by these users are masked in getView.
     */
    public long[] blockedUserIds;
    /**
     * Read by loadLikedMessages, loadBlockedUsers and the terms check in onResume, so it must be
     * assigned before any of them run.
     */
    public SharedPreferences prefs;
    public String cityTitle;

    //RewardedAd
    public RewardedAd rewardedAd;
    public SoundPool soundPool;
    public boolean pendingAdShow;
    /**
     * Becomes true once the click sample finishes loading. Until then playClickSound stays silent.
     */
    public boolean soundEnabled;
    public int soundId;
    /**
     * Applied to both the left and right channels of every click.
     */
    private static final float CLICK_VOLUME = 0.12f;

    /**
     * Plays the click, then closes the screen with finish() instead of the default back handling.
     */
    @Override
    public final void onBackPressed() {
        playClickSound();


        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview_posts);
        // Hashed device ids handed to the ad request configuration in loadRewardedAd as test
        // devices.
        testDeviceIds.add("BB092ECD0D384CED235E7DF1BD8AC5B3");
        testDeviceIds.add("9729EDCC4CB1188147F5E749A8836593");
        testDeviceIds.add("FB57D59EC73BCA0ACE8CFBDC0196033C");
        testDeviceIds.add("F226446FCD7F4A690D630C6254CE4AD2");
        testDeviceIds.add("8F56EC18614C87B507CE50950403C6D2");


        // The screen stays on while this activity is in the foreground.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // DeferredActionRunnable in mode 0 runs on its own thread, so onCreate continues without
        // waiting for it.
        Thread thr = new Thread(new DeferredActionRunnable(this,0));
        thr.start();

        // Logs an open event. A NullPointerException from analytics is swallowed so the screen
        // still opens.
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            mFirebaseAnalytics.b(analyticsParams, "open_city_messages_list_activity");
        } catch (NullPointerException ignored) {

        }

        Intent intent = getIntent();
        // Defaults: server 1 and paystatus 0. lat and lon stay null when the extras are absent.
        server = intent.getIntExtra("server", 1);
        latitude = intent.getStringExtra("lat");
        longitude = intent.getStringExtra("lon");
        int paidStatus = intent.getIntExtra("paystatus", 0);

        String URL_INTERNET1 = getResources().getString(R.string.URL_INTERNET1);
        String URL_INTERNET2 = getResources().getString(R.string.URL_INTERNET2);
        String title1 = getResources().getString(R.string.title1);
        String title2 = getResources().getString(R.string.title2);

        // For example, server 2 selects URL_INTERNET2 and title2, while server 3 matches neither
        // branch and leaves baseUrl and cityTitle null.
        if (server == 1) {
            baseUrl = URL_INTERNET1;
            cityTitle = title1;
        } else {
            if (server == 2) {
                baseUrl = URL_INTERNET2;
                cityTitle = title2;
            }
        }


        messageList = findViewById(R.id.listview2);
        adapter = new City_Messages_List_Activity.MessageOwnerTask(City_Messages_List_Activity.this);
        // The header holds the tab layout and the radius bar. It is added as a non-selectable
        // header before any adapter is set.
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.list_view_header2, messageList, false);
        messageList.addHeaderView(header, null, false);
        tabLayout = header.findViewById(R.id.tabLayout);
        radiusSeekBar = header.findViewById(R.id.bar);
        actionButton = findViewById(R.id.action);
        progressBar = findViewById(R.id.progress);


        // The spinner shows while the first page is requested.
        progressBar.setVisibility(View.VISIBLE);


        tabCities = tabLayout.getTabAt(0);
        // Only the second tab gets the custom button view. The first tab is kept in tabCities.
        TabLayout.Tab tabCountries = tabLayout.getTabAt(1);

        // setCustomView also refreshes the tab's view.
        tabCountries.setCustomView(LayoutInflater.from(tabCountries.view.getContext()).inflate(R.layout.custom_tab_button, tabCountries.view, false));
        TabLayout.TabView tabView = tabCountries.view;
        if (tabView != null) {
            tabView.requestLayout();
        }

        // Paystatus 1 turns on premium, adsDisabled and paidAccess in one step.
        if (paidStatus == 1){
            premium = true;
            adsDisabled = true;
            paidAccess = true;
        }
        // A rewarded ad is requested unless both adsDisabled and paidAccess are true.
        if (!adsDisabled || !paidAccess) {



            // Only a default locale of exactly ru_RU uses the Yandex loader. Every other locale,
            // including "ru" without a country, goes through loadRewardedAd.
            Locale local = Locale.getDefault();
            if (local.toString().equals("ru_RU")) {
                final AdRequest adRequest = new AdRequest.Builder().build();
                String androidIdHash = getHashedAndroidId();
                String adUnit;
                // test devices get the demo ad unit
                if (androidIdHash.equals("9729EDCC4CB1188147F5E749A8836593")
                        || androidIdHash.equals("FB57D59EC73BCA0ACE8CFBDC0196033C")
                        || androidIdHash.equals("8F56EC18614C87B507CE50950403C6D2")
                        || androidIdHash.equals("BB092ECD0D384CED235E7DF1BD8AC5B3")
                        || androidIdHash.equals("F226446FCD7F4A690D630C6254CE4AD2")) {
                    adUnit = "demo-rewarded-yandex";
                } else {
                    adUnit = "YOUR_YANDEX_REWARDED_AD_UNIT_ID";
                }
                RewardedAdLoader rewardedAdLoader = new RewardedAdLoader(this);
                // The loaded ad or load error is handed to RewardedAdLoadHandler with this
                // activity.
                rewardedAdLoader.setAdLoadListener(new RewardedAdLoadHandler(this));
                AdRequestConfiguration adRequestConfiguration = new AdRequestConfiguration.Builder(adUnit).build();
                rewardedAdLoader.loadAd(adRequestConfiguration);
            } else {
                loadRewardedAd();
            }

        }


        //SoundPool
        soundPool = new SoundPool.Builder().build();
        // Loading is asynchronous. The listener turns sound on once the sample load completes,
        // whatever the reported status.
        soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> soundEnabled = true);
        soundId = soundPool.load(this, R.raw.click, 1);


        //TabLayout OnSelectListener
        tabLayout.addOnTabSelectedListener(new MessagesTabListener(this));
        // The tab and radius bar handlers receive this activity and work through its public
        // fields.
        radiusSeekBar.setOnSeekBarChangeListener(new MessagesSeekBarListener(this));

        messageList.setOnScrollListener(new MessageListScrollListener(this));

        // Per the comments on openNewMessage and openAgreement, this listener in mode 1 calls one
        // of those two methods.
        actionButton.setOnClickListener(new QuestionOrTermsClickListener(this, 1));
        // messagesRequested is false on a new instance, so the first page is requested here.
        if (!messagesRequested) {
            MessageLoader.loadMessages(new MessageLoader());
        }

        // registerForActivityResult has to be called while the activity is being created, before
        // it starts. That is why the launcher is set up in onCreate.
        createMessageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // ArrayAdapter.clear empties the shared static list. The new adapter starts on
                    // that empty list and the reload fills it again, whatever the result.
                    adapter.clear();
                    adapter = new City_Messages_List_Activity.MessageOwnerTask(this);
                    messageList.setAdapter(adapter);

                    City_Messages_List_Activity.MessageLoader.loadMessages(new City_Messages_List_Activity.MessageLoader());
                });
    }



    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The static list is cleared so a later instance does not start with the rows from this
        // one.
        if (messageItems != null) {
            messageItems.clear();
            messageList.setAdapter(adapter);
        }
        // The ad event listener is detached and the ad reference dropped, so the ad no longer
        // calls back into a destroyed activity.
        if (rewardedAd != null) {
            rewardedAd.setAdEventListener(null);
            rewardedAd = null;
        }


    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshed on each resume because sign-in may have changed on another screen.
        googleAccount = GoogleSignIn.getLastSignedInAccount(this);
        if (needsLikesRefresh) {
            needsLikesRefresh = false;
            // A likes refresh redraws rows with loadDirection forced to 1, unless it already holds
            // 2. In that case nothing is redrawn by this branch.
            if (loadDirection != 2) {
                loadDirection = 1;
                progressBar.setVisibility(View.VISIBLE);
                notifyDataChanged();
            }
        }
        // Flags are handled in a fixed order: likes, blocked users, list, prefs reload, then
        // terms. Each flag is cleared before it is acted on, so it triggers at most once per set.
        if (needsBlockRefresh) {
            needsBlockRefresh = false;
            loadBlockedUsers();
        }
        if (needsListRefresh) {
            needsListRefresh = false;
            progressBar.setVisibility(View.VISIBLE);
            notifyDataChanged();
        }

        if (needsPrefsReload) {
            needsPrefsReload = false;
            // A prefs reload rereads both id sets. loadBlockedUsers also redraws the rows when its
            // key exists.
            loadLikedMessages();
            loadBlockedUsers();
        }

        if (termsCheckPending) {
            termsCheckPending = false;
            // The dialog appears when "termsofuse" is missing or holds anything but 1. A stored 1
            // suppresses it.
            if (!prefs.contains("termsofuse") || prefs.getInt("termsofuse", 0) != 1) {
                showTermsDialog();
            }
        }
    }


    /**
     * AdMob path for locales other than ru_RU. The test device list is set globally before each
     * load, and only hashes on the hard-coded list get the test unit.
     */
    public final void loadRewardedAd() {
        final com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build());
        String androidIdHash = getHashedAndroidId();

        String adUnit;
        // test devices get the test ad unit
        if (androidIdHash.equals("9729EDCC4CB1188147F5E749A8836593")
                || androidIdHash.equals("FB57D59EC73BCA0ACE8CFBDC0196033C")
                || androidIdHash.equals("8F56EC18614C87B507CE50950403C6D2")) {
            adUnit = "ca-app-pub-3940256099942544/5224354917";
        } else {
            adUnit = "YOUR_ADMOB_REWARDED_AD_UNIT_ID";
        }

        com.google.android.gms.ads.rewarded.RewardedAd.load(this, adUnit, adRequest, new RewardedAdLoadCallback() {
            // A failed load is ignored.
            @Override
            public final void onAdFailedToLoad(LoadAdError adError) {
            }

            @Override
            public final void onAdLoaded(Object ad) {
                com.google.android.gms.ads.rewarded.RewardedAd rewardedAdLoaded = (com.google.android.gms.ads.rewarded.RewardedAd) ad;
                // The loaded ad gets an AdDismissCallback built with this activity.
                rewardedAdLoaded.setFullScreenContentCallback(new AdDismissCallback(City_Messages_List_Activity.this));

            }

        });
    }






    /**
     * Id from UserIdProvider. It is sent as user_id or id in requests and compared in openProfile.
     */
    public final String getDeviceUserId() {
        return UserIdProvider.getUserId(this.getContentResolver());
    }

    public final void loadLikedMessages() {
        // Without the key, likedMessageIds keeps its previous value, which may be null.
        if (prefs.contains("mesidlike")) {
            Set<String> mesidlike = prefs.getStringSet("mesidlike", new HashSet<>());
            likedMessageIds = new int[mesidlike.size()];
            int mesidlikeIndex = 0;

            for (String mesidlikeItem : mesidlike) {
                // Each entry must be an integer string, or parseInt throws NumberFormatException.
                // Set order is arbitrary, which is harmless because only membership is checked.
                // For example, {"12","40"} gives [12, 40] or [40, 12].
                likedMessageIds[mesidlikeIndex] = Integer.parseInt(mesidlikeItem);
                mesidlikeIndex++;
            }
        }
    }

    /**
     * Same parsing as loadLikedMessages but to longs. When the key exists the rows are redrawn so
     * blocked users are masked. When it is missing nothing changes and no redraw happens.
     */
    public final void loadBlockedUsers() {
        if (prefs.contains("blockuserid")) {
            Set<String> blockedUsers = prefs.getStringSet("blockuserid", new HashSet<>());
            blockedUserIds = new long[blockedUsers.size()];
            int blockedUserIndex = 0;
            for (String blockedUser : blockedUsers) {
                blockedUserIds[blockedUserIndex] = Long.parseLong(blockedUser);
                blockedUserIndex++;
            }
            notifyDataChanged();
        }
    }

    /**
     * Linear scan of blockedUserIds, with a null array meaning nobody is blocked. myId must parse
     * as a long, which holds for getView's String.valueOf(long).
     */
    public static boolean isUserBlocked(City_Messages_List_Activity activity, String myId) {
        long id = Long.parseLong(myId);
        if (activity.blockedUserIds != null) {
            for (long blockId : activity.blockedUserIds) {
                if (blockId == id) return true;
            }
        }
        return false;
    }

    /**
     * MD5 of the ANDROID_ID bytes in the platform default charset, written as 32 uppercase hex
     * digits. It is compared with the hard-coded test hashes.
     */
    public final String getHashedAndroidId() {
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String hash = "";
        try {

            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(androidId.getBytes());

            byte[] md5Bytes = digest.digest();
            StringBuilder hexString = new StringBuilder();
            for (byte b : md5Bytes) {
                // The 0xFF mask turns a negative byte into its unsigned value, so -1 becomes 255
                // and prints as "FF". Without it the sign-extended int would print more than two
                // digits.
                hexString.append(String.format("%02X", 0xFF & b));
            }
            hash = hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable the result is "", which matches none of the test hashes.
            e.printStackTrace();
        }
        return hash.toUpperCase();
    }


    /**
     * The toast is posted to the UI thread, so callers on any thread can use it.
     */
    public final void showToast(String message) {
        runOnUiThread(new DispatchTaskRunnable(0, this, message));
    }

    /**
     * Each instance carries its own RequestCallback client. Callers must set selectedMessageId
     * before calling deleteMessage, because that id is sent as message_id. The response goes to
     * MessagesLoadCallback.
     */
    public final class MessagesLoadTask {
        public final City_Messages_List_Activity activity = City_Messages_List_Activity.this;
        public final RequestCallback client = new RequestCallback();

        public static void deleteMessage(MessagesLoadTask messagesLoadTask) {
            FormPayload.FormBodyBuilder formBuilder = new FormPayload.FormBodyBuilder();
            formBuilder.type(FormPayload.MEDIA_TYPE);
            City_Messages_List_Activity activity = messagesLoadTask.getOuter();
            formBuilder.add("user_id", activity.getDeviceUserId());
            formBuilder.add("message_id", activity.selectedMessageId);
            formBuilder.add("vip_status", String.valueOf(activity.vipStatus));

            FormPayload body = formBuilder.build();

            HttpRequest.RequestBuilder requestBuilder = new HttpRequest.RequestBuilder();
            UrlBuilder.appendAndReport(new StringBuilder(), activity.baseUrl, "cities/messages/delete_message.php", requestBuilder);
            requestBuilder.method("POST", body);
            HttpRequest request = requestBuilder.build();

            messagesLoadTask.client.newCall(request).enqueue(new MessagesLoadCallback(messagesLoadTask));
        }

        /** deleteMessage under the name the delete dialog calls. */
        public static void start(MessagesLoadTask messagesLoadTask) {
            // It delegates directly, with no extra state.
            deleteMessage(messagesLoadTask);
        }

        private City_Messages_List_Activity getOuter() {
            return City_Messages_List_Activity.this;
        }
    }


    /**
     * The message id is stored on the activity first, then sent. For example, likeValue 1 posts to
     * like_message.php with KeyGenCallback(0), while 0 or any other value posts to
     * unlike_message.php with SilentCallback. Both send user_id, message_id and vip_status.
     */
    public static void setMessageLiked(City_Messages_List_Activity activity, final int likeValue, String messageId) {
        activity.messageId = messageId;
        if (likeValue == 1) {
            RequestCallback client = new RequestCallback();
            FormPayload.FormBodyBuilder formBuilder = new FormPayload.FormBodyBuilder();
            formBuilder.type(FormPayload.MEDIA_TYPE);
            formBuilder.add("user_id", activity.getDeviceUserId());
            formBuilder.add("message_id", activity.messageId);
            formBuilder.add("vip_status", activity.vipStatus);
            FormPayload formBody = formBuilder.build();

            HttpRequest.RequestBuilder requestBuilder = new HttpRequest.RequestBuilder();
            UrlBuilder.appendAndReport(new StringBuilder(), activity.baseUrl, "cities/messages/like_message.php", requestBuilder);
            HttpClient.request(requestBuilder, "POST", formBody, client).enqueue(new KeyGenCallback(0));

        } else {

            RequestCallback client = new RequestCallback();
            FormPayload.FormBodyBuilder formBuilder = new FormPayload.FormBodyBuilder();
            formBuilder.type(FormPayload.MEDIA_TYPE);
            formBuilder.add("user_id", activity.getDeviceUserId());
            formBuilder.add("message_id", activity.messageId);
            formBuilder.add("vip_status", activity.vipStatus);
            FormPayload formBody = formBuilder.build();

            HttpRequest.RequestBuilder requestBuilder = new HttpRequest.RequestBuilder();
            UrlBuilder.appendAndReport(new StringBuilder(), activity.baseUrl, "cities/messages/unlike_message.php", requestBuilder);
            HttpClient.request(requestBuilder, "POST", formBody, client).enqueue(new SilentCallback());

        }
    }

    public final String getDisplayName(String userName) {
        String displayName;
        // Maps "" to the localized guest name and returns anything else unchanged. userName must
        // not be null, because equals is called on it.
        if (userName.equals("")) {
            displayName = getResources().getString(R.string.guest);
        } else {
            displayName = userName;
        }
        return displayName;
    }

    /**
     * NotifyRunnable in mode 2 is posted to the UI thread, so background callbacks can ask for a
     * redraw.
     */
    public final void notifyDataChanged() {
        runOnUiThread(new NotifyRunnable(this, 2));
    }

    public final void playClickSound() {
        if (soundEnabled) {
            // Priority 1, no loop (0) and normal rate (1f).
            soundPool.play(soundId, CLICK_VOLUME, CLICK_VOLUME, 1, 0, 1f);
        }
    }

    /**
     * Opens the create screen with location, name and vip status. needsListRefresh is set first so
     * onResume redraws the list on return.
     */
    public final void openCreateMessage() {
        playClickSound();
        Intent myIntent = new Intent(City_Messages_List_Activity.this, City_Create_Message_Activity.class);
        myIntent.putExtra("server", server);
        myIntent.putExtra("lat", String.valueOf(latitude));
        myIntent.putExtra("lon", String.valueOf(longitude));
        myIntent.putExtra("userName", userName);
        myIntent.putExtra("vipstatus", vipStatus);
        needsListRefresh = true;
        startActivity(myIntent);
    }

    /**
     * Each ClientHolder pairs this activity with its own RequestCallback client.
     */
    public final class ClientHolder {
        public final City_Messages_List_Activity activity = City_Messages_List_Activity.this;
        public final RequestCallback client = new RequestCallback();
    }



    public final class ClientHolderTwo {
        public final City_Messages_List_Activity activity = City_Messages_List_Activity.this;
        public final RequestCallback client = new RequestCallback();
    }

    /**
     * Draws a 200x200 filled circle coloured from the user id, with the first letter of
     * displayName in white bold centred on it. displayName must be non-empty, or substring throws.
     */
    public static Bitmap createAvatarBitmap(City_Messages_List_Activity activity, long userId, String displayName) {
        String firstLetter = displayName.substring(0, 1);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        paint.setColor(activity.getResources().getColor(R.color.default_white));
        String userIdString = String.valueOf(userId);
        // Ids shorter than five digits are replaced by fixed digits, so every user with such an id
        // gets the same colour.
        if (userIdString.length() < 5) {
            userIdString = "230392230";
        }
        // the circle colour is derived from the last five digits of the user id
        String userIdLastTwoDigits = userIdString.substring(userIdString.length() - 5);
        // For example, userId 1234567 keeps "34567", reversed to "76543", which fills chars[0..4]
        // as 7, 6, 5, 4, 3. The three unused slots stay "0".
        StringBuilder userIdLastTwoDigitsReversed = new StringBuilder().append(userIdLastTwoDigits).reverse();
        String[] chars = {"0", "0", "0", "0", "0", "0", "0", "0"};
        char[] digits = userIdLastTwoDigitsReversed.toString().toCharArray();
        for (int i = 0; i < digits.length; i++) {
            chars[i] = String.valueOf(digits[i]);
        }

        // Red is computed from digits 0 and 1, green from digits 2 and 3, and blue from digits 4
        // and 0 together with digit 3. Each goes through ColorMath.computeChannel with 2 and 50.
        StringBuilder a1AsStringBuilder = new StringBuilder().append(chars[0]);
        int a1 = ColorMath.computeChannel(2, 50, chars[1], a1AsStringBuilder);

        StringBuilder b1AsStringBuilder = new StringBuilder().append(chars[2]);
        int b1 = ColorMath.computeChannel(2, 50, chars[3], b1AsStringBuilder);

        StringBuilder c1AsStringBuilder = new StringBuilder().append(chars[4]).append(chars[0]);
        int c1 = ColorMath.computeChannel(2, 50, chars[3], c1AsStringBuilder);

        int a = 255;
        int color = Color.argb(a, a1, b1, c1);

        paint.setColor(color);
        // A radius of 100 at (100, 100) fills the bitmap edge to edge.
        canvas.drawCircle(100, 100, 100, paint);
        Paint txtPaint = new Paint();
        txtPaint.setColor(Color.WHITE);
        txtPaint.setTextSize(110.0f);
        txtPaint.setTextAlign(Paint.Align.CENTER);
        txtPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        txtPaint.setFilterBitmap(true);
        txtPaint.setAntiAlias(true);
        int xPos = (canvas.getWidth() / 2);
        // Ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // to centre the glyph. If ascent were -100 and descent 30, yPos would be 100 + 35 = 135.
        int yPos = (int) ((canvas.getHeight() / 2) - ((txtPaint.descent() + txtPaint.ascent()) / 2));
        canvas.drawText(firstLetter, xPos, yPos, txtPaint);
        return bitmap;
    }

    public static void openProfile(City_Messages_List_Activity activity, String requestUser) {
        // The user's own id opens My_Profile_Activity with only the server. Any other id opens
        // Other_Profile_Activity with user_id and server.
        if (requestUser.equals(activity.getDeviceUserId())) {
            Intent myIntent = new Intent(activity, My_Profile_Activity.class);
            myIntent.putExtra("server", activity.server);
            activity.startActivity(myIntent);
        } else {
            Intent myIntent = new Intent(activity, Other_Profile_Activity.class);
            myIntent.putExtra("user_id", requestUser);
            myIntent.putExtra("server", activity.server);
            activity.startActivity(myIntent);
        }
    }


    /**
     * Builds a store link with the message id appended as msgid, wraps it in a dynamic link, and
     * adds an apn extra naming the app package. It returns the built link's Uri.
     */
    public static Uri buildShareUri(String messageId) {


        Uri playStore = Uri.parse("https://play.google.com/store/apps/details?id=com.example.cityboard&amp;referrer=utm_source%3Dshare_message"
                + TextJoiner.join("&msgid=", messageId));


        DynamicLink.Builder linkBuilder = DynamicLinks.getInstance().createDynamicLink();
        linkBuilder.setLink(playStore);

        linkBuilder.normalize();

        Bundle params = PreferencesHelper.bundleOf("apn", "com.example.cityboard");
        linkBuilder.extras.putAll(params);
        return linkBuilder.build().getUri();
    }

    public final void showTermsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.terms_of_use_dialog, null);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        TextView terms_of_use = (TextView) view.findViewById(R.id.terms_of_use);
        builder.setView(view);
        builder.setTitle(R.string.terms_header);
        builder.setMessage(R.string.terms_text);
        builder.setPositiveButton(R.string.c_ok, new NoOpClickListener());
        builder.setNegativeButton(R.string.translator, new DismissDialogListener());
        final AlertDialog dialog = builder.create();
        // AlertDialog buttons exist only after show(), so getButton must come after it.
        dialog.show();
        terms_of_use.setOnClickListener(new MultiActionClickListener(0, City_Messages_List_Activity.this, dialog));
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // Setting a listener on the button itself replaces the dialog's automatic dismiss.
        // TermsAcceptListener, holding the checkbox and dialog, then decides when the dialog
        // closes.
        positiveButton.setOnClickListener(new TermsAcceptListener(City_Messages_List_Activity.this, checkBox, dialog));
    }

    /**
     * Adapter over the static messageItems list. All adapters built here share that one list.
     */
    public final class MessageOwnerTask extends ArrayAdapter<MessageItem> {
        public final City_Messages_List_Activity activity = City_Messages_List_Activity.this;

        public MessageOwnerTask(Context context) {
            super(context, R.layout.list_view_item2, messageItems);
        }

        /**
         * A new row is inflated on every call and convertView is ignored. A late avatar callback
         * therefore only ever draws into the row it was started for.
         */
        @Override
        @android.annotation.SuppressLint(value = {"InflateParams", "ViewHolder"})
        public final View getView(int position, View convertView, ViewGroup parent) {
            final City_Messages_List_Activity activity = City_Messages_List_Activity.this;
            MessageItem message = getItem(position);
            int likeFlag = 0;

            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_view_item2, null);
            TextView tvUserName = convertView.findViewById(R.id.userName);
            TextView tvDisplayName = convertView.findViewById(R.id.name);
            TextView tvMessageBody = convertView.findViewById(R.id.messageBody);
            Button btnReply = convertView.findViewById(R.id.btnReply);
            ImageView ivUserAvatar = convertView.findViewById(R.id.userAvatar);
            ImageView ivUserStatus = convertView.findViewById(R.id.userStatus);
            ImageView ivMessageImage = convertView.findViewById(R.id.messageImage);
            ImageView ivLike = convertView.findViewById(R.id.like);
            ImageView ivOpenMessage = convertView.findViewById(R.id.openMessage);
            ImageView ivComment = convertView.findViewById(R.id.comment);
            TextView tvLikesCount = convertView.findViewById(R.id.likesCount);
            TextView tvRepliesCount = convertView.findViewById(R.id.repliesCount);
            TextView tvDislikesCount = convertView.findViewById(R.id.dislikesCount);

            String myId = String.valueOf(message.userId);
            // Rows by blocked users show only the blocked label and lose the open, like and
            // comment icons. Their other fields keep layout defaults, though their click listeners
            // are still attached below.
            if (activity.isUserBlocked(activity, myId)) {
                tvDisplayName.setText(activity.getResources().getString(R.string.blocked_profile));
                ivOpenMessage.setVisibility(View.GONE);
                ivLike.setVisibility(View.GONE);
                ivComment.setVisibility(View.GONE);
            } else {
                tvUserName.setText(message.userName);
                String displayName = message.displayName;
                tvDisplayName.setText(displayName);
                tvMessageBody.setText(message.messageBody);
                // Counts of zero leave the counter text as set in the layout.
                if (message.repliesCount != 0) {
                    tvRepliesCount.setText(String.valueOf(message.repliesCount));
                }
                if (message.dislikesCount != 0) {
                    tvDislikesCount.setText(String.valueOf(message.dislikesCount));
                }
                if (message.likesCount != 0) {
                    tvLikesCount.setText(String.valueOf(message.likesCount));
                    // messageIdText must be numeric, or parseInt throws. The liked check runs only
                    // when likesCount is non-zero, so a liked message with zero likes keeps the
                    // plain icon.
                    int mesId = Integer.parseInt(message.messageIdText);
                    if (likedMessageIds != null) {
                        for (int mesIdLike : likedMessageIds) {
                            if (mesIdLike == mesId) {
                                likeFlag = 1;
                                break;
                            }
                        }
                    }
                    if (likeFlag == 1) {
                        ivLike.setImageResource(R.drawable.vote_liked);
                        tvLikesCount.setTextColor(activity.getResources().getColor(R.color.message_item_like_counter));
                    }
                }
                //Set avatar
                String fileName = message.avatarFile;
                // An empty avatarFile leaves the layout's default avatar.
                if (!fileName.equals("")) {
                    if (!displayName.equals(activity.getResources().getString(R.string.guest))) {
                        // The folder is the first three characters of the file name, so avatarFile
                        // needs at least three. For example, "abc123" loads baseUrl +
                        // "images/users/avatars/small/abc/abc123.jpg".
                        String buildFolder = fileName.substring(0, 3);

                        StringBuilder urlBuilder = new StringBuilder();
                        ImageUrlBuilder.appendAll(urlBuilder, activity.baseUrl, "images/users/avatars/small/", buildFolder, "/");
                        String userAvatarUrl = urlBuilder.append(fileName).append(".jpg").toString();
                        RequestCreator avatarRequest = Picasso.get().load(userAvatarUrl);
                        avatarRequest.transform(new ImageTransform(0));
                        avatarRequest.into(ivUserAvatar, new Callback() {
                            @Override
                            public final void onError(Exception e) {
                                // On a load error a generated letter avatar for the user replaces
                                // the picture.
                                Bitmap bitmap = City_Messages_List_Activity.createAvatarBitmap(activity, message.userId, message.displayName);
                                ivUserAvatar.setImageBitmap(bitmap);
                            }

                            @Override
                            public final void onSuccess() {
                            }
                        });
                    } else {
                        // A poster shown under the guest name gets a letter avatar built from the
                        // guest string, without any network load.
                        String guest = activity.getResources().getString(R.string.guest);
                        Bitmap bitmap = City_Messages_List_Activity.createAvatarBitmap(activity, message.userId, guest);
                        ivUserAvatar.setImageBitmap(bitmap);
                    }
                }

                //Set status
                if (message.vipFlag.equals("1")) {
                    // A vipFlag of exactly "1" shows the vip badge. Any other value shows the
                    // guest badge.
                    ivUserStatus.setImageResource(R.drawable.vip);
                } else {
                    ivUserStatus.setImageResource(R.drawable.guest_vip);
                }
                //Set image
                if (message.hasImage != 0) {
                    ivMessageImage.setVisibility(View.VISIBLE);
                    // The image URL starts from the message's own imagesFolder rather than
                    // baseUrl, followed by the small-image path, the message id and ".jpg".
                    String copyMessageImageUrl = UrlConcat.join(new StringBuilder(), message.imagesFolder, "images/messages/small/", message.messageIdText, ".jpg");
                    Picasso.get().load(copyMessageImageUrl).into(ivMessageImage, new City_Messages_List_Activity$MessageOwnerTask$EmptyImageCallback());
                }
            }


            // Every row gets all eight listeners, each built with this adapter and the row's
            // message.
            ivMessageImage.setOnClickListener(new ClickActionListener(0, this, message));
            ivUserAvatar.setOnClickListener(new MessageActionClickListener(0, this, message));
            tvDisplayName.setOnClickListener(new TermsOrJoinClickListener(0, this, message));
            btnReply.setOnClickListener(new CityItemClickListener(this, message, 1));
            ivLike.setOnClickListener(new LikeToggleClickListener(this, message, ivLike, tvLikesCount));
            ivOpenMessage.setOnClickListener(new MessageOpenClickListener(0, this, message));
            tvMessageBody.setOnClickListener(new MessageCommentsClickListener(0, this, message));
            ivComment.setOnClickListener(new SwitchClickListener(1, this, message));

            return convertView;
        }
    }

    public final class MessageLoader {
        public final City_Messages_List_Activity activity = City_Messages_List_Activity.this;
        public final RequestCallback client = new RequestCallback();

        /**
         * Marks the request as sent, then posts id, lat, lon, radius, up_or_down, start_message,
         * end_message and vip_status. All values are read from the activity at call time. The
         * response goes to MessagesParseCallback.
         */
        public static void loadMessages(MessageLoader messageLoader) {
            City_Messages_List_Activity activity = messageLoader.getOuter();
            activity.messagesRequested = true;


            FormPayload.FormBodyBuilder formBuilder = new FormPayload.FormBodyBuilder();
            formBuilder.type(FormPayload.MEDIA_TYPE);
            formBuilder.add("id", activity.getDeviceUserId());
            formBuilder.add("lat", String.valueOf(activity.latitude));
            formBuilder.add("lon", String.valueOf(activity.longitude));
            formBuilder.add("radius", String.valueOf(activity.radius));
            formBuilder.add("up_or_down", String.valueOf(activity.loadDirection));
            formBuilder.add("start_message", String.valueOf(activity.startMessage));
            formBuilder.add("end_message", String.valueOf(activity.endMessage));
            formBuilder.add("vip_status", activity.vipStatus);
            FormPayload body = formBuilder.build();

            HttpRequest.RequestBuilder requestBuilder = new HttpRequest.RequestBuilder();
            UrlBuilder.appendAndReport(new StringBuilder(), activity.baseUrl, "cities/messages/load_messages.php", requestBuilder);
            requestBuilder.method("POST", body);
            HttpRequest request = requestBuilder.build();
            messageLoader.client.newCall(request).enqueue(new MessagesParseCallback(messageLoader));
        }

        private City_Messages_List_Activity getOuter() {
            return City_Messages_List_Activity.this;
        }
    }

    /**
     * Message data for one row. Only likesCount is non-final, so a row's count can change in place
     * without rebuilding the item.
     */
    public static final class MessageItem {
        public final String userName;
        public final String displayName;
        public final String messageBody;
        public final String messageIdText;
        public final long userId;
        public final String avatarFile;
        public int likesCount;
        public final int repliesCount;
        public final int dislikesCount;
        public final int hasImage;
        public final String imagesFolder;
        public final String vipFlag;

        public MessageItem(String userName, String displayName, String messageBody, String messageIdText, long userId, String avatarFile, int likesCount, int repliesCount, int dislikesCount, int hasImage, String imagesFolder, String vipFlag) {
            this.userName = userName;
            this.displayName = displayName;
            this.messageBody = messageBody;
            this.messageIdText = messageIdText;
            this.userId = userId;
            this.avatarFile = avatarFile;
            this.likesCount = likesCount;
            this.repliesCount = repliesCount;
            this.dislikesCount = dislikesCount;
            this.hasImage = hasImage;
            this.imagesFolder = imagesFolder;
            this.vipFlag = vipFlag;
        }
    }

    /** openCreateMessage under the name the action button's listener calls. */
    public final void openNewMessage() {
        openCreateMessage();
    }

    /** showTermsDialog under the name the action button's listener calls. */
    public final void openAgreement() {
        showTermsDialog();
    }

    /** getDisplayName under the name the row runnable calls. */
    public final String resolveSender(String userName) {
        return getDisplayName(userName);
    }

    /** Reloads the liked ids after they were changed in prefs and redraws the rows. */
    public final void reloadMessages() {
        // The ids are reloaded before the redraw is posted, so the redrawn rows see the new liked
        // set.
        loadLikedMessages();
        notifyDataChanged();
    }

    /** Called on the like thread after the liked ids were written to prefs. */
    public final void persistLikes() {
        reloadMessages();
    }

    /** setMessageLiked under the name the like button's listener calls. */
    public static void setLikeState(City_Messages_List_Activity activity, int likeValue, String messageId) {
        setMessageLiked(activity, likeValue, messageId);
    }
}

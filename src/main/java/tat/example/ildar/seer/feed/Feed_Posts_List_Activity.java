/*
 * Shows a paged feed of group posts in a RecyclerView, together with a sticky banner ad, image
 * grids, per-post video and a click sound. onCreate reads the server choice, location and repost
 * id from the Intent, then sets up the ad, the fling cap, the sound and the result launchers, and
 * starts the first FeedLoader request, whose reply goes to FeedPostsCallback. PostsAdapter binds
 * each Post from the static posts list, fetches its pictures through loadMessageImage, gives every
 * holder its own ExoPlayer and asks for the next page once binding passes minPosition. The
 * lifecycle methods pause, resume, stop and release those players through the shared playerView,
 * currentPlayer and videoActive fields.
 */
package tat.example.ildar.seer.feed;

import app.click.listeners.ActionClickListener;
import app.click.listeners.CompletionCallback;
import app.click.listeners.AvatarPlaceholderCallback;
import app.click.listeners.CancelDialogListener;
import listeners.CommentClickListener;
import app.click.listeners.CopyLinkClickListener;
import app.click.listeners.DialogActionClickListener;
import listeners.ExpandClickListener;
import app.click.listeners.FeedAdClickListener;
import app.click.listeners.FeedClickListener;
import app.click.listeners.FeedPostKindListener;
import app.click.listeners.FeedPostOptionAltListener;
import app.click.listeners.FeedPostOptionListener;
import app.click.listeners.FeedPostRepeatListener;
import app.click.listeners.GroupMessageClickListener;
import app.click.listeners.ItemOptionsListener;
import app.click.listeners.LikeClickListener;
import listeners.MediaLargeClickListener;
import app.click.listeners.MultiActionClickListener;
import app.click.listeners.MuteToggleClickListener;
import app.click.listeners.PostClickListener;
import app.click.listeners.PostMoreClickListener;
import app.click.listeners.PostMoveDownClickListener;
import app.click.listeners.PostMoveUpClickListener;
import app.click.listeners.RecyclerAlternateListener;
import app.click.listeners.RecyclerItemClickListener;
import app.click.listeners.RecyclerSecondaryListener;
import app.click.listeners.RecyclerSelectListener;
import app.click.listeners.RecyclerToggleListener;
import app.click.listeners.ShareActionListener;
import app.click.listeners.ShareClickListener;
import app.click.listeners.ShowOptionsDialogClickListener;
import app.click.listeners.SoundLoadListener;
import app.click.listeners.ToggleDetailsClickListener;

import handlers.AdEventHandler;
import handlers.BlockedUsersRunnable;
import app.handlers.DialogActionListener;
import app.handlers.FetchMessagesTask;
import app.handlers.DeepLinkResultHandler;
import app.handlers.ViewClickHandler;

import tat.example.ildar.seer.SilentCallback;


import network.EncodedFormBody;
import network.FormBody;
import network.Request;
import network.RequestCallback;
import network.Response;
import network.ResponseBody;

import util.UserIdProvider;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import androidx.activity.result.contract.ActivityResultContracts;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import transforms.BlurTransform;
import transforms.CenterCropTransform;
import transforms.ImageTransform;

import links.DynamicLinkComponents;
import links.DynamicLinks;

import validators.HttpClient;
import validators.ImageUrlBuilder;
import validators.IndexFormatter;
import validators.TextJoiner;
import validators.PreferencesHelper;
import validators.SdkInitListener;
import validators.StringConcat;
import validators.UrlBuilder;

import drawing.CallbackHandler;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.media.SoundPool;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.groups.Group_Open_Content_Activity;

/**
 * The listener and handler objects created below are each handed this activity. The public fields,
 * and the static helpers that take the activity as their first argument, are what those objects
 * can reach. Most fields are plain flags and counters that onCreate, the adapter and FeedLoader
 * write and read in turn, so changing one usually affects more than one of these places.
 */
public class Feed_Posts_List_Activity extends AppCompatActivity {

    /**
     * Static, so it outlives any single activity instance and is shared by reference with
     * PostsAdapter, which keeps the same list object. onDestroy clears it, so the next instance
     * starts with an empty feed instead of the previous one's posts.
     */
    public static final ArrayList<Post> posts = new ArrayList<>();
    /**
     * Filled by loadBlockedUsers from the blockuserid preference. It stays null until that key
     * exists, and each call replaces it with a fresh array sized to the stored set.
     */
    public long[] blockedUserIds;
    /**
     * Parsed from the mesidlike preference by loadLikedMessages. onBindViewHolder compares each
     * entry with the post's messageId parsed as an int. While the array is null, no post is drawn
     * as liked.
     */
    public int[] likedMessageIds;
    public int[] pendingIds;
    public String statusText;
    /**
     * Holds the last message id passed to sendLike, which stores it here before building the
     * request body from it.
     */
    public String messageId;
    public String repostSource;
    /**
     * Set by openGroup before it leaves for the group screen. onResume clears it and reloads the
     * blocked-user list, so blocks changed there are picked up once on return.
     */
    public boolean reloadPending;
    public String repostId1;
    public ProgressBar progressBar;
    /**
     * Snapshot of postCount taken at the start of every loadFeed call, before the new request is
     * sent.
     */
    public int loadedCount;
    /**
     * Page requests from onBindViewHolder only start while this is above 59, that is, from 60
     * posts on.
     */
    public int postCount;
    public int pageCount;
    /** Number of posts in the last page received. */
    public int pageSize;
    /**
     * Highest adapter position bound so far. It only moves up, so scrolling back over earlier
     * items does not count toward the next page request.
     */
    public int lastPosition;
    /**
     * Set to true once a video post is bound. It gates the player handling in onPause, onResume,
     * onDestroy and onBackPressed, so those skip playerView entirely until some video has been
     * bound.
     */
    public boolean videoActive;
    /**
     * Direction of the last vertical scroll, written by the adapter's scroll listener. A zero dy
     * leaves it unchanged. onViewAttachedToWindow uses it to choose which neighbour's video to
     * resume.
     */
    public boolean scrollingDown;
    /**
     * True when the last fling had a positive velocityY above 10000. While it is set,
     * onViewAttachedToWindow does not start a neighbour's video.
     */
    public boolean flinging;
    /**
     * Ensures that only the first video prepared in this activity starts playing by itself. Later
     * ones are prepared but left paused.
     */
    public boolean videoStarted;
    /**
     * The player that was auto-played through videoStarted. onPause pauses it in addition to
     * playerView's player, because the two may differ.
     */
    public ExoPlayer currentPlayer;
    public String repostId;
    /**
     * Ensures the notification permission is requested from binding at most once per activity
     * instance.
     */
    public boolean notificationPrompted;
    public int scrollState;
    /**
     * True only when the default locale string is exactly ru_RU, for example not ru_KZ. It selects
     * the alternate banner ad unit id in onCreate.
     */
    public boolean russianLocale;
    /**
     * Built in onCreate. It plays the single click sample loaded into clickSoundId.
     */
    public SoundPool soundPool;
    /**
     * playClickSound does nothing while this is false, and false is the default.
     */
    public boolean soundEnabled;
    public int clickSoundId;
    /**
     * The video view of the neighbour item most recently found by onViewAttachedToWindow. onPause,
     * onResume, onDestroy and onBackPressed act on this view, not on the item that was just
     * attached.
     */
    public StyledPlayerView playerView;
    public String latitude;
    public String longitude;
    public BannerAdView bannerAdView;
    public AdRequest adRequest;
    public Toast toast;
    /**
     * The second launcher registered in onCreate, bound to CompletionCallback. openComments starts
     * the comments screen through it, so that screen's result is delivered to that callback.
     */
    public ActivityResultLauncher<Intent> permissionLauncher;
    public SharedPreferences sharedPref;
    public String serverUrl;
    /**
     * 1 or 2, read from the server Intent extra with a default of 1. onCreate uses it to pick
     * serverUrl, and openComments and openGroup forward it to the next screen.
     */
    public int server;
    public RecyclerView recyclerView;
    public PostsAdapter adapter;
    /**
     * Set to true by loadFeed. While it is true, binding does not send another page request, so
     * fast scrolling cannot queue several at once.
     */
    public boolean loadingFeed;
    public long[] hiddenIds;
    /**
     * Empty bundle passed to the analytics call in onCreate.
     */
    public final Bundle extras = new Bundle();
    /**
     * 0 until binding first triggers a page request, then 1, and 2 for every request after that.
     */
    public int notifyState = 0;
    /**
     * Chooses the volume icon, and whether the player volume is 1 or 0, each time a post view is
     * attached. It starts true.
     */
    public boolean soundOn;
    /**
     * The bound position that must be exceeded before binding asks for another page. The
     * constructor sets it to 31.
     */
    public int minPosition;

    /**
     * Field defaults only: sound is on and the page threshold is 31. Layout, network and players
     * are all set up in onCreate.
     */
    public Feed_Posts_List_Activity() {
        new ArrayList<>();
        soundOn = true;
        minPosition = 31;
    }

    /**
     * Builds a store-listing link for this package that also carries the message id. The link is
     * wrapped in a dynamic link whose apn parameter is the package name, and the built URI is
     * returned for sharing. Each call creates a new builder, so calls do not affect one another.
     */
    public static Uri createShareUri(String messageId) {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=tat.example.ildar.seer&amp;referrer=utm_source%3Dshare_message" + TextJoiner.join("&feedmesid=", messageId));
        DynamicLinkComponents.Builder builder = DynamicLinks.getInstance().createDynamicLink();
        builder.setLink(uri);
        builder.applyDefaults();
        Bundle parameters = PreferencesHelper.bundleOf("apn", "tat.example.ildar.seer");
        // The apn parameter is added after applyDefaults, so it is in the builder's parameters
        // when build runs.
        builder.parameters.putAll(parameters);
        return builder.build().getUri();
    }

    /**
     * Maps type ids 1 to 9 onto the post_label_text strings and 10 to 17 onto post_label_type_1 to
     * _8. For example, 12 gives post_label_type_3. Any other id, including 0 and negative values,
     * gives an empty string, which onBindViewHolder takes to mean the post has no label.
     */
    public static String getLabelForType(Feed_Posts_List_Activity activity, int typeId) {
        String label;
        switch (typeId) {
            case 1:
                label = activity.getResources().getString(R.string.post_label_text_1);
                break;
            case 2:
                label = activity.getResources().getString(R.string.post_label_text_2);
                break;
            case 3:
                label = activity.getResources().getString(R.string.post_label_text_3);
                break;
            case 4:
                label = activity.getResources().getString(R.string.post_label_text_4);
                break;
            case 5:
                label = activity.getResources().getString(R.string.post_label_text_5);
                break;
            case 6:
                label = activity.getResources().getString(R.string.post_label_text_6);
                break;
            case 7:
                label = activity.getResources().getString(R.string.post_label_text_7);
                break;
            case 8:
                label = activity.getResources().getString(R.string.post_label_text_8);
                break;
            case 9:
                label = activity.getResources().getString(R.string.post_label_text_9);
                break;
            case 10:
                label = activity.getResources().getString(R.string.post_label_type_1);
                break;
            case 11:
                label = activity.getResources().getString(R.string.post_label_type_2);
                break;
            case 12:
                label = activity.getResources().getString(R.string.post_label_type_3);
                break;
            case 13:
                label = activity.getResources().getString(R.string.post_label_type_4);
                break;
            case 14:
                label = activity.getResources().getString(R.string.post_label_type_5);
                break;
            case 15:
                label = activity.getResources().getString(R.string.post_label_type_6);
                break;
            case 16:
                label = activity.getResources().getString(R.string.post_label_type_7);
                break;
            case 17:
                label = activity.getResources().getString(R.string.post_label_type_8);
                break;
            // The empty result is the no-label signal: the caller compares against it and leaves
            // typeView untouched.
            default:
                label = "";
                break;
        }
        return label;
    }

    /**
     * Picasso loads the url with ImageTransform(0) into avatarView. The load outcome is reported
     * to AvatarPlaceholderCallback, which receives the same view, the user id and the author name.
     */
    public static void loadAvatar(Feed_Posts_List_Activity activity, ImageView avatarView, String url, String userId,
            String author) {
        RequestCreator imagePhotoRequest = Picasso.get().load(url);
        imagePhotoRequest.transform(new ImageTransform(0));
        imagePhotoRequest.into(avatarView, new AvatarPlaceholderCallback(activity, avatarView, userId, author));
    }

    /**
     * Shows one grid picture for a post and starts its download. index is the media slot number
     * that forms part of the file name. blurStatus and videoStatus are strings of slot digits
     * tested with contains. The view is made visible before the request, so the slot takes up
     * space even while the picture is still loading.
     */
    public static void loadMessageImage(Feed_Posts_List_Activity activity, ImageView imageView, ImageView spoilerView,
            String mediaServer, String messageId, int index, String blurStatus, String videoStatus) {
        imageView.setVisibility(View.VISIBLE);
        // This is a substring test, so a videoStatus of "13" shows the spoiler overlay for slots 1
        // and 3. The overlay is never hidden here, so a view that was made visible stays visible.
        if (videoStatus.contains(String.valueOf(index))) {
            spoilerView.setVisibility(View.VISIBLE);
        }
        String suffix = IndexFormatter.format(index, "_");
        // The folder is the first three characters of messageId. For example, "5123409" uses
        // folder "512". An id shorter than three characters throws
        // StringIndexOutOfBoundsException.
        String folder = messageId.substring(0, 3);
        // A slot listed in blurStatus is fetched from the same small-image path but also passed
        // through BlurTransform, and no completion callback is attached. An unlisted slot gets a
        // CallbackHandler instead.
        if (blurStatus.contains(String.valueOf(index))) {
            RequestCreator request = Picasso.get().load(mediaServer + "images/groups/messages/small/" + folder + "/" + messageId + suffix + ".jpg");
            request.transform(new CenterCropTransform());
            request.transform(new BlurTransform(activity));
            // A width of 0 with a height of 500 asks Picasso to scale the picture to 500 px high
            // while keeping its aspect ratio.
            request.resize(0, 500);
            request.into(imageView, null);
        } else {
            RequestCreator request = Picasso.get().load(mediaServer + "images/groups/messages/small/" + folder + "/" + messageId + suffix + ".jpg");
            request.transform(new CenterCropTransform());
            request.resize(0, 500);
            request.into(imageView, new CallbackHandler());
        }
    }

    /**
     * Plays the click sound, then opens the comments screen for messageId on the current server
     * with a null adminid. It is started through permissionLauncher, so its result reaches
     * CompletionCallback rather than the deep-link handler.
     */
    public static void openComments(Feed_Posts_List_Activity activity, String messageId) {
        activity.playClickSound();
        Intent intent = new Intent(activity, Group_Comments_List_Activity.class);
        intent.putExtra("server", activity.server);
        intent.putExtra("messageid", messageId);
        intent.putExtra("adminid", (String) null);
        activity.permissionLauncher.launch(intent);
    }

    /**
     * Sends a fire-and-forget like or unlike for messageId. Both branches post the same user_id
     * and message_id form and differ only in the endpoint. No local state apart from the messageId
     * field is changed here.
     */
    public static void sendLike(Feed_Posts_List_Activity activity, int action, String messageId) {
        // The id is stored on the activity first, and the form reads it back from that field.
        activity.messageId = messageId;
        // Only action 1 counts as a like. Any other value, including 0 or 2, sends an unlike.
        if (action == 1) {
            RequestCallback client = new RequestCallback();
            FormBody.Builder formBuilder = new FormBody.Builder();
            formBuilder.setType(FormBody.FORM);
            formBuilder.addFormDataPart("user_id", UserIdProvider.getUserId(activity.getContentResolver()));
            formBuilder.addFormDataPart("message_id", activity.messageId);
            FormBody formBody = formBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            UrlBuilder.appendUrl(new StringBuilder(), activity.serverUrl, "groups/messages/like_message.php", requestBuilder);
            // HttpClient.buildCall pairs the builder with the POST method, the form and the
            // client, and enqueue runs the call off the main thread.
            HttpClient.buildCall(requestBuilder, "POST", formBody, client).enqueue(new SilentCallback());
        } else {
            RequestCallback client = new RequestCallback();
            FormBody.Builder formBuilder = new FormBody.Builder();
            formBuilder.setType(FormBody.FORM);
            formBuilder.addFormDataPart("user_id", UserIdProvider.getUserId(activity.getContentResolver()));
            formBuilder.addFormDataPart("message_id", activity.messageId);
            FormBody formBody = formBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            UrlBuilder.appendUrl(new StringBuilder(), activity.serverUrl, "groups/messages/unlike_message.php", requestBuilder);
            HttpClient.buildCall(requestBuilder, "POST", formBody, client).enqueue(new SilentCallback());
        }
    }

    /**
     * Setting reloadPending before leaving makes onResume reload the blocked-user list once the
     * user comes back from the group screen.
     */
    public static void openGroup(Feed_Posts_List_Activity activity, String groupId) {
        activity.playClickSound();
        activity.reloadPending = true;
        Intent intent = new Intent(activity, Group_Messages_List_Activity.class);
        intent.putExtra("groupid", groupId);
        intent.putExtra("server", activity.server);
        activity.startActivity(intent);
    }

    /**
     * Opens the full-screen media viewer. position is the slot that was tapped, count is the
     * number of media items, and the blur and video status strings are passed along, so the viewer
     * receives the same per-slot flags the grid uses.
     */
    public static void openContent(Feed_Posts_List_Activity activity, String messageId, int position, int count,
            String blurStatus, String mediaServer, String videoStatus) {
        activity.playClickSound();
        Intent intent = new Intent(activity, Group_Open_Content_Activity.class);
        intent.putExtra("messageid", messageId);
        intent.putExtra("nowpos", position);
        intent.putExtra("allcount", count);
        intent.putExtra("blurstatus", blurStatus);
        intent.putExtra("videostatus", videoStatus);
        intent.putExtra("mediaserver", mediaServer);
        activity.startActivity(intent);
    }

    /**
     * Reads the id through UserIdProvider from this activity's ContentResolver, the same way the
     * request builders in this class do.
     */
    public static String getUserId(Feed_Posts_List_Activity activity) {
        return UserIdProvider.getUserId(activity.getContentResolver());
    }

    /**
     * Plays the preloaded click only when soundEnabled is set. Until then, calls from the
     * navigation helpers and onBackPressed are silent.
     */
    public final void playClickSound() {
        if (soundEnabled) {
            // Plays at 0.12 volume on both channels, priority 1, no loop and normal rate.
            soundPool.play(clickSoundId, 0.12f, 0.12f, 1, 0, 1f);
        }
    }

    /**
     * Turns the blockuserid string set into a long array and then posts BlockedUsersRunnable to
     * the UI thread. Without the key nothing happens, so blockedUserIds keeps its old value. A
     * stored entry that is not a number throws NumberFormatException.
     */
    public final void loadBlockedUsers() {
        if (sharedPref.contains("blockuserid")) {
            Set<String> stringSet = sharedPref.getStringSet("blockuserid", new HashSet<>());
            // The array is sized to the set before filling, and set iteration order is
            // unspecified, so the array order is not meaningful.
            blockedUserIds = new long[stringSet.size()];
            int index = 0;
            for (String id : stringSet) {
                blockedUserIds[index] = Long.parseLong(id);
                index++;
            }
            // Queued to the UI thread, so the array is complete before the runnable runs, even if
            // this method was called off that thread.
            runOnUiThread(new BlockedUsersRunnable(this, 1));
        }
    }

    /**
     * Same parsing as loadBlockedUsers, but into int ids for the like check in onBindViewHolder,
     * and with no follow-up runnable.
     */
    public final void loadLikedMessages() {
        if (sharedPref.contains("mesidlike")) {
            Set<String> stringSet = sharedPref.getStringSet("mesidlike", new HashSet<>());
            likedMessageIds = new int[stringSet.size()];
            int index = 0;
            for (String id : stringSet) {
                likedMessageIds[index] = Integer.parseInt(id);
                index++;
            }
        }
    }

    /**
     * Setup order matters here: the layout and progress bar come first, then the Intent values and
     * serverUrl that the requests use, then the ad, list and sound. Both result launchers are
     * registered last but still inside onCreate, as the activity-result API requires registration
     * before the activity starts.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_posts_list_main);
        Window window;
        window = getWindow();
        // Keeps the screen on while this activity is in front, for example during video playback.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        Button load = findViewById(R.id.btnLoad);

        // FetchMessagesTask runs on its own plain thread, so whatever it does stays off the UI
        // thread.
        new Thread(new FetchMessagesTask(this, 1)).start();
        Intent intent = getIntent();
        // A missing extra gives server 1. The lat and lon extras may be null if the caller did not
        // pass them.
        server = intent.getIntExtra("server", 1);
        latitude = intent.getStringExtra("lat");
        longitude = intent.getStringExtra("lon");
        repostId = intent.getStringExtra("repostid");
        // repostId is posted as a form field by loadFeed, so a missing extra is replaced with an
        // empty string rather than left null.
        if (repostId == null) {
            repostId = "";
        }
        String primaryUrl, secondaryUrl;
        primaryUrl = getResources().getString(R.string.primary_server);
        secondaryUrl = getResources().getString(R.string.secondary_server);
        getResources().getString(R.string.app_partner_id);
        getResources().getString(R.string.partner_sub_id);
        // Only 1 and 2 are mapped. Any other server value leaves serverUrl unset.
        if (server == 1) serverUrl = primaryUrl;
        else if (server == 2) serverUrl = secondaryUrl;

        MobileAds.initialize(this, new SdkInitListener(5));
        // The full locale string is compared, so both language and country must match.
        String localeCode = Locale.getDefault().toString();
        if (localeCode.equals("ru_RU")) {
            russianLocale = true;
        }
        MobileAds.initialize(this, new UrlBuilder(7));
        adRequest = new AdRequest.Builder().build();
        DisplayMetrics metricss = new DisplayMetrics();
        float density;
        Resources resources = getResources();
        density = resources.getDisplayMetrics().density;
        // Converts 11 dp to pixels with rounding. At density 2.75, for example, 11 * 2.75 + 0.5 =
        // 30.75, which truncates to 30 px of top and bottom margin around the banner.
        int margin_me = (int) (11 * density + 0.5f);
        LinearLayout linearLayout = findViewById(R.id.banner_layout);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
        params.setMargins(0, margin_me, 0, margin_me);
        bannerAdView = new BannerAdView(this);
        // The _RU ad unit id is used only for russianLocale. All other locales use the default
        // one.
        String mediaListId = "YANDEX_AD_UNIT_ID";
        if (russianLocale) {
            mediaListId = "YANDEX_AD_UNIT_ID_RU";
        }
        bannerAdView.setAdUnitId(mediaListId);
        linearLayout.addView(bannerAdView);
        linearLayout.setLayoutParams(params);
        // The banner width comes from the default display's width in pixels, so the sticky banner
        // spans the screen.
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(metricss);
        int widthPix = metricss.widthPixels;
        bannerAdView.setAdSize(BannerAdSize.stickySize(this, widthPix));
        bannerAdView.loadAd(adRequest);
        // The event listener is attached after loadAd has been called, on the same view.
        bannerAdView.setBannerAdEventListener(new AdEventHandler(this, 1));
        // The Load button gets ViewClickHandler with mode 2.
        load.setOnClickListener(new ViewClickHandler(this, 2));
        recyclerView = findViewById(R.id.listView);

        // The adapter is given the static posts list itself, so later additions to posts are seen
        // by the adapter through the same object.
        adapter = new PostsAdapter(this, posts);
        // Turning off nested scrolling means the list's flings are not handed to a scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        // Caps vertical fling speed and records whether the original fling was a hard one.
        recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {

                // 10000 px/s is the threshold for a hard fling. Only positive velocityY counts, so
                // a fast fling in the other direction leaves flinging false.
                if (velocityY > 10000) {
                    flinging = true;
                } else {
                    flinging = false;
                }

                // Cap the vertical fling speed at 5000
                if (Math.abs(velocityY) > 5000) {
                    // Keeps the direction and replaces the magnitude. For example, -8000 becomes
                    // -1 and then -5000, and 12000 becomes 5000.
                    velocityY = (int) Math.signum(velocityY);
                    velocityY = velocityY * 5000;
                    // recyclerView.fling consults this same listener again with the capped value.
                    // That nested call sees 5000, which is not above 10000, and clears flinging.
                    // Saving and restoring the flag keeps the hard-fling result. For example,
                    // 12000 sets flinging to true, the nested call sets it to false, and the
                    // restore sets it back to true.
                    boolean hardFling = flinging;
                    recyclerView.fling(velocityX, velocityY);
                    flinging = hardFling;
                    // Returning true consumes the original fling, so only the capped one runs. At
                    // or below 5000 the listener returns false and RecyclerView flings normally.
                    return true;
                }
                return false;
            }
        });
        // The analytics call is wrapped so that a NullPointerException from it does not stop the
        // rest of onCreate.
        try {
            FirebaseAnalytics mFirebaseAnalytics;
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            mFirebaseAnalytics.b(extras, "open_group_messages_list_activity");
        } catch (NullPointerException ignored) {
        }
        // Requests the first page. FeedLoader.loadFeed marks loadingFeed, which keeps binding from
        // sending a second request before this one is handled.
        FeedLoader.loadFeed(new FeedLoader());
        soundPool = new SoundPool.Builder().build();
        // The listener is set before load is called, so the load-complete event for clickSoundId
        // is not missed.
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
        clickSoundId = soundPool.load(this, R.raw.tappy, 1);
        // The result of this registration is not stored. Its results go to DeepLinkResultHandler.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DeepLinkResultHandler(this));
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CompletionCallback(this));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Returns early unless all of these hold: the request code is 2 (the one used by
        // onBindViewHolder), there is at least one result, the first result is a denial, the
        // device runs Android 13 or later, and the activity is not finishing. Only that case shows
        // the dialog that explains the notification permission.
        if (requestCode != 2 || grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_DENIED || android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU || isFinishing()) {
            return;
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.notification_alert_title);
        builder.setMessage(R.string.notification_alert_message);
        // The positive button hands control to DialogActionListener with mode 1. The negative
        // button uses CancelDialogListener.
        builder.setPositiveButton(R.string.notification_alert_settings, new DialogActionListener(this, 1))
                .setNegativeButton(R.string.notification_alert_later, new CancelDialogListener(0));
        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Tears down feed state and media. Because posts is static, it is cleared here so the next
     * instance does not show this one's posts. Every ExoPlayer the adapter created is released at
     * the end.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (posts != null) {
            // The list is cleared before the adapter is set on the view again, so the view is
            // given an empty list.
            posts.clear();
            recyclerView.setAdapter(adapter);
        }
        recyclerView.setAdapter(adapter);
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        // playerView is only dealt with after some video has been bound. The catch covers the case
        // where no neighbour view was ever stored in playerView.
        if (videoActive) {
            try {

                if (playerView.getPlayer() != null) {
                    playerView.getPlayer().setPlayWhenReady(false);
                    playerView.getPlayer().stop();
                    playerView.getPlayer().seekTo(0);
                }

            } catch (NullPointerException ignored) {

            }


        }
        // The adapter recorded each player in onCreateViewHolder. Releasing them all here frees
        // their decoders, including players of holders that were no longer in use.
        for (ExoPlayer player : adapter.players) {
            player.release();
        }
    }

    /**
     * Only acts once a video has been bound. The auto-played player and the neighbour tracked in
     * playerView are paused separately because they can be different players.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (videoActive) {
            try {
                // currentPlayer is null until a video has auto-played, so it is checked first. The
                // catch covers a null playerView.
                if (currentPlayer != null) {
                    currentPlayer.pause();
                }
                if (playerView.getPlayer() != null) {
                    playerView.getPlayer().pause();
                }
            } catch (NullPointerException ignored) {
            }
        }
    }

    /**
     * Restarts the tracked neighbour video when it is not playing, then handles a pending
     * blocked-user reload requested by openGroup.
     */
    @Override
    public final void onResume() {
        super.onResume();
        com.google.android.gms.auth.api.signin.a_2.a(this);
        if (videoActive) {
            try {
                // setPlayWhenReady(true) resumes playback as soon as the player is ready, rather
                // than forcing an immediate play.
                if (playerView.getPlayer() != null && !playerView.getPlayer().isPlaying()) {
                    playerView.getPlayer().setPlayWhenReady(true);
                }
            } catch (NullPointerException ignored) {
            }
        }
        // The flag is cleared before reloading, so a later resume does not reload again unless
        // openGroup sets it once more.
        if (reloadPending) {
            reloadPending = false;
            loadBlockedUsers();
        }
    }

    /**
     * Plays the click, stops the tracked video and rewinds it to the start, then finishes the
     * activity itself instead of calling the default back handling.
     */
    @Override
    public final void onBackPressed() {
        playClickSound();
        if (videoActive) {
            try {

                if (playerView.getPlayer() != null) {
                    playerView.getPlayer().setPlayWhenReady(false);
                    playerView.getPlayer().stop();
                    playerView.getPlayer().seekTo(0);
                }

            } catch (NullPointerException e) {
            }
        }
        finish();
    }

    /**
     * Binds Post objects to inflated feed_post_feel rows. Each position has its own view type, so
     * every position gets its own holder and its own ExoPlayer. The adapter also starts page
     * requests, registers the direction-tracking scroll listener once, and pauses or stops players
     * as rows leave the screen.
     */
    public final class PostsAdapter
            extends RecyclerView.Adapter<PostsAdapter.PostViewHolder> {
        public final Feed_Posts_List_Activity activity = Feed_Posts_List_Activity.this;
        public final List<Post> posts;
        public final LayoutInflater inflater;
        /**
         * Every player created in onCreateViewHolder is kept here so that onDestroy can release
         * them all, including those of holders the RecyclerView has dropped.
         */
        private final List<ExoPlayer> players = new ArrayList<>();
        /**
         * Makes sure the scroll listener is added only once, on the first bind, and not once per
         * bound item.
         */
        private boolean scrollListenerAdded;

        /**
         * The list is stored by reference, not copied, so it is the same object as the activity's
         * static posts.
         */
        public PostsAdapter(Context context, ArrayList<Post> posts) {
            this.posts = posts;
            this.inflater = LayoutInflater.from(context);
        }

        /**
         * Inflates the row, looks up all the views the holder needs once, and creates a dedicated
         * ExoPlayer for the holder. Because view types equal positions, this runs for each new
         * position the list reaches, so players accumulate as the user scrolls.
         */
        @NonNull
        @Override
        public PostsAdapter.PostViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup,
                                                              int viewType) {
            View view;
            // Inflating with the parent but without attaching gives the row the parent's layout
            // parameters, which RecyclerView requires.
            view = inflater.inflate(R.layout.feed_post_feel, viewGroup, false);
            PostViewHolder holder = new PostViewHolder(view);
            holder.likeLayout = view.findViewById(R.id.layoutLike);
            holder.commentLayout = view.findViewById(R.id.layoutComment);
            holder.viewLayout = view.findViewById(R.id.layoutView);
            holder.videoLayout = view.findViewById(R.id.videoPlayerLayout);
            holder.volumeButton = view.findViewById(R.id.btnVolume);
            holder.expandButton = view.findViewById(R.id.btnExpand);
            holder.titleView = view.findViewById(R.id.postComment);
            holder.authorView = view.findViewById(R.id.postAuthor);
            holder.contentView = view.findViewById(R.id.postTitle);
            holder.typeView = view.findViewById(R.id.postType);
            holder.moreButton = view.findViewById(R.id.btnMore);
            holder.fullTextView = view.findViewById(R.id.txtFull);
            holder.avatarView = view.findViewById(R.id.userAvatar);
            holder.image1 = view.findViewById(R.id.layoutItem1);
            holder.image2 = view.findViewById(R.id.layoutItem2);
            holder.image3 = view.findViewById(R.id.layoutItem3);
            holder.image4 = view.findViewById(R.id.layoutItem4);
            holder.image5 = view.findViewById(R.id.layoutItem5);
            holder.image6 = view.findViewById(R.id.layoutItem6);
            holder.image7 = view.findViewById(R.id.layoutItem7);
            holder.image8 = view.findViewById(R.id.layoutItem8);
            holder.image9 = view.findViewById(R.id.layoutItem9);
            holder.playerView = view.findViewById(R.id.PostVideo);
            // The player is built here but only attached to the view during binding of a video
            // post, so non-video rows keep a player that is never given media.
            holder.player = new ExoPlayer.Builder(Feed_Posts_List_Activity.this).build();
            players.add(holder.player);
            NativeBannerView nativeAdView = view.findViewById(R.id.native_template);
            holder.spoiler1 = view.findViewById(R.id.spoiler1);
            holder.spoiler2 = view.findViewById(R.id.spoiler2);
            holder.spoiler3 = view.findViewById(R.id.spoiler3);
            holder.spoiler4 = view.findViewById(R.id.spoiler4);
            holder.spoiler5 = view.findViewById(R.id.spoiler5);
            holder.spoiler6 = view.findViewById(R.id.spoiler6);
            holder.spoiler7 = view.findViewById(R.id.spoiler7);
            holder.spoiler8 = view.findViewById(R.id.spoiler8);
            holder.spoiler9 = view.findViewById(R.id.spoiler9);
            holder.likeImage = view.findViewById(R.id.likeImage);
            holder.shareImage = view.findViewById(R.id.shareImage);
            holder.iconImage = view.findViewById(R.id.imageViewIcon);
            holder.likeText = view.findViewById(R.id.likeText);
            holder.shareText = view.findViewById(R.id.shareText);
            holder.viewText = view.findViewById(R.id.viewText);
            holder.likeLayout3 = view.findViewById(R.id.layoutLike3);
            holder.commentLayout3 = view.findViewById(R.id.layoutComment3);
            holder.viewLayout3 = view.findViewById(R.id.layoutView3);
            holder.frame1 = view.findViewById(R.id.videoPlayerLayout1);
            holder.frame2 = view.findViewById(R.id.videoPlayerLayout2);
            holder.frame3 = view.findViewById(R.id.videoPlayerLayout3);
            holder.frame4 = view.findViewById(R.id.videoPlayerLayout4);
            holder.frame5 = view.findViewById(R.id.videoPlayerLayout5);
            holder.frame6 = view.findViewById(R.id.videoPlayerLayout6);
            LinearLayout frameLayout7 = view.findViewById(R.id.videoPlayerLayout7);
            LinearLayout frameLayout8 = view.findViewById(R.id.videoPlayerLayout8);
            LinearLayout frameLayout9 = view.findViewById(R.id.videoPlayerLayout9);

            return holder;
        }

        /**
         * The constructor only calls super. onCreateViewHolder fills every field right after
         * construction, so a holder built anywhere else would have null views.
         */
        public final class PostViewHolder extends RecyclerView.ViewHolder {

            public LinearLayout likeLayout, commentLayout, viewLayout, likeLayout3, commentLayout3, viewLayout3,
                    frame1, frame2, frame3, frame4, frame5, frame6;
            public ImageView avatarView, image1, image2, image3, image4, image5, image6, image7, image8, image9,
                    spoiler1, spoiler2, spoiler3, spoiler4, spoiler5, spoiler6, spoiler7, spoiler8, spoiler9,
                    likeImage, shareImage, iconImage;
            public Button volumeButton, expandButton, moreButton;
            public TextView titleView, authorView, contentView, typeView, fullTextView, likeText, shareText, viewText;
            public RelativeLayout videoLayout;
            public StyledPlayerView playerView;
            public ExoPlayer player;

            public PostViewHolder(View itemView) {
                super(itemView);
            }

        }

        /**
         * The item id is the position, so ids are stable only while items are not inserted or
         * removed in front of existing ones.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Returning the position as view type means a holder is only ever rebound at the position
         * it was created for. This is what makes the one-way changes in binding (views set to
         * VISIBLE or GONE, media set up once) stay correct on reuse. It also means every new
         * position creates a new holder.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            return posts.size();
        }

        /**
         * Handles paging, the scroll-direction listener, the view ping, and the post content.
         * Deleted posts (mediaType 1) only get a deleted message. Other posts get title, text,
         * counters, avatar, grid sizing, image loads and optional video. Click listeners are
         * attached in both cases.
         */
        @Override
        public void onBindViewHolder(@NonNull final PostsAdapter.PostViewHolder holder, int position) {

            // The page request is checked only when a position beyond the previous maximum is
            // bound, so re-binding earlier rows does not count.
            if (holder.getAbsoluteAdapterPosition() > lastPosition) {
                lastPosition = holder.getAbsoluteAdapterPosition();
            // For example, with postCount 60, binding position 32 makes lastPosition 32, which
            // exceeds minPosition 31. If no load is running, a new page is requested.
            if (postCount > 59) {
                if (lastPosition > minPosition && !loadingFeed) {
                    // notifyState records whether this is the first binding-triggered request (1)
                    // or a later one (2), for code that reads it after the response.
                    if (notifyState == 0) {
                        notifyState = 1;
                    } else {
                        notifyState = 2;
                    }
                    // A fresh FeedLoader is made per request. loadFeed sets loadingFeed, which
                    // blocks further requests from here.
                    FeedLoader.loadFeed(new FeedLoader());
                    // On Android 13 and later, the first binding-triggered page request also asks
                    // once for the notification permission. Request code 2 is the one that
                    // onRequestPermissionsResult looks for.
                    if (!notificationPrompted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(Feed_Posts_List_Activity.this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                        notificationPrompted = true;
                        final String permission = Manifest.permission.POST_NOTIFICATIONS;
                        if (ContextCompat.checkSelfPermission(Feed_Posts_List_Activity.this, permission) != PackageManager.PERMISSION_GRANTED) {
                            // The request is skipped while the activity is finishing, because no
                            // result could be shown.
                            if (!isFinishing()) ActivityCompat.requestPermissions(Feed_Posts_List_Activity.this, new String[]{permission}, 2);
                        }
                    }
                }
            }
            }

            if (!scrollListenerAdded) {
            scrollListenerAdded = true;
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Only non-zero dy values change the direction, so a horizontal-only scroll
                    // keeps the last vertical direction.
                    if (dy > 0) {
                        scrollingDown = true;
                    } else if (dy < 0) {
                        scrollingDown = false;
                    }
                }
            });
            }

            // The post at this position is read directly from the shared list, so the list must
            // not shrink while binding is in progress.
            Post post = posts.get(position);
            // Each bind runs a MessageTextTask that posts this message id to view_message.php. A
            // row bound again sends the request again.
            new MessageTextTask(Feed_Posts_List_Activity.this).execute(post.messageId);

            boolean likedByUser = false;

            if ((position % 5 == 0) && position < 46) {
            }

            TextView content = holder.contentView;
            // videoStatus is tested with contains("1") throughout the method. That means slot 1
            // holds a video, and in that case the other slots' media numbering shifts up by one.
            String data = post.videoStatus;

            // mediaType 1 marks a post shown only as deleted. Every other value gets the full
            // layout.
            if (post.mediaType != 1) {
                holder.titleView.setText(post.title);
                holder.authorView.setText(post.author);
                // An empty label leaves typeView as it is. Because holders are never shared across
                // positions, nothing from another post can still be showing there.
                String typeLabel = Feed_Posts_List_Activity.getLabelForType(Feed_Posts_List_Activity.this, post.typeId);
                if (!typeLabel.equals("")) {
                    holder.typeView.setVisibility(View.VISIBLE);
                    holder.typeView.setText(typeLabel);
                }

                // Text longer than 100 characters is cut to its first 100 plus "..." at 18 sp, and
                // the read-more view is shown. For example, 150 characters show 103. Text of 1 to
                // 100 characters is shown whole at 20 sp. Empty text leaves contentView unchanged.
                if (post.text.length() > 100) {

                    holder.fullTextView.setVisibility(View.VISIBLE);
                    String cutText = post.text.substring(0, 100) + "...";
                    content.setText(cutText);
                    content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
                } else {
                    if (!post.text.isEmpty()) {
                        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
                        content.setText(post.text);
                    }
                }

                // The read-more view is wired on every bind, even when it stays hidden for short
                // text.
                ActionClickListener readMoreListener = new ActionClickListener(0, this, post);
                holder.fullTextView.setOnClickListener(readMoreListener);

                // Проверяем значения и устанавливаем текст в соответствующие TextView
                if (post.commentCount != 0) {
                    // The comment count is shown in shareText. A zero count leaves the layout's
                    // default text in place, and the same applies to the view and like counters
                    // below.
                    holder.shareText.setText(String.valueOf(post.commentCount));
                }
                if (post.viewCount != 0) {
                    holder.viewText.setText(String.valueOf(post.viewCount));
                }
                // The liked check only runs when the post has likes. A post with zero likes is
                // never drawn as liked, even if its id is stored locally.
                if (post.likeCount != 0) {
                    holder.likeText.setText(String.valueOf(post.likeCount));
                    // messageId must be numeric, because the parse throws NumberFormatException
                    // otherwise. The loop stops at the first matching id.
                    int messageIdInt = Integer.parseInt(post.messageId);
                    if (likedMessageIds != null) {
                        for (int id : likedMessageIds) {
                            if (id == messageIdInt) {
                                likedByUser = true;
                                break;
                            }
                        }
                    }

                    if (likedByUser) {
                        holder.likeImage.setImageResource(R.drawable.ic_thumb_up_red_24dp);
                        int color = getResources().getColor(R.color.colorAccent);
                        holder.likeText.setTextColor(color);
                    }
                }

                // The avatar comes from the main server, not the post's mediaServer, at
                // images/groups/avatars/small/ followed by userId and .jpg.
                String avatarUrl = StringConcat.concat(new StringBuilder().append(serverUrl).append("images/groups/avatars/small/"), post.userId, ".jpg");
                loadAvatar(Feed_Posts_List_Activity.this, holder.avatarView, avatarUrl, post.userId, post.author);

                // Posts with a mediaCount of 0 skip all grid sizing, image loads and video.
                if (post.getMediaCount() != 0) {

                    // With a video, layoutType counts the video as one item, so each sizing case
                    // here matches the no-video case one number lower. For example, video layout 3
                    // sizes two 191 dp squares just like no-video layout 2. Layout types without a
                    // case keep the sizes from the layout file.
                    if (data.contains("1")) {
                        if (post.getLayoutType() == 2) {
                            int sizeInPx;
                            // 384 dp is the single large square and 191 dp is the small square. At
                            // density 2.0 these become 768 px and 382 px, truncated by the int
                            // cast.
                            sizeInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 384, getResources().getDisplayMetrics());
                            holder.image1.getLayoutParams().height = sizeInPx;
                            holder.image1.getLayoutParams().width = sizeInPx;
                            holder.image1.requestLayout();

                            holder.frame1.getLayoutParams().height = sizeInPx;
                            holder.frame1.getLayoutParams().width = sizeInPx;
                            holder.frame1.requestLayout();

                            // Frames not used by this layout are hidden. Since holders are tied to
                            // one position, these GONE settings never need to be undone.
                            holder.frame2.setVisibility(View.GONE);
                            holder.frame3.setVisibility(View.GONE);
                        } else if (post.getLayoutType() == 3) {
                            int sizeInPx;
                            sizeInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191, getResources().getDisplayMetrics());
                            holder.image1.getLayoutParams().height = sizeInPx;
                            holder.image1.getLayoutParams().width = sizeInPx;
                            holder.image2.getLayoutParams().height = sizeInPx;
                            holder.image2.getLayoutParams().width = sizeInPx;
                            holder.image1.requestLayout();
                            holder.image2.requestLayout();

                            holder.frame1.getLayoutParams().height = sizeInPx;
                            holder.frame1.getLayoutParams().width = sizeInPx;
                            holder.frame2.getLayoutParams().height = sizeInPx;
                            holder.frame2.getLayoutParams().width = sizeInPx;
                            holder.frame1.requestLayout();
                            holder.frame2.requestLayout();

                            holder.frame3.setVisibility(View.GONE);
                        } else if (post.getLayoutType() == 4) {
                            int sizeInPx, sizeInPx2;
                            sizeInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 384, getResources().getDisplayMetrics());
                            holder.image1.getLayoutParams().height = sizeInPx;
                            holder.image1.getLayoutParams().width = sizeInPx;
                            holder.image1.requestLayout();

                            sizeInPx2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191, getResources().getDisplayMetrics());
                            holder.image4.getLayoutParams().height = sizeInPx2;
                            holder.image4.getLayoutParams().width = sizeInPx2;
                            holder.image4.requestLayout();

                            holder.image5.getLayoutParams().height = sizeInPx2;
                            holder.image5.getLayoutParams().width = sizeInPx2;
                            holder.image5.requestLayout();

                            holder.frame1.getLayoutParams().height = sizeInPx;
                            holder.frame1.getLayoutParams().width = sizeInPx;
                            holder.frame1.requestLayout();

                            holder.frame4.getLayoutParams().height = sizeInPx2;
                            holder.frame4.getLayoutParams().width = sizeInPx2;
                            holder.frame4.requestLayout();

                            holder.frame5.getLayoutParams().height = sizeInPx2;
                            holder.frame5.getLayoutParams().width = sizeInPx2;
                            holder.frame5.requestLayout();

                            holder.frame2.setVisibility(View.GONE);
                            holder.frame3.setVisibility(View.GONE);
                            holder.frame6.setVisibility(View.GONE);
                        } else if (post.getLayoutType() == 5) {
                            int sizeInPx2;
                            sizeInPx2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191, getResources().getDisplayMetrics());
                            holder.image1.getLayoutParams().height = sizeInPx2;
                            holder.image1.getLayoutParams().width = sizeInPx2;
                            holder.image1.requestLayout();

                            holder.image2.getLayoutParams().height = sizeInPx2;
                            holder.image2.getLayoutParams().width = sizeInPx2;
                            holder.image2.requestLayout();

                            holder.image4.getLayoutParams().height = sizeInPx2;
                            holder.image4.getLayoutParams().width = sizeInPx2;
                            holder.image4.requestLayout();

                            holder.image5.getLayoutParams().height = sizeInPx2;
                            holder.image5.getLayoutParams().width = sizeInPx2;
                            holder.image5.requestLayout();

                            holder.frame1.getLayoutParams().height = sizeInPx2;
                            holder.frame1.getLayoutParams().width = sizeInPx2;
                            holder.frame1.requestLayout();

                            holder.frame2.getLayoutParams().height = sizeInPx2;
                            holder.frame2.getLayoutParams().width = sizeInPx2;
                            holder.frame2.requestLayout();

                            holder.frame4.getLayoutParams().height = sizeInPx2;
                            holder.frame4.getLayoutParams().width = sizeInPx2;
                            holder.frame4.requestLayout();

                            holder.frame5.getLayoutParams().height = sizeInPx2;
                            holder.frame5.getLayoutParams().width = sizeInPx2;
                            holder.frame5.requestLayout();

                            holder.frame3.setVisibility(View.GONE);
                            holder.frame6.setVisibility(View.GONE);
                        } else if (post.getLayoutType() == 6) {
                            int sizeInPx2;
                            sizeInPx2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191, getResources().getDisplayMetrics());

                            holder.image1.getLayoutParams().height = sizeInPx2;
                            holder.image1.getLayoutParams().width = sizeInPx2;
                            holder.image1.requestLayout();

                            holder.image2.getLayoutParams().height = sizeInPx2;
                            holder.image2.getLayoutParams().width = sizeInPx2;
                            holder.image2.requestLayout();

                            holder.frame1.getLayoutParams().height = sizeInPx2;
                            holder.frame1.getLayoutParams().width = sizeInPx2;
                            holder.frame1.requestLayout();

                            holder.frame2.getLayoutParams().height = sizeInPx2;
                            holder.frame2.getLayoutParams().width = sizeInPx2;
                            holder.frame2.requestLayout();

                            holder.frame3.setVisibility(View.GONE);
                        } else if (post.getLayoutType() == 8) {
                            int sizeInPx2;
                            sizeInPx2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191, getResources().getDisplayMetrics());
                            holder.image1.getLayoutParams().height = sizeInPx2;
                            holder.image1.getLayoutParams().width = sizeInPx2;
                            holder.image1.requestLayout();

                            holder.image2.getLayoutParams().height = sizeInPx2;
                            holder.image2.getLayoutParams().width = sizeInPx2;
                            holder.image2.requestLayout();

                            holder.image4.getLayoutParams().height = sizeInPx2;
                            holder.image4.getLayoutParams().width = sizeInPx2;
                            holder.image4.requestLayout();

                            holder.image5.getLayoutParams().height = sizeInPx2;
                            holder.image5.getLayoutParams().width = sizeInPx2;
                            holder.image5.requestLayout();

                            holder.frame1.getLayoutParams().height = sizeInPx2;
                            holder.frame1.getLayoutParams().width = sizeInPx2;
                            holder.frame1.requestLayout();

                            holder.frame2.getLayoutParams().height = sizeInPx2;
                            holder.frame2.getLayoutParams().width = sizeInPx2;
                            holder.frame2.requestLayout();

                            holder.frame4.getLayoutParams().height = sizeInPx2;
                            holder.frame4.getLayoutParams().width = sizeInPx2;
                            holder.frame4.requestLayout();

                            holder.frame5.getLayoutParams().height = sizeInPx2;
                            holder.frame5.getLayoutParams().width = sizeInPx2;
                            holder.frame5.requestLayout();

                            holder.frame2.setVisibility(View.GONE);
                            holder.frame6.setVisibility(View.GONE);
                        }
                    } else {
                        // Without a video, layoutType equals the number of pictures. 1 is one
                        // large square, 2 is two small ones side by side, 3 is one large over two
                        // small (slots 4 and 5), and 4 and 7 fill slots 1, 2, 4 and 5 with small
                        // squares.
                        if (post.getLayoutType() == 1) {
                            int sizeInPx;
                            sizeInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 384, getResources().getDisplayMetrics());
                            holder.image1.getLayoutParams().height = sizeInPx;
                            holder.image1.getLayoutParams().width = sizeInPx;
                            holder.image1.requestLayout();

                            holder.frame1.getLayoutParams().height = sizeInPx;
                            holder.frame1.getLayoutParams().width = sizeInPx;
                            holder.frame1.requestLayout();

                            holder.frame2.setVisibility(View.GONE);
                            holder.frame3.setVisibility(View.GONE);
                        } else if (post.getLayoutType() == 2) {
                            int sizeInPx;
                            sizeInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191, getResources().getDisplayMetrics());
                            holder.image1.getLayoutParams().height = sizeInPx;
                            holder.image1.getLayoutParams().width = sizeInPx;
                            holder.image2.getLayoutParams().height = sizeInPx;
                            holder.image2.getLayoutParams().width = sizeInPx;
                            holder.image1.requestLayout();
                            holder.image2.requestLayout();

                            holder.frame1.getLayoutParams().height = sizeInPx;
                            holder.frame1.getLayoutParams().width = sizeInPx;
                            holder.frame2.getLayoutParams().height = sizeInPx;
                            holder.frame2.getLayoutParams().width = sizeInPx;
                            holder.frame1.requestLayout();
                            holder.frame2.requestLayout();

                            holder.frame3.setVisibility(View.GONE);
                        } else if (post.getLayoutType() == 3) {
                            int sizeInPx, sizeInPx2;
                            sizeInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 384, getResources().getDisplayMetrics());
                            holder.image1.getLayoutParams().height = sizeInPx;
                            holder.image1.getLayoutParams().width = sizeInPx;
                            holder.image1.requestLayout();

                            sizeInPx2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191, getResources().getDisplayMetrics());
                            holder.image4.getLayoutParams().height = sizeInPx2;
                            holder.image4.getLayoutParams().width = sizeInPx2;
                            holder.image4.requestLayout();

                            holder.image5.getLayoutParams().height = sizeInPx2;
                            holder.image5.getLayoutParams().width = sizeInPx2;
                            holder.image5.requestLayout();

                            holder.frame1.getLayoutParams().height = sizeInPx;
                            holder.frame1.getLayoutParams().width = sizeInPx;
                            holder.frame1.requestLayout();

                            holder.frame4.getLayoutParams().height = sizeInPx2;
                            holder.frame4.getLayoutParams().width = sizeInPx2;
                            holder.frame4.requestLayout();

                            holder.frame5.getLayoutParams().height = sizeInPx2;
                            holder.frame5.getLayoutParams().width = sizeInPx2;
                            holder.frame5.requestLayout();

                            holder.frame2.setVisibility(View.GONE);
                            holder.frame3.setVisibility(View.GONE);
                            holder.frame6.setVisibility(View.GONE);
                        } else if (post.getLayoutType() == 4) {
                            int sizeInPx;
                            sizeInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191, getResources().getDisplayMetrics());
                            holder.image1.getLayoutParams().height = sizeInPx;
                            holder.image1.getLayoutParams().width = sizeInPx;
                            holder.image1.requestLayout();

                            holder.image2.getLayoutParams().height = sizeInPx;
                            holder.image2.getLayoutParams().width = sizeInPx;
                            holder.image2.requestLayout();

                            holder.image4.getLayoutParams().height = sizeInPx;
                            holder.image4.getLayoutParams().width = sizeInPx;
                            holder.image4.requestLayout();

                            holder.image5.getLayoutParams().height = sizeInPx;
                            holder.image5.getLayoutParams().width = sizeInPx;
                            holder.image5.requestLayout();

                            holder.frame1.getLayoutParams().height = sizeInPx;
                            holder.frame1.getLayoutParams().width = sizeInPx;
                            holder.frame1.requestLayout();

                            holder.frame2.getLayoutParams().height = sizeInPx;
                            holder.frame2.getLayoutParams().width = sizeInPx;
                            holder.frame2.requestLayout();

                            holder.frame4.getLayoutParams().height = sizeInPx;
                            holder.frame4.getLayoutParams().width = sizeInPx;
                            holder.frame4.requestLayout();

                            holder.frame5.getLayoutParams().height = sizeInPx;
                            holder.frame5.getLayoutParams().width = sizeInPx;
                            holder.frame5.requestLayout();

                            holder.frame3.setVisibility(View.GONE);
                            holder.frame6.setVisibility(View.GONE);
                        } else if (post.getLayoutType() == 5) {
                            int sizeInPx;
                            sizeInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191, getResources().getDisplayMetrics());
                            holder.image1.getLayoutParams().height = sizeInPx;
                            holder.image1.getLayoutParams().width = sizeInPx;
                            holder.image1.requestLayout();

                            holder.image2.getLayoutParams().height = sizeInPx;
                            holder.image2.getLayoutParams().width = sizeInPx;
                            holder.image2.requestLayout();

                            holder.frame1.getLayoutParams().height = sizeInPx;
                            holder.frame1.getLayoutParams().width = sizeInPx;
                            holder.frame1.requestLayout();

                            holder.frame2.getLayoutParams().height = sizeInPx;
                            holder.frame2.getLayoutParams().width = sizeInPx;
                            holder.frame2.requestLayout();

                            holder.frame3.setVisibility(View.GONE);
                        } else if (post.getLayoutType() == 7) {
                            int sizeInPx;
                            sizeInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191, getResources().getDisplayMetrics());
                            holder.image1.getLayoutParams().height = sizeInPx;
                            holder.image1.getLayoutParams().width = sizeInPx;
                            holder.image1.requestLayout();

                            holder.image2.getLayoutParams().height = sizeInPx;
                            holder.image2.getLayoutParams().width = sizeInPx;
                            holder.image2.requestLayout();

                            holder.image4.getLayoutParams().height = sizeInPx;
                            holder.image4.getLayoutParams().width = sizeInPx;
                            holder.image4.requestLayout();

                            holder.image5.getLayoutParams().height = sizeInPx;
                            holder.image5.getLayoutParams().width = sizeInPx;
                            holder.image5.requestLayout();

                            holder.frame1.getLayoutParams().height = sizeInPx;
                            holder.frame1.getLayoutParams().width = sizeInPx;
                            holder.frame1.requestLayout();

                            holder.frame2.getLayoutParams().height = sizeInPx;
                            holder.frame2.getLayoutParams().width = sizeInPx;
                            holder.frame2.requestLayout();

                            holder.frame4.getLayoutParams().height = sizeInPx;
                            holder.frame4.getLayoutParams().width = sizeInPx;
                            holder.frame4.requestLayout();

                            holder.frame5.getLayoutParams().height = sizeInPx;
                            holder.frame5.getLayoutParams().width = sizeInPx;
                            holder.frame5.requestLayout();

                            holder.frame2.setVisibility(View.GONE);
                            holder.frame6.setVisibility(View.GONE);
                        } else if (post.getLayoutType() == 8) {
                            int sizeInPx;
                            sizeInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191, getResources().getDisplayMetrics());
                            holder.image1.getLayoutParams().height = sizeInPx;
                            holder.image1.getLayoutParams().width = sizeInPx;
                            holder.image1.requestLayout();

                            holder.image2.getLayoutParams().height = sizeInPx;
                            holder.image2.getLayoutParams().width = sizeInPx;
                            holder.image2.requestLayout();

                            holder.frame1.getLayoutParams().height = sizeInPx;
                            holder.frame1.getLayoutParams().width = sizeInPx;
                            holder.frame1.requestLayout();

                            holder.frame2.getLayoutParams().height = sizeInPx;
                            holder.frame2.getLayoutParams().width = sizeInPx;
                            holder.frame2.requestLayout();

                            holder.frame3.setVisibility(View.GONE);
                        }
                    }

                    // The three view pairs are revealed by item count. Without a video, the like
                    // pair appears from 1 item, the comment pair from 3 and the view pair from 7.
                    // With a video, each threshold rises by one, because the video counts in
                    // layoutType.
                    if (post.getLayoutType() > 0) {
                        if (data.contains("1")) {
                            if (post.layoutType != 1) {
                                holder.likeLayout.setVisibility(View.VISIBLE);
                                holder.likeLayout3.setVisibility(View.VISIBLE);
                            }
                        } else {
                            holder.likeLayout.setVisibility(View.VISIBLE);
                            holder.likeLayout3.setVisibility(View.VISIBLE);
                        }
                    }

                    // For example, a video post with layoutType 4 shows the like and comment
                    // pairs, while a no-video post with layoutType 7 shows all three pairs.
                    if (data.contains("1")) {
                        if (post.getLayoutType() > 3) {
                            holder.commentLayout.setVisibility(View.VISIBLE);
                            holder.commentLayout3.setVisibility(View.VISIBLE);
                        }
                        if (post.getLayoutType() > 7) {
                            holder.viewLayout.setVisibility(View.VISIBLE);
                            holder.viewLayout3.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (post.getLayoutType() > 2) {
                            holder.commentLayout.setVisibility(View.VISIBLE);
                            holder.commentLayout3.setVisibility(View.VISIBLE);
                        }
                        if (post.getLayoutType() > 6) {
                            holder.viewLayout.setVisibility(View.VISIBLE);
                            holder.viewLayout3.setVisibility(View.VISIBLE);
                        }
                    }

                    // With a video, the first slot holds the video and images are numbered from 2
                    if (data.contains("1")) {
                        // For example, video layout 4 loads files 2, 3 and 4 into slots 1, 4 and
                        // 5, because file 1 is the video.
                        if (post.getLayoutType() == 2) {
                            loadMessageImage(Feed_Posts_List_Activity.this, holder.image1, holder.spoiler1, post.mediaServer, post.messageId, 2, post.blurStatus, post.videoStatus);
                        } else if (post.getLayoutType() == 3) {
                            loadMessageImage(Feed_Posts_List_Activity.this, holder.image1, holder.spoiler1, post.mediaServer, post.messageId, 2, post.blurStatus, post.videoStatus);
                            loadMessageImage(Feed_Posts_List_Activity.this, holder.image2, holder.spoiler2, post.mediaServer, post.messageId, 3, post.blurStatus, post.videoStatus);
                        } else if (post.getLayoutType() == 4) {
                            loadMessageImage(Feed_Posts_List_Activity.this, holder.image1, holder.spoiler1, post.mediaServer, post.messageId, 2, post.blurStatus, post.videoStatus);
                            loadMessageImage(Feed_Posts_List_Activity.this, holder.image4, holder.spoiler4, post.mediaServer, post.messageId, 3, post.blurStatus, post.videoStatus);
                            loadMessageImage(Feed_Posts_List_Activity.this, holder.image5, holder.spoiler5, post.mediaServer, post.messageId, 4, post.blurStatus, post.videoStatus);
                        } else if (post.getLayoutType() == 5) {
                            loadMessageImage(Feed_Posts_List_Activity.this, holder.image1, holder.spoiler1, post.mediaServer, post.messageId, 2, post.blurStatus, post.videoStatus);
                            loadMessageImage(Feed_Posts_List_Activity.this, holder.image2, holder.spoiler2, post.mediaServer, post.messageId, 3, post.blurStatus, post.videoStatus);
                            loadMessageImage(Feed_Posts_List_Activity.this, holder.image4, holder.spoiler4, post.mediaServer, post.messageId, 4, post.blurStatus, post.videoStatus);
                            loadMessageImage(Feed_Posts_List_Activity.this, holder.image5, holder.spoiler5, post.mediaServer, post.messageId, 5, post.blurStatus, post.videoStatus);
                        } else if (post.getLayoutType() == 6) {
                            loadMessageImage(Feed_Posts_List_Activity.this, holder.image1, holder.spoiler1, post.mediaServer, post.messageId, 2, post.blurStatus, post.videoStatus);
                            loadMessageImage(Feed_Posts_List_Activity.this, holder.image2, holder.spoiler2, post.mediaServer, post.messageId, 3, post.blurStatus, post.videoStatus);
                            loadMessageImage(Feed_Posts_List_Activity.this, holder.image4, holder.spoiler4, post.mediaServer, post.messageId, 4, post.blurStatus, post.videoStatus);
                            loadMessageImage(Feed_Posts_List_Activity.this, holder.image5, holder.spoiler5, post.mediaServer, post.messageId, 5, post.blurStatus, post.videoStatus);
                            loadMessageImage(Feed_Posts_List_Activity.this, holder.image6, holder.spoiler6, post.mediaServer, post.messageId, 6, post.blurStatus, post.videoStatus);
                        } else if (post.getLayoutType() == 7) {
                            loadMessageImage(Feed_Posts_List_Activity.this, holder.image1, holder.spoiler1, post.mediaServer, post.messageId, 2, post.blurStatus, post.videoStatus);
                            loadMessageImage(Feed_Posts_List_Activity.this, holder.image2, holder.spoiler2, post.mediaServer, post.messageId, 3, post.blurStatus, post.videoStatus);
                            loadMessageImage(Feed_Posts_List_Activity.this, holder.image3, holder.spoiler3, post.mediaServer, post.messageId, 4, post.blurStatus, post.videoStatus);
                            loadMessageImage(Feed_Posts_List_Activity.this, holder.image4, holder.spoiler4, post.mediaServer, post.messageId, 5, post.blurStatus, post.videoStatus);
                            loadMessageImage(Feed_Posts_List_Activity.this, holder.image5, holder.spoiler5, post.mediaServer, post.messageId, 6, post.blurStatus, post.videoStatus);
                            loadMessageImage(Feed_Posts_List_Activity.this, holder.image6, holder.spoiler6, post.mediaServer, post.messageId, 7, post.blurStatus, post.videoStatus);
                        } else if (post.getLayoutType() == 8) {
                            loadMessageImage(Feed_Posts_List_Activity.this, holder.image1, holder.spoiler1, post.mediaServer, post.messageId, 2, post.blurStatus, post.videoStatus);
                            loadMessageImage(Feed_Posts_List_Activity.this, holder.image2, holder.spoiler2, post.mediaServer, post.messageId, 3, post.blurStatus, post.videoStatus);
                            loadMessageImage(Feed_Posts_List_Activity.this, holder.image4, holder.spoiler4, post.mediaServer, post.messageId, 4, post.blurStatus, post.videoStatus);
                            loadMessageImage(Feed_Posts_List_Activity.this, holder.image5, holder.spoiler5, post.mediaServer, post.messageId, 5, post.blurStatus, post.videoStatus);
                            loadMessageImage(Feed_Posts_List_Activity.this, holder.image7, holder.spoiler7, post.mediaServer, post.messageId, 6, post.blurStatus, post.videoStatus);
                            loadMessageImage(Feed_Posts_List_Activity.this, holder.image8, holder.spoiler8, post.mediaServer, post.messageId, 7, post.blurStatus, post.videoStatus);
                            loadMessageImage(Feed_Posts_List_Activity.this, holder.image9, holder.spoiler9, post.mediaServer, post.messageId, 8, post.blurStatus, post.videoStatus);
                        } else if (post.getLayoutType() == 9) {
                            loadMessageImage(Feed_Posts_List_Activity.this, holder.image1, holder.spoiler1, post.mediaServer, post.messageId, 2, post.blurStatus, post.videoStatus);
                            loadMessageImage(Feed_Posts_List_Activity.this, holder.image2, holder.spoiler2, post.mediaServer, post.messageId, 3, post.blurStatus, post.videoStatus);
                            loadMessageImage(Feed_Posts_List_Activity.this, holder.image4, holder.spoiler4, post.mediaServer, post.messageId, 4, post.blurStatus, post.videoStatus);
                            loadMessageImage(Feed_Posts_List_Activity.this, holder.image5, holder.spoiler5, post.mediaServer, post.messageId, 5, post.blurStatus, post.videoStatus);
                            loadMessageImage(Feed_Posts_List_Activity.this, holder.image6, holder.spoiler6, post.mediaServer, post.messageId, 6, post.blurStatus, post.videoStatus);
                            loadMessageImage(Feed_Posts_List_Activity.this, holder.image7, holder.spoiler7, post.mediaServer, post.messageId, 7, post.blurStatus, post.videoStatus);
                            loadMessageImage(Feed_Posts_List_Activity.this, holder.image8, holder.spoiler8, post.mediaServer, post.messageId, 8, post.blurStatus, post.videoStatus);
                            loadMessageImage(Feed_Posts_List_Activity.this, holder.image9, holder.spoiler9, post.mediaServer, post.messageId, 9, post.blurStatus, post.videoStatus);
                        }
                    } else if (post.getLayoutType() == 1) {
                        loadMessageImage(Feed_Posts_List_Activity.this, holder.image1, holder.spoiler1, post.mediaServer, post.messageId, 1, post.blurStatus, post.videoStatus);
                    } else if (post.getLayoutType() == 2) {
                        loadMessageImage(Feed_Posts_List_Activity.this, holder.image1, holder.spoiler1, post.mediaServer, post.messageId, 1, post.blurStatus, post.videoStatus);
                        loadMessageImage(Feed_Posts_List_Activity.this, holder.image2, holder.spoiler2, post.mediaServer, post.messageId, 2, post.blurStatus, post.videoStatus);
                    } else if (post.getLayoutType() == 3) {
                        loadMessageImage(Feed_Posts_List_Activity.this, holder.image1, holder.spoiler1, post.mediaServer, post.messageId, 1, post.blurStatus, post.videoStatus);
                        loadMessageImage(Feed_Posts_List_Activity.this, holder.image4, holder.spoiler4, post.mediaServer, post.messageId, 2, post.blurStatus, post.videoStatus);
                        loadMessageImage(Feed_Posts_List_Activity.this, holder.image5, holder.spoiler5, post.mediaServer, post.messageId, 3, post.blurStatus, post.videoStatus);
                    } else if (post.getLayoutType() == 4) {
                        loadMessageImage(Feed_Posts_List_Activity.this, holder.image1, holder.spoiler1, post.mediaServer, post.messageId, 1, post.blurStatus, post.videoStatus);
                        loadMessageImage(Feed_Posts_List_Activity.this, holder.image2, holder.spoiler2, post.mediaServer, post.messageId, 2, post.blurStatus, post.videoStatus);
                        loadMessageImage(Feed_Posts_List_Activity.this, holder.image4, holder.spoiler4, post.mediaServer, post.messageId, 3, post.blurStatus, post.videoStatus);
                        loadMessageImage(Feed_Posts_List_Activity.this, holder.image5, holder.spoiler5, post.mediaServer, post.messageId, 4, post.blurStatus, post.videoStatus);
                    } else if (post.getLayoutType() == 5) {
                        loadMessageImage(Feed_Posts_List_Activity.this, holder.image1, holder.spoiler1, post.mediaServer, post.messageId, 1, post.blurStatus, post.videoStatus);
                        loadMessageImage(Feed_Posts_List_Activity.this, holder.image2, holder.spoiler2, post.mediaServer, post.messageId, 2, post.blurStatus, post.videoStatus);
                        loadMessageImage(Feed_Posts_List_Activity.this, holder.image4, holder.spoiler4, post.mediaServer, post.messageId, 3, post.blurStatus, post.videoStatus);
                        loadMessageImage(Feed_Posts_List_Activity.this, holder.image5, holder.spoiler5, post.mediaServer, post.messageId, 4, post.blurStatus, post.videoStatus);
                        loadMessageImage(Feed_Posts_List_Activity.this, holder.image6, holder.spoiler6, post.mediaServer, post.messageId, 5, post.blurStatus, post.videoStatus);
                    } else if (post.getLayoutType() == 6) {
                        loadMessageImage(Feed_Posts_List_Activity.this, holder.image1, holder.spoiler1, post.mediaServer, post.messageId, 1, post.blurStatus, post.videoStatus);
                        loadMessageImage(Feed_Posts_List_Activity.this, holder.image2, holder.spoiler2, post.mediaServer, post.messageId, 2, post.blurStatus, post.videoStatus);
                        loadMessageImage(Feed_Posts_List_Activity.this, holder.image3, holder.spoiler3, post.mediaServer, post.messageId, 3, post.blurStatus, post.videoStatus);
                        loadMessageImage(Feed_Posts_List_Activity.this, holder.image4, holder.spoiler4, post.mediaServer, post.messageId, 4, post.blurStatus, post.videoStatus);
                        loadMessageImage(Feed_Posts_List_Activity.this, holder.image5, holder.spoiler5, post.mediaServer, post.messageId, 5, post.blurStatus, post.videoStatus);
                        loadMessageImage(Feed_Posts_List_Activity.this, holder.image6, holder.spoiler6, post.mediaServer, post.messageId, 6, post.blurStatus, post.videoStatus);
                    } else if (post.getLayoutType() == 7) {
                        loadMessageImage(Feed_Posts_List_Activity.this, holder.image1, holder.spoiler1, post.mediaServer, post.messageId, 1, post.blurStatus, post.videoStatus);
                        loadMessageImage(Feed_Posts_List_Activity.this, holder.image2, holder.spoiler2, post.mediaServer, post.messageId, 2, post.blurStatus, post.videoStatus);
                        loadMessageImage(Feed_Posts_List_Activity.this, holder.image4, holder.spoiler4, post.mediaServer, post.messageId, 3, post.blurStatus, post.videoStatus);
                        loadMessageImage(Feed_Posts_List_Activity.this, holder.image5, holder.spoiler5, post.mediaServer, post.messageId, 4, post.blurStatus, post.videoStatus);
                        loadMessageImage(Feed_Posts_List_Activity.this, holder.image7, holder.spoiler7, post.mediaServer, post.messageId, 5, post.blurStatus, post.videoStatus);
                        loadMessageImage(Feed_Posts_List_Activity.this, holder.image8, holder.spoiler8, post.mediaServer, post.messageId, 6, post.blurStatus, post.videoStatus);
                        loadMessageImage(Feed_Posts_List_Activity.this, holder.image9, holder.spoiler9, post.mediaServer, post.messageId, 7, post.blurStatus, post.videoStatus);
                    } else if (post.getLayoutType() == 8) {
                        loadMessageImage(Feed_Posts_List_Activity.this, holder.image1, holder.spoiler1, post.mediaServer, post.messageId, 1, post.blurStatus, post.videoStatus);
                        loadMessageImage(Feed_Posts_List_Activity.this, holder.image2, holder.spoiler2, post.mediaServer, post.messageId, 2, post.blurStatus, post.videoStatus);
                        loadMessageImage(Feed_Posts_List_Activity.this, holder.image4, holder.spoiler4, post.mediaServer, post.messageId, 3, post.blurStatus, post.videoStatus);
                        loadMessageImage(Feed_Posts_List_Activity.this, holder.image5, holder.spoiler5, post.mediaServer, post.messageId, 4, post.blurStatus, post.videoStatus);
                        loadMessageImage(Feed_Posts_List_Activity.this, holder.image6, holder.spoiler6, post.mediaServer, post.messageId, 5, post.blurStatus, post.videoStatus);
                        loadMessageImage(Feed_Posts_List_Activity.this, holder.image7, holder.spoiler7, post.mediaServer, post.messageId, 6, post.blurStatus, post.videoStatus);
                        loadMessageImage(Feed_Posts_List_Activity.this, holder.image8, holder.spoiler8, post.mediaServer, post.messageId, 7, post.blurStatus, post.videoStatus);
                        loadMessageImage(Feed_Posts_List_Activity.this, holder.image9, holder.spoiler9, post.mediaServer, post.messageId, 8, post.blurStatus, post.videoStatus);
                    } else if (post.getLayoutType() == 9) {
                        loadMessageImage(Feed_Posts_List_Activity.this, holder.image1, holder.spoiler1, post.mediaServer, post.messageId, 1, post.blurStatus, post.videoStatus);
                        loadMessageImage(Feed_Posts_List_Activity.this, holder.image2, holder.spoiler2, post.mediaServer, post.messageId, 2, post.blurStatus, post.videoStatus);
                        loadMessageImage(Feed_Posts_List_Activity.this, holder.image3, holder.spoiler3, post.mediaServer, post.messageId, 3, post.blurStatus, post.videoStatus);
                        loadMessageImage(Feed_Posts_List_Activity.this, holder.image4, holder.spoiler4, post.mediaServer, post.messageId, 4, post.blurStatus, post.videoStatus);
                        loadMessageImage(Feed_Posts_List_Activity.this, holder.image5, holder.spoiler5, post.mediaServer, post.messageId, 5, post.blurStatus, post.videoStatus);
                        loadMessageImage(Feed_Posts_List_Activity.this, holder.image6, holder.spoiler6, post.mediaServer, post.messageId, 6, post.blurStatus, post.videoStatus);
                        loadMessageImage(Feed_Posts_List_Activity.this, holder.image7, holder.spoiler7, post.mediaServer, post.messageId, 7, post.blurStatus, post.videoStatus);
                        loadMessageImage(Feed_Posts_List_Activity.this, holder.image8, holder.spoiler8, post.mediaServer, post.messageId, 8, post.blurStatus, post.videoStatus);
                        loadMessageImage(Feed_Posts_List_Activity.this, holder.image9, holder.spoiler9, post.mediaServer, post.messageId, 9, post.blurStatus, post.videoStatus);
                    }

                    if (data.contains("1")) {

                        // The video container is shown and videoActive is set, which turns on the
                        // lifecycle methods' player handling.
                        holder.videoLayout.setVisibility(View.VISIBLE);

                        videoActive = true;

                        PlayerListener playerListener;
                        // Media is attached only on a holder's first bind, while its view has no
                        // player. A rebind of the same holder leaves the current playback as it
                        // is.
                        if (holder.playerView.getPlayer() == null) {
                            playerListener = new PlayerListener(holder);
                            holder.playerView.setPlayer(holder.player);
                            holder.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                            // The video folder is the first three characters of messageId, as with
                            // the pictures. The file is always messageId followed by _1.mp4,
                            // matching video slot 1.
                            String spoilerLetters = post.messageId.substring(0, 3);
                            StringBuilder urlBuilder = new StringBuilder();
                            ImageUrlBuilder.appendAll(urlBuilder, post.mediaServer, "videos/groups/messages/", spoilerLetters, "/");
                            urlBuilder.append(post.messageId).append("_1.mp4");
                            String url = urlBuilder.toString();
                            MediaItem mediaItem = MediaItem.fromUri(url);
                            holder.player.setMediaItem(mediaItem);
                            holder.player.prepare();
                            // Only the first video prepared in the activity plays by itself and
                            // becomes currentPlayer. Later videos are prepared but stay paused
                            // until something calls play.
                            if (!videoStarted) {
                                videoStarted = true;
                                currentPlayer = holder.player;
                                holder.player.play();
                            }

                            holder.playerView.setControllerAutoShow(false);
                            // The listener is added after prepare and play, and it handles state
                            // changes from then on.
                            holder.player.addListener(playerListener);
                        }
                    }
                }
            } else {
                // The deleted-post branch hides the share, like and icon images and replaces the
                // content text. It does not load any media.
                holder.contentView.setText(getResources().getString(R.string.episode_deleted));
                holder.shareImage.setVisibility(View.GONE);
                holder.likeImage.setVisibility(View.GONE);
                holder.iconImage.setVisibility(View.GONE);
            }

            // The mute button gets a listener holding this adapter and the holder, so that
            // listener can reach the holder's player and views.
            MuteToggleClickListener muteListener = new MuteToggleClickListener(this, holder);
            holder.volumeButton.setOnClickListener(muteListener);

            CommentClickListener commentListener = new CommentClickListener(this, post);
            holder.expandButton.setOnClickListener(commentListener);

            // The nine image slots get different listener classes depending on whether slot 1 is a
            // video, because the file numbering behind each slot shifts in that case. Each
            // listener receives the post, and some also receive a mode value of 0.
            if (data.contains("1")) {
                MediaLargeClickListener largeMediaListener = new MediaLargeClickListener(this, post);
                holder.image1.setOnClickListener(largeMediaListener);

                FeedPostOptionListener optionListener = new FeedPostOptionListener(this, post);
                holder.image2.setOnClickListener(optionListener);

                FeedPostOptionAltListener optionAltListener = new FeedPostOptionAltListener(this, post);
                holder.image3.setOnClickListener(optionAltListener);

                FeedPostKindListener kindListener = new FeedPostKindListener(this, post);
                holder.image4.setOnClickListener(kindListener);

                RecyclerSelectListener selectListener = new RecyclerSelectListener(this, post, 0);
                holder.image5.setOnClickListener(selectListener);

                RecyclerSecondaryListener secondaryListener = new RecyclerSecondaryListener(this, post, 0);
                holder.image6.setOnClickListener(secondaryListener);

                RecyclerToggleListener toggleListener = new RecyclerToggleListener(this, post, 0);
                holder.image7.setOnClickListener(toggleListener);

                GroupMessageClickListener groupMessageListener = new GroupMessageClickListener(this, post, 0);
                holder.image8.setOnClickListener(groupMessageListener);

                RecyclerAlternateListener alternateListener = new RecyclerAlternateListener(this, post, 0);
                holder.image9.setOnClickListener(alternateListener);
            } else {
                // In the no-video branch, slot 1 shows file 1, and each slot's listener class
                // differs from the video branch.
                ShareActionListener shareActionListener = new ShareActionListener(this, post, 0);
                holder.image1.setOnClickListener(shareActionListener);

                ItemOptionsListener itemOptionsListener = new ItemOptionsListener(0, this, post);
                holder.image2.setOnClickListener(itemOptionsListener);

                FeedPostRepeatListener feedPostRepeatListener = new FeedPostRepeatListener(this, post);
                holder.image3.setOnClickListener(feedPostRepeatListener);

                FeedClickListener feedClickListener = new FeedClickListener(0, this, post);
                holder.image4.setOnClickListener(feedClickListener);

                FeedAdClickListener feedAdClickListener = new FeedAdClickListener(0, this, post);
                holder.image5.setOnClickListener(feedAdClickListener);

                PostMoreClickListener postMoreClickListener = new PostMoreClickListener(this, post, 0);
                holder.image6.setOnClickListener(postMoreClickListener);

                PostClickListener postClickListener = new PostClickListener(this, post, 0);
                holder.image7.setOnClickListener(postClickListener);

                PostMoveUpClickListener moveUpClickListener = new PostMoveUpClickListener(this, post);
                holder.image8.setOnClickListener(moveUpClickListener);

                PostMoveDownClickListener moveDownClickListener = new PostMoveDownClickListener(this, post);
                holder.image9.setOnClickListener(moveDownClickListener);
            }

            // The avatar, author, title and more button each get their own listener bound to the
            // same post.
            DialogActionClickListener dialogActionClickListener = new DialogActionClickListener(0, this, post);
            holder.avatarView.setOnClickListener(dialogActionClickListener);

            MultiActionClickListener multiActionClickListener = new MultiActionClickListener(0, this, post);
            holder.authorView.setOnClickListener(multiActionClickListener);

            CopyLinkClickListener copyLinkClickListener = new CopyLinkClickListener(this, post);
            holder.titleView.setOnClickListener(copyLinkClickListener);

            ShowOptionsDialogClickListener showOptionsDialogClickListener = new ShowOptionsDialogClickListener(this, post);
            holder.moreButton.setOnClickListener(showOptionsDialogClickListener);

            // The like listener also receives the holder, so it can change that row's like image
            // and text.
            LikeClickListener likeClickListener = new LikeClickListener(this, post, holder);
            holder.likeImage.setOnClickListener(likeClickListener);

            ShareClickListener shareClickListener = new ShareClickListener(this, post);
            holder.shareImage.setOnClickListener(shareClickListener);

            RecyclerItemClickListener recyclerItemClickListener = new RecyclerItemClickListener(this, post, 0);
            holder.shareText.setOnClickListener(recyclerItemClickListener);

            ToggleDetailsClickListener toggleDetailsClickListener = new ToggleDetailsClickListener(this, post, 0);
            content.setOnClickListener(toggleDetailsClickListener);

            ExpandClickListener expandClickListener = new ExpandClickListener(this, post, 0);
            holder.iconImage.setOnClickListener(expandClickListener);
        }

        /**
         * Resumes the video of the neighbour item on the far side of the newly attached one, then
         * applies the current sound setting to the attached holder's player and volume icon.
         */
        @Override
        public void onViewAttachedToWindow(@NonNull PostViewHolder holder) {
            super.onViewAttachedToWindow(holder);

            int position;

            // Resume the neighbouring item's video in the scroll direction
            if (scrollingDown) {
                // When scrolling down, new rows appear below, so the item above is the one
                // resumed. For example, attaching position 8 resumes position 7, and when
                // scrolling up it resumes position 9.
                position = holder.getAbsoluteAdapterPosition() - 1;
            } else {
                position = holder.getAbsoluteAdapterPosition() + 1;
            }

            try {
                // findViewHolderForAdapterPosition returns null for a position that is not laid
                // out, including -1, and requireNonNull then throws into the empty catch. The
                // found view is stored in playerView, so the lifecycle methods follow it.
                playerView = Objects.requireNonNull(recyclerView.findViewHolderForAdapterPosition(position)).itemView.findViewById(R.id.PostVideo);
                if (playerView.getPlayer() != null) {
                    if (!playerView.getPlayer().isPlaying()) {
                        // A hard fling leaves the neighbour paused, so videos do not start while
                        // rows are flying past.
                        if (!flinging) {
                            playerView.getPlayer().play();
                        }
                    }
                }
            } catch (NullPointerException ignored) {
            }
            // soundOn drives both the icon and the volume, 1 or 0. A holder without an attached
            // player only gets the icon.
            if (soundOn) {
                holder.volumeButton.setBackgroundResource(R.drawable.ic_volume_up_white_24dp);
                if (holder.playerView.getPlayer() != null) {
                    holder.playerView.getPlayer().setVolume(1f);
                }
            } else {
                holder.volumeButton.setBackgroundResource(R.drawable.ic_volume_off_white_24dp);
                if (holder.playerView.getPlayer() != null) {
                    holder.playerView.getPlayer().setVolume(0f);
                }
            }
        }

        /**
         * Pausing keeps the player's position, so the same holder can continue from there when it
         * is attached again.
         */
        @Override
        public void onViewDetachedFromWindow(@NonNull PostViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            if (holder.playerView.getPlayer() != null) {
                holder.playerView.getPlayer().pause();
            }
        }

        /**
         * stop moves the player to the idle state and frees its loaded media. The player object
         * itself stays in players until onDestroy releases it.
         */
        @Override
        public void onViewRecycled(PostViewHolder holder) {
            super.onViewRecycled(holder);
            if (holder.playerView.getPlayer() != null) {
                holder.playerView.getPlayer().stop();
            }
        }

        /**
         * Makes a video finish on its first frame, paused, instead of staying at the end. It does
         * this through the holder's view rather than a stored player reference.
         */
        public class PlayerListener implements Player.Listener {
            private final PostViewHolder holder;

            PlayerListener(PostViewHolder holder) {
                this.holder = holder;
            }

            @Override
            public void onPlaybackStateChanged(final int state) {
                // Only the ended state is handled. Seeking to 0 and then pausing leaves the video
                // ready to replay from the start.
                if (state == Player.STATE_ENDED) {
                    if (holder.playerView.getPlayer() != null) {
                        holder.playerView.getPlayer().seekTo(0);
                        holder.playerView.getPlayer().pause();
                    }
                }
            }
        }

    }

    /**
     * Each instance carries its own client. The enclosing activity supplies every form field and
     * the server URL, and loadFeed hands the call to FeedPostsCallback, which receives the same
     * loader.
     */
    public final class FeedLoader {
        public final Feed_Posts_List_Activity activity = Feed_Posts_List_Activity.this;
        public final RequestCallback client = new RequestCallback();

        /**
         * Marks a load as running, snapshots postCount, and posts the user id, location, repost id
         * and language to feed/load_feed.php. The call is enqueued, so this returns at once and
         * the result arrives later at FeedPostsCallback.
         */
        public static void loadFeed(FeedLoader feedLoader) {
            Feed_Posts_List_Activity activity = feedLoader.getActivity();
            // The snapshot is taken before the request, so code handling the reply can compare
            // against the count before the new page arrived.
            activity.loadedCount = activity.postCount;
            activity.loadingFeed = true;
            FormBody.Builder formBuilder = new FormBody.Builder();
            formBuilder.setType(FormBody.FORM);
            formBuilder.addFormDataPart("user_id", UserIdProvider.getUserId(activity.getContentResolver()));
            formBuilder.addFormDataPart("user_lat", activity.latitude);
            formBuilder.addFormDataPart("user_lon", activity.longitude);
            formBuilder.addFormDataPart("repost_id", activity.repostId);
            String language = Locale.getDefault().getLanguage();
            // When the default locale has no language code, the three-letter ISO code is tried
            // instead.
            if (language.equals("")) {
                language = Locale.getDefault().getISO3Language();
            }
            formBuilder.addFormDataPart("user_lang", language);
            FormBody formBody = formBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            UrlBuilder.appendUrl(new StringBuilder(), activity.serverUrl, "feed/load_feed.php", requestBuilder);
            requestBuilder.method("POST", formBody);
            Request request = requestBuilder.build();
            // The request goes through this loader's own client, with a new FeedPostsCallback for
            // each call.
            feedLoader.client.newCall(request).enqueue(new FeedPostsCallback(feedLoader));
        }

        /**
         * Returns the enclosing instance, which the static loadFeed cannot reach without a
         * FeedLoader.
         */
        private Feed_Posts_List_Activity getActivity() {
            return Feed_Posts_List_Activity.this;
        }
    }

    /**
     * Only pairs the enclosing activity with a new request client.
     */
    public final class ImageClientHolder {
        public final Feed_Posts_List_Activity activity = Feed_Posts_List_Activity.this;
        public final RequestCallback client = new RequestCallback();
    }

    /**
     * One feed entry as built from the server reply. Every field except likeCount is final, so
     * like state is the only part that can change after the post is built.
     */
    public final class Post {

        public final String userId;
        public final String author;
        public final String title;
        public final String text;
        public final int typeId;
        public final String messageId;
        /**
         * Not final, so the like count can be changed on an existing post without building a new
         * one.
         */
        public int likeCount;
        public final int commentCount;
        public final int viewCount;
        public final int mediaCount;
        /**
         * Grid layout code used by onBindViewHolder. Without a video it equals the number of
         * pictures; with a video it also counts the video in slot 1.
         */
        public final int layoutType;
        public final String mediaServer;
        public final String blurStatus;
        /**
         * The value 1 makes onBindViewHolder draw the post as deleted.
         */
        public final int mediaType;
        /**
         * Digits naming the video slots, read with contains. Containing "1" means slot 1 is a
         * video and the picture numbering starts at 2.
         */
        public final String videoStatus;

        public Post(String userId, String author, String title, String text,
                    int typeId, String messageId, int likeCount,
                    int commentCount, int viewCount, int mediaCount, int layoutType,
                    String mediaServer, String blurStatus, int mediaType, String videoStatus) {
            this.userId = userId;
            this.author = author;
            this.title = title;
            this.text = text;
            this.typeId = typeId;
            this.messageId = messageId;
            this.likeCount = likeCount;
            this.commentCount = commentCount;
            this.viewCount = viewCount;
            this.mediaCount = mediaCount;
            this.layoutType = layoutType;
            this.mediaServer = mediaServer;
            this.blurStatus = blurStatus;
            this.mediaType = mediaType;
            this.videoStatus = videoStatus;
        }

        /**
         * onBindViewHolder reads the layout through this getter and, in one place, through the
         * field directly. Both return the same value.
         */
        public final int getLayoutType() {
            return layoutType;
        }

        public final int getMediaCount() {
            return mediaCount;
        }

    }

    /**
     * Posts a single message id to view_message.php on a background thread and returns the
     * response text. It holds the activity only weakly, so a pending task does not keep a
     * destroyed activity in memory.
     */
    public static final class MessageTextTask extends AsyncTask<String, String, String> {
        public final WeakReference<Feed_Posts_List_Activity> activityRef;

        public MessageTextTask(Feed_Posts_List_Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        /**
         * Only the first argument is used, and the call runs synchronously on the AsyncTask worker
         * thread. It returns an empty string if the activity is gone or finishing, if the call
         * fails, or if the reply has no body.
         */
        @Override
        protected String doInBackground(String... comment_mes) {

            Feed_Posts_List_Activity activity = activityRef.get();
            // Checked once before the request. If the activity finishes during the network call,
            // the request still completes.
            if (activity == null || activity.isFinishing()) {
                return "";
            }
            String responseData = "";

            RequestCallback client = new RequestCallback();
            EncodedFormBody.Builder formBuilder = new EncodedFormBody.Builder();
            // The id is added without a field name of its own, and the body is built from the
            // builder's names and values lists.
            formBuilder.add(comment_mes[0]);
            EncodedFormBody formBody = new EncodedFormBody(formBuilder.names, formBuilder.values);
            Request.Builder requestBuilder = new Request.Builder();
            UrlBuilder.appendUrl(new StringBuilder(), activity.serverUrl, "groups/messages/view_message.php", requestBuilder);
            requestBuilder.method("POST", formBody);
            Request request = requestBuilder.build();

            try {
                // execute blocks this worker thread until the reply arrives. A non-2xx status is
                // turned into an IOException, so it is handled by the same catch as network
                // errors.
                Response response = client.newCall(request).execute();
                if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);
                ResponseBody body = response.body;
                if (body != null) {
                    responseData = body.string();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return responseData;
        }
    }

    /**
     * Like ImageClientHolder, it only pairs the enclosing activity with a new request client.
     */
    public final class ReactionClientHolder {
        public final Feed_Posts_List_Activity activity = Feed_Posts_List_Activity.this;
        public final RequestCallback client = new RequestCallback();
    }

    /** openContent under the name the media listeners call. */
    public static void openGroupContent(Feed_Posts_List_Activity activity, String messageId, int position, int count,
            String blurStatus, String mediaServer, String videoStatus) {
        openContent(activity, messageId, position, count, blurStatus, mediaServer, videoStatus);
    }

    /** openGroup under the name the group listeners call. */
    public static void openGroupMessages(Feed_Posts_List_Activity activity, String groupId) {
        openGroup(activity, groupId);
    }

    /** sendLike under the name the like button's listener calls. */
    public static void setLike(Feed_Posts_List_Activity activity, int action, String messageId) {
        sendLike(activity, action, messageId);
    }
}

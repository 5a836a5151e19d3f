package tat.example.ildar.seer.groups;

import validators.ColorMath;
import validators.IndexFormatter;
import validators.PreferencesHelper;
import validators.PreferencesWriter;

import app.handlers.ViewClickDispatcher;
import app.handlers.ViewUpdateRunnable;
import app.handlers.SettingsDialogClickListener;
import app.handlers.GroupDialogClickListener;
import app.handlers.FragmentClickListener;
import app.handlers.ActivityTaskRunnable;

import app.ui.handlers.ClearLikesRunnable;
import app.ui.handlers.SwitchClickListener;
import app.ui.handlers.MultiClickListener;
import app.ui.handlers.MessageActionClickListener;
import app.ui.actions.MessageOptionsClickListener;
import app.ui.handlers.ViewClickHandler;
import app.ui.handlers.ClickActionListener;
import app.ui.handlers.MultiActionClickListener;
import app.ui.actions.MessageReplyClickListener;
import app.ui.actions.MessageShareClickListener;

import app.ui.actions.AvatarImageCallback;
import app.ui.actions.AvatarLoadTask;
import actions.BannerListener;
import app.ui.actions.CommentUpdateResultListener;
import app.ui.actions.DialogCancelListener;
import app.ui.actions.MessageOptionClickListenerAlt;
import app.ui.actions.MessageHolderClickListener;
import app.ui.handlers.MessageOpenClickListener;
import app.ui.actions.MessageOptionClickListener;
import actions.MessageActionButtonListener;
import app.ui.actions.MessageActionRunnable;
import app.ui.actions.MessageInfoClickListener;
import actions.MessageCommentClickListener;
import app.ui.actions.MessageLikeToggleClickListener;
import app.ui.actions.MessageCopyClickListener;
import app.ui.actions.MessagesResultHandler;
import app.ui.handlers.MessageCommentsClickListener;
import app.ui.actions.MessageForwardClickListener;
import app.ui.actions.MessageDeleteClickListener2;
import app.ui.actions.MessageRepostClickListener;
import app.ui.actions.SoundLoadListener;
import app.ui.actions.TermsAcceptClickListener;
import app.ui.actions.TermsOpenListener;
import app.ui.actions.MessageMenuClickListener;

import app.click.listeners.GroupMessageClickListener;
import app.click.listeners.RecyclerItemClickListener;
import app.click.listeners.FeedClickListener;
import app.click.listeners.FeedAdClickListener;
import app.click.listeners.RecyclerSecondaryListener;
import app.click.listeners.PostMoreClickListener;
import app.click.listeners.ToggleDetailsClickListener;
import app.click.listeners.PostClickListener;
import clicks.MoreButtonClickListener;
import app.click.listeners.RecyclerSelectListener;
import app.click.listeners.ShareActionListener;
import app.click.listeners.RecyclerAlternateListener;
import app.click.listeners.ItemOptionsListener;
import app.click.listeners.RecyclerToggleListener;

import transforms.BlurTransform;
import transforms.ImageTransform;
import transforms.ScaleTransform;

import util.UserIdProvider;

import links.DynamicLink;
import links.DynamicLinks;

import app.util.CryptoHandler;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.SoundPool;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.profile.My_Profile_Activity;
import tat.example.ildar.seer.profile.Other_Profile_Activity;

/**
 * Public fields here are the shared state of the screen: listener, runnable and callback classes
 * are given the activity, or an inner object holding it, and read or write these fields directly.
 * Requests take their ids from fields rather than parameters, so MessageDeleter.delete, for
 * example, uses whatever messageId holds at the time of the call; set the field first, then start
 * the request. The static helpers below take the activity as an argument so code holding only a
 * reference to it can call them.
 */
public class Group_Messages_List_Activity extends AppCompatActivity {

    /**
     * Backing list of MessageAdapter, one entry per post row. Being static it belongs to the
     * class, not to one screen: onDestroy clears it, and so does the header bind when the group is
     * blocked. The adapter holds this same object, so after changing it the adapter must be
     * notified before the rows change.
     */
    public static final ArrayList<MessageItem> messageItems = new ArrayList<>();
    /**
     * Backing list of MessagesAdapter, the header section; each GroupMessage entry becomes one
     * header row. Static and cleared in onDestroy like messageItems.
     */
    public static final ArrayList<GroupMessage> groupMessages = new ArrayList<>();
    /** The posts under the name the listeners read them by. */
    @SuppressWarnings("rawtypes")
    public static final ArrayList previewMessages = messageItems;
    /** The group's header rows under the name the group info runnable fills. */
    public static final ArrayList<GroupMessage> previewGroups = groupMessages;
    /** Paging counters that a page of posts leaves (MessageListCallback, LoadFinishRunnable). */
    public int lastBatchSize;
    public int loadedCount;
    public int loadLimit;
    /** The group as groups/load_group_info.php returns it (GroupInfoCallback). */
    public String groupDescription = "";
    /**
     * copyGroupInfo reads ownersSummary as the owner flag: only the exact string "1" makes
     * groupOwner true, and null or any other text makes it false.
     */
    public String ownersSummary = "";
    /**
     * copyGroupInfo moves this value into adminFlag, which the header bind compares with "1" to
     * decide whether the admin's photo and nickname are shown.
     */
    public String serverAddress = "";
    public String adminName = "";
    /**
     * copyGroupInfo copies userCount into both membersCount and subscriberCount, and memberCount
     * (next) into messagesCount.
     */
    public int userCount;
    public int memberCount;
    /** What the group header is drawn from; see copyGroupInfo. */
    public String groupAbout = "";
    public int membersCount;
    public int messagesCount;
    /** "0" would hide the button to write a post; every follower may write, so it stays "1". */
    public String loadMoreFlag = "1";
    /** True when this user is the group's admin ("ows" = "1" in the group info). */
    public boolean groupOwner;
    /** Set by the sound pool's load listener; the click sound plays from then on. */
    public boolean soundEnabled;
    /** Whether the group's description is shown in full. */
    public boolean descriptionExpanded;
    /** The post being shared, and the follower count shown in the header. */
    public String sharePostId = "";
    public int subscriberCount;
    public RecyclerView recyclerView;
    public MessageAdapter messageAdapter;
    public MessagesAdapter previewAdapter;
    /**
     * True from the moment MessagesLoader.load runs. The auto-load check in MessageAdapter's bind
     * refuses to start another page while it is true, so whatever handles the page reply has to
     * set it back to false or scrolling stops loading; the blocked-group branch of the header bind
     * also sets it false.
     */
    public boolean loadingMessages;
    /**
     * The four id arrays are null until the matching load method finds its preference key, and
     * every lookup in this file treats null as an empty list. Each load rebuilds its array whole
     * from the stored string set; none is edited in place.
     */
    public long[] blockedGroupIds;
    public long[] blockedUserIds;
    public int[] likedMessageIds;
    public int[] followedGroupIds;
    /**
     * Must be non-zero for scrolling to trigger the next page; at zero the auto-load in
     * MessageAdapter's bind never fires.
     */
    public int messageCount;
    /**
     * Sent as "end_message" with every page request; it starts at 0, so the first request sends
     * "0".
     */
    public int endMessageId;
    /**
     * One-shot flag: onResume clears it, shows the progress bar and reloads the list.
     */
    public boolean needsRefresh;
    /**
     * Post id read by MessageDeleter.delete and MessageHider.hide when they build their forms;
     * assign it before calling either.
     */
    public String messageId;
    public String postId;
    /**
     * Set by setLikeState before the like or unlike request is built, because both forms read the
     * id from here rather than from the parameter.
     */
    public String likedMessage;
    public String shareGroupId;
    public String reportedMessageId;
    /**
     * Set by setFollowState to the group id of the latest follow or unfollow request.
     */
    public String followGroupId;
    /**
     * Set by openAuthorProfile; on return, onResume clears it and calls loadBlockedUsers, which
     * also reloads the list when the stored set exists and the group is not blocked.
     */
    public boolean reloadOnResume;
    /**
     * Another one-shot reload flag, consumed by onResume in the same way as needsRefresh.
     */
    public boolean reloadPending;
    public String avatarPrefix;
    public ProgressBar progressBar;
    /**
     * One-shot flag: on the next resume the terms dialog appears unless "termsofuse" is stored as
     * 1.
     */
    public boolean termsPending;
    public String groupId;
    public String groupName;
    public String lastMessageText;
    public int retryCount;
    public int batchCount;
    public boolean loadingMore;
    public String pendingMessage;
    /**
     * Null until copyGroupInfo runs; MessagesAdapter's bind calls adminFlag.equals("1"), so group
     * info must be copied before the header row is bound.
     */
    public String adminFlag;
    public SoundPool soundPool;
    public String adminId;
    /**
     * Either this or soundEnabled lets playClickSound play; with both false every click stays
     * silent.
     */
    public boolean soundOn;
    public String sharedFileName;
    public int clickSoundId;
    /**
     * Chosen together with serverUrl in onCreate from the same server number; only MessageHider
     * posts to it.
     */
    public String backupServerUrl;
    public GoogleSignInAccount googleAccount;
    /**
     * Snapshot of currentPage taken at the start of every MessagesLoader.load.
     */
    public int previousPage;
    /**
     * Video view of the row that onViewAttachedToWindow last found next to an attaching row;
     * onBackPressed, onPause, onResume and onDestroy control only this view's player. It stays
     * null until such a neighbour is found, and the NullPointerException catches in those methods
     * cover that case.
     */
    public StyledPlayerView playerView;
    /**
     * Paging gate: the bind-time auto-load only runs once this exceeds 30.
     */
    public int currentPage;
    public Button loadButton;
    public int pageOffset;
    public String latitude;
    public String longitude;
    /**
     * Highest absolute adapter position bound so far; it only grows, so scrolling back over rows
     * already bound never starts a load.
     */
    public int lastPosition;
    public BannerAdView bannerAd;
    /**
     * Set once any post with a video is bound; the lifecycle methods skip all player handling
     * while it is false.
     */
    public boolean hasVideo;
    public AdRequest adRequest;
    /**
     * Written by the scroll listener from the sign of dy: positive dy makes it true, negative dy
     * false, zero leaves it. onViewAttachedToWindow looks one position back when it is true and
     * one forward when false.
     */
    public boolean scrollingUp;
    /**
     * True only while the last fling had a positive vertical velocity above 10000; while true, an
     * attaching row does not start its neighbour's video.
     */
    public boolean flinging;
    public Toast toast;
    public int loadAttempts;
    public ActivityResultLauncher<Intent> createMessageLauncher;
    /**
     * True only when the default locale string is exactly "ru_RU"; a locale such as "ru" or
     * "ru_BY" leaves it false. It selects the banner's ad unit id in onCreate.
     */
    public boolean russianLocale;
    public ActivityResultLauncher<Intent> commentsLauncher;
    public SharedPreferences prefs;
    /**
     * Base URL that every request and image path is appended to; set from R.string.server1 or
     * server2 in onCreate, and left null for any other server number.
     */
    public String serverUrl;
    /**
     * Server number from the intent, default 1; it is passed on to every screen this one opens so
     * they use the same backend.
     */
    public int server;
    /**
     * Empty bundle passed as the parameters of the analytics event in onCreate.
     */
    public final Bundle extras = new Bundle();
    public String userName = "";
    /**
     * Sent as "up_or_down" with each page request: 0 at first, and setLoadMoreDirection sets it to
     * 1 just before the scroll-triggered load.
     */
    public int upOrDown = 0;
    /**
     * Full and shortened description of the last header row bound. Both are written by the header
     * bind, but messageTextShort is only refreshed when the text is longer than 100 characters, so
     * for short text it keeps its earlier value.
     */
    public String messageText = "";
    public String messageTextShort = "";
    /**
     * Starts true in the constructor; each time a row attaches, its player volume is set to 1.0 or
     * 0.0 from this flag and the volume button background changes to match.
     */
    public boolean volumeOn;
    /**
     * Set to 11 in the constructor; a bound position must be greater than this before the
     * auto-load can run.
     */
    public int autoLoadCount;
    /**
     * Every ExoPlayer created by MessageAdapter.onCreateViewHolder, kept so onDestroy can release
     * all of them, including players of rows no longer on screen.
     */
    private final ArrayList<ExoPlayer> holderPlayers = new ArrayList<>();

    /**
     * Sets the values that must be in place before onCreate runs: video sound on and the auto-load
     * threshold of 11.
     */
    public Group_Messages_List_Activity() {
        new ArrayList<>();
        volumeOn = true;
        autoLoadCount = 11;
    }

    /**
     * Builds a share link for a group: a fixed store-page URL with a referrer plus the group id is
     * handed to the dynamic link builder together with an "apn" extra naming the package, and the
     * built URI is returned. For group "57" the link given to the builder ends in "&grpid=57".
     * Nothing is escaped, so the id must not contain "&" or "=".
     */
    public static Uri shareGroup(String groupid) {
        // The "&amp;" is sent as it is, not as a decoded "&". The group id is appended as "grpid".
        String shareUrl = "https://play.google.com/store/apps/details?id=tat.example.developer.seer&amp;referrer=utm_source%3Dshare_group";
        Uri uri = Uri.parse(shareUrl + "&grpid=" + groupid);
        DynamicLink.Builder dynamicLink = DynamicLinks.getInstance().createDynamicLink();
        dynamicLink.setLink(uri);
        dynamicLink.normalize();
        Bundle extras = PreferencesHelper.bundleOf("apn", "tat.example.developer.seer");
        dynamicLink.extras.putAll(extras);
        return dynamicLink.build().getUri();
    }

    /**
     * Same construction as shareGroup, for one post: the group id goes in "grppostid" and the post
     * id in "and". For group "57" and post "1234" the appended part is "&grppostid=57&and=1234".
     */
    public static Uri shareMessage(String groupId, String messageId) {
        String shareUrl = "https://play.google.com/store/apps/details?id=tat.example.developer.seer&amp;referrer=utm_source%3Dshare_message";
        Uri uri = Uri.parse(shareUrl + "&grppostid=" + groupId + "&and=" + messageId);
        DynamicLink.Builder dynamicLink = DynamicLinks.getInstance().createDynamicLink();
        dynamicLink.setLink(uri);
        dynamicLink.normalize();
        Bundle extras = PreferencesHelper.bundleOf("apn", "tat.example.developer.seer");
        dynamicLink.extras.putAll(extras);
        return dynamicLink.build().getUri();
    }

    /**
     * Opens the viewer's own profile when userId equals the device user id, otherwise the
     * other-user profile with "user_id"; both get "server" so the next screen talks to the same
     * backend. userId must not be null, since equals is called on it.
     */
    public static void openProfile(Group_Messages_List_Activity activity, String userId) {
        if (userId.equals(activity.getDeviceUserId())) {
            Intent intent = new Intent(activity, My_Profile_Activity.class);
            intent.putExtra("server", activity.server);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, Other_Profile_Activity.class);
            intent.putExtra("user_id", userId);
            intent.putExtra("server", activity.server);
            activity.startActivity(intent);
        }
    }

    /**
     * Static accessors like this one and those below take the activity explicitly;
     * MessageAdapter's bind calls them to record the furthest bound position and to test the
     * auto-load conditions.
     */
    public static void setLastPosition(Group_Messages_List_Activity activity, int position) {
        activity.lastPosition = position;
    }

    public static int getAutoLoadCount(Group_Messages_List_Activity activity) {
        return activity.autoLoadCount;
    }

    public static boolean isLoadingMessages(Group_Messages_List_Activity activity) {
        return activity.loadingMessages;
    }

    public static int getMessageCount(Group_Messages_List_Activity activity) {
        return activity.messageCount;
    }

    /**
     * Makes the next MessagesLoader.load send up_or_down=1 instead of the initial 0; the bind
     * calls it just before the scroll-triggered load.
     */
    public static void setLoadMoreDirection(Group_Messages_List_Activity activity) {
        activity.upOrDown = 1;
    }

    /** The same as isBlockedUser, under the name the options listeners call. */
    public static boolean isUserBlocked(Group_Messages_List_Activity activity, String id) {
        return isBlockedUser(activity, id);
    }

    /**
     * Parses id as a long and scans blockedUserIds linearly; a null array means nobody is blocked.
     * With blocked ids {7, 42}, "42" gives true and "43" false. A non-numeric id throws
     * NumberFormatException, so callers pass the numeric user id, as the bind does with
     * String.valueOf(item.userId).
     */
    public static boolean isBlockedUser(Group_Messages_List_Activity activity, String id) {
        long blockId = Long.parseLong(id);
        long[] blockedUserIds = activity.blockedUserIds;
        if (blockedUserIds != null) {
            for (long bId : blockedUserIds) {
                if (bId == blockId) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String getGroupName(Group_Messages_List_Activity activity) {
        return activity.groupName;
    }

    /**
     * Maps a post's type code to a label: 1 to 9 give post_label_text_1 to _9, 10 to 17 give
     * post_label_type_1 to _8 (12 gives post_label_type_3), and any other code, including 0, gives
     * "". The bind treats "" as no label and leaves typeView as it was.
     */
    public static String getStringForCode(Group_Messages_List_Activity activity, int code) {
        String string;
        switch (code) {
            case 1:
                string = activity.getResources().getString(R.string.post_label_text_1);
                break;
            case 2:
                string = activity.getResources().getString(R.string.post_label_text_2);
                break;
            case 3:
                string = activity.getResources().getString(R.string.post_label_text_3);
                break;
            case 4:
                string = activity.getResources().getString(R.string.post_label_text_4);
                break;
            case 5:
                string = activity.getResources().getString(R.string.post_label_text_5);
                break;
            case 6:
                string = activity.getResources().getString(R.string.post_label_text_6);
                break;
            case 7:
                string = activity.getResources().getString(R.string.post_label_text_7);
                break;
            case 8:
                string = activity.getResources().getString(R.string.post_label_text_8);
                break;
            case 9:
                string = activity.getResources().getString(R.string.post_label_text_9);
                break;
            case 10:
                string = activity.getResources().getString(R.string.post_label_type_1);
                break;
            case 11:
                string = activity.getResources().getString(R.string.post_label_type_2);
                break;
            case 12:
                string = activity.getResources().getString(R.string.post_label_type_3);
                break;
            case 13:
                string = activity.getResources().getString(R.string.post_label_type_4);
                break;
            case 14:
                string = activity.getResources().getString(R.string.post_label_type_5);
                break;
            case 15:
                string = activity.getResources().getString(R.string.post_label_type_6);
                break;
            case 16:
                string = activity.getResources().getString(R.string.post_label_type_7);
                break;
            case 17:
                string = activity.getResources().getString(R.string.post_label_type_8);
                break;
            default:
                string = "";
                break;
        }
        return string;
    }

    /**
     * A named author's image is fetched from avatarUrl by Picasso with ImageTransform(0), and
     * AvatarImageCallback receives the view, user id and name to handle the outcome. An author
     * whose name equals the localized default user name skips the download and gets a drawn letter
     * avatar from createLetterAvatar instead. name must not be null.
     */
    public static void loadAvatar(Group_Messages_List_Activity activity, ImageView avatarView, String avatarUrl, long userId, String name) {
        if (!name.equals(activity.getResources().getString(R.string.default_user_name))) {
            Picasso.get().load(avatarUrl)
                    .transform(new ImageTransform(0))
                    .into(avatarView, new AvatarImageCallback(activity, avatarView, userId, name));
        } else {
            avatarView.setImageBitmap(activity.createLetterAvatar(userId,
                    activity.getResources().getString(R.string.default_user_name)));
        }
    }

    /**
     * Shows one grid tile and loads its small JPEG. pos is the media index in the post, and both
     * status strings are tested with a plain substring match on its digits, so a videoStatus of
     * "12" marks pos 1 and pos 2 alike. The badge is only ever made visible here.
     */
    public static void loadThumbnail(Group_Messages_List_Activity activity, ImageView tile, ImageView badge, String mediaServer,
                                     String messageId, int pos, String blurStatus, String videoStatus) {
        tile.setVisibility(View.VISIBLE);
        if (videoStatus.contains(String.valueOf(pos))) {
            badge.setVisibility(View.VISIBLE);
        }
        // Suffix placed between the post id and ".jpg" in the file name; IndexFormatter builds it
        // from pos and "_".
        String posStr = IndexFormatter.format(pos, "_");
        // Blurred tiles get BlurTransform after ScaleTransform; otherwise the same request is made
        // without it.
        if (blurStatus.contains(String.valueOf(pos))) {
            // Images are sharded by the first three characters of the post id: post "1234567" is
            // fetched from ".../small/123/1234567" plus the suffix and ".jpg". An id shorter than
            // three characters throws StringIndexOutOfBoundsException.
            String dir = messageId.substring(0, 3);
            // resize(0, 500) asks Picasso for a 500-pixel height with the width following the
            // image's aspect ratio; the tile's on-screen size comes from the sizing done in the
            // bind.
            Picasso.get().load(mediaServer
                            + "images/groups/messages/small/" + dir + "/" + messageId + posStr + ".jpg")
                    .transform(new ScaleTransform())
                    .transform(new BlurTransform(activity))
                    .resize(0, 500)
                    .into(tile, null);
        } else {
            String dir = messageId.substring(0, 3);
            Picasso.get().load(mediaServer
                            + "images/groups/messages/small/" + dir + "/" + messageId + posStr + ".jpg")
                    .transform(new ScaleTransform())
                    .resize(0, 500)
                    .into(tile, null);
        }
    }

    /**
     * Marks that some bound post has a video, which turns on player handling in the lifecycle
     * methods; nothing here sets it back to false.
     */
    public static void setHasVideo(Group_Messages_List_Activity activity) {
        activity.hasVideo = true;
    }

    /**
     * Sends a like (state 1) or an unlike (any other state) for one post of this group, with
     * user_id, message_id and group_id in the form. The like goes through a LikesLoader's client
     * with FirstNoticeCallback, which gets the loader and so the activity; the unlike uses a new
     * client and a CryptoHandler(1) callback. Neither branch changes likedMessageIds or the row
     * itself.
     */
    public static void setLikeState(Group_Messages_List_Activity activity, int state, String messageId) {
        // Stored first because both forms below read the id from this field, not from the
        // parameter.
        activity.likedMessage = messageId;
        if (state == 1) {
            LikesLoader likesLoader = activity.new LikesLoader();
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("user_id", activity.getDeviceUserId());
            builder.addFormDataPart("message_id", activity.likedMessage);
            builder.addFormDataPart("group_id", activity.groupId);

            MultipartBody body = builder.build();

            Request request = new Request.Builder()
                    .url(activity.serverUrl + "groups/messages/like_message.php")
                    .method("POST", body)
                    .build();

            // enqueue returns at once; OkHttp runs the callback on one of its worker threads, not
            // the main thread.
            likesLoader.client.newCall(request).enqueue(new FirstNoticeCallback(likesLoader));
        } else {
            OkHttpClient client = new OkHttpClient();
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("user_id", activity.getDeviceUserId());
            builder.addFormDataPart("message_id", activity.likedMessage);
            builder.addFormDataPart("group_id", activity.groupId);

            MultipartBody body = builder.build();

            Request request = new Request.Builder()
                    .url(activity.serverUrl + "groups/messages/unlike_message.php")
                    .method("POST", body)
                    .build();

            client.newCall(request).enqueue(new CryptoHandler(1));
        }
    }

    /**
     * Only kind "0" posts, which the bind shows under the author's own name, open a profile; posts
     * of any other kind ignore the tap and play no sound. reloadOnResume is set so that returning
     * from the profile re-reads the blocked users and reloads the list.
     */
    public static void openAuthorProfile(Group_Messages_List_Activity activity, String userId, String kind) {
        if (kind.equals("0")) {
            activity.playClickSound();
            activity.reloadOnResume = true;
            if (userId.equals(activity.getDeviceUserId())) {
                Intent intent = new Intent(activity, My_Profile_Activity.class);
                intent.putExtra("server", activity.server);
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity, Other_Profile_Activity.class);
                intent.putExtra("user_id", userId);
                intent.putExtra("server", activity.server);
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Opens the full-screen viewer for post id at media index nowPos out of allCount, passing the
     * blur status, video status and media server, the same values loadThumbnail builds its paths
     * from.
     */
    public static void openContent(Group_Messages_List_Activity activity, String id, int nowPos, int allCount,
                                   String blurStatus, String mediaServer, String videoStatus) {
        activity.playClickSound();

        Intent intent = new Intent(activity, Group_Open_Content_Activity.class);
        intent.putExtra("messageid", id);
        intent.putExtra("nowpos", nowPos);
        intent.putExtra("allcount", allCount);
        intent.putExtra("blurstatus", blurStatus);
        intent.putExtra("videostatus", videoStatus);
        intent.putExtra("mediaserver", mediaServer);
        activity.startActivity(intent);
    }

    /**
     * Chooses which of the five follower preview slots to fill from position 0 to 4; position 0
     * also posts ActivityTaskRunnable(holder, 2) first, and any other position falls back to the
     * first slot. The drawing goes through runOnUiThread, so this may be called from a network
     * callback thread.
     */
    public static void showPreviewImage(Group_Messages_List_Activity activity, Group_Messages_List_Activity.MessagesAdapter.PreviewViewHolder holder,
                                        int position, String name, String avatarUrl) {
        ImageView imageView = holder.previewImage1;
        TextView textView = holder.previewCaption1;
        if (position == 0) {
            activity.runOnUiThread(new ActivityTaskRunnable(holder, 2));
            imageView = holder.previewImage1;
        } else if (position == 1) {
            imageView = holder.previewImage2;
            textView = holder.previewCaption2;
        } else if (position == 2) {
            imageView = holder.previewImage3;
            textView = holder.previewCaption3;
        } else if (position == 3) {
            imageView = holder.previewImage4;
            textView = holder.previewCaption4;
        } else if (position == 4) {
            imageView = holder.previewImage5;
            textView = holder.previewCaption5;
        }
        activity.runOnUiThread(new AvatarLoadTask(activity, name, imageView, textView, avatarUrl));
    }

    /**
     * Draws a 200x200 round avatar: a circle whose colour comes from the user id, with the first
     * character of name in white bold centred on it. name must have at least one character or
     * substring throws.
     */
    public final Bitmap createLetterAvatar(long userId, String name) {
        String firstLetter = name.substring(0, 1);
        Bitmap baseBitmap = android.graphics.Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(baseBitmap);

        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        int backgroundColor = getResources().getColor(R.color.upload_background);
        paint.setColor(backgroundColor);

        String userIdString = String.valueOf(userId);
        // Ids with fewer than five digits are replaced by a fixed digit string so the step below
        // always has five digits to take.
        if (userIdString.length() < 5) {
            userIdString = "230392230";
        }

        // Keeps the last five digits and reverses them: user id 1234567 gives "34567", then
        // "76543". Only slots 0 to 4 of digitScale are filled and the rest keep "0"; here slot 0
        // is "7", 1 is "6", 2 is "5", 3 is "4" and 4 is "3".
        userIdString = userIdString.substring(userIdString.length() - 5);
        userIdString = new StringBuilder().append(userIdString).reverse().toString();
        String[] digitScale = {"0", "0", "0", "0", "0", "0", "0", "0"};
        char[] chars = userIdString.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            digitScale[i] = String.valueOf(chars[i]);
        }

        // Color channels are derived from the reversed last digits of the user id
        int r = ColorMath.channel(2, 50, digitScale[1], new StringBuilder().append(digitScale[0]));
        // Continuing the example, red gets "6" with "7", green "4" with "5", and blue "4" with
        // "37"; ColorMath.channel turns each pair into a channel value.
        int g = ColorMath.channel(2, 50, digitScale[3], new StringBuilder().append(digitScale[2]));
        int b = ColorMath.channel(2, 50, digitScale[3], new StringBuilder().append(digitScale[4]).append(digitScale[0]));
        paint.setColor(Color.argb(255, r, g, b));

        // Radius 100 centred at (100, 100) fills the whole 200-pixel bitmap edge to edge; the
        // corners outside the circle stay transparent.
        canvas.drawCircle(100f, 100f, 100f, paint);

        Paint paint1 = new Paint();
        paint1.setColor(Color.WHITE);
        paint1.setTextSize(110);
        paint1.setTextAlign(Paint.Align.CENTER);
        Typeface currentTypeface = Typeface.DEFAULT;
        Typeface boldTypeface = Typeface.create(currentTypeface, Typeface.BOLD);
        paint1.setTypeface(boldTypeface);
        paint1.setFilterBitmap(true);
        paint1.setAntiAlias(true);
        int x = (canvas.getWidth() / 2);
        // Vertical centring: ascent is negative and descent positive, so subtracting their average
        // from the middle puts the glyphs' visual centre on it. With ascent -100 and descent 30
        // the baseline lands at 100 + 35 = 135.
        int y = (int) ((canvas.getHeight() / 2) - ((paint1.descent() + paint1.ascent()) / 2));
        canvas.drawText(firstLetter, x, y, paint1);

        return baseBitmap;
    }

    /**
     * Same lookup as isBlockedUser, over blockedGroupIds and as an instance method. onCreate calls
     * it with the intent's group id, so that id must be numeric; a null or non-numeric id throws
     * NumberFormatException.
     */
    public final boolean isBlockedGroupId(String id) {
        long blockId = Long.parseLong(id);
        if (blockedGroupIds != null) {
            for (long bId : blockedGroupIds) {
                if (bId == blockId) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Parses id as an int, so a group id above Integer.MAX_VALUE throws NumberFormatException
     * here. A null followedGroupIds makes every group read as not followed.
     */
    public final boolean isFollowedGroup(String id) {
        int followId = Integer.parseInt(id);
        if (followedGroupIds != null) {
            for (int fId : followedGroupIds) {
                if (fId == followId) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The id sent as "user_id" in every request and compared with author ids to choose the
     * own-profile screen; it is read from the content resolver on each call, not cached.
     */
    public final String getDeviceUserId() {
        return UserIdProvider.getUserId(getContentResolver());
    }

    /**
     * Opens the comments of one post through commentsLauncher, so CommentUpdateResultListener gets
     * the result when that screen closes. The launcher must already be registered; onCreate
     * registers it before its own call here for reposts.
     */
    public final void openComments(String messageId) {
        playClickSound();
        Intent intent = new Intent(Group_Messages_List_Activity.this, Group_Comments_List_Activity.class);
        intent.putExtra("server", server);
        intent.putExtra("messageid", messageId);
        intent.putExtra("adminid", adminId);
        commentsLauncher.launch(intent);
    }

    /**
     * Rebuilds blockedGroupIds from the "blockgroupid" string set; when the key is absent the
     * array keeps its previous value, null at first. Every stored string must parse as a long. The
     * set's iteration order is arbitrary, which does not matter because lookups scan the whole
     * array.
     */
    public final void loadBlockedGroups() {
        if (prefs.contains("blockgroupid")) {
            Set<String> set;
            set = prefs.getStringSet("blockgroupid", new HashSet<>());
            blockedGroupIds = new long[set.size()];
            int q1 = 0;
            for (String s : set) {
                blockedGroupIds[q1] = Long.parseLong(s);
                q1++;
            }
        }
    }

    /**
     * Same rebuild for "blockuserid", after which the post list is reloaded so rows by newly
     * blocked authors show the not-found text, unless the whole group is blocked. When the key is
     * absent neither the array nor the list changes.
     */
    public final void loadBlockedUsers() {
        if (prefs.contains("blockuserid")) {
            Set<String> set;
            set = prefs.getStringSet("blockuserid", new HashSet<>());
            blockedUserIds = new long[set.size()];
            int q1 = 0;
            for (String s : set) {
                blockedUserIds[q1] = Long.parseLong(s);
                q1++;
            }
            if (!isBlockedGroupId(groupId)) {
                reloadMessages();
            }
        }
    }

    /**
     * Rebuilds followedGroupIds from "followgroupid", parsing each entry as an int; the header
     * bind reads the array to label the follow button.
     */
    public final void loadFollowedGroups() {
        if (prefs.contains("followgroupid")) {
            Set<String> set;
            set = prefs.getStringSet("followgroupid", new HashSet<>());
            followedGroupIds = new int[set.size()];
            int q1 = 0;
            for (String s : set) {
                followedGroupIds[q1] = Integer.parseInt(s);
                q1++;
            }
        }
    }

    /**
     * Rebuilds likedMessageIds from "mesidlike"; the post bind fills the heart icon for ids found
     * here.
     */
    public final void loadLikedMessages() {
        if (prefs.contains("mesidlike")) {
            Set<String> set;
            set = prefs.getStringSet("mesidlike", new HashSet<>());
            likedMessageIds = new int[set.size()];
            int q1 = 0;
            for (String s : set) {
                likedMessageIds[q1] = Integer.parseInt(s);
                q1++;
            }
        }
    }

    /**
     * Sends follow (state 1) or unfollow (any other state) for the group id, with
     * IgnoreResponseCallback on both so the reply is not read. followedGroupIds is not touched
     * here.
     */
    public final void setFollowState(int state, String id) {
        followGroupId = id;
        if (state == 1) {
            OkHttpClient client = new OkHttpClient();

            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("user_id", getDeviceUserId());
            builder.addFormDataPart("group_id", followGroupId);

            MultipartBody body = builder.build();

            Request request = new Request.Builder()
                    .url(serverUrl + "groups/follow_group.php")
                    .method("POST", body)
                    .build();

            client.newCall(request).enqueue(new IgnoreResponseCallback());
        } else {
            OkHttpClient client = new OkHttpClient();

            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("user_id", getDeviceUserId());
            builder.addFormDataPart("group_id", followGroupId);

            MultipartBody body = builder.build();

            Request request = new Request.Builder()
                    .url(serverUrl + "groups/unfollow_group.php")
                    .method("POST", body)
                    .build();

            client.newCall(request).enqueue(new IgnoreResponseCallback());
        }
    }

    /**
     * Takes what groups/load_group_info.php returned into the fields the group header is drawn
     * from: description, follower and post counts, whether the admin is shown ("sas" = "1"), and
     * whether this user is the group's admin ("ows" = "1").
     */
    public final void copyGroupInfo() {
        groupAbout = groupDescription;
        membersCount = userCount;
        // The follow toggle counts from the same number (ToggleDetailsClickListener).
        subscriberCount = userCount;
        messagesCount = memberCount;
        adminFlag = serverAddress;
        // Comparing from the literal side keeps a null ownersSummary from throwing; it simply
        // gives false.
        groupOwner = "1".equals(ownersSummary);
        // Reset to "1" on every copy, whatever the server sent.
        loadMoreFlag = "1";
    }

    /** Shows text as a toast (through MessageActionRunnable, on the UI thread). */
    public final void showToast(String text) {
        runOnUiThread(new MessageActionRunnable(0, this, text));
    }

    /**
     * Passes messageId to the same MessageActionRunnable mode 0 that showToast uses, on the UI
     * thread.
     */
    public final void showMessageMenu(String messageId) {
        runOnUiThread(new MessageActionRunnable(0, this, messageId));
    }

    /**
     * Terms dialog with a checkbox and a link view; the link's listener receives the dialog so it
     * can act on it.
     */
    public final void showTermsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_terms_agree, null);
        CheckBox checkBox = view.findViewById(R.id.terms_dialog_checkbox);
        TextView termsView = view.findViewById(R.id.terms_dialog_link);
        builder.setView(view);
        builder.setTitle(R.string.terms_dialog_title);
        builder.setMessage(R.string.terms_dialog_message);
        builder.setPositiveButton(R.string.button_text_ok, new GroupDialogClickListener(1))
                .setNegativeButton(R.string.dialog_cancel, new DialogCancelListener());
        AlertDialog dialog = builder.create();
        dialog.show();
        termsView.setOnClickListener(new TermsOpenListener(this, dialog));
        // The button exists only after show(), so its listener is replaced here instead of through
        // setPositiveButton. A listener set directly on the button also stops the dialog from
        // closing by itself; TermsAcceptClickListener gets the checkbox and the dialog and decides
        // what happens.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener(new TermsAcceptClickListener(this, checkBox, dialog));
    }

    /**
     * Confirmation dialog for a report; the OK button's SettingsDialogClickListener(this, 1) does
     * the work, and there is no cancel button.
     */
    public final void showReportDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.report);
        String message = getResources().getString(R.string.send_complaint_alert);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.button_text_ok, new SettingsDialogClickListener(this, 1));
        builder.create().show();
    }

    /**
     * Adds userId to the stored "blockuserid" set through a fresh HashSet copy, creating the set
     * when the key is absent; a duplicate id leaves the set unchanged. loadBlockedUsers then
     * rebuilds the array and reloads the list.
     */
    public final void blockUser(String userId) {
        if (prefs.contains("blockuserid")) {
            HashSet<String> set = new HashSet<>((Collection<String>) PreferencesHelper.readStringSet(prefs, "blockuserid"));
            set.add(userId);
            PreferencesWriter.saveStringSet(prefs, "blockuserid", set);
        } else {
            HashSet<String> set = new HashSet<>();
            set.add(userId);
            PreferencesWriter.saveStringSet(prefs, "blockuserid", set);
        }

        loadBlockedUsers();
    }

    /**
     * Removes userId from the stored set and reloads; when the key is absent nothing happens at
     * all. apply() updates the in-memory preferences at once and writes to disk later, so the
     * loadBlockedUsers call just after already sees the removal.
     */
    public final void unblockUser(String userId) {
        if (prefs.contains("blockuserid")) {
            HashSet<String> set = new HashSet<>((Collection<String>) PreferencesHelper.readStringSet(prefs, "blockuserid"));
            set.remove(userId);
            prefs.edit().putStringSet("blockuserid", set).apply();

            loadBlockedUsers();
        }
    }

    /**
     * Silences and rewinds only the player tracked in playerView before finishing; the other rows'
     * players are released in onDestroy. If no neighbour was ever found, playerView is null and
     * the caught NullPointerException skips the step.
     */
    @Override
    public final void onBackPressed() {
        playClickSound();
        if (hasVideo) {
            try {
                if (playerView.getPlayer() != null) {
                    playerView.getPlayer().setPlayWhenReady(false);
                    playerView.getPlayer().stop();
                    playerView.getPlayer().seekTo(0);
                }
            } catch (NullPointerException ignored) {}
        }
        finish();
    }

    /**
     * Order matters: views are looked up and the intent read first, commentsLauncher is registered
     * before the repost branch may use it, and serverUrl is chosen before any request or image
     * path needs it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_messages_list);

        // Keeps the screen from turning off for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        loadButton = findViewById(R.id.load_button);
        progressBar = findViewById(R.id.progress_loader);
        progressBar.setVisibility(View.VISIBLE);
        // ViewUpdateRunnable(this, 3) runs on a thread of its own, off the main thread, where
        // Android does not allow views to be changed directly.
        new Thread(new ViewUpdateRunnable(this, 3)).start();

        Intent intent = getIntent();
        // Default 1 when the extra is missing, which selects server1 below.
        server = intent.getIntExtra("server", 1);
        groupId = intent.getStringExtra("groupid");
        latitude = intent.getStringExtra("lat");
        longitude = intent.getStringExtra("lon");
        // Registered during onCreate because activity result launchers must be registered before
        // the activity reaches the STARTED state.
        commentsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new CommentUpdateResultListener(this));
        // When opened for a repost, the comments of the given post open at once. The "messageid"
        // extra must be present, since equals is called on it; an empty string skips the step.
        if (intent.getIntExtra("repost", 0) == 1) {
            String reply = intent.getStringExtra("messageid");
            if (!reply.equals("")) {
                openComments(reply);
            }
        }

        // Server 1 and 2 select matching main and backup URLs from resources; any other number
        // leaves both null.
        String server1 = getResources().getString(R.string.server1);
        String server2 = getResources().getString(R.string.server2);
        String backup1 = getResources().getString(R.string.backup_server1);
        String backup2 = getResources().getString(R.string.backup_server2);
        if (server == 1) {
            serverUrl = server1;
            backupServerUrl = backup1;
        } else if (server == 2) {
            serverUrl = server2;
            backupServerUrl = backup2;
        }

        // Starts the ads SDK with an empty completion callback; the banner below is requested
        // without waiting for it.
        MobileAds.initialize(this, () -> {});

        if (Locale.getDefault().toString().equals("ru_RU")) {
            russianLocale = true;
        }
        adRequest = new AdRequest.Builder().build();

        // 11 dp in pixels, rounded by adding 0.5 before truncating: density 1.5 gives 16.5 + 0.5 =
        // 17, density 3.0 gives 33.5, which truncates to 33.
        int bannerMargin = (int) (getResources().getDisplayMetrics().density * 11
                + 0.5f);

        LinearLayout layout = findViewById(R.id.adview_layout);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        // The container's existing params get equal top and bottom margins and are set back after
        // the banner is added.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        params.setMargins(0, bannerMargin, 0, bannerMargin);
        String bannerId;
        bannerAd = new BannerAdView(this);
        // The ad unit id depends on russianLocale.
        if (russianLocale) {
            bannerId = "YOUR_AD_UNIT_ID_RU";
        } else {
            bannerId = "YOUR_AD_UNIT_ID";
        }
        bannerAd.setAdUnitId(bannerId);
        layout.addView(bannerAd);
        layout.setLayoutParams(params);

        bannerAd.setAdSize(BannerAdSize.stickySize(this, -1));
        bannerAd.loadAd(adRequest);
        bannerAd.setBannerAdEventListener(new BannerListener(this, 0));

        Log.d("uuu67", backupServerUrl);

        recyclerView = findViewById(R.id.recyclerview);
        // Both adapters wrap the static lists themselves, not copies: MessagesAdapter the header
        // entries, MessageAdapter the posts.
        previewAdapter = new MessagesAdapter(this, groupMessages);
        messageAdapter = new MessageAdapter(this, messageItems);
        recyclerView.setNestedScrollingEnabled(false);
        // Limit fling velocity to 5000
        recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                int maxFlingVelocity = 5000;
                // Only a positive vertical velocity above 10000 marks a hard fling; any slower or
                // negative fling clears the flag.
                if (velocityY > 10000) {
                    flinging = true;
                } else {
                    flinging = false;
                }
                // Velocities beyond 5000 either way are clamped: 8000 becomes 5000, -9000 becomes
                // -5000; the clamped fling is started and true swallows the original.
                // RecyclerView.fling calls this listener again with the clamped value, which
                // returns false and lets the normal fling run, but that second call also resets
                // flinging; hardFling saves the first call's value and puts it back.
                if (Math.abs(velocityY) > maxFlingVelocity) {
                    velocityY = (int) Math.signum((double) velocityY) * maxFlingVelocity;
                    boolean hardFling = flinging;
                    recyclerView.fling(velocityX, velocityY);
                    flinging = hardFling;
                    return true;
                }
                return false;
            }
        });
        // Logs the screen-open event with the empty extras bundle; a NullPointerException from
        // analytics is swallowed so the screen still opens.
        try {
            FirebaseAnalytics.getInstance(this).logEvent("open_group_messages_list_activity", extras);
        } catch (NullPointerException ignored) {}
        // Group info is always requested. Posts are requested only when the group is not blocked;
        // blockedGroupIds is whatever has been loaded by now, and null counts as not blocked.
        new GroupInfoLoader().load();
        if (!isBlockedGroupId(groupId)) {
            new MessagesLoader().load();
        }
        // SoundPool.load is asynchronous, so clicks stay silent until SoundLoadListener reports
        // completion, unless soundOn is set. openComments earlier in onCreate calls playClickSound
        // before the pool exists; that works only because both sound flags are still false then.
        soundPool = new SoundPool.Builder().build();
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
        clickSoundId = soundPool.load(this, R.raw.click_sound1, 1);
        loadButton.setOnClickListener(new FragmentClickListener(this, 2));
        // Registered in onCreate for the same reason as commentsLauncher; MessagesResultHandler
        // gets the new-post screen's result.
        createMessageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new MessagesResultHandler(this));
        // Drop the cached group image so that it is loaded again
        Picasso.get().invalidate(serverUrl
                + "images/groups/small/" + groupId + ".jpg");
    }

    /**
     * Clears the two static lists and attaches a new ConcatAdapter over the now-empty adapters,
     * header section first; then stops and rewinds the tracked player and releases every player
     * the rows created.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (messageItems != null) {
            messageItems.clear();
            ConcatAdapter adapters = new ConcatAdapter(previewAdapter, messageAdapter);
            recyclerView.setAdapter(adapters);
        }
        if (groupMessages != null) {
            groupMessages.clear();
            ConcatAdapter adapters = new ConcatAdapter(previewAdapter, messageAdapter);
            recyclerView.setAdapter(adapters);
        }
        if (hasVideo) {
            try {
                if (playerView.getPlayer() != null) {
                    playerView.getPlayer().setPlayWhenReady(false);
                    playerView.getPlayer().stop();
                    playerView.getPlayer().seekTo(0);
                }
            } catch (NullPointerException ignored) {}
        }
        // Release frees each player's resources for good and a released player cannot be used
        // again; the list is emptied so none stays referenced.
        for (ExoPlayer player : holderPlayers) {
            player.release();
        }
        holderPlayers.clear();
    }

    /**
     * Only the tracked player is paused; the players of other attached rows are not touched here.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (hasVideo) {
            try {
                if (playerView.getPlayer() != null) {
                    playerView.getPlayer().pause();
                }
            } catch (NullPointerException ignored) {}
        }
    }

    /**
     * Refreshes the signed-in account, resumes the tracked player, then handles the one-shot flags
     * in a fixed order. Each flag is cleared before its action runs, so one resume handles it
     * once; if needsRefresh and reloadPending are both set, reloadMessages runs twice.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // Null when no account is signed in.
        googleAccount = GoogleSignIn.getLastSignedInAccount(this);
        if (hasVideo) {
            try {
                if (playerView.getPlayer() != null) {
                    if (!playerView.getPlayer().isPlaying()) {
                        playerView.getPlayer().setPlayWhenReady(true);
                    }
                }
            } catch (NullPointerException ignored) {}
        }
        if (needsRefresh) {
            needsRefresh = false;
            progressBar.setVisibility(View.VISIBLE);
            reloadMessages();
        }
        if (reloadOnResume) {
            reloadOnResume = false;
            loadBlockedUsers();
        }
        if (reloadPending) {
            reloadPending = false;
            progressBar.setVisibility(View.VISIBLE);
            reloadMessages();
        }
        if (termsPending) {
            termsPending = false;
            // The dialog appears unless "termsofuse" holds exactly 1; a missing key or any other
            // value shows it.
            if (!prefs.contains("termsofuse") || prefs.getInt("termsofuse", 0) != 1) {
                showTermsDialog();
            }
        }
    }

    /**
     * Opens the new-post screen through createMessageLauncher so MessagesResultHandler receives
     * its result; it passes the group's id, name and admin id and the user name.
     */
    public final void openCreateMessage() {
        playClickSound();

        Intent intent = new Intent(Group_Messages_List_Activity.this, Group_Create_Message_Activity.class);
        intent.putExtra("server", server);
        intent.putExtra("groupid", groupId);
        intent.putExtra("groupname", groupName);
        intent.putExtra("adminid", adminId);
        intent.putExtra("username", userName);
        createMessageLauncher.launch(intent);
    }

    /**
     * Posts ClearLikesRunnable(this, 2) to the main thread, so it may be called from OkHttp
     * callback threads as well as from loadBlockedUsers and onResume.
     */
    public final void reloadMessages() {
        ClearLikesRunnable runnable = new ClearLikesRunnable(this, 2);
        runOnUiThread(runnable);
    }

    /**
     * Plays the click at 12% volume on both channels, priority 1, no loop, normal rate.
     */
    public final void playClickSound() {
        if (soundOn || soundEnabled) {
            soundPool.play(clickSoundId, 0.12f, 0.12f, 1, 0, 1f);
        }
    }

    /**
     * Adapter for the header section: one row per GroupMessage, drawn from the entry plus the
     * activity's group-level fields (groupId, adminFlag, followedGroupIds). Every bind also starts
     * a follower-preview request for that row.
     */
    public final class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.PreviewViewHolder> {
        /** The list screen, for listeners that get only the adapter. */
        public final Group_Messages_List_Activity activity = Group_Messages_List_Activity.this;
        public final List<GroupMessage> items;
        public final LayoutInflater inflater;

        public MessagesAdapter(Context context, ArrayList<GroupMessage> groupMessages) {
            // Keeps the list it was given, not a copy; onCreate passes the static groupMessages.
            this.items = groupMessages;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(PreviewViewHolder holder, int position) {
            // The entry supplies the name, text, admin and counts; group-level values come from
            // the activity, so every header row shows the same group's avatar and follow state.
            GroupMessage item = items.get(position);
            holder.nameView.setText(item.name);
            // The status line shows the members_count resource as it is, with no number filled in.
            String countMessage = getResources().getString(R.string.members_count);
            TextView statusView = holder.statusView;
            statusView.setText(countMessage);
            ImageView avatarView = holder.avatarView;
            // The header picture is the group's avatar by groupId, whatever the entry holds.
            Picasso.get().load(serverUrl
                            + "images/groups/avatars/small/" + groupId + ".jpg")
                    .transform(new ImageTransform(0))
                    .into(avatarView, null);
            Button actionButton = holder.actionButton;
            if (isFollowedGroup(groupId)) {
                actionButton.setText(getResources().getString(R.string.following_button));
            } else {
                actionButton.setText(getResources().getString(R.string.follow_button));
            }
            TextView ageView = holder.ageView;
            TextView captionView = holder.captionView;
            ImageView photoView = holder.photoView;
            // adminFlag "1" shows the admin's photo and nickname; the photo path is sharded by the
            // first three characters of avatarId, so it needs at least three. Any other value
            // hides photo, caption and age views.
            if (adminFlag.equals("1")) {
                photoView.setVisibility(View.VISIBLE);
                captionView.setVisibility(View.VISIBLE);
                ageView.setVisibility(View.VISIBLE);
                String dir = item.avatarId.substring(0, 3);
                RequestCreator requestCreator = Picasso.get().load(serverUrl
                        + "images/users/avatars/small/" + dir + "/" + item.avatarId + ".jpg");
                requestCreator.transform(new ImageTransform(0));
                requestCreator.placeholder(R.drawable.baseline_account_circle_24);
                requestCreator.into(photoView, null);
                captionView.setText(item.nickname);
            } else {
                photoView.setVisibility(View.GONE);
                captionView.setVisibility(View.GONE);
                ageView.setVisibility(View.GONE);
            }
            String followersText = getResources().getString(R.string.followers) + " " + item.followers;
            TextView followersView = holder.followersView;
            followersView.setText(followersText);
            String messagesText = getResources().getString(R.string.messages) + " " + item.messageCount;
            TextView messagesView = holder.messagesView;
            messagesView.setText(messagesText);
            TextView previewText = holder.previewText;
            TextView moreView = holder.moreView;
            // Text over 100 characters is cut to its first 100 plus "...", with the more view
            // shown: a 150-character text shows characters 0 to 99. The full text always goes to
            // messageText.
            if (item.text.length() > 100) {
                moreView.setVisibility(View.VISIBLE);
                messageTextShort = item.text.substring(0, 100);
                messageText = item.text;
                previewText.setText(messageTextShort + "...");
            } else {
                messageText = item.text;
                previewText.setText(item.text);
            }
            // This MultiActionClickListener is the app.click.listeners one, named in full; the
            // imported class with the same simple name, from app.ui.handlers, is a different type
            // used for the share icon of post rows.
            moreView.setOnClickListener(new app.click.listeners.MultiActionClickListener(1, this, holder));
            String seeAll = getResources().getString(R.string.see_all);
            TextView seeAllView = holder.seeAllView;
            seeAllView.setText(seeAll);
            holder.followButton.setOnClickListener(new MessageActionButtonListener(this, item, holder, 1));
            avatarView.setOnClickListener(new MultiClickListener(this, 2));
            seeAllView.setOnClickListener(new ViewClickHandler(this, 3));
            holder.footerLayout.setOnClickListener(new ViewClickDispatcher(this, 2));
            photoView.setOnClickListener(new RecyclerItemClickListener(this, item, 1));
            captionView.setOnClickListener(new GroupMessageClickListener(this, item, 1));
            actionButton.setOnClickListener(new ToggleDetailsClickListener(this, holder, 1));
            holder.moreButton.setOnClickListener(new MoreButtonClickListener(this, item, 1));
            // For a blocked group the header is blanked: loading stops, the progress bar and load
            // button are hidden, every post is removed from the static list and only the empty
            // view stays visible. It runs after the listeners above are attached, so they remain
            // on the blanked views.
            if (isBlockedGroupId(groupId)) {
                loadingMessages = false;
                progressBar.setVisibility(View.GONE);
                loadButton.setVisibility(View.GONE);
                if (messageItems != null) {
                    messageItems.clear();
                }
                followersView.setText("");
                messagesView.setText("");
                moreView.setText("");
                previewText.setText("");
                holder.nameView.setText("");
                statusView.setText("");
                avatarView.setImageResource(R.drawable.baseline_groups_24);
                photoView.setImageResource(R.drawable.baseline_groups_24);
                avatarView.setVisibility(View.GONE);
                photoView.setVisibility(View.GONE);
                captionView.setText("");
                ageView.setText("");
                seeAllView.setText("");
                holder.emptyView.setVisibility(View.VISIBLE);
            }
            // Each bind sends one load_preview_followers request, so rebinding the header sends it
            // again; GroupMembersCallback gets the loader and this holder.
            FollowersLoader followersLoader = new FollowersLoader();
            MultipartBody.Builder formBuilder = new MultipartBody.Builder();
            formBuilder.setType(MultipartBody.FORM);
            formBuilder.addFormDataPart("user_id", getDeviceUserId());
            formBuilder.addFormDataPart("group_id", groupId);

            MultipartBody body = formBuilder.build();

            Request request = new Request.Builder()
                    .url(serverUrl + "groups/load_preview_followers.php")
                    .method("POST", body)
                    .build();

            followersLoader.client.newCall(request).enqueue(new GroupMembersCallback(followersLoader, holder));
        }

        @Override
        public PreviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Looks up every view of the row once; fragment_messages_item must contain each id,
            // since no field is null-checked later.
            View view = inflater.inflate(R.layout.fragment_messages_item, parent, false);
            PreviewViewHolder holder = new PreviewViewHolder(view);
            holder.nameView = view.findViewById(R.id.topic_name);
            holder.statusView = view.findViewById(R.id.topic_status);
            holder.avatarView = view.findViewById(R.id.topic_image);
            holder.followButton = view.findViewById(R.id.follow_button);
            holder.actionButton = view.findViewById(R.id.action_button);
            holder.moreButton = view.findViewById(R.id.topic_more_button);
            holder.ageView = view.findViewById(R.id.topic_age);
            holder.photoView = view.findViewById(R.id.top_image);
            holder.captionView = view.findViewById(R.id.top_caption);
            holder.followersView = view.findViewById(R.id.posts_follower_count);
            holder.messagesView = view.findViewById(R.id.post_message_count);
            holder.previewText = view.findViewById(R.id.text_content);
            holder.moreView = view.findViewById(R.id.text_more);
            holder.seeAllView = view.findViewById(R.id.see_all_button);
            holder.footerLayout = view.findViewById(R.id.message_footer);
            holder.dividerOne = view.findViewById(R.id.view_border);
            holder.dividerTwo = view.findViewById(R.id.view_border2);
            holder.previewImage1 = view.findViewById(R.id.image_first);
            holder.previewImage2 = view.findViewById(R.id.image_second);
            holder.previewImage3 = view.findViewById(R.id.image_third);
            holder.previewImage4 = view.findViewById(R.id.image_fourth);
            holder.previewImage5 = view.findViewById(R.id.image_fifth);
            holder.previewCaption1 = view.findViewById(R.id.title_first);
            holder.previewCaption2 = view.findViewById(R.id.title_second);
            holder.previewCaption3 = view.findViewById(R.id.title_third);
            holder.previewCaption4 = view.findViewById(R.id.title_fourth);
            holder.previewCaption5 = view.findViewById(R.id.title_fifth);
            holder.emptyView = view.findViewById(R.id.empty_view);
            // Second names for views already looked up; writing through either name changes the
            // same view.
            holder.previewImage = holder.previewImage1;
            holder.previewName = holder.previewCaption1;
            holder.previewLabel = holder.seeAllView;
            holder.descriptionView = holder.previewText;
            holder.expandToggleView = holder.moreView;
            holder.subscribeButton = holder.actionButton;
            holder.subscriberCountView = holder.followersView;
            return holder;
        }

        /**
         * Plain holder for the header row; every field is filled in onCreateViewHolder.
         */
        public final class PreviewViewHolder extends RecyclerView.ViewHolder {
            public View dividerOne;
            public View dividerTwo;
            public ImageView previewImage1;
            public ImageView previewImage2;
            public ImageView previewImage3;
            public ImageView previewImage4;
            public ImageView previewImage5;
            public TextView previewCaption1;
            public TextView previewCaption2;
            public TextView previewCaption3;
            public TextView previewCaption4;
            public TextView previewCaption5;
            public TextView emptyView;
            /** The first follower preview under the names the runnable that shows it uses. */
            public ImageView previewImage;
            public TextView previewName;
            public TextView previewLabel;
            /** Header views under the names the header listeners use. */
            public TextView descriptionView;
            public TextView expandToggleView;
            public Button subscribeButton;
            public TextView subscriberCountView;
            public TextView nameView;
            public TextView statusView;
            public ImageView avatarView;
            public Button followButton;
            public Button actionButton;
            public Button moreButton;
            public TextView ageView;
            public ImageView photoView;
            public TextView captionView;
            public TextView followersView;
            public TextView messagesView;
            public TextView previewText;
            public TextView moreView;
            public TextView seeAllView;
            public LinearLayout footerLayout;

            public PreviewViewHolder(View view) {
                super(view);
            }
        }
    }

    /**
     * Adapter for the posts: binds each MessageItem into a row with text, counters, a grid of up
     * to nine image tiles and an optional video. It also drives paging, since a bind past the
     * threshold starts the next page, and playback, since an attaching row starts its neighbour's
     * player.
     */
    public final class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {
        /** The list screen, for listeners that get only the adapter (under both names they use). */
        public final Group_Messages_List_Activity activity = Group_Messages_List_Activity.this;
        public final Group_Messages_List_Activity outer = Group_Messages_List_Activity.this;
        public final List<MessageItem> items;
        public final LayoutInflater inflater;
        /**
         * Guards the one-time scroll listener; it lives on the adapter, so a new adapter instance
         * would add a second listener to the same RecyclerView.
         */
        private boolean scrollListenerAdded;

        public MessageAdapter(Context context, ArrayList<MessageItem> messageItems) {
            this.items = messageItems;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public void onBindViewHolder(MessageViewHolder holder, int position) {
            Group_Messages_List_Activity activity = Group_Messages_List_Activity.this;
            // Load the next page once the list is scrolled past the threshold
            if (holder.getAbsoluteAdapterPosition() > lastPosition) {
                setLastPosition(activity, holder.getAbsoluteAdapterPosition());
                // Example: binding position 12 with currentPage 31, messageCount 20 and no load
                // running passes every test (12 > 11, 31 > 30), so up_or_down becomes 1 and the
                // next page is requested; binding position 12 again later does nothing because 12
                // is not above 12.
                if (currentPage > 30 && lastPosition > getAutoLoadCount(activity)
                        && !isLoadingMessages(activity) && getMessageCount(activity) != 0) {
                    setLoadMoreDirection(activity);
                    // A new loader per page; load sets loadingMessages at once, which keeps later
                    // binds from starting another page until it is cleared.
                    new MessagesLoader().load();
                }
            }
            // One scroll listener is added at the first bind. It only sets scrollingUp from the
            // sign of dy, and dy == 0 leaves it unchanged.
            if (!scrollListenerAdded) {
            scrollListenerAdded = true;
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    super.onScrolled(view, dx, dy);
                    if (dy > 0) {
                        scrollingUp = true;
                    } else if (dy < 0) {
                        scrollingUp = false;
                    }
                }
            });
            }
            MessageItem item = items.get(position);
            // Every bind, including rebinds of the same row, sends item.id to view_message.php on
            // AsyncTask's background executor.
            new MessageTextLoader(activity).execute(item.id);
            if (position % 5 == 0 && position < 46) {
                ArrayList<MessageItem> list = messageItems;
            }
            TextView messageView = holder.messageView;
            ImageView tile5 = holder.tile5;
            ImageView tile4 = holder.tile4;
            ImageView tile2 = holder.tile2;
            ImageView tile1 = holder.tile1;
            String videoStatus = item.videoStatus;
            // postType 1 is drawn as a deleted post: fixed text and hidden like, comment and share
            // icons, with nothing else filled in.
            if (item.postType != 1) {
                // A post by a blocked author shows the not-found text instead of its content.
                if (!isBlockedUser(activity, String.valueOf(item.userId))) {
                    String codeOrId = item.kind;
                    String name;

                    // kind "0" shows the author's name; any other kind shows the group name, and
                    // further down the group's avatar.
                    if (codeOrId.equals("0")) {
                        name = item.author;
                    } else {
                        name = getGroupName(activity);
                    }

                    holder.nameView.setText(item.name);
                    holder.authorView.setText(name);
                    String type = getStringForCode(activity, item.type);
                    // Only a non-empty label makes typeView visible; it is never hidden here.
                    if (!type.equals("")) {
                        holder.typeView.setVisibility(View.VISIBLE);
                        holder.typeView.setText(type);
                    }

                    // Long text is cut to 100 characters and drawn at 18sp; shorter text is drawn
                    // whole at 20sp.
                    if (item.text.length() > 100) {
                        holder.moreView.setVisibility(View.VISIBLE);
                        messageView.setText(item.text.substring(0, 100) + "...");
                        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    } else {
                        messageView.setText(item.text);
                        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    }

                    holder.moreView.setOnClickListener(new RecyclerSelectListener(this, item, 1));

                    // Zero counts leave the counter views untouched rather than writing "0".
                    if (item.comments != 0) {
                        holder.commentCount.setText(String.valueOf(item.comments));
                    }
                    if (item.shares != 0) {
                        holder.shareCount.setText(String.valueOf(item.shares));
                    }
                    // The filled heart and like colour appear only when the post has at least one
                    // like and its id is in likedMessageIds. item.id must parse as an int here.
                    if (item.likes != 0) {
                        holder.likeCount.setText(String.valueOf(item.likes));
                        int likedMessageId1 = Integer.parseInt(item.id);
                        if (likedMessageIds != null) {
                            for (int mesId : likedMessageIds) {
                                if (mesId == likedMessageId1) {
                                    holder.likeIcon.setImageResource(R.drawable.baseline_favorite_24);
                                    int color = getResources().getColor(R.color.like);
                                    holder.likeCount.setTextColor(color);
                                    break;
                                }
                            }
                        }
                    }

                    String avatarUrl;
                    // User avatar path, sharded by the first three characters of item.avatar, for
                    // kind "0" posts with an avatar; the group's avatar for every other post.
                    if (codeOrId.equals("0") && !item.avatar.equals("")) {
                        String dir = item.avatar.substring(0, 3);
                        avatarUrl = serverUrl
                                + "images/users/avatars/small/" + dir + "/" + item.avatar + ".jpg";
                    } else {
                        avatarUrl = serverUrl
                                + "images/groups/avatars/small/" + groupId + ".jpg";
                    }

                    // Nothing is loaded when item.avatar is empty, even for group posts whose URL
                    // does not use it.
                    if (!item.avatar.equals("")) {
                        loadAvatar(activity, holder.avatarView, avatarUrl, item.userId, item.author);
                    }

                    // imageFlag "1" selects the author icon, any other value the group-admin
                    // badge.
                    if (item.imageFlag.equals("1")) {
                        holder.badgeView.setImageResource(R.drawable.ic_author_icon);
                    } else {
                        holder.badgeView.setImageResource(R.drawable.ic_group_admin_badge);
                    }

                    // Posts with no media skip sizing, row visibility, thumbnails and video
                    // entirely.
                    if (item.getMediaCount() != 0) {
                        LinearLayout frame6 = holder.frame6;
                        LinearLayout frame3 = holder.frame3;
                        LinearLayout frame5 = holder.frame5;
                        LinearLayout frame4 = holder.frame4;
                        LinearLayout frame2 = holder.frame2;
                        LinearLayout frame1 = holder.frame1;

                        // With a video (videoStatus contains "1") each layout type is one higher
                        // than the image-only type with the same tiles: video type 2 is sized like
                        // image type 1 (one 384dp tile), video 3 like image 2, and so on up to
                        // video 9 like image 8. At density 2.0, 384dp is 768 px and 191dp is 382
                        // px.
                        if (videoStatus.contains("1")) {
                            if (item.getLayoutType() == 2) {
                                // applyDimension converts dp to pixels for this screen and the
                                // cast truncates; width and height are set equal, so every sized
                                // tile and frame is square.
                                int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 384,
                                        getResources().getDisplayMetrics());
                                tile1.getLayoutParams().height = size;
                                tile1.getLayoutParams().width = size;
                                tile1.requestLayout();
                                frame1.getLayoutParams().height = size;
                                frame1.getLayoutParams().width = size;
                                frame1.requestLayout();
                                frame2.setVisibility(View.GONE);
                                frame3.setVisibility(View.GONE);
                            } else if (item.getLayoutType() == 3) {
                                int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191,
                                        getResources().getDisplayMetrics());
                                tile1.getLayoutParams().height = size;
                                tile1.getLayoutParams().width = size;
                                tile2.getLayoutParams().height = size;
                                tile2.getLayoutParams().width = size;
                                tile1.requestLayout();
                                tile2.requestLayout();
                                frame1.getLayoutParams().height = size;
                                frame1.getLayoutParams().width = size;
                                frame2.getLayoutParams().height = size;
                                frame2.getLayoutParams().width = size;
                                frame1.requestLayout();
                                frame2.requestLayout();
                                frame3.setVisibility(View.GONE);
                            } else if (item.getLayoutType() == 4) {
                                int bigSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 384,
                                        getResources().getDisplayMetrics());
                                int smallSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191,
                                        getResources().getDisplayMetrics());
                                tile1.getLayoutParams().height = bigSize;
                                tile1.getLayoutParams().width = bigSize;
                                tile1.requestLayout();
                                tile4.getLayoutParams().height = smallSize;
                                tile4.getLayoutParams().width = smallSize;
                                tile4.requestLayout();
                                tile5.getLayoutParams().height = smallSize;
                                tile5.getLayoutParams().width = smallSize;
                                tile5.requestLayout();
                                frame1.getLayoutParams().height = bigSize;
                                frame1.getLayoutParams().width = bigSize;
                                frame1.requestLayout();
                                frame4.getLayoutParams().height = smallSize;
                                frame4.getLayoutParams().width = smallSize;
                                frame4.requestLayout();
                                frame5.getLayoutParams().height = smallSize;
                                frame5.getLayoutParams().width = smallSize;
                                frame5.requestLayout();
                                frame2.setVisibility(View.GONE);
                                frame3.setVisibility(View.GONE);
                                frame6.setVisibility(View.GONE);
                            } else if (item.getLayoutType() == 5) {
                                int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191,
                                        getResources().getDisplayMetrics());
                                tile1.getLayoutParams().height = size;
                                tile1.getLayoutParams().width = size;
                                tile1.requestLayout();
                                tile2.getLayoutParams().height = size;
                                tile2.getLayoutParams().width = size;
                                tile2.requestLayout();
                                tile4.getLayoutParams().height = size;
                                tile4.getLayoutParams().width = size;
                                tile4.requestLayout();
                                tile5.getLayoutParams().height = size;
                                tile5.getLayoutParams().width = size;
                                tile5.requestLayout();
                                frame1.getLayoutParams().height = size;
                                frame1.getLayoutParams().width = size;
                                frame1.requestLayout();
                                frame2.getLayoutParams().height = size;
                                frame2.getLayoutParams().width = size;
                                frame2.requestLayout();
                                frame4.getLayoutParams().height = size;
                                frame4.getLayoutParams().width = size;
                                frame4.requestLayout();
                                frame5.getLayoutParams().height = size;
                                frame5.getLayoutParams().width = size;
                                frame5.requestLayout();
                                frame3.setVisibility(View.GONE);
                                frame6.setVisibility(View.GONE);
                            } else if (item.getLayoutType() == 6) {
                                int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191,
                                        getResources().getDisplayMetrics());
                                tile1.getLayoutParams().height = size;
                                tile1.getLayoutParams().width = size;
                                tile1.requestLayout();
                                tile2.getLayoutParams().height = size;
                                tile2.getLayoutParams().width = size;
                                tile2.requestLayout();
                                frame1.getLayoutParams().height = size;
                                frame1.getLayoutParams().width = size;
                                frame1.requestLayout();
                                frame2.getLayoutParams().height = size;
                                frame2.getLayoutParams().width = size;
                                frame2.requestLayout();
                                frame3.setVisibility(View.GONE);
                            } else if (item.getLayoutType() == 8) {
                                int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191,
                                        getResources().getDisplayMetrics());
                                tile1.getLayoutParams().height = size;
                                tile1.getLayoutParams().width = size;
                                tile1.requestLayout();
                                tile2.getLayoutParams().height = size;
                                tile2.getLayoutParams().width = size;
                                tile2.requestLayout();
                                tile4.getLayoutParams().height = size;
                                tile4.getLayoutParams().width = size;
                                tile4.requestLayout();
                                tile5.getLayoutParams().height = size;
                                tile5.getLayoutParams().width = size;
                                tile5.requestLayout();
                                frame1.getLayoutParams().height = size;
                                frame1.getLayoutParams().width = size;
                                frame1.requestLayout();
                                frame2.getLayoutParams().height = size;
                                frame2.getLayoutParams().width = size;
                                frame2.requestLayout();
                                frame4.getLayoutParams().height = size;
                                frame4.getLayoutParams().width = size;
                                frame4.requestLayout();
                                frame5.getLayoutParams().height = size;
                                frame5.getLayoutParams().width = size;
                                frame5.requestLayout();
                                frame2.setVisibility(View.GONE);
                                frame6.setVisibility(View.GONE);
                            } else if (item.getLayoutType() == 9) {
                                int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191,
                                        getResources().getDisplayMetrics());
                                tile1.getLayoutParams().height = size;
                                tile1.getLayoutParams().width = size;
                                tile1.requestLayout();
                                tile2.getLayoutParams().height = size;
                                tile2.getLayoutParams().width = size;
                                tile2.requestLayout();
                                frame1.getLayoutParams().height = size;
                                frame1.getLayoutParams().width = size;
                                frame1.requestLayout();
                                frame2.getLayoutParams().height = size;
                                frame2.getLayoutParams().width = size;
                                frame2.requestLayout();
                                frame3.setVisibility(View.GONE);
                            }
                        } else if (item.getLayoutType() == 1) {
                            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 384,
                                    getResources().getDisplayMetrics());
                            tile1.getLayoutParams().height = size;
                            tile1.getLayoutParams().width = size;
                            tile1.requestLayout();
                            frame1.getLayoutParams().height = size;
                            frame1.getLayoutParams().width = size;
                            frame1.requestLayout();
                            frame2.setVisibility(View.GONE);
                            frame3.setVisibility(View.GONE);
                        } else if (item.getLayoutType() == 2) {
                            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191,
                                    getResources().getDisplayMetrics());
                            tile1.getLayoutParams().height = size;
                            tile1.getLayoutParams().width = size;
                            tile2.getLayoutParams().height = size;
                            tile2.getLayoutParams().width = size;
                            tile1.requestLayout();
                            tile2.requestLayout();
                            frame1.getLayoutParams().height = size;
                            frame1.getLayoutParams().width = size;
                            frame2.getLayoutParams().height = size;
                            frame2.getLayoutParams().width = size;
                            frame1.requestLayout();
                            frame2.requestLayout();
                            frame3.setVisibility(View.GONE);
                        } else if (item.getLayoutType() == 3) {
                            int bigSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 384,
                                    getResources().getDisplayMetrics());
                            int smallSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191,
                                    getResources().getDisplayMetrics());
                            tile1.getLayoutParams().height = bigSize;
                            tile1.getLayoutParams().width = bigSize;
                            tile1.requestLayout();
                            tile4.getLayoutParams().height = smallSize;
                            tile4.getLayoutParams().width = smallSize;
                            tile4.requestLayout();
                            tile5.getLayoutParams().height = smallSize;
                            tile5.getLayoutParams().width = smallSize;
                            tile5.requestLayout();
                            frame1.getLayoutParams().height = bigSize;
                            frame1.getLayoutParams().width = bigSize;
                            frame1.requestLayout();
                            frame4.getLayoutParams().height = smallSize;
                            frame4.getLayoutParams().width = smallSize;
                            frame4.requestLayout();
                            frame5.getLayoutParams().height = smallSize;
                            frame5.getLayoutParams().width = smallSize;
                            frame5.requestLayout();
                            frame2.setVisibility(View.GONE);
                            frame3.setVisibility(View.GONE);
                            frame6.setVisibility(View.GONE);
                        } else if (item.getLayoutType() == 4) {
                            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191,
                                    getResources().getDisplayMetrics());
                            tile1.getLayoutParams().height = size;
                            tile1.getLayoutParams().width = size;
                            tile1.requestLayout();
                            tile2.getLayoutParams().height = size;
                            tile2.getLayoutParams().width = size;
                            tile2.requestLayout();
                            tile4.getLayoutParams().height = size;
                            tile4.getLayoutParams().width = size;
                            tile4.requestLayout();
                            tile5.getLayoutParams().height = size;
                            tile5.getLayoutParams().width = size;
                            tile5.requestLayout();
                            frame1.getLayoutParams().height = size;
                            frame1.getLayoutParams().width = size;
                            frame1.requestLayout();
                            frame2.getLayoutParams().height = size;
                            frame2.getLayoutParams().width = size;
                            frame2.requestLayout();
                            frame4.getLayoutParams().height = size;
                            frame4.getLayoutParams().width = size;
                            frame4.requestLayout();
                            frame5.getLayoutParams().height = size;
                            frame5.getLayoutParams().width = size;
                            frame5.requestLayout();
                            frame3.setVisibility(View.GONE);
                            frame6.setVisibility(View.GONE);
                        } else if (item.getLayoutType() == 5) {
                            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191,
                                    getResources().getDisplayMetrics());
                            tile1.getLayoutParams().height = size;
                            tile1.getLayoutParams().width = size;
                            tile1.requestLayout();
                            tile2.getLayoutParams().height = size;
                            tile2.getLayoutParams().width = size;
                            tile2.requestLayout();
                            frame1.getLayoutParams().height = size;
                            frame1.getLayoutParams().width = size;
                            frame1.requestLayout();
                            frame2.getLayoutParams().height = size;
                            frame2.getLayoutParams().width = size;
                            frame2.requestLayout();
                            frame3.setVisibility(View.GONE);
                        } else if (item.getLayoutType() == 7) {
                            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191,
                                    getResources().getDisplayMetrics());
                            tile1.getLayoutParams().height = size;
                            tile1.getLayoutParams().width = size;
                            tile1.requestLayout();
                            tile2.getLayoutParams().height = size;
                            tile2.getLayoutParams().width = size;
                            tile2.requestLayout();
                            tile4.getLayoutParams().height = size;
                            tile4.getLayoutParams().width = size;
                            tile4.requestLayout();
                            tile5.getLayoutParams().height = size;
                            tile5.getLayoutParams().width = size;
                            tile5.requestLayout();
                            frame1.getLayoutParams().height = size;
                            frame1.getLayoutParams().width = size;
                            frame1.requestLayout();
                            frame2.getLayoutParams().height = size;
                            frame2.getLayoutParams().width = size;
                            frame2.requestLayout();
                            frame4.getLayoutParams().height = size;
                            frame4.getLayoutParams().width = size;
                            frame4.requestLayout();
                            frame5.getLayoutParams().height = size;
                            frame5.getLayoutParams().width = size;
                            frame5.requestLayout();
                            frame2.setVisibility(View.GONE);
                            frame6.setVisibility(View.GONE);
                        } else if (item.getLayoutType() == 8) {
                            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191,
                                    getResources().getDisplayMetrics());
                            tile1.getLayoutParams().height = size;
                            tile1.getLayoutParams().width = size;
                            tile1.requestLayout();
                            tile2.getLayoutParams().height = size;
                            tile2.getLayoutParams().width = size;
                            tile2.requestLayout();
                            frame1.getLayoutParams().height = size;
                            frame1.getLayoutParams().width = size;
                            frame1.requestLayout();
                            frame2.getLayoutParams().height = size;
                            frame2.getLayoutParams().width = size;
                            frame2.requestLayout();
                            frame3.setVisibility(View.GONE);
                        }

                        // Row visibility follows the same one-step shift: the first row needs any
                        // media, but with a video not type 1, the video alone; the second needs a
                        // type above 2 (above 3 with a video) and the third above 6 (above 7).
                        // Rows are only ever shown here, never hidden.
                        if (item.getLayoutType() > 0) {
                            if (videoStatus.contains("1")) {
                                if (item.layoutType != 1) {
                                    holder.rowLayout1.setVisibility(View.VISIBLE);
                                    holder.likeRow.setVisibility(View.VISIBLE);
                                }
                            } else {
                                holder.rowLayout1.setVisibility(View.VISIBLE);
                                holder.likeRow.setVisibility(View.VISIBLE);
                            }
                        }

                        if (videoStatus.contains("1")) {
                            if (item.getLayoutType() > 3) {
                                holder.rowLayout2.setVisibility(View.VISIBLE);
                                holder.commentRow.setVisibility(View.VISIBLE);
                            }
                            if (item.getLayoutType() > 7) {
                                holder.rowLayout3.setVisibility(View.VISIBLE);
                                holder.shareRow.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (item.getLayoutType() > 2) {
                                holder.rowLayout2.setVisibility(View.VISIBLE);
                                holder.commentRow.setVisibility(View.VISIBLE);
                            }
                            if (item.getLayoutType() > 6) {
                                holder.rowLayout3.setVisibility(View.VISIBLE);
                                holder.shareRow.setVisibility(View.VISIBLE);
                            }
                        }

                        // With a video the image indexes start at 2, so video type 3 loads index 2
                        // into tile1 and index 3 into tile2; image-only posts start at index 1, so
                        // image type 2 loads 1 and 2 into the same tiles.
                        if (videoStatus.contains("1")) {
                            if (item.getLayoutType() == 2) {
                                loadThumbnail(activity, holder.tile1, holder.thumb1, item.mediaServer, item.id, 2, item.blurStatus, item.videoStatus);
                            } else if (item.getLayoutType() == 3) {
                                loadThumbnail(activity, holder.tile1, holder.thumb1, item.mediaServer, item.id, 2, item.blurStatus, item.videoStatus);
                                loadThumbnail(activity, holder.tile2, holder.thumb2, item.mediaServer, item.id, 3, item.blurStatus, item.videoStatus);
                            } else if (item.getLayoutType() == 4) {
                                loadThumbnail(activity, holder.tile1, holder.thumb1, item.mediaServer, item.id, 2, item.blurStatus, item.videoStatus);
                                loadThumbnail(activity, holder.tile4, holder.thumb4, item.mediaServer, item.id, 3, item.blurStatus, item.videoStatus);
                                loadThumbnail(activity, holder.tile5, holder.thumb5, item.mediaServer, item.id, 4, item.blurStatus, item.videoStatus);
                            } else if (item.getLayoutType() == 5) {
                                loadThumbnail(activity, holder.tile1, holder.thumb1, item.mediaServer, item.id, 2, item.blurStatus, item.videoStatus);
                                loadThumbnail(activity, holder.tile2, holder.thumb2, item.mediaServer, item.id, 3, item.blurStatus, item.videoStatus);
                                loadThumbnail(activity, holder.tile4, holder.thumb4, item.mediaServer, item.id, 4, item.blurStatus, item.videoStatus);
                                loadThumbnail(activity, holder.tile5, holder.thumb5, item.mediaServer, item.id, 5, item.blurStatus, item.videoStatus);
                            } else if (item.getLayoutType() == 6) {
                                loadThumbnail(activity, holder.tile1, holder.thumb1, item.mediaServer, item.id, 2, item.blurStatus, item.videoStatus);
                                loadThumbnail(activity, holder.tile2, holder.thumb2, item.mediaServer, item.id, 3, item.blurStatus, item.videoStatus);
                                loadThumbnail(activity, holder.tile4, holder.thumb4, item.mediaServer, item.id, 4, item.blurStatus, item.videoStatus);
                                loadThumbnail(activity, holder.tile5, holder.thumb5, item.mediaServer, item.id, 5, item.blurStatus, item.videoStatus);
                                loadThumbnail(activity, holder.tile6, holder.thumb6, item.mediaServer, item.id, 6, item.blurStatus, item.videoStatus);
                            } else if (item.getLayoutType() == 7) {
                                loadThumbnail(activity, holder.tile1, holder.thumb1, item.mediaServer, item.id, 2, item.blurStatus, item.videoStatus);
                                loadThumbnail(activity, holder.tile2, holder.thumb2, item.mediaServer, item.id, 3, item.blurStatus, item.videoStatus);
                                loadThumbnail(activity, holder.tile3, holder.thumb3, item.mediaServer, item.id, 4, item.blurStatus, item.videoStatus);
                                loadThumbnail(activity, holder.tile4, holder.thumb4, item.mediaServer, item.id, 5, item.blurStatus, item.videoStatus);
                                loadThumbnail(activity, holder.tile5, holder.thumb5, item.mediaServer, item.id, 6, item.blurStatus, item.videoStatus);
                                loadThumbnail(activity, holder.tile6, holder.thumb6, item.mediaServer, item.id, 7, item.blurStatus, item.videoStatus);
                            } else if (item.getLayoutType() == 8) {
                                loadThumbnail(activity, holder.tile1, holder.thumb1, item.mediaServer, item.id, 2, item.blurStatus, item.videoStatus);
                                loadThumbnail(activity, holder.tile2, holder.thumb2, item.mediaServer, item.id, 3, item.blurStatus, item.videoStatus);
                                loadThumbnail(activity, holder.tile4, holder.thumb4, item.mediaServer, item.id, 4, item.blurStatus, item.videoStatus);
                                loadThumbnail(activity, holder.tile5, holder.thumb5, item.mediaServer, item.id, 5, item.blurStatus, item.videoStatus);
                                loadThumbnail(activity, holder.tile7, holder.thumb7, item.mediaServer, item.id, 6, item.blurStatus, item.videoStatus);
                                loadThumbnail(activity, holder.tile8, holder.thumb8, item.mediaServer, item.id, 7, item.blurStatus, item.videoStatus);
                                loadThumbnail(activity, holder.tile9, holder.thumb9, item.mediaServer, item.id, 8, item.blurStatus, item.videoStatus);
                            } else if (item.getLayoutType() == 9) {
                                loadThumbnail(activity, holder.tile1, holder.thumb1, item.mediaServer, item.id, 2, item.blurStatus, item.videoStatus);
                                loadThumbnail(activity, holder.tile2, holder.thumb2, item.mediaServer, item.id, 3, item.blurStatus, item.videoStatus);
                                loadThumbnail(activity, holder.tile4, holder.thumb4, item.mediaServer, item.id, 4, item.blurStatus, item.videoStatus);
                                loadThumbnail(activity, holder.tile5, holder.thumb5, item.mediaServer, item.id, 5, item.blurStatus, item.videoStatus);
                                loadThumbnail(activity, holder.tile6, holder.thumb6, item.mediaServer, item.id, 6, item.blurStatus, item.videoStatus);
                                loadThumbnail(activity, holder.tile7, holder.thumb7, item.mediaServer, item.id, 7, item.blurStatus, item.videoStatus);
                                loadThumbnail(activity, holder.tile8, holder.thumb8, item.mediaServer, item.id, 8, item.blurStatus, item.videoStatus);
                                loadThumbnail(activity, holder.tile9, holder.thumb9, item.mediaServer, item.id, 9, item.blurStatus, item.videoStatus);
                            }
                        } else if (item.getLayoutType() == 1) {
                            loadThumbnail(activity, holder.tile1, holder.thumb1, item.mediaServer, item.id, 1, item.blurStatus, item.videoStatus);
                        } else if (item.getLayoutType() == 2) {
                            loadThumbnail(activity, holder.tile1, holder.thumb1, item.mediaServer, item.id, 1, item.blurStatus, item.videoStatus);
                            loadThumbnail(activity, holder.tile2, holder.thumb2, item.mediaServer, item.id, 2, item.blurStatus, item.videoStatus);
                        } else if (item.getLayoutType() == 3) {
                            loadThumbnail(activity, holder.tile1, holder.thumb1, item.mediaServer, item.id, 1, item.blurStatus, item.videoStatus);
                            loadThumbnail(activity, holder.tile4, holder.thumb4, item.mediaServer, item.id, 2, item.blurStatus, item.videoStatus);
                            loadThumbnail(activity, holder.tile5, holder.thumb5, item.mediaServer, item.id, 3, item.blurStatus, item.videoStatus);
                        } else if (item.getLayoutType() == 4) {
                            loadThumbnail(activity, holder.tile1, holder.thumb1, item.mediaServer, item.id, 1, item.blurStatus, item.videoStatus);
                            loadThumbnail(activity, holder.tile2, holder.thumb2, item.mediaServer, item.id, 2, item.blurStatus, item.videoStatus);
                            loadThumbnail(activity, holder.tile4, holder.thumb4, item.mediaServer, item.id, 3, item.blurStatus, item.videoStatus);
                            loadThumbnail(activity, holder.tile5, holder.thumb5, item.mediaServer, item.id, 4, item.blurStatus, item.videoStatus);
                        } else if (item.getLayoutType() == 5) {
                            loadThumbnail(activity, holder.tile1, holder.thumb1, item.mediaServer, item.id, 1, item.blurStatus, item.videoStatus);
                            loadThumbnail(activity, holder.tile2, holder.thumb2, item.mediaServer, item.id, 2, item.blurStatus, item.videoStatus);
                            loadThumbnail(activity, holder.tile4, holder.thumb4, item.mediaServer, item.id, 3, item.blurStatus, item.videoStatus);
                            loadThumbnail(activity, holder.tile5, holder.thumb5, item.mediaServer, item.id, 4, item.blurStatus, item.videoStatus);
                            loadThumbnail(activity, holder.tile6, holder.thumb6, item.mediaServer, item.id, 5, item.blurStatus, item.videoStatus);
                        } else if (item.getLayoutType() == 6) {
                            loadThumbnail(activity, holder.tile1, holder.thumb1, item.mediaServer, item.id, 1, item.blurStatus, item.videoStatus);
                            loadThumbnail(activity, holder.tile2, holder.thumb2, item.mediaServer, item.id, 2, item.blurStatus, item.videoStatus);
                            loadThumbnail(activity, holder.tile3, holder.thumb3, item.mediaServer, item.id, 3, item.blurStatus, item.videoStatus);
                            loadThumbnail(activity, holder.tile4, holder.thumb4, item.mediaServer, item.id, 4, item.blurStatus, item.videoStatus);
                            loadThumbnail(activity, holder.tile5, holder.thumb5, item.mediaServer, item.id, 5, item.blurStatus, item.videoStatus);
                            loadThumbnail(activity, holder.tile6, holder.thumb6, item.mediaServer, item.id, 6, item.blurStatus, item.videoStatus);
                        } else if (item.getLayoutType() == 7) {
                            loadThumbnail(activity, holder.tile1, holder.thumb1, item.mediaServer, item.id, 1, item.blurStatus, item.videoStatus);
                            loadThumbnail(activity, holder.tile2, holder.thumb2, item.mediaServer, item.id, 2, item.blurStatus, item.videoStatus);
                            loadThumbnail(activity, holder.tile4, holder.thumb4, item.mediaServer, item.id, 3, item.blurStatus, item.videoStatus);
                            loadThumbnail(activity, holder.tile5, holder.thumb5, item.mediaServer, item.id, 4, item.blurStatus, item.videoStatus);
                            loadThumbnail(activity, holder.tile7, holder.thumb7, item.mediaServer, item.id, 5, item.blurStatus, item.videoStatus);
                            loadThumbnail(activity, holder.tile8, holder.thumb8, item.mediaServer, item.id, 6, item.blurStatus, item.videoStatus);
                            loadThumbnail(activity, holder.tile9, holder.thumb9, item.mediaServer, item.id, 7, item.blurStatus, item.videoStatus);
                        } else if (item.getLayoutType() == 8) {
                            loadThumbnail(activity, holder.tile1, holder.thumb1, item.mediaServer, item.id, 1, item.blurStatus, item.videoStatus);
                            loadThumbnail(activity, holder.tile2, holder.thumb2, item.mediaServer, item.id, 2, item.blurStatus, item.videoStatus);
                            loadThumbnail(activity, holder.tile4, holder.thumb4, item.mediaServer, item.id, 3, item.blurStatus, item.videoStatus);
                            loadThumbnail(activity, holder.tile5, holder.thumb5, item.mediaServer, item.id, 4, item.blurStatus, item.videoStatus);
                            loadThumbnail(activity, holder.tile6, holder.thumb6, item.mediaServer, item.id, 5, item.blurStatus, item.videoStatus);
                            loadThumbnail(activity, holder.tile7, holder.thumb7, item.mediaServer, item.id, 6, item.blurStatus, item.videoStatus);
                            loadThumbnail(activity, holder.tile8, holder.thumb8, item.mediaServer, item.id, 7, item.blurStatus, item.videoStatus);
                            loadThumbnail(activity, holder.tile9, holder.thumb9, item.mediaServer, item.id, 8, item.blurStatus, item.videoStatus);
                        } else if (item.getLayoutType() == 9) {
                            loadThumbnail(activity, holder.tile1, holder.thumb1, item.mediaServer, item.id, 1, item.blurStatus, item.videoStatus);
                            loadThumbnail(activity, holder.tile2, holder.thumb2, item.mediaServer, item.id, 2, item.blurStatus, item.videoStatus);
                            loadThumbnail(activity, holder.tile3, holder.thumb3, item.mediaServer, item.id, 3, item.blurStatus, item.videoStatus);
                            loadThumbnail(activity, holder.tile4, holder.thumb4, item.mediaServer, item.id, 4, item.blurStatus, item.videoStatus);
                            loadThumbnail(activity, holder.tile5, holder.thumb5, item.mediaServer, item.id, 5, item.blurStatus, item.videoStatus);
                            loadThumbnail(activity, holder.tile6, holder.thumb6, item.mediaServer, item.id, 6, item.blurStatus, item.videoStatus);
                            loadThumbnail(activity, holder.tile7, holder.thumb7, item.mediaServer, item.id, 7, item.blurStatus, item.videoStatus);
                            loadThumbnail(activity, holder.tile8, holder.thumb8, item.mediaServer, item.id, 8, item.blurStatus, item.videoStatus);
                            loadThumbnail(activity, holder.tile9, holder.thumb9, item.mediaServer, item.id, 9, item.blurStatus, item.videoStatus);
                        }

                        // The holder's own player is attached only while the view has none; once a
                        // player is set, this block leaves it as it is.
                        if (videoStatus.contains("1")) {
                            holder.videoLayout.setVisibility(View.VISIBLE);
                            setHasVideo(activity);
                            if (holder.videoView.getPlayer() == null) {
                                ExoPlayer player = holder.player;
                                holder.videoView.setPlayer(player);
                                // RESIZE_MODE_ZOOM fills the view and crops what overflows.
                                holder.videoView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                                // Video paths are sharded like images: post "1234567" plays
                                // ".../videos/groups/messages/123/1234567_1.mp4" from
                                // item.mediaServer.
                                String dir1 = item.id.substring(0, 3);
                                MediaItem mediaItem = MediaItem.fromUri(item.mediaServer
                                        + "videos/groups/messages/" + dir1 + "/" + item.id + "_1.mp4");
                                holder.player.setMediaItem(mediaItem);
                                // prepare() starts buffering only; playback is started elsewhere,
                                // for example by play() in onViewAttachedToWindow or
                                // setPlayWhenReady in onResume.
                                holder.player.prepare();
                                holder.videoView.setControllerAutoShow(false);
                                // PlayerStateListener gets this row's holder.
                                holder.player.addListener(new PlayerStateListener(holder));
                            }
                        }
                    }
                } else {
                    String notFoundStr = getResources().getString(R.string.group_not_found_str);
                    holder.authorView.setText(notFoundStr);
                    holder.commentIcon.setVisibility(View.GONE);
                    holder.likeIcon.setVisibility(View.GONE);
                    holder.shareIcon.setVisibility(View.GONE);
                }
            } else {
                messageView.setText(getResources().getString(R.string.message_already_del));
                holder.commentIcon.setVisibility(View.GONE);
                holder.likeIcon.setVisibility(View.GONE);
                holder.shareIcon.setVisibility(View.GONE);
            }

            // Set on every row, whether or not it has a video or is a deleted post.
            holder.volumeButton.setOnClickListener(new RecyclerToggleListener(this, holder, 1));
            holder.commentButton.setOnClickListener(new MessageCommentClickListener(this, item));

            // Tile listeners come in two sets: one when the post has a video and another for
            // image-only posts. All nine tiles get a listener even when hidden.
            if (videoStatus.contains("1")) {
                holder.videoView.setOnClickListener(new MessageShareClickListener(this, item));
                tile1.setOnClickListener(new MessageOpenClickListener(1, this, item));
                tile2.setOnClickListener(new MessageCommentsClickListener(1, this, item));
                holder.tile3.setOnClickListener(new MessageMenuClickListener(1, this, item));
                tile4.setOnClickListener(new MessageOptionClickListener(0, this, item));
                tile5.setOnClickListener(new MessageOptionClickListenerAlt(0, this, item));
                holder.tile6.setOnClickListener(new MessageRepostClickListener(this, item));
                holder.tile7.setOnClickListener(new ClickActionListener(1, this, item));
                holder.tile8.setOnClickListener(new PostMoreClickListener(this, item, 1));
                holder.tile9.setOnClickListener(new MessageActionClickListener(1, this, item));
            } else {
                tile1.setOnClickListener(new MessageHolderClickListener(this, item));
                tile2.setOnClickListener(new MessageOptionsClickListener(1, this, item));
                holder.tile3.setOnClickListener(new MessageReplyClickListener(1, this, item));
                tile4.setOnClickListener(new SwitchClickListener(2, this, item));
                tile5.setOnClickListener(new app.ui.actions.MessageActionClickListener(this, item));
                holder.tile6.setOnClickListener(new MessageDeleteClickListener2(this, item));
                holder.tile7.setOnClickListener(new MessageForwardClickListener(this, item));
                holder.tile8.setOnClickListener(new RecyclerSecondaryListener(this, item, 1));
                holder.tile9.setOnClickListener(new RecyclerAlternateListener(this, item, 1));
            }

            holder.avatarView.setOnClickListener(new MessageInfoClickListener(this, item));
            holder.authorView.setOnClickListener(new MessageCopyClickListener(this, item));
            holder.nameView.setOnClickListener(new ShareActionListener(this, item, 1));
            holder.optionsButton.setOnClickListener(new ItemOptionsListener(2, this, item));
            holder.likeIcon.setOnClickListener(new MessageLikeToggleClickListener(this, item, holder));
            holder.commentIcon.setOnClickListener(new FeedAdClickListener(1, this, item));
            holder.commentCount.setOnClickListener(new FeedClickListener(1, this, item));
            messageView.setOnClickListener(new PostClickListener(this, item, 1));
            // The imported app.ui.handlers MultiActionClickListener, not the app.click.listeners
            // one the header uses.
            holder.shareIcon.setOnClickListener(new MultiActionClickListener(1, this, item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Ids equal positions, so an id says nothing about which post a row holds.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Each position is its own view type, so a holder is only reused for the same position:
         * every row gets its own holder and ExoPlayer, and holderPlayers grows with each row
         * created.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        /**
         * Builds one row's holder; a new ExoPlayer is made for it and recorded in holderPlayers
         * for release in onDestroy, but it is attached to the video view only when a video post is
         * bound.
         */
        @Override
        public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.fragment_group_message_item, parent, false);
            MessageViewHolder holder = new MessageViewHolder(view);
            holder.rowLayout1 = view.findViewById(R.id.row_layout_1);
            holder.rowLayout2 = view.findViewById(R.id.row_layout_2);
            holder.rowLayout3 = view.findViewById(R.id.row_layout_3);
            holder.videoLayout = view.findViewById(R.id.video_layout);
            holder.volumeButton = view.findViewById(R.id.volume_button);
            holder.commentButton = view.findViewById(R.id.comment_button);
            holder.nameView = view.findViewById(R.id.message_name);
            holder.authorView = view.findViewById(R.id.message_author);
            holder.messageView = view.findViewById(R.id.message_text);
            holder.typeView = view.findViewById(R.id.message_type);
            holder.optionsButton = view.findViewById(R.id.message_options);
            holder.moreView = view.findViewById(R.id.message_more);
            holder.avatarView = view.findViewById(R.id.image_avatar);
            holder.badgeView = view.findViewById(R.id.image_badge);
            holder.tile1 = view.findViewById(R.id.tile_1);
            holder.tile2 = view.findViewById(R.id.tile_2);
            holder.tile3 = view.findViewById(R.id.tile_3);
            holder.tile4 = view.findViewById(R.id.tile_4);
            holder.tile5 = view.findViewById(R.id.tile_5);
            holder.tile6 = view.findViewById(R.id.tile_6);
            holder.tile7 = view.findViewById(R.id.tile_7);
            holder.tile8 = view.findViewById(R.id.tile_8);
            holder.tile9 = view.findViewById(R.id.tile_9);
            holder.videoView = view.findViewById(R.id.video_view);
            holder.player = new ExoPlayer.Builder(Group_Messages_List_Activity.this).build();
            holderPlayers.add(holder.player);
            NativeBannerView bannerView = view.findViewById(R.id.ya_native_banner);
            holder.thumb1 = view.findViewById(R.id.thumb_1);
            holder.thumb2 = view.findViewById(R.id.thumb_2);
            holder.thumb3 = view.findViewById(R.id.thumb_3);
            holder.thumb4 = view.findViewById(R.id.thumb_4);
            holder.thumb5 = view.findViewById(R.id.thumb_5);
            holder.thumb6 = view.findViewById(R.id.thumb_6);
            holder.thumb7 = view.findViewById(R.id.thumb_7);
            holder.thumb8 = view.findViewById(R.id.thumb_8);
            holder.thumb9 = view.findViewById(R.id.thumb_9);
            holder.likeIcon = view.findViewById(R.id.message_like_icon);
            holder.commentIcon = view.findViewById(R.id.message_comment_icon);
            holder.shareIcon = view.findViewById(R.id.message_share_icon);
            holder.likeCount = view.findViewById(R.id.like_count);
            holder.likeCountText = holder.likeCount;
            holder.commentCount = view.findViewById(R.id.comment_count);
            holder.shareCount = view.findViewById(R.id.share_count);
            holder.likeRow = view.findViewById(R.id.like_row);
            holder.commentRow = view.findViewById(R.id.comment_row);
            holder.shareRow = view.findViewById(R.id.share_row);
            holder.frame1 = view.findViewById(R.id.single_image_layout_1);
            holder.frame2 = view.findViewById(R.id.single_image_layout_2);
            holder.frame3 = view.findViewById(R.id.single_image_layout_3);
            holder.frame4 = view.findViewById(R.id.single_image_layout_4);
            holder.frame5 = view.findViewById(R.id.single_image_layout_5);
            holder.frame6 = view.findViewById(R.id.single_image_layout_6);
            LinearLayout frame7 = view.findViewById(R.id.single_image_layout_7);
            LinearLayout frame8 = view.findViewById(R.id.single_image_layout_8);
            LinearLayout frame9 = view.findViewById(R.id.single_image_layout_9);
            return holder;
        }

        /**
         * Example: position 5 attaching while scrollingUp is true looks at position 4, otherwise
         * at 6. findViewHolderForAdapterPosition returns null for a row not laid out, and the
         * caught NullPointerException skips autoplay. The found row's video view becomes
         * playerView, and its player starts only if it is not playing and no hard fling is under
         * way.
         */
        @Override
        public void onViewAttachedToWindow(MessageViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            int position = holder.getAbsoluteAdapterPosition();
            if (scrollingUp) {
                position--;
            } else {
                position++;
            }
            // Start the player of the neighbouring item in the scroll direction
            try {
                View itemView = recyclerView.findViewHolderForAdapterPosition(position).itemView;
                if (itemView != null) {
                    playerView = itemView.findViewById(R.id.video_view);
                    if (playerView.getPlayer() != null
                            && !playerView.getPlayer().isPlaying() && !flinging) {
                        playerView.getPlayer().play();
                    }
                }
            } catch (NullPointerException ignored) {}
            // The attaching row itself gets the current volume setting, so a change of volumeOn
            // reaches each row as it attaches.
            Button volumeButton = holder.volumeButton;
            StyledPlayerView videoView = holder.videoView;
            if (volumeOn) {
                volumeButton.setBackgroundResource(R.drawable.volume_on_button);
                if (videoView.getPlayer() != null) {
                    videoView.getPlayer().setVolume(1.0f);
                }
            } else {
                volumeButton.setBackgroundResource(R.drawable.volume_off_button);
                if (videoView.getPlayer() != null) {
                    videoView.getPlayer().setVolume(0.0f);
                }
            }
        }

        /**
         * pause() keeps the position, so a row scrolled back into view can continue where it
         * stopped.
         */
        @Override
        public void onViewDetachedFromWindow(MessageViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            if (holder.videoView.getPlayer() != null) {
                holder.videoView.getPlayer().pause();
            }
        }

        /**
         * stop() leaves the player idle without releasing it; the same player stays on the view
         * and is released only in onDestroy.
         */
        @Override
        public void onViewRecycled(MessageViewHolder holder) {
            super.onViewRecycled(holder);
            if (holder.videoView.getPlayer() != null) {
                holder.videoView.getPlayer().stop();
            }
        }

        /**
         * Holder for one post row; every field except progressBar is filled in onCreateViewHolder,
         * and likeCountText is the same view as likeCount.
         */
        public final class MessageViewHolder extends RecyclerView.ViewHolder {
            public ImageView tile2;
            public ImageView tile3;
            public ImageView tile4;
            public ImageView tile5;
            public ImageView tile6;
            public ImageView tile7;
            public ImageView tile8;
            public ImageView tile9;
            public StyledPlayerView videoView;
            public ExoPlayer player;
            public ImageView thumb1;
            public ImageView thumb2;
            public ImageView thumb3;
            public ImageView thumb4;
            public ImageView thumb5;
            public ImageView thumb6;
            public ImageView thumb7;
            public ImageView thumb8;
            public ImageView thumb9;
            public ImageView likeIcon;
            public ImageView commentIcon;
            public ImageView shareIcon;
            public TextView likeCount;
            public TextView likeCountText;
            public TextView commentCount;
            public TextView shareCount;
            public LinearLayout likeRow;
            public LinearLayout commentRow;
            public LinearLayout shareRow;
            public LinearLayout frame1;
            public LinearLayout frame2;
            public LinearLayout frame3;
            public LinearLayout frame4;
            public LinearLayout frame5;
            public LinearLayout frame6;
            public LinearLayout rowLayout1;
            public LinearLayout rowLayout2;
            public LinearLayout rowLayout3;
            public RelativeLayout videoLayout;
            public Button volumeButton;
            public Button commentButton;
            public TextView nameView;
            public TextView authorView;
            public TextView messageView;
            public TextView typeView;
            public Button optionsButton;
            public TextView moreView;
            public ImageView avatarView;
            public ImageView badgeView;
            public ImageView tile1;

            /** Loading indicator of the row's video; shown while the video buffers. */
            public androidx.core.widget.ContentLoadingProgressBar progressBar;

            public MessageViewHolder(View itemView) {
                super(itemView);
                // Built in code from the row's context instead of being looked up in the layout.
                progressBar = new androidx.core.widget.ContentLoadingProgressBar(itemView.getContext());
            }
        }
    }

    /**
     * Sends the group info request; GroupInfoCallback gets the loader and reaches the activity
     * through its activity or outer field, which are the same object.
     */
    public final class GroupInfoLoader {
        public final Group_Messages_List_Activity activity = Group_Messages_List_Activity.this;
        public final Group_Messages_List_Activity outer = Group_Messages_List_Activity.this;

        /** Starts loader's request; the name the reload runnable calls. */
        public static void launch(GroupInfoLoader loader) {
            loader.load();
        }
        /**
         * One client per loader object, so each new loader brings its own connection pool.
         */
        public final OkHttpClient client = new OkHttpClient();

        /**
         * Posts user_id and group_id to load_group_info.php; groupId and serverUrl must already be
         * set, as they are once onCreate has read the intent.
         */
        public final void load() {
            MultipartBody.Builder formBuilder = new MultipartBody.Builder();
            formBuilder.setType(MultipartBody.FORM);
            formBuilder.addFormDataPart("user_id", getDeviceUserId());
            formBuilder.addFormDataPart("group_id", groupId);

            MultipartBody body = formBuilder.build();

            Request request = new Request.Builder()
                    .url(serverUrl + "groups/load_group_info.php")
                    .method("POST", body)
                    .build();

            client.newCall(request).enqueue(new GroupInfoCallback(GroupInfoLoader.this));
        }
    }

    /**
     * Sends one page request for the post list; MessageListCallback gets the loader and, through
     * it, the activity.
     */
    public final class MessagesLoader {
        public final Group_Messages_List_Activity activity = Group_Messages_List_Activity.this;
        public final Group_Messages_List_Activity outer = Group_Messages_List_Activity.this;

        /** Starts loader's request; the name the reload runnable calls. */
        public static void launch(MessagesLoader loader) {
            loader.load();
        }
        public final OkHttpClient client = new OkHttpClient();

        public final void load() {
            // previousPage is saved and loadingMessages set before the request is enqueued, so the
            // flag is already true when the next bind checks it.
            previousPage = currentPage;
            loadingMessages = true;

            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("user_id", getDeviceUserId());
            builder.addFormDataPart("group_id", groupId);
            // The first page sends up_or_down 0 and end_message 0, the initial field values;
            // scroll-triggered pages send up_or_down 1 with whatever endMessageId holds then.
            builder.addFormDataPart("up_or_down", String.valueOf(upOrDown));
            builder.addFormDataPart("end_message", String.valueOf(endMessageId));

            MultipartBody body = builder.build();

            Request request = new Request.Builder()
                    .url(serverUrl + "groups/messages/load_messages.php")
                    .method("POST", body)
                    .build();

            client.newCall(request).enqueue(new MessageListCallback(MessagesLoader.this));
        }
    }

    /**
     * One header row's data, fixed once built: group name, description, admin avatar id and
     * nickname, and follower and post counts as strings.
     */
    public static final class GroupMessage {
        public final String name;
        public final String text;
        public final String avatarId;
        public final String nickname;
        public final String followers;
        public final String messageCount;

        public GroupMessage(String name, String groupText, String avatarId, String nickname,
                            String followers, String messageCount) {
            this.name = name;
            this.text = groupText;
            this.avatarId = avatarId;
            this.nickname = nickname;
            this.followers = followers;
            this.messageCount = messageCount;
            // userId is the same string as avatarId, which the header bind also uses to build the
            // admin photo path.
            this.userId = avatarId;
        }

        /** The admin's user id (avatarId), under the name the profile listeners read. */
        public final String userId;
    }

    /**
     * Carries a client and the activity under two names, for code that is given the loader.
     */
    public final class ShareLoader {
        public final Group_Messages_List_Activity activity = Group_Messages_List_Activity.this;
        public final Group_Messages_List_Activity outer = Group_Messages_List_Activity.this;
        public final OkHttpClient client = new OkHttpClient();
    }

    /** Holder of a request whose reply GroupMessagesCallback handles (deleting a post). */
    public class GroupMessagesHolder {
        public final Group_Messages_List_Activity activity = Group_Messages_List_Activity.this;
        public final Group_Messages_List_Activity outer = Group_Messages_List_Activity.this;
    }

    /**
     * Deletes post messageId from this group on the main server; GroupMessagesCallback gets the
     * deleter and so the activity. messageId must be set before delete() is called.
     */
    public final class MessageDeleter extends GroupMessagesHolder {
        public final OkHttpClient client = new OkHttpClient();

        public final void delete() {
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("user_id", getDeviceUserId());
            builder.addFormDataPart("message_id", messageId);
            builder.addFormDataPart("group_id", groupId);

            MultipartBody body = builder.build();

            Request request = new Request.Builder()
                    .url(serverUrl + "groups/messages/delete_message.php")
                    .method("POST", body)
                    .build();

            client.newCall(request).enqueue(new GroupMessagesCallback(MessageDeleter.this));
        }
    }

    /**
     * Posts messageId with ms_status "1" to the delete path on the backup server, without a group
     * id; LogFailureCallback handles the reply. messageId and backupServerUrl must be set first.
     */
    public final class MessageHider {
        public final Group_Messages_List_Activity activity = Group_Messages_List_Activity.this;
        public final Group_Messages_List_Activity outer = Group_Messages_List_Activity.this;
        public final OkHttpClient client = new OkHttpClient();

        public final void hide() {
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("user_id", getDeviceUserId());
            builder.addFormDataPart("message_id", messageId);
            builder.addFormDataPart("ms_status", "1");

            MultipartBody body = builder.build();

            Request request = new Request.Builder()
                    .url(backupServerUrl + "groups/messages/delete_message.php")
                    .method("POST", body)
                    .build();

            client.newCall(request).enqueue(new LogFailureCallback());
        }
    }

    /**
     * Like ShareLoader: a client plus the activity, for code that is given the loader.
     */
    public final class ReportLoader {
        public final Group_Messages_List_Activity activity = Group_Messages_List_Activity.this;
        public final Group_Messages_List_Activity outer = Group_Messages_List_Activity.this;
        public final OkHttpClient client = new OkHttpClient();
    }

    /**
     * One post as the bind reads it. It is an inner class, so creating one needs an activity
     * instance. likes is the only mutable field, so a like toggle can update the count in place;
     * every other value is fixed at construction.
     */
    public final class MessageItem {
        public final String name;
        public final String author;
        public final String text;
        public final int type;
        public final String id;
        public final long userId;
        public final String avatar;
        public int likes;
        public final int comments;
        public final int shares;
        public final int mediaCount;
        public final int layoutType;
        public final String kind;
        public final String mediaServer;
        public final String imageFlag;
        public final String blurStatus;
        public final int postType;
        public final String videoStatus;

        public MessageItem(String name, String author, String message, int type, String messageId, long userId,
                           String userAvatar, int likes, int comments, int shares, int mediaCount, int layoutType,
                           String kind, String mediaServer, String imageFlag, String blurStatus, int postType, String videoStatus) {
            this.name = name;
            this.author = author;
            this.text = message;
            this.type = type;
            this.id = messageId;
            this.userId = userId;
            this.avatar = userAvatar;
            this.likes = likes;
            this.comments = comments;
            this.shares = shares;
            this.mediaCount = mediaCount;
            this.layoutType = layoutType;
            this.kind = kind;
            this.mediaServer = mediaServer;
            this.imageFlag = imageFlag;
            this.blurStatus = blurStatus;
            this.postType = postType;
            this.videoStatus = videoStatus;
            // Second names for the same values: messageId repeats id, authorId is the user id as a
            // string, senderId the same id as a number, and author fills both authorName and
            // senderName.
            this.messageId = messageId;
            this.authorId = String.valueOf(userId);
            this.authorName = author;
            this.senderId = userId;
            this.senderName = author;
            this.messageText = message;
            // postedAt takes name and image takes the avatar; mediaUrl, mediaName and thumbnailUrl
            // take blurStatus, mediaServer and videoStatus in that order.
            this.postedAt = name;
            this.image = userAvatar;
            this.mediaUrl = blurStatus;
            this.mediaName = mediaServer;
            this.thumbnailUrl = videoStatus;
        }

        /** The same values under the names the message listeners read. */
        public final String messageId;
        public final String authorId;
        public final String authorName;
        public final long senderId;
        public final String senderName;
        public final String messageText;
        public final String postedAt;
        public final String image;
        /** What openContent takes as blur status, media server and video status. */
        public final String mediaUrl;
        public final String mediaName;
        public final String thumbnailUrl;

        /**
         * The bind reads this differently when videoStatus contains "1": video type k is sized and
         * filled like image-only type k - 1.
         */
        public final int getLayoutType() {
            return layoutType;
        }

        /**
         * Zero makes the bind skip all media handling for the post.
         */
        public final int getMediaCount() {
            return mediaCount;
        }
    }

    /**
     * Fetches view_message.php for one post id on a background thread. It is static and holds the
     * activity only weakly, so a running task does not keep a closed screen in memory.
     */
    public static final class MessageTextLoader extends AsyncTask<String, String, String> {
        public final WeakReference<Group_Messages_List_Activity> activityRef;

        public MessageTextLoader(Group_Messages_List_Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public final String doInBackground(String... url1) {
            // The activity may be gone or finishing by the time the task runs; then no request is
            // sent and "" is returned.
            Group_Messages_List_Activity activity = activityRef.get();
            String messageText = "";
            if (activity != null && !activity.isFinishing()) {
                OkHttpClient client = new OkHttpClient();

                FormBody.Builder formBuilder = new FormBody.Builder();
                // url1[0] is the post id that the bind passes to execute().
                formBuilder.add("message_id", url1[0]);
                FormBody formBody = formBuilder.build();

                Request request = new Request.Builder()
                        .url(activity.serverUrl + "groups/messages/view_message.php")
                        .method("POST", formBody)
                        .build();

                try {
                    // execute() blocks until the reply arrives, which is allowed here because
                    // doInBackground runs off the main thread.
                    Response response = client.newCall(request).execute();

                    // A non-2xx reply becomes an IOException, caught below, so the result stays
                    // "".
                    if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);

                    ResponseBody valueBody = response.body();
                    if (valueBody != null) {
                        messageText = valueBody.string();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Returns the reply body, or "" after any failure.
            return messageText;
        }
    }

    /**
     * Client plus the activity; the header bind makes one per bind for the follower-preview
     * request.
     */
    public final class FollowersLoader {
        public final Group_Messages_List_Activity activity = Group_Messages_List_Activity.this;
        public final Group_Messages_List_Activity outer = Group_Messages_List_Activity.this;
        public final OkHttpClient client = new OkHttpClient();
    }

    /**
     * Client plus the activity, for code that is given the loader.
     */
    public final class CommentsLoader {
        public final Group_Messages_List_Activity activity = Group_Messages_List_Activity.this;
        public final Group_Messages_List_Activity outer = Group_Messages_List_Activity.this;
        public final OkHttpClient client = new OkHttpClient();
    }

    /**
     * Client used by setLikeState for the like request; FirstNoticeCallback gets the loader and,
     * through it, the activity.
     */
    public final class LikesLoader {
        public final Group_Messages_List_Activity activity = Group_Messages_List_Activity.this;
        public final Group_Messages_List_Activity outer = Group_Messages_List_Activity.this;
        public final OkHttpClient client = new OkHttpClient();
    }
}

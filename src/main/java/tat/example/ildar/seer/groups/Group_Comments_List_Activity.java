/*
 * Shows one group message at the top of a list with its comments beneath it, and sends the
 * screen's loads, likes and deletes to the server as multipart POST requests over OkHttp. onCreate
 * reads the message id and the server choice from the intent, inflates the message header into the
 * ListView, then starts MessageLoader, which posts to load_one_message.php, and CommentLoader,
 * which posts to load_comments.php. GroupDetailsCallback hands the message back through
 * refreshComments, which copies it into the header fields and calls bindMessageViews to draw the
 * text, avatar, media tiles and video. The comments live in the static commentItems list that
 * backs CommentAdapter, and blocked users and liked ids come from string sets in the "mysettings"
 * preferences; both decide how the header and each row are drawn. The lifecycle methods pause,
 * resume and release the ExoPlayer, and a scroll listener asks for further comment pages.
 */
package tat.example.ildar.seer.groups;

import tat.example.ildar.seer.R;
import validators.ColorMath;
import validators.IndexFormatter;
import validators.ImageUrlBuilder;
import validators.PreferencesHelper;
import validators.PreferencesWriter;
import validators.QueryStringBuilder;
import validators.StringConcat;
import validators.TextBuilders;
import validators.UrlBuilder;

import app.handlers.ActivityActionClickListener;
import app.handlers.ActivityActionClickListener2;
import app.handlers.ActivityActionTask;
import app.handlers.ActionClickListener;
import handlers.ButtonClickListener;
import app.handlers.ClickDispatcher;
import app.handlers.ConsentActionClickListener;
import app.handlers.DialogClickListener;
import app.handlers.DialogClickListener2;
import app.handlers.GroupVisibilityClickListener;
import app.handlers.MapToggleClickListener;
import app.handlers.ModeToggleClickListener;
import app.handlers.MultiActionClickListener;
import app.handlers.MultiActionClickListener2;
import app.handlers.OptionsClickListener;
import app.handlers.PanelClickListener;
import app.handlers.ShortLinkClickListener;
import app.handlers.ViewActionListener;
import app.handlers.ViewClickHandler;
import app.handlers.ViewClickListener;
import app.ui.handlers.ActionRunnable3;
import app.ui.handlers.ViewClickRouter;
import app.click.listeners.DialogActionClickListener;
import actions.AvatarLoadCallback;
import actions.BackPressRunnable;
import app.ui.actions.ClickDispatchListener;
import app.ui.actions.CommentSendClickListener;
import app.ui.actions.CommentsClearDialogListener;
import actions.CommentsConfirmClickListener;
import app.ui.actions.CommentsDismissListener;
import app.ui.actions.CommentsEmojiClickListener;
import app.ui.actions.CommentsFilterClickListener;
import app.ui.actions.CommentsPlayerListener;
import app.ui.actions.CommentsSortClickListener;
import app.ui.actions.CommentsSwitchClickListener;
import app.ui.actions.CommentsToggleClickListener;
import app.ui.actions.CommentsVoteClickListener;
import app.ui.actions.DispatchRunnable;
import app.ui.actions.LikeToggleListener;
import app.ui.actions.MessageMenuClickListener;
import app.ui.actions.MessageOptionsClickListener;
import app.ui.actions.MessageReplyClickListener;
import app.ui.actions.SoundLoadedListener;


import sharelinks.LinkFactory;
import sharelinks.ShareLink;

import util.UserIdProvider;

import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.OkHttpClient;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import transforms.BlurTransform;
import transforms.ImageTransform;
import transforms.ScaleTransform;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.app.Dialog;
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
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import tat.example.ildar.seer.profile.My_Profile_Activity;
import tat.example.ildar.seer.profile.Other_Profile_Activity;

/**
 * Its state is held in public fields, which the listener, runnable and callback classes given this
 * activity read and set; several fields are second names for one value, filled together in
 * onCreate and refreshComments.
 */
public class Group_Comments_List_Activity extends AppCompatActivity {

    /**
     * Static, so it outlives this activity and is shared by every instance; onDestroy and
     * reloadCommentList clear it. comments and commentList refer to this same list object, so
     * adding or clearing through any of the three names changes all of them, and CommentAdapter
     * shows whatever it holds after notifyDataSetChanged.
     */
    public static final ArrayList<CommentItem> commentItems = new ArrayList<>();
    /**
     * An empty Bundle, handed to the analytics instance in onCreate along with the screen's event
     * name.
     */
    public final Bundle analyticsParams = new Bundle();
    public CommentAdapter commentAdapter;
    public ListView commentListView;
    /**
     * CommentLoader.loadComments sets this to true just before it sends a page request; while it
     * is true the scroll listener starts no new request, so a burst of onScroll calls does not
     * send a page request for each call.
     */
    public boolean loadingMore;
    /**
     * Sent as up_or_down with each page request: 0 for the first page (its starting value, and
     * what reloadCommentList sets), 1 once the scroll listener asks for a further page.
     */
    public int scrollDirection = 0;

    public GoogleSignInAccount googleAccount;

    public SharedPreferences prefs;

    /**
     * Type code of the message, copied from messageType by refreshComments; getLabelForType maps 1
     * to 9 and 10 to 17 to label strings and any other code to an empty string, in which case no
     * status label is shown.
     */
    public int messageStatus;
    /**
     * Set to true by bindMessageViews when the message's author is in the blocked list and the
     * header shows the unavailable text instead, and back to false when the message is drawn.
     */
    public boolean messageUnavailable;

    /**
     * The message id from the intent extra "messageid", also kept as messageId. It is sent as
     * message_id, parsed with Integer.parseInt when the like count is non-zero, and its first
     * three characters name the folder of the message's image and video files, so drawing media
     * needs an id of at least three characters.
     */
    public String messageIdText;
    public String groupId;
    /**
     * Media flags copied from voteStatus: if the string contains "1" the message's first media
     * slot is a video, and loadMessageImage shows a tile's badge when the string contains that
     * tile's image index. For example "14" means a video plus a badge on image 4.
     */
    public String mediaLayoutFlag;
    /**
     * Base address for message images and video, set from serverUrl by refreshComments;
     * DeleteMessageTask also builds its address from it, so it is null until the message has
     * loaded.
     */
    public String mediaServer;
    /**
     * Digits of the image indexes to show blurred, copied from banStatus; "35" blurs the images
     * with index 3 and 5.
     */
    public String mediaBlurStatus;

    public String messageBody;
    /**
     * From the intent extra "server", default 1. 1 picks server_url_v1 and 2 picks server_url_v2
     * as serverUrl; any other value leaves serverUrl null. The same number is passed on to the
     * profile screens.
     */
    public int serverType;
    /**
     * The scroll listener asks for another page only while this is non-zero.
     */
    public int serverCommentCount;

    /**
     * Sent as end_comment_id with each page request; reloadCommentList resets it to 0 for the
     * first page.
     */
    public int endCommentId;
    /**
     * Header counters: commentCount and likeCount are shown only when non-zero, imageCount gates
     * the whole media section, and mediaCount (media items including a video, if there is one)
     * picks the tile layout.
     */
    public int commentCount;
    public int likeCount;
    public int imageCount;
    public int mediaCount;
    /**
     * Two times in seconds from the message reply; bindMessageViews passes them to formatElapsed,
     * which multiplies both by 1000.
     */
    public long createdAtSeconds;
    public long updatedAtSeconds;

    /**
     * User ids read by loadBlockedUsers from the "blockuserid" preference set. It stays null until
     * that set exists, and isUserBlocked treats null as an empty list.
     */
    public long[] blockedUserIds;
    /**
     * When true, onResume clears it, shows the progress bar and loads the message again, once per
     * setting.
     */
    public boolean needsRefresh;
    /**
     * When true, onResume clears it and shows the terms dialog unless the "termsofuse" preference
     * is already 1.
     */
    public boolean showTermsOnResume;
    /**
     * Set by openProfile before it starts a profile screen; onResume then clears it and calls
     * loadBlockedUsers(false), which redraws the header if a blocked list is stored.
     */
    public boolean profileReturn;
    public String avatarUserId;
    public String avatarUserName;
    public String userName;
    /**
     * Copied from userOwner by refreshComments. "0" means the header shows the author's own name
     * and avatar; any other value shows userName and the group's avatar.
     */
    public String userType;
    public String userIdText;

    public String reportMessageId;
    public String deleteMessageId;

    public String commentText;

    /**
     * Id of the message last liked or unliked through updateMessageLike, stored before its request
     * is built.
     */
    public String likedMessageId;
    /**
     * Liked message ids from the "mesidlike" preference set, filled by loadMessageLikes; null
     * until that set exists.
     */
    public int[] likedMessageIds;
    /**
     * Id of the comment last liked or unliked through setLikeState.
     */
    public String likedCommentId;
    /**
     * Liked comment ids from the "commidlike" preference set, filled by loadCommentLikes; null
     * until that set exists, in which case no row is drawn as liked.
     */
    public int[] likedCommentIdsArray;

    /**
     * The message text from the reply; refreshComments copies it into messageBody, which the
     * header shows.
     */
    public String messageText;
    /**
     * Base of every request address, chosen in onCreate from serverType; each endpoint path is
     * appended to it without a leading slash, so the base must end with one.
     */
    public String serverUrl;
    public String commentUserId;
    public String messageLiked;
    public int commentTotal;
    public String commentUserName;
    public int commentIndex;

    /**
     * The three rows of media tiles and their badge rows; bindMessageViews makes a row visible
     * once mediaCount is large enough to reach it.
     */
    public LinearLayout row1Layout;
    public LinearLayout row2Layout;
    public LinearLayout row3Layout;
    public LinearLayout row1Badges;
    public LinearLayout row2Badges;
    public LinearLayout row3Badges;

    /**
     * Frames around media tiles one to six, each sized together with its tile or removed with
     * View.GONE by bindMessageViews.
     */
    public LinearLayout imageRow1;
    public LinearLayout imageRow2;
    public LinearLayout imageRow3;
    public LinearLayout imageRow4;
    public LinearLayout imageRow5;
    public LinearLayout imageRow6;

    public ImageView avatarView;
    public ImageView likeIcon;
    public ImageView likeButton;
    public ImageView replyButton;
    /**
     * Nine media tiles in three rows of three: tiles 1 to 3 form row one, 4 to 6 row two and 7 to
     * 9 row three, as the loading order and row rules in bindMessageViews imply.
     */
    public ImageView mediaImage1;
    public ImageView mediaImage2;
    public ImageView mediaImage3;
    public ImageView mediaImage4;
    public ImageView mediaImage5;
    public ImageView mediaImage6;
    public ImageView mediaImage7;
    public ImageView mediaImage8;
    public ImageView mediaImage9;
    /**
     * Badge icons, one per tile, made visible by loadMessageImage.
     */
    public ImageView badge1;
    public ImageView badge2;
    public ImageView badge3;
    public ImageView badge4;
    public ImageView badge5;
    public ImageView badge6;
    public ImageView badge7;
    public ImageView badge8;
    public ImageView badge9;

    public TextView timeView;
    public TextView nameView;
    public TextView messageView;
    public TextView statusView;
    public TextView commentCountView;
    public TextView likeCountView;

    public Button playButton;
    public Button shareButton;
    public Button deleteButton;
    public Button backButton;
    /**
     * progressBar, loadingIndicator and loadingView are one view, set in onCreate, so hiding it
     * under any name hides all three.
     */
    public ProgressBar progressBar;
    /** The progress bar under the names the loading runnables hide it by. */
    public ProgressBar loadingIndicator;
    public ProgressBar loadingView;
    /** Paging state the comments page reply leaves: "rm" of its last row, and the cursor. */
    public int remainingCount;
    public String nextCursor = "";
    /** Set once a comment was posted. */
    public boolean loadComplete;
    /** Text of a comment or report being sent; cleared when the server took it. */
    public String pendingComment = "";
    public String pendingText = "";
    /** The message as load_one_message.php returns it (GroupDetailsCallback); see refreshComments. */
    public int messageType;
    public long nsCount;
    public long dateTime;
    public String userId = "";
    public int replyTotal;
    public int isSaved;
    public int itemCount;
    public String authorAvatarUrl = "";
    public String ownerMessage = "";
    public String groupName = "";
    public String userOwner = "0";
    public String banStatus = "";
    public int userBanStatus;
    public String voteStatus = "";

    /**
     * Names that the header's listeners read. The media tiles open the message's media at their
     * position: the count under the names currentMode, filterMode and viewMode decides the
     * position, and the other values are taken from the message itself (see openMedia).
     */
    public String baseUrl = "";
    public int currentMode;
    public int filterMode;
    public int viewMode;
    public String pageOffset = "";
    public String pageSize = "";
    public String sortMode = "";
    public String commentId = "";
    public String listFilter = "";
    public String listQuery = "";
    public String listFlag = "";
    /** The message id and the settings under the names the like and send listeners use. */
    public String messageId = "";
    /**
     * Second names for prefs, both set in onCreate to the same "mysettings" object.
     */
    public SharedPreferences preferences;
    public SharedPreferences sharedPrefs;
    /** The comment list under the names the dialog listeners read. */
    public static final ArrayList<CommentItem> comments = commentItems;
    public static final ArrayList<CommentItem> commentList = commentItems;

    /**
     * What the option menus act on: the message or comment chosen (the delete, report and like
     * tasks post it), its author's id and name, the author's ban state in this group (0 not
     * banned; the ban dialog sets it).
     */
    public String selectedCommentId = "";
    public String selectedAuthorId = "";
    public String selectedAuthorLogin = "";
    public int authorBanState;
    /** Set when the group's admin deletes someone else's message or comment. */
    public boolean moderatorDelete;
    /** Set once an option of the author menu was picked. */
    public boolean optionChosen;
    /** This device's user id when it administers the message's group, else "" (see GroupDetailsCallback). */
    public String groupOwnerId = "";
    /** The group and title of a share in progress, and whether one is under way. */
    public String shareGroupId = "";
    public String shareGroupTitle = "";
    public boolean sharing;
    /** The loading indicator as the player listener shows and hides it. */
    public final ProgressToggle progress = new ProgressToggle();

    public Toast toast;
    /**
     * The input field of the comment dialog last opened by showCommentDialog; each call replaces
     * it.
     */
    public EditText commentInput;
    /**
     * Created in onCreate and released in onDestroy; bindMessageViews gives it the message's
     * video.
     */
    public com.google.android.exoplayer2.ExoPlayer player;
    /**
     * Set to true by bindMessageViews when it sets up the video, which happens at most once per
     * activity; onResume, onPause, onDestroy and onBackPressed resume, pause or stop playback only
     * while it is true.
     */
    public boolean videoPlaying;
    /**
     * playClickSound plays only when this is true; it starts false.
     */
    public boolean soundEnabled;
    /** Set by SoundLoadedListener once the click sound is loaded. */
    public boolean soundLoaded;
    public boolean autoPlayEnabled = true;
    public RelativeLayout playerContainer;
    public StyledPlayerView playerView;

    /**
     * Holds the click sound; clickSoundId is the id SoundPool.load returned in onCreate and the
     * one playClickSound plays.
     */
    public SoundPool soundPool;
    public int clickSoundId;
    /**
     * Passed to BackPressRunnable by onBackPressed; reloadCommentList sets it to true.
     */
    public boolean finishOnBack;

    /**
     * Tells the server that the user liked or unliked a comment: likeFlag 1 posts to
     * like_comment.php, any other value to unlike_comment.php, both with user_id, comment_id,
     * message_id and group_id. The reply goes to IgnoreResponseCallback, so the screen is not
     * changed by it and a failed request is not reported. For example setLikeState(1, "57", a)
     * posts comment_id "57" to serverUrl followed by groups/comments/like_comment.php.
     */
    public static void setLikeState(int likeFlag, String commentId, Group_Comments_List_Activity activity) {
        // Stored first because the form below reads the id back from this field.
        activity.likedCommentId = commentId;
        if (likeFlag == 1) {
            // A new client per call; enqueue runs the request on OkHttp's own thread, so this
            // method returns at once and may be called from the UI thread.
            OkHttpClient client = new OkHttpClient();

            MultipartBody.Builder formBuilder = new MultipartBody.Builder();

            formBuilder.setType(MultipartBody.FORM);

            formBuilder.addFormDataPart("user_id", activity.getDeviceUserId());
            formBuilder.addFormDataPart("comment_id", activity.likedCommentId);
            formBuilder.addFormDataPart("message_id", activity.messageIdText);
            formBuilder.addFormDataPart("group_id", activity.groupId);

            MultipartBody requestBody = formBuilder.build();

            Request.Builder requestBuilder =
                    new Request.Builder();

            requestBuilder.url(new StringBuilder().append(activity.serverUrl).append("groups/comments/like_comment.php").toString());

            client.newCall(requestBuilder.method("POST", requestBody).build()).enqueue(
                    new IgnoreResponseCallback());
        } else {
            OkHttpClient client = new OkHttpClient();

            MultipartBody.Builder formBuilder = new MultipartBody.Builder();

            formBuilder.setType(MultipartBody.FORM);

            formBuilder.addFormDataPart("user_id", activity.getDeviceUserId());
            formBuilder.addFormDataPart("comment_id", activity.likedCommentId);
            formBuilder.addFormDataPart("message_id", activity.messageIdText);
            formBuilder.addFormDataPart("group_id", activity.groupId);

            MultipartBody requestBody = formBuilder.build();

            Request.Builder requestBuilder =
                    new Request.Builder();

            requestBuilder.url(new StringBuilder().append(activity.serverUrl).append("groups/comments/unlike_comment.php").toString());

            client.newCall(requestBuilder.method("POST", requestBody).build()).enqueue(
                    new IgnoreResponseCallback());
        }
    }

    /**
     * Builds the link shared for a group post: the store page address with a referrer, followed by
     * the query text QueryStringBuilder makes from the post id and group part, handed to a
     * ShareLink builder with applyDefaults and an "apn" parameter holding this app's package name;
     * the built link's Uri is returned.
     */
    public static Uri buildShareLink(String postId, String groupPart) {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=tat.example.ildar.seer&amp;referrer=utm_source%3Dshare_message"
                + QueryStringBuilder.build("&grppostid=", postId, "&and=", groupPart));

        ShareLink.Builder linkBuilder = LinkFactory.getInstance().createLink();
        linkBuilder.setLink(uri);
        linkBuilder.applyDefaults();

        Bundle bundle = PreferencesHelper.bundleOf("apn", "tat.example.ildar.seer");
        linkBuilder.parameters.putAll(bundle);

        return linkBuilder.build().getUri();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_comments_list);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Private preference file "mysettings", shared under three field names; it holds the
        // blocked and liked id sets and the terms flag.
        prefs = getSharedPreferences("mysettings",
                Context.MODE_PRIVATE);
        preferences = prefs;
        sharedPrefs = prefs;

        new Thread(new ActivityActionTask(
                this, 1)).start();

        Intent intent = getIntent();
        serverType = intent.getIntExtra("server", 1);
        messageIdText = intent.getStringExtra("messageid");
        messageId = messageIdText;

        String serverTatUrlLocal = getResources().getString(R.string.server_url_v1);
        String serverTatUrlLocal2 = getResources().getString(R.string.server_url_v2);

        if (serverType == 1) {
            serverUrl = serverTatUrlLocal;
        } else if (serverType == 2) {
            serverUrl = serverTatUrlLocal2;
        }

        Log.d("uuu67", serverUrl);

        // Any NullPointerException from the analytics calls is swallowed, so the screen still
        // opens when analytics fails that way.
        try {

            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            mFirebaseAnalytics.b(analyticsParams, "open_group_comments_list_activity");

        } catch (NullPointerException ignored) {
        }

        commentListView = findViewById(R.id.group_comments_list_view);
        commentAdapter = new CommentAdapter(this);

        // Inflated with the list as parent only for layout parameters (attach is false), then
        // added as a non-selectable header; the header is row 0 of the ListView, so a list
        // position is one more than the index of the same comment in commentItems.
        @SuppressLint("InflateParams")
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(
                R.layout.group_comments_list_header,
                commentListView,
                false
        );
        commentListView.addHeaderView(header, null, false);

        // Header views are looked up inside header, not in the activity layout; the back button
        // and the progress bar are the ones found in the activity layout instead.
        playerContainer = header.findViewById(R.id.comment_header_player_container);
        playButton = header.findViewById(R.id.comment_header_play_button);

        // The player is built before any binding, since bindMessageViews attaches it to playerView
        // when a video is present.
        player = new com.google.android.exoplayer2.ExoPlayer.Builder(this).build();
        playerView = header.findViewById(R.id.comment_header_player_view);

        timeView = header.findViewById(R.id.comment_time);
        nameView = header.findViewById(R.id.comment_author_name);
        messageView = header.findViewById(R.id.comment_header_text);

        shareButton = header.findViewById(R.id.comment_share_button);
        deleteButton = header.findViewById(R.id.comment_header_delete_button);
        backButton = findViewById(R.id.comments_back_button);

        avatarView = header.findViewById(R.id.comment_author_avatar);

        mediaImage1 = header.findViewById(R.id.comment_media_image1);
        mediaImage2 = header.findViewById(R.id.comment_media_image2);
        mediaImage3 = header.findViewById(R.id.comment_media_image3);
        mediaImage4 = header.findViewById(R.id.comment_media_image4);
        mediaImage5 = header.findViewById(R.id.comment_media_image5);
        mediaImage6 = header.findViewById(R.id.comment_media_image6);
        mediaImage7 = header.findViewById(R.id.comment_media_image7);
        mediaImage8 = header.findViewById(R.id.comment_media_image8);
        mediaImage9 = header.findViewById(R.id.comment_media_image9);

        badge1 = header.findViewById(R.id.comment_media_badge1);
        badge2 = header.findViewById(R.id.comment_media_badge2);
        badge3 = header.findViewById(R.id.comment_media_badge3);
        badge4 = header.findViewById(R.id.comment_media_badge4);
        badge5 = header.findViewById(R.id.comment_media_badge5);
        badge6 = header.findViewById(R.id.comment_media_badge6);
        badge7 = header.findViewById(R.id.comment_media_badge7);
        badge8 = header.findViewById(R.id.comment_media_badge8);
        badge9 = header.findViewById(R.id.comment_media_badge9);

        imageRow1 = header.findViewById(R.id.comment_media_frame1);
        imageRow2 = header.findViewById(R.id.comment_media_frame2);
        imageRow3 = header.findViewById(R.id.comment_media_frame3);
        imageRow4 = header.findViewById(R.id.comment_media_frame4);
        imageRow5 = header.findViewById(R.id.comment_media_frame5);
        imageRow6 = header.findViewById(R.id.comment_media_frame6);
        LinearLayout imageRow7 = header.findViewById(R.id.comment_media_frame7);
        LinearLayout imageRow8 = header.findViewById(R.id.comment_media_frame8);
        LinearLayout imageRow9 = header.findViewById(R.id.comment_media_frame9);

        statusView = header.findViewById(R.id.comment_header_status);

        row1Layout = header.findViewById(R.id.comment_header_row1);
        row2Layout = header.findViewById(R.id.comment_header_row2);
        row3Layout = header.findViewById(R.id.comment_header_row3);
        row1Badges = header.findViewById(R.id.comment_header_badges_row1);
        row2Badges = header.findViewById(R.id.comment_header_badges_row2);
        row3Badges = header.findViewById(R.id.comment_header_badges_row3);

        likeIcon = header.findViewById(R.id.comment_like_icon);

        // The progress bar starts visible while the first loads run.
        progressBar = findViewById(R.id.loading_progress_bar);
        loadingIndicator = progressBar;
        loadingView = progressBar;
        progressBar.setVisibility(View.VISIBLE);

        likeButton = header.findViewById(R.id.comment_like_button);
        replyButton = header.findViewById(R.id.comment_reply_button);

        likeCountView = header.findViewById(R.id.comment_like_count);
        commentCountView = header.findViewById(R.id.comment_count_text);

        // The message and the first comment page are requested one after the other without
        // waiting, so their replies can arrive in either order.
        MessageLoader loader = new MessageLoader();
        MessageLoader.loadMessage(loader);

        // The click sound loads asynchronously; SoundLoadedListener sets soundLoaded when it is
        // ready, and playClickSound uses the id that load returns.
        soundPool = new
                SoundPool.Builder().build();
        soundPool.setOnLoadCompleteListener(new SoundLoadedListener(
                this, 0));
        clickSoundId = soundPool.load(this, R.raw.click, 1);

        // Asks for the next comment page when the list is long and scrolled down. totalItemCount
        // counts the header too, so with 29 comments (30 rows) and row 12 as the first visible
        // one, both size tests pass and a request with up_or_down 1 goes out, provided no request
        // is pending and serverCommentCount is non-zero.
        commentListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (totalItemCount > 29) {
                    if (firstVisibleItem > 11) {

                        if (!loadingMore) {

                            if (serverCommentCount != 0) {
                                scrollDirection = 1;
                                CommentLoader loader = new CommentLoader();
                                CommentLoader.loadComments(loader);
                            }
                        }
                    }
                }
            }
        });

        playButton.setOnClickListener(new app.ui.handlers.ViewClickHandler(this, 1));

        // First page: scrollDirection and endCommentId are still 0 here.
        CommentLoader commentLoader = new CommentLoader();
        CommentLoader.loadComments(commentLoader);
    }

    @Override
    public final void onResume() {
        super.onResume();

        googleAccount = com.google.android.gms.auth.api.signin.a_2.a(this);

        // The flag is cleared before the request, so a single resume triggers only one reload.
        if (needsRefresh) {
            needsRefresh = false;
            progressBar.setVisibility(View.VISIBLE);

            MessageLoader loader = new MessageLoader();
            MessageLoader.loadMessage(loader);
        }

        if (showTermsOnResume) {
            showTermsOnResume = false;
            // The dialog shows when the key is missing or holds anything but 1.
            if (!prefs.contains("termsofuse") ||
                    prefs.getInt("termsofuse", 0) != 1) {

                showTermsDialog();
            }
        }

        if (profileReturn) {
            profileReturn = false;
            loadBlockedUsers(false);
        }

        if (videoPlaying) {
            try {

                // The null check and the NullPointerException catch both guard the player; a
                // caught exception just leaves the video paused.
                if (player != null) {
                    if (!player.isPlaying()) {
                        player.setPlayWhenReady(true);
                    }
                }

            } catch (NullPointerException ignored) {
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Only a video that bindMessageViews started is paused; onResume restarts it while
        // videoPlaying is still set.
        if (videoPlaying) {
            try {
                if (player != null) {
                    player.pause();
                }
            } catch (NullPointerException ignored) {

            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // The static list outlives the activity, so it is emptied here, and the adapter is set
        // again so the list shows the empty contents.
        if (commentItems != null) {
            commentItems.clear();
            commentListView.setAdapter(commentAdapter);
        }

        // A started video is stopped and rewound; the player is released whether or not a video
        // was started, after which it must not be used.
        if (videoPlaying) {

            try {
                if (player != null) {
                    player.setPlayWhenReady(false);
                    player.stop();
                    player.seekTo(0L);
                }
            } catch (NullPointerException ignored) {
            }
        }

        if (player != null) {
            player.release();
        }
    }

    @Override
    public final void onBackPressed() {
        playClickSound();

        if (videoPlaying) {
            try {
                if (player != null) {
                    player.setPlayWhenReady(false);
                    player.stop();
                    player.seekTo(0L);
                }
            } catch (NullPointerException ignored) {
            }
        }

        if (finishOnBack) {
            runOnUiThread(new BackPressRunnable(
                    Group_Comments_List_Activity.this, true));
        } else {
            runOnUiThread(new BackPressRunnable(
                    Group_Comments_List_Activity.this, false));
        }
    }

    /**
     * One comment row. getView shows displayName in the time view, userName as the author and
     * timeText as the comment text; userId is turned back into text for the blocked check,
     * commentId must be a decimal int, liked "1" selects the liked icon, and avatarId names the
     * avatar image. likeCount is the one field that is not final, so a like toggle can change it
     * in place.
     */
    public static final class CommentItem {
        public final String displayName;
        public final String userName;
        public final String timeText;
        public final String commentId;
        public final long userId;
        public final String avatarId;
        public int likeCount;
        public final String liked;

        public CommentItem(String displayName,
                           String userName,
                           String timeText,
                           String commentId,
                           long userId,
                           String avatarId,
                           int likeCount,
                           String liked) {
            this.displayName = displayName;
            this.userName = userName;
            this.timeText = timeText;
            this.commentId = commentId;
            this.userId = userId;
            this.avatarId = avatarId;
            this.likeCount = likeCount;
            this.liked = liked;
        }
    }

    public final class CommentsRequest {
        public final OkHttpClient requestClient = new OkHttpClient();
    }

    public final class PendingRequest {
        public final OkHttpClient requestClient = new OkHttpClient();
    }

    /**
     * Holder for the message request; GroupDetailsCallback receives the loader and, through
     * GroupDetailsHolder, the activity.
     */
    public final class MessageLoader extends GroupDetailsHolder {
        public final OkHttpClient requestClient = new OkHttpClient();

        /**
         * Posts user_id and message_id to load_one_message.php on the loader's own client; nothing
         * waits for the reply, which GroupDetailsCallback gets on an OkHttp thread.
         */
        public static void loadMessage(MessageLoader loader) {
            MultipartBody.Builder formBuilder = new MultipartBody.Builder();

            formBuilder.setType(MultipartBody.FORM);

            Group_Comments_List_Activity outerActivity = loader.outerActivity();

            formBuilder.addFormDataPart("user_id", outerActivity.getDeviceUserId());
            // String.valueOf turns a missing id into the text "null" rather than throwing.
            formBuilder.addFormDataPart("message_id", String.valueOf(outerActivity.messageIdText));

            MultipartBody requestBody = formBuilder.build();

            Request.Builder requestBuilder =
                    new Request.Builder();

            requestBuilder.url(new StringBuilder().append(outerActivity.serverUrl).append("groups/messages/load_one_message.php").toString());

            requestBuilder.method("POST", requestBody);

            Request request = requestBuilder.build();

            loader.requestClient.newCall(request).enqueue(
                    new GroupDetailsCallback(loader));
        }

        private Group_Comments_List_Activity outerActivity() {
            return Group_Comments_List_Activity.this;
        }
    }

    /**
     * Holder for deleting the whole message; its client sends the request.
     */
    public final class DeleteMessageTask {
        public final OkHttpClient requestClient = new OkHttpClient();

        /**
         * Posts the id held in selectedCommentId with ms_status "1". EmptyResponseCallback handles
         * the response.
         */
        public static void deleteMessage(DeleteMessageTask task) {
            MultipartBody.Builder formBuilder = new MultipartBody.Builder();

            formBuilder.setType(MultipartBody.FORM);

            Group_Comments_List_Activity outerActivity = task.outerActivity();

            formBuilder.addFormDataPart("user_id", outerActivity.getDeviceUserId());
            formBuilder.addFormDataPart("message_id", outerActivity.selectedCommentId);
            formBuilder.addFormDataPart("ms_status", "1");

            MultipartBody requestBody = formBuilder.build();

            Request.Builder requestBuilder =
                    new Request.Builder();

            // This address starts from mediaServer, which refreshComments fills from serverUrl, so
            // the message must have loaded before a delete is sent.
            requestBuilder.url(new StringBuilder().append(outerActivity.mediaServer).append("groups/messages/delete_message.php").toString());

            requestBuilder.method("POST", requestBody);

            Request request = requestBuilder.build();

            task.requestClient.newCall(request).enqueue(
                    new EmptyResponseCallback());
        }

        private Group_Comments_List_Activity outerActivity() {
            return Group_Comments_List_Activity.this;
        }
    }

    public final class ReportCommentTask extends Holder {
        public final OkHttpClient requestClient = new OkHttpClient();
    }

    public final class ReplyRequest {
        public final OkHttpClient requestClient = new OkHttpClient();
    }

    public final class DeleteCommentTask extends CommentsRefreshHolder {
        public final OkHttpClient requestClient = new OkHttpClient();

        /**
         * Posts selectedCommentId and groupId. GroupCommentsRefreshCallback receives the task.
         */
        public static void deleteComment(DeleteCommentTask task) {
            // The request is built on the calling thread, so the selectedCommentId held at the
            // moment of the call is the one deleted, even if the field changes before the reply.
            task.requestClient.newCall(request(task.outerActivity())).enqueue(
                    new GroupCommentsRefreshCallback(task));
        }

        /** The delete of selectedCommentId in groupId; comments are stored as group messages. */
        public static Request request(Group_Comments_List_Activity outerActivity) {
            MultipartBody.Builder formBuilder = new MultipartBody.Builder();

            formBuilder.setType(MultipartBody.FORM);

            formBuilder.addFormDataPart("user_id", outerActivity.getDeviceUserId());
            formBuilder.addFormDataPart("message_id", outerActivity.selectedCommentId);
            formBuilder.addFormDataPart("group_id", outerActivity.groupId);

            MultipartBody requestBody = formBuilder.build();

            Request.Builder requestBuilder =
                    new Request.Builder();

            requestBuilder.url(new StringBuilder().append(outerActivity.serverUrl).append("groups/messages/delete_message.php").toString());

            requestBuilder.method("POST", requestBody);

            return requestBuilder.build();
        }

        private Group_Comments_List_Activity outerActivity() {
            return Group_Comments_List_Activity.this;
        }
    }

    public final class CommentLoader extends CommentsListHolder {
        public final OkHttpClient requestClient = new OkHttpClient();

        /**
         * Sends one page request. loadingMore is set first so the scroll listener holds off; the
         * form carries the current scrollDirection and endCommentId, so callers set those before
         * calling, as reloadCommentList does.
         */
        public static void loadComments(CommentLoader loader) {
            Group_Comments_List_Activity outerActivity = loader.outerActivity();
            outerActivity.loadingMore = true;

            MultipartBody.Builder formBuilder = new MultipartBody.Builder();

            formBuilder.setType(MultipartBody.FORM);

            formBuilder.addFormDataPart("user_id", outerActivity.getDeviceUserId());
            formBuilder.addFormDataPart("message_id", outerActivity.messageIdText);
            formBuilder.addFormDataPart("up_or_down", String.valueOf(outerActivity.scrollDirection));
            formBuilder.addFormDataPart("end_comment_id", String.valueOf(outerActivity.endCommentId));

            MultipartBody requestBody = formBuilder.build();

            Request.Builder requestBuilder =
                    new Request.Builder();

            requestBuilder.url(new StringBuilder().append(outerActivity.serverUrl).append("groups/comments/load_comments.php").toString());

            requestBuilder.method("POST", requestBody);

            Request request = requestBuilder.build();

            loader.requestClient.newCall(request).enqueue(
                    new GroupCommentsListCallback(loader));
        }

        private Group_Comments_List_Activity outerActivity() {
            return Group_Comments_List_Activity.this;
        }
    }

    /**
     * Adapter over the static commentItems list; each row is drawn by getView.
     */
    public final class CommentAdapter extends ArrayAdapter<CommentItem> {
        /** The comments screen, for listeners that get only the adapter. */
        public final Group_Comments_List_Activity activity = Group_Comments_List_Activity.this;

        public CommentAdapter(Context context) {
            // The adapter works on commentItems itself, so changes to the list are shown after
            // notifyDataSetChanged.
            super(context, R.layout.group_comments_list_item, commentItems);
        }

        @SuppressLint({"InflateParams", "ViewHolder"})
        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            // A new row view is inflated on each call and convertView is not reused, so each row
            // starts from the layout's default drawables and text and only what this method sets
            // differs from them.
            CommentItem item = getItem(position);

            View itemView = LayoutInflater.from(getContext()).inflate(
                    R.layout.group_comments_list_item,
                    null
            );

            TextView timeView = itemView.findViewById(R.id.comment_time);
            TextView nameView = itemView.findViewById(R.id.comment_author_name);
            TextView messageView = itemView.findViewById(R.id.comment_item_text);

            Button optionsButton = itemView.findViewById(R.id.comment_share_button);
            ImageView avatarView = itemView.findViewById(R.id.comment_author_avatar);
            ImageView likeIcon = itemView.findViewById(R.id.comment_like_icon);
            ImageView likeButton = itemView.findViewById(R.id.comment_like_button);
            TextView likeCountView = itemView.findViewById(R.id.comment_like_count);

            timeView.setText(item.displayName);
            nameView.setText(item.userName);
            messageView.setText(item.timeText);

            // Text form of the numeric user id, for isUserBlocked.
            String commentUserId = String.valueOf(item.userId);
            String userName = item.userName;

            // For a blocked author the name is replaced by the blocked text, time and comment text
            // are cleared, and no count, like state or avatar is drawn; the liked icon and the
            // listeners below are still set.
            if (!isUserBlocked(commentUserId)) {
                // The count and liked state are drawn only for a non-zero count. Example:
                // likeCount 3, commentId "57" and liked ids {12, 57} give the text "3", the
                // comment_like_on image and the liked colour; with liked ids {12} only the count
                // is drawn.
                if (item.likeCount != 0) {
                    likeCountView.setText(String.valueOf(item.likeCount));

                    int commentId = Integer.parseInt(item.commentId);

                    boolean liked = false;
                    if (likedCommentIdsArray != null) {
                        for (int id : likedCommentIdsArray) {
                            if (id == commentId) {
                                liked = true;
                                break;
                            }
                        }
                    }

                    if (liked) {
                        likeButton.setImageResource(R.drawable.comment_like_on);
                        likeCountView.setTextColor(
                                getResources().getColor(R.color.like_count_liked));
                    }
                }

                String avatarId = item.avatarId;
                // An empty avatarId leaves the avatar view as the layout has it. An author named
                // with the anonymous text gets a generated letter avatar; any other author's image
                // is loaded by Picasso.
                if (!avatarId.equals("")) {

                    if (!userName.equals(Group_Comments_List_Activity.this
                            .getResources().getString(R.string.anonymous_author))) {

                        // The first three characters of the id name the folder, so avatarId needs
                        // at least three; for "123456" the folder part is "123" and the file
                        // 123456.jpg under images/users/avatars/small/.
                        String folder = avatarId.substring(0, 3);

                        Picasso imageLoader = Picasso.get();

                        StringBuilder urlBuilder = new StringBuilder();
                        ImageUrlBuilder.appendAll(urlBuilder, serverUrl, "images/users/avatars/small/", folder, "/");

                        RequestCreator imageRequest = imageLoader.load(
                                urlBuilder.append(avatarId).append(".jpg").toString());

                        imageRequest.priority(Picasso.Priority.HIGH);

                        imageRequest.transform(new ImageTransform(0));

                        // If the image fails to load, a letter avatar built from the user id and
                        // name replaces it; success needs nothing more.
                        imageRequest.into(avatarView, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Exception e) {
                                Bitmap avatarBitmap = createAvatarBitmap(String.valueOf(item.userId), item.userName);

                                avatarView.setImageBitmap(avatarBitmap);
                            }
                        });
                    } else {
                        String avatarUserId = String.valueOf(item.userId);
                        String avatarBlock = getResources().getString(R.string.anonymous_author);

                        Bitmap avatarBitmap = createAvatarBitmap(avatarUserId, avatarBlock);
                        avatarView.setImageBitmap(avatarBitmap);
                    }
                }
            } else {
                String avatarBlock = getResources().getString(R.string.comment_author_blocked);
                nameView.setText(avatarBlock);
                timeView.setText("");
                messageView.setText("");
            }

            // The liked icon follows the row's liked field and is set for blocked authors too.
            if (item.liked.equals("1")) {
                likeIcon.setImageResource(R.drawable.message_liked);
            } else {
                likeIcon.setImageResource(R.drawable.message_not_liked);
            }

            // Fresh listeners are attached on every bind, each given the adapter and this row's
            // item.
            avatarView.setOnClickListener(new MessageOptionsClickListener(0, this, item));
            nameView.setOnClickListener(new MessageReplyClickListener(0, this, item));
            optionsButton.setOnClickListener(new MessageMenuClickListener(0, this, item));
            likeButton.setOnClickListener(new LikeToggleListener(this, item, likeButton, likeCountView));

            return itemView;
        }
    }

    /**
     * Turns two server times in seconds into date text: the result is formatDate of now plus
     * (futureTime minus pastTime) seconds. For pastTime 10,000 and futureTime 6,400 that is now
     * minus 3,600,000 ms, one hour ago; equal values give now.
     */
    public final String formatElapsed(long pastTime, long futureTime) {
        return formatDate(futureTime * 1000 +
                (System.currentTimeMillis() - pastTime * 1000));
    }

    /**
     * Formats a millisecond time. Within 48 hours of now it compares day-of-month numbers only:
     * the same number gives the today text and HH:mm, one less gives the yesterday text and HH:mm,
     * and anything else, like any older time, gives dd MMMM, the "at" text and HH:mm. Example: at
     * 10:00 on the 15th, 22:30 on the 14th gives yesterday 22:30; at 01:00 on the 1st, 23:00 on
     * the 31st gives the full date, because 1 minus 31 is not 1.
     */
    public final String formatDate(long s) {
        Format formatter = new SimpleDateFormat("dd", Locale.getDefault());
        Format formatter2 = new SimpleDateFormat("HH:mm", Locale.getDefault());
        Format formatter3 = new SimpleDateFormat("dd MMMM", Locale.getDefault());

        String today = formatter.format(System.currentTimeMillis());
        String date = formatter.format(s);
        String timeText = formatter2.format(s);
        String day = formatter3.format(s);
        int todayNumber = Integer.parseInt(today);
        int dateNumber = Integer.parseInt(date);

        long diff = System.currentTimeMillis() - s;

        // 172,800,000 ms is 48 hours; a future time also passes this test, since diff is then
        // negative.
        if (diff < 172_800_000) {
            if (todayNumber == dateNumber) {

                String today2 = getResources().getString(R.string.date_today);
                String day2 = today2 + " " + timeText;
                return day2;
            } else {
                int todayNumber2 = Integer.parseInt(today);
                int dateNumber2 = Integer.parseInt(date);

                if (todayNumber2 - dateNumber2 == 1) {
                    String yesterday = getResources().getString(R.string.date_yesterday);

                    return yesterday + " " + timeText;
                } else {

                    return TextBuilders.joinStrings(day, " ").append(getResources().getString(R.string.date_at)).append(" ")
                            .append(timeText).toString();
                }
            }

        } else {

            return TextBuilders.joinStrings(day, " ").append(getResources().getString(R.string.date_at)).append(" ")
                    .append(timeText).toString();
        }
    }

    /**
     * Opens a profile only when userMode is "0"; any other mode does nothing, not even the click
     * sound. The device's own id opens My_Profile_Activity, another id opens
     * Other_Profile_Activity with "user_id"; both get "server". profileReturn makes onResume
     * reload the blocked list on return.
     */
    public final void openProfile(String userId, String userMode) {

        if (userMode.equals("0")) {

            playClickSound();

            profileReturn = true;

            if (userId.equals(getDeviceUserId())) {
                Intent intent = new Intent(
                        Group_Comments_List_Activity.this,
                        My_Profile_Activity.class);

                intent.putExtra("server",
                        serverType);
                startActivity(intent);
            } else {
                Intent intent = new Intent(
                        Group_Comments_List_Activity.this,
                        Other_Profile_Activity.class);

                intent.putExtra("user_id", userId);
                intent.putExtra("server",
                        serverType);

                startActivity(intent);
            }
        }
    }

    /** The same as openContent, under the name the media tiles' listeners call. */
    public final void openMedia(String messageId, int nowPosition, int allCount, String blurStatus,
                                String mediaServer, String videoStatus) {
        openContent(messageId, nowPosition, allCount, blurStatus, mediaServer, videoStatus);
    }

    /**
     * Plays the click and starts Group_Open_Content_Activity with the message id and the extras
     * nowpos, allcount, blurstatus, videostatus and mediaserver taken from the arguments.
     */
    public final void openContent(String messageId,
                                  int nowPosition,
                                  int allCount,
                                  String blurStatus,
                                  String mediaServer,
                                  String videoStatus) {

        playClickSound();

        Intent intent = new Intent(
                Group_Comments_List_Activity.this,
                Group_Open_Content_Activity.class);

        intent.putExtra("messageid", messageId);
        intent.putExtra("nowpos", nowPosition);
        intent.putExtra("allcount", allCount);
        intent.putExtra("blurstatus", blurStatus);
        intent.putExtra("videostatus", videoStatus);
        intent.putExtra("mediaserver", mediaServer);
        startActivity(intent);
    }

    /**
     * Posts a DispatchRunnable with the text to the UI thread, so it may be called from an OkHttp
     * callback thread.
     */
    public final void showToast(String text) {
        runOnUiThread(new DispatchRunnable(
                0, this, text));
    }

    /**
     * Maps a message type code to its label: 10 to 17 give the eight post_label_type strings in
     * order, 1 to 9 the nine post_label_text strings, and any other code, 0 included, an empty
     * string. For example 12 gives post_label_type_3.
     */
    public final String getLabelForType(int type) {
        String resourceType = "";

        switch (type) {
            case 10:
                resourceType = getResources().getString(R.string.post_label_type_1);
                break;
            case 11:
                resourceType = getResources().getString(R.string.post_label_type_2);
                break;
            case 12:
                resourceType = getResources().getString(R.string.post_label_type_3);
                break;
            case 13:
                resourceType = getResources().getString(R.string.post_label_type_4);
                break;
            case 14:
                resourceType = getResources().getString(R.string.post_label_type_5);
                break;
            case 15:
                resourceType = getResources().getString(R.string.post_label_type_6);
                break;
            case 16:
                resourceType = getResources().getString(R.string.post_label_type_7);
                break;
            case 17:
                resourceType = getResources().getString(R.string.post_label_type_8);
                break;
            case 1:
                resourceType = getResources().getString(R.string.post_label_text_1);
                break;
            case 2:
                resourceType = getResources().getString(R.string.post_label_text_2);
                break;
            case 3:
                resourceType = getResources().getString(R.string.post_label_text_3);
                break;
            case 4:
                resourceType = getResources().getString(R.string.post_label_text_4);
                break;
            case 5:
                resourceType = getResources().getString(R.string.post_label_text_5);
                break;
            case 6:
                resourceType = getResources().getString(R.string.post_label_text_6);
                break;
            case 7:
                resourceType = getResources().getString(R.string.post_label_text_7);
                break;
            case 8:
                resourceType = getResources().getString(R.string.post_label_text_8);
                break;
            case 9:
                resourceType = getResources().getString(R.string.post_label_text_9);
                break;
        }

        return resourceType;
    }

    /**
     * Draws the header from the fields refreshComments set, then binds the header's listeners. It
     * touches views, so it must run on the UI thread, and it can run more than once, after each
     * message load and after blocked-list changes; the video part runs only on the first call that
     * finds a video, because videoPlaying then stays true.
     */
    public final void bindMessageViews() {

        // The header is drawn when the author id is empty or not blocked; the empty check comes
        // first, so isUserBlocked, which parses the id as a long, never sees an empty string.
        if (avatarUserId.equals("") || !isUserBlocked(
                String.valueOf(avatarUserId))) {

            String status;

            messageView.setVisibility(View.VISIBLE);
            timeView.setVisibility(View.VISIBLE);
            avatarView.setVisibility(View.VISIBLE);
            likeButton.setVisibility(View.VISIBLE);
            replyButton.setVisibility(View.VISIBLE);

            // A label is shown only for a known type; for an unknown type the status view keeps
            // its previous visibility and text.
            status = getLabelForType(messageStatus);

            if (!status.equals("")) {
                statusView.setVisibility(View.VISIBLE);
                statusView.setText(status);
            }

            messageUnavailable = false;

            String elapsedText = formatElapsed(createdAtSeconds, updatedAtSeconds);
            timeView.setText(elapsedText);

            // Author name: for userType "0" the author's name, or the anonymous text when it is
            // empty; otherwise userName.
            if (userType.equals("0")) {
                if (!avatarUserName.equals("")) {

                    nameView.setText(avatarUserName);
                } else {

                    nameView.setText(Group_Comments_List_Activity.this
                            .getResources()
                            .getString(R.string.anonymous_author));
                }
            } else {
                nameView.setText(userName);
            }

            messageView.setText(messageBody);

            // A zero count leaves the count view as it was, and the same holds for the like count
            // below.
            if (commentCount != 0) {
                commentCountView.setText(String.valueOf(commentCount));
            }

            if (likeCount != 0) {
                likeCountView.setText(String.valueOf(likeCount));

                // Needs messageIdText to be numeric here; a liked message shows the on image and
                // the liked colour, as a comment row does.
                int likedMessageId = Integer.parseInt(messageIdText);
                boolean liked = false;

                if (likedMessageIds != null) {

                    for (int id : likedMessageIds) {
                        if (id == likedMessageId) {
                            liked = true;
                            break;
                        }
                    }
                }

                if (liked) {
                    likeButton.setImageResource(R.drawable.comment_like_on);
                    likeCountView.setTextColor(getResources().getColor(R.color.like_count_liked));
                }
            }

            String avatarUrl;

            // Avatar address: for userType "0" the user's small avatar in a folder named by the
            // first three characters of avatarUserId, otherwise the group's small avatar named by
            // groupId. For avatarUserId "4821937" the folder is "482" and the file 4821937.jpg.
            if (userType.equals("0")) {
                String folder = avatarUserId.substring(0, 3);
                StringBuilder urlBuilder = new StringBuilder();
                ImageUrlBuilder.appendAll(urlBuilder, serverUrl, "images/users/avatars/small/", folder, "/");
                avatarUrl = StringConcat.concat(urlBuilder, avatarUserId, ".jpg");
            } else {
                avatarUrl = StringConcat.concat(new StringBuilder().append(serverUrl).append("images/groups/avatars/small/"),
                        groupId, ".jpg");
            }

            // No avatar is drawn for an empty author id; an empty name with an id gets a letter
            // avatar from the anonymous text, and otherwise Picasso loads the address, with
            // AvatarLoadCallback handling the result.
            if (!avatarUserId.equals("")) {
                if (!avatarUserName.equals("")) {
                    Picasso imageLoader = Picasso.get();

                    RequestCreator imageRequest = imageLoader.load(avatarUrl);

                    imageRequest.priority(Picasso.Priority.HIGH);

                    imageRequest.transform(new ImageTransform());

                    imageRequest.into(avatarView, new AvatarLoadCallback(this));
                } else {
                    Bitmap avatarBlock = createAvatarBitmap(avatarUserId, getResources().getString(R.string.anonymous_author));
                    avatarView.setImageBitmap(avatarBlock);
                }
            }

            // Long text gets a smaller font: 101 characters or more give 18 sp, 100 or fewer 20
            // sp.
            if (messageBody.length() > 100) {
                messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            } else {
                messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            }

            // The media tiles, rows and video are handled only when imageCount is non-zero, so a
            // message with no images sets up no video either.
            if (imageCount != 0) {

                // With a video the first slot holds the video, so image counts are shifted by one
                if (mediaLayoutFlag.contains("1")) {

                    // Video plus one image: tile 1 becomes one 384 dp square filling the row, and
                    // frames 2 and 3 are removed.
                    if (mediaCount == 2) {

                        int imageDp = 384;
                        int imagePx = (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                imageDp,
                                getResources().getDisplayMetrics()
                        );
                        mediaImage1.getLayoutParams().height = imagePx;
                        mediaImage1.getLayoutParams().width = imagePx;
                        mediaImage1.requestLayout();
                        imageRow1.getLayoutParams().height = imagePx;
                        imageRow1.getLayoutParams().width = imagePx;
                        imageRow1.requestLayout();
                        imageRow2.setVisibility(View.GONE);
                        imageRow3.setVisibility(View.GONE);

                    } else if (mediaCount == 3) {

                        // Video plus two images: tiles 1 and 2 become 191 dp squares side by side,
                        // 382 dp in all, just under one big tile; frame 3 is removed.
                        int imageDp = 191;
                        int imagePx = (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                imageDp, getResources().getDisplayMetrics());
                        mediaImage1.getLayoutParams().height = imagePx;
                        mediaImage1.getLayoutParams().width = imagePx;
                        mediaImage2.getLayoutParams().height = imagePx;
                        mediaImage2.getLayoutParams().width = imagePx;
                        mediaImage1.requestLayout();
                        mediaImage2.requestLayout();
                        imageRow1.getLayoutParams().height = imagePx;
                        imageRow1.getLayoutParams().width = imagePx;
                        imageRow2.getLayoutParams().height = imagePx;
                        imageRow2.getLayoutParams().width = imagePx;
                        imageRow1.requestLayout();
                        imageRow2.requestLayout();
                        imageRow3.setVisibility(View.GONE);

                    } else if (mediaCount == 4) {

                        // Video plus three images: a 384 dp tile 1 on row one and 191 dp tiles 4
                        // and 5 on row two; frames 2, 3 and 6 are removed.
                        int imageDpBig = 384;
                        int imagePxBig = (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                imageDpBig,
                                getResources().getDisplayMetrics()
                        );
                        int imageDp = 191;
                        int imagePx = (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                imageDp,
                                getResources().getDisplayMetrics()
                        );
                        mediaImage1.getLayoutParams().height = imagePxBig;
                        mediaImage1.getLayoutParams().width = imagePxBig;
                        mediaImage1.requestLayout();
                        mediaImage4.getLayoutParams().height = imagePx;
                        mediaImage4.getLayoutParams().width = imagePx;
                        mediaImage4.requestLayout();
                        mediaImage5.getLayoutParams().height = imagePx;
                        mediaImage5.getLayoutParams().width = imagePx;
                        mediaImage5.requestLayout();
                        imageRow1.getLayoutParams().height = imagePxBig;
                        imageRow1.getLayoutParams().width = imagePxBig;
                        imageRow1.requestLayout();
                        imageRow4.getLayoutParams().height = imagePx;
                        imageRow4.getLayoutParams().width = imagePx;
                        imageRow4.requestLayout();
                        imageRow5.getLayoutParams().height = imagePx;
                        imageRow5.getLayoutParams().width = imagePx;
                        imageRow5.requestLayout();
                        imageRow2.setVisibility(View.GONE);
                        imageRow3.setVisibility(View.GONE);
                        imageRow6.setVisibility(View.GONE);

                    } else if (mediaCount == 5) {

                        // Video plus four images: a two-by-two block of 191 dp tiles 1, 2, 4 and
                        // 5; frames 3 and 6 are removed.
                        int imageDp = 191;
                        int imagePx = (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                imageDp,
                                getResources().getDisplayMetrics()
                        );
                        mediaImage1.getLayoutParams().height = imagePx;
                        mediaImage1.getLayoutParams().width = imagePx;
                        mediaImage1.requestLayout();
                        mediaImage2.getLayoutParams().height = imagePx;
                        mediaImage2.getLayoutParams().width = imagePx;
                        mediaImage2.requestLayout();
                        mediaImage4.getLayoutParams().height = imagePx;
                        mediaImage4.getLayoutParams().width = imagePx;
                        mediaImage4.requestLayout();
                        mediaImage5.getLayoutParams().height = imagePx;
                        mediaImage5.getLayoutParams().width = imagePx;
                        mediaImage5.requestLayout();
                        imageRow1.getLayoutParams().height = imagePx;
                        imageRow1.getLayoutParams().width = imagePx;
                        imageRow1.requestLayout();
                        imageRow2.getLayoutParams().height = imagePx;
                        imageRow2.getLayoutParams().width = imagePx;
                        imageRow2.requestLayout();
                        imageRow4.getLayoutParams().height = imagePx;
                        imageRow4.getLayoutParams().width = imagePx;
                        imageRow4.requestLayout();
                        imageRow5.getLayoutParams().height = imagePx;
                        imageRow5.getLayoutParams().width = imagePx;
                        imageRow5.requestLayout();
                        imageRow3.setVisibility(View.GONE);
                        imageRow6.setVisibility(View.GONE);

                    } else if (mediaCount == 6) {

                        // Video plus five images: tiles 1 and 2 at 191 dp and frame 3 removed; the
                        // loads below put the remaining images into tiles 4, 5 and 6 at their
                        // layout size.
                        int imageDp = 191;
                        int imagePx = (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                imageDp,
                                getResources().getDisplayMetrics()
                        );
                        mediaImage1.getLayoutParams().height = imagePx;
                        mediaImage1.getLayoutParams().width = imagePx;
                        mediaImage1.requestLayout();
                        mediaImage2.getLayoutParams().height = imagePx;
                        mediaImage2.getLayoutParams().width = imagePx;
                        mediaImage2.requestLayout();
                        imageRow1.getLayoutParams().height = imagePx;
                        imageRow1.getLayoutParams().width = imagePx;
                        imageRow1.requestLayout();
                        imageRow2.getLayoutParams().height = imagePx;
                        imageRow2.getLayoutParams().width = imagePx;
                        imageRow2.requestLayout();
                        imageRow3.setVisibility(View.GONE);

                    } else if (mediaCount == 8) {

                        int imageDp = 191;
                        int imagePx = (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                imageDp,
                                getResources().getDisplayMetrics()
                        );
                        mediaImage1.getLayoutParams().height = imagePx;
                        mediaImage1.getLayoutParams().width = imagePx;
                        mediaImage1.requestLayout();
                        mediaImage2.getLayoutParams().height = imagePx;
                        mediaImage2.getLayoutParams().width = imagePx;
                        mediaImage2.requestLayout();
                        mediaImage4.getLayoutParams().height = imagePx;
                        mediaImage4.getLayoutParams().width = imagePx;
                        mediaImage4.requestLayout();
                        mediaImage5.getLayoutParams().height = imagePx;
                        mediaImage5.getLayoutParams().width = imagePx;
                        mediaImage5.requestLayout();
                        imageRow1.getLayoutParams().height = imagePx;
                        imageRow1.getLayoutParams().width = imagePx;
                        imageRow1.requestLayout();
                        imageRow2.getLayoutParams().height = imagePx;
                        imageRow2.getLayoutParams().width = imagePx;
                        imageRow2.requestLayout();
                        imageRow4.getLayoutParams().height = imagePx;
                        imageRow4.getLayoutParams().width = imagePx;
                        imageRow4.requestLayout();
                        imageRow5.getLayoutParams().height = imagePx;
                        imageRow5.getLayoutParams().width = imagePx;
                        imageRow5.requestLayout();
                        imageRow2.setVisibility(View.GONE);
                        imageRow6.setVisibility(View.GONE);

                    } else if (mediaCount == 9) {

                        // Video plus eight images: tiles 1 and 2 at 191 dp and frame 3 removed;
                        // the loads below put the other images into tiles 4 to 9 at their layout
                        // size.
                        int imageDp = 191;
                        int imagePx = (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                imageDp,
                                getResources().getDisplayMetrics()
                        );
                        mediaImage1.getLayoutParams().height = imagePx;
                        mediaImage1.getLayoutParams().width = imagePx;
                        mediaImage1.requestLayout();
                        mediaImage2.getLayoutParams().height = imagePx;
                        mediaImage2.getLayoutParams().width = imagePx;
                        mediaImage2.requestLayout();
                        imageRow1.getLayoutParams().height = imagePx;
                        imageRow1.getLayoutParams().width = imagePx;
                        imageRow1.requestLayout();
                        imageRow2.getLayoutParams().height = imagePx;
                        imageRow2.getLayoutParams().width = imagePx;
                        imageRow2.requestLayout();
                        imageRow3.setVisibility(View.GONE);

                    }

                } else {

                    // Without a video every media item is an image: one image gets a single 384 dp
                    // tile 1, and frames 2 and 3 are removed.
                    if (mediaCount == 1) {

                        int imageDp = 384;
                        int imagePx = (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                imageDp,
                                getResources().getDisplayMetrics()
                        );

                        mediaImage1.getLayoutParams().height = imagePx;

                        mediaImage1.getLayoutParams().width = imagePx;

                        mediaImage1.requestLayout();

                        imageRow1.getLayoutParams().height = imagePx;

                        imageRow1.getLayoutParams().width = imagePx;

                        imageRow1.requestLayout();

                        imageRow2.setVisibility(View.GONE);

                        imageRow3.setVisibility(View.GONE);

                    } else if (mediaCount == 2) {

                        // Two images: tiles 1 and 2 at 191 dp side by side; frame 3 is removed.
                        int imageDp = 191;
                        int imagePx = (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                imageDp, getResources().getDisplayMetrics());

                        mediaImage1.getLayoutParams().height = imagePx;

                        mediaImage1.getLayoutParams().width = imagePx;

                        mediaImage2.getLayoutParams().height = imagePx;

                        mediaImage2.getLayoutParams().width = imagePx;

                        mediaImage1.requestLayout();

                        mediaImage2.requestLayout();

                        imageRow1.getLayoutParams().height = imagePx;

                        imageRow1.getLayoutParams().width = imagePx;

                        imageRow2.getLayoutParams().height = imagePx;

                        imageRow2.getLayoutParams().width = imagePx;

                        imageRow1.requestLayout();

                        imageRow2.requestLayout();

                        imageRow3.setVisibility(View.GONE);

                    } else if (mediaCount == 3) {

                        // Three images: a 384 dp tile 1 above 191 dp tiles 4 and 5; frames 2, 3
                        // and 6 are removed, matching the load order below, which puts images 1, 2
                        // and 3 into tiles 1, 4 and 5.
                        int imageDpBig = 384;

                        int imagePxBig = (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                imageDpBig,
                                getResources().getDisplayMetrics()
                        );

                        int imageDp = 191;

                        int imagePx = (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                imageDp,
                                getResources().getDisplayMetrics()
                        );

                        mediaImage1.getLayoutParams().height = imagePxBig;

                        mediaImage1.getLayoutParams().width = imagePxBig;

                        mediaImage1.requestLayout();

                        mediaImage4.getLayoutParams().height = imagePx;

                        mediaImage4.getLayoutParams().width = imagePx;

                        mediaImage4.requestLayout();

                        mediaImage5.getLayoutParams().height = imagePx;

                        mediaImage5.getLayoutParams().width = imagePx;

                        mediaImage5.requestLayout();

                        imageRow1.getLayoutParams().height = imagePxBig;

                        imageRow1.getLayoutParams().width = imagePxBig;

                        imageRow1.requestLayout();

                        imageRow4.getLayoutParams().height = imagePx;

                        imageRow4.getLayoutParams().width = imagePx;

                        imageRow4.requestLayout();

                        imageRow5.getLayoutParams().height = imagePx;

                        imageRow5.getLayoutParams().width = imagePx;

                        imageRow5.requestLayout();

                        imageRow2.setVisibility(View.GONE);

                        imageRow3.setVisibility(View.GONE);

                        imageRow6.setVisibility(View.GONE);

                    } else if (mediaCount == 4) {
                        // Four images: a two-by-two block of 191 dp tiles 1, 2, 4 and 5; frames 3
                        // and 6 are removed.
                        int imageDp = 191;

                        int imagePx = (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                imageDp,
                                getResources().getDisplayMetrics()
                        );

                        mediaImage1.getLayoutParams().height = imagePx;

                        mediaImage1.getLayoutParams().width = imagePx;

                        mediaImage1.requestLayout();

                        mediaImage2.getLayoutParams().height = imagePx;

                        mediaImage2.getLayoutParams().width = imagePx;

                        mediaImage2.requestLayout();

                        mediaImage4.getLayoutParams().height = imagePx;

                        mediaImage4.getLayoutParams().width = imagePx;

                        mediaImage4.requestLayout();

                        mediaImage5.getLayoutParams().height = imagePx;

                        mediaImage5.getLayoutParams().width = imagePx;

                        mediaImage5.requestLayout();

                        imageRow1.getLayoutParams().height = imagePx;

                        imageRow1.getLayoutParams().width = imagePx;

                        imageRow1.requestLayout();

                        imageRow2.getLayoutParams().height = imagePx;

                        imageRow2.getLayoutParams().width = imagePx;

                        imageRow2.requestLayout();

                        imageRow4.getLayoutParams().height = imagePx;

                        imageRow4.getLayoutParams().width = imagePx;

                        imageRow4.requestLayout();

                        imageRow5.getLayoutParams().height = imagePx;

                        imageRow5.getLayoutParams().width = imagePx;

                        imageRow5.requestLayout();

                        imageRow3.setVisibility(View.GONE);

                        imageRow6.setVisibility(View.GONE);

                    } else if (mediaCount == 5) {
                        // Five images: tiles 1 and 2 at 191 dp and frame 3 removed; tiles 4 to 6,
                        // which receive images 3 to 5, keep their layout size. Six images match no
                        // case here and keep the layout sizes.
                        int imageDp = 191;

                        int imagePx = (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                imageDp,
                                getResources().getDisplayMetrics()
                        );

                        mediaImage1.getLayoutParams().height = imagePx;

                        mediaImage1.getLayoutParams().width = imagePx;

                        mediaImage1.requestLayout();

                        mediaImage2.getLayoutParams().height = imagePx;

                        mediaImage2.getLayoutParams().width = imagePx;

                        mediaImage2.requestLayout();

                        imageRow1.getLayoutParams().height = imagePx;

                        imageRow1.getLayoutParams().width = imagePx;

                        imageRow1.requestLayout();

                        imageRow2.getLayoutParams().height = imagePx;

                        imageRow2.getLayoutParams().width = imagePx;

                        imageRow2.requestLayout();

                        imageRow3.setVisibility(View.GONE);

                    } else if (mediaCount == 7) {
                        int imageDp = 191;

                        int imagePx = (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                imageDp,
                                getResources().getDisplayMetrics()
                        );

                        mediaImage1.getLayoutParams().height = imagePx;

                        mediaImage1.getLayoutParams().width = imagePx;

                        mediaImage1.requestLayout();

                        mediaImage2.getLayoutParams().height = imagePx;

                        mediaImage2.getLayoutParams().width = imagePx;

                        mediaImage2.requestLayout();

                        mediaImage4.getLayoutParams().height = imagePx;

                        mediaImage4.getLayoutParams().width = imagePx;

                        mediaImage4.requestLayout();

                        mediaImage5.getLayoutParams().height = imagePx;

                        mediaImage5.getLayoutParams().width = imagePx;

                        mediaImage5.requestLayout();

                        imageRow1.getLayoutParams().height = imagePx;

                        imageRow1.getLayoutParams().width = imagePx;

                        imageRow1.requestLayout();

                        imageRow2.getLayoutParams().height = imagePx;

                        imageRow2.getLayoutParams().width = imagePx;

                        imageRow2.requestLayout();

                        imageRow4.getLayoutParams().height = imagePx;

                        imageRow4.getLayoutParams().width = imagePx;

                        imageRow4.requestLayout();

                        imageRow5.getLayoutParams().height = imagePx;

                        imageRow5.getLayoutParams().width = imagePx;

                        imageRow5.requestLayout();

                        imageRow2.setVisibility(View.GONE);

                        imageRow6.setVisibility(View.GONE);

                    } else if (mediaCount == 8) {
                        // Eight images: tiles 1 and 2 at 191 dp and frame 3 removed; the loads
                        // below put images 3 to 8 into tiles 4 to 9.
                        int imageDp = 191;

                        int imagePx = (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                imageDp,
                                getResources().getDisplayMetrics()
                        );

                        mediaImage1.getLayoutParams().height = imagePx;

                        mediaImage1.getLayoutParams().width = imagePx;

                        mediaImage1.requestLayout();

                        mediaImage2.getLayoutParams().height = imagePx;

                        mediaImage2.getLayoutParams().width = imagePx;

                        mediaImage2.requestLayout();

                        imageRow1.getLayoutParams().height = imagePx;

                        imageRow1.getLayoutParams().width = imagePx;

                        imageRow1.requestLayout();

                        imageRow2.getLayoutParams().height = imagePx;

                        imageRow2.getLayoutParams().width = imagePx;

                        imageRow2.requestLayout();

                        imageRow3.setVisibility(View.GONE);

                    }
                }

                // Row one is shown for any media, except that with a video the count must exceed
                // 1, since a video alone has no image tile.
                if (mediaCount > 0) {
                    if (mediaLayoutFlag.contains("1")) {

                        if (mediaCount != 1) {
                            row1Layout.setVisibility(View.VISIBLE);
                            row1Badges.setVisibility(View.VISIBLE);
                        }
                    } else {
                        row1Layout.setVisibility(View.VISIBLE);
                        row1Badges.setVisibility(View.VISIBLE);
                    }
                }

                // Rows two and three follow the count: with a video they appear above 3 and above
                // 7 media, without one above 2 and above 6 images, because the video takes one
                // count but no tile. Example: a video and four images (mediaCount 5) show rows one
                // and two.
                if (mediaLayoutFlag.contains("1")) {
                    if (mediaCount > 3) {
                        row2Layout.setVisibility(View.VISIBLE);
                        row2Badges.setVisibility(View.VISIBLE);
                    }
                    if (mediaCount > 7) {
                        row3Layout.setVisibility(View.VISIBLE);
                        row3Badges.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mediaCount > 2) {
                        row2Layout.setVisibility(View.VISIBLE);
                        row2Badges.setVisibility(View.VISIBLE);
                    }
                    if (mediaCount > 6) {
                        row3Layout.setVisibility(View.VISIBLE);
                        row3Badges.setVisibility(View.VISIBLE);
                    }
                }

                // Image indexes start at 2 with a video, since index 1 is the video, and at 1
                // without one. Each count fills tiles in a fixed order; a video and three images
                // (mediaCount 4), for example, load images 2, 3 and 4 into tiles 1, 4 and 5,
                // matching the layout set above.
                if (mediaLayoutFlag.contains("1")) {
                    if (mediaCount == 2) {

                        loadMessageImage(mediaImage1, badge1, mediaServer, messageIdText, 2,
                                mediaBlurStatus, mediaLayoutFlag);
                    } else if (mediaCount == 3) {

                        loadMessageImage(mediaImage1, badge1, mediaServer, messageIdText, 2,
                                mediaBlurStatus, mediaLayoutFlag);

                        loadMessageImage(mediaImage2, badge2, mediaServer, messageIdText, 3,
                                mediaBlurStatus, mediaLayoutFlag);
                    } else if (mediaCount == 4) {

                        loadMessageImage(mediaImage1, badge1, mediaServer, messageIdText, 2,
                                mediaBlurStatus, mediaLayoutFlag);

                        loadMessageImage(mediaImage4, badge4, mediaServer, messageIdText, 3,
                                mediaBlurStatus, mediaLayoutFlag);

                        loadMessageImage(mediaImage5, badge5, mediaServer, messageIdText, 4,
                                mediaBlurStatus, mediaLayoutFlag);
                    } else if (mediaCount == 5) {

                        loadMessageImage(mediaImage1, badge1, mediaServer, messageIdText, 2,
                                mediaBlurStatus, mediaLayoutFlag);


                                loadMessageImage(mediaImage2, badge2, mediaServer, messageIdText, 3,
                                        mediaBlurStatus, mediaLayoutFlag);


                                loadMessageImage(mediaImage4, badge4, mediaServer, messageIdText, 4,
                                        mediaBlurStatus, mediaLayoutFlag);


                                loadMessageImage(mediaImage5, badge5, mediaServer, messageIdText, 5,
                                        mediaBlurStatus, mediaLayoutFlag);
                    } else if (mediaCount == 6) {

                        loadMessageImage(mediaImage1, badge1, mediaServer, messageIdText, 2,
                                mediaBlurStatus, mediaLayoutFlag);

                        loadMessageImage(mediaImage2, badge2, mediaServer, messageIdText, 3,
                                mediaBlurStatus, mediaLayoutFlag);

                        loadMessageImage(mediaImage4, badge4, mediaServer, messageIdText, 4,
                                mediaBlurStatus, mediaLayoutFlag);

                        loadMessageImage(mediaImage5, badge5, mediaServer, messageIdText, 5,
                                mediaBlurStatus, mediaLayoutFlag);

                        loadMessageImage(mediaImage6, badge6, mediaServer, messageIdText, 6,
                                mediaBlurStatus, mediaLayoutFlag);
                    } else if (mediaCount == 7) {


                        loadMessageImage(mediaImage1, badge1, mediaServer, messageIdText, 2,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage2, badge2, mediaServer, messageIdText, 3,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage3, badge3, mediaServer, messageIdText, 4,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage4, badge4, mediaServer, messageIdText, 5,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage5, badge5, mediaServer, messageIdText, 6,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage6, badge6, mediaServer, messageIdText, 7,
                                mediaBlurStatus, mediaLayoutFlag);
                    } else if (mediaCount == 8) {


                        loadMessageImage(mediaImage1, badge1, mediaServer, messageIdText, 2,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage2, badge2, mediaServer, messageIdText, 3,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage4, badge4, mediaServer, messageIdText, 4,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage5, badge5, mediaServer, messageIdText, 5,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage7, badge7, mediaServer, messageIdText, 6,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage8, badge8, mediaServer, messageIdText, 7,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage9, badge9, mediaServer, messageIdText, 8,
                                mediaBlurStatus, mediaLayoutFlag);
                    } else if (mediaCount == 9) {


                        loadMessageImage(mediaImage1, badge1, mediaServer, messageIdText, 2,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage2, badge2, mediaServer, messageIdText, 3,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage4, badge4, mediaServer, messageIdText, 4,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage5, badge5, mediaServer, messageIdText, 5,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage6, badge6, mediaServer, messageIdText, 6,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage7, badge7, mediaServer, messageIdText, 7,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage8, badge8, mediaServer, messageIdText, 8,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage9, badge9, mediaServer, messageIdText, 9,
                                mediaBlurStatus, mediaLayoutFlag);

                    }
                } else {
                    if (mediaCount == 1) {


                        loadMessageImage(mediaImage1, badge1, mediaServer, messageIdText, 1,
                                mediaBlurStatus, mediaLayoutFlag);
                    } else if (mediaCount == 2) {


                        loadMessageImage(mediaImage1, badge1, mediaServer, messageIdText, 1,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage2, badge2, mediaServer, messageIdText, 2,
                                mediaBlurStatus, mediaLayoutFlag);
                    } else if (mediaCount == 3) {


                        // Three images fill tiles 1, 4 and 5, so the big tile sits alone on row
                        // one.
                        loadMessageImage(mediaImage1, badge1, mediaServer, messageIdText, 1,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage4, badge4, mediaServer, messageIdText, 2,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage5, badge5, mediaServer, messageIdText, 3,
                                mediaBlurStatus, mediaLayoutFlag);

                    } else if (mediaCount == 4) {


                        loadMessageImage(mediaImage1, badge1, mediaServer, messageIdText, 1,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage2, badge2, mediaServer, messageIdText, 2,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage4, badge4, mediaServer, messageIdText, 3,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage5, badge5, mediaServer, messageIdText, 4,
                                mediaBlurStatus, mediaLayoutFlag);

                    } else if (mediaCount == 5) {


                        loadMessageImage(mediaImage1, badge1, mediaServer, messageIdText, 1,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage2, badge2, mediaServer, messageIdText, 2,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage4, badge4, mediaServer, messageIdText, 3,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage5, badge5, mediaServer, messageIdText, 4,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage6, badge6, mediaServer, messageIdText, 5,
                                mediaBlurStatus, mediaLayoutFlag);
                    } else if (mediaCount == 6) {


                        loadMessageImage(mediaImage1, badge1, mediaServer, messageIdText, 1,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage2, badge2, mediaServer, messageIdText, 2,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage3, badge3, mediaServer, messageIdText, 3,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage4, badge4, mediaServer, messageIdText, 4,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage5, badge5, mediaServer, messageIdText, 5,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage6, badge6, mediaServer, messageIdText, 6,
                                mediaBlurStatus, mediaLayoutFlag);
                    } else if (mediaCount == 7) {


                        // Seven images skip tile 3 and fill tiles 1, 2, 4, 5, 7, 8 and 9.
                        loadMessageImage(mediaImage1, badge1, mediaServer, messageIdText, 1,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage2, badge2, mediaServer, messageIdText, 2,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage4, badge4, mediaServer, messageIdText, 3,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage5, badge5, mediaServer, messageIdText, 4,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage7, badge7, mediaServer, messageIdText, 5,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage8, badge8, mediaServer, messageIdText, 6,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage9, badge9, mediaServer, messageIdText, 7,
                                mediaBlurStatus, mediaLayoutFlag);
                    } else if (mediaCount == 8) {


                        loadMessageImage(mediaImage1, badge1, mediaServer, messageIdText, 1,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage2, badge2, mediaServer, messageIdText, 2,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage4, badge4, mediaServer, messageIdText, 3,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage5, badge5, mediaServer, messageIdText, 4,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage6, badge6, mediaServer, messageIdText, 5,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage7, badge7, mediaServer, messageIdText, 6,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage8, badge8, mediaServer, messageIdText, 7,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage9, badge9, mediaServer, messageIdText, 8,
                                mediaBlurStatus, mediaLayoutFlag);

                    } else if (mediaCount == 9) {


                        loadMessageImage(mediaImage1, badge1, mediaServer, messageIdText, 1,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage2, badge2, mediaServer, messageIdText, 2,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage3, badge3, mediaServer, messageIdText, 3,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage4, badge4, mediaServer, messageIdText, 4,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage5, badge5, mediaServer, messageIdText, 5,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage6, badge6, mediaServer, messageIdText, 6,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage7, badge7, mediaServer, messageIdText, 7,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage8, badge8, mediaServer, messageIdText, 8,
                                mediaBlurStatus, mediaLayoutFlag);


                        loadMessageImage(mediaImage9, badge9, mediaServer, messageIdText, 9,
                                mediaBlurStatus, mediaLayoutFlag);

                    }
                }

                // The video is set up once: videoPlaying becomes true here, so later runs of this
                // method leave the player alone. Its address is mediaServer, then
                // videos/groups/messages/, a folder of the id's first three characters and the id
                // followed by _1.mp4; for id "905112" that is the file 905112_1.mp4 in folder
                // "905".
                if (mediaLayoutFlag.contains("1") && !videoPlaying) {
                    playerContainer.setVisibility(View.VISIBLE);
                    videoPlaying = true;
                    playerView.setPlayer(player);
                    playerView.setResizeMode(4);

                    String folder = messageIdText.substring(0, 3);
                    StringBuilder videoUrlBuilder = new StringBuilder();
                    ImageUrlBuilder.appendAll(videoUrlBuilder, mediaServer, "videos/groups/messages/", folder, "/");
                    com.google.android.exoplayer2.MediaItem mediaItem =
                            com.google.android.exoplayer2.MediaItem.fromUri(videoUrlBuilder.append(messageIdText)
                                    .append("_1.mp4").toString());
                    player.setMediaItem(mediaItem);
                    player.prepare();
                    // Controls do not appear on their own and hide one second after they are
                    // shown.
                    playerView.setControllerAutoShow(false);
                    playerView.setControllerShowTimeoutMs(1000);
                    if (player != null) {
                        if (!player.isPlaying()) {
                            player.setPlayWhenReady(true);
                        }

                        // The listener is added together with the one-time setup, so it is
                        // attached only once.
                        player.addListener(new CommentsPlayerListener(this));
                    }
                }
            }

            // The like icon follows messageLiked, where "1" means liked.
            if (messageLiked.equals("1")) {
                likeIcon.setImageResource(R.drawable.message_liked);
            } else {
                likeIcon.setImageResource(R.drawable.message_not_liked);
            }
        } else {
            // Blocked author: the header shows the unavailable text with no body or time and the
            // placeholder avatar; media, counts and video are left untouched.
            messageUnavailable = true;
            String avatarBlock = Group_Comments_List_Activity.this
                    .getResources()
                    .getString(R.string.comment_message_unavailable);
            nameView.setText(avatarBlock);
            messageView.setText("");
            timeView.setText("");
            avatarView.setImageResource(R.drawable.avatar_placeholder);
        }

        // Listeners are attached on every run, for blocked authors too, and replace those of
        // earlier runs; which listener each tile gets depends only on whether the flags contain
        // "1".
        if (mediaLayoutFlag.contains("1")) {
            mediaImage1.setOnClickListener(new ClickDispatcher(this, 2));

            mediaImage2.setOnClickListener(new ButtonClickListener(this, 2));

            mediaImage3.setOnClickListener(new ActivityActionClickListener(this, 1));

            mediaImage4.setOnClickListener(new GroupVisibilityClickListener(this, 1));

            mediaImage5.setOnClickListener(new CommentsSortClickListener(this));

            mediaImage6.setOnClickListener(new ActivityActionClickListener2(this, 1));

            mediaImage7.setOnClickListener(new CommentsVoteClickListener(this));

            mediaImage8.setOnClickListener(new CommentsToggleClickListener(this));

            mediaImage9.setOnClickListener(new CommentsSwitchClickListener(this, 0));

        } else {

            mediaImage1.setOnClickListener(new CommentsFilterClickListener(this));

            mediaImage2.setOnClickListener(new PanelClickListener(this, 1));

            mediaImage3.setOnClickListener(new CommentsEmojiClickListener(this, 0));

            mediaImage4.setOnClickListener(new ClickDispatchListener(this, 0));

            mediaImage5.setOnClickListener(new OptionsClickListener(this, 1));

            mediaImage6.setOnClickListener(new ModeToggleClickListener(this, 1));

            mediaImage7.setOnClickListener(new MapToggleClickListener(this, 1));

            mediaImage8.setOnClickListener(new MultiActionClickListener2(this, 1));

            mediaImage9.setOnClickListener(new ConsentActionClickListener(this, 1));
        }

        // The header's avatar, name, time, share, delete, back, like and reply views get their
        // listeners, each given this activity.
        avatarView.setOnClickListener(new DialogClickListener2(this, 1));

        nameView.setOnClickListener(new ViewClickRouter(this, 1));

        timeView.setOnClickListener(new ViewClickListener(this, 2));

        shareButton.setOnClickListener(new ViewActionListener(this, 2));

        deleteButton.setOnClickListener(new ViewClickHandler(this, 3));

        backButton.setOnClickListener(new ActionClickListener(this, 2));

        likeButton.setOnClickListener(new MultiActionClickListener(this, 1));

        replyButton.setOnClickListener(new ShortLinkClickListener(this, 1));
    }

    /**
     * Message counterpart of setLikeState: likeFlag 1 posts to like_message.php, any other value
     * to unlike_message.php, with user_id, message_id and group_id, and the reply is ignored. It
     * only informs the server; neither the liked ids nor the header change here.
     */
    public final void updateMessageLike(int likeFlag, String messageId) {
        // Stored first because the form reads the id back from this field.
        likedMessageId = messageId;

        if (likeFlag == 1) {
            OkHttpClient client = new OkHttpClient();

            MultipartBody.Builder formBuilder = new MultipartBody.Builder();

            formBuilder.setType(MultipartBody.FORM);

            formBuilder.addFormDataPart("user_id", getDeviceUserId());
            formBuilder.addFormDataPart("message_id", likedMessageId);
            formBuilder.addFormDataPart("group_id", groupId);

            MultipartBody requestBody = formBuilder.build();

            Request.Builder requestBuilder =
                    new Request.Builder();

            requestBuilder.url(new StringBuilder().append(serverUrl).append("groups/messages/like_message.php").toString());

            client.newCall(requestBuilder.method("POST", requestBody).build()).enqueue(
                    new IgnoreResponseCallback());
        } else {
            OkHttpClient client = new OkHttpClient();

            MultipartBody.Builder formBuilder = new MultipartBody.Builder();

            formBuilder.setType(MultipartBody.FORM);

            formBuilder.addFormDataPart("user_id", getDeviceUserId());
            formBuilder.addFormDataPart("message_id", likedMessageId);
            formBuilder.addFormDataPart("group_id", groupId);

            MultipartBody requestBody = formBuilder.build();

            Request.Builder requestBuilder =
                    new Request.Builder();

            requestBuilder.url(new StringBuilder().append(serverUrl).append("groups/messages/unlike_message.php").toString());

            client.newCall(requestBuilder.method("POST", requestBody).build()).enqueue(
                    new IgnoreResponseCallback());
        }
    }

    /**
     * Shows one media tile and starts an asynchronous Picasso load of its small image. The badge
     * appears when mediaFlag contains the digit of imageIndex, and the image is blurred when
     * blurFlag contains it; mediaFlag "14" with index 4 shows the badge, while blurFlag "35" with
     * index 4 does not blur. The address is serverRoot, images/groups/messages/small/, the id's
     * first three characters as folder, then the id with the suffix IndexFormatter makes from the
     * index, and .jpg.
     */
    public final void loadMessageImage(ImageView imageView,
                                       ImageView badgeView,
                                       String serverRoot,
                                       String messageId,
                                       int imageIndex,
                                       String blurFlag,
                                       String mediaFlag) {

        imageView.setVisibility(View.VISIBLE);

        if (mediaFlag.contains(String.valueOf(imageIndex))) {
            badgeView.setVisibility(View.VISIBLE);
        }

        String suffix = IndexFormatter.format(imageIndex, "_");

        if (blurFlag.contains(String.valueOf(imageIndex))) {

            String folder = messageId.substring(0, 3);

            Picasso imageLoader = Picasso.get();

            RequestCreator imageRequest = imageLoader.load(
                    serverRoot + "images/groups/messages/small/" + folder + "/" + messageId + suffix + ".jpg");

            // Scaled first, then blurred; Picasso applies transforms in the order they are added.
            imageRequest.transform(new ScaleTransform());

            imageRequest.transform(new BlurTransform(this));

            // No callback is passed, so nothing is reported when a load fails.
            imageRequest.into(imageView, null);
        } else {
            String folder = messageId.substring(0, 3);


            Picasso imageLoader = Picasso.get();

            RequestCreator imageRequest = imageLoader.load(
                    serverRoot + "images/groups/messages/small/" + folder + "/" + messageId + suffix + ".jpg");
            imageRequest.transform(new ScaleTransform());

            imageRequest.into(imageView, null);
        }
    }

    /**
     * Adds a user id to the stored "blockuserid" set, creating the set if it is missing, then
     * reloads the blocked ids and redraws. The stored set is copied into a new HashSet before it
     * is changed, since a set returned by SharedPreferences must not be modified in place; adding
     * an id already present leaves the set as it was.
     */
    public final void blockUser(String userId) {
        if (prefs.contains("blockuserid")) {
            HashSet<String> blockedUsers = new HashSet<String>(
                    (Collection) PreferencesHelper.getStringSet(prefs, "blockuserid"));
            blockedUsers.add(userId);
            PreferencesWriter.putStringSet(prefs, "blockuserid", blockedUsers);
        } else {
            HashSet<String> blockedUsers = new HashSet<>();
            blockedUsers.add(userId);
            PreferencesWriter.putStringSet(prefs, "blockuserid", blockedUsers);
        }
        // false makes loadBlockedUsers redraw the header and post ActionRunnable3 to the UI
        // thread.
        loadBlockedUsers(false);
    }

    /**
     * Removes a user id from the stored set and reloads; with no stored set nothing happens, and
     * an id not in the set is written back unchanged.
     */
    public final void unblockUser(String userId) {
        if (prefs.contains("blockuserid")) {
            HashSet<String> blockedUsers = new HashSet<String>(
                    (Collection) PreferencesHelper.getStringSet(prefs, "blockuserid"));
            blockedUsers.remove(userId);
            prefs.edit().putStringSet("blockuserid", blockedUsers).apply();
            loadBlockedUsers(false);
        }
    }

    /**
     * Rebuilds blockedUserIds from the stored set, and each entry must be a decimal long or
     * parseLong throws. With check false it also redraws the header on the calling thread and
     * posts ActionRunnable3 to the UI thread; refreshComments passes true because it draws the
     * header itself afterwards. If no set is stored, the old array, null at first, is kept and
     * nothing is redrawn.
     */
    public final void loadBlockedUsers(boolean check) {
        if (prefs.contains("blockuserid")) {
            Set<String> blockedUsers = prefs.getStringSet("blockuserid", new HashSet<>());

            blockedUserIds = new long[blockedUsers.size()];

            int index = 0;
            for (String blockedUser : blockedUsers) {
                blockedUserIds[index] = Long.parseLong(blockedUser);
                index++;
            }

            if (!check) {
                bindMessageViews();
                runOnUiThread(new ActionRunnable3(this, 1));
            }
        }
    }

    /**
     * Rebuilds likedMessageIds from the "mesidlike" set, whose entries must be decimal ints. The
     * set's order is unspecified, which does not matter because lookups scan the whole array;
     * without a stored set the old array is kept.
     */
    public final void loadMessageLikes() {
        if (prefs.contains("mesidlike")) {
            Set<String> likedMessageIds2 = prefs.getStringSet("mesidlike", new HashSet<>());

            int length = likedMessageIds2.size();

            likedMessageIds = new int[length];

            int index = 0;
            for (String messageId : likedMessageIds2) {
                likedMessageIds[index] = Integer.parseInt(messageId);
                index++;
            }
        }
    }

    /**
     * The same for liked comments, from "commidlike" into likedCommentIdsArray, which getView
     * scans.
     */
    public final void loadCommentLikes() {
        if (prefs.contains("commidlike")) {
            Set<String> likedComments = prefs.getStringSet("commidlike", new HashSet<>());

            int length = likedComments.size();

            likedCommentIdsArray = new int[length];

            int index = 0;
            for (String commentId : likedComments) {
                likedCommentIdsArray[index] = Integer.parseInt(commentId);
                index++;
            }
        }
    }

    /**
     * Read anew through UserIdProvider each time; the user_id of every request in this class comes
     * from here.
     */
    public final String getDeviceUserId() {
        return UserIdProvider.getUserId(getContentResolver());
    }

    /**
     * Plays the loaded click at 0.12 volume on both channels, priority 1, no loop and normal rate,
     * only when sound is enabled.
     */
    public final void playClickSound() {
        if (soundEnabled) {
            soundPool.play(clickSoundId, 0.12f, 0.12f, 1, 0, 1f);
        }
    }

    /**
     * Draws a 200 by 200 pixel letter avatar: a filled circle whose colour comes from the user
     * id's digits, with the first character of firstLetter in bold white in its centre.
     * firstLetter must not be empty, since substring(0, 1) would throw.
     */
    public final Bitmap createAvatarBitmap(String userId, String firstLetter) {
        String firstChar = firstLetter.substring(0, 1);

        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        // This colour is replaced by the computed one before anything is drawn.
        paint.setColor(getResources().getColor(R.color.avatar_circle));

        String usId = String.valueOf(userId);

        // Ids shorter than five characters are replaced by a fixed default id so that the
        // last-five substring below stays in range.
        if (usId.length() < 5) {
            usId = "230392230";
        }

        // The last five characters are reversed into strings[0] to strings[4]; for "4821937" that
        // is "21937", reversed "73912", so strings holds 7, 3, 9, 1, 2 and then zeros.
        usId = usId.substring(usId.length() - 5);

        StringBuilder builder = new StringBuilder();
        builder.append(usId);

        StringBuilder builder2 = builder.reverse();

        String[] strings = {"0", "0", "0", "0", "0", "0", "0", "0"};

        char[] chars = builder2.toString().toCharArray();

        for (int i = 0; i < chars.length; i++) {
            strings[i] = String.valueOf(chars[i]);
        }

        int i1 = 2;

        int i2 = 50;

        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(strings[0]);

        // Each channel is computed by ColorMath from 2, 50, one digit and a builder of other
        // digits; for the example above red gets "3" with "7", green "1" with "9" and blue "1"
        // with "27".
        int r = ColorMath.computeChannel(i1, i2, strings[1], stringBuilder);

        StringBuilder stringBuilder2 = new StringBuilder();

        stringBuilder2.append(strings[2]);

        int g = ColorMath.computeChannel(i1, i2, strings[3], stringBuilder2);

        StringBuilder stringBuilder3 = new StringBuilder();

        stringBuilder3.append(strings[4]).append(strings[0]);

        int b = ColorMath.computeChannel(i1, i2, strings[3], stringBuilder3);

        paint.setColor(Color.argb(255, r, g, b));

        float x = bitmap.getWidth();
        float y = bitmap.getHeight();

        float size = y / 2;
        // The circle fills the bitmap: centre (100, 100), radius 100.
        canvas.drawCircle(x / 2, size, y / 2, paint);

        Paint textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(110);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        textPaint.setFilterBitmap(true);
        textPaint.setAntiAlias(true);

        int xPos = (canvas.getWidth() / 2);
        // The baseline is set so the glyph sits in the vertical middle: half of ascent plus
        // descent is subtracted from the centre. If ascent were -80 and descent 20, yPos would be
        // 100 + 30 = 130.
        int yPos = (int) ((canvas.getHeight() / 2) - ((textPaint.descent() + textPaint.ascent()) / 2.0f));

        canvas.drawText(firstChar, xPos, yPos, textPaint);

        return bitmap;
    }

    /**
     * Plays the click and opens the add-comment dialog; CommentSendClickListener handles OK and
     * DialogClickListener handles cancel. commentInput is replaced with this dialog's field on
     * every call.
     */
    public final void showCommentDialog() {
        playClickSound();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        @SuppressLint("InflateParams")
        View dialogView = View.inflate(this, R.layout.dialog_group_add_comment, null);

        commentInput = dialogView.findViewById(R.id.add_comment_input);

        builder.setView(dialogView);

        builder.setMessage(R.string.add_comment_message);

        builder.setPositiveButton(R.string.dialog_ok, new CommentSendClickListener(this))
                .setNegativeButton(R.string.dialog_cancel, new DialogClickListener(this, 1));

        Dialog commentDialog = builder.create();

        commentDialog.show();

        try {
            if (commentDialog.getWindow() != null) {

                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.copyFrom(commentDialog.getWindow().getAttributes());

                int height = getResources().getDisplayMetrics().heightPixels;

                // Moves the dialog up by 15 percent of the screen height, dividing first: a 2,000
                // px screen gives y = 20 × -15 = -300, a 1,999 px one 19 × -15 = -285.
                params.y = (height / 100) * -15;
                commentDialog.getWindow().setAttributes(params);
            }
        } catch (NullPointerException ignored) {

        }
    }

    /**
     * Shows the terms dialog. The positive button's listener is replaced after show(), since
     * getButton returns the button only once the dialog is shown; a listener set this way also
     * keeps the dialog open after a tap unless CommentsConfirmClickListener, which is given the
     * checkbox and the dialog, closes it.
     */
    public final void showTermsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        @SuppressLint("InflateParams")
        View dialogView = View.inflate(this, R.layout.dialog_terms_agree, null);

        CheckBox checkBox = dialogView.findViewById(R.id.terms_dialog_checkbox);
        TextView termsView = dialogView.findViewById(R.id.terms_dialog_link);

        builder.setView(dialogView);
        builder.setTitle(R.string.terms_dialog_title);

        builder.setMessage(R.string.terms_dialog_message);

        builder.setPositiveButton(R.string.dialog_ok, new CommentsClearDialogListener())
                .setNegativeButton(R.string.dialog_cancel, new CommentsDismissListener());

        AlertDialog termsDialog = builder.create();

        termsDialog.show();

        // The terms link text gets its own listener, which is given the dialog.
        termsView.setOnClickListener(new DialogActionClickListener(1, this, termsDialog));

        termsDialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                new CommentsConfirmClickListener(this, checkBox, termsDialog, 0));
    }

    /**
     * Linear scan of blockedUserIds, where null counts as nobody blocked. userId must parse as a
     * long, so an empty or non-numeric id throws NumberFormatException.
     */
    public final boolean isUserBlocked(String userId) {
        boolean isBlocked = false;

        long userIdProfile = Long.parseLong(userId);

        if (blockedUserIds != null) {
            for (long blockedUser : blockedUserIds) {

                if (blockedUser == userIdProfile) {
                    isBlocked = true;
                    break;
                }
            }
        }
        return isBlocked;
    }

    public final class ShortLinkCall extends Holder {
        public final OkHttpClient requestClient = new OkHttpClient();
    }

    /** Shows and hides progressBar. */
    public final class ProgressToggle {
        public void show() {
            if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
        }

        public void hide() {
            // INVISIBLE rather than GONE, so the layout keeps the bar's space.
            if (progressBar != null) progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /** Base of the request holders: the screen under both names the callbacks use, and a client. */
    public class Holder {
        public final Group_Comments_List_Activity activity = Group_Comments_List_Activity.this;
        public final Group_Comments_List_Activity outer = Group_Comments_List_Activity.this;
        /**
         * Each holder builds its own client; the loaders and delete tasks in this class send on
         * their own requestClient, not on this one.
         */
        public final OkHttpClient client = new OkHttpClient();
    }

    /** Holder of a comments page request (GroupCommentsListCallback). */
    public class CommentsListHolder extends Holder {
    }

    /** Holder of the message request (GroupDetailsCallback). */
    public class GroupDetailsHolder extends Holder {
    }

    /** Holder of a delete request after which the comments reload (GroupCommentsRefreshCallback). */
    public class CommentsRefreshHolder extends Holder {
    }

    /** Holder of a comment's delete, after which the comments reload (GroupCommentsLoadCallback). */
    public class CommentsLoadHolder extends Holder {
    }

    /** Holder of a comment post (GroupCommentPostCallback). */
    public class CommentPostHolder extends Holder {
    }

    /** Holder of a comment's report (CommentPostCallback). */
    public class CommentPostHandler extends Holder {
    }

    /** Shows text as a toast; the name the response callbacks use. */
    public final void showMessage(String text) {
        showToast(text);
    }

    /** Shows text as a toast; the name the report callbacks use. */
    public final void showNotice(String text) {
        showToast(text);
    }

    /**
     * Takes the message that load_one_message.php returned (set by GroupDetailsCallback) into the
     * fields the header is drawn from, and draws the header.
     */
    public final void refreshComments() {
        // Order matters: blocked ids are refreshed first without a redraw, then liked message ids,
        // and only then is the header drawn, so the blocked check and the like state see current
        // lists. mediaServer and baseUrl both take serverUrl, and currentMode, filterMode and
        // viewMode all take mediaCount.
        messageBody = messageText;
        messageStatus = messageType;
        createdAtSeconds = nsCount;
        updatedAtSeconds = dateTime;
        avatarUserId = userId;
        avatarUserName = userName;
        commentCount = replyTotal;
        imageCount = isSaved;
        mediaCount = itemCount;
        userType = userOwner;
        mediaServer = serverUrl;
        mediaBlurStatus = banStatus;
        mediaLayoutFlag = voteStatus;
        currentMode = mediaCount;
        filterMode = mediaCount;
        viewMode = mediaCount;
        baseUrl = serverUrl;
        loadBlockedUsers(true);
        loadMessageLikes();
        bindMessageViews();
    }

    /** Opens the message's media at position; the other arguments are taken from the message. */
    public final void loadComments(String ignoredUrl, int position, int count, String a, String b, String c) {
        openMedia(messageIdText, position, mediaCount, mediaBlurStatus, mediaServer, mediaLayoutFlag);
    }

    /** The same as loadComments, under the name other tiles call. */
    public final void reloadComments(String ignoredId, int position, int count, String a, String b, String c) {
        openMedia(messageIdText, position, mediaCount, mediaBlurStatus, mediaServer, mediaLayoutFlag);
    }

    /** The same as loadComments, under the name other tiles call. */
    public final void voteComment(String ignoredId, int position, int count, String a, String b, String c) {
        openMedia(messageIdText, position, mediaCount, mediaBlurStatus, mediaServer, mediaLayoutFlag);
    }

    /** The same as loadComments, under the name other tiles call. */
    public final void openMessage(String ignoredId, int position, int type, String a, String b, String c) {
        openMedia(messageIdText, position, mediaCount, mediaBlurStatus, mediaServer, mediaLayoutFlag);
    }

    /** Hides the soft keyboard, if it is showing for this screen. */
    public final void hideKeyboard() {
        android.view.inputmethod.InputMethodManager imm =
                (android.view.inputmethod.InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Reads the stored liked message and comment ids again. */
    public final void refreshLikes() {
        loadMessageLikes();
        loadCommentLikes();
    }

    /** Reloads the comments from the first page, after one was added or removed. */
    public final void reloadCommentList() {
        // finishOnBack is set so that a later back press passes true to BackPressRunnable.
        finishOnBack = true;
        // The list is emptied and the adapter told before the reload, and the paging fields are
        // reset before the call because loadComments reads them when it builds its form.
        commentItems.clear();
        if (commentAdapter != null) {
            commentAdapter.notifyDataSetChanged();
        }
        scrollDirection = 0;
        endCommentId = 0;
        CommentLoader.loadComments(new CommentLoader());
    }

}

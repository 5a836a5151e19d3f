/*
 * Shows one city message as a non-selectable list header with its comments listed below it,
 * talking over HTTP POST to one of two servers picked by the intent's "server" extra. onCreate
 * binds the header views and starts two requests: the message itself and the first page of
 * comments. A scroll listener asks for further pages, and the response callbacks hand the results
 * back through updateData and the adapter. The static comments list backs the adapter, and
 * blocked, liked-message and liked-comment ids are read from the "mysettings" preferences into
 * arrays. Flags set before another screen opens are handled once in onResume.
 */
package tat.example.ildar.seer.cities;

import validators.ColorMath;
import validators.PreferencesHelper;
import validators.HttpClient;
import validators.PreferencesWriter;
import validators.UrlBuilder;
import validators.TextJoiner;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Callback;

import transforms.ImageTransform;

import tat.example.ildar.seer.SilentCallback;

import links.DynamicLink;
import links.DynamicLinks;

import util.UserIdProvider;

import app.handlers.ViewClickListener;
import app.handlers.ViewActionListener;
import app.handlers.ViewClickHandler;
import app.handlers.ActionClickListener;
import app.handlers.MultiServiceRunnable;
import app.handlers.CityCommentsClickListener;
import app.handlers.ClickDispatcher;

import app.ui.handlers.PrintingCallback;
import app.ui.handlers.ViewClickRouter;
import app.ui.handlers.ActionRunnable2;
import app.ui.handlers.CommentItemClickListener;
import app.ui.handlers.CommentActionListener;
import app.ui.handlers.CommentOptionsClickListener;
import app.ui.handlers.CommentLikeClickListener;
import app.ui.handlers.CommentsDialogListener;
import app.ui.handlers.CancelDialogListener;
import app.ui.handlers.SwitchClickListener;
import app.ui.handlers.TermsAcceptListener2;
import app.ui.handlers.SoundLoadListener2;
import app.ui.handlers.DeferredTaskRunnable;
import app.ui.handlers.CommentPostDialogListener;
import app.ui.handlers.DialogActionListener;

import android.annotation.SuppressLint;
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
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.profile.My_Profile_Activity;
import tat.example.ildar.seer.profile.Other_Profile_Activity;

import http.FormBody;
import http.RequestCallback;
import http.Request;

/**
 * The network tasks, the dialog listeners and the click listeners all receive this activity and
 * read or write its public fields. Those fields are how request results, preference data and view
 * references pass between these classes.
 */
public class City_Comments_List_Activity extends AppCompatActivity {

    //Программные Элементы
    public EditText commentInput;
    public ListView commentList;
    public ProgressBar loadingBar;
    public Button replyButton;
    public Button likeButton;
    public Button moreButton;
    public TextView timeText;
    public TextView nameText;
    public TextView messageTextView;
    public ImageView commentLikeIcon;
    public ImageView shareIcon;
    public TextView likeCountText;
    public TextView replyCountText;
    public ImageView avatarView;
    public ImageView likeIcon;
    public ImageView messageImage;

    /**
     * The adapter is built on this one static list, so every instance of the screen shares it;
     * onDestroy empties it so the next screen starts with no rows.
     */
    public static final ArrayList comments = new ArrayList<>();
    public CommentAdapter commentAdapter;

    /**
     * Sent as "up_or_down" with each comment request. It is 0 for the first load, and the scroll
     * listener sets it to 1 before asking for a further page.
     */
    public int sortOrder = 0;
    public GoogleSignInAccount account;

    /**
     * Stays null until loadBlockedUsers finds the "blockuserid" key; isUserBlocked treats null as
     * an empty list.
     */
    public long[] blockedUserIds;
    public String messageId;
    public String vipStatus = "0";
    public long messageTime;
    public long serverTime;
    public String messageBody;

    public String authorId;
    public String authorName;
    public int replyCount;
    public int likeCount;
    public String badgeStatus;
    public int hasImage;
    public String imageUrl;

    public SharedPreferences preferences;
    /**
     * Filled from "mesidlike" by loadLikedMessages; null means no message is drawn as liked.
     */
    public int[] likedMessageIds;
    public String selectedMessageId;

    public String selectedCommentId;
    /**
     * Filled from "commidlike" by loadLikedComments; the adapter checks each row's comment id
     * against it.
     */
    public int[] likedCommentIds;

    /**
     * An empty bundle passed with the analytics event sent in onCreate.
     */
    public final Bundle bundle = new Bundle();
    public int server;
    /**
     * Set only when the server extra is 1 or 2; any other value leaves it null, and every request
     * URL and avatar URL starts from it.
     */
    public String serverUrl;
    /**
     * Only the message image URL starts from this base, not from serverUrl; nothing in this class
     * assigns it.
     */
    public String imageBaseUrl;
    public SoundPool soundPool;
    /**
     * Starts false, so playClickSound stays silent until some other code sets this flag.
     */
    public boolean soundEnabled;
    public int soundId;
    public Toast toast1;
    public String unusedMessage;

    public String lastSentComment;
    public String lastUpdatedComment;
    /**
     * Sent as "end_comment_id" with every comment page request; it starts at 0 for the first load.
     */
    public int endCommentId;
    public int replyCountInit;
    /**
     * Set to true as each page request starts, and the scroll listener checks it so that scrolling
     * does not start another request while one is running.
     */
    public boolean loadingMore;
    /**
     * A value of 0 stops the scroll listener from asking for more pages.
     */
    public int commentsRemaining;
    public boolean blockedUserVisible;

    /**
     * Makes onResume reload the header message once and then clear the flag.
     */
    public boolean isRemoveNeeded;
    /**
     * Makes onResume check the stored terms acceptance once.
     */
    public boolean isTermsNeeded;
    /**
     * Set by openProfile before another user's profile opens, so that onResume reloads the blocked
     * list on return.
     */
    public boolean isRefreshNeeded;
    /** First visible row kept while a page of comments is appended, restored after the last one. */
    public int scrollPosition;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_comments_list);
        // Keeps the screen on for as long as this window is shown.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        preferences = getSharedPreferences("mysettings", Context.MODE_PRIVATE);
        // The runnable starts on its own thread, at the same time as the rest of onCreate, with no
        // wait for it to finish.
        new Thread(new ActionRunnable2(this,0)).start();

        //Получаем данные из интент
        Intent intent = getIntent();

        // Defaults to server 1 when the extra is absent.
        server = intent.getIntExtra("server", 1);

        String serverUrl1=getResources().getString(R.string.server1);
        String serverUrl2=getResources().getString(R.string.server2);

            if(server==1) { //используем первый сервер
                serverUrl=serverUrl1;
            }
            else if (server==2){ //используем второй сервер
                serverUrl=serverUrl2;
            }

        // Обращаемся к классу FireBase
        try {
            // Only a NullPointerException from the analytics call is caught, so a failed event
            // never stops the screen from opening.
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            mFirebaseAnalytics.b(bundle, "open_comments_list_activity");
        }
        catch (NullPointerException e){
            /*ignore*/
        }


        // Sent with every message, comment and like request. It is also parsed as an int when
        // likes are shown, so it must hold digits only.
        messageId = intent.getStringExtra("messageid");
        vipStatus = intent.getStringExtra("vipstatus");

        //Прогружаем экран
        commentList = findViewById(R.id.commentlist);

        //Кастомный адаптер
        commentAdapter = new CommentAdapter(this);

        //Header для списка
        ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.city_comment_item_header, commentList,false);
        // Passing false makes the header row unselectable. The header takes list position 0, so
        // adapter rows start at position 1 in the ListView.
        commentList.addHeaderView(header, null, false);

        //Текстовые поля шапки
        timeText = header.findViewById(R.id.textViewComment);
        nameText = header.findViewById(R.id.textViewName);
        messageTextView = header.findViewById(R.id.textViewMessage);

        //Кнопки,Изображения шапки
        likeButton = header.findViewById(R.id.likeButton);
        replyButton = header.findViewById(R.id.replybutton);
        // The more button and the loading bar belong to the activity layout, so they are looked up
        // on the activity and not on the header.
        moreButton = findViewById(R.id.morebtn);
        avatarView = header.findViewById(R.id.avatarView);
        messageImage = header.findViewById(R.id.messageImage);
        likeIcon = header.findViewById(R.id.likeicon);
        loadingBar = findViewById(R.id.loadingBar);
        loadingBar.setVisibility(View.VISIBLE);
        commentLikeIcon = header.findViewById(R.id.likeIcon);
        shareIcon = header.findViewById(R.id.shareIcon);
        likeCountText = header.findViewById(R.id.likeCountView);
        replyCountText = header.findViewById(R.id.repliesCount);

        //Загружаем исходное сообщение
        SingleMessageLoader.loadMessage(new SingleMessageLoader());

        //Звук
        soundPool = new SoundPool.Builder().build();
        // load returns the sound id right away, before the sample has finished loading. The
        // listener is notified when the load completes.
        soundPool.setOnLoadCompleteListener(new SoundLoadListener2(this));
        soundId = soundPool.load(this, R.raw.click, 1);

        //Добавляем слушатель
        commentList.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // totalItemCount includes the header row. A further page is requested only when
                // more than 29 rows exist, the first visible row is past 11, no load is running
                // and the server has reported comments left.
                if(totalItemCount>29){
                    if(firstVisibleItem>11) {
                        if(!loadingMore) {
                            if (commentsRemaining != 0) {
                                sortOrder = 1;
                                // Each page request builds a new task object with its own HTTP
                                // client.
                                CommentsLoadTask.loadComments(new CommentsLoadTask());
                            }
                        }
                    }
                }
            }

            @Override
            public final void onScrollStateChanged(AbsListView view, int scrollState) {

            }
        });

        //Загружаем список комментариев
        CommentsLoadTask.loadComments(new CommentsLoadTask());
    }

    //Задачи вынесены в отдельные методы для читаемости кода
    public final class CommentsLoadTask {
        /**
         * Both this field and getActivity lead to the enclosing activity. The static loadComments
         * can reach the activity only through the task it is given.
         */
        public final City_Comments_List_Activity activity = City_Comments_List_Activity.this;
        private City_Comments_List_Activity getActivity(){
            return City_Comments_List_Activity.this;
        }

        public final RequestCallback client = new RequestCallback();

        /**
         * Builds the form body from the activity's current fields, so sortOrder and endCommentId
         * must be set before the call. The request runs asynchronously.
         */
        public static void loadComments(CommentsLoadTask loadTask) {
            City_Comments_List_Activity activity = loadTask.getActivity();
            // The flag is set before the request is sent. It is not cleared here, so the response
            // side must reset it before the scroll listener can load again.
            activity.loadingMore =true;
            FormBody.FormBodyBuilder bodyBuilder=new FormBody.FormBodyBuilder();
            bodyBuilder.setType(FormBody.FORM_TYPE);
            bodyBuilder.add("user_id",activity.getDeviceUserId());
            bodyBuilder.add("message_id",activity.messageId);
            // Example: the first load sends up_or_down=0 and end_comment_id=0; a later
            // scroll-triggered load sends up_or_down=1 with whatever endCommentId holds at that
            // moment.
            bodyBuilder.add("up_or_down",String.valueOf(activity.sortOrder));
            bodyBuilder.add("end_comment_id",String.valueOf(activity.endCommentId));
            FormBody body = bodyBuilder.build();

            Request.RequestBuilder requestBuilder=new Request.RequestBuilder();
            // Joins the server base URL and the endpoint path into the request builder. A null
            // serverUrl reaches this call unchanged.
            UrlBuilder.appendAndReport(new StringBuilder(),activity.serverUrl,"cities/comments/load_comments.php",requestBuilder);
            requestBuilder.method("POST",body);
            Request request = requestBuilder.build();
            // The response is handed to CommentsFetchCallback together with this task, so the
            // callback can reach the activity.
            loadTask.client.newCall(request).enqueue(new CommentsFetchCallback(loadTask));

        }

    }

    /**
     * One comment row. userId is the author id checked against the block list. avatarUserId names
     * the avatar file and is empty when there is no avatar. vipStatus "1" selects the badge icon.
     */
    public static final class CommentItem {
        public final String title;
        public final String subtitle;
        public final String dateText;
        public final String commentId;
        public final long userId;
        public final String avatarUserId;
        /**
         * The only field that is not final, so it is the one value that can change after
         * construction, for example when a like is toggled.
         */
        public int likeCount;
        public final String vipStatus;

        public CommentItem(String title, String subtitle, String dateText, String commentId, long userId, String avatarUserId, int likeCount, String vipStatus) {
            this.title = title;
            this.subtitle = subtitle;
            this.dateText = dateText;
            this.commentId = commentId;
            this.userId = userId;
            this.avatarUserId = avatarUserId;
            this.likeCount = likeCount;
            this.vipStatus = vipStatus;
        }
    }

    public final class CommentAdapter extends ArrayAdapter<CommentItem> {
        public final City_Comments_List_Activity activity = City_Comments_List_Activity.this;

        public CommentAdapter(Context context) {
            // Backs the adapter with the static comments list. Any change to that list must be
            // followed by a notify call before the ListView shows it.
            super(context, R.layout.activity_city_comments_list_item, comments);
        }

        @Override
        @SuppressLint({"InflateParams", "ViewHolder"})
        public final View getView(final int position, View convertView, ViewGroup parent) {
            final CommentItem singleItem = getItem(position);
            LayoutInflater inflater = LayoutInflater.from(getContext());
            final View view= inflater.inflate(R.layout.activity_city_comments_list_item, null);
            final TextView commentTextView = view.findViewById(R.id.textViewComment);
            final TextView userNameView = view.findViewById(R.id.textViewName);
            TextView commentTimeView = view.findViewById(R.id.commentTime);
            Button reportButton = view.findViewById(R.id.likeButton);
            final ImageView avatarView = view.findViewById(R.id.avatarView);
            ImageView badgeImage = view.findViewById(R.id.likeicon);
            final ImageView likeIcon = view.findViewById(R.id.likeIcon);
            final TextView likeCountView = view.findViewById(R.id.likeCountView);

            // The author id is turned back into a string because isUserBlocked parses its argument
            // as a long.
            String commentAuthorId = String.valueOf(singleItem.userId);
        // Rows by blocked authors keep their place in the list. Only the text is replaced, and no
        // avatar is loaded for them.
        if (!isUserBlocked(commentAuthorId)) {
            commentTextView.setText(singleItem.title);
            userNameView.setText(singleItem.subtitle);
            commentTimeView.setText(singleItem.dateText);

            // A like count of 0 leaves the count text and the heart icon as the layout defines
            // them. The red heart is only checked when at least one like exists.
            if(singleItem.likeCount!=0){
                likeCountView.setText(String.valueOf(singleItem.likeCount));

                // commentId must be a decimal int, or parseInt throws and the row fails to draw.
                int messageIdInt = Integer.parseInt(singleItem.commentId);
                boolean isLiked=false;
                if(likedCommentIds!=null){
                    for(int id : likedCommentIds) {
                        if(id==messageIdInt){
                            isLiked=true;
                            break;
                        }
                    }
                }

                if(isLiked==true){
                    likeIcon.setImageResource(R.drawable.ic_favorite_red_24dp);
                    likeCountView.setTextColor(getResources().getColor(R.color.redtextcolor));
                }
            }

            // An empty avatarUserId skips the avatar step, and the layout's default image stays in
            // place.
            if(!singleItem.avatarUserId.equals("")){
                // A name equal to the deleted-profile string skips the server avatar and draws a
                // letter avatar from that string instead.
                if(!singleItem.subtitle.equals(getResources().getString(R.string.delete_profile_no_name))){
                    // The first three characters pick the server subfolder, so the id needs at
                    // least 3 characters. Example: id "4567890" loads serverUrl +
                    // "images/users/avatars/small/456/4567890.jpg".
                    final String subDir = singleItem.avatarUserId.substring(0,3);
                    Picasso imageLoader = Picasso.get();
                    RequestCreator request = imageLoader.load(new StringBuilder()
                            .append(serverUrl)
                            .append("images/users/avatars/small/")
                            .append(subDir)
                            .append("/")
                            .append(singleItem.avatarUserId)
                            .append(".jpg") //название файла на сервере по умолчанию
                            .toString());
                    request.priority(Picasso.Priority.NORMAL);
                    // ImageTransform(0) is applied to each downloaded avatar before it is shown.
                    request.transform(new ImageTransform(0));
                    // If the download fails, a letter avatar made from the author's id and name is
                    // drawn instead.
                    request.into(avatarView, new Callback(){
                                @Override
                                public final void onSuccess(){}

                                @Override
                                public final void onError(Exception e){
                                    String userId = String.valueOf(singleItem.userId);
                                    Bitmap letterBitmap = createLetterAvatar(userId,singleItem.subtitle);

                                    //Устанавливаем bitmap как фон для аватара
                                    avatarView.setImageBitmap(letterBitmap);
                                }
                            });
                }
                else {
                    // Создаем аватар на основе первой буквы псевдонима автора
                    Bitmap letterBitmap = createLetterAvatar(String.valueOf(singleItem.userId),getResources().getString(R.string.delete_profile_no_name));
                    avatarView.setImageBitmap(letterBitmap);
                }
            }
        }
        else {
            // A blocked author's name is replaced with the unavailable-user string, and the
            // comment text and time are cleared.
            userNameView.setText(getResources().getString(R.string.unavaliable_user));
            commentTextView.setText("");
            commentTimeView.setText("");
        }
            // The badge is chosen for every row, blocked or not: "1" selects the flower icon, and
            // any other value selects the plain round shape.
            if (singleItem.vipStatus.equals("1")) {
                badgeImage.setImageResource(R.drawable.ic_local_florist_24dp);
            } else {
                badgeImage.setImageResource(R.drawable.round_shape_4);
            }

        // All four listeners receive the row's item, so the avatar, the name, the options button
        // and the heart each act on this comment.
        avatarView.setOnClickListener(new CommentItemClickListener(this,singleItem));
        userNameView.setOnClickListener(new CommentActionListener(this,singleItem));
        reportButton.setOnClickListener(new CommentOptionsClickListener(this,singleItem));
        likeIcon.setOnClickListener(new CommentLikeClickListener(this,singleItem,likeIcon,likeCountView));

        return view;
        }
    }

    //Для сообщения
    public final class SingleMessageLoader {
        /**
         * Same pattern as CommentsLoadTask: an activity reference plus a private HTTP client for
         * this one request.
         */
        public final City_Comments_List_Activity activity = City_Comments_List_Activity.this;

        private City_Comments_List_Activity getActivity(){
            return City_Comments_List_Activity.this;
        }

        public final RequestCallback client = new RequestCallback();

        /**
         * Posts the user id, message id and vipStatus to fetch the header message. onCreate calls
         * it once, and onResume calls it again when isRemoveNeeded is set.
         */
        public static void loadMessage(SingleMessageLoader loader) {
            FormBody.FormBodyBuilder bldr=new FormBody.FormBodyBuilder();
            bldr.setType(FormBody.FORM_TYPE);
            City_Comments_List_Activity activity = loader.getActivity();
            bldr.add("user_id",activity.getDeviceUserId());
            bldr.add("message_id",String.valueOf(activity.messageId));
            bldr.add("vip_status",activity.vipStatus);
            FormBody body = bldr.build();

            Request.RequestBuilder requestBuilder=new Request.RequestBuilder();
            UrlBuilder.appendAndReport(new StringBuilder(),activity.serverUrl,"cities/messages/load_one_message.php",requestBuilder);
            requestBuilder.method("POST",body);
            Request request = requestBuilder.build();

            // The response goes to CommentsLoadCallback2 with this loader.
            loader.client.newCall(request).enqueue(new CommentsLoadCallback2(loader));
        }

    }

    /**
     * This and the holder classes below each pair the activity with its own HTTP client, so the
     * callback of each kind of request can reach the activity.
     */
    public final class ReplyRequestHolder {
        public final City_Comments_List_Activity activity = City_Comments_List_Activity.this;
        public final RequestCallback client = new RequestCallback();
    }

    public final class LikeRequestHolder {
        public final City_Comments_List_Activity activity = City_Comments_List_Activity.this;
        public final RequestCallback client = new RequestCallback();
    }

    public final class ReportRequestHolder {
        public final City_Comments_List_Activity activity = City_Comments_List_Activity.this;
        public final RequestCallback client = new RequestCallback();
    }

    public final class VoteRequestHolder {
        public final City_Comments_List_Activity activity = City_Comments_List_Activity.this;
        public final RequestCallback client = new RequestCallback();
    }

    public final class CommentPostTask {
        public final City_Comments_List_Activity activity = City_Comments_List_Activity.this;
        public final RequestCallback client = new RequestCallback();
    }

    /** Holder of a comment report (ReportCallback). */
    public final class RequestSender {
        public final City_Comments_List_Activity activity = City_Comments_List_Activity.this;
        public final RequestCallback client = new RequestCallback();
    }

    public final class CommentDeleteTask {
        public final City_Comments_List_Activity activity = City_Comments_List_Activity.this;
        public final RequestCallback client = new RequestCallback();
    }

    @Override
    public final void onBackPressed() {
        // The click sound is asked for before finish, and it plays only when soundEnabled is true.
        playClickSound();
        finish();
    }

//Переключение лайка комментария
public static void setCommentLiked(City_Comments_List_Activity activity, int like, String commentId) {
    // The id is stored on the activity before the request is built, and both endpoints read it
    // from there.
    activity.selectedCommentId = commentId;
    // Only 1 sends a like. Any other value, 0 included, sends an unlike for the same comment.
    if(like==1) {

        RequestCallback client = new RequestCallback();
        FormBody.FormBodyBuilder bldr=new FormBody.FormBodyBuilder();
        bldr.setType(FormBody.FORM_TYPE);

        bldr.add("user_id",activity.getDeviceUserId());
        bldr.add("comment_id",activity.selectedCommentId);

        FormBody body = bldr.build();

        Request.RequestBuilder requestBuilder=new Request.RequestBuilder();
        UrlBuilder.appendAndReport(new StringBuilder(),activity.serverUrl,"cities/comments/like_comment.php",requestBuilder);
        // Posts user_id and comment_id to the like endpoint. The callback is built with 0 on this
        // branch and with 1 on the unlike branch.
        HttpClient.newCall(requestBuilder,"POST",body,client).enqueue(new PrintingCallback(0));
    }
    else{
        RequestCallback client = new RequestCallback();
        FormBody.FormBodyBuilder bldr=new FormBody.FormBodyBuilder();
        bldr.setType(FormBody.FORM_TYPE);

        bldr.add("user_id",activity.getDeviceUserId());
        bldr.add("comment_id",activity.selectedCommentId);

        FormBody body = bldr.build();

        Request.RequestBuilder requestBuilder=new Request.RequestBuilder();
        UrlBuilder.appendAndReport(new StringBuilder(),activity.serverUrl,"cities/comments/unlike_comment.php",requestBuilder);
        HttpClient.newCall(requestBuilder,"POST",body,client).enqueue(new PrintingCallback(1));
    }
}

    //Ссылка для того, чтобы поделиться сообщением
    public static Uri buildShareLink(String messageId) {
        // The message id is joined onto the store link as an "msgid" parameter.
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=tat.example.demo.seer&amp;referrer=utm_source%3Dshare_message"
                + TextJoiner.join("&msgid=", messageId));
        // Builds a dynamic link that wraps the store URI. applyDefaults runs before the extra
        // parameters are added.
        DynamicLink.Builder linkBuilder = DynamicLinks.getInstance().createDynamicLink();
        linkBuilder.setLink(uri);
        linkBuilder.applyDefaults();
        // The package name goes under the "apn" key and is merged into the builder's parameter
        // bundle before build.
        Bundle bundle = PreferencesHelper.bundleOf("apn", "tat.example.demo.seer");
        linkBuilder.parameters.putAll(bundle);
        return linkBuilder.build().getUri();
    }

    /**
     * Plays the loaded click at 0.12 volume on both channels, priority 1, no loop and normal rate,
     * but only when soundEnabled is true.
     */
    public final void playClickSound(){
        if(soundEnabled==true) {
            soundPool.play(soundId, 0.12F, 0.12F, 1, 0, 1.0F);
        }
    }

    //Блокировка пользователя
    public final void blockUser(String userId) {
        // When the key exists, the stored set is copied into a new HashSet before the id is added,
        // so the set read from preferences is not changed in place. A duplicate id leaves the set
        // as it was.
        if (preferences.contains("blockuserid")) {
            Set<String> set = new HashSet<>((Collection<String>) PreferencesHelper.getStringSet(preferences, "blockuserid"));
            set.add(userId);
            PreferencesWriter.putStringSet(preferences, "blockuserid", set);
        }
        else{
            Set<String> set = new HashSet<>();
            set.add(userId);
            PreferencesWriter.putStringSet(preferences, "blockuserid", set);
        }
        // Rebuilds blockedUserIds and redraws the header right away, because the key now exists.
        loadBlockedUsers(false);
    }

    //Разрешаем пользователя
    public final void unblockUser(String userId) {

        // When the key is absent, nothing is blocked and nothing is done. When it is present, the
        // id is removed from a copy and the copy is saved with apply.
        if (preferences.contains("blockuserid")) {
            SharedPreferences.Editor editor = preferences.edit();
            // Removing the last id stores an empty set, and loadBlockedUsers then makes
            // blockedUserIds an array of length 0.
            Set<String> set = new HashSet<>((Collection<String>) PreferencesHelper.getStringSet(preferences, "blockuserid"));
            set.remove(userId);
            editor.putStringSet("blockuserid", set);
            editor.apply();
            loadBlockedUsers(false);
        }
    }
    //Проверка пользователей на чёрный список
    public final boolean isUserBlocked(String userId) {
        // The id must parse as a long, so an empty or non-numeric string throws
        // NumberFormatException.
        long userIdLong = Long.parseLong(userId);

        // A linear scan; null means no block list has been loaded and the answer is false.
        if (blockedUserIds != null) {
            for (long blockedId : blockedUserIds) {
                if (blockedId == userIdLong) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The signed-in account is read again on every resume, because it may have changed while
        // another screen was open.
        account = GoogleSignIn.getLastSignedInAccount(this);

        // Each flag is cleared before it is acted on, so every request runs once per time the flag
        // is set.
        if(isRemoveNeeded) {
            isRemoveNeeded=false;
            loadingBar.setVisibility(View.VISIBLE);
            SingleMessageLoader.loadMessage(new SingleMessageLoader());
        }
        if(isTermsNeeded){
            isTermsNeeded=false;
            // The terms dialog appears only when "termsofuse" is missing or holds any value other
            // than 1.
            if (!preferences.contains("termsofuse") || preferences.getInt("termsofuse", 0) != 1) {
                showTermsDialog();
            }
        }
        // Reloads the block list and redraws the header after returning from another user's
        // profile.
        if(isRefreshNeeded){
            isRefreshNeeded=false;

            loadBlockedUsers(false);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the shared static list so the next instance of this screen does not show old
        // rows.
        if (comments != null) {
            comments.clear();
            commentList.setAdapter(commentAdapter);
        }
    }

    /**
     * Builds the terms dialog with a checkbox and a link-like terms text.
     */
    public final void showTermsDialog() {
        AlertDialog.Builder dialogBuilder= new AlertDialog.Builder(this);
        View dialogView = View.inflate(this, R.layout.app_terms_dialog, null);
        final CheckBox checkBox = dialogView.findViewById(R.id.appTermsCheck);
        TextView termsOfUse = dialogView.findViewById(R.id.termsText);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setTitle(R.string.terms_not_accepted);
        dialogBuilder.setMessage(R.string.accept_button);
        dialogBuilder.setPositiveButton(R.string.confirm, new CommentsDialogListener());
        dialogBuilder.setNegativeButton(R.string.cancel, new CancelDialogListener());
        final AlertDialog alertDialogBuilder = dialogBuilder.create();
        alertDialogBuilder.show();
        // The terms text gets its listener only after show, together with the dialog it belongs
        // to.
        termsOfUse.setOnClickListener(new SwitchClickListener(0,this,alertDialogBuilder));
        // The positive button's listener is replaced after show, because getButton returns the
        // button only once the dialog is shown. The new listener receives the checkbox and the
        // dialog, and a listener set this way does not close the dialog by itself.
        alertDialogBuilder.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new TermsAcceptListener2(this,checkBox,alertDialogBuilder));
    }

    /**
     * The id sent as user_id in every request and compared with author ids in openProfile.
     */
    public final String getDeviceUserId() {
        return UserIdProvider.getUserId(getContentResolver());
    }

    /** Opens the profile of the given author (the header's avatar and name). */
    public final void openAuthor(String userId) {
        openProfile(userId);
    }

    /**
     * The device user's own id opens My_Profile_Activity with only the server extra. Any other id
     * opens Other_Profile_Activity with user_id and server.
     */
    public final void openProfile(String userId) {
        if(userId.equals(getDeviceUserId())) {
            Intent intent = new Intent(this, My_Profile_Activity.class);
            intent.putExtra("server",server);
            startActivity(intent);
        }
        else {
            // Set before the other profile starts, so that onResume reloads the block list on
            // return.
            isRefreshNeeded = true;
            Intent intent = new Intent(this, Other_Profile_Activity.class);
            intent.putExtra("user_id", userId);
            intent.putExtra("server",server);
            startActivity(intent);
        }
    }

//Переключение кнопки лайка пользователем
public final void setMessageLiked(int like, String messageId) {
            // Same pattern as setCommentLiked, except that vip_status is also sent and the message
            // like endpoints are used.
            selectedMessageId = messageId;
            // Only 1 sends a like. Any other value sends an unlike.
            if(like==1) {

                RequestCallback client = new RequestCallback();
                FormBody.FormBodyBuilder bldr=new FormBody.FormBodyBuilder();
                bldr.setType(FormBody.FORM_TYPE);

                bldr.add("user_id", getDeviceUserId());
                bldr.add("message_id", selectedMessageId);
                bldr.add("vip_status", vipStatus);

                FormBody body = bldr.build();

                Request.RequestBuilder requestBuilder=new Request.RequestBuilder();
                UrlBuilder.appendAndReport(new StringBuilder(),serverUrl,"cities/messages/like_message.php",requestBuilder);
                // The response to the like is handed to SilentCallback.
                HttpClient.newCall(requestBuilder,"POST",body,client).enqueue(new SilentCallback());
                }
                else{
                    RequestCallback client = new RequestCallback();
                    FormBody.FormBodyBuilder bldr=new FormBody.FormBodyBuilder();
                    bldr.setType(FormBody.FORM_TYPE);

                    bldr.add("user_id", getDeviceUserId());
                    bldr.add("message_id", selectedMessageId);
                    bldr.add("vip_status", vipStatus);

                    FormBody body = bldr.build();

                    Request.RequestBuilder requestBuilder=new Request.RequestBuilder();
                    UrlBuilder.appendAndReport(new StringBuilder(),serverUrl,"cities/messages/unlike_message.php",requestBuilder);
                    // Same body as the like branch, posted to the unlike endpoint.
                    HttpClient.newCall(requestBuilder,"POST",body,client).enqueue(new SilentCallback());
                }
            }

    /**
     * Fills the header from the message fields set by the loader's callback: authorId, authorName,
     * messageBody, the times, the counts, hasImage and badgeStatus. The click listeners are
     * attached at the end in both branches.
     */
    public final void updateData(){
        //Проверяем, не заблокирован ли автор сообщения
        if (!"".equals(authorId) && isUserBlocked(String.valueOf(authorId))) {
            // For a blocked author, the name becomes the deleted-profile login string, the text
            // and time are cleared, and a fixed placeholder avatar is shown. No server image is
            // requested.
            blockedUserVisible =true;
            nameText.setText(getResources().getString(R.string.delete_profile_login));
            messageTextView.setText("");
            timeText.setText("");
            avatarView.setImageResource(R.drawable.profile_input_image_with_shadow);
        }
        else{
            // Makes the header views visible before they are filled.
            messageTextView.setVisibility(View.VISIBLE);
            timeText.setVisibility(View.VISIBLE);
            avatarView.setVisibility(View.VISIBLE);
            commentLikeIcon.setVisibility(View.VISIBLE);
            shareIcon.setVisibility(View.VISIBLE);

            blockedUserVisible =false;
            //Выводим форматированное время

            String commentTime = formatTime((serverTime*1000)+((System.currentTimeMillis())-(messageTime*1000)));
            // Example: with serverTime 100 and messageTime 40, the time passed to formatTime is
            // the device's current time plus 60,000 ms.
            timeText.setText(commentTime);

            // An empty author name shows the deleted-profile string in its place.
            if(!authorName.equals("")){
                nameText.setText(authorName);
            }
            else {
                nameText.setText(getResources().getString(R.string.delete_profile_no_name));
            }

            messageTextView.setText(messageBody);

            // A reply count of 0 leaves the reply text as the layout defines it.
            if(replyCount !=0){
                replyCountText.setText(String.valueOf(replyCount));
            }

            //Показываем лайки только если они есть
            if(likeCount !=0){
                // The liked check runs only when there is at least one like, and messageId must
                // parse as an int.
                likeCountText.setText(String.valueOf(likeCount));
                int messageIdInt = Integer.parseInt(messageId);
                boolean isLiked=false;
                if(likedMessageIds!=null){
                    for(int id : likedMessageIds) {
                        if(id==messageIdInt){
                            isLiked=true;
                            break;
                        }
                    }
                }

                if(isLiked==true){
                        commentLikeIcon.setImageResource(R.drawable.ic_favorite_red_24dp);
                        likeCountText.setTextColor(getResources().getColor(R.color.redtextcolor));
                }
            }

            // Same avatar rule as the list rows: the first three characters of authorId pick the
            // folder, an empty authorId skips the avatar, and an empty name gets a letter avatar
            // at once.
            if(!authorId.equals("")){
                if(!authorName.equals("")){
                    final String subDir = authorId.substring(0,3);
                    Picasso imageLoader = Picasso.get();
                    RequestCreator request = imageLoader.load(new StringBuilder()
                            .append(serverUrl)
                            .append("images/users/avatars/small/")
                            .append(subDir)
                            .append("/")
                            .append(authorId)
                            .append(".jpg") //название файла на сервере по умолчанию
                            .toString());
                    request.priority(Picasso.Priority.NORMAL);
                    request.transform(new ImageTransform(0));
                    request.into(avatarView, new Callback(){
                                @Override
                                public final void onSuccess(){}

                                @Override
                                public final void onError(Exception e){
                                    String userId = authorId;
                                    Bitmap letterBitmap = createLetterAvatar(userId,authorName);

                                    //Устанавливаем bitmap как фон для аватара
                                    avatarView.setImageBitmap(letterBitmap);
                                }
                            });
                }
                else {
                    Bitmap letterBitmap = createLetterAvatar(authorId,getResources().getString(R.string.delete_profile_no_name));
                    avatarView.setImageBitmap(letterBitmap);
                }
            }


            // Any nonzero hasImage shows the image view and loads a JPEG named after messageId
            // from imageBaseUrl. A failed load leaves the view as it is.
            if (hasImage!=0) {
                //Поле изображения
                messageImage.setVisibility(View.VISIBLE);

                Picasso.get().load(imageBaseUrl +"images/messages/small/" + messageId + ".jpg").into(messageImage, new Callback() {
                    @Override
                    public final void onSuccess() {

                    }

                    @Override
                    public final void onError(Exception e) {


                    }
                });
            }

            // badgeStatus "1" puts the flower icon into the header's badge view; any other value
            // puts the round shape.
            if (badgeStatus.equals("1")) {
                likeIcon.setImageResource(R.drawable.ic_local_florist_24dp);
            } else {
                likeIcon.setImageResource(R.drawable.round_shape_4);
            }
        }
          //Кликер по аватару пользователя
        avatarView.setOnClickListener(new ClickDispatcher(this,1));
        // Listeners are attached on every call and replace the previous ones. Each one receives
        // this activity and an int argument.
        messageImage.setOnClickListener(new ViewClickRouter(this,0));
        nameText.setOnClickListener(new ClickDispatcher(this,1));
        likeButton.setOnClickListener(new ViewClickListener(this,1));
        replyButton.setOnClickListener(new ViewActionListener(this,1));
        moreButton.setOnClickListener(new ViewClickHandler(this,1));
        commentLikeIcon.setOnClickListener(new ActionClickListener(this,1));
        shareIcon.setOnClickListener(new CityCommentsClickListener(this,1));
    }

//Логотипы.
    public final Bitmap createLetterAvatar(  String authorId,String authorName ) {
        // Uses the first character of the name, so an empty name throws
        // StringIndexOutOfBoundsException.
        String firstLetter = authorName.substring(0,1);
        // Draws on a 200×200 ARGB bitmap: a filled circle with radius 100 at the centre, with the
        // letter drawn over it.
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.paintBitmap));


        String userId = String.valueOf(authorId);
        // Ids shorter than five characters are replaced by a fixed fallback digit string, so the
        // substring below always has five characters to take.
        if (userId.length() < 5) {
            userId = "230392230";
        }
        // Takes the last five characters and reverses them. Example: "1234567" gives "34567", and
        // reversed it becomes "76543".
        String userIdFiveDigits = userId.substring(userId.length() - 5);
        userIdFiveDigits = new StringBuilder(userIdFiveDigits).reverse().toString();
        // Eight slots, all "0" to start. Only the first five are filled from the reversed digits,
        // so "76543" gives 7,6,5,4,3,0,0,0.
        String[] arrayId = {"0","0","0","0","0","0","0","0"};
        char[] arrayChar = userIdFiveDigits.toCharArray();
        for (int i = 0; i < arrayChar.length; i++) {
            arrayId[i] = String.valueOf(arrayChar[i]);
        }
        // Each colour channel comes from ColorMath applied to different digit slots. Slots 0 to 4
        // are the ones used, with slot 3 shared by green and blue.
        int red = ColorMath.appendAndParse(2, 50, arrayId[1], new StringBuilder().append(arrayId[0]));
        int green = ColorMath.appendAndParse(2, 50, arrayId[3], new StringBuilder().append(arrayId[2]));
        int blue = ColorMath.appendAndParse(2, 50, arrayId[3], new StringBuilder().append(arrayId[4]).append(arrayId[0]));
        paint.setColor(Color.argb(255, red, green, blue));
        // Centre and radius both come from the canvas width and height, so the circle fills the
        // bitmap edge to edge.
        canvas.drawCircle(canvas.getWidth()/2, canvas.getHeight()/2, canvas.getWidth()/2, paint);

        Paint paint2 = new Paint();
        paint2.setColor(Color.WHITE);
        // White bold text of size 110, centred horizontally on the x position.
        paint2.setTextSize(110);
        paint2.setTextAlign(Paint.Align.CENTER);
        paint2.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        paint2.setFilterBitmap(true);
        paint2.setAntiAlias(true);

        int xPos = (canvas.getWidth() / 2);
        // In order to center the text vertically, we need to use a trick since the text
        // is drawn with respect to the baseline. We find the difference between the top
        // and the baseline and subtract that result from half the incoming canvas' height.
        // diff is a negative value in this case
        float diff = paint2.descent() + paint2.ascent();
        // Example: with ascent -100 and descent 25, diff is -75 and yPos = 100 + 37.5, cast to
        // 137.
        int yPos = (int) ((canvas.getHeight()/2) - (diff/2));

        canvas.drawText(firstLetter, xPos, yPos, paint2);

        return bitmap;
    }

    //Вызываем всплывающий диалог добавления нового комментария
        public final void showCommentDialog() {
        // Plays the click, then builds the add-comment dialog. commentInput is rebound on each
        // call, so hideInput always sees the field of the latest dialog.
        playClickSound();

        AlertDialog.Builder builder= new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_add_comment, null);
        commentInput = view.findViewById(R.id.editTextComment);
        builder.setView(view);
        builder.setMessage(R.string.dialog_add_comment_title);
        // The positive button's listener receives the activity, so it can reach commentInput.
        builder.setPositiveButton(R.string.confirm, new CommentPostDialogListener(this));

        builder.setNegativeButton(R.string.cancel, new DialogActionListener(this,0));
        AlertDialog dialog = builder.create();

        // The dialog is shown before its window attributes are changed, so the window already
        // exists when the offset is applied.
        dialog.show();

        try {
            if (dialog.getWindow() != null){
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialog.getWindow().getAttributes());

                // Integer division comes first. Example: 1920 pixels high gives 19 × -15 = -285, a
                // negative offset that moves the dialog upward.
                lp.y = (getResources().getDisplayMetrics().heightPixels / 100) * -15;
                dialog.getWindow().setAttributes(lp);
            }
        }
        catch (NullPointerException e){
            //ignore
        }
    }

    //Загружаем список заблокированных пользователей из настроечного файла
    public final void loadBlockedUsers(boolean isReLogin){
        // With no "blockuserid" key, the array and the header are left as they are.
        if (preferences.contains("blockuserid")) {
            // Получаем массив ID из настроечного файла
            Set<String> set = preferences.getStringSet("blockuserid", new HashSet<String>());
            // The array is rebuilt at the size of the stored set, so removed ids vanish from it.
            blockedUserIds = new long[set.size()];
            int i = 0;
            for (String userId : set) {
                // Each stored id must parse as a long, or this throws.
                blockedUserIds[i] = Long.parseLong(userId);
                i++;
            }
            // Passing true only refreshes the array. false also redraws the header and posts a
            // DeferredTaskRunnable to the UI thread.
            if(isReLogin==false) {
                updateData();
                runOnUiThread(new DeferredTaskRunnable(this,0));
            }
        }
    }

    //Проверяем, был ли поставлен лайк пользователем?
    public final void loadLikedComments(){
        // With no "commidlike" key, likedCommentIds keeps its previous value, which is null on
        // first use.
        if (preferences.contains("commidlike")) {
            Set<String> set = preferences.getStringSet("commidlike", new HashSet<String>());
            // Each stored id must fit in an int, because rows compare it with Integer.parseInt of
            // their comment id.
            likedCommentIds = new int[set.size()];
            int i = 0;
            for (String userId : set) {
                likedCommentIds[i] = Integer.parseInt(userId);
                i++;
            }
        }
    }

    //Лайки к сообщениям
    public final void loadLikedMessages(){
        // Same pattern for "mesidlike": the array is only replaced when the key exists, and every
        // entry must parse as an int.
        if (preferences.contains("mesidlike")) {
            Set<String> set = preferences.getStringSet("mesidlike", new HashSet<String>());
            likedMessageIds = new int[set.size()];
            int i = 0;
            for (String userId : set) {
                likedMessageIds[i] = Integer.parseInt(userId);
                i++;
            }
        }
    }

    /**
     * Posts the message to the UI thread, so network callbacks on background threads can call it.
     */
    public final void showMessage(String message) {
        runOnUiThread(new MultiServiceRunnable(1,this,message));
    }

    /**
     * Builds a label from a millisecond timestamp. Labels of less than 48 hours compare the
     * day-of-month numbers, and older ones always use the date form.
     */
    public final String formatTime(long timeArgument) {
        Format formatter = new SimpleDateFormat("dd", Locale.getDefault());
        Format formatterTime = new SimpleDateFormat("HH:mm", Locale.getDefault());
        Format formatterDate = new SimpleDateFormat("dd MMMM", Locale.getDefault());

        // Only the day of the month is compared, not the month or the year.
        String currentTimeString = formatter.format(System.currentTimeMillis());
        String commentTimeString = formatter.format(timeArgument);
        String formattedTime = formatterTime.format(timeArgument);
        String formattedDate = formatterDate.format(timeArgument);

        // Проверяем, если комментарий был опубликован менее двух суток назад
        if ((System.currentTimeMillis()) - timeArgument < 172800000) {
            // Проверяем, если комментарий был опубликован сегодня или 1 день назад
            if (Integer.parseInt(currentTimeString) == Integer.parseInt(commentTimeString)) {
                // Same day number: the "today" string plus HH:mm.
                return getResources().getString(R.string.today) + " " + formattedTime;
            } else if (Integer.parseInt(currentTimeString) - Integer.parseInt(commentTimeString) == 1) {
                // Example: now on the 15th and a timestamp at 23:10 on the 14th gives the
                // "yesterday" string plus "23:10". Across a month boundary, for example the 1st
                // against the 31st, the difference is -30, so the date form is used.
                return getResources().getString(R.string.yesterday) + " " + formattedTime;
            } else {
                // Within 48 hours but neither today nor yesterday: "dd MMMM", the preposition
                // string, then HH:mm.
                return new StringBuilder().append(formattedDate).append(" ").append(getResources().getString(R.string.in_preposition)).append(" ").append(formattedTime).toString();
            }
        }

        // Timestamps 48 hours old or more always use this date form.
        return new StringBuilder().append(formattedDate).append(" ").append(getResources().getString(R.string.in_preposition)).append(" ").append(formattedTime).toString();
    }

    /** Hides the soft keyboard of the comment field. */
    public final void hideInput() {
        android.view.inputmethod.InputMethodManager imm =
                (android.view.inputmethod.InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // commentInput is null until the first comment dialog has been shown, and then this does
        // nothing.
        if (imm != null && commentInput != null) imm.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
    }

    /** Reloads the liked message and comment ids after a like thread changed them in prefs. */
    public final void refreshLikeState() {
        // Both arrays are reloaded, so the header and the rows check likes against what the
        // preferences now hold.
        loadLikedMessages();
        loadLikedComments();
    }

    /** updateData under the name the shared runnables call. */
    public final void updateHeader() {
        // Redraws the header from the current message fields and reattaches its listeners.
        updateData();
    }

    /** showCommentDialog under the name the reply button's listener calls. */
    public final void openCommentEditor() {
        // Plays the click and opens a fresh add-comment dialog.
        showCommentDialog();
    }
}

/*
 * Shows a group's followers in a list that pages in from the server. onCreate picks the server URL
 * from the "server" extra, loads a click sound and sends a first request through
 * FollowersLoader.startLoad with direction 0 and start id "0". The scroll listener sends later
 * requests with direction 1 when the list nears its end. Each request is a multipart POST whose
 * reply FollowersListCallback handles. GroupFollowersActivityHolder draws rows from the static
 * followers list, one GroupFollowerData each, loading the avatar with Picasso and drawing a letter
 * avatar when that fails.
 */
package tat.example.ildar.seer.groups;

import validators.ColorMath;
import validators.ImageUrlBuilder;
import validators.UrlBuilder;

import app.ui.actions.FollowersClickListener;
import app.ui.actions.SoundLoadedListener;

import util.UserIdProvider;

import app.click.listeners.ItemOptionsListener;

import transforms.ImageTransform;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import tat.example.ildar.seer.R;

public class Group_Followers_List_Activity extends AppCompatActivity
{
    /**
     * Adapter over the static followers list; its getView builds every row.
     */
    public GroupFollowersActivityHolder adapter;
    public ListView listView;
    public ProgressBar progressBar;

    /**
     * Set true by each startLoad; while it stays true, scrolling sends no further request.
     */
    public boolean loading;
    public boolean refreshing;
    public int pendingCount;

    /**
     * Must be nonzero before scrolling near the end asks for more.
     */
    public int totalCount;
    /**
     * Sent as up_or_down: 0 for the first load, 1 once the scroll listener asks for the next page.
     */
    public int direction = 0;
    /**
     * Sent as start_mes_id; it is "0" on the first request.
     */
    public String startMessageId = "0";

    /**
     * Request and avatar URLs are made by appending paths that have no leading slash, so this base
     * must end where such a path can follow.
     */
    public String serverUrl;
    /**
     * 1 selects the first server string and 2 the second; any other value leaves serverUrl null.
     */
    public int server;
    public String groupId;

    /**
     * Static, so it is shared by every instance and outlives this screen; the adapter reads its
     * rows from this same list.
     */
    public static final ArrayList followers = new ArrayList<>();

    public Toast toast;


    public final Bundle analyticsParams = new Bundle();

    /**
     * Holds the click sound; soundId is the id that load returned, playable once loading
     * completes.
     */
    public SoundPool soundPool;
    public int soundId;

    public boolean soundEnabled;
    /** Set by SoundLoadedListener once the click sound is loaded; the click plays from then on. */
    public boolean soundLoaded;

    /**
     * Plays the click at 0.12 volume on both channels, priority 1, no loop, normal rate, when
     * either flag is set.
     */
    public final void playClickSound(){if (soundEnabled || soundLoaded){soundPool.play(soundId, 0.12f, 0.12f, 1, 0, 1.0f);}}


    @Override
    public final void onBackPressed()
    {
        playClickSound();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_followers_list);

        // Keeps the display awake while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        soundPool = new SoundPool.Builder().build();
        // The listener is registered before load so that the completion of this load is reported
        // to it.
        soundPool.setOnLoadCompleteListener(new SoundLoadedListener(this, 1));
        soundId = soundPool.load(this, R.raw.button03, 1);

        progressBar = findViewById(R.id.def_list_progress_circle);
        Button backButton = findViewById(R.id.group_followers_close_btn);

        progressBar.setVisibility(View.VISIBLE);

        Intent receive = getIntent();

        // A missing extra defaults to server 1.
        server = receive.getIntExtra("server", 1);
        // Sent as group_id in every request.
        groupId = receive.getStringExtra("groupid");

        String primaryServerUrl = getResources().getString(R.string.mpr_1_server);
        String secondaryServerUrl = getResources().getString(R.string.mpr_2_server_2023);

        if(server == 1){serverUrl = primaryServerUrl;}
        else if(server == 2){serverUrl = secondaryServerUrl;}

        // A NullPointerException from analytics is caught so that it does not end onCreate.
        try
        {FirebaseAnalytics  .getInstance(this).logEvent("open_followers_list_activity", analyticsParams);}catch (NullPointerException ignored){}

        backButton.setOnClickListener(new FollowersClickListener(this, 0));

        listView = findViewById(R.id.ucc_list_view);

        adapter = new GroupFollowersActivityHolder(this);

        listView.setOnScrollListener(new AbsListView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i){}

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
            {
                // Load the next page when the list is scrolled close to its end
                if(totalItemCount > 29)
                {
                    // With 40 items, the request goes out once the first visible index reaches 20;
                    // lists of 29 items or fewer never page.
                    if(firstVisibleItem > (totalItemCount - 21))
                    {
                        // loading stops a second request while one is out, and a totalCount of 0
                        // stops paging altogether.
                        if(!loading && totalCount != 0)
                        {
                            // Set before startLoad because startLoad copies it into up_or_down.
                            direction = 1;
                            FollowersLoader.startLoad(new FollowersLoader());
                        }
                    }
                }
            }
        });

        // First load, with direction 0 and startMessageId "0" still at their initial values.
        FollowersLoader.startLoad(new FollowersLoader());
    }


    /**
     * Sends one followers request per instance, each with its own OkHttpClient.
     */
    public final class FollowersLoader
    {
        /** The followers screen under both names the callbacks and runnables use. */
        public final Group_Followers_List_Activity activity = Group_Followers_List_Activity.this;
        public final Group_Followers_List_Activity outer = Group_Followers_List_Activity.this;

        public final okhttp3.OkHttpClient client;

        public FollowersLoader()
        {client = new okhttp3.OkHttpClient();}

        private Group_Followers_List_Activity getActivity()
        {return Group_Followers_List_Activity.this;}


        /**
         * Builds a multipart form from the user id, groupId, startMessageId and direction, posts
         * it to serverUrl plus groups/load_followers_list.php and queues it; FollowersListCallback
         * receives this loader when the reply comes.
         */
        public static void startLoad(FollowersLoader holder)
        {
            Group_Followers_List_Activity activity = holder.getActivity();

            // Set first, so scroll events that arrive while this request is out send nothing.
            activity.loading = true;

            final okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder();

            builder.setType(okhttp3.MultipartBody.FORM);

            builder.addFormDataPart("user_id", UserIdProvider.getUserId(activity.getContentResolver()));
            builder.addFormDataPart("group_id", activity.groupId);
            builder.addFormDataPart("start_mes_id", String.valueOf(activity.startMessageId));
            builder.addFormDataPart("up_or_down", String.valueOf(activity.direction));

            final okhttp3.MultipartBody formBody = builder.build();

            final okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();

            StringBuilder groupFollowers = new StringBuilder();

            requestBuilder.url(groupFollowers.append(activity.serverUrl).append("groups/load_followers_list.php").toString());

            requestBuilder.method("POST", formBody);

            final okhttp3.Request request = requestBuilder.build();

            // enqueue returns at once; OkHttp runs the callback on one of its worker threads, not
            // on the main thread.
            holder.client.newCall(request).enqueue(new FollowersListCallback(holder));
        }


    }




    /**
     * Row adapter for followers, backed by the static followers list.
     */
    public final class GroupFollowersActivityHolder extends ArrayAdapter<GroupFollowerData>
    {
        public GroupFollowersActivityHolder(Context context)
        {super(context, R.layout.activity_group_followers_list_item, followers);}


        @SuppressLint({"InflateParams", "ViewHolder"})
        @Override
        public final View getView(int position, View convertView, ViewGroup parent)
        {
            final GroupFollowerData follower = getItem(position);

            final View rowView = LayoutInflater.from(getContext()).inflate(R.layout.activity_group_followers_list_item, null);

            TextView userNameHolder = rowView.findViewById(R.id.gfli_user_name);

            ImageView avatarHolder = rowView.findViewById(R.id.gfli_user_avatar);

            ImageView statusHolder = rowView.findViewById(R.id.gfli_user_status);


            userNameHolder.setText(follower.userName);

            // The id's first three characters name the avatar's subfolder: id "12345" gives "123".
            // An id shorter than three characters makes substring throw.
            String afterLetterFollowerId = follower.userId.substring(0, 3);

            com.squareup.picasso.Picasso imageLoader = com.squareup.picasso.Picasso.get();

            StringBuilder builder = new StringBuilder();

            // The server URL, avatar folder and prefix go in through ImageUrlBuilder, and then the
            // id and ".jpg" follow.
            ImageUrlBuilder.appendAll(builder, serverUrl, "images/users/avatars/small/", afterLetterFollowerId, "/");
            builder.append(follower.userId).append(".jpg");

            String imageUrl = builder.toString();

            com.squareup.picasso.RequestCreator request = imageLoader.load(imageUrl);

            request.transform(new ImageTransform(0));

            request.into(avatarHolder, new com.squareup.picasso.Callback()
            {
                @Override
                public void onSuccess(){}

                @Override
                public void onError(Exception e)
                {
                    Group_Followers_List_Activity activity = Group_Followers_List_Activity.this;

                    String followerId = String.valueOf(follower.userId);

                    Bitmap bitmap;

                    // Id "0" gets the bundled default avatar instead of a letter.
                    if(followerId.equals("0"))
                    {bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.follower_default_avatar);}
                    else
                    {
                        // Fallback avatar: the first letter of the name on a circle colored from the id
                        String firstLetter = follower.userName.substring(0, 1);

                        // The bitmap is 200 by 200, and the circle below has its center at (100,
                        // 100) with radius 100, so it fills the bitmap edge to edge.
                        bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);

                        Paint circlePaint = new Paint();
                        circlePaint.setFilterBitmap(true);
                        circlePaint.setAntiAlias(true);
                        circlePaint.setColor(activity.getResources().getColor(R.color.avatar_circle));

                        String idTail = followerId.substring(followerId.length());
                        StringBuilder reversedId = new StringBuilder().append(idTail).reverse();

                        // Eight digit slots, each "0" until a character from the reversed id
                        // overwrites it.
                        String[] digits = {"0", "0", "0", "0", "0", "0", "0", "0"};
                        char[] idChars = reversedId.toString().toCharArray();

                        for(int index = 0; index < idChars.length; index++)
                        {digits[index] = String.valueOf(idChars[index]);}

                        // Red is taken from digits 0 and 1, green from 2 and 3, and blue from 4
                        // and 0 together with 3. All three go through ColorMath.toColorComponent
                        // with the same 2 and 50.
                        StringBuilder redDigits = new StringBuilder().append(digits[0]);
                        int red = ColorMath.toColorComponent(2, 50, digits[1], redDigits);
                        StringBuilder greenDigits = new StringBuilder().append(digits[2]);
                        int green = ColorMath.toColorComponent(2, 50, digits[3], greenDigits);
                        StringBuilder blueDigits = new StringBuilder().append(digits[4]).append(digits[0]);
                        // Alpha 255 keeps the circle opaque.
                        circlePaint.setColor(Color.argb(255, red, green, ColorMath.toColorComponent(2, 50, digits[3], blueDigits)));

                        canvas.drawCircle(100.0f, 100.0f, 100.0f, circlePaint);

                        Paint textPaint = new Paint();
                        textPaint.setColor(Color.WHITE);
                        textPaint.setTextSize(110.0f);
                        textPaint.setTextAlign(Paint.Align.CENTER);
                        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                        textPaint.setFilterBitmap(true);
                        textPaint.setAntiAlias(true);

                        int centerX = canvas.getWidth() / 2;
                        float centerY = canvas.getHeight() / 2;
                        float descent = textPaint.descent();

                        // ascent is negative and descent positive, so subtracting half their sum
                        // moves the baseline down until the glyph's middle sits on the vertical
                        // center; Align.CENTER already centers it on centerX.
                        canvas.drawText(firstLetter, centerX, (int) (centerY - (textPaint.ascent() + descent) / 2.0f), textPaint);
                    }

                    // The callback holds this row's ImageView from getView and sets the drawn
                    // bitmap on it directly.
                    avatarHolder.setImageBitmap(bitmap);
                }
            });

            // Status "1" shows the online icon; any other value shows the offline one.
            if(follower.status.equals("1"))
            {statusHolder.setImageResource(R.drawable.on);}
            else
            {statusHolder.setImageResource(R.drawable.off);}


            rowView.setOnClickListener(new ItemOptionsListener(1, this, follower));

            return rowView;
        }



    }


    /**
     * Immutable follower record of id, name and status strings; getView reads status "1" as
     * online.
     */
    public static final class GroupFollowerData
    {
        public final String userId;
        public final String userName;
        public final String status;

        public GroupFollowerData(String userId, String userName, String status)
        {
            this.userId = userId;
            this.userName = userName;
            this.status = status;
        }

    }

}

/*
 * Lists a group's hashtags, and with control 0 hides the map, edit and delete buttons. onCreate
 * reads the server, group, group coordinates and control from the intent, wires the create and map
 * buttons, and loads the tags with GroupHashTagsParseHolder.startLoad. That load is a multipart
 * POST whose reply GroupHashTagsParseCallback handles. HashTagsAdapter draws rows from the static
 * hashTags list, and each row's buttons hand its HashTag to the item, edit and delete listeners.
 * openMap marks mapOpened before starting the map screen, so onResume clears and reloads the list
 * on return.
 */
package tat.example.ildar.seer.groups;

import validators.UrlBuilder;

import app.handlers.ViewActionListener2;

import app.ui.actions.HashTagItemClickListener;
import app.ui.actions.HashTagEditClickListener;
import app.ui.actions.HashTagDialogClickListener;
import app.ui.actions.HashTagsCancelListener;
import app.ui.actions.HashTagsDialogClickListener;
import actions.HashTagsSoundLoadedListener;

import util.UserIdProvider;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import tat.example.ildar.seer.R;

public class Group_HashTags_List_Activity extends AppCompatActivity
{
    public ListView listView;

    public HashTagsAdapter adapter;

    public String groupId;
    public String latitude;
    public String longitude;

    public String serverUrl;

    public boolean pendingDialog;

    public Button createButton;
    public Button mapButton;

    /**
     * Set by openMap; onResume reloads once and then clears it.
     */
    public boolean mapOpened;

    /**
     * Read from the intent with a default of 0, and sent as control with each load.
     */
    public int control;

    public int server;

    /**
     * Static, so it is shared by every instance and kept between screens; the adapter reads rows
     * from it, and reloadList clears it before loading again.
     */
    public static final ArrayList hashTags = new ArrayList<>();
    /** The same list under the name the dialog listeners read. */
    public static final ArrayList hashTagList = hashTags;

    /** control under the name the row runnables read: 1 lets the user edit, delete and place tags. */
    public int mode;
    /** Where the map opens for a tag without a place: the group's location. */
    public String defaultType;
    public String defaultTime;
    /** The list view under the name the row runnable uses, and whether it was attached. */
    public ListView tagsView;
    public boolean listReset;
    /** Set when a tag without a place (type "0") was listed. */
    public boolean hasTypeZero;
    /** The tag chosen in a row's menu (edit, rename or delete). */
    public String selectedTagId;
    public String hashTagId;
    /** Text fields of the rename and create dialogs. */
    public EditText tagInput;
    public EditText hashtagInput;

    /**
     * While true, back shows a notice instead of closing; each startLoad resets it.
     */
    public boolean searching;

    public EditText searchField;

    public String hashTagFilter;
    public String query;

    public Toast toast;


    public final Bundle analyticsParams = new Bundle();

    public SoundPool soundPool;
    public int soundId;


    public boolean soundEnabled;

    /**
     * Plays the click at 0.12 volume, but only when soundEnabled is set.
     */
    public final void playClickSound(){if (soundEnabled){soundPool.play(soundId, 0.12f, 0.12f, 1, 0, 1.0f);}}


    @Override
    public final void onBackPressed()
    {
        // A back press during a search ends the search and shows a notice; the next back press
        // finishes the screen.
        if(searching)
        {
            searching = false;

            // A BadTokenException, thrown when the window can no longer show a dialog, is caught
            // and ignored.
            try {
                if (!isFinishing())
                {
                    AlertDialog.Builder b = new AlertDialog.Builder(Group_HashTags_List_Activity.this);

                    b.setTitle(getResources().getString(R.string.sssa_attention));
                    String messageError = getResources().getString(R.string.ha_menu_fms);
                    b.setMessage(messageError);
                    b.setPositiveButton(R.string.sssa_ok, new HashTagsCancelListener());

                    if (!isFinishing())
                    {
                        Dialog alert = b.create();
                        // Not cancelable, so only its OK button, handled by
                        // HashTagsCancelListener, dismisses it.
                        alert.setCancelable(false);
                        alert.show();
                    }
                }

            } catch (WindowManager.BadTokenException ignored) {}
        }
        else
        {finish();}
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_hash_tags_list);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The keyboard is shown on entry and the layout resizes above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        createButton = findViewById(R.id.htl_create_btn);
        mapButton = findViewById(R.id.htl_map_btn);

        Intent receive = getIntent();

        server = receive.getIntExtra("server", 1);
        groupId = receive.getStringExtra("groupid");
        latitude = receive.getStringExtra("lat");
        longitude = receive.getStringExtra("lon");
        control = receive.getIntExtra("control", 0);
        mode = control;
        defaultType = latitude;
        defaultTime = longitude;

        if(control == 0)
        {mapButton.setVisibility(View.GONE);}

        String primaryServerUrl = getResources().getString(R.string.mpr_1_server);
        String secondaryServerUrl = getResources().getString(R.string.mpr_2_server_2023);

        if(server == 1){serverUrl = primaryServerUrl;}
        else if(server == 2){serverUrl = secondaryServerUrl;}

        try
        {FirebaseAnalytics.getInstance(this).logEvent("open_hastags_list_activity", analyticsParams);}catch (NullPointerException ignored){}

        createButton.setOnClickListener(new HashTagsDialogClickListener(this, 0));

        mapButton.setOnClickListener(new ViewActionListener2(this, 1));


        soundPool = new SoundPool.Builder().build();
        // The listener is registered before load so that this load's completion is reported.
        soundPool.setOnLoadCompleteListener(new HashTagsSoundLoadedListener(this));
        soundId = soundPool.load(this, R.raw.button03, 1);

        listView = findViewById(R.id.ucc_list_view);
        tagsView = listView;

        adapter = new HashTagsAdapter(this);

        GroupHashTagsParseHolder.startLoad(new GroupHashTagsParseHolder());
    }

    @Override
    public final void onResume()
    {
        super.onResume();

        // onResume also runs right after onCreate, but mapOpened is still false then, so only a
        // return from openMap reloads and the first load is not doubled.
        if(mapOpened)
        {
            mapOpened = false;

            reloadList();
        }
    }





    /** The same as reloadList, under the name the delete dialog calls. */
    public final void refreshHashTags()
    {
        reloadList();
    }

    /** The same as openMap, under the name the row listener calls. */
    public static void openHashTag(Group_HashTags_List_Activity activity, String id, String lat, String lon, String first, String control)
    {
        openMap(activity, id, lat, lon, first, control);
    }

    /**
     * Clears the shared list, sets the adapter on the list view again and sends a fresh load; it
     * does nothing until onCreate has found the list view.
     */
    public final void reloadList()
    {
        if((hashTags != null) && (listView != null))
        {
            hashTags.clear();
            // Setting the adapter again makes the list view show the now empty list at once.
            listView.setAdapter(adapter);
            GroupHashTagsParseHolder.startLoad(new GroupHashTagsParseHolder());
        }
    }



    /**
     * Rows for hashTags; a new row is inflated on each call and convertView is not reused.
     */
    public final class HashTagsAdapter extends ArrayAdapter<HashTag>
    {
        /** The hashtag screen, for listeners that get only the adapter. */
        public final Group_HashTags_List_Activity outer = Group_HashTags_List_Activity.this;

        public HashTagsAdapter(Context context)
        {super(context, R.layout.activity_group_hash_tags_list_item, hashTags);}


        @SuppressLint({"InflateParams", "ViewHolder"})
        @Override
        public final View getView(int position, View convertView, ViewGroup parent)
        {
            HashTag hashTag = getItem(position);

            View root = LayoutInflater.from(getContext()).inflate(R.layout.activity_group_hash_tags_list_item, null);

            TextView title = root.findViewById(R.id.ht_title_tv);

            TextView ll = root.findViewById(R.id.group_info_latitude);

            TextView ln = root.findViewById(R.id.group_info_longitude);

            Button goToHashTagEdit = root.findViewById(R.id.ht_edit_btn);

            Button goToHashTag = root.findViewById(R.id.ht_get_coor_btn);

            Button deleteHashTag = root.findViewById(R.id.ht_delete_btn);

            // Control 0 hides editing and deleting, while the coordinates button stays.
            if(control == 0)
            {
                goToHashTagEdit.setVisibility(View.GONE);
                deleteHashTag.setVisibility(View.GONE);
            }


            title.setText(hashTag.title);

            String shortened;

            // Coordinates longer than six characters are cut to six, so "55.796127" shows as
            // "55.796", while "-3.5" stays whole.
            if(hashTag.latitude.length() > 6)
            {
                shortened = hashTag.latitude.substring(0,6);
                ll.setText((shortened));
            }
            else
            {ll.setText(hashTag.latitude);}

            if(hashTag.longitude.length() > 6)
            {
                shortened = hashTag.longitude.substring(0,6);
                ln.setText(shortened);
            }
            else
            {ln.setText(hashTag.longitude);}

            // Each listener receives the adapter and this row's HashTag.
            goToHashTag.setOnClickListener(new HashTagItemClickListener(this, hashTag));

            goToHashTagEdit.setOnClickListener(new HashTagEditClickListener(this, hashTag));

            deleteHashTag.setOnClickListener(new HashTagDialogClickListener(0, this, hashTag));

            return root;
        }

    }


    /** Base of the request holders: the screen under both names the callbacks use. */
    public class Holder
    {
        /**
         * Both names hold the enclosing screen, and a client is built with each holder.
         */
        public final Group_HashTags_List_Activity activity = Group_HashTags_List_Activity.this;
        public final Group_HashTags_List_Activity outer = Group_HashTags_List_Activity.this;
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
    }

    /** A hashtag request whose reply GroupHashTagsListCallback handles. */
    public class HashTagsRequest extends Holder
    {
    }

    public class GroupHashTagsListHolder extends HashTagsRequest
    {
    }

    /** A hashtag request after which the list reloads (GroupHashTagsReloadCallback). */
    public class GroupHashTagsReloadHolder extends Holder
    {
    }

    /** A hashtag request after which the list refreshes (GroupHashTagsRefreshCallback). */
    public class GroupHashTagsRefreshHolder extends Holder
    {
    }

    /**
     * Loads the tag list. Its own client field hides the one from Holder, so startLoad, which
     * reads client through this type, uses this one.
     */
    public final class GroupHashTagsParseHolder extends Holder
    {
        public final okhttp3.OkHttpClient client;

        public GroupHashTagsParseHolder()
        {client = new okhttp3.OkHttpClient();}

        private Group_HashTags_List_Activity getActivity()
        {return Group_HashTags_List_Activity.this;}


        /**
         * Resets searching and builds a multipart form with the user id, groupId, control and
         * return_coor "1". It posts the form to serverUrl plus groups/hashtags/load_hashtags.php
         * and queues it; GroupHashTagsParseCallback gets the holder when OkHttp answers on a
         * worker thread.
         */
        public static void startLoad(GroupHashTagsParseHolder holder)
        {
            Group_HashTags_List_Activity activity = holder.getActivity();

            // A full load ends any search, so back closes the screen again.
            activity.searching = false;


            final okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder();

            builder.setType(okhttp3.MultipartBody.FORM);

            builder.addFormDataPart("user_id", UserIdProvider.getUserId(activity.getContentResolver()));
            builder.addFormDataPart("group_id", activity.groupId);
            builder.addFormDataPart("control", String.valueOf(activity.control));
            builder.addFormDataPart("return_coor", "1");

            final okhttp3.MultipartBody formBody = builder.build();

            final okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();

            StringBuilder hashtagList = new StringBuilder();

            requestBuilder.url(hashtagList.append(activity.serverUrl).append("groups/hashtags/load_hashtags.php").toString());

            requestBuilder.method("POST", formBody);

            final okhttp3.Request request = requestBuilder.build();

            holder.client.newCall(request).enqueue(new GroupHashTagsParseCallback(holder));
        }

    }


    /**
     * Immutable tag record; latitude and longitude stay strings and are shortened only for
     * display.
     */
    public static final class HashTag
    {
        public final String id;
        public final String title;
        public final String latitude;
        public final String longitude;

        public HashTag(String id, String title, String latitude, String longitude)
        {
            this.id = id;
            this.title = title;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    /**
     * Opens the map screen for one tag, passing the server and the given id, coordinates, first
     * and control as the extras that screen reads.
     */
    public static void openMap(Group_HashTags_List_Activity activity, String id, String lat, String lon, String first, String control)
    {
        // Set before starting, so onResume here reloads the list when the map screen closes.
        activity.mapOpened = true;

        Intent toHashTagMap = new Intent(activity, Group_HashTag_Map_Activity.class);

        toHashTagMap.putExtra("server", activity.server);
        toHashTagMap.putExtra("id", id);
        toHashTagMap.putExtra("lat", lat);
        toHashTagMap.putExtra("lon", lon);
        toHashTagMap.putExtra("first", first);
        toHashTagMap.putExtra("control", control);

        activity.startActivity(toHashTagMap);
    }





    /**
     * Declares its own client, which hides the inherited one; code that reads client through a
     * Holder reference gets the inherited client instead.
     */
    public final class FirstApiHolder extends GroupHashTagsListHolder
    {
        public final okhttp3.OkHttpClient client;

        public FirstApiHolder()
        {client = new okhttp3.OkHttpClient();}


    }


    /**
     * Again its own client, hiding the one from Holder.
     */
    public final class SecondApiHolder extends GroupHashTagsReloadHolder
    {
        public final okhttp3.OkHttpClient client;

        public SecondApiHolder()
        {client = new okhttp3.OkHttpClient();}


    }


    /**
     * Same pattern: this client hides the inherited one.
     */
    public final class ThirdApiHolder extends GroupHashTagsRefreshHolder
    {
        public final okhttp3.OkHttpClient client;

        public ThirdApiHolder()
        {client = new okhttp3.OkHttpClient();}


    }




}

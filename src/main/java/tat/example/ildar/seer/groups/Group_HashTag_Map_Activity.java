/*
 * Sets up a map screen for viewing or placing one hashtag's location. onCreate reads the server,
 * tag id, coordinates and the "first" and "control" flags from the intent and picks the server
 * URL. It copies values into the second names its listeners read, loads a click sound and starts
 * MapFragmentRunnable on a new thread. The four buttons then get their listeners, and with control
 * "0" only the first and third buttons stay visible. HashtagUploadCall gives a request its own
 * OkHttpClient and, through GroupHashTagMapHolder, the screen.
 */
package tat.example.ildar.seer.groups;

import app.handlers.MapToggleClickListener;
import app.handlers.MultiActionClickListener2;
import app.handlers.ConsentActionClickListener;
import app.handlers.DialogClickListener2;

import app.ui.handlers.SoundReadyListener;

import app.ui.actions.MapFragmentRunnable;

import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import tat.example.ildar.seer.R;

public class Group_HashTag_Map_Activity extends AppCompatActivity
{
    public String hashTagIdText;

    public String hashTagId;

    public String latitude;
    public String longitude;

    public int zoom = 1;

    public Z2.b_2 map;

    /**
     * True when the tag already has a place ("first" is "0") or when the screen opens with control
     * "0".
     */
    public boolean firstRun;

    public Toast toast;

    public String title;

    /**
     * 1 or 2 selects the server string; any other value leaves serverUrl and baseUrl null.
     */
    public int server;

    public String serverUrl;

    public Button firstButton;
    public Button secondButton;
    public Button thirdButton;
    public Button fourthButton;

    public ImageView imageView;

    public double lastLatitude;
    public double lastLongitude;
    public static final int initialMode = 0;
    public static final int ZERO = 0;

    /** Names the map screen's listeners and runnables use for the values above. */
    public String hashtagId;
    public String baseUrl;
    public int clickSoundId;
    public boolean soundEnabled;
    /** Map style shown: 1, 2 or 3 in turn. */
    public int mapState = 1;
    /** True when the hashtag already has a place, which the map then marks. */
    public boolean showMarker;
    /** The place chosen on the map, as numbers and as the texts the request sends. */
    public double hashtagLat;
    public double hashtagLon;
    public String hashtagLatText;
    public String hashtagLonText;
    /** The map under the name the save listener reads (the same map as map). */
    public Z2.b_2 googleMap;

    public final Bundle analyticsParams = new Bundle();


    public SoundPool soundPool;
    public int soundId;
    public boolean soundLoaded;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_group_hashtag_map);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        firstButton = findViewById(R.id.ghtm_map_mode_btn);
        secondButton = findViewById(R.id.ghtm_select_btn);
        thirdButton = findViewById(R.id.ghtm_go_to_position_btn);
        fourthButton = findViewById(R.id.ghtm_delete_btn);

        imageView = findViewById(R.id.imageView2);


        Intent receive = getIntent();

        server = receive.getIntExtra("server", 1);
        hashTagIdText = receive.getStringExtra("id");
        hashtagId = hashTagIdText;

        latitude = receive.getStringExtra("lat");
        longitude = receive.getStringExtra("lon");

        String intentFirst = receive.getStringExtra("first");

        String control = receive.getStringExtra("control");


        // The intent must carry "first" and "control", since equals is called on both; openMap in
        // the hashtag list puts both extras.
        if(intentFirst.equals("0"))
        {firstRun = true;}

        String primaryServerUrl = getResources().getString(R.string.mpr_1_server);
        String secondaryServerUrl = getResources().getString(R.string.mpr_2_server_2023);

        if(server == 1){serverUrl = primaryServerUrl;}
        else if(server == 2){serverUrl = secondaryServerUrl;}
        // Copied only after serverUrl is chosen; copying it earlier would leave baseUrl null.
        baseUrl = serverUrl;

        soundPool = new SoundPool.Builder().build();
        // The listener is registered before load so that this load's completion reaches it.
        soundPool.setOnLoadCompleteListener(new SoundReadyListener(this, 1));
        soundId = soundPool.load(this, R.raw.button03, 1);
        // Copied after load has returned the id that the listeners play.
        clickSoundId = soundId;

        // The runnable runs on its own thread, so onCreate goes on without waiting for it.
        Thread thread = new Thread(new MapFragmentRunnable(this, 0));
        thread.start();

        // An analytics NullPointerException is caught so that it does not end onCreate.
        try
        {FirebaseAnalytics.getInstance(this).logEvent("open_hashtag_map_activity", analyticsParams);}catch (NullPointerException ignored){}


        firstButton.setOnClickListener(new MapToggleClickListener(this, 2));

        secondButton.setOnClickListener(new MultiActionClickListener2(this, 2));

        thirdButton.setOnClickListener(new ConsentActionClickListener(this, 2));

        fourthButton.setOnClickListener(new DialogClickListener2(this, 2));

        // With control "0", firstRun is set true even when "first" is not "0".
        if(control.equals("0"))
        {
            firstRun = true;

            secondButton.setVisibility(View.GONE);
            fourthButton.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
        }
        // A tag that already has a place (opened with "first" "0") is marked on the map.
        showMarker = intentFirst.equals("0");

    }






    /** Holder of a request whose reply GroupHashTagMapCallback handles. */
    public class GroupHashTagMapHolder {
        /**
         * Both fields hold the enclosing map screen, so code can reach it under either name.
         */
        public final Group_HashTag_Map_Activity activity = Group_HashTag_Map_Activity.this;
        public final Group_HashTag_Map_Activity outer = Group_HashTag_Map_Activity.this;
    }

    public final class HashtagUploadCall extends GroupHashTagMapHolder {

        /**
         * Each upload call builds its own client.
         */
        public final okhttp3.OkHttpClient client;

        public HashtagUploadCall()
        {client = new okhttp3.OkHttpClient();}

    }




}

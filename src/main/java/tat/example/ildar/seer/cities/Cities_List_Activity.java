/*
 * Shows a searchable, page-by-page list of cities near a position passed in the launching Intent.
 * onCreate reads the position and server choice, wires the search field, scroll listener and
 * buttons, and sends the first request through a CitiesLoader. Each request posts the user id,
 * position, paging values and search text to the chosen server, and the reply goes to
 * CitiesListCallback. Rows live in the static cities list that CityAdapter wraps, so reloadCities
 * empties it before asking again. The notification permission request and its result handler are
 * tied by request code 2.
 */
package tat.example.ildar.seer.cities;

import validators.ColorMath;
import validators.UrlBuilder;

import app.handlers.FeedActionClickListener;
import app.handlers.MenuActionClickListener;

import app.ui.handlers.AddCityRunnable;
import app.ui.handlers.CityItemClickListener;
import app.ui.handlers.DialogCancelListener;
import app.ui.handlers.NotificationSettingsListener;
import app.ui.handlers.SoundLoadedListener;

import util.UserIdProvider;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import tat.example.ildar.seer.R;

public class Cities_List_Activity extends AppCompatActivity  {
    public ListView citiesList;
    public CityAdapter citiesAdapter;
    /**
     * Set to true by every requestCities call; while it is true the scroll listener sends no page
     * request.
     */
    public boolean loading;

    public Button leftButton, rightButton;

    public EditText searchField;

    /**
     * Shared by every instance of this screen and passed straight to CityAdapter, whose
     * ArrayAdapter base keeps this list rather than a copy, so clearing or filling it changes the
     * rows shown.
     */
    public static final ArrayList<CityItem> cities = new ArrayList<>();

    /**
     * Decimal strings from the Intent; they must parse as doubles, since onCreate and reloadCities
     * call Double.parseDouble on them.
     */
    public String latitude, longitude;
    /**
     * 1 selects the mainURL resource and 2 reserveURL; any other value leaves serverUrl null.
     */
    public int serverId;
    /** The same position and server under the names the menu and feed buttons read. */
    public String lat, lon;
    public int server;

    public String serverUrl;
    /**
     * Holds the full query once it reaches three characters, and "" after the field is cleared;
     * sent as the search form field.
     */
    public String searchText="";
    public ProgressBar progressBar;

    public final Bundle analyticsParams = new Bundle();

    public int payStatus;
    public Toast toast;


    /**
     * Sent as up_or_down: reloadCities resets it to 0, and the scroll listener sets it to 1 before
     * asking for the next page.
     */
    public int upOrDown = 0;
    /**
     * Sent as dist_up; this class sets it back to "0" only when the search field is emptied.
     */
    public String distUp = "0";

    public boolean busy;


    //Звуки
    public SoundPool soundPool;
    public int clickSoundId;
    public boolean soundEnabled;
    public int loadCounter;

    /**
     * Plays the click at volume 0.12 on both channels, with no loop and normal rate, only when
     * soundEnabled is set; the id comes from the load in onCreate.
     */
    public void playClickSound(){
        if(soundEnabled)
            soundPool.play(clickSoundId, 0.12f, 0.12f, 1, 0, 1.0f);
    }

    /** Hides the soft keyboard of the search field before another screen opens. */
    public void hideKeyboard() {
        android.view.inputmethod.InputMethodManager imm =
                (android.view.inputmethod.InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && searchField != null) imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
    }

    @Override
    public void onBackPressed(){
        // Back closes this screen, with the click sound first.
        playClickSound();
        finish();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cities_list);



        //Держать экран включённым
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // SoundPool loads asynchronously, so the load listener is registered before the click
        // sound is queued.
        soundPool = new SoundPool.Builder().build();
        soundPool.setOnLoadCompleteListener(new SoundLoadedListener(this));
        clickSoundId = soundPool.load(this, R.raw.click, 1);


        searchField = findViewById(R.id.search_field);

        progressBar = findViewById(R.id.map_cities_progress_bar);
        progressBar.setVisibility(View.VISIBLE);

        leftButton = findViewById(R.id.left_button);
        rightButton = findViewById(R.id.right_button);

        final Cities_List_Activity app = this;

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable arg0) {
            }
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }
            @Override
            public void onTextChanged(CharSequence chars, int start,
                                      int before, int count) {
                // One or two characters trigger nothing; from three on, every keystroke reloads
                // with the whole text. Example: typing "abcd" reloads after "abc" and again after
                // "abcd".
                if(chars.length()>=3){
                    searchText = String.valueOf(chars);
                    reloadCities(app);
                }else if(chars.length()==0){
                    searchText = "";
                    distUp = "0";
                    reloadCities(app);
                }

            }

        });



    //Firebase analytics
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            // Wrapped so that a NullPointerException from the analytics calls does not stop
            // onCreate.
            mFirebaseAnalytics.b(analyticsParams, "open_cities_list_activity");
        } catch (NullPointerException ignored){
        }


        Intent intent = getIntent();
        // Falls back to server 1 when the Intent has no "server" extra.
        serverId = intent.getIntExtra("server", 1);
        int reserveServer = intent.getIntExtra("rezervserver", 0);
        latitude = intent.getStringExtra("lat");
        longitude = intent.getStringExtra("lon");
        lat = latitude;
        lon = longitude;
        server = serverId;


        String mainServerUrl = getResources().getString(R.string.mainURL);
        String reserveServerUrl = getResources().getString(R.string.reserveURL);



        if(serverId ==1){
            serverUrl = mainServerUrl;
        }else if(serverId ==2){
            serverUrl = reserveServerUrl;
        }

        payStatus = intent.getIntExtra("paystatus", 0);

        //Запросить разрешение на уведомления
        if (Build.VERSION.SDK_INT >= 33) {
            // The runtime notification permission exists only from API 33, so older versions skip
            // the request.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                if(!isFinishing()) {
                    String[] PERMISSIONS_STORAGE = {
                            Manifest.permission.POST_NOTIFICATIONS
                    };
                    int REQUEST_EXTERNAL_STORAGE = 2;
                    // Request code 2 is the value onRequestPermissionsResult checks for.
                    ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                }
            }
        }


        leftButton.setOnClickListener(new MenuActionClickListener(this, 1));
        rightButton.setOnClickListener(new FeedActionClickListener(this, 1));


        citiesList = findViewById(R.id.cities_list_view);

        citiesAdapter = new CityAdapter(this);


        final Cities_List_Activity outer = this; //Чтобы использовать в анонимном классе


        citiesList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // In onScroll, i is the first visible row and i2 the total row count. With more
                // than 29 rows, the next page is requested once the first visible row passes the
                // total minus 21. Example: with 30 rows that is row 10 or later, and with 50 rows
                // row 30 or later.
                if(i2>29) {
                    if (i > i2-21) {
                        upOrDown = 1;
                        // This check stops a new request on every scroll event while loading is
                        // set.
                        if (!loading)
                            CitiesLoader.requestCities(outer.new CitiesLoader());
                    }
                }
            }
        });

        // Throws if the Intent has no "lat" or "lon" or holds non-numeric text, so both extras are
        // required.
        final double lat = Double.parseDouble(latitude) ;
        final double lon = Double.parseDouble(longitude) ;


        final String loadMessage = getResources().getString(R.string.loading_message);
        runOnUiThread(new AddCityRunnable(this, 0, lat, lon, loadMessage, 0, 0));

        final CitiesLoader loader = outer.new CitiesLoader();


        CitiesLoader.requestCities(loader);


    }


    /**
     * Starts the list over. It empties the shared cities list, re-attaches the adapter, resets
     * up_or_down to 0, posts the loading row and sends a new request with the current searchText.
     * distUp is kept as it is here. Nothing happens while the list view reference is null.
     */
    public static void reloadCities(Cities_List_Activity srcInstance){
        if(cities!=null) {
            if(srcInstance.citiesList!=null){
                cities.clear();
                srcInstance.citiesList.setAdapter(srcInstance.citiesAdapter);
                srcInstance.upOrDown = 0;

                double lat = Double.parseDouble(srcInstance.latitude) ;
                double lon = Double.parseDouble(srcInstance.longitude) ;

                String loadMessage = srcInstance.getResources().getString(R.string.loading_message);
                srcInstance.runOnUiThread(new AddCityRunnable(srcInstance, 0, lat, lon, loadMessage, 0, 0));

                CitiesLoader.requestCities(srcInstance.new CitiesLoader());
            }
        }

    }


    public final class CitiesLoader {
        @NonNull
        private Cities_List_Activity getActivity() {
            return Cities_List_Activity.this;
        }

        /**
         * Marks the screen as loading and builds a multipart POST to the cities script. The
         * request is enqueued, so CitiesListCallback receives the reply on an OkHttp background
         * thread. Each loader makes its own OkHttpClient, and every call site creates a new
         * loader, so each request gets a new client.
         */
        public static void requestCities(Cities_List_Activity.CitiesLoader instanceX){
            final Cities_List_Activity instance = instanceX.getActivity();
            instance.loading = true;

            MultipartBody formBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("user_id", UserIdProvider.getUserId(instance.getContentResolver()))
                    .addFormDataPart("lat", String.valueOf(instance.latitude))
                    .addFormDataPart("lon", String.valueOf(instance.longitude))
                    .addFormDataPart("dist_up", String.valueOf(instance.distUp))
                    .addFormDataPart("up_or_down", String.valueOf(instance.upOrDown))
                    .addFormDataPart("search", instance.searchText)
                    .build();


            Request.Builder rBuilder1 = new Request.Builder();
            StringBuilder sBuild1 = new StringBuilder();
            UrlBuilder.appendAndReport(sBuild1, instance.serverUrl, "cities/load_cities_list.php", rBuilder1);
            rBuilder1.method("POST", formBody);
            Request request = rBuilder1.build();

            instanceX.httpClient.newCall(request).enqueue(new CitiesListCallback(instanceX));

        }

        public final OkHttpClient httpClient;
        /** The screen this loader works for, read by its callback. */
        public final Cities_List_Activity activity = Cities_List_Activity.this;

        public CitiesLoader() {
            this.httpClient = new OkHttpClient();
        }


    }



    /**
     * Immutable row data. A cityCode of 0 is drawn with the globe image rather than a lettered
     * circle.
     */
    public static final class CityItem {
        public final int cityCode;
        public final double latitude;
        public final double longitude;
        public final String name;

        public CityItem(final int cityCode,
                        final double latitude,
                        final double longitude,
                        final String name) {

            this.cityCode = cityCode;
            this.latitude = latitude;
            this.longitude = longitude;
            this.name = name;
        }
    }


    /**
     * Wraps the static cities list itself, so the rows are whatever that list holds when the list
     * view redraws.
     */
    public final class CityAdapter extends ArrayAdapter<CityItem> {
        public final Cities_List_Activity activity = Cities_List_Activity.this;
        public CityAdapter(final Context context) {
            super(context, R.layout.list_item_city, cities);
        }

        @Override
        @SuppressLint({"InflateParams", "ViewHolder"})
        public View getView(final int i, final View view, final ViewGroup viewGroup) {
            final CityItem cityItem = getItem(i);
            final Context context = getContext();
            final View item = LayoutInflater.from(context).inflate(R.layout.list_item_city, null);

            final TextView nameView = (TextView) item.findViewById(R.id.city_name);
            final ImageView mapView = (ImageView) item.findViewById(R.id.imageView);
            nameView.setText(cityItem.name);

            Bitmap bitmap;
            if(cityItem.cityCode==0){
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.globe_gray);
            }else{
                // For any code other than 0 the name must be non-empty, since substring(0,1)
                // throws on an empty string.
                String icon = cityItem.name.substring(0,1);
                int width = 200;
                int height = 200;

                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);

                Paint pRect = new Paint();
                pRect.setFilterBitmap(true);
                pRect.setAntiAlias(true);
                pRect.setColor(getResources().getColor(R.color.gray));

                // Цвет круга строится из последних 5 цифр кода города
                String m_szDevIDShort = String.valueOf(cityItem.cityCode);
                // Keeps at most the last five digits, reverses them and pads to eight entries with
                // "0". Example: code 1234567 gives "34567", reversed to "76543", so digits is
                // 7,6,5,4,3,0,0,0. Code 42 gives 2,4 followed by zeros.
                String last5digit = m_szDevIDShort.substring(Math.max(0, m_szDevIDShort.length() - 5));
                last5digit = new StringBuilder(last5digit).reverse().toString();
                String digits[] = { "0", "0", "0", "0", "0", "0","0","0"};
                char[] d = last5digit.toCharArray();
                for(int k = 0; k<d.length; k++){
                    digits[k]=String.valueOf(d[k]);
                }
                // Red uses digits[1] and digits[0], green uses digits[3] and digits[2], and blue
                // uses digits[3] with digits[4] followed by digits[0]. For code 1234567 these are
                // 6 and "7", 4 and "5", and 4 and "37".
                int redColor = ColorMath.channel(2, 50, digits[1], new StringBuilder().append(digits[0]));
                int greenColor = ColorMath.channel(2, 50, digits[3], new StringBuilder().append(digits[2]));
                int blueColor = ColorMath.channel(2, 50, digits[3], new StringBuilder().append(digits[4]).append(digits[0]));
                int color1 = Color.argb(255, redColor, greenColor, blueColor);

                pRect.setColor(color1);
                // A radius-100 circle centred at (100,100) fills the 200 by 200 bitmap.
                canvas.drawCircle(100, 100, 100, pRect);

                Paint mTextPaint = new Paint();
                mTextPaint.setColor(Color.WHITE);
                mTextPaint.setTextSize(110);
                mTextPaint.setTextAlign(Paint.Align.CENTER);

                mTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

                mTextPaint.setFilterBitmap(true);
                mTextPaint.setAntiAlias(true);
                int xPos = (canvas.getWidth() / 2);
                // ascent is negative, so subtracting half of descent plus ascent moves the
                // baseline down and centres the letter vertically; the result is cut to an int.
                float yPos = (int) ((canvas.getHeight() / 2) - ((mTextPaint.descent() + mTextPaint.ascent()) / 2)) ;
                canvas.drawText(icon, xPos, yPos, mTextPaint);


            }



            mapView.setImageBitmap(bitmap);

            item.setOnClickListener(new CityItemClickListener(this, cityItem, 0));

            return item;
        }
    }

    @Override public void onRequestPermissionsResult(final int code,
                                                     final @NonNull String[] permissions,
                                                     final @NonNull int[] grants) {
        super.onRequestPermissionsResult(code, permissions, grants);
        // 2 matches the request code used in onCreate. On denial, and only while the screen is not
        // finishing, a dialog offers a settings button or cancel. An empty grants array shows
        // nothing.
        if (code == 2) {
            if (grants.length > 0 && grants[0] == PackageManager.PERMISSION_DENIED) {
                final Cities_List_Activity outer = this;
                if(!isFinishing()){


                    final AlertDialog.Builder alert__ = new AlertDialog.Builder(this);
                    alert__.setTitle(R.string.cl_title);
                    alert__.setMessage(R.string.cl_message);

                    alert__.setPositiveButton(R.string.cl_write, new NotificationSettingsListener(outer))
                            .setNegativeButton(R.string.cl_cancel, new DialogCancelListener());

                    alert__.create().show();
                }
            }
        }
    }






}

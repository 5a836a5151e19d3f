/*
 * Profile screen for the device's user: shows server-loaded counters, avatar and status, runs
 * Google sign-in, asks for terms-of-use acceptance and handles picking, previewing and uploading
 * an avatar. onCreate must run first, as it sets serverUrl from the "server" extra, prefs and the
 * result launchers. Each nested request class reaches the activity through its outer instance,
 * posts a form keyed by getDeviceUserId() to a PHP endpoint under serverUrl and hands the reply to
 * a callback class; showProfile turns a load reply into view text. The uploads share
 * localImagePath, imageFile and imageSaved, which choose between the cached bitmap and a fresh
 * compression.
 */
package tat.example.ildar.seer.profile;

import tat.example.ildar.seer.R;
import validators.UrlBuilder;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.handlers.ActivityClickListener;
import app.handlers.ClickDispatcher;
import app.handlers.ActivityDialogClickListener;
import app.handlers.GroupsClickListener;

import app.ui.handlers.VisibilityRunnable;
import app.ui.handlers.ViewClickRouter;

import app.ui.actions.ProfileActionRunnable;
import app.ui.actions.CreateTaskRunnable;
import app.ui.actions.MultiActionRunnable;
import app.ui.actions.UiActionRunnable;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import android.accounts.Account;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import network.FormBody;
import network.MediaType;
import network.Request;
import network.RequestBodyFactory;
import network.RequestCallback;

import authapi.SignInApis;
import callbacks.AvatarCallback;
import checks.Preconditions;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import util.UserIdProvider;
import errors.ExceptionMapper;
import app.profile.listeners.ProfileClickListener;
import app.profile.listeners.ProfileResultListener;
import app.profile.listeners.ActivityRunnable;
import app.profile.listeners.CancelDialogClickListener;
import app.profile.listeners.DismissDialogClickListener;
import app.profile.listeners.SoundLoadListener;
import app.profile.listeners.TermsAcceptClickListener;
import app.profile.listeners.TermsOfUseClickListener;
import results.PickImageCallback;
import signin.SignInClient;
import transforms.ImageTransform;
import transforms.ScaleTransform;

public class My_Profile_Activity extends AppCompatActivity {

    public static final int INITIAL_STATE = 0;
    /** The same constant under the names the listeners read it by. */
    public static final int DEFAULT_SERVER = INITIAL_STATE;
    /**
     * Also equals INITIAL_STATE, so all three names hold 0.
     */
    public static final int LOG_TAG_ID = INITIAL_STATE;

    public ProgressBar progressBar;
    public SignInButton signInButton;
    public SignInClient signInClient;
    public Button continueButton;
    public GoogleSignInAccount googleAccount;

    public TextView welcomeView;
    public TextView nameView;
    public TextView mcView;
    public TextView pcView;
    public TextView pcmmView;
    public TextView plView;
    public TextView plmmView;
    public TextView mrView;
    public ImageView avatarView;
    public TextView statusView;
    public String prefixText;
    public String suffixText;

    public SharedPreferences prefs;

    /**
     * Base URL picked in onCreate from the "server" extra; loadAvatar appends paths to it
     * directly, and it stays null when the extra is neither 1 nor 2.
     */
    public String serverUrl;
    public int retryCount;

    /**
     * Path of the image chosen for the avatar; the upload requests take the file-name extension
     * from it and showPhotoDialog previews the file at it.
     */
    public String localImagePath;
    public EditText inputField;
    public Toast toast;

    public String userName;
    public String userEmail;
    public String userAccountId;

    /**
     * Set after a successful sign-in or on a start that loads the profile, cleared on the other
     * start path.
     */
    public boolean signedIn;
    /**
     * Lets onStart load the profile only once per activity instance; both branches of onStart
     * clear it.
     */
    public boolean firstRun = true;

    public boolean resumed;
    /**
     * When set, the next onResume clears it and re-checks whether the terms of use were accepted.
     */
    public boolean refreshPending;

    /**
     * True once saveBitmapToCache has written imageFile; the upload requests then send imageFile
     * instead of compressing localImagePath.
     */
    public boolean imageSaved;
    public File imageFile;

    public ActivityResultLauncher<Intent> pickImageLauncher;
    public ActivityResultLauncher<Intent> resultLauncher;
    /** The sign-in result launcher (the same as resultLauncher), under the name the sign-in button uses. */
    public ActivityResultLauncher<Intent> signInLauncher;

    public SoundPool soundPool;
    /**
     * playSound plays only while this is true, which guards against playing a sample SoundPool has
     * not finished loading.
     */
    public boolean soundLoaded;
    /**
     * Sample id returned by SoundPool.load in onCreate.
     */
    public int soundId;

    /**
     * Toast whose text is shown in the custom_toast layout rather than the platform's default
     * view.
     */
    public static final class CustomToast extends Toast
    {
        protected CustomToast()
        {
            super(null);
        }

        /**
         * Creates a long-duration toast through makeText, then replaces its view with an inflated
         * custom_toast layout whose text view carries the same text; the toast is returned
         * unshown.
         */
        public static Toast makeCustomToast(Context context, CharSequence token)
        {
            Toast toast = Toast.makeText(context, token, Toast.LENGTH_LONG);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent because a toast view has no container to attach to.
            @SuppressLint("InflateParams") View customView = inflater.inflate(R.layout.custom_toast, null);
            TextView tokenView = customView.findViewById(R.id.custom_toast_text);
            tokenView.setText(token);
            toast.setView(customView);
            return toast;
        }
    }

    /**
     * Empty parameter bundle passed with the open-screen analytics event in onCreate.
     */
    public final Bundle analyticsBundle = new Bundle();

    /**
     * Posts CreateTaskRunnable with code 2 for the given progress dialog onto the UI thread, so it
     * can be called from a network callback thread.
     */
    public static void postDialogAction(My_Profile_Activity activity, ProgressDialog dialog)
    {
        activity.runOnUiThread(new CreateTaskRunnable(dialog, 2));
    }

    /**
     * Blocks the calling thread for two seconds before posting ProfileActionRunnable with code 2
     * to the UI thread, so calling it on the main thread would freeze the screen for that time.
     */
    public static void postActivityActionDelayed(My_Profile_Activity activity)
    {
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            // Restores the interrupt flag cleared by the exception; the runnable is still posted
            // after an interrupted sleep.
            Thread.currentThread().interrupt();
        }
        activity.runOnUiThread(new ProfileActionRunnable(activity, 2));
    }

    /**
     * Fills the profile views from the load reply, a JSON array whose first object carries the
     * counters, name, image flag, modifier and status strings. Every key is read before any view
     * changes, so a missing key throws JSONException, which is logged and leaves the views as they
     * were; an empty array also changes nothing. A null reply throws NullPointerException out of
     * the method.
     */
    public static void showProfile(My_Profile_Activity activity, String response)
    {
        try {
            Objects.requireNonNull(response);
            JSONArray array = new JSONArray(new JSONTokener(response));
            if (array.length() == 0) {
                return;
            }
            JSONObject profile = array.getJSONObject(0);
            String name = profile.getString("nm");
            String mc = profile.getString("mc");
            String pc = profile.getString("pc");
            String pcmm = profile.getString("pcmm");
            String pl = profile.getString("pl");
            String plmm = profile.getString("plmm");
            String mr = profile.getString("mr");
            String userImage = profile.getString("usim");
            String modifierName = profile.getString("lmun");
            String modifierId = profile.getString("lmui");
            String userStatus = profile.getString("us");
            // An empty name keeps whatever nameView shows, which onCreate sets to the
            // anonymous-author text.
            if (!name.equals("")) {
                activity.nameView.setText(name);
            }
            activity.mcView.setText(mc);
            activity.pcView.setText(pc);
            activity.pcmmView.setText(pcmm);
            activity.plView.setText(pl);
            activity.plmmView.setText(plmm);
            activity.mrView.setText(mr);
            // With modifier id "0" the avatar and the standard or VIP status are set; any other id
            // only writes the modified-by line and leaves the avatar and the status colour
            // untouched.
            if (modifierId.equals("0")) {
                // usim is parsed as an integer; any non-zero value, e.g. "2", fetches the server
                // avatar, while "0" shows the default drawable.
                if (Integer.parseInt(userImage) != 0) {
                    activity.loadAvatar();
                } else {
                    activity.avatarView.setImageResource(R.drawable.avatar_default);
                }
                // Status "0" gives the standard text and colour; every other value, not only "1",
                // is shown as VIP.
                if (userStatus.equals("0")) {
                    activity.statusView.setText(activity.getResources().getString(R.string.profile_status_standard));
                    activity.statusView.setTextColor(activity.getResources().getColor(R.color.like_count_liked));
                    return;
                }
                activity.statusView.setText(activity.getResources().getString(R.string.profile_status_vip_text));
                activity.statusView.setTextColor(activity.getResources().getColor(R.color.profile_status_vip));
                return;
            }
            if (modifierName.equals("")) {
                activity.statusView.setText(activity.getResources().getString(R.string.profile_modified_by_nobody));
            } else {
                // Example: with a 6-character prefix and the name "abc" the text is prefix + " abc
                // " + suffix, so start is 7 and end 10 and only the name is coloured; indexOf
                // takes the first match, so the span lands earlier if the prefix itself contains
                // the name.
                String text = activity.prefixText + " " + modifierName + " " + activity.suffixText;
                SpannableString spannable = new SpannableString(text);
                int start = text.indexOf(modifierName);
                int end = modifierName.length() + start;
                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the
                // span is not coloured.
                spannable.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.profile_status_pending)), start, end, 33);
                activity.statusView.setText(spannable);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Sets up the sign-in client, server URL, views, listeners and result launchers; every other
     * method relies on what it assigns, serverUrl and prefs above all.
     */
    @Override
    public final void onCreate(Bundle savedInstance)
    {
        super.onCreate(savedInstance);

        setContentView(R.layout.activity_my_profile);

        // Keeps the display on for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Private preferences file read for the "termsofuse" flag here and in onResume.
        prefs = getSharedPreferences("mysettings", Context.MODE_PRIVATE);

        soundPool = new SoundPool.Builder().build();
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
        // load returns the id at once while decoding continues in the background, which is why the
        // completion listener is set before this call.
        soundId = soundPool.load(this, R.raw.click, 1);

        // Copies the default sign-in options field by field into a scope set and the values below,
        // adjusts the scope set, then rebuilds a GoogleSignInOptions from them for the client.
        GoogleSignInOptions gso = GoogleSignInOptions.n;
        new HashSet<>();
        new HashMap<>();
        Preconditions.checkNotNull(gso);
        Set<Scope> set = new HashSet(gso.c);
        boolean boolA = gso.f;
        String stringA = gso.i;
        Account account = gso.d;
        String queryPackageId = gso.j;
        Map mapA = GoogleSignInOptions.m(gso.k);
        String serverClientId = gso.l;
        set.add(GoogleSignInOptions.o);
        // When scope r is present, scope q is dropped from the set.
        if (set.contains(GoogleSignInOptions.r)) {
            Scope scopeD = GoogleSignInOptions.q;
            if (set.contains(scopeD)) {
                set.remove(scopeD);
            }
        }
        if (boolA && (account == null || !set.isEmpty())) {
            set.add(GoogleSignInOptions.p);
        }
        // The scope list is a new ArrayList built from the adjusted set, so later changes to set
        // do not reach the options.
        GoogleSignInOptions gsoQ = new GoogleSignInOptions(3, new ArrayList<Scope>(set), account, boolA, gso.g, gso.h, stringA, queryPackageId, mapA, serverClientId);
        signInClient = new SignInClient(this, SignInApis.SIGN_IN, gsoQ, new ExceptionMapper());

        Intent intent = getIntent();
        // Example: extra 2 selects server_url_v2; a missing extra defaults to 1, the v1 URL; any
        // other value such as 3 leaves serverUrl null, and later requests build on that null.
        int server = intent.getIntExtra("server", 1);
        String versionOneUrl = getResources().getString(R.string.server_url_v1);
        String versionTwoUrl = getResources().getString(R.string.server_url_v2);
        if (server == 1) serverUrl = versionOneUrl;
        else if (server == 2) serverUrl = versionTwoUrl;

        progressBar = findViewById(R.id.loading_progress_bar);
        signInButton = findViewById(R.id.sign_in_button);
        continueButton = findViewById(R.id.profile_continue_button);
        welcomeView = findViewById(R.id.profile_welcome_text);
        nameView = findViewById(R.id.profile_name);
        mcView = findViewById(R.id.profile_message_count);
        pcView = findViewById(R.id.profile_place_count);
        pcmmView = findViewById(R.id.profile_place_month_count);
        plView = findViewById(R.id.profile_like_count);
        plmmView = findViewById(R.id.profile_like_month_count);
        mrView = findViewById(R.id.profile_rating);
        avatarView = findViewById(R.id.profile_avatar);
        statusView = findViewById(R.id.profile_status);

        prefixText = getResources().getString(R.string.profile_modified_prefix);
        suffixText = getResources().getString(R.string.profile_modified_suffix);

        // Placeholder status and name until showProfile replaces them with server data.
        statusView.setText(getResources().getString(R.string.profile_status_loading));
        statusView.setTextColor(getResources().getColor(R.color.profile_status_pending));
        nameView.setText(R.string.anonymous_author);

        // Analytics logging may throw NullPointerException here; it is swallowed so the screen
        // still opens without the event.
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            firebaseAnalytics.b(analyticsBundle, "open_my_profile_activity");
        } catch (NullPointerException e) {
        }

        // The dialog is shown unless "termsofuse" is stored as exactly 1; a missing key or any
        // other value such as 0 or 2 triggers it.
        if (!prefs.contains("termsofuse") || prefs.getInt("termsofuse", 0) != 1) {
            showTermsDialog();
        }

        nameView.setOnClickListener(new ActivityClickListener(this, 2));

        avatarView.setOnClickListener(new ProfileClickListener(this, 0));

        signInButton.setOnClickListener(new GroupsClickListener(this, 2));

        continueButton.setOnClickListener(new ClickDispatcher(this, 4));

        welcomeView.setOnClickListener(new ViewClickRouter(this, 3));

        // Result launchers have to be registered before the activity reaches STARTED, which is why
        // both are created here and not when a button is tapped.
        pickImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PickImageCallback(this));

        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ProfileResultListener(this));
        // Both names refer to one launcher, so a sign-in result and any other result started
        // through resultLauncher go to ProfileResultListener.
        signInLauncher = resultLauncher;
    }

    /**
     * Writes the bitmap as PNG to the cache file "123", marks it saved and starts the small-image
     * upload. PNG is lossless, so the quality argument 0 is ignored. A null bitmap makes compress
     * throw NullPointerException, which is caught, so nothing is written or uploaded; an
     * IOException from the file write goes to the caller.
     */
    public static void saveBitmapToCache(My_Profile_Activity activity, Bitmap bitmap) throws IOException
    {
        try {
            activity.imageFile = new File(activity.getCacheDir(), "123");
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, buffer);
            byte[] byteArray = buffer.toByteArray();
            FileOutputStream stream = new FileOutputStream(activity.imageFile);
            stream.write(byteArray);
            stream.flush();
            stream.close();
            // localImagePath becomes the cache path plus ".jpg"; with imageSaved true the upload
            // sends imageFile itself and only takes the extension from this path, so
            // ".../cache/123.jpg" gives the upload name id + ".jpg".
            activity.localImagePath = activity.imageFile.getPath() + ".jpg";
            activity.imageSaved = true;
            // The upload runs after imageSaved is set so uploadSmallImage picks imageFile instead
            // of compressing localImagePath.
            UploadSmallImageRequest.uploadSmallImage(activity.new UploadSmallImageRequest());
        } catch (NullPointerException e) {
        }
    }

    /**
     * Handles the sign-in task: on success it shows the continue button and welcome text, toasts
     * success, copies account fields and registers the profile on the server; the ApiException
     * from a failed sign-in is swallowed and nothing changes.
     */
    public final void onSignInResult(Task<GoogleSignInAccount> task)
    {
        try {
            googleAccount = task.getResult(ApiException.class);
            signedIn = true;
            signInButton.setVisibility(View.GONE);
            continueButton.setVisibility(View.VISIBLE);
            String successGoogle = getResources().getString(R.string.google_sign_in_success);
            showMessage(successGoogle);
            // Each account field overwrites the stored value only when it is non-null, so a
            // missing field keeps what was there, possibly null, and that is what createProfile
            // sends.
            String nameG = googleAccount.g;
            if (nameG != null) userName = nameG;
            String emailG = googleAccount.f;
            if (emailG != null) userEmail = emailG;
            String accountIdG = googleAccount.c;
            if (accountIdG != null) userAccountId = accountIdG;
            welcomeView.setVisibility(View.VISIBLE);
            // createProfile reads userName, userEmail and userAccountId, so it must come after the
            // three assignments above.
            CreateProfileRequest.createProfile(new CreateProfileRequest());
        } catch (ApiException e) {
        }
    }

    /**
     * When the sign-in check returns non-null, the profile is loaded only on the first start;
     * otherwise every start posts a profile load through a RequestHolder with its own callback and
     * marks the user signed out.
     */
    @Override
    public final void onStart()
    {
        super.onStart();
        // Static check on this context; only whether its result is null is used.
        if (com.google.android.gms.auth.api.signin.a_2.a(this) != null) {
            if (firstRun) {
                firstRun = false;
                LoadProfileRequest.loadProfile(new LoadProfileRequest());
                signedIn = true;
                continueButton.setVisibility(View.VISIBLE);
                welcomeView.setVisibility(View.VISIBLE);
            }
        } else {
            // Clearing firstRun here means that if a later start passes the check, the first
            // branch no longer loads the profile.
            firstRun = false;
            RequestHolder holder = new RequestHolder();
            // VisibilityRunnable with code 1 is posted before the request so the UI change is
            // queued ahead of any response.
            runOnUiThread(new VisibilityRunnable(holder, 1));
            FormBody.FormBodyBuilder regBuilder = new FormBody.FormBodyBuilder();
            regBuilder.setType(FormBody.FORM);
            regBuilder.addFormDataPart("user_id", getDeviceUserId());
            FormBody registrationData = regBuilder.build();
            Request.RequestBuilder registrationRequestBuilder = new Request.RequestBuilder();
            UrlBuilder.applyUrl(new StringBuilder(), serverUrl, "users/profiles/load_my_profile.php", registrationRequestBuilder);
            registrationRequestBuilder.method("POST", registrationData);
            Request registrationRequest = registrationRequestBuilder.build();
            // The reply goes to MyProfileSimCallback with the holder, which gives it the activity.
            holder.client.newCall(registrationRequest).enqueue(new MyProfileSimCallback(holder));
            signedIn = false;
        }
    }

    /**
     * Loads the small avatar image for this device's id into avatarView, showing the default
     * avatar while it loads and handing completion to AvatarCallback.
     */
    public final void loadAvatar()
    {
        // Avatars sit in folders named by the first three characters of the id; an id shorter than
        // three characters throws StringIndexOutOfBoundsException.
        String folder = getDeviceUserId().substring(0, 3);
        Picasso imageLoader = Picasso.get();
        StringBuilder urlImage = new StringBuilder();
        urlImage.append(serverUrl).append("images/users/avatars/small/").append(folder).append("/").append(getDeviceUserId()).append(".jpg");
        RequestCreator request = imageLoader.load(urlImage.toString());
        request.placeholder(R.drawable.avatar_default);
        // Results of this load are not written to Picasso's memory cache or the HTTP disk cache.
        request.memoryPolicy(MemoryPolicy.NO_STORE);
        request.networkPolicy(NetworkPolicy.NO_STORE);
        request.transform(new ImageTransform(0));
        request.into(avatarView, new AvatarCallback(this));
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // Cleared first, so the terms check repeats once for each time refreshPending has been
        // set.
        if (refreshPending)
        {
            refreshPending = false;
            if (!prefs.contains("termsofuse") || prefs.getInt("termsofuse", 0) != 1)
            {
                showTermsDialog();
            }
        }
    }

    @Override
    public final void onBackPressed()
    {
        // The click sound plays only if loaded, then the activity finishes without calling
        // super.onBackPressed.
        playSound();
        finish();
    }

    /**
     * Shows a non-cancelable terms dialog whose link gets TermsOfUseClickListener and whose OK
     * button gets TermsAcceptClickListener with the checkbox.
     */
    public final void showTermsDialog()
    {
        AlertDialog.Builder termsDialogBuilder = new AlertDialog.Builder(this);
        @SuppressLint("InflateParams") View dialogView = View.inflate(this, R.layout.dialog_terms_agree, null);
        CheckBox agreeCheckBox = dialogView.findViewById(R.id.terms_dialog_checkbox);
        TextView termsURL = dialogView.findViewById(R.id.terms_dialog_link);
        termsDialogBuilder.setView(dialogView);
        termsDialogBuilder.setTitle(R.string.terms_dialog_title);
        termsDialogBuilder.setMessage(R.string.terms_dialog_message);
        // setCancelable(false) keeps back presses and outside taps from closing the dialog, so it
        // can only be left through its button.
        termsDialogBuilder.setPositiveButton(R.string.dialog_ok, new DismissDialogClickListener()).setCancelable(false);
        AlertDialog termsDialog = termsDialogBuilder.create();
        termsDialog.show();
        termsURL.setOnClickListener(new TermsOfUseClickListener(this, termsDialog));
        // getButton returns null until the dialog is shown, so this must follow show(); a listener
        // set on the button directly replaces the builder's one and stops the automatic dismiss,
        // leaving closing to TermsAcceptClickListener.
        termsDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new TermsAcceptClickListener(this, agreeCheckBox, termsDialog));
    }

    public final void showMessage(String message)
    {
        // Posting to the UI thread lets network callbacks call showMessage directly;
        // ActivityRunnable gets code 0 and the text.
        runOnUiThread(new ActivityRunnable(0, this, message));
    }

    /** The click sound, under the name the shared click listeners call. */
    public final void playClickSound()
    {
        playSound();
    }

    public final void playSound()
    {
        if (soundLoaded)
        {
            // Volume 0.12 on both channels, priority 1, no loop, normal rate.
            soundPool.play(soundId, 0.12f, 0.12f,1, 0, 1f);
        }
    }

    /**
     * Opens a picker for any image type; the chosen result goes to PickImageCallback through
     * pickImageLauncher.
     */
    public final void openImagePicker()
    {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        pickImageLauncher.launch(intent);
    }

    /**
     * Opens the picker when a needed media permission is held, otherwise requests permissions
     * under code 808 unless the activity is finishing; onRequestPermissionsResult opens the picker
     * later if the first one is granted.
     */
    public final void checkStoragePermission()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            // On Android 13 and up the request is made only when neither READ_MEDIA_IMAGES nor
            // READ_MEDIA_VIDEO is granted; e.g. images granted and video denied goes straight to
            // the picker.
            if (ContextCompat.checkSelfPermission(My_Profile_Activity.this, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(My_Profile_Activity.this, "android.permission.READ_MEDIA_VIDEO") != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(My_Profile_Activity.this, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED)
            {
                if (!isFinishing()) ActivityCompat.requestPermissions(My_Profile_Activity.this, new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.WRITE_EXTERNAL_STORAGE"}, 808);
            }
            else openImagePicker();
        }
        else if (ContextCompat.checkSelfPermission(My_Profile_Activity.this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(My_Profile_Activity.this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)
        {
            // Below Android 13 the request is made only when neither external storage read nor
            // write is granted; holding either one opens the picker.
            if (!isFinishing()) ActivityCompat.requestPermissions(My_Profile_Activity.this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 808);
        }
        else openImagePicker();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 808)
        {
            // Only the first result is checked, which is READ_MEDIA_IMAGES or
            // READ_EXTERNAL_STORAGE depending on the array sent; a denied or empty result, as
            // after an interrupted request, opens nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                openImagePicker();
            }
        }
    }

    /**
     * Shows a dialog previewing the image at localImagePath, with OK handled by
     * ActivityDialogClickListener code 2 and Cancel by CancelDialogClickListener; a null
     * localImagePath throws NullPointerException from the File constructor.
     */
    public final void showPhotoDialog()
    {
        File file = new File(localImagePath);
        AlertDialog.Builder avatarDialogBuilder = new AlertDialog.Builder(this);
        @SuppressLint("InflateParams") View dialogView = View.inflate(this, R.layout.dialog_photo_preview, null);
        // This local view shadows the avatarView field, so the preview goes into the dialog's
        // image and the profile avatar is not touched.
        ImageView avatarView = dialogView.findViewById(R.id.photo_dialog_image);
        avatarDialogBuilder.setView(dialogView);
        avatarDialogBuilder.setTitle(R.string.profile_photo_title);
        avatarDialogBuilder.setPositiveButton(R.string.dialog_ok, new ActivityDialogClickListener(this, 2)).setNegativeButton(R.string.dialog_cancel, new CancelDialogClickListener());
        Picasso imageLoader;
        RequestCreator request;
        // A missing file still shows the dialog, just with an empty image view.
        if (file.exists())
        {
            imageLoader = Picasso.get();
            request = imageLoader.load(file);
            request.placeholder(R.drawable.avatar_placeholder);
            request.transform(new ScaleTransform());
            // ImageLoadCallback attaches the non-zooming attacher to the preview once loaded.
            request.into(avatarView, new ImageLoadCallback(avatarView));
        }
        avatarDialogBuilder.create().show();
    }

    /**
     * Centre-crops the image at filePath to a square, scales it to 500 by 500 and writes it as
     * JPEG quality 20 to cache file "12345.jpg", overwritten on each call. Any exception,
     * including the one from a null bitmap when the file cannot be decoded, is logged and the same
     * File is still returned, so callers get a path whether or not it was written.
     */
    public final File compressImage(String filePath, boolean lowQuality)
    {
        File finalFile = null;
        try {
            finalFile = new File(getCacheDir() + File.separator + "12345" + ".jpg");
            Bitmap bitmapOriginal = BitmapFactory.decodeFile(filePath);
            int widthOriginal = bitmapOriginal.getWidth();
            int heightOriginal = bitmapOriginal.getHeight();
            int offsetX = 0, offsetY = 0, cropSize;
            // Example: 4000 by 3000 gives cropSize 3000 and offsetX 500; 3000 by 4001 gives
            // cropSize 3000 and offsetY 500 after integer division, cutting the odd row at the
            // bottom.
            if (widthOriginal > heightOriginal)
            {
                cropSize = heightOriginal;
                offsetX = (widthOriginal - heightOriginal) / 2;
            }
            else
            {
                cropSize = widthOriginal;
                offsetY = (heightOriginal - widthOriginal) / 2;
            }
            Bitmap croppedBitmap = Bitmap.createBitmap(bitmapOriginal, offsetX, offsetY, cropSize, cropSize);
            // createBitmap can return the source itself when the crop covers all of it, as for a
            // square image, so recycling is skipped then to keep croppedBitmap usable.
            if (croppedBitmap != bitmapOriginal) bitmapOriginal.recycle();
            // filter false scales with nearest-neighbour sampling.
            Bitmap bitmapScaled = Bitmap.createScaledBitmap(croppedBitmap, 500, 500, false);
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            bitmapScaled.compress(Bitmap.CompressFormat.JPEG, 20, buffer);
            byte[] byteArray = buffer.toByteArray();
            FileOutputStream stream = new FileOutputStream(finalFile);
            stream.write(byteArray);
            stream.flush();
            stream.close();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return finalFile;
    }

    /**
     * Downloads one bitmap off the main thread and hands it to saveBitmapToCache on the main
     * thread.
     */
    @SuppressLint("StaticFieldLeak")
    public final class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        @Override
        public final Bitmap doInBackground(String... urls)
        {
            // Only the first URL is used; executing with no arguments throws here, outside the
            // try.
            String url = urls[0];
            // Stays null when opening fails, and decodeStream also returns null for data it cannot
            // decode.
            Bitmap resultBitmap = null;
            try {
                InputStream stream = new URL(url).openStream();
                resultBitmap = BitmapFactory.decodeStream(stream);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return resultBitmap;
        }
        @Override
        public final void onPostExecute(Bitmap result)
        {
            try {
                // A null result makes saveBitmapToCache return quietly; an IOException while
                // writing reloads the profile instead.
                saveBitmapToCache(My_Profile_Activity.this, result);
            } catch (IOException e) {
                e.printStackTrace();
                LoadProfileRequest.loadProfile(new LoadProfileRequest());
            }
        }
    }

    /**
     * Pairs this activity with a fresh RequestCallback client for the profile load made from
     * onStart.
     */
    public final class RequestHolder {
        public final My_Profile_Activity activity = My_Profile_Activity.this;
        public final RequestCallback client = new RequestCallback();

        RequestHolder() {
        }
    }

    /**
     * Sends a new name for this device's user to change_my_name.php and passes the reply to
     * MyProfileTextCallback.
     */
    public final class ChangeNameRequest {
        public final My_Profile_Activity activity = My_Profile_Activity.this;
        public final RequestCallback client = new RequestCallback();

        public static void changeName(ChangeNameRequest changeNameRequest, String groupName)
        {
            FormBody.FormBodyBuilder newNameBuilder = new FormBody.FormBodyBuilder();
            newNameBuilder.setType(FormBody.FORM);
            newNameBuilder.addFormDataPart("user_id", changeNameRequest.getActivity().getDeviceUserId());
            newNameBuilder.addFormDataPart("user_name", groupName);
            FormBody newNameData = newNameBuilder.build();
            Request.RequestBuilder newNameRequestBuilder = new Request.RequestBuilder();
            UrlBuilder.applyUrl(new StringBuilder(), changeNameRequest.getActivity().serverUrl, "users/profiles/change_my_name.php", newNameRequestBuilder);
            newNameRequestBuilder.method("POST", newNameData);
            Request newNameRequest = newNameRequestBuilder.build();
            changeNameRequest.client.newCall(newNameRequest).enqueue(new MyProfileTextCallback(changeNameRequest));
        }

        /**
         * Same instance as the activity field; the static methods reach the outer activity through
         * this.
         */
        private My_Profile_Activity getActivity()
        {
            return My_Profile_Activity.this;
        }
    }

    /**
     * Reloads the profile: posts MultiActionRunnable code 2 to the UI thread, then posts user_id
     * to load_my_profile.php with MyProfileUsimCallback handling the reply.
     */
    public final class LoadProfileRequest {
        public final My_Profile_Activity activity = My_Profile_Activity.this;
        public final RequestCallback client = new RequestCallback();

        /** loadProfile under the name the delayed reload calls. */
        public static void start(LoadProfileRequest loadProfileRequest)
        {
            loadProfile(loadProfileRequest);
        }

        public static void loadProfile(LoadProfileRequest loadProfileRequest)
        {
            // Posted before the request is built so the UI step is queued ahead of the network
            // call, which is only enqueued here.
            loadProfileRequest.getActivity().runOnUiThread(new MultiActionRunnable(loadProfileRequest, 2));
            FormBody.FormBodyBuilder loadProfileBuilder = new FormBody.FormBodyBuilder();
            loadProfileBuilder.setType(FormBody.FORM);
            loadProfileBuilder.addFormDataPart("user_id", loadProfileRequest.getActivity().getDeviceUserId());
            FormBody loadProfileData = loadProfileBuilder.build();
            Request.RequestBuilder loadProfileRequestBuilder = new Request.RequestBuilder();
            UrlBuilder.applyUrl(new StringBuilder(), loadProfileRequest.getActivity().serverUrl, "users/profiles/load_my_profile.php", loadProfileRequestBuilder);
            loadProfileRequestBuilder.method("POST", loadProfileData);
            Request loadProfileRequestRequest = loadProfileRequestBuilder.build();
            loadProfileRequest.client.newCall(loadProfileRequestRequest).enqueue(new MyProfileUsimCallback(loadProfileRequest));
        }

        private My_Profile_Activity getActivity()
        {
            return My_Profile_Activity.this;
        }
    }

    /**
     * Registers the signed-in user: sends the device id with the copied Google name, email and
     * account id to create_my_profile.php, and MyProfileResetCallback takes the reply.
     */
    public final class CreateProfileRequest {
        public final My_Profile_Activity activity = My_Profile_Activity.this;
        public final RequestCallback client = new RequestCallback();

        public static void createProfile(CreateProfileRequest registrationRequest)
        {
            FormBody.FormBodyBuilder registrationBuilder = new FormBody.FormBodyBuilder();
            registrationBuilder.setType(FormBody.FORM);
            registrationBuilder.addFormDataPart("user_id", registrationRequest.getActivity().getDeviceUserId());
            registrationBuilder.addFormDataPart("user_name", registrationRequest.getActivity().userName);
            registrationBuilder.addFormDataPart("user_email", registrationRequest.getActivity().userEmail);
            registrationBuilder.addFormDataPart("user_acc_id", registrationRequest.getActivity().userAccountId);
            FormBody registrationData = registrationBuilder.build();
            Request.RequestBuilder registrationRequestBuilder = new Request.RequestBuilder();
            UrlBuilder.applyUrl(new StringBuilder(), registrationRequest.getActivity().serverUrl, "users/profiles/create_my_profile.php", registrationRequestBuilder);
            registrationRequestBuilder.method("POST", registrationData);
            Request registrationRequestRequest = registrationRequestBuilder.build();
            registrationRequest.client.newCall(registrationRequestRequest).enqueue(new MyProfileResetCallback(registrationRequest));
        }

        private My_Profile_Activity getActivity()
        {
            return My_Profile_Activity.this;
        }
    }

    /**
     * Asks delete_image_profile.php to remove this device user's image; only user_id is sent and
     * MyProfileUiCallback handles the reply.
     */
    public final class DeleteImageRequest {
        public final My_Profile_Activity activity = My_Profile_Activity.this;
        public final RequestCallback client;
        {
            // The instance initializer runs before any constructor body, so client is set for
            // every instance.
            this.client = new RequestCallback();
        }

        public static void deleteImage(DeleteImageRequest deleteImageRequest)
        {
            FormBody.FormBodyBuilder builder = new FormBody.FormBodyBuilder();
            builder.setType(FormBody.FORM);
            builder.addFormDataPart("user_id", deleteImageRequest.getActivity().getDeviceUserId());

            FormBody formBody = builder.build();
            Request.RequestBuilder requestBuilder = new Request.RequestBuilder();
            UrlBuilder.applyUrl(new StringBuilder(), deleteImageRequest.getActivity().serverUrl,
                    "users/profiles/delete_image_profile.php", requestBuilder);
            requestBuilder.method("POST", formBody);

            Request request = requestBuilder.build();
            deleteImageRequest.client.newCall(request).enqueue(new MyProfileUiCallback(deleteImageRequest));
        }

        private My_Profile_Activity getActivity()
        {
            return My_Profile_Activity.this;
        }
    }

    /**
     * Uploads the avatar image to upload_large_image_profile.php as form part "image" named after
     * the device id, with MyProfileStatusCallback on the reply.
     */
    public final class UploadLargeImageRequest {
        public final My_Profile_Activity activity = My_Profile_Activity.this;

        public ProgressDialog progressDialog;
        public final RequestCallback client = new RequestCallback();

        public static void uploadLargeImage(UploadLargeImageRequest uploadLargeImageRequest)
        {
            My_Profile_Activity activity = uploadLargeImageRequest.getActivity();
            // When no cached bitmap exists, UiActionRunnable code 2 is posted first and
            // compressImage then runs on the calling thread.
            if (!activity.imageSaved)
                activity.runOnUiThread(new UiActionRunnable(uploadLargeImageRequest, 2));
            File imageToUpload = activity.imageSaved ? activity.imageFile : activity.compressImage(activity.localImagePath, true);
            // The extension comes from localImagePath: "/p/photo.png" gives "png" and the name id
            // + ".png"; a path without a dot yields the whole path, since lastIndexOf returns -1
            // and substring starts at 0.
            String imageType = activity.localImagePath.substring(activity.localImagePath.lastIndexOf(".") + 1);
            String imageName = activity.getDeviceUserId() + "." + imageType;
            FormBody.FormBodyBuilder formBuilder = new FormBody.FormBodyBuilder();
            formBuilder.setType(FormBody.FORM);
            FormBody.Part part = FormBody.Part.Companion.createFormData("image", imageName,
                    RequestBodyFactory.create(imageToUpload, MediaType.MediaTypeCompanion.parse("image/*")));
            formBuilder.parts.add(part);
            FormBody formBody = formBuilder.build();
            Request.RequestBuilder requestBuilder = new Request.RequestBuilder();
            UrlBuilder.applyUrl(new StringBuilder(), activity.serverUrl,
                    "users/profiles/upload_large_image_profile.php", requestBuilder);
            requestBuilder.method("POST", formBody);
            Request request = requestBuilder.build();
            uploadLargeImageRequest.client.newCall(request).enqueue(new MyProfileStatusCallback(uploadLargeImageRequest));
        }

        private My_Profile_Activity getActivity()
        {
            return My_Profile_Activity.this;
        }
    }

    /**
     * Same upload as UploadLargeImageRequest but to upload_small_image_profile.php, without the UI
     * runnable and with MyProfileDeleteCallback on the reply; saveBitmapToCache starts it.
     */
    public final class UploadSmallImageRequest {
        public final My_Profile_Activity activity = My_Profile_Activity.this;
        public final RequestCallback client = new RequestCallback();

        public static void uploadSmallImage(UploadSmallImageRequest uploadImageRequest)
        {
            My_Profile_Activity activity = uploadImageRequest.getActivity();
            // Coming from saveBitmapToCache, imageSaved is true, so the PNG cache file is sent,
            // named with the "jpg" extension taken from localImagePath.
            File imageToUpload = activity.imageSaved ? activity.imageFile : activity.compressImage(activity.localImagePath, true);
            String imageType = activity.localImagePath.substring(activity.localImagePath.lastIndexOf(".") + 1);
            String imageName = activity.getDeviceUserId() + "." + imageType;
            FormBody.FormBodyBuilder formBuilder = new FormBody.FormBodyBuilder();
            formBuilder.setType(FormBody.FORM);
            FormBody.Part part = FormBody.Part.Companion.createFormData("image", imageName,
                    RequestBodyFactory.create(imageToUpload, MediaType.MediaTypeCompanion.parse("image/*")));
            formBuilder.parts.add(part);
            FormBody formBody = formBuilder.build();
            Request.RequestBuilder requestBuilder = new Request.RequestBuilder();
            UrlBuilder.applyUrl(new StringBuilder(), activity.serverUrl,
                    "users/profiles/upload_small_image_profile.php", requestBuilder);
            requestBuilder.method("POST", formBody);
            Request request = requestBuilder.build();
            uploadImageRequest.client.newCall(request).enqueue(new MyProfileDeleteCallback(uploadImageRequest));
        }

        private My_Profile_Activity getActivity()
        {
            return My_Profile_Activity.this;
        }
    }

    /**
     * Asks UserIdProvider for the id on every call; each request and the avatar URL call this, so
     * the id is looked up again each time.
     */
    public final String getDeviceUserId()
    {
        return UserIdProvider.getUserId(getContentResolver());
    }
}

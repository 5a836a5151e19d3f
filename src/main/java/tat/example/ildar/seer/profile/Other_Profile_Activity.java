/*
 * Shows another user's profile, using the "user_id" and "server" intent extras. onCreate binds the
 * views, picks the base URL, shows the terms dialog unless it was accepted, and calls
 * refreshProfile. refreshProfile checks the stored block list and either hides the profile views
 * or posts user_id to load_other_profile.php; OtherProfileDetailsCallback then fills the views
 * from the reply. Each request holder carries its own OkHttpClient and a reference to this
 * activity, which callbacks use to reach views and fields such as lastMessage. The "mysettings"
 * preferences hold the "blockuserid" set and the "termsofuse" flag.
 */
package tat.example.ildar.seer.profile;

import tat.example.ildar.seer.R;

import validators.UrlBuilder;

import app.handlers.ViewClickDispatcher;

import app.ui.handlers.ViewClickHandler;

import app.click.listeners.MultiActionClickListener;


import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashSet;
import java.util.Set;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class Other_Profile_Activity extends AppCompatActivity {

    /**
     * Set from main_url when the server extra is 1 and from main_url_ru when it is 2. Any other
     * value leaves it null.
     */
    public String serverUrl;
    public String userId;
    public int pageIndex;
    public static final int NONE = 0;
    public TextView nameView;
    public TextView clubView;
    public TextView countryView;
    public TextView regionView;
    public TextView statusText;
    public TextView ageView;
    public TextView labelView;
    public TextView heightView;
    public TextView weightView;
    public TextView usimView;
    public ImageView coverImage;
    public ImageView photoView;
    public Button actionButton;
    public ProgressBar progressBar;
    public Toast toast;
    /**
     * The result of the most recent refreshProfile block-list check.
     */
    public boolean isBlocked;
    /**
     * Rebuilt from preferences only when "blockuserid" exists; otherwise it keeps its previous
     * array, or null.
     */
    public long[] blockedUserIds;
    public String lastMessage;
    public SharedPreferences prefs;
    public SoundPool soundPool;
    public int soundId;
    /**
     * When false, playClickSound does nothing.
     */
    public boolean soundEnabled;
    /**
     * One-shot flag that onResume reads and clears before it reruns the terms check.
     */
    public boolean needsReload;
    /**
     * An empty bundle sent with the analytics event in onCreate.
     */
    public final Bundle analyticsParams = new Bundle();

    public final void playClickSound() {
        if (soundEnabled) {
            // Left and right volume are 0.12, priority is 1, loop 0 plays the sound once and rate
            // 1 is normal speed.
            soundPool.play(soundId, 0.12f, 0.12f, 1, 0, 1);
        }
    }

    public final void refreshProfile() {

        // Stored ids are strings. For example, {"15","42"} becomes a long array holding 15 and 42,
        // in the set's iteration order.
        if (prefs.contains("blockuserid")) {
            Set<String> blockusers = prefs.getStringSet("blockuserid", new HashSet<>());
            int counter = 0;
            // The array is sized to the set, so the counter fills every slot exactly once.
            blockedUserIds = new long[blockusers.size()];
            for (String s : blockusers) {
                blockedUserIds[counter] = Long.parseLong(s);
                counter++;
            }
        }

        // Long.parseLong throws NumberFormatException when the user_id extra is null or not
        // numeric.
        long otheruserid = Long.parseLong(userId);
        boolean blocked = false;

        // A linear scan: with ids 15 and 42 and a viewed user of 42, blocked becomes true.
        if (blockedUserIds != null) {
            for (long blockedUserId : blockedUserIds) {
                if (blockedUserId == otheruserid) {
                    blocked = true;
                    break;
                }
            }
        }

        isBlocked = blocked;

        if (!isBlocked) {
            nameView.setVisibility(View.VISIBLE);
            clubView.setVisibility(View.VISIBLE);
            countryView.setVisibility(View.VISIBLE);
            regionView.setVisibility(View.VISIBLE);
            photoView.setVisibility(View.VISIBLE);
            ageView.setVisibility(View.VISIBLE);
            heightView.setVisibility(View.VISIBLE);
            weightView.setVisibility(View.VISIBLE);
            usimView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            // Each refresh creates a new holder, and with it a new OkHttpClient.
            OtherRequestHolder clientHolder = new OtherRequestHolder();
            MultipartBody.Builder body = new MultipartBody.Builder();
            body.setType(MultipartBody.FORM);
            body.addFormDataPart("user_id", userId);
            MultipartBody formBody = body.build();
            Request.Builder request = new Request.Builder();
            UrlBuilder.setUrl(new StringBuilder(), serverUrl, "users/profiles/load_other_profile.php", request);
            request.method("POST", formBody);
            Request get = request.build();
            // enqueue returns at once. The callback runs on an OkHttp thread and reaches the views
            // only through runOnUiThread.
            clientHolder.client.newCall(get).enqueue(new OtherProfileDetailsCallback(clientHolder));
        } else {
            nameView.setVisibility(View.GONE);
            clubView.setVisibility(View.GONE);
            countryView.setVisibility(View.GONE);
            regionView.setVisibility(View.GONE);
            photoView.setVisibility(View.GONE);
            ageView.setVisibility(View.GONE);
            heightView.setVisibility(View.GONE);
            weightView.setVisibility(View.GONE);
            usimView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            statusText.setText(getResources().getString(R.string.this_user_is_blocked));
        }

        // Both listeners are attached in either branch, so the photo and action button also
        // respond for a blocked user.
        photoView.setOnClickListener(new ViewClickHandler(this, 4));

        actionButton.setOnClickListener(new ViewClickDispatcher(this ,3));
    }

    /**
     * Builds a non-cancelable terms dialog whose layout holds the agree checkbox and the terms
     * link.
     */
    public final void showTermsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = View.inflate(this, R.layout.prof_2, null);
        CheckBox agree = dialogView.findViewById(R.id.checkBoxAgree);
        TextView terms = dialogView.findViewById(R.id.terms_of_use);
        builder.setView(dialogView);
        builder.setTitle(R.string.terms_dialog_title);
        builder.setMessage(R.string.go_to_main);
        builder.setPositiveButton(R.string.yes_string, new app.profile.listeners.OtherProfileDialogClickListener()).setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.show();
        // The terms link's listener receives the dialog as well as the activity.
        terms.setOnClickListener(new MultiActionClickListener(2, this, dialog));
        // AlertDialog buttons exist only after show(), so this must follow it. Setting the
        // button's own click listener replaces the default handler that would dismiss the dialog
        // on click, which leaves that decision to AgreeClickListener with the checkbox and dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new app.ui.actions.AgreeClickListener(this, agree, dialog, 2));
    }

    @Override
    public void onBackPressed() {
        playClickSound();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.other_profile);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        soundPool = new SoundPool.Builder().build();
        soundPool.setOnLoadCompleteListener(new app.sound.SoundLoadListener(this, 1));
        soundId = soundPool.load(this, R.raw.chat_click, 1);
        actionButton = findViewById(R.id.blockButton);
        prefs = getSharedPreferences("mysettings", MODE_PRIVATE);
        Intent intent = getIntent();
        // A missing server extra defaults to 1, which selects main_url.
        int server = intent.getIntExtra("server", 1);
        userId = intent.getStringExtra("user_id");
        String urlEn = getResources().getString(R.string.main_url);
        String urlRu = getResources().getString(R.string.main_url_ru);
        if (server == 1) {
            serverUrl = urlEn;
        } else if (server == 2) {
            serverUrl = urlRu;
        }
        // The dialog is skipped only when termsofuse is stored as exactly 1; a missing key and any
        // other value both show it.
        if (!prefs.contains("termsofuse")) {
            showTermsDialog();
        } else if (prefs.getInt("termsofuse", 0) != 1) {
            showTermsDialog();
        }
        nameView = findViewById(R.id.userName);
        clubView = findViewById(R.id.clubName);
        countryView = findViewById(R.id.country);
        regionView = findViewById(R.id.region);
        statusText = findViewById(R.id.online);
        ageView = findViewById(R.id.age);
        labelView = findViewById(R.id.sex);
        heightView = findViewById(R.id.height);
        weightView = findViewById(R.id.weight);
        usimView = findViewById(R.id.usim);
        photoView = findViewById(R.id.largePhoto);
        coverImage = findViewById(R.id.profileCover);
        progressBar = findViewById(R.id.progressLargePhoto);
        // The bar is shown before loading starts; the blocked branch of refreshProfile hides it
        // again.
        progressBar.setVisibility(View.VISIBLE);
        // This call must come after the view lookups and after userId and serverUrl are set,
        // because refreshProfile uses all of them.
        refreshProfile();
        try {
            // A NullPointerException here is swallowed, so an analytics failure does not stop the
            // screen from opening.
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            firebaseAnalytics.b(analyticsParams, "open_other_profile_activity");
        } catch (NullPointerException e) {
            // ignored
        }
    }

    /**
     * Used by refreshProfile for the profile-details request that OtherProfileDetailsCallback
     * answers.
     */
    public final class OtherRequestHolder {

        public final OkHttpClient client = new OkHttpClient();

        public final Other_Profile_Activity activity = Other_Profile_Activity.this;

        public OtherRequestHolder() {
        }
    }

    /**
     * Has the same shape as OtherRequestHolder: a private OkHttpClient plus a reference to this
     * activity.
     */
    public final class OtherClientHolder {

        public final OkHttpClient client = new OkHttpClient();

        public final Other_Profile_Activity activity = Other_Profile_Activity.this;

        public OtherClientHolder() {
        }
    }

    /** Holder of a report on the viewed user (DialogClickListener's report item). */
    public final class ReportRequester {

        /**
         * Each holder gets its own client. The activity reference lets OtherProfileEmptyCallback
         * reach lastMessage and the resources.
         */
        public final OkHttpClient client = new OkHttpClient();

        public final Other_Profile_Activity activity = Other_Profile_Activity.this;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the check, so one request causes at most one terms check on
        // resume.
        if (needsReload) {
            needsReload = false;
            if (!prefs.contains("termsofuse")) {
                showTermsDialog();
            } else if (prefs.getInt("termsofuse", 0) != 1) {
                showTermsDialog();
            }
        }
    }
}

/*
 * Main menu screen whose click handlers play the click sound and then open another screen or a web
 * page. Most handlers also pass the shared bundle and a per-screen name to analytics.b. Two values
 * from the launching intent are forwarded: the EEA flag goes only to the privacy screen and the
 * server type only to the profile screen. The share action shows the progress bar and hands the
 * rest of its work to a ShareRunnable on a new thread.
 */
package tat.example.ildar.seer.menu;

import app.ui.handlers.SoundLoadListener;
import app.menu.ShareRunnable;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.profile.My_Profile_Activity;

public class Menu_Activity extends AppCompatActivity {

    public static final int NONE = 0;
    /**
     * 1 when the launching intent carries eea_user 1; otherwise the default 0.
     */
    public int eeaUser;
    public FirebaseAnalytics analytics;
    public final Bundle bundle = new Bundle();
    public boolean soundEnabled;
    /** Set by the load listener once the click clip has loaded. */
    public boolean soundLoaded;
    public SoundPool soundPool;
    /**
     * serverType defaults to 1 when the intent has no "server" extra.
     */
    public int soundId, serverType;
    public Button actionButton;
    public ProgressBar progressBar;
    /** The same bar, under the name the share runnable hides it by. */
    public ProgressBar progressView;
    public boolean russianLocale;


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        //Получаем аналитика
        analytics = FirebaseAnalytics.getInstance(this);
        analytics.b(bundle, "open_menu_activity");

        //Звук
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(10);
        soundPool = builder.build();

        soundPool.setOnLoadCompleteListener(new SoundLoadListener(this, 1));
        soundId = soundPool.load(this, R.raw.sound, 1);

        // Only the exact default locale ru_RU sets this; a bare "ru" or another Russian region
        // leaves it false.
        if (Locale.getDefault().toString().equals("ru_RU"))
            russianLocale = true;

        Intent intent = getIntent();
        eeaUser = intent.getIntExtra("eea_user", 0);
        serverType = intent.getIntExtra("server", 1);
        actionButton = findViewById(R.id.profile_button);
        // The two resource strings are joined with a single space.
        String profile = getResources().getString(R.string.profile) + " " + getResources().getString(R.string.please_wait);
        actionButton.setText(profile);
        progressBar = findViewById(R.id.progressBar);
        // Both fields refer to one view, so hiding the bar through either name hides the same bar.
        progressView = progressBar;
    }

    /**
     * Checks only soundEnabled, not soundLoaded.
     */
    public void playClickSound() {

        if (soundEnabled == true) {
            soundPool.play(soundId, 0.12f, 0.12f, 1, 0, 1.0f);
        }
    }


    @Override
    public void onBackPressed() {
        playClickSound();
        finish();
    }


    public void onProfileClick(View v) {
        playClickSound();
        analytics.b(bundle, "open_profile_activity");
        Intent intent = new Intent(this, My_Profile_Activity.class);
        intent.putExtra("server", serverType);
        startActivity(intent);
    }

    public void onPrivacyMenuClick(View v) {
        playClickSound();
        analytics.b(bundle, "open_privacy_activity");
        Intent intent = new Intent(this, Privacy_Activity.class);

        // Any other value, including the default 0, adds no extra, so the privacy screen falls
        // back to its own default.
        if (eeaUser == 1) {
            intent.putExtra("eea_user", 1);
        }

        startActivity(intent);
    }

    public void onSettingsMenuClick(View v) {
        playClickSound();
        analytics.b(bundle, "open_settings_activity");
        startActivity(new Intent(this, Preference_Activity.class));

    }


    public void onAboutMenuClick(View v) {
        playClickSound();
        analytics.b(bundle, "open_about_activity");
        startActivity(new Intent(this, About_Activity.class));
    }


    public void onGroupMenuClick(View v) {
        playClickSound();
        analytics.b(bundle, "open_group_activity");
        // If no installed app can open the link, the ActivityNotFoundException is swallowed and
        // the click does nothing beyond the sound and the analytics call.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (russianLocale)
                intent.setData(Uri.parse("https://vk.com/example_group"));
            else
                intent.setData(Uri.parse("https://www.facebook.com/example.page"));
            startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    public void onOurAppsClick(View v) {
        playClickSound();
        try {
            // Nothing starts while the activity is finishing, and a BadTokenException from the
            // window is ignored.
            if (!isFinishing()) {
                analytics.b(bundle, "open_our_apps");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(getResources().getString(R.string.our_apps)));
                startActivity(intent);
            }
        } catch (WindowManager.BadTokenException ignored) {
        }
    }

    public void onTellMenuClick(View v) {
        // Shown on the UI thread before the share work moves to a new thread.
        progressBar.setVisibility(View.VISIBLE);
        playClickSound();
        analytics.b(bundle, "open_tell_activity");
        new Thread(new ShareRunnable(this, 0)).start();
    }

    public void onTechPodderzhkaClick(View v) {
        playClickSound();
        analytics.b(bundle, "open_tech_activity");
        startActivity(new Intent(this, Support_Activity.class));
    }


    /**
     * Unlike most handlers, this one makes no analytics call.
     */
    public void onTermsOfUseMenuClick(View view) {
        playClickSound();
        startActivity(new Intent(this, Terms_Of_Use_Activity.class));
    }

    /**
     * Also makes no analytics call.
     */
    public void onAdsDeleteClick(View v) {
        playClickSound();
        startActivity(new Intent(this, Pay_Activity.class));
    }

}

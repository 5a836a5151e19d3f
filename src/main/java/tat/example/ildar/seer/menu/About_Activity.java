/*
 * Shows the about screen with the app version and keeps the display on while it is open. onCreate
 * builds a SoundPool, registers an AboutSoundListener given this activity, and loads the click
 * clip. On back, the clip plays only when soundEnabled is true, a flag this class never sets
 * itself.
 */
package tat.example.ildar.seer.menu;

import app.menu.AboutSoundListener;

import android.media.SoundPool;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import tat.example.ildar.seer.R;

public class About_Activity extends AppCompatActivity {
    public boolean soundEnabled;
    public SoundPool soundPool;
    public int soundId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        TextView versionView = findViewById(R.id.version);
        // For example, an app_version string of 2.1 is shown as v2.1.
        String version = "v" + getResources().getString(R.string.app_version);
        versionView.setText(version);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(10);
        soundPool = builder.build();

        soundPool.setOnLoadCompleteListener(new AboutSoundListener(this, 0));
        // The listener is registered before load, so the load-complete callback has a receiver.
        soundId = soundPool.load(this, R.raw.sound, 1);
    }

    @Override
    public void onBackPressed() {
        if (soundEnabled == true) {
            // Plays at 12% volume on both channels with priority 1, no loop and normal rate.
            soundPool.play(soundId, 0.12f, 0.12f, 1, 0, 1.0f);
        }
        finish();
    }
}

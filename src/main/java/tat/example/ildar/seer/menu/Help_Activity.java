/*
 * Shows the help screen with the display kept on and the text taken from the work_notifications_1
 * string. Like the about screen, it builds a ten-stream SoundPool, registers a SoundLoadListener2
 * given this activity and code 1, and loads the click clip. On back, the clip plays only when
 * soundEnabled is true.
 */
package tat.example.ildar.seer.menu;

import app.handlers.SoundLoadListener2;

import android.media.SoundPool;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import tat.example.ildar.seer.R;

public class Help_Activity extends AppCompatActivity {
    public boolean soundEnabled;
    public SoundPool soundPool;
    public int soundId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(10);
        soundPool = builder.build();

        soundPool.setOnLoadCompleteListener(new SoundLoadListener2(this, 1));
        // Loaded after the listener is set, so the completion callback is not missed.
        soundId = soundPool.load(this, R.raw.sound, 1);

        TextView helpText = findViewById(R.id.help_text);
        helpText.setText(R.string.work_notifications_1);
    }

    @Override
    public void onBackPressed() {
        if (soundEnabled == true) {
            soundPool.play(soundId, 0.12f, 0.12f, 1, 0, 1.0f);
        }
        finish();
    }
}

/*
 * Shows the subscription terms screen with the display kept on. It loads the click clip into a
 * SoundPool whose PayTermsSoundListener is given this activity, and plays the clip on back only
 * when soundEnabled is true.
 */
package tat.example.ildar.seer.menu;

import app.menu.PayTermsSoundListener;

import android.media.SoundPool;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import tat.example.ildar.seer.R;

public class Pay_Terms_Activity extends AppCompatActivity {
    public boolean soundEnabled;
    public SoundPool soundPool;
    public int soundId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_terms);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        SoundPool.Builder builder = new SoundPool.Builder();
        // No setMaxStreams call here, so the builder's default stream limit applies.
        soundPool = builder.build();

        soundPool.setOnLoadCompleteListener(new PayTermsSoundListener(this));
        // Loaded after the listener is registered, so the load-complete callback has a receiver.
        soundId = soundPool.load(this, R.raw.sound, 1);

    }

    @Override
    public void onBackPressed() {
        // Plays at 12% volume, priority 1, without looping, before the screen finishes.
        if (soundEnabled == true) {
            soundPool.play(soundId, 0.12f, 0.12f, 1, 0, 1.0f);
        }
        finish();
    }
}

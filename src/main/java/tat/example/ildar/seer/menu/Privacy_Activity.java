/*
 * Shows the privacy screen: it inflates its layout, keeps the screen awake, loads a click sound
 * into a SoundPool whose load listener receives this activity, and wires the privacy button to a
 * consent click listener that is given this activity. The consent fields are public for other
 * classes to fill and use. Back plays the click only when soundEnabled is true, then finishes.
 */
package tat.example.ildar.seer.menu;

import app.handlers.ConsentActionClickListener;

import listeners.PrivacySoundListener;

import android.media.SoundPool;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;

import tat.example.ildar.seer.R;

public class Privacy_Activity extends AppCompatActivity
{
    public ConsentInformation consentInformation;

    public ConsentForm consentForm;

    public SoundPool soundPool;
    public static final int INITIAL_VALUE = 0;
    public int soundId;
    /** The same clip id under the name the privacy button reads it by. */
    public int clickSoundId;
    public boolean soundEnabled;

    @Override
    public void onBackPressed()
    {
        if (soundEnabled) soundPool.play(soundId, 0.12f, 0.12f, 1, 0, 1f);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Button privacyButton = findViewById(R.id.privacy_button);
        soundPool = new SoundPool.Builder().setMaxStreams(10).build();
        soundPool.setOnLoadCompleteListener(new PrivacySoundListener(this));
        soundId = soundPool.load(this, R.raw.muffled_click_01, 1);
        clickSoundId = soundId;
        getIntent();
        // INITIAL_VALUE is 0, the value of View.VISIBLE, so the button is shown.
        privacyButton.setVisibility(INITIAL_VALUE);
        privacyButton.setOnClickListener(new ConsentActionClickListener(this,3));
    }
}

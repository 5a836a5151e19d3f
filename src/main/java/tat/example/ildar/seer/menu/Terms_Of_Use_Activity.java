/*
 * Shows the terms of use with an agree button, keeps the screen awake and loads a click sound into
 * a SoundPool whose load listener receives this activity. The button's click listener gets this
 * activity and the button itself, and both preference fields point to the "mysettings" file where
 * the agreement flag is read. Back plays the click only when soundEnabled is true, then finishes.
 */
package tat.example.ildar.seer.menu;

import app.ui.handlers.TermsOrJoinClickListener;

import listeners.TermsSoundListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import tat.example.ildar.seer.R;

public class Terms_Of_Use_Activity extends AppCompatActivity
{
    public SharedPreferences preferences;
    /** The same settings under the name the agree button uses. */
    public SharedPreferences prefs;
    public SoundPool soundPool;
    public boolean soundEnabled;
    public int soundId;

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
        setContentView(R.layout.activity_terms_of_use);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        preferences = getSharedPreferences("mysettings", Context.MODE_PRIVATE);
        prefs = preferences;
        soundPool = new SoundPool.Builder().setMaxStreams(10).build();
        soundPool.setOnLoadCompleteListener(new TermsSoundListener(this));
        soundId = soundPool.load(this, R.raw.muffled_click_01, 1);
        Button agreeWithTermsOfUseButton = findViewById(R.id.agree_with_terms_of_use_button);
        agreeWithTermsOfUseButton.setOnClickListener(new TermsOrJoinClickListener(1,this,agreeWithTermsOfUseButton));
        // The button is hidden only when termsofuse holds 1. A missing key reads as the default 0,
        // and any other value also leaves the button visible.
        if (preferences.contains("termsofuse") && preferences.getInt("termsofuse", 0) == 1)
            agreeWithTermsOfUseButton.setVisibility(View.GONE);
    }
}

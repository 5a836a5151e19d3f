/*
 * Shows the app's settings screen by placing a fragment that inflates the preferences XML into the
 * window's content area. It also keeps the screen awake and loads a click sound into a SoundPool
 * whose load listener receives this activity. Going back plays that click only when soundEnabled
 * is true, then closes the screen.
 */
package tat.example.ildar.seer.menu;

import listeners.PreferenceSoundListener;

import android.media.SoundPool;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.view.WindowManager;

import tat.example.ildar.seer.R;

public class Preference_Activity extends PreferenceActivity
{
    public SoundPool soundPool;
    public int soundId;
    /**
     * Starts false, so back presses stay silent until something sets it.
     */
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
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getFragmentManager().beginTransaction().replace(android.R.id.content,new SettingsFragment()).commit();
        soundPool = new SoundPool.Builder().setMaxStreams(10).build();
        soundPool.setOnLoadCompleteListener(new PreferenceSoundListener(this));
        soundId = soundPool.load(this, R.raw.muffled_click_01, 1);
    }

    public static class SettingsFragment extends PreferenceFragment
    {
        @Override
        public void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.preferences);
        }
    }
}

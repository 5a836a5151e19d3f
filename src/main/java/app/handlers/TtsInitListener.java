/*
 * Handles the text-to-speech engine's init result for the main screen. On success it sets the
 * default locale's language, marks speech ready if that language is usable, and attaches a
 * SpeechProgressListener.
 */
package app.handlers;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

import tat.example.ildar.seer.Main_Activity;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final Main_Activity activity;

    public TtsInitListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override // android.speech.tts.TextToSpeech.OnInitListener
    public final void onInit(int state) {
        Main_Activity mainActivity = this.activity;
        // State 0 is TextToSpeech.SUCCESS. A setLanguage result of -1 or -2 (missing data or not
        // supported) posts FetchNextPageTask task 0 to the UI thread instead of setting ttsReady.
        // A failed init does nothing further.
        if (state == 0) {
            TextToSpeech textToSpeech = mainActivity.textToSpeech;
            if (textToSpeech != null) {
                if (textToSpeech.setLanguage(Locale.getDefault()) == -1 || mainActivity.textToSpeech.setLanguage(Locale.getDefault()) == -2) {
                    mainActivity.runOnUiThread(new FetchNextPageTask(mainActivity, 0));
                } else {
                    mainActivity.ttsReady = true;
                }
                mainActivity.textToSpeech.setOnUtteranceProgressListener(new SpeechProgressListener(mainActivity));
            }
            return;
        }
        mainActivity.getClass();
    }
}

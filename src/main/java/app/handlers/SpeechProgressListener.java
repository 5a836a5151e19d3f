/*
 * Keeps activity.ttsReady in step with the speech engine. It is false from the start of an
 * utterance until that utterance ends or fails.
 */
package app.handlers;

import android.speech.tts.UtteranceProgressListener;

import tat.example.ildar.seer.Main_Activity;

/**
 * Follows the spoken warnings: ttsReady is false while one is spoken, so a new warning waits.
 */
public final class SpeechProgressListener extends UtteranceProgressListener {
    public final Main_Activity activity;

    public SpeechProgressListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(String utteranceId) {
        // Cleared on start, not on queueing, so ttsReady stays true for a warning that is queued
        // but not yet started.
        activity.ttsReady = false;
    }

    @Override
    public void onDone(String utteranceId) {
        activity.ttsReady = true;
    }

    @Override
    public void onError(String utteranceId) {
        // A failed utterance also sets the flag back, otherwise later warnings would keep waiting.
        activity.ttsReady = true;
    }
}

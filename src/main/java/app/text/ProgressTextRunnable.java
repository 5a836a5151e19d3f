/*
 * Writes a prepared progress text, such as "42%", into a slot's text view when run.
 */
package app.text;

import android.widget.TextView;

/** Shows a video compression's progress ("42%") in its slot's text (on the UI thread). */
public final class ProgressTextRunnable implements Runnable {
    public final int kind;
    public final TextView textView;
    public final String text;

    public ProgressTextRunnable(int kind, TextView textView, String text) {
        this.kind = kind;
        this.textView = textView;
        this.text = text;
    }

    @Override
    public void run() {
        // The text is set exactly as given; kind is not read.
        textView.setText(text);
    }
}

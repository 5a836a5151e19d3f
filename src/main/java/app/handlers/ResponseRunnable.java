/*
 * Fills the support screen's twenty fixed labels from a JSON reply, on the UI thread. The screen
 * is reached through the source callback's requester. The body is parsed leniently, and each label
 * either shows one request with its answer or is hidden. A closing screen is left untouched.
 */
package app.handlers;

import android.view.View;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tat.example.ildar.seer.menu.SupportResponseCallback;
import tat.example.ildar.seer.menu.Support_Activity;

/**
 * Shows a server reply on the UI thread. Mode 1 (the only one): the support screen's list of the
 * user's requests, a JSON array of objects with "string_text" (what was sent) and "response_text"
 * (the answer, empty while there is none). Request i fills support label i (at most 20); labels
 * past the list are hidden.
 */
public final class ResponseRunnable implements Runnable {
    public final int mode;
    public final Object source;
    public final String body;

    public ResponseRunnable(int mode, Object source, String body) {
        this.mode = mode;
        this.source = source;
        this.body = body;
    }

    @Override
    public void run() {
        // The cast needs source to be a SupportResponseCallback; any other object throws
        // ClassCastException.
        Support_Activity activity = ((SupportResponseCallback) source).requester.outerActivity();
        if (activity.isFinishing()) return;
        // Array order fixes placement: request i goes to labels[i]. A list of 25 requests fills
        // all twenty labels and drops the last five.
        TextView[] labels = {activity.label1, activity.label2, activity.label3, activity.label4,
                activity.label5, activity.label6, activity.label7, activity.label8, activity.label9,
                activity.label10, activity.label11, activity.label12, activity.label13,
                activity.label14, activity.label15, activity.label16, activity.label17,
                activity.label18, activity.label19, activity.label20};
        JSONArray requests;
        try {
            requests = new JSONArray(body);
        } catch (JSONException e) {
            // Not a list (an empty body included): nothing to show.
            requests = new JSONArray();
        }
        for (int i = 0; i < labels.length; i++) {
            TextView label = labels[i];
            // A null label is skipped, neither filled nor hidden.
            if (label == null) continue;
            // optJSONObject gives null past the end and for any non-object entry. With 3 requests,
            // labels 4 to 20 are hidden, and a string entry hides its own label.
            JSONObject request = requests.optJSONObject(i);
            if (request == null) {
                label.setVisibility(View.GONE);
                continue;
            }
            // Missing keys become empty text instead of failing. An unanswered request shows
            // labelPrefix followed by nothing.
            String question = request.optString("string_text", "");
            String answer = request.optString("response_text", "");
            StringBuilder text = new StringBuilder();
            // Text is header, newline, question, newline, then labelPrefix and the answer. For
            // example, header, "Why?", prefix plus "Because".
            text.append(activity.headerText).append("\n").append(question).append("\n");
            text.append(activity.labelPrefix).append(answer);
            label.setText(text.toString());
            // Set on every run, so a label hidden by an earlier, shorter list shows again.
            label.setVisibility(View.VISIBLE);
        }
    }
}

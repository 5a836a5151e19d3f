package tat.example.ildar.seer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** What the screen tests share: letting answers land, finding views by text, asking the back end. */
final class Ui {
    private static final OkHttpClient HTTP = new OkHttpClient.Builder().callTimeout(10, TimeUnit.SECONDS).build();

    private Ui() {
    }

    /** The id the app posts as "user_id": the device's ANDROID_ID. */
    static String me() {
        return Settings.Secure.getString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** A device that says nothing, opened on the screen {@code intent} starts. */
    static StartApp.Device device(Intent intent) throws Exception {
        StartApp.Device device = new StartApp.Device(new java.io.PrintStream(java.io.OutputStream.nullOutputStream()));
        device.open(intent);
        return device;
    }

    /**
     * Signs the device's account in as a user does: the profile screen's Sign in button, answered by
     * the device's sign-in screen. Returns the device, left on the profile screen.
     */
    static StartApp.Device signIn() throws Exception {
        StartApp.Device device = device(new Intent(RuntimeEnvironment.getApplication(), tat.example.ildar.seer.profile.My_Profile_Activity.class)
                .putExtra("server", 1));
        device.command("tap sign_in_button");
        if (com.google.android.gms.auth.api.signin.GoogleSignIn.getLastSignedInAccount(RuntimeEnvironment.getApplication()) == null) {
            throw new AssertionError("the sign-in did not complete");
        }
        return device;
    }

    /** Runs the main looper while background work (network answers) posts to it. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 12; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Settles until the screen of {@code a} (or an open dialog) shows {@code text}, or ~10 s pass. */
    static boolean waitFor(Activity a, String text) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (shown(a).contains(text)) return true;
            Thread.sleep(100);
        }
        return false;
    }

    /** The open dialog's window if one shows, else the activity's. */
    static View root(Activity a) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) return d.getWindow().getDecorView();
        return a.getWindow().getDecorView();
    }

    /** All texts that visible views show, one a line (dialog first when one is open). */
    static String shown(Activity a) {
        StringBuilder sb = new StringBuilder();
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) collect(d.getWindow().getDecorView(), sb);
        collect(a.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }

    /** The visible view showing exactly {@code text} under {@code v}, or null. */
    static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view showing {@code text} (in an open dialog first). */
    static void tap(Activity a, String text) {
        View v = withText(root(a), text);
        if (v == null) v = withText(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no view shows \"" + text + "\"\n" + shown(a));
        v.performClick();
    }

    /** Picks the item showing {@code text} in the open dialog's list (an options menu). */
    static void pick(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        ListView list = d instanceof androidx.appcompat.app.AlertDialog ? ((androidx.appcompat.app.AlertDialog) d).getListView()
                : d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getListView() : null;
        if (list == null || !d.isShowing()) throw new AssertionError("no open dialog with a list");
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        throw new AssertionError("the dialog lists no \"" + text + "\"");
    }

    /** Types into a field as the user would. */
    static void type(EditText field, String text) {
        field.requestFocus();
        field.setText(text);
    }

    /** The texts of a list's rows, as its adapter draws them, one row a line. */
    static String rows(ListView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (row != null) collect(row, sb);
        }
        return sb.toString();
    }

    /** The row (as the adapter draws it) that shows {@code text}, or null. */
    static View row(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (row != null && withText(row, text) != null) return row;
        }
        return null;
    }

    /** Settles until the recycler's adapter draws a row showing {@code text}; returns that row or null. */
    @SuppressWarnings("unchecked")
    static View waitForRow(androidx.recyclerview.widget.RecyclerView list, String text) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> a =
                    (androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>) list.getAdapter();
            for (int p = 0; a != null && p < a.getItemCount(); p++) {
                androidx.recyclerview.widget.RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(p));
                a.bindViewHolder(h, p);
                if (withText(h.itemView, text) != null) return h.itemView;
            }
            Thread.sleep(100);
        }
        return null;
    }

    /** Settles until the list draws a row showing {@code text}, or ~10 s pass. */
    static View waitForRow(ListView list, String text) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View row = row(list, text);
            if (row != null) return row;
            Thread.sleep(100);
        }
        return null;
    }

    /** Delivers a permission answer as the framework does: through the screen's result dispatch, which also ends its open request. */
    static void answerPermissions(Activity a, int requestCode, String[] permissions, int[] results) {
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        ReflectionHelpers.callInstanceMethod(Activity.class, a, "dispatchActivityResult",
                ClassParameter.from(String.class, "@android:requestPermissions:"),
                ClassParameter.from(int.class, requestCode),
                ClassParameter.from(int.class, Activity.RESULT_OK),
                ClassParameter.from(Intent.class, answer),
                ClassParameter.from(String.class, "permission answer"));
    }

    /** The next activity that was started, or null. */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The class name that the next started intent names, or "" when none was started. */
    static String nextStartedClass() {
        Intent i = nextStarted();
        return i == null || i.getComponent() == null ? "" : i.getComponent().getClassName();
    }

    /** As ask, with one file part {@code field} named {@code fileName} (an upload as the app posts it). */
    static JSONArray askWithFile(String endpoint, String field, String fileName, byte[] data, String... fields) throws Exception {
        MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(field, fileName, okhttp3.RequestBody.create(data, okhttp3.MediaType.parse("application/octet-stream")));
        for (int i = 0; i + 1 < fields.length; i += 2) b.addFormDataPart(fields[i], fields[i + 1]);
        Request req = new Request.Builder().url("http://127.0.0.1:8765/app/v2/" + endpoint).post(b.build()).build();
        try (Response r = HTTP.newCall(req).execute()) {
            String body = r.body() == null ? "" : r.body().string().trim();
            return body.startsWith("[") ? new JSONArray(body) : new JSONArray();
        }
    }

    /** Posts form fields to a back-end endpoint (as the app would) and returns the JSON array it answers. */
    static JSONArray ask(String endpoint, String... fields) throws Exception {
        MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i + 1 < fields.length; i += 2) b.addFormDataPart(fields[i], fields[i + 1]);
        if (fields.length == 0) b.addFormDataPart("x", "");
        Request req = new Request.Builder().url("http://127.0.0.1:8765/app/v2/" + endpoint).post(b.build()).build();
        try (Response r = HTTP.newCall(req).execute()) {
            String body = r.body() == null ? "" : r.body().string().trim();
            return body.startsWith("[") ? new JSONArray(body) : new JSONArray();
        }
    }
}

/*
 * Runs the app inside Robolectric as an interactive device. A single test method starts the
 * back-end replacement, opens the launcher screen and passes each line of standard input to
 * Device, stopping the back end when input ends. Device keeps a stack of open screens. After every
 * command it lets the UI settle and calls follow, which opens screens the app started, routes
 * pickers and outside intents, pops finished screens and hands their results back. Gallery stands
 * in for the media provider, so a picked file gets a content Uri with a _data path and a readable
 * stream. Host holds what StartTest also uses: starting and stopping the back end and building a
 * set-up activity controller from an intent.
 */
package tat.example.ildar.seer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The app's start on this machine: Robolectric is the device. Starts the back-end replacement,
 * launches the manifest's launcher activity, then takes typed lines on standard input until its end
 * (the commands are in {@link Device} and the README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void run() throws Exception {
        // This must run before the first launch, so the Android id, Picasso's provider and the
        // server all exist before any screen is created.
        Host.startBackend();
        Device device = new Device(System.out);
        device.open(Host.launcherIntent());
        // Reading stops when readLine returns null at the end of input; blank lines are passed on
        // and command ignores them.
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        while ((line = in.readLine()) != null) {
            device.command(line);
        }
        // Runs once standard input has ended; stopBackend tolerates a null server and clears the
        // field.
        Host.stopBackend();
    }

    /**
     * The device's part around the app, one command a line: {@code tap NAME} or {@code tap NAME#N}
     * (a view by id name, the N-th of several, or by shown text; the tap lands on the nearest
     * clickable view or list row), {@code type NAME TEXT} ({@code dialog} for the open dialog's
     * field), {@code back}, {@code show}, {@code shot FILE.png}, {@code allow} / {@code deny} (the
     * open permission request), {@code pick FILE} (the open picker), {@code geo LAT LON} (a GPS fix),
     * {@code scroll NAME} (a list to its end), {@code device ID} (this device's Android id) and
     * {@code launch} (the app opened again from its icon).
     * A screen the app starts is opened, and a finished screen's result goes back to its caller.
     */
    static final class Device {
        /** An open screen, with the screen that asked for its result and the request it asked with. */
        private static final class Screen {
            final ActivityController<? extends Activity> controller;
            /**
             * This is null for a screen opened by open or launch; follow compares it with the
             * screen below to decide whether a result goes back.
             */
            final Screen caller;
            /**
             * This is the caller's intent when it was started with a non-negative request code,
             * else null; receiveResult uses it to match the caller's pending request.
             */
            final Intent request;

            Screen(ActivityController<? extends Activity> controller, Screen caller, Intent request) {
                this.controller = controller;
                this.caller = caller;
                this.request = request;
            }
        }

        /**
         * The head of the deque (peek, push, pop) is the current screen; an empty stack means the
         * app is closed, and command then refuses everything but launch.
         */
        private final Deque<Screen> stack = new ArrayDeque<>();
        private final PrintStream out;
        /** An open picker: the screen that asked and its request. */
        private Screen pickerCaller;
        /**
         * Set together by follow and cleared together by answerPicker; a non-null pickerRequest is
         * what makes a picker count as open for back, pick and show.
         */
        private Intent pickerRequest;
        /** The permission requests announced, and the ones answered. */
        private final Set<ShadowActivity.PermissionsRequest> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        /**
         * These are identity sets because the same PermissionsRequest object stays the last
         * requested until the app asks again. seen stops follow announcing it twice, and answered
         * stops a second allow or deny.
         */
        private final Set<ShadowActivity.PermissionsRequest> answered = Collections.newSetFromMap(new IdentityHashMap<>());
        /** Intents that no screen of the app takes (share sheets, outside links), until the next show. */
        private final List<String> outside = new ArrayList<>();

        Device(PrintStream out) {
            this.out = out;
            Robolectric.setupContentProvider(Gallery.class, "media");
        }

        Activity current() {
            // Returns null only when the stack is empty; command rejects that case before run,
            // except for launch.
            return stack.isEmpty() ? null : stack.peek().controller.get();
        }

        void open(Intent intent) throws Exception {
            // The first screen has no caller and no request, so finishing it returns no result and
            // follow prints closed.
            stack.push(new Screen(Host.launch(intent), null, null));
            Ui.settle();
            follow();
        }

        void command(String line) throws Exception {
            line = line.trim();
            if (line.isEmpty()) return;
            // The limit of three keeps the text of type whole: "type note hello world" gives w =
            // {type, note, hello world}. rest is everything after the command word, so names and
            // paths for tap, pick and scroll may contain spaces.
            String[] w = line.split("\\s+", 3);
            if (stack.isEmpty() && !w[0].equals("launch")) {
                out.println("! the app is closed: launch opens it");
                return;
            }
            try {
                run(w, line.substring(w[0].length()).trim());
            } catch (RuntimeException e) {
                out.println("! " + e);
            }
            // Settling and follow run even after an error or a message-only return, so screens or
            // requests the command triggered are still picked up.
            Ui.settle();
            follow();
        }

        private void run(String[] w, String rest) throws Exception {
            switch (w[0]) {
                case "tap": {
                    View v = find(rest);
                    if (v == null) { out.println("! no view " + rest); return; }
                    out.println(tap(v) ? "tapped " + rest : "! nothing to tap at " + rest);
                    break;
                }
                case "type": {
                    // dialog means the first visible EditText inside the open dialog; with no
                    // dialog open it is looked up like any other name.
                    View v = "dialog".equals(w[1]) && dialog() != null ? firstField(dialog().getWindow().getDecorView()) : find(w[1]);
                    if (!(v instanceof EditText)) { out.println("! no field " + w[1]); return; }
                    // Focus comes first, as a user tapping into the field; setText then replaces
                    // the whole content, and with no TEXT the field is emptied.
                    v.requestFocus();
                    ((EditText) v).setText(w.length > 2 ? w[2] : "");
                    out.println("typed into " + w[1]);
                    break;
                }
                case "back":
                    // Back goes in this order: the open dialog is cancelled, else an open picker
                    // is cancelled with no data, else the screen handles back itself. A screen
                    // that finishes is popped by follow.
                    if (dialog() != null) dialog().cancel();
                    else if (pickerRequest != null) answerPicker(Activity.RESULT_CANCELED, null);
                    else current().onBackPressed();
                    break;
                case "show":
                    show();
                    break;
                case "shot": {
                    View root = root();
                    // Each side is at least 1 because createBitmap rejects a zero size, which a
                    // window not yet laid out would report.
                    Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
                    root.draw(new Canvas(bitmap));
                    try (OutputStream os = new FileOutputStream(w[1])) {
                        // PNG is lossless, so the quality argument has no effect; w[1] is taken
                        // relative to the working directory.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                    }
                    out.println("saved " + w[1]);
                    break;
                }
                case "allow":
                case "deny":
                    answerPermission(w[0].equals("allow"));
                    break;
                case "pick": {
                    // The path is made absolute so the message and Gallery's _data column carry
                    // the full path; the picker check comes before the file check.
                    File file = new File(rest).getAbsoluteFile();
                    if (pickerRequest == null) { out.println("! no picker is open"); return; }
                    if (!file.isFile()) { out.println("! no file " + file); return; }
                    // This answers as a gallery would: RESULT_OK and an intent whose data is the
                    // new Gallery Uri for the file.
                    answerPicker(Activity.RESULT_OK, new Intent().setData(Gallery.add(file)));
                    out.println("picked " + file.getName());
                    break;
                }
                case "geo": {
                    Location fix = new Location("gps");
                    fix.setLatitude(Double.parseDouble(w[1]));
                    fix.setLongitude(Double.parseDouble(w[2]));
                    // The fix gets a fixed 5 m accuracy and the current time, like a fresh fix
                    // from the gps provider.
                    fix.setAccuracy(5f);
                    fix.setTime(System.currentTimeMillis());
                    // The fix is delivered through X2.c_2.a for the current screen; a malformed
                    // LAT or LON has already thrown in parseDouble and ends in the catch in
                    // command.
                    X2.c_2.a(current()).deliver(fix);
                    out.println("location " + w[1] + " " + w[2]);
                    break;
                }
                case "scroll": {
                    View v = find(rest);
                    // An AbsListView jumps to its last item (count - 1); a RecyclerView is
                    // scrolled by a large pixel distance, which stops at the end of its content.
                    if (v instanceof AbsListView) ((AbsListView) v).setSelection(((AbsListView) v).getCount() - 1);
                    else if (v instanceof RecyclerView) ((RecyclerView) v).scrollBy(0, 1_000_000);
                    else { out.println("! no list " + rest); return; }
                    out.println("scrolled " + rest);
                    break;
                }
                case "launch":
                    // The app opened from its icon again; screens still open close first, as when it is swiped away.
                    if (!stack.isEmpty()) stack.pop().controller.pause().stop().destroy();
                    while (!stack.isEmpty()) stack.pop().controller.destroy();
                    stack.push(new Screen(Host.launch(Host.launcherIntent()), null, null));
                    out.println("launched " + current().getClass().getName());
                    break;
                case "device":
                    // Replaces the Android id the app reads, so screens from here on act as a
                    // different device; StartTest switches between two ids this way.
                    Settings.Secure.putString(current().getContentResolver(), Settings.Secure.ANDROID_ID, w[1]);
                    out.println("device " + w[1]);
                    break;
                default:
                    out.println("! commands: tap NAME[#N] | type NAME|dialog TEXT | back | show | shot FILE.png | allow | deny"
                            + " | pick FILE | geo LAT LON | scroll NAME | device ID | launch");
            }
        }

        /** A finger on {@code v}: the nearest clickable view under it, or the list row it is in. */
        private static boolean tap(View v) {
            // Walks up from the found view to the first clickable one. A text inside a ListView
            // row, with no clickable ancestor before the row, reaches the row and fires the list's
            // item click at that row's position, not a click.
            while (v != null && !v.isClickable()) {
                ViewParent parent = v.getParent();
                if (parent instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) parent;
                    int position = list.getPositionForView(v);
                    list.performItemClick(v, position, list.getItemIdAtPosition(position));
                    return true;
                }
                v = parent instanceof View ? (View) parent : null;
            }
            // Returns false when neither a clickable ancestor nor an enclosing AdapterView was
            // found.
            if (v == null) return false;
            v.performClick();
            return true;
        }

        /** The open dialog of the current screen, or null. */
        private Dialog dialog() {
            Dialog d = ShadowDialog.getLatestDialog();
            // ShadowDialog tracks only the latest dialog. It counts as open only while it shows
            // and when it has no owner or belongs to the current screen, so a dialog left on a
            // covered screen is ignored.
            return d != null && d.isShowing() && (d.getOwnerActivity() == null || d.getOwnerActivity() == current()) ? d : null;
        }

        /** The open dialog's window if one shows, else the current screen's. */
        private View root() {
            return dialog() != null ? dialog().getWindow().getDecorView() : current().getWindow().getDecorView();
        }

        /** NAME (an id name, NAME#N the N-th visible one) or a shown text; in an open dialog first. */
        private View find(String name) {
            // The N of NAME#N counts from 1. "Save#2" gives n = 2 and name "Save", while "#3"
            // (hash at 0) and "a#b" (no digits) stay whole names.
            int n = 1;
            int hash = name.lastIndexOf('#');
            if (hash > 0 && name.substring(hash + 1).matches("\\d+")) {
                n = Integer.parseInt(name.substring(hash + 1));
                name = name.substring(0, hash);
            }
            // getIdentifier gives 0 when no id resource has that name, and collect then matches
            // shown text instead.
            int id = current().getResources().getIdentifier(name, "id", current().getPackageName());
            List<View> roots = new ArrayList<>();
            // The dialog is searched first, so its view wins over a same-named view behind it; N
            // counts within one root only, not across both.
            if (dialog() != null) roots.add(dialog().getWindow().getDecorView());
            roots.add(current().getWindow().getDecorView());
            for (View root : roots) {
                List<View> found = new ArrayList<>();
                collect(root, id, name, found);
                if (found.size() >= n) return found.get(n - 1);
            }
            return null;
        }

        /** The visible views with {@code id}, or (with no id) the ones showing {@code text}. */
        private static void collect(View v, int id, String text, List<View> found) {
            // A view that is GONE or INVISIBLE is skipped together with all its children.
            if (v.getVisibility() != View.VISIBLE) return;
            // A text match must be exact and whole; contentEquals compares against the TextView's
            // current CharSequence.
            if (id != 0 ? v.getId() == id : v instanceof TextView && text.contentEquals(((TextView) v).getText())) found.add(v);
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), id, text, found);
            }
        }

        /**
         * Depth-first in child order, returning the first visible EditText, or null when the tree
         * has none.
         */
        private static View firstField(View v) {
            if (v instanceof EditText && v.getVisibility() == View.VISIBLE) return v;
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    View found = firstField(g.getChildAt(i));
                    if (found != null) return found;
                }
            }
            return null;
        }

        private void show() {
            out.println("activity " + current().getClass().getName());
            if (dialog() != null) {
                out.println("dialog:");
                print(dialog().getWindow().getDecorView(), "  ");
            }
            print(current().getWindow().getDecorView(), "");
            CharSequence toast = ShadowToast.getTextOfLatestToast();
            // The latest toast stays latest until another one shows, so each show prints it again.
            if (toast != null) out.println("toast " + toast);
            if (pickerRequest != null) out.println("picker open (pick FILE): " + pickerRequest.getAction() + " " + pickerRequest.getType());
            ShadowActivity.PermissionsRequest asked = shadowOf(current()).getLastRequestedPermission();
            // Unlike follow, which announces a request once, show repeats it until it is answered.
            if (asked != null && !answered.contains(asked)) out.println("permission asked (allow | deny): " + String.join(", ", asked.requestedPermissions));
            for (String intent : outside) out.println("sent out " + intent);
            // Cleared here so each outside intent appears in exactly one show.
            outside.clear();
        }

        private void print(View v, String indent) {
            if (v.getVisibility() != View.VISIBLE) return;
            String id = "";
            if (v.getId() != View.NO_ID) {
                // The lookup throws for ids with no resource entry, such as generated ids; the
                // view is then printed without a name.
                try { id = " #" + v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException ignored) { }
            }
            String text = v instanceof TextView && ((TextView) v).getText().length() > 0 ? " \"" + ((TextView) v).getText() + "\"" : "";
            String checked = v instanceof CompoundButton ? (((CompoundButton) v).isChecked() ? " [x]" : " [ ]") : "";
            // Only views with an id name, text or a check state get a line; the others just add
            // indent for their children.
            if (!id.isEmpty() || !text.isEmpty() || !checked.isEmpty()) out.println(indent + v.getClass().getSimpleName() + id + text + checked);
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), indent + "  ");
            }
        }

        /** Answers the open permission request of the current screen as the user does. */
        private void answerPermission(boolean allow) {
            Activity a = current();
            ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
            // answered.add returns false for a request already answered, so a second allow or deny
            // reports that nothing is asked.
            if (asked == null || !answered.add(asked)) { out.println("! no permission is asked"); return; }
            int[] results = new int[asked.requestedPermissions.length];
            for (int i = 0; i < results.length; i++) {
                results[i] = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            }
            // The application's permission state is set first, so permission checks the app makes
            // while handling the callback see the answer.
            if (allow) shadowOf(a.getApplication()).grantPermissions(asked.requestedPermissions);
            else shadowOf(a.getApplication()).denyPermissions(asked.requestedPermissions);
            // One result code per requested permission, all granted or all denied, delivered with
            // the request's own code.
            Ui.answerPermissions(a, asked.requestCode, asked.requestedPermissions, results);
            out.println((allow ? "allowed " : "denied ") + String.join(", ", asked.requestedPermissions));
        }

        private void answerPicker(int code, Intent data) {
            Screen caller = pickerCaller;
            Intent request = pickerRequest;
            // The fields are cleared before the result is delivered, so a picker the app opens
            // while handling it is recorded by the next follow and not wiped.
            pickerCaller = null;
            pickerRequest = null;
            shadowOf(caller.controller.get()).receiveResult(request, code, data);
        }

        /** Opens the screens that the app started, and closes finished ones, returning their results. */
        private void follow() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            ShadowActivity.IntentForResult started;
            // Takes each start recorded on the current screen. Once a new screen is pushed,
            // current() changes, so starts made by the new screen during creation are handled in
            // the same loop.
            while (!stack.isEmpty() && (started = shadowOf(current()).getNextStartedActivityForResult()) != null) {
                // Also takes the start off the application's own record, so that record keeps in
                // step with the screens' records.
                shadowOf(app).getNextStartedActivity();
                Screen caller = stack.peek();
                Intent intent = started.intent;
                // A permission request is the system's dialog, answered by allow or deny.
                if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) continue;
                // A negative request code means a plain start, so the opened screen will return no
                // result.
                Intent request = started.requestCode >= 0 ? intent : null;
                ComponentName component = intent.getComponent();
                if (component == null) {
                    // An implicit intent becomes one of the app's screens only if it resolves to
                    // an activity in the app's own package.
                    ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
                    if (info != null && info.activityInfo != null && app.getPackageName().equals(info.activityInfo.packageName)) {
                        component = new ComponentName(app, info.activityInfo.name);
                    }
                }
                if (component != null && app.getPackageName().equals(component.getPackageName())) {
                    out.println("opened " + component.getClassName());
                    // The caller is covered, so it is paused and stopped; the second loop restarts
                    // and resumes it when the new screen finishes.
                    caller.controller.pause().stop();
                    stack.push(new Screen(Host.launch(new Intent(intent).setComponent(component)), caller, request));
                    Ui.settle();
                } else if (request != null && isPicker(intent)) {
                    pickerCaller = caller;
                    pickerRequest = intent;
                    out.println("picker open (pick FILE)");
                } else {
                    String described = describe(intent);
                    outside.add(described);
                    out.println("sent out " + described);
                }
            }
            // Several screens can finish in a chain, so this repeats while the top is finishing;
            // when the last screen closes it prints closed and stops.
            while (!stack.isEmpty() && current().isFinishing()) {
                Screen done = stack.pop();
                done.controller.pause().stop().destroy();
                if (stack.isEmpty()) {
                    out.println("closed");
                    break;
                }
                Screen back = stack.peek();
                // A result goes back only when the finished screen was started for a result by the
                // screen now on top.
                if (done.request != null && done.caller == back) {
                    ShadowActivity finished = shadowOf(done.controller.get());
                    shadowOf(back.controller.get()).receiveResult(done.request, finished.getResultCode(), finished.getResultIntent());
                }
                out.println("back to " + current().getClass().getName());
                // The result is delivered before restart and resume, the order in which Android
                // calls onActivityResult before onResume.
                back.controller.restart().resume();
                Ui.settle();
            }
            Activity a = current();
            ShadowActivity.PermissionsRequest asked = a == null ? null : shadowOf(a).getLastRequestedPermission();
            // seen.add is false for a request already announced, so each request is printed once
            // here.
            if (asked != null && !answered.contains(asked) && seen.add(asked)) {
                out.println("permission asked (allow | deny): " + String.join(", ", asked.requestedPermissions));
            }
        }

        private static boolean isPicker(Intent intent) {
            if (Intent.ACTION_CHOOSER.equals(intent.getAction()) && intent.getParcelableExtra(Intent.EXTRA_INTENT) != null) {
                // A chooser is judged by the intent it wraps; the recursion handles choosers
                // nested inside choosers.
                return isPicker((Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT));
            }
            return Intent.ACTION_PICK.equals(intent.getAction()) || Intent.ACTION_GET_CONTENT.equals(intent.getAction())
                    || Intent.ACTION_OPEN_DOCUMENT.equals(intent.getAction());
        }

        /** An outside intent as a user would see it: its action, text and address. */
        private static String describe(Intent intent) {
            if (Intent.ACTION_CHOOSER.equals(intent.getAction()) && intent.getParcelableExtra(Intent.EXTRA_INTENT) != null) {
                return "share sheet: " + describe((Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT));
            }
            CharSequence text = intent.getCharSequenceExtra(Intent.EXTRA_TEXT);
            return intent.getAction() + (text != null ? " text \"" + text + "\"" : "") + (intent.getData() != null ? " url " + intent.getData() : "");
        }
    }

    /**
     * The device's gallery, as a picker answers: content://media/external/KIND/media/ID, whose _data
     * column names the picked file and whose stream is its bytes.
     */
    public static class Gallery extends ContentProvider {
        /**
         * Static, so the static add and the provider instance's query share one map from id string
         * to file.
         */
        private static final Map<String, File> FILES = new HashMap<>();

        /** Puts a file in the gallery and gives its Uri. */
        static Uri add(File file) {
            String id = String.valueOf(FILES.size() + 1);
            FILES.put(id, file);
            String kind = file.getName().matches("(?i).*\\.(mp4|3gp|webm|mkv|mov)") ? "video" : "images";
            Uri uri = Uri.parse("content://media/external/" + kind + "/media/" + id);
            // Each open of the Uri gets a new FileInputStream, so the picked file can be read more
            // than once; a file gone by then raises IllegalStateException.
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
                try {
                    return new FileInputStream(file);
                } catch (FileNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            });
            return uri;
        }

        @Override
        public boolean onCreate() {
            FILES.clear();
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[]{"_data"});
            // The last path segment is the id. An unknown id gives an empty cursor that still has
            // its _data column.
            File f = FILES.get(uri.getLastPathSegment());
            if (f != null) c.addRow(new Object[]{f.getAbsolutePath()});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** What the start and the tests share: the back end and launching screens. */
    static final class Host {
        /**
         * Holds the single running server between startBackend and stopBackend.
         */
        private static backend.Backend server;

        /** The back-end replacement on 127.0.0.1:8765, where R.string.mainURL points; named hosts go there too. */
        static void startBackend() {
            // A device has an ANDROID_ID; the app derives its user id from it.
            android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID, "4242424242424242");
            // A device creates the providers its manifest declares; Robolectric doesn't, and
            // Picasso.get() needs its provider's context.
            org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class,
                    "tat.example.ildar.seer.com.squareup.picasso");
            // Picasso keeps one instance for the JVM; a new one belongs to this test's app and its cache folder.
            try {
                java.lang.reflect.Field singleton = com.squareup.picasso.Picasso.class.getDeclaredField("singleton");
                singleton.setAccessible(true);
                singleton.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            server = backend.Backend.start(8765);
            backend.Backend.routeNamedHosts();
        }

        static void stopBackend() {
            if (server != null) server.stop();
            server = null;
        }

        static Intent launcherIntent() {
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // getLaunchIntentForPackage gives null when no activity is declared as the launcher.
            if (intent == null) throw new IllegalStateException("the manifest names no launcher activity");
            return intent;
        }

        @SuppressWarnings("unchecked")
        static ActivityController<? extends Activity> launch(Intent intent) throws ClassNotFoundException {
            ComponentName c = intent.getComponent();
            // The intent must name its component; a null component fails with a
            // NullPointerException here.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(c.getClassName());
            // setup drives the screen through create, start and resume to visible, so the returned
            // controller's activity is already resumed.
            return Robolectric.buildActivity(cls, intent).setup();
        }
    }
}

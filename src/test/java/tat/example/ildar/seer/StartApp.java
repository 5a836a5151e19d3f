package tat.example.ildar.seer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The app's start on this machine: Robolectric is the device. Starts the back-end replacement,
 * launches the manifest's launcher activity, then takes typed lines on standard input until its end:
 * {@code tap NAME} (view id name or shown text), {@code type NAME TEXT}, {@code back}, {@code show},
 * {@code shot FILE.png}. An activity that a tap starts is launched in turn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final PrintStream out = System.out;

    @Test
    public void run() throws Exception {
        Host.startBackend();
        stack.push(Host.launch(Host.launcherIntent()));
        settle();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || stack.isEmpty()) continue;
            String[] words = line.split("\\s+", 3);
            try {
                command(words);
            } catch (RuntimeException e) {
                out.println("! " + e);
            }
            settle();
            followStarted();
        }
        Host.stopBackend();
    }

    private Activity current() {
        return stack.peek().get();
    }

    private void command(String[] w) throws Exception {
        switch (w[0]) {
            case "tap": {
                View v = find(line(w, 1));
                if (v == null) { out.println("! no view " + line(w, 1)); return; }
                v.performClick();
                out.println("tapped " + line(w, 1));
                break;
            }
            case "type": {
                View v = find(w[1]);
                if (!(v instanceof EditText)) { out.println("! no field " + w[1]); return; }
                ((EditText) v).setText(w.length > 2 ? w[2] : "");
                out.println("typed into " + w[1]);
                break;
            }
            case "back":
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) { dialog.cancel(); break; }
                current().onBackPressed();
                break;
            case "show":
                show();
                break;
            case "shot": {
                View root = root();
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (OutputStream os = new FileOutputStream(w[1])) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                }
                out.println("saved " + w[1]);
                break;
            }
            default:
                out.println("! commands: tap NAME | type NAME TEXT | back | show | shot FILE.png");
        }
    }

    private static String line(String[] w, int from) {
        StringBuilder sb = new StringBuilder();
        for (int i = from; i < w.length; i++) sb.append(i > from ? " " : "").append(w[i]);
        return sb.toString();
    }

    /** The open dialog's window if one shows, else the current activity's. */
    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
        return current().getWindow().getDecorView();
    }

    private View find(String name) {
        int id = current().getResources().getIdentifier(name, "id", current().getPackageName());
        View root = root();
        if (id != 0) {
            View v = root.findViewById(id);
            if (v != null) return v;
        }
        return findText(root, name);
    }

    private static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void show() {
        out.println("activity " + current().getClass().getName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.println("dialog:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
        print(current().getWindow().getDecorView(), "");
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) out.println("toast " + toast);
    }

    private void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (v.getId() != View.NO_ID) {
            try { id = " #" + v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException ignored) { }
        }
        String text = v instanceof TextView && ((TextView) v).getText().length() > 0 ? " \"" + ((TextView) v).getText() + "\"" : "";
        if (!id.isEmpty() || !text.isEmpty()) out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), indent + "  ");
        }
    }

    /** Opens a screen that the last command started; drops screens that finished. */
    private void followStarted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            out.println("opened " + next.getComponent().getClassName());
            stack.push(Host.launch(next));
            settle();
        }
        while (!stack.isEmpty() && current().isFinishing()) {
            stack.pop().pause().stop().destroy();
            if (!stack.isEmpty()) {
                out.println("back to " + current().getClass().getName());
                stack.peek().resume();
            } else {
                out.println("closed");
            }
        }
    }

    /** Lets the main looper run what background work (network answers) posts to it. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 12; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(120);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the start and the tests share: the back end and launching screens. */
    static final class Host {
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
            if (intent == null) throw new IllegalStateException("the manifest names no launcher activity");
            return intent;
        }

        @SuppressWarnings("unchecked")
        static ActivityController<? extends Activity> launch(Intent intent) throws ClassNotFoundException {
            ComponentName c = intent.getComponent();
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(c.getClassName());
            return Robolectric.buildActivity(cls, intent).setup();
        }
    }
}

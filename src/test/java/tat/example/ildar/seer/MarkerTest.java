/*
 * Works a marker through the main screen and checks each result twice: on screen, and by asking
 * the back end directly through Ui.ask, which returns rows as a JSONArray. startMain launches the
 * app, drains the screens started at launch, and accepts or dismisses the dialogs that appear at
 * start. placeMarker places a marker from the long-press panel and reads its id from the "sd"
 * field of the back end's first marker row, which relies on setUp having started an empty back
 * end. openNewMarker adds a tap and waits for the info sheet. comment, okIfAsked and
 * dismissDialogs all act on the latest dialog, so they must run straight after the step that opens
 * it.
 */
package tat.example.ildar.seer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** On the main screen a user places a marker, opens it, comments on it, confirms it, says it is gone, shares it and sets its speed. */
@RunWith(RobolectricTestRunner.class)
public class MarkerTest {
    @Before
    public void setUp() {
        StartApp.Host.startBackend();
    }

    @After
    public void tearDown() {
        StartApp.Host.stopBackend();
    }

    @Test
    public void aMarkerIsCreatedCommentedAndConfirmed() throws Exception {
        Activity main = startMain();
        String id = openNewMarker(main);
        // Opens the comment dialog, types the text and confirms it; the toast shows that the app
        // took the comment.
        comment(main, "Slow down, speed camera here");
        assertEquals("Comment added", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // Reads the comment back from the back end under "cm1", independently of what the screen
        // shows.
        JSONObject comments = Ui.ask("markers/comments/load_comments.php", "pos_id", id).getJSONObject(0);
        assertEquals("Slow down, speed camera here", comments.getString("cm1"));
        // Opened again, the marker shows the comment.
        Ui.tap(main, "marker " + id);
        assertTrue("the marker's comments show the new one\n" + Ui.shown(main),
                Ui.waitFor(main, "Slow down, speed camera here"));

        // "Still there" confirms it.
        main.findViewById(R.id.help_button).performClick();
        Ui.settle();
        // Accepts the confirmation question if one is shown; "cr" in the marker's info then counts
        // the single confirmation.
        okIfAsked();
        JSONObject info = Ui.ask("markers/marker_info.php", "pos_id", id).getJSONObject(0);
        assertEquals("the marker has one confirmation", 1, info.getInt("cr"));
    }

    @Test
    public void anEmptyFirstCommentIsSent() throws Exception {
        Activity main = startMain();
        String id = openNewMarker(main);
        // An empty text still goes through the dialog; the only listed marker's "nm" then reads 1.
        comment(main, "");
        assertEquals("Comment added", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, Ui.ask("markers/load_markers.php").getJSONObject(0).getInt("nm"));
    }

    @Test
    public void aMarkerKeepsTheTextTypedWithIt() throws Exception {
        Activity main = startMain();
        Ui.tap(main, "long press map");
        Ui.settle();
        // This row of the place panel asks for a text with the new marker.
        Ui.root(main).findViewById(R.id.bottom_dialog_streetView).performClick();
        Ui.settle();
        // The text goes into the first visible EditText under the screen root and is then
        // confirmed.
        Ui.type(editText(Ui.root(main)), "Camera behind the bridge");
        okIfAsked();
        // The id is the "sd" of the first marker row, as in placeMarker.
        String id = Ui.ask("markers/load_markers.php").getJSONObject(0).getString("sd");
        assertEquals("Camera behind the bridge",
                Ui.ask("markers/comments/load_comments.php", "pos_id", id).getJSONObject(0).getString("cm1"));
        // Waits for the map to show the marker before tapping it, because a tap on a label that is
        // not yet shown has nothing to hit.
        assertTrue(Ui.waitFor(main, "marker " + id));
        Ui.tap(main, "marker " + id);
        assertTrue("the marker shows its text\n" + Ui.shown(main), Ui.waitFor(main, "Camera behind the bridge"));
    }

    @Test
    public void theLoadingViewGoesWhenTheBackEndIsUnreachable() throws Exception {
        Activity main = startMain();
        String id = placeMarker(main);
        // The back end is stopped only after the marker is on the map, so it is the tap's info
        // load that fails, and the loading view must not stay shown.
        StartApp.Host.stopBackend();
        Ui.tap(main, "marker " + id);
        Ui.settle();
        assertFalse(main.findViewById(R.id.loading_view).isShown());
    }

    @Test
    public void myCommentIsDeletedFromTheMarker() throws Exception {
        Activity main = startMain();
        String id = openNewMarker(main);
        comment(main, "Wrong place, sorry");
        Ui.tap(main, "marker " + id);
        assertTrue(Ui.waitFor(main, "Wrong place, sorry"));
        // The newest comment is slot "1"; its menu button offers "Delete".
        main.findViewById(R.id.settings_question_button0).performClick();
        Ui.settle();
        // Chooses "Delete" from the menu that the slot's button opened; "cm1" then reads as an
        // empty string on the back end.
        Ui.pick("Delete");
        Ui.settle();
        assertEquals("", Ui.ask("markers/comments/load_comments.php", "pos_id", id).getJSONObject(0).getString("cm1"));
        Ui.tap(main, "marker " + id);
        // Waits for the reopened sheet, then settles once more, since a text's absence cannot be
        // waited for the way its presence can.
        assertTrue(Ui.waitFor(main, "Write your comment"));
        Ui.settle();
        assertFalse("the deleted comment is no longer shown\n" + Ui.shown(main), Ui.shown(main).contains("Wrong place, sorry"));
    }

    @Test
    public void aMarkerSaidGoneLeavesTheMap() throws Exception {
        Activity main = startMain();
        String id = openNewMarker(main);
        // A second marker created directly on the back end must survive, so a single remaining row
        // shows that only the opened marker was removed.
        Ui.ask("markers/create_marker.php", "user_id", "5550001112223334", "pos_type", "1", "pos_lat", "45.53", "pos_lon", "71.22");
        // regnewacc_button on the open marker says it is gone; okIfAsked accepts the question that
        // follows.
        main.findViewById(R.id.regnewacc_button).performClick();
        Ui.settle();
        okIfAsked();
        assertEquals("the author's \"gone\" removes the marker", 1, Ui.ask("markers/load_markers.php").length());
        assertFalse("the closed sheet reloads the map\n" + Ui.shown(main), Ui.shown(main).contains("marker " + id));
    }

    @Test
    public void goneOnTheBarLeavesMarkerModeAndKeepsCameraAndFeed() throws Exception {
        Activity main = startMain();
        // With no marker selected, place_button is not shown.
        assertFalse("with no marker selected the bar offers no Gone", main.findViewById(R.id.place_button).isShown());
        openNewMarker(main);
        main.findViewById(R.id.place_button).performClick();
        Ui.settle();
        // Pressing place_button hides it, while add_button and infrast_button stay shown.
        assertFalse(main.findViewById(R.id.place_button).isShown());
        assertTrue(main.findViewById(R.id.add_button).isShown() && main.findViewById(R.id.infrast_button).isShown());
    }

    @Test
    public void aSharedMarkerCountsARepost() throws Exception {
        Activity main = startMain();
        String id = openNewMarker(main);
        // start_btn opens the marker's options dialog.
        main.findViewById(R.id.start_btn).performClick();
        Ui.settle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("the marker's options open", d != null && d.isShowing());
        // The "Speed / share" dialog's neutral button shares the shown marker.
        d.findViewById(android.R.id.button3).performClick();
        Ui.settle();
        Intent chooser = Ui.nextStarted();
        assertNotNull("the share sheet opens", chooser);
        // The share is wrapped in a chooser, and the inner intent under EXTRA_INTENT carries the
        // text; a text starting with "null" would mean a null was joined into it. "rc" then counts
        // the one repost.
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains("http://127.0.0.1:8765/l/") && !shared.startsWith("null"));
        assertEquals(1, Ui.ask("markers/marker_info.php", "pos_id", id).getJSONObject(0).getInt("rc"));
    }

    @Test
    public void aSpeedEnteredForTheMarkerIsSet() throws Exception {
        Activity main = startMain();
        String id = openNewMarker(main);
        // "Speed / share", then its OK, opens the dialog that takes a speed.
        main.findViewById(R.id.start_btn).performClick();
        Ui.settle();
        // Accepting the options dialog leads on to the speed dialog.
        okIfAsked();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("the speed dialog opens", d != null && d.isShowing());
        // The speed is typed into the R.id.code field and confirmed, and "sp" on the back end
        // reads 60.
        Ui.type((EditText) d.findViewById(R.id.code), "60");
        okIfAsked();
        assertEquals(60, Ui.ask("markers/marker_info.php", "pos_id", id).getJSONObject(0).getInt("sp"));
    }

    /** Launches the main screen and closes what the start shows on its own. */
    private static Activity startMain() throws Exception {
        Activity main = StartApp.Host.launch(StartApp.Host.launcherIntent()).get();
        Ui.settle();
        // Drains what the launch started, so later checks see only screens opened by the test.
        while (Ui.nextStarted() != null) { }
        dismissDialogs();
        return main;
    }

    /** Places a marker through the long press's place panel; returns its id once the map shows it. */
    private static String placeMarker(Activity main) throws Exception {
        // A long press on the map opens the place panel; one of its rows places a marker there.
        Ui.tap(main, "long press map");
        Ui.settle();
        // The row is looked up under the screen root; if the panel never opened, the assertion
        // prints the shown texts.
        View place = Ui.root(main).findViewById(R.id.bottom_dialog_info2);
        assertNotNull("the long press opens the place panel\n" + Ui.shown(main), place);
        place.performClick();
        Ui.settle();
        okIfAsked();
        JSONArray listed = Ui.ask("markers/load_markers.php");
        // Exactly one row is expected because the back end started empty in setUp.
        assertEquals("the back end lists the new marker: " + listed, 1, listed.length());
        String id = listed.getJSONObject(0).getString("sd");
        assertTrue("the map shows the new marker\n" + Ui.shown(main), Ui.waitFor(main, "marker " + id));
        return id;
    }

    /** Places a marker and opens its info by tapping it; returns its id. */
    private static String openNewMarker(Activity main) throws Exception {
        String id = placeMarker(main);
        Ui.tap(main, "marker " + id);
        // "Write your comment" is taken as the sign that the info sheet has loaded.
        assertTrue("the marker's info opens\n" + Ui.shown(main), Ui.waitFor(main, "Write your comment"));
        return id;
    }

    /** Comments on the open marker: "add comment" opens a dialog that takes the text. */
    private static void comment(Activity main, String text) throws InterruptedException {
        main.findViewById(R.id.comment_count_text).performClick();
        Ui.settle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("a comment dialog opens", d != null && d.isShowing());
        // Searched from the dialog's decor view, because the field lives in the dialog's window
        // and not in the activity's.
        EditText field = editText(d.getWindow().getDecorView());
        assertNotNull("the comment dialog has a field", field);
        Ui.type(field, text);
        okIfAsked();
    }

    /** Answers an open dialog's question with its positive button. */
    private static void okIfAsked() throws InterruptedException {
        Dialog d = ShadowDialog.getLatestDialog();
        // Does nothing when no dialog is showing, so callers can use it after steps that may or
        // may not ask a question.
        if (d == null || !d.isShowing()) return;
        View ok = d.findViewById(android.R.id.button1);
        // android.R.id.button1 is an AlertDialog's positive button; it is clicked only when
        // visible, and settling runs either way.
        if (ok != null && ok.getVisibility() == View.VISIBLE) ok.performClick();
        Ui.settle();
    }

    /** Closes what the start shows on its own (terms, notifications) by accepting it. */
    private static void dismissDialogs() throws InterruptedException {
        // At most five rounds. Each round accepts the latest dialog and dismisses it if it is
        // still open, and the loop ends as soon as the latest dialog is not showing.
        for (int i = 0; i < 5; i++) {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d == null || !d.isShowing()) return;
            okIfAsked();
            if (d.isShowing()) d.dismiss();
        }
    }

    private static EditText editText(View v) {
        // Depth first, returning the first visible EditText it meets; null means the tree holds
        // none.
        if (v instanceof EditText && v.getVisibility() == View.VISIBLE) return (EditText) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = editText(g.getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }
}

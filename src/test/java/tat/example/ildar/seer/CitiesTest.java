/*
 * Robolectric tests of the city boards, each run against the back end that setUp starts and
 * tearDown stops. Most tests seed messages or comments directly through Ui.ask under a fixed id
 * other than mine. Each test then opens a screen with the extras from at(), acts on its rows,
 * menus and dialogs, and reads the result back as my id sees it. Exact counts, such as a single
 * listed message, rely on the board holding only what the test itself created.
 */
package tat.example.ildar.seer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;


import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tat.example.ildar.seer.cities.Cities_List_Activity;
import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.cities.City_Create_Message_Activity;
import tat.example.ildar.seer.cities.City_Messages_List_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

/** City boards: the cities list, a city's messages (create, like, delete, report, share) and their comments (add, like, report, delete). */
@RunWith(RobolectricTestRunner.class)
public class CitiesTest {
    /**
     * Kept as strings because they travel as intent extras and request parameters; every seed,
     * screen and read-back here uses this one pair, so what one writes the others list.
     */
    static final String KAZAN_LAT = "55.7963", KAZAN_LON = "49.1088";

    @Before
    public void setUp() {
        StartApp.Host.startBackend();
    }

    @After
    public void tearDown() {
        StartApp.Host.stopBackend();
    }

    /**
     * Builds the intent every board screen is opened with: server 1 plus the Kazan place as string
     * extras. This is why the city-list test reads lat back with getStringExtra.
     */
    private static Intent at(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("server", 1).putExtra("lat", KAZAN_LAT).putExtra("lon", KAZAN_LON);
    }

    @Test
    public void citiesLoadNearThePlaceAndFilterBySearch() throws Exception {
        Cities_List_Activity cities = Robolectric.buildActivity(Cities_List_Activity.class, at(Cities_List_Activity.class)).setup().get();
        ListView list = cities.findViewById(R.id.cities_list_view);
        assertNotNull(Ui.waitForRow(list, "Kazan"));
        assertTrue(Ui.rows(list).contains("Zelenodolsk"));
        Ui.type((EditText) cities.findViewById(R.id.search_field), "Yelab");
        assertNotNull(Ui.waitForRow(list, "Yelabuga"));
        assertFalse(Ui.rows(list).contains("Kazan"));
        // A city opens its board at its own place.
        Ui.row(list, "Yelabuga").performClick();
        Intent opened = Ui.nextStarted();
        assertEquals(City_Messages_List_Activity.class.getName(), opened.getComponent().getClassName());
        // The board must open at the tapped city's latitude. KAZAN_LAT is 55.7963, which is 0.0353
        // away from 55.761 and outside the 0.001 tolerance, so reusing the list's own place would
        // fail here.
        assertEquals(55.761, Double.parseDouble(opened.getStringExtra("lat")), 0.001);
    }

    @Test
    public void scrollingDownTheCitiesLoadsTheirNextPage() throws Exception {
        Cities_List_Activity cities = Robolectric.buildActivity(Cities_List_Activity.class, at(Cities_List_Activity.class)).setup().get();
        ListView list = cities.findViewById(R.id.cities_list_view);
        assertNotNull(Ui.waitForRow(list, "Kazan"));
        // San Francisco must be missing from the first page; otherwise finding it after scrolling
        // would prove nothing about paging.
        assertFalse("the farthest city comes on a later page", Ui.rows(list).contains("San Francisco"));
        // Scrolls 200 px at a time and drains the main looper after each step. It stops as soon as
        // the activity's loading flag is set, or after 40 steps (8000 px in all); waitForRow below
        // then waits for that page.
        for (int i = 0; i < 40 && !cities.loading; i++) {
            list.scrollListBy(200);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("scrolled down, the next page is listed", Ui.waitForRow(list, "San Francisco"));
    }

    @Test
    public void aMessageWrittenOnTheBoardIsListedThere() throws Exception {
        Intent intent = at(City_Create_Message_Activity.class).putExtra("userName", "Ildar").putExtra("vipstatus", "0");
        City_Create_Message_Activity create = Robolectric.buildActivity(City_Create_Message_Activity.class, intent).setup().get();
        Ui.type((EditText) create.findViewById(R.id.afterphotoeditext), "Road works on Baumana");
        Ui.tap(create, "Send");
        // Settling before myBoard lets the send finish; the board starts empty, so exactly one
        // listed message is this one.
        Ui.settle();
        JSONArray listed = myBoard();
        assertEquals(1, listed.length());
        assertTrue(listed.toString().contains("Road works on Baumana"));
    }

    @Test
    public void aGuestWritingOnTheBoardIsSentToHisProfileToSignIn() throws Exception {
        City_Messages_List_Activity board = Robolectric.buildActivity(City_Messages_List_Activity.class, at(City_Messages_List_Activity.class)).setup().get();
        board.findViewById(R.id.action).performClick();
        // The assertion's message is the shown text, so a failure prints what the dialog actually
        // said.
        assertTrue(Ui.shown(board), Ui.shown(board).contains(board.getString(R.string.warning_guest_access2)));
        Ui.tap(board, board.getString(R.string.action_ok));
        Ui.settle();
        assertEquals(My_Profile_Activity.class.getName(), Ui.nextStartedClass());
        // A guest commenting on a message is sent there the same way.
        Ui.ask("cities/messages/create_message.php", "user_id", "5550001112223334", "lat", KAZAN_LAT, "lon", KAZAN_LON,
                "radius", "2", "text_message", "Bridge closed", "vip_status", "0");
        // openComments reaches the comments screen from the board row, so the screen gets the same
        // intent extras as when the app opens it.
        City_Comments_List_Activity screen = openComments("Bridge closed");
        assertNotNull(Ui.waitForRow((ListView) screen.findViewById(R.id.commentlist), "Bridge closed"));
        Ui.tap(screen, "Write a comment");
        Ui.tap(screen, screen.getString(R.string.ok));
        Ui.settle();
        assertEquals(My_Profile_Activity.class.getName(), Ui.nextStartedClass());
    }

    /**
     * The comments screen's header heart likes the message itself. Each tap is settled and then
     * checked against the back end's count, 1 and then 0.
     */
    @Test
    public void theCommentsScreensHeartLikesItsMessageAndASecondTapTakesItBack() throws Exception {
        Ui.ask("cities/messages/create_message.php", "user_id", "5550001112223334", "lat", KAZAN_LAT, "lon", KAZAN_LON,
                "radius", "2", "text_message", "Ice rink open", "vip_status", "0");
        City_Comments_List_Activity screen = openComments("Ice rink open");
        assertNotNull(Ui.waitForRow((ListView) screen.findViewById(R.id.commentlist), "Ice rink open"));
        screen.commentLikeIcon.performClick();
        Ui.settle();
        // likesOnServer gives -1 when the message is not listed, so a vanished message fails here
        // instead of passing as 0 likes.
        assertEquals(1, likesOnServer("Ice rink open"));
        screen.commentLikeIcon.performClick();
        Ui.settle();
        assertEquals(0, likesOnServer("Ice rink open"));
    }

    @Test
    public void aLikeCountsOnceAndASecondTapTakesItBack() throws Exception {
        Ui.ask("cities/messages/create_message.php", "user_id", "5550001112223334", "lat", KAZAN_LAT, "lon", KAZAN_LON,
                "radius", "2", "text_message", "Nice park", "vip_status", "0");
        City_Messages_List_Activity board = Robolectric.buildActivity(City_Messages_List_Activity.class, at(City_Messages_List_Activity.class)).setup().get();
        ListView list = board.findViewById(R.id.listview2);
        View row = Ui.waitForRow(list, "Nice park");
        assertNotNull(row);
        row.findViewById(R.id.like).performClick();
        // Asserted before any settle, so this "1" is put on the row by the click itself, not by a
        // reload.
        assertEquals("1", ((TextView) row.findViewById(R.id.likesCount)).getText().toString());
        Ui.settle();
        assertEquals(1, likesOnServer("Nice park"));
        // The row is looked up again instead of reusing the old view, since the ListView can
        // redraw its rows once the answer lands.
        row = Ui.row(list, "Nice park");
        row.findViewById(R.id.like).performClick();
        assertEquals("", ((TextView) row.findViewById(R.id.likesCount)).getText().toString());
        Ui.settle();
        assertEquals(0, likesOnServer("Nice park"));
    }

    @Test
    public void myDeletedMessageLeavesTheBoard() throws Exception {
        // Seeded under my id, unlike the other boards' messages, so it is my own message that is
        // deleted through the row's menu.
        Ui.ask("cities/messages/create_message.php", "user_id", Ui.me(), "lat", KAZAN_LAT, "lon", KAZAN_LON,
                "radius", "2", "text_message", "Lost keys", "vip_status", "0");
        City_Messages_List_Activity board = Robolectric.buildActivity(City_Messages_List_Activity.class, at(City_Messages_List_Activity.class)).setup().get();
        ListView list = board.findViewById(R.id.listview2);
        View row = Ui.waitForRow(list, "Lost keys");
        assertNotNull(row);
        // btnReply opens the row's options, from which the entry labelled delete_message is
        // picked.
        row.findViewById(R.id.btnReply).performClick();
        Ui.pick(board.getString(R.string.delete_message));
        Ui.settle();
        assertEquals(0, myBoard().length());
        assertNull(Ui.row(list, "Lost keys"));
    }

    @Test
    public void aCommentAddedToAMessageIsListedUnderIt() throws Exception {
        // commit() writes synchronously, so termsofuse = 1 is in the mysettings preferences before
        // the screens below are built.
        RuntimeEnvironment.getApplication().getSharedPreferences("mysettings", Context.MODE_PRIVATE).edit().putInt("termsofuse", 1).commit();
        Ui.signIn();
        Ui.ask("cities/messages/create_message.php", "user_id", "5550001112223334", "lat", KAZAN_LAT, "lon", KAZAN_LON,
                "radius", "2", "text_message", "Bridge closed", "vip_status", "0");
        City_Messages_List_Activity board = Robolectric.buildActivity(City_Messages_List_Activity.class, at(City_Messages_List_Activity.class)).setup().get();
        View row = Ui.waitForRow((ListView) board.findViewById(R.id.listview2), "Bridge closed");
        assertNotNull(row);
        row.findViewById(R.id.openMessage).performClick();
        // The comments screen is built from the very intent the board started, so its messageid
        // extra is the one read back below.
        Intent opened = Ui.nextStarted();
        assertEquals(City_Comments_List_Activity.class.getName(), opened.getComponent().getClassName());
        City_Comments_List_Activity screen = Robolectric.buildActivity(City_Comments_List_Activity.class, opened).setup().get();
        ListView comments = screen.findViewById(R.id.commentlist);
        assertNotNull(Ui.waitForRow(comments, "Bridge closed"));
        Ui.tap(screen, "Write a comment");
        Ui.type((EditText) Ui.root(screen).findViewById(R.id.editTextComment), "Use the detour");
        Ui.tap(screen, screen.getString(R.string.confirm));
        Ui.settle();
        JSONArray listed = Ui.ask("cities/comments/load_comments.php", "user_id", Ui.me(), "message_id", opened.getStringExtra("messageid"),
                "up_or_down", "0", "end_comment_id", "0");
        assertEquals(1, listed.length());
        assertTrue(listed.toString().contains("Use the detour"));
        assertNotNull(Ui.waitForRow(comments, "Use the detour"));
    }

    /**
     * One comment by the other user, liked and then unliked by me; lc of the first listed comment
     * must follow, 1 and then 0.
     */
    @Test
    public void aCommentLikedAndUnlikedCountsOnTheServer() throws Exception {
        String msg = messageWithComment("5550001112223334", "Bridge closed", "5550001112223334", "Use the detour");
        City_Comments_List_Activity screen = openComments("Bridge closed");
        ListView list = screen.findViewById(R.id.commentlist);
        View row = Ui.waitForRow(list, "Use the detour");
        assertNotNull(row);
        row.findViewById(R.id.likeIcon).performClick();
        assertEquals("1", ((TextView) row.findViewById(R.id.likeCountView)).getText().toString());
        Ui.settle();
        assertEquals(1, commentsOnServer(msg).getJSONObject(0).getInt("lc"));
        Ui.row(list, "Use the detour").findViewById(R.id.likeIcon).performClick();
        Ui.settle();
        assertEquals(0, commentsOnServer(msg).getJSONObject(0).getInt("lc"));
    }

    /**
     * Two comments under one message: the other user's is reported and mine is deleted, each from
     * the options that the row's likeButton opens.
     */
    @Test
    public void theCommentOptionsReportAnothersAndDeleteMine() throws Exception {
        String msg = messageWithComment("5550001112223334", "Bridge closed", "5550001112223334", "Buy cheap pills");
        Ui.ask("cities/comments/create_comment.php", "user_id", Ui.me(), "message_id", msg, "answer_id", "",
                "comment_text", "Wrong board, sorry", "vip_status", "0");
        City_Comments_List_Activity screen = openComments("Bridge closed");
        ListView list = screen.findViewById(R.id.commentlist);
        View row = Ui.waitForRow(list, "Buy cheap pills");
        assertNotNull(row);
        row.findViewById(R.id.likeButton).performClick();
        Ui.pick(screen.getString(R.string.userComplaint));
        Ui.settle();
        // One of two is left, and it is mine; the reported comment is no longer listed to me.
        assertEquals("a reported comment is no longer listed for me", 1, commentsOnServer(msg).length());
        Ui.row(list, "Wrong board, sorry").findViewById(R.id.likeButton).performClick();
        Ui.pick(screen.getString(R.string.delete));
        Ui.settle();
        assertEquals(0, commentsOnServer(msg).length());
        assertNull(Ui.row(list, "Wrong board, sorry"));
    }

    /**
     * Two reported messages take my board from 2 to 1 to 0: one is reported from the board row's
     * menu, the other from its comments screen header.
     */
    @Test
    public void aMessageReportedFromTheBoardOrItsCommentsLeavesMyBoard() throws Exception {
        for (String text : new String[]{"Cheap watches here", "Easy money"}) {
            Ui.ask("cities/messages/create_message.php", "user_id", "5550001112223334", "lat", KAZAN_LAT, "lon", KAZAN_LON,
                    "radius", "2", "text_message", text, "vip_status", "0");
        }
        City_Messages_List_Activity board = Robolectric.buildActivity(City_Messages_List_Activity.class, at(City_Messages_List_Activity.class)).setup().get();
        ListView list = board.findViewById(R.id.listview2);
        View row = Ui.waitForRow(list, "Cheap watches here");
        assertNotNull(row);
        row.findViewById(R.id.btnReply).performClick();
        Ui.pick(board.getString(R.string.report_message));
        Ui.settle();
        assertEquals(1, myBoard().length());
        // The comments screen's header offers the same report (its first option) for the message it shows.
        Ui.row(list, "Easy money").findViewById(R.id.openMessage).performClick();
        City_Comments_List_Activity screen = Robolectric.buildActivity(City_Comments_List_Activity.class, Ui.nextStarted()).setup().get();
        assertNotNull(Ui.waitForRow((ListView) screen.findViewById(R.id.commentlist), "Easy money"));
        screen.likeButton.performClick();
        // The entry is picked by its label; myBoard dropping from 1 to 0 is what shows the report
        // was sent.
        Ui.pick(screen.getString(R.string.write_private_message));
        Ui.settle();
        assertEquals(0, myBoard().length());
    }

    /**
     * Sharing from the board row and then from the comments screen each opens a chooser with the
     * message text and a short link. Each share also adds one to the message's repost count, rc.
     */
    @Test
    public void aSharedMessageCountsARepostAndSendsItsShortLink() throws Exception {
        Ui.ask("cities/messages/create_message.php", "user_id", "5550001112223334", "lat", KAZAN_LAT, "lon", KAZAN_LON,
                "radius", "2", "text_message", "Fireworks at nine", "vip_status", "0");
        City_Messages_List_Activity board = Robolectric.buildActivity(City_Messages_List_Activity.class, at(City_Messages_List_Activity.class)).setup().get();
        View row = Ui.waitForRow((ListView) board.findViewById(R.id.listview2), "Fireworks at nine");
        assertNotNull(row);
        // Here the row's comment control does the sharing; settling before nextStarted lets the
        // chooser be started.
        row.findViewById(R.id.comment).performClick();
        Ui.settle();
        Intent chooser = Ui.nextStarted();
        assertNotNull("the share sheet opens", chooser);
        // The chooser wraps the send intent in EXTRA_INTENT; its EXTRA_TEXT must start with the
        // message text and contain a short link on the local back end.
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.startsWith("Fireworks at nine") && shared.contains("http://127.0.0.1:8765/l/"));
        JSONArray listed = myBoard();
        // rc of the only listed message counts shares: 1 now, and 2 after the second share below.
        assertEquals(1, listed.getJSONObject(0).getInt("rc"));
        // Its comments screen shares it the same way.
        row.findViewById(R.id.openMessage).performClick();
        City_Comments_List_Activity screen = Robolectric.buildActivity(City_Comments_List_Activity.class, Ui.nextStarted()).setup().get();
        assertNotNull(Ui.waitForRow((ListView) screen.findViewById(R.id.commentlist), "Fireworks at nine"));
        screen.shareIcon.performClick();
        Ui.settle();
        chooser = Ui.nextStarted();
        assertNotNull("the comments screen's share sheet opens", chooser);
        shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.startsWith("Fireworks at nine") && shared.contains("http://127.0.0.1:8765/l/"));
        listed = myBoard();
        assertEquals(2, listed.getJSONObject(0).getInt("rc"));
    }

    /** A message on the Kazan board with one comment under it; returns the message id. */
    private static String messageWithComment(String author, String text, String commenter, String comment) throws Exception {
        // create_message answers with an array whose first object carries the new message's
        // mes_id.
        String msg = Ui.ask("cities/messages/create_message.php", "user_id", author, "lat", KAZAN_LAT, "lon", KAZAN_LON,
                "radius", "2", "text_message", text, "vip_status", "0").getJSONObject(0).getString("mes_id");
        // The comment goes under that id with an empty answer_id and vip status "0", the same way
        // the report test seeds.
        Ui.ask("cities/comments/create_comment.php", "user_id", commenter, "message_id", msg, "answer_id", "",
                "comment_text", comment, "vip_status", "0");
        return msg;
    }

    /** Opens the board and, from the message showing {@code text}, its comments screen as the app starts it. */
    private static City_Comments_List_Activity openComments(String text) throws Exception {
        City_Messages_List_Activity board = Robolectric.buildActivity(City_Messages_List_Activity.class, at(City_Messages_List_Activity.class)).setup().get();
        View row = Ui.waitForRow((ListView) board.findViewById(R.id.listview2), text);
        assertNotNull(row);
        row.findViewById(R.id.openMessage).performClick();
        return Robolectric.buildActivity(City_Comments_List_Activity.class, Ui.nextStarted()).setup().get();
    }

    private static JSONArray commentsOnServer(String msg) throws Exception {
        return Ui.ask("cities/comments/load_comments.php", "user_id", Ui.me(), "message_id", msg, "up_or_down", "0", "end_comment_id", "0");
    }

    /** The Kazan board as the back end lists it to me. */
    private static JSONArray myBoard() throws Exception {
        return Ui.ask("cities/messages/load_messages.php", "user_id", Ui.me(), "lat", KAZAN_LAT, "lon", KAZAN_LON, "radius", "2");
    }

    /**
     * Returns lc of the first listed message whose JSON contains the text. It returns -1 when none
     * matches or that message has no lc, so a missing message never reads as 0 likes.
     */
    private static int likesOnServer(String text) throws Exception {
        JSONArray a = myBoard();
        for (int i = 0; i < a.length(); i++) {
            if (a.getJSONObject(i).toString().contains(text)) return a.getJSONObject(i).optInt("lc", -1);
        }
        return -1;
    }
}

package tat.example.ildar.seer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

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

/** City boards: the cities list, a city's messages, creating, liking and deleting one. */
@RunWith(RobolectricTestRunner.class)
public class CitiesTest {
    static final String KAZAN_LAT = "55.7963", KAZAN_LON = "49.1088";

    @Before
    public void setUp() {
        StartApp.Host.startBackend();
    }

    @After
    public void tearDown() {
        StartApp.Host.stopBackend();
    }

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
        assertEquals(55.761, Double.parseDouble(opened.getStringExtra("lat")), 0.001);
    }

    @Test
    public void aMessageWrittenOnTheBoardIsListedThere() throws Exception {
        Intent intent = at(City_Create_Message_Activity.class).putExtra("userName", "Ildar").putExtra("vipstatus", "0");
        City_Create_Message_Activity create = Robolectric.buildActivity(City_Create_Message_Activity.class, intent).setup().get();
        Ui.type((EditText) create.findViewById(R.id.afterphotoeditext), "Road works on Baumana");
        Ui.tap(create, "Send");
        Ui.settle();
        JSONArray listed = Ui.ask("cities/messages/load_messages.php", "user_id", Ui.me(), "lat", KAZAN_LAT, "lon", KAZAN_LON, "radius", "2");
        assertEquals(1, listed.length());
        assertTrue(listed.toString().contains("Road works on Baumana"));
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
        assertEquals("1", ((TextView) row.findViewById(R.id.likesCount)).getText().toString());
        Ui.settle();
        assertEquals(1, likesOnServer("Nice park"));
        row = Ui.row(list, "Nice park");
        row.findViewById(R.id.like).performClick();
        assertEquals("", ((TextView) row.findViewById(R.id.likesCount)).getText().toString());
        Ui.settle();
        assertEquals(0, likesOnServer("Nice park"));
    }

    @Test
    public void myDeletedMessageLeavesTheBoard() throws Exception {
        Ui.ask("cities/messages/create_message.php", "user_id", Ui.me(), "lat", KAZAN_LAT, "lon", KAZAN_LON,
                "radius", "2", "text_message", "Lost keys", "vip_status", "0");
        City_Messages_List_Activity board = Robolectric.buildActivity(City_Messages_List_Activity.class, at(City_Messages_List_Activity.class)).setup().get();
        ListView list = board.findViewById(R.id.listview2);
        View row = Ui.waitForRow(list, "Lost keys");
        assertNotNull(row);
        row.findViewById(R.id.btnReply).performClick();
        Ui.pick(board.getString(R.string.delete_message));
        Ui.settle();
        assertEquals(0, Ui.ask("cities/messages/load_messages.php", "user_id", Ui.me(), "lat", KAZAN_LAT, "lon", KAZAN_LON, "radius", "2").length());
        assertNull(Ui.row(list, "Lost keys"));
    }

    @Test
    public void aCommentAddedToAMessageIsListedUnderIt() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("mysettings", Context.MODE_PRIVATE).edit().putInt("termsofuse", 1).commit();
        GoogleSignIn.testAccount = new GoogleSignInAccount();
        try {
            Ui.ask("cities/messages/create_message.php", "user_id", "5550001112223334", "lat", KAZAN_LAT, "lon", KAZAN_LON,
                    "radius", "2", "text_message", "Bridge closed", "vip_status", "0");
            City_Messages_List_Activity board = Robolectric.buildActivity(City_Messages_List_Activity.class, at(City_Messages_List_Activity.class)).setup().get();
            View row = Ui.waitForRow((ListView) board.findViewById(R.id.listview2), "Bridge closed");
            assertNotNull(row);
            row.findViewById(R.id.openMessage).performClick();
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
        } finally {
            GoogleSignIn.testAccount = null;
        }
    }

    private static int likesOnServer(String text) throws Exception {
        JSONArray a = Ui.ask("cities/messages/load_messages.php", "user_id", Ui.me(), "lat", KAZAN_LAT, "lon", KAZAN_LON, "radius", "2");
        for (int i = 0; i < a.length(); i++) {
            if (a.getJSONObject(i).toString().contains(text)) return a.getJSONObject(i).optInt("lc", -1);
        }
        return -1;
    }
}

/*
 * Drives the group hashtag screens against a backend that each test starts and stops, and checks
 * every user action by reading the server's data back through Ui.ask. The helpers newGroup,
 * newHashtag and Ui.ask prepare server state directly. The tests then open Robolectric activities
 * with the same Intent extras the app passes, click their buttons, and confirm the result both on
 * screen and through load_hashtags.php or load_messages.php. Screens that start other screens are
 * followed by taking the started Intent from Ui.nextStarted and building the next activity from
 * it.
 */
package tat.example.ildar.seer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import tat.example.ildar.seer.groups.Group_Create_Message_Activity;
import tat.example.ildar.seer.groups.Group_HashTag_Map_Activity;
import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/** Group hashtags: the owner adds, renames, deletes and places them; a reader opens one's place. */
@RunWith(RobolectricTestRunner.class)
public class HashtagsTest {

    @Before
    public void setUp() {
        // Each test gets a new backend, so every group and hashtag a test makes starts from
        // nothing.
        StartApp.Host.startBackend();
    }

    @After
    public void tearDown() {
        StartApp.Host.stopBackend();
    }

    /**
     * Creates a group owned by Ui.me() and returns the group_id of the first object in the reply,
     * so the caller is that group's owner.
     */
    private static String newGroup() throws Exception {
        return Ui.ask("groups/control/create_group.php", "user_id", Ui.me(), "text_title", "Kazan drivers",
                "text_snippet", "Traffic news and road works in Kazan, every day.").getJSONObject(0).getString("group_id");
    }

    /**
     * Returns the "hi" value of the first reply object; the tests later pass it as hashtag_id to
     * set_hashtag_coor.php.
     */
    private static String newHashtag(String gid, String name) throws Exception {
        return Ui.ask("groups/hashtags/set_hashtag_name.php", "user_id", Ui.me(), "group_id", gid, "hashtag_name", name)
                .getJSONObject(0).getString("hi");
    }

    private static JSONArray listed(String gid) throws Exception {
        // Asks with control 1 and return_coor 1, so the reply is the owner's view and includes
        // hlat and hlon for the checks on placed hashtags.
        return Ui.ask("groups/hashtags/load_hashtags.php", "user_id", Ui.me(), "group_id", gid, "control", "1", "return_coor", "1");
    }

    /** The hashtag list as the group's screen opens it (control 1: the owner may edit). */
    private static Group_HashTags_List_Activity openList(String gid, int control) {
        // The lat and lon extras give the group's own place, 55.79 and 49.10; a hashtag that has
        // no place of its own opens the map there.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Group_HashTags_List_Activity.class)
                .putExtra("server", 1).putExtra("groupid", gid).putExtra("lat", "55.79").putExtra("lon", "49.10")
                .putExtra("control", control);
        return Robolectric.buildActivity(Group_HashTags_List_Activity.class, intent).setup().get();
    }

    /** The list's row showing {@code text}, once the list has an adapter (set when the first tag arrives). */
    private static View rowOf(Group_HashTags_List_Activity list, String text) throws Exception {
        // Calls Ui.settle at most 8 times while the adapter is still missing, so a list that never
        // gets a tag returns null instead of looping forever.
        for (int i = 0; i < 8 && list.listView.getAdapter() == null; i++) Ui.settle();
        return list.listView.getAdapter() == null ? null : Ui.waitForRow(list.listView, text);
    }

    /**
     * Clicks the positive button of the most recently shown dialog, so it must be called right
     * after the click that opens that dialog.
     */
    private static void pressOk() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Opens the map screen that the list started. */
    private static Group_HashTag_Map_Activity openStartedMap() throws Exception {
        Intent open = Ui.nextStarted();
        // Fails early if the list started any screen other than the map.
        assertEquals(Group_HashTag_Map_Activity.class.getName(), open.getComponent().getClassName());
        // Builds the map from the started Intent, so it receives exactly the extras the list put
        // in.
        Group_HashTag_Map_Activity map = Robolectric.buildActivity(Group_HashTag_Map_Activity.class, open).setup().get();
        Ui.settle();
        return map;
    }

    private static CameraPosition camera(Group_HashTag_Map_Activity map) {
        return ((SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.map)).map.e();
    }

    @Test
    public void theOwnerAddsAHashtagAndItIsListed() throws Exception {
        String gid = newGroup();
        Intent group = new Intent(RuntimeEnvironment.getApplication(), Group_Messages_List_Activity.class).putExtra("server", 1)
                .putExtra("groupid", gid).putExtra("lat", "55.79").putExtra("lon", "49.10");
        // The owner reaches the hashtag list the way a user would: from the group's messages
        // screen, through the header row's more button.
        Group_Messages_List_Activity messages = Robolectric.buildActivity(Group_Messages_List_Activity.class, group).setup().get();
        View header = Ui.waitForRow((androidx.recyclerview.widget.RecyclerView) messages.findViewById(R.id.recyclerview), "Kazan drivers");
        assertNotNull("the group's screen shows it", header);
        header.findViewById(R.id.topic_more_button).performClick();
        // Chooses the menu entry whose text is R.string.hashtag_dialog_title; the click is
        // expected to start the hashtag list.
        Ui.pick(messages.getString(R.string.hashtag_dialog_title));
        Intent open = Ui.nextStarted();
        // The group's creator is the owner, so the list must be started with control 1, the
        // editing mode.
        assertEquals(1, open.getIntExtra("control", 0));
        Group_HashTags_List_Activity list = Robolectric.buildActivity(Group_HashTags_List_Activity.class, open).setup().get();
        Ui.settle();
        list.findViewById(R.id.htl_map_btn).performClick();
        Ui.type((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.hashtags), " road  works ");
        pressOk();
        Ui.settle();
        // The quotes make the check match the whole JSON string value, not only a prefix or a
        // substring of a longer name.
        assertTrue(listed(gid).toString().contains("\"#road_works\""));
        assertNotNull("the list shows the new hashtag", rowOf(list, "#road_works"));
    }

    @Test
    public void theOwnerRenamesOneHashtagAndDeletesAnother() throws Exception {
        String gid = newGroup();
        newHashtag(gid, "#roadworks");
        newHashtag(gid, "#police");
        Group_HashTags_List_Activity list = openList(gid, 1);
        View row = rowOf(list, "#roadworks");
        assertNotNull(row);
        // The edit button puts the tag into list.tagInput, and the new name typed there is saved
        // when OK is pressed.
        row.findViewById(R.id.ht_edit_btn).performClick();
        Ui.type(list.tagInput, "#road_works");
        pressOk();
        Ui.settle();
        assertNotNull("the list shows the new name", rowOf(list, "#road_works"));
        Ui.row(list.listView, "#police").findViewById(R.id.ht_delete_btn).performClick();
        pressOk();
        Ui.settle();
        String left = listed(gid).toString();
        assertTrue(left.contains("\"#road_works\""));
        // The quoted "#roadworks" cannot match inside "#road_works", so this fails only if the old
        // name is still stored.
        assertFalse(left.contains("\"#roadworks\"") || left.contains("#police"));
        assertNull("the deleted hashtag leaves the list", Ui.row(list.listView, "#police"));
    }

    @Test
    public void theOwnerPlacesAHashtagOnTheMap() throws Exception {
        String gid = newGroup();
        newHashtag(gid, "#roadworks");
        Group_HashTags_List_Activity list = openList(gid, 1);
        rowOf(list, "#roadworks").findViewById(R.id.ht_get_coor_btn).performClick();
        Group_HashTag_Map_Activity map = openStartedMap();
        // The hashtag has no place yet, so the camera starts at the group's lat extra, 55.79.
        assertEquals("a hashtag without a place opens at the group's", 55.79, camera(map).b.latitude, 1e-9);
        ((SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.map)).map.performDrag(new LatLng(55.8012345, 49.1054321));
        map.findViewById(R.id.ghtm_select_btn).performClick();
        Ui.settle();
        // Pressing select both saves the place and finishes the map screen.
        assertTrue("the map closes once the place is saved", map.isFinishing());
        JSONObject tag = listed(gid).getJSONObject(0);
        assertEquals("55.80123", tag.getString("hlat"));
        assertEquals("49.10543", tag.getString("hlon"));
    }

    @Test
    public void aReaderOpensAHashtagAtItsPlaceAndCannotChangeIt() throws Exception {
        String gid = newGroup();
        String hid = newHashtag(gid, "#roadworks");
        // Places the hashtag directly on the server, so the reader's map has a position to open
        // at.
        Ui.ask("groups/hashtags/set_hashtag_coor.php", "user_id", Ui.me(), "hashtag_id", hid, "hashtag_lat", "55.8012", "hashtag_lon", "49.1054");
        Group_HashTags_List_Activity list = openList(gid, 0);
        View row = rowOf(list, "#roadworks");
        assertNotNull(row);
        // With control 0 the add button and each row's edit and delete buttons are hidden, and
        // only the place button is left.
        assertEquals(View.GONE, list.findViewById(R.id.htl_map_btn).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.ht_edit_btn).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.ht_delete_btn).getVisibility());
        row.findViewById(R.id.ht_get_coor_btn).performClick();
        Group_HashTag_Map_Activity map = openStartedMap();
        assertEquals(55.8012, camera(map).b.latitude, 1e-9);
        assertEquals(49.1054, camera(map).b.longitude, 1e-9);
        // A reader cannot choose a new place, so the select button is hidden.
        assertEquals(View.GONE, map.findViewById(R.id.ghtm_select_btn).getVisibility());
        SupportMapFragment shown = (SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.map);
        assertEquals("its place is marked", 1, shown.map.markers.size());
        assertEquals(55.8012, shown.map.markers.get(0).getPosition().latitude, 1e-9);
    }

    /** The owner's new-post screen in group {@code gid}, once its post id has come. */
    private static Group_Create_Message_Activity openNewPost(String gid) throws Exception {
        // The extras name Ui.me() as adminid, the same user that created the group.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Group_Create_Message_Activity.class).putExtra("server", 1)
                .putExtra("groupid", gid).putExtra("groupname", "Kazan drivers").putExtra("adminid", Ui.me()).putExtra("username", "Ildar");
        Group_Create_Message_Activity post = Robolectric.buildActivity(Group_Create_Message_Activity.class, intent).setup().get();
        Ui.settle();
        return post;
    }

    @Test
    public void aPostWithAHashtagIsSentInAGroupWithoutHashtags() throws Exception {
        // The group has no hashtags at all, so "#jam" matches nothing; the post must still be
        // saved.
        String gid = newGroup();
        Group_Create_Message_Activity post = openNewPost(gid);
        Ui.type(post.messageInput, "Jam on Baumana #jam");
        post.findViewById(R.id.pickImageButton).performClick();
        Ui.settle();
        assertTrue(Ui.ask("groups/messages/load_messages.php", "user_id", Ui.me(), "group_id", gid, "up_or_down", "0")
                .toString().contains("Jam on Baumana #jam"));
    }

    @Test
    public void aPostWhoseHashtagHoldsAnotherIsSent() throws Exception {
        String gid = newGroup();
        // "#road" is made first and "#roadworks" second, and the first is a prefix of the second.
        newHashtag(gid, "#road");
        newHashtag(gid, "#roadworks");
        Group_Create_Message_Activity post = openNewPost(gid);
        // One '#' in the text, two hashtags found in it ("#road" lies inside "#roadworks").
        Ui.type(post.messageInput, "Road works on Baumana #roadworks");
        post.findViewById(R.id.pickImageButton).performClick();
        Ui.settle();
        assertTrue(Ui.ask("groups/messages/load_messages.php", "user_id", Ui.me(), "group_id", gid, "up_or_down", "0")
                .toString().contains("Road works on Baumana #roadworks"));
    }

    @Test
    public void aPostNamingHashtagsMarksThePlacedOnesOnTheMap() throws Exception {
        String gid = newGroup();
        String hid = newHashtag(gid, "#cameras");
        Ui.ask("groups/hashtags/set_hashtag_coor.php", "user_id", Ui.me(), "hashtag_id", hid, "hashtag_lat", "55.8012", "hashtag_lon", "49.1054");
        // "#jam" is the second hashtag, so listed() is expected to return it at index 1, after
        // "#cameras".
        newHashtag(gid, "#jam"); // no place yet
        Group_Create_Message_Activity post = openNewPost(gid);
        Ui.type(post.messageInput, "Speed camera on Baumana \ud83d\udcf8 #cameras #jam");
        // The button the app shows once the post's id has come (pre_create_message.php) is the one that sends.
        post.findViewById(R.id.pickImageButton).performClick();
        Ui.settle();
        // The hashtag's use goes on its own client, beside the post itself: wait for it.
        for (int i = 0; i < 10 && listed(gid).getJSONObject(1).getInt("hu") == 0; i++) Ui.settle();
        assertEquals("the post used each hashtag once", 1, listed(gid).getJSONObject(0).getInt("hu"));
        assertEquals(1, listed(gid).getJSONObject(1).getInt("hu"));
        // Only the hashtag with a place puts a marker there.
        JSONArray markers = Ui.ask("markers/load_markers.php", "user_id", Ui.me());
        // Only "#cameras" has a place, so exactly one marker is expected, and its position is that
        // hashtag's place.
        assertEquals(1, markers.length());
        JSONObject m = markers.getJSONObject(0);
        assertEquals(30, m.getInt("tp"));
        assertEquals(1, m.getInt("hs"));
        assertEquals(55.8012, m.getDouble("lt"), 1e-9);
    }
}

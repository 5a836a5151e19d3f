/*
 * Drives the main screen through its buttons, its map and a scripted device, with each test
 * starting the back end before it runs and stopping it after. The button test collects every
 * visible Button under the main layout, clicks each one in turn, and gathers the short class names
 * of the screens those clicks started. The map tests either create a marker on the back end before
 * the launch, or replay a command script and read the map's state. The last two tests relaunch the
 * app to check that a choice made on the first start is still in effect on the next.
 */
package tat.example.ildar.seer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.SupportMapFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashSet;
import java.util.Set;

/** The main screen, as the start opens it: its buttons lead to the other parts of the app. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Each test gets a freshly started back end, and tearDown stops it, so data created by one
     * test is not seen by the next.
     */
    @Before
    public void setUp() {
        StartApp.Host.startBackend();
    }

    @After
    public void tearDown() {
        StartApp.Host.stopBackend();
    }

    @Test
    public void theButtonsOpenMenuCitiesGroupsFeedAndProfile() throws Exception {
        Activity main = StartApp.Host.launch(StartApp.Host.launcherIntent()).get();
        Ui.settle();
        // Drains the screens that the launch itself started, so the set below holds only screens
        // opened by the button clicks.
        while (Ui.nextStarted() != null) { }
        // A LinkedHashSet keeps first-seen order and drops repeats, so the failure message lists
        // each screen once, in click order.
        Set<String> opened = new LinkedHashSet<>();
        // All buttons are collected before any click, starting from the main_activity view; hidden
        // buttons are left out because a user could not press them.
        for (Button b : buttons(main.findViewById(R.id.main_activity), new java.util.ArrayList<>())) {
            b.performClick();
            Ui.settle();
            String c;
            while (!(c = Ui.nextStartedClass()).isEmpty()) opened.add(c.substring(c.lastIndexOf('.') + 1));
        }
        // Only presence is checked, so a button that opens an extra screen, or one that opens the
        // same screen twice, does not fail the test.
        for (String screen : new String[]{"Menu_Activity", "Cities_List_Activity", "Groups_List_Activity",
                "Feed_Posts_List_Activity", "My_Profile_Activity"}) {
            assertTrue(screen + " opens from the main screen; opened: " + opened, opened.contains(screen));
        }
    }

    @Test
    public void markersOfTheBackEndShowOnTheMap() throws Exception {
        // The marker exists on the back end before the launch, so the main screen has to load it
        // during its own start.
        Ui.ask("markers/create_marker.php", "user_id", "5550001112223334", "pos_type", "1",
                "pos_lat", "45.5180", "pos_lon", "71.2100", "pos_speed", "60", "pos_azimuth", "0");
        AppCompatActivity main = (AppCompatActivity) StartApp.Host.launch(StartApp.Host.launcherIntent()).get();
        SupportMapFragment map = (SupportMapFragment) main.getSupportFragmentManager().findFragmentById(R.id.map);
        // Settles at most ten times and stops as soon as a marker appears; a map that never loads
        // ends the loop and then fails the size check.
        for (int i = 0; i < 10 && map.map.markers.isEmpty(); i++) Ui.settle();
        assertEquals(1, map.map.markers.size());
        // The latitude was sent as the string "45.5180", so it is compared with a tolerance of
        // 0.001.
        assertEquals(45.518, map.map.markers.get(0).getPosition().latitude, 0.001);
    }

    @Test
    public void followMovesTheMapToTheFixAndAFurtherTapResets() throws Exception {
        StartApp.Device device = Ui.device(StartApp.Host.launcherIntent());
        // Order matters: permission is granted first, then the fix arrives, so the follow tap has
        // a position to move to.
        for (String c : new String[]{"allow", "geo 45.60 71.30", "tap follow_button"}) device.command(c);
        Main_Activity main = (Main_Activity) device.current();
        assertEquals(71.30, main.map.e().b.longitude, 0.001);
        assertEquals("Follow keeps the map's zoom", 4f, main.map.e().c, 0.01);
        device.command("geo 45.70 71.40");
        assertEquals("a later fix is followed", 71.40, main.map.e().b.longitude, 0.001);
        device.command("tap follow_button");
        // A second tap on follow stops following, and the map goes back to the country center,
        // compared by longitude.
        assertEquals(main.getCountryCenter().longitude, main.map.e().b.longitude, 0.001);
    }

    @Test
    public void aLayerTurnedOffInTheOptionsHidesItsMarkersAndStaysOff() throws Exception {
        StartApp.Device device = Ui.device(StartApp.Host.launcherIntent());
        // Camera places a mobile camera (30), the police button a police marker (40).
        for (String c : new String[]{"allow", "geo 45.60 71.30", "tap add_button", "tap cluster_button",
                "tap my_loc_button", "tap Mobile cameras", "back"}) device.command(c);
        Main_Activity main = (Main_Activity) device.current();
        Ui.settle();
        // With the mobile cameras layer turned off, only one marker is left, and its snippet "40"
        // marks it as the police marker.
        assertEquals(1, main.map.markers.size());
        assertEquals("40", main.map.markers.get(0).getSnippet());
        // "launch" starts the app again; the options dialog reopened by my_loc_button must still
        // show box three unticked and box four ticked.
        device.command("launch");
        device.command("tap my_loc_button");
        assertFalse(((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.option_check_three)).isChecked());
        assertTrue(((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.option_check_four)).isChecked());
    }

    @Test
    public void mapModeAndModeCycleFromTheFirstStartAndStayAfterTheNext() throws Exception {
        StartApp.Device device = Ui.device(StartApp.Host.launcherIntent());
        // Both taps happen on the very first start; the style name and mapMode are read straight
        // after them.
        for (String c : new String[]{"tap center_button", "tap sms_button"}) device.command(c);
        Main_Activity main = (Main_Activity) device.current();
        assertEquals("silver", main.map.style.name);
        assertEquals(500, main.mapMode);
        // After the relaunch mapMode must keep the value set on the first start, and another
        // center tap must still change mapType.
        device.command("launch");
        main = (Main_Activity) device.current();
        assertEquals(500, main.mapMode);
        device.command("tap center_button");
        assertEquals(4, main.map.mapType);
    }

    /**
     * Walks the tree depth first, adding a visible Button before its children and passing the same
     * list down. Visibility is checked only on the Button itself, so the children of a hidden
     * ViewGroup are still visited.
     */
    private static java.util.List<Button> buttons(View v, java.util.List<Button> out) {
        if (v instanceof Button && v.getVisibility() == View.VISIBLE) out.add((Button) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) buttons(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }
}

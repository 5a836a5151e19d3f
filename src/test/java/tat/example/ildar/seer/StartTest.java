/*
 * Tests the start path under Robolectric, each test getting a fresh back-end replacement from
 * Host. One test only launches the launcher screen and checks its class and content view. The
 * other drives a Device through a scripted session acting as two devices by switching the Android
 * id: the first signs in and posts a message with a picked picture, the second reports it and
 * opens its author. The results are checked both on screen (no error line, the last toast, the
 * profile shown) and on the back end through Ui.ask.
 */
package tat.example.ildar.seer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start opens the manifest's launcher screen with its layout; the device's part (sign-in,
 * permissions, the picker, rows tapped, a second device) runs the app's jobs as typed at the start.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() throws Exception {
        StartApp.Host.startBackend();
    }

    @After
    public void tearDown() {
        StartApp.Host.stopBackend();
    }

    @Test
    public void startOpensTheLauncherScreen() throws Exception {
        Intent intent = StartApp.Host.launcherIntent();
        // launch returns an already set-up controller, so the activity has its content view when
        // asserted.
        Activity activity = StartApp.Host.launch(intent).get();
        assertEquals(intent.getComponent().getClassName(), activity.getClass().getName());
        assertFalse(activity.isFinishing());
        assertNotNull(activity.findViewById(android.R.id.content));
    }

    @Test
    public void aSecondDevicesMessageIsSeenReportedAndItsAuthorOpened() throws Exception {
        java.io.File picture = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), "street.png");
        // Writes a 40×30 black PNG into the app's files folder as the file the picker will be
        // given.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", picture);
        java.io.ByteArrayOutputStream said = new java.io.ByteArrayOutputStream();
        StartApp.Device device = new StartApp.Device(new java.io.PrintStream(said, true));
        device.open(StartApp.Host.launcherIntent());
        // Each line runs as if typed at the start: the first device's steps first, then the switch
        // back to the default id for the reporting device.
        for (String line : new String[]{"device 5550001112223334", "tap question_button2", "tap terms_dialog_checkbox", "tap OK",
                "tap sign_in_button", "back", "tap wall_button", "deny", "tap Tashkent", "tap Cancel", "tap Write message",
                "tap photoaddbutton", "allow", "pick " + picture, "type afterphotoeditext Bridge closed", "tap sendbutton",
                "back", "back", "device 4242424242424242", "tap wall_button", "deny", "tap Tashkent", "tap Cancel",
                "tap btnReply", "tap Report this message?", "tap Device User"}) {
            device.command(line);
        }
        // Every error the device reports starts with "! "; the whole transcript is the failure
        // message.
        assertFalse(said.toString(), said.toString().contains("! "));
        assertEquals("Report sent.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(tat.example.ildar.seer.profile.Other_Profile_Activity.class, device.current().getClass());
        assertEquals("5550001112223334", device.current().getIntent().getStringExtra("user_id"));
        // Asks the back end directly for the messages the author sees at the message's position.
        org.json.JSONArray seenByAuthor = Ui.ask("cities/messages/load_messages.php", "user_id", "5550001112223334",
                "lat", "41.2995", "lon", "69.2401");
        assertEquals("the message carries its picture", 1, seenByAuthor.getJSONObject(0).getInt("is"));
        // The same query with Ui.me() as the user must return an empty list once the message is
        // reported.
        assertEquals("the reporter no longer sees it", 0, Ui.ask("cities/messages/load_messages.php", "user_id", Ui.me(),
                "lat", "41.2995", "lon", "69.2401").length());
    }
}

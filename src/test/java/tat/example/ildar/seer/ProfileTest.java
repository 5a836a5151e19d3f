/*
 * Checks the profile screens against a local back end: signing in, renaming, setting and deleting
 * an avatar, like counts, and reporting another user. setUp stores termsofuse 1 in mysettings
 * before the back end starts, the value the terms screen writes on acceptance. Other users are
 * made directly through create_my_profile.php, while the signed-in user's id comes from Ui.me().
 * Each result is checked both on screen, through Ui.waitFor and toasts, and on the server, through
 * the profile endpoints and the HTTP status of the avatar URL.
 */
package tat.example.ildar.seer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.imageio.ImageIO;


import tat.example.ildar.seer.profile.My_Profile_Activity;
import tat.example.ildar.seer.profile.Other_Profile_Activity;

/** Profiles: mine (made on sign-in, renamed, its avatar), and another user's (shown, reported). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the flag is stored before any screen is built.
        app.getSharedPreferences("mysettings", Context.MODE_PRIVATE).edit().putInt("termsofuse", 1).commit();
        StartApp.Host.startBackend();
    }

    @After
    public void tearDown() {
        StartApp.Host.stopBackend();
    }

    @Test
    public void signingInMakesMyProfile() throws Exception {
        // Sign-in is expected to end on my profile screen, hence the cast.
        My_Profile_Activity profile = (My_Profile_Activity) Ui.signIn().current();
        JSONArray acc = Ui.ask("users/profiles/get_user_acc_id.php", "user_id", Ui.me());
        // The account lookup reports yes as 1 and the email the sign-in registered.
        assertEquals("1", acc.getJSONObject(0).getString("yes"));
        assertEquals("user@device.local", acc.getJSONObject(0).getString("email"));
        assertTrue(Ui.waitFor(profile, "Device User"));
    }

    @Test
    public void anotherUsersProfileShowsTheirName() throws Exception {
        // The other user exists only on the server; the screen is given just the id through the
        // user_id extra.
        Ui.ask("users/profiles/create_my_profile.php", "user_id", "5550001112223334", "user_name", "Rustem",
                "user_email", "r@example.com", "user_acc_id", "acc-7");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Other_Profile_Activity.class)
                .putExtra("server", 1).putExtra("user_id", "5550001112223334");
        Other_Profile_Activity other = Robolectric.buildActivity(Other_Profile_Activity.class, intent).setup().get();
        assertTrue(Ui.waitFor(other, "Rustem"));
    }

    /** My profile screen, signed in, under the name {@code name}. */
    private static My_Profile_Activity signedIn(String name) throws Exception {
        Ui.signIn();
        // Overwrites the signed-in user's profile with the given name, so the screen built next
        // loads that name.
        Ui.ask("users/profiles/create_my_profile.php", "user_id", Ui.me(), "user_name", name,
                "user_email", "me@example.com", "user_acc_id", "acc-1");
        My_Profile_Activity profile = Robolectric.buildActivity(My_Profile_Activity.class).setup().get();
        assertTrue(Ui.waitFor(profile, name));
        return profile;
    }

    @Test
    public void changingMyNameShowsTheNewName() throws Exception {
        My_Profile_Activity profile = signedIn("Ildar");
        profile.findViewById(R.id.profile_name).performClick();
        // The rename field is looked up from Ui.root(profile) rather than from the activity's own
        // views.
        Ui.type((EditText) Ui.root(profile).findViewById(R.id.modal_message_field), "Timur");
        Ui.tap(profile, profile.getString(R.string.button_yes));
        assertTrue(Ui.waitFor(profile, "Timur"));
        // The server's nm field must hold the new name, not only the screen.
        assertEquals("Timur", Ui.ask("users/profiles/load_my_profile.php", "user_id", Ui.me()).getJSONObject(0).getString("nm"));
    }

    @Test
    public void pickedPictureBecomesMyAvatarUntilDeleted() throws Exception {
        My_Profile_Activity profile = signedIn("Ildar");
        // The permission is granted before the tap, so the avatar tap goes straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        profile.findViewById(R.id.profile_avatar).performClick();
        ShadowActivity shadow = shadowOf(profile);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File png = new File(profile.getCacheDir(), "picked.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        // The picked 40 by 30 PNG is returned as a file URI.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Ui.tap(profile, profile.getString(R.string.dialog_ok));
        String me = Ui.me();
        // The avatar URL uses the first three characters of the user id as a subfolder.
        String avatar = profile.serverUrl + "images/users/avatars/small/" + me.substring(0, 3) + "/" + me + ".jpg";
        // small then large upload; 2 s later the screen reloads the profile and shows the avatar
        for (int i = 0; i < 15 && profile.retryCount == 0; i++) Ui.settle();
        // usim is 1 on the server and the small avatar returns 200.
        assertEquals("1", Ui.ask("users/profiles/load_my_profile.php", "user_id", me).getJSONObject(0).getString("usim"));
        assertEquals(200, status(avatar));
        profile.findViewById(R.id.profile_avatar).performClick();
        // A second tap on the avatar offers a choice; picking cancel_menu deletes the photo.
        Ui.pick(profile.getString(R.string.cancel_menu));
        Ui.settle();
        assertEquals(profile.getString(R.string.photo_deleted), ShadowToast.getTextOfLatestToast());
        // After deletion usim reads 0 and the same URL returns 404.
        assertEquals("0", Ui.ask("users/profiles/load_my_profile.php", "user_id", me).getJSONObject(0).getString("usim"));
        assertEquals(404, status(avatar));
    }

    @Test
    public void aLikeFromAnotherDeviceCountsAsALikeThisMonth() throws Exception {
        String mes = Ui.ask("cities/messages/create_message.php", "user_id", Ui.me(), "lat", "55.79", "lon", "49.10",
                "text_message", "Bridge closed").getJSONObject(0).getString("mes_id");
        // The like comes from another user id on a message made before my profile screen opens.
        Ui.ask("cities/messages/like_message.php", "user_id", "5550001112223334", "message_id", mes);
        My_Profile_Activity profile = signedIn("Ildar");
        assertEquals("1", ((android.widget.TextView) profile.findViewById(R.id.profile_like_count)).getText().toString());
        // That single like shows as 1 both in the total and in this month's count.
        assertEquals("1", ((android.widget.TextView) profile.findViewById(R.id.profile_like_month_count)).getText().toString());
    }

    private static int status(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try {
            // getResponseCode returns error codes such as 404 without throwing, and the connection
            // is closed in finally either way.
            return c.getResponseCode();
        } finally {
            c.disconnect();
        }
    }

    @Test
    public void reportingAUserSaysNoSuchUserOnlyForAnUnknownOne() throws Exception {
        Ui.ask("users/profiles/create_my_profile.php", "user_id", "5550001112223334", "user_name", "Rustem",
                "user_email", "r@example.com", "user_acc_id", "acc-7");
        for (String id : new String[]{"5550001112223334", "5550009990009999"}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), Other_Profile_Activity.class)
                    .putExtra("server", 1).putExtra("user_id", id);
            Other_Profile_Activity other = Robolectric.buildActivity(Other_Profile_Activity.class, intent).setup().get();
            Ui.settle();
            // Toasts are reset before each report, so a toast from the first round cannot pass for
            // the second.
            ShadowToast.reset();
            other.findViewById(R.id.blockButton).performClick();
            Ui.pick(other.getString(R.string.send_message_only));
            Ui.settle();
            // Only the unknown id, the one not ending in 3334, should show no_such_user; for the
            // known user no toast is expected, so null.
            String expected = id.endsWith("3334") ? null : other.getString(R.string.no_such_user);
            assertEquals(id, expected, ShadowToast.getTextOfLatestToast());
        }
    }
}

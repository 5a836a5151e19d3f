package tat.example.ildar.seer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import tat.example.ildar.seer.profile.My_Profile_Activity;
import tat.example.ildar.seer.profile.Other_Profile_Activity;

/** Profiles: mine, made on sign-in, and another user's. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("mysettings", Context.MODE_PRIVATE).edit().putInt("termsofuse", 1).commit();
        StartApp.Host.startBackend();
    }

    @After
    public void tearDown() {
        GoogleSignIn.testAccount = null;
        StartApp.Host.stopBackend();
    }

    @Test
    public void signingInMakesMyProfile() throws Exception {
        My_Profile_Activity profile = Robolectric.buildActivity(My_Profile_Activity.class).setup().get();
        Ui.settle();
        GoogleSignInAccount account = new GoogleSignInAccount();
        account.c = "acc-42";
        account.f = "ildar@example.com";
        account.g = "Ildar";
        GoogleSignIn.testAccount = account;
        profile.findViewById(R.id.sign_in_button).performClick();
        ShadowActivity shadow = shadowOf(profile);
        ShadowActivity.IntentForResult signIn = shadow.getNextStartedActivityForResult();
        assertNotNull("the sign-in screen opens", signIn);
        shadow.receiveResult(signIn.intent, Activity.RESULT_OK, new Intent());
        Ui.settle();
        JSONArray acc = Ui.ask("users/profiles/get_user_acc_id.php", "user_id", Ui.me());
        assertEquals("1", acc.getJSONObject(0).getString("yes"));
        assertEquals("acc-42", acc.getJSONObject(0).getString("acc_id"));
        assertTrue(Ui.waitFor(profile, "Ildar"));
    }

    @Test
    public void anotherUsersProfileShowsTheirName() throws Exception {
        Ui.ask("users/profiles/create_my_profile.php", "user_id", "5550001112223334", "user_name", "Rustem",
                "user_email", "r@example.com", "user_acc_id", "acc-7");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Other_Profile_Activity.class)
                .putExtra("server", 1).putExtra("user_id", "5550001112223334");
        Other_Profile_Activity other = Robolectric.buildActivity(Other_Profile_Activity.class, intent).setup().get();
        assertTrue(Ui.waitFor(other, "Rustem"));
    }
}

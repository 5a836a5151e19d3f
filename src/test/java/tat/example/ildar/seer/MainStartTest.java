/*
 * Checks what the main screen does around its start, driven by the launch counter stored under
 * "start" in the "mysettings" preferences and by the billing client's purchases. Each test seeds
 * those values, launches through launch(), and then checks the dialogs shown, the screens started
 * and the preferences written. started() drains the queue of started intents, so each call sees
 * only what was started since the previous drain. tearDown clears the test purchases as well as
 * stopping the back end, so a subscriber set up in one test does not carry into the next.
 */
package tat.example.ildar.seer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What the main screen does at its start and around its screens: the subscription check and its
 * pay offer, the ad gate, the like and tell-friends questions by launch count, the pay overlay's
 * offer, the location question after a refusal, and settings for a signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class MainStartTest {
    @Before
    public void setUp() {
        StartApp.Host.startBackend();
    }

    @After
    public void tearDown() {
        // Without this, a later test would launch as the subscriber set up in
        // otherStartsAndSubscribersAreNotOfferedThePayScreen.
        BillingClient.setTestPurchases(null);
        StartApp.Host.stopBackend();
    }

    @Test
    public void theTenthStartOffersThePayScreenToAnUnpaidUser() throws Exception {
        // Nine earlier starts make this launch the tenth.
        earlierStarts(9);
        launch();
        assertTrue(started().contains("tat.example.ildar.seer.menu.Pay_Activity"));
    }

    @Test
    public void otherStartsAndSubscribersAreNotOfferedThePayScreen() throws Exception {
        earlierStarts(10);
        launch();
        // This call drains the queue, so the second launch's check below sees only that launch's
        // own screens.
        assertFalse("the 11th start offers nothing", started().contains("tat.example.ildar.seer.menu.Pay_Activity"));

        // Nineteen earlier starts make the next launch the twentieth; the purchase is set before
        // the launch so the start-up subscription check can find it.
        earlierStarts(19);
        BillingClient.setTestPurchases(Collections.singletonList(new Purchase(
                "{\"productIds\":[\"subs_1_year_dps\"],\"purchaseState\":1,\"purchaseTime\":1700000000000,"
                        + "\"purchaseToken\":\"t1\",\"acknowledged\":true}", "sig")));
        Main_Activity paid = launch();
        assertFalse("a subscriber is not offered it", started().contains("tat.example.ildar.seer.menu.Pay_Activity"));
        assertFalse("nor the pay overlay", paid.findViewById(R.id.pay_overlay).isShown());
        // Nor does a subscriber wait at the ad gate: the menu opens without the loading dialog.
        paid.findViewById(R.id.menu_button).performClick();
        Ui.settle();
        // A null adLoadingDialog shows the gate was never entered, not that it was entered and
        // then closed.
        assertEquals(null, paid.adLoadingDialog);
        assertEquals("tat.example.ildar.seer.menu.Menu_Activity", Ui.nextStartedClass());
    }

    @Test
    public void aScreenBehindTheAdGateOpensAfterTheLoadingDialog() throws Exception {
        Main_Activity main = launch();
        main.findViewById(R.id.menu_button).performClick();
        // Checked before settling, because settling lets the gate finish and close its dialog.
        assertTrue("the gate shows its loading dialog", main.adLoadingDialog != null && main.adLoadingDialog.isShowing());
        Ui.settle();
        // No interstitial loaded, so the dialog closes and the menu opens.
        assertFalse(main.adLoadingDialog.isShowing());
        assertEquals("tat.example.ildar.seer.menu.Menu_Activity", Ui.nextStartedClass());
    }

    @Test
    public void theThirdStartAsksWhetherTheUserLikesTheApp() throws Exception {
        earlierStarts(2);
        Main_Activity main = launch();
        // The question is found by its title string among the texts Ui.shown returns for the
        // screen.
        assertTrue(Ui.shown(main).contains(main.getString(R.string.like_app_title)));
        Ui.tap(main, main.getString(R.string.button_yes));
        Ui.settle();
        // A yes is stored as true under "likeappsuccessful".
        assertTrue(prefs().getBoolean("likeappsuccessful", false));
        // No group's marker was shown, so no group chat opens.
        assertFalse(started().contains("tat.example.ildar.seer.groups.Group_Messages_List_Activity"));
    }

    @Test
    public void aNoToTheLikeQuestionIsSaved() throws Exception {
        earlierStarts(2);
        Main_Activity main = launch();
        Ui.tap(main, main.getString(R.string.button_no));
        Ui.settle();
        // Because of the default true, a missing key would also fail the check below; asking
        // contains first makes the two failures separate.
        assertTrue(prefs().contains("likeapp"));
        assertFalse(prefs().getBoolean("likeapp", true));
        // Answering no also closes the question dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theSixthStartAsksToTellFriendsAndShares() throws Exception {
        earlierStarts(5);
        Main_Activity main = launch();
        assertTrue(Ui.shown(main).contains(main.getString(R.string.tell_friends_title)));
        Ui.tap(main, main.getString(R.string.share));
        Ui.settle();
        // Sharing stores "tellfriends" as true and starts an ACTION_SEND whose text begins with
        // the download invitation string.
        assertTrue(prefs().getBoolean("tellfriends", false));
        Intent send = Ui.nextStarted();
        assertNotNull("the share opens", send);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(main.getString(R.string.please_download_seer)));
    }

    @Test
    public void answeredQuestionsAreNotAskedAgain() throws Exception {
        earlierStarts(15);
        // commit() writes synchronously, so the launch reads both answers; with both set, no
        // question is expected at any count.
        prefs().edit().putBoolean("tellfriends", true).putBoolean("likeappsuccessful", true).commit();
        Main_Activity main = launch();
        Dialog d = ShadowDialog.getLatestDialog();
        // A null dialog covers a start that never created one.
        assertTrue("no question at the 16th start", d == null || !d.isShowing());
        // The first screen is finished before the counter is reset for a second launch within the
        // same test.
        main.finish();
        // Twelve earlier starts make this launch the thirteenth.
        earlierStarts(12);
        main = launch();
        d = ShadowDialog.getLatestDialog();
        assertTrue("no question at the 13th start", d == null || !d.isShowing());
    }

    @Test
    public void thePayOverlayOffersThePayScreen() throws Exception {
        Main_Activity main = launch();
        // The overlay is tapped by its shown label "No ads", not by id.
        Ui.tap(main, "No ads");
        Ui.settle();
        assertTrue(Ui.shown(main).contains(main.getString(R.string.pay_offer_text)));
        Ui.tap(main, main.getString(R.string.get_subscription_button));
        Ui.settle();
        assertEquals("tat.example.ildar.seer.menu.Pay_Activity", Ui.nextStartedClass());
    }

    @Test
    public void refusedLocationIsAskedForAgain() throws Exception {
        Main_Activity main = launch();
        // This is the request the launch itself made; its code and permissions are sent back with
        // a denial in each of the two answer slots.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        Ui.answerPermissions(main, asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Ui.settle();
        assertTrue(Ui.shown(main).contains(main.getString(R.string.location_needed_title)));
        Ui.tap(main, main.getString(R.string.allow_location));
        Ui.settle();
        // Compared by identity: a different request object means the app asked again after "allow
        // location", while the same object means no new request was made.
        assertTrue("location is asked for again", shadowOf(main).getLastRequestedPermission() != asked);
    }

    @Test
    public void settingsGoOnForASignedInUser() throws Exception {
        // A signed-out user pressing settings gets the login prompt; the prompt is dismissed and
        // the screen finished before signing in.
        Main_Activity signedOut = launch();
        signedOut.findViewById(R.id.settings_button).performClick();
        Ui.settle();
        assertTrue(Ui.shown(signedOut).contains(signedOut.getString(R.string.to_use_this_feature_login)));
        ShadowDialog.getLatestDialog().dismiss();
        signedOut.finish();

        // Signing in happens before the launch, so the start already sees a signed-in user.
        Ui.signIn();
        Main_Activity main = launch();
        main.findViewById(R.id.settings_button).performClick();
        Ui.settle();
        assertFalse(Ui.shown(main).contains(main.getString(R.string.to_use_this_feature_login)));
        assertNotNull("the terms come first", ShadowDialog.getLatestDialog().findViewById(R.id.terms_of_use));
    }

    @Test
    public void theTermsAreAcceptedOnlyWithTheBoxTicked() throws Exception {
        Ui.signIn();
        Main_Activity main = launch();
        main.findViewById(R.id.settings_button).performClick();
        Ui.settle();
        // OK pressed with the box unticked must write no "termsofuse" key.
        Ui.tap(main, "OK");
        Ui.settle();
        assertFalse("an unticked box accepts nothing", prefs().contains("termsofuse"));
        // The box is ticked by tapping its label; OK then stores 1 under "termsofuse" and opens
        // the groups list.
        Ui.tap(main, main.getString(R.string.check_to_agree));
        Ui.tap(main, "OK");
        Ui.settle();
        assertEquals(1, prefs().getInt("termsofuse", 0));
        assertTrue(started().contains("tat.example.ildar.seer.groups.Groups_List_Activity"));
    }

    private static Main_Activity launch() throws Exception {
        // Leaves started intents undrained, so a later started() also returns the screens the
        // launch itself opened.
        Main_Activity main = (Main_Activity) StartApp.Host.launch(StartApp.Host.launcherIntent()).get();
        Ui.settle();
        return main;
    }

    /** The app's own launch counter as earlier starts of the app left it. */
    private static void earlierStarts(int n) {
        // Written with commit before the launch reads it, and it overwrites whatever a previous
        // launch in the same test left behind.
        prefs().edit().putInt("start", n).commit();
    }

    private static SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE; these are the preferences the assertions read the app's
        // answers from.
        return RuntimeEnvironment.getApplication().getSharedPreferences("mysettings", 0);
    }

    /** The classes (or actions) of the screens started so far, drained. */
    private static List<String> started() {
        List<String> out = new ArrayList<>();
        Intent i;
        while ((i = Ui.nextStarted()) != null) out.add(i.getComponent() != null ? i.getComponent().getClassName() : String.valueOf(i.getAction()));
        return out;
    }
}

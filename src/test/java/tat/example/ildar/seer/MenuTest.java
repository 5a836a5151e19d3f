/*
 * Exercises the menu screen and every screen it reaches, each test building activities with
 * Robolectric.buildActivity(...).setup() and driving them through the Ui helpers before checking
 * views, shared preferences or the activity that was started. A back end is started before and
 * stopped after every test, and some checks go through it: the image test writes a file into its
 * data directory, and the support test waits for the server's answer to appear on screen. The
 * billing tests hand BillingClient a list of test purchases, which tearDown clears so a purchase
 * set by one test is not seen by the next.
 */
package tat.example.ildar.seer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.preference.PreferenceManager;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import tat.example.ildar.seer.menu.About_Activity;
import tat.example.ildar.seer.menu.Help_Activity;
import tat.example.ildar.seer.menu.Pay_Terms_Activity;
import tat.example.ildar.seer.menu.Menu_Activity;
import tat.example.ildar.seer.menu.Pay_Activity;
import tat.example.ildar.seer.menu.Preference_Activity;
import tat.example.ildar.seer.menu.Support_Activity;
import tat.example.ildar.seer.menu.Terms_Of_Use_Activity;

/** The menu and the screens it opens: info screens, terms, support and pay. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    @Before
    public void setUp() {
        StartApp.Host.startBackend();
    }

    @After
    public void tearDown() {
        // Purchases are cleared before the back end is stopped, so an exception from stopBackend
        // cannot leave the injected list in place.
        BillingClient.setTestPurchases(null);
        StartApp.Host.stopBackend();
    }

    @Test
    public void everyMenuItemOpensItsScreen() throws Exception {
        // setup() runs the activity through create, start and resume, so its views exist before
        // the first tap.
        Menu_Activity menu = Robolectric.buildActivity(Menu_Activity.class).setup().get();
        // A LinkedHashMap keeps insertion order, so the items are tapped in the order listed and
        // each check meets the activity its own tap started.
        Map<String, String> items = new LinkedHashMap<>();
        items.put("Settings", "menu.Preference_Activity");
        items.put("Support", "menu.Support_Activity");
        items.put("Remove ads", "menu.Pay_Activity");
        items.put("Privacy policy", "menu.Privacy_Activity");
        items.put("Terms of use", "menu.Terms_Of_Use_Activity");
        items.put("About", "menu.About_Activity");
        for (Map.Entry<String, String> item : items.entrySet()) {
            Ui.tap(menu, item.getKey());
            // The menu label doubles as the failure message, naming the item that opened the wrong
            // screen; for example "Settings" must open the package prefix joined with
            // menu.Preference_Activity.
            assertEquals(item.getKey(), "tat.example.ildar.seer." + item.getValue(), Ui.nextStartedClass());
        }
        // The profile button is found by id rather than by its text and opens a class outside the
        // menu package, so it is checked apart from the map.
        menu.findViewById(R.id.profile_button).performClick();
        assertEquals("tat.example.ildar.seer.profile.My_Profile_Activity", Ui.nextStartedClass());
        // Each screen a menu item opens comes up with its layout.
        for (String screen : items.values()) {
            // Class.forName reuses the map's relative names, so a misspelt entry fails here, and
            // asSubclass throws ClassCastException if a name resolves to something that is not an
            // Activity.
            ActivityController<?> c = Robolectric.buildActivity(
                    Class.forName("tat.example.ildar.seer." + screen).asSubclass(android.app.Activity.class)).setup();
            // A screen that closes itself while being created or resumed reports as finishing; the
            // screen name is the failure message.
            assertFalse(screen, c.get().isFinishing());
        }
    }

    @Test
    public void theSmallScreensShowTheirContent() throws Exception {
        Help_Activity help = Robolectric.buildActivity(Help_Activity.class).setup().get();
        // The help text view must hold exactly the work_notifications_1 string, compared as plain
        // text.
        assertEquals(help.getString(R.string.work_notifications_1), ((TextView) help.findViewById(R.id.help_text)).getText().toString());
        // Only checks that the pay terms screen stays open after setup.
        assertFalse(Robolectric.buildActivity(Pay_Terms_Activity.class).setup().get().isFinishing());
        Universal2_Activity banners = Robolectric.buildActivity(Universal2_Activity.class).setup().get();
        // All three banner views b1, b2 and b3 must be present in the layout.
        for (int id : new int[]{R.id.b1, R.id.b2, R.id.b3}) assertTrue(banners.findViewById(id) != null);
        // An image opens full screen from the back end's files.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // The file name matches the last path segment of the image_url extra below, so the
        // screen's request is answered with this 40 by 30 picture.
        File file = new File(backend.Backend.current().dataDir, "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Open_Image_Activity.class)
                .putExtra("image_url", "http://127.0.0.1:8765/files/photo.png");
        Open_Image_Activity image = Robolectric.buildActivity(Open_Image_Activity.class, intent).setup().get();
        ImageView view = image.findViewById(R.id.fullscreen_image_view);
        // Settles at most 50 times, stopping early as soon as the progress view is no longer
        // visible.
        for (int i = 0; i < 50 && image.findViewById(R.id.img_progress).getVisibility() == View.VISIBLE; i++) Ui.settle();
        // The progress view ends INVISIBLE rather than GONE, and the drawable's width of 40 shows
        // the decoded picture is the one written above.
        assertEquals(View.INVISIBLE, image.findViewById(R.id.img_progress).getVisibility());
        assertEquals(40, view.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void aboutShowsTheVersion() {
        About_Activity about = Robolectric.buildActivity(About_Activity.class).setup().get();
        String version = about.getString(R.string.app_version);
        // The version view shows the app_version string with a "v" in front, so a value X is shown
        // as vX.
        assertEquals("v" + version, ((TextView) about.findViewById(R.id.version)).getText().toString());
    }

    @Test
    public void acceptedTermsStayAccepted() {
        Terms_Of_Use_Activity terms = Robolectric.buildActivity(Terms_Of_Use_Activity.class).setup().get();
        View agree = terms.findViewById(R.id.agree_with_terms_of_use_button);
        // Before acceptance the agree button is visible.
        assertEquals(View.VISIBLE, agree.getVisibility());
        agree.performClick();
        // One click hides the button and stores 1 under termsofuse in the mysettings preferences;
        // getInt's default of 0 means an unwritten key fails the check.
        assertEquals(View.GONE, agree.getVisibility());
        assertEquals(1, terms.getSharedPreferences("mysettings", Context.MODE_PRIVATE).getInt("termsofuse", 0));
        // Opened again, the screen no longer asks.
        Terms_Of_Use_Activity again = Robolectric.buildActivity(Terms_Of_Use_Activity.class).setup().get();
        // A fresh instance reads the stored flag during setup and starts with the button already
        // hidden.
        assertEquals(View.GONE, again.findViewById(R.id.agree_with_terms_of_use_button).getVisibility());
    }

    @Test
    public void aChangedSettingIsKept() throws Exception {
        Preference_Activity settings = Robolectric.buildActivity(Preference_Activity.class).setup().get();
        // Settling lets the settings fragment attach and build its list before settingsList looks
        // it up.
        Ui.settle();
        ListView list = settingsList(settings);
        int voice = -1;
        // Searches adapter rows for the "Voice prompts" text; the loop stops at the first match,
        // and voice stays -1 if none is found.
        for (int i = 0; i < list.getAdapter().getCount() && voice < 0; i++) {
            if (Ui.withText(list.getAdapter().getView(i, null, list), "Voice prompts") != null) voice = i;
        }
        assertTrue("the settings list shows the voice item", voice >= 0);
        // performItemClick takes the row view, its position and an id, here the position again.
        list.performItemClick(list.getAdapter().getView(voice, null, list), voice, voice);
        // The default of true means the check passes only if the click stored false under Voice,
        // not merely if the key is absent.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(settings).getBoolean("Voice", true));
        // Opened again, the screen shows the choice that was made.
        Preference_Activity again = Robolectric.buildActivity(Preference_Activity.class).setup().get();
        Ui.settle();
        ListView list2 = settingsList(again);
        // Reuses the index found on the first screen, which relies on both instances listing the
        // settings in the same order.
        View row = list2.getAdapter().getView(voice, null, list2);
        assertFalse(((Checkable) row.findViewById(android.R.id.checkbox)).isChecked());
    }

    /** The settings fragment's list (the activity keeps a list of its own under the same id). */
    private static ListView settingsList(Preference_Activity settings) {
        // Throws NullPointerException if no fragment sits at android.R.id.content or its view has
        // not been created yet.
        return settings.getFragmentManager().findFragmentById(android.R.id.content).getView().findViewById(android.R.id.list);
    }

    @Test
    public void supportSendsTheRequestAndShowsTheAnswer() throws Exception {
        Support_Activity support = Robolectric.buildActivity(Support_Activity.class).setup().get();
        Ui.settle();
        // The send button opens the input whose field the activity exposes as feedbackEdit.
        support.findViewById(R.id.support_send_button).performClick();
        EditText field = support.feedbackEdit;
        Ui.type(field, "The map does not load");
        // The OK button is found by its text, so the action_ok string must match what the dialog
        // shows.
        Ui.tap(support, support.getString(R.string.action_ok));
        assertTrue("the sent request and its answer show on the support screen",
                Ui.waitFor(support, "The map does not load"));
        // The answer is shown with the support_status label followed by a colon and a space.
        assertTrue(Ui.shown(support).contains(support.getString(R.string.support_status) + ": "));
    }

    @Test
    public void payShowsTheOfferAndStaysUnpaid() throws Exception {
        // The controller is kept so the activity can be reached through c.get().
        ActivityController<Pay_Activity> c = Robolectric.buildActivity(Pay_Activity.class).setup();
        Pay_Activity pay = c.get();
        Ui.settle();
        assertFalse(pay.isFinishing());
        // With no test purchases set, the buy button is shown.
        assertEquals(View.VISIBLE, pay.buyButton.getVisibility());
        assertTrue(Ui.shown(pay).contains(pay.getString(R.string.get_subscription)));
        // A click on buy must not mark the screen purchased, hide the button or put a payStat
        // extra on the result intent.
        pay.buyButton.performClick();
        Ui.settle();
        assertFalse(pay.purchased);
        assertEquals(View.VISIBLE, pay.buyButton.getVisibility());
        assertFalse(pay.resultIntent.hasExtra("payStat"));
    }

    @Test
    public void aPurchaseAlreadyMadeShowsAsPaid() throws Exception {
        // A single purchase for the subs_1_year_dps product is handed to the billing client before
        // the screen is built, so it is there when the screen starts.
        BillingClient.setTestPurchases(Collections.singletonList(new Purchase(
                "{\"productIds\":[\"subs_1_year_dps\"],\"purchaseState\":1,\"purchaseTime\":1700000000000,"
                        + "\"purchaseToken\":\"t1\",\"acknowledged\":false}", "sig")));
        Pay_Activity pay = Robolectric.buildActivity(Pay_Activity.class).setup().get();
        Ui.settle();
        // The existing purchase marks the screen purchased, hides the buy button, shows the
        // one_year text and sets payStat to 1 on the result intent.
        assertTrue(pay.purchased);
        assertEquals(View.GONE, pay.buyButton.getVisibility());
        assertTrue(Ui.shown(pay).contains(pay.getString(R.string.one_year)));
        assertEquals(1, pay.resultIntent.getIntExtra("payStat", 0));
    }
}

/*
 * Robolectric tests for the group screens, run against a back end that is started before each test
 * and stopped after it. Most tests first seed data by calling back-end endpoints through Ui.ask,
 * which returns a JSONArray, as two users: Ui.me() and the fixed RUSTAM id. They then build a
 * screen from an Intent, tap its views and poll with until() while answers arrive. Each test
 * checks both what the screen shows and what the endpoints report afterwards. Helpers such as
 * groupWithPost, post, openGroup, openPost and followedTab hold the shared seeding and opening
 * steps, and followedTab and until drive the main looper so that asynchronous callbacks run.
 */
package tat.example.ildar.seer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.ui.actions.CommentsPlayerListener;
import com.google.android.exoplayer2.Player;


import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tat.example.ildar.seer.groups.Group_Change_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Create_Activity;
import tat.example.ildar.seer.groups.Group_Create_Message_Activity;
import tat.example.ildar.seer.groups.Group_Followers_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.groups.Group_Open_Content_Activity;
import tat.example.ildar.seer.groups.Groups_List_Activity;

/** Groups: creating, following, liking, moderating, changing and deleting, and the lists that show it. */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest {

    @Before
    public void setUp() {
        // Every test runs between this start and the stopBackend call in tearDown, so the
        // endpoints that Ui.ask and the screens reach are up for the whole test.
        StartApp.Host.startBackend();
    }

    @After
    public void tearDown() {
        // Runs after each test, including a failed one, so the next test's setUp starts the back
        // end again rather than finding it still running.
        StartApp.Host.stopBackend();
    }

    /**
     * Builds the create screen through setup(), which takes it to the resumed state, and types a
     * name and a description. It does not submit, so callers can first pick a picture or check
     * that input is refused.
     */
    private static Group_Create_Activity fillCreateForm(String name, String description) {
        Group_Create_Activity create = Robolectric.buildActivity(Group_Create_Activity.class).setup().get();
        Ui.type((EditText) create.findViewById(R.id.group_create_name), name);
        Ui.type((EditText) create.findViewById(R.id.group_create_description), description);
        return create;
    }

    @Test
    public void aCreatedGroupIsListedAsMine() throws Exception {
        Group_Create_Activity create = fillCreateForm("Kazan drivers", "Traffic news and road works in Kazan, every day.");
        // Submitting with a valid name and description should create the group and finish the
        // screen; settle() lets the request's answer be handled before the checks run.
        create.findViewById(R.id.group_create_submit).performClick();
        Ui.settle();
        assertTrue("the create screen closes once the group exists", create.isFinishing());
        // The group id "0" and the empty search are the parameters the my-groups endpoint is given
        // here to list every group of the user.
        JSONArray mine = Ui.ask("groups/load_my_groups_list.php", "user_id", Ui.me(), "group_id", "0", "search", "");
        assertTrue(mine.toString().contains("Kazan drivers"));
    }

    @Test
    public void theGroupsListShowsTheGroupsAndItsSearchBoxFiltersThem() throws Exception {
        // Both groups are created for RUSTAM and not for Ui.me(), so they show up in the
        // all-groups list without being the current user's own.
        Ui.ask("groups/control/create_group.php", "user_id", "5550001112223334", "text_title", "Kazan drivers",
                "text_snippet", "Traffic news and road works in Kazan, every day.");
        Ui.ask("groups/control/create_group.php", "user_id", "5550001112223334", "text_title", "Kazan cyclists",
                "text_snippet", "Bike lanes, rides and repairs around Kazan.");
        Groups_List_Activity groups = openGroupsList();
        ListView list = groups.findViewById(R.id.list_view);
        assertNotNull("all groups list the new ones", Ui.waitForRow(list, "Kazan drivers"));
        Ui.type((EditText) groups.findViewById(R.id.edit_text), "cycl");
        // Typing "cycl" should filter the list; until polls until "Kazan drivers" drops out,
        // because the filtered answer arrives asynchronously.
        until("only the matching group is listed", () -> Ui.row(list, "Kazan drivers") == null);
        assertNotNull(Ui.waitForRow(list, "Kazan cyclists"));
    }

    @Test
    public void myGroupsTabShowsOnceIHaveAGroupAndListsMineBesideOthers() throws Exception {
        // First only RUSTAM owns a group, so the current user has none and tab 2 (My groups) is
        // expected to be hidden.
        Ui.ask("groups/control/create_group.php", "user_id", RUSTAM, "text_title", "Kazan drivers",
                "text_snippet", "Traffic news and road works in Kazan, every day.");
        Groups_List_Activity before = openGroupsList();
        // Waits for loading to clear and for the row to appear, so the tab visibility is checked
        // only after the list answer has been handled.
        until("the list has come", () -> !before.loading && Ui.row(before.groupListView, "Kazan drivers") != null);
        assertEquals("without a group of my own there is no My groups tab", View.GONE, before.tabLayout.getTabAt(2).view.getVisibility());
        Ui.ask("groups/control/create_group.php", "user_id", Ui.me(), "text_title", "Kazan cyclists",
                "text_snippet", "Bike lanes, rides and repairs around Kazan.");
        // A fresh screen is opened because the tab visibility is checked again after the current
        // user now owns a group.
        Groups_List_Activity groups = openGroupsList();
        until("the list has come", () -> !groups.loading && Ui.row(groups.groupListView, "Kazan drivers") != null);
        assertEquals(View.VISIBLE, groups.tabLayout.getTabAt(2).view.getVisibility());
        // Selecting tab 2 reloads the list with only the user's own groups, so RUSTAM's group must
        // vanish and the user's group must remain.
        groups.tabLayout.getTabAt(2).select();
        until("My groups lists mine alone", () -> Ui.row(groups.groupListView, "Kazan cyclists") != null
                && Ui.row(groups.groupListView, "Kazan drivers") == null);
    }

    @Test
    public void aShortDescriptionIsRefusedWithItsMessage() throws Exception {
        // "Too short" is below the length the screen accepts for a description, so submitting must
        // keep the screen open and show the short-description toast.
        Group_Create_Activity create = fillCreateForm("Kazan drivers", "Too short");
        create.findViewById(R.id.group_create_submit).performClick();
        Ui.settle();
        assertFalse(create.isFinishing());
        assertEquals(create.getString(R.string.message_group_description_short), ShadowToast.getTextOfLatestToast());
        // Zero groups for the user shows that the refused form sent nothing to the back end.
        assertEquals(0, Ui.ask("groups/load_my_groups_list.php", "user_id", Ui.me(), "group_id", "0", "search", "").length());
    }

    @Test
    public void aPostOpensFullScreenAtThePictureTapped() throws Exception {
        // nowpos 2 with allcount 3 opens the second of three items; the blur and video statuses
        // are empty, and mediaserver points at the local back end.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Group_Open_Content_Activity.class)
                .putExtra("messageid", "1042").putExtra("nowpos", 2).putExtra("allcount", 3)
                .putExtra("blurstatus", "").putExtra("videostatus", "").putExtra("mediaserver", "http://127.0.0.1:8765/app/v2/");
        Group_Open_Content_Activity content = Robolectric.buildActivity(Group_Open_Content_Activity.class, intent).setup().get();
        Ui.settle();
        ViewPager2 pager = content.findViewById(R.id.slider);
        assertEquals(3, pager.getAdapter().getItemCount());
        // The pager is 0-based while nowpos counts from 1, so nowpos 2 gives current item 1.
        assertEquals(1, pager.getCurrentItem());
        String of = content.getString(R.string.out_of);
        // The counter reads "<nowpos> <out_of> <allcount>", here "2 " + out_of + " 3".
        assertEquals("2 " + of + " 3", ((TextView) content.findViewById(R.id.count)).getText().toString());
        content.findViewById(R.id.close).performClick();
        assertTrue(content.isFinishing());
    }

    @Test
    public void aCommentAddedToAPostIsListed() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Stores termsofuse = 1 in the "mysettings" preferences before any screen is built, so the
        // screens built later read that value.
        app.getSharedPreferences("mysettings", Context.MODE_PRIVATE).edit().putInt("termsofuse", 1).commit();
        Ui.signIn();
        // Both users get profiles with names first, so the post and its comments can be shown with
        // an author name.
        Ui.ask("users/profiles/create_my_profile.php", "user_id", "5550001112223334", "user_name", "Rustam");
        Ui.ask("users/profiles/create_my_profile.php", "user_id", Ui.me(), "user_name", "Ildar");
        String gid = Ui.ask("groups/control/create_group.php", "user_id", "5550001112223334", "text_title", "Kazan drivers",
                "text_snippet", "Traffic news and road works in Kazan, every day.").getJSONObject(0).getString("group_id");
        // A post takes two steps: pre_create_message hands out a mes_id, and create_message then
        // fills that id with text.
        String mid = Ui.ask("groups/messages/pre_create_message.php", "user_id", "5550001112223334", "group_id", gid)
                .getJSONObject(0).getString("mes_id");
        Ui.ask("groups/messages/create_message.php", "user_id", "5550001112223334", "group_id", gid, "message_id", mid,
                "text_message", "Road works on Baumana today");
        // server, groupid, lat and lon are the extras the messages screen is opened with, the same
        // ones openGroup sends.
        Intent intent = new Intent(app, Group_Messages_List_Activity.class).putExtra("server", 1).putExtra("groupid", gid)
                .putExtra("lat", "55.79").putExtra("lon", "49.10");
        Group_Messages_List_Activity messages = Robolectric.buildActivity(Group_Messages_List_Activity.class, intent).setup().get();
        View row = Ui.waitForRow((RecyclerView) messages.findViewById(R.id.recyclerview), "Road works on Baumana today");
        assertNotNull("the group's post is listed", row);
        // The comment button should start the comments screen. Its Intent is captured and reused
        // to build that screen, so the screen gets exactly the extras the list sent.
        row.findViewById(R.id.comment_button).performClick();
        Intent open = Ui.nextStarted();
        assertEquals(Group_Comments_List_Activity.class.getName(), open.getComponent().getClassName());
        Group_Comments_List_Activity comments = Robolectric.buildActivity(Group_Comments_List_Activity.class, open).setup().get();
        Ui.settle();
        comments.findViewById(R.id.comments_back_button).performClick();
        // After the back button click, the comment is typed and the latest AlertDialog is
        // confirmed with its positive button. The comment is then checked both through
        // load_comments and on the comments list.
        Ui.type(comments.commentInput, "Thanks, I will drive around");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.settle();
        JSONArray listed = Ui.ask("groups/comments/load_comments.php", "user_id", Ui.me(), "message_id", mid, "up_or_down", "0");
        assertTrue(listed.toString().contains("Thanks, I will drive around"));
        assertNotNull("the comments screen shows it", Ui.waitForRow(comments.commentListView, "Thanks, I will drive around"));
    }

    /**
     * The second account in these tests. Group ownership, authorship and banning checks depend on
     * it being a different id from Ui.me().
     */
    private static final String RUSTAM = "5550001112223334";

    /**
     * Like a Supplier of a boolean but allowed to throw, so the polled checks can call Ui.ask and
     * JSON getters directly.
     */
    private interface Check {
        boolean ok() throws Exception;
    }

    /** Lets answers land until {@code check} holds (checked every ~150 ms, up to ~10 s); fails with {@code what} if it never does. */
    private static void until(String what, Check check) throws Exception {
        // Each round runs main-looper tasks due within 100 ms of its clock and then sleeps 50 ms
        // of real time so back-end and background threads can progress. 70 rounds × 150 ms gives
        // the limit of about 10.5 s.
        for (int i = 0; i < 70; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Checks after idling, so a callback that has just been handled counts in the same
            // round.
            if (check.ok()) return;
            Thread.sleep(50);
        }
        throw new AssertionError(what);
    }

    /** A group of {@code admin} with one post by {@code author}; returns {group id, post id}. */
    private static String[] groupWithPost(String admin, String author, String text) throws Exception {
        // Both profiles are created before the group, so a post by either author is listed under a
        // name; the follower-post test expects "Rustam".
        Ui.ask("users/profiles/create_my_profile.php", "user_id", RUSTAM, "user_name", "Rustam");
        Ui.ask("users/profiles/create_my_profile.php", "user_id", Ui.me(), "user_name", "Ildar");
        String gid = Ui.ask("groups/control/create_group.php", "user_id", admin, "text_title", "Kazan drivers",
                "text_snippet", "Traffic news and road works in Kazan, every day.").getJSONObject(0).getString("group_id");
        // admin owns the group and author writes its one post; index 0 is the group id and index 1
        // the post id.
        return new String[]{gid, post(author, gid, text)};
    }

    private static String post(String author, String gid, String text) throws Exception {
        // The mes_id from pre_create_message must exist before create_message is called with it,
        // which is why the two calls come in this order.
        String mid = Ui.ask("groups/messages/pre_create_message.php", "user_id", author, "group_id", gid)
                .getJSONObject(0).getString("mes_id");
        Ui.ask("groups/messages/create_message.php", "user_id", author, "group_id", gid, "message_id", mid, "text_message", text);
        return mid;
    }

    /**
     * Opens the messages screen the way the app does and returns only its RecyclerView; the
     * activity is reached later through the view's context.
     */
    private static RecyclerView openGroup(String gid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Group_Messages_List_Activity.class).putExtra("server", 1)
                .putExtra("groupid", gid).putExtra("lat", "55.79").putExtra("lon", "49.10");
        return Robolectric.buildActivity(Group_Messages_List_Activity.class, intent).setup().get().findViewById(R.id.recyclerview);
    }

    private static Group_Comments_List_Activity openPost(String mid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Group_Comments_List_Activity.class).putExtra("server", 1)
                .putExtra("messageid", mid).putExtra("adminid", "");
        return Robolectric.buildActivity(Group_Comments_List_Activity.class, intent).setup().get();
    }

    private static String followedGroups() throws Exception {
        // The followed-groups list as JSON text, read from the start with "up_or_down" "0" and an
        // empty "[]" array; callers search it for a group title.
        return Ui.ask("groups/load_follow_groups_list.php", "user_id", Ui.me(), "up_or_down", "0", "array", "[]").toString();
    }

    /** The groups screen as the main screen opens it. */
    private static Groups_List_Activity openGroupsList() {
        // Builds a fresh groups screen on each call, so each caller sees lists loaded anew from
        // the back end.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Groups_List_Activity.class)
                .putExtra("server", 1).putExtra("lat", "55.79").putExtra("lon", "49.10");
        return Robolectric.buildActivity(Groups_List_Activity.class, intent).setup().get();
    }

    /** The groups screen on its "followed" tab, once that tab's list has come. */
    private static Groups_List_Activity followedTab() throws Exception {
        Groups_List_Activity groups = openGroupsList();
        // The first tab's load must finish first; otherwise its answer could land after the tab
        // switch and replace the followed list.
        until("the first tab's list has come", () -> !groups.loading);
        groups.tabLayout.getTabAt(1).select();
        // Selecting tab 1 starts another load, so loading is polled again before the list is read.
        until("the followed tab's list has come", () -> !groups.loading);
        // A last idle lets the adapter draw its rows, so Ui.row can find them.
        shadowOf(Looper.getMainLooper()).idle();
        return groups;
    }

    @Test
    public void aGroupFollowedFromItsScreenIsListedUntilUnfollowed() throws Exception {
        Ui.signIn();
        RecyclerView list = openGroup(groupWithPost(RUSTAM, RUSTAM, "Road works on Baumana today")[0]);
        // The header row carries the group title, which is how the header is found among the post
        // rows.
        View header = Ui.waitForRow(list, "Kazan drivers");
        assertNotNull("the group's header is shown", header);
        // The header's action button follows the group when the user is signed in, and the
        // group_subscribed toast confirms it.
        header.findViewById(R.id.action_button).performClick();
        assertEquals(list.getContext().getString(R.string.group_subscribed), String.valueOf(ShadowToast.getTextOfLatestToast()));
        until("the followed groups list it", () -> followedGroups().contains("Kazan drivers"));
        assertNotNull("the groups screen's followed tab lists it", Ui.row(followedTab().groupListView, "Kazan drivers"));
        // Once followed, the header is drawn again with the following_button text, and that text
        // is what locates it the second time.
        header = Ui.waitForRow(list, list.getContext().getString(R.string.following_button));
        assertNotNull("the header, drawn again, shows the group as followed", header);
        header.findViewById(R.id.action_button).performClick();
        assertEquals(list.getContext().getString(R.string.group_unsubscribed), String.valueOf(ShadowToast.getTextOfLatestToast()));
        // The same button now unfollows; the endpoint list and a freshly opened followed tab must
        // both drop the group.
        until("unfollowed, it is no longer listed", () -> !followedGroups().contains("Kazan drivers"));
        assertNull("nor on the followed tab", Ui.row(followedTab().groupListView, "Kazan drivers"));
    }

    @Test
    public void aVisitorNotSignedInIsSentToTheProfileToSignInInsteadOfFollowing() throws Exception {
        // Ui.signIn is not called here, so the follow tap is made by a visitor who is not signed
        // in.
        RecyclerView list = openGroup(groupWithPost(RUSTAM, RUSTAM, "Road works on Baumana today")[0]);
        Ui.waitForRow(list, "Kazan drivers").findViewById(R.id.action_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(tat.example.ildar.seer.profile.My_Profile_Activity.class.getName(), Ui.nextStartedClass());
        assertFalse(followedGroups().contains("Kazan drivers"));
    }

    @Test
    public void aPostIsLikedAndUnlikedFromTheList() throws Exception {
        String[] ids = groupWithPost(RUSTAM, RUSTAM, "Road works on Baumana today");
        RecyclerView list = openGroup(ids[0]);
        // One tap on the like icon should raise the post's like count to 1 and show the like_sent
        // toast.
        Ui.waitForRow(list, "Road works on Baumana today").findViewById(R.id.message_like_icon).performClick();
        until("the like is counted", () -> postLikes(ids[1]) == 1);
        until("and confirmed", () -> list.getContext().getString(R.string.like_sent).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        Thread.sleep(300); // the liked ids are stored on a background thread
        // Tapping the icon again on the redrawn row should take the like back, so the count
        // returns to 0.
        Ui.waitForRow(list, "Road works on Baumana today").findViewById(R.id.message_like_icon).performClick();
        until("the like is taken back", () -> postLikes(ids[1]) == 0);
    }

    private static int postLikes(String mid) throws Exception {
        // Reads "lc" from the first object of load_one_message, which holds the one requested
        // post, as seen by RUSTAM.
        return Ui.ask("groups/messages/load_one_message.php", "user_id", RUSTAM, "message_id", mid).getJSONObject(0).getInt("lc");
    }

    @Test
    public void aCommentIsLikedFromTheCommentsScreen() throws Exception {
        String mid = groupWithPost(RUSTAM, RUSTAM, "Road works on Baumana today")[1];
        // The comment is created through the endpoint as RUSTAM, and the comments screen opened
        // through openPost must then list it.
        Ui.ask("groups/comments/create_comment.php", "user_id", RUSTAM, "message_id", mid, "comment_text", "Detour via Pushkina");
        View row = Ui.waitForRow(openPost(mid).commentListView, "Detour via Pushkina");
        assertNotNull("the comment is listed", row);
        // The same button likes and unlikes, so two taps, separated by the background store,
        // should move the count from 0 to 1 and back to 0.
        row.findViewById(R.id.comment_like_button).performClick();
        until("the comment's like is counted", () -> commentLikes(mid) == 1);
        Thread.sleep(300); // the liked ids are stored on a background thread
        row.findViewById(R.id.comment_like_button).performClick();
        until("a second tap takes the like back", () -> commentLikes(mid) == 0);
    }

    @Test
    public void aCommentIsReportedOrDeletedFromItsMenu() throws Exception {
        String mid = groupWithPost(RUSTAM, RUSTAM, "Road works on Baumana today")[1];
        Ui.ask("groups/comments/create_comment.php", "user_id", RUSTAM, "message_id", mid, "comment_text", "Detour via Pushkina");
        // One comment by RUSTAM and one by the current user: the menu offers a report on the other
        // user's comment and a delete on the user's own.
        Ui.ask("groups/comments/create_comment.php", "user_id", Ui.me(), "message_id", mid, "comment_text", "Thanks, noted");
        Group_Comments_List_Activity comments = openPost(mid);
        Ui.waitForRow(comments.commentListView, "Detour via Pushkina").findViewById(R.id.comment_share_button).performClick();
        // Ui.pick chooses the menu entry whose text matches this string.
        Ui.pick(comments.getString(R.string.report_comment));
        until("the report is confirmed", () -> comments.getString(R.string.report_sent).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // After a report the comment is hidden only from the reporter; the last check shows RUSTAM
        // still gets it.
        assertFalse("a reported comment is no longer listed to the reporter", commentsSeenBy(Ui.me(), mid).contains("Detour"));
        Ui.waitForRow(comments.commentListView, "Thanks, noted").findViewById(R.id.comment_share_button).performClick();
        Ui.pick(comments.getString(R.string.delete_comment));
        // Deletion is checked as RUSTAM, a different viewer, so a comment hidden only from the
        // deleter would not pass as deleted.
        until("the author's comment is deleted", () -> !commentsSeenBy(RUSTAM, mid).contains("Thanks, noted"));
        until("the screen lists it no more", () -> Ui.row(comments.commentListView, "Thanks, noted") == null);
        assertTrue("the reported comment stays for others", commentsSeenBy(RUSTAM, mid).contains("Detour via Pushkina"));
    }

    private static String commentsSeenBy(String user, String mid) throws Exception {
        // Comments of a post as JSON text, as seen by the given user, read from the start with
        // "up_or_down" "0".
        return Ui.ask("groups/comments/load_comments.php", "user_id", user, "message_id", mid, "up_or_down", "0").toString();
    }

    private static int commentLikes(String mid) throws Exception {
        // Reads "lc" of the first comment only; its one caller creates a single comment, so that
        // is the one whose likes are counted.
        return Ui.ask("groups/comments/load_comments.php", "user_id", Ui.me(), "message_id", mid, "up_or_down", "0")
                .getJSONObject(0).getInt("lc");
    }

    @Test
    public void theOwnerBansAndUnbansAPostAuthorWhoIsThenListedAsBanned() throws Exception {
        // The current user owns the group and RUSTAM writes the post, so the comments screen
        // offers the owner a ban of the author.
        String[] ids = groupWithPost(Ui.me(), RUSTAM, "Road works on Baumana today");
        // RUSTAM follows the group so that he shows up in its followers list, where the ban flag
        // is read.
        Ui.ask("groups/follow_group.php", "user_id", RUSTAM, "group_id", ids[0]);
        Group_Comments_List_Activity comments = openPost(ids[1]);
        // avatarUserId is set once the post has loaded, and the share button's menu needs the post
        // author before it can ban him.
        until("the post is shown", () -> RUSTAM.equals(comments.avatarUserId));
        comments.shareButton.performClick();
        Ui.pick(comments.getString(R.string.ban_explorer));
        until("the followers list marks the author banned", () -> bannedFlag(ids[0], "Rustam").equals("1"));
        Intent intent = new Intent(comments, Group_Followers_List_Activity.class).putExtra("server", 1).putExtra("groupid", ids[0]);
        Group_Followers_List_Activity followers = Robolectric.buildActivity(Group_Followers_List_Activity.class, intent).setup().get();
        View row = Ui.waitForRow(followers.listView, "Rustam");
        assertNotNull("the owner's followers screen lists the banned user", row);
        // A banned follower's status icon is created from R.drawable.on, and the shadow of the
        // drawable gives the resource id it was built from.
        assertEquals("with the banned mark", R.drawable.on,
                shadowOf(((ImageView) row.findViewById(R.id.gfli_user_status)).getDrawable()).getCreatedFromResId());
        comments.shareButton.performClick();
        Ui.pick(comments.getString(R.string.unban_explorer));
        // bannedFlag gives "" both when the user is not listed and when the flag itself is empty,
        // and either way reads as unbanned.
        until("unbanned, the user is no longer listed as banned", () -> bannedFlag(ids[0], "Rustam").isEmpty());
    }

    @Test
    public void aBannedUsersPostIsRefusedAndTheScreenClosesReportingNoUpdate() throws Exception {
        String gid = groupWithPost(RUSTAM, RUSTAM, "Road works on Baumana today")[0];
        // RUSTAM owns the group, and ban_user is sent for the current user's id, so the current
        // user's post that follows is expected to be refused.
        Ui.ask("groups/control/ban_user.php", "user_id", Ui.me(), "group_id", gid);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Group_Create_Message_Activity.class).putExtra("server", 1)
                .putExtra("groupid", gid).putExtra("groupname", "Kazan drivers").putExtra("adminid", RUSTAM).putExtra("username", "Ildar");
        Group_Create_Message_Activity post = Robolectric.buildActivity(Group_Create_Message_Activity.class, intent).setup().get();
        // messageId is the draft id that the screen fetches on start; the message is typed only
        // after it has arrived.
        until("the draft id", () -> post.messageId != null);
        Ui.type(post.messageInput, "Let me back in");
        Ui.tap(post, "Send");
        until("the post screen closes", post::isFinishing);
        // The screen finishes with updatemessage "false", so the screen that opened it is told
        // there is no new post to show.
        assertEquals("false", shadowOf(post).getResultIntent().getStringExtra("updatemessage"));
        assertFalse(postsSeenBy(RUSTAM, gid).contains("Let me back in"));
    }

    /** The "uo" (banned) flag that the followers list gives {@code name}, or "" when it is not listed. */
    private static String bannedFlag(String gid, String name) throws Exception {
        // Reads the followers list as the current user; callers pass a group that user owns.
        JSONArray a = Ui.ask("groups/load_followers_list.php", "user_id", Ui.me(), "group_id", gid, "start_mes_id", "0", "up_or_down", "0");
        // Returns the "uo" of the first follower whose "name" matches, so two followers with the
        // same name would give the first one's flag.
        for (int i = 0; i < a.length(); i++) if (name.equals(a.getJSONObject(i).getString("name"))) return a.getJSONObject(i).getString("uo");
        return "";
    }

    @Test
    public void theOwnerRenamesAndThenDeletesTheGroup() throws Exception {
        // The current user is owner and author, so the change screen opened below may rename and
        // delete the group.
        String gid = groupWithPost(Ui.me(), Ui.me(), "Road works on Baumana today")[0];
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Group_Change_Activity.class).putExtra("server", 1).putExtra("groupid", gid);
        Group_Change_Activity change = Robolectric.buildActivity(Group_Change_Activity.class, intent).setup().get();
        // The edits are typed only once the loaded name is shown, so they are made over the
        // group's current values.
        until("the form shows the group's name", () -> "Kazan drivers".equals(change.nameEdit.getText().toString()));
        Ui.type(change.findViewById(R.id.group_change_name), "Kazan cyclists");
        Ui.type(change.findViewById(R.id.group_change_description), "Bike lanes, rides and repairs around Kazan.");
        change.findViewById(R.id.group_change_save).performClick();
        // "gn" in load_group_info is the group name; the description is then checked by searching
        // the whole answer text.
        until("the group is renamed", () -> Ui.ask("groups/load_group_info.php", "user_id", Ui.me(), "group_id", gid)
                .getJSONObject(0).getString("gn").equals("Kazan cyclists"));
        assertTrue(Ui.ask("groups/load_group_info.php", "user_id", Ui.me(), "group_id", gid).toString()
                .contains("Bike lanes, rides and repairs around Kazan."));

        // A second change screen is built from the same Intent, and it must load the new name
        // before the delete is tried.
        Group_Change_Activity again = Robolectric.buildActivity(Group_Change_Activity.class, intent).setup().get();
        until("the form shows the new name", () -> "Kazan cyclists".equals(again.nameEdit.getText().toString()));
        again.findViewById(R.id.group_change_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deleting the only group of the user leaves the my-groups list empty, and the screen
        // finishes after that.
        until("the group is gone from my groups", () -> Ui.ask("groups/load_my_groups_list.php", "user_id", Ui.me(),
                "group_id", "0", "search", "").length() == 0);
        until("the screen closes", again::isFinishing);
    }

    @Test
    public void theGroupsPageShowsItsNewNameAndClosesOnceTheGroupIsDeleted() throws Exception {
        String gid = groupWithPost(Ui.me(), Ui.me(), "Road works on Baumana today")[0];
        // StartApp.Device runs the group's page and takes scripted text commands, each a tap or a
        // typed value on a named view or label.
        StartApp.Device device = Ui.device(new Intent(RuntimeEnvironment.getApplication(), Group_Messages_List_Activity.class).putExtra("server", 1)
                .putExtra("groupid", gid).putExtra("lat", "55.79").putExtra("lon", "49.10"));
        Activity page = device.current();
        // The first script opens Settings from the page's more button and saves a new name; the
        // open page must then show that name.
        for (String line : new String[]{"tap topic_more_button", "tap Settings", "type group_change_name Volga cyclists",
                "tap group_change_save"}) device.command(line);
        assertTrue("the page shows the new name", Ui.waitFor(page, "Volga cyclists"));
        // The second script deletes the group from the same settings and confirms with OK; the
        // page is expected to show error_join and then close itself.
        for (String line : new String[]{"tap topic_more_button", "tap Settings", "tap group_change_delete", "tap OK"}) device.command(line);
        assertTrue(ShadowToast.showedToast(page.getString(R.string.error_join)));
        until("the deleted group's page closes", page::isFinishing);
    }

    @Test
    public void aFollowersPostShowsTheFollowersNameAndOpensTheirProfile() throws Exception {
        // The current user owns the group and RUSTAM writes the post, so the author line shows
        // RUSTAM's profile name and not the owner's.
        String gid = groupWithPost(Ui.me(), RUSTAM, "Pothole on Pushkina street")[0];
        TextView author = Ui.waitForRow(openGroup(gid), "Pothole on Pushkina street").findViewById(R.id.message_author);
        assertEquals("the post is listed under its author's name", "Rustam", author.getText().toString());
        author.performClick();
        // Tapping the author starts a screen with RUSTAM's id in its user_id extra.
        assertEquals(RUSTAM, Ui.nextStarted().getStringExtra("user_id"));
    }

    @Test
    public void aPostIsReportedOrDeletedFromItsOptionsMenu() throws Exception {
        String[] ids = groupWithPost(RUSTAM, RUSTAM, "Road works on Baumana today");
        // The current user adds a post to RUSTAM's group; the options menu on it should offer a
        // delete, while RUSTAM's post offers a report.
        post(Ui.me(), ids[0], "Bridge closed at night");
        RecyclerView list = openGroup(ids[0]);
        Context context = list.getContext();
        Ui.waitForRow(list, "Road works on Baumana today").findViewById(R.id.message_options).performClick();
        Ui.pick(context.getString(R.string.share_post)); // the first entry on another user's post sends the report
        until("a reported post is no longer shown to the reporter", () -> !postsSeenBy(Ui.me(), ids[0]).contains("Road works"));
        Ui.waitForRow(list, "Bridge closed at night").findViewById(R.id.message_options).performClick();
        // Posts use the same delete_comment menu text as comments; the deletion is then checked as
        // RUSTAM.
        Ui.pick(context.getString(R.string.delete_comment));
        until("the author's post is deleted", () -> !postsSeenBy(RUSTAM, ids[0]).contains("Bridge closed"));
    }

    @Test
    public void aTapOnAPostsVideoOpensItFullScreenFirstOfItsMedia() throws Exception {
        String gid = groupWithPost(RUSTAM, RUSTAM, "Road works on Baumana today")[0];
        String mid = Ui.ask("groups/messages/pre_create_message.php", "user_id", RUSTAM, "group_id", gid).getJSONObject(0).getString("mes_id");
        // image_count "2" and video_status "1" give the post two media items, of which the video
        // is one.
        Ui.ask("groups/messages/create_message.php", "user_id", RUSTAM, "group_id", gid, "message_id", mid,
                "text_message", "Night drive on the ring road", "image_count", "2", "video_status", "1");
        Ui.waitForRow(openGroup(gid), "Night drive on the ring road").findViewById(R.id.video_view).performClick();
        Intent open = Ui.nextStarted();
        assertEquals(Group_Open_Content_Activity.class.getName(), open.getComponent().getClassName());
        assertEquals(mid, open.getStringExtra("messageid"));
        // A tap on the video opens the viewer with nowpos 1, so the video comes first of allcount
        // 2.
        assertEquals("the video first", 1, open.getIntExtra("nowpos", 0));
        assertEquals("of the video and the picture", 2, open.getIntExtra("allcount", 0));
        // Its comments screen plays it: the spinner shows while the video buffers and hides once it plays.
        Group_Comments_List_Activity comments = openPost(mid);
        Ui.settle();
        // The listener is driven directly with player states rather than by real playback; it
        // shows the comments screen's progress bar while buffering and hides it once ready.
        CommentsPlayerListener player = new CommentsPlayerListener(comments);
        player.onPlaybackStateChanged(Player.STATE_BUFFERING);
        assertEquals(View.VISIBLE, comments.progressBar.getVisibility());
        player.onPlaybackStateChanged(Player.STATE_READY);
        assertEquals(View.INVISIBLE, comments.progressBar.getVisibility());
    }

    @Test
    public void aSharedPostIsCountedAsARepost() throws Exception {
        String[] ids = groupWithPost(RUSTAM, RUSTAM, "Road works on Baumana today");
        RecyclerView list = openGroup(ids[0]);
        Ui.waitForRow(list, "Road works on Baumana today").findViewById(R.id.message_share_icon).performClick();
        // Searches the JSON text for an "rc" of 1 on the post, as seen by RUSTAM.
        until("the post's reposts count it", () -> postsSeenBy(RUSTAM, ids[0]).contains("\"rc\":1"));
        // The share tap should also start a chooser Intent; lastStarted gives "" while none has
        // started, so until keeps polling.
        until("the share sheet opens", () -> Intent.ACTION_CHOOSER.equals(lastStarted()));
    }

    @Test
    public void aSharedGroupIsCountedAsARepost() throws Exception {
        String gid = groupWithPost(RUSTAM, RUSTAM, "Road works on Baumana today")[0];
        // On the group header, follow_button is the one whose tap counts a group repost and opens
        // the share chooser.
        Ui.waitForRow(openGroup(gid), "Kazan drivers").findViewById(R.id.follow_button).performClick();
        until("the group's reposts count it", () -> Ui.ask("groups/load_group_info.php", "user_id", RUSTAM, "group_id", gid)
                .getJSONObject(0).getInt("rc") == 1);
        until("the share sheet opens", () -> Intent.ACTION_CHOOSER.equals(lastStarted()));
    }

    @Test
    public void aGroupCreatedWithAPictureIsServedWithThatAvatar() throws Exception {
        Group_Create_Activity create = fillCreateForm("Kazan drivers", "Traffic news and road works in Kazan, every day.");
        // The pick-image tap must start the picker before pickPicture answers it.
        create.findViewById(R.id.group_create_pick_image).performClick();
        pickPicture(create);
        until("the picked picture is taken", () -> create.imageChanged);
        create.findViewById(R.id.group_create_submit).performClick();
        // The screen is expected to finish only after both avatar sizes are uploaded, so polling
        // for it waits on both.
        until("the screen closes once both avatar copies are up", create::isFinishing);
        // "gi" is the group id field in my-groups entries, and the only entry is the group just
        // created.
        String gid = Ui.ask("groups/load_my_groups_list.php", "user_id", Ui.me(), "group_id", "0", "search", "")
                .getJSONObject(0).getString("gi");
        for (String size : new String[]{"small", "large"}) {
            // Each size must be served at its own path under the group id as a JPEG, whatever
            // format the picked picture had.
            assertTrue("the " + size + " avatar is served", isJpeg(fetch("http://127.0.0.1:8765/app/v2/images/groups/avatars/"
                    + size + "/" + gid + ".jpg")));
        }
    }

    /** Answers the picker that {@code a} opened with a small real PNG from the device's gallery. */
    private static void pickPicture(Activity a) throws IOException {
        // A 64×48 RGB image is written as PNG into the screen's files dir. Each row adds y to the
        // pixel value, so the image is not a single flat colour.
        File f = new File(a.getFilesDir(), "avatar.png");
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 48; y++) img.setRGB(x, y, 0x2878C8 + y);
        assertTrue(ImageIO.write(img, "png", f));
        // StartApp.Gallery is registered as the "media" content provider before Gallery.add(f)
        // makes the Uri the picker result points to.
        Robolectric.setupContentProvider(StartApp.Gallery.class, "media");
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertNotNull("the screen opens a picker", asked);
        assertEquals(Intent.ACTION_PICK, asked.intent.getAction());
        // Answers the captured ACTION_PICK request with RESULT_OK and the gallery Uri, as a
        // gallery app would after a pick.
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK,
                new Intent().setData(StartApp.Gallery.add(f)));
    }

    /** GETs a URL from the back end; the body, or null when it is not served. */
    private static byte[] fetch(String url) throws IOException {
        // try-with-resources closes the response; a non-success status or a missing body gives
        // null instead of throwing.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return r.isSuccessful() && r.body() != null ? r.body().bytes() : null;
        }
    }

    private static boolean isJpeg(byte[] b) {
        // A JPEG starts with the bytes 0xFF 0xD8; the mask with 0xff makes the signed byte
        // comparable, and null or short arrays give false.
        return b != null && b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8;
    }

    private static String lastStarted() {
        Intent i = Ui.nextStarted();
        // Gives "" when no Intent has started yet, so the equals check with ACTION_CHOOSER fails
        // and the caller keeps polling.
        return i == null ? "" : i.getAction();
    }

    private static String postsSeenBy(String user, String gid) throws Exception {
        // Posts of the group as JSON text, as seen by the given user, read from the start with
        // "up_or_down" "0"; hidden, reported or deleted posts are checked against it.
        return Ui.ask("groups/messages/load_messages.php", "user_id", user, "group_id", gid, "up_or_down", "0").toString();
    }
}

package tat.example.ildar.seer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Create_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.groups.Group_Open_Content_Activity;
import tat.example.ildar.seer.groups.Groups_List_Activity;

/** Groups: creating one, the lists that show it, and the create form's checks. */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest {

    @Before
    public void setUp() {
        StartApp.Host.startBackend();
    }

    @After
    public void tearDown() {
        StartApp.Host.stopBackend();
    }

    private static Group_Create_Activity fillCreateForm(String name, String description) {
        Group_Create_Activity create = Robolectric.buildActivity(Group_Create_Activity.class).setup().get();
        Ui.type((EditText) create.findViewById(R.id.group_create_name), name);
        Ui.type((EditText) create.findViewById(R.id.group_create_description), description);
        return create;
    }

    @Test
    public void aCreatedGroupIsListedAsMine() throws Exception {
        Group_Create_Activity create = fillCreateForm("Kazan drivers", "Traffic news and road works in Kazan, every day.");
        create.findViewById(R.id.group_create_submit).performClick();
        Ui.settle();
        assertTrue("the create screen closes once the group exists", create.isFinishing());
        JSONArray mine = Ui.ask("groups/load_my_groups_list.php", "user_id", Ui.me(), "group_id", "0", "search", "");
        assertTrue(mine.toString().contains("Kazan drivers"));
    }

    @Test
    public void theGroupsListShowsTheGroups() throws Exception {
        Ui.ask("groups/control/create_group.php", "user_id", "5550001112223334", "text_title", "Kazan drivers",
                "text_snippet", "Traffic news and road works in Kazan, every day.");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Groups_List_Activity.class)
                .putExtra("server", 1).putExtra("lat", "55.79").putExtra("lon", "49.10");
        Groups_List_Activity groups = Robolectric.buildActivity(Groups_List_Activity.class, intent).setup().get();
        ListView list = groups.findViewById(R.id.list_view);
        assertNotNull("all groups list the new one", Ui.waitForRow(list, "Kazan drivers"));
    }

    @Test
    public void aShortDescriptionIsRefusedWithItsMessage() throws Exception {
        Group_Create_Activity create = fillCreateForm("Kazan drivers", "Too short");
        create.findViewById(R.id.group_create_submit).performClick();
        Ui.settle();
        assertFalse(create.isFinishing());
        assertEquals(create.getString(R.string.message_group_description_short), ShadowToast.getTextOfLatestToast());
        assertEquals(0, Ui.ask("groups/load_my_groups_list.php", "user_id", Ui.me(), "group_id", "0", "search", "").length());
    }

    @Test
    public void aPostOpensFullScreenAtThePictureTapped() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Group_Open_Content_Activity.class)
                .putExtra("messageid", "1042").putExtra("nowpos", 2).putExtra("allcount", 3)
                .putExtra("blurstatus", "").putExtra("videostatus", "").putExtra("mediaserver", "http://127.0.0.1:8765/app/v2/");
        Group_Open_Content_Activity content = Robolectric.buildActivity(Group_Open_Content_Activity.class, intent).setup().get();
        Ui.settle();
        ViewPager2 pager = content.findViewById(R.id.slider);
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(1, pager.getCurrentItem());
        String of = content.getString(R.string.out_of);
        assertEquals("2 " + of + " 3", ((TextView) content.findViewById(R.id.count)).getText().toString());
        content.findViewById(R.id.close).performClick();
        assertTrue(content.isFinishing());
    }

    @Test
    public void aCommentAddedToAPostIsListed() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("mysettings", Context.MODE_PRIVATE).edit().putInt("termsofuse", 1).commit();
        GoogleSignIn.testAccount = new GoogleSignInAccount();
        try {
            Ui.ask("users/profiles/create_my_profile.php", "user_id", "5550001112223334", "user_name", "Rustam");
            Ui.ask("users/profiles/create_my_profile.php", "user_id", Ui.me(), "user_name", "Ildar");
            String gid = Ui.ask("groups/control/create_group.php", "user_id", "5550001112223334", "text_title", "Kazan drivers",
                    "text_snippet", "Traffic news and road works in Kazan, every day.").getJSONObject(0).getString("group_id");
            String mid = Ui.ask("groups/messages/pre_create_message.php", "user_id", "5550001112223334", "group_id", gid)
                    .getJSONObject(0).getString("mes_id");
            Ui.ask("groups/messages/create_message.php", "user_id", "5550001112223334", "group_id", gid, "message_id", mid,
                    "text_message", "Road works on Baumana today");
            Intent intent = new Intent(app, Group_Messages_List_Activity.class).putExtra("server", 1).putExtra("groupid", gid)
                    .putExtra("lat", "55.79").putExtra("lon", "49.10");
            Group_Messages_List_Activity messages = Robolectric.buildActivity(Group_Messages_List_Activity.class, intent).setup().get();
            View row = Ui.waitForRow((RecyclerView) messages.findViewById(R.id.recyclerview), "Road works on Baumana today");
            assertNotNull("the group's post is listed", row);
            row.findViewById(R.id.comment_button).performClick();
            Intent open = Ui.nextStarted();
            assertEquals(Group_Comments_List_Activity.class.getName(), open.getComponent().getClassName());
            Group_Comments_List_Activity comments = Robolectric.buildActivity(Group_Comments_List_Activity.class, open).setup().get();
            Ui.settle();
            comments.findViewById(R.id.comments_back_button).performClick();
            Ui.type(comments.commentInput, "Thanks, I will drive around");
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Ui.settle();
            JSONArray listed = Ui.ask("groups/comments/load_comments.php", "user_id", Ui.me(), "message_id", mid, "up_or_down", "0");
            assertTrue(listed.toString().contains("Thanks, I will drive around"));
            assertNotNull("the comments screen shows it", Ui.waitForRow(comments.commentListView, "Thanks, I will drive around"));
        } finally {
            GoogleSignIn.testAccount = null;
        }
    }
}

package tat.example.ildar.seer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import tat.example.ildar.seer.groups.Group_Create_Activity;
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
}

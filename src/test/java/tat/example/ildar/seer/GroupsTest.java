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
    public void aShortDescriptionIsRefusedWithItsMessage() throws Exception {
        Group_Create_Activity create = fillCreateForm("Kazan drivers", "Too short");
        create.findViewById(R.id.group_create_submit).performClick();
        Ui.settle();
        assertFalse(create.isFinishing());
        assertEquals(create.getString(R.string.message_group_description_short), ShadowToast.getTextOfLatestToast());
        assertEquals(0, Ui.ask("groups/load_my_groups_list.php", "user_id", Ui.me(), "group_id", "0", "search", "").length());
    }
}

package tat.example.ildar.seer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

/** The feed: posts of the groups load, and a post opens its comments. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    @Before
    public void setUp() {
        StartApp.Host.startBackend();
    }

    @After
    public void tearDown() {
        StartApp.Host.stopBackend();
    }

    /** A group by another user with one post; returns the post's id. */
    static String seedPost(String text) throws Exception {
        String other = "5550001112223334";
        JSONArray g = Ui.ask("groups/control/create_group.php", "user_id", other, "text_title", "Kazan drivers",
                "text_snippet", "Traffic news and road works in Kazan, every day.", "lat", "55.79", "lon", "49.10");
        String groupId = g.getJSONObject(0).getString("group_id");
        JSONArray m = Ui.ask("groups/messages/create_message.php", "user_id", other, "group_id", groupId,
                "text_message", text, "theme_message", "0", "image_count", "0", "video_status", "0");
        return m.getJSONObject(0).getString("mes_id");
    }

    private static Feed_Posts_List_Activity openFeed() {
        // "repostid" names a post to show first; none here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Feed_Posts_List_Activity.class)
                .putExtra("server", 1).putExtra("lat", "55.79").putExtra("lon", "49.10").putExtra("repostid", "");
        return Robolectric.buildActivity(Feed_Posts_List_Activity.class, intent).setup().get();
    }

    @Test
    public void theFeedShowsGroupPostsAndAPostOpensItsComments() throws Exception {
        String id = seedPost("Fresh snow on the bridge");
        Feed_Posts_List_Activity feed = openFeed();
        View post = Ui.waitForRow((RecyclerView) feed.findViewById(R.id.listView), "Fresh snow on the bridge");
        assertNotNull(post);
        post.findViewById(R.id.btnExpand).performClick();
        Intent opened = Ui.nextStarted();
        assertEquals("tat.example.ildar.seer.groups.Group_Comments_List_Activity", opened.getComponent().getClassName());
        assertEquals(id, opened.getStringExtra("messageid"));
    }
}

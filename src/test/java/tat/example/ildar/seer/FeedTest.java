/*
 * Robolectric tests of the feed screen, each run against the back end that setUp starts and
 * tearDown stops. seedPost creates a group and one post under a fixed id other than mine, and
 * openFeed builds the feed with the app's extras. The tests tap parts of the post's row and check
 * either the screen that starts or the back end's counts. until() alternates main-looper time with
 * real sleeps because answers land asynchronously, and jpeg() and servesJpeg() upload and fetch
 * picture files.
 */
package tat.example.ildar.seer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.groups.Group_Open_Content_Activity;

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
        return seedPost(text, "0", false);
    }

    /** As seedPost, the post listing {@code images} media items (uploaded apart), with a video in slot 1 when {@code video}. */
    static String seedPost(String text, String images, boolean video) throws Exception {
        // A fixed id other than mine, so the feed shows the post as someone else's and any likes
        // come from me.
        String other = "5550001112223334";
        // Each create call answers with an array whose first object carries the new id: group_id
        // first, then mes_id.
        JSONArray g = Ui.ask("groups/control/create_group.php", "user_id", other, "text_title", "Kazan drivers",
                "text_snippet", "Traffic news and road works in Kazan, every day.", "lat", "55.79", "lon", "49.10");
        String groupId = g.getJSONObject(0).getString("group_id");
        JSONArray m = Ui.ask("groups/messages/create_message.php", "user_id", other, "group_id", groupId,
                "text_message", text, "theme_message", "0", "image_count", images, "video_status", video ? "1" : "0");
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
        // btnExpand starts the group comments screen, named here by string, with the seeded post's
        // id in messageid.
        post.findViewById(R.id.btnExpand).performClick();
        Intent opened = Ui.nextStarted();
        assertEquals("tat.example.ildar.seer.groups.Group_Comments_List_Activity", opened.getComponent().getClassName());
        assertEquals(id, opened.getStringExtra("messageid"));
    }

    /** Runs the main looper until {@code done} holds, or fails after ~10 s. */
    private static void until(String what, Callable<Boolean> done) throws Exception {
        // 100 rounds, each running 100 ms of main-looper time and then 100 ms of real sleep, about
        // 10 s in all. The check runs after each idle, so callbacks the app posted have already
        // run.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.call()) return;
            Thread.sleep(100);
        }
        throw new AssertionError("timed out waiting: " + what);
    }

    /** The post's like count as the back end lists it. */
    private static int likes(String id) throws Exception {
        return Ui.ask("groups/messages/load_one_message.php", "user_id", Ui.me(), "message_id", id).getJSONObject(0).getInt("lc");
    }

    @Test
    public void aPostIsLikedAndUnlikedFromTheFeed() throws Exception {
        String id = seedPost("Ice on Kremlyovskaya");
        Feed_Posts_List_Activity feed = openFeed();
        View post = Ui.waitForRow((RecyclerView) feed.findViewById(R.id.listView), "Ice on Kremlyovskaya");
        TextView count = post.findViewById(R.id.likeText);
        post.findViewById(R.id.likeImage).performClick();
        assertEquals("1", count.getText().toString());
        until("the back end counts the like", () -> likes(id) == 1);
        // The unlike tap waits until the feed has recorded the like in likedMessageIds; an unliked
        // count then reads as empty text, not "0".
        until("the feed remembers the like", () -> feed.likedMessageIds != null && feed.likedMessageIds.length == 1);
        post.findViewById(R.id.likeImage).performClick();
        assertEquals("", count.getText().toString());
        until("the back end drops the like", () -> likes(id) == 0);
    }

    @Test
    public void aSharedPostCountsARepostAndSendsItsShortLink() throws Exception {
        String id = seedPost("Road works on Baumana");
        Feed_Posts_List_Activity feed = openFeed();
        View post = Ui.waitForRow((RecyclerView) feed.findViewById(R.id.listView), "Road works on Baumana");
        post.findViewById(R.id.imageViewIcon).performClick();
        Intent chooser = null;
        // Up to 50 settle rounds, stopping at the first started intent.
        for (int i = 0; i < 50 && chooser == null; i++) {
            Ui.settle();
            chooser = Ui.nextStarted();
        }
        assertNotNull("the share sheet opens", chooser);
        // The chooser wraps the send intent in EXTRA_INTENT; its text must start with the post
        // text and contain a short link on the local back end.
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.startsWith("Road works on Baumana") && shared.contains("http://127.0.0.1:8765/l/"));
        // The feed's static posts list carries the post's group in userId, which load_messages
        // takes as group_id.
        String group = Feed_Posts_List_Activity.posts.stream().filter(p -> p.messageId.equals(id)).findFirst().get().userId;
        until("the back end counts the repost", () -> Ui.ask("groups/messages/load_messages.php", "user_id", Ui.me(), "group_id", group, "up_or_down", "0")
                .toString().contains("\"rc\":1"));
    }

    /** A small JPEG as the app uploads it. */
    private static byte[] jpeg() throws Exception {
        // A blank 64x48 RGB image encoded by ImageIO; assertTrue fails when no JPEG writer is
        // found.
        ByteArrayOutputStream jpg = new ByteArrayOutputStream();
        assertTrue(ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", jpg));
        return jpg.toByteArray();
    }

    /** GETs {@code url}; true when it serves a JPEG. */
    private static boolean servesJpeg(String url) throws Exception {
        // The response is closed by the try block. Returns true only for a 2xx answer of at least
        // three bytes that starts with 0xFF 0xD8, JPEG's start-of-image marker.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            byte[] b = r.body().bytes();
            return r.isSuccessful() && b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8;
        }
    }

    @Test
    public void aVideoPostsPictureOpensFullScreenAtThatPicture() throws Exception {
        // Slot 1 is the video (not uploaded: under Robolectric the players need only its URL), slot 2 a picture.
        String id = seedPost("Dashcam: ice on the dam", "2", true);
        // Only the large copy of slot 2 is uploaded, named from the post id and slot number; the
        // viewer's page URL must serve it.
        Ui.askWithFile("groups/messages/upload_large_message_image.php", "image", id + "_2.jpg", jpeg());
        Feed_Posts_List_Activity feed = openFeed();
        View post = Ui.waitForRow((RecyclerView) feed.findViewById(R.id.listView), "Dashcam: ice on the dam");
        String video = ((StyledPlayerView) post.findViewById(R.id.PostVideo)).getPlayer().getCurrentMediaItem().localConfiguration.uri.toString();
        // The path buckets by the first three characters of the post id: an id of 1042 would give
        // .../104/1042_1.mp4 for slot 1.
        assertEquals("the row plays the post's video", "http://127.0.0.1:8765/app/v2/videos/groups/messages/" + id.substring(0, 3) + "/" + id + "_1.mp4", video);
        // layoutItem1 holds the picture; the viewer must open at index 1, just after the video.
        post.findViewById(R.id.layoutItem1).performClick();
        Intent open = Ui.nextStarted();
        assertEquals(Group_Open_Content_Activity.class.getName(), open.getComponent().getClassName());
        // Created, not laid out: a laid-out video page would start a player.
        Group_Open_Content_Activity full = Robolectric.buildActivity(Group_Open_Content_Activity.class, open).create().get();
        // mediaUrls lists the viewer's pages in order; its first entry must equal the row's video
        // URL.
        String[] urls = ((Group_Open_Content_Activity.ContentAdapter) full.pager.getAdapter()).mediaUrls;
        assertArrayEquals("the viewer pages over the video and the picture", new String[]{video, urls[1]}, urls);
        assertEquals("it opens at the tapped picture", 1, full.pager.getCurrentItem());
        assertTrue("the picture is served at " + urls[1], servesJpeg(urls[1]));
    }

    @Test
    public void aPostsPictureOpensFullScreen() throws Exception {
        String id = seedPost("Snowplough on Pushkina", "1", false);
        // Small and large copies of slot 1 are uploaded before the feed opens, and the row must
        // then show its picture tile.
        for (String size : new String[]{"small", "large"}) {
            Ui.askWithFile("groups/messages/upload_" + size + "_message_image.php", "image", id + "_1.jpg", jpeg());
        }
        Feed_Posts_List_Activity feed = openFeed();
        View post = Ui.waitForRow((RecyclerView) feed.findViewById(R.id.listView), "Snowplough on Pushkina");
        assertEquals(View.VISIBLE, post.findViewById(R.id.layoutItem1).getVisibility());
        post.findViewById(R.id.layoutItem1).performClick();
        Intent open = Ui.nextStarted();
        assertEquals(Group_Open_Content_Activity.class.getName(), open.getComponent().getClassName());
        // Built with setup(), unlike the video case, since this post has no video page.
        Group_Open_Content_Activity full = Robolectric.buildActivity(Group_Open_Content_Activity.class, open).setup().get();
        String[] urls = ((Group_Open_Content_Activity.ContentAdapter) full.pager.getAdapter()).mediaUrls;
        assertEquals(1, urls.length);
        // The single page must serve the large picture.
        assertTrue("the large picture is served at " + urls[0], servesJpeg(urls[0]));
    }
}

/*
 * Drives the group and city posting screens end to end against a local back end: media is picked
 * through a gallery content provider registered in setUp, uploaded by the screen, and then checked
 * both on screen and by fetching the stored files over HTTP. Groups, profiles and some posts are
 * made directly through the back end's PHP endpoints with Ui.ask, so every list screen starts from
 * known data. Background work is awaited with until, which advances the main looper and also
 * sleeps in real time so network threads can progress. Media URLs share one shape: a size folder,
 * the first three characters of the message id as a subfolder, then the id, an underscore and the
 * slot number, with jpg for pictures and mp4 for videos.
 */
package tat.example.ildar.seer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import tat.example.ildar.seer.cities.City_Create_Message_Activity;
import tat.example.ildar.seer.cities.City_Messages_List_Activity;
import tat.example.ildar.seer.groups.Group_Create_Message_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.groups.Group_Open_Content_Activity;

/** Posting with media: a group post with a picture or a video, a city message with a picture. */
@RunWith(RobolectricTestRunner.class)
public class PostingTest {
    /**
     * OTHER is a second user who creates and administers the test groups, so the signed-in user
     * posts into a group owned by someone else.
     */
    private static final String OTHER = "5550001112223334";
    /**
     * Coordinates are kept as strings because they are passed as string extras.
     */
    private static final String KAZAN_LAT = "55.7963", KAZAN_LON = "49.1088";

    @Before
    public void setUp() {
        StartApp.Host.startBackend();
        // Registers StartApp.Gallery as a content provider under the authority media, so picked
        // items can be read by the screens.
        Robolectric.setupContentProvider(StartApp.Gallery.class, "media");
        // Both the media permissions and the older storage permission are granted, so the pickers
        // open whichever of them the screen asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        StartApp.Host.stopBackend();
    }

    /** A small real PNG in the device's storage. */
    private static File png(String name) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        // Each pixel's colour depends on its column x, so the picture is not a single flat colour.
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 48; y++) img.setRGB(x, y, 0xC87828 + x);
        // ImageIO.write returns false when no writer for the format exists, which would otherwise
        // leave an empty file.
        assertTrue(ImageIO.write(img, "png", f));
        return f;
    }

    /** Answers the picker that {@code a} started with {@code picked}. */
    private static void pick(Activity a, Uri picked) {
        // The screen must have started exactly the picker this reads; a null here means the tap
        // started nothing for a result.
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertNotNull("the screen opens a picker", asked);
        assertEquals(Intent.ACTION_PICK, asked.intent.getAction());
        // Answers with RESULT_OK and the picked URI as the intent's data, as a gallery picker
        // would.
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(picked));
    }

    /** Runs the main looper until {@code done} holds, or fails after ~15 s. */
    private static void until(String what, BooleanSupplier done) throws InterruptedException {
        // Each of the 150 rounds idles the main looper for 100 ms and then sleeps 100 ms of real
        // time, so the 15 s of sleeping gives background threads time to finish.
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The condition is checked right after the looper idles, so results posted to the main
            // thread are already applied when it is read.
            if (done.getAsBoolean()) return;
            Thread.sleep(100);
        }
        throw new AssertionError("timed out waiting: " + what);
    }

    /** GETs a URL from the back end; the body, or null when it is not served. */
    private static byte[] fetch(String url) throws IOException {
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // Any non-success status returns null, so a missing file reads the same as an absent
            // one; try-with-resources closes the response either way.
            return r.isSuccessful() && r.body() != null ? r.body().bytes() : null;
        }
    }

    private static boolean isJpeg(byte[] b) {
        // Checks the two-byte JPEG start-of-image marker 0xFF 0xD8; null and very short bodies
        // count as not JPEG.
        return b != null && b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8;
    }

    /**
     * Creates both profiles first, then a group owned by OTHER, and returns group_id from the
     * first object of the reply array.
     */
    private static String group() throws Exception {
        Ui.ask("users/profiles/create_my_profile.php", "user_id", OTHER, "user_name", "Rustam");
        Ui.ask("users/profiles/create_my_profile.php", "user_id", Ui.me(), "user_name", "Ildar");
        return Ui.ask("groups/control/create_group.php", "user_id", OTHER, "text_title", "Kazan drivers",
                "text_snippet", "Traffic news and road works in Kazan, every day.").getJSONObject(0).getString("group_id");
    }

    /** The new post screen as the group's messages list opens it, once its draft id has come. */
    private static Group_Create_Message_Activity newPost(String gid) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Group_Create_Message_Activity.class)
                .putExtra("server", 1).putExtra("groupid", gid).putExtra("groupname", "Kazan drivers")
                .putExtra("adminid", OTHER).putExtra("username", "Ildar");
        Group_Create_Message_Activity post = Robolectric.buildActivity(Group_Create_Message_Activity.class, intent).setup().get();
        // Later steps build media URLs from messageId, so the post is not returned until the draft
        // reply has set it.
        until("the draft id", () -> post.messageId != null);
        return post;
    }

    /** Types the text, taps Send and waits for the screen to close; the post as the group lists it. */
    private static JSONObject send(Group_Create_Message_Activity post, String gid, String text) throws Exception {
        Ui.type(post.messageInput, text);
        Ui.tap(post, "Send");
        // Waiting for the screen to finish means the create request has been answered before the
        // listing is read.
        until("the post screen closes", post::isFinishing);
        JSONArray listed = Ui.ask("groups/messages/load_messages.php", "user_id", Ui.me(), "group_id", gid, "up_or_down", "0");
        // Exactly one post is expected, so every caller must use a fresh group with no other
        // posts.
        assertEquals(1, listed.length());
        return listed.getJSONObject(0);
    }

    @Test
    public void aGroupPostWithAPictureIsListedAndItsPictureServed() throws Exception {
        String gid = group();
        Group_Create_Message_Activity post = newPost(gid);
        Ui.tap(post, "Photo");
        pick(post, StartApp.Gallery.add(png("street.png")));
        // The hidden progress bar is the only signal that the screen has finished uploading slot
        // 1.
        until("the picture is uploaded", () -> post.progressBar1.getVisibility() == View.INVISIBLE);
        JSONObject listed = send(post, gid, "Pothole on Baumana");
        // The listed post's ic field must be 1 for the single picture.
        assertEquals(1, listed.getInt("ic"));
        String mid = listed.getString("mid");
        for (String size : new String[]{"small", "large"}) {
            // For example a message id 123456 gives the path
            // images/groups/messages/small/123/123456_1.jpg under the listed server base srv.
            String url = listed.getString("srv") + "images/groups/messages/" + size + "/" + mid.substring(0, 3) + "/" + mid + "_1.jpg";
            assertTrue(size + " picture served at " + url, isJpeg(fetch(url)));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Group_Messages_List_Activity.class).putExtra("server", 1)
                .putExtra("groupid", gid).putExtra("lat", KAZAN_LAT).putExtra("lon", KAZAN_LON);
        Group_Messages_List_Activity messages = Robolectric.buildActivity(Group_Messages_List_Activity.class, intent).setup().get();
        // The new post must appear as a row of the group's list opened at the given coordinates.
        assertNotNull("the group lists the post", Ui.waitForRow((RecyclerView) messages.findViewById(R.id.recyclerview), "Pothole on Baumana"));
    }

    @Test
    public void aGroupPostWithAVideoUploadsTheCompressorsOutput() throws Exception {
        String gid = group();
        Group_Create_Message_Activity post = newPost(gid);
        byte[] clip = new byte[150_000];
        // A fixed seed makes the random clip the same on every run; the bytes are not a real
        // video.
        new java.util.Random(7).nextBytes(clip);
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "ride.mp4");
        Files.write(video.toPath(), clip);
        // Gives the metadata retriever a frame for this path at time 5, so a thumbnail can be
        // taken from the clip.
        ShadowMediaMetadataRetriever.addFrame(video.getAbsolutePath(), 5, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        Ui.tap(post, "Video");
        pick(post, StartApp.Gallery.add(video));
        // The compressor's progress reaches the slot's text; once the upload is answered, text and bar hide.
        until("the video is uploaded", () -> "100%".contentEquals(post.statusText1.getText())
                && post.statusText1.getVisibility() == View.INVISIBLE && post.progressBar1.getVisibility() == View.INVISIBLE);
        String mid = post.messageId;
        // The uploaded file must match the picked bytes exactly.
        assertArrayEquals(clip, fetch("http://127.0.0.1:8765/app/v2/videos/groups/messages/" + mid.substring(0, 3) + "/" + mid + "_1.mp4"));
        JSONObject listed = send(post, gid, "Ride along the Kazanka");
        // Slot 1 is listed as a video through the string field vs.
        assertEquals("slot 1 is listed as a video", "1", listed.getString("vs"));
        assertTrue("a frame of it is the slot's thumbnail", isJpeg(fetch(listed.getString("srv")
                + "images/groups/messages/small/" + mid.substring(0, 3) + "/" + mid + "_1.jpg")));
    }

    @Test
    public void aCityMessageWithAPictureIsListedWithIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), City_Create_Message_Activity.class).putExtra("server", 1)
                .putExtra("lat", KAZAN_LAT).putExtra("lon", KAZAN_LON).putExtra("userName", "Ildar").putExtra("vipstatus", "0");
        City_Create_Message_Activity create = Robolectric.buildActivity(City_Create_Message_Activity.class, intent).setup().get();
        Ui.tap(create, "Add photo");
        pick(create, StartApp.Gallery.add(png("bridge.png")));
        // imageSelected is set once the picked result has been handled.
        assertTrue(create.imageSelected);
        Ui.type((EditText) create.findViewById(R.id.afterphotoeditext), "Bridge repainted");
        Ui.tap(create, "Send");
        until("the create screen closes", create::isFinishing);
        // Settling lets any work left from the send finish before the list screen asks for
        // messages.
        Ui.settle();
        Intent board = new Intent(RuntimeEnvironment.getApplication(), City_Messages_List_Activity.class).putExtra("server", 1)
                .putExtra("lat", KAZAN_LAT).putExtra("lon", KAZAN_LON);
        City_Messages_List_Activity list = Robolectric.buildActivity(City_Messages_List_Activity.class, board).setup().get();
        // The row is looked up by its message text in the city list at the same coordinates the
        // message was sent from.
        View row = Ui.waitForRow((ListView) list.findViewById(R.id.listview2), "Bridge repainted");
        assertNotNull(row);
        View image = row.findViewById(R.id.messageImage);
        assertEquals("the row shows its picture", View.VISIBLE, image.getVisibility());
        image.performClick();
        // Tapping the picture starts the image viewer, whose image_url extra must serve a JPEG.
        Intent open = Ui.nextStarted();
        assertEquals(Open_Image_Activity.class.getName(), open.getComponent().getClassName());
        assertTrue("the picture is served", isJpeg(fetch(open.getStringExtra("image_url"))));
    }

    /** The URI of the media item that {@code player} was handed. */
    private static String playing(Player player) {
        assertNotNull("a player is attached", player);
        // Throws NullPointerException if the player has no current media item.
        return player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    @Test
    public void aGroupPostsVideoPlaysInTheList() throws Exception {
        String gid = group();
        // Builds the post without the UI: a draft id from pre_create_message.php, the clip
        // uploaded as slot 1, then create_message.php with image_count 1 and video_status 1.
        String mid = Ui.ask("groups/messages/pre_create_message.php", "user_id", OTHER, "group_id", gid, "admin_message", "1",
                "media_server", "http://127.0.0.1:8765/app/v2/").getJSONObject(0).getString("mes_id");
        byte[] clip = new byte[40_000];
        new java.util.Random(3).nextBytes(clip);
        Ui.askWithFile("groups/messages/upload_message_video.php", "video", mid + "_1.mp4", clip);
        Ui.ask("groups/messages/create_message.php", "user_id", OTHER, "group_id", gid, "message_id", mid,
                "text_message", "Night ride on the dam", "theme_message", "0", "image_count", "1", "video_status", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Group_Messages_List_Activity.class).putExtra("server", 1)
                .putExtra("groupid", gid).putExtra("lat", KAZAN_LAT).putExtra("lon", KAZAN_LON);
        Group_Messages_List_Activity messages = Robolectric.buildActivity(Group_Messages_List_Activity.class, intent).setup().get();
        View row = Ui.waitForRow((RecyclerView) messages.findViewById(R.id.recyclerview), "Night ride on the dam");
        assertNotNull(row);
        // The player's media item URI must serve the uploaded clip byte for byte.
        String url = playing(((StyledPlayerView) row.findViewById(R.id.video_view)).getPlayer());
        assertArrayEquals("the player's URL serves the video", clip, fetch(url));
        // Each shown row counts a view of its post.
        until("the view is counted", () -> {
            try {
                return Ui.ask("groups/messages/load_messages.php", "user_id", Ui.me(), "group_id", gid, "up_or_down", "0")
                        .getJSONObject(0).getInt("vc") > 0;
            } catch (Exception e) {
                // BooleanSupplier cannot throw checked exceptions, so failures of the request are
                // rethrown unchecked and end the wait.
                throw new IllegalStateException(e);
            }
        });
    }

    /** Taps {@code tile} of the group's {@code row}; the full-screen viewer it opens, created. */
    private static Group_Open_Content_Activity openTile(View row, int tile) {
        row.findViewById(tile).performClick();
        Intent open = Ui.nextStarted();
        // The tap must start the full-screen viewer; its intent is then used to create it.
        assertEquals(Group_Open_Content_Activity.class.getName(), open.getComponent().getClassName());
        // Created, not laid out: a laid-out video page would start a player.
        return Robolectric.buildActivity(Group_Open_Content_Activity.class, open).create().get();
    }

    @Test
    public void aGroupPostsTappedPictureOpensFullScreenAmongAllItsPages() throws Exception {
        String gid = group();
        // Posts are created without uploading files, since only the viewer's URLs and position are
        // checked.
        String pics = Ui.ask("groups/messages/create_message.php", "user_id", OTHER, "group_id", gid, "text_message",
                "Roadworks on Bauman street", "theme_message", "0", "image_count", "3", "video_status", "0").getJSONObject(0).getString("mes_id");
        String mixed = Ui.ask("groups/messages/create_message.php", "user_id", OTHER, "group_id", gid, "text_message",
                "Detour past the Kremlin", "theme_message", "0", "image_count", "4", "video_status", "1").getJSONObject(0).getString("mes_id");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Group_Messages_List_Activity.class).putExtra("server", 1)
                .putExtra("groupid", gid).putExtra("lat", KAZAN_LAT).putExtra("lon", KAZAN_LON);
        RecyclerView list = Robolectric.buildActivity(Group_Messages_List_Activity.class, intent).setup().get().findViewById(R.id.recyclerview);
        // Three pictures: a big tile 1, then tiles 4 and 5 below it; tile 5 shows picture 3.
        Group_Open_Content_Activity full = openTile(Ui.waitForRow(list, "Roadworks on Bauman street"), R.id.tile_5);
        String[] urls = ((Group_Open_Content_Activity.ContentAdapter) full.pager.getAdapter()).mediaUrls;
        assertEquals("the viewer pages over all three pictures", 3, urls.length);
        // The pager index is zero-based, so 2 is the third picture.
        assertEquals("it opens at the tapped picture", 2, full.pager.getCurrentItem());
        assertTrue(urls[2], urls[2].endsWith("/large/" + pics.substring(0, 3) + "/" + pics + "_3.jpg"));
        // A video in slot 1 and three pictures: the tiles shift by one, tile 4 shows item 3.
        full = openTile(Ui.waitForRow(list, "Detour past the Kremlin"), R.id.tile_4);
        urls = ((Group_Open_Content_Activity.ContentAdapter) full.pager.getAdapter()).mediaUrls;
        assertEquals("the viewer pages over the video and the pictures", 4, urls.length);
        // The video comes first in the pager, followed by the pictures.
        assertTrue(urls[0], urls[0].endsWith("/" + mixed + "_1.mp4"));
        assertEquals("it opens at the tapped picture", 2, full.pager.getCurrentItem());
        // Index 2 in the mixed post is still slot 3, a large picture.
        assertTrue(urls[2], urls[2].endsWith("/large/" + mixed.substring(0, 3) + "/" + mixed + "_3.jpg"));
    }

    @Test
    public void backBeforeTheDraftHasAnIdClosesTheNewPost() throws Exception {
        // The group is gone, so pre_create_message.php gives the draft no id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Group_Create_Message_Activity.class)
                .putExtra("server", 1).putExtra("groupid", "999999").putExtra("groupname", "Kazan drivers")
                .putExtra("adminid", OTHER).putExtra("username", "Ildar");
        Group_Create_Message_Activity post = Robolectric.buildActivity(Group_Create_Message_Activity.class, intent).setup().get();
        // Settling lets the failed draft reply arrive, so back is pressed with messageId still
        // unset.
        Ui.settle();
        post.onBackPressed();
        assertTrue(post.isFinishing());
    }

    @Test
    public void discardingADraftsMediaRemovesItFromTheServer() throws Exception {
        String gid = group();
        Group_Create_Message_Activity post = newPost(gid);
        Ui.tap(post, "Photo");
        pick(post, StartApp.Gallery.add(png("street.png")));
        // The id is read right after the pick; the pick's handling has already reached the point
        // where it is set by newPost.
        String mid = post.messageId;
        String large = "http://127.0.0.1:8765/app/v2/images/groups/messages/large/" + mid.substring(0, 3) + "/" + mid + "_1.jpg";
        // The same check serves both waits, first for the picture to appear and then for it to go
        // away.
        BooleanSupplier served = () -> {
            try {
                return isJpeg(fetch(large));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        };
        until("the picture is uploaded", served);
        Ui.tap(post, "Discard");
        // Discarding clears the selected slot to 0 and hides the back button.
        assertEquals(0, post.selectedSlot);
        assertEquals(View.GONE, post.backButton.getVisibility());
        // The server removes the file after the discard, which is waited for before sending.
        until("the server drops the picture", () -> !served.getAsBoolean());
        // With the picture gone, the post is listed with an ic of 0.
        assertEquals("the post goes out without it", 0, send(post, gid, "Just the text after all").getInt("ic"));
    }
}

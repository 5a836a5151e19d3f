/*
 * Handles the video picker's result for a new group post. A usable result raises the slot counter,
 * appends the slot number to the draft text and tries to resolve a file path from the URI. It
 * reads the video's size, uploads a frame as thumbnail and hands the URI to compressVideo together
 * with that slot's status text. Slot numbers run from 1 to 9 and are shared with the activity's
 * other media picks through selectedSlot.
 */
package app.callbacks;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.io.File;
import java.util.ArrayList;

import tat.example.ildar.seer.groups.Group_Create_Message_Activity;

/**
 * Result of picking a video for a new group post: the video takes the next media slot (recorded in
 * the post's video status), a frame of it is uploaded as the slot's thumbnail, and it goes to the
 * compressor, sized from its first frame; the slot's text shows the progress. A cancelled pick
 * changes nothing. The kind is kept as the caller passes it.
 */
public final class PickResultCallback implements ActivityResultCallback<ActivityResult> {
    public final Group_Create_Message_Activity activity;
    public final int kind;

    public PickResultCallback(Group_Create_Message_Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // A cancelled pick, or one with no intent or URI, returns before any slot is used.
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null
                || result.getData().getData() == null) {
            return;
        }
        Uri uri = result.getData().getData();
        // At most nine slots exist. At 9 the pick is dropped and the counter is not raised.
        if (activity.selectedSlot >= 9) {
            return;
        }
        activity.getBackButton().setVisibility(View.VISIBLE);
        // Raised before use, so the first video takes slot 1 and the ninth takes slot 9.
        activity.selectedSlot++;
        int slot = activity.selectedSlot;
        // The post's video_status lists the slots that hold a video ("13" for slots 1 and 3).
        activity.draftText = activity.draftText + slot;
        String path = null;
        try {
            // The _data column gives a file path for media-store URIs. A provider without it makes
            // query or getColumnIndexOrThrow throw IllegalArgumentException, which leaves path
            // null.
            Cursor cursor = activity.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                }
                cursor.close();
            }
        } catch (IllegalArgumentException ignored) {
        }
        // A file: URI carries its path directly, so it is used when the query gave none.
        if (path == null && "file".equals(uri.getScheme())) {
            path = uri.getPath();
        }
        // Width and height stay 0 when no path is found or the size cannot be read, and
        // compressVideo then gets these zeros.
        int width = 0;
        int height = 0;
        if (path != null) {
            File file = new File(path);
            try {
                // Reads the two sides separately, and an IOException on either keeps whatever was
                // read so far.
                width = Group_Create_Message_Activity.getVideoDimension(file, "width");
                height = Group_Create_Message_Activity.getVideoDimension(file, "height");
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
            // The slot's thumbnail is a frame of the video, uploaded as the slot's small picture
            // (the lists show it with a video badge). A video with no readable frame gets none.
            try {
                // A failed thumbnail is only printed, and the pick still goes on to compression.
                activity.uploadVideoFrame(slot, path);
            } catch (java.io.IOException | RuntimeException e) {
                e.printStackTrace();
            }
        }
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(uri);
        // The URI, not the path, goes to the compressor, so this runs even when no path was found.
        // Note that height is passed before width.
        activity.compressVideo(activity, activity, uris, height, width, slot, statusText(slot));
        // Filling slot 4 shows the image container and filling slot 7 shows the video container.
        // Other slots change no container.
        if (slot == 4) {
            activity.getImageContainer().setVisibility(View.VISIBLE);
        }
        if (slot == 7) {
            activity.getVideoContainer().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps slots 1 to 8 to their own status text. Any other number, 9 included, gets the ninth.
     */
    private TextView statusText(int slot) {
        switch (slot) {
            case 1: return activity.getStatusText1();
            case 2: return activity.getStatusText2();
            case 3: return activity.getStatusText3();
            case 4: return activity.getStatusText4();
            case 5: return activity.getStatusText5();
            case 6: return activity.getStatusText6();
            case 7: return activity.getStatusText7();
            case 8: return activity.getStatusText8();
            default: return activity.getStatusText9();
        }
    }
}

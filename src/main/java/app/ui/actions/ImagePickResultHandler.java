/*
 * Handles an image picker's result. On an OK result it resolves the chosen URI to a file path
 * through the content resolver's _data column, checks the file extension against a fixed list, and
 * then either uploads the file into the activity's next slot or shows an unsupported-type error.
 * The slot counter is shared with the activity, and reaching slot 4 or slot 7 reveals the image or
 * video container. The a() method serves a separate interface and hands the same stored object,
 * cast to rc, to rc.k.
 */
package app.ui.actions;

import android.view.View;
import tat.example.ildar.seer.R;
import android.database.Cursor;
import android.net.Uri;

import androidx.activity.result.ActivityResult;

import com.ironsource.rc;

import tat.example.ildar.seer.groups.Group_Create_Message_Activity;

public final class ImagePickResultHandler
implements androidx.activity.result.ActivityResultCallback,
com.ironsource.a0_2 {

    @Override
    public final void onActivityResult(Object object) {
        ActivityResult result = (ActivityResult)object;
        Group_Create_Message_Activity activity = (Group_Create_Message_Activity)this.activity;
        // -1 is Activity.RESULT_OK; cancelled and other results are ignored.
        if (result.getResultCode() == -1) {
            try {
                // A missing result Intent throws NullPointerException here, before any state
                // changes, and the outer catch ignores it.
                Uri data = result.getData().getData();
                activity.backButton.setVisibility(View.VISIBLE);
                // The slot advances before the type check, so a file that is rejected still takes
                // up a slot.
                ++activity.selectedSlot;
                String path = null;
                try {
                    String[] projection = new String[]{"_data"};
                    // Only the first row is read. A null or empty cursor leaves path null, and a
                    // provider without a _data column makes getColumnIndexOrThrow throw
                    // IllegalArgumentException, which also leaves path null.
                    Cursor cursor = activity.getContentResolver().query(data, projection, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        cursor.close();
                    }
                } catch (IllegalArgumentException illegalArgumentException) {
                }
                // A null path is rejected with the same message and skips the upload and the
                // container checks. A name with no dot yields the whole path, and the match is
                // case-sensitive, so "JPG" is rejected.
                if (path == null) {
                    activity.showError(activity.getResources().getString(R.string.image_type_not_supported));
                    return;
                }
                // Takes the text after the last dot; for example, "/x/pic.jpeg" gives "jpeg".
                String extension = path.substring(path.lastIndexOf(".") + 1);
                if (!extension.equals("img") && !extension.equals("jpg") && !extension.equals("jpeg")
                        && !extension.equals("gif") && !extension.equals("png") && !extension.equals("bmp")) {
                    activity.showError(activity.getResources().getString(R.string.image_type_not_supported));
                } else {
                    activity.uploadImage(activity.selectedSlot, path);
                }
                // Only the exact counts 4 and 7 trigger these, and nothing here ever hides the
                // containers again.
                if (activity.selectedSlot == 4) {
                    activity.imageContainer.setVisibility(View.VISIBLE);
                }
                if (activity.selectedSlot == 7) {
                    activity.videoContainer.setVisibility(View.VISIBLE);
                }
            } catch (NullPointerException nullPointerException) {
            }
        }
    }

    @Override
    public final com.ironsource.x_2 a(com.ironsource.y_2 y_22) {
        // The stored object is cast to rc here, so this interface needs an rc instance while
        // onActivityResult needs the activity.
        return rc.k((rc)this.activity, y_22);
    }

    public final Object activity;

    public ImagePickResultHandler(Object object) {
        this.activity = object;
    }
}

/*
 * Handles the result of the profile screen's image picker. onActivityResult ignores a cancelled or
 * empty result, resolves the returned address to a readable file path through pathOf, stores that
 * path on the activity, marks the image as not saved, and opens the preview dialog. pathOf tries
 * three ways in order: the path of a file address; the media store's data column when it names an
 * existing file; and last, a copy of the content into one fixed cache file. If every way fails,
 * nothing on the activity changes.
 */
package results;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import tat.example.ildar.seer.profile.My_Profile_Activity;

/**
 * Result of my profile's image picker: the picked image's file path becomes localImagePath (a
 * content address that has no plain file is first copied into the cache), and the preview dialog
 * that asks to upload it opens. A cancelled pick changes nothing.
 */
public final class PickImageCallback implements ActivityResultCallback<ActivityResult> {
    public final My_Profile_Activity activity;

    public PickImageCallback(My_Profile_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Any result other than RESULT_OK, such as a back press, returns here before anything is
        // read.
        if (result.getResultCode() != Activity.RESULT_OK) return;
        Intent data = result.getData();
        // Both checks are needed, because a result can carry an intent that has no address in it.
        if (data == null || data.getData() == null) return;
        String path = pathOf(data.getData());
        // A null path means both the lookup and the copy failed. localImagePath keeps its earlier
        // value and no dialog opens.
        if (path == null) return;
        activity.localImagePath = path;
        // A newly picked file is compressed again before the upload, not the cached avatar copy.
        activity.imageSaved = false;
        // The dialog opens only after localImagePath is set, so it previews the new pick.
        activity.showPhotoDialog();
    }

    private String pathOf(Uri uri) {
        // A file address already carries its path, so no provider query is made for it.
        if ("file".equals(uri.getScheme())) return uri.getPath();
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor on every path, and a null cursor from the query is
        // allowed.
        try (Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (column >= 0) {
                    String path = cursor.getString(column);
                    // The data column can be empty or name a file that no longer exists or cannot
                    // be reached. Such a path is not used, and the code falls through to copying
                    // the content.
                    if (path != null && new File(path).exists()) return path;
                }
            }
        } catch (RuntimeException ignored) {
            // No such column for this provider: fall back to copying the content.
        }
        // Every pick writes the same cache file, so a new pick overwrites the previous copy and
        // the returned path stays the same.
        File copy = new File(activity.getCacheDir(), "picked_image.jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            // openInputStream can return null for an address it cannot open. The pick then counts
            // as failed.
            if (in == null) return null;
            // Copies in 8 KiB chunks. read returns -1 at the end of the stream, and only the bytes
            // read in each round are written.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
        } catch (Exception e) {
            // Any failure while opening, reading or writing ends with null, so the caller drops
            // the pick.
            e.printStackTrace();
            return null;
        }
        // The copy's path is returned only after both streams have been closed by the try block,
        // so the file is complete.
        return copy.getPath();
    }
}

/*
 * Callback object serving three interfaces, each of which casts the one target to the type it
 * needs. As an activity result callback it takes an image picked for Group_Change_Activity. It
 * resolves the returned content URI to a path through the "_data" column and checks the extension
 * against a fixed list of image types. If the file exists, it sets the activity's flagOne and
 * loads the image into its imageView through Picasso with a placeholder and ImageTransform. As a
 * player listener event it reports a PlaybackState's loading flag, and as o2_2.b_2 it forwards the
 * boolean to k7_2.
 */
package app.ui.actions;

import android.database.Cursor;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.my.target.k7_2;
import com.my.target.o2_2;

import java.io.File;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import player.PlaybackState;
import com.google.android.exoplayer2.util.ListenerSet;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Change_Activity;
import transforms.ImageTransform;

public final class GroupChangeImageResultListener implements ActivityResultCallback, o2_2.b_2, ListenerSet.Event {
    /**
     * Each callback casts this differently, so an instance only works through the interface that
     * matches the object it was built with.
     */
    public final Object target;

    public GroupChangeImageResultListener(Object target) {
        this.target = target;
    }

    @Override // ListenerSet.Event
    public void invoke(Object obj) {
        com.google.android.exoplayer2.Player.Listener listener = (com.google.android.exoplayer2.Player.Listener) obj;
        PlaybackState state = (PlaybackState) this.target;
        // Both listener methods get the same value, so a listener overriding either one is told.
        listener.onLoadingChanged(state.loading);
        listener.onIsLoadingChanged(state.loading);
    }

    @Override // com.my.target.o2_2.b_2
    public final void a(boolean z) {
        ((k7_2) this.target).a(z);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        Group_Change_Activity group_Change_Activity = (Group_Change_Activity) this.target;
        group_Change_Activity.getClass();
        // -1 is Activity.RESULT_OK, so cancelled picks are ignored.
        if (activityResult.getResultCode() == -1) {
            try {
                // When the picker returned no intent, getData() yields null and the
                // NullPointerException is caught by the outer catch, so the result is dropped with
                // no message.
                Uri data = activityResult.getData().getData();
                String path = null;
                try {
                    String[] projection = {"_data"};
                    // Asks the content resolver for the file path column. A provider without that
                    // column makes getColumnIndexOrThrow throw IllegalArgumentException, which is
                    // caught and leaves path null.
                    Cursor query = group_Change_Activity.getContentResolver().query(data, projection, null, null, null);
                    if (query != null && query.moveToFirst()) {
                        path = query.getString(query.getColumnIndexOrThrow("_data"));
                        query.close();
                    }
                } catch (IllegalArgumentException ignored) {
                }

                group_Change_Activity.imagePath = path;
                String p = group_Change_Activity.imagePath;
                // A null path covers no row, no such column or a null value, and each is reported
                // as not a picture.
                if (p == null) {
                    group_Change_Activity.showMessage(group_Change_Activity.getResources().getString(R.string.not_picture_file));
                    return;
                }
                // "/x/photo.png" gives "png"; with no dot the whole path is used.
                String ext = p.substring(p.lastIndexOf(".") + 1);
                // The comparison is case sensitive: "PHOTO.JPG" gives "JPG", which matches none of
                // the six and is rejected.
                if (!ext.equals("img") && !ext.equals("jpg") && !ext.equals("jpeg") && !ext.equals("gif") && !ext.equals("png") && !ext.equals("bmp")) {
                    group_Change_Activity.showMessage(group_Change_Activity.getResources().getString(R.string.not_picture_file));
                    return;
                }
                File file = new File(group_Change_Activity.imagePath);
                // A path that passes the checks but names no existing file ends silently, with
                // flagOne unchanged.
                if (file.exists()) {
                    group_Change_Activity.flagOne = true;

                    RequestCreator request = Picasso.get().load(file);
                    request.placeholder(R.drawable.ic_menu_help);
                    request.transform(new ImageTransform());
                    // ResultCallbackHandler is told when Picasso finishes or fails loading into
                    // the view.
                    request.into(group_Change_Activity.imageView, new ResultCallbackHandler(group_Change_Activity));

                }
            } catch (NullPointerException ignored) {
            }
        }
    }
}

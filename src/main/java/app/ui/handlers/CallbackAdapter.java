/*
 * Implements several single-method callback interfaces on one object, so one instance can be
 * passed wherever any of them is expected. Each method casts the stored target to the type its
 * interface is paired with and forwards the call. onActivityResult is the only method with logic
 * of its own. It handles an image picked for a city message-creation screen: it resolves the
 * returned content URI to a file path through the content resolver, stores the path on the screen,
 * and then either loads the image or shows an unsupported-format message.
 */
package app.ui.handlers;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.applovin.impl.tl;
import com.ironsource.b9;
import com.ironsource.md;
import com.my.target.b7_2;
import com.yandex.mobile.ads.impl.kn0;
import com.yandex.mobile.ads.impl.ow;
import com.yandex.mobile.ads.impl.tb;

import androidx.arch.core.util.Function;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.cities.City_Create_Message_Activity;

/**
 * Adapts SDK callbacks to screen-owned methods.
 */
public final class CallbackAdapter implements ActivityResultCallback, Function, b9.d_2, com.my.target.v_2.a_2, kn0.a_2 {
    /**
     * Cast to a different type in each method, so an instance only works through the interface
     * whose target type it was built with; any other call throws ClassCastException.
     */
    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void a() {
        ((b7_2) target).b();
    }

    @Override
    public Object apply(Object arg) {
        return com.applovin.impl.sdk.ad.b_2.M((com.applovin.impl.sdk.ad.b_2) target, (tl) arg);
    }

    @Override
    public void invoke(Object arg) {
        ow.B((tb.a_2) target, (tb) arg);
    }

    @Override
    public void a(md arg) {
        com.ironsource.sdk.controller.v_2.j((com.ironsource.sdk.controller.v_2) target, arg);
    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        final City_Create_Message_Activity activity = (City_Create_Message_Activity) target;
        // -1 is Activity.RESULT_OK, so a cancelled pick leaves the screen untouched.
        if (activityResult.getResultCode() == -1) {
            try {
                // Stays null when the query returns no row; the user is then shown a message
                // below.
                String selectedImagePath = null;
                // If the result Intent is null, this throws NullPointerException, which the outer
                // catch swallows, and the method returns without changing imagePath.
                Uri selectedImageUri = activityResult.getData().getData();
                try {
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    // Queries the MediaStore DATA column, the file path behind the URI. A URI the
                    // provider rejects throws IllegalArgumentException, which is swallowed here,
                    // so the path stays null.
                    Cursor cursor = activity.getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        selectedImagePath = cursor.getString(columnIndex);
                        cursor.close();
                    }
                } catch (IllegalArgumentException ignored) {
                }
                // Assigned even when null, so a failed pick clears the path left by an earlier
                // successful one.
                activity.imagePath = selectedImagePath;
                if (selectedImagePath == null) {
                    activity.showMessage(activity.getResources().getString(R.string.photo_format_not_supported));
                    return;
                }
                // Takes everything after the last dot, e.g. "/a.b/photo.png" gives "png". A path
                // without a dot yields the whole path. The comparisons below are case-sensitive,
                // so "PNG" is not matched.
                String extension = selectedImagePath.substring(selectedImagePath.lastIndexOf(".") + 1);
                if (extension.equals("img") || extension.equals("jpg") || extension.equals("jpeg") || extension.equals("gif") ||
                        extension.equals("png") || extension.equals("bmp")) {
                    activity.loadImage(activity.imagePath);
                } else {
                    activity.showMessage(activity.getResources().getString(R.string.photo_format_not_supported));
                }
            } catch (NullPointerException ignored) {
            }
        }
    }
}

/*
 * Callback object for five interfaces, each casting the one target to its own type. As an activity
 * result callback it handles an image picked for Group_Create_Activity. It resolves the returned
 * URI to a path through the "_data" column, stores it as pendingImagePath and checks it against
 * six extensions. If the file exists, it sets imageChanged and has Picasso load the file into the
 * activity's imageView with a placeholder and ImageTransform, reporting to ImageLoadCallback. The
 * other interfaces each forward their call to another object, and the player event reports
 * isPlaying to a listener.
 */
package app.ui.actions;

import android.database.Cursor;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.my.target.w2;
import com.my.target.w7_2;
import com.yandex.mobile.ads.mediation.ironsource.isg;

import java.io.File;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import player.PlaybackState;
import com.google.android.exoplayer2.util.ListenerSet;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Create_Activity;
import transforms.ImageTransform;

public final class GroupImageResultListener implements ActivityResultCallback, w7_2.a_2, OnCompleteListener, InitializationListener, ListenerSet.Event {
    /**
     * Each interface method casts this to a different type, so an instance only works through the
     * interface matching the object it was built with.
     */
    public final Object target;

    public GroupImageResultListener(Object target) {
        this.target = target;
    }

    @Override // com.my.target.w7_2.a_2
    public final void a() {
        ((w2) this.target).h();
    }

    @Override // ListenerSet.Event
    public final void invoke(Object obj) {
        ((com.google.android.exoplayer2.Player.Listener) obj).onIsPlayingChanged(((PlaybackState) this.target).isPlaying());
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        com.my.tracker.obfuscated.r_2.b_2.b((com.my.tracker.obfuscated.r_2.c_2) this.target, task);
    }

    @Override // com.ironsource.mediationsdk.sdk.InitializationListener
    public final void onInitializationComplete() {
        isg.b((com.yandex.mobile.ads.mediation.ironsource.o0_2.isa) this.target);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        Group_Create_Activity group_Create_Activity = (Group_Create_Activity) this.target;
        group_Create_Activity.getClass();
        // -1 is Activity.RESULT_OK, so cancelled picks are ignored.
        if (activityResult.getResultCode() == -1) {
            try {
                // A result with no intent makes getData() null; the NullPointerException is caught
                // by the outer catch and the pick is dropped without a message.
                Uri data = activityResult.getData().getData();
                String path = null;
                try {
                    String[] projection = {"_data"};
                    // A provider without the "_data" column makes getColumnIndexOrThrow throw
                    // IllegalArgumentException, which is caught and leaves path null.
                    Cursor query = group_Create_Activity.getContentResolver().query(data, projection, null, null, null);
                    if (query != null && query.moveToFirst()) {
                        path = query.getString(query.getColumnIndexOrThrow("_data"));
                        query.close();
                    }
                } catch (IllegalArgumentException ignored) {
                }

                // The path is stored before it is validated. A rejected pick still leaves a
                // non-null pendingImagePath, and a failed lookup overwrites any earlier path with
                // null.
                group_Create_Activity.pendingImagePath = path;
                String p = group_Create_Activity.pendingImagePath;
                if (p == null) {
                    group_Create_Activity.showMessage(group_Create_Activity.getResources().getString(R.string.not_picture_file));
                    return;
                }
                // The extension is the text after the last dot: "/sdcard/DCIM/pic.jpeg" gives
                // "jpeg". With no dot the whole path is used.
                String ext = p.substring(p.lastIndexOf(".") + 1);
                // The comparison is case sensitive, so "pic.JPEG" is rejected, while "img" is
                // accepted along with the usual image types.
                if (!ext.equals("img") && !ext.equals("jpg") && !ext.equals("jpeg") && !ext.equals("gif") && !ext.equals("png") && !ext.equals("bmp")) {
                    group_Create_Activity.showMessage(group_Create_Activity.getResources().getString(R.string.not_picture_file));
                    return;
                }
                File file = new File(group_Create_Activity.pendingImagePath);
                // An existing path whose file is gone ends silently, with imageChanged unchanged.
                if (file.exists()) {
                    // imageChanged is set before the load starts, so it is already true if Picasso
                    // later fails to decode the file.
                    group_Create_Activity.imageChanged = true;

                    RequestCreator request = Picasso.get().load(file);
                    request.placeholder(R.drawable.ic_menu_help);
                    request.transform(new ImageTransform());
                    request.into(group_Create_Activity.imageView, new ImageLoadCallback(group_Create_Activity));

                }
            } catch (NullPointerException ignored) {
            }
        }
    }
}

/*
 * Runs the group edit screen on top of the shared form base. onCreate hands the layout ids to
 * setUpForm, reads the group id, wires the buttons to handler objects and starts the info load.
 * Each network step is an inner holder class that reaches the screen through its activity field
 * and owns its own OkHttpClient. The screen's state lives in public fields that those holders read
 * when they build a request, so the fields must be set before the step runs. copyLoadedInfo only
 * copies groupName, img64, avatarInfo and avatarTwo, so it is meaningful only after those have
 * been filled from the load answer.
 */
package tat.example.ildar.seer.groups;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import app.handlers.FeedActionClickListener;
import app.handlers.MenuActionClickListener;
import app.handlers.MultiActionClickListener3;
import app.handlers.ZoomOrStoragePermissionListener;
import app.handlers.ActionTask;
import app.ui.actions.GroupChangeImageResultListener;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import tat.example.ildar.seer.R;
import util.UserIdProvider;

/**
 * Screen where a group's admin changes the group: name, description, avatar image and the
 * show-admin setting that groups/control/change_group.php takes, or deletes the group.
 * The group comes as the "groupid" extra, the server number as "server".
 * Saving posts change_group.php (GroupStatusCallback); a newly picked image is then sent as a
 * small and a large copy (GroupChangeSubmitCallback, GroupChangeResultCallback), after which the
 * screen closes. Deleting asks first (MultiActionClickListener3) and posts delete_group.php.
 */
public class Group_Change_Activity extends GroupFormActivity {
    /** The same progress view, under the name the info-loading runnable hides. */
    public ProgressBar infoStatusView;

    /** True while a save or delete request is in flight; blocks a second one and closing. */
    public boolean imageChanged;
    /** True once a new avatar image was picked; the save then uploads it. */
    public boolean flagOne;
    /** File path of the picked image. */
    public String imagePath;

    /** The group's id, from the intent. */
    public String groupIdCopy = "";
    /** "show_admin": "1" shows the admin on the group's page. */
    public String pendingTitle = "1";

    /** Values read from groups/load_group_info.php: name, description, admin e-mail and id. */
    public String groupName = "";
    /**
     * copyLoadedInfo shows this value as the description, through stringTwo.
     */
    public String img64 = "";
    /**
     * A non-empty value replaces the inherited adminEmail in copyLoadedInfo. A null or empty value
     * keeps the one seeded in onCreate.
     */
    public String avatarInfo = "";
    /**
     * A non-empty value replaces the inherited adminAccountId in copyLoadedInfo. A null or empty
     * value keeps the seeded one.
     */
    public String avatarTwo = "";
    /** What the loaded-info runnable shows: name, description, admin e-mail, admin id. */
    public String stringOne = "";
    public String stringTwo = "";
    public String stringThree = "";
    public String stringFour = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the lines below, which read the inherited progressBar and imageView.
        setUpForm(R.layout.activity_group_change, R.id.group_change_name, R.id.group_change_description,
                R.id.group_change_image, R.id.group_change_progress, new GroupChangeImageResultListener(this));
        // A missing extra becomes the empty string, so group_id is sent as an empty value rather
        // than null.
        String id = getIntent().getStringExtra("groupid");
        groupIdCopy = id != null ? id : "";
        // This is the same object as progressBar, kept under a second name.
        infoStatusView = progressBar;
        // Seeds the shown admin e-mail and id with the inherited values. copyLoadedInfo overwrites
        // them only when the server sent non-empty ones.
        stringThree = adminEmail;
        stringFour = adminAccountId;
        Button pickButton = findViewById(R.id.group_change_pick_image);
        Button saveButton = findViewById(R.id.group_change_save);
        Button deleteButton = findViewById(R.id.group_change_delete);
        Button backButton = findViewById(R.id.group_change_back);

        // The pick button and a tap on the avatar both get the same listener with argument 1, so
        // either one starts the same action.
        pickButton.setOnClickListener(new ZoomOrStoragePermissionListener(this, 1));
        imageView.setOnClickListener(new ZoomOrStoragePermissionListener(this, 1));
        saveButton.setOnClickListener(new MenuActionClickListener(this, 2));
        deleteButton.setOnClickListener(new MultiActionClickListener3(this, 1));
        backButton.setOnClickListener(new FeedActionClickListener(this, 2));

        // The bar is made visible before the load is enqueued, so it covers the whole request.
        progressBar.setVisibility(View.VISIBLE);
        // Only enqueues the POST and returns at once; onCreate does not wait for the answer.
        GroupChangeInfoLoader.load(new GroupChangeInfoLoader());
    }

    @Override
    public void onBackPressed() {
        // Closing waits for a request in flight, as the back button does.
        if (!imageChanged) {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 808 is the request code this screen checks. The picker opens only when at least one
        // result came back and the first one is granted (0 is PackageManager.PERMISSION_GRANTED).
        // An empty result array, which Android gives when the request is interrupted, does
        // nothing.
        if (requestCode == 808 && grantResults.length > 0 && grantResults[0] == 0) {
            pickImage();
        }
    }

    /** Shows text as a centred long toast on the UI thread, replacing the previous one. */
    public void showMessage(final String text) {
        runOnUiThread(new ActionTask(1, this, text));
    }

    /**
     * Copies what load_group_info.php returned into the fields the form is filled from; the admin
     * e-mail and id of the group are what the save and delete requests identify the admin by.
     */
    public void copyLoadedInfo() {
        // Name and description are copied unconditionally, so an empty answer clears them. The
        // admin values below change only when they are non-empty.
        stringOne = groupName;
        stringTwo = img64;
        if (avatarInfo != null && avatarInfo.length() > 0) {
            stringThree = avatarInfo;
            // The inherited field is written as well as the shown copy, because the later requests
            // read adminEmail.
            adminEmail = avatarInfo;
        }
        if (avatarTwo != null && avatarTwo.length() > 0) {
            stringFour = avatarTwo;
            adminAccountId = avatarTwo;
        }
    }

    /** Base of the request holders: the screen under both names the callbacks use, and a client. */
    public class RequestHolder {
        /**
         * Both fields name the same outer instance.
         */
        public final Group_Change_Activity activity = Group_Change_Activity.this;
        public final Group_Change_Activity outer = Group_Change_Activity.this;
        /**
         * Each holder builds its own client, so every request step runs on a fresh OkHttpClient.
         */
        public final OkHttpClient client = new OkHttpClient();
    }

    /** Holder of the save request (change_group.php), answered by GroupStatusCallback. */
    public class GroupChangeUnusedHolderA extends RequestHolder {
    }

    /** The holder the save button builds. */
    public class ChangeGroupRequestHolder extends GroupChangeUnusedHolderA {
    }

    /** Holder whose answer ends the screen (delete). */
    public class JoinCheckHandler extends RequestHolder {
    }

    /** Holder of the delete request (delete_group.php), answered by GroupJoinCheckCallback. */
    public class GroupChangeUnusedHolderB extends JoinCheckHandler {
    }

    /** A change request in progress, for runnables that show the progress bar. */
    public class GroupChangeRequest extends RequestHolder {
    }

    public class GroupChangeCallback extends RequestHolder {
    }

    /** Loads the group's current values from groups/load_group_info.php. */
    public class GroupChangeInfoLoader extends RequestHolder {
        public static void load(GroupChangeInfoLoader loader) {
            // Everything is read from the screen at call time, so groupIdCopy must already be set,
            // as onCreate does before calling this.
            Group_Change_Activity a = loader.activity;
            MultipartBody.Builder builder = new MultipartBody.Builder();
            // FORM makes the body multipart/form-data.
            builder.setType(MultipartBody.FORM);
            // user_id is the device id from UserIdProvider, or its per-process fallback.
            builder.addFormDataPart("user_id", UserIdProvider.getUserId(a.getContentResolver()));
            builder.addFormDataPart("group_id", a.groupIdCopy);
            Request request = new Request.Builder()
                    .url(a.serverUrl + "groups/load_group_info.php")
                    .method("POST", builder.build())
                    .build();
            // OkHttp runs the call on its dispatcher thread. The answer goes to
            // GroupInfoParseCallback, which reaches the screen through this holder.
            loader.client.newCall(request).enqueue(new GroupInfoParseCallback(loader));
        }
    }

    /** First image step after a save: the small avatar copy. */
    public class GroupChangeSmallImageUploader extends RequestHolder {
        public static void uploadSmallImage(GroupChangeSmallImageUploader uploader) {
            // groupIdCopy identifies the group and imagePath must point at the picked file.
            // SMALL_SIDE selects the small copy.
            uploader.activity.postImage(uploader.client, "groups/control/upload_small_group_image.php",
                    uploader.activity.groupIdCopy, uploader.activity.imagePath, SMALL_SIDE,
                    new GroupChangeSubmitCallback(uploader));
        }
    }

    /** Second image step: the large copy; its answer ends the save. */
    public class GroupChangeLargeImageUploader extends RequestHolder {
        public static void uploadLargeImage(GroupChangeLargeImageUploader uploader) {
            // Same form as the small upload, but with LARGE_SIDE and the callback that ends the
            // save.
            uploader.activity.postImage(uploader.client, "groups/control/upload_large_group_image.php",
                    uploader.activity.groupIdCopy, uploader.activity.imagePath, LARGE_SIDE,
                    new GroupChangeResultCallback(uploader));
        }
    }
}

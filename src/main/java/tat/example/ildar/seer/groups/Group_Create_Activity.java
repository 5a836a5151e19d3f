/*
 * Drives group creation. submit checks the trimmed name and description, stores them in the
 * inherited groupTitle and groupSnippet, raises the busy flags, shows progress and sends the
 * create request. The request holders are inner classes that read the screen's fields when they
 * build each request, so values must be stored on the screen before send is called. The image
 * steps use pendingGroupName as the group id, so they can only follow once the create answer has
 * set it. isBusy gates picking, submitting and leaving while the chain runs.
 */
package tat.example.ildar.seer.groups;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import java.util.Locale;

import app.ui.actions.ToastOrTaskRunnable;
import app.ui.actions.GroupImageResultListener;
import app.ui.handlers.SaveCommentLikeRunnable;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import tat.example.ildar.seer.R;
import util.UserIdProvider;

/**
 * Screen that creates a group: name (1 to 30 characters), description (31 to 999), whether the
 * admin is shown, and an optional avatar image. Creating posts groups/control/create_group.php
 * (MessageIdCallback reads the new group's id as "mes_id"); a picked image is then sent as a
 * small and a large copy (GroupCreateResultCallback, GroupCreateCheckCallback), and the screen
 * closes. The server number comes as the "server" extra.
 */
public class Group_Create_Activity extends GroupFormActivity {
    /**
     * Read when the create request is built. A null check box counts as checked, so show_admin
     * then defaults to 1.
     */
    public CheckBox showAdminCheck;
    /** The same progress view under the names the runnables of each step hide it by. */
    public ProgressBar placeholderView;
    public ProgressBar loadingView;
    public ProgressBar checkStatusView;
    public ProgressBar progressView;

    /** True while the create request chain runs; blocks a second submit. */
    public boolean isBusy;
    /**
     * Raised together with isBusy in submit.
     */
    public boolean submitting;
    /** True once an avatar image was picked. */
    public boolean imageChanged;
    /** File path of the picked image. */
    public String pendingImagePath;
    /** The new group's id, as the create request returned it. */
    public String pendingGroupName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the lines below that read the inherited progressBar and imageView.
        setUpForm(R.layout.activity_group_create, R.id.group_create_name, R.id.group_create_description,
                R.id.group_create_image, R.id.group_create_progress, new GroupImageResultListener(this));
        showAdminCheck = findViewById(R.id.group_create_show_admin);
        // All four names point at the one inherited progressBar.
        placeholderView = progressBar;
        loadingView = progressBar;
        checkStatusView = progressBar;
        progressView = progressBar;
        Button pickButton = findViewById(R.id.group_create_pick_image);
        Button createButton = findViewById(R.id.group_create_submit);
        Button backButton = findViewById(R.id.group_create_back);

        // One listener serves both the button and the avatar. While a create runs, taps do
        // nothing.
        View.OnClickListener pick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isBusy) pickImage();
            }
        };
        pickButton.setOnClickListener(pick);
        imageView.setOnClickListener(pick);
        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // submit returns at once when busy, so repeated taps send only one request.
                submit();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back button takes the system back path, so it is blocked the same
                // way while busy.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Leaving is ignored while the chain runs.
        if (!isBusy) {
            super.onBackPressed();
        }
    }

    /** Checks the form as the change screen does, then starts the create request chain. */
    public void submit() {
        if (isBusy) return;
        // Values are trimmed first, so spaces alone count as empty and surrounding spaces don't
        // count toward the limits.
        String title = nameEdit.getText().toString().trim();
        String snippet = descriptionEdit.getText().toString().trim();
        // The checks run in order and stop at the first failure, focusing the field at fault.
        if (title.length() == 0) {
            nameEdit.requestFocus();
            showMessage(getResources().getString(R.string.message_group_name));
            return;
        }
        // A 31-character name fails this check; exactly 30 passes.
        if (title.length() > 30) {
            nameEdit.requestFocus();
            showMessage(getResources().getString(R.string.error_long_group_name));
            return;
        }
        if (snippet.length() == 0) {
            descriptionEdit.requestFocus();
            showMessage(getResources().getString(R.string.message_group_description));
            return;
        }
        // A 30-character description fails here and 31 passes.
        if (snippet.length() <= 30) {
            descriptionEdit.requestFocus();
            showMessage(getResources().getString(R.string.message_group_description_short));
            return;
        }
        // A 999-character description passes and 1000 fails.
        if (snippet.length() >= 1000) {
            descriptionEdit.requestFocus();
            showMessage(getResources().getString(R.string.error_long_group_description));
            return;
        }
        // Stored on the screen because MessageIdRequest reads the values from there.
        groupTitle = title;
        groupSnippet = snippet;
        // Set before anything is sent, so a second tap during the request returns early.
        isBusy = true;
        submitting = true;
        // The progress runnable is posted to the UI thread before the request is enqueued.
        runOnUiThread(new SaveCommentLikeRunnable(new GroupCreateTask(), 2));
        // Enqueues and returns; the rest of the chain continues from MessageIdCallback.
        MessageIdRequest.send(new MessageIdRequest());
    }

    /** Shows text as a centred long toast on the UI thread, replacing the previous one. */
    public void showMessage(final String text) {
        runOnUiThread(new ToastOrTaskRunnable(0, this, text));
    }

    /** Base of the request holders: the screen under both names the callbacks use, and a client. */
    public class RequestHolder {
        public final Group_Create_Activity activity = Group_Create_Activity.this;
        public final Group_Create_Activity outer = Group_Create_Activity.this;
        /**
         * Each holder gets its own client.
         */
        public final OkHttpClient client = new OkHttpClient();
    }

    /** The create step shown by the progress runnable. */
    public class GroupCreateTask extends RequestHolder {
    }

    /** Posts groups/control/create_group.php; MessageIdCallback reads the new group id. */
    public class MessageIdRequest extends RequestHolder {
        public static void send(MessageIdRequest request) {
            // All values come from the screen at call time.
            Group_Create_Activity a = request.activity;
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("user_id", UserIdProvider.getUserId(a.getContentResolver()));
            builder.addFormDataPart("text_title", a.groupTitle);
            builder.addFormDataPart("text_snippet", a.groupSnippet);
            // Sends 1 when the box is checked or missing, otherwise 0.
            builder.addFormDataPart("show_admin", a.showAdminCheck == null || a.showAdminCheck.isChecked() ? "1" : "0");
            // The admin e-mail and account id are the inherited values; nothing in this class sets
            // them.
            builder.addFormDataPart("admin_email", a.adminEmail);
            builder.addFormDataPart("admin_accid", a.adminAccountId);
            // The device's language code from the default locale, for example "en".
            builder.addFormDataPart("lang", Locale.getDefault().getLanguage());
            Request r = new Request.Builder()
                    .url(a.serverUrl + "groups/control/create_group.php")
                    .method("POST", builder.build())
                    .build();
            // The answer goes to MessageIdCallback on OkHttp's thread.
            request.client.newCall(r).enqueue(new MessageIdCallback(request));
        }
    }

    /** First image step: the small avatar copy. */
    public class GroupCreateSmallImageUploader extends RequestHolder {
        public static void startSmallUpload(GroupCreateSmallImageUploader uploader) {
            // pendingGroupName holds the id that the create answer returned. This step must
            // therefore run after that answer has set it.
            uploader.activity.postImage(uploader.client, "groups/control/upload_small_group_image.php",
                    uploader.activity.pendingGroupName, uploader.activity.pendingImagePath, SMALL_SIDE,
                    new GroupCreateResultCallback(uploader));
        }
    }

    /** Holder whose answer ends the create chain. */
    public class GroupCreateCheckHandler extends RequestHolder {
    }

    /** Second image step: the large copy; its answer ends the chain. */
    public class GroupCreateLargeImageUploader extends GroupCreateCheckHandler {
        public static void startLargeUpload(GroupCreateLargeImageUploader uploader) {
            // Sends the large copy with the same group id and file. GroupCreateCheckCallback gets
            // the holder.
            uploader.activity.postImage(uploader.client, "groups/control/upload_large_group_image.php",
                    uploader.activity.pendingGroupName, uploader.activity.pendingImagePath, LARGE_SIDE,
                    new GroupCreateCheckCallback(uploader));
        }
    }
}

package tat.example.ildar.seer.groups;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.io.ByteArrayOutputStream;
import java.util.Locale;

import app.ui.actions.ToastOrTaskRunnable;
import app.ui.actions.GroupImageResultListener;
import app.ui.handlers.SaveCommentLikeRunnable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import tat.example.ildar.seer.R;
import util.UserIdProvider;

/**
 * Screen that creates a group: name (1 to 30 characters), description (31 to 999), whether the
 * admin is shown, and an optional avatar image. Creating posts groups/control/create_group.php
 * (MessageIdCallback reads the new group's id as "mes_id"); a picked image is then sent as a
 * small and a large copy (GroupCreateResultCallback, GroupCreateCheckCallback), and the screen
 * closes. The server number comes as the "server" extra.
 */
public class Group_Create_Activity extends AppCompatActivity {
    /** Server number used when the intent names none. */
    public static final int DEFAULT_SERVER = 1;
    public static final int SMALL_SIDE = 200;
    public static final int LARGE_SIDE = 1000;

    public int serverId = DEFAULT_SERVER;
    public String serverUrl;
    public Toast toast;

    public EditText nameEdit;
    public EditText descriptionEdit;
    public CheckBox showAdminCheck;
    public ImageView imageView;
    public ProgressBar progressBar;
    /** The same progress view under the names the runnables of each step hide it by. */
    public ProgressBar placeholderView;
    public ProgressBar loadingView;
    public ProgressBar checkStatusView;
    public ProgressBar progressView;

    /** True while the create request chain runs; blocks a second submit. */
    public boolean isBusy;
    public boolean submitting;
    /** True once an avatar image was picked. */
    public boolean imageChanged;
    /** File path of the picked image. */
    public String pendingImagePath;
    /** The new group's id, as the create request returned it. */
    public String pendingGroupName = "";

    public String groupTitle = "";
    public String groupSnippet = "";
    public String adminEmail = "";
    public String adminAccountId = "";

    public ActivityResultLauncher<Intent> imagePicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_create);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        serverId = getIntent().getIntExtra("server", DEFAULT_SERVER);
        serverUrl = serverId == 2 ? getResources().getString(R.string.server_2)
                : getResources().getString(R.string.server_1);

        nameEdit = findViewById(R.id.group_create_name);
        descriptionEdit = findViewById(R.id.group_create_description);
        showAdminCheck = findViewById(R.id.group_create_show_admin);
        imageView = findViewById(R.id.group_create_image);
        progressBar = findViewById(R.id.group_create_progress);
        placeholderView = progressBar;
        loadingView = progressBar;
        checkStatusView = progressBar;
        progressView = progressBar;
        Button pickButton = findViewById(R.id.group_create_pick_image);
        Button createButton = findViewById(R.id.group_create_submit);
        Button backButton = findViewById(R.id.group_create_back);

        imagePicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new GroupImageResultListener(this));

        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        if (account != null) {
            adminEmail = account.getEmail() != null ? account.getEmail() : "";
            adminAccountId = account.getId() != null ? account.getId() : "";
        }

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
                submit();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (!isBusy) {
            super.onBackPressed();
        }
    }

    /** Opens the gallery; the result goes to GroupImageResultListener. */
    public void pickImage() {
        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pick.setType("image/*");
        imagePicker.launch(pick);
    }

    /** Checks the form as the change screen does, then starts the create request chain. */
    public void submit() {
        if (isBusy) return;
        String title = nameEdit.getText().toString().trim();
        String snippet = descriptionEdit.getText().toString().trim();
        if (title.length() == 0) {
            nameEdit.requestFocus();
            showMessage(getResources().getString(R.string.message_group_name));
            return;
        }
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
        if (snippet.length() <= 30) {
            descriptionEdit.requestFocus();
            showMessage(getResources().getString(R.string.message_group_description_short));
            return;
        }
        if (snippet.length() >= 1000) {
            descriptionEdit.requestFocus();
            showMessage(getResources().getString(R.string.error_long_group_description));
            return;
        }
        groupTitle = title;
        groupSnippet = snippet;
        isBusy = true;
        submitting = true;
        runOnUiThread(new SaveCommentLikeRunnable(new GroupCreateTask(), 2));
        MessageIdRequest.send(new MessageIdRequest());
    }

    /** Shows text as a centred long toast on the UI thread, replacing the previous one. */
    public void showMessage(final String text) {
        runOnUiThread(new ToastOrTaskRunnable(0, this, text));
    }

    /** The picked image as JPEG bytes: its centred square scaled to side x side pixels. */
    public byte[] imageBytes(int side) {
        if (pendingImagePath == null) return null;
        Bitmap source = BitmapFactory.decodeFile(pendingImagePath);
        if (source == null) return null;
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2,
                (source.getHeight() - size) / 2, size, size);
        Bitmap scaled = Bitmap.createScaledBitmap(square, Math.min(side, size), Math.min(side, size), true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** Posts one avatar copy of the picked image for the new group to endpoint. */
    public void postImage(OkHttpClient client, String endpoint, int side, okhttp3.Callback callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("user_id", UserIdProvider.getUserId(getContentResolver()));
        builder.addFormDataPart("group_id", pendingGroupName);
        builder.addFormDataPart("admin_email", adminEmail);
        builder.addFormDataPart("admin_accid", adminAccountId);
        byte[] bytes = imageBytes(side);
        if (bytes == null) bytes = new byte[0];
        builder.addFormDataPart("image", pendingGroupName + ".jpg",
                RequestBody.create(MediaType.parse("image/jpeg"), bytes));
        Request request = new Request.Builder()
                .url(serverUrl + endpoint)
                .method("POST", builder.build())
                .build();
        client.newCall(request).enqueue(callback);
    }

    /** Base of the request holders: the screen under both names the callbacks use, and a client. */
    public class RequestHolder {
        public final Group_Create_Activity activity = Group_Create_Activity.this;
        public final Group_Create_Activity outer = Group_Create_Activity.this;
        public final OkHttpClient client = new OkHttpClient();
    }

    /** The create step shown by the progress runnable. */
    public class GroupCreateTask extends RequestHolder {
    }

    /** Posts groups/control/create_group.php; MessageIdCallback reads the new group id. */
    public class MessageIdRequest extends RequestHolder {
        public static void send(MessageIdRequest request) {
            Group_Create_Activity a = request.activity;
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("user_id", UserIdProvider.getUserId(a.getContentResolver()));
            builder.addFormDataPart("text_title", a.groupTitle);
            builder.addFormDataPart("text_snippet", a.groupSnippet);
            builder.addFormDataPart("show_admin", a.showAdminCheck == null || a.showAdminCheck.isChecked() ? "1" : "0");
            builder.addFormDataPart("admin_email", a.adminEmail);
            builder.addFormDataPart("admin_accid", a.adminAccountId);
            builder.addFormDataPart("lang", Locale.getDefault().getLanguage());
            Request r = new Request.Builder()
                    .url(a.serverUrl + "groups/control/create_group.php")
                    .method("POST", builder.build())
                    .build();
            request.client.newCall(r).enqueue(new MessageIdCallback(request));
        }
    }

    /** First image step: the small avatar copy. */
    public class GroupCreateSmallImageUploader extends RequestHolder {
        public static void startSmallUpload(GroupCreateSmallImageUploader uploader) {
            uploader.activity.postImage(uploader.client, "groups/control/upload_small_group_image.php",
                    SMALL_SIDE, new GroupCreateResultCallback(uploader));
        }
    }

    /** Holder whose answer ends the create chain. */
    public class GroupCreateCheckHandler extends RequestHolder {
    }

    /** Second image step: the large copy; its answer ends the chain. */
    public class GroupCreateLargeImageUploader extends GroupCreateCheckHandler {
        public static void startLargeUpload(GroupCreateLargeImageUploader uploader) {
            uploader.activity.postImage(uploader.client, "groups/control/upload_large_group_image.php",
                    LARGE_SIDE, new GroupCreateCheckCallback(uploader));
        }
    }
}

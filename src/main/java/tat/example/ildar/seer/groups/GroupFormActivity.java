/*
 * Base activity for the group forms. A subclass must call setUpForm first: it binds the layout and
 * views, picks the server URL, registers the gallery launcher and reads the signed-in Google
 * account. After that, pickImage launches the picker, and the result goes to the callback the
 * subclass passed in. postImage sends a file as a cropped, scaled JPEG in a multipart POST to
 * serverUrl plus an endpoint. It reads serverUrl, adminEmail and adminAccountId, which setUpForm
 * fills, so postImage depends on setUpForm having run.
 */
package tat.example.ildar.seer.groups;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.io.ByteArrayOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import tat.example.ildar.seer.R;
import util.UserIdProvider;

/**
 * What the group create and change screens share: the server (the "server" extra), the form's
 * name, description, image and progress views, the signed-in admin's e-mail and account id, the
 * gallery picker, and the upload of a picked image as one avatar copy.
 */
public class GroupFormActivity extends AppCompatActivity {
    /** Server number used when the intent names none. */
    public static final int DEFAULT_SERVER = 1;
    /** Side of the small avatar copy and of the large copy, in pixels. */
    public static final int SMALL_SIDE = 200;
    public static final int LARGE_SIDE = 1000;

    public int serverId = DEFAULT_SERVER;
    public String serverUrl;
    public Toast toast;

    public EditText nameEdit;
    public EditText descriptionEdit;
    public ImageView imageView;
    public ProgressBar progressBar;

    /** Values sent by the create or save request. */
    public String groupTitle = "";
    public String groupSnippet = "";
    public String adminEmail = "";
    public String adminAccountId = "";

    public ActivityResultLauncher<Intent> imagePicker;

    /** Shows layout, finds the form's views by their ids, and hands a picked image to picked. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void setUpForm(int layout, int name, int description, int image, int progress, ActivityResultCallback picked) {
        setContentView(layout);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        serverId = getIntent().getIntExtra("server", DEFAULT_SERVER);
        // Only the value 2 selects server_2; any other number, including the default 1, falls back
        // to server_1.
        serverUrl = serverId == 2 ? getResources().getString(R.string.server_2)
                : getResources().getString(R.string.server_1);
        nameEdit = findViewById(name);
        descriptionEdit = findViewById(description);
        imageView = findViewById(image);
        progressBar = findViewById(progress);
        // registerForActivityResult has to be called before the activity is started, so setUpForm
        // belongs in onCreate; a later call throws.
        imagePicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), picked);
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        if (account != null) {
            // A null e-mail or id becomes the empty string, and with no signed-in account both
            // keep their empty defaults, so postImage never reads null from them.
            adminEmail = account.getEmail() != null ? account.getEmail() : "";
            adminAccountId = account.getId() != null ? account.getId() : "";
        }
    }

    /** Opens the gallery; the result goes to the screen's result listener. */
    public void pickImage() {
        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pick.setType("image/*");
        // imagePicker is null until setUpForm has run, so calling this earlier throws a
        // NullPointerException.
        imagePicker.launch(pick);
    }

    /**
     * The image at path as JPEG bytes: its centred square scaled to side x side pixels. Null when
     * there is no readable image.
     */
    public static byte[] imageBytes(String path, int side) {
        if (path == null) return null;
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) return null;
        // Example: a 4000x3000 photo gives size 3000 and a crop starting at x 500, y 0, which
        // becomes 1000x1000 with side 1000. A 150x150 image stays 150x150, because Math.min never
        // scales up.
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2,
                (source.getHeight() - size) / 2, size, size);
        Bitmap scaled = Bitmap.createScaledBitmap(square, Math.min(side, size), Math.min(side, size), true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The bytes are JPEG at quality 90, and the stream is in memory, so it needs no closing.
        scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** Posts one avatar copy of the image at path for the group groupId to endpoint. */
    public void postImage(OkHttpClient client, String endpoint, String groupId, String path, int side,
                          okhttp3.Callback callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("user_id", UserIdProvider.getUserId(getContentResolver()));
        builder.addFormDataPart("group_id", groupId);
        builder.addFormDataPart("admin_email", adminEmail);
        builder.addFormDataPart("admin_accid", adminAccountId);
        byte[] bytes = imageBytes(path, side);
        // A missing or unreadable image is still sent, as a zero-length part named after the group
        // id.
        if (bytes == null) bytes = new byte[0];
        builder.addFormDataPart("image", groupId + ".jpg",
                RequestBody.create(MediaType.parse("image/jpeg"), bytes));
        Request request = new Request.Builder()
                .url(serverUrl + endpoint)
                .method("POST", builder.build())
                .build();
        // enqueue returns at once and the callback runs later on an OkHttp worker thread, so any
        // view work in it must go through runOnUiThread.
        client.newCall(request).enqueue(callback);
    }
}

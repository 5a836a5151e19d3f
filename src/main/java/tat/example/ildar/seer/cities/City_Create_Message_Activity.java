/*
 * Screen for writing a city message with an optional picked photo. onCreate reads the intent
 * extras, selects the avatar and upload base URLs from the "server" extra, wires the cancel, send
 * and photo buttons, loads the user's avatar and registers the image-picker launcher that the
 * permission result later starts. The two inner uploader classes read the activity's imagePath,
 * filenameimagestring and uploadBaseUrl, so these must be set before an upload runs. Each uploader
 * recompresses the picked file through compressImage into one fixed cache file, posts it as
 * multipart form data and hands the reply to its own OkHttp callback.
 */
package tat.example.ildar.seer.cities;

import app.handlers.DismissDialogRunnable;
import app.handlers.ProgressDialogRunnable;

import util.UserIdProvider;

import transforms.ImageTransform;

import app.ui.handlers.ActionClickListener;
import app.ui.handlers.CallbackAdapter;
import app.ui.handlers.MultiClickListener;
import app.ui.handlers.DeferredAction;
import app.ui.handlers.SoundLoadListener;
import app.ui.handlers.ViewClickHandler;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import tat.example.ildar.seer.R;

public class City_Create_Message_Activity extends AppCompatActivity {


    public EditText messageInput;
    /**
     * imagePath is the picked source file; filenameimagestring is the upload name without
     * extension, and the source file's extension is appended to it.
     */
    public String imagePath, filenameimagestring, latitude, longitude;
    public String extraValue;
    public ProgressBar progressBar;
    public ImageView avatarView;
    public ImageView previewView;
    /**
     * avatarBaseUrl and uploadBaseUrl are both chosen in onCreate from the "server" extra and are
     * used as plain string prefixes, so they are expected to end with a slash.
     */
    public String avatarBaseUrl;
    public boolean uploadInProgress;
    public boolean imageSelected;
    public String uploadBaseUrl;
    public static final int DEFAULT_TYPE = 0;
    /**
     * Replaced in onCreate by the vipstatus extra, which is null when the caller does not supply
     * it.
     */
    public String vipStatus = "0";

    @Override
    public final void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 808 is handled, and the picker opens only when the first requested
        // permission was granted; a denial or an empty result does nothing.
        if (requestCode == 808) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                // pickImageLauncher is registered at the end of onCreate.
                pickImageLauncher.launch(intent);
            }
        }
    }


    /**
     * Pairs the activity with a fresh OkHttpClient; each instance builds its own client rather
     * than sharing one.
     */
    public final class ClientHolder {
        public final City_Create_Message_Activity activity = City_Create_Message_Activity.this;
        public final OkHttpClient client = new OkHttpClient();
    }

    /**
     * Holds the progress dialog and the client for the full-size upload path, which shows a dialog
     * while it works.
     */
    public final class LargeImageUploader {
        public final City_Create_Message_Activity activity = City_Create_Message_Activity.this;
        public final OkHttpClient client = new OkHttpClient();
        public ProgressDialog progressDialog;

        // Shows the progress dialog, compresses the picked image and posts it to the large image endpoint
        public static void uploadLargeImage(final LargeImageUploader owner) {
            // The dialog is requested before compression starts, because compressImage runs on the
            // calling thread and can take a while on large photos.
            Runnable setProgressRunnable = new ProgressDialogRunnable(owner, 1);
            owner.getActivity().runOnUiThread(setProgressRunnable);
            final City_Create_Message_Activity activity = owner.getActivity();
            // false selects the larger limits: the longest side is at most 1800 px and the JPEG
            // quality is 40.
            final File messageImageFile = activity.compressImage(activity.imagePath, false);
            // Takes the text after the last dot, e.g. "/sdcard/photo.png" gives "png"; a path
            // without a dot yields the whole path.
            final String extension = activity.imagePath.substring(
                    activity.imagePath.lastIndexOf('.') + 1);
            // E.g. filenameimagestring "u42" and extension "png" give "u42.png", which is sent as
            // the form file name of the "image" part.
            String filename = new StringBuilder()
                    .append(activity.filenameimagestring).append('.')
                    .append(extension)
                    .toString();
            RequestBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addPart(MultipartBody.Part.createFormData("image", filename,
                            RequestBody.create(messageImageFile,
                                    MediaType.parse("image/*"))))
                    .build();
            // The endpoint is the upload base URL with a fixed relative path appended.
            Request request = new Request.Builder()
                    .url(new StringBuilder().append(
                            activity.uploadBaseUrl).append("cities/messages/upload_large_message_image.php")
                            .toString())
                    .method("POST", requestBody)
                    .build();
            // The call is asynchronous: the reply arrives on an OkHttp thread in
            // CreateMessageResultCallback, which is given this uploader.
            owner.client.newCall(request).enqueue(new CreateMessageResultCallback(owner));
        }

        /**
         * Returns the enclosing activity, the same object as the activity field.
         */
        private City_Create_Message_Activity getActivity() {
            return City_Create_Message_Activity.this;
        }

    }

    /**
     * Upload path for the reduced image; unlike the large path it shows no progress dialog.
     */
    public final class SmallImageUploader {
        public final City_Create_Message_Activity activity = City_Create_Message_Activity.this;
        public final OkHttpClient client = new OkHttpClient();

        // Compresses the picked image strongly and posts it to the small image endpoint
        public static void uploadSmallImage(final SmallImageUploader owner) {
            final City_Create_Message_Activity activity = owner.getActivity();
            // true selects the smaller limits: the longest side is at most 900 px and the JPEG
            // quality is 20.
            final File messageImageFile = activity.compressImage(activity.imagePath, true);
            final String extension = activity.imagePath.substring(
                    activity.imagePath.lastIndexOf('.') + 1);
            String filename = new StringBuilder()
                    .append(activity.filenameimagestring).append('.')
                    .append(extension)
                    .toString();
            RequestBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addPart(MultipartBody.Part.createFormData("image", filename,
                            RequestBody.create(messageImageFile,
                                    MediaType.parse("image/*"))))
                    .build();
            Request request = new Request.Builder()
                    .url(new StringBuilder().append(
                            activity.uploadBaseUrl).append("cities/messages/upload_small_message_image.php")
                            .toString())
                    .method("POST", requestBody)
                    .build();
            // The reply is handled by CreateMessageStatusCallback rather than by the large-path
            // callback.
            owner.client.newCall(request).enqueue(new CreateMessageStatusCallback(owner));
        }

        private City_Create_Message_Activity getActivity() {
            return City_Create_Message_Activity.this;
        }

    }

        /**
         * Decodes the image at filePath and scales it down, keeping the aspect ratio, if its
         * longest side exceeds the limit. It then re-encodes the image as JPEG and writes the
         * bytes to a cache file whose File is returned. Any exception is only printed and the same
         * File is still returned, so its contents may come from an earlier call or be missing.
         */
        public final File compressImage(String filePath, boolean small) {

        File f = null;

        try {

            File cacheDir = getCacheDir();
            // The name is fixed, so every call overwrites the same cache file, and small and large
            // uploads share it.
            f = new File(cacheDir + File.separator + "12345.jpg");

            Bitmap scaledBitmap;
            if (small) {
                // If the file cannot be decoded, decodeFile returns null and the size check
                // throws, which ends in the catch below.
                scaledBitmap = BitmapFactory.decodeFile(filePath);
                if (Math.max(scaledBitmap.getWidth(), scaledBitmap.getHeight()) > 900) {
                 // 900 divided by width/height equals 900*height/width, which is the height for a
                 // landscape image, e.g. 3000x2000 gives 900/1.5 = 600 and a 900x600 bitmap.
                 double smallratio =  900.0 / ((double) scaledBitmap.getWidth() / scaledBitmap.getHeight() );
                 int smallheight = (int)Math.round(smallratio);
                    if (scaledBitmap.getWidth() > scaledBitmap.getHeight()) {
                        scaledBitmap = Bitmap.createScaledBitmap(scaledBitmap, 900, smallheight, false);
                    } else if (scaledBitmap.getHeight() > scaledBitmap.getWidth()) {
                        // For portrait images the ratio is inverted, e.g. 2000x3000 gives 900/1.5
                        // = 600 and a 600x900 bitmap.
                        double smallratio2 =  900.0 / ((double) scaledBitmap.getHeight() / scaledBitmap.getWidth());
                        int smallwidth = (int)Math.round(smallratio2);
                        scaledBitmap = Bitmap.createScaledBitmap(scaledBitmap, smallwidth, 900, false);
                    } else {
                        // A square image over the limit becomes exactly 900x900.
                        scaledBitmap = Bitmap.createScaledBitmap(scaledBitmap, 900, 900, false);
                    }
                }
            } else {
                 scaledBitmap = BitmapFactory.decodeFile(filePath);
                // Same scaling with an 1800 px cap, e.g. 4000x3000 gives 1800/(4000/3000) = 1350
                // and an 1800x1350 bitmap; images already within the cap keep their size.
                if (Math.max(scaledBitmap.getWidth(), scaledBitmap.getHeight()) > 1800) {
                    double biggerratio =  1800.0 / ((double) scaledBitmap.getWidth() / scaledBitmap.getHeight() );
                    int biggerheight = (int)Math.round(biggerratio);
                    if (scaledBitmap.getWidth() > scaledBitmap.getHeight()) {
                        scaledBitmap = Bitmap.createScaledBitmap(scaledBitmap, 1800, biggerheight, false);
                    } else if (scaledBitmap.getHeight() > scaledBitmap.getWidth()) {
                        double biggerratio2 =  1800.0 / ((double) scaledBitmap.getHeight() / scaledBitmap.getWidth() );
                        int biggerwidth = (int)Math.round(biggerratio2);
                        scaledBitmap = Bitmap.createScaledBitmap(scaledBitmap,biggerwidth, 1800, false);
                    } else {
                        scaledBitmap = Bitmap.createScaledBitmap(scaledBitmap, 1800, 1800, false);
                    }
                }

            }


            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // The lower JPEG quality for the small variant trades detail for a smaller upload.
            if (small) {
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 20, bos);
            } else {
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 40, bos);
            }
            // The whole JPEG is built in memory first and then written to the file in one call.
            byte[] bitmapdata = bos.toByteArray();
            FileOutputStream fos = new FileOutputStream(f);
            fos.write(bitmapdata);
            fos.flush();
            fos.close();


        } catch (Exception e) {
            e.printStackTrace();
        }

        return f;
    }

    /**
     * Shows the picked file in the preview view through Picasso and marks an image as selected; a
     * path that does not exist changes nothing.
     */
    public final void loadPreview(String filePath) {

        File imgFile = new File(filePath);

        if(imgFile.exists())
        {
            // Set as soon as the file exists, before Picasso has finished loading it or has
            // possibly failed.
            imageSelected = true;
                RequestCreator request = Picasso.get().load(imgFile);
                request.placeholder(R.drawable.empty_photo);
                // With onlyScaleDown, the 2048x2048 target is applied only to images larger than
                // it.
                request.resize(2048, 2048);
                request.onlyScaleDown();
                // Both callbacks are empty, so a load error just leaves the placeholder in place.
                request.into(previewView, new Callback() {
                    @Override
                    public void onSuccess() {}
                    @Override
                    public void onError(Exception e) {}
                });
            }
        }

    /**
     * Static helper that dismisses the given dialog on the UI thread, so it can be called from
     * network callbacks.
     */
    public static void dismissDialog(City_Create_Message_Activity activity, ProgressDialog progressDialog) {
        Runnable dismissRunnable = new DismissDialogRunnable(progressDialog, 1);
        activity.runOnUiThread(dismissRunnable);
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the upload flag and hides the progress bar when the screen is destroyed during an
        // upload.
        if (uploadInProgress) {
            uploadInProgress = false;
            progressBar.setVisibility(View.INVISIBLE);
        }
    }



         public final String getAndroidId() {

        return UserIdProvider.getId(this.getContentResolver());
    }

    public final void showError(String errorMessage) {
        // Routes the message through DeferredAction on the UI thread, so this method may be called
        // from background threads.
        Runnable showErrorRunnable = new DeferredAction(0, this, errorMessage);
        this.runOnUiThread(showErrorRunnable);
    }

    public Toast toast;
    /**
     * soundId is the pool handle returned by load in onCreate.
     */
    public int soundId;
    public SoundPool soundPool;
    public boolean soundLoaded;
public ActivityResultLauncher<Intent> pickImageLauncher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_create_message);

        // Opens the keyboard along with the screen, resizes the layout around it and keeps the
        // screen on while the user writes.
        getWindow().setSoftInputMode (WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        messageInput = (EditText) findViewById(R.id.afterphotoeditext);
        Button cancelButton = (Button) findViewById(R.id.cancelbutton);
        Button photoImageButton = (Button) findViewById(R.id.photoaddbutton);
        Button sendMessageButton = (Button) findViewById(R.id.sendbutton);
        TextView userName  = (TextView) findViewById(R.id.citycreatemessageusername);
        ImageView avatarImage = (ImageView) findViewById(R.id.citycreatemessagephoto);
        this.avatarView = avatarImage;
        previewView = (ImageView) findViewById(R.id.afterphotoimageview);
        progressBar = (ProgressBar) findViewById(R.id.aftergaleryprogressbar);
        Intent intent = getIntent();
        // Defaults to 1 when the caller passes no "server" extra.
        int cityId = intent.getIntExtra("server", 1);
        latitude = intent.getStringExtra("lat");
        longitude = intent.getStringExtra("lon");
        String name  = intent.getStringExtra("userName");
        vipStatus = intent.getStringExtra("vipstatus");


        // Focuses the text field and asks for the soft keyboard at once.
        messageInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(messageInput, InputMethodManager.SHOW_IMPLICIT);

        // Load the sound
        soundPool = new SoundPool.Builder().build();
        // SoundPool loads asynchronously; the listener is told when the sample is ready.
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(this, 0));
        soundId = soundPool.load(this,R.raw.takephoto,1);

        // Декларируем ресурсы (данные)
        Resources res1 = getResources();
        String baseServer1 = res1.getString(R.string.mainserver);
        String baseServer2 = res1.getString(R.string.mainserver2);
        String upload1 = res1.getString(R.string.uploadserverone);
        String upload2 = res1.getString(R.string.uploadservertwo);

         // 1 selects the first server pair and 2 the second; any other value leaves both base URLs
         // unset.
         switch (cityId) {
             case 1:
                 this.avatarBaseUrl = baseServer1;
                 this.uploadBaseUrl = upload1;
                 break;
             case 2:
                 this.avatarBaseUrl = baseServer2;
                 this.uploadBaseUrl = upload2;
                 break;
         }


        cancelButton.setOnClickListener(new MultiClickListener(this, 0));

        sendMessageButton.setOnClickListener(new ActionClickListener(this, 0));

        photoImageButton.setOnClickListener(new ViewClickHandler(this, 0));

        userName.setText(name);

        // The first three characters of the device id form a subfolder, so the id must be at least
        // three characters long or substring throws.
        String numb = getAndroidId();
        String numb1  = numb.substring(0, 3);

        Picasso imageLoader = Picasso.get();
        final String baseUrl = this.avatarBaseUrl;
        StringBuilder stringBuilder = new StringBuilder();
        // E.g. the id "abcdef12" gives base + "images/users/avatars/small/abc/abcdef12.jpg".
        String url = stringBuilder.append(baseUrl).append("images/users/avatars/small/").append(numb1).append("/").append(getAndroidId()).append(".jpg").toString();
        RequestCreator request = imageLoader.load(url);
        request.placeholder(R.drawable.no_avatar);
        // With NO_STORE for both memory and network, the avatar is not written to Picasso's
        // caches, so a changed avatar shows on the next visit.
        request.memoryPolicy(MemoryPolicy.NO_STORE);
        request.networkPolicy(NetworkPolicy.NO_STORE);
        request.transform(new ImageTransform(0));
        // A null callback means load results are not reported.
        request.into(this.avatarView, null);
        // AndroidX requires launchers to be registered before the activity starts, and registering
        // in onCreate meets that requirement.
        this.pickImageLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackAdapter(this));
    }

    /** showError under the name the shared runnables call. */
    public final void showMessage(String message) {
        showError(message);
    }

    /** loadPreview under the name the picker's result handler calls. */
    public final void loadImage(String filePath) {
        loadPreview(filePath);
    }
}

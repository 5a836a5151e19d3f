/*
 * Shows one image full screen, loaded by Picasso from the URL in the intent extra "image_url". A
 * progress bar is shown until loading ends, and zoom is attached only once loading succeeds. The
 * screen is kept on while the activity is visible. A short click sound plays on back navigation
 * when soundEnabled is true. saveImage can write the displayed bitmap into the shared image
 * collection as a JPEG.
 */
package tat.example.ildar.seer;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import app.handlers.BackButtonListener;
import app.handlers.SoundLoadListener2;
import app.handlers.ViewClickDispatcher;

import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

public class Open_Image_Activity extends AppCompatActivity {
    public ImageView imageView;
    public ProgressBar progressBar;

    public SoundPool soundPool;
    public int soundId;
    /**
     * Defaults to false, so playClickSound stays silent until the field is set true.
     */
    public boolean soundEnabled;
    public static final int DEFAULT_LOOP = 0;
    public void playClickSound() {
        if (soundEnabled) {
            // Plays at 12% volume on both channels, with priority 1, no repeats (loop 0) and
            // normal speed.
            soundPool.play(soundId, 0.12f, 0.12f, 1, DEFAULT_LOOP, 1.0f);
        }
    }
    /**
     * Saves the shown image to the device's pictures (MediaStore), as a JPEG named after the time.
     * Nothing is saved while the image has not loaded.
     */
    public void saveImage() {
        // The instanceof test also returns when no drawable is set, because null is never an
        // instance.
        if (!(imageView.getDrawable() instanceof android.graphics.drawable.BitmapDrawable)) return;
        android.graphics.Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) imageView.getDrawable()).getBitmap();
        android.content.ContentValues values = new android.content.ContentValues();
        // The name holds the current time in milliseconds, e.g. seer_1234.jpg at 1234 ms.
        values.put(android.provider.MediaStore.Images.Media.DISPLAY_NAME, "seer_" + System.currentTimeMillis() + ".jpg");
        values.put(android.provider.MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        android.net.Uri uri = getContentResolver().insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) return;
        try (java.io.OutputStream out = getContentResolver().openOutputStream(uri)) {
            // Uses quality 95 of 100; try-with-resources closes the stream after writing or on an
            // exception.
            if (out != null) bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 95, out);
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        playClickSound();
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fullscreen_image_layout);
        // FLAG_KEEP_SCREEN_ON keeps the display awake only while this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        final Button nav_back = findViewById(R.id.nav_back);
        imageView = findViewById(R.id.fullscreen_image_view);
        soundPool = new SoundPool.Builder().build();
        soundPool.setOnLoadCompleteListener(new SoundLoadListener2(this, 0));
        // load returns the sample id that playClickSound passes to play; loading completes
        // asynchronously.
        soundId = soundPool.load(this, R.raw.click_mini, 1);
        Intent intent = getIntent();
        String imageUrl = intent.getStringExtra("image_url");


        final Button rotateRightButton = findViewById(R.id.imageRotateR);


        nav_back.setOnClickListener(new ViewClickDispatcher(this, 0));

        progressBar = findViewById(R.id.img_progress);
        progressBar.setVisibility(View.VISIBLE);
        // NO_STORE on both policies keeps this image out of Picasso's memory and disk caches, so
        // reopening the screen fetches it again. On failure, photo_error is shown instead.
        Picasso.get().load(imageUrl).error(R.drawable.photo_error).networkPolicy(NetworkPolicy.NO_STORE).memoryPolicy(MemoryPolicy.NO_STORE).into(imageView, new Callback() {
            @Override
            public void onError(Exception e) {
                // INVISIBLE rather than GONE keeps the bar's layout space.
                progressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onSuccess() {
                // Zoom is attached only in the success branch, so the error image gets none.
                photoview.ZoomAttacher vv = new photoview.ZoomAttacher(imageView);
                vv.update();
                progressBar.setVisibility(View.INVISIBLE);
            }
        });

        rotateRightButton.setOnClickListener(new BackButtonListener(this, 0));




    }
}

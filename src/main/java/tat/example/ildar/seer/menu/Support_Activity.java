package tat.example.ildar.seer.menu;

import app.handlers.MultiActionClickListener3;

import listeners.SupportSoundListener;

import util.UserIdProvider;

import android.media.SoundPool;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import tat.example.ildar.seer.R;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class Support_Activity extends AppCompatActivity
{
    public int russianLocale;
    /** The same 0/1 flag under the name the send dialog reads it by. */
    public int ruStatus;
    public String headerText;
    public String labelPrefix;
    public SoundPool soundPool;
    public int soundId;
    public boolean soundEnabled;
    public static final int NONE = 0;
    /** NONE under the name a dialog listener reads. */
    public static final int statusCode = NONE;

    /**
     * Shared by onBackPressed; soundEnabled starts false, so nothing plays until it has been set.
     */
    public void playSound() { if (soundEnabled) soundPool.play(soundId, 0.12f, 0.12f, 1, 0, 1f); }

    /** The click sound, under the name the dialog listeners call. */
    public void playClickSound() { playSound(); }

    /** The feedback field of the send dialog, kept here by the dialog's builder. */
    public EditText feedbackEdit;

    /** Hides the soft keyboard before the send dialog opens. */
    public void hideKeyboard()
    {
        android.view.View focus = getCurrentFocus();
        if (focus == null) return;
        android.view.inputmethod.InputMethodManager imm =
                (android.view.inputmethod.InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    /** Asks the server again for the user's support requests and their answers. */
    public void sendSupportRequest() { new SupportRequester().sendRequest(); }

    @Override
    public void onBackPressed()
    {
        playSound();
        finish();
    }

    public TextView label1;
    public TextView label2;
    public TextView label3;
    public TextView label4;
    public TextView label5;
    public TextView label6;
    public TextView label7;
    public TextView label8;
    public TextView label9;
    public TextView label10;
    public TextView label11;
    public TextView label12;
    public TextView label13;
    public TextView label14;
    public TextView label15;
    public TextView label16;
    public TextView label17;
    public TextView label18;
    public TextView label19;
    public TextView label20;

    public EditText messageInput;

    /**
     * Starts as an empty string, not null.
     */
    public String messageText = "";

    /**
     * Gives callbacks such as SupportStatusCallback a way back to this activity through
     * outerActivity(). Each holder creates its own OkHttp client.
     */
    public final class ClientHolder
    {
        public final OkHttpClient httpClient = new OkHttpClient();

        /** The same client under the name the send dialog uses. */
        public final OkHttpClient client = httpClient;

        public Support_Activity outerActivity()
        {
            return Support_Activity.this;
        }
    }

    /**
     * Each instance creates its own OkHttp client, so every new SupportRequester sends through a
     * separate client.
     */
    public final class SupportRequester
    {
        public final OkHttpClient httpClient = new OkHttpClient();

        // Posts the device's user id and locale flag to the support endpoint
        public void sendRequest()
        {
            Support_Activity activity = outerActivity();
            MultipartBody.Builder formBuilder = new MultipartBody.Builder();
            formBuilder.setType(MultipartBody.FORM);
            formBuilder.addFormDataPart("user_id", UserIdProvider.getUserId(activity.getContentResolver()));
            // String.valueOf turns the flag into "0" or "1".
            formBuilder.addFormDataPart("ru_status", String.valueOf(russianLocale));
            MultipartBody body = formBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url("https://server.example/app/v2/users/support/load_support_response.php");
            requestBuilder.method("POST", body);
            Request request = requestBuilder.build();
            // The callback gets this requester so it can reach the activity through
            // outerActivity().
            httpClient.newCall(request).enqueue(new SupportResponseCallback(this));
        }

        public Support_Activity outerActivity()
        {
            return Support_Activity.this;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // russianLocale stays 0 unless the default locale string is exactly "ru_RU". For example,
        // "ru" or "ru_UA" still send 0.
        if (Locale.getDefault().toString().equals("ru_RU")) russianLocale = 1;
        ruStatus = russianLocale;
        label1 = findViewById(R.id.support_label1);
        label2 = findViewById(R.id.support_label2);
        label3 = findViewById(R.id.support_label3);
        label4 = findViewById(R.id.support_label4);
        label5 = findViewById(R.id.support_label5);
        label6 = findViewById(R.id.support_label6);
        label7 = findViewById(R.id.support_label7);
        label8 = findViewById(R.id.support_label8);
        label9 = findViewById(R.id.support_label9);
        label10 = findViewById(R.id.support_label10);
        label11 = findViewById(R.id.support_label11);
        label12 = findViewById(R.id.support_label12);
        label13 = findViewById(R.id.support_label13);
        label14 = findViewById(R.id.support_label14);
        label15 = findViewById(R.id.support_label15);
        label16 = findViewById(R.id.support_label16);
        label17 = findViewById(R.id.support_label17);
        label18 = findViewById(R.id.support_label18);
        label19 = findViewById(R.id.support_label19);
        label20 = findViewById(R.id.support_label20);
        Button sendButton = findViewById(R.id.support_send_button);
        soundPool = new SoundPool.Builder().setMaxStreams(10).build();
        soundPool.setOnLoadCompleteListener(new SupportSoundListener(this));
        soundId = soundPool.load(this, R.raw.muffled_click_01, 1);
        sendButton.setOnClickListener(new MultiActionClickListener3(this, 2));
        headerText = getResources().getString(R.string.support_header_text);
        // If support_status is "Status", labelPrefix becomes "Status: ".
        labelPrefix = getResources().getString(R.string.support_status) + ": ";
        // All labels, the sound pool and both strings are assigned before the first request is
        // sent.
        new SupportRequester().sendRequest();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        com.google.android.gms.auth.api.signin.a_2.a(this);
    }
}

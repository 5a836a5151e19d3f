/*
 * Forwards the raw body text of a 2xx reply to a ChangeNameRequest's call to the UI thread inside
 * TextResultRunnable code 1, then clears the activity's userName. A network failure, non-2xx
 * status or failed read is only logged, and userName is left unchanged.
 */
package tat.example.ildar.seer.profile;

import app.tasks.TextResultRunnable;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class MyProfileTextCallback implements okhttp3.Callback {

    public final My_Profile_Activity.ChangeNameRequest owner;

    public MyProfileTextCallback(My_Profile_Activity.ChangeNameRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(okhttp3.Call call, Response response) {
        try {
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            } else {
                String string;
                ResponseBody body = response.body();
                if (body != null) {
                    string = body.string();
                } else {
                    // With a null body the runnable receives the empty string.
                    string = "";
                }
                My_Profile_Activity.ChangeNameRequest request = this.owner;
                request.activity.runOnUiThread(new TextResultRunnable(1, this, string));
                // This runs on the worker thread, so the queued UI runnable may execute before or
                // after the clear.
                this.owner.activity.userName = "";
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}

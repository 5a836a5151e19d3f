package tat.example.ildar.seer.profile;

import app.tasks.TextResultRunnable;

import java.io.IOException;

import z7.C_2;
import z7.E_2;

/**
 * Handles the change-name response. Failures are only logged and nothing is posted to the UI.
 */
public final class MyProfileTextCallback implements z7.f_2 {

    public final My_Profile_Activity.ChangeNameRequest owner;

    public MyProfileTextCallback(My_Profile_Activity.ChangeNameRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(z7.e_2 call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(z7.e_2 call, C_2 response) {
        try {
            if (!response.c()) {
                throw new IOException("Unexpected code " + response);
            } else {
                String string;
                E_2 body = response.i;
                if (body != null) {
                    string = body.d();
                } else {
                    // A missing body is treated as an empty text result and still goes to the UI.
                    string = "";
                }
                My_Profile_Activity.ChangeNameRequest request = this.owner;
                request.activity.runOnUiThread(new TextResultRunnable(1, this, string));
                // Clearing userName happens on the network thread and may run before the posted
                // runnable.
                this.owner.activity.userName = "";
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}

package tat.example.ildar.seer;

import app.handlers.CommentsLoader;

import androidx.annotation.NonNull;

import java.io.IOException;

import z7.C_2;
import z7.e_2;
import z7.f_2;

/**
 * Passes the raw body, unparsed, to CommentsLoader on the UI thread.
 */
public final class ErrorTextCallback implements f_2 {

    public final Main_Activity.CommentsLoadTask owner;

    public ErrorTextCallback(Main_Activity.CommentsLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(@NonNull e_2 call, @NonNull IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(@NonNull e_2 call, @NonNull C_2 response) {
        try {
            if (!response.c()) throw new IOException("Unexpected code " + response);

            // A null body is passed on as "".
            String jsonResponse = response.i != null ? response.i.d() : "";

            owner.activity.runOnUiThread(new CommentsLoader(this, jsonResponse, 0));


        } catch (IOException e) {
            // Only a false c() shows the load_error toast. Failures in onFailure are only logged.
            e.printStackTrace();
            String errorText = owner.activity.getResources().getString(R.string.load_error);
            owner.activity.showToastAsync(errorText);
        }
    }
}

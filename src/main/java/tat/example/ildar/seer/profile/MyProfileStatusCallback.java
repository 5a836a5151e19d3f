package tat.example.ildar.seer.profile;

import tat.example.ildar.seer.R;

import app.ui.actions.UploadSuccessRunnable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import z7.C_2;
import z7.E_2;

/**
 * Handles the large-image upload result. Only a first element with result "1" counts as success.
 */
public final class MyProfileStatusCallback implements z7.f_2 {

    public final My_Profile_Activity.UploadLargeImageRequest owner;

    public MyProfileStatusCallback(My_Profile_Activity.UploadLargeImageRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(z7.e_2 call, IOException e) {
        e.printStackTrace();
        // imageSaved suppresses the error message once; the flag is then reset so the next failure
        // shows it.
        if (!this.owner.activity.imageSaved) {
            My_Profile_Activity activity = this.owner.activity;
            activity.showMessage(activity.getResources().getString(R.string.check_connection));
        }

        this.owner.activity.imageSaved = false;
        // The progress dialog is dismissed on every failure path, but on success it is left for
        // the posted runnable and delayedRefresh.
        My_Profile_Activity.dismissDialog(this.owner.activity, this.owner.progressDialog);
    }

    @Override
    public void onResponse(z7.e_2 call, C_2 response) {
        try {
            try {
                if (!response.c()) {
                    throw new IOException("Unexpected code " + response);
                }
                String string;
                E_2 body = response.i;
                if (body != null) {
                    string = body.d();
                } else {
                    // An empty body gives an empty string. The JSONArray parse then throws and
                    // lands in the JSONException branch.
                    string = "";
                }
                JSONArray reader = new JSONArray(new JSONTokener(string));
                // An empty array matches neither branch, so the dialog stays open and imageSaved
                // keeps its value.
                if (reader.length() != 0) {
                    string = reader.getJSONObject(0).getString("result");
                    if (string.equals("1")) {
                        this.owner.activity.runOnUiThread(new UploadSuccessRunnable(this, 2));
                        My_Profile_Activity.delayedRefresh(this.owner.activity);
                    } else {
                        if (!this.owner.activity.imageSaved) {
                            My_Profile_Activity activity = this.owner.activity;
                            activity.showMessage(activity.getResources().getString(2131951986));
                        }

                        this.owner.activity.imageSaved = false;
                        My_Profile_Activity.dismissDialog(this.owner.activity, this.owner.progressDialog);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                if (!this.owner.activity.imageSaved) {
                    My_Profile_Activity activity = this.owner.activity;
                    activity.showMessage(activity.getResources().getString(2131951986));
                }

                this.owner.activity.imageSaved = false;
                My_Profile_Activity.dismissDialog(this.owner.activity, this.owner.progressDialog);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (!this.owner.activity.imageSaved) {
                My_Profile_Activity activity = this.owner.activity;
                activity.showMessage(activity.getResources().getString(2131951986));
            }

            this.owner.activity.imageSaved = false;
            My_Profile_Activity.dismissDialog(this.owner.activity, this.owner.progressDialog);
        }
    }
}

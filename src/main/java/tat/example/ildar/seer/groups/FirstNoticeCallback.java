package tat.example.ildar.seer.groups;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

/**
 * Confirms a like: any non-empty JSON array reply counts as success.
 */
public final class FirstNoticeCallback implements z7.f_2 {
    public final Group_Messages_List_Activity.LikesLoader holder;

    public FirstNoticeCallback(Group_Messages_List_Activity.LikesLoader holderInstance) {
        holder = holderInstance;
    }

    @Override
    public void onFailure(z7.e_2 call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(z7.e_2 call, z7.C_2 response) {
        try {
            try {
                if (!response.c()) {
                    throw new IOException("Unexpected code " + response);
                }
                z7.E_2 responseBody = response.i;
                String res = responseBody != null ? responseBody.d() : "";
                JSONTokener tokener = new JSONTokener(res);
                JSONArray arr = new JSONArray(tokener);
                // An empty array shows nothing and leaves postId set.
                if (arr.length() != 0) {
                    holder.activity.showMessageMenu(holder.activity.getResources().getString(R.string.like_sent));
                    // postId is cleared only after the confirmation is shown, and only on success.
                    holder.activity.postId = "";
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

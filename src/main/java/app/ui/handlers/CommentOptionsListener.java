/*
 * Acts on the item picked from a comment's options dialog. Index 0 posts a report of
 * lastUpdatedComment, with the device user id and VIP status, to the server's report endpoint.
 * Index 1 toggles the block state of the user given in text. Other indexes do nothing.
 */
package app.ui.handlers;

import android.content.DialogInterface;


import tat.example.ildar.seer.cities.CommentSubmitRetryCallback;
import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import validators.UrlBuilder;

public final class CommentOptionsListener implements DialogInterface.OnClickListener {

    public final City_Comments_List_Activity activity;
    /**
     * User identifier passed to the block checks; option 0 does not use it.
     */
    public final String text;

    public CommentOptionsListener(City_Comments_List_Activity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        City_Comments_List_Activity act = activity;
        // which is the position of the tapped list item, and only 0 and 1 are handled.
        if (which == 0) {
            act.playClickSound();
            City_Comments_List_Activity.ReplyRequestHolder holder = act.new ReplyRequestHolder();
            okhttp3.MultipartBody.Builder formBuilder = new okhttp3.MultipartBody.Builder();
            formBuilder.setType(okhttp3.MultipartBody.FORM);
            formBuilder.addFormDataPart("user_id", act.getDeviceUserId());
            formBuilder.addFormDataPart("message_id", act.lastUpdatedComment);
            formBuilder.addFormDataPart("st_or_vip", String.valueOf(act.vipStatus));
            okhttp3.MultipartBody formBody = formBuilder.build();
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            UrlBuilder.appendAndReport(new StringBuilder(), act.serverUrl, "cities/messages/report_message.php", requestBuilder);
            requestBuilder.method("POST", formBody);
            okhttp3.Request request = requestBuilder.build();
            // The request is enqueued on the holder's own client, so the click returns at once and
            // CommentSubmitRetryCallback handles the reply off the UI thread.
            holder.client.newCall(request).enqueue(new CommentSubmitRetryCallback(holder));
        } else if (which == 1) {
            // isUserBlocked picks the direction, so the same option unblocks a user who is already
            // blocked.
            if (act.isUserBlocked(text)) {
                act.unblockUser(text);
            } else {
                act.blockUser(text);
            }
        } else act.getClass();
    }
}

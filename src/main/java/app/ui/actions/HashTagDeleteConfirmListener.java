/*
 * Dialog button listener chosen by type: 0 sends a POST asking the server to delete the activity's
 * selected hashtag for the current user, and any other value passes the dialog and button index on
 * to ue.a.
 */
package app.ui.actions;

import validators.UrlBuilder;

import android.content.DialogInterface;

import com.applovin.impl.ue;


import util.UserIdProvider;
import http.FormBody;
import http.Request;
import tat.example.ildar.seer.groups.GroupHashTagsRefreshCallback;
import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;

public final class HashTagDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int type;

    public HashTagDeleteConfirmListener(Object target, int type) { this.type = type; this.target = target; }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0:
                Group_HashTags_List_Activity activity = (Group_HashTags_List_Activity) target;
                // Nothing is sent once the activity is finishing, so a click during teardown
                // starts no request.
                if (!activity.isFinishing()) {
                    // Each click makes a fresh holder; its client sends the call, and the same
                    // holder is handed to the response callback.
                    Group_HashTags_List_Activity.GroupHashTagsRefreshHolder tagsHolder = activity.new GroupHashTagsRefreshHolder();
                    FormBody.FormBodyBuilder formBodyBuilder = new FormBody.FormBodyBuilder();
                    formBodyBuilder.setType(FormBody.FORM);
                    // The user id comes from UserIdProvider through the content resolver and is
                    // sent alongside the hashtag id as form fields.
                    String cR_ID = UserIdProvider.getUserId(activity.getContentResolver());
                    formBodyBuilder.addFormField("user_id", cR_ID);
                    formBodyBuilder.addFormField("hashtag_id", activity.selectedTagId);
                    FormBody formBody = formBodyBuilder.build();
                    Request.RequestBuilder requestBuilder = new Request.RequestBuilder();
                    // The target is built from the activity's server URL and the delete script
                    // path.
                    UrlBuilder.appendUrl(new StringBuilder(), activity.serverUrl, "groups/hashtags/delete_hashtag.php", requestBuilder);
                    requestBuilder.method("POST", formBody);
                    Request request = requestBuilder.build();
                    // enqueue returns at once; GroupHashTagsRefreshCallback handles the response
                    // later, after the click handler has finished.
                    tagsHolder.client.newCall(request.toOkHttp()).enqueue(new GroupHashTagsRefreshCallback(tagsHolder));
                }
                break;
            default:
                ue.a((ue) target, dialog, which);
                break;
        }
    }
}

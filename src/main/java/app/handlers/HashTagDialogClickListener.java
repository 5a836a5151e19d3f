package app.handlers;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import device.DeviceId;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.GroupHashTagsReloadCallback;
import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;
import validators.UrlBuilder;

// Одна реализация OnClickListener на (хост, действие).
public final class HashTagDialogClickListener
        implements DialogInterface.OnClickListener {

    /**
     * Action 0 needs a Main_Activity host; any other value needs a Group_HashTags_List_Activity.
     */
    private static final int ACT_LIKE_APP = 0;

    public final FragmentActivity host;
    public final int action;

    public HashTagDialogClickListener(FragmentActivity host, int action) {
        this.host = host;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case ACT_LIKE_APP: {
                Main_Activity activity = (Main_Activity) host;
                activity.startBackgroundTask();
                // Same call as in LikeDialogClickListener, but with true instead of false.
                activity.loadAsync("likeapp", true);
                dialog.cancel();
                break;
            }
            default: {
                Group_HashTags_List_Activity activity =
                        (Group_HashTags_List_Activity) host;
                activity.playClickSound();

                // Empty search text sends nothing, and the dialog still closes below.
                if (activity.searchField.getText().toString().length() > 0) {
                    activity.query = activity.searchField.getText().toString();
                    if (!activity.query.equals("")) {

                        // Normalisation example: "  red  car " trims to "red  car", collapses to
                        // "red car", becomes "red_car", then "#red_car". Only spaces are
                        // collapsed, not tabs or other whitespace.
                        activity.query = activity.query.trim();

                        //Заменяю больше 1 пробела на 1
                        activity.query = activity.query.replaceAll(" +", " ");

                        activity.query = activity.query.replace(" ", "_");

                        if (!activity.query.startsWith("#")) {
                            activity.query = "#" + activity.query;
                        }
                        Group_HashTags_List_Activity.SecondApiHolder secondApiHolder =
                                activity.new SecondApiHolder();

                        z7.v_2.a_2 bodyBuilder = new z7.v_2.a_2();
                        bodyBuilder.c(z7.v_2.f);
                        // The user is identified by device id, not by an account.
                        bodyBuilder.a("user_id", DeviceId.get(activity.getContentResolver()));
                        bodyBuilder.a("group_id", activity.groupId);
                        bodyBuilder.a("hashtag_name", activity.query);
                        z7.v_2 body = bodyBuilder.b();
                        z7.y_2.a_2 requestBuilder = new z7.y_2.a_2();
                        UrlBuilder.appendAndReport(new StringBuilder(), activity.serverUrl, "groups/hashtags/set_hashtag_name.php", requestBuilder);
                        requestBuilder.d("POST", body);

                        z7.y_2 request = requestBuilder.a();
                        // Asynchronous; GroupHashTagsReloadCallback gets the holder to handle the
                        // response.
                        secondApiHolder.client.b(request).d(new GroupHashTagsReloadCallback(secondApiHolder));
                    }
                }

                // Runs on every path of this action, whether or not a request was sent.
                dialog.cancel();
                break;
            }
        }
    }
}

/*
 * Runs one of four deferred actions chosen by kind. Kind 0 shows a long, centered toast on the
 * feed activity, replacing any toast it is still showing. Kind 1 records a group repost on the
 * server and opens the share chooser with the group's pending message and a link. Kinds 2 and
 * above forward first and second to SDK static methods.
 */
package app.click.listeners;

import android.view.View;
import validators.HttpClient;
import validators.TextJoiner;
import validators.UrlBuilder;

import callbacks.MultiCallback;

import android.content.Intent;
import android.view.WindowManager;
import android.widget.Toast;

import com.yandex.mobile.ads.impl.bh;
import com.yandex.mobile.ads.impl.jg1;
import com.yandex.mobile.ads.impl.p3_2;


import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class MessageRepostRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public MessageRepostRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
                case 0:
                    String message = (String)second;
                    Feed_Posts_List_Activity feedActivity = (Feed_Posts_List_Activity)first;
                    feedActivity.getClass();
                    try {
                        // A finishing activity gets no toast, and its previous toast is left as
                        // is.
                        if (!feedActivity.isFinishing()) {
                            if (feedActivity.toast != null) {
                                // Cancelling first keeps a single toast on screen when messages
                                // arrive in quick succession.
                                feedActivity.toast.cancel();
                            }

                            // 1 is Toast.LENGTH_LONG; the 17 below is Gravity.CENTER, with zero x
                            // and y offsets.
                            feedActivity.toast = Toast.makeText(feedActivity, message, 1);
                            feedActivity.toast.setGravity(17, 0, 0);
                            feedActivity.toast.show();
                        }
                    } catch (WindowManager.BadTokenException e) {
                    }
                    break;
                case 1:
                    Group_Messages_List_Activity groupActivity = (Group_Messages_List_Activity)this.first;
                    groupActivity.getClass();
                    String link = (String)this.second;
                    // An empty link is replaced by a share link built from shareGroupId, so the
                    // shared text always ends with a link.
                    final String finalLink = link.equals("") ? String.valueOf(Group_Messages_List_Activity.shareGroup(groupActivity.shareGroupId)) : link;
                    okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
                    okhttp3.MultipartBody.Builder formBodyBuilder = new okhttp3.MultipartBody.Builder();
                    formBodyBuilder.setType(okhttp3.MultipartBody.FORM);
                    // The form carries the device user id and the group id; the request is
                    // enqueued, so the chooser opens without waiting for the reply.
                    formBodyBuilder.addFormDataPart("user_id", groupActivity.getDeviceUserId());
                    formBodyBuilder.addFormDataPart("group_id", groupActivity.shareGroupId);
                    okhttp3.MultipartBody body = formBodyBuilder.build();

                    okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
                    UrlBuilder.buildUrl(new StringBuilder(), groupActivity.serverUrl, "groups/repost_group.php", requestBuilder);
                    HttpClient.newCall(requestBuilder, "POST", body, client).enqueue(new MultiCallback(2));

                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    // The shared text is pendingMessage, a space, a newline, then the link.
                    intent.putExtra("android.intent.extra.TEXT", TextJoiner.join(new StringBuilder(), groupActivity.pendingMessage, " \n", finalLink));
                    intent.setType("text/html");
                    // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, granting the receiver read access
                    // to a content URI in the intent.
                    intent.addFlags(1);

                    // The progress bar is hidden before the chooser starts.
                    groupActivity.progressBar.setVisibility(View.INVISIBLE);
                    groupActivity.startActivity(Intent.createChooser(intent, ""));
                    break;
                case 2:
                    bh.g((bh)this.first, (p3_2)this.second);
                    break;
                default:
                    jg1.b((jg1)this.first, (p3_2)this.second);
                }
            }
}

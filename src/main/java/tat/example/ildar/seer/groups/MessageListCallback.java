/*
 * Receives one page of group messages for a Group_Messages_List_Activity.MessagesLoader and turns
 * each JSON object into a MessageRowRunnable posted to the UI thread. The activity's counters
 * (lastBatchSize, loadedCount, loadLimit, messageCount) are written from the OkHttp thread before
 * and while the rows are posted. An empty page clears loadingMessages instead. LoadFinishRunnable
 * with code 3 is posted after a network failure and at the end of onResponse, whether parsing
 * worked or threw a caught IOException or JSONException.
 */
package tat.example.ildar.seer.groups;

import actions.MessageRowRunnable;

import tasks.LoadFinishRunnable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class MessageListCallback implements okhttp3.Callback {
    public final Group_Messages_List_Activity.MessagesLoader loader;

    public MessageListCallback(Group_Messages_List_Activity.MessagesLoader holder) {
        loader = holder;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
        // Posts the same LoadFinishRunnable (3) that a handled response posts.
        loader.activity.runOnUiThread(new LoadFinishRunnable(this, 3));
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        final Group_Messages_List_Activity.MessagesLoader holder = loader;
        String error;
        try {
            // A non-2xx status becomes an IOException, so it is logged like a parse error and no
            // counters change.
            if (!response.isSuccessful()) {
                error = "Unexpected code " + response;
                throw new IOException(error);
            }
            okhttp3.ResponseBody body = response.body();
            String value;
            if (body != null) {
                value = body.string();
            } else {
                value = "";
            }

            JSONArray jsonArray = new JSONArray(new JSONTokener(value));
            int length = jsonArray.length();
            if (length != 0) {
                final Group_Messages_List_Activity activity = loader.activity;
                // lastBatchSize is this page's row count and loadedCount is the running total.
                // Once the total passes 30, loadLimit trails it by 20: pages of 20 give totals of
                // 20 and then 40, so loadLimit becomes 20 after the second page. A total of
                // exactly 30 leaves loadLimit unchanged.
                activity.lastBatchSize = jsonArray.length();
                activity.loadedCount += jsonArray.length();
                length = activity.loadedCount;
                if (length > 30) {
                    activity.loadLimit = length - 20;
                }
                for (int i = 0; i < jsonArray.length(); i++) {
                    {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // Overwritten for each row, so the value from the last row is the one that
                        // remains.
                        activity.messageCount = jsonObject.getInt("rm");
                        length = jsonArray.length();
                        String messageSummary = jsonObject.getString("ms");
                        int messageType = jsonObject.getInt("mt");
                        long userId = jsonObject.getLong("uid");
                        String userName = jsonObject.getString("nm");
                        final long namespaceId = jsonObject.getLong("ns");
                        final long dateTime = jsonObject.getLong("dt");
                        String value2 = jsonObject.getString("mid");
                        final int likeCount = jsonObject.getInt("lc");
                        final int commentCount = jsonObject.getInt("cc");
                        final int repostCount = jsonObject.getInt("rc");
                        final int hasImage = jsonObject.getInt("is");
                        final int imageCount = jsonObject.getInt("ic");
                        final String avatarSuffix = jsonObject.getString("as");
                        final String serverValue = jsonObject.getString("srv");
                        final String userOrigin = jsonObject.getString("uo");
                        final String bodyText = jsonObject.getString("bs");
                        final int fileSize = jsonObject.getInt("fz");
                        String videoSource = jsonObject.getString("vs");
                        // i2 and i3 carry the row index and the page size into the runnable;
                        // length is then reused to pass messageType as the runnable's type
                        // argument.
                        final int i2 = i;
                        final int i3 = length;
                        length = messageType;
                        try {
                            activity
                                    .runOnUiThread(new MessageRowRunnable(activity, namespaceId, dateTime, userName,
                                            messageSummary, length, value2, userId, likeCount, commentCount,
                                            repostCount, hasImage, imageCount, avatarSuffix, serverValue,
                                            userOrigin, bodyText, fileSize, videoSource, i2, i3));
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                        continue;
                    }
                }
            } else {
                // An empty page only sets loadingMessages to false; the counters keep their
                // values.
                Group_Messages_List_Activity activity = holder.activity;
                activity.loadingMessages = false;
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        // Posted after a parsed page, an empty page and a caught failure alike.
        holder.activity.runOnUiThread(new LoadFinishRunnable(this, 3));
    }
}

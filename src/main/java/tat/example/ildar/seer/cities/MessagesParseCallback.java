/*
 * Turns the server's JSON array of messages into UI work for the messages list: each element is
 * parsed into locals and handed to a MessageBindRunnable posted with runOnUiThread, carrying its
 * position and the total count. An empty array, a bad status or a parse error posts
 * ShowEmptyMessagesRunnable instead, and ShowNoMoreRunnable is posted at the end whatever
 * happened. pendingIndex and userName are written on the activity for every element, so they end
 * up holding the last element's values, and MessageListScrollListener reads pendingIndex.
 */
package tat.example.ildar.seer.cities;

import tasks.ShowNoMoreRunnable;

import app.ui.handlers.MessageBindRunnable;

import actions.ShowEmptyMessagesRunnable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class MessagesParseCallback implements Callback {
    public final City_Messages_List_Activity.MessageLoader host;

    public MessagesParseCallback(City_Messages_List_Activity.MessageLoader host) {
        this.host = host;
    }

    @Override
    public final void onFailure(final Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        City_Messages_List_Activity.MessageLoader host = this.host;
        String myRes;
        try {
            if (!response.isSuccessful()) {
                String message = "Unexpected code " + response;
                throw new IOException(message);
            }
            ResponseBody body = response.body();
            if (body != null) {
                myRes = body.string();
            } else {
                myRes = "";
            }
            JSONTokener tokener = new JSONTokener(myRes);
            JSONArray messagesJsonArr = new JSONArray(tokener);
            if (messagesJsonArr.length() == 0) {
                host.activity.runOnUiThread(
                        new ShowEmptyMessagesRunnable(host.activity, 1));
            } else {
                for (int i = 0; i < messagesJsonArr.length(); i++) {
                    JSONObject dataObj = messagesJsonArr.getJSONObject(i);
                    // With three elements whose "rm" values are 5, 4 and 0, pendingIndex ends as
                    // 0, which stops MessageListScrollListener from requesting more.
                    host.activity.pendingIndex = dataObj.getInt("rm");
                    host.activity.userName = dataObj.getString("mynm");
                    int count = messagesJsonArr.length();
                    // Values go into final locals rather than activity fields, so each posted
                    // runnable keeps its own element's data after the loop moves on.
                    final String messageBody = dataObj.getString("ms");
                    final long userId = dataObj.getLong("uid");
                    final String authorName = dataObj.getString("nm");
                    final long messageTime = dataObj.getLong("ns");
                    final long serverTime = dataObj.getLong("dt");
                    final String messageId = dataObj.getString("mid");
                    final int likeCount = dataObj.getInt("lc");
                    final int commentCount = dataObj.getInt("cc");
                    final int replyCount = dataObj.getInt("rc");
                    final int hasImage = dataObj.getInt("is");
                    final String imageBaseUrl = dataObj.getString("srv");
                    final String badgeStatus = dataObj.getString("uo");
                    final int messagesCount = count;
                    // Gives each runnable its position, e.g. the second of three elements posts
                    // index 1 with count 3.
                    final int index = i;
                    // Only an IndexOutOfBoundsException from building or posting the runnable is
                    // caught here; the loop then goes on with the next element.
                    try {
                        host.activity.runOnUiThread(
                                new MessageBindRunnable(host.activity,
                                        messageTime,
                                        serverTime,
                                        authorName, messageBody,
                                        messageId,
                                        userId,
                                        likeCount,
                                        commentCount,
                                        replyCount,
                                        hasImage,
                                        imageBaseUrl,
                                        badgeStatus,
                                        index, messagesCount));

                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }

                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            host.activity.runOnUiThread(
                    new ShowEmptyMessagesRunnable(host.activity, 1));
        } catch (JSONException e) {
            // A parse error partway through the array leaves the runnables of earlier elements
            // posted and still posts ShowEmptyMessagesRunnable after them.
            e.printStackTrace();
            host.activity.runOnUiThread(
                    new ShowEmptyMessagesRunnable(host.activity, 1));
        }
        host.activity.runOnUiThread(new ShowNoMoreRunnable(this, 1));
    }
}

/*
 * Handles clicks for five screens, with type choosing what the stored target is cast to. Type 0 is
 * a city message-creation screen, 1 a group comments screen, 2 a group message-creation screen, 3
 * an adapter on the group messages list, and any other value a profile screen. Type 0 opens an
 * image picker, asking for storage permissions first. Type 1 toggles the player's volume and the
 * mute icon, type 3 opens the group's hashtag list, and the default opens the user's large avatar.
 * Type 2 checks the input and that no upload indicator is showing, then posts hashtag-use records
 * for hashtags found in the text, followed by the message itself.
 */
package app.ui.handlers;

import android.Manifest;
import android.content.Intent;
import android.view.View;


import app.ui.actions.NoOpResponseHandler;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import http.FormBody;
import http.Request;
import http.RequestCallback;
import validators.HttpClient;
import validators.ImageUrlBuilder;
import validators.UrlBuilder;

import tat.example.ildar.seer.Open_Image_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.cities.City_Create_Message_Activity;
import tat.example.ildar.seer.groups.GroupMessageCallback;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Create_Message_Activity;
import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.profile.Other_Profile_Activity;

/**
 * Handles clicks on view targets for multiple screens.
 */
public final class ViewClickHandler implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. The target must match that branch's cast, or the click throws
     * ClassCastException.
     */
    public final int type;
    public final Object target;

    public ViewClickHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (type) {
        case 0:
            final City_Create_Message_Activity activity = (City_Create_Message_Activity) target;
            // A non-zero result means the permission is not granted. The permission request runs
            // only when both checks fail; in every other case the picker opens.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != 0 &&
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0) {
                if (!activity.isFinishing()) {
                    // 808 is handed to the framework as the request code that comes back with the
                    // permission result.
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 808);
                }
            } else {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                // The chosen image is returned through pickImageLauncher, not through this
                // handler.
                activity.pickImageLauncher.launch(intent);
            }
            return;

        case 1:
            Group_Comments_List_Activity commentsActivity = (Group_Comments_List_Activity) target;
            // The flag and icon switch even when player is null; only the volume step is skipped
            // then. 0.0 silences the player and 1.0 restores full volume.
            if (commentsActivity.soundEnabled) {
                commentsActivity.soundEnabled = false;
                commentsActivity.playButton.setBackgroundResource(R.drawable.mute_icon);
                com.google.android.exoplayer2.ExoPlayer player = commentsActivity.player;
                if (player != null) {
                    player.setVolume(0.0F);
                }
            } else {
                commentsActivity.playButton.setBackgroundResource(R.drawable.unmute_icon);
                commentsActivity.soundEnabled = true;
                com.google.android.exoplayer2.ExoPlayer player = commentsActivity.player;
                if (player != null) {
                    player.setVolume(1.0F);
                }
            }
            return;

        case 2:
            Group_Create_Message_Activity createActivity = (Group_Create_Message_Activity) target;
            // The sound plays on every click, including clicks the checks below reject.
            createActivity.playSound();
            if (createActivity.messageInput.getText().toString().equals("")) {
                createActivity.showError(createActivity.getResources().getString(R.string.text_cannot_be_empty));
            } else if (createActivity.messageInput.getText().toString().length() <= 0) {
                createActivity.showError(createActivity.getResources().getString(R.string.text_cannot_be_empty));
            } else if (!createActivity.messageSent) {
                // If any of the six progress bars or nine status texts is visible, the click only
                // shows the wait message and sends nothing.
                if (createActivity.progressBar1.getVisibility() == View.INVISIBLE &&
                        createActivity.progressBar2.getVisibility() == View.INVISIBLE &&
                        createActivity.progressBar3.getVisibility() == View.INVISIBLE &&
                        createActivity.progressBar4.getVisibility() == View.INVISIBLE &&
                        createActivity.progressBar5.getVisibility() == View.INVISIBLE &&
                        createActivity.progressBar6.getVisibility() == View.INVISIBLE) {
                    if (createActivity.statusText1.getVisibility() == View.INVISIBLE && createActivity.statusText2.getVisibility() == View.INVISIBLE &&
                            createActivity.statusText3.getVisibility() == View.INVISIBLE && createActivity.statusText4.getVisibility() == View.INVISIBLE &&
                            createActivity.statusText5.getVisibility() == View.INVISIBLE && createActivity.statusText6.getVisibility() == View.INVISIBLE &&
                            createActivity.statusText7.getVisibility() == View.INVISIBLE && createActivity.statusText8.getVisibility() == View.INVISIBLE &&
                            createActivity.statusText9.getVisibility() == View.INVISIBLE) {
                        String text = createActivity.messageInput.getText().toString();
                        // The raw input is kept in backupServerUrl and is later sent from there as
                        // text_message.
                        createActivity.backupServerUrl = text;
                        // Without a messageId neither hashtag updates nor the message itself are
                        // sent, and messageSent stays false so a later click can send.
                        if (createActivity.messageId != null) {
                            createActivity.mainProgressBar.setVisibility(View.VISIBLE);
                            // Set before any request is queued, so while it stays true, further
                            // clicks do nothing past playSound and the text checks.
                            createActivity.messageSent = true;
                            // Counts '#' characters, e.g. "a #x #y" gives 2; this sets
                            // pendingCount.
                            int hashtagCount = text.length() - text.replaceAll("#", "").length();
                            createActivity.pendingCount = hashtagCount;
                            // Lines are scanned one at a time, so the characters found in a line
                            // decide pos_type for every hashtag matched in that same line.
                            String[] splitText = text.split("\\n");
                            for (int m = 0; m < splitText.length; m++) {
                                if (splitText[m].contains("#")) {
                                    int p2 = 0;
                                    String tt = splitText[m];
                                    // Each dataTable row needs at least two strings. Column 0 is
                                    // sent as hashtag_id, and column 1 is the text searched for in
                                    // the line.
                                    int v = createActivity.dataTable.length;
                                    // Holds one row per match in this line; at most one match per
                                    // data-table row.
                                    String[][] updateData = new String[v][3];
                                    for (int updateIndex = 0; updateIndex < createActivity.dataTable.length; updateIndex++) {
                                        // A plain substring test, so a table entry "#ab" also
                                        // matches a line that contains "#abc".
                                        if (tt.contains(createActivity.dataTable[updateIndex][1])) {
                                            // Position type depends on the emoji found in the line
                                            if (tt.contains("\ud83d\ude94") || tt.contains("\ud83d\udc6e")) {
                                                updateData[p2][0] = createActivity.dataTable[updateIndex][0];
                                                updateData[p2][1] = createActivity.dataTable[updateIndex][1];
                                                updateData[p2][2] = "40";
                                            } else if (tt.contains("\ud83d\udcf8") || tt.contains("\ud83c\udfa5")) {
                                                updateData[p2][0] = createActivity.dataTable[updateIndex][0];
                                                updateData[p2][1] = createActivity.dataTable[updateIndex][1];
                                                updateData[p2][2] = "30";
                                            } else {
                                                updateData[p2][0] = createActivity.dataTable[updateIndex][0];
                                                updateData[p2][1] = createActivity.dataTable[updateIndex][1];
                                                // With none of the listed characters, pos_type is
                                                // empty and the check below sends nothing for this
                                                // match, though p2 still advances.
                                                updateData[p2][2] = "";
                                            }
                                            // All three fields must be non-empty, so an empty id
                                            // or text in the table row also skips the request.
                                            if (!updateData[p2][0].equals("") && !updateData[p2][1].equals("") &&
                                                    !updateData[p2][2].equals("")) {
                                                RequestCallback updateCallback = new RequestCallback();
                                                final String groupId = createActivity.groupId;
                                                final String messageId = createActivity.messageId;
                                                final String hashtagId = updateData[p2][0];
                                                final String posType = updateData[p2][2];
                                                FormBody.FormBodyBuilder form = new FormBody.FormBodyBuilder();
                                                form.setType(FormBody.FORM);
                                                form.addPart("user_id", createActivity.getDeviceUserId());
                                                form.addPart("group_id", groupId);
                                                form.addPart("message_id", messageId);
                                                form.addPart("hashtag_id", hashtagId);
                                                form.addPart("pos_type", posType);
                                                FormBody body = form.build();
                                                Request.RequestBuilder req = new Request.RequestBuilder();
                                                UrlBuilder.appendUrl(new StringBuilder(), createActivity.serverUrl, "groups/hashtags/use_hashtag.php", req);
                                                // Each update is queued on its own and its reply
                                                // goes to NoOpResponseHandler, so its timing
                                                // relative to the message post is not fixed.
                                                HttpClient.newCall(req, "POST", body, updateCallback).enqueue(new NoOpResponseHandler());
                                            }
                                            p2++;
                                        }
                                    }
                                }
                            }
                            // The message post uses ClientHolder's client and reports back through
                            // a GroupMessageCallback given that holder, apart from the hashtag
                            // requests above.
                            Group_Create_Message_Activity.ClientHolder holder = createActivity.new ClientHolder();
                            FormBody.FormBodyBuilder messageForm = new FormBody.FormBodyBuilder();
                            messageForm.setType(FormBody.FORM);
                            messageForm.addPart("user_id", createActivity.getDeviceUserId());
                            messageForm.addPart("message_id", createActivity.messageId);
                            messageForm.addPart("group_id", createActivity.groupId);
                            messageForm.addPart("text_message", createActivity.backupServerUrl);
                            // theme_message carries mediaTypeFlag, image_count carries
                            // selectedSlot and video_status carries draftText.
                            messageForm.addPart("theme_message", String.valueOf(createActivity.mediaTypeFlag));
                            messageForm.addPart("image_count", String.valueOf(createActivity.selectedSlot));
                            messageForm.addPart("video_status", createActivity.draftText);
                            FormBody messageBody = messageForm.build();
                            Request.RequestBuilder messageReq = new Request.RequestBuilder();
                            UrlBuilder.appendUrl(new StringBuilder(), createActivity.serverUrl, "groups/messages/create_message.php", messageReq);
                            messageReq.method("POST", messageBody);
                            Request request = messageReq.build();
                            holder.client.newCall(request.toOkHttp()).enqueue(new GroupMessageCallback(holder));
                        }
                    } else {
                        createActivity.showError(createActivity.getResources().getString(R.string.wait_for_sending_photos_videos));
                    }
                } else {
                    createActivity.showError(createActivity.getResources().getString(R.string.wait_for_sending_photos_videos));
                }
            }
            return;

        case 3:
            Group_Messages_List_Activity.MessagesAdapter adapter = (Group_Messages_List_Activity.MessagesAdapter) target;
            // The adapter holds its activity, so a click on a list row can reach the screen's
            // server and groupId.
            Group_Messages_List_Activity group_Messages_List_Activity = adapter.activity;
            group_Messages_List_Activity.playClickSound();
            Intent i4 = new Intent(group_Messages_List_Activity, Group_HashTags_List_Activity.class);
            i4.putExtra("server", group_Messages_List_Activity.server);
            i4.putExtra("groupid", group_Messages_List_Activity.groupId);
            // control is always 0 when the hashtag list is opened from this click.
            i4.putExtra("control", 0);
            group_Messages_List_Activity.startActivity(i4);
            return;

        default:
            Other_Profile_Activity profileActivity = (Other_Profile_Activity) target;
            profileActivity.playClickSound();
            // pageIndex 0 opens nothing. Otherwise the first three characters of userId become a
            // folder, e.g. userId "12345" gives images/users/avatars/large/123/12345.jpg after
            // serverUrl. A userId shorter than three characters throws
            // StringIndexOutOfBoundsException.
            if (profileActivity.pageIndex != 0) {
                String substring = profileActivity.userId.substring(0, 3);
                Intent i5 = new Intent(profileActivity, Open_Image_Activity.class);
                StringBuilder open = new StringBuilder();
                ImageUrlBuilder.appendAll(open, profileActivity.serverUrl, "images/users/avatars/large/", substring, "/");
                i5.putExtra("image_url", open.append(profileActivity.userId).append(".jpg").toString());
                profileActivity.startActivity(i5);
            }
            return;
        }
    }
}

/*
 * Handles dialog buttons for two screens and one further host, chosen by mode. Mode 0 deletes
 * lastUpdatedComment on the server when button 0 is pressed, and ignores other buttons. Mode 1
 * renames the selected group hashtag to the text in tagInput and then cancels the dialog. Any
 * other mode passes the host, dialog and button index to kb.b.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import com.applovin.impl.kb;

import java.util.ArrayList;

import util.UserIdProvider;
import tat.example.ildar.seer.cities.CommentsRefreshCallback;
import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.groups.GroupHashTagsListCallback;
import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;
import validators.UrlBuilder;

public final class DialogActionListener2 implements DialogInterface.OnClickListener {

    /**
     * 0 selects comment deletion and 1 selects hashtag renaming. Any other value treats host as a
     * kb.
     */
    public final int mode;
    public final Object host;

    public DialogActionListener2(Object h, int mode) { this.mode = mode; host = h; }

    @Override
    public final void onClick(DialogInterface dialog, int which) { Object host = this.host; switch (mode) {
 // In mode 1 the dialog is cancelled whatever was typed, but the rename is sent only for non-empty
 // input other than exactly "0": "travel" is sent, while "" or "0" just closes the dialog.
 // act.query is set before the form is built because the form reads the new name from it. Both the
 // delete and the rename are enqueued asynchronously, and their callbacks receive the holder whose
 // client sent them.
 case 0: { { ArrayList comments = City_Comments_List_Activity.comments; City_Comments_List_Activity act =(City_Comments_List_Activity) host; if(which==0) { act.playClickSound(); City_Comments_List_Activity.VoteRequestHolder holder=act.new VoteRequestHolder(); okhttp3.MultipartBody.Builder formBuilder=new okhttp3.MultipartBody.Builder(); formBuilder.setType(okhttp3.MultipartBody.FORM); formBuilder.addFormDataPart("user_id", act.getDeviceUserId()); formBuilder.addFormDataPart("message_id", act.lastUpdatedComment); formBuilder.addFormDataPart("st_or_vip", String.valueOf(act.vipStatus)); okhttp3.MultipartBody formBody=formBuilder.build(); okhttp3.Request.Builder requestBuilder=new okhttp3.Request.Builder(); UrlBuilder.appendAndReport(new StringBuilder(), act.serverUrl, "cities/messages/delete_message.php", requestBuilder); requestBuilder.method("POST", formBody); okhttp3.Request request=requestBuilder.build(); holder.client.newCall(request).enqueue(new CommentsRefreshCallback(holder)); } else act.getClass(); return; } } case 1: { { ArrayList hashTagList = Group_HashTags_List_Activity.hashTags; Group_HashTags_List_Activity act=(Group_HashTags_List_Activity) host; act.playClickSound(); if(act.tagInput.getText().toString().length()>0) { String name=act.tagInput.getText().toString(); if(!name.equals("0")) { act.query=name; Group_HashTags_List_Activity.FirstApiHolder holder=act.new FirstApiHolder(); okhttp3.MultipartBody.Builder formBuilder=new okhttp3.MultipartBody.Builder(); formBuilder.setType(okhttp3.MultipartBody.FORM); formBuilder.addFormDataPart("user_id", UserIdProvider.getUserId(act.getContentResolver())); formBuilder.addFormDataPart("hashtag_id", act.selectedTagId); formBuilder.addFormDataPart("hashtag_name", act.query); okhttp3.MultipartBody formBody=formBuilder.build(); okhttp3.Request.Builder requestBuilder=new okhttp3.Request.Builder(); UrlBuilder
 .appendAndReport(new StringBuilder(), act.serverUrl, "groups/hashtags/change_hashtag_name.php", requestBuilder); requestBuilder.method("POST", formBody); okhttp3.Request request=requestBuilder.build(); holder.client.newCall(request).enqueue(new GroupHashTagsListCallback(holder)); } } dialog.cancel(); return; } } default: { { kb.b((kb) host, dialog, which); return; } } } }
}

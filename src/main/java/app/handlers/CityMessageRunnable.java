/*
 * Runs one of six UI or upload steps, chosen by the mode given at construction, on a target whose
 * type depends on the mode. Mode 1 finishes an image message: it posts the image status as a
 * multipart form, closes the progress dialog that ProgressDialogRunnable mode 1 opened, shows a
 * confirmation and finishes the activity. Mode 2 puts a preview of the current group at the top of
 * the shared preview list and rebuilds the list adapter. The UI modes change views directly, so
 * they must run on the thread that owns those views.
 */
package app.handlers;

import android.app.ProgressDialog;
import android.view.View;

import androidx.recyclerview.widget.ConcatAdapter;

import callbacks.EmptyCallback;

import com.applovin.impl.x9;
import com.yandex.mobile.ads.impl.m01;

import validators.HttpClient;
import validators.UrlBuilder;

import http.FormBody;
import http.Request;
import http.RequestCallback;

import java.util.ArrayList;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.cities.City_Create_Message_Activity;
import tat.example.ildar.seer.cities.CreateMessageResultCallback;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.profile.OtherProfileDetailsCallback;

/**
 * Runnable, действие которого выбирается по mode.
 * mode 0: Main_Activity — loadingView VISIBLE
 * mode 1: City_Create_Message_Activity — POST статуса картинки, закрыть диалог, сообщение, finish
 * mode 2: Group_Messages_List_Activity — добавить превью в начало списка и обновить адаптер
 * mode 3: OtherProfileDetailsCallback — mrView INVISIBLE
 * mode 4: x9.H
 * иначе:  m01.d
 */
public final class CityMessageRunnable implements Runnable {

    public final int mode;
    public final Object target;

    public CityMessageRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        Object t = target;
        switch (mode) {
            case 0:
                ((Main_Activity) t).loadingView.setVisibility(View.VISIBLE);
                break;

            case 1: {
                // Mode 1 receives the CreateMessageResultCallback, not the handler, and reaches the
                // activity through its owner.
                City_Create_Message_Activity.LargeImageUploader h = ((CreateMessageResultCallback) t).host;
                RequestCallback client = new RequestCallback();
                FormBody.FormBodyBuilder formBuilder = new FormBody.FormBodyBuilder();

                formBuilder.setType(FormBody.FORM);
                formBuilder.addFormDataPart("user_id", util.UserIdProvider.getUserId(h.activity.getContentResolver()));
                formBuilder.addFormDataPart("message_id", h.activity.filenameimagestring);
                formBuilder.addFormDataPart("vip_status", h.activity.vipStatus);
                FormBody request = formBuilder.build();
                Request.RequestBuilder builder = new Request.RequestBuilder();
                UrlBuilder.appendUrl(new StringBuilder(), h.activity.uploadBaseUrl, "cities/messages/set_image_status.php", builder);
                // The steps after this line do not wait for the request's callback, so the dialog
                // closes and the activity finishes without the POST's outcome.
                HttpClient.newCall(builder, "POST", request, client).enqueue(new EmptyCallback(1));
                ProgressDialog dialog = h.progressDialog;
                // This dismisses the dialog that ProgressDialogRunnable mode 1 stored in
                // progressDialog. The message and finish() come only after it.
                City_Create_Message_Activity.dismissDialog(h.activity, dialog);
                h.activity.showMessage(h.activity.getResources().getString(R.string.CityCreateMessageActivity_SendImage));
                h.activity.finish();
                break;
            }
            case 2: {
                // previewGroups is static, so the new entry is shared by all instances. Each run
                // inserts one more entry at index 0 and shifts the existing ones down.
                ArrayList<Group_Messages_List_Activity.GroupMessage> group_List = Group_Messages_List_Activity.previewGroups;
                Group_Messages_List_Activity gl = (Group_Messages_List_Activity) t;
                // The counts are passed as strings because the constructor takes them that way,
                // e.g. a membersCount of 12 becomes "12".
                Group_Messages_List_Activity.GroupMessage comment = new Group_Messages_List_Activity.GroupMessage(
                        gl.groupName, gl.groupAbout, gl.adminId, gl.adminName,
                        String.valueOf(gl.membersCount), String.valueOf(gl.messagesCount));
                group_List.add(0, comment);
                // ConcatAdapter shows every item of previewAdapter before those of messageAdapter,
                // so the preview sits above the messages.
                ConcatAdapter concatAdapter = new ConcatAdapter(gl.previewAdapter, gl.messageAdapter);
                gl.recyclerView.setAdapter(concatAdapter);
                // Only the exact string "0" hides the load button; any other value, such as "1",
                // shows it.
                if (gl.loadMoreFlag.equals("0")) {
                    gl.loadButton.setVisibility(View.GONE);
                } else {
                    gl.loadButton.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 3:
                ((OtherProfileDetailsCallback) t).owner.activity.progressBar.setVisibility(View.INVISIBLE);
                break;

            case 4:
                x9.H((x9) t);
                break;
            default:
                m01.d((m01) t);
                break;
        }
    }
}

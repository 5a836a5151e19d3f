/*
 * Dispatches a click by the action code fixed at construction and casts the target to the class
 * that code expects. Code 0 opens the main menu, going through runDialogAction first when an ad is
 * required but not yet shown. Code 1 opens the groups list for the city list's server and
 * coordinates. Code 2 validates the group editor's name and description and, if both pass, posts
 * them as a multipart form. Other codes pass the view to the target's a method.
 */
package app.handlers;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.my.target.q8;

import util.UserIdProvider;
import app.ui.actions.OverflowLayoutRunnable;
import validators.UrlBuilder;
import okhttp3.MultipartBody;
import okhttp3.Request;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.cities.Cities_List_Activity;
import tat.example.ildar.seer.groups.GroupStatusCallback;
import tat.example.ildar.seer.groups.Group_Change_Activity;
import tat.example.ildar.seer.groups.Groups_List_Activity;

public final class MenuActionClickListener implements View.OnClickListener {
    public final int action;
    public final KeyEvent.Callback target;

    public MenuActionClickListener(KeyEvent.Callback target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                Main_Activity ma = (Main_Activity) target;
                ma.startBackgroundTask();
                // With adRequired set and adShown still false, openMenuAfterAd is set,
                // runDialogAction("menu") is called, and openMenu is not called here. In every
                // other case openMenu runs at once.
                if (ma.adRequired) {
                    if (!ma.adShown) {
                        ma.openMenuAfterAd = true;
                        ma.runDialogAction("menu");
                    } else ma.openMenu();
                } else ma.openMenu();
                break;
            case 1:
                Cities_List_Activity cla = (Cities_List_Activity) target;
                cla.hideKeyboard();
                // Uses the same extras as the feed intent: the server, plus lat and lon as decimal
                // strings.
                Intent intent = new Intent(cla, Groups_List_Activity.class);
                intent.putExtra("server", cla.server);
                intent.putExtra("lat", String.valueOf(cla.lat));
                intent.putExtra("lon", String.valueOf(cla.lon));
                cla.startActivity(intent);
                break;
            case 2:
                Group_Change_Activity gca = (Group_Change_Activity) target;
                boolean widthServer;
                // The whole edit runs only while imageChanged is false. It becomes true once a
                // request is sent, so later clicks do nothing.
                if (!gca.imageChanged) {
                    // widthServer records whether validation has passed so far. Each stage resets
                    // it to false and sets it to true only on success.
                    widthServer = false;
                    // Name rule: the name must be non-empty and at most 30 characters. For
                    // example, a 31-character name shows error_long_group_name, and an empty one
                    // shows message_group_name. Either way focus moves to the name field.
                    if (!gca.nameEdit.getText().toString().equals("")) {
                        if (gca.nameEdit.getText().toString().length() > 0) {
                            if (gca.nameEdit.getText().toString().length() <= 30) {
                                gca.groupTitle = gca.nameEdit.getText().toString();
                                widthServer = true;
                            } else {
                                gca.nameEdit.requestFocus();
                                gca.showMessage(gca.getResources().getString(R.string.error_long_group_name));
                            }
                        } else {
                            gca.nameEdit.requestFocus();
                            gca.showMessage(gca.getResources().getString(R.string.message_group_name));
                        }
                    } else {
                        gca.nameEdit.requestFocus();
                        gca.showMessage(gca.getResources().getString(R.string.message_group_name));
                    }
                    // The description is checked only if the name passed.
                    if (widthServer) {
                        widthServer = false;
                        if (!gca.descriptionEdit.getText().toString().equals("")) {
                            // Description rule: longer than 30 and shorter than 1000 characters,
                            // so lengths 31 to 999 pass. A length of 30 or fewer shows the short
                            // message, and 1000 or more shows the long error.
                            if (gca.descriptionEdit.getText().toString().length() > 30) {
                                if (gca.descriptionEdit.getText().toString().length() < 1000) {
                                    gca.groupSnippet = gca.descriptionEdit.getText().toString();
                                    widthServer = true;
                                } else {
                                    gca.descriptionEdit.requestFocus();
                                    gca.showMessage(gca.getResources().getString(R.string.error_long_group_description));
                                }
                            } else {
                                gca.descriptionEdit.requestFocus();
                                gca.showMessage(gca.getResources().getString(R.string.message_group_description_short));
                            }
                        } else {
                            gca.descriptionEdit.requestFocus();
                            gca.showMessage(gca.getResources().getString(R.string.message_group_description));
                        }
                    }
                    // pendingTitle is "1" on every pass, and it is sent below as the show_admin
                    // field.
                    gca.pendingTitle = "1";
                    if (widthServer) {
                        // Send the changed group info to the server
                        Group_Change_Activity.ChangeGroupRequestHolder holder = gca.new ChangeGroupRequestHolder();
                        gca.runOnUiThread(new OverflowLayoutRunnable(holder, 0));
                        // Set before the call is enqueued, so a second click while the request is
                        // pending fails the imageChanged check above.
                        gca.imageChanged = true;
                        MultipartBody.Builder builder = new MultipartBody.Builder();
                        builder.setType(MultipartBody.FORM);
                        // The user id comes from UserIdProvider via the content resolver; the
                        // other fields come from the editor's state.
                        builder.addFormDataPart("user_id", UserIdProvider.getUserId(gca.getContentResolver()));
                        builder.addFormDataPart("group_id", gca.groupIdCopy);
                        builder.addFormDataPart("text_title", gca.groupTitle);
                        builder.addFormDataPart("text_snippet", gca.groupSnippet);
                        builder.addFormDataPart("show_admin", gca.pendingTitle);
                        builder.addFormDataPart("admin_email", gca.adminEmail);
                        builder.addFormDataPart("admin_accid", gca.adminAccountId);
                        MultipartBody requestBody = builder.build();
                        Request.Builder requestBuilder = new Request.Builder();
                        // applyUrl receives serverUrl, the change_group.php path and the request
                        // builder, which needs its URL before build is called.
                        UrlBuilder.applyUrl(new StringBuilder(), gca.serverUrl, "groups/control/change_group.php", requestBuilder);
                        requestBuilder.method("POST", requestBody);
                        Request request = requestBuilder.build();
                        // OkHttp's enqueue runs the call off the calling thread, and
                        // GroupStatusCallback receives the outcome with the holder.
                        holder.client.newCall(request).enqueue(new GroupStatusCallback(holder));
                    }
                }
                break;
            default:
                ((q8) target).a(v);
        }
    }
}

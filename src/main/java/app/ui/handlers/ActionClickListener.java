/*
 * Routes one click to one of three actions chosen by the kind code fixed at construction. Kind 0
 * checks the city message input and posts it as a multipart form with OkHttp. Kind 1 puts a fixed
 * prefix and the mardon resource text into the group message input. Any other kind switches
 * masking on or off for the text view in container.f. The target is cast to the type that its kind
 * expects, so a mismatched pair passed to the constructor throws ClassCastException on the first
 * click.
 */
package app.ui.handlers;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import okhttp3.Call;
import okhttp3.MultipartBody;
import okhttp3.Request;

import validators.UrlBuilder;

import tat.example.ildar.seer.cities.City_Create_Message_Activity;
import tat.example.ildar.seer.cities.CreateMessageCallback;
import tat.example.ildar.seer.groups.Group_Create_Message_Activity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1 or any other value.
     */
    public final int kind;

    /**
     * Its runtime type must match kind: City_Create_Message_Activity for 0,
     * Group_Create_Message_Activity for 1, and x_2 otherwise.
     */
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                City_Create_Message_Activity activity = (City_Create_Message_Activity) target;
                // The click sound plays only after soundLoaded is set, at volume 0.12 on both
                // channels, with no loop and normal rate.
                if (activity.soundLoaded) {
                    activity.soundPool.play(activity.soundId, 0.12f, 0.12f, 1, 0, 1.0f);
                }
                // Empty input shows the emptyMardontField error and sends nothing.
                if (activity.messageInput.getText().toString().equals("")) {
                    activity.showError(activity.getResources().getString(tat.example.ildar.seer.R.string.emptyMardontField));
                } else if (activity.messageInput.getText().toString().length() > 0) {
                    // The flag is set before the request is built, so further taps send nothing
                    // while it stays true.
                    if (!activity.uploadInProgress) {
                        activity.uploadInProgress = true;
                        activity.progressBar.setVisibility(View.VISIBLE);
                        // The text is stored in extraValue first, and the text_message form part
                        // reads it from there.
                        activity.extraValue = activity.messageInput.getText().toString();
                        // A new inner ClientHolder is made for each send; its client runs the
                        // call, and the same holder goes to CreateMessageCallback.
                        City_Create_Message_Activity.ClientHolder holder = activity.new ClientHolder();
                        MultipartBody.Builder builder = new MultipartBody.Builder();
                        builder.setType(MultipartBody.FORM);
                        builder.addFormDataPart("user_id", activity.getAndroidId());
                        builder.addFormDataPart("lat", String.valueOf(activity.latitude));
                        builder.addFormDataPart("lon", String.valueOf(activity.longitude));
                        // The radius sent to the server is always the literal "2".
                        builder.addFormDataPart("radius", "2");
                        builder.addFormDataPart("text_message", activity.extraValue);
                        builder.addFormDataPart("vip_status", activity.vipStatus);
                        builder.addFormDataPart("media_server", activity.uploadBaseUrl);
                        MultipartBody body = builder.build();
                        Request.Builder reqBuilder = new Request.Builder();
                        StringBuilder sb = new StringBuilder();
                        // UrlBuilder joins avatarBaseUrl with the create_message.php path and
                        // receives the request builder the POST is set on.
                        UrlBuilder.appendUrl(sb, activity.avatarBaseUrl, "cities/messages/create_message.php", reqBuilder);
                        reqBuilder.method("POST", body);
                        Request request = reqBuilder.build();
                        Call call = holder.client.newCall(request);
                        // enqueue returns at once; the response or failure arrives on an OkHttp
                        // worker thread in CreateMessageCallback.
                        call.enqueue(new CreateMessageCallback(holder));
                    }
                } else {
                    activity.showError(activity.getResources().getString(tat.example.ildar.seer.R.string.emptyMardontField));
                }
                break;
            }
            case 1: {
                Group_Create_Message_Activity a = (Group_Create_Message_Activity) target;

                // With an empty input the text becomes just the prefix plus mardon; otherwise that
                // pair is added to the end of the current text.
                if (a.messageInput.getText().toString().length() == 0) {
                    String msg = "\uD83D\uDCF8" + a.getResources().getString(tat.example.ildar.seer.R.string.mardon);
                    a.messageInput.setText(msg);
                    EditText edt = a.messageInput;
                    // The cursor moves to the end so typing continues after the inserted text.
                    edt.setSelection(edt.getText().length());
                } else {
                    String msg = a.messageInput.getText().toString() + "\uD83D\uDCF8" + a.getResources().getString(tat.example.ildar.seer.R.string.mardon);
                    a.messageInput.setText(msg);
                    EditText edt = a.messageInput;
                    edt.setSelection(edt.getText().length());
                }

                // Spinner position 2 is selected after each insertion, whether the input was empty
                // or not.
                a.typeSpinner.setSelection(2);
                break;
            }
            default: {
                com.google.android.material.textfield.x_2 container = (com.google.android.material.textfield.x_2) target;
                TextView editText = container.f;
                // When container.f is null the click does nothing.
                if (editText != null) {
                    // The selection end is read before the transformation changes, because
                    // swapping the transformation method resets the text; -1 means there is no
                    // selection.
                    int selectionEnd = editText.getSelectionEnd();
                    TextView current = container.f;
                    boolean showPassword;
                    if (current != null) {
                        android.text.method.TransformationMethod transformation = current.getTransformationMethod();
                        // When the text is masked now, showPassword is true and the mask is
                        // removed; otherwise the password mask is applied.
                        if (transformation instanceof PasswordTransformationMethod) {
                            showPassword = true;
                        } else {
                            showPassword = false;
                        }
                    } else {
                        showPassword = false;
                    }

                    if (showPassword) {
                        container.f.setTransformationMethod(null);
                    } else {
                        container.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    // The saved cursor is put back only for a real position, so -1 is never passed
                    // to setSelection.
                    if (selectionEnd >= 0) {
                        container.f.setSelection(selectionEnd);
                    }

                    container.q();
                }
                break;
            }
        }
    }
}

/*
 * Registers a freshly obtained token with the server. When the task succeeds with a non-empty
 * string, the token is stored on the activity and tokenReceived is flagged. A multipart form is
 * then POSTed to users/user_token.php with user id, token, language, platform, OS and app
 * versions, belongServer and time-zone offset. The call is enqueued with an IgnoringCallback.
 */
package app.handlers;

import okhttp3.MultipartBody;
import okhttp3.Request;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import validators.UrlBuilder;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.IgnoringCallback;

import util.UserIdProvider;

public final class UserTokenCompleteListener implements Z2.b_2.b_3, OnCompleteListener {
  public final tat.example.ildar.seer.Main_Activity activity;

  public UserTokenCompleteListener(tat.example.ildar.seer.Main_Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onComplete(Task task) {
    // The assignment inside the condition runs only after success, so userToken keeps its old
    // value on failure. An empty result is still stored but sends nothing.
    if (task.isSuccessful() && !(this.activity.userToken = (String) task.getResult()).equals("")) {
      this.activity.tokenReceived = true;
      tat.example.ildar.seer.Main_Activity.RequestHolderF requestHolderF = this.activity.new RequestHolderF();
      MultipartBody.Builder formBodyBuilder = new MultipartBody.Builder();
      formBodyBuilder.setType(MultipartBody.FORM);
      formBodyBuilder.addFormDataPart("user_id", this.activity.getDeviceUserId());
      formBodyBuilder.addFormDataPart("user_token", this.activity.userToken);
      String language = Locale.getDefault().getLanguage();
      // When getLanguage() is empty the three-letter ISO code is sent instead; a language such as
      // "ru" is sent as is.
      formBodyBuilder.addFormDataPart("lang", language.equals("") ? Locale.getDefault().getISO3Language() : language);
      formBodyBuilder.addFormDataPart("platform", this.activity.getResources().getString(R.string.app_platform));
      formBodyBuilder.addFormDataPart("os_version", UserIdProvider.getOsVersion());
      formBodyBuilder.addFormDataPart("app_name", this.activity.getResources().getString(R.string.app_name_in));
      formBodyBuilder.addFormDataPart("app_version", this.activity.getResources().getString(R.string.app_version));
      formBodyBuilder.addFormDataPart("app_build", this.activity.getResources().getString(R.string.app_build));
      formBodyBuilder.addFormDataPart("belong_server", this.activity.belongServer);
      // getOffset gives the current offset in milliseconds, daylight saving included, and dividing
      // by 3,600,000 gives hours. For example, 10,800,000 ms gives "3.0" and 19,800,000 gives
      // "5.5".
      formBodyBuilder.addFormDataPart("time_zone", String.valueOf((double)TimeZone.getDefault().getOffset((new Date()).getTime()) / (double)3600000.0F));
      formBodyBuilder.addFormDataPart("server_repeat", "");
      MultipartBody formBody = formBodyBuilder.build();
      Request.Builder requestBuilder = new Request.Builder();
      UrlBuilder.appendUrl(new StringBuilder(), this.activity.serverUrl, "users/user_token.php", requestBuilder);
      requestBuilder.method("POST", formBody);
      Request request = requestBuilder.build();
      // The request is only enqueued, and nothing here waits for the server's reply.
      requestHolderF.client.newCall(request).enqueue(new IgnoringCallback());
    }
  }
}

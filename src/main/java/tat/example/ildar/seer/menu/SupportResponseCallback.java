/*
 * Handles the reply to the support request that SupportRequester posts. A successful reply's body
 * is read as text, or an empty string when there is none, and is handed to a ResponseRunnable that
 * runs on the requesting activity's UI thread. Network failures and read errors are only printed.
 */
package tat.example.ildar.seer.menu;

import app.handlers.ResponseRunnable;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class SupportResponseCallback implements Callback
{
    public final Support_Activity.SupportRequester requester;

    public SupportResponseCallback(Support_Activity.SupportRequester requester)
    {
        this.requester = requester;
    }

    @Override
    public void onFailure(Call call, IOException e)
    {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, final Response response)
    {
        try
        {
            if (response.isSuccessful())
            {
                String bodyString = "";
                ResponseBody body = response.body();
                // string() reads the whole body; an IOException from it lands in the catch below,
                // and nothing is posted to the UI.
                if (body != null) bodyString = body.string();
                final String finalBodyString = bodyString;
                requester.outerActivity().runOnUiThread(new ResponseRunnable(1,this,finalBodyString));
            }
            else
            {
                // When isSuccessful() is false, the response is only logged, and nothing reaches the UI
                // thread.
                throw new IOException("Unexpected code " + response);
            }
        }
        catch (IOException exception)
        {
            exception.printStackTrace();
        }
    }
}

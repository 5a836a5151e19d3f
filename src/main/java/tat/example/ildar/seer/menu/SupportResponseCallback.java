package tat.example.ildar.seer.menu;

import app.handlers.ResponseRunnable;

import java.io.IOException;

import z7.C_2;
import z7.E_2;
import z7.e_2;
import z7.f_2;

public final class SupportResponseCallback implements f_2
{
    public final Support_Activity.SupportRequester requester;

    public SupportResponseCallback(Support_Activity.SupportRequester requester)
    {
        this.requester = requester;
    }

    @Override
    public void onFailure(e_2 call, IOException e)
    {
        e.printStackTrace();
    }

    @Override
    public void onResponse(e_2 call, final C_2 response)
    {
        try
        {
            if (response.c())
            {
                String bodyString = "";
                E_2 body = response.i;
                // A null body leaves bodyString as "".
                if (body != null) bodyString = body.d();
                final String finalBodyString = bodyString;
                // Views may only be touched on the main thread, so the body is passed to
                // ResponseRunnable through runOnUiThread.
                requester.outerActivity().runOnUiThread(new ResponseRunnable(1,this,finalBodyString));
            }
            else
            {
                // When c() is false, the response is only logged, and nothing reaches the UI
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

/*
 * Adapts an OkHttp call so that running it synchronously yields this package's Response wrapper.
 */
package network;

import java.io.IOException;

/** One call to the back end (see http.HttpCall) whose execute() gives a network.Response. */
public class NetworkCall extends http.HttpCall {
    public NetworkCall(okhttp3.Call call) {
        super(call);
    }

    @Override
    public Response execute() throws IOException {
        // This blocks the calling thread until the reply has arrived.
        return new Response(call.execute());
    }
}

/*
 * Thin wrapper over an OkHttp response body: string() reads the body as text, and close() releases
 * it.
 */
package network;

import java.io.IOException;

/** The body of a back-end response: wraps okhttp3.ResponseBody. */
public class ResponseBody {
    public final okhttp3.ResponseBody body;

    public ResponseBody(okhttp3.ResponseBody body) {
        this.body = body;
    }

    /** The whole body as text; can be read once. */
    public String string() throws IOException {
        return body.string();
    }

    /**
     * Needed when string() is never called, so the body still gets released.
     */
    public void close() {
        body.close();
    }
}

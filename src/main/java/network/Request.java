/*
 * Wraps an OkHttp request for callers. The nested builders reuse the base builder's buildRequest
 * and wrap its result in this type.
 */
package network;

/** A request to the back end (see http.Request), under the name some callers use. */
public class Request extends http.Request {
    protected Request(okhttp3.Request request) {
        super(request);
    }

    public static class RequestBuilder extends http.Request.RequestBuilder {
        @Override
        public Request build() {
            return new Request(buildRequest());
        }
    }

    /**
     * Adds nothing to RequestBuilder. It only lets callers write new Request.Builder() in the same
     * way as with OkHttp.
     */
    public static class Builder extends RequestBuilder {
    }
}

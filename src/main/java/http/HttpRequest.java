/*
 * Adds a second Request type name: its RequestBuilder overrides build to wrap the okhttp3.Request
 * from buildRequest in an HttpRequest, and Builder is a further alias of that builder.
 */
package http;

/** A request to the back end (same as Request, under the name some callers use). */
public class HttpRequest extends Request {
    protected HttpRequest(okhttp3.Request request) {
        super(request);
    }

    public static class RequestBuilder extends Request.RequestBuilder {
        @Override
        public HttpRequest build() {
            return new HttpRequest(buildRequest());
        }
    }

    public static class Builder extends RequestBuilder {
    }
}

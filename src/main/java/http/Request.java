/*
 * Wraps an okhttp3.Request made through an app-named builder that forwards each step to an
 * okhttp3.Request.Builder; subclasses override build to return their own type, while buildRequest
 * stays the shared step that makes the okhttp3 request.
 */
package http;

import okhttp3.RequestBody;

/**
 * A request to the back end: holds a real okhttp3.Request (request). RequestCallback.newCall and
 * validators.HttpClient turn it into an OkHttp call.
 */
public class Request {
    public final okhttp3.Request request;

    protected Request(okhttp3.Request request) {
        this.request = request;
    }

    public okhttp3.Request toOkHttp() {
        return request;
    }

    public String url() {
        return request.url().toString();
    }

    /** okhttp3.Request.Builder under the name the callers use. */
    public static class RequestBuilder {
        public final okhttp3.Request.Builder builder = new okhttp3.Request.Builder();

        /**
         * OkHttp parses the URL here and throws IllegalArgumentException when it is not a valid
         * http or https URL.
         */
        public RequestBuilder url(String url) {
            builder.url(url);
            return this;
        }

        /**
         * OkHttp rejects GET or HEAD with a body, and POST, PUT or PATCH without one.
         */
        public RequestBuilder method(String method, RequestBody body) {
            builder.method(method, body);
            return this;
        }

        public RequestBuilder header(String name, String value) {
            // Replaces any earlier value under the same name rather than adding a second one.
            builder.header(name, value);
            return this;
        }

        protected okhttp3.Request buildRequest() {
            // Throws IllegalStateException if url was never set.
            return builder.build();
        }

        public Request build() {
            return new Request(buildRequest());
        }
    }

    /** The same builder under its shorter name. */
    public static class Builder extends RequestBuilder {
    }
}

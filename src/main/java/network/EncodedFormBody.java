/*
 * Wraps OkHttp's FormBody, which percent-encodes each name and value, and forwards content type,
 * length and writing to it, so it can be sent wherever a RequestBody is accepted.
 */
package network;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A url-encoded form (application/x-www-form-urlencoded): OkHttp's FormBody, built from the
 * builder's name and value lists.
 */
public class EncodedFormBody extends RequestBody {
    public final okhttp3.FormBody body;

    public EncodedFormBody(List<String> names, List<String> values) {
        okhttp3.FormBody.Builder b = new okhttp3.FormBody.Builder();
        // Walks by the index of names; the builder adds to both lists together, so they stay the
        // same length and pair up.
        for (int i = 0; i < names.size(); i++) {
            b.add(names.get(i), values.get(i));
        }
        // Built once here, so later changes to the lists that were passed in do not affect this
        // body.
        this.body = b.build();
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        // OkHttp computes the length from the encoded form: for example, a=1 and b=2 give a=1&b=2,
        // which is seven bytes.
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        body.writeTo(sink);
    }

    public static class Builder {
        public final List<String> names = new ArrayList<>();
        public final List<String> values = new ArrayList<>();

        /**
         * Duplicate names are kept, and the form then carries that field more than once, in the
         * order added.
         */
        public Builder add(String name, String value) {
            names.add(name);
            values.add(value);
            return this;
        }

        /**
         * The one-argument form is used by the message-view count (view_message.php), which posts
         * the message's id: the value goes under "message_id".
         */
        public Builder add(String messageId) {
            return add("message_id", messageId);
        }

        public EncodedFormBody build() {
            // Passes the builder's own lists; the constructor reads them right away.
            return new EncodedFormBody(names, values);
        }
    }
}

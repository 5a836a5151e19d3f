/*
 * Wraps an OkHttp MultipartBody in its own RequestBody subclass and forwards type, length and
 * writing to it unchanged, so the request sends exactly the multipart encoding. FormBodyBuilder
 * offers several alias names for setting the type and adding fields, and all of them end in the
 * one MultipartBody.Builder it owns. build wraps what that builder produces. The constructor is
 * protected, so outside subclasses a form comes only from build.
 */
package http;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A form posted to the back end: OkHttp's MultipartBody under the name the callers use. It is a
 * real OkHttp RequestBody, so it can also go to okhttp3.Request.Builder.method.
 */
public class FormBody extends RequestBody {
    /** multipart/form-data, the only type the app posts. */
    public static final MediaType FORM = MultipartBody.FORM;
    /**
     * FORM, FORM_TYPE and MEDIA_TYPE hold the same multipart/form-data value under three names.
     */
    public static final MediaType FORM_TYPE = MultipartBody.FORM;
    public static final MediaType MEDIA_TYPE = MultipartBody.FORM;

    public final MultipartBody body;

    protected FormBody(MultipartBody body) {
        this.body = body;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        // MultipartBody reports -1 when any part's length is unknown.
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        body.writeTo(sink);
    }

    /** Collects text fields (and parts) and builds the form; MultipartBody.Builder underneath. */
    public static class FormBodyBuilder {
        public final MultipartBody.Builder builder = new MultipartBody.Builder();

        /**
         * OkHttp accepts only multipart types here and throws IllegalArgumentException for others;
         * without this call the builder stays at multipart/mixed.
         */
        public FormBodyBuilder setType(MediaType type) {
            builder.setType(type);
            return this;
        }

        public FormBodyBuilder setMediaType(MediaType type) {
            return setType(type);
        }

        public FormBodyBuilder type(MediaType type) {
            return setType(type);
        }

        public FormBodyBuilder addFormDataPart(String name, String value) {
            builder.addFormDataPart(name, value);
            return this;
        }

        public FormBodyBuilder add(String name, String value) {
            return addFormDataPart(name, value);
        }

        public FormBodyBuilder addPart(String name, String value) {
            return addFormDataPart(name, value);
        }

        public FormBodyBuilder addFormField(String name, String value) {
            return addFormDataPart(name, value);
        }

        public FormBodyBuilder addPart(MultipartBody.Part part) {
            builder.addPart(part);
            return this;
        }

        protected MultipartBody buildBody() {
            return builder.build();
        }

        /**
         * OkHttp's builder throws IllegalStateException when no part was added; each call wraps a
         * new body built from the same accumulated parts.
         */
        public FormBody build() {
            return new FormBody(buildBody());
        }
    }

    /** The same builder under its shorter name. */
    public static class Builder extends FormBodyBuilder {
    }
}

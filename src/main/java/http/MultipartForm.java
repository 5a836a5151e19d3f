/*
 * Another FormBody type name for multipart forms: the Builder reuses FormBody's builder steps and
 * overrides only build, wrapping the MultipartBody from buildBody in a MultipartForm.
 */
package http;

import okhttp3.MultipartBody;

/** A multipart form posted to the back end (same as FormBody, under the name some callers use). */
public class MultipartForm extends FormBody {
    protected MultipartForm(MultipartBody body) {
        super(body);
    }

    public static class Builder extends FormBody.FormBodyBuilder {
        @Override
        public MultipartForm build() {
            return new MultipartForm(buildBody());
        }
    }
}

/*
 * Gives FormBody a second type name: the nested builder keeps all of FormBody's builder steps and
 * overrides only build, wrapping the MultipartBody from buildBody in a FormPayload.
 */
package http;

import okhttp3.MultipartBody;

/** A form posted to the back end (same as FormBody, under the name some callers use). */
public class FormPayload extends FormBody {
    protected FormPayload(MultipartBody body) {
        super(body);
    }

    public static class FormBodyBuilder extends FormBody.FormBodyBuilder {
        @Override
        public FormPayload build() {
            return new FormPayload(buildBody());
        }
    }
}

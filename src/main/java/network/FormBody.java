/*
 * Wraps an OkHttp multipart form so callers can post it to the back end. Callers add file or field
 * Parts to a FormBodyBuilder's public parts list. When build() runs, buildBody copies those parts
 * into the inherited multipart builder, empties the list, and lets the base class finish the body,
 * which is then wrapped in this FormBody. Part and PartCompanion wrap OkHttp's MultipartBody.Part
 * and its factory methods, so callers never handle the OkHttp types directly.
 */
package network;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A form posted to the back end: OkHttp's MultipartBody under the name the callers use (see
 * http.FormBody); this one also takes file parts (Part) through the builder's parts list.
 */
public class FormBody extends http.FormBody {
    protected FormBody(MultipartBody body) {
        super(body);
    }

    /** A file or field part of the form: wraps MultipartBody.Part. */
    public static final class Part {
        public static final PartCompanion Companion = new PartCompanion();

        public final MultipartBody.Part part;

        public Part(MultipartBody.Part part) {
            this.part = part;
        }
    }

    /** MultipartBody.Part.Companion under the name the callers use. */
    public static final class PartCompanion {
        public Part createFormData(String name, String value) {
            return new Part(MultipartBody.Part.createFormData(name, value));
        }

        public Part createFormData(String name, String filename, RequestBody body) {
            return new Part(MultipartBody.Part.createFormData(name, filename, body));
        }
    }

    public static class FormBodyBuilder extends http.FormBody.FormBodyBuilder {
        /** Parts added here go into the form when it is built, after the fields. */
        public final List<Part> parts = new ArrayList<>();

        @Override
        protected MultipartBody buildBody() {
            // Each stored part goes into the inherited builder in the order it was added to the
            // list.
            for (Part p : parts) {
                builder.addPart(p.part);
            }
            // The list is emptied before the base build. A second build() on the same builder
            // therefore does not add these parts again.
            parts.clear();
            return super.buildBody();
        }

        /**
         * The body comes from this class's buildBody, so the copied parts are in it before it is
         * wrapped.
         */
        @Override
        public FormBody build() {
            return new FormBody(buildBody());
        }
    }

    public static class Builder extends FormBodyBuilder {
    }
}

/*
 * Forwards to OkHttp's RequestBody.create, turning either a file or a text together with a media
 * type into a request body. The holder class cannot be instantiated.
 */
package network;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Makes OkHttp request bodies (RequestBody.create) for files and text. */
public final class RequestBodyFactory {
    private RequestBodyFactory() {
    }

    public static RequestBody create(File file, MediaType type) {
        return RequestBody.create(file, type);
    }

    /**
     * The text is the whole body; the media type tells OkHttp how to label and encode it.
     */
    public static RequestBody create(String text, MediaType type) {
        return RequestBody.create(text, type);
    }
}

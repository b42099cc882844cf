package util.analytics;

import java.util.Map;

/**
 * Receives the answer to one upload: the response code, any transport error, the body and the
 * response headers.
 */
public interface UploadCallback {
    void onUploadResponse(String url, int code, Throwable error, byte[] response, Map headers);
}

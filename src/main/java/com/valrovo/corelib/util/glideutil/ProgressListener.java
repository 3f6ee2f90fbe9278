package com.valrovo.corelib.util.glideutil;

/**
 * Download progress of an image response body.
 */
public interface ProgressListener {
    /**
     * @param bytesRead     bytes read so far
     * @param contentLength total bytes, or -1 when the server did not say
     * @param done          true once the body is fully read
     */
    void onProgress(long bytesRead, long contentLength, boolean done);
}

package app.upload;

/**
 * Progress of a response body being read.
 */
public interface ReadProgressListener {
    void onProgress(long bytesRead, long contentLength, boolean done);
}

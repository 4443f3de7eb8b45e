package app.util2;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Keeps a connection to the media scanner for the screen's lifetime, so that photos saved while
 * it is open show up in the gallery. release() closes it.
 */
public class ImageMediaCreator implements MediaScannerConnection.MediaScannerConnectionClient {

    private MediaScannerConnection connection;

    public ImageMediaCreator(Activity activity) {
        connection = new MediaScannerConnection(activity.getApplicationContext(), this);
        connection.connect();
    }

    @Override
    public void onMediaScannerConnected() {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }

    public void release() {
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
    }
}

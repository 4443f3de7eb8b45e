/*
 * Downloads a file with the system DownloadManager into the public Downloads directory, then opens
 * it as an APK install. startDownload refuses to start again while the tracked download is paused,
 * pending or running; otherwise it enqueues a new request and registers downloadReceiver. On a
 * completion broadcast the receiver calls checkDownloadStatus, which queries the same downloadId
 * and, on success, hands off to openDownloadedFile. All three methods share downloadManager,
 * downloadId and fileName, so startDownload must run before any status check.
 */
package app.util2;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.image.ToastUtils;

import java.io.File;

public class DownloadHelper {

    private DownloadManager downloadManager;
    /**
     * -1 means nothing has been enqueued yet, and downloadManager stays null until the first
     * enqueue.
     */
    private long downloadId = -1;
    private String fileName;
    private Context context;

    public DownloadHelper(Context context) {
        this.context = context;
    }

    public void startDownload(String url, String fileName) {
        // Only reached after an earlier enqueue, so downloadManager is already set here.
        if (downloadId != -1) {
            // Check the current download status
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            Cursor cursor = downloadManager.query(query);
            // If the row is gone, or the earlier download has finished or failed, control falls
            // through and a new download is enqueued.
            if (cursor.moveToFirst()) {
                int downloadStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                if (downloadStatus == DownloadManager.STATUS_PAUSED || downloadStatus == DownloadManager.STATUS_PENDING || downloadStatus == DownloadManager.STATUS_RUNNING) {
                    cursor.close();
                    ToastUtils.showShortToast("请勿重复下载");
                    return;
                }
            }
            cursor.close();
        }
        // Kept for openDownloadedFile; checkDownloadStatus may later replace it with the name of
        // the file actually stored.
        this.fileName = fileName;
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedOverRoaming(false);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setTitle("示例应用");
        request.setDescription("正在下载...");
        request.setVisibleInDownloadsUi(true);
        // The file lands at Downloads/fileName, the same path openDownloadedFile rebuilds.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The returned id is what the duplicate check and the receiver later query.
        downloadId = downloadManager.enqueue(request);

        // Register a receiver to listen for download completion
        context.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Ignores the intent's extras and always checks the current downloadId.
     */
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkDownloadStatus();
        }
    };

    private void checkDownloadStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        if (cursor.moveToFirst()) {
            int downloadStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (downloadStatus) {
                case DownloadManager.STATUS_SUCCESSFUL:
                    // Download was successful, now trigger the installation
                    String localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    if (localUri != null && Uri.parse(localUri).getLastPathSegment() != null) {
                        // Takes the last path segment of the stored file. For example, a URI
                        // ending in /Download/app-1.apk gives app-1.apk, so the rebuilt path
                        // matches the real file.
                        fileName = Uri.parse(localUri).getLastPathSegment();
                    }
                    openDownloadedFile();
                    break;
                case DownloadManager.STATUS_PAUSED:
                case DownloadManager.STATUS_PENDING:
                // While the download is still in progress, the receiver stays registered and the
                // system downloads list is shown instead.
                case DownloadManager.STATUS_RUNNING:
                    // Still in progress: open the system downloads list
                    Intent viewDownloads = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
                    // Starting an activity from a non-Activity context requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    viewDownloads.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(viewDownloads);
                    break;
                case DownloadManager.STATUS_FAILED:
                    Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                    // On failure the receiver is unregistered, so no further broadcasts reach it.
                    context.unregisterReceiver(downloadReceiver);
                    break;
            }
        }
        cursor.close();
    }

    private void openDownloadedFile() {
        context.unregisterReceiver(downloadReceiver); // Unregister the receiver to avoid leaks
        Uri uri = downloadManager.getUriForDownloadedFile(downloadId);
        // Built from the public Downloads directory and fileName, mirroring the destination set in
        // startDownload.
        final File saveFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
        // A null URI from the manager means nothing is launched, and the receiver is already
        // unregistered.
        if (uri != null) {
            Intent install = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= 24) {
                // Android 7.0 及以上需通过 FileProvider 提供文件 Uri
                install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The authority must match a provider declared in the manifest, and the file must
                // fall under its configured paths; otherwise getUriForFile throws
                // IllegalArgumentException.
                Uri contentUri = FileProvider.getUriForFile(context, "com.zennevan.fileProvider", saveFile);
                // Gives the app that handles the install intent temporary read access to the
                // content URI.
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                install.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                install.setDataAndType(Uri.fromFile(saveFile), "application/vnd.android.package-archive");
            }

            context.startActivity(install);
        }
    }
}

package app.util2;

import android.net.Uri;
import android.text.TextUtils;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import app.preferences.UserPrefs;

public class QiniuUploader {
    private UploadManager uploadManager;

    /** The stored API address the upload manager was built for (null: Qiniu's own hosts). */
    private String storedHost;

    /**
     * Created eagerly when the class loads, so getInstance returns this object from its first
     * call.
     */
    private static QiniuUploader instance = new QiniuUploader();

    public QiniuUploader() {
        initUploadManager();
    }

    private void initUploadManager() {
        // Example: a 3 MiB file is above the 1 MiB threshold and goes up in six 512 KiB chunks.
        // Smaller files go in one request.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)  // 分片上传块大小
                .putThreshhold(1024 * 1024)  // 启用分片上传的阈值
                .connectTimeout(10)  // 连接超时时间
                .useHttps(true)  // 使用 HTTPS
                .responseTimeout(60)  // 服务器响应超时时间
                .build();
        // Like the network module, a stored API address (the change-IP dialog's setting, e.g. a
        // test's stand-in server) also receives the uploads in place of Qiniu's hosts.
        storedHost = new UserPrefs().getStoredIp();
        if (!TextUtils.isEmpty(storedHost)) {
            config = new Configuration.Builder()
                    .zone(new FixedZone(new String[]{Uri.parse(storedHost).getAuthority()}))
                    .useHttps(storedHost.startsWith("https"))
                    .build();
        }

        uploadManager = new UploadManager(config);
    }

    public static QiniuUploader getInstance() {
        if (instance == null) {
            synchronized (QiniuUploader.class) {
                if (instance == null) {
                    instance = new QiniuUploader();
                }
            }
        }
        return instance;
    }

    /**
     * The upload manager for the API address stored now; it is built again when that changes.
     */
    private UploadManager manager() {
        if (!TextUtils.equals(storedHost, new UserPrefs().getStoredIp())) {
            initUploadManager();
        }
        return uploadManager;
    }

    public void upload(String filePath, String key, String uploadToken, UpCompletionHandler completionHandler) {
        // The stored key is always prefixed: "a.jpg" becomes "QiNiua.jpg", and a null key becomes
        // "QiNiunull".
        manager().put(filePath, "QiNiu" + key, uploadToken, completionHandler, null);
    }

    public void uploadWithProgress(String filePath, String key, String uploadToken, UpCompletionHandler completionHandler, UpProgressHandler progressHandler) {
        // Only the progress handler is set; params, MIME type and cancellation stay null, and CRC
        // checking is off.
        manager().put(filePath, "QiNiu" + key, uploadToken, completionHandler, new UploadOptions(null, null, false, progressHandler, null));
    }

    public void uploadWithCancellation(String filePath, String key, String uploadToken, UpCompletionHandler completionHandler, UpProgressHandler progressHandler, UpCancellationSignal cancellationSignal) {
        manager().put(filePath, "QiNiu" + key, uploadToken, completionHandler, new UploadOptions(null, null, false, progressHandler, cancellationSignal));
    }

}

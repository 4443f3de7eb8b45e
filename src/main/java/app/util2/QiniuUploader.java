package app.util2;

import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

public class QiniuUploader {
    private UploadManager uploadManager;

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

    public void upload(String filePath, String key, String uploadToken, UpCompletionHandler completionHandler) {
        // The stored key is always prefixed: "a.jpg" becomes "QiNiua.jpg", and a null key becomes
        // "QiNiunull".
        uploadManager.put(filePath, "QiNiu" + key, uploadToken, completionHandler, null);
    }

    public void uploadWithProgress(String filePath, String key, String uploadToken, UpCompletionHandler completionHandler, UpProgressHandler progressHandler) {
        // Only the progress handler is set; params, MIME type and cancellation stay null, and CRC
        // checking is off.
        uploadManager.put(filePath, "QiNiu" + key, uploadToken, completionHandler, new UploadOptions(null, null, false, progressHandler, null));
    }

    public void uploadWithCancellation(String filePath, String key, String uploadToken, UpCompletionHandler completionHandler, UpProgressHandler progressHandler, UpCancellationSignal cancellationSignal) {
        uploadManager.put(filePath, "QiNiu" + key, uploadToken, completionHandler, new UploadOptions(null, null, false, progressHandler, cancellationSignal));
    }

}

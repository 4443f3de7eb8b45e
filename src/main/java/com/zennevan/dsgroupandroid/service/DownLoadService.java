/*
 * Downloads an APK from the URL in the start intent and offers it for install once its signature
 * is verified. onStartCommand stores the URL and calls startDownload. For a non-APK URL,
 * startDownload opens a web page and stops. Otherwise it streams the response with Retrofit on an
 * IO thread and writes it to a fixed file on a computation thread. On completion it calls
 * installApk on the main thread, then stops the service. Progress percentages and errors are
 * posted to RxBus rather than shown here. The downloading flag stops a second start on the same
 * instance from beginning another download.
 */
package com.zennevan.dsgroupandroid.service;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.zennevan.R;

import app.base.RxBus;
import app.image.LogUtils;
import app.upload.ProgressInterceptor;
import app.upload.ReadProgressListener;
import app.util2.PrimitiveConverterFactory;
import app.util2.SignatureVerifier;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public class DownLoadService extends Service {
 
    /**
     * Assigned to this service in onStartCommand. isSamePackage, getApkPackageName, installApk and
     * getContext all read it, so they depend on a start command having run first.
     */
    private Context context;
    private Long downloadId;
    private String url;
    private DownloadManager downloadManager;
    /**
     * The APK is saved as downloadDir + apkFileName under the external storage root.
     */
    private String downloadDir = Environment.getExternalStorageDirectory() + File.separator + "downfile";
    /**
     * Begins with a separator because startDownload joins it to downloadDir by plain string
     * concatenation.
     */
    private String apkFileName = File.separator + "dsSquare.apk";
    private int downloadStatus = 0;
    /**
     * Built on the first download and reused after that. Its HTTP client therefore keeps the
     * ProgressInterceptor built from the progressListener that existed at that first call.
     */
    private Retrofit retrofit;

    public DownLoadService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();

     }

    /**
     * Cancels id 100, the id that showProgressNotification posts under. notificationManager is
     * assigned only in that method, so it must have run first.
     */
    public void cancelNotification() {
        notificationManager.cancel(100);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because the context passed in here is a service rather
     * than an activity.
     */
    public void openDownloadPage(Context context) {
        Uri uri = Uri.parse("http://download.example/app");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Every start with a non-null intent reads the "url" extra and calls startDownload. A null
     * intent does nothing. The return value is the Service default start mode.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        context = this;
        if (intent != null) {
            url = intent.getStringExtra("url");
            startDownload();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private BroadcastReceiver placeholderReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 占位接收器
        }
    };

    /**
     * Compares the given name with this app's package name; a null argument gives false.
     */
    private boolean isSamePackage(String newPackageName) {
        String currentPackageName = context.getPackageName();
        return currentPackageName.equals(newPackageName);
    }

    public interface ApkDownloadApi {
        @Streaming
        @GET
        Observable<ResponseBody> downloadFile(@Url String url);
    }

    private Notification notification;
    private NotificationManager notificationManager;

    private NotificationCompat.Builder notificationBuilder;
    /**
     * 是否正在下载
     */
    private boolean downloading = false;
    /**
     * progress百分比进度
     */
    private ReadProgressListener progressListener;
    private int updateIntervalMs = 1000;

    /**
     * Reads the package name from the archive file without installing it. Returns null if the file
     * can't be parsed or the lookup throws.
     */
    private String getApkPackageName(File outputFile) {
        String newPackageName = null;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(outputFile.getAbsolutePath(), 0);
            if (packageInfo != null) {
                newPackageName = packageInfo.packageName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newPackageName;
    }

    /**
     * Uses 20-second connect and 30-second read and write timeouts. The interceptor is given the
     * current progressListener field, so that field has to be assigned before this is called, as
     * startDownload does.
     */
    private OkHttpClient createHttpClient() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(20, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        builder.addInterceptor(new ProgressInterceptor(progressListener));
        return builder.build();
    }

    private void startDownload() {
        // A call that arrives while this instance is already downloading is ignored.
        if (downloading) {
            return;
        }
        downloading = true;
        // A URL with no ".apk" anywhere in it is not downloaded. The browser page is opened, the
        // flag is reset and the service stops. url must be non-null at this point.
        if (!url.contains(".apk")) {
            openDownloadPage(context);
            downloading = false;
            stopSelf();
            return;
        }

        File dir = new File(downloadDir);
        if (!dir.exists()) {
            // mkdir creates only the last path level, so the external storage root itself must
            // already exist.
            dir.mkdir();
        }
        progressListener = new ReadProgressListener() {
            @Override
            public void onProgress(long bytesRead, long contentLength, boolean done) {
                // Integer percentage: for example, 3,500,000 of 10,000,000 bytes gives 350,000,000
                // / 10,000,000 = 35. The multiplication is done in long.
                int progress = (int) ((bytesRead * 100) / contentLength);
                // Only nonzero percentages that are multiples of 10, 4 or 7 are posted, which
                // thins out updates. For example, 35 passes (7 × 5), 33 is dropped, and 0 is never
                // sent from here.
                if (progress != 0 && (progress%10 == 0 || progress%4 == 0 || progress%7 == 0)) {
                    updateProgress(progress);
                }
                LogUtils.logDebug("bytesRead" + bytesRead + "============contentLength" + contentLength);
            }
        };
        if (retrofit == null) {
            // The builder requires a base URL, but each call supplies its own full address through
            // @Url.
            retrofit = new Retrofit.Builder()
                    .baseUrl("http://download-api.example/")
                    .client(createHttpClient())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(PrimitiveConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
                // 文件保存路径
                File targetFile = new File(downloadDir + apkFileName);
        // 删除下载目录
        if (dir.exists()) {
            dir.delete();
        }
        // 获取下载服务
        ApkDownloadApi downloadApi = retrofit.create(ApkDownloadApi.class);
                // The body is opened as a stream on an IO thread and written to targetFile on a
                // computation thread. The terminal callbacks then run on the main thread. onNext
                // receives the stream after writeStreamToFile has read it to the end and closed
                // it.
                downloadApi.downloadFile(url).subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .map(new Function<ResponseBody, InputStream>() {
                            @Override
                            public InputStream apply(@NonNull ResponseBody responseBody) throws Exception {
                                return responseBody.byteStream();
                            }
                        })
                        .observeOn(Schedulers.computation()).doOnNext(new Consumer<InputStream>() {
                            @Override
                            public void accept(@NonNull InputStream inputStream) throws Exception {
                                try {
                                    writeStreamToFile(inputStream, targetFile);
                                } catch (IOException e) {
                                    e.printStackTrace();

                                    Toast.makeText(getContext(DownLoadService.this), e.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                        }).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<InputStream>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(@NonNull InputStream inputStream) {

                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                // A failure in the request or the mapping stops the service and
                                // posts the Throwable to RxBus. An IOException thrown by
                                // writeStreamToFile is caught inside doOnNext, so it never reaches
                                // this method.
                                stopSelf();
                                RxBus.getInstance().post(e);
                            }

                            @Override
                            public void onComplete() {
                               // Runs only after the write step has returned. installApk verifies
                               // the signature before launching anything.
                               triggerInstall(DownLoadService.this);
                                stopSelf();
                            }

                        });
                // Posts an initial 0 on RxBus, a value that onProgress itself never posts.
                updateProgress(0);

    }



    /**
     * Reads the package name from the saved file, then passes the path and that name to
     * SignatureVerifier. The installer is launched only if the check passes. On API 24 and above,
     * the file is shared through the FileProvider authority packageName + ".provider" with a read
     * grant, because file URIs can't be exposed to other apps there; older versions pass a file
     * URI directly. Any exception from launching is logged and shown as a toast.
     */
    private void installApk() {
        File outputFile = new File(downloadDir, apkFileName);
        String newPackageName = getApkPackageName(outputFile);
        boolean isSignatureValid = SignatureVerifier.checkSignature(context, outputFile.getPath(), newPackageName);
        if (isSignatureValid) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // 如果 SDK 版本 >= 24，需要通过 FileProvider 获取 URI
                    Uri data  = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(downloadDir, apkFileName));
                    intent.setDataAndType(data, "application/vnd.android.package-archive");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    intent.setDataAndType(Uri.fromFile(new File(downloadDir, apkFileName)), "application/vnd.android.package-archive");
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                Log.e("ContentValues", "安装 APK 错误: " + e.getMessage());
                Toast.makeText(context, "安装失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "安装失败，签名不同", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 将InputStream写入文件
     */
    public static void writeStreamToFile(InputStream inputStream, File file) throws IOException {
        // Creates any missing parent directories and deletes an existing file, so the new copy
        // starts from an empty file.
        if (!file.getParentFile().exists()){
            file.getParentFile().mkdirs();
        }
        if (file.exists()){
            file.delete();
        }
        FileOutputStream outputStream = new FileOutputStream(file);

        int read = 0;
        // Copies in 128 KiB (131,072-byte) chunks until read returns -1 at the end of the stream.
        byte[] bytes = new byte[128 * 1024];

        while ((read = inputStream.read(bytes)) != -1) {
            outputStream.write(bytes, 0, read);
        }
        outputStream.flush();
        outputStream.close();
        // The caller's input stream is closed here too, so it can't be read again after this
        // returns.
        inputStream.close();
    }

    /**
     * Stores notificationManager and notificationBuilder in fields for later use. Channel "1" is
     * created only on API 26 and above, where a channel is required. The notification is posted
     * under id 100, the id that cancelNotification removes.
     */
    public void showProgressNotification() {
        // 创建通知管理器
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // 创建通知渠道（仅在Android Oreo及以上版本需要）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("1", "Channel1", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // 创建通知构建器
        notificationBuilder = new NotificationCompat.Builder(this, "1");

        // 设置通知标题和内容
        notificationBuilder.setContentTitle("下载");
        notificationBuilder.setContentText("正在下载");
        notificationBuilder.setSound(null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setCategory("msg");
            notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder.setChannelId("1");
        }
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        // 设置通知图标
        notificationBuilder.setSmallIcon(R.mipmap.logo);

        int notificationId = 100;

        // 发送通知
        notificationManager.notify(notificationId, notificationBuilder.build());
        notificationBuilder.setProgress(100, 0, false );
    }

    /**
     * Nothing is drawn here; the percentage is posted on RxBus as a long for subscribers to
     * display.
     */
    public void updateProgress(long progressPercentage) {
        // 更新进度
        RxBus.getInstance().post(progressPercentage);
    }
    /**
     * Static bridges that let the anonymous RxJava callbacks reach installApk and the stored
     * context.
     */
    public static void triggerInstall(DownLoadService downLoadService) {
        downLoadService.installApk();
    }

    public static Context getContext(DownLoadService downLoadService) {
        return downLoadService.context;
    }

    /**
     * Reports whether the system downloads provider is enabled. Any of the three disabled states
     * gives false, and so does an exception such as the package not being found. The default state
     * counts as enabled.
     */
    public static boolean isDownloadManagerEnabled(Context context) {
        try {
            int downloadManagerSetting = context.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
            return downloadManagerSetting != PackageManager.COMPONENT_ENABLED_STATE_DISABLED &&
                    downloadManagerSetting != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER  &&
                    downloadManagerSetting != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

}

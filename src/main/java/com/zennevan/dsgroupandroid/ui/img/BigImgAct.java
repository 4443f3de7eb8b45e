/*
 * Shows one image, whose URL comes in the Intent extra, in a zoomable PhotoView: a tap closes the
 * screen and a long press starts a save flow. The save flow runs from the WRITE_EXTERNAL_STORAGE
 * request to the prompt dialog, then to SaveClickListener, and on to IosDialog and
 * ConfirmClickListener when the read/write check fails. An http path is downloaded on a
 * DownloadThread, which writes the file and then posts message 200 to the main-thread handler. The
 * handler stores savedPath and connects the media scanner, whose client scans that path and
 * disconnects. Any other path is copied on the calling thread. initData must run before any save,
 * because it creates the scanner the handler uses.
 */
package com.zennevan.dsgroupandroid.ui.img;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.widget.IosDialog;
import com.zennevan.emtandroid.base.BaseActivity;
import com.github.chrisbanes.photoview.PhotoView;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.ScreenUtils;

import androidx.core.content.ContextCompat;

import com.tbruyelle.rxpermissions2.RxPermissions;
import app.util2.AppLog;
import app.util2.LayoutDialog;
import app.util2.TextDrawable;
import app.image.LogUtils;
import app.image.ToastUtils;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

/**
 * 大图界面
 */
public class BigImgAct extends BaseActivity {
    @BindView(R.id.root_view)
    public FrameLayout rootView;
    @BindView(R.id.big_img)
    public PhotoView bigImg;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    /**
     * Thread doing the current http download; a new one replaces it on every save of an http path.
     */
    private DownloadThread loadThread;
    /**
     * Callback pair for the scanner: it scans savedPath when connected and disconnects when the
     * scan completes.
     */
    private MediaScannerConnection.MediaScannerConnectionClient scannerClient;
    private MediaScannerConnection scanner;
    /**
     * Request code for storage permission requests.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Created on the first long press. ConfirmClickListener can only be reached after that long
     * press, so it finds the field set.
     */
    private RxPermissions rxPermissions;
    /**
     * Extra key shared by startBig, which writes the URL, and initData, which reads it.
     */
    private static String urlExtraKey = "img_url";
    public String saveDirectory = Environment.getExternalStorageDirectory()
            + File.separator + Environment.DIRECTORY_DCIM + File.separator
            + Environment.DIRECTORY_DOWNLOADS + File.separator;
    /**
     * Written by the handler just before scanner.connect(), and read by onMediaScannerConnected,
     * so the scan always targets the last saved file.
     */
    private String savedPath;

    /**
     * Returns whether all of the given permissions are granted.
     */
    public static boolean checkMultiplePermissions(Context context, String[] checkingPermissions) {
        // Stops at the first permission that is not granted; an empty array returns true.
        for (String permission : checkingPermissions) {
            /*
            If there were one of the permission not granted,
            return false.
             */
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * create the image saving director,
     * and return the path of the image file in it
     *
     * @param context
     * @param saveImageFile     the image file name have saved, contain the suffix.
     * @param directoryPath if you need to create a director on the external storage card.
     * @return the absolute path of the image saved
     */
    public static String createDir(Context context, String saveImageFile, String directoryPath) {
        // directoryPath is appended to the base path as it stands, so it must begin with "/". For
        // example, "/exampleco" and "a.png" give "<base>/exampleco/a.png". A null or empty
        // directoryPath uses "/PictureSelector".
        File dir;
        String rootSDPath = Environment.getExternalStorageDirectory() + "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            dir = Environment.getExternalStorageDirectory();
        } else {
            // The external storage root is used only when external storage is mounted;
            // otherwise the app cache directory is the base.
            dir = context.getCacheDir();
        }
        // A non-empty directoryPath is joined to the base by plain string concatenation, with no
        // separator added.
        if (!TextUtils.isEmpty(directoryPath)) {
            dir = new File(dir.getAbsolutePath() + directoryPath);
        } else {
            dir = new File(dir.getAbsolutePath() + "/PictureSelector");
        }
        // mkdirs also creates any missing parent folders.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // For example, a base of /storage/emulated/0 with "/exampleco" and "a.png" gives
        // "/storage/emulated/0/exampleco/a.png".
        return dir + "/" + saveImageFile;
    }


    @Override
    public void injectDependencies() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_big_img;
    }

    @Override
    public void setStatusBar() {

    }

    /**
     * 点击图片关闭界面
     */
    private void exitOnTap(View v, float x, float y) {
        // Called by PhotoView's tap listener; the tap coordinates are ignored.
        finish();
    }

    /**
     * 提示框
     */
    private void showPromptDialog(String savePath) {
        // The dialog is sized from the screen: on a 1080x1920 screen it is 810 wide and 480 high.
        LayoutDialog layoutDialog = new LayoutDialog(this,
                ScreenUtils.getScreenWidth(this) * 3 / 4,
                ScreenUtils.getScreenHeight(this) / 4,
                R.layout.picture_wind_base_dialog_xml,
                R.style.Theme_dialog);
        Button btnCommit = layoutDialog.findViewById(R.id.btn_commit);
        Button btnCancel = layoutDialog.findViewById(R.id.btn_cancel);
        TextView tvTitle = layoutDialog.findViewById(R.id.tv_title);
        TextView tvContent = layoutDialog.findViewById(R.id.tv_content);
        tvTitle.setText(getString(R.string.picture_prompt));
        tvContent.setText(getString(R.string.picture_prompt_content));
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutDialog.dismiss();
            }
        });
        // The confirm button gets the path and this dialog, and SaveClickListener dismisses the
        // dialog after it has chosen a branch.
        btnCommit.setOnClickListener(new LongClickListener.SaveClickListener(this, savePath, layoutDialog));
        layoutDialog.show();
    }

    /**
     * Entry point for other screens: it puts the URL under urlExtraKey, which initData reads back.
     */
    public static void startBig(Activity activity, String url) {
        Intent intent = new Intent(activity, BigImgAct.class);
        intent.putExtra(urlExtraKey, url);
        activity.startActivity(intent);
    }

    /**
     * Long-press handler bound to the activity and the image URL shown.
     */
    private static class LongClickListener implements View.OnLongClickListener {
        final String url;
        final BigImgAct bigImgAct;

        public LongClickListener(final BigImgAct bigImgAct, final String url) {
            this.bigImgAct = bigImgAct;
            this.url = url;
        }

        /**
         * Asks for write permission each time. Returning false leaves the long click unconsumed.
         */
        @Override
        public boolean onLongClick(View v) {
            // 权限管理对象：
            if (bigImgAct.rxPermissions == null) {
                bigImgAct.rxPermissions = new RxPermissions(bigImgAct);
            }
            //权限申请
            bigImgAct.rxPermissions
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new PermissionObserver(this));
            return false;
        }

        /**
         * Receives the permission result. Only a grant opens the prompt dialog; a denial shows a
         * toast, and errors are ignored.
         */
        private static class PermissionObserver implements Observer<Boolean> {
            final LongClickListener longClickListener;

            public PermissionObserver(final LongClickListener longClickListener) {
                this.longClickListener = longClickListener;
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean granted) {
                if (granted) {
                    longClickListener.bigImgAct.showPromptDialog(longClickListener.url);
                } else {
                    ToastUtils.showShortToast(longClickListener.bigImgAct.getString(R.string.picture_jurisdiction));
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }

        /**
         * Handles the prompt's confirm button, using the same path the long press captured.
         */
        private static class SaveClickListener implements View.OnClickListener {
            final BigImgAct bigImgAct;
            final String path;
            final LayoutDialog layoutDialog;

            public SaveClickListener(final BigImgAct bigImgAct, final String path, final LayoutDialog layoutDialog) {
                this.bigImgAct = bigImgAct;
                this.path = path;
                this.layoutDialog = layoutDialog;
            }

            @Override
            public void onClick(View view) {
                final String[] checkingPermissions = {
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // Needs both read and write permission, while the long press asked only for write,
                // so a missing read permission leads to the IosDialog branch.
                if (checkMultiplePermissions(bigImgAct.activity, checkingPermissions)) {
                    bigImgAct.stateLoading(true);
                    // Paths with http go to a background download; any other path is treated as a
                    // local file.
                    if (PictureMimeType.isHasHttp(path)) {
                        bigImgAct.loadThread = bigImgAct.new DownloadThread(path);
                        bigImgAct.loadThread.start();
                    } else {
                        try {
                            // The name is "examplePic" plus the current milliseconds plus ".png",
                            // so saves made in different milliseconds never share a name.
                            String fileName = "examplePic" + System.currentTimeMillis() + ".png";
                            String savedFilePath = createDir(bigImgAct.activity, fileName, "/exampleco");
                            // The copy runs on the main thread, so the loading state is cleared
                            // right here on both success and failure.
                            PictureFileUtils.copyFile(path, savedFilePath);
                            ToastUtils.showShortToast(bigImgAct.getString(R.string.picture_save_success) + "\n" + savedFilePath);
                            bigImgAct.hideLoading();
                        } catch (IOException e) {
                            ToastUtils.showShortToast(bigImgAct.getString(R.string.picture_save_error) + "\n" + e.getMessage());
                            bigImgAct.hideLoading();
                            e.printStackTrace();
                        }
                    }
                } else {
                    final IosDialog iosDialog = new IosDialog(bigImgAct.activity).builder();
                    iosDialog.setMsg("是否允许示例应用访问您设备上您设备上的照片、媒体内容和文件的权限用于下载图片到本地。")
                            .setNegativeButton("拒绝", new CancelClickListener(this, iosDialog))
                            .setPositiveButton("允许", new ConfirmClickListener(this, checkingPermissions, iosDialog));
                    iosDialog.show();
                }
                // The prompt closes in both branches, but only after the save or the IosDialog has
                // been started.
                layoutDialog.dismiss();
            }

            /**
             * Positive button of the IosDialog: it requests both permissions again and then
             * repeats the save steps of SaveClickListener.
             */
            private static class ConfirmClickListener implements View.OnClickListener {
                final SaveClickListener saveClickListener;
                final String[] checkingPermissions;
                final IosDialog iosDialog;

                public ConfirmClickListener(final SaveClickListener saveClickListener, final String[] checkingPermissions, final IosDialog iosDialog) {
                    this.saveClickListener = saveClickListener;
                    this.checkingPermissions = checkingPermissions;
                    this.iosDialog = iosDialog;
                }

                @Override
                public void onClick(View v) {
                    // 申请权限，获准后再保存
                    saveClickListener.bigImgAct.rxPermissions.request(checkingPermissions).subscribe(granted -> {
                    // On a denial a toast is shown and stateLoading is never called, so no loading
                    // state is left open.
                    if (!granted) {
                        ToastUtils.showShortToast(saveClickListener.bigImgAct.getString(R.string.picture_jurisdiction));
                        return;
                    }
                    saveClickListener.bigImgAct.stateLoading(true);
                    if (PictureMimeType.isHasHttp(saveClickListener.path)) {
                        saveClickListener.bigImgAct.loadThread = saveClickListener.bigImgAct.new DownloadThread(saveClickListener.path);
                        saveClickListener.bigImgAct.loadThread.start();
                    } else {
                        try {
                            String fileName = "examplePic" + System.currentTimeMillis() + ".png";
                            String savedFilePath = createDir(saveClickListener.bigImgAct.activity, fileName, "/exampleco");
                            PictureFileUtils.copyFile(saveClickListener.path, savedFilePath);
                            ToastUtils.showShortToast(saveClickListener.bigImgAct.getString(R.string.picture_save_success) + "\n" + savedFilePath);
                            saveClickListener.bigImgAct.hideLoading();
                        } catch (IOException e) {
                            ToastUtils.showShortToast(saveClickListener.bigImgAct.getString(R.string.picture_save_error) + "\n" + e.getMessage());
                            saveClickListener.bigImgAct.hideLoading();
                            e.printStackTrace();
                        }
                    }
                    });
                    // The dialog is dismissed once the permission request has been made.
                    iosDialog.dismiss();
                }
            }

            /**
             * Negative button of the IosDialog: it only shows a toast and closes the dialog, and
             * no save happens.
             */
            private static class CancelClickListener implements View.OnClickListener {
                final SaveClickListener saveClickListener;
                final IosDialog iosDialog;

                public CancelClickListener(final SaveClickListener saveClickListener, final IosDialog iosDialog) {
                    this.saveClickListener = saveClickListener;
                    this.iosDialog = iosDialog;
                }

                @Override
                public void onClick(View v) {
                    ToastUtils.showShortToast("保存图片需要权限哦~");
                    iosDialog.dismiss();
                }
            }
        }
    }


    /**
     * With an empty URL it returns early, so no image loads and no long-press, tap, scanner or
     * back-button handling is set up.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void initData() {
        setTransparentStatusBar();
        Intent intent = getIntent();
        String url = intent.getStringExtra(urlExtraKey);
        if (TextUtils.isEmpty(url)) {
            LogUtils.logDebug("请传入url");
            return;
        }
        // Caches both the original and the transformed image on disk, and shows text drawables
        // while loading and on failure.
        Glide.with(activity)
                .load(url)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(new TextDrawable("图片加载中"))
                        .error(new TextDrawable("图片加载失败"))//设置错误图片
                        .priority(Priority.HIGH))
                .listener(new RequestListener<Drawable>() {
                    // Returning false lets Glide apply the error drawable itself.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(bigImg);
        // The long-press listener gets the same URL that was loaded, so the saved image matches
        // the displayed one.
        bigImg.setOnLongClickListener(new LongClickListener(this, url));
        bigImg.setOnViewTapListener((view, x, y) -> exitOnTap(view, x, y));


        scannerClient = new MediaScannerConnection.MediaScannerConnectionClient() {
            @Override
            public void onMediaScannerConnected() {
                scanner.scanFile(savedPath, null);
            }

            @Override
            public void onScanCompleted(String path, Uri uri) {
                scanner.disconnect();
            }
        };
        // Built here but connected only by the handler after a download, so a scan happens only
        // for downloaded files.
        scanner = new MediaScannerConnection(activity, scannerClient);

        // throttleFirst ignores further clicks for 2 seconds after the first, so one close and
        // transition runs per burst of taps.
        RxView.clicks(iv_back)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        BigImgAct.this.finish();
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    }
                });
    }

    /**
     * Runs showLoadingImage off the main thread; exceptions not handled inside it are printed and
     * then dropped.
     */
    public class DownloadThread extends Thread {

        private String url;

        public DownloadThread(String urlPath) {
            url = urlPath;
        }

        @Override
        public void run() {
            try {
                showLoadingImage(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs on the DownloadThread, so all UI work goes back to the main thread, through the handler
     * on success or runOnUiThread on IOException.
     */
    public void showLoadingImage(String urlPath) {
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try {
            URL url = new URL(urlPath);
            String fileName = "examplePic" + System.currentTimeMillis() + ".png";
            String filePath = createDir(activity, fileName, "/exampleco");
            byte[] buffer = new byte[8192];
            long startTime = System.currentTimeMillis();
            bis = new BufferedInputStream(url.openStream());
            bos = new BufferedOutputStream(new FileOutputStream(filePath));
            int n;
            int totalBytes = 0;
            // Reads in chunks of up to 8192 bytes until the stream ends with -1.
            while ((-1 != (n = bis.read(buffer)))) {
                bos.write(buffer, 0, n);
                totalBytes += n;
                // Bytes per millisecond is roughly kB/s; Math.max(1, …) avoids dividing by zero.
                // For example, 40960 bytes after 20 ms logs 2048.
                AppLog.logInfo(
                        "Download: " + totalBytes + " byte(s)" + "    avg speed: "
                                + (totalBytes / Math.max(1, System.currentTimeMillis() - startTime)) + "  (kb/s)");
            }
            bos.flush();
            // Closed here before the media-store insert so the file is complete on disk; the
            // closes in finally then do nothing more.
            bos.close();
            bis.close();
            // Adds the downloaded file to the system image gallery under fileName.
            MediaStore.Images.Media.insertImage(activity.getContentResolver(), filePath, fileName, null);
            // Code 200 with the file path is the only message the handler acts on.
            Message msg = handler.obtainMessage();
            msg.what = 200;
            msg.obj = filePath;
            handler.sendMessage(msg);
        } catch (IOException e) {
            // The IOException is shown from the main thread, and the loading state is cleared
            // there as well.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShortToast(getString(R.string.picture_save_error) + "\n" + e.getMessage());
                    hideLoading();
                }
            });
            e.printStackTrace();

        } finally {
            closeQuietly(bos);
            closeQuietly(bis);
        }
    }

    /**
     * Null-tolerant close that swallows IOException, so cleanup in finally cannot hide the
     * original outcome.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 200) {
                // Must be stored before connect(), since the scanner callback reads savedPath once
                // connected.
                savedPath = (String) msg.obj;
                scanner.connect();
                ToastUtils.showShortToast("保存成功");
                hideLoading();
            }
        }
    };
}

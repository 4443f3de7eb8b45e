/*
 * Shows one picked image with a progress bar and uploads the file to Qiniu storage, using a token
 * that is fetched first. setUploadPath starts the work: it asks the repository for a token,
 * uploads the file under its file name, and updates the progress bar and image alpha as
 * percentages arrive. When the upload finishes, it sets isDone and shows or hides the error view.
 * The delete button reports isDone to the listener, and tapping the error view repeats
 * setUploadPath with the stored path and media. A successful upload passes the image's pixel size
 * and stored key to the listener's onSuccess.
 */
package com.zennevan.dsgroupandroid.widget;

import androidx.annotation.Nullable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.ImageInfo;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;

import app.util2.QiniuUploader;
import app.image.DensityUtils;
import app.image.LogUtils;
import app.image.RxUtils;

import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadImage extends FrameLayout implements View.OnClickListener {

    private ImageView iv_img;

    private LinearLayout ll_delete;

    private NumberProgressBar progress;

    /**
     * Square edge in px. init pads it by 25dp in width and 10dp in height, so the 80dp default
     * gives a 105dp by 90dp image area.
     */
    private int imageSize = DensityUtils.dp2px(80);

    /**
     * True only after a successful upload or setDone(true). It is handed to delete() so the
     * listener can tell whether the server already holds the image.
     */
    private boolean isDone = false;

    private boolean isCancel = false;

    /**
     * Bound to the looper of the thread that constructed the view. Progress callbacks post their
     * view updates through it.
     */
    private Handler handler = new Handler();

    private TextView tv_error;

    private OnClickListener onClickListener;

    public LinearLayout getDelete() {
        return ll_delete;
    }

    public ImageView getImg() {
        return iv_img;
    }


    public UploadImage(@androidx.annotation.NonNull Context context) {
        super(context);
        init(context, null);
    }

    public UploadImage(@androidx.annotation.NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public UploadImage(@androidx.annotation.NonNull Context context, @Nullable AttributeSet attrs, @androidx.annotation.AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View      root = LayoutInflater.from(context).inflate(R.layout.view_upload, this, true);
        iv_img = root.findViewById(R.id.fiv);
        ll_delete = root.findViewById(R.id.ll_del);
        progress = root.findViewById(R.id.progress);
        tv_error = root.findViewById(R.id.tv_error);
        ll_delete.setOnClickListener(this);
        tv_error.setOnClickListener(this);
        progress.setProgressTextColor(Color.GREEN);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UploadImage);
            // Without upload_image_size the 80dp default stays.
            imageSize = (int) typedArray.getDimension(R.styleable.UploadImage_upload_image_size, imageSize);
            typedArray.recycle();
        }
        // iv_img and tv_error share this one params object. The error view therefore covers
        // exactly the image area, and editing one view's params moves both.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imageSize+DensityUtils.dp2px(25), imageSize+DensityUtils.dp2px(10));
        iv_img.setLayoutParams(layoutParams);
        tv_error.setLayoutParams(layoutParams);

    }


    /**
     * Mutates the shared params in place. The new size becomes both width and height, with a 20px
     * top and 15px right margin, and it replaces the padded size set in init. tv_error follows
     * because it holds the same object.
     */
    public void setImageSize(int imageSize) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_img.getLayoutParams();
        layoutParams.width = imageSize;
        layoutParams.height = imageSize;
        layoutParams.topMargin = 20;
        layoutParams.rightMargin=15;
        iv_img.setLayoutParams(layoutParams);
        tv_error.setLayoutParams(layoutParams);
    }

    public interface OnClickListener {
        void delete(boolean uploadSuccess);

        void onSuccess(ImageInfo imageInfo);
    }

    @Override
    public void onClick(View v) {
        if (onClickListener != null) {
            // Retrying from tv_error reuses the path and media of the last setUploadPath call and
            // starts again from the token request.
            switch (v.getId()) {
                case R.id.ll_del:
                    onClickListener.delete(isDone);

                    break;
                case R.id.tv_error:
                    setUploadPath(path, media);
                    break;
            }
        }


    }

    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    /**
     * Marks the image as already uploaded and restores full opacity, undoing the alpha of 0 that
     * setUploadPath applies while uploading.
     */
    public void setDone(boolean done) {
        isDone = done;
        iv_img.setImageAlpha(255);
    }

    public boolean isDone() {
        return isDone;
    }

    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }

    /**
     * Stored by setUploadPath so that a tap on the error view can repeat the same upload.
     */
    private String path;
    private LocalMedia media;

    public void setUploadPath(String path, LocalMedia media) {
        this.path = path;
        this.media = media;
        progress.setVisibility(View.VISIBLE);
        progress.setProgress(0);
        iv_img.setImageAlpha(0);
        // The token is fetched on an io thread and delivered on the main thread. Its HTTP response
        // is unwrapped before the consumer runs, and a failure goes to the error consumer below.
        App.getAppComponent().getRepository().getImageUploadToken()
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull String token) throws Exception {

                        String key = "";
                        // Backslashes become slashes before splitting, so dir\sub/a.jpg yields the
                        // key a.jpg. A path with no separator at all leaves the key empty.
                        String slashedPath = path.replaceAll("\\\\", "/");
                        String[] split = slashedPath.split("/");
                        if (split.length > 1) {
                            key = split[split.length - 1];
                        }
                        QiniuUploader.getInstance().uploadWithCancellation(path, key, token, new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {

                                progress.setVisibility(View.GONE);
                                // Success makes the image opaque and reads the response's key
                                // field. A response without that field throws JSONException, which
                                // is only printed, so onSuccess is then not called.
                                if (info.isOK()) {
                                    isDone = true;
                                    iv_img.setImageAlpha(255);
                                    tv_error.setVisibility(GONE);
                                    if (onClickListener != null) {
                                        try {


                                            BitmapFactory.Options options = new BitmapFactory.Options();
                                            // Decoding bounds only fills outWidth and outHeight
                                            // without allocating pixels, which is enough for the
                                            // reported size.
                                            options.inJustDecodeBounds = true;//获取原图属性，不载入bitmap
                                            BitmapFactory.decodeFile(path, options);
                                            ImageInfo imageInfo = new ImageInfo();
                                            imageInfo.imageViewWidth = options.outWidth;
                                            imageInfo.imageViewHeight = options.outHeight;
                                            imageInfo.bigImageUrl = response.getString("key");
                                            onClickListener.onSuccess(imageInfo);
                                            options.inJustDecodeBounds = false;
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    isDone = false;
                                    tv_error.setVisibility(VISIBLE);
                                }
                            }
                        }, new UpProgressHandler() {
                            @Override
                            public void progress(String key, final double percent) {
                                // View updates are posted to the handler so they run on its
                                // looper's thread, whichever thread the uploader reports progress
                                // from.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        LogUtils.logDebug("percent"+percent);
                                        int percentage = (int) (percent * 100);
                                        progress.setProgress(percentage);
                                        // Alpha rises only to 220 while uploading. For example,
                                        // percent 0.5 gives progress 50 and alpha 110. Only a
                                        // successful completion sets 255.
                                        iv_img.setImageAlpha(percentage * 220 / 100);

                                    }
                                });
                            }
                        }, new UpCancellationSignal() {
                            @Override
                            public boolean isCancelled() {
                                // An upload started with null media is never cancelled by this
                                // signal. Otherwise, checking the media cancels it.
                                return media != null && media.isChecked();
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        // A failed token request shows the error view, and tapping it retries.
                        progress.setVisibility(View.GONE);
                        isDone = false;
                        tv_error.setVisibility(VISIBLE);
                    }
                });

    }
}

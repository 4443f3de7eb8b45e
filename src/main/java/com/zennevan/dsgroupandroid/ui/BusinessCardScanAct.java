/*
 * Lets the user photograph or pick a front and a back image of a business card, uploads each one
 * to Qiniu storage, and sends the front image's stored name to a recognition API. A tap on either
 * image view records the side and opens a sheet offering camera or gallery. The picker returns
 * through onActivityResult, which requests an upload token, uploads the cropped and compressed
 * file, and stores the key the storage service returns in frontName or reverseName. The throttled
 * next button runs recognition, which needs frontName and passes both names with the result to the
 * result screen. All subscriptions share one CompositeDisposable, which is disposed in onDestroy.
 */
package com.zennevan.dsgroupandroid.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.CardMessage;
import com.zennevan.dsgroupandroid.model.body.CardBody;
import com.zennevan.dsgroupandroid.widget.ActionSheetDialog;
import com.zennevan.dsgroupandroid.widget.IosDialog;
import com.zennevan.emtandroid.base.BaseActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;

import app.image.ImageLoader2;
import app.image.LogUtils;
import app.image.RxUtils;
import app.image.ToastUtils;
import app.base.RxBus;
import app.core.common.http.exception.ExceptionHandle;
import app.network.exception.ApiException;
import app.observer.BaseObserver;
import app.util2.QiniuUploader;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

// 上传名片界面
public class BusinessCardScanAct extends BaseActivity {
    /**
     * Assigned and cleared by BusinessCardScanAct_ViewBinding. A tap on it starts the front-side
     * pick, and it shows the preview of the uploaded front image.
     */
    @BindView(R.id.iv_front)
    public ImageView ivFront;
    /**
     * Assigned and cleared by the binding class. A tap on it starts the back-side pick, and it
     * shows the preview of the uploaded back image.
     */
    @BindView(R.id.iv_reverse)
    public ImageView ivReverse;
    /**
     * Used only through its click stream in initData, which runs recognition.
     */
    @BindView(R.id.btn_next)
    public Button btnNext;
    /**
     * Limits both the camera picker and the gallery picker to images.
     */
    private int mediaType = PictureMimeType.ofImage();
    /**
     * Read from the launching intent in initData and passed on unchanged to the result screen. It
     * is null if the activity was started without the extra.
     */
    private CardBody.Type cardType;
    /**
     * Replaced by each picker result; only its first item is read.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Holds every subscription this screen creates, so onDestroy cancels pending network calls
     * together with the event-bus and click listeners.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Chooses which view and which name the next upload fills. It is set on tap and read when
     * the picked image comes back, so each upload keeps the side it was started for.
     */
    private boolean isFrontSide = true;//标志当前是否是正面照
    /**
     * Storage key returned for the front upload. Recognition refuses to run while it is null or
     * empty, and a later front upload overwrites it.
     */
    private  String frontName;//正面的图片名
    /**
     * Storage key for the back image. It is optional and is passed to the result screen even when
     * it is still null.
     */
    private String reverseName;//反面的图片名

    /**
     * Stores the card type under the key cardType, the same key initData reads, so the two must
     * change together.
     */
    public static void startLunch(Context context, CardBody.Type cardType) {
        Intent intent = new Intent(context, BusinessCardScanAct.class);
        intent.putExtra("cardType", cardType);
        context.startActivity(intent);
    }

    /**
     * Shared handler for both image views, wired by the binding through a debouncing listener. The
     * flag has to be set before the dialog opens, because the picker result carries only a request
     * code and does not say which view was tapped.
     */
    @OnClick({R.id.iv_front, R.id.iv_reverse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_front:
                isFrontSide = true;
                showImageSourceDialog();
                break;
            case R.id.iv_reverse:
                isFrontSide = false;
                showImageSourceDialog();
                break;
        }
    }

    /**
     *  开始扫描
     */
    private void requestCardMessage() {
        // Recognition uses only the front image. Without a stored front key it shows a toast and
        // sends no request; for example, after only a back upload frontName is still null and the
        // call stops here.
        if(TextUtils.isEmpty(frontName)){
            ToastUtils.showShortToast("请先上传名片正面图片");
            return;
        }
        // The response passes through the shared transformers before it reaches BaseObserver. The
        // subscription is kept in disposables, so leaving the screen cancels it.
        disposables.add(App.getAppComponent().getApiService().recognizeCard(frontName).
                compose(RxUtils.ioToMainSingleTransformer()).
                compose(RxUtils.handleHttpResponseSingle()).subscribeWith(new BaseObserver<CardMessage>(this, false) {
            @Override
            public void onNext(CardMessage cardMessage) {
                // The names are read when the response arrives, so a back image whose upload
                // finished while recognition was in flight is still included.
                cardMessage.frontName = frontName;
                cardMessage.reverseName = reverseName;
                // The card type received at launch is handed on unchanged, together with the
                // recognized message.
                BusinessCardScanResultAct.startLunch(activity,cardMessage, cardType);
            }

            @Override
            public void onError(Throwable e) {
                // Adds nothing to BaseObserver's own error handling.
                super.onError(e);
            }
        }));
    }

    /**
     *  上传图片获取七牛云的上传授权
     */
    private void requestUploadToken(final String filePath) {
        // Copied before the token request starts, so tapping the other image while the token is
        // loading cannot redirect this upload.
        final boolean frontSide = isFrontSide;
        // Each upload fetches a fresh token. The upload starts only from onNext, so a failed token
        // request uploads nothing.
        disposables.add(App.getAppComponent().getApiService().getImageUploadToken().compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<String>(this, false) {
                    @Override
                    public void onNext(@NonNull String qiNiuToken) {
                        uploadImage(filePath, qiNiuToken, frontSide);

                    }
                }));
    }

    /**
     * 上传图片到七牛云
     * @param filePath 文件路径
     * @param qiNiuToken 上传授权
     */
    private void uploadImage(final String filePath, final String qiNiuToken, final boolean frontSide) {
        stateLoading(true);

        disposables.add(
                Observable.create((ObservableOnSubscribe<JSONObject>) emitter -> {
                    String[] segments;
                    String separator = "/";
                    // Stays empty unless the path contains a separator, so a bare file name such
                    // as card.jpg gives an empty key.
                    String qnKey = "";
                    String path = filePath;
                    // The regex matches a single backslash and turns it into a slash before the
                    // split. For example, C:\img\card.jpg becomes C:/img/card.jpg, splits into C:,
                    // img and card.jpg, and the key is card.jpg; /storage/0/x.jpg gives x.jpg.
                    path = path.replaceAll("\\\\", separator);
                    segments = path.split(separator);
                    if (segments.length > 1) {
                        qnKey = segments[segments.length - 1];
                    }
                    // The local file is sent under the derived key. The key the service returns in
                    // its response is the one that gets stored, not this one.
                    QiniuUploader.getInstance().uploadWithProgress(filePath, qnKey, qiNiuToken, new
                                    UpCompletionHandler() {
                                        @Override
                                        public void complete(String key, ResponseInfo info,
                                                             JSONObject response) {
                                            // Only a successful upload emits a value. On failure the
                                            // stream ends with an error whose message is shown, so
                                            // neither the name nor the preview changes.
                                            if (info.isOK()) {
                                                emitter.onNext(response);
                                                emitter.onComplete();
                                            } else {
                                                emitter.onError(new ApiException(ExceptionHandle.UNKNOWN, "上传失败"));
                                            }
                                        }
                                    }
                            , new UpProgressHandler() {
                                @Override
                                public void progress(String key, double percent) {
                                    // Only a progress value of exactly 1 is logged; intermediate
                                    // values are ignored.
                                    if (percent == 1) LogUtils.logDebug("percent===" + percent);
                                }
                            });
                }).
                        subscribeWith(new BaseObserver<JSONObject>(this, false) {
                            @Override
                            public void onComplete() {
                                super.onComplete();

                            }

                            @Override
                            public void onNext(@NonNull JSONObject jsonObject) {
                                try {
                                    // A response without a key makes getString throw. That is
                                    // caught below, and both the stored name and the preview stay
                                    // as they were.
                                    String key = jsonObject.getString("key");
                                    ImageView imageView;
                                    // The side is the one captured when the picked image came back.
                                    if (frontSide){
                                        imageView = ivFront;
                                        frontName = key;
                                    }else {
                                        imageView = ivReverse;
                                        reverseName = key;
                                    }
                                    // The preview loads the local file rather than the uploaded
                                    // copy, so it needs no second download.
                                    ImageLoader2.loadUrl(activity,imageView,filePath);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        })

        );
    }

    /**
     *  显示选择图片操作
     */
    private void showImageSourceDialog() {
        // 打开底部选择弹框
        new ActionSheetDialog(activity).builder()
                .setCancelable(false).setCanceledOnTouchOutside(false)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Basic, new
                        ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            /**
                             * 点击拍照后
                             */
                            public void onClick(int which) {

                                // Taking a photo checks the storage permissions first and then the
                                // camera permission. Each missing set shows an explanation dialog:
                                // its allow button moves on to the next check or opens the camera,
                                // and its refuse button only shows a toast.
                                String[] permissions = {Manifest.permission
                                        .READ_EXTERNAL_STORAGE, Manifest.permission
                                        .WRITE_EXTERNAL_STORAGE};
                                if (!checkMultiplePermissions(activity, permissions)) {
                                    // The dialog only explains. Neither it nor its buttons make a
                                    // runtime permission request.
                                    new IosDialog(activity).builder()
                                            .setMsg("是否允许青禾协同访问您设备上相机权限用于拍摄名片正面图片。")
                                            .setCancelable(false).setNegativeButton("拒绝", new
                                            View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    ToastUtils.showShortToast("拍摄需要名片正面图片需要相机权限哦~");
                                                }
                                            }).setPositiveButton("允许", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // This inner array shadows the outer one. The camera
                                            // permission is checked here only after storage was
                                            // found missing and the user pressed allow.
                                            String[] permissions = {Manifest.permission
                                                    .CAMERA};
                                            if (!checkMultiplePermissions(activity, permissions)) {
                                                new IosDialog(activity).builder()
                                                        .setMsg("是否允许青禾协同打开访问您设备上相机权限用于拍摄名片正面图片。")
                                                        .setCancelable(false).setNegativeButton("拒绝", new
                                                        View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                ToastUtils.showShortToast("拍摄名片正面图片需要相机访问存储权限哦~");
                                                            }
                                                        }).setPositiveButton("允许", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // Every picker launch uses request code 188, which
                                                        // onActivityResult matches. The crop and compress
                                                        // flags matter, because onActivityResult uploads
                                                        // only results that are both cut and compressed.
                                                        PictureSelector.create(activity)
                                                                .openCamera(mediaType)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                                                .selectionMode(1)//多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                                                                .maxSelectNum(1)// 最大图片选择数量
                                                                .compress(true)// 是否压缩
                                                                .enableCrop(true)
                                                                .rotateEnabled(true)
                                                                .withAspectRatio(3, 2)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                                                                .hideBottomControls(false)
                                                                .forResult(188);
                                                    }
                                                }).show();
                                            } else {
                                                PictureSelector.create(activity)
                                                        .openCamera(mediaType)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                                        .selectionMode(1)//多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                                                        .maxSelectNum(1)// 最大图片选择数量
                                                        .compress(true)// 是否压缩
                                                        .enableCrop(true)
                                                        .rotateEnabled(true)
                                                        .withAspectRatio(3, 2)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                                                        .hideBottomControls(false)
                                                        .forResult(188);
                                            }
                                        }
                                    }).show();
                                } else {
                                    // With storage already granted, the outer array is reused for
                                    // the camera check, so at most one dialog appears.
                                    permissions = new String[]{Manifest.permission
                                            .CAMERA};
                                    if (!checkMultiplePermissions(activity, permissions)) {
                                        new IosDialog(activity).builder()
                                                .setMsg("是否允许青禾协同打开访问您设备上相机权限用于拍摄名片正面图片。")
                                                .setCancelable(false).setNegativeButton("拒绝", new
                                                View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        ToastUtils.showShortToast("拍摄名片正面图片需要相机访问存储权限哦~");
                                                    }
                                                }).setPositiveButton("允许", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                PictureSelector.create(activity)
                                                        .openCamera(mediaType)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                                        .selectionMode(1)//多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                                                        .maxSelectNum(1)// 最大图片选择数量
                                                        .compress(true)// 是否压缩
                                                        .enableCrop(true)
                                                        .rotateEnabled(true)
                                                        .withAspectRatio(3, 2)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                                                        .hideBottomControls(false)
                                                        .forResult(188);
                                            }
                                        }).show();
                                    } else {
                                        PictureSelector.create(activity)
                                                .openCamera(mediaType)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                                .selectionMode(1)//多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                                                .maxSelectNum(1)// 最大图片选择数量
                                                .compress(true)// 是否压缩
                                                .enableCrop(true)
                                                .rotateEnabled(true)
                                                .withAspectRatio(3, 2)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                                                .hideBottomControls(false)
                                                .forResult(188);
                                    }
                                }
                            }
                        }).addSheetItem("从相册选择", ActionSheetDialog
                .SheetItemColor.Blue, new
                ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Picking from the gallery needs only the storage permissions, so at most
                        // one dialog appears before the picker opens.
                        String[] permissions = {Manifest.permission
                                .READ_EXTERNAL_STORAGE, Manifest.permission
                                .WRITE_EXTERNAL_STORAGE};
                        if (!checkMultiplePermissions(activity, permissions)) {
                            new IosDialog(activity).builder()
                                    .setMsg("是否允许青禾协同访问您设备上内部存储用于名片正面图片。")
                                    .setCancelable(false).setNegativeButton("拒绝", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ToastUtils.showShortToast("选择名片正面图片需要访问内部存储哦~");
                                }
                            }).setPositiveButton("允许", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Uses the same request code and the same single 3:2 crop as
                                    // the camera path. The camera button is hidden inside the
                                    // gallery, and thumbnails load at 160 by 160.
                                    PictureSelector.create(activity)
                                            .openGallery(mediaType)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                            .selectionMode(1)//多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                                            .maxSelectNum(1)// 最大图片选择数量
                                            .isCamera(false)// 是否显示拍照按钮
                                            .compress(true)// 是否压缩
                                            .enableCrop(true)
                                            .rotateEnabled(true)
                                            .hideBottomControls(false)
                                            .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                                            .withAspectRatio(3, 2)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                                            .forResult(188);
                                }
                            }).show();
                        } else {
                            PictureSelector.create(activity)
                                    .openGallery(mediaType)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                    .selectionMode(1)//多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                                    .maxSelectNum(1)// 最大图片选择数量
                                    .isCamera(false)// 是否显示拍照按钮
                                    .compress(true)// 是否压缩
                                    .enableCrop(true)
                                    .rotateEnabled(true)
                                    .hideBottomControls(false)
                                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                                    .withAspectRatio(3, 2)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                                    .forResult(188);
                        }
                    }
                }).show();
    }

    /**
     * Returns true only if every listed permission is granted, stopping at the first one that is
     * not; an empty array returns true. It is static and reads no activity state.
     */
    public static boolean checkMultiplePermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            // 返回 0 表示已授予该权限
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != 0) return false;
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_business_card_scan;
    }

    @Override
    public void initData() {
        setToolBar(toolBar, "名片扫描与识别");
        // Reads the extra that startLunch stored under the same key.
        cardType = (CardBody.Type) getIntent().getSerializableExtra("cardType");
        // Any CardBody posted on the bus closes this screen, whatever its content.
        disposables.add(RxBus.getInstance().toObservable(CardBody.class).subscribe(new Consumer<CardBody>() {
            @Override
            public void accept(CardBody cardBody) throws Exception {
                finish();
            }
        }));
        // throttleFirst lets the first click through and drops any further clicks for two seconds,
        // so a double tap sends one recognition request. Clicks at 0 s and 1.5 s give one call,
        // and a third click at 2.1 s gives another.
        disposables.add(RxView.clicks(btnNext).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                requestCardMessage();

            }
        }));
    }

    @Override
    public void injectDependencies() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and other request codes are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    LocalMedia localMedia = selectedMedia.get(0);
                    String path = "";
                    // Only an image that was both cropped and compressed is uploaded. Otherwise
                    // nothing happens and no message is shown.
                    if (selectedMedia.get(0).isCut() && selectedMedia.get(0).isCompressed()) {
                        // 压缩图片路径
                        path = selectedMedia.get(0).getCompressPath();
                        //  上传图片
                        requestUploadToken(path);

                    }
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Disposing before super cancels pending token, upload and recognition calls, so their
        // callbacks cannot touch the views or open the result screen after this screen is gone.
        // The bus and click subscriptions end here too.
        if (disposables != null) disposables.dispose();
        super.onDestroy();
    }
}

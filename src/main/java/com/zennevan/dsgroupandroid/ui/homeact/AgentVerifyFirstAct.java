/*
 * Runs the first step of agent verification. The user picks or shoots one cropped, compressed
 * image, uploads it, and sends the returned key to the server before moving to the next screen.
 * Tapping the image opens a camera-or-gallery sheet, and the pick comes back through
 * onActivityResult. That triggers uploadImage, which fetches a token and hands it to
 * uploadToQiniu, and that method stores the response "key" in imageKey. The next button calls
 * fetchAgentVerify, which refuses to go on until imageKey is set. Every subscription joins one
 * CompositeDisposable disposed in onDestroy, and an AutoVerify event on RxBus closes this screen.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import android.content.Intent;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.AgentVerify;
import com.zennevan.dsgroupandroid.model.AutoVerify;
import com.zennevan.dsgroupandroid.widget.ActionSheetDialog;
import com.zennevan.emtandroid.base.BaseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;

import app.util2.QiniuUploader;
import app.core.sdk.util.span.ColorClickableSpan;
import app.base.RxBus;
import app.core.common.http.exception.ExceptionHandle;
import app.network.exception.ApiException;
import app.observer.BaseObserver;
import app.image.ImageLoader2;
import app.image.LogUtils;
import app.image.RxUtils;
import app.image.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentVerifyFirstAct extends BaseActivity {

    @BindView(R.id.tv_hint)
    public TextView tvHint;

    @BindView(R.id.iv_verify)
    public ImageView ivVerify;

    /**
     * Media type for the gallery option only; the camera option passes PictureMimeType.ofImage()
     * directly.
     */
    private int mediaType = PictureMimeType.ofImage();
    /**
     * Replaced by each picker result; only its first item is ever read.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Passed both as the selection mode and as maxSelectNum, so each picker returns at most one
     * item.
     */
    private static final int SINGLE_SELECT_MODE = 1;
    /**
     * Set only from a successful upload response; while it is empty, fetchAgentVerify shows a
     * toast and stops.
     */
    private String imageKey = "";

    @Override
    public int getLayoutId() {
        return R.layout.act_agent_verify_first;
    }

    /**
     * The two requests, the upload and the RxBus listener are all added here, so one dispose in
     * onDestroy stops their callbacks after the screen is gone.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * First half of the upload: it asks the API for an upload token and, once one arrives, passes
     * it with the local path to uploadToQiniu.
     */
    private void uploadImage(String imagePath) {
        disposables.add(App.getAppComponent().apiService().getImageUploadToken()
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<String>(this, false) {
                    @Override
                    public void onNext(@NonNull String qiNiuToken) {
                        uploadToQiniu(imagePath, qiNiuToken);
                    }
                }));
    }

    /**
     * Sends the uploaded image key to the server and opens the second step with the AgentVerify it
     * returns.
     */
    private void fetchAgentVerify() {
        if (TextUtils.isEmpty(imageKey)) {
            ToastUtils.showShortToast("请先上传图片");
            return;
        }
        disposables.add(App.getAppComponent().apiService().getAgentVerify(imageKey)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<AgentVerify>(this, false) {
                    @Override
                    public void onNext(AgentVerify agentVerify) {
                        // The response is stamped with the uploaded key as BusinessCard, so the
                        // next screen receives the image along with the server data.
                        agentVerify.BusinessCard = imageKey;
                        AgentVerifySecondAct.startLunch(activity, agentVerify);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                }));
    }

    @Override
    public void injectDependencies() {

    }

    /**
     * The span covers the whole string and its onClick is empty, so it only recolours the text
     * with color_FF7800.
     */
    private SpannableString buildHighlightedText(String text) {
        SpannableString spannableString = new SpannableString(text);
        ColorClickableSpan clickSpan = new ColorClickableSpan(getResources().getColor(R.color.color_FF7800)) {
            @Override
            public void onClick(View widget) {

            }
        };
        spannableString.setSpan(clickSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public void initData() {
        setToolBar(toolBar, "经纪人认证");

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("只需四步，快速完成经纪人认证，同时获取价值");
        ssb.append(buildHighlightedText("500积分"));
        ssb.append("奖励，星河网络期待在平方市场和您共赢。");
        // Clickable spans only receive touches when the TextView has LinkMovementMethod set.
        tvHint.setMovementMethod(LinkMovementMethod.getInstance());
        tvHint.setText(ssb);

        // AgentVerifyFourAct posts AutoVerify after submitting, so this earlier step closes itself
        // when the flow completes.
        disposables.add(RxBus.getInstance().toObservable(AutoVerify.class)
                .subscribe(new Consumer<AutoVerify>() {
                    @Override
                    public void accept(AutoVerify autoVerify) throws Exception {
                        finish();
                    }
                }));
    }

    /**
     * Wraps the callback-based uploader in an Observable so the result reaches a BaseObserver and
     * the upload is tracked in disposables.
     */
    private void uploadToQiniu(String path, String token) {
        stateLoading(true);

        disposables.add(Observable.create(new ObservableOnSubscribe<JSONObject>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<JSONObject> emitter) throws Exception {
                // The regex "\\\\" matches one backslash, so Windows-style separators are turned
                // into "/" before taking the last segment. For example, "/sdcard/a\\b.jpg" gives
                // "b.jpg". A path with no separator splits into one element, and fileName stays
                // "".
                String[] fileNames = path.replaceAll("\\\\", "/").split("/");
                String fileName = "";
                if (fileNames.length > 1) {
                    fileName = fileNames[fileNames.length - 1];
                }

                // The emitter bridges the completion callback into the stream. Success emits the
                // response and completes.
                QiniuUploader.getInstance().uploadWithProgress(path, fileName, token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        // Only a successful response is emitted; a failed upload ends with an
                        // error, whose "上传失败" the observer shows.
                        if (info.isOK()) {
                            emitter.onNext(response);
                            emitter.onComplete();
                        } else {
                            // tryOnError is used because plain onError would send the error to the
                            // global RxJava handler if the stream were already disposed.
                            emitter.tryOnError(new ApiException(ExceptionHandle.UNKNOWN, "上传失败"));
                        }
                    }
                }, new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        // Progress is only logged, and only when the upload reports 100%.
                        if (percent == 1.0) {
                            LogUtils.logDebug("percent===" + percent);
                        }
                    }
                });
            }
        }).subscribeWith(new BaseObserver<JSONObject>(this, false) {
            @Override
            public void onNext(@NonNull JSONObject jsonObject) {
                try {
                    // The preview shows the local compressed file, not the uploaded copy.
                    ImageLoader2.loadUrl(activity, ivVerify, path);
                    // If the response has no "key", getString throws. The image is still
                    // previewed, but imageKey keeps its previous value.
                    imageKey = jsonObject.getString("key");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Both sheet items launch the picker with CHOOSE_REQUEST, so this branch handles
            // camera and gallery alike.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                selectedMedia = PictureSelector.obtainMultipleResult(data);

                // 仅在裁剪并压缩后上传压缩图
                LocalMedia localMedia = selectedMedia.get(0);
                // Both picker configurations enable crop and compression. A result missing either
                // flag is ignored and nothing is uploaded.
                if (selectedMedia.get(0).isCut() && selectedMedia.get(0).isCompressed()) {
                    uploadImage(selectedMedia.get(0).getCompressPath());
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        if (disposables != null) {
            // Cancels any token request, upload, verify call and the RxBus listener still running,
            // before the activity is torn down.
            disposables.dispose();
        }
        super.onDestroy();
    }

    /**
     * Bound by the generated view binding to both the image and the next button; the view id
     * chooses the action.
     */
    @OnClick({R.id.btn_next, R.id.iv_verify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                fetchAgentVerify();
                break;
            case R.id.iv_verify:
                // Both sheet items open the picker for one image, with compression and rotation
                // enabled and cropping at a 3:2 ratio. Either way the result returns to
                // onActivityResult with CHOOSE_REQUEST.
                new ActionSheetDialog(activity).builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Basic,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        PictureSelector.create(activity)
                                                .openCamera(PictureMimeType.ofImage())
                                                .selectionMode(SINGLE_SELECT_MODE)
                                                .maxSelectNum(SINGLE_SELECT_MODE)
                                                .compress(true)
                                                .enableCrop(true)
                                                .rotateEnabled(true)
                                                .hideBottomControls(false)
                                                .glideOverride(160, 160)
                                                .withAspectRatio(3, 2)
                                                .forResult(PictureConfig.CHOOSE_REQUEST);
                                    }
                                })
                        .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // 进入相册
                                        PictureSelector.create(activity)
                                                .openGallery(mediaType)
                                                .selectionMode(SINGLE_SELECT_MODE)
                                                .maxSelectNum(SINGLE_SELECT_MODE)
                                                .isCamera(false)
                                                .compress(true)
                                                .enableCrop(true)
                                                .rotateEnabled(true)
                                                .hideBottomControls(false)
                                                .glideOverride(160, 160)
                                                .withAspectRatio(3, 2)
                                                .forResult(PictureConfig.CHOOSE_REQUEST);
                                    }
                                })
                        .show();
                break;
        }
    }
}

/*
 * Runs the last step of agent verification: it collects up to three living photos and submits the
 * AgentVerifyBody built by the earlier steps. initData reads the body from the intent, sets up a
 * 4-column photo grid over selectedMedia, and throttles the finish button. The grid's add tile
 * opens a camera-or-gallery sheet, and onActivityResult swaps the picked list into the adapter.
 * submitVerify is gated by the adapter's checkData and copies the photo file names into the body.
 * After the server answers, it posts the result on RxBus and shows a success or pending dialog,
 * and either dialog finishes the activity when closed.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import androidx.appcompat.app.AppCompatDialog;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.AutoVerify;
import com.zennevan.dsgroupandroid.model.body.AgentVerifyBody;
import com.zennevan.dsgroupandroid.widget.ActionSheetDialog;
import com.zennevan.dsgroupandroid.widget.FullyGridLayoutManager;
import com.zennevan.emtandroid.base.BaseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import app.adapter.MediaAdapter;
import app.core.sdk.util.AppUtils;
import app.core.sdk.util.span.ColorClickableSpan;
import app.base.RxBus;
import app.observer.BaseObserver;
import app.image.DensityUtils;
import app.image.RxUtils;
import app.image.ToastUtils;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AgentVerifyFourAct extends BaseActivity {

    @BindView(R.id.rv_photo)
    public RecyclerView rvPhoto;
    @BindView(R.id.btn_finish)
    public Button btnFinish;
    /**
     * Its checkData result gates both adding more photos and submitting.
     */
    private MediaAdapter photoAdapter;
    private ActionSheetDialog sheetDialog;

    /**
     * The same cap goes to the adapter and to both pickers, so the grid and the picker agree on
     * three photos.
     */
    private int maxPhotoCount = 3;
    /**
     * Shared with the adapter through setMediaList. onActivityResult replaces this reference and
     * hands the new list to the adapter, keeping both pointing at the same list.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private int mediaType = PictureMimeType.ofImage();
    private int themeId;

    private AgentVerifyBody verifyBody;

    /**
     * Builds LivingPhoto from the picks and submits the body, then branches on whether the server
     * approved automatically.
     */
    private void submitVerify() {
        if (!photoAdapter.checkData()) {
            ToastUtils.showShortToast("请等待图片上传！");
            return;
        }

        // With no selected media, LivingPhoto keeps whatever value arrived in the intent;
        // otherwise it is replaced by the upload keys.
        if (AppUtils.isNotEmpty(selectedMedia)) {
            verifyBody.LivingPhoto = new ArrayList<>();
            for (int i = 0; i < selectedMedia.size(); i++) {
                // Names are added in selection order; for example, two picked photos give a
                // two-element list of their file names.
                verifyBody.LivingPhoto.add(selectedMedia.get(i).getFileName());
            }
        }
        App.getAppComponent().apiService().submitAgentVerify(verifyBody)//
                .compose(RxUtils.ioToMainSingleTransformer())//
                .compose(RxUtils.handleHttpResponseSingle())//
                .subscribeWith(new BaseObserver<AutoVerify>(this, false) {
                    @Override
                    public void onNext(AutoVerify autoVerify) {
                        // Posted before any dialog appears, so earlier screens listening for
                        // AutoVerify, such as AgentVerifyFirstAct, close at once.
                        RxBus.getInstance().post(autoVerify);
                        if (autoVerify.IsAutoAuthenticate) {
                            // The stored user type is changed only on the auto-approved branch.
                            App.getAppComponent().preferencesHelper().setUserType(4);
                            showSuccessDialog();
                        } else {
                            showApprovingDialog();
                        }
                    }
                });
    }

    /**
     * Shows the pending-review notice with the waiting period highlighted; closing it ends this
     * activity.
     */
    private void showApprovingDialog() {
        AppCompatDialog approvingDialog =
                new AppCompatDialog(activity, R.style.dialog);
        View view = View.inflate(activity, R.layout.dialog_approving, null);
        approvingDialog.setContentView(view);
        ImageView ivCancel = findView(view, R.id.iv_cancel);
        TextView tvHint = findView(view, R.id.tv_hint);
        TextView tvKnow = findView(view, R.id.tv_know);

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("感谢您提交认证材料，系统将在 ");
        ssb.append(buildHighlightedText("3个工作日"));
        ssb.append("内完成审核，审核通过后将通过短信通知您。");
        tvHint.setMovementMethod(LinkMovementMethod.getInstance());
        tvHint.setText(ssb);

        // The cancel icon and the confirm text both dismiss the dialog and finish the activity.
        ivCancel.setOnClickListener(v -> {
            dismissApprovingOnCancel(approvingDialog, v);
        });
        tvKnow.setOnClickListener(v -> {
            dismissApprovingOnKnow(approvingDialog, v);
        });
        approvingDialog.show();
    }

    private void dismissApprovingOnCancel(AppCompatDialog dialog, View view) {
        // After dismissal isShowing is false, so a second tap on either control does nothing and
        // finish is not called again.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            finish();
        }
    }

    private void dismissApprovingOnKnow(AppCompatDialog dialog, View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            finish();
        }
    }


    private void dismissSuccessOnCancel(AppCompatDialog dialog, View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            finish();
        }
    }

    private void dismissSuccessOnKnow(AppCompatDialog dialog, View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            finish();
        }
    }

    /**
     * The span covers the whole string and its onClick is empty, so it only colours the text.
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

    /**
     * Shown only after automatic approval. Like the pending dialog, it finishes the activity from
     * either control.
     */
    private void showSuccessDialog() {
        AppCompatDialog successDialog =
                new AppCompatDialog(activity, R.style.dialog);
        View view = View.inflate(activity, R.layout.dialog_approve_success, null);
        successDialog.setContentView(view);
        ImageView ivCancel = findView(view, R.id.iv_cancel);
        TextView tvKnow = findView(view, R.id.tv_know);

        ivCancel.setOnClickListener(v -> {
            dismissSuccessOnCancel(successDialog, v);
        });
        tvKnow.setOnClickListener(v -> {
            dismissSuccessOnKnow(successDialog, v);
        });
        successDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_agent_verify_four;
    }

    /**
     * The extra key "verifyBody" must match the one read in initData.
     */
    public static void startLunch(Context context, AgentVerifyBody verifyBody) {
        Intent intent = new Intent(context, AgentVerifyFourAct.class);
        intent.putExtra("verifyBody", verifyBody);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        setToolBar(toolBar, "经纪人认证");

        // The body arrives as a Parcelable from the previous step and is the object that
        // submitVerify later fills and sends.
        verifyBody = getIntent().getParcelableExtra("verifyBody");

        // Four thumbnails per row, each 70dp square as set below.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false);
        rvPhoto.setLayoutManager(manager);
        photoAdapter = new MediaAdapter(activity, addPicListener);
        photoAdapter.setMediaList(selectedMedia);
        photoAdapter.setImageSize(DensityUtils.dp2px(70.0F));
        photoAdapter.setMaxSelect(maxPhotoCount);
        rvPhoto.setAdapter(photoAdapter);

        photoAdapter.setOnItemClickListener(new MediaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // position indexes selectedMedia directly, so the grid and this list must hold the
                // same items.
                if (selectedMedia.size() > 0) {
                    LocalMedia media = selectedMedia.get(position);
                    String pictureType = media.getMimeType();
                    // The picked item's MIME string is mapped to a type constant to choose video,
                    // audio or image preview.
                    int mediaType = PictureMimeType.getMimeType(pictureType);
                    switch (mediaType) {
                        case PictureConfig.TYPE_VIDEO:
                            // 预览视频
                            PictureSelector.create(activity).externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            // 预览音频
                            PictureSelector.create(activity).externalPictureAudio(media.getPath());
                            break;
                        case PictureConfig.TYPE_IMAGE:
                            // 预览图片
                            PictureSelector.create(activity).externalPicturePreview(position, selectedMedia, 0);
                            break;
                    }
                }
            }
        });

        // throttleFirst lets the first click through and drops further clicks for 3 seconds. For
        // example, clicks at 0s, 1s and 3.5s submit at 0s and 3.5s only.
        RxView.clicks(btnFinish) //
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        submitVerify();
                    }
                });
    }

    /**
     * Opens the photo source sheet when the grid's add tile is tapped, unless checkData blocks it.
     */
    private MediaAdapter.AddPicClickListener addPicListener = new MediaAdapter.AddPicClickListener() {
        @Override
        public void onAddPicClick() {

            if (!photoAdapter.checkData()) {
                ToastUtils.showShortToast("请等待图片上传！");
                return;
            }

            // Both options pass selectedMedia so earlier picks stay selected, and they allow
            // multiple selection up to maxPhotoCount. The returned list therefore replaces the old
            // one rather than adding to it.
            sheetDialog = new ActionSheetDialog(activity).builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Basic,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    PictureSelector.create(activity)
                                            .openCamera(mediaType)
                                            .theme(themeId)
                                            .maxSelectNum(maxPhotoCount)
                                            .minSelectNum(1)// 最小选择数量
                                            .selectionMode(PictureConfig.MULTIPLE)
                                            .previewImage(true)// 是否可预览图片
                                            .selectionMedia(selectedMedia)// 是否传入已选图片
                                            .compress(true)// 是否压缩
                                            .previewEggs(false)
                                            .forResult(PictureConfig.CHOOSE_REQUEST);
                                }
                            })
                    .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Basic,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    PictureSelector.create(activity)
                                            .openGallery(mediaType)
                                            .maxSelectNum(maxPhotoCount)
                                            .minSelectNum(1)// 最小选择数量
                                            .imageSpanCount(4)// 每行显示个数
                                            .selectionMode(PictureConfig.MULTIPLE)
                                            .previewImage(true)// 是否可预览图片
                                            .compress(true)// 是否压缩
                                            .isCamera(false)// 是否显示拍照按钮
                                            .glideOverride(160, 160)// glide 加载宽高
                                            .withAspectRatio(3, 4)// 裁剪比例
                                            .hideBottomControls(false)
                                            .selectionMedia(selectedMedia)// 是否传入已选图片
                                            .forResult(PictureConfig.CHOOSE_REQUEST);
                                }
                            });
            sheetDialog.show();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                selectedMedia = PictureSelector.obtainMultipleResult(data);

                // The adapter gets the new list reference and then redraws the whole grid.
                photoAdapter.setMediaList(selectedMedia);
                photoAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void injectDependencies() {

    }
}

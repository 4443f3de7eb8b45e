/*
 * Collects an on-site property inspection report in one ReportIndeedBody and passes it to the
 * presenter for submission. Tapping one of five photo slots opens a crop-and-compress picker
 * (request 188). Its compressed file is uploaded, and showPic files the returned URL under the
 * slot in photoSlot. Indoor photos come from a multi-select picker (request 189) and are held in
 * selectedMedia. Option lists are fetched from the presenter on first use and cached, while yes/no
 * answers are routed through reportKind. A throttled submit handler checks every required value in
 * a fixed order before sending.
 */
package com.zennevan.dsgroupandroid.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.ConfigItem;
import com.zennevan.dsgroupandroid.model.body.ReportIndeedBody;
import com.zennevan.dsgroupandroid.widget.ActionSheetDialog;
import com.zennevan.dsgroupandroid.widget.CornerLinearLayout;
import com.zennevan.dsgroupandroid.widget.FullyGridLayoutManager;
import com.zennevan.dsgroupandroid.widget.IosDialog;
import com.zennevan.emtandroid.base.BaseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import com.afollestad.materialdialogs.MaterialDialog;
import app.adapter.MediaAdapter;
import app.contract.ReportIndeedContract;
import app.presenter.HouseInfoPresenter;
import app.core.sdk.util.AppUtils;
import app.image.ImageLoader2;
import app.image.ToastUtils;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 实地看房信息填报
 */
public class ReportedIndeedAct extends BaseActivity<HouseInfoPresenter> implements ReportIndeedContract.View2 {
    /**
     * Tapping this view sets photoSlot 0. showPic then stores the uploaded URL as ElevationPicture
     * and shows the compressed local file here.
     */
    @BindView(R.id.iv_outer)
    public ImageView ivOuter;
    @BindView(R.id.iv_lobby)
    public ImageView ivLobby;
    /**
     * Tapping this view sets photoSlot 4. Its upload result becomes OutdoorPicture, which submit
     * requires last among the single photos.
     */
    @BindView(R.id.iv_exterior)
    public ImageView ivExterior;
    @BindView(R.id.iv_lift)
    public ImageView ivLift;
    @BindView(R.id.iv_aisle)
    public ImageView ivAisle;
    /**
     * Tapping this row opens the yes/no picker with reportKind 0. The answer is stored in
     * WhetherRegister as 1 or 0.
     */
    @BindView(R.id.ll_register)
    public CornerLinearLayout llRegister;
    @BindView(R.id.tv_register)
    public TextView tvRegister;
    @BindView(R.id.ll_blueprint)
    public CornerLinearLayout llBlueprint;
    @BindView(R.id.tv_blueprint)
    public TextView tvBlueprint;
    @BindView(R.id.ll_conditioner)
    public CornerLinearLayout llConditioner;
    @BindView(R.id.tv_conditioner)
    public TextView tvConditioner;
    @BindView(R.id.ll_noise)
    public CornerLinearLayout llNoise;
    @BindView(R.id.tv_noise)
    public TextView tvNoise;
    @BindView(R.id.ll_tenement)
    public CornerLinearLayout llTenement;
    @BindView(R.id.tv_tenement)
    public TextView tvTenement;
    @BindView(R.id.ll_fire_control)
    public CornerLinearLayout llFireControl;
    @BindView(R.id.tv_fire_control)
    public TextView tvFireControl;
    @BindView(R.id.ll_verified)
    public CornerLinearLayout llVerified;
    /**
     * Grid of indoor photos driven by photoAdapter. The list it shows is replaced by selectedMedia
     * after each request-189 result.
     */
    @BindView(R.id.rv_photo)
    public RecyclerView rvPhoto;
    /**
     * Shows the chosen assignee names. In multi-choice mode they are joined with commas.
     */
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.et_area)
    public EditText etArea;
    @BindView(R.id.et_card)
    public EditText etCard;
    @BindView(R.id.et_floor)
    public EditText etFloor;
    @BindView(R.id.et_rent_present)
    public EditText etRentPresent;
    @BindView(R.id.ll_obstruct)
    public CornerLinearLayout llObstruct;
    @BindView(R.id.tv_obstruct)
    public TextView tvObstruct;
    @BindView(R.id.ll_fitment)
    public CornerLinearLayout llFitment;
    @BindView(R.id.tv_fitment)
    public TextView tvFitment;
    @BindView(R.id.et_toilet)
    public EditText etToilet;
    @BindView(R.id.tv_verified)
    public TextView tvVerified;
    @BindView(R.id.et_tax)
    public EditText etTax;
    @BindView(R.id.et_remark)
    public EditText etRemark;
    @BindView(R.id.btn_submit)
    public Button btnSubmit;
    /**
     * Shown only when isNeed is true. Tapping it loads or reuses userList and then opens the
     * assignee dialog.
     */
    @BindView(R.id.ll_choose_people)
    public LinearLayout llChoosePeople;
    @BindView(R.id.tv_hint)
    public TextView tvHint;

    private int themeStyle;
    /**
     * Null until showUserList receives a non-empty list. The indexes kept in selectedIndexes point
     * into this list, so they only make sense against the list that was loaded.
     */
    private List<ConfigItem> userList;//人员列表
    /**
     * Shared by both assignee dialog modes. Multi-choice replaces the whole array with the
     * dialog's selection. Single-choice writes only element 0, so the previous choice is
     * preselected the next time the dialog opens.
     */
    private Integer[] selectedIndexes = {-1};//已选中人员的下标
    private String actionName;
    /**
     * Read from the launching intent and passed to presenter.loadUserList together with reportId.
     */
    public int actionId;
    /**
     * Tells the shared yes/no callback which answer it is filling: 0 register, 1 CAD drawings, 2
     * verified. It is read only when an item is picked, so setting it just after the dialog is
     * shown still takes effect.
     */
    private int reportKind;
    /**
     * Used both as reportBody.Id and as a parameter when loading the assignee list.
     */
    public int reportId;
    /**
     * 是否需要指派
     */
    public boolean isNeed;
    /**
     * The one request object that pickers, uploads and submit all write into. Its choice fields
     * stay null until answered, and submit treats null as not yet answered.
     */
    public ReportIndeedBody reportBody = new ReportIndeedBody();
    private MediaAdapter photoAdapter;
    /**
     * Caps both the indoor grid adapter and the multi-select pickers at 9 items.
     */
    private int maxPhotoCount = 9;
    /**
     * Holds the latest request-188 result. showPic reads its first element for the preview image,
     * so the preview reflects whatever this list holds when the upload callback arrives.
     */
    private List<LocalMedia> photoList = new ArrayList<>();
    /**
     * Indoor photos chosen through request 189. Grid item clicks index into this list, and submit
     * builds IndoorPicture from it.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private int mediaType = PictureMimeType.ofImage();//默认照片格式
    private ActionSheetDialog actionSheetDialog;
    public String reportUrl;
    /**
     * Chooses the assignee dialog style: true allows several people, false allows exactly one.
     */
    public boolean isParallel;
    /**
     * Holds the submit-button subscription so onDestroy can dispose of it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Records which single-photo slot the pending upload belongs to: 0 facade, 1 lobby, 2 lift, 3
     * aisle, 4 outdoor. showPic uses whatever value is current when the URL comes back.
     */
    private int photoSlot;
    /**
     * Option caches, one per picker. Each stays null until its show* callback gets a non-empty
     * list, and after that taps reuse it without asking the presenter again.
     */
    private List<ConfigItem> fitmentItems;
    private List<ConfigItem> obstructItems;
    private List<ConfigItem> airConditionerItems;
    private List<ConfigItem> noiseItems;
    private List<ConfigItem> tenementItems;
    private List<ConfigItem> fireControlItems;

    @Override
    public int getLayoutId() {
        return R.layout.act_reported_indeed;
    }

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        setToolBar(toolBar, "填报实地看房信息");
        // Each extra falls back to the field's current value when the launcher omitted it. On a
        // fresh instance that value is 0 or false.
        actionId = getIntent().getIntExtra("actionId", actionId);
        reportId = getIntent().getIntExtra("reportId", reportId);
        isNeed = getIntent().getBooleanExtra("isNeed", isNeed);
        isParallel = getIntent().getBooleanExtra("isParallel", isParallel);
        //室内照片列表
        FullyGridLayoutManager manager = new FullyGridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false);
        // Lays the photos out in four vertical columns. Nested scrolling is switched off so the
        // grid moves with the surrounding page instead of scrolling on its own.
        rvPhoto.setLayoutManager(manager);
        rvPhoto.setNestedScrollingEnabled(false);
        // The adapter starts out bound to photoList, and its add tile calls photoAddListener. Case
        // 189 in onActivityResult later swaps in selectedMedia.
        photoAdapter = new MediaAdapter(activity, photoAddListener);
        photoAdapter.setMediaList(photoList);
        photoAdapter.setMaxSelect(maxPhotoCount);
        rvPhoto.setAdapter(photoAdapter);

        if (isNeed) {
            llChoosePeople.setVisibility(View.VISIBLE);
        } else {
            llChoosePeople.setVisibility(View.GONE);
        }

        // Links the request body to the report being filled before any other field is set.
        reportBody.Id = reportId;

        photoAdapter.setOnItemClickListener(new MediaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // position indexes selectedMedia, so taps are ignored until a request-189 result
                // has filled it.
                if (selectedMedia.size() > 0) {
                    LocalMedia media = selectedMedia.get(position);
                    // Preview depends on the item's media type. Images open the gallery preview at
                    // the tapped position, while video and audio open their own players by file
                    // path.
                    int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                    switch (mimeType) {
                        case PictureConfig.TYPE_IMAGE:
                            // 预览图片
                            PictureSelector.create(activity).externalPicturePreview(position, selectedMedia, 0);
                            break;
                        case PictureConfig.TYPE_VIDEO:
                            // 预览视频
                            PictureSelector.create(activity).externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            // 预览音频
                            PictureSelector.create(activity).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
        // Passes the tax-rate field to the helper with the bounds 1.0 and 99.0.
        AppUtils.limitInputRange(etTax, 1.0, 99.0);
        // throttleFirst lets the first click through and drops any further clicks in the next 2
        // seconds, so a quick double tap sends only one submitSubmit request.
        disposables.add(RxView.clicks(btnSubmit).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Checks run in a fixed order and stop at the first failure, showing that
                        // item's toast. Text fields are trimmed first, so input made only of
                        // spaces counts as empty.
                        if (TextUtils.isEmpty(etArea.getText().toString().trim())) {
                            ToastUtils.showShortToast("请输入产证登记面积");
                            return;
                        }
                        if (TextUtils.isEmpty(etCard.getText().toString().trim())) {
                            ToastUtils.showShortToast("请输入产证个数");
                            return;
                        }
                        if (TextUtils.isEmpty(etFloor.getText().toString().trim())) {
                            ToastUtils.showShortToast("请输入具体楼层信息");
                            return;
                        }
                        // Picker answers are Integer fields that stay null until chosen. Because 0
                        // is a valid answer (for example "否"), each test checks for null, not
                        // zero.
                        if (reportBody.FitmetInfo == null) {
                            ToastUtils.showShortToast("请选择装修情况");
                            return;
                        }
                        if (reportBody.SeparateInfo == null) {
                            ToastUtils.showShortToast("请选择隔断情况");
                            return;
                        }
                        if (TextUtils.isEmpty(etRentPresent.getText().toString().trim())) {
                            ToastUtils.showShortToast("请输入百分比");
                            return;
                        }
                        if (reportBody.WhetherRegister == null) {
                            ToastUtils.showShortToast("请选择是否可注册");
                            return;
                        }
                        if (reportBody.WhetherOfferCad == null) {
                            ToastUtils.showShortToast("请选择是否有CAD图纸");
                            return;
                        }
                        if (reportBody.AirConditionType == null) {
                            ToastUtils.showShortToast("请选择空调类型");
                            return;
                        }
                        if (reportBody.NoiseInfo == null) {
                            ToastUtils.showShortToast("请选择周边噪音情况");
                            return;
                        }
                        if (reportBody.PropertyManagementInfo == null) {
                            ToastUtils.showShortToast("请选择物业管理情况");
                            return;
                        }
                        if (reportBody.HydrantInfo == null) {
                            ToastUtils.showShortToast("请选择消防情况");
                            return;
                        }
                        if (TextUtils.isEmpty(etToilet.getText().toString().trim())) {
                            ToastUtils.showShortToast("请输入卫生间情况");
                            return;
                        }
                        if (TextUtils.isEmpty(etTax.getText().toString().trim())) {
                            ToastUtils.showShortToast("请输入税率");
                            return;
                        }
                        if (reportBody.VerfiedReportInfo == null) {
                            ToastUtils.showShortToast("请选择上报信息是否属实");
                            return;
                        }
                        // These URLs are set only by showPic after a successful upload. A slot
                        // that was picked but never uploaded still fails here.
                        if (TextUtils.isEmpty(reportBody.ElevationPicture)) {
                            ToastUtils.showShortToast("请上传外立面照片");
                            return;
                        }
                        if (TextUtils.isEmpty(reportBody.HallPicture)) {
                            ToastUtils.showShortToast("请上传大堂照片");
                            return;
                        }
                        if (TextUtils.isEmpty(reportBody.ElevatorPicture)) {
                            ToastUtils.showShortToast("请上传电梯照片");
                            return;
                        }
                        if (TextUtils.isEmpty(reportBody.AislePicture)) {
                            ToastUtils.showShortToast("请上传过道照片");
                            return;
                        }
                        // Indoor photos are checked as the local selection list, not as uploaded
                        // URLs.
                        if (!AppUtils.isNotEmpty(selectedMedia)) {
                            ToastUtils.showShortToast("请上传室内照片");
                            return;
                        }
                        if (TextUtils.isEmpty(reportBody.OutdoorPicture)) {
                            ToastUtils.showShortToast("请上传室外照片");
                            return;
                        }
                        // Assignees are required only when the screen was opened with isNeed true.
                        if (isNeed) {
                            if (!AppUtils.isNotEmpty(reportBody.UserIds)) {
                                ToastUtils.showShortToast("请选择指派人员");
                                return;
                            }
                        }
                        // Even when every field is filled, submit waits until the adapter's
                        // checkData passes, which is shown to the user as a wait for uploads.
                        if (!photoAdapter.checkData()) {
                            ToastUtils.showShortToast("请等待图片上传");
                            return;
                        }
                        // Text values are copied into the body only after all checks pass. A
                        // rejected attempt therefore leaves the body's text fields unchanged.
                        reportBody.PropertyOwnershipArea = etArea.getText().toString().trim();
                        reportBody.PropertyOwnershipNumber = etCard.getText().toString().trim();
                        reportBody.FloorNumber = etFloor.getText().toString().trim();
                        reportBody.OccupancyRate = etRentPresent.getText().toString().trim();
                        reportBody.Remark = etRemark.getText().toString().trim();
                        reportBody.ToiletInfo = etToilet.getText().toString().trim();
                        reportBody.TaxRate = etTax.getText().toString().trim();
                        // Rebuilt on every submit from the upload keys in selectedMedia, so a
                        // retry never duplicates entries.
                        reportBody.IndoorPicture = new ArrayList<>();
                        for (LocalMedia media : selectedMedia) {
                            reportBody.IndoorPicture.add(media.getFileName());
                        }
                        // The presenter sends the body. On success it calls reportIndeed, which
                        // closes the screen.
                        presenter.submitIndeed(reportBody);
                    }
                }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results are ignored, so the existing photos and selections
        // stay as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 单张裁剪图片回调
                case 188:
                    // Replaces photoList with the new result. The adapter keeps the list it was
                    // given earlier, so the indoor grid is not affected.
                    photoList = PictureSelector.obtainMultipleResult(data);
                    // 已裁剪并压缩时上传压缩后的图片
                    if (photoList.get(0).isCut() && photoList.get(0).isCompressed()) {
                        // The upload result comes back through showPic, which files it under the
                        // current photoSlot.
                        presenter.uploadPic(photoList.get(0).getCompressPath());
                    }
                    break;
                // Result of the indoor multi-select picker. The returned list becomes the whole
                // indoor selection.
                case 189:
                    // 室内照片选择结果回调
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    // The adapter is pointed at the new list and fully redrawn, because the list
                    // object itself was replaced.
                    photoAdapter.setMediaList(selectedMedia);
                    photoAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Handles the grid's add tile. It offers camera or gallery, each passing the current
     * selectedMedia back into the picker and returning through request 189.
     */
    private MediaAdapter.AddPicClickListener photoAddListener = new MediaAdapter.AddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opening a new picker is blocked while the adapter's checkData fails, and a
            // wait-for-upload toast is shown instead.
            if (!photoAdapter.checkData()) {
                ToastUtils.showShortToast("请等待图片上传！");
                return;
            }
            actionSheetDialog = new ActionSheetDialog(activity).builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Basic,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    // The camera path checks storage first and then the camera,
                                    // and each missing permission gets its own prompt. Pressing
                                    // "允许" only moves on to the next check or the picker; this
                                    // code does not issue a system permission request.
                                    String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
                                            .WRITE_EXTERNAL_STORAGE};
                                    if (!checkMultiplePermissions(activity, permissions)) {
                                        // Shown when either storage permission is missing. "拒绝"
                                        // only shows a toast, and the dialog cannot be cancelled
                                        // by tapping outside.
                                        new IosDialog(activity)
                                                .builder()
                                                .setMsg("是否允许星桥助手打开访问您设备上内部存储权限用于上传房源图片。")
                                                .setCancelable(false)
                                                .setNegativeButton("拒绝", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        ToastUtils.showShortToast("拍摄房源图片需要访问内部存储权限哦~");
                                                    }
                                                })
                                                .setPositiveButton("允许", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // After the storage prompt, the camera permission is
                                                        // checked separately before the camera opens.
                                                        String[] permissions = {Manifest.permission.CAMERA};
                                                        // If the camera is still not granted, a second
                                                        // prompt appears. Otherwise the camera opens right
                                                        // away with the same settings used in the other
                                                        // branches.
                                                        if (!checkMultiplePermissions(activity, permissions)) {
                                                            new IosDialog(activity).builder()
                                                                    .setMsg("是否允许星桥助手打开访问您设备上相机权限用于上传房源图片。")
                                                                    .setCancelable(false)
                                                                    .setNegativeButton("拒绝", new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View v) {
                                                                            ToastUtils.showShortToast("上传房源图片需要相机访问存储权限哦~");
                                                                        }
                                                                    })
                                                                    .setPositiveButton("允许", new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View v) {
                                                                            // 单独拍照
                                                                            PictureSelector.create(activity)
                                                                                    .openCamera(mediaType)
                                                                                    .theme(themeStyle)
                                                                                    .maxSelectNum(maxPhotoCount)
                                                                                    .minSelectNum(1)// 最小选择数量
                                                                                    .selectionMode(PictureConfig.MULTIPLE)
                                                                                    // 单选 or 多选
                                                                                    .previewImage(true)
                                                                                    // 是否可预览图片
                                                                                    .selectionMedia(selectedMedia)
                                                                                    // 是否传入已选图片
                                                                                    .compress(true)
                                                                                    // 是否压缩
                                                                                    .withAspectRatio(3, 2)
                                                                                    .previewEggs(false)//预览图片时 是否增强左右滑动图片体验
                                                                                    .forResult(189);
                                                                        }
                                                                    }).show();
                                                        } else {
                                                            // 单独拍照
                                                            PictureSelector.create(activity)
                                                                    .openCamera(mediaType)
                                                                    .theme(themeStyle)
                                                                    .maxSelectNum(maxPhotoCount)
                                                                    .minSelectNum(1)// 最小选择数量
                                                                    .selectionMode(PictureConfig.MULTIPLE)
                                                                    // 单选 or 多选
                                                                    .previewImage(true)
                                                                    // 是否可预览图片
                                                                    .selectionMedia(selectedMedia)
                                                                    // 是否传入已选图片
                                                                    .compress(true)
                                                                    // 是否压缩
                                                                    .withAspectRatio(3, 2)
                                                                    .previewEggs(false)//预览图片时 是否增强左右滑动图片体验
                                                                    .forResult(189);
                                                        }
                                                    }
                                                }).show();
                                    } else {
                                        // Storage is already granted in this branch, so only the
                                        // camera permission is left to check.
                                        permissions = new String[]{Manifest.permission.CAMERA};
                                        // Same camera prompt as the storage-denied path. Both
                                        // paths end in the same openCamera call with request 189.
                                        if (!checkMultiplePermissions(activity, permissions)) {
                                            new IosDialog(activity).builder()
                                                    .setMsg("是否允许星桥助手打开访问您设备上相机权限用于上传房源图片。")
                                                    .setCancelable(false)
                                                    .setNegativeButton("拒绝", new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            ToastUtils.showShortToast("上传房源图片需要相机访问存储权限哦~");
                                                        }
                                                    })
                                                    .setPositiveButton("允许", new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            // 单独拍照
                                                            PictureSelector.create(activity)
                                                                    .openCamera(mediaType)
                                                                    .theme(themeStyle)
                                                                    .maxSelectNum(maxPhotoCount)
                                                                    .minSelectNum(1)// 最小选择数量
                                                                    .selectionMode(PictureConfig.MULTIPLE)
                                                                    // 单选 or 多选
                                                                    .previewImage(true)
                                                                    // 是否可预览图片
                                                                    .selectionMedia(selectedMedia)
                                                                    // 是否传入已选图片
                                                                    .compress(true)
                                                                    // 是否压缩
                                                                    .withAspectRatio(3, 2)
                                                                    .previewEggs(false)//预览图片时 是否增强左右滑动图片体验
                                                                    .forResult(189);
                                                        }
                                                    }).show();
                                        } else {
                                            // 单独拍照
                                            PictureSelector.create(activity)
                                                    .openCamera(mediaType)
                                                    .theme(themeStyle)
                                                    .maxSelectNum(maxPhotoCount)
                                                    .minSelectNum(1)// 最小选择数量
                                                    .selectionMode(PictureConfig.MULTIPLE)
                                                    // 单选 or 多选
                                                    .previewImage(true)
                                                    // 是否可预览图片
                                                    .selectionMedia(selectedMedia)
                                                    // 是否传入已选图片
                                                    .compress(true)
                                                    // 是否压缩
                                                    .withAspectRatio(3, 2)
                                                    .previewEggs(false)//预览图片时 是否增强左右滑动图片体验
                                                    .forResult(189);
                                        }
                                    }
                                }
                            }).addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Basic,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    // The gallery path checks only the storage permissions. The
                                    // camera is not needed because isCamera(false) hides the
                                    // in-gallery camera tile.
                                    String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
                                            .WRITE_EXTERNAL_STORAGE};
                                    // If storage is missing, "允许" goes straight to the gallery,
                                    // and "拒绝" shows a toast.
                                    if (!checkMultiplePermissions(activity, permissions)) {
                                        new IosDialog(activity)
                                                .builder()
                                                .setMsg("是否允许星桥助手打开访问您设备上内部存储权限用于上传房源图片。")
                                                .setCancelable(false)
                                                .setNegativeButton("拒绝", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        ToastUtils.showShortToast("上传房源图片需要相机及访问内部存储权限哦~");
                                                    }
                                                })
                                                .setPositiveButton("允许", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // Multi-select gallery, up to maxPhotoCount items,
                                                        // compressed. The current selectedMedia is passed
                                                        // in, and the list that comes back through request
                                                        // 189 replaces it.
                                                        PictureSelector.create(activity)
                                                                .openGallery(mediaType)
                                                                .maxSelectNum(maxPhotoCount)
                                                                .minSelectNum(1)
                                                                .imageSpanCount(4)
                                                                .selectionMode(PictureConfig.MULTIPLE)
                                                                .previewImage(true)// 是否可预览图片 true or false
                                                                .compress(true)// 是否压缩 true or false
                                                                .isCamera(false)
                                                                .glideOverride(160, 160)// glide 加载宽高
                                                                .withAspectRatio(3, 2)// 裁剪比例
                                                                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                                                                .selectionMedia(selectedMedia)// 是否传入已选图片
                                                                .forResult(189);
                                                    }
                                                }).show();
                                    } else {
                                        // Storage is already granted, so the gallery opens
                                        // directly with the same settings as above.
                                        PictureSelector.create(activity)
                                                .openGallery(mediaType)
                                                .maxSelectNum(maxPhotoCount)
                                                .minSelectNum(1)
                                                .imageSpanCount(4)
                                                .selectionMode(PictureConfig.MULTIPLE)
                                                .previewImage(true)// 是否可预览图片 true or false
                                                .compress(true)// 是否压缩 true or false
                                                .isCamera(false)
                                                .glideOverride(160, 160)// glide 加载宽高
                                                .withAspectRatio(3, 2)// 裁剪比例
                                                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                                                .selectionMedia(selectedMedia)// 是否传入已选图片
                                                .forResult(189);
                                    }
                                }
                            });
            // The sheet cannot be cancelled by tapping outside, so it stays open until the user
            // picks one of its items.
            actionSheetDialog.show();
        }
    };

    @Override
    public void onDestroy() {
        // Disposes of the submit-click subscription before the base teardown so no throttled click
        // is handled after the screen is destroyed.
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * One handler serves every tappable row and photo view. The photo views set photoSlot, the
     * yes/no rows set reportKind, and the option rows either use a cache or ask the presenter.
     */
    @OnClick({R.id.iv_outer, R.id.iv_lobby, R.id.iv_lift, R.id.ll_verified, R.id.ll_blueprint, R.id.ll_register, R
            .id.ll_fitment, R.id.ll_noise, R.id.ll_obstruct, R.id.ll_conditioner, R.id.ll_tenement, R.id.ll_fire_control,
            R.id.iv_exterior, R.id.iv_aisle, R.id.ll_choose_people})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_outer:
                // photoSlot is assigned just after the dialog is shown. That is enough because a
                // picker result can only come back after the user acts, and by then the slot
                // already holds this value.
                showPictureSourceDialog();
                photoSlot = 0;
                break;
            case R.id.iv_lobby:
                showPictureSourceDialog();
                photoSlot = 1;
                break;
            case R.id.iv_lift:
                showPictureSourceDialog();
                photoSlot = 2;
                break;
            case R.id.iv_aisle:
                showPictureSourceDialog();
                photoSlot = 3;
                break;
            case R.id.iv_exterior:
                showPictureSourceDialog();
                photoSlot = 4;
                break;
            case R.id.ll_choose_people:
                // The first tap loads the list through the presenter, and showUserList then opens
                // the dialog. Later taps reuse the cached list.
                if (AppUtils.isNotEmpty(userList)) {
                    showDialog();
                } else {
                    presenter.loadUserList(actionId, reportId);
                }
                break;
            case R.id.ll_register:
                // The dialog's callback reads reportKind only when an item is chosen, so assigning
                // it on the next line still routes the answer to WhetherRegister.
                showYesNoPicker();
                reportKind = 0;
                break;
            case R.id.ll_blueprint:
                showYesNoPicker();
                reportKind = 1;
                break;
            case R.id.ll_obstruct:
                // Loads the list the first time. The matching show* callback caches it and opens
                // the picker, and later taps open the picker straight from the cache.
                if (AppUtils.isNotEmpty(obstructItems)) {
                    showConfigPicker(obstructItems, 1);
                } else {
                    presenter.loadObstruct();
                }
                break;
            case R.id.ll_fitment:
                if (AppUtils.isNotEmpty(fitmentItems)) {
                    showConfigPicker(fitmentItems, 0);
                } else {
                    presenter.loadFitment();
                }
                break;
            case R.id.ll_verified:
                showYesNoPicker();
                reportKind = 2;
                break;
            case R.id.ll_conditioner:
                if (AppUtils.isNotEmpty(airConditionerItems)) {
                    showConfigPicker(airConditionerItems, 2);
                } else {
                    presenter.loadAirConditionerTypes();
                }
                break;
            case R.id.ll_noise:
                if (AppUtils.isNotEmpty(noiseItems)) {
                    showConfigPicker(noiseItems, 3);
                } else {
                    presenter.loadNoise();
                }
                break;
            case R.id.ll_tenement:
                if (AppUtils.isNotEmpty(tenementItems)) {
                    showConfigPicker(tenementItems, 4);
                } else {
                    presenter.loadTenement();
                }
                break;
            case R.id.ll_fire_control:
                if (AppUtils.isNotEmpty(fireControlItems)) {
                    showConfigPicker(fireControlItems, 5);
                } else {
                    presenter.loadFireControl();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void reportIndeed() {
        //提交成功后关闭页面
        finish();
    }

    /**
     * 选择拍照类型Dialog
     */
    private void showPictureSourceDialog() {
        // Single-select picker with cropping at 3:2 and compression, for camera or gallery. Both
        // return through request 188, where the cropped and compressed file is uploaded.
        actionSheetDialog = new ActionSheetDialog(activity).builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Basic,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // 单独拍照
                                PictureSelector.create(activity)
                                        .openCamera(mediaType)
                                        .theme(themeStyle)
                                        .minSelectNum(1)
                                        .selectionMode(PictureConfig.SINGLE)// 单选 or 多选
                                        .previewImage(true)// 是否可预览图片
                                        .enableCrop(true)
                                        .compress(true)
                                        .withAspectRatio(3, 2)
                                        .forResult(188);
                            }
                        }).addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Basic,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                PictureSelector.create(activity)
                                        .openGallery(mediaType)
                                        .minSelectNum(1)
                                        .imageSpanCount(4)
                                        .selectionMode(PictureConfig.SINGLE)
                                        .previewImage(true)// 是否可预览图片 true or false
                                        .isCamera(false)
                                        .enableCrop(true)
                                        .compress(true)
                                        .glideOverride(160, 160)// glide 加载宽高
                                        .withAspectRatio(3, 2)// 裁剪比例
                                        .forResult(188);
                            }
                        });
        actionSheetDialog.show();
    }

    /**
     * 验证多个权限是否授权
     */
    public static boolean checkMultiplePermissions(Context context, String[] permissions) {
        // Returns false at the first permission that is not granted. An empty array returns true
        // because the loop never runs.
        for (String permission : permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 选择类型dialog，是/否
     */
    private void showYesNoPicker() {
        // Item position 0 is "是" and maps to 1. Any other position is "否" and maps to 0.
        // reportKind chooses which label and which body field receive the answer.
        MaterialDialog dialog = AppUtils.createYesNoDialog(activity);
        dialog.getBuilder().itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog itemDialog, View itemView, int position, CharSequence s) {
                // Example: with reportKind 1 and position 1, tvBlueprint shows "否" and
                // WhetherOfferCad becomes 0.
                switch (reportKind) {
                    case 0:
                        if (position == 0) {
                            tvRegister.setText("是");
                            reportBody.WhetherRegister = 1;
                        } else {
                            tvRegister.setText("否");
                            reportBody.WhetherRegister = 0;
                        }
                        break;
                    case 1:
                        if (position == 0) {
                            tvBlueprint.setText("是");
                            reportBody.WhetherOfferCad = 1;
                        } else {
                            tvBlueprint.setText("否");
                            reportBody.WhetherOfferCad = 0;
                        }
                        break;
                    case 2:
                        if (position == 0) {
                            tvVerified.setText("是");
                            reportBody.VerfiedReportInfo = 1;
                        } else {
                            tvVerified.setText("否");
                            reportBody.VerfiedReportInfo = 0;
                        }
                        break;
                }
                // The dialog is dismissed for every pick, including a reportKind outside 0 to 2,
                // which changes nothing.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 选择类型Dialog
     *
     * @param kind 类型标记，对应applyConfigItem
     */
    private void showConfigPicker(final List<ConfigItem> items, final int kind) {
        // Names are added in the same order as items, so the position the dialog returns maps
        // straight back to the ConfigItem.
        List<String> list = new ArrayList<>();
        for (ConfigItem item : items) {
            list.add(item.Name);
        }
        // autoDismiss(false) keeps the list open until the callback has stored the choice and
        // closes it itself.
        new MaterialDialog.Builder(activity).items(list).itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence s) {
                applyConfigItem(items, kind, position);
                dialog.dismiss();
            }
        }).autoDismiss(false).build().show();
    }

    /**
     * 设置配置选择结果
     *
     * @param kind 数据类型
     *             0 装修情况
     *             1 隔断情况
     *             2 空调类型
     *             3 周边噪音情况
     *             4 物业管理情况
     *             5 消防设施
     */
    private void applyConfigItem(List<ConfigItem> items, int kind, int position) {
        // Example: kind 3 with an item whose Name is "较安静" and Id is 7 sets tvNoise to "较安静" and
        // NoiseInfo to 7. The screen shows the Name, and the body gets only the Id.
        String content = items.get(position).Name;
        int id = items.get(position).Id;
        // Kind values match the ones passed by onViewClicked and the show* callbacks. An unknown
        // kind falls to default and changes nothing.
        switch (kind) {
            case 0:
                tvFitment.setText(content);
                reportBody.FitmetInfo = id;
                break;
            case 1:
                tvObstruct.setText(content);
                reportBody.SeparateInfo = id;
                break;
            case 2:
                tvConditioner.setText(content);
                reportBody.AirConditionType = id;
                break;
            case 3:
                tvNoise.setText(content);
                reportBody.NoiseInfo = id;
                break;
            case 4:
                tvTenement.setText(content);
                reportBody.PropertyManagementInfo = id;
                break;
            case 5:
                tvFireControl.setText(content);
                reportBody.HydrantInfo = id;
                break;
            default:
                break;
        }
    }

    /**
     * 指派 dialog
     */
    private void showDialog() {
        // Builds display names in userList order, so dialog indexes are also indexes into
        // userList.
        List<String> list = new ArrayList<>();
        for (ConfigItem item : userList) {
            list.add(item.Name);
        }
        // Parallel mode allows several assignees chosen from checkboxes. The other mode allows
        // exactly one.
        if (isParallel) {
            new MaterialDialog.Builder(activity).items(list).positiveText("确定").widgetColor(getResources().getColor(R
                    .color.colorAccent)).itemsCallbackMultiChoice(selectedIndexes, new MaterialDialog.ListCallbackMultiChoice() {
                @Override
                public boolean onSelection(MaterialDialog dialog, Integer[] integers, CharSequence[] charSequences) {
                    return false;
                }
            }).onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull com.afollestad.materialdialogs.DialogAction which) {
                    // An empty selection shows a toast and leaves the dialog open, because
                    // autoDismiss is off.
                    if (dialog.getSelectedIndices() != null && dialog.getSelectedIndices().length == 0) {
                        ToastUtils.showShortToast("请选择人员");
                        return;
                    }
                    // The selection is kept so the same people are pre-checked the next time the
                    // dialog opens.
                    selectedIndexes = dialog.getSelectedIndices();
                    StringBuilder builder = new StringBuilder();
                    // UserIds is rebuilt from scratch on every confirm, so it always matches the
                    // current selection.
                    reportBody.UserIds = new ArrayList<>();
                    for (int i = 0; i < selectedIndexes.length; i++) {
                        builder.append(userList.get(selectedIndexes[i]).Name + ",");
                        reportBody.UserIds.add(userList.get(selectedIndexes[i]).Id);
                    }
                    // Removes the trailing comma. For example, picking the users at indexes 0 and
                    // 2, named A and C, builds "A,C," and shows "A,C".
                    tvName.setText(builder.toString().substring(0, builder.toString().length() - 1));
                    dialog.dismiss();
                }
            }).autoDismiss(false).show();
        } else {
            // Single-choice mode preselects selectedIndexes[0]. Its starting value of -1 means
            // nothing is checked at first.
            new MaterialDialog.Builder(activity).items(list)
                    // 设置按钮名称、点击回调
                    .positiveText("确定").widgetColor(getResources().getColor(R.color.colorAccent))
                    // 初始化被选中项
                    .itemsCallbackSingleChoice(selectedIndexes[0], new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            // -1 means no item is chosen, so the dialog stays open and nothing is
                            // stored.
                            if (which == -1) {
                                return false;
                            }
                            // Stores the index for next time and replaces UserIds with just that
                            // one user's Id.
                            selectedIndexes[0] = which;
                            reportBody.UserIds = new ArrayList<>();
                            reportBody.UserIds.add(userList.get(selectedIndexes[0]).Id);
                            tvName.setText(userList.get(selectedIndexes[0]).Name);
                            dialog.dismiss();
                            return false;
                        }
                    })
                    // 设置是否自动关闭
                    .autoDismiss(false)
                    // 显示弹窗
                    .show();
        }
    }

    @Override
    public void showUserList(List<ConfigItem> items) {
        // A null or empty result is ignored. The cache stays null, so the next tap asks the
        // presenter again.
        if (!AppUtils.isNotEmpty(items)) {
            return;
        }
        // Caches the list before opening the dialog, so later taps skip the network load.
        userList = items;
        showDialog();
    }

    @Override
    public void showObstruct(List<ConfigItem> items) {
        // The pattern below repeats for each option list: ignore empty results, cache the list,
        // and open the picker with the kind used by applyConfigItem, here 1 for partitions.
        if (!AppUtils.isNotEmpty(items)) {
            return;
        }
        obstructItems = items;
        showConfigPicker(items, 1);
    }

    @Override
    public void showToilet(List<ConfigItem> items) {

    }

    @Override
    public void showFitment(List<ConfigItem> items) {
        if (!AppUtils.isNotEmpty(items)) {
            return;
        }
        // Kind 0 writes the choice to FitmetInfo.
        fitmentItems = items;
        showConfigPicker(items, 0);
    }

    @Override
    public void showAirConditionerType(List<ConfigItem> items) {
        if (!AppUtils.isNotEmpty(items)) {
            return;
        }
        // Kind 2 writes the choice to AirConditionType.
        airConditionerItems = items;
        showConfigPicker(items, 2);
    }

    @Override
    public void showNoiseCondition(List<ConfigItem> items) {
        if (!AppUtils.isNotEmpty(items)) {
            return;
        }
        // Kind 3 writes the choice to NoiseInfo.
        noiseItems = items;
        showConfigPicker(items, 3);
    }

    @Override
    public void showTenementCondition(List<ConfigItem> items) {
        if (!AppUtils.isNotEmpty(items)) {
            return;
        }
        // Kind 4 writes the choice to PropertyManagementInfo.
        tenementItems = items;
        showConfigPicker(items, 4);
    }

    @Override
    public void showFireControl(List<ConfigItem> items) {
        if (!AppUtils.isNotEmpty(items)) {
            return;
        }
        // Kind 5 writes the choice to HydrantInfo.
        fireControlItems = items;
        showConfigPicker(items, 5);
    }

    @Override
    public void showPic(String picUrl) {
        // The uploaded URL goes into the body field for the current photoSlot. The view, though,
        // shows the local compressed file from photoList, so the preview does not wait on the
        // remote URL. A slot outside 0 to 4 changes nothing.
        switch (photoSlot) {
            case 0:
                reportBody.ElevationPicture = picUrl;
                ImageLoader2.loadUrl(activity,ivOuter, photoList.get(0).getCompressPath());
                break;
            case 1:
                reportBody.HallPicture = picUrl;
                ImageLoader2.loadUrl(activity,ivLobby, photoList.get(0).getCompressPath());
                break;
            case 2:
                reportBody.ElevatorPicture = picUrl;
                ImageLoader2.loadUrl(activity,ivLift, photoList.get(0).getCompressPath());
                break;
            case 3:
                reportBody.AislePicture = picUrl;
                ImageLoader2.loadUrl(activity,ivAisle, photoList.get(0).getCompressPath());
                break;
            case 4:
                reportBody.OutdoorPicture = picUrl;
                ImageLoader2.loadUrl(activity,ivExterior, photoList.get(0).getCompressPath());
                break;
        }

    }

    /**
     * Writes the launch extras. initData reads back actionId, reportId, isNeed and isParallel, and
     * the names here must match those keys.
     */
    public static void startLunch(Context context, String actionName, int actionId, boolean isNeed, int reportId,
                                  String url, boolean isParallel) {
        Intent intent = new Intent(context, ReportedIndeedAct.class);
        intent.putExtra("actionName", actionName);
        intent.putExtra("actionId", actionId);
        intent.putExtra("isNeed", isNeed);
        intent.putExtra("reportId", reportId);
        intent.putExtra("url", url);
        intent.putExtra("isParallel", isParallel);
        context.startActivity(intent);
    }
}

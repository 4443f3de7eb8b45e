/*
 * Runs the screen for filing a new repair request: the user picks a building and a repair type
 * from lists fetched from the server, describes the problem, optionally attaches up to five
 * photos, and may file on behalf of a customer by entering that customer's name and phone. The two
 * pickers, the on-behalf switch and commitRepair all write into one shared repairBody, which is
 * sent once validation passes. Photos live in selectedMedia, which is shared with the grid adapter
 * and replaced from the picker result in onActivityResult. Every network call and the throttled
 * submit click are held in one CompositeDisposable that onDestroy disposes.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.ConfigItem;
import com.zennevan.dsgroupandroid.model.LocalMediaSend;
import com.zennevan.dsgroupandroid.model.UserInfo;
import com.zennevan.dsgroupandroid.model.body.DepthRepairBody;
import com.zennevan.dsgroupandroid.widget.ActionSheetChooseDialog;
import com.zennevan.dsgroupandroid.widget.ActionSheetDialog;
import com.zennevan.dsgroupandroid.widget.FullyGridLayoutManager;
import com.zennevan.dsgroupandroid.widget.IosDialog;
import com.zennevan.emtandroid.base.BaseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.rengwuxian.materialedittext.MaterialEditText;

import app.adapter.MediaAdapter;
import app.core.sdk.util.AppUtils;
import app.util2.PictureGlideEngine;
import app.base.RxBus;
import app.observer.BaseObserver;
import app.image.DensityUtils;
import app.image.RxUtils;
import app.image.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * desc：新增报修
 */

public class DepthRepairAct extends BaseActivity {

    /**
     * Turns on-behalf filing on or off. Its listener sets repairBody.OnBehalf and shows or hides
     * llCustomer, and commitRepair reads isChecked to decide whether the customer fields must be
     * validated.
     */
    @BindView(R.id.switch_btn)
    public Switch switchBtn;
    /**
     * Customer name, read only when switchBtn is checked; it is trimmed and copied into
     * repairBody.Contact.
     */
    @BindView(R.id.et_customer_name)
    public EditText etCustomerName;
    /**
     * Customer phone, read only when switchBtn is checked; it is trimmed and copied into
     * repairBody.ContactPhone after the length check.
     */
    @BindView(R.id.et_customer_phone)
    public EditText etCustomerPhone;
    /**
     * Shows the chosen repair type name, or the underlined hint until one is picked.
     */
    @BindView(R.id.tv_choose2)
    public TextView tvChooseType;
    /**
     * Shows the chosen building name, or the underlined hint until one is picked or auto-selected.
     */
    @BindView(R.id.tv_choose)
    public TextView tvChoose;
    /**
     * Holds the two customer fields and is visible only while the switch is on.
     */
    @BindView(R.id.ll_customer)
    public LinearLayout llCustomer;

    /**
     * A tap on either row goes through onViewClicked, which opens the matching dialog or loads its
     * list first.
     */
    @BindView(R.id.ll_select_building)
    public LinearLayout llSelectBuilding;
    @BindView(R.id.ll_select_type)
    public LinearLayout llSelectType;

    /**
     * Four-column grid of attached photos driven by photoAdapter.
     */
    @BindView(R.id.rv_photo)
    public RecyclerView rvPhoto;
    /**
     * Problem description. Besides being non-empty, it must pass the view's own character-count
     * check before submit.
     */
    @BindView(R.id.et_repair_info)
    public MaterialEditText etRepairInfo;
    /**
     * Clicks reach commitRepair only through the throttled RxView subscription set up in initData,
     * not through a plain click listener.
     */
    @BindView(R.id.btn_commit)
    public Button btnCommit;

    private int themeId;
    /**
     * Rebuilt on every tap of the add-picture entry.
     */
    private ActionSheetDialog actionSheet;
    /**
     * One flag per list: set when a picker row is tapped before its list has loaded, so
     * the dialog opens when the data arrives.
     */
    private boolean buildingLoadPending;
    private boolean typeLoadPending;
    /**
     * Created in initPhotoAdapter and null until initData calls it, so nothing may use it before
     * then.
     */
    private MediaAdapter photoAdapter;
    /**
     * Cap of five items, passed to the adapter and to every picker configuration.
     */
    private int maxPhotoCount = 5;
    /**
     * Photos shown in the grid and handed to the picker as the preselection. onActivityResult
     * replaces this reference, so it must also hand the new list to the adapter.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Picker media type, limited to images. A local variable of the same name in the preview click
     * handler shadows it.
     */
    private int mediaType = PictureMimeType.ofImage();
    /**
     * Filled by loadBuildings. Its order matches the names shown in the dialog, so a dialog index
     * is also an index into this list.
     */
    public List<ConfigItem> buildingList = new ArrayList<>();
    public List<ConfigItem> repairTypeList = new ArrayList<>();
    /**
     * Stays -1 until a building is chosen in the dialog or auto-selected because the server
     * returned exactly one building.
     */
    private int selectedBuildingIndex = -1;
    /**
     * Set only from showRepairTypeDialog, so the user must pick a type before submitting.
     */
    private int selectedTypeIndex = -1;
    /**
     * Request body built up over the screen's life: the dialogs set BuildingId and RepairsType,
     * the switch sets OnBehalf, and commitRepair fills the rest just before sending. The same
     * instance is posted on RxBus after a successful submit.
     */
    private DepthRepairBody repairBody = new DepthRepairBody();
    /**
     * Holds both list loads, the submit request and the click subscription, so onDestroy can
     * cancel them all at once and keep their callbacks from touching views after the activity is
     * gone.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Layout inflated for this screen; it must contain every id named in the BindView and OnClick
     * annotations.
     */
    @Override
    public int getLayoutId() {
        return R.layout.act_depth_repair;
    }

    @Override
    public void initData() {

        setToolBar(toolBar,"新增报修");

        // Both pickers start with the same hint text, underlined over its full length (0 to
        // length()) so it reads as tappable.
        SpannableString buildingHint = new SpannableString("点击选择");
        buildingHint.setSpan(new UnderlineSpan(), 0, buildingHint.length(), 0);
        tvChoose.setText(buildingHint);

        SpannableString typeHint = new SpannableString("点击选择");
        typeHint.setSpan(new UnderlineSpan(), 0, typeHint.length(), 0);
        tvChooseType.setText(typeHint);

        // Four columns, vertical; each cell holds a 70 dp thumbnail sized in initPhotoAdapter.
        RecyclerView.LayoutManager layoutManager = new FullyGridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false);
        rvPhoto.setLayoutManager(layoutManager);
        // Must run before the listener below is attached, because photoAdapter is still null until
        // this call.
        initPhotoAdapter();

        // A tap on a thumbnail previews it. Images are previewed with the whole list from the
        // tapped position, so the viewer can page between them.
        photoAdapter.setOnItemClickListener(new MediaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Skipped when the list is empty. Otherwise position is used directly as an index
                // into selectedMedia.
                if (selectedMedia.size() > 0) {
                    LocalMedia media = selectedMedia.get(position);
                    // Chooses the preview by the item's media kind; any other kind falls through
                    // the switch with no action. This local shadows the mediaType field.
                    int mediaType = PictureMimeType.getMimeType(media.getMimeType());
                    switch (mediaType) {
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

        // Both lists are fetched up front so the pickers usually open at once. A tap that comes
        // before a response arrives falls back to the pending flags.
        loadBuildings();
        loadRepairTypes();

        //防止暴力点击
        disposables.add(com.jakewharton.rxbinding2.view.RxView.clicks(btnCommit)
                .throttleFirst(2, TimeUnit.SECONDS)//两秒钟之内只取一个点击事件，防抖操作
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        commitRepair();
                    }
                }));
        // Keeps repairBody.OnBehalf (1 when on, 0 when off) and the customer section's visibility
        // in step with the switch.
        switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {

                    repairBody.OnBehalf=1;
                    llCustomer.setVisibility(View.VISIBLE);

                }else{
                    repairBody.OnBehalf=0;
                    llCustomer.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Left empty; the activity reaches its helpers through App.getAppComponent() at each call
     * site.
     */
    @Override
    public void injectDependencies() {

    }

    /**
     * Opens the dialog at once when its list is loaded. Otherwise it records a pending flag and
     * fetches again, so the dialog appears when that response lands instead of opening over an
     * empty list.
     */
    @OnClick({R.id.ll_select_building, R.id.ll_select_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_building://楼盘选择
                if (AppUtils.isNotEmpty(buildingList)) {
                    showBuildingDialog();
                } else {
                    buildingLoadPending = true;
                    loadBuildings();
                }

                break;
            case R.id.ll_select_type://报修类型选择
                if (AppUtils.isNotEmpty(repairTypeList)) {
                    showRepairTypeDialog();
                } else {
                    typeLoadPending = true;
                    loadRepairTypes();
                }
                break;
        }
    }

    /**
     * Called from initData, and again from onViewClicked whenever the list is still empty at tap
     * time.
     */
    private void loadBuildings() {


        disposables.add(App.getAppComponent().getRetrofitHelper().getRepairBuildings()
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<List<ConfigItem>>(this) {
                    @Override
                    public void onNext(List<ConfigItem> configItems) {
                        // Items replace what earlier calls loaded.
                        buildingList.clear();
                        buildingList.addAll(configItems);

                        // With exactly one building there is nothing to choose, so it is selected
                        // outright: index 0, its name shown and its Id written to repairBody,
                        // which lets commitRepair pass the building check without the dialog ever
                        // opening. With zero or several buildings, the selection is left as it
                        // was.
                        if (AppUtils.isNotEmpty(configItems) && configItems.size() == 1) {

                            selectedBuildingIndex = 0;
                            tvChoose.setText(buildingList.get(0).Name);

                            repairBody.BuildingId = buildingList.get(0).Id;

                        }
                        // The flag is cleared before the dialog is shown, so later reloads do not
                        // reopen the dialog on their own.
                        if (buildingLoadPending) {
                            buildingLoadPending = false;
                            //如果之前因为没有楼盘没有弹出 则重新弹出列表
                            showBuildingDialog();
                        }

                    }
                }));
    }


    /**
     * Same flow as loadBuildings, without the single-item auto-select.
     */
    private void loadRepairTypes() {


        disposables.add(App.getAppComponent().getRetrofitHelper().getRepairTypeList()
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<List<ConfigItem>>(this) {
                    @Override
                    public void onNext(List<ConfigItem> configItems) {
                        // Replaced like the building list. Unlike buildings, one type is never
                        // auto-selected.
                        repairTypeList.clear();
                        repairTypeList.addAll(configItems);
                        // Cleared first, as with buildings, so one waiting tap opens the dialog
                        // only once.
                        if (typeLoadPending) {
                            typeLoadPending = false;
                            showRepairTypeDialog();
                        }
                    }
                }));
    }


    /**
     * Binds the grid to selectedMedia with 70 dp thumbnails and the five-item cap.
     * photoAddListener receives the adapter's add-picture clicks.
     */
    private void initPhotoAdapter() {
        photoAdapter = new MediaAdapter(activity, photoAddListener);
        photoAdapter.setMediaList(selectedMedia);
        photoAdapter.setImageSize(DensityUtils.dpToPx(70.0F));
        photoAdapter.setMaxSelect(maxPhotoCount);
        rvPhoto.setAdapter(photoAdapter);
    }

    //添加零件图片的监听
    private MediaAdapter.AddPicClickListener photoAddListener = new MediaAdapter.AddPicClickListener() {
        @Override
        public void onAddPicClick() {

            // While checkData() returns false, the sheet is not shown; a toast asks the user to
            // wait for the image upload instead.
            if(!photoAdapter.checkData()){
                ToastUtils.showShortToast("请等待图片上传！");
                return;
            }

            actionSheet = new ActionSheetDialog(activity).builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Basic,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {

                                    // Camera path, which checks storage first. If storage is
                                    // missing, an explanation dialog appears. Pressing allow then
                                    // checks the camera permission, shows a second dialog if that
                                    // is missing too, and ends in the same openCamera call either
                                    // way. Pressing refuse only shows a toast. When storage is
                                    // already granted, the camera opens directly.
                                    if (!checkMultiplePermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                                        new IosDialog(activity).builder()
                                                .setMsg("是否允许云帆应用访问您设备上内部存储用于拍摄报修图片。")
                                                .setCancelable(false)
                                                .setNegativeButton("拒绝", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        ToastUtils.showShortToast("拍摄需要维修的图像需要访问内部存储哦~");
                                                    }
                                                })
                                                .setPositiveButton("允许", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        if (!checkMultiplePermissions(activity, new String[]{Manifest.permission.CAMERA})) {
                                                            new IosDialog(activity).builder()
                                                                    .setMsg("是否允许云帆应用打开访问您设备上相机权限用于拍摄报修图片。")
                                                                    .setCancelable(false)
                                                                    .setNegativeButton("拒绝", new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View v) {
                                                                            ToastUtils.showShortToast("拍摄报修图片需要相机访问存储权限哦~");
                                                                        }
                                                                    })
                                                                    .setPositiveButton("允许", new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View v) {
                                                                            //允许使用拍照
                                                                            PictureSelector.create(activity)
                                                                                    .openCamera(mediaType)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                                                                    .theme(themeId)// 主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
                                                                                    .maxSelectNum(maxPhotoCount)// 最大图片选择数量
                                                                                    .minSelectNum(1)// 最小选择数量
                                                                                    .selectionMode(PictureConfig.MULTIPLE)// 单选 or 多选
                                                                                    .imageEngine(PictureGlideEngine.getInstance())//使用自定义ig加载图片 PictureGlideEngine.getInstance()
                                                                                    .previewImage(true)// 是否可预览图片
                                                                                    .selectionMedia(selectedMedia)// 是否传入已选图片
                                                                                    .compress(true)// 是否压缩
                                                                                    .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                                                                                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code


                                                                        }
                                                                    }).show();
                                                        } else {
                                                            //允许使用拍照
                                                            PictureSelector.create(activity)
                                                                    .openCamera(mediaType)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                                                    .theme(themeId)// 主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
                                                                    .maxSelectNum(maxPhotoCount)// 最大图片选择数量
                                                                    .minSelectNum(1)// 最小选择数量
                                                                    .selectionMode(PictureConfig.MULTIPLE)// 单选 or 多选
                                                                    .imageEngine(PictureGlideEngine.getInstance())//使用自定义ig加载图片 PictureGlideEngine.getInstance()
                                                                    .previewImage(true)// 是否可预览图片
                                                                    .selectionMedia(selectedMedia)// 是否传入已选图片
                                                                    .compress(true)// 是否压缩
                                                                    .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                                                                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

                                                        }
                                                    }
                                                }).show();

                                    } else {
                                        //允许使用拍照
                                        PictureSelector.create(activity)
                                                .openCamera(mediaType)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                                .theme(themeId)// 主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
                                                .maxSelectNum(maxPhotoCount)// 最大图片选择数量
                                                .minSelectNum(1)// 最小选择数量
                                                .selectionMode(PictureConfig.MULTIPLE)// 单选 or 多选
                                                .imageEngine(PictureGlideEngine.getInstance())//使用自定义ig加载图片 PictureGlideEngine.getInstance()
                                                .previewImage(true)// 是否可预览图片
                                                .selectionMedia(selectedMedia)// 是否传入已选图片
                                                .compress(true)// 是否压缩
                                                .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                                                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

                                    }

                                }
                            })
                    .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Basic,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {


                                    // Gallery path, which checks storage only. Allow opens the
                                    // gallery and refuse shows a toast. The gallery is image-only
                                    // through mediaType, shows four thumbnails per row and has no
                                    // in-grid camera button.
                                    if (!checkMultiplePermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {

                                        new IosDialog(activity).builder()
                                                .setMsg("是否允许云帆应用访问您设备上相机权限,及访问内部存储用于拍摄报修图片。")
                                                .setCancelable(false)
                                                .setNegativeButton("拒绝", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        ToastUtils.showShortToast("拍摄需要维修的图像需要访问内部存储哦~");
                                                    }
                                                })
                                                .setPositiveButton("允许", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        PictureSelector.create(activity)
                                                                .openGallery(mediaType)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                                                .maxSelectNum(maxPhotoCount)// 最大图片选择数量 int
                                                                .minSelectNum(1)// 最小选择数量 int
                                                                .imageSpanCount(4)// 每行显示个数 int
                                                                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                                                                .imageEngine(PictureGlideEngine.getInstance())//使用自定义ig加载图片 PictureGlideEngine.getInstance()
                                                                .previewImage(true)// 是否可预览图片
                                                                .compress(true)// 是否压缩
                                                                .isCamera(false)// 是否显示拍照按钮
                                                                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                                                                .withAspectRatio(3, 4)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                                                                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                                                                .selectionMedia(selectedMedia)// 是否传入已选图片 List<LocalMedia> list
                                                                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                                                    }
                                                }).show();


                                    } else {
                                        // Same gallery configuration as the allow branch above,
                                        // used when storage is already granted.
                                        PictureSelector.create(activity)
                                                .openGallery(mediaType)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                                .maxSelectNum(maxPhotoCount)// 最大图片选择数量 int
                                                .minSelectNum(1)// 最小选择数量 int
                                                .imageSpanCount(4)// 每行显示个数 int
                                                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                                                .imageEngine(PictureGlideEngine.getInstance())//使用自定义ig加载图片 PictureGlideEngine.getInstance()
                                                .previewImage(true)// 是否可预览图片
                                                .compress(true)// 是否压缩
                                                .isCamera(false)// 是否显示拍照按钮
                                                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                                                .withAspectRatio(3, 4)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                                                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                                                .selectionMedia(selectedMedia)// 是否传入已选图片 List<LocalMedia> list
                                                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code


                                    }

                                }
                            });
            actionSheet.show();

        }
    };


    /**
     * Builds the name list in the same order as buildingList, so the index the dialog returns
     * reads straight back into buildingList for both the name and the Id.
     */
    private void showBuildingDialog() {
        ArrayList<String> list = new ArrayList<String>();
        for (ConfigItem item : buildingList) {
            list.add(item.Name);
        }
        final ActionSheetChooseDialog chooseDialog = new ActionSheetChooseDialog(activity).builder();
        chooseDialog.setItemList(list);
        chooseDialog.setTitle("选择报修楼盘")
                .setNegativeButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        chooseDialog.dismiss();
                    }
                }).setPositiveButton(new ActionSheetChooseDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // Any negative index means no row was chosen. Returning before dismiss leaves the
                // earlier choice and repairBody unchanged.
                if (which == -1) {
                    return;
                }
                if (which < 0) {
                    return;
                }
                // Both dialogs record the chosen index; commitRepair refuses while one is -1.
                selectedBuildingIndex = which;
                tvChoose.setText(buildingList.get(which).Name);
                repairBody.BuildingId = buildingList.get(which).Id;
                chooseDialog.dismiss();
            }
        });
        chooseDialog.show();

    }

    /**
     * Mirror of showBuildingDialog for repair types: a pick sets selectedTypeIndex, the label and
     * repairBody.RepairsType.
     */
    private void showRepairTypeDialog() {

        ArrayList<String> list = new ArrayList<String>();
        for (ConfigItem item : repairTypeList) {
            list.add(item.Name);
        }
        final ActionSheetChooseDialog chooseDialog = new ActionSheetChooseDialog(activity).builder();
        chooseDialog.setItemList(list);
        chooseDialog.setTitle("选择报修类型")
                .setNegativeButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        chooseDialog.dismiss();
                    }
                }).setPositiveButton(new ActionSheetChooseDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                if (which == -1) {
                    return;
                }
                if (which < 0) {
                    return;
                }
                selectedTypeIndex = which;
                tvChooseType.setText(repairTypeList.get(which).Name);
                repairBody.RepairsType = repairTypeList.get(which).Id;
                chooseDialog.dismiss();
            }
        });
        chooseDialog.show();


    }


    /**
     * 提交报修
     */
    private void commitRepair() {

        // Checks run in a fixed order, and the first failure shows its toast and stops: building,
        // type, non-empty description, description length, then the customer fields when filing on
        // behalf.
        if (selectedBuildingIndex == -1) {
            ToastUtils.showShortToast("请选择报修楼盘");
            return;
        }
        if (selectedTypeIndex == -1) {
            ToastUtils.showShortToast("请选择报修类型");
            return;
        }
        if (TextUtils.isEmpty(etRepairInfo.getText().toString())) {
            ToastUtils.showShortToast("请输入报修的具体问题");
            return;
        }
        // The length limit comes from the MaterialEditText's own configuration; the toast text
        // names 256 characters.
        if(!etRepairInfo.isCharactersCountValid()){
            ToastUtils.showShortToast("报修信息超出256字");
            return;
        }

        // Reporter details come from the stored user profile. When none is stored, CustomerName
        // and CustomerPhone keep whatever repairBody already holds.
        if (App.getAppComponent().getPreferencesHelper().getUserInfo() != null) {
            UserInfo info = App.getAppComponent().getPreferencesHelper().getUserInfo();
            repairBody.CustomerName = info.Name;
            repairBody.CustomerPhone = info.RealPhone;

        }
        // These fields are written before the on-behalf checks below, so a failed check still
        // leaves them set on repairBody; the next submit rewrites them.
        repairBody.RepairProblem = etRepairInfo.getText().toString();
        // Only file names go into PicList, each wrapped as LocalMediaSend. With no photos, PicList
        // is not touched.
        if (AppUtils.isNotEmpty(selectedMedia)) {
            List<LocalMediaSend> list = new ArrayList<>();
            for (LocalMedia media : selectedMedia) {
                list.add(new LocalMediaSend(media.getFileName()));
            }
            repairBody.PicList = list;
        }



        if(switchBtn.isChecked()){
            //返修人信息不能为空判断，电话必须为11位
            if (TextUtils.isEmpty(etCustomerName.getText().toString().trim())) {
                ToastUtils.showShortToast("请输入客户姓名");
                return;
            }
            if (TextUtils.isEmpty(etCustomerPhone.getText().toString().trim())) {
                ToastUtils.showShortToast("请输入客户手机号");
                return;
            }
            // Length is counted after trim only, so inner spaces count: "138 0000 0000" is 13
            // characters and is rejected.
            if(etCustomerPhone.getText().toString().trim().length()!=11){
                ToastUtils.showShortToast("请输入正确的客户手机号");
                return;
            }
            String urlPattern = ".*"+"https?://[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}/[a-zA-Z0-9-_]+"+".*";
            // Any digit anywhere rejects the name, as in "Li3". This runs before the URL test, so
            // a link whose path contains a digit is turned away here already.
            if(etCustomerName.getText().toString().trim().matches(".*\\d+.*")){
                ToastUtils.showShortToast("输入的姓名中不允许有数字");
                return;
            }
            if(etCustomerName.getText().toString().trim().matches(urlPattern)){
                ToastUtils.showShortToast("输入的姓名中不允许有url链接");
                return;
            }

            repairBody.Contact=etCustomerName.getText().toString().trim();
            repairBody.ContactPhone=etCustomerPhone.getText().toString().trim();

        }

        // Sends the assembled body. Success handling lives in onComplete, and onNext ignores the
        // Boolean that comes back.
        disposables.add(App.getAppComponent().getRetrofitHelper().addDepthRepair(repairBody)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<Boolean>(this, false) {

                    @Override
                    public void onComplete() {
                        // Resets the form, then posts the same repairBody on RxBus so other
                        // subscribers learn of the new request, and closes the screen. The labels
                        // go back to the hint text without the underline.
                        super.onComplete();
                        ToastUtils.showShortToast("报修成功");
                        tvChoose.setText("点击选择");
                        tvChooseType.setText("点击选择");
                        etRepairInfo.setText("");
                        selectedMedia.clear();
                        photoAdapter.notifyDataSetChanged();

                        // Unchecking fires the switch listener, which sets OnBehalf to 0 and hides
                        // the customer section.
                        switchBtn.setChecked(false);
                        etCustomerName.setText("");
                        etCustomerPhone.setText("");

                        RxBus.getInstance().post(repairBody);
                        finish();
                    }

                    @Override
                    public void onNext(Boolean added) {

                    }
                }));

    }


    /**
     * Only a successful CHOOSE_REQUEST is handled; a cancelled picker leaves the list as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {

                // The result replaces the list rather than being appended to it. Because the
                // pickers are seeded with selectedMedia, earlier picks come back in it as long as
                // they stay selected.
                selectedMedia = PictureSelector.obtainMultipleResult(data);
                // The field was just reassigned while the adapter still holds the earlier
                // reference, so the new list must be handed over before notifying.
                photoAdapter.setMediaList(selectedMedia);

                photoAdapter.notifyDataSetChanged();

            }
        }
    }


    /**
     * Disposes before super.onDestroy, cancelling pending loads, the submit request and the click
     * stream, so none of their callbacks run against a destroyed activity.
     */
    @Override
    public void onDestroy() {
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();

    }

    /**
     * 所有权限均已授予时返回 true
     */
    public static boolean checkMultiplePermissions(Context context, String[] permissions) {
        // Returns false at the first permission whose check is not 0, the PERMISSION_GRANTED
        // value. An empty array gives true.
        for (String permission : permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != 0) {
                return false;
            }
        }
        return true;
    }


}

/*
 * Collects a supply or require listing from a form and sends it through PublishPresenter2 as an
 * AgentPublishBody. initData sets up the photo grid, the building-name search popup and the
 * throttled submit button, then starts loading the house type, scale and district options. The
 * presenter answers through the View2 callbacks: showHouseType, showHouseScope, showProvince,
 * showMansion and publishSuccess. Pickers write HouseType, HouseScope and District into
 * publishBody when chosen, and submitPublish validates the form, copies the text fields and
 * picture names into that body, and asks for a visibility before sending. If a picker is tapped
 * before its options arrive, showDialogOnLoad and pendingPicker remember the tap so the matching
 * load callback opens the picker.
 */
package com.zennevan.dsgroupandroid.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.ConfigItem;
import com.zennevan.dsgroupandroid.model.Mansion;
import com.zennevan.dsgroupandroid.model.Province;
import com.zennevan.dsgroupandroid.model.body.AgentPublishBody;
import com.zennevan.dsgroupandroid.widget.ActionSheetDialog;
import com.zennevan.dsgroupandroid.widget.FullyGridLayoutManager;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.dsgroupandroid.widget.IosDialog;
import com.zennevan.emtandroid.base.BaseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import androidx.core.content.ContextCompat;
import com.afollestad.materialdialogs.MaterialDialog;
import app.adapter.MansionAdapter;
import app.adapter.MediaAdapter;
import app.contract.AgentPublishContract;
import app.presenter.PublishPresenter2;
import app.core.sdk.util.AppUtils;
import app.image.DensityUtils;
import app.image.KeyboardUtils;
import app.image.ToastUtils;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the View2 side of the publish contract. The injected presenter drives the loading and
 * the submission, and each show callback stores what it receives and may open a picker that is
 * still waiting.
 */
public class PublishSupplyOrRequireAct extends BaseActivity<PublishPresenter2> implements AgentPublishContract.View2 {
    @BindView(R.id.et_mansion)
    public EditText etMansion;
    @BindView(R.id.et_theme)
    public EditText etTheme;
    @BindView(R.id.tv_house_type)
    public TextView tvHouseType;
    @BindView(R.id.tv_house_scale)
    public TextView tvHouseScale;
    @BindView(R.id.tv_house_area)
    public TextView tvHouseArea;
    @BindView(R.id.et_min_price)
    public EditText etMinPrice;
    @BindView(R.id.et_max_price)
    public EditText etMaxPrice;
    @BindView(R.id.et_min_area)
    public EditText etMinArea;
    @BindView(R.id.et_max_area)
    public EditText etMaxArea;
    @BindView(R.id.rv_photo)
    public RecyclerView rvPhoto;
    @BindView(R.id.et_rule)
    public EditText etRule;
    @BindView(R.id.et_detail_info)
    public EditText etDetailInfo;
    @BindView(R.id.btn_commit)
    public Button btnCommit;
    @BindView(R.id.tv_supply)
    public TextView tvSupply;
    @BindView(R.id.tv_require)
    public TextView tvRequire;
    @BindView(R.id.sv)
    public ScrollView sv;
    //最大选择图片个数
    private int maxSelectNum = 9;
    //已选图
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    //设置图片类型-只选图片
    private int imageMimeType = PictureMimeType.ofImage();
    /**
     * Created once by initMansionPopup and reused for the life of the page. The presenter gets it
     * in bindMansionSearch, and showMansion drops it under etMansion.
     */
    private PopupWindow popupWindow;
    private MansionAdapter mansionAdapter;
    /**
     * Holds the same selectedMedia list as this class until onActivityResult swaps it. Its
     * checkData result blocks both adding photos and submitting while an upload is unfinished.
     */
    private MediaAdapter photoAdapter;
    //调起图片选择的类型 拍照、相册
    private ActionSheetDialog sheetDialog;
    /**
     * Stays at -1 until a type is chosen, then becomes 0 for supply or 1 for require. The value is
     * both the index into typeViews and the value sent as publishBody.Type.
     */
    public int selectedType = -1;
    //供求两个按钮
    private TextView[] typeViews;
    //从intent传入的供求类型
    private int typeFromIntent = -1;
    //房源类型选项列表
    private List<ConfigItem> houseTypeList = new ArrayList<>();
    /**
     * Kept in a field because autoDismiss is off, so the item callback has to dismiss it itself.
     * The scope and province dialogs below follow the same pattern.
     */
    private MaterialDialog houseTypeDialog;
    //房源规模选项列表
    private List<ConfigItem> houseScopeList = new ArrayList<>();
    private MaterialDialog houseScopeDialog;
    //图片选择器主题
    private int themeId;
    /**
     * The district names shown in the area dialog are built in this list's order. A dialog
     * position therefore maps back to the same index here when DistrictId is read.
     */
    private List<Province> provinceList = new ArrayList<>();
    private MaterialDialog provinceDialog;

    /**
     * A single body is reused for the whole page. The district, house type and house scope pickers
     * and the mansion popup write District, HouseType and HouseScope into it early, and
     * submitPublish fills in the remaining fields.
     */
    private AgentPublishBody publishBody = new AgentPublishBody();

    /**
     * Set when a picker is tapped while its options are empty. Each show*Dialog clears it, so a
     * later reload of the options does not reopen a picker the user has already seen.
     */
    private boolean showDialogOnLoad = false;

    //等待数据后要打开的选择器的view id
    private int pendingPicker;

    /**
     * Refuses to open while an earlier upload is unfinished. The camera item checks storage
     * read/write first and camera second; the gallery item checks storage only. When a check
     * fails, an IosDialog is shown: its deny button only toasts, and its allow button goes on to
     * the next check or opens the picker. Each picker launch passes selectedMedia so the current
     * picks come preselected, caps the count at maxSelectNum, and returns through onActivityResult
     * with CHOOSE_REQUEST.
     */
    private MediaAdapter.AddPicClickListener picClickListener = () -> {
        if (!photoAdapter.checkData()) {
            ToastUtils.showShortToast("请等待图片上传！");
            return;
        }
        // The sheet is built non-cancelable and ignores touches outside it, so the user leaves it
        // through its items.
        sheetDialog = new ActionSheetDialog(activity).builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Basic,
                        which -> {
                            if (checkMultiplePermissions(this, new String[] {
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            })) {
                                if (checkMultiplePermissions(activity, new String[] {
                                        Manifest.permission.CAMERA
                                })) {
                                    // Storage and camera are both granted, so the camera opens
                                    // right away.
                                    PictureSelector.create(activity)
                                            .openCamera(imageMimeType)
                                            .theme(themeId)
                                            .maxSelectNum(maxSelectNum)
                                            .minSelectNum(1)
                                            .selectionMode(PictureConfig.MULTIPLE)
                                            .previewImage(true)
                                            .selectionMedia(selectedMedia)
                                            .compress(true)
                                            .previewEggs(false)
                                            .forResult(PictureConfig.CHOOSE_REQUEST);
                                } else {
                                    // Storage is granted but camera is not. The allow button
                                    // launches the same camera request as the branch above.
                                    new IosDialog(activity)
                                            .builder()
                                            .setMsg("是否允许示例应用打开访问您设备上相机权限用于拍摄房源图片。")
                                            .setCancelable(false)
                                            .setNegativeButton("拒绝", v -> ToastUtils.showShortToast("拍摄房源图片需要相机访问存储权限哦~"))
                                            .setPositiveButton("允许", v -> PictureSelector.create(activity)
                                                    .openCamera(imageMimeType)
                                                    .theme(themeId)
                                                    .maxSelectNum(maxSelectNum)
                                                    .minSelectNum(1)
                                                    .selectionMode(PictureConfig.MULTIPLE)
                                                    .previewImage(true)
                                                    .selectionMedia(selectedMedia)
                                                    .compress(true)
                                                    .previewEggs(false)
                                                    .forResult(PictureConfig.CHOOSE_REQUEST)
                                            )
                                            .show();
                                }


                            } else {
                                // Storage is missing. The allow button checks the camera
                                // permission before opening, and shows a second dialog when the
                                // camera permission is missing too.
                                new IosDialog(activity)
                                        .builder()
                                        .setMsg("是否允许示例应用打开访问您设备上内部存储权限用于上传房源图片。")
                                        .setCancelable(false)
                                        .setNegativeButton("拒绝", v -> ToastUtils.showShortToast("拍摄房源图片需要访问内部存储权限哦~"))
                                        .setPositiveButton("允许", v -> {
                                            if (checkMultiplePermissions(activity, new String[] {
                                                    Manifest.permission.CAMERA
                                            })) {
                                                PictureSelector.create(activity)
                                                        .openCamera(imageMimeType)
                                                        .theme(themeId)
                                                        .maxSelectNum(maxSelectNum)
                                                        .minSelectNum(1)
                                                        .selectionMode(PictureConfig.MULTIPLE)
                                                        .previewImage(true)
                                                        .selectionMedia(selectedMedia)
                                                        .compress(true)
                                                        .previewEggs(false)
                                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                                            } else {
                                                new IosDialog(activity)
                                                        .builder()
                                                        .setMsg("是否允许示例应用打开访问您设备上相机权限用于拍摄房源图片。")
                                                        .setCancelable(false)
                                                        .setNegativeButton("拒绝", negativeView -> ToastUtils.showShortToast("拍摄房源图片需要相机访问存储权限哦~"))
                                                        .setPositiveButton("允许", positiveView -> PictureSelector.create(activity)
                                                                .openCamera(imageMimeType)
                                                                .theme(themeId)
                                                                .maxSelectNum(maxSelectNum)
                                                                .minSelectNum(1)
                                                                .selectionMode(PictureConfig.MULTIPLE)
                                                                .previewImage(true)
                                                                .selectionMedia(selectedMedia)
                                                                .compress(true)
                                                                .previewEggs(false)
                                                                .forResult(PictureConfig.CHOOSE_REQUEST)
                                                        )
                                                        .show();
                                            }
                                        })
                                        .show();
                            }
                        })
                .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Basic,
                        which -> {
                            if (checkMultiplePermissions(this, new String[] {
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            })) {
                                // Opens the gallery with four columns, 160 by 160 thumbnails, no
                                // camera tile inside the gallery, and a 3:4 aspect ratio,
                                // returning the same CHOOSE_REQUEST as the camera.
                                PictureSelector.create(activity)
                                        .openGallery(imageMimeType)
                                        .maxSelectNum(maxSelectNum)
                                        .minSelectNum(1)
                                        .imageSpanCount(4)
                                        .selectionMode(PictureConfig.MULTIPLE)
                                        .previewImage(true)
                                        .compress(true)
                                        .isCamera(false)
                                        .glideOverride(160, 160)
                                        .withAspectRatio(3, 4)
                                        .hideBottomControls(false)
                                        .selectionMedia(selectedMedia)
                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                            } else {
                                new IosDialog(activity)
                                        .builder()
                                        .setMsg("是否允许示例应用打开访问您设备上内部存储权限用于上传房源图片。")
                                        .setCancelable(false)
                                        .setNegativeButton("拒绝", v -> ToastUtils.showShortToast("上传房源图片需要相机及访问内部存储权限哦~"))
                                        .setPositiveButton("允许", v -> PictureSelector.create(activity)
                                                .openGallery(imageMimeType)
                                                .maxSelectNum(maxSelectNum)
                                                .minSelectNum(1)
                                                .imageSpanCount(4)
                                                .selectionMode(PictureConfig.MULTIPLE)
                                                .previewImage(true)
                                                .compress(true)
                                                .isCamera(false)
                                                .glideOverride(160, 160)
                                                .withAspectRatio(3, 4)
                                                .hideBottomControls(false)
                                                .selectionMedia(selectedMedia)
                                                .forResult(PictureConfig.CHOOSE_REQUEST))
                                        .show();
                            }
                        });
        sheetDialog.show();
    };

    //所有权限均已授予时返回true
    public static boolean checkMultiplePermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Enter is always consumed by returning true, whether or not the popup is showing, so it never
     * reaches etMansion. When the popup is open, Enter also hides the keyboard and closes the
     * popup. All other keys return false, so typing works as usual.
     */
    private boolean onMansionKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (popupWindow != null && popupWindow.isShowing()) {
                KeyboardUtils.hideKeyboard(etMansion);
                popupWindow.dismiss();
            }
            return true;
        }
        return false;
    }

    /**
     * Does nothing after the first call. It must run before bindMansionSearch in initData, because
     * that call receives popupWindow and the popup has to exist by then.
     */
    private void initMansionPopup() {
        if (popupWindow == null) {
            View popupView = View.inflate(activity, R.layout.pop_mansion, null);
            RecyclerView recyclerView = findView(popupView, R.id.view_main);
            recyclerView.setLayoutManager(new FullyLinearLayoutManager(activity));
            mansionAdapter = new MansionAdapter();
            mansionAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Picking a building copies its name into etMansion. When the building has a
                // district name, that district goes into publishBody and the area field is locked
                // so the two stay in step. Otherwise the area field stays selectable.
                etMansion.setText(mansionAdapter.getItem(position).BuildingName);
                if (mansionAdapter.getItem(position) != null && !TextUtils.isEmpty(mansionAdapter.getItem(position).DistrictName)) {
                    publishBody.District = mansionAdapter.getItem(position).District;
                    tvHouseArea.setText(mansionAdapter.getItem(position).DistrictName);
                    tvHouseArea.setEnabled(false);
                }
                popupWindow.dismiss();
            });
            recyclerView.setAdapter(mansionAdapter);
            // The popup is full width and wraps its height. Outside touches and the background
            // drawable let a tap outside close it, and INPUT_METHOD_NOT_NEEDED lets it be placed
            // without needing the soft keyboard.
            popupWindow = new PopupWindow(popupView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
            // The content view reaches below the list area ll_parent, so a release below
            // ll_parent's height counts as a tap on the blank space. That closes the popup with a
            // slide-up animation. For example, with ll_parent 300px tall, a release at y=420
            // closes it and a release at y=200 does not.
            popupView.setOnTouchListener((v, event) -> {
                //这里如果返回true的话，touch事件将被拦截 点击事件无效
                int height = popupView.findViewById(R.id.ll_parent).getHeight();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y > height) {
                        popupWindow.dismiss();
                        View view = findView(popupWindow.getContentView(), R.id.ll_parent);
                        Animation animation = AppUtils.createSlideUpAnimation();
                        view.startAnimation(animation);
                    }
                }
                return true;
            });
        }
    }

    /**
     * Returns false after showing msg, focusing the field and scrolling sv to the field's left and
     * top within its parent. Any non-empty text returns true, including a single space, because
     * only the length is tested.
     */
    private boolean checkEditText(EditText et, String msg) {
        if (TextUtils.isEmpty(et.getText().toString())) {
            ToastUtils.showShortToast(msg);
            et.setFocusable(true);
            et.setFocusableInTouchMode(true);
            et.requestFocus();
            sv.scrollTo(et.getLeft(), et.getTop());
            return false;
        }
        return true;
    }

    /**
     * type must be 0 or 1, the indices of typeViews. The hint of etDetailInfo then asks for
     * listing details for 0 or for client needs for 1.
     */
    private void selectType(int type) {
        typeViews[type].setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.bg_circle_blue),
                null, null, null);
        if (selectedType != -1) {
            typeViews[selectedType].setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.bg_circle_white),
                    null, null, null);
        }
        selectedType = type;
        if (type == 0) {
            etDetailInfo.setHint("请输入房源的详细信息如层高,朝向,隔断,交付等信息，128字以内.");
        } else {
            etDetailInfo.setHint("请输入客户的详细需求及行业等信息,128字以内.");
        }
    }

    /**
     * Builds the names in provinceList order, so the chosen position indexes provinceList directly
     * for DistrictId. It also clears the pending flag, whether it was called from a click or from
     * a load callback.
     */
    private void showProvinceDialog() {
        List<String> districts = new ArrayList<>();
        for (Province province : provinceList) {
            districts.add(province.District);
        }
        provinceDialog = new MaterialDialog.Builder(activity)
                .items(districts)
                .itemsCallback((dialog, view, position, text) -> {
                    tvHouseArea.setText(districts.get(position));
                    publishBody.District = provinceList.get(position).DistrictId;
                    provinceDialog.dismiss();
                })
                .autoDismiss(false)
                .show();
        showDialogOnLoad = false;
    }

    /**
     * Works like showProvinceDialog. The chosen position maps to houseScopeList's Id, and the
     * scale text fills tvHouseScale, which submitPublish later checks for emptiness.
     */
    private void showHouseScopeDialog() {
        List<String> scopeNames = new ArrayList<>();
        for (ConfigItem item : houseScopeList) {
            scopeNames.add(item.Name);
        }
        houseScopeDialog = new MaterialDialog.Builder(activity)
                .items(scopeNames)
                .itemsCallback((dialog, view, position, text) -> {
                    tvHouseScale.setText(scopeNames.get(position));
                    publishBody.HouseScope = houseScopeList.get(position).Id;
                    houseScopeDialog.dismiss();
                })
                .autoDismiss(false)
                .show();

        showDialogOnLoad = false;
    }

    /**
     * Works like showHouseScopeDialog, but writes HouseType and tvHouseType from houseTypeList.
     */
    private void showHouseTypeDialog() {//房源类型
        List<String> typeNames = new ArrayList<>();
        for (ConfigItem item : houseTypeList) {
            typeNames.add(item.Name);
        }
        houseTypeDialog = new MaterialDialog.Builder(activity)
                .items(typeNames)
                .itemsCallback((dialog, view, position, text) -> {
                    tvHouseType.setText(typeNames.get(position));
                    publishBody.HouseType = houseTypeList.get(position).Id;
                    houseTypeDialog.dismiss();
                })
                .autoDismiss(false)
                .show();
        showDialogOnLoad = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_publish_supply_require;
    }

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        setToolBar(toolBar, "发布供求信息");
        // Reads the "type" extra set by startLunch. When the extra is absent the value stays -1,
        // and no type is preselected.
        typeFromIntent = getIntent().getIntExtra("type", typeFromIntent);
        //图片
        FullyGridLayoutManager manager = new FullyGridLayoutManager(activity,
                4, GridLayoutManager.VERTICAL, false);
        // Lays the photos out in a four-column grid.
        rvPhoto.setLayoutManager(manager);
        // The adapter shows selectedMedia at 50dp per image and offers an add tile that runs
        // picClickListener, up to maxSelectNum images.
        photoAdapter = new MediaAdapter(activity, picClickListener);
        photoAdapter.setMediaList(selectedMedia);
        photoAdapter.setImageSize(DensityUtils.dp2px(50.0F));
        photoAdapter.setMaxSelect(maxSelectNum);
        rvPhoto.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(new MediaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Skips the tap when there are no picks. Otherwise position indexes selectedMedia.
                if (selectedMedia.size() > 0) {
                    LocalMedia media = selectedMedia.get(position);
                    String pictureType = media.getMimeType();
                    // Previews by media kind. Images open the full list at the tapped position,
                    // while video and audio open by path.
                    switch (PictureMimeType.getMimeType(pictureType)) {
                        case PictureConfig.TYPE_VIDEO:
                            // 预览视频
                            PictureSelector.create(activity).externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            //预览音频
                            PictureSelector.create(activity).externalPictureAudio(media.getPath());
                            break;
                        case PictureConfig.TYPE_IMAGE:
                            // 预览图片
                            PictureSelector.create(activity).externalPicturePreview(position, selectedMedia, 0);
                            break;
                        default:
                            break;
                    }
                }

            }
        });

        // Order matters here: index 0 is supply and index 1 is require, matching selectType and
        // publishBody.Type.
        typeViews = new TextView[] {
                tvSupply,
                tvRequire
        };
        if (typeFromIntent != -1) {
            selectType(typeFromIntent);
        }

        initMansionPopup();

        etMansion.setOnKeyListener((v, keyCode, event) -> onMansionKey(v, keyCode, event));
        // Fetches the options up front. A tap that comes before they arrive falls back to the
        // pending path in onViewClicked.
        presenter.loadHouseConfig();
        presenter.loadProvince(0);

        presenter.bindMansionSearch(etMansion, popupWindow, tvHouseArea);

        // throttleFirst lets the first tap through and drops any others in the next 2 seconds. For
        // example, taps at 0s, 1s and 2.5s submit at 0s and at 2.5s only.
        RxView.clicks(btnCommit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new io.reactivex.functions.Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        submitPublish();
                    }
                });

        // Passes each range field to AppUtils.limitInputRange with its bounds: area from 0 to
        // 100000 and unit price from 0 to 100.
        AppUtils.limitInputRange(etMinArea, 0.0, 100000.0);
        AppUtils.limitInputRange(etMaxArea, 0.0, 100000.0);
        AppUtils.limitInputRange(etMinPrice, 0.0, 100.0);
        AppUtils.limitInputRange(etMaxPrice, 0.0, 100.0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 图片选择
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // The picker's result replaces the list reference. The result already includes
                // earlier picks, since they were passed in as selectionMedia. The adapter is
                // pointed at the new list, because the old list is no longer selectedMedia.
                selectedMedia = PictureSelector.obtainMultipleResult(data);
                photoAdapter.setMediaList(selectedMedia);
                photoAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({
            R.id.tv_house_scale,
            R.id.tv_house_type,
            R.id.tv_house_area,
            R.id.tv_supply,
            R.id.tv_require})
    public void onViewClicked(View view) {
        // House type and house scale both reload through loadHouseConfig, which answers both
        // callbacks, so pendingPicker decides which one opens a dialog.
        switch (view.getId()) {
            case R.id.tv_house_type:
                if (AppUtils.isNotEmpty(houseTypeList)) {
                    showHouseTypeDialog();
                } else {
                    showDialogOnLoad = true;
                    pendingPicker = R.id.tv_house_type;
                    presenter.loadHouseConfig();
                }
                break;
            case R.id.tv_house_scale:
                if (AppUtils.isNotEmpty(houseScopeList)) {
                    showHouseScopeDialog();
                } else {
                    showDialogOnLoad = true;
                    pendingPicker = R.id.tv_house_scale;
                    presenter.loadHouseConfig();
                }
                break;
            case R.id.tv_house_area:
                if (AppUtils.isNotEmpty(provinceList)) {
                    showProvinceDialog();
                } else {
                    showDialogOnLoad = true;
                    pendingPicker = R.id.tv_house_area;
                    presenter.loadProvince(0);
                }
                break;
            case R.id.tv_supply:
                selectType(0);
                break;
            case R.id.tv_require:
                selectType(1);
                break;
            default:
                break;
        }
    }

    /**
     * Checks in order: the type, the theme, the house type, the scale, the area, the price and
     * area ranges, and whether uploads are finished. The first failure toasts and returns.
     * Mansion, rule and detail are optional.
     */
    private void submitPublish() {
        if (selectedType == -1) {
            ToastUtils.showShortToast("请选择供求类型");
            sv.scrollTo(tvSupply.getLeft(), tvSupply.getTop());
            return;
        }
        if (!checkEditText(etTheme, "请填写主题")) {
            return;
        }
        if (TextUtils.isEmpty(tvHouseType.getText().toString())) {
            ToastUtils.showShortToast("请选择房源类型");
            sv.scrollTo(tvHouseType.getLeft(), tvHouseType.getTop());
            return;
        }
        if (TextUtils.isEmpty(tvHouseScale.getText().toString())) {
            ToastUtils.showShortToast("请选择房源规模");
            sv.scrollTo(tvHouseScale.getLeft(), tvHouseScale.getTop());
            return;
        }
        if (TextUtils.isEmpty(tvHouseArea.getText().toString())) {
            ToastUtils.showShortToast("请选择房源所在区域");
            sv.scrollTo(tvHouseArea.getLeft(), tvHouseArea.getTop());
            return;
        }
        // Compares the values only when both ends are filled. For example, min 8 with max 5 is
        // rejected, while min 8 with an empty max passes.
        if (!TextUtils.isEmpty(etMinPrice.getText().toString())
                && !TextUtils.isEmpty(etMaxPrice.getText().toString())
                && Double.valueOf(etMinPrice.getText().toString()) > Double.valueOf(etMaxPrice.getText().toString())) {
            ToastUtils.showShortToast("最小单价不能大于最大单价");
            return;
        }
        if (!TextUtils.isEmpty(etMinArea.getText().toString())
                && !TextUtils.isEmpty(etMaxArea.getText().toString())
                && Double.valueOf(etMinArea.getText().toString()) > Double.valueOf(etMaxArea.getText().toString())) {
            ToastUtils.showShortToast("最小面积不能大于最大面积");
            return;
        }
        if (!photoAdapter.checkData()) {
            ToastUtils.showShortToast("请等待图片上传！");
            return;
        }

        // Type comes from selectType: 0 for supply and 1 for require. District, HouseType and
        // HouseScope were already set by the pickers.
        publishBody.Type = selectedType;
        publishBody.BuildingName = etMansion.getText().toString();
        publishBody.Subject = etTheme.getText().toString();
        publishBody.MinArea = etMinArea.getText().toString();
        publishBody.MaxArea = etMaxArea.getText().toString();
        publishBody.MinUnitPrice = etMinPrice.getText().toString();
        publishBody.MaxUnitPrice = etMaxPrice.getText().toString();
        publishBody.CommissionDstributeInfo = etRule.getText().toString();
        publishBody.Detail = etDetailInfo.getText().toString();


        // Pictures is assigned only when there are picks; otherwise it is cleared. Each is the
        // uploaded picture's key, which the upload stored as the media's file name.
        if (AppUtils.isNotEmpty(selectedMedia)) {
            publishBody.Pictures = new ArrayList<>();
            for (LocalMedia localMedia : selectedMedia) {
                publishBody.Pictures.add(localMedia.getFileName());
            }
        } else {
            publishBody.Pictures = null;
        }
        //选择可见范围后提交
        new ActionSheetDialog(activity).builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("公开", ActionSheetDialog.SheetItemColor.Basic,
                        which -> {
                            // Nothing is sent until a visibility is chosen. The first item sets
                            // VisibleScope to 0 and the second sets it to 1, and both then submit
                            // the same body.
                            publishBody.VisibleScope = 0;
                            presenter.submitPublish(publishBody);
                        }
                ).addSheetItem("仅示例公司可见", ActionSheetDialog.SheetItemColor.Basic,
                which -> {
                    publishBody.VisibleScope = 1;
                    presenter.submitPublish(publishBody);
                }
        ).show();
    }

    @Override
    public void publishSuccess() {
        // Shows a success toast and then closes the page.
        ToastUtils.showShortToast("发布成功");
        finish();
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        // Enables keyboard handling on the inherited immersionBar after the base status bar setup.
        immersionBar.keyboardEnable(true).init();
    }

    @Override
    public void showHouseScope(List<ConfigItem> configItems) {
        // Each load replaces the list.
        houseScopeList.clear();
        houseScopeList.addAll(configItems);
        // Opens the dialog only when the pending tap was on the scale field. Because
        // loadHouseConfig answers both this callback and showHouseType, only the picker that was
        // tapped opens.
        if (showDialogOnLoad && pendingPicker == R.id.tv_house_scale) {
            showHouseScopeDialog();
        }
    }

    @Override
    public void showHouseType(List<ConfigItem> configItems) {
        // Each load replaces the list.
        houseTypeList.clear();
        houseTypeList.addAll(configItems);
        // Opens the dialog only when the pending tap was on the type field, mirroring
        // showHouseScope.
        if (showDialogOnLoad && pendingPicker == R.id.tv_house_type) {
            showHouseTypeDialog();
        }

    }

    @Override
    public void showMansion(List<Mansion> mansionList) {
        // Runs only after initMansionPopup has created the adapter. It refills the list and then
        // slides the popup down beneath etMansion.
        if (mansionAdapter != null) {
            mansionAdapter.setNewData(mansionList);
            //在Anchor下方显示
            popupWindow.showAsDropDown(etMansion, 0, 0);
            View view = findView(popupWindow.getContentView(), R.id.ll_parent);
            Animation animation = AppUtils.createSlideDownAnimation();
            view.startAnimation(animation);
        }
    }

    @Override
    public void showProvince(List<Province> provinces) {
        // Each load replaces the list.
        provinceList.clear();
        provinceList.addAll(provinces);
        // Opens the area dialog only when the tap that set the pending flag was on the area field.
        if (showDialogOnLoad && pendingPicker == R.id.tv_house_area) {
            showProvinceDialog();
        }
    }

    /**
     * selectedType is 0 for supply or 1 for require and is read back in initData. Passing -1
     * leaves both unselected.
     */
    public static void startLunch(Context context, int selectedType) {
        Intent intent = new Intent(context, PublishSupplyOrRequireAct.class);
        intent.putExtra("type", selectedType);
        context.startActivity(intent);
    }
}

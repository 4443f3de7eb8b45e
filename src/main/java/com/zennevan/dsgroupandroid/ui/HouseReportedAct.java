/*
 * Collects a property listing report from a form and sends it to the presenter for submission.
 * initData sets up the photo grid, the mansion and agent-company suggestion popups and the yes/no
 * dialog, then starts loading the rent-period, rent-free and province lists; initAgentPopup also
 * attaches the submit-button handler. Pickers, popup taps and the submit handler all write into
 * the one shared ReportBody in report. The submit handler checks the form field by field in a
 * fixed order, copies the remaining text into report and calls presenter.submitReport. The
 * presenter answers through the overridden show*, reportSuccess and reportError callbacks.
 */
package com.zennevan.dsgroupandroid.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.AgentCompany;
import com.zennevan.dsgroupandroid.model.ConfigItem;
import com.zennevan.dsgroupandroid.model.Mansion;
import com.zennevan.dsgroupandroid.model.Province;
import com.zennevan.dsgroupandroid.model.body.ReportBody;
import com.zennevan.dsgroupandroid.widget.ActionSheetDialog;
import com.zennevan.dsgroupandroid.widget.FullyGridLayoutManager;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.dsgroupandroid.widget.IosDialog;
import com.zennevan.emtandroid.base.BaseActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import app.base.RxBus;
import app.image.DensityUtils;
import app.image.KeyboardUtils;
import app.image.PhoneUtils;
import app.image.ToastUtils;
import app.adapter.AgentCompanyAdapter;
import app.adapter.MansionAdapter;
import app.adapter.MediaAdapter;
import app.contract.ReportHouseContract;
import app.presenter.SearchPresenter;
import app.core.sdk.util.AppUtils;
import app.util2.TextViewUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 房源上报
 *
 **/

public class HouseReportedAct extends BaseActivity<SearchPresenter> implements ReportHouseContract.View2 {

    /**
     * Scroll container that checkNotEmpty moves so an empty required field comes into view.
     */
    @BindView(R.id.sv)
    public ScrollView sv;
    @BindView(R.id.tv_unit)
    public TextView tvUnit;
    @BindView(R.id.et_unit)
    public EditText etUnit;
    @BindView(R.id.et_rent_area)
    public EditText etRentArea;
    @BindView(R.id.et_rent_price)
    public EditText etRentPrice;
    @BindView(R.id.et_property_fee)
    public EditText etPropertyFee;
    /**
     * Display-only field filled by showFreeMonthDialog; the submit handler only checks that its
     * text is not empty.
     */
    @BindView(R.id.et_free_month)
    public TextView etFreeMonth;
    @BindView(R.id.et_rent_year)
    public TextView etRentYear;
    /**
     * Shows the answer picked in charterDialog while rentType is 0; the value itself goes to
     * report.WhetherAcceptCharter.
     */
    @BindView(R.id.tv_charter)
    public TextView tvCharter;
    /**
     * Shows the answer picked in charterDialog while rentType is 1; the value itself goes to
     * report.WhetherAcceptSublet.
     */
    @BindView(R.id.tv_sublet)
    public TextView tvSublet;
    @BindView(R.id.et_agent_contract)
    public EditText etAgentContract;
    @BindView(R.id.et_agent_phone)
    public EditText etAgentPhone;
    @BindView(R.id.et_other_msg)
    public EditText etOtherMsg;
    @BindView(R.id.rv_photo)
    public RecyclerView rvPhoto;
    @BindView(R.id.btn_commit)
    public Button btnCommit;
    /**
     * 照片最大选择数量
     */
    private int maxPhotoNum = 9;
    /**
     * 选择的图片
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * 主题
     */
    private int themeId;
    /**
     * 选择模式
     */
    private int mediaType = PictureMimeType.ofImage();
    /**
     * The single request object for the screen. Dialogs and popups set its codes as the user picks
     * them, and the submit handler fills in the text fields. It is reused across repeated submit
     * attempts and posted on RxBus after success when needRefresh is set.
     */
    private ReportBody report = new ReportBody();
    /**
     * Read from the boolean "type" extra in initData, false when absent; only reportSuccess reads
     * it.
     */
    private boolean needRefresh = false;
    /**
     * One flag each for the rent-period, rent-free and province dialogs. When one is set, its load
     * callback clears it and opens that dialog.
     */
    private boolean pendingRentYearDialog = false;
    private boolean pendingFreeMonthDialog = false;
    private boolean pendingProvinceDialog = false;
    /**
     * Built on the first tap of ll_change_unit and reused after that.
     */
    private MaterialDialog unitDialog;
    /**
     * Names and Ids for the rent-period dialog. showRentYear appends to it, so each load adds to
     * what is already there.
     */
    private List<ConfigItem> rentYearItems = new ArrayList<>();
    private MaterialDialog rentYearDialog;
    private List<ConfigItem> freeMonthItems = new ArrayList<>();
    private MaterialDialog freeMonthDialog;
    /**
     * The showProvince parameter has the same name, which is why that method writes through
     * this.provinceList.
     */
    private List<Province> provinceList = new ArrayList<>();
    /**
     * Holds the submit-button click subscription created in initAgentPopup.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The province index pre-checked in the province dialog. The starting value -1 opens the
     * dialog with nothing checked; each confirmed pick stores its index so the next dialog opens
     * with it checked.
     */
    private int[] selectedProvinceIndex = new int[]{-1};
    private AgentCompanyAdapter agentAdapter;
    private PopupWindow agentPopup;
    private MansionAdapter mansionAdapter;
    private PopupWindow mansionPopup;
    @BindView(R.id.et_mansion_address)
    public EditText etMansionAddress;
    @BindView(R.id.et_mansion)
    public EditText etMansion;
    @BindView(R.id.ll_change_unit)
    public LinearLayout llChangeUnit;
    @BindView(R.id.et_agent_company)
    public EditText etAgentCompany;
    /**
     * Replaced by a new sheet on every add-photo tap.
     */
    private ActionSheetDialog photoSheetDialog;

    /**
     * One yes/no dialog for both the charter and the sublet question; its callback uses rentType
     * to tell which field to fill.
     */
    private MaterialDialog charterDialog;
    /**
     * 0 means the charter question and 1 the sublet question. It is set just before charterDialog
     * is shown and read in its item callback.
     */
    private int rentType;
    @BindView(R.id.et_floor)
    public EditText etFloor;
    @BindView(R.id.ll_change_province)
    public LinearLayout llChangeProvince;
    @BindView(R.id.tv_province)
    public TextView tvProvince;

    /**
     * Entries of the unit dialog. Their positions match its switch: 0 sets HouseScope 1091, 1 sets
     * 1092, and 2 sets 1093.
     */
    public static final String[] UNIT = {"单元", "整层", "整栋"};// 声明字符串数组

    /**
     * 照片选择监听器
     */
    private MediaAdapter.AddPicClickListener photoClickListener = new MediaAdapter.AddPicClickListener() {
        @Override
        public void onAddPicClick() {//添加照片
            // While the adapter reports unfinished data, the picker is not opened. The submit
            // handler makes the same check.
            if (!photoAdapter.checkData()) {
                ToastUtils.showShortToast("请等待图片上传");
                return;
            }
            // Both sheet entries start the picker with CHOOSE_REQUEST, so camera and gallery
            // results both end up in onActivityResult.
            photoSheetDialog = new ActionSheetDialog(activity)
                .builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Basic,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            // Passing selectedMedia hands the current selection to the picker, so
                            // the returned result holds the whole set, capped at maxPhotoNum.
                            PictureSelector.create(activity)
                                .openCamera(mediaType)
                                .theme(themeId)
                                .maxSelectNum(maxPhotoNum)
                                .minSelectNum(1)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .previewImage(true)
                                .selectionMedia(selectedMedia)
                                .compress(true)// 是否压缩
                                .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        }
                    })
                .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Basic,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            // Gallery mode: a 4-column grid with no camera tile, 160x160
                            // thumbnails and a 3:4 aspect ratio for cropping. The current
                            // selection is passed in as for the camera.
                            PictureSelector.create(activity)
                                .openGallery(mediaType)
                                .maxSelectNum(maxPhotoNum)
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
                        }
                    });
            photoSheetDialog.show();
        }
    };
    /**
     * Created in initData. photoClickListener reads it only when a tap happens, so the listener
     * can be declared before the adapter exists.
     */
    private MediaAdapter photoAdapter;

    /**
     * Builds the mansion suggestion popup once; the null check skips the build on later calls. The
     * HouseScope default at the end runs on every call.
     */
    private void initMansionPopup() {

        if (mansionPopup == null) {
            View view = View.inflate(activity, R.layout.pop_mansion, null);
            RecyclerView recyclerView = findView(view, R.id.view_main);

            recyclerView.setLayoutManager(new FullyLinearLayoutManager(activity));
            mansionAdapter = new MansionAdapter();
            mansionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Fills the name, address and district label from the tapped Mansion and
                    // stores its District code in report. It then calls setSearchEnabled(false) on
                    // the presenter before closing the popup.
                    etMansion.setText(mansionAdapter.getItem(position).BuildingName);
                    etMansionAddress.setText(mansionAdapter.getItem(position).Address);
                    TextViewUtils.setText(tvProvince, mansionAdapter.getItem(position).DistrictName);
                    report.District = mansionAdapter.getItem(position).District;
                    presenter.setSearchEnabled(false);
                    mansionPopup.dismiss();
                }
            });
            recyclerView.setAdapter(mansionAdapter);

            mansionPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mansionPopup.setTouchable(true);
            mansionPopup.setOutsideTouchable(true);
            // A PopupWindow needs a background drawable for outside touches and the back key to
            // dismiss it, so this is set along with setOutsideTouchable.
            mansionPopup.setBackgroundDrawable(new BitmapDrawable());
            // The popup works alongside the soft keyboard, and ADJUST_RESIZE lets it resize when
            // the keyboard shows, so typing in etMansion goes on while suggestions are visible.
            mansionPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            mansionPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // The inflated view is taller than its ll_parent panel. A finger lifted below the
            // panel closes the popup: with a 400px panel, lifting at y=520 dismisses it. Returning
            // true consumes every touch on the backdrop.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int height = view.findViewById(R.id.ll_parent).getHeight();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y > height) {
                            mansionPopup.dismiss();
                            findView(mansionPopup.getContentView(), R.id.ll_parent)
                                .startAnimation(createSlideOutAnimation());
                        }
                    }
                    return true;
                }
            });
        }
        // Default house scope: 1092 is the code the unit dialog assigns to its second entry, 整层.
        // At submit, this code makes etUnit required.
        report.HouseScope = 1092;
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        setToolBar(toolBar, "房源上报");
        // true only when the caller set the "type" extra; it decides whether reportSuccess posts
        // the report on RxBus.
        needRefresh = getIntent().getBooleanExtra("type", false);
        // A 4-column grid. Nested scrolling is off so the photos scroll with sv instead of inside
        // their own list.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false);
        rvPhoto.setLayoutManager(manager);
        rvPhoto.setNestedScrollingEnabled(false);
        photoAdapter = new MediaAdapter(activity, photoClickListener);
        // The adapter is handed the selectedMedia list itself. onActivityResult replaces that
        // list, which is why it calls setMediaList again.
        photoAdapter.setMediaList(selectedMedia);
        photoAdapter.setMaxSelect(maxPhotoNum);
        rvPhoto.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(new MediaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Preview runs only when media exists. The tapped position is used directly as an
                // index into selectedMedia.
                if (selectedMedia.size() > 0) {
                    LocalMedia media = selectedMedia.get(position);
                    // The media's MIME type picks the preview: image, video or audio. Any other
                    // type opens nothing.
                    int pictureType = PictureMimeType.getMimeType(media.getMimeType());
                    switch (pictureType) {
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
        // Both popups must exist before the bind calls below, which receive mansionPopup and
        // agentPopup and would otherwise get null.
        initMansionPopup();
        initAgentPopup();
        // ENTER in either search field closes its suggestion popup; see onMansionKey and
        // onAgentKey.
        etMansion.setOnKeyListener((view, keyCode, keyEvent) -> onMansionKey(view, keyCode, keyEvent));
        etAgentCompany.setOnKeyListener((view, keyCode, keyEvent) -> onAgentKey(view, keyCode, keyEvent));
        presenter.bindMansionSearch(etMansion, mansionPopup);
        presenter.bindAgentSearch(etAgentCompany, agentPopup);
        // These loads start while every pending flag is still false, so their callbacks only fill
        // the lists and open no dialog.
        presenter.loadRentFees();
        presenter.loadProvinces();
        presenter.loadRentYears();
        charterDialog = AppUtils.createYesNoDialog(activity);
        charterDialog.getBuilder().itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                // Position 0 means 是 (stored as 1) and any other position means 否 (stored as 0).
                // The report fields stay null until answered, and the submit handler relies on
                // that.
                if (rentType == 0) {
                    if (position == 0) {
                        tvCharter.setText("是");
                        report.WhetherAcceptCharter = 1;
                    } else {
                        tvCharter.setText("否");
                        report.WhetherAcceptCharter = 0;
                    }
                } else {
                    if (position == 0) {
                        tvSublet.setText("是");
                        report.WhetherAcceptSublet = 1;
                    } else {
                        tvSublet.setText("否");
                        report.WhetherAcceptSublet = 0;
                    }
                }
                charterDialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    // On RESULT_OK the picker's list replaces selectedMedia. Because the picker
                    // was given the previous selection, this list is the complete new selection. A
                    // cancelled pick leaves everything as it was.
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    photoAdapter.setMediaList(selectedMedia);
                    photoAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Dialog-based pickers. Each data-backed one opens right away when its list is loaded;
     * otherwise it sets its pending flag and reloads.
     */
    @OnClick({R.id.et_rent_year, R.id.et_free_month, R.id.ll_change_unit, R.id.ll_change_province, R.id.tv_charter, R.id.tv_sublet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_rent_year:
                if (AppUtils.isNotEmpty(rentYearItems)) {
                    showRentYearDialog();
                } else {
                    // The flag makes showRentYear open the dialog once the reload returns.
                    pendingRentYearDialog = true;
                    presenter.loadRentYears();
                }
                break;
            case R.id.et_free_month:
                if (AppUtils.isNotEmpty(freeMonthItems)) {
                    showFreeMonthDialog();
                } else {
                    pendingFreeMonthDialog = true;
                    presenter.loadRentFees();
                }
                break;
            case R.id.ll_change_unit:
                // autoDismiss(false) means the dialog stays open after a tap until the callback
                // calls dismiss itself.
                if (unitDialog == null) {
                    unitDialog = new MaterialDialog.Builder(this)
                        .items(UNIT)
                        .autoDismiss(false)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                // Choosing 整栋 (position 2), for example, sets HouseScope 1093 and
                                // the building-number hint. The submit handler then skips the
                                // etUnit check, which only applies to 1091 and 1092.
                                tvUnit.setText(UNIT[position]);
                                String hint = "";
                                switch (position) {
                                    //单元
                                    case 0:
                                        report.HouseScope = 1091;
                                        hint = "输入单元号，如2701、2702";
                                        break;
                                    //整层
                                    case 1:
                                        report.HouseScope = 1092;
                                        hint = "输入楼层，如3层、4层";
                                        break;
                                    //整栋
                                    case 2:
                                        report.HouseScope = 1093;
                                        hint = "输入楼栋号，如A7";
                                        break;
                                    default:
                                        break;
                                }
                                etUnit.setHint(hint);
                                unitDialog.dismiss();
                            }
                        }).build();
                    unitDialog.show();
                } else {
                    unitDialog.show();
                }
                break;
            case R.id.ll_change_province:
                if (AppUtils.isNotEmpty(provinceList)) {
                    showProvinceDialog();
                } else {
                    pendingProvinceDialog = true;
                    presenter.loadProvinces();
                }
                break;
            case R.id.tv_charter:
                // The isShowing check stops a second tap from switching rentType while the dialog
                // for the other question is still open.
                if (charterDialog != null && !charterDialog.isShowing()) {
                    rentType = 0;
                    charterDialog.show();
                }
                break;
            case R.id.tv_sublet:
                if (charterDialog != null && !charterDialog.isShowing()) {
                    rentType = 1;
                    charterDialog.show();
                }
                break;
        }
    }


    @Override
    public void showProvince(List<Province> provinceList) {
        // Adds the loaded provinces. If a tap was waiting, it clears the flag and opens the
        // dialog; showProvinceDialog shows nothing if the list is still empty.
        if (AppUtils.isNotEmpty(provinceList)) {
            this.provinceList.addAll(provinceList);
        }
        if (pendingProvinceDialog) {
            pendingProvinceDialog = false;
            showProvinceDialog();
        }
    }

    @Override
    public void showRentYear(List<ConfigItem> configItemList) {
        // Appends the loaded periods and, if the field was tapped before data arrived, opens the
        // dialog once.
        if (AppUtils.isNotEmpty(configItemList)) {
            rentYearItems.addAll(configItemList);
        }
        if (pendingRentYearDialog) {
            pendingRentYearDialog = false;
            showRentYearDialog();
        }
    }

    @Override
    public void showRentFee(List<ConfigItem> configItemList) {
        // Same pattern as showRentYear, for the rent-free list and the free-month dialog.
        if (AppUtils.isNotEmpty(configItemList)) {
            freeMonthItems.addAll(configItemList);
        }
        if (pendingFreeMonthDialog) {
            pendingFreeMonthDialog = false;
            showFreeMonthDialog();
        }
    }

    @Override
    public void showMansion(List<Mansion> mansionList) {
        // mansionAdapter is null until initMansionPopup runs. Each result set replaces the list,
        // shows the popup under etMansion and plays the slide-in animation on its panel.
        if (mansionAdapter != null) {
            mansionAdapter.setNewData(mansionList);
            mansionPopup.showAsDropDown(etMansion, 0, 0);
            findView(mansionPopup.getContentView(), R.id.ll_parent).startAnimation(createSlideInAnimation());
        }
    }

    @Override
    public void reportError(String msg) {
        // Once the user closes the message, the activity finishes, so a failed submit also leaves
        // the screen.
        IosDialog dialog = new IosDialog(activity);
        dialog.builder();
        dialog.setMsg(msg);
        dialog.setPositiveButton("我知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public void reportSuccess() {
        // The submitted report is posted on RxBus for listeners only when the screen was opened
        // with the "type" extra set to true.
        if (needRefresh) {
            RxBus.getInstance().post(report);
        }
        IosDialog dialog = new IosDialog(activity);
        dialog.builder();
        // The dialog cannot be cancelled, so the button is the only way out, and it also finishes
        // the activity.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMsg("您已成功上报本楼盘，将由开发总监进行初审，可查看详情页面了解进展情况。");
        dialog.setPositiveButton("我知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }


    private void showRentYearDialog() {
        // Names are rebuilt on each call, but only the first call that creates rentYearDialog uses
        // them. After that the cached dialog keeps the items it was built with.
        List<String> items = new ArrayList<>();
        for (ConfigItem item : rentYearItems) {
            items.add(item.Name);
        }
        if (rentYearDialog == null) {
            rentYearDialog = new MaterialDialog.Builder(activity)
                .items(items)
                .autoDismiss(false)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        etRentYear.setText(items.get(position));
                        // position indexes items and rentYearItems alike because items was built
                        // from rentYearItems in the same order.
                        report.RentPeriod = rentYearItems.get(position).Id;
                        rentYearDialog.dismiss();
                    }
                })
                .build();
            rentYearDialog.show();
        } else {
            rentYearDialog.show();
        }
    }

    private void showFreeMonthDialog() {
        List<String> items = new ArrayList<>();
        for (ConfigItem item : freeMonthItems) {
            items.add(item.Name);
        }
        if (freeMonthDialog == null) {
            freeMonthDialog = new MaterialDialog.Builder(activity)
                .items(items)
                .autoDismiss(false)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        etFreeMonth.setText(items.get(position));
                        // The chosen rent-free entry's Id is stored in RemindRentPeriod.
                        report.RemindRentPeriod = freeMonthItems.get(position).Id;
                        freeMonthDialog.dismiss();
                    }
                })
                .build();
            freeMonthDialog.show();
        } else {
            freeMonthDialog.show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_house_reported;
    }

    @Override
    public void rightOnClick(View view) {
        super.rightOnClick(view);
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        // keyboardEnable makes the immersion bar adjust the layout for the soft keyboard, so
        // focused fields stay visible.
        immersionBar.keyboardEnable(true).init();
    }

    /**
     * Returns false after showing msg, focusing the field and scrolling sv to it. The field's
     * drawing rect is turned into sv content coordinates: a field whose top sits 1200px down the
     * scroll content gives scrollTo(0, 1200).
     */
    private boolean checkNotEmpty(EditText editText, String msg) {
        if (TextUtils.isEmpty(editText.getText().toString())) {
            ToastUtils.showShortToast(msg);
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            Rect rect = new Rect();
            editText.getDrawingRect(rect);
            sv.offsetDescendantRectToMyCoords(editText, rect);
            sv.scrollTo(0, rect.top);
            return false;
        }
        return true;
    }

    private boolean onMansionKey(View view, int keyCode, KeyEvent keyEvent) {
        // Every ENTER event is consumed, whether or not the popup is open. Only when it is open is
        // the keyboard hidden and the popup closed.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (mansionPopup != null && mansionPopup.isShowing()) {
                KeyboardUtils.hideSoftInput(etMansion);
                mansionPopup.dismiss();
            }
            return true;
        }
        return false;
    }

    private boolean onAgentKey(View view, int keyCode, KeyEvent keyEvent) {
        // Same handling as onMansionKey, for the agent-company field and popup.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (agentPopup != null && agentPopup.isShowing()) {
                KeyboardUtils.hideSoftInput(etAgentCompany);
                agentPopup.dismiss();
            }
            return true;
        }
        return false;
    }

    /**
     * Unlike the rent dialogs, this dialog is built anew on each call from the current
     * provinceList, with selectedProvinceIndex pre-checked. With an empty list nothing is shown.
     */
    private void showProvinceDialog() {
        List<String> items = new ArrayList<>();
        if (AppUtils.isNotEmpty(provinceList)) {
            for (Province province : provinceList) {
                items.add(province.District);
            }
            new MaterialDialog.Builder(activity)
                .items(items)
                .positiveText("确定")
                .widgetColor(getResources().getColor(R.color.colorAccent))
                .itemsCallbackSingleChoice(selectedProvinceIndex[0], new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // -1 means no item was chosen; nothing is stored in that case.
                        if (which == -1) {
                            return false;
                        } else {
                            selectedProvinceIndex[0] = which;
                            tvProvince.setText(provinceList.get(which).District);
                            // report.District is also set when a mansion suggestion is tapped, so
                            // the later of the two choices is what gets submitted.
                            report.District = provinceList.get(which).DistrictId;
                            return true;
                        }
                    }
                })
                .show();
        }
    }

    /**
     * Builds the agent popup once, but the submit subscription and the input-range limits below
     * are set up on every call.
     */
    private void initAgentPopup() {

        if (agentPopup == null) {
            View view = View.inflate(activity, R.layout.pop_agent, null);
            RecyclerView recyclerView = findView(view, R.id.view_main);

            recyclerView.setLayoutManager(new FullyLinearLayoutManager(activity));
            agentAdapter = new AgentCompanyAdapter();
            agentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A tapped suggestion only fills the field; the report takes the company name
                    // from etAgentCompany's text at submit.
                    etAgentCompany.setText(agentAdapter.getItem(position).AgentCompanyName);
                    agentPopup.dismiss();
                }
            });
            recyclerView.setAdapter(agentAdapter);

            agentPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            agentPopup.setTouchable(true);
            agentPopup.setBackgroundDrawable(new BitmapDrawable());
            agentPopup.setOutsideTouchable(true);
            agentPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            agentPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // Same backdrop rule as the mansion popup: lifting a finger below ll_parent closes it.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int height = view.findViewById(R.id.ll_parent).getHeight();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y > height) {
                            agentPopup.dismiss();
                            findView(agentPopup.getContentView(), R.id.ll_parent)
                                .startAnimation(createSlideOutAnimation());
                        }
                    }
                    return true;
                }
            });
        }
        // throttleFirst handles the first click and then drops further clicks for 2 seconds, so a
        // double tap sends only one request.
        disposables.add(RxView.clicks(btnCommit)
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // Checks run top to bottom, and the first failure stops the submit with its
                    // own message, so later fields are not checked.
                    if (!checkNotEmpty(etMansion, "请输入大厦名称")) {
                        return;
                    }
                    if (!checkNotEmpty(etMansionAddress, "请输入大厦地址")) {
                        return;
                    }
                    if (TextUtils.isEmpty(tvProvince.getText().toString())) {
                        ToastUtils.showShortToast("请选择区域");
                        return;
                    }
                    // A unit or floor number is required only for the 单元 (1091) and 整层 (1092)
                    // scopes; 整栋 (1093) skips it.
                    if (report.HouseScope == 1092 || report.HouseScope == 1091) {
                        if (!checkNotEmpty(etUnit, "请输入单元或层号")) {
                            return;
                        }
                    }
                    if (!checkNotEmpty(etRentArea, "请输入出租面积")) {
                        return;
                    }
                    if (!checkNotEmpty(etRentPrice, "请输入租金单价")) {
                        return;
                    }
                    if (!checkNotEmpty(etPropertyFee, "请输入物业费单价")) {
                        return;
                    }
                    if (TextUtils.isEmpty(etRentYear.getText().toString())) {
                        ToastUtils.showShortToast("请选择租期");
                        return;
                    }
                    if (TextUtils.isEmpty(etFreeMonth.getText().toString())) {
                        ToastUtils.showShortToast("请选择免租期");
                        return;
                    }
                    // null means the charter question was never answered through charterDialog.
                    if (report.WhetherAcceptCharter == null) {
                        ToastUtils.showShortToast("是否接受包租");
                        return;
                    }
                    if (report.WhetherAcceptSublet == null) {
                        ToastUtils.showShortToast("是否接受转租");
                        return;
                    }
                    // The agent phone is optional, and only a non-empty value must pass
                    // PhoneUtils.isMobile.
                    if (!TextUtils.isEmpty(etAgentPhone.getText().toString()) && !PhoneUtils.isMobile(etAgentPhone.getText().toString())) {
                        ToastUtils.showShortToast("请输入正确手机号");
                        return;
                    }
                    if (!photoAdapter.checkData()) {
                        ToastUtils.showShortToast("请等待图片上传");
                        return;
                    }
                    // Text fields are copied only here. The picked codes (HouseScope, District,
                    // RentPeriod, RemindRentPeriod and the charter and sublet answers) were
                    // written when they were chosen.
                    report.BuildingName = etMansion.getText().toString();
                    report.Address = etMansionAddress.getText().toString();
                    report.FloorNo = etUnit.getText().toString();
                    report.Area = etRentArea.getText().toString();
                    report.RentUnitPrice = etRentPrice.getText().toString();
                    report.PropertyUnitPrice = etPropertyFee.getText().toString();
                    report.AgentCompany = etAgentCompany.getText().toString();
                    report.AgentContact = etAgentContract.getText().toString();
                    report.AgentMobilePhone = etAgentPhone.getText().toString();
                    report.Remark = etOtherMsg.getText().toString();

                    // Each submit rebuilds PicList from the file names of the current selection.
                    // With no media, PicList is left untouched.
                    if (AppUtils.isNotEmpty(selectedMedia)) {
                        report.PicList = new ArrayList<>();
                        for (LocalMedia media : selectedMedia) {
                            report.PicList.add(media.getFileName());
                        }
                    }
                    presenter.submitReport(report);
                }
            }));
        // Input bounds: area 0 to 100000, rent price 1 to 20, property fee 1 to 99, floor 1 to
        // 200.
        AppUtils.limitInputRange(etRentArea, 0, 100000);
        AppUtils.limitInputRange(etRentPrice, 1, 20);
        AppUtils.limitInputRange(etPropertyFee, 1, 99);
        AppUtils.limitInputRange(etFloor, 1, 200);
    }

    /**
     * Moves the view from its place up by 350dp over 250ms. It is played on a popup's panel after
     * a backdrop tap closes it.
     */
    public Animation createSlideOutAnimation() {
        Animation translateAnimation = new TranslateAnimation(0, 0, 0, -DensityUtils.dp2px(350));
        translateAnimation.setDuration(250);
        // Tension -4 here and in createSlideInBounceAnimation; the other two builders use tension
        // 1.
        translateAnimation.setInterpolator(new OvershootInterpolator(-4));
        return translateAnimation;
    }

    /**
     * Reverse of createSlideOutAnimation: enters from 350dp above to its own place in 250ms, with
     * the same tension -4.
     */
    public Animation createSlideInBounceAnimation() {
        Animation translateAnimation = new TranslateAnimation(0, 0, -DensityUtils.dp2px(350), 0);
        translateAnimation.setDuration(250);
        translateAnimation.setInterpolator(new OvershootInterpolator(-4));
        return translateAnimation;
    }

    /**
     * Played on the mansion panel each time showMansion opens the popup: drops in from 350dp above
     * over 250ms with tension 1.
     */
    public Animation createSlideInAnimation() {
        Animation translateAnimation = new TranslateAnimation(0, 0, -DensityUtils.dp2px(350), 0);
        translateAnimation.setDuration(250);
        translateAnimation.setInterpolator(new OvershootInterpolator(1));
        return translateAnimation;
    }

    /**
     * Same 350dp upward move and 250ms as createSlideOutAnimation, but with tension 1.
     */
    public Animation createSlideOutBounceAnimation() {
        Animation translateAnimation = new TranslateAnimation(0, 0, 0, -DensityUtils.dp2px(350));
        translateAnimation.setDuration(250);
        translateAnimation.setInterpolator(new OvershootInterpolator(1));
        return translateAnimation;
    }

    @Override
    public void showAgent(List<AgentCompany> agentCompanyList) {
        if (agentAdapter != null) {
            agentAdapter.setNewData(agentCompanyList);
            // More than 10 companies caps the popup at 260dp tall; 12 results, for example, give
            // 260dp. The height is never reset, so later, shorter lists keep the cap.
            if (agentCompanyList.size() > 10) {
                agentPopup.setHeight(DensityUtils.dp2px(260));
                agentPopup.update();
            }
            // The agent list opens above etAgentCompany, whereas the mansion list drops below its
            // field.
            AppUtils.showPopupAbove(agentPopup, etAgentCompany, 0, 0);
        }
    }
}

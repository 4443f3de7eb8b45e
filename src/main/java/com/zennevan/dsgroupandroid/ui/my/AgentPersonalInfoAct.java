/*
 * Shows and edits the signed-in agent's profile: avatar, name, company, phone, sex, interest tags,
 * work start date, province and a row of photo thumbnails. On start it asks the presenter for the
 * user record and the province list, which come back through showUserInfo and showProvince. Sex is
 * saved with updateUserInfo, while work start date and province go through verifyAgent. The avatar
 * is taken by camera or gallery through PictureSelector, and onActivityResult uploads it. Name,
 * tags, self-introduction, photos and password each open their own screen, seeded from the cached
 * userInfo. If the area row is tapped before provinces have loaded, the pendingAreaChange flag
 * defers the picker until showProvince runs.
 */
package com.zennevan.dsgroupandroid.ui.my;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.Interest;
import com.zennevan.dsgroupandroid.model.Province;
import com.zennevan.dsgroupandroid.model.UserInfo;
import com.zennevan.dsgroupandroid.model.body.AgentVerifyBody;
import com.zennevan.dsgroupandroid.model.body.InformationBody;
import com.zennevan.dsgroupandroid.ui.login.ChangePassWordAct;
import com.zennevan.dsgroupandroid.widget.ActionSheetDialog;
import com.zennevan.dsgroupandroid.widget.IosDialog;
import com.zennevan.emtandroid.base.BaseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import app.contract.UserInformationContract;
import app.presenter.ProfilePresenter;
import app.core.sdk.util.AppUtils;
import app.util2.PictureGlideEngine;
import app.util2.TextViewUtils;
import app.image.DensityUtils;
import app.image.ImageLoader2;
import app.image.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Profile screen that implements the user-information view contract, so the presenter pushes
 * results into it through showUserInfo, showProvince and refresh.
 */
public class AgentPersonalInfoAct extends BaseActivity<ProfilePresenter> implements UserInformationContract.UserInformationView{

    @BindView(R.id.tool_bar)
    public Toolbar toolBar;
    @BindView(R.id.ll_avatar)
    public LinearLayout llAvatar;
    @BindView(R.id.tv_user_name)
    public TextView tvUserName;
    @BindView(R.id.tv_user_company)
    public TextView tvUserCompany;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.tv_user_sex)
    public TextView tvUserSex;
    @BindView(R.id.tv_user_tag)
    public TextView tvUserTag;
    @BindView(R.id.ll_add_photo)
    public LinearLayout llAddPhoto;
    @BindView(R.id.iv_avatar)
    public ImageView ivAvatar;
    /**
     * Read from the "type" intent extra in initData. The field's own value, 0, is the default when
     * the extra is absent.
     */
    private int type;
    @BindView(R.id.tv_work_time)
    public TextView tvWorkTime;
    @BindView(R.id.tv_province)
    public TextView tvProvince;
    @BindView(R.id.ll_change_name)
    public LinearLayout llChangeName;
    @BindView(R.id.ll_change_tag)
    public LinearLayout llChangeTag;
    @BindView(R.id.ll_photo)
    public LinearLayout llPhoto;
    @BindView(R.id.ll_change_area)
    public LinearLayout llChangeArea;
    @BindView(R.id.ll_change_company)
    public LinearLayout llChangeCompany;
    @BindView(R.id.ll_change_pwd)
    public LinearLayout llChangePwd;
    @BindView(R.id.ll_change_gender)
    public LinearLayout llChangeGender;
    @BindView(R.id.iv_change)
    public ImageView ivChange;
    /**
     * Built once in initData. A tap on the work-time row only calls show on it, so the picker must
     * exist before any click arrives.
     */
    private TimePickerView timePicker;
    /**
     * Latest record passed to showUserInfo, and null until the first load returns. The name, tag
     * and self-introduction launchers fall back to empty or null values while it is null.
     */
    private UserInfo userInfo;

    /**
     * One list instance that showProvince clears and refills. The area picker maps a chosen
     * position back to an entry in this list, so names and ids stay aligned only while the list is
     * unchanged between showing and choosing.
     */
    private List<Province> provinces = new ArrayList<>();
    private io.reactivex.disposables.Disposable disposable;
    /**
     * Set when the area row is tapped before any provinces have loaded. showProvince clears it and
     * opens the picker once the data arrives.
     */
    private boolean pendingAreaChange;
    private int maxSelectNum = 9;
    /**
     * Replaced with the picker's result in onActivityResult. Only its first element is used.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Media type given to both the camera and the gallery picker.
     */
    private int mediaType = PictureMimeType.ofImage();
    /**
     * Passed to the camera picker's theme option.
     */
    private int theme;

    /**
     * Returns false at the first permission that is not granted, and true only when every
     * permission in the array is granted. An empty array returns true.
     */
    public static boolean checkMultiplePermissions(Context context, String[] permissions){
        for(String permission : permissions){
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_agent_personal_info;
    }

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        // Sets the toolbar title to "personal information".
        setToolBar(toolBar, "个人信息");
        // Passes the field's current value as the default, so a missing extra leaves type
        // unchanged.
        type = getIntent().getIntExtra("type", type);
        // The name row is made visible in every branch. Only user type 1 hides the photo row; type
        // 4 and all other types show it.
        if (App.getAppComponent().getDataManager().getUserType() == 1) {
            llChangeName.setVisibility(View.VISIBLE);
            llPhoto.setVisibility(View.GONE);
        } else if (App.getAppComponent().getDataManager().getUserType() == 4) {
            llChangeName.setVisibility(View.VISIBLE);
            llPhoto.setVisibility(View.VISIBLE);
        } else {
            llChangeName.setVisibility(View.VISIBLE);
            llPhoto.setVisibility(View.VISIBLE);
        }

        ivChange.setVisibility(View.VISIBLE);

        // The date picker starts 50 years before now and ends at now, with now preselected. For
        // example, if the current year is Y, the selectable years run from Y-50 to Y. The same
        // Calendar object is passed as both the selection and the end date.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -50);
        //时间选择器
        showTimePicker(selectedDate, startDate, selectedDate);
        // Both requests return asynchronously, through showUserInfo and showProvince respectively.
        presenter.loadUserInfo();
        presenter.loadProvinces(0);
    }

    /**
     * Only a successful result with the picker's CHOOSE_REQUEST code is handled. Cancelled pickers
     * and other request codes fall through with no effect.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    LocalMedia media = selectedMedia.get(0);
                    // An upload starts only when the image was both cropped and compressed, and
                    // the compressed file's path is what gets uploaded. Both options are enabled
                    // in every picker configuration below, so if either is turned off the avatar
                    // is silently not uploaded.
                    if (selectedMedia.get(0).isCut() && selectedMedia.get(0).isCompressed()) {
                        presenter.uploadAvatar(selectedMedia.get(0).getCompressPath());
                    }
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Disposes the subscription only if one was assigned.
        if (disposable != null){
            disposable.dispose();
        }
        // 清理缓存,包括裁剪、压缩后的图片
        PictureFileUtils.deleteCacheDirFile(activity, PictureMimeType.ofImage());
        super.onDestroy();
    }

    /**
     * Builds the work-date picker. Confirming a date formats it as yyyy-MM-dd and sends it as
     * WorkStartDate through verifyAgent. The tvWorkTime label is not changed here; it is filled
     * only in showUserInfo.
     */
    private void showTimePicker(Calendar selectedDate, Calendar startDate, Calendar endDate) {
        timePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only WorkStartDate is set, so the request carries just the date, and every other
                // field keeps its default.
                AgentVerifyBody body = new AgentVerifyBody();
                body.WorkStartDate = AppUtils.formatDate(date, "yyyy-MM-dd");
                presenter.verifyAgent(body);
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own finish and cancel controls, which
                        // replace the picker's built-in buttons.
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData must run before dismiss, because it fires
                                // onTimeSelect with the current wheel values. Cancel only
                                // dismisses, so nothing is sent.
                                timePicker.returnData();
                                timePicker.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePicker.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D).build();

    }

    /**
     * Single click handler for the bound rows, dispatched on view id. Rows with no matching case
     * reach default and do nothing.
     */
    @OnClick({R.id.ll_work_time, R.id.ll_change_gender, R.id.ll_change_area, R.id.ll_my_self, R.id.ll_change_name, R.id.ll_change_tag, R.id.ll_avatar, R.id.ll_photo, R.id.ll_change_pwd, R.id.ll_change_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_change_gender:
                //更改性别
                final InformationBody i = new InformationBody();
                // The sheet can't be cancelled by touching outside it, so the user has to pick an
                // item or use the sheet's own cancel control.
                new ActionSheetDialog(activity).builder().setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("男", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                i.Sex = "男";
                                presenter.updateUserInfo(i);
                            }
                        }).addSheetItem("女", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        i.Sex = "女";
                        presenter.updateUserInfo(i);
                    }
                }).show();
                break;
            case R.id.ll_work_time:
                // Shows the picker built in initData. A confirmed date goes straight to
                // verifyAgent.
                timePicker.show();
                break;
            case R.id.ll_change_area:
                // With provinces loaded, the picker opens at once. Otherwise the tap is remembered
                // and the list reloaded, and showProvince opens the picker when the data arrives.
                if (AppUtils.isNotEmpty(provinces))
                    showAreaPicker();
                else {
                    pendingAreaChange = true;
                    presenter.loadProvinces(0);
                }

                break;
            case R.id.ll_avatar:
                // Avatar sheet with two items, camera and gallery. The camera path checks storage
                // permission and then camera permission. For each missing one, an explanation
                // dialog is shown where "reject" only shows a toast and "allow" continues to the
                // next check or to the picker. Confirming a dialog doesn't request anything from
                // the system here.
                new ActionSheetDialog(activity).builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Basic, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Both storage read and write must be granted for this check to
                                // pass.
                                String[] PERMISSIONS = {
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                if (!checkMultiplePermissions(activity, PERMISSIONS)) {
                                    new IosDialog(activity).builder().setMsg("是否允许示例应用打开访问您设备上访问内部存储权限用于设置头像。").setCancelable(false)
                                            .setNegativeButton("拒绝", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    ToastUtils.showShortToast("拍摄头像需要访问内部存储权限哦~");
                                                }
                                            }).setPositiveButton("允许", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            String[] PERMISSIONS1 = {
                                                    Manifest.permission.CAMERA};
                                            if (!checkMultiplePermissions(activity, PERMISSIONS1)) {
                                                new IosDialog(activity).builder().setMsg("是否允许示例应用打开访问您设备上相机权限用于设置头像。").setCancelable(false)
                                                        .setNegativeButton("拒绝", new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                ToastUtils.showShortToast("拍摄头像需要相机访问存储权限哦~");
                                                            }
                                                        }).setPositiveButton("允许", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // Camera capture in single mode, followed by a crop
                                                        // with a circular dimmed overlay and then
                                                        // compression. The result returns as CHOOSE_REQUEST
                                                        // to onActivityResult. This same configuration
                                                        // appears in four places, and all of them must
                                                        // change together.
                                                        PictureSelector.create(activity)
                                                                .openCamera(mediaType)
                                                                .theme(theme)
                                                                .minSelectNum(1)
                                                                .selectionMode(PictureConfig.SINGLE)
                                                                .previewImage(true)
                                                                .enableCrop(true)
                                                                .circleDimmedLayer(true)
                                                                .imageEngine(PictureGlideEngine.getInstance())
                                                                .compress(true)
                                                                .forResult(PictureConfig.CHOOSE_REQUEST);
                                                    }
                                                }).show();
                                            } else {
                                                // Storage was just confirmed through the dialog and
                                                // camera is already granted, so capture opens
                                                // directly.
                                                PictureSelector.create(activity)
                                                        .openCamera(mediaType)
                                                        .theme(theme)
                                                        .minSelectNum(1)
                                                        .selectionMode(PictureConfig.SINGLE)
                                                        .previewImage(true)
                                                        .enableCrop(true)
                                                        .circleDimmedLayer(true)
                                                        .imageEngine(PictureGlideEngine.getInstance())
                                                        .compress(true)
                                                        .forResult(PictureConfig.CHOOSE_REQUEST);

                                            }
                                        }
                                    }).show();
                                } else {
                                    // Storage is already granted, so only camera permission
                                    // remains to check.
                                    String[] PERMISSIONS1 = {
                                            Manifest.permission.CAMERA};
                                    if (!checkMultiplePermissions(activity, PERMISSIONS1)) {
                                        new IosDialog(activity).builder().setMsg("是否允许示例应用打开访问您设备上相机权限用于设置头像。").setCancelable(false)
                                                .setNegativeButton("拒绝", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        ToastUtils.showShortToast("拍摄头像需要相机访问存储权限哦~");
                                                    }
                                                }).setPositiveButton("允许", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Same camera configuration as the other three
                                                // copies. It runs after the user accepts the camera
                                                // explanation dialog.
                                                PictureSelector.create(activity)
                                                        .openCamera(mediaType)
                                                        .theme(theme)
                                                        .minSelectNum(1)
                                                        .selectionMode(PictureConfig.SINGLE)
                                                        .previewImage(true)
                                                        .enableCrop(true)
                                                        .circleDimmedLayer(true)
                                                        .imageEngine(PictureGlideEngine.getInstance())
                                                        .compress(true)
                                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                                            }
                                        }).show();
                                    } else {
                                        // Both permissions are granted, so capture opens with no
                                        // dialog.
                                        PictureSelector.create(activity)
                                                .openCamera(mediaType)
                                                .theme(theme)
                                                .minSelectNum(1)
                                                .selectionMode(PictureConfig.SINGLE)
                                                .previewImage(true)
                                                .enableCrop(true)
                                                .circleDimmedLayer(true)
                                                .imageEngine(PictureGlideEngine.getInstance())
                                                .compress(true)
                                                .forResult(PictureConfig.CHOOSE_REQUEST);

                                    }
                                }
                            }
                        })
                        .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The gallery path checks only storage permission; camera
                                // permission is not needed to pick an existing image.
                                String[] PERMISSIONS = {
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                if (!checkMultiplePermissions(AgentPersonalInfoAct.this, PERMISSIONS)) {
                                    new IosDialog(activity).builder().setMsg("是否允许示例应用打开访问您设备上内部存储权限用于设置头像。").setCancelable(false)
                                            .setNegativeButton("拒绝", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    ToastUtils.showShortToast("拍摄头像需要相机权限哦~");
                                                }
                                            }).setPositiveButton("允许", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (!checkMultiplePermissions(AgentPersonalInfoAct.this, PERMISSIONS)) {
                                                PictureSelector.create(activity)
                                                        .openGallery(mediaType)
                                                        .minSelectNum(1)
                                                        .imageSpanCount(4)
                                                        .selectionMode(PictureConfig.SINGLE)
                                                        .previewImage(true)
                                                        .isCamera(false)
                                                        .enableCrop(true)
                                                        .circleDimmedLayer(true)
                                                        .imageEngine(PictureGlideEngine.getInstance())
                                                        .compress(true)
                                                        .glideOverride(160, 160)
                                                        .withAspectRatio(3, 4)
                                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                                            }
                                        }
                                    }).show();
                                } else {
                                    // Gallery in single mode with four columns and no camera tile.
                                    // Thumbnails are loaded at 160x160, and the crop is fixed at a
                                    // 3:4 aspect ratio with compression. The result also returns
                                    // as CHOOSE_REQUEST.
                                    PictureSelector.create(activity)
                                            .openGallery(mediaType)
                                            .minSelectNum(1)
                                            .imageSpanCount(4)
                                            .selectionMode(PictureConfig.SINGLE)
                                            .previewImage(true)
                                            .isCamera(false)
                                            .enableCrop(true)
                                            .circleDimmedLayer(true)
                                            .imageEngine(PictureGlideEngine.getInstance())
                                            .compress(true)
                                            .glideOverride(160, 160)
                                            .withAspectRatio(3, 4)
                                            .forResult(PictureConfig.CHOOSE_REQUEST);
                                }
                            }
                        })
                        .show();
                break;
            case R.id.ll_change_name:
                // Seeds the name editor with the cached name, or an empty string when the profile
                // hasn't loaded yet.
                if (userInfo != null) {
                    ChangeNameAct.startLunch(activity, userInfo.Name);
                } else {
                    ChangeNameAct.startLunch(activity, "");

                }
                break;

            case R.id.ll_photo:
                // Wraps each photo URL string in a LocalMedia that carries only a path, so the
                // photo screen receives the same list type the picker uses. An empty list is
                // passed when there are no photos or no profile yet.
                ArrayList<LocalMedia> localMedias = new ArrayList<>();
                if (userInfo != null && AppUtils.isNotEmpty(userInfo.PicList)) {
                    for (int picIndex = 0; picIndex < userInfo.PicList.size(); picIndex++) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(userInfo.PicList.get(picIndex));
                        localMedias.add(localMedia);
                    }
                }
                AgentPhotoAct.startLunch(activity, localMedias, false);
                break;
            case R.id.ll_change_tag:
                if (userInfo != null) {
                    // Passes the cached tags, or null before the profile has loaded.
                    ChangeTagAct.startLunch(activity, (ArrayList<Interest>) userInfo.InterestList);
                } else
                    ChangeTagAct.startLunch(activity, null);
                break;
            case R.id.ll_my_self:
                // Defaults to an empty string, so the editor never receives an unset value before
                // the profile loads. It can still receive null if the loaded profile has no
                // introduction.
                String introduction = "";
                if (userInfo != null)
                    introduction = userInfo.SelfIntroduction;
                ChangeMySelfAct.startLunch(activity, introduction);
                break;
            case R.id.ll_change_pwd:

                // Opens the password screen with a plain intent that carries no extras.
                startActivity(new Intent(activity, ChangePassWordAct.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void refresh() {
        // Reloads the profile, and the presenter renders it again through showUserInfo.
        presenter.loadUserInfo();
    }

    @Override
    public void showProvince(List<Province> provinces){
        // Each load replaces the list the area picker reads.
        this.provinces.clear();
        this.provinces.addAll(provinces);
        // The flag is cleared before the picker opens, so one deferred tap opens the picker once.
        // Later loads just refresh the list.
        if (pendingAreaChange){
            pendingAreaChange = false;
            showAreaPicker();
        }
    }

    /**
     * A one-element array, so the anonymous selection callback can update it. It holds a list
     * position rather than an id. -1 means nothing is preselected, and the last choice is
     * preselected when the dialog is opened again.
     */
    public final int[] selectedProvince = {-1};
    private void showAreaPicker(){
        // Dialog labels come from each province's District field, kept in the same order as
        // provinces so that positions match.
        final List<String> provinceNames = new ArrayList<>();
        for (Province province:provinces){
            provinceNames.add(province.District);
        }

        new MaterialDialog.Builder(activity)
                .items(provinceNames)
                .positiveText("确定")
                .widgetColor(getResources().getColor(R.color.colorAccent))
                .itemsCallbackSingleChoice(selectedProvince[0], new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // Position -1 means no item was chosen. Returning false rejects the
                        // choice, so nothing is stored or sent.
                        if (position == -1){
                            return false;
                        }
                        // Stores the index, updates the label right away and sends only the chosen
                        // entry's DistrictId through verifyAgent.
                        selectedProvince[0] = position;
                        tvProvince.setText(provinceNames.get(position));
                        AgentVerifyBody body = new AgentVerifyBody();
                        body.District = provinces.get(position).DistrictId;
                        presenter.verifyAgent(body);
                        return true;
                    }
                })
                .show();
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        ImageLoader2.loadAvatar(activity, ivAvatar, userInfo.Avatar);
        // Falls back to the phone number when the name is empty.
        if (TextUtils.isEmpty(userInfo.Name))
            tvUserName.setText(userInfo.RealPhone);
        else
            tvUserName.setText(userInfo.Name);
        TextViewUtils.setTextWithPostfix(tvUserCompany, userInfo.CoName, "");
        TextViewUtils.setText(tvPhone, userInfo.RealPhone);
        // Sex 0 shows a blank label, 98 shows male and any other non-zero value shows female. For
        // example, 98 gives male and 2 gives female.
        if (userInfo.Sex == 0) {
            TextViewUtils.setText(tvUserSex, "");

        } else
            TextViewUtils.setText(tvUserSex, userInfo.Sex == 98 ? "男" : "女");
        // Joins tag names with commas, then cuts at the last comma to drop the trailing one. For
        // example, tags A and B build "A,B,", the last comma is at index 3, and the label becomes
        // "A,B". With no tags, the label keeps its previous text.
        if (AppUtils.isNotEmpty(userInfo.InterestList)) {
            StringBuilder tagNames = new StringBuilder();
            for (Interest item : userInfo.InterestList) {
                tagNames.append(item.Name + ",");
            }
            TextViewUtils.setText(tvUserTag,
                    tagNames.toString().substring(0, tagNames.lastIndexOf(",")));

        }
        // A non-empty WorkStartDate is converted to yyyy-MM-dd for display, and null or empty
        // clears the label.
        if (userInfo.WorkStartDate != null && !userInfo.WorkStartDate.equals("")){
            TextViewUtils.setText(tvWorkTime, AppUtils.convertDateTimeWithSeconds(userInfo.WorkStartDate, "yyyy-MM-dd"));
        }else {
            tvWorkTime.setText("");
        }

        // District is read without a null check, so the record must include it. An empty district
        // name leaves the label's previous text in place.
        if (!TextUtils.isEmpty(userInfo.District.DistrictName)){
            TextViewUtils.setText(tvProvince, userInfo.District.DistrictName);
        }
        // Clearing first keeps repeated refreshes from piling up duplicate thumbnails.
        llAddPhoto.removeAllViews();
        if ((AppUtils.isNotEmpty(userInfo.PicList))) {
            // Shows at most three photos: a list of 5 shows 3, and a list of 2 shows 2.
            int showNum = 3;
            if (userInfo.PicList.size() < 3){
                showNum = userInfo.PicList.size();
            }else {
                showNum = 3;
            }
            for (int i = 0; i < showNum; i++) {
                ImageView imageView = new ImageView(activity);
                ImageLoader2.loadUrl(activity, imageView, userInfo.PicList.get(i));
                // Each thumbnail is a fixed 64dp square with a 20dp gap to its right, converted to
                // pixels for the current screen density.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(64), DensityUtils.dp2px(64));
                params.rightMargin = DensityUtils.dp2px(20);
                imageView.setLayoutParams(params);
                llAddPhoto.addView(imageView);
            }
        }
    }
}

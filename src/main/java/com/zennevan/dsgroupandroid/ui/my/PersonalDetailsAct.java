/*
 * Shows the logged-in user's profile and routes each row tap to an edit flow: avatar from camera
 * or gallery, name, password, interest tags, gender and company. initData sets row visibility by
 * user type and asks ProfilePresenter for the profile. The presenter answers through showUserInfo,
 * which caches userInfo for the click handlers. The avatar flow passes through
 * permission-explanation dialogs to PictureSelector, whose result returns in onActivityResult and
 * is uploaded through the presenter. Gender is sent straight from its action sheet, and refresh()
 * reloads the profile along the same presenter path.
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
import com.zennevan.dsgroupandroid.model.body.InformationBody;
import com.zennevan.dsgroupandroid.ui.login.ChangePassWordAct;
import com.zennevan.dsgroupandroid.widget.ActionSheetDialog;
import com.zennevan.dsgroupandroid.widget.IosDialog;
import com.zennevan.emtandroid.base.BaseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import app.image.ImageLoader2;
import app.image.ToastUtils;
import app.contract.UserInformationContract;
import app.presenter.ProfilePresenter;
import app.core.sdk.util.AppUtils;
import app.util2.PictureGlideEngine;
import app.util2.TextViewUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人信息
 */
public class PersonalDetailsAct extends BaseActivity<ProfilePresenter> implements UserInformationContract.UserInformationView {
    @BindView(R.id.tool_bar)
    public Toolbar toolBar;
    @BindView(R.id.iv_avatar)
    public ImageView ivAvatar;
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
    @BindView(R.id.ll_avatar)
    public LinearLayout llAvatar;
    @BindView(R.id.ll_change_name)
    public LinearLayout llChangeName;
    @BindView(R.id.ll_change_gender)
    public LinearLayout llChangeGender;
    @BindView(R.id.ll_change_tag)
    public LinearLayout llChangeTag;
    @BindView(R.id.ll_change_company)
    public LinearLayout llChangeCompany;
    @BindView(R.id.ll_change_pwd)
    public LinearLayout llChangePwd;

    /**
     * Last profile delivered to showUserInfo; null until the first load, which is why the name,
     * tag and company handlers check it.
     */
    private UserInfo userInfo;
    private int maxSelectNum = 9;// 图片或视频最多选择数量
    /**
     * Overwritten by each picker result; only its first element is ever read.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private int mimeType = PictureMimeType.ofImage();// 全部.PictureMimeType.ofAll()、图片.PictureMimeType.ofImage()、视频.PictureMimeType.ofVideo()、音频.PictureMimeType.ofAudio()

    // 图片选择器主题
    private int theme;
    /**
     * Released in onDestroy when it has been set.
     */
    private Disposable disposable;

    @Override
    public void injectDependencies() {
        createActivityComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_personal_detail;
    }

    @Override
    public void initData() {
        setToolBar(toolBar, "个人信息");

        // User type 2 shows both the name and company rows; type 4 and every other value show the
        // name row and hide the company row.
        if (App.getAppComponent().getUserManager().getUserType() == 2) {
            llChangeName.setVisibility(View.VISIBLE);
            llChangeCompany.setVisibility(View.VISIBLE);
        } else if (App.getAppComponent().getUserManager().getUserType() == 4) {
            llChangeName.setVisibility(View.VISIBLE);
            llChangeCompany.setVisibility(View.GONE);
        } else {
            llChangeName.setVisibility(View.VISIBLE);
            llChangeCompany.setVisibility(View.GONE);
        }
        // The profile comes back asynchronously through showUserInfo.
        presenter.refreshUserInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker returns are ignored, and CHOOSE_REQUEST is the only request
        // code handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:// 图片、视频、音频选择结果回调
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    // Only the first item is read, matching the single-selection mode the picker
                    // is opened with. It is uploaded only when it was both cropped and compressed,
                    // and the compressed file path is what is sent.
                    if (selectedMedia.get(0).isCut() && selectedMedia.get(0).isCompressed()) {
                        presenter.uploadAvatar(selectedMedia.get(0).getCompressPath());
                    }
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Disposed before super.onDestroy so a pending subscription cannot call back into a
        // destroyed activity.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * One handler serves all six rows and dispatches on the clicked view's id.
     */
    @OnClick({R.id.ll_avatar, R.id.ll_change_name, R.id.ll_change_pwd, R.id.ll_change_tag, R.id.ll_change_gender, R.id.ll_change_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_avatar:
                // Two-item sheet, camera or gallery, configured as not cancelable and not closed
                // by touches outside it.
                new ActionSheetDialog(activity).builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Basic,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // Camera path, step one: storage read and write must both
                                        // be granted. If either is missing, an explanation dialog
                                        // appears, and its allow button moves on to the camera
                                        // check. Refusing only shows a toast, and the flow ends
                                        // there.
                                        String[] permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                        if (!PersonalDetailsAct.checkMultiplePermissions(activity, permission)) {
                                            new IosDialog(activity).builder()
                                                    .setMsg("是否允许示例应用打开访问您设备上访问内部存储权限用于设置头像。")
                                                    .setCancelable(false)
                                                    .setNegativeButton("拒绝", new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            ToastUtils.showShortToast("拍摄头像需要访问内部存储权限哦~");
                                                        }
                                                    }).setPositiveButton("允许", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Camera check reached after the storage dialog. As
                                                    // in the branch below, a missing camera grant shows
                                                    // another explanation dialog before the camera
                                                    // opens.
                                                    String[] cameraPermission = new String[]{Manifest.permission.CAMERA};
                                                    if (!PersonalDetailsAct.checkMultiplePermissions(activity, cameraPermission)) {
                                                        new IosDialog(activity).builder()
                                                                .setMsg("是否允许示例应用打开访问您设备上相机权限用于设置头像。")
                                                                .setCancelable(false)
                                                                .setNegativeButton("拒绝", new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        ToastUtils.showShortToast("拍摄头像需要相机访问存储权限哦~");
                                                                    }
                                                                }).setPositiveButton("允许", new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                // Every camera path uses these same options: single
                                                                // selection, crop with a circular dimmed layer, and
                                                                // compression. Crop and compression are what make
                                                                // the isCut and isCompressed check in
                                                                // onActivityResult pass.
                                                                PictureSelector.create(activity)
                                                                        .openCamera(mimeType)
                                                                        .theme(theme)
                                                                        .minSelectNum(1)
                                                                        .selectionMode(PictureConfig.SINGLE)  // 单选 PictureConfig.SINGLE ||多选 : PictureConfig.MULTIPLE
                                                                        .previewImage(true)// 是否可预览图片
                                                                        .enableCrop(true) // 是否裁剪
                                                                        .circleDimmedLayer(true) //圆形裁剪设置
                                                                        .imageEngine(PictureGlideEngine.getInstance())
                                                                        .compress(true)// 是否压缩
                                                                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                                                            }
                                                        }).show();
                                                    } else {
                                                        PictureSelector.create(activity)
                                                                .openCamera(mimeType)
                                                                .theme(theme)
                                                                .minSelectNum(1)
                                                                .selectionMode(PictureConfig.SINGLE)  // 单选 PictureConfig.SINGLE ||多选 : PictureConfig.MULTIPLE
                                                                .previewImage(true)// 是否可预览图片
                                                                .enableCrop(true) // 是否裁剪
                                                                .circleDimmedLayer(true) //圆形裁剪设置
                                                                .imageEngine(PictureGlideEngine.getInstance())
                                                                .compress(true)// 是否压缩
                                                                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                                                    }
                                                }
                                            }).show();
                                        } else {
                                            // Storage already granted, so only the camera
                                            // permission decides whether the explanation dialog is
                                            // shown first.
                                            String[] cameraPermission = new String[]{Manifest.permission.CAMERA};
                                            if (!PersonalDetailsAct.checkMultiplePermissions(activity, cameraPermission)) {
                                                new IosDialog(activity).builder()
                                                        .setMsg("是否允许示例应用打开访问您设备上相机权限用于设置头像。")
                                                        .setCancelable(false)
                                                        .setNegativeButton("拒绝", new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                ToastUtils.showShortToast("拍摄头像需要相机访问存储权限哦~");
                                                            }
                                                        }).setPositiveButton("允许", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        PictureSelector.create(activity)
                                                                .openCamera(mimeType)
                                                                .theme(theme)
                                                                .minSelectNum(1)
                                                                .selectionMode(PictureConfig.SINGLE)  // 单选 PictureConfig.SINGLE ||多选 : PictureConfig.MULTIPLE
                                                                .previewImage(true)// 是否可预览图片
                                                                .enableCrop(true) // 是否裁剪
                                                                .circleDimmedLayer(true)
                                                                .imageEngine(PictureGlideEngine.getInstance())
                                                                .compress(true)// 是否压缩
                                                                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                                                    }
                                                }).show();
                                            } else {
                                                // All checks passed; the camera opens at once and
                                                // its result goes to onActivityResult under
                                                // CHOOSE_REQUEST.
                                                PictureSelector.create(activity)
                                                        .openCamera(mimeType)
                                                        .theme(theme)
                                                        .minSelectNum(1)
                                                        .selectionMode(PictureConfig.SINGLE)  // 单选 PictureConfig.SINGLE ||多选 : PictureConfig.MULTIPLE
                                                        .previewImage(true)// 是否可预览图片
                                                        .enableCrop(true) // 是否裁剪
                                                        .circleDimmedLayer(true)
                                                        .imageEngine(PictureGlideEngine.getInstance())
                                                        .compress(true)// 是否压缩
                                                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                                            }
                                        }
                                    }
                                })
                        .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // Gallery path only checks storage. isCamera(false) keeps
                                        // the camera tile out of the picker grid, so no camera
                                        // check is made here.
                                        String[] permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                        if (!PersonalDetailsAct.checkMultiplePermissions(activity, permission)) {
                                            new IosDialog(activity).builder()
                                                    .setMsg("是否允许示例应用打开访问您设备上内部存储权限用于设置头像。")
                                                    .setCancelable(false)
                                                    .setNegativeButton("拒绝", new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            ToastUtils.showShortToast("拍摄头像需要相机权限哦~");
                                                        }
                                                    }).setPositiveButton("允许", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Gallery options add a four-column grid, 160x160
                                                    // thumbnails and a 3:4 crop ratio on top of the
                                                    // single-select, crop and compress settings.
                                                    PictureSelector.create(activity)
                                                            .openGallery(mimeType)//.PictureMimeType.ofAll()、图片.PictureMimeType.ofImage()、视频.PictureMimeType.ofVideo()、音频.PictureMimeType.ofAudio()
                                                            .minSelectNum(1)
                                                            .imageSpanCount(4)
                                                            .selectionMode(PictureConfig.SINGLE)  // 单选 PictureConfig.SINGLE ||多选 : PictureConfig.MULTIPLE
                                                            .previewImage(true)// 是否可预览图片
                                                            .isCamera(false)
                                                            .imageEngine(PictureGlideEngine.getInstance())
                                                            .enableCrop(true)
                                                            .circleDimmedLayer(true)// 是否圆形裁剪
                                                            .compress(true)// 是否压缩
                                                            .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                                                            .withAspectRatio(3, 4)
                                                            .forResult(PictureConfig.CHOOSE_REQUEST);
                                                }
                                            }).show();
                                        } else {
                                            // Storage granted; the gallery opens with exactly the
                                            // same options as the allow branch above.
                                            PictureSelector.create(activity)
                                                    .openGallery(mimeType)//.PictureMimeType.ofAll()、图片.PictureMimeType.ofImage()、视频.PictureMimeType.ofVideo()、音频.PictureMimeType.ofAudio()
                                                    .minSelectNum(1)
                                                    .imageSpanCount(4)
                                                    .selectionMode(PictureConfig.SINGLE)  // 单选 PictureConfig.SINGLE ||多选 : PictureConfig.MULTIPLE
                                                    .previewImage(true)// 是否可预览图片
                                                    .isCamera(false)
                                                    .imageEngine(PictureGlideEngine.getInstance())
                                                    .enableCrop(true)
                                                    .circleDimmedLayer(true)// 是否圆形裁剪
                                                    .compress(true)// 是否压缩
                                                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                                                    .withAspectRatio(3, 4)
                                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                                        }
                                    }
                                })
                        .show();
                break;
            case R.id.ll_change_name:
                // Passes the current name, or an empty string while the profile has not loaded
                // yet.
                if (userInfo != null) {
                    ChangeNameAct.startLunch(activity, userInfo.Name);
                } else {
                    ChangeNameAct.startLunch(activity, "");
                }
                break;
            case R.id.ll_change_pwd:
                // Password change opens with a plain intent and no extras.
                startActivity(new Intent(activity, ChangePassWordAct.class));
                break;
            case R.id.ll_change_tag:
                // Opened only once the profile has loaded; the cast requires InterestList to be an
                // ArrayList at runtime.
                if (userInfo != null) {
                    ChangeTagAct.startLunch(activity, (ArrayList<Interest>) userInfo.InterestList);
                }
                break;
            case R.id.ll_change_gender:
                // A single body is shared by both sheet items. Each item sets only Sex on it
                // before handing it to updateUserInfo.
                final InformationBody body = new InformationBody();
                new ActionSheetDialog(activity).builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("男", ActionSheetDialog.SheetItemColor.Black,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        body.Sex = "男";
                                        presenter.updateUserInfo(body);
                                    }
                                }).addSheetItem("女", ActionSheetDialog.SheetItemColor.Black,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                body.Sex = "女";
                                presenter.updateUserInfo(body);
                            }
                        }).show();
                break;
            case R.id.ll_change_company:
                // Opened only once the profile has loaded, and passes the current company name.
                if (userInfo != null) {
                    ChangeCompanyAct.startLunch(activity, userInfo.CoName);
                }
                break;
        }
    }

    @Override
    public void refresh() {
        // Re-requests the profile; the new data arrives through showUserInfo like the first load.
        presenter.refreshUserInfo();
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        // Cached here so later row taps can pass the current name, tags and company to their edit
        // screens.
        this.userInfo = userInfo;
        ImageLoader2.loadAvatar(activity, ivAvatar, userInfo.Avatar);

        // Falls back to the phone number when no name is set.
        if (TextUtils.isEmpty(userInfo.Name)) {
            tvUserName.setText(userInfo.RealPhone);
        } else {
            tvUserName.setText(userInfo.Name);
        }
        TextViewUtils.setTextWithPostfix(tvUserCompany, userInfo.CoName, "");
        TextViewUtils.setText(tvPhone, userInfo.RealPhone);
        // A Sex of 0 shows empty text, 98 shows the first label, and any other value shows the
        // second.
        if (userInfo.Sex == 0) {
            TextViewUtils.setText(tvUserSex, "");
        } else {
            TextViewUtils.setText(tvUserSex, (userInfo.Sex == 98) ? "男" : "女");
        }

        // Names are joined with a trailing comma, and the text is then cut at the last comma. For
        // example, tags A and B give "A,B," and then "A,B". With an empty or null list the view
        // keeps whatever text it had.
        if (AppUtils.isNotEmpty(userInfo.InterestList)) {
            StringBuilder stringBuilder = new StringBuilder();
            for (Interest tag : userInfo.InterestList) {
                stringBuilder.append(tag.Name + ",");
            }
            TextViewUtils.setText(tvUserTag, stringBuilder.toString().substring(0, stringBuilder.lastIndexOf(",")));
        }
    }

    @Override
    public void showProvince(List<Province> provinces) {

    }

    /**
     * Returns false at the first permission not granted and true only when every one is granted;
     * an empty array returns true.
     */
    public static boolean checkMultiplePermissions(Context context, String[] perms) {
        for (String perm : perms) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}

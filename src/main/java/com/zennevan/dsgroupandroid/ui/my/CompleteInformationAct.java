/*
 * Lets the user complete a profile: nickname, gender, interest tags and an avatar, which are sent
 * to the presenter as one InformationBody. initData sets up the three-column tag grid and asks the
 * presenter for interests; showTags fills the grid and pre-marks the interests already stored for
 * the user. Tapping the avatar opens an action sheet that checks permissions, optionally confirms
 * through dialogs, then launches PictureSelector for camera or gallery with crop and compress.
 * onActivityResult uploads the compressed file, and uploadSuccess records the returned avatar in
 * the body. The throttled start button validates the inputs, copies nickname and selected tags
 * into the body and submits; submitSuccess closes the screen.
 */
package com.zennevan.dsgroupandroid.ui.my;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.Interest;
import com.zennevan.dsgroupandroid.model.UserInfo;
import com.zennevan.dsgroupandroid.model.body.InformationBody;
import com.zennevan.dsgroupandroid.widget.ActionSheetDialog;
import com.zennevan.dsgroupandroid.widget.FullyGridLayoutManager;
import com.zennevan.dsgroupandroid.widget.GridSpacingItemDecoration;
import com.zennevan.dsgroupandroid.widget.IosDialog;
import com.zennevan.emtandroid.base.BaseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import app.image.DensityUtils;
import app.image.ImageLoader2;
import app.image.ToastUtils;
import app.adapter.InterestTagAdapter;
import app.contract.InformationSubmit;
import app.presenter.InformationPresenter;
import app.core.sdk.util.AppUtils;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The presenter reports back through the three InformationSubmit.View2 callbacks below: showTags
 * after loadInterests, uploadSuccess after uploadAvatar, and submitSuccess after submitInfo.
 */
public class CompleteInformationAct extends BaseActivity<InformationPresenter> implements InformationSubmit.View2 {
    /**
     * The view fields are filled by CompleteInformationAct_ViewBinding; the man, female and avatar
     * images also route their clicks to onViewClicked.
     */
    @BindView(R.id.iv_man)
    public ImageView ivMan;
    @BindView(R.id.iv_female)
    public ImageView ivFemale;
    @BindView(R.id.iv_avatar)
    public ImageView ivAvatar;
    @BindView(R.id.iv_bg)
    public ImageView ivBg;
    @BindView(R.id.et_nike_name)
    public EditText etNikeName;
    @BindView(R.id.rv_tag)
    public RecyclerView rvTag;
    @BindView(R.id.btn_start)
    public Button btnStart;
    /**
     * A new sheet is built on every avatar tap and replaces the previous reference.
     */
    private ActionSheetDialog sheetDialog;

    /**
     * Holds the loaded interest list and the selection state; getSelectedIds supplies both the
     * submit check and InterestList.
     */
    private InterestTagAdapter tagAdapter;
    /**
     * 媒体图片选取最大值
     */
    private int maxSelectNum = 9;
    /**
     * 被选中图片集
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Passed to both openCamera and openGallery so that only images can be picked or shot.
     */
    private int mediaType=PictureMimeType.ofImage();//媒体类型设为图片
    private int pickMode = 0;

    /**
     * Filled in over several steps: Sex from the stored profile or the gender taps, Avatar from
     * uploadSuccess, and NickName and InterestList at submit time. It is created in initData, so
     * gender clicks and the callbacks rely on initData having run first.
     */
    private InformationBody infoBody;
    /**
     * Stays null when the data manager has no user; when set, it supplies the initial gender,
     * nickname, avatar and tag selection.
     */
    private UserInfo userInfo;
    private int themeId;
    /**
     * The local compressed file path, kept so uploadSuccess can show the picked image without
     * using the server's value.
     */
    private String avatarPath;

    @Override
    public void injectDependencies() {
        // Injection provides the presenter that initData uses straight away.
        createActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        setToolBar(toolBar,"完善个人信息");
        // The list arrives asynchronously through showTags, which needs tagAdapter; the adapter is
        // created a few lines below.
        presenter.loadInterests();
        // Three tags per row, with 10dp between cells, converted to pixels for the decoration.
        rvTag.setLayoutManager(new FullyGridLayoutManager(activity,3,//每行展示的个数
                GridLayoutManager.VERTICAL,false));
        rvTag.setHasFixedSize(true);
        rvTag.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dp2px(10.0F), false));
        tagAdapter=new InterestTagAdapter();
        rvTag.setAdapter(tagAdapter);
        presenter.loadInterests();
        // Each tap flips the selection of the tag at that position.
        tagAdapter.setOnItemClickListener((adapter, view, i) ->
            onTagItemClick(adapter, view, i));
        // The stored profile is read once here; later changes to it are not seen by this screen.
        if (App.getAppComponent().getDataManager().getUserInfo() != null) {
            userInfo = App.getAppComponent().getDataManager().getUserInfo();
        }
        // The body must exist before the profile branch below sets Sex and before any click or
        // upload callback writes to it.
        infoBody = new InformationBody() ;
//        防多次点击
        RxView.clicks(btnStart)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    // throttleFirst lets through only the first tap in each 2-second window, so
                    // repeated taps cannot submit twice. The checks run in order and each one
                    // stops at the first failure with a toast: nickname, nickname length, tags,
                    // avatar.
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        if (TextUtils.isEmpty(etNikeName.getText().toString())) {
                            ToastUtils.showShortToast("请输入昵称");
                            return;
                        }
                        // Length counts UTF-16 chars, so a seven-character name such as "张三李四王五六"
                        // is rejected and a six-character one passes.
                        if (etNikeName.getText().toString().length()>6) {
                            ToastUtils.showShortToast("昵称长度不能大于6");
                            return;
                        }
                        // At least one tag must be selected.
                        if (!AppUtils.isNotEmpty(tagAdapter.getSelectedIds())) {
                            ToastUtils.showShortToast("请选择标签");
                            return;
                        }
                        // An avatar is required only when neither the stored profile has one nor
                        // an upload has set infoBody.Avatar. For example, a user with a non-empty
                        // userInfo.Avatar passes here even if Avatar was never set in the body.
                        if ((userInfo == null || TextUtils.isEmpty(userInfo.Avatar))&&TextUtils.isEmpty(infoBody.Avatar)) {
                            ToastUtils.showShortToast("请上传头像");
                            return;
                        }
//                        完成了
                        infoBody.NickName=etNikeName.getText().toString();
                        // Sex is not set here; it keeps whatever the profile branch or a gender
                        // tap last wrote.
                        infoBody.InterestList=tagAdapter.getSelectedIds();
                        // On success the presenter calls submitSuccess.
                        presenter.submitInfo(infoBody);
                    }
                });
        if (userInfo != null) {
            // A Sex value of 98 selects the 男 background and body value; any other value,
            // including 0, selects 女.
            if (userInfo.Sex == 98) {
                ivBg.setImageResource(R.mipmap.man_bg);
                infoBody.Sex = "男";
            } else {
                ivBg.setImageResource(R.mipmap.female_bg);
                infoBody.Sex = "女";
            }
            if (!TextUtils.isEmpty(userInfo.Name)) {
                etNikeName.setText(userInfo.Name);
                // Puts the cursor after the prefilled name so typing continues at the end.
                etNikeName.setSelection(userInfo.Name.length());
            }
            ImageLoader2.loadAvatar(activity,ivAvatar,userInfo.Avatar);
        }
    }

    /**
     * 标签点击
     */
    private void onTagItemClick(BaseQuickAdapter adapter, View view, int i) {
        // Only toggles the adapter's state; nothing else is updated until submit reads
        // getSelectedIds.
        tagAdapter.toggleSelect(i);
    }


    /**
     * Returns false at the first permission not granted and true only when every entry is granted.
     * An empty array therefore yields true. The check never requests anything itself.
     */
    public  static boolean checkMultiplePermissions(Context context, String[] permissions) {
        boolean isAllGranted = false;
        for (final String permission : permissions)
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                return isAllGranted;
        isAllGranted = true;
        return isAllGranted;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results are ignored, so the avatar and body stay unchanged.
        if (resultCode  ==RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:

                    // Both picker paths use single-selection mode, so only the first item is
                    // looked at.
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    // 如果裁剪并压缩了，已取压缩路径为准
                    if (selectedMedia.get(0).isCut() && selectedMedia.get(0).isCompressed()) {
                        // The path is saved before the upload so uploadSuccess can display the
                        // local file.
                        avatarPath= selectedMedia.get(0).getCompressPath() ;
                        presenter.uploadAvatar(selectedMedia.get(0).getCompressPath());
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.iv_man, R.id.iv_female, R.id.iv_avatar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The gender taps change only the background and infoBody.Sex; the man and female
            // images themselves are not changed.
            case R.id.iv_man:
                ivBg.setImageResource(R.mipmap.man_bg);
                infoBody.Sex = "男";
                break;
            case R.id.iv_female:
                ivBg.setImageResource(R.mipmap.female_bg);
                infoBody.Sex = "女";
                break;
            case R.id.iv_avatar:
                // The sheet cannot be dismissed by the cancelable flag or by an outside touch, so
                // the user has to pick one of its items.
                sheetDialog = new ActionSheetDialog(activity).builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Basic, new ActionSheetDialog.OnSheetItemClickListener() {
                            // The camera path checks storage first, then camera. A missing
                            // permission shows a confirmation dialog whose 允许 button moves on to
                            // the next check or opens the camera. 拒绝 only shows a toast.
                            @Override
                            public void onClick(int which) {
//                                兼容6.0+操作权限
                                String[] perms = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                // Storage is missing: the dialog below has to be accepted before
                                // the camera check is made.
                                if (!checkMultiplePermissions(activity, perms)) {
//                                没有授权，弹出请求框
                                    new IosDialog(activity).builder()
                                            .setMsg("是否允许示例应用打开访问您设备上内部存储权限用于设置头像。")
                                            .setCancelable(false)
                                            .setNegativeButton("拒绝", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    ToastUtils.showShortToast("拍摄头像需要相机及访问内部存储权限哦~");
                                                }
                                            })
                                            .setPositiveButton("允许", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // The same camera check as the already-granted
                                                    // branch, reached after the storage dialog is
                                                    // accepted.
                                                    String[] perms = new String[]{Manifest.permission.CAMERA};
                                                    if (!checkMultiplePermissions(activity, perms)) {
//                                没有授权，弹出请求框
                                                        new IosDialog(activity).builder()
                                                                .setMsg("是否允许示例应用打开访问您设备上相机权限用于设置头像。")
                                                                .setCancelable(false)
                                                                .setNegativeButton("拒绝", new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        ToastUtils.showShortToast("拍摄头像需要相机访问存储权限哦~");
                                                                    }
                                                                })
                                                                .setPositiveButton("允许", new View.OnClickListener() {
                                                                    // Opens the camera for one image, cropped with a
                                                                    // circular dim overlay and compressed. The result
                                                                    // returns to onActivityResult as CHOOSE_REQUEST.
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        //                                        拍照
                                                                        PictureSelector.create(activity)
                                                                                .openCamera(mediaType)
                                                                                .theme(themeId)
                                                                                .minSelectNum(1)
                                                                                .selectionMode(PictureConfig.SINGLE)// 单选多选模式
                                                                                .previewImage(true)

                                                                                .enableCrop(true)// 是否裁剪
                                                                                .circleDimmedLayer(true)
                                                                                .compress(true)// 是否压缩
                                                                                .forResult(PictureConfig.CHOOSE_REQUEST);
                                                                    }
                                                                })
                                                                .show();
                                                    } else {
//                                        拍照
                                                        PictureSelector.create(activity)
                                                                .openCamera(mediaType)
                                                                .theme(themeId)
                                                                .minSelectNum(1)
                                                                .selectionMode(PictureConfig.SINGLE)// 单选多选模式
                                                                .previewImage(true)

                                                                .enableCrop(true)// 是否裁剪
                                                                .circleDimmedLayer(true)
                                                                .compress(true)// 是否压缩
                                                                .forResult(PictureConfig.CHOOSE_REQUEST);
                                                    }
                                                }
                                            })
                                            .show();
                                } else {
                                    // Storage is already granted, so only the camera permission
                                    // decides whether a dialog comes first.
                                    String[] cameraPerms = new String[]{Manifest.permission.CAMERA};
                                    if (!checkMultiplePermissions(activity, cameraPerms)) {
//                                没有授权，弹出请求框
                                        new IosDialog(activity).builder()
                                                .setMsg("是否允许示例应用打开访问您设备上相机权限用于设置头像。")
                                                .setCancelable(false)
                                                .setNegativeButton("拒绝", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        ToastUtils.showShortToast("拍摄头像需要相机访问存储权限哦~");
                                                    }
                                                })
                                                .setPositiveButton("允许", new View.OnClickListener() {
                                                    // Same camera setup as the other branches, reached
                                                    // after the camera dialog is accepted.
                                                    @Override
                                                    public void onClick(View v) {
//                                        拍照
                                                        PictureSelector.create(activity)
                                                                .openCamera(mediaType)
                                                                .theme(themeId)
                                                                .minSelectNum(1)
                                                                .selectionMode(PictureConfig.SINGLE)// 单选多选模式
                                                                .previewImage(true)

                                                                .enableCrop(true)// 是否裁剪
                                                                .circleDimmedLayer(true)
                                                                .compress(true)// 是否压缩
                                                                .forResult(PictureConfig.CHOOSE_REQUEST);
                                                    }
                                                })
                                                .show();
                                    } else {
//        拍照
                                        PictureSelector.create(activity)
                                                .openCamera(mediaType)
                                                .theme(themeId)
                                                .minSelectNum(1)
                                                .selectionMode(PictureConfig.SINGLE)// 单选多选模式
                                                .previewImage(true)

                                                .enableCrop(true)// 是否裁剪
                                                .circleDimmedLayer(true)
                                                .compress(true)// 是否压缩
                                                .forResult(PictureConfig.CHOOSE_REQUEST);
                                    }
                                }

                            }
                        })
                        .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Basic, new ActionSheetDialog.OnSheetItemClickListener() {

                            // The gallery path checks camera and both storage permissions
                            // together. If any is missing, one dialog is shown, and accepting it
                            // opens the gallery directly.
                            @Override
                            public void onClick(int which) {


//                                兼容6.0+操作权限
                                String[] perms = new String[]{Manifest.permission.CAMERA,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                if (!checkMultiplePermissions(activity, perms)) {
//                                没有授权，弹出请求框
                                    new IosDialog(activity).builder()
                                            .setMsg("是否允许示例应用打开访问您设备上内部存储权限用于设置头像。")
                                            .setCancelable(false)
                                            .setNegativeButton("拒绝", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    ToastUtils.showShortToast("设置头像需要访问内部存储权限哦~");
                                                }
                                            })
                                            .setPositiveButton("允许", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Gallery in four columns with no camera button. The
                                                    // crop uses a 3:4 ratio with a circular dim overlay,
                                                    // and thumbnails are loaded at 160x160. Compression
                                                    // is on, so onActivityResult can take the compressed
                                                    // path.
                                                    PictureSelector.create(activity)
                                                            .openGallery(mediaType)
                                                            .minSelectNum(1)
                                                            .imageSpanCount(4)
                                                            .selectionMode(PictureConfig.SINGLE)// 单选多选模式
                                                            .previewImage(true)
                                                            .isCamera(false)// 是否显示拍照按钮
                                                            .enableCrop(true)// 是否裁剪
                                                            .circleDimmedLayer(true)
                                                            .compress(true)// 是否压缩
                                                            .glideOverride(160, 160)
                                                            .withAspectRatio(3, 4)
                                                            .forResult(PictureConfig.CHOOSE_REQUEST);
                                                }
                                            })
                                            .show();


                                } else {
//                                        用户已授权
                                    PictureSelector.create(activity)
                                            .openGallery(mediaType)
                                            .minSelectNum(1)
                                            .imageSpanCount(4)
                                            .selectionMode(PictureConfig.SINGLE)// 单选多选模式
                                            .previewImage(true)
                                            .isCamera(false)// 是否显示拍照按钮
                                            .enableCrop(true)// 是否裁剪
                                            .circleDimmedLayer(true)
                                            .compress(true)// 是否压缩
                                            .glideOverride(160, 160)
                                            .withAspectRatio(3, 4)
                                            .forResult(PictureConfig.CHOOSE_REQUEST);
                                }
                            }
                        });

                // Showing the sheet is the only effect of the avatar tap; everything else runs
                // from the item listeners.
                sheetDialog.show();
                break;
        }

    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id bound by CompleteInformationAct_ViewBinding, because
        // each binding is required.
        return R.layout.act_complete_information;
    }

    @Override
    public void showTags(List<Interest> interests) {
        tagAdapter.setNewData(interests);
        if (userInfo != null) {
            if (AppUtils.isNotEmpty(userInfo.InterestList)) {
                tagAdapter.markSelected(userInfo.InterestList);
            }
        }
    }

    @Override
    public void submitSuccess() {
        ToastUtils.showShortToast("完善成功");
        finish();
    }

    @Override
    public void uploadSuccess(String avatar) {
        infoBody.Avatar =avatar;
        ImageLoader2.loadAvatar(activity, ivAvatar,avatarPath) ;
    }
}

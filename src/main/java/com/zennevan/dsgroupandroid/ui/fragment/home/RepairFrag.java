/*
 * Fragment for a property repair request form. The user picks one of their houses, describes the
 * problem, gives a name and a phone number, and attaches up to five images taken with the camera
 * or picked from the gallery. initData sets up the photo grid, the throttled submit button and the
 * prefilled contact fields, then asks the presenter for houses. showHouseList either enables the
 * house chooser or hides llRepairs and notifies the activity. Picked media come back through
 * onActivityResult and replace mediaList, which the grid adapter, the pickers and the request body
 * all read; submission runs a chain of checks before handing a RepairBody to the presenter, and
 * onRepairSuccess resets the form.
 */
package com.zennevan.dsgroupandroid.ui.fragment.home;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.House;
import com.zennevan.dsgroupandroid.model.LocalMediaSend;
import com.zennevan.dsgroupandroid.model.UserInfo;
import com.zennevan.dsgroupandroid.model.body.RepairBody;
import com.zennevan.dsgroupandroid.ui.PropertyRepairsAct;
import com.zennevan.dsgroupandroid.widget.ActionSheetDialog;
import com.zennevan.dsgroupandroid.widget.FullyGridLayoutManager;
import com.zennevan.dsgroupandroid.widget.IosDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.rengwuxian.materialedittext.MaterialEditText;

import app.adapter.HouseAdapter;
import app.adapter.MediaAdapter;
import app.contract.RepairContract;
import app.presenter.RepairPresenter;
import app.util2.PictureGlideEngine;
import app.util2.TextViewUtils;
import app.core.sdk.util.AppUtils;
import app.base.BaseFragment;
import app.image.PhoneUtils;
import app.image.ToastUtils;
import app.image.KeyboardUtils;
import app.image.DensityUtils;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RepairFrag extends BaseFragment<RepairPresenter> implements RepairContract.View2 {

    /**
     * ButterKnife fills these fields from the layout ids, so they cannot be private. The house
     * listeners in this package also write tvHouse and chooseFy directly.
     */
    @BindView(R.id.rv_photo)
    public RecyclerView rvPhoto;
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_repair_info)
    public MaterialEditText etRepairInfo;
    @BindView(R.id.tv_house)
    public TextView tvHouse;
    @BindView(R.id.rl_choose)
    public RelativeLayout rlChoose;
    @BindView(R.id.btn_commit)
    public LinearLayout btnCommit;
    /**
     * Made visible only when the house list is non-empty.
     */
    @BindView(R.id.ll_repairs)
    public LinearLayout llRepairs;
    /**
     * Prompt label that is hidden once a house is picked, with tvHouse shown in its place. Submit
     * checks tvHouse's text, not this label's.
     */
    @BindView(R.id.choosefy)
    public TextView chooseFy;
    private PropertyRepairsAct propertyRepairsAct;
    public HouseAdapter houseAdapter;

    /**
     * All six picker launches use this code, and onActivityResult acts only on results that carry
     * it.
     */
    private static final int REQUEST_CODE_CHOOSE = PictureConfig.CHOOSE_REQUEST;
    private MediaAdapter adapter;
    /**
     * Cap of five media, given to every picker launch and to the adapter.
     */
    private int maxSelectNum = 5;
    private int themeRes;
    /**
     * Current selection. It is passed to the picker as already-selected media, shown by the grid
     * adapter and mapped to file names on submit. onActivityResult replaces the reference instead
     * of filling the list, so the adapter has to be handed the new list each time.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();
    private ActionSheetDialog photoSheetDialog;
    /**
     * Image-only type, so both the camera and the gallery open for pictures.
     */
    private int mimeType = PictureMimeType.ofImage();
    private List<Integer> integerList = new ArrayList<>();
    /**
     * Stays -1 until a house row is picked; HouseItemClickListener writes it and submit copies it
     * into the body.
     */
    public int houseId = -1;
    /**
     * Kept so onRepairSuccess can attach the same preview listener to the rebuilt adapter.
     */
    private MediaAdapter.OnItemClickListener itemClickListener;

    /**
     * Runs when the grid's add tile is tapped. Both sheet choices pass through the same gate.
     * Storage permission is checked first, and the camera path then also checks the camera
     * permission. Each missing permission shows an explanation dialog: its deny button only shows
     * a toast, and its allow button moves on to the next check or opens the picker. Once through,
     * the picker opens for REQUEST_CODE_CHOOSE with mediaList preselected.
     */
    private MediaAdapter.AddPicClickListener photoSheetListener = new MediaAdapter.AddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // A new pick is refused while the adapter reports unfinished uploads, the same check
            // that submit makes.
            if (!adapter.checkData()) {
                ToastUtils.showShortToast("请等待图片上传！");
                return;
            }
            // The sheet is rebuilt on every tap and ignores back presses and outside taps.
            photoSheetDialog = new ActionSheetDialog(context).builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Basic,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    // Storage comes before camera. When storage is missing, the
                                    // camera question is asked only after the first dialog's
                                    // allow.
                                    String[] storagePerms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                    if (!hasPermissions(context, storagePerms)) {
                                        new IosDialog(context).builder().setMsg("是否允许示例应用打开访问您设备上内部存储权限用于拍摄需要维修的图片。")
                                                .setCancelable(false)
                                                .setNegativeButton("拒绝", new OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        ToastUtils.showShortToast("拍摄需要维修的图像需要内部存储权限哦~");
                                                    }
                                                }).setPositiveButton("允许", new OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                String[] cameraPerms = {Manifest.permission.CAMERA};
                                                if (!hasPermissions(context, cameraPerms)) {
                                                    new IosDialog(context).builder().setMsg("是否允许示例应用打开访问您设备上相机权限用于拍摄需要维修。")
                                                            .setCancelable(false)
                                                            .setNegativeButton("拒绝", new OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    ToastUtils.showShortToast("拍摄需要维修需要相机访问存储权限哦~");
                                                                }
                                                            }).setPositiveButton("允许", new OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            // The camera launch uses the same settings in all
                                                            // four camera branches: up to maxSelectNum images,
                                                            // at least one, multiple selection, compression, and
                                                            // mediaList passed in as already selected.
                                                            PictureSelector.create(RepairFrag.this)
                                                                    .openCamera(mimeType)
                                                                    .theme(themeRes)
                                                                    .maxSelectNum(maxSelectNum)
                                                                    .minSelectNum(1)
                                                                    .selectionMode(PictureConfig.MULTIPLE)
                                                                    .imageEngine(PictureGlideEngine.getInstance())
                                                                    .previewImage(true)
                                                                    .selectionMedia(mediaList)
                                                                    .compress(true)
                                                                    .previewEggs(false)
                                                                    .forResult(REQUEST_CODE_CHOOSE);
                                                        }
                                                    }).show();
                                                } else {
                                                    // Reached after the storage dialog's allow when the
                                                    // camera permission is already granted.
                                                    PictureSelector.create(RepairFrag.this)
                                                            .openCamera(mimeType)
                                                            .theme(themeRes)
                                                            .maxSelectNum(maxSelectNum)
                                                            .minSelectNum(1)
                                                            .selectionMode(PictureConfig.MULTIPLE)
                                                            .imageEngine(PictureGlideEngine.getInstance())
                                                            .previewImage(true)
                                                            .selectionMedia(mediaList)
                                                            .compress(true)
                                                            .previewEggs(false)
                                                            .forResult(REQUEST_CODE_CHOOSE);
                                                }
                                            }
                                        }).show();
                                    } else {
                                        // Storage is already granted here, so only the camera
                                        // permission is checked.
                                        String[] cameraPerms = {Manifest.permission.CAMERA};
                                        if (!hasPermissions(context, cameraPerms)) {
                                            new IosDialog(context).builder().setMsg("是否允许示例应用打开访问您设备上相机权限用于拍摄需要维修。")
                                                    .setCancelable(false)
                                                    .setNegativeButton("拒绝", new OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            ToastUtils.showShortToast("拍摄需要维修需要相机访问存储权限哦~");
                                                        }
                                                    }).setPositiveButton("允许", new OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    PictureSelector.create(RepairFrag.this)
                                                            .openCamera(mimeType)
                                                            .theme(themeRes)
                                                            .maxSelectNum(maxSelectNum)
                                                            .minSelectNum(1)
                                                            .selectionMode(PictureConfig.MULTIPLE)
                                                            .imageEngine(PictureGlideEngine.getInstance())
                                                            .previewImage(true)
                                                            .selectionMedia(mediaList)
                                                            .compress(true)
                                                            .previewEggs(false)
                                                            .forResult(REQUEST_CODE_CHOOSE);
                                                }
                                            }).show();
                                        } else {
                                            // Both permissions are granted, so the camera opens
                                            // with no dialog.
                                            PictureSelector.create(RepairFrag.this)
                                                    .openCamera(mimeType)
                                                    .theme(themeRes)
                                                    .maxSelectNum(maxSelectNum)
                                                    .minSelectNum(1)
                                                    .selectionMode(PictureConfig.MULTIPLE)
                                                    .imageEngine(PictureGlideEngine.getInstance())
                                                    .previewImage(true)
                                                    .selectionMedia(mediaList)
                                                    .compress(true)
                                                    .previewEggs(false)
                                                    .forResult(REQUEST_CODE_CHOOSE);
                                        }
                                    }
                                }
                            }).addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Basic, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            // The gallery path asks only about storage. The camera tile inside the
                            // picker is turned off by isCamera(false).
                            String[] storagePerms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            if (!hasPermissions(context, storagePerms)) {
                                new IosDialog(context).builder().setMsg("是否允许示例应用打开访问您设备上内部存储权限用于上传需要维修的图片。")
                                        .setCancelable(false)
                                        .setNegativeButton("拒绝", new OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                ToastUtils.showShortToast("上传需要维修的图像需要内部存储权限哦~");
                                            }
                                        }).setPositiveButton("允许", new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Gallery settings: four thumbnails per row loaded at 160
                                        // by 160 px, a 3:4 aspect ratio and compression, with
                                        // mediaList preselected so earlier picks stay checked.
                                        PictureSelector.create(RepairFrag.this)
                                                .openGallery(mimeType)
                                                .maxSelectNum(maxSelectNum)
                                                .minSelectNum(1)
                                                .imageSpanCount(4)
                                                .selectionMode(PictureConfig.MULTIPLE)
                                                .imageEngine(PictureGlideEngine.getInstance())
                                                .previewImage(true)
                                                .compress(true)
                                                .isCamera(false)
                                                .glideOverride(160, 160)
                                                .withAspectRatio(3, 4)
                                                .hideBottomControls(false)
                                                .selectionMedia(mediaList)
                                                .forResult(REQUEST_CODE_CHOOSE);
                                    }
                                }).show();
                            } else {
                                PictureSelector.create(RepairFrag.this)
                                        .openGallery(mimeType)
                                        .maxSelectNum(maxSelectNum)
                                        .minSelectNum(1)
                                        .imageSpanCount(4)
                                        .selectionMode(PictureConfig.MULTIPLE)
                                        .imageEngine(PictureGlideEngine.getInstance())
                                        .previewImage(true)
                                        .compress(true)
                                        .isCamera(false)
                                        .glideOverride(160, 160)
                                        .withAspectRatio(3, 4)
                                        .hideBottomControls(false)
                                        .selectionMedia(mediaList)
                                        .forResult(REQUEST_CODE_CHOOSE);
                            }
                        }
                    });
            photoSheetDialog.show();
        }
    };

    // 供房源选择监听获取上下文
    public static Context contextOf(RepairFrag frag) {
        return frag.context;
    }

    /**
     * Returns false at the first permission not granted and true only when all are granted; an
     * empty array gives true. For example, with READ granted and WRITE not, the loop passes READ,
     * reaches WRITE and returns false.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    /**
     * Builds a fresh MediaAdapter over the current mediaList, with the add-tile listener, 70 dp
     * tiles converted to pixels and the five-item cap, and sets it on the grid. It replaces the
     * adapter field, so the item click listener must be set again after each call, as initData and
     * onRepairSuccess both do.
     */
    private void initAdapter() {
        adapter = new MediaAdapter(getActivity(), photoSheetListener);
        adapter.setMediaList(mediaList);
        adapter.setImageSize(DensityUtils.dp2px(70.0F));
        adapter.setMaxSelect(maxSelectNum);
        rvPhoto.setAdapter(adapter);
    }

    @Override
    public void onRepairSuccess() {
        ToastUtils.showShortToast("报修成功");
        //清空本地缓存
        PictureFileUtils.deleteCacheDirFile(context, PictureMimeType.ofImage());
        // The form is reset only when the host is PropertyRepairsAct, which is also switched to
        // item 1.
        if (activity instanceof PropertyRepairsAct) {
            ((PropertyRepairsAct) activity).setCurrentItem(1);
            etRepairInfo.setText("");
            chooseFy.setText("");
            // With tvHouse emptied, the next submit stops at the house check until a house is
            // chosen again. houseId keeps its old value meanwhile.
            tvHouse.setText("");
            //设置空数据
            mediaList.clear();
            // The old adapter is refreshed over the emptied list before being replaced below.
            adapter.notifyDataSetChanged();
            // A new adapter is built around the now-empty list. The item click listener set in
            // initData is passed to it again.
            initAdapter();
            adapter.setOnItemClickListener(itemClickListener);
        }

    }

    @Override
    public void initData() {
//        初始化部分UI
        FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
        // Four-column vertical grid for the photo tiles.
        rvPhoto.setLayoutManager(manager);
        initAdapter();
        adapter.setOnItemClickListener(itemClickListener = new MediaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Taps are ignored while nothing is selected; otherwise position indexes mediaList
                // directly.
                if (mediaList.size() > 0) {
                    LocalMedia media = mediaList.get(position);
                    // The mime string picks the preview. Images open a viewer over the whole list
                    // starting at position, video and audio open a player for that one file, and
                    // any other type does nothing.
                    int mediaType = PictureMimeType.getMimeType(media.getMimeType());
                    switch (mediaType) {
                        case PictureConfig.TYPE_IMAGE:
                            // 预览图片
                            PictureSelector.create(getActivity()).externalPicturePreview(position, mediaList, 0);
                            break;
                        case PictureConfig.TYPE_VIDEO:
                            // 预览视频
                            PictureSelector.create(getActivity()).externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            // 预览音频
                            PictureSelector.create(getActivity()).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
//      点击按钮监听事件
        RxView.clicks(btnCommit).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            // Submit handler. throttleFirst passes the first click and drops any others within two
            // seconds, so a double tap sends one request. The checks run in order and stop at the
            // first failure with its toast: house, problem text, its character limit, name, phone,
            // pending uploads, digits in the name, then a link in the name.
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // This reads the label text, which a row pick sets together with houseId.
                if (TextUtils.isEmpty(tvHouse.getText().toString())) {
                    ToastUtils.showShortToast("请选择报修房源");
                    return;
                }
                if (TextUtils.isEmpty(etRepairInfo.getText().toString())) {
                    ToastUtils.showShortToast("请输入报修的具体问题");
                    return;
                }
                if (!etRepairInfo.isCharactersCountValid()) {
                    ToastUtils.showShortToast("报修信息超出256字");
                    return;
                }
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastUtils.showShortToast("请输入报修人姓名");
                    return;
                }
                // Empty input is caught first; otherwise PhoneUtils.isMobileNumber decides whether
                // the format is accepted.
                if (TextUtils.isEmpty(etPhone.getText().toString()) || !PhoneUtils.isMobileNumber(etPhone.getText().toString())) {
                    ToastUtils.showShortToast("请输入正确手机号");
                    return;
                }
                if (!adapter.checkData()) {
                    ToastUtils.showShortToast("请等待图片上传！");
                    return;
                }
                // Any digit anywhere in the trimmed name rejects it, for example "Li3" or "3 Li".
                if (etName.getText().toString().trim().matches(".*\\d+.*")) {
                    ToastUtils.showShortToast("输入的姓名中不允许有数字");
                    return;
                }
                //正则验证url
                String regex = ".*" + "https?://[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}/[a-zA-Z0-9-_]+" + ".*";
                if (etName.getText().toString().trim().matches(regex)) {
                    ToastUtils.showShortToast("输入的姓名中不允许有url链接");
                    return;
                }
                // The body gets the untrimmed text of each field and the houseId from the last row
                // pick.
                RepairBody body = new RepairBody();
                body.CustomerName = etName.getText().toString();
                body.CustomerPhone = etPhone.getText().toString();
                body.RepairProblem = etRepairInfo.getText().toString();
                body.HouseId = houseId;
                // Pictures are sent as file names only, one per selected item. With no media,
                // PicList is left unset.
                if (AppUtils.isNotEmpty(mediaList)) {
                    List<LocalMediaSend> localMediaSends = new ArrayList<>();
                    for (LocalMedia media : mediaList) {
                        localMediaSends.add(new LocalMediaSend(media.getFileName()));
                    }
                    body.PicList = localMediaSends;
                }
                // onRepairSuccess is the view method for a successful result.
                presenter.submitRepair(body);
            }
        });
//      初始化填充姓名电话
        if (App.getAppComponent().getDataManager().getUserInfo() != null) {
            // Name and phone are prefilled from stored user info when it exists, with an empty
            // postfix, and the user can still edit them.
            UserInfo userInfo = App.getAppComponent().getDataManager().getUserInfo();
            TextViewUtils.setTextWithPostfix(etName, userInfo.Name, "");
            TextViewUtils.setTextWithPostfix(etPhone, userInfo.RealPhone, "");
        }
        // Houses are requested last; showHouseList is the view method that receives them.
        presenter.loadHouses();
//    报修信息失去焦点时隐藏键盘
        etRepairInfo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus hides the keyboard. If the field is null, the hide is skipped.
                if (!hasFocus)
                    if (etRepairInfo != null)
                        KeyboardUtils.hideSoftInput(etRepairInfo);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so a cancelled picker leaves mediaList as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE:
                    // The field now points at the picker's result list, so the adapter is handed
                    // it explicitly. Later picker launches and submit read this same list.
                    mediaList = PictureSelector.obtainMultipleResult(data);
                    adapter.setMediaList(mediaList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept only for a PropertyRepairsAct host; showHouseList calls noHouses on it.
        if (activity instanceof PropertyRepairsAct) {
            propertyRepairsAct = (PropertyRepairsAct) activity;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_repair;
    }

    @Override
    public void injectDependencies() {
        // Injection runs here, so presenter is not ready before injectDependencies.
        buildComponent().inject(this);
    }

    @Override
    public void showHouseList(List<House> houseList) {
        // With houses, the chooser row opens the house sheet, accepting at most one click every
        // two seconds. The list passed here is the one the sheet and the row-click listener index
        // into.
        if (AppUtils.isNotEmpty(houseList)) {
            llRepairs.setVisibility(View.VISIBLE);
            RxView.clicks(rlChoose).throttleFirst(2, TimeUnit.SECONDS).subscribe(new HouseSelectListener(this, houseList));

        } else {
            // With no houses, the section is hidden and the host activity is told through
            // noHouses.
            llRepairs.setVisibility(View.GONE);
            propertyRepairsAct.noHouses();
        }
    }

}

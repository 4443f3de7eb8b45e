/*
 * Shows a grid of up to nine photos, lets the user add more from the camera or the gallery through
 * PictureSelector, and sends the list to updateAgentInfo as LivingPhoto. startLunch passes in a
 * starting photo list and a flag that makes the screen read-only. initData copies that list into
 * selectedList, which the adapter displays. The add tile opens an action sheet with permission
 * checks, and the picker's result returns to onActivityResult, which replaces selectedList. The
 * commit button then builds the request, and on success it posts an InfoEvent and closes the
 * screen.
 */
package com.zennevan.dsgroupandroid.ui.my;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.body.AgentVerifyBody;
import com.zennevan.dsgroupandroid.model.event.InfoEvent;
import com.zennevan.dsgroupandroid.widget.ActionSheetDialog;
import com.zennevan.dsgroupandroid.widget.FullyGridLayoutManager;
import com.zennevan.dsgroupandroid.widget.IosDialog;
import com.zennevan.emtandroid.base.BaseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import app.adapter.MediaAdapter;
import app.util2.PictureGlideEngine;
import app.core.sdk.util.AppUtils;
import app.base.RxBus;
import app.image.DensityUtils;
import app.image.RxUtils;
import app.image.ToastUtils;
import app.observer.BaseObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * selectedList is the state shared by the adapter, the picker (as its preselection) and the commit
 * request, so any change to it must also reach the adapter.
 */
public class AgentPhotoAct extends BaseActivity {
    @BindView(R.id.rv_photo)
    public RecyclerView rvPhoto;
    @BindView(R.id.btn_commit)
    public Button btnCommit;
    private MediaAdapter adapter;
    /**
     * The same limit is given to the adapter and to every picker call, so the grid and the picker
     * both stop at nine.
     */
    private int maxSelectNum = 9;
    /**
     * The adapter receives this exact list instance. Because onActivityResult later assigns a new
     * list to this field, that method must pass the new list to the adapter again.
     */
    private List<LocalMedia> selectedList = new ArrayList<>();
    private ActionSheetDialog sheetDialog;
    /**
     * Holds only the list read from the intent extra and may be null; its items are copied into
     * selectedList in initData.
     */
    private ArrayList<LocalMedia> selectedMedia;
    /**
     * Restricts both the camera and the gallery to images.
     */
    private int mediaType = PictureMimeType.ofImage();
    /**
     * The adapter calls this listener when the user taps its add tile.
     */
    private MediaAdapter.AddPicClickListener adapterListener = new MediaAdapter.AddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // adapter.checkData() returning false means an upload is still in progress; the user
            // is asked to wait and no sheet is opened.
            if (!adapter.checkData()) {
                ToastUtils.showShortToast("请等待图片上传！");
                return;
            }
            // The sheet cannot be dismissed by back or by an outside tap, so the user must pick
            // one of the two items.
            sheetDialog = new ActionSheetDialog(activity).builder()
                    .setCancelable(false).setCanceledOnTouchOutside(false)
                    .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Basic, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            // Before opening the camera, both external storage permissions must
                            // already be granted.
                            String perFull = Manifest.permission.READ_EXTERNAL_STORAGE;
                            String perEmp = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                            String[] perStrs = new String[]{perFull, perEmp};

                            boolean result = checkMultiplePermissions(activity, perStrs);
                            if (result) {
                                // The current selectedList is passed as the picker's preselection.
                                // The result arrives in onActivityResult under CHOOSE_REQUEST.
                                PictureSelector.create(activity)
                                        .openCamera(mediaType)
                                        .theme(theme)
                                        .maxSelectNum(maxSelectNum)
                                        .minSelectNum(1)
                                        .imageEngine(PictureGlideEngine.getInstance())
                                        .selectionMode(PictureConfig.MULTIPLE)
                                        .previewImage(true)//是否可以预览图片
                                        .compress(true)//是否压缩 true or false
                                        .selectionMedia(selectedList)// 是否传入已选图片 List<LocalMedia> list
                                        .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                            } else {
                                // Shows an explanation dialog. Its negative button only shows a
                                // toast, and no system permission request is made from this class.
                                new IosDialog(activity)
                                        .builder()
                                        .setMsg("是否允许示例应用打开访问您设备上访问内部存储权限用于拍摄选择图片。")
                                        .setCancelable(false)
                                        .setNegativeButton("拒绝", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                ToastUtils.showShortToast("拍摄选择图片需要内部存储权限哦~");
                                            }
                                        })
                                        .setPositiveButton("允许", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The positive button checks only CAMERA, not the
                                                // storage permissions checked earlier, before
                                                // opening the camera.
                                                String perCamera = Manifest.permission.CAMERA;
                                                String[] perStrings = new String[]{perCamera};
                                                boolean ret = checkMultiplePermissions(activity, perStrings);
                                                if (ret) {
                                                    PictureSelector.create(activity)
                                                            .openCamera(mediaType)
                                                            .theme(theme)
                                                            .maxSelectNum(maxSelectNum)
                                                            .minSelectNum(1)
                                                            .imageEngine(PictureGlideEngine.getInstance())
                                                            .selectionMode(PictureConfig.MULTIPLE)
                                                            .previewImage(true)//是否可以预览图片
                                                            .compress(true)//是否压缩 true or false
                                                            .selectionMedia(selectedList)// 是否传入已选图片 List<LocalMedia> list
                                                            .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                                                            .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                                                } else {
                                                    // If CAMERA is not granted, a second explanation
                                                    // dialog is shown, and its positive button opens the
                                                    // camera without checking again.
                                                    new IosDialog(activity)
                                                            .builder()
                                                            .setMsg("是否允许示例应用打开访问您设备上相机权限用于拍摄相册照片。")
                                                            .setCancelable(false)
                                                            .setNegativeButton("拒绝", new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    ToastUtils.showShortToast("拍摄相册照片需要相机访问存储权限哦~");
                                                                }
                                                            })
                                                            .setPositiveButton("允许", new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    PictureSelector.create(activity)
                                                                            .openCamera(mediaType)
                                                                            .theme(theme)
                                                                            .maxSelectNum(maxSelectNum)
                                                                            .minSelectNum(1)
                                                                            .imageEngine(PictureGlideEngine.getInstance())
                                                                            .selectionMode(PictureConfig.MULTIPLE)
                                                                            .previewImage(true)//是否可以预览图片
                                                                            .compress(true)//是否压缩 true or false
                                                                            .selectionMedia(selectedList)// 是否传入已选图片 List<LocalMedia> list
                                                                            .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                                                                            .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                                                                }
                                                            })
                                                            .show();
                                                }
                                            }
                                        })
                                        .show();
                            }
                        }
                    })
                    .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Basic, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            // The gallery item performs the same two-permission storage check as
                            // the camera item.
                            String perFull = Manifest.permission.READ_EXTERNAL_STORAGE;
                            String perEmp = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                            String[] perStrs = new String[]{perFull, perEmp};

                            boolean result = checkMultiplePermissions(activity, perStrs);
                            if (result) {
                                // Opens the gallery with 4 columns, no camera tile, 160x160
                                // thumbnails and a 3:4 crop ratio, and uses the same limit and
                                // preselection as the camera.
                                PictureSelector.create(activity)
                                        .openGallery(mediaType)
                                        .maxSelectNum(maxSelectNum)
                                        .minSelectNum(1)
                                        .imageSpanCount(4)
                                        .imageEngine(PictureGlideEngine.getInstance())
                                        .selectionMode(PictureConfig.MULTIPLE)
                                        .previewImage(true)
                                        .compress(true)
                                        .isCamera(false)
                                        .glideOverride(160, 160)
                                        .withAspectRatio(3, 4)
                                        .hideBottomControls(false)
                                        .selectionMedia(selectedList)
                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                            } else {
                                new IosDialog(activity)
                                        .builder()
                                        .setMsg("是否允许示例应用打开访问您设备上内部存储权限用于设置头像。")
                                        .setCancelable(false)
                                        .setNegativeButton("拒绝", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                ToastUtils.showShortToast("拍摄头像需要相机权限哦~");
                                            }
                                        })
                                        .setPositiveButton("允许", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                boolean ret = checkMultiplePermissions(activity, perStrs);
                                                if (!ret) {
                                                    PictureSelector.create(activity)
                                                            .openGallery(mediaType)
                                                            .maxSelectNum(maxSelectNum)
                                                            .minSelectNum(1)
                                                            .imageSpanCount(4)
                                                            .imageEngine(PictureGlideEngine.getInstance())
                                                            .selectionMode(PictureConfig.MULTIPLE)
                                                            .previewImage(true)
                                                            .compress(true)
                                                            .isCamera(false)
                                                            .glideOverride(160, 160)
                                                            .withAspectRatio(3, 4)
                                                            .hideBottomControls(false)
                                                            .selectionMedia(selectedList)
                                                            .forResult(PictureConfig.CHOOSE_REQUEST);
                                                }
                                            }
                                        }).show();
                            }


                        }
                    });
            sheetDialog.show();
        }
    };
    /**
     * Passed to theme() for the camera picker; this class never assigns it, so it stays 0.
     */
    private int theme;

    /**
     * mediaList is sent as the "img" extra and isDism as the "show" extra; when isDism is true,
     * the screen opens read-only.
     */
    public static void startLunch(Context context, ArrayList<LocalMedia> mediaList, boolean isDism) {
        Intent intent = new Intent(context, AgentPhotoAct.class);
        intent.putExtra("img", mediaList);
        intent.putExtra("show", isDism);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_agent_photo;
    }

    @Override
    public void initData() {
        // toolBar comes from the base activity.
        setToolBar(toolBar, "相册");
        // This is null when the caller supplied no "img" extra.
        selectedMedia = getIntent().getParcelableArrayListExtra("img");
        boolean isDismiss = getIntent().getBooleanExtra("show", false);
        // Lays the photos out as a 4-column vertical grid.
        FullyGridLayoutManager gridLayoutManager
                = new FullyGridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false);
        rvPhoto.setLayoutManager(gridLayoutManager);
        adapter = new MediaAdapter(activity, adapterListener);
        // Gives the adapter the live list, so the addAll at the end of initData only needs a
        // notify to appear.
        adapter.setMediaList(selectedList);
        // Converts 64 dp to pixels for the size of each tile.
        adapter.setImageSize(DensityUtils.dp2px(64.0F));
        adapter.setMaxSelect(maxSelectNum);
        // With the "show" flag set, the delete controls are hidden and, below, the commit button
        // is also hidden, so the photos can only be viewed.
        adapter.setDeleteHidden(isDismiss);
        rvPhoto.setAdapter(adapter);
        adapter.setOnItemClickListener(new MediaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // position indexes selectedList; the guard skips clicks when the list is empty.
                if (selectedList.size() > 0) {
                    LocalMedia media = selectedList.get(position);
                    // This local shadows the field and holds the item's type as derived from its
                    // mime string; types other than the three cases below do nothing.
                    int mediaType = PictureMimeType.getMimeType(media.getMimeType());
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
                            PictureSelector.create(activity).externalPicturePreview(position, selectedList, 0);
                            break;
                    }
                }
            }
        });
        if (isDismiss) {
            btnCommit.setVisibility(View.GONE);
        } else {
            btnCommit.setVisibility(View.VISIBLE);
        }
        // The starting photos are copied in only when AppUtils.isNotEmpty accepts the list from
        // the intent.
        if (AppUtils.isNotEmpty(selectedMedia)) {
            selectedList.addAll(selectedMedia);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initEvent() {

    }

    /**
     * Returns false at the first permission that is not granted; an empty array returns true.
     * Example: READ is granted and WRITE is denied, so the loop returns false on its second pass.
     */
    public static boolean checkMultiplePermissions(Context context, String[] perStrs) {
        for (String perStr : perStrs) {
            int flag = androidx.core.content.ContextCompat.checkSelfPermission(context, perStr);
            if (flag != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns something other than RESULT_OK, so the current selection
        // stays as it is.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The picker's result replaces the whole list, so any items removed in the
                    // picker also disappear from the grid.
                    selectedList = PictureSelector.obtainMultipleResult(data);
                    adapter.setMediaList(selectedList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Does nothing while an upload is pending (it shows the wait toast instead), and also does
     * nothing, without any message, when no photos are selected.
     */
    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        if (!adapter.checkData()) {
            ToastUtils.showShortToast("请等待图片上传！");
            return;
        }
        if (AppUtils.isNotEmpty(selectedList)) {
            AgentVerifyBody body = new AgentVerifyBody();
            // The list is built in the same order as selectedList, which is the order shown in the
            // grid.
            body.LivingPhoto = new ArrayList<>();
            for (LocalMedia item : selectedList) {
                // Sent in selection order: a saved photo's address, or the key that MediaAdapter
                // keeps as the file name once a new photo is uploaded.
                body.LivingPhoto.add(item.getPath().contains("http") ? item.getPath() : item.getFileName());
            }
            // The request runs on an IO thread and delivers its result on the main thread;
            // handleHttpResponseSingle turns the server's response into a completion or an error
            // for BaseObserver.
            App.getAppComponent().getApi().updateAgentInfo(body)
                    .compose(RxUtils.ioToMainSingleTransformer())
                    .compose(RxUtils.handleHttpResponseSingle())
                    .subscribeWith(new BaseObserver<Void>(this) {
                        @Override
                        public void onNext(Void aVoid) {

                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            ToastUtils.showShortToast("修改成功");
                            RxBus.getInstance().post(new InfoEvent());
                            finish();
                        }
                    });
        }
    }
}

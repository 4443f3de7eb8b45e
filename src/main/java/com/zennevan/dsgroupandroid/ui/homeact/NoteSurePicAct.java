/*
 * Shows four picture grids for one house and lets the user fill them from the camera or the
 * gallery, or from pictures the server returns for that house. Each grid pairs a RecyclerView with
 * its own MediaAdapter and LocalMedia list. initData lays out the grids and builds the adapters.
 * It wires taps on a tile to PictureSelector previews, throttles the commit button and finally
 * calls loadPrefill. The add-tile listeners record which grid asked in pickerIndex before opening
 * a picker, and onActivityResult reads that index to replace the matching list. The prefill
 * response and the watermark dialog both rebuild all four lists through showPicType, which picks
 * watermark or original URLs by the text in tvChoosetypes.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.HouseNotePrefill;
import com.zennevan.dsgroupandroid.model.ScreenChooseNote;
import com.zennevan.dsgroupandroid.widget.ActionSheetChooseDialog;
import com.zennevan.dsgroupandroid.widget.ActionSheetDialog;
import com.zennevan.dsgroupandroid.widget.FullyGridLayoutManager;
import com.zennevan.dsgroupandroid.widget.IosDialog;
import com.zennevan.dsgroupandroid.widget.ScreenPopNote2;
import com.zennevan.emtandroid.base.BaseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import app.adapter.MediaAdapter;
import app.core.sdk.util.AppUtils;
import app.util2.ImageMediaCreator;
import app.util2.PictureGlideEngine;
import app.observer.BaseObserver;
import app.image.DensityUtils;
import app.image.RxUtils;
import app.image.ToastUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * One screen of a house note flow: it opens for a houseId given to startLunch. Its commit button
 * moves on to NoteWritePreviewfoAct, and its toolbar icon opens NoteWriteInfoAct. The four grids
 * are, in order, photoList, buildPics, housePics and houseViewPics. Apart from their list, adapter
 * and media type they are handled by the same code copied four times, so a change to one grid's
 * picker or preview usually has to be made in all four copies.
 */
public class NoteSurePicAct extends BaseActivity {
    //图片列表
    @BindView(R.id.rv_photo)
    public RecyclerView rvPhoto;
    /**
     * Second grid; it shows buildPics, which onActivityResult fills when pickerIndex is 1 and
     * showPicType fills from prefill.images.realEstatePictures.
     */
    @BindView(R.id.rv_build_pic)
    public RecyclerView rvBuildPic;
    /**
     * Third grid; it shows housePics, filled by the picker when pickerIndex is 2 or by showPicType
     * from prefill.images.houseTypePictures.
     */
    @BindView(R.id.rv_house_pic)
    public RecyclerView rvHousePic;
    /**
     * Fourth grid; it shows houseViewPics, filled by the picker when pickerIndex is 3 or by
     * showPicType from prefill.images.housePictures.
     */
    @BindView(R.id.rv_house_view)
    public RecyclerView rvHouseView;
    //记录点击的是第几个RecyclerView
    public int pickerIndex = -1;

    /**
     * Created in initData and released in onDestroy, guarded by a null check there in case the
     * activity is destroyed before initData ran.
     */
    private ImageMediaCreator mediaCreator;

    /**
     * Adapter for rvPhoto; it is handed photoList in setupAdapters and handed it again each time
     * onActivityResult replaces that list object.
     */
    private MediaAdapter photoAdapter;// 楼栋图片adapter
    /**
     * Shared by all four grids: it is the picker's maxSelectNum and each adapter's setMaxSelect,
     * so one change alters every grid's limit at once.
     */
    private int maxSelectNum = 20; // 图片可选最大张数
    /**
     * Backs the first grid. showPicType clears and refills it in place, but onActivityResult swaps
     * in a new list from the picker, so code holding an older reference can end up looking at a
     * list the adapter no longer shows.
     */
    private List<LocalMedia> photoList = new ArrayList<>(); //楼栋图片
    /**
     * Passed to openCamera and openGallery for the first grid; with PictureMimeType.ofImage() the
     * picker offers images only.
     */
    private int photoMediaType = PictureMimeType.ofImage();
    /**
     * Adapter for rvBuildPic, bound to buildListener so its add tile opens the picker with
     * pickerIndex 1.
     */
    private MediaAdapter buildAdapter; //房产图片adapter
    /**
     * Backs the second grid; like photoList it is cleared in place by showPicType and replaced by
     * onActivityResult.
     */
    private List<LocalMedia> buildPics = new ArrayList<>(); //房产图片
    private int buildMediaType = PictureMimeType.ofImage();
    /**
     * Adapter for rvHousePic, bound to houseListener so its add tile opens the picker with
     * pickerIndex 2.
     */
    private MediaAdapter houseAdapter; //户型图片adapter
    /**
     * Backs the third grid; showPicType fills it from houseTypePictures and onActivityResult
     * replaces it when pickerIndex is 2.
     */
    private List<LocalMedia> housePics = new ArrayList<>(); //户型图片
    private int houseMediaType = PictureMimeType.ofImage();

    /**
     * Adapter for rvHouseView, bound to houseViewListener so its add tile opens the picker with
     * pickerIndex 3.
     */
    private MediaAdapter houseViewAdapter; //房源图片adapter
    /**
     * Backs the fourth grid; showPicType fills it from housePictures and onActivityResult replaces
     * it when pickerIndex is 3.
     */
    private List<LocalMedia> houseViewPics = new ArrayList<>(); //房源图片
    private int houseViewMediaType = PictureMimeType.ofImage();

    /**
     * Holds the throttled commit-click subscription and the prefill request, so disposing it in
     * onDestroy stops both from calling back into a destroyed activity.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Replaced by a new sheet on every accepted add-tile tap; only the most recent sheet stays
     * referenced here.
     */
    private ActionSheetDialog sheetDialog;
    /**
     * Its clicks are read through RxView in initData rather than a click listener, so the
     * two-second throttle applies to every tap.
     */
    @BindView(R.id.btn_commit)
    public Button btnCommit;

    /**
     * Row that opens the watermark choice dialog through onViewClicked.
     */
    @BindView(R.id.choose_lin)
    public LinearLayout chooseLin;
    /**
     * Its text is the only record of the watermark choice: showPicType uses watermark URLs when it
     * reads exactly 含水印 and original URLs for any other text, including whatever text the layout
     * gives it at start.
     */
    @BindView(R.id.tv_choose_types)
    public TextView tvChoosetypes;
    /**
     * Stays empty when no user is logged in or the user has an empty token, and is sent as is with
     * the prefill request.
     */
    public String token = "";
    /**
     * Read from the launching intent in initData and passed on to the prefill request and to
     * NoteWriteInfoAct.
     */
    private String houseId = "";

    /**
     * Entry point for other screens: it puts houseId under the extra key that initData reads back,
     * so the key in both places must match.
     */
    public static void startLunch(Context context, String houseId) {
        Intent intent = new Intent(context, NoteSurePicAct.class);
        intent.putExtra("houseId", houseId);
        context.startActivity(intent);
    }

    public List<ScreenChooseNote> screenChooseNotes = new ArrayList<>();
    /**
     * Created in initData with this activity.
     */
    private ScreenPopNote2 screenPopup;

    /**
     * Runs the setup in an order that matters: layout managers, then adapters, then tap listeners
     * on those adapters, then the commit throttle, and last the prefill request whose reply needs
     * every adapter to exist.
     */
    @Override
    public void initData() {
        // The toolbar's right-hand icon set here is what rightOnClick answers, opening
        // NoteWriteInfoAct.
        setToolBar(toolBar, "确认图片", getResources().getDrawable(R.mipmap.icon_write_note));
        mediaCreator = new ImageMediaCreator(activity);
        screenPopup = new ScreenPopNote2(activity);
        // May be null if the screen was started without startLunch; the value is used unchanged by
        // loadPrefill and rightOnClick.
        houseId = getIntent().getStringExtra("houseId");
        // Token is copied only when a login user exists and its token is non-empty; otherwise the
        // field keeps its empty default.
        if (App.getAppComponent().getUserStore().getLoginUser() != null &&
                !TextUtils.isEmpty(App.getAppComponent().getUserStore().getLoginUser().token)) {
            token = App.getAppComponent().getUserStore().getLoginUser().token;
        }
        //设置图片列表的布局方式
        FullyGridLayoutManager photoManager
                = new FullyGridLayoutManager(activity, 4, FullyGridLayoutManager.VERTICAL, false);
        // Four columns, vertical, not reversed; each RecyclerView gets its own manager because one
        // LayoutManager cannot be attached to two RecyclerViews.
        this.rvPhoto.setLayoutManager(photoManager);
        //第二个recycleview
        FullyGridLayoutManager buildPicsManager
                = new FullyGridLayoutManager(activity, 4, FullyGridLayoutManager.VERTICAL, false);
        // Same four-column grid for the second list, again with a manager of its own.
        rvBuildPic.setLayoutManager(buildPicsManager);
        //第三个recycleview;
        FullyGridLayoutManager housePicsManager
                = new FullyGridLayoutManager(activity, 4, FullyGridLayoutManager.VERTICAL, false);
        // Same four-column grid for the third list.
        rvHousePic.setLayoutManager(housePicsManager);
        //第四个recycleview
        FullyGridLayoutManager houseViewManager
                = new FullyGridLayoutManager(activity, 4, FullyGridLayoutManager.VERTICAL, false);
        // Same four-column grid for the fourth list.
        rvHouseView.setLayoutManager(houseViewManager);
        //适配成员
        setupAdapters();
        // The adapters are built by setupAdapters just above; setting listeners before that call
        // would hit null fields.
        photoAdapter.setOnItemClickListener(new MediaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The size check guards the empty list; position comes from the adapter, so it is
                // assumed to lie inside photoList. The mime type picks the previewer, and a type
                // matching none of the three cases does nothing.
                if (photoList.size() > 0) {
                    LocalMedia media = photoList.get(position);
                    switch (PictureMimeType.getMimeType(media.getMimeType())) {
                        case PictureConfig.TYPE_IMAGE:
                            //预览图片
                            PictureSelector.create(activity).externalPicturePreview(position, photoList, 0);
                            break;
                        case PictureConfig.TYPE_VIDEO:
                            //预览视频
                            PictureSelector.create(activity).externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            //预览音频
                            PictureSelector.create(activity).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
        // Same tap handling as the first grid, applied to buildPics.
        buildAdapter.setOnItemClickListener(new MediaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // An empty buildPics ignores the tap; otherwise the tapped item's mime type picks
                // the previewer.
                if (buildPics.size() > 0) {
                    LocalMedia media = buildPics.get(position);
                    switch (PictureMimeType.getMimeType(media.getMimeType())) {
                        case PictureConfig.TYPE_IMAGE:
                            //预览图片
                            PictureSelector.create(activity).externalPicturePreview(position, buildPics, 0);
                            break;
                        case PictureConfig.TYPE_VIDEO:
                            //预览视频
                            PictureSelector.create(activity).externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            //预览音频
                            PictureSelector.create(activity).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
        // Same tap handling, applied to housePics.
        houseAdapter.setOnItemClickListener(new MediaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // An empty housePics ignores the tap; otherwise the item at position is previewed
                // by type.
                if (housePics.size() > 0) {
                    LocalMedia media = housePics.get(position);
                    switch (PictureMimeType.getMimeType(media.getMimeType())) {
                        case PictureConfig.TYPE_IMAGE:
                            //预览图片
                            PictureSelector.create(activity).externalPicturePreview(position, housePics, 0);
                            break;
                        case PictureConfig.TYPE_VIDEO:
                            //预览视频
                            PictureSelector.create(activity).externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            //预览音频
                            PictureSelector.create(activity).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
        // Same tap handling, applied to houseViewPics.
        houseViewAdapter.setOnItemClickListener(new MediaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // An empty houseViewPics ignores the tap; otherwise the item at position is
                // previewed by type.
                if (houseViewPics.size() > 0) {
                    LocalMedia media = houseViewPics.get(position);
                    switch (PictureMimeType.getMimeType(media.getMimeType())) {
                        case PictureConfig.TYPE_IMAGE:
                            //预览图片
                            PictureSelector.create(activity).externalPicturePreview(position, houseViewPics, 0);
                            break;
                        case PictureConfig.TYPE_VIDEO:
                            //预览视频
                            PictureSelector.create(activity).externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            //预览音频
                            PictureSelector.create(activity).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
        //button 提交 防抖动
        compositeDisposable.add(com.jakewharton.rxbinding2.view.RxView.clicks(btnCommit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                               // throttleFirst passes the first click and drops the rest for two
                               // seconds. Example: taps at 0 s, 1.5 s and 2.5 s open the preview
                               // twice, at 0 s and 2.5 s, because the 1.5 s tap falls in the first
                               // window.
                               @Override
                               public void accept(Object o) {
                                   // Opens the preview screen; the subscription is in
                                   // compositeDisposable, so it stops with onDestroy.
                                   openPreviewAct();
                               }
                           }
                ));
        // Called last because its reply runs showPicType, which touches every adapter and
        // tvChoosetypes.
        loadPrefill();
    }

    //按钮监听器
    private MediaAdapter.AddPicClickListener photoListener = new MediaAdapter.AddPicClickListener() {
        // Add-tile handler for the first grid. It is a field initializer, so it exists before
        // initData hands it to setupAdapters. It first checks the adapter, then records
        // pickerIndex 0, then offers camera or gallery, each behind permission dialogs.
        @Override
        public void onAddPicClick() {
            // When checkData returns false no sheet opens and pickerIndex keeps its old value; the
            // toast asks the user to wait.
            if (photoAdapter.checkData()) {
                // Set before the sheet shows because the picker result carries only
                // CHOOSE_REQUEST; onActivityResult needs this index to route the pictures to
                // photoList.
                pickerIndex = 0;
                // The sheet cannot be dismissed by back or by touching outside, so the user must
                // pick an item or use the sheet's own controls.
                sheetDialog = new ActionSheetDialog(activity).builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Basic,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // The camera path checks the two storage permissions
                                        // first; CAMERA is checked only after the user agrees in
                                        // the storage dialog.
                                        String[] permissions = {
                                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        };
                                        // True only if both storage permissions are granted; one
                                        // missing permission is enough to show the dialog.
                                        boolean granted = checkMultiplePermissions(activity, permissions);
                                        if (!granted) {
                                            // Shown when storage access is missing; it cannot be
                                            // cancelled, so the user must choose 拒绝 or 允许.
                                            new IosDialog(activity).builder()
                                                    .setMsg("是否允许云帆助手访问您设备上内部存储用于拍摄报修图片。")
                                                    .setCancelable(false)
                                                    .setNegativeButton("拒绝", new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            // Refusing only shows a toast; no picker opens and
                                                            // photoList is unchanged.
                                                            ToastUtils.showShortToast("拍摄需要维修的图像需要访问内部存储哦~");
                                                        }
                                                    })
                                                    .setPositiveButton("允许", new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            // Reached after 允许 in the storage dialog: this step
                                                            // checks CAMERA on its own before opening the
                                                            // camera.
                                                            String[] permissions = {
                                                                    Manifest.permission.CAMERA
                                                            };
                                                            boolean granted = checkMultiplePermissions(activity, permissions);
                                                            if (!granted) {
                                                                // Second dialog, shown only when CAMERA is not
                                                                // granted; 允许 opens the camera picker next and 拒绝
                                                                // only toasts.
                                                                new IosDialog(activity).builder()
                                                                        .setMsg("是否允许云帆助手打开访问您设备上相机权限用于拍摄报修图片。")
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
                                                                                // Camera picker for the first grid. selectionMedia
                                                                                // passes photoList as the current selection,
                                                                                // minSelectNum 1 and maxSelectNum 20 bound the
                                                                                // count, and compress is on. The result comes back
                                                                                // to onActivityResult under CHOOSE_REQUEST.
                                                                                PictureSelector.create(activity)
                                                                                        .openCamera(photoMediaType)
                                                                                        .maxSelectNum(maxSelectNum)// 最大图片选择数量
                                                                                        .minSelectNum(1)
                                                                                        .selectionMode(PictureConfig.MULTIPLE)
                                                                                        .imageEngine(PictureGlideEngine.getInstance())
                                                                                        .previewImage(true)
                                                                                        .selectionMedia(photoList)
                                                                                        .compress(true)
                                                                                        .previewEggs(false)
                                                                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                                                                            }
                                                                        }).show();
                                                            } else {
                                                                // Same camera picker, opened when CAMERA was already
                                                                // granted at the second check.
                                                                PictureSelector.create(activity)
                                                                        .openCamera(photoMediaType)
                                                                        .maxSelectNum(maxSelectNum)
                                                                        .minSelectNum(1)
                                                                        .selectionMode(PictureConfig.MULTIPLE)
                                                                        .imageEngine(PictureGlideEngine.getInstance())
                                                                        .previewImage(true)
                                                                        .selectionMedia(photoList)
                                                                        .compress(true)
                                                                        .previewEggs(false)
                                                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                                                            }
                                                        }
                                                    }).show();
                                        } else {
                                            // Storage was already granted, so this branch opens
                                            // the camera picker at once, with no CAMERA check
                                            // before it.
                                            PictureSelector.create(activity)
                                                    .openCamera(photoMediaType)
                                                    .maxSelectNum(maxSelectNum)
                                                    .minSelectNum(1)
                                                    .selectionMode(PictureConfig.MULTIPLE)
                                                    .imageEngine(PictureGlideEngine.getInstance())
                                                    .previewImage(true)
                                                    .selectionMedia(photoList)
                                                    .compress(true)
                                                    .previewEggs(false)
                                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                                        }
                                    }
                                }).addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Basic,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // The gallery path checks the same two storage permissions
                                        // and no CAMERA permission.
                                        String[] permissions = {
                                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        };
                                        boolean granted = checkMultiplePermissions(activity, permissions);
                                        if (!granted) {
                                            // Gallery dialog; its 允许 opens the gallery straight
                                            // away, and its 拒绝 only toasts.
                                            new IosDialog(activity).builder()
                                                    .setMsg("是否允许云帆助手访问您设备上相机权限,及访问内部存储用于拍摄报修图片。")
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

                                                            // Gallery picker for the first grid: four thumbnails
                                                            // per row, no camera tile, thumbnails loaded at
                                                            // 160×160 through the Glide engine, and a 3:4 aspect
                                                            // ratio. The current photoList is passed as the
                                                            // existing selection. The result returns under
                                                            // CHOOSE_REQUEST, like every picker here.
                                                            PictureSelector.create(activity)
                                                                    .openGallery(photoMediaType)
                                                                    .maxSelectNum(maxSelectNum)//最大选择张数
                                                                    .minSelectNum(1)//最小选择张数
                                                                    .imageSpanCount(4)//每行展示张数
                                                                    .selectionMode(PictureConfig.MULTIPLE)
                                                                    .imageEngine(PictureGlideEngine.getInstance())
                                                                    .previewImage(true)
                                                                    .compress(true)
                                                                    .isCamera(false)
                                                                    .glideOverride(160, 160)
                                                                    .withAspectRatio(3, 4)// 长宽比例
                                                                    .hideBottomControls(false)
                                                                    .selectionMedia(photoList)
                                                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                                                        }
                                                    }).show();
                                        } else {
                                            // Same gallery picker, opened directly when storage is
                                            // already granted.
                                            PictureSelector.create(activity)
                                                    .openGallery(photoMediaType)
                                                    .maxSelectNum(maxSelectNum)//最大选择张数
                                                    .minSelectNum(1)//最小选择张数
                                                    .imageSpanCount(4)//每行展示张数
                                                    .selectionMode(PictureConfig.MULTIPLE)
                                                    .imageEngine(PictureGlideEngine.getInstance())
                                                    .previewImage(true)
                                                    .compress(true)
                                                    .isCamera(false)
                                                    .glideOverride(160, 160)
                                                    .withAspectRatio(3, 4)// 长宽比例
                                                    .hideBottomControls(false)
                                                    .selectionMedia(photoList)
                                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                                        }
                                    }
                                });
                // Shown only after the builder chain has added both sheet items.
                sheetDialog.show();
            } else {
                // Reached when photoAdapter.checkData() is false; nothing else changes.
                ToastUtils.showShortToast("请等待图片上传！");
            }
        }
    };

    /**
     * Add-tile handler for the second grid: the same flow as photoListener, but it sets
     * pickerIndex 1 and passes buildMediaType and buildPics to every picker.
     */
    private MediaAdapter.AddPicClickListener buildListener = new MediaAdapter.AddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // A false checkData blocks the sheet and leaves pickerIndex untouched.
            if (buildAdapter.checkData()) {
                // Tells onActivityResult to put the next result into buildPics.
                pickerIndex = 1;
                sheetDialog = new ActionSheetDialog(activity).builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Basic,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // Storage permissions come first on the camera path, as in
                                        // the first grid.
                                        String[] permissions = {
                                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        };
                                        boolean granted = checkMultiplePermissions(activity, permissions);
                                        if (!granted) {
                                            new IosDialog(activity).builder()
                                                    .setMsg("是否允许云帆助手访问您设备上内部存储用于拍摄报修图片。")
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
                                                            // After 允许, CAMERA is checked on its own before the
                                                            // camera opens.
                                                            String[] permissions = {
                                                                    Manifest.permission.CAMERA
                                                            };
                                                            boolean granted = checkMultiplePermissions(activity, permissions);
                                                            if (!granted) {
                                                                new IosDialog(activity).builder()
                                                                        .setMsg("是否允许云帆助手打开访问您设备上相机权限用于拍摄报修图片。")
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
                                                                                // Camera picker for the second grid, seeded with
                                                                                // buildPics as the current selection.
                                                                                PictureSelector.create(activity)
                                                                                        .openCamera(buildMediaType)
                                                                                        .maxSelectNum(maxSelectNum)// 最大图片选择数量
                                                                                        .minSelectNum(1)
                                                                                        .selectionMode(PictureConfig.MULTIPLE)
                                                                                        .imageEngine(PictureGlideEngine.getInstance())
                                                                                        .previewImage(true)
                                                                                        .selectionMedia(buildPics)
                                                                                        .compress(true)
                                                                                        .previewEggs(false)
                                                                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                                                                            }
                                                                        }).show();
                                                            } else {
                                                                PictureSelector.create(activity)
                                                                        .openCamera(buildMediaType)
                                                                        .maxSelectNum(maxSelectNum)
                                                                        .minSelectNum(1)
                                                                        .selectionMode(PictureConfig.MULTIPLE)
                                                                        .imageEngine(PictureGlideEngine.getInstance())
                                                                        .previewImage(true)
                                                                        .selectionMedia(buildPics)
                                                                        .compress(true)
                                                                        .previewEggs(false)
                                                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                                                            }
                                                        }
                                                    }).show();
                                        } else {
                                            // Storage already granted: the camera picker for
                                            // buildPics opens at once.
                                            PictureSelector.create(activity)
                                                    .openCamera(buildMediaType)
                                                    .maxSelectNum(maxSelectNum)
                                                    .minSelectNum(1)
                                                    .selectionMode(PictureConfig.MULTIPLE)
                                                    .imageEngine(PictureGlideEngine.getInstance())
                                                    .previewImage(true)
                                                    .selectionMedia(buildPics)
                                                    .compress(true)
                                                    .previewEggs(false)
                                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                                        }
                                    }
                                }).addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Basic,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // Gallery path for the second grid, gated by storage
                                        // permissions only.
                                        String[] permissions = {
                                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        };
                                        boolean granted = checkMultiplePermissions(activity, permissions);
                                        if (!granted) {
                                            new IosDialog(activity).builder()
                                                    .setMsg("是否允许云帆助手访问您设备上相机权限,及访问内部存储用于拍摄报修图片。")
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
                                                            // Gallery picker for the second grid, with the same
                                                            // options as the first grid's gallery and buildPics
                                                            // as the selection.
                                                            PictureSelector.create(activity)
                                                                    .openGallery(buildMediaType)
                                                                    .maxSelectNum(maxSelectNum)//最大选择张数
                                                                    .minSelectNum(1)//最小选择张数
                                                                    .imageSpanCount(4)//每行展示张数
                                                                    .selectionMode(PictureConfig.MULTIPLE)
                                                                    .imageEngine(PictureGlideEngine.getInstance())
                                                                    .previewImage(true)
                                                                    .compress(true)
                                                                    .isCamera(false)
                                                                    .glideOverride(160, 160)
                                                                    .withAspectRatio(3, 4)// 长宽比例
                                                                    .hideBottomControls(false)
                                                                    .selectionMedia(buildPics)
                                                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                                                        }
                                                    }).show();
                                        } else {
                                            // Same gallery picker, opened directly when storage is
                                            // granted.
                                            PictureSelector.create(activity)
                                                    .openGallery(buildMediaType)
                                                    .maxSelectNum(maxSelectNum)//最大选择张数
                                                    .minSelectNum(1)//最小选择张数
                                                    .imageSpanCount(4)//每行展示张数
                                                    .selectionMode(PictureConfig.MULTIPLE)
                                                    .imageEngine(PictureGlideEngine.getInstance())
                                                    .previewImage(true)
                                                    .compress(true)
                                                    .isCamera(false)
                                                    .glideOverride(160, 160)
                                                    .withAspectRatio(3, 4)// 长宽比例
                                                    .hideBottomControls(false)
                                                    .selectionMedia(buildPics)
                                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                                        }
                                    }
                                });
                // Shows the sheet built for the second grid.
                sheetDialog.show();
            } else {
                // Shown when buildAdapter.checkData() is false.
                ToastUtils.showShortToast("请等待图片上传！");
            }
        }
    };

    /**
     * Add-tile handler for the third grid: pickerIndex 2, houseMediaType and housePics; otherwise
     * the same dialogs and picker options as the first grid.
     */
    private MediaAdapter.AddPicClickListener houseListener = new MediaAdapter.AddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // A false checkData blocks the sheet for this grid.
            if (houseAdapter.checkData()) {
                // Routes the next picker result into housePics.
                pickerIndex = 2;
                sheetDialog = new ActionSheetDialog(activity).builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Basic,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // Storage check on the camera path for the third grid.
                                        String[] permissions = {
                                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        };
                                        boolean granted = checkMultiplePermissions(activity, permissions);
                                        if (!granted) {
                                            new IosDialog(activity).builder()
                                                    .setMsg("是否允许云帆助手访问您设备上内部存储用于拍摄报修图片。")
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
                                                            // CAMERA check that follows 允许 in the storage
                                                            // dialog.
                                                            String[] permissions = {
                                                                    Manifest.permission.CAMERA
                                                            };
                                                            boolean granted = checkMultiplePermissions(activity, permissions);
                                                            if (!granted) {
                                                                new IosDialog(activity).builder()
                                                                        .setMsg("是否允许云帆助手打开访问您设备上相机权限用于拍摄报修图片。")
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
                                                                                // Camera picker seeded with housePics.
                                                                                PictureSelector.create(activity)
                                                                                        .openCamera(houseMediaType)
                                                                                        .maxSelectNum(maxSelectNum)// 最大图片选择数量
                                                                                        .minSelectNum(1)
                                                                                        .selectionMode(PictureConfig.MULTIPLE)
                                                                                        .imageEngine(PictureGlideEngine.getInstance())
                                                                                        .previewImage(true)
                                                                                        .selectionMedia(housePics)
                                                                                        .compress(true)
                                                                                        .previewEggs(false)
                                                                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                                                                            }
                                                                        }).show();
                                                            } else {
                                                                PictureSelector.create(activity)
                                                                        .openCamera(houseMediaType)
                                                                        .maxSelectNum(maxSelectNum)
                                                                        .minSelectNum(1)
                                                                        .selectionMode(PictureConfig.MULTIPLE)
                                                                        .imageEngine(PictureGlideEngine.getInstance())
                                                                        .previewImage(true)
                                                                        .selectionMedia(housePics)
                                                                        .compress(true)
                                                                        .previewEggs(false)
                                                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                                                            }
                                                        }
                                                    }).show();
                                        } else {
                                            // Storage granted: the camera picker for housePics
                                            // opens at once.
                                            PictureSelector.create(activity)
                                                    .openCamera(houseMediaType)
                                                    .maxSelectNum(maxSelectNum)
                                                    .minSelectNum(1)
                                                    .selectionMode(PictureConfig.MULTIPLE)
                                                    .imageEngine(PictureGlideEngine.getInstance())
                                                    .previewImage(true)
                                                    .selectionMedia(housePics)
                                                    .compress(true)
                                                    .previewEggs(false)
                                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                                        }
                                    }
                                }).addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Basic,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // Gallery path for the third grid, storage permissions
                                        // only.
                                        String[] permissions = {
                                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        };
                                        boolean granted = checkMultiplePermissions(activity, permissions);
                                        if (!granted) {
                                            new IosDialog(activity).builder()
                                                    .setMsg("是否允许云帆助手访问您设备上相机权限,及访问内部存储用于拍摄报修图片。")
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
                                                            // Gallery picker for the third grid, seeded with
                                                            // housePics.
                                                            PictureSelector.create(activity)
                                                                    .openGallery(houseMediaType)
                                                                    .maxSelectNum(maxSelectNum)//最大选择张数
                                                                    .minSelectNum(1)//最小选择张数
                                                                    .imageSpanCount(4)//每行展示张数
                                                                    .selectionMode(PictureConfig.MULTIPLE)
                                                                    .imageEngine(PictureGlideEngine.getInstance())
                                                                    .previewImage(true)
                                                                    .compress(true)
                                                                    .isCamera(false)
                                                                    .glideOverride(160, 160)
                                                                    .withAspectRatio(3, 4)// 长宽比例
                                                                    .hideBottomControls(false)
                                                                    .selectionMedia(housePics)
                                                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                                                        }
                                                    }).show();
                                        } else {
                                            // Same gallery picker when storage is already granted.
                                            PictureSelector.create(activity)
                                                    .openGallery(houseMediaType)
                                                    .maxSelectNum(maxSelectNum)//最大选择张数
                                                    .minSelectNum(1)//最小选择张数
                                                    .imageSpanCount(4)//每行展示张数
                                                    .selectionMode(PictureConfig.MULTIPLE)
                                                    .imageEngine(PictureGlideEngine.getInstance())
                                                    .previewImage(true)
                                                    .compress(true)
                                                    .isCamera(false)
                                                    .glideOverride(160, 160)
                                                    .withAspectRatio(3, 4)// 长宽比例
                                                    .hideBottomControls(false)
                                                    .selectionMedia(housePics)
                                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                                        }
                                    }
                                });
                // Shows the sheet built for the third grid.
                sheetDialog.show();
            } else {
                ToastUtils.showShortToast("请等待图片上传！");
            }
        }
    };

    /**
     * Add-tile handler for the fourth grid: pickerIndex 3, houseViewMediaType and houseViewPics,
     * with the same flow as the other three.
     */
    private MediaAdapter.AddPicClickListener houseViewListener = new MediaAdapter.AddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // A false checkData blocks the sheet for this grid.
            if (houseViewAdapter.checkData()) {
                // Routes the next picker result into houseViewPics.
                pickerIndex = 3;
                sheetDialog = new ActionSheetDialog(activity).builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Basic,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // Storage check on the camera path for the fourth grid.
                                        String[] permissions = {
                                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        };
                                        boolean granted = checkMultiplePermissions(activity, permissions);
                                        if (!granted) {
                                            new IosDialog(activity).builder()
                                                    .setMsg("是否允许云帆助手访问您设备上内部存储用于拍摄报修图片。")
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
                                                            // CAMERA check that follows 允许 in the storage
                                                            // dialog.
                                                            String[] permissions = {
                                                                    Manifest.permission.CAMERA
                                                            };
                                                            boolean granted = checkMultiplePermissions(activity, permissions);
                                                            if (!granted) {
                                                                new IosDialog(activity).builder()
                                                                        .setMsg("是否允许云帆助手打开访问您设备上相机权限用于拍摄报修图片。")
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
                                                                                // Camera picker seeded with houseViewPics.
                                                                                PictureSelector.create(activity)
                                                                                        .openCamera(houseViewMediaType)
                                                                                        .maxSelectNum(maxSelectNum)// 最大图片选择数量
                                                                                        .minSelectNum(1)
                                                                                        .selectionMode(PictureConfig.MULTIPLE)
                                                                                        .imageEngine(PictureGlideEngine.getInstance())
                                                                                        .previewImage(true)
                                                                                        .selectionMedia(houseViewPics)
                                                                                        .compress(true)
                                                                                        .previewEggs(false)
                                                                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                                                                            }
                                                                        }).show();
                                                            } else {
                                                                PictureSelector.create(activity)
                                                                        .openCamera(houseViewMediaType)
                                                                        .maxSelectNum(maxSelectNum)
                                                                        .minSelectNum(1)
                                                                        .selectionMode(PictureConfig.MULTIPLE)
                                                                        .imageEngine(PictureGlideEngine.getInstance())
                                                                        .previewImage(true)
                                                                        .selectionMedia(houseViewPics)
                                                                        .compress(true)
                                                                        .previewEggs(false)
                                                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                                                            }
                                                        }
                                                    }).show();
                                        } else {
                                            // Storage granted: the camera picker for houseViewPics
                                            // opens at once.
                                            PictureSelector.create(activity)
                                                    .openCamera(houseViewMediaType)
                                                    .maxSelectNum(maxSelectNum)
                                                    .minSelectNum(1)
                                                    .selectionMode(PictureConfig.MULTIPLE)
                                                    .imageEngine(PictureGlideEngine.getInstance())
                                                    .previewImage(true)
                                                    .selectionMedia(houseViewPics)
                                                    .compress(true)
                                                    .previewEggs(false)
                                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                                        }
                                    }
                                }).addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Basic,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // Gallery path for the fourth grid, storage permissions
                                        // only.
                                        String[] permissions = {
                                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        };
                                        boolean granted = checkMultiplePermissions(activity, permissions);
                                        if (!granted) {
                                            new IosDialog(activity).builder()
                                                    .setMsg("是否允许云帆助手访问您设备上相机权限,及访问内部存储用于拍摄报修图片。")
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
                                                            // Gallery picker for the fourth grid, seeded with
                                                            // houseViewPics.
                                                            PictureSelector.create(activity)
                                                                    .openGallery(houseViewMediaType)
                                                                    .maxSelectNum(maxSelectNum)//最大选择张数
                                                                    .minSelectNum(1)//最小选择张数
                                                                    .imageSpanCount(4)//每行展示张数
                                                                    .selectionMode(PictureConfig.MULTIPLE)
                                                                    .imageEngine(PictureGlideEngine.getInstance())
                                                                    .previewImage(true)
                                                                    .compress(true)
                                                                    .isCamera(false)
                                                                    .glideOverride(160, 160)
                                                                    .withAspectRatio(3, 4)// 长宽比例
                                                                    .hideBottomControls(false)
                                                                    .selectionMedia(houseViewPics)
                                                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                                                        }
                                                    }).show();
                                        } else {
                                            // Same gallery picker when storage is already granted.
                                            PictureSelector.create(activity)
                                                    .openGallery(houseViewMediaType)
                                                    .maxSelectNum(maxSelectNum)//最大选择张数
                                                    .minSelectNum(1)//最小选择张数
                                                    .imageSpanCount(4)//每行展示张数
                                                    .selectionMode(PictureConfig.MULTIPLE)
                                                    .imageEngine(PictureGlideEngine.getInstance())
                                                    .previewImage(true)
                                                    .compress(true)
                                                    .isCamera(false)
                                                    .glideOverride(160, 160)
                                                    .withAspectRatio(3, 4)// 长宽比例
                                                    .hideBottomControls(false)
                                                    .selectionMedia(houseViewPics)
                                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                                        }
                                    }
                                });
                // Shows the sheet built for the fourth grid.
                sheetDialog.show();
            } else {
                // Shown when houseViewAdapter.checkData() is false.
                ToastUtils.showShortToast("请等待图片上传！");
            }
        }
    };

    // 所有权限都已授予时返回 true
    public static boolean checkMultiplePermissions(Context context, String[] permissions) {
        // Stops at the first permission that is not granted. Example: with READ granted and WRITE
        // denied, READ passes, WRITE returns false, and the loop ends. An empty array skips the
        // loop and returns true.
        for (String permission : permissions) {
            // ContextCompat gives PERMISSION_GRANTED or PERMISSION_DENIED for the permission; only
            // the first counts as granted here.
            int result = androidx.core.content.ContextCompat.checkSelfPermission(context, permission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Left empty; this screen sets up its own dependencies in initData.
     */
    @Override
    public void injectDependencies() {

    }

    /**
     * Reached only through the throttled commit subscription; the intent carries no extras, so
     * nothing from the four lists or houseId is passed on.
     */
    private void openPreviewAct() {
        Intent intent = new Intent(activity, NoteWritePreviewfoAct.class);
        startActivity(intent);
    }

    private void loadPrefill() {
        // Requests the prefill for this token and houseId with the type string HouseNote. The
        // first transformer moves the call to an IO thread and the reply to the main thread, and
        // the second handles the HTTP response wrapper. The subscription goes into
        // compositeDisposable, so onDestroy cancels a request still in flight.
        compositeDisposable.add(App.getAppComponent().getApiHelper()
                .getHouseNotePrefill(token, houseId, "HouseNote")
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<HouseNotePrefill>(this) {
                    @Override
                    public void onNext(@NonNull HouseNotePrefill houseNotePrefills) {
                        // Runs on the main thread because of ioToMainSingleTransformer, which
                        // showPicType needs since it touches views and adapters; failures take
                        // BaseObserver's other callbacks and leave prefill unset.
                        setPrefillAndShow(houseNotePrefills);
                    }
                }));
    }

    /**
     * Null until loadPrefill's reply arrives; showPicType checks for null and then leaves all four
     * lists empty.
     */
    public HouseNotePrefill prefill;

    /**
     * Pairs each RecyclerView with a new adapter, its list and its add listener. Each gets 70 dp
     * tiles and the shared 20-picture limit. Must run before the tap listeners in initData and
     * before any onActivityResult or showPicType call.
     */
    private void setupAdapters() {
        photoAdapter = new MediaAdapter(activity, photoListener);
        photoAdapter.setMediaList(photoList);
        // dp2px turns the 70 dp tile size into pixels for the current screen density.
        photoAdapter.setImageSize(DensityUtils.dp2px(70.0F));
        photoAdapter.setMaxSelect(maxSelectNum);
        rvPhoto.setAdapter(photoAdapter);
        // The second adapter takes buildListener, which is what sets pickerIndex 1 on its add
        // tile.
        buildAdapter = new MediaAdapter(activity, buildListener);
        buildAdapter.setMediaList(buildPics);
        buildAdapter.setImageSize(DensityUtils.dp2px(70.0F));
        buildAdapter.setMaxSelect(maxSelectNum);
        rvBuildPic.setAdapter(buildAdapter);
        // The third adapter takes houseListener, which sets pickerIndex 2.
        houseAdapter = new MediaAdapter(activity, houseListener);
        houseAdapter.setMediaList(housePics);
        houseAdapter.setImageSize(DensityUtils.dp2px(70.0F));
        houseAdapter.setMaxSelect(maxSelectNum);
        rvHousePic.setAdapter(houseAdapter);
        // The fourth adapter takes houseViewListener, which sets pickerIndex 3.
        houseViewAdapter = new MediaAdapter(activity, houseViewListener);
        houseViewAdapter.setMediaList(houseViewPics);
        houseViewAdapter.setImageSize(DensityUtils.dp2px(70.0F));
        houseViewAdapter.setMaxSelect(maxSelectNum);
        rvHouseView.setAdapter(houseViewAdapter);
    }


    /**
     * Gives the base activity the layout that holds the four grids, the commit button and the
     * choose row bound above.
     */
    @Override
    public int getLayoutId() {
        return R.layout.act_note_sure_pic;
    }

    /**
     * 相册拍照选择都在这里
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call comes first so the base activity still handles its own results before
        // this screen looks at resultCode.
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker returns another result code, so every list is left as it
        // was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // PictureConfig.CHOOSE_REQUEST is the request code every picker in this class is opened with.
                case PictureConfig.CHOOSE_REQUEST:
                    // Every picker in this screen returns with request code CHOOSE_REQUEST, so pickerIndex is
                    // the only thing that says which of the four lists the result belongs to. It
                    // is set by the add-picture listener (0 photoList, 1 buildPics, 2 housePics, 3
                    // houseViewPics) before the picker opens. If it still holds the initial -1,
                    // the result is dropped.
                    if (pickerIndex == 0) {
                        // The picker's list replaces photoList rather than being copied into it,
                        // so the adapter must get the new object through setMediaList before
                        // notifyDataSetChanged. Otherwise it would redraw the old list.
                        photoList = PictureSelector.obtainMultipleResult(data);
                        photoAdapter.setMediaList(photoList);
                        photoAdapter.notifyDataSetChanged();
                    } else if (pickerIndex == 1) {
                        // Same replacement for the second grid: new list, hand it to buildAdapter,
                        // then redraw.
                        buildPics = PictureSelector.obtainMultipleResult(data);
                        buildAdapter.setMediaList(buildPics);
                        buildAdapter.notifyDataSetChanged();
                    } else if (pickerIndex == 2) {
                        // Same replacement for the third grid.
                        housePics = PictureSelector.obtainMultipleResult(data);
                        houseAdapter.setMediaList(housePics);
                        houseAdapter.notifyDataSetChanged();
                    } else if (pickerIndex == 3) {
                        // Same replacement for the fourth grid.
                        houseViewPics = PictureSelector.obtainMultipleResult(data);
                        houseViewAdapter.setMediaList(houseViewPics);
                        houseViewAdapter.notifyDataSetChanged();
                    }
                    // Any other request code falls through to the default branch and is ignored.
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Cleans up in order: Rx subscriptions, then the media helper, then the base activity.
     */
    @Override
    public void onDestroy() {
        if (compositeDisposable != null) {
            // Dispose cancels the prefill call and the commit throttle, so neither
            // setPrefillAndShow nor openPreviewAct can run after the activity is gone.
            compositeDisposable.dispose();
        }
        if (mediaCreator != null) {
            // Released only if initData created it.
            mediaCreator.release();
        }
        // super.onDestroy comes last so this class's cleanup runs while the base activity is still
        // intact.
        super.onDestroy();
    }

    /**
     * Stores the reply so later watermark switches can rebuild the grids without a new request,
     * then draws it once with the current tvChoosetypes text.
     */
    private void setPrefillAndShow(HouseNotePrefill prefills) {
        this.prefill = prefills;
        showPicType();
    }

    /**
     * Only choose_lin is bound here, so the switch has a single case.
     */
    @OnClick({R.id.choose_lin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choose_lin:
                // Opens the watermark choice; picking an item there rewrites tvChoosetypes and
                // rebuilds all four lists.
                showPicTypeDialog();
                break;
        }
    }

    /**
     * Answers the toolbar icon set in initData by opening NoteWriteInfoAct for the same houseId;
     * the base behaviour runs first.
     */
    @Override
    public void rightOnClick(View view) {
        super.rightOnClick(view);
        NoteWriteInfoAct.startLunch(activity, houseId);
    }

    /**
     * 显示图片的类别；分展示和和含水印
     */
    public void showPicType() {
        // Each grid follows the same pattern: a fresh temporary list is filled with one LocalMedia
        // per prefill picture and then added to the cleared field list, so the adapter keeps the
        // same list object.
        List<LocalMedia> buildingImages = new ArrayList<>();
        // This clears the list the user may have built with the picker, then rebuilds it from
        // prefill. Switching the watermark option therefore discards local picks for all four
        // grids. If prefill is null, or a category has no pictures, that list stays empty. Each
        // grid is told of its list afterwards, whether refilled or left empty.
        photoList.clear();
        // Note that prefill.images is read as soon as prefill is non-null; AppUtils.isNotEmpty
        // decides whether the category has anything to add.
        if (prefill != null && AppUtils.isNotEmpty(prefill.images.buildingPictures)) {
            for (int i = 0; i < prefill.images.buildingPictures.size(); i++) {
                LocalMedia image = new LocalMedia();
                // The text is read for each picture. Example: three building pictures with the
                // text 含水印 give three LocalMedia whose paths are the three watermarkUrl values;
                // with 不含水印 they take the originalUrl values.
                if (tvChoosetypes.getText().toString().equals("含水印")) {
                    image.setPath(prefill.images.buildingPictures.get(i).watermarkUrl);
                } else {
                    image.setPath(prefill.images.buildingPictures.get(i).originalUrl);
                }
                buildingImages.add(image);
            }
            // Added to the existing photoList object, which the adapter already holds, so
            // notifyDataSetChanged alone is enough.
            photoList.addAll(buildingImages);
        }
        // Called even when nothing was added, so a list that was cleared also disappears from the
        // grid.
        photoAdapter.notifyDataSetChanged();
        List<LocalMedia> realEstateImages = new ArrayList<>();
        // realEstatePictures feed the second grid, buildPics, which is cleared first like
        // photoList.
        buildPics.clear();
        if (prefill != null && AppUtils.isNotEmpty(prefill.images.realEstatePictures)) {
            for (int i = 0; i < prefill.images.realEstatePictures.size(); i++) {
                LocalMedia image = new LocalMedia();
                if (tvChoosetypes.getText().toString().equals("含水印")) {
                    image.setPath(prefill.images.realEstatePictures.get(i).watermarkUrl);
                } else {
                    image.setPath(prefill.images.realEstatePictures.get(i).originalUrl);
                }
                realEstateImages.add(image);
            }
            buildPics.addAll(realEstateImages);
        }
        // Redraws the second grid whether it was refilled or left empty.
        buildAdapter.notifyDataSetChanged();

        List<LocalMedia> houseTypeImages = new ArrayList<>();
        // houseTypePictures feed the third grid, housePics.
        housePics.clear();
        if (prefill != null && AppUtils.isNotEmpty(prefill.images.houseTypePictures)) {
            for (int i = 0; i < prefill.images.houseTypePictures.size(); i++) {
                LocalMedia image = new LocalMedia();
                if (tvChoosetypes.getText().toString().equals("含水印")) {
                    image.setPath(prefill.images.houseTypePictures.get(i).watermarkUrl);
                } else {
                    image.setPath(prefill.images.houseTypePictures.get(i).originalUrl);
                }
                houseTypeImages.add(image);
            }
            housePics.addAll(houseTypeImages);
        }
        // Redraws the third grid.
        houseAdapter.notifyDataSetChanged();
        List<LocalMedia> houseViewImages = new ArrayList<>();
        // housePictures feed the fourth grid, houseViewPics.
        houseViewPics.clear();
        if (prefill != null && AppUtils.isNotEmpty(prefill.images.housePictures)) {
            for (int i = 0; i < prefill.images.housePictures.size(); i++) {
                LocalMedia image = new LocalMedia();
                if (tvChoosetypes.getText().toString().equals("含水印")) {
                    image.setPath(prefill.images.housePictures.get(i).watermarkUrl);
                } else {
                    image.setPath(prefill.images.housePictures.get(i).originalUrl);
                }
                houseViewImages.add(image);
            }
            houseViewPics.addAll(houseViewImages);
        }
        // Redraws the fourth grid, the last of the four.
        houseViewAdapter.notifyDataSetChanged();
    }

    /**
     * 选择图片类型（含水印/不含水印）
     */
    private void showPicTypeDialog() {
        // Item order sets the index passed back as which: 0 is 不含水印 and 1 is 含水印.
        ArrayList<String> picTypes = new ArrayList<>();
        picTypes.add("不含水印");
        picTypes.add("含水印");
        // A new dialog is built on each call; the callbacks capture this instance and picTypes.
        ActionSheetChooseDialog picTypeDialog = new ActionSheetChooseDialog(activity).builder();
        picTypeDialog.setItemList(picTypes);
        picTypeDialog.setTitle("选择图片类型")
                .setNegativeButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cancel button only closes the dialog; the text and the lists stay as
                        // they are.
                        picTypeDialog.dismiss();
                    }
                })
                .setPositiveButton(new ActionSheetChooseDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // A which of -1 returns early and leaves the dialog open, with the text
                        // and the grids unchanged.
                        if (which == -1) {
                            return;
                        }
                        if (which < 0) {
                            return;
                        }
                        // Only the two listed strings are possible, so any pick other than 不含水印
                        // sets 含水印.
                        if (picTypes.get(which).equals("不含水印")) {
                            tvChoosetypes.setText("不含水印");
                        } else {
                            tvChoosetypes.setText("含水印");
                        }
                        // Runs after setText because showPicType reads tvChoosetypes to choose
                        // between watermark and original URLs.
                        showPicType();
                        // The dialog closes only after the grids are rebuilt; the early returns
                        // above skip this and leave it open.
                        picTypeDialog.dismiss();
                    }
                });

        // The dialog is shown after both buttons are set, so every choice reaches the handlers
        // above.
        picTypeDialog.show();
    }
}

/*
 * Composes a post of text plus up to nine picked images and sends it through the injected
 * PublishPresenter. startLunch passes the post type and an optional id as extras; initData copies
 * them into one DynamicBody and sets up a four-column media grid with preview on tap. The add tile
 * opens an action sheet that starts the picture selector for camera or gallery, and
 * onActivityResult replaces selectedMedia with the returned list. The toolbar's right button
 * checks content and upload state, fills the body and calls the presenter, which calls
 * publishSuccess to clear the image cache and close.
 */
package com.zennevan.dsgroupandroid.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.body.DynamicBody;
import com.zennevan.dsgroupandroid.widget.ActionSheetDialog;
import com.zennevan.dsgroupandroid.widget.FullyGridLayoutManager;
import com.zennevan.emtandroid.base.BaseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import app.adapter.MediaAdapter;
import app.contract.DynamicPublishContract;
import app.presenter.PublishPresenter;
import app.core.sdk.util.AppUtils;
import app.image.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PublishDynamicAct extends BaseActivity<PublishPresenter> implements DynamicPublishContract.View2 {

    @BindView(R.id.tool_bar)
    public Toolbar toolBar;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.iv_emoji)
    public ImageView ivEmoji;
    @BindView(R.id.tv_publish)
    public TextView tvPublish;
    @BindView(R.id.rv_photo)
    public RecyclerView rvPhoto;
    /*------------------------------*/
    private DynamicBody dynamicBody;
    /**
     * Read from the "id" extra; null or empty leaves DynamicBody.Id unset.
     */
    private String dynamicId;
    /**
     * The same limit goes to the adapter and to both selector launches.
     */
    private int maxSelectNum = 9;
    private MediaAdapter photoAdapter;
    /**
     * Replaced, not changed in place, by each selector result, so the adapter must be handed the
     * new list each time.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Limits the selector to images; the item tap handler still dispatches video and audio.
     */
    private int mimeType = PictureMimeType.ofImage();
    private int themeId;
    public String title = "发布动态";

    /**
     * The constant's name becomes DynamicBody.Type through toString, e.g. banner gives "banner".
     */
    public enum PublishType {
        moment, banner, activity
    }

    private PublishType publishType;
    private ActionSheetDialog sheetDialog;

    @Override
    public int getLayoutId() {
        return R.layout.act_publish_dynamic;
    }

    /**
     * The enum is Serializable, so putExtra stores it and initData reads it back with
     * getSerializableExtra.
     */
    public static void startLunch(Context context, PublishType publishType, String dynamicId) {
        Intent intent = new Intent(context, PublishDynamicAct.class);
        intent.putExtra("type", publishType);
        intent.putExtra("id", dynamicId);
        context.startActivity(intent);
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
    }

    @Override
    public void initInject() {
        createActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        dynamicId = getIntent().getStringExtra("id");
        dynamicBody = new DynamicBody();
        // An empty id is treated like no id, so Id stays unset rather than becoming "".
        if (!TextUtils.isEmpty(dynamicId)) {
            dynamicBody.Id = dynamicId;
        }
        publishType = (PublishType) getIntent().getSerializableExtra("type");
        // Null when the caller passed no type; Type then stays unset.
        if (publishType != null) {
            dynamicBody.Type = publishType.toString();
        }
        // The third argument labels the right toolbar button, whose taps land in rightOnClick.
        setToolBar(toolBar, title, "发布");

        // Four columns, matching imageSpanCount(4) in the gallery launch.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false);
        rvPhoto.setLayoutManager(manager);

        // addPicListener is a field initialised at construction, so it exists before this call.
        photoAdapter = new MediaAdapter(activity, addPicListener);
        photoAdapter.setMediaList(selectedMedia);
        photoAdapter.setMaxSelect(maxSelectNum);
        rvPhoto.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(new MediaAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                // position indexes selectedMedia, so nothing happens while the list is empty.
                if (selectedMedia.size() > 0) {
                    LocalMedia media = selectedMedia.get(position);
                    // Picks a preview by media kind; a kind outside the three cases is ignored.
                    switch (PictureMimeType.getMimeType(media.getMimeType())) {
                        case PictureConfig.TYPE_IMAGE:
                            PictureSelector.create(activity)
                                    .externalPicturePreview(position, selectedMedia, 0);
                            break;
                        case PictureConfig.TYPE_VIDEO:
                            PictureSelector.create(activity)
                                    .externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            PictureSelector.create(activity)
                                    .externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }

        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result updates the selection; a cancelled picker keeps the previous
        // list.
        if (resultCode == RESULT_OK) {
            // 图片、视频、音频选择结果回调
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Both launches pass selectionMedia(selectedMedia), so the returned list holds
                    // the kept items as well as new ones and can replace the old list whole.
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    // The adapter gets the new list object before the full redraw; notifying alone
                    // would show the old list.
                    photoAdapter.setMediaList(selectedMedia);
                    photoAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @OnClick({R.id.iv_emoji})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_emoji:
                break;
        }
    }

    @Override
    public void publishSuccess() {
        // Clears the selector's cached image files once the post is accepted, then closes the
        // screen.
        PictureFileUtils.deleteCacheDirFile(activity, PictureMimeType.ofImage());
        ToastUtils.showShortToast("发布成功");
        finish();
    }

    private MediaAdapter.AddPicClickListener addPicListener = new MediaAdapter.AddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Per the toast, false means images are still uploading, so no new pick is started.
            if (!photoAdapter.checkData()) {
                ToastUtils.showShortToast("请等待图片上传！");
                return;
            }
            //自定义dialog
            sheetDialog = new ActionSheetDialog(activity)
                    .builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Basic,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    // Camera launch with the same multi-select limits and current
                                    // selection as the gallery.
                                    PictureSelector.create(activity)
                                            .openCamera(mimeType)
                                            .theme(themeId)
                                            .maxSelectNum(maxSelectNum)
                                            .minSelectNum(1)
                                            .selectionMode(PictureConfig.MULTIPLE)
                                            .previewImage(true)
                                            .selectionMedia(selectedMedia)
                                            .compress(true)
                                            .previewEggs(false)
                                            .forResult(PictureConfig.CHOOSE_REQUEST);
                                }
                            })
                    .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Basic,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    // Gallery launch without a camera tile, with 160x160
                                    // thumbnails and a 3:4 crop ratio.
                                    PictureSelector.create(activity)
                                            .openGallery(mimeType)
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
                                }
                            });
            sheetDialog.show();
        }
    };

    @Override
    public void rightOnClick(View v) {
        super.rightOnClick(v);

        // Rejects only when there is no text (spaces aside) and no media. A space-only text with
        // one image passes here.
        if (TextUtils.isEmpty(etContent.getText().toString().replaceAll(" ", "")) && selectedMedia.size() == 0) {
            ToastUtils.showShortToast("请添加动态内容");
            return;
        }
        // Same upload check as the add tile, so a post is not sent while images are still
        // uploading.
        if (!photoAdapter.checkData()) {
            ToastUtils.showShortToast("请等待图片上传！");
            return;
        }

        // Blank text sends a null Description rather than the spaces, e.g. "  " plus one image
        // sends the image only.
        if (!TextUtils.isEmpty(etContent.getText().toString().replaceAll(" ", ""))) {
            dynamicBody.Description = etContent.getText().toString();
        } else {
            dynamicBody.Description = null;
        }
        if (AppUtils.isNotEmpty(selectedMedia)) {
            // Assigns the activity's current list itself, not a copy.
            dynamicBody.PicList = selectedMedia;
        }
        // dynamicBody lives as long as the activity. Its fields are only set here; only Description
        // is reset between taps.
        presenter.publishDynamic(dynamicBody);
    }
}

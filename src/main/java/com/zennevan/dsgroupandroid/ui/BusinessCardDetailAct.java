/*
 * Shows one business card fetched by id, lets the user step to neighbouring cards, and offers a
 * menu to replace the front image, add a back image, edit or delete the card. loadCard fetches the
 * card and bindCard fills the banner, navigation buttons and text fields, while the cardId field
 * decides which card is loaded and is changed by the previous and next buttons. An image change
 * runs in steps: a menu item sets frontSide, showImageSourceDialog opens the picture selector,
 * onActivityResult hands the compressed crop to uploadCompressedImage, the upload token comes back
 * through UploadTokenCallback and DelayedUploadTask, and uploadPicture uploads the file and
 * updates the card. The load, delete, upload and RxBus subscriptions are all held in
 * compositeDisposable and disposed in onDestroy.
 */
package com.zennevan.dsgroupandroid.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.CardMessage;
import com.zennevan.dsgroupandroid.model.ImageInfo;
import com.zennevan.dsgroupandroid.model.body.CardBody;
import com.zennevan.dsgroupandroid.model.response.HttpResponse;
import com.zennevan.dsgroupandroid.ui.img.ImagePagerAct;
import com.zennevan.dsgroupandroid.widget.ActionSheetDialog;
import com.zennevan.emtandroid.base.BaseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.AccordionTransformer;

import app.core.common.http.exception.ExceptionHandle;
import app.core.sdk.util.BannerImageLoader;
import app.core.sdk.util.AppUtils;
import app.util2.QiniuUploader;
import app.util2.TextViewUtils;
import app.base.RxBus;
import app.image.RxUtils;
import app.image.ToastUtils;
import app.observer.BaseObserver;
import app.network.exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BusinessCardDetailAct extends BaseActivity {

    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.btn_before)
    public Button btnBefore;
    @BindView(R.id.btn_next)
    public Button btnNext;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_card_type)
    public TextView tvCardType;
    @BindView(R.id.tv_company_name)
    public TextView tvCompanyName;
    @BindView(R.id.tv_department)
    public TextView tvDepartment;
    @BindView(R.id.tv_job)
    public TextView tvJob;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.tv_telephone)
    public TextView tvTelephone;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_province)
    public TextView tvProvince;
    @BindView(R.id.tv_remark)
    public TextView tvRemark;
    @BindView(R.id.ll_root)
    public LinearLayout llRoot;
    @BindView(R.id.banner)
    public Banner banner;
    /**
     * Id of the card on screen; read from the launching intent, replaced by a neighbour id on
     * previous or next, and sent with delete and image update requests.
     */
    private int cardId;
    /**
     * Full-screen edit menu built once in initPopupWindow; the delete, edit and image actions
     * dismiss it before doing their work.
     */
    private PopupWindow popupWindow;
    /**
     * Restricts the picture selector to images; the same value is passed to both openCamera and
     * openGallery.
     */
    private int mediaType;
    /**
     * Result list from the picture selector; onActivityResult reads only its first entry, as every
     * request limits selection to one picture.
     */
    private List<LocalMedia> selectedMedia;
    /**
     * Card last bound by bindCard; its neighbour ids drive the previous and next buttons and it is
     * the object handed to the edit screen.
     */
    private CardMessage cardMessage;
    /**
     * Update request built inside the upload chain and posted on RxBus once that update completes.
     */
    private CardBody cardBody;
    private ArrayList<CardMessage> cardList;
    /**
     * Which side an uploaded picture replaces: true writes FrontPic, false writes BackPic. It is
     * set by the two image menu items before the selector opens but read only when the upload
     * finishes, so a change in between would send the picture to the other side.
     */
    private boolean frontSide;
    /**
     * Collects the load, delete, upload and RxBus subscriptions so onDestroy can dispose them in
     * one call.
     */
    private io.reactivex.disposables.CompositeDisposable compositeDisposable;

    {
        // The instance initializer runs at construction, before onCreate, so these defaults exist
        // before initData or any callback reads them.
        compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        mediaType = PictureMimeType.ofImage();
        selectedMedia = new ArrayList<>();
        frontSide = true;
    }

    /**
     * Closes the menu, then sends a delete body that carries just the Id of the card on screen.
     */
    private void onDeleteClicked(View view) {
        popupWindow.dismiss();
        CardBody body = new CardBody();
        body.Id = cardId;
        deleteCard(body);
    }

    // Dismiss the menu when a touch ends above its content
    private boolean onPopupTouch(View popupWindowView, View view, MotionEvent event) {

        // Vertical offset of the menu content inside the popup root; touches with a smaller y fall
        // in the empty area above it. With the content at y 900, releasing a finger at y 400
        // dismisses the menu, at y 1000 it does not.
        int height = (int) popupWindowView.findViewById(R.id.ll_parent).getY();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < height) {
                popupWindow.dismiss();
            }
        }

        // True is returned for every event, so the touch is consumed whether or not it closed the
        // menu.
        return true;
    }

    private void onPhoneClicked(CardMessage message, View view) {
        // Opens the dial dialog for the mobile number of the card that was bound when this
        // listener was set.
        AppUtils.showDialCallDialog(activity, message.MobilePhone);
    }

    /**
     * Reloads whatever cardId holds at call time; used after navigation, after an image update and
     * on each CardBody RxBus event.
     */
    private void refreshCard() {
        loadCard(cardId);
    }

    /**
     * Binds a fetched card to the screen and keeps it in cardMessage for navigation and editing.
     */
    private void bindCard(final CardMessage message) {
        cardMessage = message;
        // The banner is set up only when the card has pictures; with none, the banner calls are
        // skipped entirely.
        if (AppUtils.isNotEmpty(message.PicList)) {
            banner.setImages(message.PicList)
                    .setBannerAnimation(AccordionTransformer.class)
                    .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                    .setImageLoader(new BannerImageLoader())
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // The full picture list is rebuilt on each click and the pager opens
                            // at the clicked position, so the viewer can swipe through every
                            // picture of the card.
                            List<ImageInfo> list = new ArrayList<>();
                            for (int i = 0; i < message.PicList.size(); i++) {
                                ImageInfo imageInfo = new ImageInfo();
                                imageInfo.bigImageUrl = message.PicList.get(i);
                                list.add(imageInfo);
                            }
                            ImagePagerAct.startImagePagerActivity(banner.getContext(), list, position);
                        }
                    })
                    .isAutoPlay(false)
                    .start();
        }

        // The bottom bar appears when at least one neighbour exists. Each button gets the second
        // colour and is enabled only when its own neighbour id is present, otherwise it gets the
        // first colour and is disabled; a card with only a next neighbour shows the bar with
        // previous disabled.
        if (message.NextCardId != null || message.LastCardId != null) {
            llBottom.setVisibility(View.VISIBLE);
            if (message.LastCardId == null) {
                btnBefore.setBackgroundColor(Color.parseColor("#999999"));
                btnBefore.setEnabled(false);
            } else {
                btnBefore.setBackgroundColor(Color.parseColor("#17AEF4"));
                btnBefore.setEnabled(true);
            }

            if (message.NextCardId == null) {
                btnNext.setBackgroundColor(Color.parseColor("#999999"));
                btnNext.setEnabled(false);
            } else {
                btnNext.setBackgroundColor(Color.parseColor("#17AEF4"));
                btnNext.setEnabled(true);
            }
        } else {
            llBottom.setVisibility(View.GONE);
        }
        TextViewUtils.setText(tvName, message.ChName);
        TextViewUtils.setText(tvCardType, message.ContactTypeDesc);
        TextViewUtils.setText(tvCompanyName, message.CompanyName);
        TextViewUtils.setText(tvDepartment, message.DepartmentName);
        TextViewUtils.setText(tvJob, message.JobTitle);
        TextViewUtils.setText(tvPhone, message.MobilePhone);
        // Rebound on every bind so a tap dials the number of the card now shown, not an earlier
        // one.
        tvPhone.setOnClickListener(view -> onPhoneClicked(message, view));
        TextViewUtils.setText(tvTelephone, message.Telephone);
        TextViewUtils.setText(tvAddress, message.Address);
        // DistrictName is joined with commas into one line before display.
        TextViewUtils.setText(tvProvince, AppUtils.joinWithComma(message.DistrictName));
        TextViewUtils.setText(tvRemark, message.Remark);
    }

    /**
     * Uploads the picture file with the given token, then updates the card's front or back image
     * with the key the upload returns, and on success posts the update on RxBus and reloads the
     * card. The upload's completion callback feeds an Observable so the update request can be
     * chained after it with flatMap.
     */
    void uploadPicture(String photoFileName, String token) {
        stateLoading(false);
        compositeDisposable.add(
                Observable
                        .create(new ObservableOnSubscribe<JSONObject>() {
                            @Override
                            public void subscribe(@NonNull ObservableEmitter<JSONObject> emitter) throws Exception {
                                // Backslashes are normalised to slashes and the last segment
                                // becomes the stored name, e.g. /storage/emulated/0/a.jpg splits
                                // into five segments and gives a.jpg; a path with no separator
                                // leaves the name as initialised.
                                String[] segments = photoFileName.replaceAll("\\\\", "/").split("/");
                                String fileName = "";
                                if (segments.length > 1) {
                                    fileName = segments[segments.length - 1];
                                }
                                // The progress callback does nothing, so only the completion
                                // callback drives the stream.
                                QiniuUploader.getInstance().uploadWithProgress(photoFileName, fileName, token,
                                        (String key, ResponseInfo info, JSONObject response) -> {
                                            // A successful upload emits the response JSON once and
                                            // completes; any other result ends the stream with an
                                            // ApiException, so flatMap never runs and the card is
                                            // not updated.
                                            if (info.isOK()) {
                                                emitter.onNext(response);
                                                emitter.onComplete();
                                            } else {
                                                emitter.onError(new ApiException(ExceptionHandle.UNKNOWN, "上传失败"));
                                            }
                                        }, (key, percent) -> {
                                        });
                            }
                        })
                        .observeOn(io.reactivex.schedulers.Schedulers.io())
                        .flatMap(new Function<JSONObject, ObservableSource<HttpResponse<Void>>>() {
                            @Override
                            public ObservableSource<HttpResponse<Void>> apply(@NonNull JSONObject jsonObject) throws Exception {
                                // The key field of the upload response becomes the stored picture
                                // reference; this step runs on the io scheduler because of the
                                // observeOn just before flatMap.
                                String picUrl = jsonObject.getString("key");
                                cardBody = new CardBody();
                                cardBody.BusinessCardInfoId = cardId;
                                // frontSide is read here, when the upload finishes, not when the
                                // picture was chosen.
                                if (frontSide) {
                                    cardBody.FrontPic = picUrl;
                                } else {
                                    cardBody.BackPic = picUrl;
                                }
                                // The update request is flattened into the stream, so its response
                                // replaces the upload JSON downstream.
                                return App.getAppComponent().apiService().updateCard(cardBody);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxUtils.handleHttpResponseSingle())
                        .subscribeWith(new BaseObserver<Void>(this, false) {
                            @Override
                            public void onNext(@NonNull Void aVoid) {

                            }

                            @Override
                            public void onComplete() {
                                super.onComplete();
                                // CardBody is also the type initPopupWindow subscribes to on
                                // RxBus, and that subscriber calls refreshCard as well.
                                RxBus.getInstance().post(cardBody);
                                refreshCard();
                            }
                        })
        );
    }

    /**
     * First step of an image change: requests an upload token, and UploadTokenCallback then
     * schedules uploadPicture with this path and that token.
     */
    private void uploadCompressedImage(String compressPath) {
        compositeDisposable.add(App.getAppComponent().apiService().getImageUploadToken()
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new UploadTokenCallback(this, this, false, compressPath))
        );
    }

    /**
     * Starts this screen for one card; the extra key here must match the one initData reads.
     */
    public static void startLunch(Context context, int cardId) {
        Intent intent = new Intent(context, BusinessCardDetailAct.class);
        intent.putExtra("cardId", cardId);
        context.startActivity(intent);
    }

    /**
     * Returns false at the first permission that is not granted and true only when every listed
     * permission is granted; an empty array gives true.
     */
    public static boolean checkMultiplePermissions(Context context, String[] permissions) {
        boolean allGranted = false;
        for (String permission : permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return allGranted;
            }
        }
        allGranted = true;
        return allGranted;
    }

    /**
     * Deletes the card; the toast, the RxBus post and closing the screen all sit in onComplete, so
     * they happen only when the request finishes without error.
     */
    private void deleteCard(CardBody body) {
        compositeDisposable.add(App.getAppComponent().apiService().deleteCard(body)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<Void>(this, false) {
                    @Override
                    public void onNext(Void aVoid) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        ToastUtils.showShortToast("删除成功");
                        RxBus.getInstance().post(body);
                        finish();
                    }
                })
        );
    }

    /**
     * Fetches one card by id; onNext shows the menu icon, wires it to the popup and binds the
     * card, so the menu becomes reachable only after a card has arrived.
     */
    private void loadCard(int cardId) {
        compositeDisposable.add(App.getAppComponent().apiService().getCardMessage(cardId)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<CardMessage>(this, false) {
                    @Override
                    public void onNext(CardMessage cardMessage) {
                        // The icon is shown and rewired on every load, including loads after
                        // previous or next.
                        ivRight.setVisibility(View.VISIBLE);
                        ivRight.setImageResource(R.mipmap.menu);
                        ivRight.setOnClickListener(view -> showPopup(view));
                        bindCard(cardMessage);
                    }

                    private void showPopup(View view) {
                        // Shows the full-screen popup anchored at the top-left of the root layout;
                        // the popup itself is created in initPopupWindow.
                        popupWindow.showAtLocation(llRoot, Gravity.NO_GRAVITY, 0, 0);
                    }
                })
        );
    }

    /**
     * Offers camera or gallery as the image source. Every path ends in a PictureSelector request
     * with CHOOSE_REQUEST, single selection of one picture, compression and a 3:2 crop, whose
     * result arrives in onActivityResult.
     */
    private void showImageSourceDialog() {
        new ActionSheetDialog(activity).builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Basic,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The camera path checks the storage permissions first and the
                                // camera permission second, inside each branch.
                                String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                if (checkMultiplePermissions(activity, perms)) {
                                    perms = new String[]{
                                            Manifest.permission.CAMERA
                                    };
                                    // With both granted the camera opens at once; otherwise a
                                    // dialog asks, and its positive button starts the same camera
                                    // request.
                                    if (checkMultiplePermissions(activity, perms)) {
                                        PictureSelector.create(activity)
                                                .openCamera(mediaType)
                                                .selectionMode(PictureConfig.SINGLE)
                                                .maxSelectNum(1)
                                                .compress(true)
                                                .enableCrop(true)
                                                .rotateEnabled(true)
                                                .withAspectRatio(3, 2)
                                                .hideBottomControls(false)
                                                .forResult(PictureConfig.CHOOSE_REQUEST);
                                    } else {
                                        // The negative button only shows a toast, so the selector
                                        // stays closed.
                                        new com.zennevan.dsgroupandroid.widget.IosDialog(activity).builder()
                                                .setMsg("是否允许示例应用打开访问您设备上相机权限用于拍摄需要名片图像。")
                                                .setCancelable(false)
                                                .setNegativeButton("拒绝", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        ToastUtils.showShortToast("拍摄需要名片图像需要相机访问存储权限哦~");
                                                    }
                                                })
                                                .setPositiveButton("允许", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        PictureSelector.create(activity)
                                                                .openCamera(mediaType)
                                                                .selectionMode(PictureConfig.SINGLE)
                                                                .maxSelectNum(1)
                                                                .compress(true)
                                                                .enableCrop(true)
                                                                .rotateEnabled(true)
                                                                .withAspectRatio(3, 2)
                                                                .hideBottomControls(false)
                                                                .forResult(PictureConfig.CHOOSE_REQUEST);
                                                    }
                                                })
                                                .show();
                                    }
                                } else {
                                    // Storage not granted: the positive button of this dialog goes
                                    // on to the camera check, repeating the camera branch above.
                                    new com.zennevan.dsgroupandroid.widget.IosDialog(activity).builder()
                                            .setMsg("是否允许示例应用访问您设备上内部存储权限用于拍摄名片图像。")
                                            .setCancelable(false)
                                            .setNegativeButton("拒绝", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    ToastUtils.showShortToast("拍摄需要名片图像需要内部存储权限哦~");
                                                }
                                            })
                                            .setPositiveButton("允许", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    String[] perms = {
                                                            Manifest.permission.CAMERA
                                                    };
                                                    // Only the camera permission is checked at this
                                                    // point, since storage was the one this dialog just
                                                    // asked about.
                                                    if (checkMultiplePermissions(activity, perms)) {
                                                        PictureSelector.create(activity)
                                                                .openCamera(mediaType)
                                                                .selectionMode(PictureConfig.SINGLE)
                                                                .maxSelectNum(1)
                                                                .compress(true)
                                                                .enableCrop(true)
                                                                .rotateEnabled(true)
                                                                .withAspectRatio(3, 2)
                                                                .hideBottomControls(false)
                                                                .forResult(PictureConfig.CHOOSE_REQUEST);
                                                    } else {
                                                        new com.zennevan.dsgroupandroid.widget.IosDialog(activity).builder()
                                                                .setMsg("是否允许示例应用打开访问您设备上相机权限用于拍摄需要名片图像。")
                                                                .setCancelable(false)
                                                                .setNegativeButton("拒绝", new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View view) {
                                                                        ToastUtils.showShortToast("拍摄需要名片图像需要相机访问存储权限哦~");
                                                                    }
                                                                })
                                                                .setPositiveButton("允许", new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View view) {
                                                                        PictureSelector.create(activity)
                                                                                .openCamera(mediaType)
                                                                                .selectionMode(PictureConfig.SINGLE)
                                                                                .maxSelectNum(1)
                                                                                .compress(true)
                                                                                .enableCrop(true)
                                                                                .rotateEnabled(true)
                                                                                .withAspectRatio(3, 2)
                                                                                .hideBottomControls(false)
                                                                                .forResult(PictureConfig.CHOOSE_REQUEST);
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
                .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The gallery path checks only the storage permissions; no camera
                                // permission is involved.
                                String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                if (checkMultiplePermissions(activity, perms)) {
                                    // Same single-picture, compressed 3:2 crop as the camera path,
                                    // with isCamera(false) hiding the camera shortcut in the grid
                                    // and glideOverride setting the thumbnail size to 160 by 160.
                                    PictureSelector.create(activity)
                                            .openGallery(mediaType)
                                            .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                                            .maxSelectNum(1)// 最大图片选择数量
                                            .isCamera(false)// 是否显示拍照按钮
                                            .compress(true)// 是否压缩
                                            .enableCrop(true)// 是否裁剪 bollean
                                            .rotateEnabled(true)//旋转图片
                                            .hideBottomControls(false)//是否隐藏底部容器 boolean
                                            .glideOverride(160, 160)
                                            .withAspectRatio(3, 2)
                                            .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult(int requestCode, int resultCode, Intent data)
                                } else {
                                    // The positive button opens the same gallery request without
                                    // checking the permissions again.
                                    new com.zennevan.dsgroupandroid.widget.IosDialog(activity).builder()
                                            .setMsg("是否允许示例应用访问您设备上内部存储权限用于拍摄名片图像。")
                                            .setCancelable(false)
                                            .setNegativeButton("拒绝", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    ToastUtils.showShortToast("设置需要名片图像需要内部存储权限哦~");

                                                }
                                            })
                                            .setPositiveButton("允许", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    PictureSelector.create(activity)
                                                            .openGallery(mediaType)
                                                            .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                                                            .maxSelectNum(1)// 最大图片选择数量
                                                            .isCamera(false)// 是否显示拍照按钮
                                                            .compress(true)// 是否压缩
                                                            .enableCrop(true)// 是否裁剪 bollean
                                                            .rotateEnabled(true)//旋转图片
                                                            .hideBottomControls(false)//是否隐藏底部容器 boolean
                                                            .glideOverride(160, 160)
                                                            .withAspectRatio(3, 2)
                                                            .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult(int requestCode, int resultCode, Intent data)
                                                }
                                            })
                                            .show();
                                }
                            }
                        })
                .show();
    }

    /**
     * Builds the menu popup once, wires its five items and the touch-to-dismiss handler, and
     * subscribes to CardBody events so a posted card change reloads the card on screen.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initPopupWindow() {
        View popupWindowView = View.inflate(activity, R.layout.pop_card_edit, null);
        popupWindow = new PopupWindow(popupWindowView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        LinearLayout llUpdateFront = findView(popupWindowView, R.id.ll_update_front);
        LinearLayout llAddBack = findView(popupWindowView, R.id.ll_add_back);
        LinearLayout llEdit = findView(popupWindowView, R.id.ll_edit);
        LinearLayout llShare = findView(popupWindowView, R.id.ll_share);
        LinearLayout llDelete = findView(popupWindowView, R.id.ll_delete);
        llUpdateFront.setOnClickListener(view -> onUpdateFrontClicked(view));
        llAddBack.setOnClickListener(view -> onAddBackClicked(view));
        llEdit.setOnClickListener(view -> onEditClicked(view));
        llShare.setOnClickListener(view -> onShareClicked(view));
        llDelete.setOnClickListener(view -> onDeleteClicked(view));
        // Touches on the popup root go to onPopupTouch, which closes the menu when a touch is
        // released above the content.
        popupWindowView.setOnTouchListener((view, event) -> onPopupTouch(popupWindowView, view, event));
        // Each CardBody on RxBus, including the one posted after an image update here, triggers a
        // reload of the current cardId.
        compositeDisposable.add(RxBus.getInstance().toObservable(CardBody.class)
                .compose(RxUtils.ioToMainSingleTransformer())
                .subscribe(new Consumer<CardBody>() {
                    @Override
                    public void accept(CardBody cardBody) throws Exception {
                        refreshCard();
                    }
                })
        );
    }

    /**
     * Routes the next upload to the front image, closes the menu and asks for an image source.
     */
    private void onUpdateFrontClicked(View view) {
        frontSide = true;
        popupWindow.dismiss();
        showImageSourceDialog();
    }

    private void onShareClicked(View view) {
    }

    /**
     * Same as the front option, but routes the upload to BackPic.
     */
    private void onAddBackClicked(View view) {
        frontSide = false;
        popupWindow.dismiss();
        showImageSourceDialog();
    }

    /**
     * Opens the editor with the loaded card. The id is copied into the message first so the editor
     * receives it, and item type 0 opens the editor as Me, any other type as Other.
     */
    private void onEditClicked(View view) {
        popupWindow.dismiss();
        cardMessage.BusinessCardInfoId = cardId;
        CardBody.Type type = cardMessage.getItemType() == 0 ? CardBody.Type.Me : CardBody.Type.Other;
        BusinessCardEditAct.startLunch(activity, cardMessage, type);
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_business_card_detail;
    }

    @Override
    public void initData() {
        setToolBar(toolBar, "名片详情");
        // Falls back to the current field value, 0 for a new activity, when the extra is missing.
        cardId = getIntent().getIntExtra("cardId", cardId);
        // The card request is started before the popup is built; the icon that opens the popup is
        // wired only in loadCard's onNext.
        refreshCard();
        initPopupWindow();
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result for CHOOSE_REQUEST is handled, and the first picture is
        // uploaded only when it was both cropped and compressed, since its compressed path is what
        // gets uploaded.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                selectedMedia = PictureSelector.obtainMultipleResult(data);
                LocalMedia media = selectedMedia.get(0);
                if (selectedMedia.get(0).isCut() && selectedMedia.get(0).isCompressed()) {
                    uploadCompressedImage(selectedMedia.get(0).getCompressPath());
                }
            }
        }
    }

    @OnClick({R.id.btn_before, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_before:
                // Moves to the neighbour id of the card on screen and reloads; bindCard disables
                // each button whose id is null.
                cardId = cardMessage.LastCardId;
                refreshCard();
                break;
            case R.id.btn_next:
                cardId = cardMessage.NextCardId;
                refreshCard();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Disposing ends the load, delete, upload and RxBus subscriptions before the activity is
        // torn down.
        compositeDisposable.dispose();
        super.onDestroy();
    }
}

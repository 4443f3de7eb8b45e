/*
 * Shows one user's profile page with a collapsing header, and lets that user change their own
 * header background image. The user id arrives as an intent extra. initData uses it to start the
 * presenter's profile load, build the two tab fragments, and decide whether the viewer owns the
 * page. showUserInfo then fills the header from the loaded profile. When the owner taps the
 * background, buildAvatarSheet checks permissions and opens the picture picker with request code
 * 188. onActivityResult hands the cropped, compressed file to the presenter, and changeSuccess
 * reloads the background from the URL it receives.
 */
package com.zennevan.dsgroupandroid.ui.my;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.CircleActivity;
import com.zennevan.dsgroupandroid.model.CollapsingToolbarLayoutState;
import com.zennevan.dsgroupandroid.model.CustomerInfo;
import com.zennevan.dsgroupandroid.model.DynamicList;
import com.zennevan.dsgroupandroid.model.Moment;
import com.zennevan.dsgroupandroid.model.TabEntity;
import com.zennevan.dsgroupandroid.ui.fragment.MyDynamicFrag;
import com.zennevan.dsgroupandroid.ui.fragment.UserApplyActivityFrag;
import com.zennevan.dsgroupandroid.ui.img.BigImgAct;
import com.zennevan.dsgroupandroid.widget.ActionSheetDialog;
import com.zennevan.dsgroupandroid.widget.CornerLinearLayout;
import com.zennevan.dsgroupandroid.widget.IosDialog;
import com.zennevan.emtandroid.base.BaseActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import androidx.core.content.ContextCompat;

import app.adapter.TabFragmentAdapter;
import app.contract.UserInfoContract;
import app.presenter.CustomerPresenter;
import app.util2.TextViewUtils;
import app.image.ImageLoader2;
import app.image.ToastUtils;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter-backed activity that implements the user-info view callbacks and the adapter load-more
 * listener; only showUserInfo, changeSuccess and stateError do any work here.
 */
public class PersonalHomePageAct extends BaseActivity<CustomerPresenter> implements UserInfoContract.UserInfoView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.CollapsingToolbarLayout)
    public CollapsingToolbarLayout CollapsingToolbarLayout;
    @BindView(R.id.ll_talk)
    public CornerLinearLayout llTalk;
    @BindView(R.id.iv_gender)
    public ImageView ivGender;
    @BindView(R.id.appBar)
    public AppBarLayout appBar;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.com_tab)
    public CommonTabLayout comTab;
    @BindView(R.id.vp)
    public ViewPager vp;
    @BindView(R.id.iv_avatar)
    public ImageView ivAvatar;
    @BindView(R.id.iv_personal_bg)
    public ImageView ivPersonalBg;
    @BindView(R.id.ll_tag)
    public LinearLayout llTag;

    /**
     * Replaced in initData by the "userId" intent extra before anything reads it.
     */
    private String userId = " ";
    /**
     * Starts as null, so the first offset callback always records a state without changing the
     * title or toolbar colour.
     */
    private CollapsingToolbarLayoutState toolbarState;
    //本地多媒体文件
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private int pageOffset;
    private int mediaType = PictureMimeType.ofImage(); //多媒体类型
    private int themeId;


    /**
     * Starts the page for the given user; the extra key "userId" must match the one initData reads
     * back.
     */
    public static void startLunch(Context context, String userId) {
        Intent intent = new Intent(context, PersonalHomePageAct.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    //弹出框定义
    private void buildAvatarSheet() {
        // Non-cancelable sheet with two entries, camera and gallery. Both end in a
        // single-selection picker with cropping and compression on, using request code 188 so
        // onActivityResult can pick up the result.
        new ActionSheetDialog(activity)
                .builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)

                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Basic,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Camera path: storage is checked first, then camera. Each missing
                                // permission shows its own explanation dialog before the picker
                                // can open.
                                String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
                                if (!checkMultiplePermissions(PersonalHomePageAct.this, permissions)) {
                                    // Rejecting only shows a toast. Accepting does not ask the
                                    // system for anything here; it moves on to the camera check
                                    // below.
                                    new IosDialog(activity)
                                            .builder()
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
                                                    // Same camera check as the granted-storage branch,
                                                    // nested so it runs after the storage dialog is
                                                    // accepted.
                                                    String[] cameraPermissions = {"android.permission.CAMERA"};
                                                    if (!checkMultiplePermissions(activity, cameraPermissions)) {
                                                        new IosDialog(activity)
                                                                .builder()
                                                                .setMsg("是否允许示例应用打开访问您设备上相机权限用于设置头像。")
                                                                .setCancelable(false)
                                                                .setNegativeButton("拒绝", new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        ToastUtils.showShortToast("拍摄头像需要相机访问存储权限哦~");
                                                                    }
                                                                })
                                                                .setPositiveButton("允许", new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        // Opens the camera picker for one image, with a
                                                                        // circular crop overlay, a 16:9 aspect ratio and
                                                                        // compression turned on.
                                                                        PictureSelector.create(activity)
                                                                                .openCamera(mediaType)
                                                                                .theme(themeId)
                                                                                .minSelectNum(1)// 最小选择数量
                                                                                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                                                                                .previewImage(true)// 是否可预览图片
                                                                                .enableCrop(true)// 是否裁剪
                                                                                .circleDimmedLayer(true)// 圆形裁剪
                                                                                .compress(true)// 是否压缩
                                                                                .withAspectRatio(16, 9)
                                                                                .forResult(188); // 结果回调onActivityResult
                                                                    }
                                                                })
                                                                .show();
                                                    } else {
                                                        // Camera already granted in this branch, so the
                                                        // picker opens without a second dialog.
                                                        PictureSelector.create(activity)
                                                                .openCamera(mediaType)
                                                                .theme(themeId)
                                                                .minSelectNum(1)// 最小选择数量
                                                                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                                                                .previewImage(true)// 是否可预览图片
                                                                .enableCrop(true)// 是否裁剪
                                                                .circleDimmedLayer(true)// 圆形裁剪
                                                                .compress(true)// 是否压缩
                                                                .withAspectRatio(16, 9)
                                                                .forResult(188); // 结果回调onActivityResult
                                                    }

                                                }
                                            }).show();
                                } else {
                                    // Storage is already granted, so only the camera permission is
                                    // left to check.
                                    String[] cameraPermissions = {"android.permission.CAMERA"};
                                    if (!checkMultiplePermissions(activity, cameraPermissions)) {
                                        new IosDialog(activity)
                                                .builder()
                                                .setMsg("是否允许示例应用打开访问您设备上相机权限用于设置头像。")
                                                .setCancelable(false)
                                                .setNegativeButton("拒绝", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        ToastUtils.showShortToast("拍摄头像需要相机访问存储权限哦~");
                                                    }
                                                })
                                                .setPositiveButton("允许", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        PictureSelector.create(activity)
                                                                .openCamera(mediaType)
                                                                .theme(themeId)
                                                                .minSelectNum(1)// 最小选择数量
                                                                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                                                                .previewImage(true)// 是否可预览图片
                                                                .enableCrop(true)// 是否裁剪
                                                                .circleDimmedLayer(true)// 圆形裁剪
                                                                .compress(true)// 是否压缩
                                                                .withAspectRatio(16, 9)
                                                                .forResult(188); // 结果回调onActivityResult
                                                    }
                                                })
                                                .show();
                                    } else {
                                        // Both permissions are granted, so the camera picker opens
                                        // directly.
                                        PictureSelector.create(activity)
                                                .openCamera(mediaType)
                                                .theme(themeId)
                                                .minSelectNum(1)// 最小选择数量
                                                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                                                .previewImage(true)// 是否可预览图片
                                                .enableCrop(true)// 是否裁剪
                                                .circleDimmedLayer(true)// 圆形裁剪
                                                .compress(true)// 是否压缩
                                                .withAspectRatio(16, 9)
                                                .forResult(188); // 结果回调onActivityResult
                                    }
                                }
                            }
                        })

                .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Gallery path needs only the storage permissions; the camera is
                                // never checked because isCamera(false) hides the in-gallery
                                // capture tile.
                                String[] permissionsG = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
                                // A missing storage permission shows one explanation dialog, and
                                // accepting it opens the gallery.
                                if (!checkMultiplePermissions(PersonalHomePageAct.this, permissionsG)) {
                                    new IosDialog(activity)
                                            .builder()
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
                                                    // Gallery grid with four columns and 160x160
                                                    // thumbnails, single selection, 16:9 crop and
                                                    // compression, returned under request code 188.
                                                    PictureSelector.create(activity)
                                                            .openGallery(mediaType)
                                                            .minSelectNum(1)
                                                            .imageSpanCount(4)
                                                            .selectionMode(PictureConfig.SINGLE)
                                                            .previewImage(true)
                                                            .isCamera(false)
                                                            .enableCrop(true)
                                                            .compress(true)
                                                            .glideOverride(160, 160)
                                                            .withAspectRatio(16, 9)
                                                            .forResult(188);
                                                }
                                            })
                                            .show();
                                } else {
                                    // Storage is already granted here, so the gallery opens with
                                    // the same settings as the dialog branch.
                                    PictureSelector.create(activity)
                                            .openGallery(mediaType)
                                            .minSelectNum(1)
                                            .imageSpanCount(4)
                                            .selectionMode(PictureConfig.SINGLE)
                                            .previewImage(true)
                                            .isCamera(false)
                                            .enableCrop(true)
                                            .compress(true)
                                            .glideOverride(160, 160)
                                            .withAspectRatio(16, 9)
                                            .forResult(188);
                                }

                            }
                        })
                .show();
    }

    //权限
    public static boolean checkMultiplePermissions(Context context, String[] permissionArray) {
        // Stops at the first permission not granted. An empty array grants by default and returns
        // true.
        for (String permission : permissionArray) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void injectDependencies() {
        // Dependency injection fills the presenter before initData uses it.
        getActivityComponent().inject(this);

    }

    /**
     * Kept in fields so the same instances stay in the pager for the life of the activity.
     */
    public UserApplyActivityFrag userApplyFrag;
    public MyDynamicFrag myDynamicFrag;
    /**
     * Tab order must match the order of fragments: dynamics first, joined activities second.
     */
    private final String[] tabTitles = {"发布的动态", "加入的活动"};
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void initData() {
        // Transparent toolbar with no title while the header is expanded; the offset listener
        // below changes this once the header collapses.
        setToolBar(toolBar, R.color.transparent, "");
        userId = getIntent().getStringExtra("userId");
        // Asynchronous profile request; the result comes back through showUserInfo.
        presenter.loadUserInfo(userId);
        myDynamicFrag = new MyDynamicFrag();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        userApplyFrag = new UserApplyActivityFrag();
        // Both fragments get the same Bundle, so each reads the same "userId" argument.
        myDynamicFrag.setArguments(bundle);
        userApplyFrag.setArguments(bundle);
        fragments.add(myDynamicFrag);
        fragments.add(userApplyFrag);
        // One tab entity per title, in the same order as the fragments list, so tab index and page
        // index match.
        for (String tabTitle : tabTitles) {
            tabEntities.add(new TabEntity(tabTitle));
        }
        comTab.setTabData(tabEntities);
        // With no logged-in user the page stays read-only and the talk button stays visible.
        if (App.getAppComponent().getDataManager().getLoginUser() != null) {
            // Compares the logged-in id as a string with the viewed id; for example, id 42 matches
            // only the string "42". On a match the background becomes tappable and the talk entry
            // is hidden, since a user has no one to talk to on their own page.
            if (TextUtils.equals(String.valueOf(App.getAppComponent().getDataManager().getLoginUser().Id), userId)) {
                ivPersonalBg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        buildAvatarSheet();
                    }
                });
                llTalk.setVisibility(View.GONE);
            }
        }
        // Two listeners keep the tabs and pager in step: a tab tap moves the pager, and a swipe
        // updates the tab.
        comTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Switches the page on tab tap; the page listener then sets the same tab again,
                // which causes no further change.
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        //设置ViewPager最大缓存的页面个数(前后页面)
        vp.setOffscreenPageLimit(3);
        //监听ViewPager的变化
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors a swipe onto the tab strip so the highlighted tab follows the visible
                // page.
                comTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //为ViewPager设置适配器
        TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments);
        // Adapter serves the two fragments in list order; with an offscreen limit of 3 and only
        // two pages, both stay loaded.
        vp.setAdapter(tabFragmentAdapter);
        // Sorts the header into expanded, collapsed or in-between, and updates the title and
        // toolbar only when that state changes, not on every scroll frame.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means fully expanded.
                if (verticalOffset == 0) {
                    // Going from collapsed to expanded hides the title and clears the toolbar
                    // background. Coming from in-between changes only the recorded state, since
                    // nothing visible was changed there.
                    if (toolbarState != CollapsingToolbarLayoutState.EXPANDED) {
                        if (toolbarState == CollapsingToolbarLayoutState.COLLAPSED) {
                            tvTitle.setVisibility(View.GONE);
                            toolBar.setBackgroundColor(getResources().getColor(R.color.transparent));
                        }
                        toolbarState = CollapsingToolbarLayoutState.EXPANDED;
                        //展开状态;
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    // Fully collapsed when the offset reaches the whole scroll range; for example,
                    // a range of 300 and an offset of -300. The title is shown and the toolbar
                    // turns white so the title stays readable.
                    if (toolbarState != CollapsingToolbarLayoutState.COLLAPSED) {
                        tvTitle.setVisibility(View.VISIBLE);
                        toolBar.setBackgroundColor(getResources().getColor(R.color.white));
                        toolbarState = CollapsingToolbarLayoutState.COLLAPSED;
                        //折叠状态
                    }
                } else {
                    // Any offset in between, such as -150 with a range of 300. This undoes the
                    // collapsed styling only when leaving the collapsed state.
                    if (toolbarState != CollapsingToolbarLayoutState.INTERNEDIATE) {
                        if (toolbarState == CollapsingToolbarLayoutState.COLLAPSED) {
                            tvTitle.setVisibility(View.GONE);
                            toolBar.setBackgroundColor(getResources().getColor(R.color.transparent));
                        }
                        toolbarState = CollapsingToolbarLayoutState.INTERNEDIATE;
                        //中间状态
                    }
                }
            }
        });

    }

    @Override
    public void changeSuccess(String avatar) {
        // Shows the new background from the URL passed in after a change; the header image is the
        // one replaced, not the round avatar.
        ImageLoader2.loadUrl(activity, ivPersonalBg, avatar);

    }
    //回调定义

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calls the base class first so any parent handling of results still runs.
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a result other than RESULT_OK and is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code shared by the camera and gallery pickers in buildAvatarSheet.
                case 188:
                    // 图片、视频、音频选择结果回调
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    // Uploads only when the single chosen item was both cropped and compressed.
                    // Otherwise it returns without calling the presenter, so the background stays
                    // as it was.
                    if (!selectedMedia.get(0).isCut() || !selectedMedia.get(0).isCompressed()) {
                        return;
                    } else {
                        // Sends the compressed file path, not the original or cropped one, so the
                        // smallest file goes to the presenter.
                        presenter.changeBackground(selectedMedia.get(0).getCompressPath());
                    }
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void showUserInfo(CustomerInfo user) {
        // Collapsed-toolbar title; it appears only once the header is fully collapsed.
        tvTitle.setText("" + user.Name);
        // The background and the avatar load through different helpers; the avatar uses
        // loadAvatar.
        ImageLoader2.loadUrl(activity, ivPersonalBg, user.BackGroundImg);
        ImageLoader2.loadAvatar(activity, ivAvatar, user.Avatar);
        // The avatar is clickable on every profile, owner or not, and opens it full screen from
        // its URL.
        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BigImgAct.startBig(activity, user.Avatar);
            }
        });
        TextViewUtils.setText(tvName, user.Name);
        // Only the value "男" (male) gets the male icon. Any other value, including null, shows the
        // female icon.
        if ("男".equals(user.Sex)) {
            ivGender.setImageResource(R.mipmap.man_icon);
        } else {
            ivGender.setImageResource(R.mipmap.female_icon);
        }
        // Clears old tags first, so a second profile load replaces the chips instead of adding to
        // them.
        llTag.removeAllViews();
        // Inflates one chip layout per interest, in list order, with its text set to that
        // interest.
        for (int i = 0; i < user.InterestList.size(); i++) {
            View view = View.inflate(activity, R.layout.item_person_tag, null);
            ((TextView) findView(view, R.id.tv_tag)).setText(user.InterestList.get(i));
            llTag.addView(view);
        }
        // Registers an empty click handler, so tapping talk on someone else's page does nothing
        // yet.
        llTalk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * The remaining view callbacks and load-more are empty. The list data on this page is loaded
     * and shown by the tab fragments, not by the activity.
     */
    @Override
    public void showUserActivity(List<CircleActivity> circles) {

    }

    @Override
    public void showUserCircle(List<Moment> list) {

    }

    @Override
    public void showUserDynamic(DynamicList list) {

    }

    @Override
    public void showMoreUserDynamic(DynamicList list) {

    }

    @Override
    public void praiseSuccess() {

    }

    /**
     * Leaves error display entirely to the base class.
     */
    @Override
    public void stateError() {
        super.stateError();

    }

    @Override
    public int getLayoutId() {
        // Layout that contains every view bound by the @BindView fields above.
        return R.layout.act_personal_homepage;
    }

    /**
     * Empty because paging happens inside the tab fragments.
     */
    @Override
    public void onLoadMoreRequested() {

    }
}

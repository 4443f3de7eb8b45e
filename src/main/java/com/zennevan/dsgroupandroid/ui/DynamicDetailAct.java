/*
 * Shows one dynamic post with its images, description, comments and praises, and lets the user
 * praise it or post a comment or a reply. initData reads dynamicId and pos from the intent, asks
 * the presenter for the detail and the praises, and sets up throttled publish and praise clicks.
 * The presenter answers through showDynamicDetail, showPraise, praiseSuccess and refreshComment.
 * pendingComment is the state shared by a comment-item tap, the publish click and refreshComment,
 * while the etLeave hint decides whether a publish is a new comment or a reply. A global layout
 * listener measures the keyboard height and treats values under 150 px as a closed keyboard.
 */
package com.zennevan.dsgroupandroid.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.CommentItem;
import com.zennevan.dsgroupandroid.model.Dynamic;
import com.zennevan.dsgroupandroid.model.ImageInfo;
import com.zennevan.dsgroupandroid.model.PraiseItem;
import com.zennevan.dsgroupandroid.model.UserInfo;
import com.zennevan.dsgroupandroid.model.body.CommentBody;
import com.zennevan.dsgroupandroid.model.event.PraiseEvent;
import com.zennevan.dsgroupandroid.ui.img.ImagePagerAct;
import com.zennevan.dsgroupandroid.ui.my.PersonalHomePageAct;
import com.zennevan.dsgroupandroid.widget.CommentListView;
import com.zennevan.emtandroid.widget.MultiImageView;
import com.zennevan.dsgroupandroid.widget.PraiseListView;
import com.zennevan.emtandroid.base.BaseActivity;

import app.base.RxBus;
import app.image.DensityUtils;
import app.image.ImageLoader2;
import app.image.KeyboardUtils;
import app.image.LogUtils;
import app.image.ToastUtils;
import app.contract.DynamicDetailContract;
import app.presenter.DynamicPresenter;
import app.core.sdk.util.AppUtils;
import app.util2.TextViewUtils;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DynamicDetailAct extends BaseActivity<DynamicPresenter> implements DynamicDetailContract.View2, View.OnLayoutChangeListener {

    /**
     * Read from the intent extra "dynamicId", defaulting to 0 when absent. It is used for every
     * presenter call and for the PraiseEvent.
     */
    private long dynamicId;
    /**
     * Null until showDynamicDetail runs. praiseSuccess and refreshComment dereference it, so they
     * depend on the detail having loaded.
     */
    private Dynamic dynamic;
    /**
     * Position of this post in the caller's list, from the extra "pos". Because the field's own
     * value is the default, it stays 0 when the activity is launched through the one-argument
     * startLunch.
     */
    private int listPosition;
    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @BindView(R.id.tool_bar)
    public Toolbar toolBar;
    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.iv_user_avatar)
    public ImageView ivUserAvatar;
    @BindView(R.id.tv_user_name)
    public TextView tvUserName;
    @BindView(R.id.ngl_images)
    public MultiImageView nglImages;
    @BindView(R.id.tv_dynamic_description)
    public TextView tvDynamicDescription;
    @BindView(R.id.commentList)
    public CommentListView commentList;
    @BindView(R.id.iv_praise)
    public ImageView ivPraise;
    @BindView(R.id.tv_praise_num)
    public TextView tvPraiseNum;
    @BindView(R.id.tv_dynamic_time)
    public TextView tvDynamicTime;
    @BindView(R.id.ll_comment_list)
    public LinearLayout llCommentList;
    @BindView(R.id.tv_circle_type)
    public TextView tvCircleType;
    @BindView(R.id.tv_comment_num)
    public TextView tvCommentNum;
    @BindView(R.id.praiseList)
    public PraiseListView praiseListView;
    @BindView(R.id.sv_dynamic)
    public ScrollView svDynamic;
    @BindView(R.id.et_leave)
    public EditText etLeave;
    @BindView(R.id.tv_publish)
    public TextView tvPublish;
    @BindView(R.id.ll_comment_body)
    public LinearLayout llCommentBody;
    @BindView(R.id.ll_comment)
    public LinearLayout llComment;
    @BindView(R.id.ll_praise)
    public LinearLayout llPraise;
    @BindView(R.id.ll_img)
    public LinearLayout llImg;

    /**
     * Set at the end of initData to one third of the screen height, so 1920 px gives 640.
     * onLayoutChange compares bottom shifts against it.
     */
    private int layoutChangeThreshold;
    private int rootHeight;
    /**
     * Last keyboard height measured by the global layout listener, which skips all work while the
     * value is unchanged.
     */
    private int keyboardHeight;
    private int toolbarHeight;
    private int commentBarHeight;
    private int replyOffset;


    private LinearLayoutManager layoutManager;

    //评论内容的实体类缓存
    private CommentBody pendingComment;

    /**
     * Returns 0 when there is no pending comment. Otherwise it returns the height left between the
     * toolbar and the comment bar above the keyboard, plus replyOffset for replies. Example:
     * rootHeight 1920, toolbarHeight 168, keyboardHeight 883 and commentBarHeight 150 give 719 for
     * a public comment.
     */
    private int computeListViewOffset(CommentBody pendingComment) {
        if (pendingComment == null) return 0;
        int listviewOffset = rootHeight - toolbarHeight - keyboardHeight - commentBarHeight;
        if (pendingComment.commentType == CommentBody.Type.REPLY)
            listviewOffset += replyOffset;
        LogUtils.logDebug("listviewOffset : " + listviewOffset);
        return listviewOffset;
    }


    @Override
    public void initData() {
        dynamicId = getIntent().getLongExtra("dynamicId", 0);
        listPosition = getIntent().getIntExtra("pos",listPosition);
        setToolBar(toolBar, "详情");
        // Two listeners watch the scroll view. This one resets the hint on large shifts of its
        // bottom edge, and the global layout listener below tracks the keyboard height.
        svDynamic.addOnLayoutChangeListener(this);
        svDynamic.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                svDynamic.getWindowVisibleDisplayFrame(r);
                int statusBarHeight = getStatusBarHeight(); //状态栏高度
                int screenHeight = svDynamic.getRootView().getHeight();
                // Forces the top to the status bar height, so the visible height is always
                // measured from below the status bar, whatever top the frame reports.
                if (r.top != statusBarHeight) {
                    r.top = statusBarHeight;
                }
                // Example with screen 1920 and status bar 63: with the keyboard closed, r.bottom
                // 1920 gives 1920 - (1920 - 63) = 63. With the keyboard open, r.bottom 1100 gives
                // 1920 - (1100 - 63) = 883.
                int keyboardHeight = screenHeight - (r.bottom - r.top);
                if (keyboardHeight == DynamicDetailAct.this.keyboardHeight) { //有变化时才处理
                    return;
                }

                DynamicDetailAct.this.keyboardHeight = keyboardHeight;
                rootHeight = screenHeight;
                // The comment bar height is captured at each change, because computeListViewOffset
                // subtracts it together with rootHeight and keyboardHeight.
                commentBarHeight = llComment.getHeight();

                // Under 150 px is treated as no keyboard, which covers the status-bar residue in
                // the example above.
                if (keyboardHeight < 150) { //说明是隐藏键盘的情况
                    updateEditTextBodyVisible(View.GONE);
                }
            }
        });
        // Detail and praises are requested back to back, and their results come back separately
        // through showDynamicDetail and showPraise.
        presenter.loadDynamicDetail(dynamicId);
        presenter.loadPraises(dynamicId);

        // throttleFirst passes the first tap and drops further taps for 2 seconds, so a double tap
        // sends one comment.
        RxView.clicks(tvPublish).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                //判断登录
                if (!checkLogin(true)) return;
                String commentText = etLeave.getText().toString().trim();
                // The trimmed text is used only for this emptiness check. The bodies built below
                // send the untrimmed text.
                if (TextUtils.isEmpty(commentText)) {
                    ToastUtils.showShortToast("请输入评论内容");
                    return;
                }
                String hintText = etLeave.getHint().toString();
                // The hint selects the mode. The public-comment hint builds a fresh PUBLIC body.
                // Any other hint, as set by a comment-item tap, reuses the REPLY body already in
                // pendingComment. With a reply hint but no pendingComment, nothing is sent.
                if (TextUtils.equals(hintText, "发表评论...")) {
                    //发表评论
                    DynamicDetailAct.this.pendingComment = new CommentBody();
                    pendingComment.DynamicStateId = dynamicId;
                    pendingComment.CommentDesc = etLeave.getText().toString();
                    pendingComment.commentType = CommentBody.Type.PUBLIC;
                    presenter.sendComment(pendingComment);
                } else if (pendingComment != null) {
                    //回复别人
                    pendingComment.CommentDesc = etLeave.getText().toString();
                    presenter.sendComment(pendingComment);
                }
            }
        });

        // A post already marked WetherPraise returns before the login check, so there is no prompt
        // and no request. praiseSuccess sets that flag after a success.
        RxView.clicks(llPraise).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object aVoid) throws Exception {
                //判断登录
                if (dynamic != null && dynamic.WetherPraise) return;
                if (!checkLogin(true)) return;
                presenter.praiseDynamic(dynamicId);
            }
        });
        layoutChangeThreshold = DensityUtils.getScreenHeight(activity) / 3;

    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        KeyboardUtils.hideKeyboard(tvPublish);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A growth of the bottom above the threshold, such as oldBottom 1100 to bottom 1920 (820 >
        // 640), resets the hint to a public comment. A shrink of the same size changes nothing.
        // Zero bottoms, as on the first layout, are ignored.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > layoutChangeThreshold)) {
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > layoutChangeThreshold)) {
            etLeave.setHint("发表评论...");
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only an ACTION_DOWN that reaches the activity, meaning no child view consumed it, hides
        // the keyboard, and only while a focused view is attached to a window.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                updateEditTextBodyVisible(View.GONE);
            }
        }
        return super.onTouchEvent(event);
    }

    @OnClick({R.id.ll_comment})
    public void onViewClicked(View view) {
        // Opening the input from the comment bar always switches to the public-comment hint, so a
        // later publish takes the new-comment branch.
        if (view.getId() == R.id.ll_comment) {
            etLeave.setHint("发表评论...");
            updateEditTextBodyVisible(View.VISIBLE);
        }

    }

    @Override
    public void praiseSuccess() {
        // The event carries the id and list position received through the intent, and is posted on
        // RxBus for any subscriber of PraiseEvent.
        PraiseEvent praiseEvent = new PraiseEvent();
        praiseEvent.dynamicId = dynamicId;
        praiseEvent.pos = listPosition;
        //通过RxBus发出点赞事件
        RxBus.getInstance().post(praiseEvent);
        //刷新界面
        ivPraise.setImageResource(R.mipmap.praise_gray);
        // Marking the post as praised makes the praise click return early from now on.
        dynamic.WetherPraise = true;
        // Shows PraiseCount + 1 without updating PraiseCount, so it needs showDynamicDetail to
        // have run first.
        TextViewUtils.setText(tvPraiseNum, "" + (dynamic.PraiseCount + 1));
        ToastUtils.showShortToast("赞+1");
    }
    @Override
    public void refreshComment() {
        // Runs after a comment is sent. It reads etLeave before clearing it below, so the list
        // shows the text just sent. The new item, built from the signed-in user, is prepended at
        // index 0 rather than reloading the comments.
        updateEditTextBodyVisible(View.GONE);
        commentList.setVisibility(View.VISIBLE);
        if (App.getAppComponent().getUserManager().getUserInfo() != null) {
            UserInfo userInfo = App.getAppComponent().getUserManager().getUserInfo();
            CommentItem commentItem = new CommentItem();
            commentItem.CustomerId = "" + userInfo.Id;
            commentItem.Comment = etLeave.getText().toString();
            commentItem.CustomerName = userInfo.Name;
            // Only replies copy the addressed customer. A PUBLIC body leaves those fields unset on
            // the item.
            if (pendingComment != null && pendingComment.commentType == CommentBody.Type.REPLY) {
                commentItem.CommentCustomerId = pendingComment.CommentCustomerId;
                commentItem.CommonCustomerName = pendingComment.CommonCustomerName;
            }

            // A non-empty list is already bound to commentList, so adding and notifying is enough.
            // A newly created list must be handed over with setDatas.
            if (AppUtils.isNotEmpty(dynamic.CommentList)) {
                dynamic.CommentList.add(0, commentItem);
                commentList.notifyDataSetChanged();
            } else {
                dynamic.CommentList = new ArrayList<CommentItem>();
                dynamic.CommentList.add(0, commentItem);
                commentList.setDatas(dynamic.CommentList);
            }
        }
        etLeave.setText("");
        etLeave.setHint("发表评论...");
        llCommentList.setVisibility(View.VISIBLE);
        // The count comes from the list size, so it includes the comment just prepended.
        TextViewUtils.setText(tvCommentNum,""+dynamic.CommentList.size());
        ToastUtils.showShortToast("发送成功");
    }


    @Override
    public void setStatusBar() {
        super.setStatusBar();
        immersionBar
                .keyboardEnable(true)
                .init();
    }

    /**
     * Looks up the system dimension by name. getIdentifier returns 0 when it does not exist, and
     * the height then stays 0.
     */
    private int getStatusBarHeight() {
        int result = 0; //计算StatusBar的高度
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Only the keyboard changes here. VISIBLE first moves focus to etLeave so the keyboard opens
     * for it, GONE hides it, and other values do nothing beyond resetCommentBody.
     */
    private void updateEditTextBodyVisible(int visibility) {
        resetCommentBody(pendingComment);
        if (View.VISIBLE == visibility) {
            etLeave.requestFocus();
            KeyboardUtils.showKeyboard(etLeave);
        } else if (View.GONE == visibility) {
            KeyboardUtils.hideKeyboard(etLeave);
        }
    }

    private void resetCommentBody(CommentBody pendingComment) {
    }


    private void openCreatorProfile(Dynamic dynamic, View view) {
        PersonalHomePageAct.startLunch(activity, dynamic.CreateUserId);
    }

    @Override
    public void showDynamicDetail(final Dynamic dynamic) {
        // Stored for praiseSuccess, refreshComment and the click listeners below, which all work
        // on this same object.
        this.dynamic = dynamic;
        llCommentBody.setVisibility(View.VISIBLE);
        // Without pictures the whole image row llImg is hidden. nglImages itself is made visible
        // only when there are pictures.
        if (AppUtils.isNotEmpty(dynamic.PicList)) {
            nglImages.setVisibility(View.VISIBLE);
            nglImages.setList(dynamic.PicList);
        } else {
            llImg.setVisibility(View.GONE);
        }
        nglImages.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ArrayList<ImageInfo> imageInfos = new ArrayList<>();
                // Every ImageInfo gets the clicked view's size but its own thumbnail's window
                // position, minus the status bar height. The PicList items are changed in place,
                // not copied. nglImages.imageViews needs at least PicList.size() views.
                for (int i = 0; i < dynamic.PicList.size(); i++) {
                    ImageInfo imageInfo = dynamic.PicList.get(i);
                    imageInfo.imageViewWidth = view.getWidth();
                    imageInfo.imageViewHeight = view.getHeight();
                    int[] point = new int[2];
                    nglImages.imageViews.get(i).getLocationInWindow(point);
                    imageInfo.imageViewX = point[0];
                    imageInfo.imageViewY = point[1] - DensityUtils.getStatusBarHeight(activity);
                    imageInfos.add(imageInfo);
                }
                ImagePagerAct.startImagePagerActivity(activity, imageInfos, position);
            }
        });

        // The label takes the first non-empty name among ActivityName, BannerName and MomentName.
        // When all are empty, tvCircleType and ivIcon keep their layout state.
        if (!TextUtils.isEmpty(dynamic.ActivityName)) {
            TextViewUtils.setText(tvCircleType, dynamic.ActivityName);
            ivIcon.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(dynamic.BannerName)) {
            TextViewUtils.setText(tvCircleType, dynamic.BannerName);
            ivIcon.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(dynamic.MomentName)) {
            TextViewUtils.setText(tvCircleType, dynamic.MomentName);
            ivIcon.setVisibility(View.VISIBLE);
        }
        ImageLoader2.loadAvatar(activity, ivUserAvatar, dynamic.CreateUserAvatar);
        //点击头像跳到发表人个人主页
        ivUserAvatar.setOnClickListener(view -> openCreatorProfile(dynamic, view));

        TextViewUtils.setText(tvUserName, dynamic.CreateUser);
        // A blank description shows a placeholder text. Otherwise Linkify.ALL turns web addresses,
        // emails, phone numbers and map addresses into links.
        if (TextUtils.isEmpty(dynamic.DynamicStateDesc.trim())) {
            TextViewUtils.setText(tvDynamicDescription, "分享图片");
        } else {
            tvDynamicDescription.setText(dynamic.DynamicStateDesc);
            Linkify.addLinks(tvDynamicDescription, Linkify.ALL);
        }

        // The icon reflects WetherPraise. praiseSuccess later switches it to the same gray icon.
        if (dynamic.WetherPraise) {
            ivPraise.setImageResource(R.mipmap.praise_gray);
        } else {
            ivPraise.setImageResource(R.mipmap.praise);
        }

        if (AppUtils.isNotEmpty(dynamic.CommentList)) {

            commentList.setVisibility(View.VISIBLE);
            commentList.setDatas(dynamic.CommentList);
            commentList.setOnItemClickListener(new CommentListView.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    CommentItem commentItem = dynamic.CommentList.get(position);
                    //不回复自己的评论
                    if (App.getAppComponent().getUserManager().getUserInfo() != null && TextUtils.equals("" + App.getAppComponent().getUserManager().getUserInfo().Id, commentItem.CustomerId)) {
                        return;
                    }
                    // A fresh REPLY body is built on each tap and stays in pendingComment until
                    // the next tap or the next public publish. The hint set below is what routes
                    // the publish click to the reply branch.
                    DynamicDetailAct.this.pendingComment = new CommentBody();
                    pendingComment.commentPosition = position;
                    pendingComment.DynamicStateId = dynamicId;
                    pendingComment.commentType = CommentBody.Type.REPLY;
                    pendingComment.CommentCustomerId = commentItem.CustomerId;
                    pendingComment.CommonCustomerName = commentItem.CustomerName;
                    etLeave.setHint("回复@" + commentItem.CustomerName);
                    updateEditTextBodyVisible(View.VISIBLE);
                }
            });

            commentList.setOnClickListener(new CommentListView.nameOnClickListener() {

                @Override
                public void onClick(String customerId) {
                    PersonalHomePageAct.startLunch(activity, customerId);
                }
            });
            // The count shown is the size of the loaded comment list.
            TextViewUtils.setText(tvCommentNum, "" + dynamic.CommentList.size());

        } else {
            commentList.setVisibility(View.GONE);
            TextViewUtils.setText(tvCommentNum, "0");
        }
        // PraiseCount here and praiseItems.size() in showPraise write the same view, so whichever
        // of them runs later decides the number shown.
        TextViewUtils.setText(tvPraiseNum, "" + dynamic.PraiseCount);

        TextViewUtils.setText(tvDynamicTime, dynamic.CreateTime);
    }

    /**
     * Without "pos", this detail reports position 0 in its PraiseEvent.
     */
    public static void startLunch(Context context, long dynamicId) {
        Intent intent = new Intent(context, DynamicDetailAct.class);
        intent.putExtra("dynamicId", dynamicId);
        context.startActivity(intent);
    }

    public static void startLunch(Context context, long dynamicId, int position) {
        Intent intent = new Intent(context, DynamicDetailAct.class);
        intent.putExtra("dynamicId", dynamicId);
        intent.putExtra("pos", position);
        context.startActivity(intent);
    }

    @Override
    public void showPraise(final List<PraiseItem> praiseItems) {

        if (AppUtils.isNotEmpty(praiseItems)) {

            praiseListView.setDatas(praiseItems);
            praiseListView.setVisibility(View.VISIBLE);
            // The listener captures praiseItems, so a tap opens the profile of the item at that
            // position in this list.
            praiseListView.setOnItemClickListener(new PraiseListView.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    PersonalHomePageAct.startLunch(activity, praiseItems.get(position).CustomerId);
                }
            });
        } else {
            praiseListView.setVisibility(View.GONE);
        }
        // size() is called whichever branch ran above, so praiseItems must not be null.
        TextViewUtils.setText(tvPraiseNum, praiseItems.size());
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_dynamic_detail;
    }
}

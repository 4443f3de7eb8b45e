/*
 * Shows one supply-or-demand listing with its image banner, details, praise list, comments and
 * publisher card, and lets the user comment, reply, praise, collect and change the status of their
 * own listing. initData reads the listing id from the intent, starts the detail, praise and
 * comment loads, and wires the publish and collect buttons. Results arrive through the View2
 * callbacks, which fill the views and cache demand and agentInfo for the click handlers. Action
 * results come back through collectResult, praiseSuccess, commentSuccess and updateStatus, which
 * patch icons and the cached demand in place. commentBody is shared state: a comment tap prepares
 * a reply in it, publish sends it, and commentSuccess clears it.
 */
package com.zennevan.dsgroupandroid.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.AgentMyInfo;
import com.zennevan.dsgroupandroid.model.CommentItem;
import com.zennevan.dsgroupandroid.model.ImageInfo;
import com.zennevan.dsgroupandroid.model.PraiseItem;
import com.zennevan.dsgroupandroid.model.SupplyAndDemand;
import com.zennevan.dsgroupandroid.model.body.CommentBody;
import com.zennevan.dsgroupandroid.model.body.UpdateSupOrReqStatusBody;
import com.zennevan.dsgroupandroid.ui.img.ImagePagerAct;
import com.zennevan.dsgroupandroid.ui.my.AgentPersonAct;
import com.zennevan.dsgroupandroid.widget.ActionSheetDialog;
import com.zennevan.dsgroupandroid.widget.CenterAlignImageSpan;
import com.zennevan.dsgroupandroid.widget.CommentListView;
import com.zennevan.dsgroupandroid.widget.CornerTextView;
import com.zennevan.dsgroupandroid.widget.PraiseListView;
import com.zennevan.emtandroid.base.BaseActivity;
import com.gyf.barlibrary.OnKeyboardListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.AccordionTransformer;

import app.contract.SupplyDemandDetail;
import app.presenter.SupplyDetailPresenter;
import app.core.sdk.util.BannerImageLoader;
import app.core.sdk.util.AppUtils;
import app.util2.MapNavigator;
import app.util2.TextViewUtils;
import app.base.BasePresenter;
import app.image.ImageLoader2;
import app.image.KeyboardUtils;
import app.image.DensityUtils;
import app.image.ToastUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Detail screen driven by SupplyDetailPresenter; the presenter field comes from BaseActivity and
 * is filled by injectDependencies, and the View2 methods below are how that presenter pushes data
 * and action results back into the views.
 */
public class MarketRequireDetailAct extends BaseActivity<SupplyDetailPresenter> implements SupplyDemandDetail.View2 {

    /**
     * Each field below is bound by ButterKnife to a view in act_market_require_detail, so these
     * fields are usable only after binding has run.
     */
    @BindView(R.id.praiseList)
    public PraiseListView praiseList;
    @BindView(R.id.commentList)
    public CommentListView commentList;
    @BindView(R.id.tv_publish)
    public TextView tvPublish;
    @BindView(R.id.et_leave)
    public EditText etLeave;
    @BindView(R.id.ll_comment_body)
    public LinearLayout llCommentBody;
    @BindView(R.id.bodyLayout)
    public LinearLayout bodyLayout;
    @BindView(R.id.sv)
    public ScrollView sv;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.iv_house_status)
    public ImageView ivHouseStatus;
    @BindView(R.id.tv_collect)
    public TextView tvCollect;
    @BindView(R.id.tv_theme)
    public TextView tvTheme;
    @BindView(R.id.tv_area)
    public TextView tvArea;
    @BindView(R.id.tv_province)
    public TextView tvProvince;
    @BindView(R.id.tv_house_scope)
    public CornerTextView tvHouseScope;
    @BindView(R.id.tv_house_type)
    public TextView tvHouseType;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_detail_info)
    public TextView tvDetailInfo;
    @BindView(R.id.tv_commission_rule)
    public TextView tvCommissionRule;
    @BindView(R.id.tv_unit_price)
    public TextView tvUnitPrice;
    @BindView(R.id.tv_build_name)
    public TextView tvBuildName;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_comment_num)
    public TextView tvCommentNum;
    @BindView(R.id.tv_praise_num)
    public TextView tvPraiseNum;
    @BindView(R.id.ll_praise)
    public LinearLayout llPraise;
    @BindView(R.id.ll_talk)
    public LinearLayout llTalk;
    @BindView(R.id.iv_navi)
    public ImageView ivNavi;
    @BindView(R.id.ll_build_name)
    public LinearLayout llBuildName;
    @BindView(R.id.ll_address)
    public LinearLayout llAddress;
    @BindView(R.id.iv_avatar)
    public ImageView ivAvatar;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_company_name)
    public TextView tvCompanyName;
    @BindView(R.id.tv_deal_num)
    public TextView tvDealNum;
    @BindView(R.id.tv_verify_status)
    public TextView tvVerifyStatus;
    @BindView(R.id.ll_my)
    public LinearLayout llMy;
    @BindView(R.id.ll_other)
    public LinearLayout llOther;
    @BindView(R.id.ll_comment)
    public LinearLayout llComment;
    @BindView(R.id.ll_detail_info)
    public LinearLayout llDetailInfo;
    @BindView(R.id.v_tag)
    public View vTag;
    @BindView(R.id.iv_verify)
    public ImageView ivVerify;
    @BindView(R.id.ll_area)
    public LinearLayout llArea;
    @BindView(R.id.ll_unit_price)
    public LinearLayout llUnitPrice;
    @BindView(R.id.ll_base_info)
    public LinearLayout llBaseInfo;
    @BindView(R.id.tv_numIndicator)
    public TextView tvNumIndicator;
    @BindView(R.id.iv_praise)
    public ImageView ivPraise;
    @BindView(R.id.ll_collect)
    public LinearLayout llCollect;

    /**
     * Listing id taken from the "id" extra; it goes into every CommentBody and
     * UpdateSupOrReqStatusBody built here, and it stays 0 if the extra is absent.
     */
    private int requireId;
    /**
     * Last keyboard height measured by the global layout listener; comparing against it lets
     * repeated layout passes with an unchanged height return early.
     */
    private int keyboardHeight;
    /**
     * Root view height stored alongside keyboardHeight on each measured change; together with
     * commentBodyHeight it feeds getAvailableHeight.
     */
    private int rootHeight;
    private int commentBodyHeight;
    /**
     * Pending comment to send. While it is null, publish builds a fresh public comment; a tap on a
     * comment fills it as a reply; commentSuccess sets it back to null.
     */
    private CommentBody commentBody;
    /**
     * Detail from the last showDetail call, null until then; collectResult and praiseSuccess flip
     * its IsStoreUp and WetherPraise flags locally so later taps toggle the right way.
     */
    private SupplyAndDemand demand;
    /**
     * True when showBottomView reported the listing as the user's own; the keyboard listener uses
     * it to choose between hiding llMy or llOther.
     */
    private boolean bottomViewShown;
    /**
     * Publisher info from showAgentInfo; the avatar tap does nothing until it is set.
     */
    private AgentMyInfo agentInfo;

    @Override
    public void injectDependencies() {
        // Builds the activity component and injects this activity, which is what fills the
        // presenter field used by initData and every handler below.
        createActivityComponent().inject(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_market_require_detail;
    }

    /**
     * Starts the screen for one listing; the id travels in the "id" extra that initData reads
     * back.
     */
    public static void startLunch(Context context, int requireId) {
        Intent intent = new Intent(context, MarketRequireDetailAct.class);
        intent.putExtra("id", requireId);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // The current field value, 0, is the default when the caller passed no id.
        requireId = getIntent().getIntExtra("id", requireId);
        setToolBar(toolBar, "供求详情");
        // Detail, praises and comments are requested independently, and each result arrives
        // through its own show callback.
        presenter.loadDetail(requireId);
        presenter.loadPraises();
        presenter.loadComments();
        // throttleFirst lets the first tap through and drops further taps for two seconds, so a
        // double tap sends one comment; taps at 0 s, 1 s and 2.5 s send at 0 s and 2.5 s.
        RxView.clicks(tvPublish)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        // With tip set to true the login check can prompt the user; nothing is
                        // sent when it returns false.
                        if (checkLoginState(MarketRequireDetailAct.this, true)) {
                            // Blank input only shows a toast; no body is created or sent.
                            if (TextUtils.isEmpty(etLeave.getText().toString())) {
                                ToastUtils.showShortToast("请输入评论内容");
                            } else if (commentBody == null) {
                                commentBody = new CommentBody();
                                commentBody.Id = requireId;
                                commentBody.CommentDesc = etLeave.getText().toString();
                                commentBody.commentType = CommentBody.Type.PUBLIC;
                                presenter.submitComment(commentBody);
                            } else if (commentBody != null) {
                                commentBody.CommentDesc = etLeave.getText().toString();
                                presenter.submitComment(commentBody);

                            }

                        }
                    }
                });
        // Registered once here; the listener then runs on every layout pass of bodyLayout.
        listenKeyboardLayout();
        // Taps on llCollect go through this 2-second throttle and call collectItem. The result
        // comes back through collectResult.
        RxView.clicks(llCollect)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        presenter.collectItem();
                    }
                });
    }

    /**
     * The static helpers below take the activity explicitly and read or write one field, or return
     * the activity or presenter; the anonymous listeners in this class call them instead of
     * touching the fields directly. The setters return the value they just stored.
     */
    public static boolean isBottomViewShown(MarketRequireDetailAct marketRequireDetailAct) {
        return marketRequireDetailAct.bottomViewShown;
    }

    public static boolean checkLoginState(MarketRequireDetailAct marketRequireDetailAct, boolean tip) {
        return marketRequireDetailAct.checkLogin(tip);
    }

    /**
     * Stores the measured height of the comment input bar for getAvailableHeight.
     */
    public static int setCommentBodyHeight(MarketRequireDetailAct marketRequireDetailAct, int height) {
        marketRequireDetailAct.commentBodyHeight = height;
        return marketRequireDetailAct.commentBodyHeight;
    }

    public static void setEditBodyVisible(MarketRequireDetailAct marketRequireDetailAct, int visible) {
        marketRequireDetailAct.updateEditTextBodyVisible(visible);
    }

    public static Activity getActivityForImages(MarketRequireDetailAct marketRequireDetailAct) {
        return marketRequireDetailAct.activity;
    }

    public static Activity getActivityForPraise(MarketRequireDetailAct marketRequireDetailAct) {
        return marketRequireDetailAct.activity;
    }

    /**
     * The status helpers all return the same presenter; the action sheet handlers cast it back to
     * SupplyDetailPresenter to call updateStatus.
     */
    public static BasePresenter getSoldOutPresenter(MarketRequireDetailAct marketRequireDetailAct) {
        return marketRequireDetailAct.presenter;
    }

    public static BasePresenter getOfflinePresenter(MarketRequireDetailAct marketRequireDetailAct) {
        return marketRequireDetailAct.presenter;
    }

    public static BasePresenter getOnlinePresenter(MarketRequireDetailAct marketRequireDetailAct) {
        return marketRequireDetailAct.presenter;
    }

    public static BasePresenter getDealPresenter(MarketRequireDetailAct marketRequireDetailAct) {
        return marketRequireDetailAct.presenter;
    }

    public static BasePresenter getInvalidPresenter(MarketRequireDetailAct marketRequireDetailAct) {
        return marketRequireDetailAct.presenter;
    }

    public static BasePresenter getValidPresenter(MarketRequireDetailAct marketRequireDetailAct) {
        return marketRequireDetailAct.presenter;
    }

    public static CommentBody getCommentBody(MarketRequireDetailAct marketRequireDetailAct) {
        return marketRequireDetailAct.commentBody;
    }

    /**
     * Replaces any pending comment; passing a new body here is how a comment tap turns the next
     * publish into a reply.
     */
    public static CommentBody setCommentBody(MarketRequireDetailAct marketRequireDetailAct, CommentBody commentBody) {
        marketRequireDetailAct.commentBody = commentBody;
        return marketRequireDetailAct.commentBody;
    }

    public static int getRequireId(MarketRequireDetailAct marketRequireDetailAct) {
        return marketRequireDetailAct.requireId;
    }

    public static BasePresenter getCommentPresenter(MarketRequireDetailAct marketRequireDetailAct) {
        return marketRequireDetailAct.presenter;
    }

    public static BasePresenter getReplyPresenter(MarketRequireDetailAct marketRequireDetailAct) {
        return marketRequireDetailAct.presenter;
    }

    public static BasePresenter getCollectPresenter(MarketRequireDetailAct marketRequireDetailAct) {
        return marketRequireDetailAct.presenter;
    }

    public static Activity getHostActivity(MarketRequireDetailAct marketRequireDetailAct) {
        return marketRequireDetailAct.activity;
    }

    public static int getKeyboardHeight(MarketRequireDetailAct marketRequireDetailAct) {
        return marketRequireDetailAct.keyboardHeight;
    }

    public static int setKeyboardHeight(MarketRequireDetailAct marketRequireDetailAct, int height) {
        marketRequireDetailAct.keyboardHeight = height;
        return marketRequireDetailAct.keyboardHeight;
    }

    public static int setRootHeight(MarketRequireDetailAct marketRequireDetailAct, int rootHeight) {
        marketRequireDetailAct.rootHeight = rootHeight;
        return marketRequireDetailAct.rootHeight;
    }

    /**
     * Height left for content above the keyboard, input bar and toolbar; for example a root of
     * 1920, keyboard 800, input bar 120 and toolbar 168 leave 832 px.
     */
    private int getAvailableHeight() {
        return rootHeight - keyboardHeight - commentBodyHeight - toolBar.getHeight();
    }

    /**
     * Chooses the status badge by exact code: 1151, 1161, 1163 and 1153 each have their own
     * mipmap, and every other code, including 1152 and 1162 set by the deal items of the action
     * sheets, falls to house_already_rent.
     */
    private void updateHouseStatusIcon(int status) {
        if (status == 1151) {
            ivHouseStatus.setImageResource(R.mipmap.house_for_rent);
        } else if (status == 1161) {
            ivHouseStatus.setImageResource(R.mipmap.house_putaway);
        } else if (status == 1163) {
            ivHouseStatus.setImageResource(R.mipmap.house_no_putaway);
        } else if (status == 1153) {
            ivHouseStatus.setImageResource(R.mipmap.house_sold_out);
        } else {
            ivHouseStatus.setImageResource(R.mipmap.house_already_rent);
        }
    }

    /**
     * Hands the listing's address and coordinates to MapNavigator, with ivNavi passed as the view;
     * showDetail only attaches this when both coordinates are non-null.
     */
    private void openNavigation(SupplyAndDemand data, View view) {
        new MapNavigator(activity)
                .navigateTo(data.Address, data.Latitude, data.Longitude, ivNavi);
    }

    /**
     * Infers the keyboard height from how much of the screen the visible window frame leaves
     * uncovered, then hides the keyboard or scrolls to the bottom when that height changes.
     */
    private void listenKeyboardLayout() {
        bodyLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                bodyLayout.getWindowVisibleDisplayFrame(r);
                int statusBarHeight = DensityUtils.getStatusBarHeight(
                        getHostActivity(MarketRequireDetailAct.this));//状态栏高度
                int screenHeight = bodyLayout.getRootView().getHeight();//屏幕高度
                // Forcing the top to the status bar height makes the measured frame start just
                // below it, so with no keyboard the difference equals the status bar height; for
                // example screen 1920, status bar 72, frame bottom 1920 gives 72, while frame
                // bottom 1120 gives 872.
                if (r.top != statusBarHeight) {
                    //以状态栏高度作为可见区域的顶部
                    r.top = statusBarHeight;
                }
                int keyboardHeight = screenHeight - (r.bottom - r.top);
                // Layout passes fire often; returning on an unchanged height avoids hiding the
                // keyboard or scrolling again for the same state.
                if (keyboardHeight == getKeyboardHeight(MarketRequireDetailAct.this)) {
                    return;
                }
                // Root and input bar heights are refreshed only on a height change, together with
                // the new keyboard height.
                setKeyboardHeight(MarketRequireDetailAct.this, keyboardHeight);
                setRootHeight(MarketRequireDetailAct.this, screenHeight);
                setCommentBodyHeight(MarketRequireDetailAct.this, llCommentBody.getHeight());
                // Anything under 150 px, such as the 72 px status-bar-only case, counts as closed,
                // and the keyboard is then explicitly hidden.
                if (keyboardHeight < 150) {//说明是关闭了键盘
                    setEditBodyVisible(MarketRequireDetailAct.this, View.GONE);
                } else {
                    //滚动到底部
                    if (sv != null) {
                        // Posting defers the scroll until after the current layout pass, so
                        // fullScroll works on the ScrollView's new size and the latest content
                        // sits above the keyboard.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                sv.fullScroll(View.FOCUS_DOWN);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * A value of 0 shows the empty collect icon; any other value shows the filled one.
     */
    private void updateCollectIcon(int isStoreUp) {
        Drawable drawable;
        if (isStoreUp == 0) {
            drawable = getResources().getDrawable(R.mipmap.nocollect_icon);
        } else {
            drawable = getResources().getDrawable(R.mipmap.collect_icon);
        }
        // The icon goes at the start edge of the label, using its own size as bounds.
        tvCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
    }

    /**
     * Only moves focus and the soft keyboard; the input bar itself is shown or hidden by the
     * keyboard listener in setStatusBar when the keyboard opens or closes. INVISIBLE and other
     * values do nothing.
     */
    private void updateEditTextBodyVisible(int visibility) {
        if (visibility == View.VISIBLE) {
            etLeave.requestFocus();
            KeyboardUtils.showKeyboard(etLeave);
        } else if (View.GONE == visibility) {
            KeyboardUtils.hideKeyboard(etLeave);
        }
    }

    /**
     * Called after a collect toggle; it flips the cached state rather than reloading it. IsStoreUp
     * 0 turns into the filled icon, the collected toast and 1, and any non-zero value turns back
     * to 0 with the empty icon. Nothing happens before the detail has loaded.
     */
    @Override
    public void collectResult() {
        if (demand != null) {
            Drawable drawable;
            if (demand.IsStoreUp == 0) {
                drawable = getResources().getDrawable(R.mipmap.collect_icon);
                ToastUtils.showShortToast("收藏成功");
                demand.IsStoreUp = 1;
            } else {
                drawable = getResources().getDrawable(R.mipmap.nocollect_icon);
                ToastUtils.showShortToast("取消收藏");
                demand.IsStoreUp = 0;
            }
            tvCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        }
    }

    /**
     * After a comment or reply is sent, the keyboard is hidden and the input emptied; clearing
     * commentBody makes the next publish a public comment again.
     */
    @Override
    public void commentSuccess() {
        updateEditTextBodyVisible(View.GONE);
        etLeave.setText("");
        ToastUtils.showShortToast("评论成功");
        commentBody = null;
    }

    /**
     * Autoplay starts before super.onResume and is stopped in onStop, so the banner only cycles
     * while the screen is visible.
     */
    @Override
    public void onResume() {
        //开始轮播
        banner.startAutoPlay();
        super.onResume();
    }

    @Override
    public void onStop() {
        //停止轮播
        banner.stopAutoPlay();
        super.onStop();
    }

    /**
     * Handles taps on the bound views; the switch has no case for ll_collect, which is handled by
     * the throttled subscription in initData.
     */
    @OnClick({R.id.ll_comment, R.id.ll_my, R.id.ll_praise, R.id.ll_talk, R.id.iv_avatar, R.id.ll_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_comment:
                // Sets the public comment hint, then focuses the input and opens the keyboard,
                // which in turn makes the input bar visible.
                etLeave.setHint("发送评论...");
                updateEditTextBodyVisible(View.VISIBLE);
                break;
            case R.id.ll_my:
                // Status changes need the loaded detail to know the listing type; one body carries
                // the id, and each sheet item sets its own Status before sending.
                if (demand != null) {
                    UpdateSupOrReqStatusBody body = new UpdateSupOrReqStatusBody();
                    body.Id = requireId;
                    // Type 0 is the supply type, the same test showDetail uses for the supply
                    // icon; it offers codes 1151, 1153 and 1152, while every other type offers
                    // 1161, 1163 and 1162.
                    if (demand.SupplyAndDemandType == 0) {//供应
                        new ActionSheetDialog(activity).builder()
                                .setCancelable(false)
                                .setCanceledOnTouchOutside(false)
                                .addSheetItem("上架", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // The chosen code is only passed through; once the
                                        // presenter reports back, updateStatus redraws the badge
                                        // from it.
                                        body.Status = 1151;
                                        ((SupplyDetailPresenter) getOnlinePresenter(MarketRequireDetailAct.this)).updateStatus(body);

                                    }
                                })
                                .addSheetItem("下架", ActionSheetDialog.SheetItemColor.Black,
                                        new ActionSheetDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                                body.Status = 1153;
                                                ((SupplyDetailPresenter) getOfflinePresenter(MarketRequireDetailAct.this)).updateStatus(body);

                                            }
                                        })
                                .addSheetItem("成交", ActionSheetDialog.SheetItemColor.Black,
                                        new ActionSheetDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                                body.Status = 1152;
                                                ((SupplyDetailPresenter) getSoldOutPresenter(MarketRequireDetailAct.this)).updateStatus(body);
                                            }
                                        }).show();
                    } else {
                        new ActionSheetDialog(activity).builder()
                                .setCancelable(false)
                                .setCanceledOnTouchOutside(false)
                                .addSheetItem("生效", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        body.Status = 1161;
                                        ((SupplyDetailPresenter) getValidPresenter(MarketRequireDetailAct.this)).updateStatus(body);

                                    }
                                })
                                .addSheetItem("失效", ActionSheetDialog.SheetItemColor.Black,
                                        new ActionSheetDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                                body.Status = 1163;
                                                ((SupplyDetailPresenter) getInvalidPresenter(MarketRequireDetailAct.this)).updateStatus(body);

                                            }
                                        })
                                .addSheetItem("成交", ActionSheetDialog.SheetItemColor.Black,
                                        new ActionSheetDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                                body.Status = 1162;
                                                ((SupplyDetailPresenter) getDealPresenter(MarketRequireDetailAct.this)).updateStatus(body);
                                            }
                                        }).show();
                    }
                }
                break;
            case R.id.ll_praise:
                // The praise is sent only once the detail has loaded, so praiseSuccess always
                // finds demand set.
                if (demand != null) {
                    presenter.praiseItem();
                }
                break;

            case R.id.ll_talk:
                if (agentInfo != null) {

                }
                break;
            case R.id.iv_avatar:
                // Opens the publisher's profile by CustomerId; taps before showAgentInfo has run
                // are ignored.
                if (agentInfo != null) {
                    AgentPersonAct.startLunch(activity, agentInfo.CustomerId);
                }

                break;
        }
    }

    @Override
    public void praiseSuccess() {
        if (demand.WetherPraise) {//取消
            ivPraise.setImageResource(R.mipmap.praise);
            demand.WetherPraise = false;
        } else {
            ToastUtils.showShortToast("赞+1");
            ivPraise.setImageResource(R.mipmap.praise_gray);
            demand.WetherPraise = true;
        }
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        immersionBar
                .keyboardEnable(true)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        // The input bar is visible exactly while the keyboard is up, which is what
                        // makes the comment and reply taps show it.
                        if (llCommentBody != null) {
                            if (isPopup) {
                                llCommentBody.setVisibility(View.VISIBLE);
                            } else {
                                llCommentBody.setVisibility(View.GONE);
                            }
                        }
                        // Only one bottom bar is swapped against the keyboard: llMy when the
                        // listing is the user's own, otherwise llOther; it hides while the
                        // keyboard is up and returns when it closes.
                        if (llMy != null && isBottomViewShown(MarketRequireDetailAct.this)) {
                            if (isPopup) {
                                llMy.setVisibility(View.GONE);
                            } else {
                                llMy.setVisibility(View.VISIBLE);
                            }
                        } else if (llOther != null) {
                            if (isPopup) {
                                llOther.setVisibility(View.GONE);
                            } else {
                                llOther.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }).init();

    }

    @Override
    public void showAgentInfo(AgentMyInfo info) {
        agentInfo = info;
        ImageLoader2.loadAvatar(activity, ivAvatar, info.AgentPic);
        if (TextUtils.isEmpty(info.AgentName)) {
            TextViewUtils.setText(tvName, info.AgentPhoneWithStars);
        } else {
            TextViewUtils.setText(tvName, info.AgentName);
        }
        TextViewUtils.setTextShowIfEmpty(tvCompanyName, info.AgentCompany, true);
        TextViewUtils.setText(tvDealNum, info.District);
        TextViewUtils.setText(tvVerifyStatus, info.IsAuthenticate);
        if (TextUtils.equals(info.IsAuthenticate, "已认证")) {
            ivVerify.setImageResource(R.mipmap.verify);
        } else if (TextUtils.equals(info.IsAuthenticate, "认证中")) {
            ivVerify.setImageResource(R.mipmap.verifing_black);
        } else {
            ivVerify.setImageResource(R.mipmap.no_verify_black);
        }
    }

    @Override
    public void showBottomView(boolean isMySupplyAndDemand) {
        bottomViewShown = isMySupplyAndDemand;
        if (isMySupplyAndDemand) {
            llMy.setVisibility(View.VISIBLE);
            llOther.setVisibility(View.GONE);
        } else {
            llMy.setVisibility(View.GONE);
            llOther.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showCommentList(List<CommentItem> comments) {
        if (AppUtils.isNotEmpty(comments)) {
            commentList.setVisibility(View.VISIBLE);
            commentList.setDatas(comments);
            commentList.setOnItemClickListener(new CommentListView.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The listener captures this list, so positions refer to the comments passed
                    // in this call.
                    CommentItem item = comments.get(position);
                    // Tapping one's own comment does nothing, by comparing the current user's Id
                    // as text with the comment's CustomerId; with no logged-in user the check is
                    // skipped and a reply is prepared.
                    if (App.getAppComponent().getDataManager().getCurrentUser() != null) {
                        if (TextUtils.equals(App.getAppComponent().getDataManager().getCurrentUser().Id + "", item.CustomerId)) {
                            return;
                        }
                    }
                    // A new reply body replaces any pending one, recording the clicked position
                    // and the customer to answer; the typed text is added later by the publish
                    // handler.
                    setCommentBody(MarketRequireDetailAct.this, new CommentBody());
                    commentBody.commentPosition = position;
                    commentBody.Id = getRequireId(MarketRequireDetailAct.this);
                    commentBody.commentType = CommentBody.Type.REPLY;
                    commentBody.CommentCustomerId = item.CustomerId;
                    commentBody.CommonCustomerName = item.CustomerName;
                    etLeave.setHint("回复@" + item.CustomerName);
                    // Opening the keyboard also brings up the input bar through the keyboard
                    // listener, with the reply hint already set.
                    setEditBodyVisible(MarketRequireDetailAct.this, View.VISIBLE);
                }
            });
            TextViewUtils.setText(tvCommentNum, comments.size());
        } else {
            commentList.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDetail(SupplyAndDemand data) {
        demand = data;
        Drawable drawable;
        if (data.SupplyAndDemandType == 0) {
            drawable = activity.getResources().getDrawable(R.mipmap.supply);
        } else {
            drawable = activity.getResources().getDrawable(R.mipmap.require);
        }
        // ImageSpan draws the drawable within its bounds, so they are set to its natural size
        // first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
        // The icon span covers only index 0, replacing the first of the two spaces; the second
        // space separates the icon from the subject.
        SpannableString spannableString = new SpannableString("  " + data.Subject);
        spannableString.setSpan(imageSpan, 0, 1, 1);
        tvTheme.setText(spannableString);
        TextViewUtils.setText(tvProvince, data.District);
        TextViewUtils.setText(tvHouseScope, data.HouseScope);
        TextViewUtils.setText(tvHouseType, data.HoustType);
        TextViewUtils.setText(tvTime, "发布日期：" + data.PublishTime);
        TextViewUtils.setText(tvCommentNum, data.CommentCount);
        TextViewUtils.setText(tvPraiseNum, data.PriseCount);
        // Both ends give "min~max", each formatted to two decimals; neither end gives INVISIBLE;
        // one end gives just that value. For example AreaMin "80" and empty AreaMax show only the
        // formatted 80. A non-numeric value makes Double.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(data.AreaMin) && !TextUtils.isEmpty(data.AreaMax)) {
            llArea.setVisibility(View.VISIBLE);
            TextViewUtils.setText(tvArea, AppUtils.formatDecimalRounded(Double.valueOf(data.AreaMin), 2, true) + "~" + AppUtils.formatDecimalRounded(Double.valueOf(data.AreaMax), 2, true));
        } else if (TextUtils.isEmpty(data.AreaMin) && TextUtils.isEmpty(data.AreaMax)) {
            llArea.setVisibility(View.INVISIBLE);
        } else {
            llArea.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.AreaMin)) {
                TextViewUtils.setText(tvArea, AppUtils.formatDecimalRounded(Double.valueOf(data.AreaMin), 2, true));
            }
            if (!TextUtils.isEmpty(data.AreaMax)) {
                TextViewUtils.setText(tvArea, AppUtils.formatDecimalRounded(Double.valueOf(data.AreaMax), 2, true));
            }
        }
        // Praised listings show praise_gray, the same mapping praiseSuccess keeps when it flips
        // the flag.
        if (data.WetherPraise) {
            ivPraise.setImageResource(R.mipmap.praise_gray);
        } else {
            ivPraise.setImageResource(R.mipmap.praise);
        }

        if (TextUtils.isEmpty(data.Detail)) {
            llDetailInfo.setVisibility(View.GONE);
        } else {
            llDetailInfo.setVisibility(View.VISIBLE);
            TextViewUtils.setText(tvDetailInfo, data.Detail);
        }
        TextViewUtils.setTextShowIfEmpty(tvCommissionRule, "佣金规则：" + data.CommissionDistributeInfo, true);
        // Same min/max rules as the area row, applied to the unit price.
        if (!TextUtils.isEmpty(data.UnitPriceMin) && !TextUtils.isEmpty(data.UnitPriceMax)) {
            llUnitPrice.setVisibility(View.VISIBLE);
            TextViewUtils.setText(tvUnitPrice, AppUtils.formatDecimalRounded(Double.valueOf(data.UnitPriceMin), 2, true) + "~" + AppUtils.formatDecimalRounded(Double.valueOf(data.UnitPriceMax), 2, true));
        } else if (TextUtils.isEmpty(data.UnitPriceMin) && TextUtils.isEmpty(data.UnitPriceMax)) {
            llUnitPrice.setVisibility(View.INVISIBLE);
        } else {
            llUnitPrice.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.UnitPriceMin)) {
                TextViewUtils.setText(tvUnitPrice, AppUtils.formatDecimalRounded(Double.valueOf(data.UnitPriceMin), 2, true));
            }
            if (!TextUtils.isEmpty(data.UnitPriceMax)) {
                TextViewUtils.setText(tvUnitPrice, AppUtils.formatDecimalRounded(Double.valueOf(data.UnitPriceMax), 2, true));
            }
        }
        // The base info block is dropped only when both rows were set INVISIBLE, which happens
        // only when both ranges are empty; the two blocks above therefore have to keep using
        // INVISIBLE, not GONE, for the empty case.
        if (llUnitPrice.getVisibility() == View.INVISIBLE && llArea.getVisibility() == View.INVISIBLE) {
            llBaseInfo.setVisibility(View.GONE);
        } else {
            llBaseInfo.setVisibility(View.VISIBLE);
        }
        if (AppUtils.isNotEmpty(data.PicList)) {
            // Every banner option has to be set before the closing start call, which applies them.
            banner.setImages(data.PicList)
                    //设置banner动画效果
                    .setBannerAnimation(AccordionTransformer.class)
                    //设置banner样式
                    .setBannerStyle(BannerConfig.NOT_INDICATOR)
                    //点击图片查看大图
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // On each tap the picture URLs are wrapped as ImageInfo entries, and
                            // the pager opens at the tapped position.
                            List<ImageInfo> infos = new ArrayList<>();
                            ImageInfo info;
                            for (int i = 0; i < data.PicList.size(); i++) {
                                info = new ImageInfo();
                                info.bigImageUrl = data.PicList.get(i);
                                infos.add(info);
                            }
                            ImagePagerAct.startImagePagerActivity(getActivityForImages(MarketRequireDetailAct.this), infos, position);
                        }
                    })
                    //设置图片加载器
                    .setImageLoader(new BannerImageLoader())
                    //设置自动轮播
                    .isAutoPlay(true)
                    //banner设置方法全部调用完毕时最后调用
                    .start();
            // The counter reads 1/N until the first page change is reported.
            tvNumIndicator.setText("1/" + data.PicList.size());

            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Pager positions are treated as 1-based with one extra page at each end:
                    // position 0 shows N and anything past N shows 1. With three pictures,
                    // positions 0 to 4 read 3, 1, 2, 3, 1.
                    if (position == 0) {
                        position = data.PicList.size();
                    } else if (position > data.PicList.size()) {
                        position = 1;
                    }
                    tvNumIndicator.setText(position + "/" + data.PicList.size());

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            // Without pictures both the banner and its counter are removed.
            banner.setVisibility(View.GONE);
            tvNumIndicator.setVisibility(View.GONE);
        }

        // An empty building name or address removes its whole row; the navigation icon appears
        // only when there is an address and both coordinates are non-null.
        if (TextUtils.isEmpty(data.BuildingName)) {
            llBuildName.setVisibility(View.GONE);
        } else {
            TextViewUtils.setText(tvBuildName, data.BuildingName);
        }
        if (TextUtils.isEmpty(data.Address)) {
            llAddress.setVisibility(View.GONE);
        } else {
            TextViewUtils.setText(tvAddress, data.Address);
            if (data.Latitude != null && data.Longitude != null) {
                ivNavi.setVisibility(View.VISIBLE);
                ivNavi.setOnClickListener(view -> openNavigation(data, view));
            } else {
                ivNavi.setVisibility(View.GONE);
            }
        }
        // The status badge and collect icon are drawn last from the loaded codes; later toggles
        // update them through updateStatus and collectResult.
        updateHouseStatusIcon(data.DealStatusId);
        updateCollectIcon(data.IsStoreUp);
    }

    @Override
    public void showPraiseList(List<PraiseItem> praises) {
        if (AppUtils.isNotEmpty(praises)) {
            praiseList.setDatas(praises);
            praiseList.setVisibility(View.VISIBLE);
            praiseList.setOnItemClickListener(new PraiseListView.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    PraiseItem item = praises.get(position);
                    AgentPersonAct.startLunch(getActivityForPraise(MarketRequireDetailAct.this), Integer.parseInt(item.CustomerId));
                }
            });
            vTag.setVisibility(View.VISIBLE);

        } else {
            praiseList.setVisibility(View.GONE);
            vTag.setVisibility(View.GONE);
        }
        // Any non-null list, even an empty one, overwrites the PriseCount text from showDetail; an
        // empty list sets it to 0.
        if (praises != null) {
            TextViewUtils.setText(tvPraiseNum, praises.size());
        }
    }

    @Override
    public void updateStatus(int status) {
        updateHouseStatusIcon(status);
    }
}

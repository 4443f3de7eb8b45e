/*
 * Shows one agent's public profile. initData reads the customer id that startLunch put in the
 * intent, asks the presenter for details, and builds three tab pages that share that id; the
 * deal-history page also gets a deal-status argument of 1. showDetail, the view callback for the
 * detail load, fills the header and caches the AgentMyInfo. It also chooses how the phone is shown
 * and whether the bottom bar appears by comparing the agent's id to the logged-in user. The tab
 * strip and the ViewPager keep each other in step through paired listeners. An AppBarLayout offset
 * listener tracks collapsingState, so the toolbar title and background change only when that state
 * really changes.
 */
package com.zennevan.dsgroupandroid.ui.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.AgentMyInfo;
import com.zennevan.dsgroupandroid.model.CollapsingToolbarLayoutState;
import com.zennevan.dsgroupandroid.model.TabEntity;
import com.zennevan.dsgroupandroid.ui.fragment.CustomerRentFrag;
import com.zennevan.dsgroupandroid.ui.fragment.HouseSupplyFrag;
import com.zennevan.dsgroupandroid.ui.img.BigImgAct;
import com.zennevan.emtandroid.base.BaseActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.entity.LocalMedia;

import app.adapter.TabFragmentAdapter;
import app.contract.AgentDetailContract;
import app.presenter.AgentPresenter;
import app.core.sdk.util.AppUtils;
import app.util2.TextViewUtils;
import app.image.DensityUtils;
import app.image.ImageLoader2;
import app.image.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AgentPersonAct extends BaseActivity<AgentPresenter> implements AgentDetailContract.View2 {

    @BindView(R.id.iv_avatar)
    public ImageView ivAvatar;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.tv_company_name)
    public TextView tvCompanyName;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.rl_back)
    public RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.ll_change_area)
    public LinearLayout llChangeArea;
    @BindView(R.id.com_tab)
    public CommonTabLayout comTab;
    @BindView(R.id.iv_verify)
    public ImageView ivVerify;
    @BindView(R.id.tv_verify_status)
    public TextView tvVerifyStatus;
    @BindView(R.id.tv_province)
    public TextView tvProvince;
    @BindView(R.id.tv_business)
    public TextView tvBusiness;
    @BindView(R.id.tv_year)
    public TextView tvYear;
    @BindView(R.id.tv_my_self)
    public TextView tvMySelf;
    @BindView(R.id.ll_add_photo)
    public LinearLayout llAddPhoto;
    @BindView(R.id.vp)
    public ViewPager vp;
    @BindView(R.id.tv_deal_num)
    public TextView tvDealNum;
    @BindView(R.id.CollapsingToolbarLayout)
    public CollapsingToolbarLayout CollapsingToolbarLayout;
    @BindView(R.id.appBar)
    public AppBarLayout appBar;
    @BindView(R.id.tv_attention)
    public TextView tvAttention;
    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;
    @BindView(R.id.ll_attention)
    public LinearLayout llAttention;
    @BindView(R.id.ll_talk)
    public LinearLayout llTalk;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.ll_deal_num)
    public LinearLayout llDealNum;

    /**
     * Index i here must match index i in fragments, because tab positions and page positions are
     * passed to each other unchanged.
     */
    private final String[] tabTitles = {"发布的房源信息", "发布的客户信息", "历史成交信息"};
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    public HouseSupplyFrag sellHouseFrag;
    public CustomerRentFrag customerRentFrag;
    public HouseSupplyFrag dealHouseFrag;

    /**
     * Null until the first offset callback, so that first callback always records a state; the
     * listener compares against it to avoid repeating view updates on every scrolled pixel.
     */
    private CollapsingToolbarLayoutState collapsingState;
    /**
     * Ends up 0 when the intent has no extra, because initData passes this field's default as the
     * fallback.
     */
    private int customerId;
    /**
     * Set by showDetail and read by attention(); while it is still null, attention() does nothing.
     */
    private AgentMyInfo agentInfo;

    @Override
    public int getLayoutId() {
        return R.layout.act_agent_person;
    }

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        customerId = getIntent().getIntExtra("customerId", customerId);
        // The toolbar starts transparent with an empty title; tvTitle is shown only once the
        // header collapses.
        setToolBar(toolBar, R.color.transparent, "", true);

        for (String title : tabTitles) {
            tabEntities.add(new TabEntity(title));
        }
        comTab.setTabData(tabEntities);
        presenter.loadDetail(customerId);

        sellHouseFrag = new HouseSupplyFrag();
        Bundle bundle = new Bundle();
        // The first two pages share one Bundle; the deal page gets its own, so the extra
        // dealStatus key reaches only that page.
        bundle.putInt("customerId", customerId);
        sellHouseFrag.setArguments(bundle);
        customerRentFrag = new CustomerRentFrag();
        customerRentFrag.setArguments(bundle);
        dealHouseFrag = new HouseSupplyFrag();
        Bundle dealBundle = new Bundle();
        dealBundle.putInt("customerId", customerId);
        dealBundle.putInt("dealStatus", 1);
        dealHouseFrag.setArguments(dealBundle);
        fragments.add(sellHouseFrag);
        fragments.add(customerRentFrag);
        fragments.add(dealHouseFrag);

        comTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // ViewPager keeps this many pages on each side of the current one, so with three pages all
        // of them stay alive and switching tabs does not recreate them.
        vp.setOffscreenPageLimit(3);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes move the tab strip, while the tab listener above moves the pager, keeping
                // both on the same index.
                comTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(adapter);


        //记录AppBarLayout的全局状态
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when fully expanded and reaches -totalScrollRange when fully
                // collapsed; with a range of 300, an offset of -300 counts as collapsed and -120
                // as intermediate.
                if (verticalOffset == 0) {
                    if (collapsingState != CollapsingToolbarLayoutState.EXPANDED) {
                        // The title and background are reset only when leaving COLLAPSED, since
                        // only that state changed them.
                        if (collapsingState == CollapsingToolbarLayoutState.COLLAPSED) {
                            tvTitle.setVisibility(View.GONE);
                            toolBar.setBackgroundColor(getResources().getColor(R.color.transparent));
                        }
                        collapsingState = CollapsingToolbarLayoutState.EXPANDED;//修改状态标记为展开
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    // Math.abs is needed because the offset is negative; using >= rather than ==
                    // also accepts an offset beyond the range.
                    if (collapsingState != CollapsingToolbarLayoutState.COLLAPSED) {
                        tvTitle.setVisibility(View.VISIBLE);
                        toolBar.setBackgroundColor(getResources().getColor(R.color.color_05A2E7));
                        collapsingState = CollapsingToolbarLayoutState.COLLAPSED;//修改状态标记为折叠
                    }
                } else {
                    if (collapsingState != CollapsingToolbarLayoutState.INTERNEDIATE) {
                        // This is the same reset as in the expanded branch: scrolling back from
                        // collapsed into the middle hides the title and clears the background
                        // again.
                        if (collapsingState == CollapsingToolbarLayoutState.COLLAPSED) {
                            tvTitle.setVisibility(View.GONE);
                            toolBar.setBackgroundColor(getResources().getColor(R.color.transparent));
                        }
                        collapsingState = CollapsingToolbarLayoutState.INTERNEDIATE;//修改状态标记为中间
                    }
                }
            }
        });
    }

    /**
     * Changing collapsingState from outside changes which transitions the offset listener treats
     * as new, and so whether it touches the title and background.
     */
    public static CollapsingToolbarLayoutState getCollapsingState(AgentPersonAct activity) {
        return activity.collapsingState;
    }

    /**
     * Returns the value just stored.
     */
    public static CollapsingToolbarLayoutState setCollapsingState(AgentPersonAct activity, CollapsingToolbarLayoutState state) {
        activity.collapsingState = state;
        return activity.collapsingState;
    }

    /**
     * Both toolbar getters return the same toolBar field from BaseActivity.
     */
    public static Toolbar getToolBar(AgentPersonAct activity) {
        return activity.toolBar;
    }

    public static Toolbar getToolBarForTint(AgentPersonAct activity) {
        return activity.toolBar;
    }

    @Override
    public void setStatusBar() {
        // The status bar gets dark icons, with 0.2 as the status bar alpha on systems that cannot
        // darken the font; titleBar runs only when a toolbar exists, and init applies everything
        // last.
        immersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .flymeOSStatusBarFontColor(R.color.color_333333);
        if (toolBar != null) {
            immersionBar.titleBar(toolBar);
        }
        immersionBar.init();
    }

    /**
     * Both activity getters return the activity field from BaseActivity; it is used as the context
     * when starting the image screens from click listeners.
     */
    public static Activity getActivityForBigImg(AgentPersonAct activity) {
        return activity.activity;
    }

    public static Activity getActivityForPhoto(AgentPersonAct activity) {
        return activity.activity;
    }

    /**
     * The extra key must match the one initData reads, or the page loads with id 0.
     */
    public static void startLunch(Context context, int customerId) {
        Intent intent = new Intent(context, AgentPersonAct.class);
        intent.putExtra("customerId", customerId);
        context.startActivity(intent);
    }

    @Override
    public void attention() {
        // The toggle follows the cached status only: any value other than the unfollowed status is
        // treated as followed, so the toast, the icon and the stored value all switch to
        // unfollowed.
        if(agentInfo != null) {
            if (agentInfo.UserConcernStatus.equals("未关注")) {
                ToastUtils.showShortToast("关注成功");
                agentInfo.UserConcernStatus = "关注";
                tvAttention.setCompoundDrawablesRelativeWithIntrinsicBounds
                        (getResources().getDrawable(R.mipmap.attention_icon), null, null, null);
            } else {
                ToastUtils.showShortToast("取消关注");
                tvAttention.setCompoundDrawablesRelativeWithIntrinsicBounds
                        (getResources().getDrawable(R.mipmap.noattention_icon), null, null, null);
                agentInfo.UserConcernStatus = "未关注";
            }
        }
    }

    @OnClick({R.id.ll_attention, R.id.ll_talk})
    public void onViewClicked(View view) {
        // A follow click only asks the presenter; the visible change waits for the attention()
        // callback.
        switch (view.getId()) {
            case R.id.ll_attention:
                presenter.attention();
                break;
            case R.id.ll_talk:
                break;
        }
    }

    @Override
    public void showDetail(AgentMyInfo agent) {
        // Stored first so that clicks handled afterwards see the new data.
        this.agentInfo = agent;
        tvTitle.setText(agent.AgentName);
        tvTitle.setTextColor(Color.WHITE);
        TextViewUtils.setText(tvName, agent.AgentName);
        TextViewUtils.setTextShowIfEmpty(tvCompanyName, agent.AgentCompany, true);


        // When the agent is the logged-in user, the full phone number is shown and the follow/talk
        // bar is hidden; otherwise the starred number is shown with the bar. A null user info (no
        // login) counts as someone else.
        if (App.getAppComponent().getDataManager().getUserInfo() != null
                && agent.CustomerId == App.getAppComponent().getDataManager().getUserInfo().Id) {
            TextViewUtils.setText(tvPhone, agent.AgentPhone);
            llBottom.setVisibility(View.GONE);
        } else {
            TextViewUtils.setText(tvPhone, agent.AgentPhoneWithStars);
            llBottom.setVisibility(View.VISIBLE);
        }
        ImageLoader2.loadAvatar(activity, ivAvatar, agent.AgentPic);
        // TextUtils.equals accepts null, so a missing status falls to the last branch; only the
        // verified status makes the badge visible, and the other branches set an icon but keep the
        // view gone.
        if (TextUtils.equals(agent.IsAuthenticate, "已认证")) {
            ivVerify.setImageResource(R.mipmap.agent_verify);
            ivVerify.setVisibility(View.VISIBLE);
        } else if(TextUtils.equals(agent.IsAuthenticate, "认证中")){
            ivVerify.setImageResource(R.mipmap.verifing);
            ivVerify.setVisibility(View.GONE);
        }else{
            ivVerify.setImageResource(R.mipmap.no_verify);
            ivVerify.setVisibility(View.GONE);
        }

        // The avatar opens full screen only when a picture URL exists; the listener captures
        // agent, so it opens the URL from this load.
        if (!TextUtils.isEmpty(agent.AgentPic)) {
            ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BigImgAct.startBig(getActivityForBigImg(AgentPersonAct.this), agent.AgentPic);
                }
            });
        }

        TextViewUtils.setText(tvProvince, agent.District);//所在区域
        TextViewUtils.setText(tvDealNum, agent.DealCount + "笔");//成交笔数
        TextViewUtils.setText(tvBusiness, agent.MainBusiness);//主营业务
        TextViewUtils.setText(tvYear, agent.WorkingYear + "年");//工作年限
        TextViewUtils.setText(tvMySelf, agent.SelfIntroduction);//个人介绍
        // The deal-count row is shown only for a positive count; zero or a negative value hides
        // it.
        if(agent.DealCount > 0){
            llDealNum.setVisibility(View.VISIBLE);
        }else{
            llDealNum.setVisibility(View.GONE);
        }
        // Old thumbnails are cleared first, so a repeated showDetail does not add them twice.
        llAddPhoto.removeAllViews();
        if (AppUtils.isNotEmpty(agent.PicList)) {
            // At most three 64dp thumbnails are shown, each with a 10dp right margin; 5 pictures
            // show 3, and 2 pictures show 2.
            int size = 3;
            if (agent.PicList.size() < 3) {
                size = agent.PicList.size();
            }

            for (int i = 0; i < size; i++) {
                ImageView iv = new ImageView(activity);
                ImageLoader2.loadUrl(activity, iv, agent.PicList.get(i));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(64.0F), DensityUtils.dp2px(64.0F));
                layoutParams.rightMargin = DensityUtils.dp2px(10.0F);
                iv.setLayoutParams(layoutParams);
                llAddPhoto.addView(iv);
            }
        }
        // This listener is set even when there are no pictures, and it passes every picture, not
        // just the three shown, to AgentPhotoAct as LocalMedia paths.
        llAddPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<LocalMedia> selectList = new ArrayList<>();
                if (AppUtils.isNotEmpty(agent.PicList)) {
                    for (int i = 0; i < agent.PicList.size(); i++) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(agent.PicList.get(i));
                        selectList.add(localMedia);
                    }
                }
                AgentPhotoAct.startLunch(getActivityForPhoto(AgentPersonAct.this), selectList, true);
            }
        });
        // The icon is chosen from the same status string that attention() flips, so a reload and a
        // toggle agree.
        if(agent.UserConcernStatus.equals("未关注")) {
            tvAttention.setCompoundDrawablesRelativeWithIntrinsicBounds
                    (getResources().getDrawable(R.mipmap.noattention_icon), null, null, null);
        }else{
            tvAttention.setCompoundDrawablesRelativeWithIntrinsicBounds
                    (getResources().getDrawable(R.mipmap.attention_icon), null, null, null);
        }
    }
}

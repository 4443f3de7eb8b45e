/*
 * Shows one agent company's details in a collapsing header above a pager with a single fragment,
 * and changes the toolbar's look as the header scrolls. startLunch passes the company id as an int
 * extra; initData reads it, hands it to the fragment through its arguments, sets up the pager and
 * the offset listener, then requests the company detail, whose result bindCompanyInfo writes into
 * the header. collapsingState remembers the last header state so the toolbar is changed only on a
 * transition. The request is kept in a CompositeDisposable that is disposed in onDestroy.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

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

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.AgentCompany;
import com.zennevan.dsgroupandroid.model.CollapsingToolbarLayoutState;
import com.zennevan.dsgroupandroid.ui.fragment.AgentCompanyApproveFrag;
import com.zennevan.emtandroid.base.BaseActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.barlibrary.ImmersionBar;

import app.adapter.TabFragmentAdapter;
import app.util2.TextViewUtils;
import app.observer.BaseObserver;
import app.image.ImageLoader2;
import app.image.RxUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 经纪人公司详情
 */
public class AgentCompanyDetailAct extends BaseActivity {

    @BindView(R.id.iv_company_icon)
    public ImageView ivCompanyIcon;
    @BindView(R.id.tv_company_name)
    public TextView tvCompanyName;
    @BindView(R.id.tv_web)
    public TextView tvWeb;
    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;
    @BindView(R.id.tv_province)
    public TextView tvProvince;
    @BindView(R.id.ll_change_area)
    public LinearLayout llChangeArea;
    @BindView(R.id.ll_business)
    public LinearLayout llBusiness;
    @BindView(R.id.tv_business)
    public TextView tvBusiness;
    @BindView(R.id.tv_company_introduce)
    public TextView tvCompanyIntroduce;
    @BindView(R.id.ll_introduce)
    public LinearLayout llIntroduce;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.CollapsingToolbarLayout)
    public CollapsingToolbarLayout CollapsingToolbarLayout;
    @BindView(R.id.appBar)
    public AppBarLayout appBar;
    @BindView(R.id.vp)
    public ViewPager vp;


    private List<Fragment> fragments = new ArrayList<>();
    //认证经纪人列表
    public AgentCompanyApproveFrag approveFrag;
    /**
     * Stays 0 when the activity is started without an "id" extra, because initData passes this
     * field as the default.
     */
    private int companyId;

    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Starts as null, so the first callback at offset 0 just records EXPANDED without touching any
     * view.
     */
    private CollapsingToolbarLayoutState collapsingState;

    /**
     * Fetches the detail for companyId with the result delivered on the main thread, and fills the
     * header from it in onNext.
     */
    private void loadCompany() {
        disposables.add(App.getAppComponent().getHttpHelper().getAgentCompanyDetail(companyId)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<AgentCompany>(this, false) {
                    @Override
                    public void onNext(AgentCompany agentCompany) {
                        bindCompanyInfo(agentCompany);
                    }
                }));
    }

    /**
     * The title text is set here, but its visibility is left to the offset listener. Name and
     * website go through setTextShowIfEmpty. District, introduction and main business each hide
     * their whole row when the value is null or empty.
     */
    private void bindCompanyInfo(AgentCompany agentCompany) {
        tvTitle.setText(agentCompany.AgentCompanyFullName);
        tvTitle.setTextColor(Color.WHITE);
        ImageLoader2.loadAvatarWithPlaceholder(activity, ivCompanyIcon, agentCompany.Pic, R.mipmap.circle_logo, R.mipmap.circle_logo);
        TextViewUtils.setTextShowIfEmpty(tvCompanyName, agentCompany.AgentCompanyFullName, true);
        TextViewUtils.setTextShowIfEmpty(tvWeb, agentCompany.WebSite, true);
        if (!TextUtils.isEmpty(agentCompany.District)) {
            llChangeArea.setVisibility(View.VISIBLE);
            TextViewUtils.setText(tvProvince, agentCompany.District);
        } else {
            llChangeArea.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(agentCompany.AgentCompanyIntroduction)) {
            llIntroduce.setVisibility(View.VISIBLE);
            TextViewUtils.setText(tvCompanyIntroduce, agentCompany.AgentCompanyIntroduction);
        } else {
            llIntroduce.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(agentCompany.MainBusiness)) {
            TextViewUtils.setText(tvBusiness, agentCompany.MainBusiness);
            llBusiness.setVisibility(View.VISIBLE);
        } else {
            llBusiness.setVisibility(View.GONE);
        }

    }

    public static void startLunch(Context context, int id) {
        Intent intent = new Intent(context, AgentCompanyDetailAct.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    @Override
    public void initData() {
        // The toolbar starts transparent with no title. tvTitle supplies the title only once the
        // header has collapsed.
        setToolBar(toolBar, R.color.transparent, "", true);
        companyId = getIntent().getIntExtra("id", companyId);
        approveFrag = new AgentCompanyApproveFrag();

        Bundle bundle = new Bundle();
        // The fragment receives the company id under the key "companyId".
        bundle.putInt("companyId", companyId);
        approveFrag.setArguments(bundle);
        fragments.add(approveFrag);
        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(adapter);

        // An offset of 0 means fully expanded; a magnitude at or above the total scroll range
        // means collapsed; anything else is in between. For example, with a range of 300, an
        // offset of -300 shows the title and the blue bar, and a later offset of -120 hides them
        // again as INTERNEDIATE.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    if (collapsingState != CollapsingToolbarLayoutState.EXPANDED) {
                        // Only a change away from COLLAPSED has to undo the title and colour.
                        // Coming from INTERNEDIATE they are already hidden and transparent.
                        if (collapsingState == CollapsingToolbarLayoutState.COLLAPSED) {
                            tvTitle.setVisibility(View.GONE);
                            toolBar.setBackgroundColor(getResources().getColor(R.color.transparent));
                        }
                        collapsingState = CollapsingToolbarLayoutState.EXPANDED;
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (collapsingState != CollapsingToolbarLayoutState.COLLAPSED) {
                        tvTitle.setVisibility(View.VISIBLE);
                        toolBar.setBackgroundColor(getResources().getColor(R.color.color_05A2E7));
                        collapsingState = CollapsingToolbarLayoutState.COLLAPSED;

                    }
                } else {
                    if (collapsingState != CollapsingToolbarLayoutState.INTERNEDIATE) {
                        if (collapsingState == CollapsingToolbarLayoutState.COLLAPSED) {
                            tvTitle.setVisibility(View.GONE);
                            toolBar.setBackgroundColor(getResources().getColor(R.color.transparent));

                        }
                        collapsingState = CollapsingToolbarLayoutState.INTERNEDIATE;
                    }
                }
            }
        });

        // The request is sent after the pager and the listener are set up.
        loadCompany();

    }

    @Override
    public void setStatusBar() {
        // Dark status-bar icons are chosen because the header starts with a transparent toolbar.
        // The toolbar is passed as the title bar only when it was bound.
        immersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .flymeOSStatusBarFontColor(R.color.color_333333);
        if (toolBar != null) {
            immersionBar.titleBar(toolBar);
        }
        immersionBar.init();
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public void onDestroy() {
        // Disposing first stops a late response from writing into the views of a destroyed
        // activity.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_agent_company_detail;
    }


}

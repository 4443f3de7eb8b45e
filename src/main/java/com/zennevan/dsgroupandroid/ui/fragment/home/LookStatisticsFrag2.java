/*
 * Shows viewing figures for a period picked from a row of ten tabs: customer count, visits, deals,
 * a rate and three purpose counts. It also decides which bottom buttons to show from the user's
 * modules. initData builds the tabs, preselects tab 1 and calls loadData, which reads the token
 * from the user repository and asks the presenter for both the modules and the report. The answers
 * land in showBandDetail and showWithSeeReports. Selecting a tab maps it to a queryType and
 * requests the report again with the stored token; queryType is also passed to the rent record
 * screen.
 */
package com.zennevan.dsgroupandroid.ui.fragment.home;

import androidx.activity.result.ActivityResultLauncher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.AppUserModulesBean;
import com.zennevan.dsgroupandroid.model.TabEntity;
import com.zennevan.dsgroupandroid.model.WithSeeReports;
import com.zennevan.dsgroupandroid.ui.RentContractHouseListAct;
import com.zennevan.dsgroupandroid.ui.homeact.BandLookStatisticsAct2;
import com.zennevan.dsgroupandroid.ui.my.BandLookMessageAct2;
import com.zennevan.dsgroupandroid.ui.my.LookApplyRecordAct2;
import com.flyco.tablayout.CommonTabLayout;

import app.base.BaseFragment;
import app.contract.WithSeeContract;
import app.presenter.AppModulePresenter;
import app.core.sdk.util.AppUtils;
import app.util2.TextViewUtils;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

import javax.annotation.Nullable;

/**
 * 带看统计.
 */
public class LookStatisticsFrag2 extends BaseFragment<AppModulePresenter> implements WithSeeContract.View2 {

    /**
     * Bound through LookStatisticsFrag2_ViewBinding, which also attaches the click listeners that
     * call onViewClicked.
     */
    @BindView(R.id.lin_rent_record)
    public LinearLayout linRentRecord;
    @BindView(R.id.tv_look_num)
    public TextView tvLooknum;                 //带看数
    @BindView(R.id.tv_turnover)
    public TextView tvTurnover;                //成交套数
    @BindView(R.id.tv_withseepercents)
    public TextView tvWithseepercents;         //带看成交率
    @BindView(R.id.tv_purpose)
    public TextView tvPurpose;
    @BindView(R.id.tv_whypurpose)
    public TextView tvWhypurpose;
    @BindView(R.id.tv_nopurpose)
    public TextView tvNopurpose;               //无意向
    @BindView(R.id.tv_cus_num)
    public TextView tvCusNum;                  //客户数
    @BindView(R.id.com_tab)
    public CommonTabLayout comTab;
    @BindView(R.id.horizontal_scroll_view)
    public HorizontalScrollView horizontalScrollView;
    @BindView(R.id.ll_look)
    public LinearLayout llLook;                //我要填写带看
    @BindView(R.id.ll_consult)
    public LinearLayout llConsult;             //我要带看咨询
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;

    /**
     * Ten titles whose indexes are the positions onTabSelected maps to query keys, so adding or
     * reordering titles requires changing that switch too.
     */
    public static final String[] tabTitles ={"昨日","今日","上周","本周","上月","本月","三个月","六个月","一年","所有"};
    /**
     * Filled from tabTitles in initData before it is handed to setTabData.
     */
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private BandLookStatisticsAct2 bandLookStatisticsAct2;
    /**
     * Both launches in onViewClicked use this same request code.
     */
    private static final int REQUEST_CODE = 100;
    /**
     * Period key sent with every report request and to RentContractHouseListAct; 1000 is what
     * onTabSelected gives tab 1, the tab preselected in initData.
     */
    private String queryType="1000";
    /**
     * Stays empty until loadData finds a non-empty token for the logged-in user; every request
     * carries whatever value it holds.
     */
    private String token="";
    private ActivityResultLauncher<Intent> activityLauncher;
    @Override
    public void injectDependencies() {
        buildComponent().inject(this);
    }

    @Override
    public void initData() {
        for (String tabTitle : tabTitles) {
            tabEntities.add(new TabEntity(tabTitle));
        }
        comTab.setTabData(tabEntities);
        // The tab is marked before the listener is attached, so this does not run onTabSelected;
        // the first load comes from loadData.
        comTab.setCurrentTab(1);
        comTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The scroll offset, in pixels, grows by 55 per tab: position 0 gives 15, position
                // 4 gives 235 and position 9 gives 510.
                horizontalScrollView.scrollTo((-40+(position+1)*55), 0);
                onTabSelected(position);
            }
            @Override
            public void onTabReselect(int position) {

            }
        });
        // Runs after the listener is set; the first load uses queryType 1000 and the token read
        // inside loadData.
        loadData();
    }

    /*
    * 展示带看统计
    * */
    @Override
    public void showWithSeeReports(WithSeeReports withSeeReports) {
        // Counts are formatted with thousands separators, while the percent value is shown exactly
        // as received.
        TextViewUtils.setText(tvCusNum, AppUtils.formatWithThousands(withSeeReports.customerCount));
        TextViewUtils.setText(tvLooknum,AppUtils.formatWithThousands(withSeeReports.withSeeVisitCount));
        TextViewUtils.setText(tvTurnover,AppUtils.formatWithThousands(withSeeReports.turnover));
        TextViewUtils.setText(tvWithseepercents,withSeeReports.withSeeVisitPercents);
        TextViewUtils.setText(tvPurpose,AppUtils.formatWithThousands(withSeeReports.purposeVisit));
        TextViewUtils.setText(tvWhypurpose,AppUtils.formatWithThousands(withSeeReports.whyPurposeVisit));
        TextViewUtils.setText(tvNopurpose,AppUtils.formatWithThousands(withSeeReports.noPurposeVisit));

    }

    /*
    * 展示底部按钮
    * */
    @Override
    public void showBandDetail( AppUserModulesBean appUserModulesBean) {
        // A null bean or an empty module list hides the whole bottom bar and skips the margin
        // work.
        if(appUserModulesBean==null||appUserModulesBean.modules==null||appUserModulesBean.modules.size()==0){
            llBottom.setVisibility(View.GONE);
            return;
        }
        boolean hasLookEntrance=false;
        boolean hasFillIn=false;
        // Scans every module for the two business codes; a repeated code only sets the same flag
        // again.
        for (AppUserModulesBean.ModulesBean modulesBean:appUserModulesBean.modules) {
            if(modulesBean.businessCode.equals("HousingWithSee_Entrance")){
                hasLookEntrance=true;
            }
            if(modulesBean.businessCode.equals("HousingWithSee_FillIn")){
                hasFillIn=true;
            }
        }
        // With neither code present, the result is the same as for an empty list.
        if(hasLookEntrance==false&&hasFillIn==false){
            llBottom.setVisibility(View.GONE);
            return;
        }
        llBottom.setVisibility(View.VISIBLE);
        if(hasLookEntrance){
            llConsult.setVisibility(View.VISIBLE);
        }else {
            llConsult.setVisibility(View.GONE);
        }
        if(hasFillIn){
            llLook.setVisibility(View.VISIBLE);
        }else {
            llLook.setVisibility(View.GONE);
        }

        // When both buttons show, each gets a 5dp margin on the side facing the other, a 10dp gap
        // in total; with one button both margins go back to 0. The instanceof checks skip the
        // change when the layout params are not LinearLayout params.
        if(hasLookEntrance&&hasFillIn){
            if(llConsult.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llConsult.getLayoutParams();
                layoutParams.rightMargin = dp2px(5);
                llConsult.setLayoutParams(layoutParams);
            }
            if(llLook.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llLook.getLayoutParams();
                layoutParams.leftMargin = dp2px(5);
                llLook.setLayoutParams(layoutParams);
            }
        }else {
            if(llConsult.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llConsult.getLayoutParams();
                layoutParams.rightMargin = dp2px(0);
                llConsult.setLayoutParams(layoutParams);
            }
            if(llLook.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llLook.getLayoutParams();
                layoutParams.leftMargin = dp2px(0);
                llLook.setLayoutParams(layoutParams);
            }
        }

    }


    /**
     * Converts dp to pixels using the screen density and truncates the result: 5dp at density 2.75
     * gives 13.75, which is returned as 13.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Keeps a typed host reference only when attached to BandLookStatisticsAct2; it reads
     * this.activity, so super.onAttach must run first.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if(this.activity instanceof BandLookStatisticsAct2){
            bandLookStatisticsAct2 = (BandLookStatisticsAct2) this.activity;
        }
    }

    /**
     * Defers to the base class unchanged.
     */
    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_look_statistics2;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The two buttons open their screens for a result with REQUEST_CODE; the rent record entry
     * opens its list for the current queryType.
     */
    @OnClick({R.id.ll_consult, R.id.ll_look, R.id.lin_rent_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_consult:
                startActivityForResult(new Intent(context, LookApplyRecordAct2.class),REQUEST_CODE);
                break;
            case R.id.ll_look:
                startActivityForResult(new Intent(context, BandLookMessageAct2.class),REQUEST_CODE);
                break;
            case R.id.lin_rent_record:
                RentContractHouseListAct.startLunch(context,queryType);
                break;

        }
    }


    /*
    * 触发tab加载数据
    * */
    public void onTabSelected(int position) {
        // Maps a position to a period key: positions 0 to 5 give four-digit keys and 6 to 9 give
        // short numeric ones. For example, position 2 requests "1003" and position 9 requests "1".
        // Any other position keeps the previous key.
        switch (position){
            case 0:
                queryType="1001";
                break;
            case 1:
                queryType="1000";
                break;
            case 2:
                queryType="1003";
                break;
            case 3:
                queryType="1002";
                break;
            case 4:
                queryType="1005";
                break;
            case 5:
                queryType="1004";
                break;
            case 6:
                queryType="3";
                break;
            case 7:
                queryType="6";
                break;
            case 8:
                queryType="12";
                break;
            case 9:
                queryType="1";
                break;
        }
        // Reloads only the report, since the user modules are fetched once in loadData; it uses
        // the token stored there, which is empty if none was found.
        presenter.loadWithSeeReports(token,queryType);
    }

    /*
    * 加载数据
    * */
    public void loadData() {
        // Reads the user info through the app component; if there is no user or no token, the
        // empty token is kept.
        if(App.getAppComponent().getUserRepository().getUserInfo()!=null&&!TextUtils.isEmpty(App.getAppComponent().getUserRepository().getUserInfo().token)){
            token=App.getAppComponent().getUserRepository().getUserInfo().token;
        }
        // Both requests go out with the same token; the module answer drives showBandDetail and
        // the report answer drives showWithSeeReports.
        presenter.loadUserModules(token);//是否带看权限
        presenter.loadWithSeeReports(token,queryType);//带看数据统计

    }

}

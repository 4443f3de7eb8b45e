/*
 * Decides which of three statistics tabs to show from the modules the server returns for the
 * signed-in user's token. initEventAndData measures the usable width, creates the three fragments
 * and links the tab strip and pager, then loadTabTitles requests the modules. onNext maps each
 * business code to a tab name, and showTabsByPermission either shows the no-permission panel or
 * builds the pager and tab strip from those names in the same order. When a result arrives with
 * "refrash" set to true, onActivityResult reloads the fragment on the current tab. The request is
 * held in disposables, which onDestroy disposes.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.AppUserModulesBean;
import com.zennevan.dsgroupandroid.model.TabEntity;
import com.zennevan.dsgroupandroid.ui.fragment.home.LookStatisticsFrag2;
import com.zennevan.dsgroupandroid.ui.fragment.home.RankFrag2;
import com.zennevan.dsgroupandroid.ui.fragment.home.Tendency2Frag;
import com.zennevan.emtandroid.base.BaseActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import app.observer.BaseObserver;
import app.image.RxUtils;
import app.adapter.TabFragmentAdapter;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

//带看统计
public class BandLookStatisticsAct2 extends BaseActivity {

    @BindView(R.id.lin_tongji)
    public LinearLayout linTongji;
    @BindView(R.id.ra_quanxian)
    public RelativeLayout raQuanxian;
    @BindView(R.id.lin_tab_title)
    public LinearLayout linTabTitle;
    @BindView(R.id.seg_tab)
    public CommonTabLayout segTab;
    @BindView(R.id.tv_title)
    public TextView tvTitle;


    @BindView(R.id.vp_statistic)
    public ViewPager vpStatistic;

    private String title = "带看统计";


    public LookStatisticsFrag2 lookFrag;
    public RankFrag2 rankFrag;
    public Tendency2Frag tendencyFrag;
    /**
     * The order of names decides the order of pages and tabs; every lookup here compares against
     * these three fixed Chinese strings.
     */
    public ArrayList<String> tabNames = new ArrayList<>();//顶部标签
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();//顶部标签
    private String[] tabTitleArray;

    private final List<String> tabList = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * This is the width in pixels minus 60dp; on a 1080px screen at density 3 it is 1080 - 180 =
     * 900.
     */
    public int screenWidth = 0;

    /**
     * If there is no stored user info or token, the request is sent with an empty string.
     */
    private String token = "";


    public enum Role {
        BOSS, //老板
        LEADER //队长
    }

    private Role role;

    /**
     * 启动页面
     */
    public static void startLunch(Context context, Role role) {
        Intent intent = new Intent(context, BandLookStatisticsAct2.class);
        intent.putExtra("role", role);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_band_look_statistics2;
    }

    @Override
    public void initEventAndData() {
        setToolBar(toolBar, title);

        screenWidth = getResources().getDisplayMetrics().widthPixels - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());

        // This must run before the modules arrive, because showTabsByPermission adds these
        // fragment instances to the adapter.
        initPagesAndListeners();

        tabNames.clear();
        loadTabTitles();
    }

    public int getTabPos() {
        return segTab.getCurrentTab();
    }

    //是否有权限查看标签页
    public void showTabsByPermission() {
        // No permitted tabs hides the statistics area and shows the permission panel instead.
        if (tabNames == null || tabNames.size() == 0) {
            linTongji.setVisibility(View.GONE);
            raQuanxian.setVisibility(View.VISIBLE);
        } else {
            linTongji.setVisibility(View.VISIBLE);
            raQuanxian.setVisibility(View.GONE);

            // With a single tab the strip is hidden and the toolbar takes that tab's name, so the
            // pager holds just one page.
            if (tabNames.size() == 1) {
                //只有一个tab的时候
                setToolBar(toolBar, tabNames.get(0));
                linTabTitle.setVisibility(View.GONE);

                fragments.clear();
                if (tabNames.get(0).equals("带看统计")) {
                    fragments.add(lookFrag);
                } else if (tabNames.get(0).equals("排行榜")) {
                    fragments.add(rankFrag);
                } else if (tabNames.get(0).equals("趋势图")) {
                    fragments.add(tendencyFrag);
                }
                vpStatistic.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments));
            } else {
                linTabTitle.setVisibility(View.VISIBLE);
                // Two tabs take two-thirds of the width with integer division done first: 900 / 3
                // = 300, and 300 * 2 = 600. Three tabs take the full 900.
                if (tabNames.size() == 2) {
                    ViewGroup.LayoutParams lp = segTab.getLayoutParams();
                    lp.width = (screenWidth / 3) * 2;
                    segTab.setLayoutParams(lp);
                } else {
                    ViewGroup.LayoutParams lp = segTab.getLayoutParams();
                    lp.width = screenWidth;
                    segTab.setLayoutParams(lp);
                }


                fragments.clear();
                // Entities and fragments are rebuilt in the same loop, so tab index i and page i
                // always refer to the same name.
                tabEntities = new ArrayList<>();
                for (String tab : tabNames) {
                    tabEntities.add(new TabEntity(tab));
                    if (tab.equals("带看统计")) {
                        fragments.add(lookFrag);
                    } else if (tab.equals("排行榜")) {
                        fragments.add(rankFrag);
                    } else if (tab.equals("趋势图")) {
                        fragments.add(tendencyFrag);
                    }
                }
                vpStatistic.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments));
                segTab.setTabData(tabEntities);
                segTab.setCurrentTab(0);
                // Setting the limit to the tab count keeps every page alive, so the fragments stay
                // available for the refresh calls in onActivityResult.
                vpStatistic.setOffscreenPageLimit(tabNames.size());
            }
        }
    }

    public void loadTabTitles() {
        // The token is read again on every call; without a non-empty token it stays as it was
        // before.
        if (App.getAppComponent().getPreferences().getUserInfo() != null
                && !TextUtils.isEmpty(App.getAppComponent().getPreferences().getUserInfo().token)) {
            token = App.getAppComponent().getPreferences().getUserInfo().token;
        }
        // The subscription goes into disposables so that onDestroy can cancel it before onNext
        // touches views that have been destroyed.
        disposables.add(App.getAppComponent().getApi().getUserModules(token)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<AppUserModulesBean>(this) {

                    @Override
                    public void onNext(@NonNull AppUserModulesBean bean) {
                        // Codes that are not one of the three are skipped; if none match, tabNames
                        // stays empty and showTabsByPermission shows the no-permission panel.
                        tabNames = new ArrayList<>();
                        // A null or empty module list shows the permission panel here directly,
                        // without calling showTabsByPermission.
                        if (bean != null && bean.modules != null && bean.modules.size() != 0) {
                            for (AppUserModulesBean.ModulesBean module : bean.modules) {
                                // A repeated code adds its tab name again.
                                if (module.businessCode.equals("HousingWithSeeStatistics_Statistics")) {
                                    tabNames.add("带看统计");
                                } else if (module.businessCode.equals("HousingWithSeeStatistics_RankingList")) {
                                    tabNames.add("排行榜");
                                } else if (module.businessCode.equals("HousingWithSeeStatistics_TrendChart")) {
                                    tabNames.add("趋势图");
                                }
                            }
                            showTabsByPermission();
                        } else {
                            linTongji.setVisibility(View.GONE);
                            raQuanxian.setVisibility(View.VISIBLE);
                        }


                    }


                }));
    }


    @Override
    public void injectDependencies() {

    }

    public CompositeDisposable disposables = new CompositeDisposable();


    /**
     * The fragments are created only once here, and showTabsByPermission reuses these instances
     * each time it rebuilds the adapter.
     */
    public void initPagesAndListeners() {
        fragments.clear();
        lookFrag = new LookStatisticsFrag2();//带看统计（老板）
        rankFrag = new RankFrag2();//排行榜
        tendencyFrag = new Tendency2Frag();//趋势图

        segTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Changing the page also fires onPageSelected, which sets the same tab, keeping
                // the strip and pager in step.
                vpStatistic.setCurrentItem(position);

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vpStatistic.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                segTab.setCurrentTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }


    /**
     * A null or empty deptName leaves the title unchanged; otherwise the name is put in front, so
     * "销售部" gives "销售部带看统计".
     */
    public void setTitle(String deptName) {
        if (!TextUtils.isEmpty(deptName)) {
            tvTitle.setText(deptName + title);
        }
    }

    /**
     * This becomes true when a refresh result arrives and is not reset in this class.
     */
    public boolean refreshed = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reload needs RESULT_OK, non-null data and the "refrash" extra set to true.
        if (resultCode == android.app.Activity.RESULT_OK && data != null) {
            boolean refresh = data.getBooleanExtra("refrash", false);
            if (refresh) {
                refreshed = refresh;
                // With more than one tab, the strip's current index points into tabNames, since
                // the tab entities were built from tabNames in the same order.
                if (tabNames != null && tabNames.size() > 1) {
                    // Each page has its own reload method: loadData, initView or loadStatistics.
                    if (tabNames.get(segTab.getCurrentTab()).equals("带看统计")) {
                        if (lookFrag != null) {//刷新带看统计
                            lookFrag.loadData();
                        }
                    } else if (tabNames.get(segTab.getCurrentTab()).equals("排行榜")) {
                        if (rankFrag != null) {//刷新排行榜
                            rankFrag.initView();
                        }

                    } else if (tabNames.get(segTab.getCurrentTab()).equals("趋势图")) {
                        if (tendencyFrag != null) {//刷新趋势图
                            tendencyFrag.loadStatistics();
                        }

                    }
                } else if (tabNames != null && tabNames.size() == 1) {
                    if (tabNames.get(0).equals("带看统计")) {
                        if (lookFrag != null) {//刷新带看统计
                            lookFrag.loadData();
                        }
                    } else if (tabNames.get(0).equals("排行榜")) {
                        if (rankFrag != null) {//刷新排行榜
                            rankFrag.initView();
                        }

                    } else if (tabNames.get(0).equals("趋势图")) {
                        if (tendencyFrag != null) {//刷新趋势图
                            tendencyFrag.loadStatistics();
                        }

                    }
                }

            }


        }
    }

    private ActivityResultLauncher<Intent> resultLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // registerForActivityResult must be called before the activity is started, which is why it
        // is done in onCreate.
        this.resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == android.app.Activity.RESULT_OK) {
                Intent intent = result.getData();
                if (intent != null) {
                    intent.getStringExtra("refrashs");
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        // Disposing cancels a module request that is still pending, so its callback cannot run
        // against this activity once it is destroyed.
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }
}

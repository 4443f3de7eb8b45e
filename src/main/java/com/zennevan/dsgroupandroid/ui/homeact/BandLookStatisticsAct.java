/*
 * Shows the 带看统计 screen as three ViewPager pages: a role-specific statistics fragment first, then
 * ranking, then trend. startLunch puts the Role into the Intent, and initEventAndData reads it
 * back to decide whether the first page is LookStatisticsFrag (BOSS) or GlobalStatisticsFrag (any
 * other value). The segment tab strip and the pager update each other through their listeners, and
 * both show the time selector only on page 0. The time selector offers six ranges and passes the
 * chosen index to whichever first-page fragment was created.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.TabEntity;
import com.zennevan.dsgroupandroid.ui.fragment.home.GlobalStatisticsFrag;
import com.zennevan.dsgroupandroid.ui.fragment.home.LookStatisticsFrag;
import com.zennevan.dsgroupandroid.ui.fragment.home.RankFrag;
import com.zennevan.dsgroupandroid.ui.fragment.home.TendencyFrag;
import com.zennevan.emtandroid.base.BaseActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import app.adapter.TabFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

//带看统计
public class BandLookStatisticsAct extends BaseActivity {

    /**
     * These view fields are assigned by BandLookStatisticsAct_ViewBinding from the ids given here,
     * and are set back to null when it unbinds.
     */
    @BindView(R.id.seg_tab)
    public SegmentTabLayout segTab;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.ll_choose_head)
    public LinearLayout llChooseHead;
    @BindView(R.id.vp_statistic)
    public ViewPager vpStatistic;
    @BindView(R.id.com_tab)
    public CommonTabLayout comTab;

    private String title = "带看统计";
    /**
     * The order must match the order in which initEventAndData adds fragments, because a segment
     * position is used directly as the pager index.
     */
    public static final String[] TABS = {"带看统计", "排行榜", "趋势图"};
    /**
     * The selected index is what the first-page fragment receives, so "上周" sends 2; index 1 is
     * selected by default.
     */
    public static final String[] CHOOSE_TIMES = {"昨日", "今日", "上周", "本周", "上月", "本月"};


    /**
     * Only one of lookFrag and globalFrag is created, and the time-tab listener relies on lookFrag
     * being null to pick globalFrag.
     */
    public LookStatisticsFrag lookFrag;
    public GlobalStatisticsFrag globalFrag;
    public RankFrag rankFrag;
    public TendencyFrag tendencyFrag;

    private final String[] timeOptions = new String[]{"三个月内", "六个月内", "一年内", "所有"};

    private String[] tabNames;
    public ArrayList<CustomTabEntity> timeTabs = new ArrayList<>();

    private final List<String> tabList = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();


    public enum Role {
        BOSS, //老板
        LEADER //队长
    }

    private Role role;

    /**
     * 移除一个标签
     */
    private void removeTab(int pos) {
        // Keeps every entry of tabList whose text differs from tabNames[pos], then copies the kept
        // titles into tabNames from index 0.
        List<String> tabTitles = new ArrayList<>();
        for (int i = 0; i < tabList.size(); i++) {
            if (!tabNames[pos].equals(tabList.get(i))) {
                tabTitles.add(tabList.get(i));
            }
        }
        tabTitles.toArray(tabNames);
    }

    /**
     * 启动页面
     */
    public static void startLunch(Context context, Role role) {
        Intent intent = new Intent(context, BandLookStatisticsAct.class);
        intent.putExtra("role", role);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_band_look_statistics;
    }

    @Override
    public void initEventAndData() {
        setToolBar(toolBar, title);

        // If the extra is absent, role is null and falls into the else branch, the same as LEADER.
        role = (Role) getIntent().getSerializableExtra("role");
        if (role == Role.BOSS) {
            lookFrag = new LookStatisticsFrag();//带看统计（老板）
            fragments.add(lookFrag);
        } else {
            globalFrag = new GlobalStatisticsFrag();//带看统计（队长）
            fragments.add(globalFrag);
        }
        rankFrag = new RankFrag();//排行榜
        tendencyFrag = new TendencyFrag();//趋势图
        fragments.add(rankFrag);
        fragments.add(tendencyFrag);
        // Page 0 is the role-specific fragment, page 1 is RankFrag and page 2 is TendencyFrag.
        vpStatistic.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments));

        for (String time : CHOOSE_TIMES) {
            timeTabs.add(new TabEntity(time));
        }
        comTab.setTabData(timeTabs);

        vpStatistic.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                segTab.setCurrentTab(position);
                // The time selector is only for page 0; it is hidden on the ranking and trend
                // pages.
                if (position == 0) {
                    llChooseHead.setVisibility(View.VISIBLE);
                } else {
                    llChooseHead.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
        // With three pages, a limit of 3 keeps every page alive, so the fragment references held
        // here stay attached while swiping.
        vpStatistic.setOffscreenPageLimit(3);

        segTab.setTabData(TABS);
        segTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Changing the page also fires onPageSelected, which sets the same tab and the
                // same visibility, so either path ends in the same state.
                vpStatistic.setCurrentItem(position);
                if (position == 0) {
                    llChooseHead.setVisibility(View.VISIBLE);
                } else {
                    llChooseHead.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        //默认是今日
        comTab.setCurrentTab(1);
        // The position is an index into CHOOSE_TIMES.
        comTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (lookFrag != null) {
                    lookFrag.setQueryTypeByPosition(position);
                } else {
                    // globalFrag is non-null whenever lookFrag is null, because exactly one of
                    // them was created from the role.
                    globalFrag.switchStatisticsType(position);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * The index matches both TABS and the pager page.
     */
    public int getTabPos() {
        return segTab.getCurrentTab();
    }

    @Override
    public void injectDependencies() {

    }


    /**
     * A null or empty deptName leaves the title unchanged; otherwise it is prefixed, e.g. "销售部" gives
     * "销售部带看统计".
     */
    public void setTitle(String deptName) {
        if (!TextUtils.isEmpty(deptName)) {
            tvTitle.setText(deptName + title);
        }
    }
}

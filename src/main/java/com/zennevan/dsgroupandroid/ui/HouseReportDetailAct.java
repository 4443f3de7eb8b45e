/*
 * Shows one report's details across three swipeable tabs. startLunch passes the report id.
 * initData builds three fragments that receive it through a shared arguments Bundle, puts them in
 * a ViewPager, and links the segment tab bar and the pager both ways, so selecting a tab moves the
 * pager and swiping moves the tab highlight. The tab titles and the fragment list line up by
 * index.
 */
package com.zennevan.dsgroupandroid.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.ui.fragment.AmbitusHouseFrag;
import com.zennevan.dsgroupandroid.ui.fragment.HouseReportDetailFrag;
import com.zennevan.dsgroupandroid.ui.fragment.HouseReportDisposeFrag;
import com.zennevan.emtandroid.base.BaseActivity;
import com.flyco.tablayout.SegmentTabLayout;

import app.adapter.TabFragmentAdapter;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 上报详情
 */
public class HouseReportDetailAct extends BaseActivity {

    @BindView(R.id.seg_tab)
    public SegmentTabLayout segTab;
    @BindView(R.id.vp)
    public ViewPager vp;
    /**
     * The order must match the order in which initData adds the fragments, since a tab position is
     * used directly as the page index.
     */
    public final static String[] TABS = {"房源详情", "处理进展", "周边租金"};
    private List<Fragment> fragments = new ArrayList<>();
    public HouseReportDetailFrag detailFrag;
    public HouseReportDisposeFrag disposeFrag;
    public AmbitusHouseFrag ambitusFrag;
    private int reportId;

    @Override
    public int getLayoutId() {
        return R.layout.act_house_report_detail;
    }

    public static void startLunch(Context context, int reportId) {
        Intent intent = new Intent(context, HouseReportDetailAct.class);
        intent.putExtra("reportId", reportId);
        context.startActivity(intent);
    }

    public void setStatus(String status) {
    }

    @Override
    public void initData() {
        setToolBar(toolBar, "上报详情");

        // The current field value, 0, is the fallback when no reportId extra is present.
        reportId = getIntent().getIntExtra("reportId", reportId);
        segTab.setTabData(TABS);

        detailFrag = new HouseReportDetailFrag();
        disposeFrag = new HouseReportDisposeFrag();
        ambitusFrag = new AmbitusHouseFrag();

        // All three fragments read the same reportId key from this one Bundle.
        Bundle bundle = new Bundle();
        bundle.putInt("reportId", reportId);
        detailFrag.setArguments(bundle);
        disposeFrag.setArguments(bundle);
        ambitusFrag.setArguments(bundle);

        fragments.add(detailFrag);
        fragments.add(disposeFrag);
        fragments.add(ambitusFrag);

        vp.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments));
        // A limit of 3 with three pages keeps every fragment alive, so switching tabs does not
        // recreate them.
        vp.setOffscreenPageLimit(3);
        segTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab to pager. The pager's onPageSelected below then sets the same tab again,
                // which leaves it unchanged.
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pager to tab, so a swipe updates the highlighted tab.
                segTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initInject() {
    }
}

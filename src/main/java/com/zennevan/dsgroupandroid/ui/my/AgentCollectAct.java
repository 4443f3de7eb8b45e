/*
 * Builds a two-tab "my collection" screen: each title in tabTitles becomes a TabEntity for the tab
 * strip, and two fragments are handed in the same order to a TabFragmentAdapter on the ViewPager.
 * A tab listener and a page listener keep the strip and the pager in step in both directions.
 * Position i of the titles and position i of the fragments list must describe the same page.
 */
package com.zennevan.dsgroupandroid.ui.my;

import android.graphics.Color;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.TabEntity;
import com.zennevan.dsgroupandroid.ui.fragment.AgentCollectHouseFrag;
import com.zennevan.dsgroupandroid.ui.fragment.AgentCollectSupOrReqFrag;
import com.zennevan.emtandroid.base.BaseActivity;
import com.flyco.tablayout.CommonTabLayout;

import app.adapter.TabFragmentAdapter;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class AgentCollectAct extends BaseActivity{

    @BindView(R.id.com_tab)
    public CommonTabLayout comTab;
    @BindView(R.id.vp)
    public ViewPager vp;
    public AgentCollectHouseFrag houseFrag;
    public AgentCollectSupOrReqFrag supOrReqFrag;
    /**
     * Index 0 pairs with houseFrag and index 1 with supOrReqFrag, following the add order in
     * initData.
     */
    private final String[] tabTitles = {"房源信息", "供求信息"};
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.act_agent_collect;
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public void initData() {
        setToolBar(toolBar, "我的收藏");
        for (String tabTitle : tabTitles) {
            tabEntities.add(new TabEntity(tabTitle));
        }
        comTab.setTabData(tabEntities);
        houseFrag = new AgentCollectHouseFrag();
        supOrReqFrag = new AgentCollectSupOrReqFrag();
        fragments.add(houseFrag);
        fragments.add(supOrReqFrag);
        TabFragmentAdapter tabAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(tabAdapter);
        comTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Sets the selected text colour on every tab tap before moving the pager to the
                // same index.
                comTab.setTextSelectColor(Color.parseColor("#009AED"));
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
                // Swiping the pager moves the tab highlight, mirroring the tab listener above.
                comTab.setCurrentTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });



    }
}

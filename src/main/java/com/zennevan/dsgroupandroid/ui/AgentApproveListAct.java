/*
 * Shows a two-tab screen whose tab strip and view pager stay in step: selecting a tab moves the
 * pager, and swiping the pager selects the matching tab. initEventAndData builds the tab entries
 * from the titles, creates the two list fragments in the same order and hands them to a fragment
 * adapter. No presenter is injected.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.TabEntity;
import com.zennevan.dsgroupandroid.ui.fragment.AgentApproveListFrag;
import com.zennevan.dsgroupandroid.ui.fragment.AgentCompanyListFrag;
import com.zennevan.emtandroid.base.BaseActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;

import app.adapter.TabFragmentAdapter;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class AgentApproveListAct extends BaseActivity {

    @BindView(R.id.com_tab)
    public CommonTabLayout comTab;
    @BindView(R.id.vp)
    public ViewPager vp;
    /**
     * Title order must match the order fragments are added, so tab i shows page i.
     */
    private final String[] tabTitles = {"认证经纪人列表", "经纪公司列表"};
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    public AgentApproveListFrag approveFragment;

    public AgentCompanyListFrag companyFragment;

    /**
     * Filled in initEventAndData before the adapter is built, so the adapter receives both pages.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void initEventAndData() {
        setToolBar(toolBar, "认证经纪人");
        for (String tabTitle : tabTitles) {
            tabEntities.add(new
                    TabEntity(tabTitle));
        }
        comTab.setTabData(tabEntities);
        approveFragment = new AgentApproveListFrag();
        companyFragment = new AgentCompanyListFrag();
        fragments.add(approveFragment);
        fragments.add(companyFragment);
        // onTabSelect moves the pager to the tapped tab; onTabReselect does nothing.
        comTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // With only two pages, a limit of 3 keeps both fragments alive when switching tabs.
        vp.setOffscreenPageLimit(3);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Together with onTabSelect this forms a two-way link; each side only sets the
                // other's current position.
                comTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The adapter is set after both listeners are attached and the fragment list is complete.
        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(adapter);
    }

    /**
     * Left empty, so no presenter is created for this screen.
     */
    @Override
    public void initInject() {

    }

    @Override
    public int getLayout() {
        return R.layout.act_agent_approve_list;
    }


}

/*
 * Shows two lists in a ViewPager under a tab strip, one fragment per tab title. initData builds
 * the tab entries from the titles, creates the two fragments in the same order, and wires tab
 * clicks and page swipes to update each other so the strip and the pager always show the same
 * position.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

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
import com.flyco.tablayout.listener.OnTabSelectListener;

import app.adapter.TabFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

//认证经纪人列表
public class AgentApproveListAct extends BaseActivity {


    @BindView(R.id.com_tab)
    public CommonTabLayout comTab;
    @BindView(R.id.vp)
    public ViewPager vp;

    /**
     * The order here must match the order the fragments are added, because a tab position is used
     * directly as a page index: position 0 is the approve list and 1 is the company list.
     */
    private final String[] tabTitles = {"认证经纪人列表", "经纪公司列表"};
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();


    public AgentApproveListFrag approveFrag;
    public AgentCompanyListFrag companyFrag;
    private List<Fragment> fragments = new ArrayList<>();


    @Override
    public void initData() {
        setToolBar(toolBar, "认证经纪人");
        for (String text : tabTitles) {
            tabEntities.add(new TabEntity(text));
        }
        comTab.setTabData(tabEntities);
        approveFrag = new AgentApproveListFrag();
        companyFrag = new AgentCompanyListFrag();
        fragments.add(approveFrag);
        fragments.add(companyFrag);
        // Clicking a tab moves the pager. The page-change listener below does the reverse, so the
        // two stay in step whichever one the user touches.
        comTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // With only two pages, a limit of 3 keeps both fragments alive, so switching tabs does not
        // tear down and rebuild the other list.
        vp.setOffscreenPageLimit(3);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                comTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The adapter serves pages from the fragments list, so it must be filled before this line.
        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(adapter);
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_agent_approve_list;
    }
}

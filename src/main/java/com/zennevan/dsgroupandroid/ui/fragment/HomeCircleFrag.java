/*
 * Builds a two-page tab screen. initData places the toolbar under the immersive status bar, fills
 * the fragments list with a DynamicFrag and a CircleFragment, and gives that list to a state pager
 * adapter. It then attaches the SlidingTabLayout to the pager with the fixed title array. The
 * adapter reads fragments for pages and tabTitles for titles by the same position, so the two must
 * stay equal in length and order. Each time the fragment is shown again after being hidden, the
 * dynamic page is asked to refresh its messages.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import androidx.fragment.app.FragmentStatePagerAdapter;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.base.BaseFragment;
import com.zennevan.dsgroupandroid.ui.fragment.CircleFragment;

import butterknife.BindView;

import com.zennevan.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class HomeCircleFrag extends BaseFragment {

    @BindView(R.id.tool_bar)
    public Toolbar toolbar;

    @BindView(R.id.slid_tab)
    public SlidingTabLayout slidTab;
    @BindView(R.id.vp)
    public ViewPager vp;

    /**
     * Index 0 titles the DynamicFrag page and index 1 titles the CircleFragment page; getPageTitle
     * indexes this array directly by pager position.
     */
    private static final String[] tabTitles = {"动态", "活动"};

    public List<Fragment> fragments = new ArrayList<>();
    public DynamicFrag dynamicFrag;
    public CircleFragment activityFrag;

    @Override
    public int getLayoutId() {
        return R.layout.frag_home_circle;
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public void initData() {
        initTitleBar();
        initViewPager();
        initTabLayout();
    }

    private void initTitleBar() {
        ImmersionBar.setTitleBar(getActivity(), toolbar);
    }

    private void initViewPager() {
        dynamicFrag = new DynamicFrag();
        activityFrag = new CircleFragment();
        fragments.add(dynamicFrag);
        fragments.add(activityFrag);

        HomeCirclePagerAdapter adapter = new HomeCirclePagerAdapter(getChildFragmentManager());
        vp.setAdapter(adapter);
    }

    private void initTabLayout() {
        // Runs last in initData, so the pager already has its adapter when the tab strip attaches
        // to it.
        slidTab.setViewPager(vp, tabTitles);
    }

    public class HomeCirclePagerAdapter extends FragmentStatePagerAdapter {

        public HomeCirclePagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    /**
     * Returns the shared array itself, so a caller that writes into it changes the titles the
     * adapter reports.
     */
    public static String[] getTabTitles() {
        return tabTitles;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible triggers a refresh; the null check covers a call that comes
        // before initViewPager has created the page.
        if (!hidden) {
            if (dynamicFrag != null) {
                dynamicFrag.refreshMessage();
            }
        }
    }
}

/*
 * Feeds a caller-supplied fragment list to a ViewPager through FragmentPagerAdapter, and a null
 * list gives zero pages.
 */
package app.adapter;

import androidx.fragment.app.FragmentPagerAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class TabFragmentAdapter extends FragmentPagerAdapter {

	private List<Fragment> fragments;

	public TabFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		// The null check mirrors getCount, which reports 0 pages for a null list.
		return fragments == null ? null : fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments == null ? 0 : fragments.size();
	}
}

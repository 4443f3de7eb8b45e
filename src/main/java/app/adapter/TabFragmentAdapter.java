package app.adapter;

import a.r.a.o_2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Fragment pages from a list. A null list gives zero pages.
 */
public class TabFragmentAdapter extends o_2 {

	private List<Fragment> fragments;

	public TabFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment a(int position) {
		// A null list yields no fragment at any position.
		return fragments == null ? null : fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments == null ? 0 : fragments.size();
	}
}

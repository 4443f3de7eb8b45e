package app.adapter;

import a.b.o0;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Pages come straight from the given list, whose reference is kept, so its size at each call is
 * the page count.
 */
public class FragmentListPagerAdapter extends FragmentStateAdapter{

    private List<Fragment> fragments;

    public FragmentListPagerAdapter(@o0 FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @o0
    @Override
    public Fragment createFragment(int position) {
        // Returns the instance held in the list rather than building a new fragment.
        return fragments.get(position);
    }
}

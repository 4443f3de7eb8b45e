/*
 * Serves a caller-supplied list of fragments to a ViewPager2 through FragmentStateAdapter, one
 * page per list entry, in list order.
 */
package app.adapter;

import androidx.annotation.NonNull;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentStateAdapter{

    private List<Fragment> fragments;

    public FragmentListPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the instance already held in the list instead of building a new one, so the
        // position must lie in 0 to size-1.
        return fragments.get(position);
    }
}

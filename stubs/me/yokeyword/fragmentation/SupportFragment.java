// Stand-in for Fragmentation (me.yokeyword.fragmentation.SupportFragment): an androidx Fragment that
// a SupportActivity loads and offers the back key to, and that tells whether the user sees it.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;

public class SupportFragment extends Fragment implements ISupportFragment {

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    /** Whether the fragment is on screen: resumed and neither it nor a parent hidden. */
    public boolean isSupportVisible() {
        if (!isResumed() || isHidden()) {
            return false;
        }
        for (Fragment parent = getParentFragment(); parent != null; parent = parent.getParentFragment()) {
            if (parent.isHidden()) {
                return false;
            }
        }
        return true;
    }
}

// Stand-in for Fragmentation (me.yokeyword.fragmentation.ISupportFragment): a fragment that a
// SupportActivity loads, shows and hides, and offers the back key to first.
package me.yokeyword.fragmentation;

public interface ISupportFragment {

    /** Returns true when the fragment used the back key itself. */
    boolean onBackPressedSupport();
}

package com.zennevan.dsgroupandroid.model;

/**
 * Three toolbar states. INTERNEDIATE covers any position between fully expanded and fully
 * collapsed.
 */
public enum CollapsingToolbarLayoutState {
    EXPANDED,//完全展开
    COLLAPSED,//折叠
    INTERNEDIATE//中间
}

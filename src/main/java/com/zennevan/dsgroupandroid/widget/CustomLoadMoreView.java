package com.zennevan.dsgroupandroid.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.zennevan.R;

/**
 * The list footer shown by BaseQuickAdapter while paging: "loading", "failed, tap to retry" and
 * "no more data" states from widget_load_more.
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.widget_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.widget_load_more_loading;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.widget_load_more_fail;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.widget_load_more_end;
    }
}

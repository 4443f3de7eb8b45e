/*
 * Links GoodsListAct's viewMain and swipeRefresh fields to the view_main and swipe_refresh views
 * under the given root, which defaults to the decor view. On unbind it sets both to null before
 * the base class clears its own fields.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootActivity_ViewBinding;

public class GoodsListAct_ViewBinding extends RootActivity_ViewBinding {
    private GoodsListAct target;

    @UiThread
    public GoodsListAct_ViewBinding(GoodsListAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsListAct_ViewBinding(GoodsListAct target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws if the view is missing or is not of the expected type.
        target.viewMain = Utils.findRequiredViewAsType(source,
                R.id.view_main, "field 'viewMain'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source,
                R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        GoodsListAct target = this.target;
        // Calling unbind twice throws, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewMain = null;
        target.swipeRefresh = null;

        super.unbind();
    }
}

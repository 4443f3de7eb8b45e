/*
 * Binds ScreenRequireAct's list, refresh layout and search layout from a source view, and clears
 * them again in unbind before the parent RootActivity binding unbinds. The one-argument
 * constructor searches the activity's decor view. Because unbind nulls target first, a second call
 * throws IllegalStateException.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.widget.SearchLayout;
import com.zennevan.emtandroid.base.RootActivity_ViewBinding;

public class ScreenRequireAct_ViewBinding extends RootActivity_ViewBinding {
    private ScreenRequireAct target;

    @UiThread
    public ScreenRequireAct_ViewBinding(ScreenRequireAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        ScreenRequireAct target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewMain = null;
        target.swipeRefresh = null;
        target.searchLayout = null;

        // The parent unbind runs only after this class's three fields are nulled.
        super.unbind();
    }

    @UiThread
    public ScreenRequireAct_ViewBinding(ScreenRequireAct target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if an id is missing or its view has another type, so all
        // three views must exist under the source.
        target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", SearchLayout.class);
    }
}

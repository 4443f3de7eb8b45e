/*
 * Links GoodsDetailAct's view fields to the views found under a root view and sends clicks on
 * tv_exchange to onViewClicked. The one-argument constructor uses the window's decor view as that
 * root. unbind undoes every assignment and removes the click listener.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;

public class GoodsDetailAct_ViewBinding extends SimpleActivity_ViewBinding {
    private GoodsDetailAct target;

    /**
     * Kept so that unbind can detach the click listener even after target.tvExchange has been
     * cleared.
     */
    private View viewTvExchange;

    @UiThread
    public GoodsDetailAct_ViewBinding(GoodsDetailAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsDetailAct_ViewBinding(final GoodsDetailAct target, View source) {
        super(target, source);
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source,
                R.id.banner, "field 'banner'", Banner.class);
        target.tvGoodName = Utils.findRequiredViewAsType(source,
                R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
        target.tvGoodPrice = Utils.findRequiredViewAsType(source,
                R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source,
                R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source,
                R.id.webView, "field 'webView'", WebView.class);
        target.tvUnitPrice = Utils.findRequiredViewAsType(source,
                R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
        // tv_exchange is looked up once without a type and then cast for the field, so one view
        // object serves as both the field and the listener host.
        View view = Utils.findRequiredView(source,
                R.id.tv_exchange, "field 'tvExchange' and method 'onViewClicked'");
        target.tvExchange = Utils.castView(view,
                R.id.tv_exchange, "field 'tvExchange'", TextView.class);
        viewTvExchange = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not toggle the popup twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llParent = Utils.findRequiredViewAsType(source,
                R.id.ll_parent, "field 'llParent'", LinearLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source,
                R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GoodsDetailAct target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.tvGoodName = null;
        target.tvGoodPrice = null;
        target.tvPrice = null;
        target.webView = null;
        target.tvUnitPrice = null;
        target.tvExchange = null;
        target.llParent = null;
        target.llBottom = null;

        // Removing the listener stops later clicks from reaching an activity whose fields are now
        // null.
        viewTvExchange.setOnClickListener(null);
        viewTvExchange = null;

        super.unbind();
    }
}

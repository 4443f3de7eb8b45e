/*
 * Binds CoWorkDetailAct's eleven view fields by id and sends taps on the reserve text and the
 * navigation icon to the activity's onViewClicked, which tells them apart by view id. The base
 * binding runs first. The two clickable views are also kept privately so that unbind can detach
 * their listeners. unbind nulls every field it bound, removes both listeners and then lets the
 * base binding release its own fields; it throws if the bindings were already cleared.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;
import com.youth.banner.Banner;

public class CoWorkDetailAct_ViewBinding extends SimpleActivity_ViewBinding {
    private CoWorkDetailAct target;

    /**
     * Kept only so unbind can clear the reserve view's listener; viewNavi does the same for the
     * navigation icon.
     */
    private View viewReserve;

    private View viewNavi;

    @UiThread
    public CoWorkDetailAct_ViewBinding(CoWorkDetailAct target) {
        // Binding against the decor view lets an id anywhere in the window be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CoWorkDetailAct_ViewBinding(final CoWorkDetailAct target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.tvNumIndicator = Utils.findRequiredViewAsType(source, R.id.tv_numIndicator, "field 'tvNumIndicator'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvCoWorkName = Utils.findRequiredViewAsType(source, R.id.tv_coWork_name, "field 'tvCoWorkName'", TextView.class);
        target.tvCoWorkInfo = Utils.findRequiredViewAsType(source, R.id.tv_coWork_info, "field 'tvCoWorkInfo'", TextView.class);
        target.tvCoWorkAddress = Utils.findRequiredViewAsType(source, R.id.tv_coWork_address, "field 'tvCoWorkAddress'", TextView.class);
        target.rvFacility = Utils.findRequiredViewAsType(source, R.id.rv_facility, "field 'rvFacility'", RecyclerView.class);
        // For a clickable view, findRequiredView is followed by castView, so the same View fills
        // the field and receives the listener. A wrong type throws with the quoted field named in
        // the message.
        view = Utils.findRequiredView(source, R.id.tv_reserve, "field 'tvReserve' and method 'onViewClicked'");
        target.tvReserve = Utils.castView(view, R.id.tv_reserve, "field 'tvReserve'", TextView.class);
        viewReserve = view;
        // Quick repeated taps are debounced before they reach onViewClicked. For the reserve view,
        // onViewClicked also ignores taps until the detail has loaded.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.iv_navi, "field 'ivNavi' and method 'onViewClicked'");
        target.ivNavi = Utils.castView(view, R.id.iv_navi, "field 'ivNavi'", ImageView.class);
        viewNavi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCoWorkPrice = Utils.findRequiredViewAsType(source, R.id.tv_coWork_price, "field 'tvCoWorkPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        CoWorkDetailAct target = this.target;
        // A second unbind throws here instead of failing on the listener holders nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.tvNumIndicator = null;
        target.banner = null;
        target.tvCoWorkName = null;
        target.tvCoWorkInfo = null;
        target.tvCoWorkAddress = null;
        target.rvFacility = null;
        target.tvReserve = null;
        target.sv = null;
        target.ivNavi = null;
        target.tvCoWorkPrice = null;

        // Each listener captures target, so removing it stops the views from keeping the activity
        // reachable.
        viewReserve.setOnClickListener(null);
        viewReserve = null;
        viewNavi.setOnClickListener(null);
        viewNavi = null;

        // The base binding releases its fields last, the reverse of the constructor, where it
        // binds first.
        super.unbind();
    }
}

/*
 * Binds CircleDetailAct's view fields to views found by id in a root view, and sends taps on the
 * publish button, circle avatar and join button to the activity's one onViewClicked handler. The
 * base binding runs first, then each field is looked up. The clickable views are also kept in
 * private fields so that unbind can detach their listeners. The first unbind call nulls every
 * field it set and removes those listeners before the base binding releases its own; a second call
 * throws.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootActivity_ViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class CircleDetailAct_ViewBinding extends RootActivity_ViewBinding {
    private CircleDetailAct target;

    /**
     * Holds the publish button only so unbind can remove its click listener; viewJoin and
     * viewCircleAvatar serve the same purpose for their views.
     */
    private View viewPublish;

    private View viewJoin;

    private View viewCircleAvatar;

    @UiThread
    public CircleDetailAct_ViewBinding(CircleDetailAct target) {
        // Uses the window's decor view as the search root, so an id anywhere in the activity's
        // view tree can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CircleDetailAct_ViewBinding(final CircleDetailAct target, View source) {
        // The base binding binds its own fields before this class touches the ones below.
        super(target, source);

        this.target = target;

        View view;
        // Each lookup throws an IllegalStateException naming the quoted field if the id is missing
        // from the layout or the view has another type, so a layout change shows up at bind time
        // instead of as a later null.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.rvPost = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'rvPost'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onViewClicked'");
        target.btnPublish = Utils.castView(view, R.id.btn_publish, "field 'btnPublish'", FloatingActionButton.class);
        viewPublish = view;
        // The debouncing listener drops rapid repeated taps. The view it passes on lets
        // onViewClicked tell the three clickable views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_circle_avatar, "field 'ivCircleAvatar' and method 'onViewClicked'");
        target.ivCircleAvatar = Utils.castView(view, R.id.iv_circle_avatar, "field 'ivCircleAvatar'", ImageView.class);
        viewCircleAvatar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCircleName = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'tvCircleName'", TextView.class);
        target.tvCirclePeople = Utils.findRequiredViewAsType(source, R.id.tv_circle_people, "field 'tvCirclePeople'", TextView.class);
        target.tvCircleDynamic = Utils.findRequiredViewAsType(source, R.id.tv_circle_dynamic, "field 'tvCircleDynamic'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_join, "field 'btnJoin' and method 'onViewClicked'");
        target.btnJoin = Utils.castView(view, R.id.btn_join, "field 'btnJoin'", Button.class);
        viewJoin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CircleDetailAct target = this.target;
        // A null target means unbind already ran; throwing here keeps a second call from
        // dereferencing the listener holders nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.rvPost = null;
        target.btnPublish = null;
        target.tvTitle = null;
        target.ivCircleAvatar = null;
        target.tvCircleName = null;
        target.tvCirclePeople = null;
        target.tvCircleDynamic = null;
        target.btnJoin = null;
        target.llHead = null;
        target.swipeRefresh = null;

        // Removing the listeners matters because each anonymous listener captures target, which
        // would keep the activity reachable from its views.
        viewPublish.setOnClickListener(null);
        viewPublish = null;
        viewCircleAvatar.setOnClickListener(null);
        viewCircleAvatar = null;
        viewJoin.setOnClickListener(null);
        viewJoin = null;

        super.unbind();
    }
}

/*
 * Connects GuideAct to its layout: each of the five views is looked up by id, stored in the
 * activity's matching field, and given a debouncing click listener that forwards to onViewClicked.
 * The same View references are also kept here so unbind can detach the listeners after the
 * activity fields are cleared. unbind releases this class's state first and the base binding's
 * last, and it works only once.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class GuideAct_ViewBinding extends SimpleActivity_ViewBinding {
    /**
     * Non-null while bindings are live; unbind nulls it and uses that to reject a second call.
     */
    private GuideAct target;

    /**
     * Held apart from the activity fields because unbind nulls those before it removes the
     * listeners.
     */
    private View viewBtnNext;

    private View viewBtnSkip;

    private View viewUserHelp;

    private View viewUserHelp2;

    private View viewUserHelp3;

    @UiThread
    public GuideAct_ViewBinding(GuideAct target) {
        // Uses the window decor view as root, so ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuideAct_ViewBinding(final GuideAct target, View source) {
        // Binds the base class's views before this class's own.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        viewBtnNext = view;
        // Debouncing drops rapid repeat clicks, so one tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_skip, "field 'btnSkip' and method 'onViewClicked'");
        target.btnSkip = Utils.castView(view, R.id.btn_skip, "field 'btnSkip'", Button.class);
        viewBtnSkip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_user_help, "field 'llUserHelp' and method 'onViewClicked'");
        target.llUserHelp = Utils.castView(view, R.id.ll_user_help, "field 'llUserHelp'", LinearLayout.class);
        viewUserHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_user_help2, "field 'llUserHelp2' and method 'onViewClicked'");
        target.llUserHelp2 = Utils.castView(view, R.id.ll_user_help2, "field 'llUserHelp2'", LinearLayout.class);
        viewUserHelp2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_user_help3, "field 'llUserHelp3' and method 'onViewClicked'");
        target.llUserHelp3 = Utils.castView(view, R.id.ll_user_help3, "field 'llUserHelp3'", LinearLayout.class);
        viewUserHelp3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GuideAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnNext = null;
        target.btnSkip = null;
        target.llUserHelp = null;
        target.llUserHelp2 = null;
        target.llUserHelp3 = null;

        // Clearing the listeners stops the views from holding the activity through the anonymous
        // listener classes, which capture target.
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewBtnSkip.setOnClickListener(null);
        viewBtnSkip = null;
        viewUserHelp.setOnClickListener(null);
        viewUserHelp = null;
        viewUserHelp2.setOnClickListener(null);
        viewUserHelp2 = null;
        viewUserHelp3.setOnClickListener(null);
        viewUserHelp3 = null;

        // Called last so the base bindings are released after this class's.
        super.unbind();
    }
}

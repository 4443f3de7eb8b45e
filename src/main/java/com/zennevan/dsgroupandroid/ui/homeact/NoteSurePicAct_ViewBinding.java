/*
 * Binds a NoteSurePicAct's views to its fields and wires the chooser row's click to the activity's
 * onViewClicked. The clickable view is kept in chooseView. That lets unbind detach its listener
 * before dropping the reference. unbind then nulls the activity's fields and defers to the parent
 * binding. A second unbind throws.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class NoteSurePicAct_ViewBinding extends SimpleActivity_ViewBinding {

    /**
     * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
     */
    private NoteSurePicAct target107;

    /**
     * Kept only so unbind can remove the click listener set in the constructor.
     */
    private View chooseView;

    @UiThread
    public NoteSurePicAct_ViewBinding(NoteSurePicAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        NoteSurePicAct target107 = this.target107;
        if (target107 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target107 = null;
        target107.chooseLin = null;
        target107.tvChoosetypes = null;
        target107.rvPhoto = null;
        target107.rvBuildPic = null;
        target107.rvHousePic = null;
        target107.rvHouseView = null;
        target107.btnCommit = null;

        // Detaching the listener stops a late click from calling onViewClicked on an activity
        // whose fields are already null.
        chooseView.setOnClickListener(null);
        chooseView = null;

        super.unbind();
    }

    @UiThread
    public NoteSurePicAct_ViewBinding(final NoteSurePicAct target, View source) {
        super(target, source);

        target107 = target;

        // The row is found as a plain View first, so the same object can be cast into chooseLin
        // and also receive the listener.
        View view = Utils.findRequiredView(source, R.id.choose_lin, "field 'chooseLin' and method 'onViewClicked'");
        target.chooseLin = Utils.castView(view, R.id.choose_lin, "field 'chooseLin'", LinearLayout.class);
        chooseView = view;
        // The debouncing listener ignores further clicks that arrive while one is still being
        // handled, so a burst of taps reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvChoosetypes = Utils.findRequiredViewAsType(source, R.id.tv_choose_types, "field 'tvChoosetypes'", TextView.class);
        target.rvPhoto       = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
        target.rvBuildPic    = Utils.findRequiredViewAsType(source, R.id.rv_build_pic, "field 'rvBuildPic'", RecyclerView.class);
        target.rvHousePic    = Utils.findRequiredViewAsType(source, R.id.rv_house_pic, "field 'rvHousePic'", RecyclerView.class);
        target.rvHouseView   = Utils.findRequiredViewAsType(source, R.id.rv_house_view, "field 'rvHouseView'", RecyclerView.class);
        target.btnCommit     = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    }
}

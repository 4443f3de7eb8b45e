/*
 * Binds a NoteWriteInfoAct's views to its fields. These include the list, the house-name input and
 * the scroll container that the activity passes to its adapter. Only the dismiss row gets a click
 * listener, which forwards to onViewClicked. unbind nulls the six fields, detaches that listener
 * and defers to the parent binding, and it throws if called twice.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class NoteWriteInfoAct_ViewBinding extends SimpleActivity_ViewBinding {

    /**
     * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
     */
    private NoteWriteInfoAct target108;

    /**
     * Kept only so unbind can detach the dismiss row's listener.
     */
    private View linDismissView;

    @UiThread
    public NoteWriteInfoAct_ViewBinding(NoteWriteInfoAct target) {
        // Searches the window's decor view, so every id must be in the activity's inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        NoteWriteInfoAct target108 = this.target108;
        if (target108 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target108 = null;
        target108.linMsg = null;
        target108.linDismiss = null;
        target108.svHome = null;
        target108.recyclerView = null;
        target108.etHouseName = null;
        target108.tvSurePic = null;

        // Removing the listener stops a later click from calling onViewClicked, which reads linMsg
        // after it has been set to null.
        linDismissView.setOnClickListener(null);
        linDismissView = null;

        super.unbind();
    }

    @UiThread
    public NoteWriteInfoAct_ViewBinding(final NoteWriteInfoAct target, View source) {
        super(target, source);

        target108 = target;

        target.linMsg     = Utils.findRequiredViewAsType(source, R.id.lin_msg, "field 'linMsg'", LinearLayout.class);
        // The row is found once as a View, so the same object both fills linDismiss and carries
        // the click listener.
        View view = Utils.findRequiredView(source, R.id.lin_dismiss, "field 'linDismiss' and method 'onViewClicked'");
        target.linDismiss = Utils.castView(view, R.id.lin_dismiss, "field 'linDismiss'", LinearLayout.class);
        linDismissView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.svHome      = Utils.findRequiredViewAsType(source, R.id.sv_home, "field 'svHome'", NestedScrollView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.etHouseName = Utils.findRequiredViewAsType(source, R.id.et_house_name, "field 'etHouseName'", EditText.class);
        target.tvSurePic   = Utils.findRequiredViewAsType(source, R.id.tv_sure_pic, "field 'tvSurePic'", TextView.class);
    }
}

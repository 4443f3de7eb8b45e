/*
 * Binds RepairTicklingAct's six views (message field, status grid, submit button, time text, info
 * text and time row) from the layout. No listeners are installed here, because the activity wires
 * its own. unbind nulls each field and throws if it is called a second time.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;
import com.rengwuxian.materialedittext.MaterialEditText;

public class RepairTicklingAct_ViewBinding extends SimpleActivity_ViewBinding {
    private RepairTicklingAct target;

    @UiThread
    public RepairTicklingAct_ViewBinding(RepairTicklingAct target) {
        // With no source given, the views are looked up under the activity's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RepairTicklingAct_ViewBinding(RepairTicklingAct target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, so a layout
        // mismatch fails at bind time rather than later.
        target.etTicklingMsg = Utils.findRequiredViewAsType(source, R.id.et_tickling_msg, "field 'etTicklingMsg'", MaterialEditText.class);
        target.rvTickling = Utils.findRequiredViewAsType(source, R.id.rv_tickling, "field 'rvTickling'", RecyclerView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.llTimeChoose = Utils.findRequiredViewAsType(source, R.id.ll_time_choose, "field 'llTimeChoose'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RepairTicklingAct target = this.target;
        // Clearing target first makes any repeated unbind fail here instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etTicklingMsg = null;
        target.rvTickling = null;
        target.btnSubmit = null;
        target.tvTime = null;
        target.tvInfo = null;
        target.llTimeChoose = null;

        super.unbind();
    }
}

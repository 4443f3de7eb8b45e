/*
 * Finds the three views ReportTicklingAct uses, in the decor view or in a given root, and stores
 * them in the activity's public fields. unbind nulls those fields again and may run only once per
 * instance.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ReportTicklingAct_ViewBinding extends SimpleActivity_ViewBinding {
  private ReportTicklingAct target;

  @UiThread
  public ReportTicklingAct_ViewBinding(ReportTicklingAct target) {
    // Using the decor view as root means the lookups search the whole window, so the activity's
    // layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportTicklingAct_ViewBinding(ReportTicklingAct target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required and throws if the id is absent or the view has another type; the
    // quoted text only names the field in that error.
    target.etTicklingMsg = Utils.findRequiredViewAsType(source, R.id.et_tickling_msg, "field 'etTicklingMsg'", MaterialEditText.class);
    target.rvTickling = Utils.findRequiredViewAsType(source, R.id.rv_tickling, "field 'rvTickling'", RecyclerView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    ReportTicklingAct target = this.target;
    // A null target marks the binding as released, so a second call throws here instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTicklingMsg = null;
    target.rvTickling = null;
    target.btnSubmit = null;

    super.unbind();
  }
}

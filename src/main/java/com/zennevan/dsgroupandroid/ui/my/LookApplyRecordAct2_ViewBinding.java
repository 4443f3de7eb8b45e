/*
 * Binds LookApplyRecordAct2's tab bar, pager, title and write-record button from a view tree into
 * the activity's fields, and clears those fields again on unbind.
 */
package com.zennevan.dsgroupandroid.ui.my;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.widget.CustomViewPager;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;

public class LookApplyRecordAct2_ViewBinding extends SimpleActivity_ViewBinding {
  private LookApplyRecordAct2 target;

  @UiThread
  public LookApplyRecordAct2_ViewBinding(LookApplyRecordAct2 target) {
    // Uses the window's decor view, so the content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookApplyRecordAct2_ViewBinding(LookApplyRecordAct2 target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws with its description if the id is missing or the view has a different
    // type.
    target.segTab = Utils.findRequiredViewAsType(source, R.id.seg_tab, "field 'segTab'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", CustomViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnWriteRecord = Utils.findRequiredViewAsType(source, R.id.btn_write_record, "field 'btnWriteRecord'", Button.class);
  }

  @Override
  public void unbind() {
    LookApplyRecordAct2 target = this.target;
    // A second unbind is rejected because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segTab = null;
    target.vp = null;
    target.tvTitle = null;
    target.btnWriteRecord = null;

    // The base class clears its own bindings after these fields.
    super.unbind();
  }
}

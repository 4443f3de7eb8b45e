/*
 * Binds HelpAct's toolbar and three help rows from a view tree into the activity's fields, and
 * sends a click on any of the rows to its one onViewClicked handler. The row views are kept in
 * this object as well, so unbind can detach their listeners and clear every reference to the
 * activity.
 */
package com.zennevan.dsgroupandroid.ui.my;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class HelpAct_ViewBinding extends SimpleActivity_ViewBinding {
  private HelpAct target;

  private View doorHelpView;

  private View coworkHelpView;

  private View rechargeHelpView;

  @UiThread
  public HelpAct_ViewBinding(HelpAct target) {
    // Uses the window's decor view, so the activity's content must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpAct_ViewBinding(final HelpAct target, View source) {
    super(target, source);

    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    View view;
    // Throws with this description if the id is missing from the layout, so a bad layout fails at
    // bind time rather than on the first tap.
    view = Utils.findRequiredView(source, R.id.ll_door_help, "field 'llDoorHelp' and method 'onViewClicked'");
    target.llDoorHelp = Utils.castView(view, R.id.ll_door_help, "field 'llDoorHelp'", LinearLayout.class);
    doorHelpView = view;
    // All three rows share onViewClicked and pass the clicked view, so the handler has to tell
    // them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cowork_help, "field 'llCoworkHelp' and method 'onViewClicked'");
    target.llCoworkHelp = Utils.castView(view, R.id.ll_cowork_help, "field 'llCoworkHelp'", LinearLayout.class);
    coworkHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recharge_help, "field 'llRechargeHelp' and method 'onViewClicked'");
    target.llRechargeHelp = Utils.castView(view, R.id.ll_recharge_help, "field 'llRechargeHelp'", LinearLayout.class);
    rechargeHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HelpAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.llDoorHelp = null;
    target.llCoworkHelp = null;
    target.llRechargeHelp = null;

    // Listeners are removed first because each one holds the activity and would keep it reachable
    // from the view tree.
    doorHelpView.setOnClickListener(null);
    doorHelpView = null;
    coworkHelpView.setOnClickListener(null);
    coworkHelpView = null;
    rechargeHelpView.setOnClickListener(null);
    rechargeHelpView = null;

    // The base class clears its own bindings after this class's fields.
    super.unbind();
  }
}

/*
 * Connects LookStatisticsFrag2 to its inflated view. The constructor looks up each required id in
 * the source view, stores it in the matching fragment field and wires the three clickable views to
 * the fragment's onViewClicked. unbind reverses this by nulling the fields and removing the
 * listeners, and may be called only once.
 */
package com.zennevan.dsgroupandroid.ui.fragment.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.flyco.tablayout.CommonTabLayout;

public class LookStatisticsFrag2_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as already released.
   */
  private LookStatisticsFrag2 target;

  /**
   * The clickable views are kept here so unbind can still remove their listeners after the
   * fragment's fields are nulled.
   */
  private View viewLinRentRecord;

  private View viewLlLook;

  private View viewLlConsult;

  @UiThread
  public LookStatisticsFrag2_ViewBinding(final LookStatisticsFrag2 target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.tvLooknum = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tvLooknum'", TextView.class);
    target.tvTurnover = Utils.findRequiredViewAsType(source, R.id.tv_turnover, "field 'tvTurnover'", TextView.class);
    target.tvWithseepercents = Utils.findRequiredViewAsType(source, R.id.tv_withseepercents, "field 'tvWithseepercents'", TextView.class);
    target.tvPurpose = Utils.findRequiredViewAsType(source, R.id.tv_purpose, "field 'tvPurpose'", TextView.class);
    target.tvWhypurpose = Utils.findRequiredViewAsType(source, R.id.tv_whypurpose, "field 'tvWhypurpose'", TextView.class);
    target.tvNopurpose = Utils.findRequiredViewAsType(source, R.id.tv_nopurpose, "field 'tvNopurpose'", TextView.class);
    target.tvCusNum = Utils.findRequiredViewAsType(source, R.id.tv_cus_num, "field 'tvCusNum'", TextView.class);
    target.comTab = Utils.findRequiredViewAsType(source, R.id.com_tab, "field 'comTab'", CommonTabLayout.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontal_scroll_view, "field 'horizontalScrollView'", HorizontalScrollView.class);
    // Clickable views are found first and cast separately, so one lookup serves both the field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.lin_rent_record, "field 'linRentRecord' and method 'onViewClicked'");
    target.linRentRecord = Utils.castView(view, R.id.lin_rent_record, "field 'linRentRecord'", LinearLayout.class);
    viewLinRentRecord = view;
    // The debouncing listener filters rapid repeated clicks and forwards the rest to
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_look, "field 'llLook' and method 'onViewClicked'");
    target.llLook = Utils.castView(view, R.id.ll_look, "field 'llLook'", LinearLayout.class);
    viewLlLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_consult, "field 'llConsult' and method 'onViewClicked'");
    target.llConsult = Utils.castView(view, R.id.ll_consult, "field 'llConsult'", LinearLayout.class);
    viewLlConsult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookStatisticsFrag2 target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLooknum = null;
    target.tvTurnover = null;
    target.tvWithseepercents = null;
    target.tvPurpose = null;
    target.tvWhypurpose = null;
    target.tvNopurpose = null;
    target.tvCusNum = null;
    target.comTab = null;
    target.horizontalScrollView = null;
    target.linRentRecord = null;
    target.llLook = null;
    target.llConsult = null;
    target.llBottom = null;

    // Removing the listeners stops these views from calling back into the released fragment.
    viewLinRentRecord.setOnClickListener(null);
    viewLinRentRecord = null;
    viewLlLook.setOnClickListener(null);
    viewLlLook = null;
    viewLlConsult.setOnClickListener(null);
    viewLlConsult = null;
  }
}

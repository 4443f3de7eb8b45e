/*
 * Connects NewFloorBookAct's nine view fields to its layout and routes taps on ll_select to
 * onViewClicked. The one-argument constructor uses the window's decor view as the search root, and
 * each required lookup throws if the id is absent or the view has the wrong type. The clicked view
 * is kept in clickView so that unbind can remove the listener. unbind nulls the fields, then the
 * parent binding releases its own.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class NewFloorBookAct_ViewBinding extends SimpleActivity_ViewBinding {
  private NewFloorBookAct target;

  /**
   * Kept only so unbind can detach the click listener from the same view.
   */
  private View clickView;

  @UiThread
  public NewFloorBookAct_ViewBinding(NewFloorBookAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    NewFloorBookAct target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelect = null;
    target.rvHouse = null;
    target.etBookName = null;
    target.etNotice = null;
    target.switchBtn = null;
    target.etWeiXin = null;
    target.llSelect = null;
    target.tvName = null;
    target.tvPhone = null;

    clickView.setOnClickListener(null);
    clickView = null;

    super.unbind();
  }

  @UiThread
  public NewFloorBookAct_ViewBinding(final NewFloorBookAct target, View source) {
    super(target, source);

    this.target = target;

    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.rvHouse = Utils.findRequiredViewAsType(source, R.id.rv_house, "field 'rvHouse'", RecyclerView.class);
    target.etBookName = Utils.findRequiredViewAsType(source, R.id.et_book_name, "field 'etBookName'", EditText.class);
    target.etNotice = Utils.findRequiredViewAsType(source, R.id.et_notice, "field 'etNotice'", EditText.class);
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switchBtn'", Switch.class);
    target.etWeiXin = Utils.findRequiredViewAsType(source, R.id.et_wei_xin, "field 'etWeiXin'", EditText.class);
    // One lookup serves both the llSelect field and the click handler, which is why the error text
    // names both.
    View view = Utils.findRequiredView(source, R.id.ll_select, "field 'llSelect' and method 'onViewClicked'");
    target.llSelect = Utils.castView(view, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    clickView = view;
    // The debouncing listener ignores repeat clicks that come in quick succession, so a fast
    // double tap opens the picker only once.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }
}

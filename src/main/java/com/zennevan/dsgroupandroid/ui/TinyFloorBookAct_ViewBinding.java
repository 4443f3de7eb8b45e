/*
 * Wires TinyFloorBookAct to its layout: it looks up each required view by id, stores it in the
 * activity's public fields, and sends clicks on five views to the single onViewClicked. Clicks go
 * through DebouncingOnClickListener, which drops repeated clicks that arrive in quick succession.
 * The one-argument constructor uses the window's decor view as the search root. unbind undoes
 * everything in reverse, so the activity's fields are null afterwards, which is why the activity
 * null-checks tvSelected and llBottom in its RxBus callbacks.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;
import com.flyco.tablayout.CommonTabLayout;

public class TinyFloorBookAct_ViewBinding extends SimpleActivity_ViewBinding {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private TinyFloorBookAct target;

  /**
   * Clicked views are kept separately so unbind can detach their listeners; rl_back has no field
   * on the activity, so this is its only reference.
   */
  private View viewIvEdit;

  private View viewIvRight;

  private View viewTvSelected;

  private View viewRlBack;

  private View viewTvManager;

  @UiThread
  public TinyFloorBookAct_ViewBinding(TinyFloorBookAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TinyFloorBookAct_ViewBinding(final TinyFloorBookAct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    viewIvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.comTab = Utils.findRequiredViewAsType(source, R.id.com_tab, "field 'comTab'", CommonTabLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.tv_selected, "field 'tvSelected' and method 'onViewClicked'");
    target.tvSelected = Utils.castView(view, R.id.tv_selected, "field 'tvSelected'", TextView.class);
    viewTvSelected = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manager, "field 'tvManager' and method 'onViewClicked'");
    target.tvManager = Utils.castView(view, R.id.tv_manager, "field 'tvManager'", TextView.class);
    viewTvManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // rl_back is bound only for its click, not stored on the activity.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TinyFloorBookAct target = this.target;
    // Calling unbind twice is rejected instead of silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRight = null;
    target.ivEdit = null;
    target.vp = null;
    target.comTab = null;
    target.viewLine = null;
    target.tvSelected = null;
    target.tvManager = null;
    target.llBottom = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the activity.
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewIvEdit.setOnClickListener(null);
    viewIvEdit = null;
    viewTvSelected.setOnClickListener(null);
    viewTvSelected = null;
    viewTvManager.setOnClickListener(null);
    viewTvManager = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;

    // The parent binding is released last, after this class's own fields.
    super.unbind();
  }
}

/*
 * Binds SearchLayout's view fields to views found by id under a source view, and sends clicks on
 * nine containers to target.onClick. Those clicks go through ButterKnife's
 * DebouncingOnClickListener, which ignores further clicks until a reset posted to the main thread
 * has run. Each required lookup throws IllegalStateException, with the quoted field description in
 * its message, when the id is absent or the view has the wrong type. unbind clears the fields and
 * detaches the listeners, and works once: a second call throws.
 */
package com.zennevan.dsgroupandroid.widget;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;

public class SearchLayout_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. Null means the bindings are already cleared.
   */
  private SearchLayout target;

  /**
   * Clickable views are kept here, apart from the target's fields, so unbind can still detach
   * their listeners after nulling those fields.
   */
  private View rlBackView;
  private View llScreenView;
  private View llScreenqyView;
  private View llScreenmjView;
  private View llScreenjgView;
  private View llScreenjbView;
  private View llScreenmoreView;
  private View llCommissionView;
  private View llLocationView;

  @UiThread
  public SearchLayout_ViewBinding(SearchLayout target) {
    // Uses the layout itself as the root in which every id is searched.
    this(target, target);
  }

  @UiThread
  public SearchLayout_ViewBinding(final SearchLayout target, View source) {
    this.target = target;

    // Found and cast in one step because no listener is attached.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
    // The shared local goes through find-then-cast, so the same object becomes the target field
    // and the tracked view for unbind.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // Every listener passes the clicked view to the single target.onClick, which must tell the
    // views apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_screen, "field 'llScreen' and method 'onClick'");
    target.llScreen = Utils.castView(view, R.id.ll_screen, "field 'llScreen'", LinearLayout.class);
    llScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_screenqy, "field 'llScreenqy' and method 'onClick'");
    target.llScreenqy = Utils.castView(view, R.id.ll_screenqy, "field 'llScreenqy'", LinearLayout.class);
    llScreenqyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Label and icon for a container. These get no listener, so they are only bound as fields.
    target.textQy = Utils.findRequiredViewAsType(source, R.id.text_qy, "field 'textQy'", TextView.class);
    target.imgQy = Utils.findRequiredViewAsType(source, R.id.img_qy, "field 'imgQy'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_screenmj, "field 'llScreenmj' and method 'onClick'");
    target.llScreenmj = Utils.castView(view, R.id.ll_screenmj, "field 'llScreenmj'", LinearLayout.class);
    llScreenmjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textMj = Utils.findRequiredViewAsType(source, R.id.text_mj, "field 'textMj'", TextView.class);
    target.imgMj = Utils.findRequiredViewAsType(source, R.id.img_mj, "field 'imgMj'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_screenjg, "field 'llScreenjg' and method 'onClick'");
    target.llScreenjg = Utils.castView(view, R.id.ll_screenjg, "field 'llScreenjg'", LinearLayout.class);
    llScreenjgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textJg = Utils.findRequiredViewAsType(source, R.id.text_jg, "field 'textJg'", TextView.class);
    target.imgJg = Utils.findRequiredViewAsType(source, R.id.img_jg, "field 'imgJg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_screenjb, "field 'llScreenjb' and method 'onClick'");
    target.llScreenjb = Utils.castView(view, R.id.ll_screenjb, "field 'llScreenjb'", LinearLayout.class);
    llScreenjbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textJb = Utils.findRequiredViewAsType(source, R.id.text_jb, "field 'textJb'", TextView.class);
    target.imgJb = Utils.findRequiredViewAsType(source, R.id.img_jb, "field 'imgJb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_screenmore, "field 'llScreenmore' and method 'onClick'");
    target.llScreenmore = Utils.castView(view, R.id.ll_screenmore, "field 'llScreenmore'", LinearLayout.class);
    llScreenmoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textMore = Utils.findRequiredViewAsType(source, R.id.text_more, "field 'textMore'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    // Bound as fields only; no listener is attached to either.
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    target.ivScreen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'ivScreen'", ImageView.class);
    // Same find, cast, track and listen sequence as the other clickable containers.
    view = Utils.findRequiredView(source, R.id.ll_commission, "field 'llCommission' and method 'onClick'");
    target.llCommission = Utils.castView(view, R.id.ll_commission, "field 'llCommission'", LinearLayout.class);
    llCommissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onClick'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining fields are plain lookups with no click handling.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivCommission = Utils.findRequiredViewAsType(source, R.id.iv_commission, "field 'ivCommission'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the target's views are released.
    SearchLayout target = this.target;
    // Guards against a second unbind after target has been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the layout's references to its child views.
    target.ivBack = null;
    target.rlBack = null;
    target.tvCity = null;
    target.llScreen = null;
    target.llScreenqy = null;
    target.textQy = null;
    target.imgQy = null;
    target.llScreenmj = null;
    target.textMj = null;
    target.imgMj = null;
    target.llScreenjg = null;
    target.textJg = null;
    target.imgJg = null;
    target.llScreenjb = null;
    target.textJb = null;
    target.imgJb = null;
    target.llScreenmore = null;
    target.textMore = null;
    target.imgMore = null;
    target.tvScreen = null;
    target.ivScreen = null;
    target.llCommission = null;
    target.llLocation = null;
    target.etSearch = null;
    target.ivCommission = null;
    target.toolbar = null;

    // Detaching each listener drops the anonymous listener that holds a reference to target, then
    // the tracked view itself is released.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llScreenView.setOnClickListener(null);
    llScreenView = null;
    llScreenqyView.setOnClickListener(null);
    llScreenqyView = null;
    llScreenmjView.setOnClickListener(null);
    llScreenmjView = null;
    llScreenjgView.setOnClickListener(null);
    llScreenjgView = null;
    llScreenjbView.setOnClickListener(null);
    llScreenjbView = null;
    llScreenmoreView.setOnClickListener(null);
    llScreenmoreView = null;
    llCommissionView.setOnClickListener(null);
    llCommissionView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
  }
}

/*
 * Binds the three views of ChooseAddressAct and routes clicks on tv_add_address and tv_commit to
 * onViewClicked. The two clickable views are kept in fields so unbind can remove their listeners.
 * Unbind nulls the target's view fields and can run only once.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class ChooseAddressAct_ViewBinding extends SimpleActivity_ViewBinding {
  private ChooseAddressAct target;

  private View addAddressView;
  private View commitView;

  @UiThread
  public ChooseAddressAct_ViewBinding(ChooseAddressAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAddressAct_ViewBinding(final ChooseAddressAct target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // The raw view is fetched first because it is needed both for the typed field and for
    // attaching the click listener.
    view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'tvAddAddress' and method 'onViewClicked'");
    target.tvAddAddress = Utils.castView(view, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    addAddressView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseAddressAct target = this.target;
    // A second unbind throws, since the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddAddress = null;
    target.rvAddress = null;
    target.tvCommit = null;

    // Removing the listeners drops their references to the activity, so the views no longer reach
    // it after unbind.
    addAddressView.setOnClickListener(null);
    addAddressView = null;
    commitView.setOnClickListener(null);
    commitView = null;

    super.unbind();
  }
}

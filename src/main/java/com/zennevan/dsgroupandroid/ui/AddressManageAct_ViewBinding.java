/*
 * Butter Knife binding for AddressManageAct. The constructor finds the RecyclerView and the add
 * button in the source view and stores them in the activity's fields. Clicks on the add button go
 * through a debouncing listener to onViewClicked. unbind clears the fields and the listener, and
 * it may run only once.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootActivity_ViewBinding;

public class AddressManageAct_ViewBinding extends RootActivity_ViewBinding {
  private AddressManageAct target;

  private View addView;

  @UiThread
  public AddressManageAct_ViewBinding(AddressManageAct target) {
    // With no source view given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    AddressManageAct target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMain = null;
    target.tvAdd = null;

    // Removing the listener drops its reference to the activity before the view field is cleared.
    addView.setOnClickListener(null);
    addView = null;

    super.unbind();
  }

  @UiThread
  public AddressManageAct_ViewBinding(final AddressManageAct target, View source) {
    super(target, source);

    this.target = target;

    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    // findRequiredView throws if the id is missing. The description names both the field and the
    // method, so that error message covers both uses.
    View view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    addView = view;
    // The debouncing listener filters out rapid repeat taps before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }
}

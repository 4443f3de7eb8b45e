/*
 * Connects the activity's annotated view fields to views looked up by id under a root view, and
 * sets them back to null on unbind. The one-argument constructor uses the window's decor view as
 * that root.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootActivity_ViewBinding;

public class LookProtectListAct_ViewBinding extends RootActivity_ViewBinding {
  private LookProtectListAct target;

  @UiThread
  public LookProtectListAct_ViewBinding(LookProtectListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookProtectListAct_ViewBinding(LookProtectListAct target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the layout lacks the id
    // or the view has another type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llScreen = Utils.findRequiredViewAsType(source, R.id.ll_screen, "field 'llScreen'", LinearLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    target.ivScreen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'ivScreen'", ImageView.class);
  }

  @Override
  public void unbind() {
    LookProtectListAct target = this.target;
    // Unbinding is allowed once; a second call throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.llScreen = null;
    target.llSearch = null;
    target.viewMain = null;
    target.swipeRefresh = null;
    target.tvScreen = null;
    target.ivScreen = null;

    // The parent's bindings are cleared after this class's own fields.
    super.unbind();
  }
}

/*
 * Binds eight ChooseConditionAct view fields to views found by id, and clears them on unbind. The
 * one-argument constructor searches the activity's decor view. The two-argument constructor runs
 * the RootActivity base binding first and then looks up each field. A missing id or a view of the
 * wrong type throws, with the quoted field name in the message. unbind may run only once: it drops
 * the target, nulls every field, then unbinds the base.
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
import com.zennevan.dsgroupandroid.widget.CornerLinearLayout;
import com.zennevan.emtandroid.base.RootActivity_ViewBinding;

public class ChooseConditionAct_ViewBinding extends RootActivity_ViewBinding {
  /**
   * Becomes null after the first unbind, which is how a repeated unbind is detected.
   */
  private ChooseConditionAct target;

  @UiThread
  public ChooseConditionAct_ViewBinding(ChooseConditionAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseConditionAct_ViewBinding(ChooseConditionAct target, View source) {
    super(target, source);

    this.target = target;

    // The field name and the id differ (ivSelect versus iv_selected), so renaming the id in the
    // layout means changing this line.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelect'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    // The layout must use CornerLinearLayout here; a plain LinearLayout fails the cast.
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", CornerLinearLayout.class);
  }

  @Override
  public void unbind() {
    ChooseConditionAct target = this.target;
    // Throws on a second call instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.viewMain = null;
    target.swipeRefresh = null;
    target.etSearch = null;
    target.llAll = null;
    target.llSearch = null;

    super.unbind();
  }
}

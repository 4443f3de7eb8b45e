/*
 * Binds the view fields of NoteHouseListAct for ButterKnife-style injection. The constructor looks
 * up each required view by id inside source, by default the window's decor view, and assigns it to
 * the matching field on the target; a missing view or wrong type makes the lookup throw. unbind
 * clears those fields and throws if called a second time.
 */
package com.zennevan.dsgroupandroid.ui.my;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootActivity_ViewBinding;

public class NoteHouseListAct_ViewBinding extends RootActivity_ViewBinding {
  private NoteHouseListAct target;

  @UiThread
  public NoteHouseListAct_ViewBinding(NoteHouseListAct target) {
    // Without an explicit root, views are searched in the whole window, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteHouseListAct_ViewBinding(NoteHouseListAct target, View source) {
    super(target, source);

    this.target = target;

    // The base binding runs first, and then each view here is looked up by id and cast to the
    // field's type.
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.chooseLin = Utils.findRequiredViewAsType(source, R.id.choose_lin, "field 'chooseLin'", LinearLayout.class);
    target.chooseLin2 = Utils.findRequiredViewAsType(source, R.id.choose_lin2, "field 'chooseLin2'", LinearLayout.class);
    target.imgXiala = Utils.findRequiredViewAsType(source, R.id.img_xiala, "field 'imgXiala'", ImageView.class);
  }

  @Override
  public void unbind() {
    NoteHouseListAct target = this.target;
    // A second unbind throws instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMain = null;
    target.swipeRefresh = null;
    target.etSearch = null;
    target.ivBack = null;
    target.chooseLin = null;
    target.chooseLin2 = null;
    target.imgXiala = null;

    // The subclass clears its own fields before the base binding clears its own.
    super.unbind();
  }
}

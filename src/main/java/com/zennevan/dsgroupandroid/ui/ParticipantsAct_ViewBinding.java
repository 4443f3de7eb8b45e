/*
 * ButterKnife binding for ParticipantsAct. It resolves the toolbar and the list from the source
 * view into the activity's fields and clears them on unbind. The one-argument constructor uses the
 * window's decor view.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootActivity_ViewBinding;

public class ParticipantsAct_ViewBinding extends RootActivity_ViewBinding {
  private ParticipantsAct target75;

  @UiThread
  public ParticipantsAct_ViewBinding(ParticipantsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParticipantsAct_ViewBinding(ParticipantsAct target, View source) {
    super(target, source);
    target75 = target;

    // Each lookup throws if its id is missing from act_participants or the view has another type.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ParticipantsAct target75 = this.target75;
    // A second unbind throws here, because the first one set target75 to null.
    if (target75 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target75 = null;

    target75.toolBar = null;
    target75.viewMain = null;

    super.unbind();
  }
}

/*
 * Binds the photo RecyclerView and the commit Button of an AgentPhotoAct, and sends commit clicks
 * to its onViewClicked on top of what the parent binding sets up. The views come from a source
 * view, or from the window's decor view by default, and unbind clears them. Unbind can run only
 * once, because a second call finds no target and throws.
 */
package com.zennevan.dsgroupandroid.ui.my;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class AgentPhotoAct_ViewBinding extends SimpleActivity_ViewBinding {
  private AgentPhotoAct target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was attached to.
   */
  private View commitView;

  @UiThread
  public AgentPhotoAct_ViewBinding(AgentPhotoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentPhotoAct_ViewBinding(final AgentPhotoAct target, View source) {
    super(target, source);

    this.target = target;

    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AgentPhotoAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPhoto = null;
    target.btnCommit = null;

    commitView.setOnClickListener(null);
    commitView = null;

    super.unbind();
  }
}

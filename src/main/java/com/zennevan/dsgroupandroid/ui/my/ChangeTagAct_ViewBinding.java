/*
 * Finds ChangeTagAct's tag list and save button, routes save clicks to onViewClicked, and undoes
 * both in unbind.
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

public class ChangeTagAct_ViewBinding extends SimpleActivity_ViewBinding {
  private ChangeTagAct target;

  /**
   * Kept so unbind can detach the click listener from the button.
   */
  private View viewBtnSave;

  @UiThread
  public ChangeTagAct_ViewBinding(ChangeTagAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeTagAct_ViewBinding(final ChangeTagAct target, View source) {
    super(target, source);

    this.target = target;

    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
    View view;
    // The button is looked up once, then used both for the typed field and for the click listener.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    viewBtnSave = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeTagAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTag = null;
    target.btnSave = null;

    // The listener captures target, so removing it ends the button's reference to the activity.
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;

    super.unbind();
  }
}

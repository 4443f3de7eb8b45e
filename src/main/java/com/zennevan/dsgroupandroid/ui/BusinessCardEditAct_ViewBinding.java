/*
 * Binds the two views of BusinessCardEditAct's layout, a content FrameLayout and a finish Button,
 * into the activity's fields after the base class binds its own, and clears them on unbind. No
 * click handlers are attached here, so unbind only sets the fields to null.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class BusinessCardEditAct_ViewBinding extends SimpleActivity_ViewBinding {
  private BusinessCardEditAct activity;

  @UiThread
  public BusinessCardEditAct_ViewBinding(BusinessCardEditAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessCardEditAct_ViewBinding(BusinessCardEditAct target, View source) {
    super(target, source);
    this.activity = target;

    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'", Button.class);
  }

  @Override
  public void unbind() {
    BusinessCardEditAct target = this.activity;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.flContent = null;
    target.btnFinish = null;

    super.unbind();
  }
}

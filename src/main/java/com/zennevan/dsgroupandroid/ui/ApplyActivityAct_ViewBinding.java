/*
 * Connects an ApplyActivityAct's toolbar, input fields, gender labels and commit button to its
 * fields, and forwards clicks on the two gender labels to onViewClicked. The label views are also
 * held privately so unbind can remove their listeners after the activity's fields are cleared.
 * unbind may run only once per binding.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class ApplyActivityAct_ViewBinding extends SimpleActivity_ViewBinding {
  private ApplyActivityAct activity;

  private View manView;

  private View femaleView;

  @UiThread
  public ApplyActivityAct_ViewBinding(ApplyActivityAct target) {
    // Searches the whole window from its decor view, so every bound id must appear in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyActivityAct_ViewBinding(final ApplyActivityAct target, View source) {
    super(target, source);

    this.activity = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // Fetched as a plain View and then cast, so the same object is stored on the activity, kept in
    // manView and given the listener.
    View view = Utils.findRequiredView(source, R.id.tv_man, "field 'tvMan' and method 'onViewClicked'");
    target.tvMan = Utils.castView(view, R.id.tv_man, "field 'tvMan'", TextView.class);
    manView = view;
    // Both labels share onViewClicked, which switches on the clicked view's id to choose male or
    // female.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_female, "field 'tvFemale' and method 'onViewClicked'");
    target.tvFemale = Utils.castView(view, R.id.tv_female, "field 'tvFemale'", TextView.class);
    femaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
  }

  @Override
  public void unbind() {
    ApplyActivityAct target = this.activity;
    // A null activity means unbind already ran, so a repeat call throws rather than going on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.toolBar = null;
    target.etName = null;
    target.etPhone = null;
    target.tvMan = null;
    target.tvFemale = null;
    target.btnCommit = null;

    // Removing the listeners drops the references these views hold to the activity through the
    // captured target.
    manView.setOnClickListener(null);
    manView = null;
    femaleView.setOnClickListener(null);
    femaleView = null;

    super.unbind();
  }
}

/*
 * Binds the single TextView field of NoteMyInfoAct by id under the given root view, and clears it
 * again on unbind; a second unbind throws.
 */
package com.zennevan.dsgroupandroid.ui.my;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class NoteMyInfoAct_ViewBinding extends SimpleActivity_ViewBinding {
  private NoteMyInfoAct target;

  @UiThread
  public NoteMyInfoAct_ViewBinding(NoteMyInfoAct target) {
    // Defaults the root to the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteMyInfoAct_ViewBinding(NoteMyInfoAct target, View source) {
    super(target, source);

    this.target = target;

    // Throws if R.id.tv_house_name is missing from the layout or is not a TextView.
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tvHouseName'", TextView.class);
  }

  @Override
  public void unbind() {
    NoteMyInfoAct target = this.target;
    // Throws on a second unbind because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHouseName = null;

    super.unbind();
  }
}

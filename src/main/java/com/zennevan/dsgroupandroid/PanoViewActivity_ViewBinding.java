/*
 * Binds the panorama screen's title, back button and layout views to the activity's fields on
 * creation and nulls them again on unbind. Base-class bindings are set up first and released last.
 */
package com.zennevan.dsgroupandroid;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class PanoViewActivity_ViewBinding extends SimpleActivity_ViewBinding {
  private PanoViewActivity target;

  @UiThread
  public PanoViewActivity_ViewBinding(PanoViewActivity target) {
    // Uses the window's decor view as the root in which every view id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    PanoViewActivity target = this.target;
    // A second unbind throws here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.panodemoMainTitle = null;
    target.ivBack = null;
    target.layout = null;

    super.unbind();
  }

  @UiThread
  public PanoViewActivity_ViewBinding(PanoViewActivity target, View source) {
    // The base class binds its own fields before this class assigns its three.
    super(target, source);

    this.target = target;

    // Throws if the id is missing from the layout or the view is not a TextView, so layout and
    // field types must stay in step.
    target.panodemoMainTitle = Utils.findRequiredViewAsType(source, R.id.panodemo_main_title, "field 'panodemoMainTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", FrameLayout.class);
  }
}

/*
 * ButterKnife binding for BigImgAct: the constructor finds the root, image and back views by id in
 * the given view, by default the window's decor view, and assigns them to the activity's fields.
 * unbind clears the fields and throws if called twice.
 */
package com.zennevan.dsgroupandroid.ui.img;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;
import com.github.chrisbanes.photoview.PhotoView;

public class BigImgAct_ViewBinding extends SimpleActivity_ViewBinding {
  private BigImgAct target;

  @UiThread
  public BigImgAct_ViewBinding(BigImgAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigImgAct_ViewBinding(BigImgAct target, View source) {
    super(target, source);

    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", FrameLayout.class);
    target.bigImg = Utils.findRequiredViewAsType(source, R.id.big_img, "field 'bigImg'", PhotoView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    BigImgAct target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.bigImg = null;
    target.iv_back = null;

    super.unbind();
  }
}

package com.zennevan.dsgroupandroid.ui.img;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class ImagePagerAct_ViewBinding extends SimpleActivity_ViewBinding {
  private ImagePagerAct target;

  @UiThread
  public ImagePagerAct_ViewBinding(ImagePagerAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagePagerAct_ViewBinding(ImagePagerAct target, View source) {
    super(target, source);

    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tvIndicator'", TextView.class);
  }

  @Override
  public void unbind() {
    ImagePagerAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvIndicator = null;

    super.unbind();
  }
}

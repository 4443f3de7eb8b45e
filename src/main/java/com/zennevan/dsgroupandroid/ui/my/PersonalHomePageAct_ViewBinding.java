/*
 * Binds the profile page of PersonalHomePageAct. The views are a collapsing header with app bar,
 * background image, avatar, name, gender icon, title and tag row, a CornerLinearLayout, and a tab
 * bar over a ViewPager. The constructor fills eleven activity fields from the given root, and
 * unbind nulls the same eleven before unbinding the base class. No listeners are set here; the
 * tabs and the pager are only located.
 */
package com.zennevan.dsgroupandroid.ui.my;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.widget.CornerLinearLayout;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class PersonalHomePageAct_ViewBinding extends SimpleActivity_ViewBinding {
  private PersonalHomePageAct target;

  @UiThread
  public PersonalHomePageAct_ViewBinding(PersonalHomePageAct target) {
    // This form searches the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalHomePageAct_ViewBinding(PersonalHomePageAct target, View source) {
    super(target, source);

    this.target = target;

    // Both the field and its id share the name of the Material class, and the class literal here
    // refers to that imported type, not to the field.
    target.CollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.CollapsingToolbarLayout, "field 'CollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.llTalk = Utils.findRequiredViewAsType(source, R.id.ll_talk, "field 'llTalk'", CornerLinearLayout.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.comTab = Utils.findRequiredViewAsType(source, R.id.com_tab, "field 'comTab'", CommonTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.ivPersonalBg = Utils.findRequiredViewAsType(source, R.id.iv_personal_bg, "field 'ivPersonalBg'", ImageView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PersonalHomePageAct target = this.target;
    // target is cleared on the next line, so a repeat call to unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.CollapsingToolbarLayout = null;
    target.llTalk = null;
    target.ivGender = null;
    target.appBar = null;
    target.tvName = null;
    target.tvTitle = null;
    target.comTab = null;
    target.vp = null;
    target.ivAvatar = null;
    target.ivPersonalBg = null;
    target.llTag = null;

    super.unbind();
  }
}

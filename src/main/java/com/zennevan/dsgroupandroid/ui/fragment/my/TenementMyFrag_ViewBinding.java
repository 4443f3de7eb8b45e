/*
 * Binds TenementMyFrag's avatar, name and phone views, and routes taps on the avatar and three
 * rows to its onViewClicked. The three rows get listeners but are never stored in the fragment, so
 * they live only in this binding's View fields. unbind nulls the three fragment fields and
 * detaches all four listeners.
 */
package com.zennevan.dsgroupandroid.ui.fragment.my;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;

public class TenementMyFrag_ViewBinding implements Unbinder {
  /**
   * Nulled by the first unbind, which is how a second call is detected.
   */
  private TenementMyFrag target;

  private View ivAvatarView;

  private View llPersonalInfoView;

  private View llCollectView;

  private View llSettingView;

  @UiThread
  public TenementMyFrag_ViewBinding(final TenementMyFrag target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // Found only for its click, so the message names just the method; findRequiredView still
    // throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_personal_info, "method 'onViewClicked'");
    llPersonalInfoView = view;
    // Debounced like the avatar's listener. All four listeners call the same onViewClicked, whose
    // switch tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClicked'");
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TenementMyFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvPhone = null;

    // Removing the four listeners breaks the path from each view back to the fragment, which they
    // hold through the constructor's target.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    llPersonalInfoView.setOnClickListener(null);
    llPersonalInfoView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
  }
}

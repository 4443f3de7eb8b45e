/*
 * Looks up VideoPlayAct's videoplayer by id after the base binding has handled its own views, and
 * sets it to null again on unbind.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;

import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class VideoPlayAct_ViewBinding extends SimpleActivity_ViewBinding {
  private VideoPlayAct activity;

  @UiThread
  public VideoPlayAct_ViewBinding(VideoPlayAct target) {
    // With no root view given, the window's decor view is used for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayAct_ViewBinding(VideoPlayAct target, View source) {
    super(target, source);

    this.activity = target;

    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JZVideoPlayerStandard.class);
  }

  @Override
  public void unbind() {
    VideoPlayAct target = activity;
    // activity is set to null on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.videoplayer = null;

    super.unbind();
  }
}

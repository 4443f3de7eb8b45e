/*
 * Binds views from the JoinCircleAct layout to the activity's fields, and sends clicks on the join
 * button and on the circle-people row to the activity's onViewClicked. The constructor runs the
 * base binding first and then looks up each view by id. unbind undoes this: it nulls the
 * activity's fields, removes both click listeners, then lets the base class clear its own
 * bindings. Calling unbind a second time throws.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;
import com.youth.banner.Banner;

public class JoinCircleAct_ViewBinding extends SimpleActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind; null afterwards, which is how a second unbind is
   * detected.
   */
  private JoinCircleAct target;

  /**
   * Kept only so unbind can remove the click listener it attached.
   */
  private View btnJoinView;

  /**
   * Kept, like btnJoinView, so unbind can detach the listener from the circle-people row.
   */
  private View circlePeopleView;

  @UiThread
  public JoinCircleAct_ViewBinding(JoinCircleAct target) {
    // With no root given, the window's decor view is used, so every id is searched in the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinCircleAct_ViewBinding(final JoinCircleAct target, View source) {
    // The base binding runs first, so its fields are set before the ones below.
    super(target, source);

    this.target = target;

    // Butterknife's required lookups throw an IllegalStateException naming the field when the id
    // is not found, so a layout missing any of these views fails here.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    target.rvPeople = Utils.findRequiredViewAsType(source, R.id.rv_people, "field 'rvPeople'", RecyclerView.class);
    View view;
    // The view is fetched once and used for both the typed field and the click listener, because
    // the button is both.
    view = Utils.findRequiredView(source, R.id.btn_join, "field 'btnJoin' and method 'onViewClicked'");
    target.btnJoin = Utils.castView(view, R.id.btn_join, "field 'btnJoin'", Button.class);
    btnJoinView = view;
    // Butterknife's debouncing listener drops a second click that arrives while an earlier one is
    // still pending, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvCircleName = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'tvCircleName'", TextView.class);
    target.tvCircleId = Utils.findRequiredViewAsType(source, R.id.tv_circle_id, "field 'tvCircleId'", TextView.class);
    target.tvCircleTime = Utils.findRequiredViewAsType(source, R.id.tv_circle_time, "field 'tvCircleTime'", TextView.class);
    target.tvCircleType = Utils.findRequiredViewAsType(source, R.id.tv_circle_type, "field 'tvCircleType'", TextView.class);
    target.tvCircleDescription = Utils.findRequiredViewAsType(source, R.id.tv_circle_description, "field 'tvCircleDescription'", TextView.class);
    target.tvCirclePeople = Utils.findRequiredViewAsType(source, R.id.tv_circle_people, "field 'tvCirclePeople'", TextView.class);
    // Both listeners call the same onViewClicked and pass the clicked view.
    view = Utils.findRequiredView(source, R.id.rl_circle_people, "field 'rlCirclePeople' and method 'onViewClicked'");
    target.rlCirclePeople = Utils.castView(view, R.id.rl_circle_people, "field 'rlCirclePeople'", RelativeLayout.class);
    circlePeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llJoin = Utils.findRequiredViewAsType(source, R.id.ll_join, "field 'llJoin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JoinCircleAct target = this.target;
    // A second unbind fails fast instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.llTag = null;
    target.rvPeople = null;
    target.btnJoin = null;
    target.banner = null;
    target.tvCircleName = null;
    target.tvCircleId = null;
    target.tvCircleTime = null;
    target.tvCircleType = null;
    target.tvCircleDescription = null;
    target.tvCirclePeople = null;
    target.rlCirclePeople = null;
    target.tvTitle = null;
    target.llJoin = null;

    // Removing the listeners stops the views from holding anonymous classes that refer to the
    // activity.
    btnJoinView.setOnClickListener(null);
    btnJoinView = null;
    circlePeopleView.setOnClickListener(null);
    circlePeopleView = null;

    // The base class is unbound last, after every field this subclass set.
    super.unbind();
  }
}

/*
 * Binds TouristFrag's header, news block, work list and entry buttons to its fields, and sends
 * taps on seven of them to its onViewClicked. Views are looked up in a fixed order under the
 * source view, and each is checked against its field's type. The seven clickable views are also
 * kept in this binding's own View fields. unbind nulls the twenty-one fragment fields, then
 * detaches and forgets the seven listened views; it may run only once.
 */
package com.zennevan.dsgroupandroid.ui.fragment.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.flyco.tablayout.widget.MsgView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;
import com.zennevan.R;

public class TouristFrag_ViewBinding implements Unbinder {
  private TouristFrag target;

  /**
   * This and the six View fields below keep the clickable views, so unbind can remove their
   * listeners after the fragment's fields are gone.
   */
  private View rlMsgView;

  private View llSignView;

  private View rlMeetingView;

  private View llMoreLineView;

  private View llMoreWorkView;

  private View ivMeetingRoomView;

  private View ivEnterpriseServiceView;

  @UiThread
  public TouristFrag_ViewBinding(final TouristFrag target, View source) {
    // Set first. A missing or mistyped id throws IllegalStateException from the Utils call,
    // leaving earlier fields assigned and no binding returned.
    this.target = target;

    View view;
    // The fragment field is literally named CollapsingToolbarLayout, the same as its type;
    // qualifying it with target makes the left side resolve to the field.
    target.CollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.CollapsingToolbarLayout, "field 'CollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    // Found, cast to RelativeLayout, remembered in rlMsgView, then given a debouncing listener.
    view = Utils.findRequiredView(source, R.id.rl_msg, "field 'rlMsg' and method 'onViewClicked'");
    target.rlMsg = Utils.castView(view, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
    rlMsgView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables
    // clicking, so rapid repeat taps are handled once. Every listener here forwards to the same
    // onViewClicked, which must branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_meeting, "field 'rlMeeting' and method 'onViewClicked'");
    target.rlMeeting = Utils.castView(view, R.id.rl_meeting, "field 'rlMeeting'", RelativeLayout.class);
    rlMeetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fields from rlParent to tvNewsFrom are display-only and get no listener.
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.tvNewsContent = Utils.findRequiredViewAsType(source, R.id.tv_news_content, "field 'tvNewsContent'", TextView.class);
    // vTag is bound as a bare View, so any widget under v_tag passes the cast.
    target.vTag = Utils.findRequiredViewAsType(source, R.id.v_tag, "field 'vTag'", View.class);
    target.tvNewsTime = Utils.findRequiredViewAsType(source, R.id.tv_news_time, "field 'tvNewsTime'", TextView.class);
    target.tvNewsFrom = Utils.findRequiredViewAsType(source, R.id.tv_news_from, "field 'tvNewsFrom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_more_line, "field 'llMoreLine' and method 'onViewClicked'");
    target.llMoreLine = Utils.castView(view, R.id.ll_more_line, "field 'llMoreLine'", LinearLayout.class);
    llMoreLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_work, "field 'llMoreWork' and method 'onViewClicked'");
    target.llMoreWork = Utils.castView(view, R.id.ll_more_work, "field 'llMoreWork'", LinearLayout.class);
    llMoreWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rvWork is only bound here; setting it up is left to the fragment.
    target.rvWork = Utils.findRequiredViewAsType(source, R.id.rv_work, "field 'rvWork'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_sign, "field 'llSign' and method 'onViewClicked'");
    target.llSign = Utils.castView(view, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    llSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_meeting_room, "field 'ivMeetingRoom' and method 'onViewClicked'");
    target.ivMeetingRoom = Utils.castView(view, R.id.iv_meeting_room, "field 'ivMeetingRoom'", ImageView.class);
    ivMeetingRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_enterprise_service, "field 'ivEnterpriseService' and method 'onViewClicked'");
    target.ivEnterpriseService = Utils.castView(view, R.id.iv_enterprise_service, "field 'ivEnterpriseService'", ImageView.class);
    ivEnterpriseServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivMessage and ivAgentApprove get no listener, unlike the two ImageViews just above.
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.ivAgentApprove = Utils.findRequiredViewAsType(source, R.id.iv_agent_approve, "field 'ivAgentApprove'", ImageView.class);
    // tv_msg_num must be a MsgView from the FlycoTabLayout library, not a TextView, despite the tv
    // prefix.
    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", MsgView.class);
    target.ivNews = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'ivNews'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TouristFrag target = this.target;
    // Calling unbind twice throws, since this.target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twenty-one fragment fields so the fragment stops holding the old view tree;
    // touching one afterwards gives a NullPointerException.
    target.CollapsingToolbarLayout = null;
    target.appBar = null;
    target.rlMsg = null;
    target.swipeRefresh = null;
    target.rlMeeting = null;
    target.rlParent = null;
    target.tvNewsTitle = null;
    target.tvNewsContent = null;
    target.vTag = null;
    target.tvNewsTime = null;
    target.tvNewsFrom = null;
    target.llMoreLine = null;
    target.llMoreWork = null;
    target.rvWork = null;
    target.llSign = null;
    target.ivMeetingRoom = null;
    target.ivEnterpriseService = null;
    target.ivMessage = null;
    target.ivAgentApprove = null;
    target.tvMsgNum = null;
    target.ivNews = null;

    // The listeners capture the constructor's target, so each must be removed to stop its view
    // keeping the fragment reachable; then the view reference itself is dropped.
    rlMsgView.setOnClickListener(null);
    rlMsgView = null;
    llSignView.setOnClickListener(null);
    llSignView = null;
    rlMeetingView.setOnClickListener(null);
    rlMeetingView = null;
    llMoreLineView.setOnClickListener(null);
    llMoreLineView = null;
    llMoreWorkView.setOnClickListener(null);
    llMoreWorkView = null;
    ivMeetingRoomView.setOnClickListener(null);
    ivMeetingRoomView = null;
    ivEnterpriseServiceView.setOnClickListener(null);
    ivEnterpriseServiceView = null;
  }
}

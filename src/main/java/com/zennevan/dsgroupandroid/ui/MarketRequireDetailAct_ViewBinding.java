/*
 * Binds the market requirement detail screen by finding forty-five views under a root, casting
 * each to its declared type and assigning it to the activity's fields. The declared types include
 * the library Banner and the app's PraiseListView, CommentListView and CornerTextView. Six of the
 * views (avatar, collect, talk, my, comment and praise) get debounced click listeners that all
 * call the activity's onViewClicked with the clicked view. Every lookup is required, so a layout
 * lacking an id, or holding a view of another type there, makes construction fail. unbind undoes
 * this once: it nulls every field, strips the six listeners and then lets the parent release its
 * own bindings.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.widget.CommentListView;
import com.zennevan.dsgroupandroid.widget.CornerTextView;
import com.zennevan.dsgroupandroid.widget.PraiseListView;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;
import com.youth.banner.Banner;

public class MarketRequireDetailAct_ViewBinding extends SimpleActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private MarketRequireDetailAct target;

  /**
   * Untyped references to the six clickable views, kept only so unbind can remove their listeners.
   */
  private View ivAvatarView;

  private View llCollectView;

  private View llTalkView;

  private View llMyView;

  private View llCommentView;

  private View llPraiseView;

  @UiThread
  public MarketRequireDetailAct_ViewBinding(MarketRequireDetailAct target) {
    // Uses the window's decor view as root, so it must follow setContentView or every required
    // lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled first and a repeated unbind throws rather than
    // running twice.
    MarketRequireDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity no longer holds the detached views; any later code reading
    // these fields sees null.
    target.banner = null;
    target.tvNumIndicator = null;
    target.praiseList = null;
    target.commentList = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.ivVerify = null;
    target.tvVerifyStatus = null;
    target.tvCompanyName = null;
    target.tvDealNum = null;
    target.tvTheme = null;
    target.tvProvince = null;
    target.tvHouseType = null;
    target.tvArea = null;
    target.llArea = null;
    target.tvUnitPrice = null;
    target.llUnitPrice = null;
    target.tvCommissionRule = null;
    target.tvTime = null;
    target.ivHouseStatus = null;
    target.tvHouseScope = null;
    target.tvBuildName = null;
    target.llBuildName = null;
    target.tvAddress = null;
    target.ivNavi = null;
    target.llAddress = null;
    target.tvDetailInfo = null;
    target.llDetailInfo = null;
    target.llCollect = null;
    target.llTalk = null;
    target.llOther = null;
    target.llMy = null;
    target.tvCommentNum = null;
    target.llComment = null;
    target.ivPraise = null;
    target.tvPraiseNum = null;
    target.llPraise = null;
    target.etLeave = null;
    target.tvPublish = null;
    target.llCommentBody = null;
    target.llBaseInfo = null;
    target.bodyLayout = null;
    target.sv = null;
    target.vTag = null;
    target.tvCollect = null;

    // Each listener is an anonymous class that captures the activity, so it is cleared before the
    // view reference is dropped.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    llTalkView.setOnClickListener(null);
    llTalkView = null;
    llMyView.setOnClickListener(null);
    llMyView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    llPraiseView.setOnClickListener(null);
    llPraiseView = null;

    // The parent is unbound last, mirroring the constructor, where the parent binds first.
    super.unbind();
  }

  @UiThread
  public MarketRequireDetailAct_ViewBinding(final MarketRequireDetailAct target, View source) {
    // The parent binds its own views first, from the same root.
    super(target, source);

    this.target = target;

    View view;
    // banner, praiseList and commentList are cast to widget types; a mismatch in the layout throws
    // here, with the quoted field name in the message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvNumIndicator = Utils.findRequiredViewAsType(source, R.id.tv_numIndicator, "field 'tvNumIndicator'", TextView.class);
    target.praiseList = Utils.findRequiredViewAsType(source, R.id.praiseList, "field 'praiseList'", PraiseListView.class);
    target.commentList = Utils.findRequiredViewAsType(source, R.id.commentList, "field 'commentList'", CommentListView.class);
    // Clickable views are looked up untyped and then cast, so one instance serves as both the
    // typed field and the listener holder kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarView = view;
    // The debounced listener drops repeat taps that come before the first is handled, so
    // onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivVerify = Utils.findRequiredViewAsType(source, R.id.iv_verify, "field 'ivVerify'", ImageView.class);
    target.tvVerifyStatus = Utils.findRequiredViewAsType(source, R.id.tv_verify_status, "field 'tvVerifyStatus'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvDealNum = Utils.findRequiredViewAsType(source, R.id.tv_deal_num, "field 'tvDealNum'", TextView.class);
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tvTheme'", TextView.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tv_house_type, "field 'tvHouseType'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    // llArea, like most views here, gets a field but no listener, so clicks on it never reach
    // onViewClicked.
    target.llArea = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
    target.llUnitPrice = Utils.findRequiredViewAsType(source, R.id.ll_unit_price, "field 'llUnitPrice'", LinearLayout.class);
    target.tvCommissionRule = Utils.findRequiredViewAsType(source, R.id.tv_commission_rule, "field 'tvCommissionRule'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivHouseStatus = Utils.findRequiredViewAsType(source, R.id.iv_house_status, "field 'ivHouseStatus'", ImageView.class);
    // Cast to CornerTextView, so the layout must use that widget at this id rather than a plain
    // TextView.
    target.tvHouseScope = Utils.findRequiredViewAsType(source, R.id.tv_house_scope, "field 'tvHouseScope'", CornerTextView.class);
    target.tvBuildName = Utils.findRequiredViewAsType(source, R.id.tv_build_name, "field 'tvBuildName'", TextView.class);
    target.llBuildName = Utils.findRequiredViewAsType(source, R.id.ll_build_name, "field 'llBuildName'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivNavi = Utils.findRequiredViewAsType(source, R.id.iv_navi, "field 'ivNavi'", ImageView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvDetailInfo = Utils.findRequiredViewAsType(source, R.id.tv_detail_info, "field 'tvDetailInfo'", TextView.class);
    target.llDetailInfo = Utils.findRequiredViewAsType(source, R.id.ll_detail_info, "field 'llDetailInfo'", LinearLayout.class);
    // Collect, talk and my share onViewClicked with the avatar, so the handler must tell them
    // apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_talk, "field 'llTalk' and method 'onViewClicked'");
    target.llTalk = Utils.castView(view, R.id.ll_talk, "field 'llTalk'", LinearLayout.class);
    llTalkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llOther sits between talk and my in binding order but gets no listener.
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_my, "field 'llMy' and method 'onViewClicked'");
    target.llMy = Utils.castView(view, R.id.ll_my, "field 'llMy'", LinearLayout.class);
    llMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClicked'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The praise icon and count get plain fields; of the praise views, only llPraise below
    // receives clicks.
    target.ivPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
    target.tvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'tvPraiseNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_praise, "field 'llPraise' and method 'onViewClicked'");
    target.llPraise = Utils.castView(view, R.id.ll_praise, "field 'llPraise'", LinearLayout.class);
    llPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The comment input and the publish text get no listener in this binding.
    target.etLeave = Utils.findRequiredViewAsType(source, R.id.et_leave, "field 'etLeave'", EditText.class);
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    target.llCommentBody = Utils.findRequiredViewAsType(source, R.id.ll_comment_body, "field 'llCommentBody'", LinearLayout.class);
    target.llBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_base_info, "field 'llBaseInfo'", LinearLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", LinearLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    // Kept as a plain View with no cast, so any view type at this id is accepted.
    target.vTag = Utils.findRequiredView(source, R.id.v_tag, "field 'vTag'");
    // If this last lookup throws, the fields assigned above stay set on the activity, since
    // nothing rolls them back.
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
  }
}

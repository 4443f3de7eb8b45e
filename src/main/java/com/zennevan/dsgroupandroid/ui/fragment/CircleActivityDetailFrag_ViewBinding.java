/*
 * Wires CircleActivityDetailFrag's 44 view fields to an inflated layout by id. The constructor
 * assigns each field with a required, type-checked lookup, and also attaches debouncing click
 * listeners to the two "more" text views. Both listeners forward to the fragment's single
 * onViewClicked, passing the clicked view. unbind undoes all of it once and throws if called
 * again.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.widget.CommentListView;
import com.zennevan.dsgroupandroid.widget.CornerTextView;
import com.zennevan.emtandroid.widget.MultiImageView;
import com.zennevan.dsgroupandroid.widget.MyRelativeLayout;
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;

public class CircleActivityDetailFrag_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private CircleActivityDetailFrag target;

  /**
   * These two clickable views are kept so unbind can remove their listeners; the other views need
   * no such record.
   */
  private View tvMoreSidelightsView;
  private View tvMoreCommentView;

  @UiThread
  public CircleActivityDetailFrag_ViewBinding(final CircleActivityDetailFrag target, View source) {
    this.target = target;

    View view;
    // Every lookup below casts to the class named in it, so the layout must use that class, or a
    // subclass, for each id.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvActivityTag = Utils.findRequiredViewAsType(source, R.id.tv_activity_tag, "field 'tvActivityTag'", TextView.class);
    target.tvActivityStatus = Utils.findRequiredViewAsType(source, R.id.tv_activity_status, "field 'tvActivityStatus'", TextView.class);
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'tvActivityName'", TextView.class);
    target.tvActivityFee = Utils.findRequiredViewAsType(source, R.id.tv_activity_fee, "field 'tvActivityFee'", TextView.class);
    target.tvActivityDate = Utils.findRequiredViewAsType(source, R.id.tv_activity_date, "field 'tvActivityDate'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvActivityAddress = Utils.findRequiredViewAsType(source, R.id.tv_activity_address, "field 'tvActivityAddress'", TextView.class);
    target.llActivityAddress = Utils.findRequiredViewAsType(source, R.id.ll_activity_address, "field 'llActivityAddress'", LinearLayout.class);
    target.tvActivityPeople = Utils.findRequiredViewAsType(source, R.id.tv_activity_people, "field 'tvActivityPeople'", TextView.class);
    target.tvApplyPeople = Utils.findRequiredViewAsType(source, R.id.tv_apply_people, "field 'tvApplyPeople'", TextView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.rvPeople = Utils.findRequiredViewAsType(source, R.id.rv_people, "field 'rvPeople'", RecyclerView.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.rlApplyPeople = Utils.findRequiredViewAsType(source, R.id.rl_apply_people, "field 'rlApplyPeople'", MyRelativeLayout.class);
    // The view is cast to the Tencent SDK WebView imported above, not the platform WebView, so the
    // layout must declare that class for this id.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.mlImages = Utils.findRequiredViewAsType(source, R.id.ml_images, "field 'mlImages'", MultiImageView.class);
    // The view is found first as a plain View so it can take the cast, be kept for unbind, and
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.tv_more_sidelights, "field 'tvMoreSidelights' and method 'onViewClicked'");
    target.tvMoreSidelights = Utils.castView(view, R.id.tv_more_sidelights, "field 'tvMoreSidelights'", CornerTextView.class);
    tvMoreSidelightsView = view;
    // Rapid repeat clicks are dropped by the debouncing base class before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.tvActivityCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_activity_comment_num, "field 'tvActivityCommentNum'", TextView.class);
    target.tvActivityApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_activity_apply_time, "field 'tvActivityApplyTime'", TextView.class);
    // The second clickable view is wired the same way and also forwards to onViewClicked, so that
    // method must tell the two apart from the view it is given.
    view = Utils.findRequiredView(source, R.id.tv_more_comment, "field 'tvMoreComment' and method 'onViewClicked'");
    target.tvMoreComment = Utils.castView(view, R.id.tv_more_comment, "field 'tvMoreComment'", CornerTextView.class);
    tvMoreCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llVideos = Utils.findRequiredViewAsType(source, R.id.ll_videos, "field 'llVideos'", LinearLayout.class);
    target.llPhotos = Utils.findRequiredViewAsType(source, R.id.ll_photos, "field 'llPhotos'", LinearLayout.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.llCommentItem = Utils.findRequiredViewAsType(source, R.id.ll_comment_item, "field 'llCommentItem'", LinearLayout.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
    target.tvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'tvPraiseNum'", TextView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.tvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
    target.llPraise = Utils.findRequiredViewAsType(source, R.id.ll_praise, "field 'llPraise'", LinearLayout.class);
    target.tvStick = Utils.findRequiredViewAsType(source, R.id.tv_stick, "field 'tvStick'", TextView.class);
    target.tvElite = Utils.findRequiredViewAsType(source, R.id.tv_elite, "field 'tvElite'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvDynamicTime = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_time, "field 'tvDynamicTime'", TextView.class);
    // The lookup goes by id, so this field is filled from the view with id tv_circle_type.
    target.tvDynamicType = Utils.findRequiredViewAsType(source, R.id.tv_circle_type, "field 'tvDynamicType'", TextView.class);
    target.tvDynamicDescription = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_description, "field 'tvDynamicDescription'", TextView.class);
    // This is a second MultiImageView, bound from a different id than mlImages; the two fields
    // hold separate views.
    target.nglImages = Utils.findRequiredViewAsType(source, R.id.ngl_images, "field 'nglImages'", MultiImageView.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.commentList = Utils.findRequiredViewAsType(source, R.id.commentList, "field 'commentList'", CommentListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleActivityDetailFrag target = this.target;
    // A second unbind finds target already null and throws instead of running the clears again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means any fragment code that reaches a view after unbind gets null.
    target.banner = null;
    target.tvActivityTag = null;
    target.tvActivityStatus = null;
    target.tvActivityName = null;
    target.tvActivityFee = null;
    target.tvActivityDate = null;
    target.tvTag = null;
    target.tvActivityAddress = null;
    target.llActivityAddress = null;
    target.tvActivityPeople = null;
    target.tvApplyPeople = null;
    target.llTag = null;
    target.llParent = null;
    target.rvPeople = null;
    target.rvVideo = null;
    target.rlApplyPeople = null;
    target.webView = null;
    target.mlImages = null;
    target.tvMoreSidelights = null;
    target.tvCommentNum = null;
    target.tvActivityCommentNum = null;
    target.tvActivityApplyTime = null;
    target.tvMoreComment = null;
    target.llVideos = null;
    target.llPhotos = null;
    target.llComment = null;
    target.llCommentItem = null;
    target.ivUserAvatar = null;
    target.tvUserName = null;
    target.ivPraise = null;
    target.tvPraiseNum = null;
    target.tvVideo = null;
    target.tvPhoto = null;
    target.llPraise = null;
    target.tvStick = null;
    target.tvElite = null;
    target.ivIcon = null;
    target.tvDynamicTime = null;
    target.tvDynamicType = null;
    target.tvDynamicDescription = null;
    target.nglImages = null;
    target.llImg = null;
    target.tvDelete = null;
    target.commentList = null;

    // Detaching first, then dropping the reference, ensures the listener's hold on the fragment
    // ends together with this binding.
    tvMoreSidelightsView.setOnClickListener(null);
    tvMoreSidelightsView = null;
    tvMoreCommentView.setOnClickListener(null);
    tvMoreCommentView = null;
  }
}

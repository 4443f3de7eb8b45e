/*
 * Wires the views of a dynamic-detail screen into a DynamicDetailAct's fields and later releases
 * them. The constructor finds each view by resource id under a root view, checks its type and
 * stores it on the target. It also attaches a debounced click handler to the ll_comment view that
 * forwards to target.onViewClicked. unbind nulls every field, detaches that handler and then calls
 * the superclass, so it must run once and only after construction.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.widget.CommentListView;
import com.zennevan.emtandroid.widget.MultiImageView;
import com.zennevan.dsgroupandroid.widget.PraiseListView;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class DynamicDetailAct_ViewBinding extends SimpleActivity_ViewBinding {
  /**
   * Set only between construction and unbind; a null value marks the bindings as already cleared.
   */
  private DynamicDetailAct target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on, after
   * target.llComment has already been nulled.
   */
  private View llCommentView;

  @UiThread
  public DynamicDetailAct_ViewBinding(DynamicDetailAct target) {
    // Uses the window's decor view as the lookup root, so every id below must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicDetailAct_ViewBinding(final DynamicDetailAct target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent or the view has another type, so a layout change fails at bind time rather than later
    // with a null field.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.nglImages = Utils.findRequiredViewAsType(source, R.id.ngl_images, "field 'nglImages'", MultiImageView.class);
    target.etLeave = Utils.findRequiredViewAsType(source, R.id.et_leave, "field 'etLeave'", EditText.class);
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    target.tvDynamicDescription = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_description, "field 'tvDynamicDescription'", TextView.class);
    target.ivPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
    target.tvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'tvPraiseNum'", TextView.class);
    target.llPraise = Utils.findRequiredViewAsType(source, R.id.ll_praise, "field 'llPraise'", LinearLayout.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    // Fetched untyped first because this one view is both a field and a click source; the quoted
    // text names both in any error.
    View view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClicked'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    llCommentView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so onViewClicked receives the clicked
    // view once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commentList = Utils.findRequiredViewAsType(source, R.id.commentList, "field 'commentList'", CommentListView.class);
    target.svDynamic = Utils.findRequiredViewAsType(source, R.id.sv_dynamic, "field 'svDynamic'", ScrollView.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvDynamicTime = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_time, "field 'tvDynamicTime'", TextView.class);
    target.tvCircleType = Utils.findRequiredViewAsType(source, R.id.tv_circle_type, "field 'tvCircleType'", TextView.class);
    target.llCommentBody = Utils.findRequiredViewAsType(source, R.id.ll_comment_body, "field 'llCommentBody'", LinearLayout.class);
    target.llCommentList = Utils.findRequiredViewAsType(source, R.id.ll_comment_list, "field 'llCommentList'", LinearLayout.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.praiseListView = Utils.findRequiredViewAsType(source, R.id.praiseList, "field 'praiseListView'", PraiseListView.class);
  }

  @Override
  public void unbind() {
    DynamicDetailAct target = this.target;
    // A second unbind on the same binding fails fast here instead of running against a target that
    // no longer has bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above rejects every later call.
    this.target = null;

    // Nulling each field drops the activity's references to its views, which would otherwise keep
    // the view tree reachable from the activity.
    target.toolBar = null;
    target.nglImages = null;
    target.etLeave = null;
    target.tvPublish = null;
    target.tvDynamicDescription = null;
    target.ivPraise = null;
    target.tvPraiseNum = null;
    target.llPraise = null;
    target.tvCommentNum = null;
    target.llComment = null;
    target.commentList = null;
    target.svDynamic = null;
    target.ivUserAvatar = null;
    target.tvUserName = null;
    target.tvDynamicTime = null;
    target.tvCircleType = null;
    target.llCommentBody = null;
    target.llCommentList = null;
    target.llImg = null;
    target.ivIcon = null;
    target.praiseListView = null;

    // Removing the listener breaks the view's reference to the anonymous handler, which itself
    // holds the target.
    llCommentView.setOnClickListener(null);
    llCommentView = null;

    // The superclass unbinds last.
    super.unbind();
  }
}

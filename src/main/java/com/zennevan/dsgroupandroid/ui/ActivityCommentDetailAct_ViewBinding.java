/*
 * Binds the views of ActivityCommentDetailAct by id and releases them again. The constructor lets
 * the base class bind its own views, then looks up each required view under source and assigns it
 * to the matching public field. unbind nulls the same fields and then lets the base class clear
 * its part. The fields and ids listed here have to match the @BindView declarations in the
 * activity.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.widget.PraiseListView;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class ActivityCommentDetailAct_ViewBinding extends SimpleActivity_ViewBinding {
  /**
   * Bound activity; unbind sets it to null, which marks this binding as released.
   */
  private ActivityCommentDetailAct target;

  @UiThread
  public ActivityCommentDetailAct_ViewBinding(ActivityCommentDetailAct target) {
    // Without an explicit root, views are looked up in the window's decor view, which holds the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCommentDetailAct_ViewBinding(ActivityCommentDetailAct target, View source) {
    // The base binding runs first, so views declared for the base activity are bound before these.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that error message.
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvCommentDescription = Utils.findRequiredViewAsType(source, R.id.tv_comment_description, "field 'tvCommentDescription'", TextView.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
    target.ivPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
    target.tvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'tvPraiseNum'", TextView.class);
    target.llPraise = Utils.findRequiredViewAsType(source, R.id.ll_praise, "field 'llPraise'", LinearLayout.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.praiseList = Utils.findRequiredViewAsType(source, R.id.praiseList, "field 'praiseList'", PraiseListView.class);
    target.llPraiseParent = Utils.findRequiredViewAsType(source, R.id.ll_praise_parent, "field 'llPraiseParent'", LinearLayout.class);
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.etLeave = Utils.findRequiredViewAsType(source, R.id.et_leave, "field 'etLeave'", EditText.class);
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    target.llCommentBody = Utils.findRequiredViewAsType(source, R.id.ll_comment_body, "field 'llCommentBody'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ActivityCommentDetailAct target = this.target;
    // A second unbind call fails here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the binding is
    // released.
    target.ivUserAvatar = null;
    target.tvUserName = null;
    target.tvCommentDescription = null;
    target.tvCommentTime = null;
    target.ivPraise = null;
    target.tvPraiseNum = null;
    target.llPraise = null;
    target.tvCommentNum = null;
    target.llComment = null;
    target.praiseList = null;
    target.llPraiseParent = null;
    target.viewMain = null;
    target.etLeave = null;
    target.tvPublish = null;
    target.llCommentBody = null;

    super.unbind();
  }
}

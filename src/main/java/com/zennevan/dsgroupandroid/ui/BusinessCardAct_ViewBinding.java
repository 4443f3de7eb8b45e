/*
 * Finds eleven views of BusinessCardAct inside a source view and assigns them to the activity's
 * fields. Clicks on iv_card go to the no-argument onViewClicked. Clicks on the empty-card, edit,
 * share and my-card rows go to onViewClicked(View). The five clickable views are kept so unbind
 * can detach their listeners; unbind then clears every field and calls the superclass unbind. The
 * activity later sets its own listeners on three of these rows, and those listeners replace the
 * ones set here.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootActivity_ViewBinding;

public class BusinessCardAct_ViewBinding extends RootActivity_ViewBinding {
  /**
   * Held until unbind and set to null there, so a repeated unbind can be detected.
   */
  private BusinessCardAct target;

  /**
   * This field and the next four keep the clickable views, so unbind can remove their listeners.
   */
  private View viewIvCard;

  private View viewLlEmptyCard;

  private View viewLlEdit;

  private View viewLlShare;

  private View viewLlMyCard;

  @UiThread
  public BusinessCardAct_ViewBinding(BusinessCardAct target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessCardAct_ViewBinding(final BusinessCardAct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType( source, R.id.et_search, "field 'etSearch'", EditText.class );
    // iv_card is bound to the no-argument handler, which opens the scanner for another person's
    // card.
    view  = Utils.findRequiredView( source, R.id.iv_card, "field 'ivCard' and method 'onViewClicked'" );
    target.ivCard = Utils.castView( view, R.id.iv_card, "field 'ivCard'", ImageView.class );
    viewIvCard = view;
    view.setOnClickListener( new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    } );
    target.viewMain = Utils.findRequiredViewAsType( source, R.id.view_main, "field 'viewMain'", RecyclerView.class );
    target.swipeRefresh = Utils.findRequiredViewAsType( source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class );
    target.tvJob = Utils.findRequiredViewAsType( source, R.id.tv_job, "field 'tvJob'", TextView.class );
    // The activity's initData sets its own listener on this view, which replaces this one.
    view  = Utils.findRequiredView( source, R.id.ll_empty_card, "field 'llEmptyCard' and method 'onViewClicked'" );
    target.llEmptyCard = Utils.castView( view, R.id.ll_empty_card, "field 'llEmptyCard'", LinearLayout.class );
    viewLlEmptyCard = view;
    view.setOnClickListener( new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked( p0 );
      }
    } );
    target.ivPic = Utils.findRequiredViewAsType( source, R.id.iv_pic, "field 'ivPic'", ImageView.class );
    target.tvName = Utils.findRequiredViewAsType( source, R.id.tv_name, "field 'tvName'", TextView.class );
    // Replaced by the activity's own listener once the user's card has loaded.
    view  = Utils.findRequiredView( source, R.id.ll_edit, "field 'llEdit' and method 'onViewClicked'" );
    target.llEdit = Utils.castView( view, R.id.ll_edit, "field 'llEdit'", LinearLayout.class );
    viewLlEdit = view;
    view.setOnClickListener( new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked( p0 );
      }
    } );
    // ll_share keeps this listener, and the handler it calls takes no action for this view.
    view  = Utils.findRequiredView( source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'" );
    target.llShare = Utils.castView( view, R.id.ll_share, "field 'llShare'", LinearLayout.class );
    viewLlShare = view;
    view.setOnClickListener( new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked( p0 );
      }
    } );
    // Also replaced by the activity's listener once the user's card has loaded.
    view  = Utils.findRequiredView( source, R.id.ll_my_card, "field 'llMyCard' and method 'onViewClicked'" );
    target.llMyCard = Utils.castView( view, R.id.ll_my_card, "field 'llMyCard'", LinearLayout.class );
    viewLlMyCard = view;
    view.setOnClickListener( new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked( p0 );
      }
    } );
  }

  @Override
  public void unbind() {
    BusinessCardAct target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException( "Bindings already cleared." );
    this.target = null;

    target.etSearch = null;
    target.ivCard = null;
    target.viewMain = null;
    target.swipeRefresh = null;
    target.tvJob = null;
    target.llEmptyCard = null;
    target.ivPic = null;
    target.tvName = null;
    target.llEdit = null;
    target.llShare = null;
    target.llMyCard = null;

    // Passing null removes whatever listener each view holds at this point, including the ones the
    // activity set over the bound listeners.
    viewIvCard.setOnClickListener(null);
    viewIvCard = null;
    viewLlEmptyCard.setOnClickListener(null);
    viewLlEmptyCard = null;
    viewLlEdit.setOnClickListener(null);
    viewLlEdit = null;
    viewLlShare.setOnClickListener(null);
    viewLlShare = null;
    viewLlMyCard.setOnClickListener(null);
    viewLlMyCard = null;

    // Runs last so the superclass can clear what its own constructor bound.
    super.unbind();
  }
}

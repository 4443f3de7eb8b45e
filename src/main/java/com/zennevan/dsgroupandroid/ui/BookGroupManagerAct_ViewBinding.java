/*
 * Looks up the add-group button, the list, the swipe-refresh layout and the finish button of
 * BookGroupManagerAct inside a source view and stores them in the activity's fields. Clicks on
 * both buttons go to the activity's onViewClicked, which receives the clicked view. The
 * constructor does all of this wiring and unbind undoes it. unbind may run only once per binding,
 * because a second call throws.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.widget.CornerTextView;
import com.zennevan.emtandroid.base.RootActivity_ViewBinding;

public class BookGroupManagerAct_ViewBinding extends RootActivity_ViewBinding {
  /**
   * Held until unbind and set to null there, which is how a repeated unbind is detected.
   */
  private BookGroupManagerAct target;

  /**
   * Kept so that unbind can take the click listener off the add-group view.
   */
  private View viewTvAddGroup;

  private View viewTvFinish;

  @UiThread
  public BookGroupManagerAct_ViewBinding(BookGroupManagerAct target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookGroupManagerAct_ViewBinding(final BookGroupManagerAct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Utils.findRequiredView throws, with this description in the message, when the id is missing,
    // so a layout without tv_add_group fails here instead of leaving the field null.
    view  = Utils.findRequiredView( source, R.id.tv_add_group, "field 'tvAddGroup' and method 'onViewClicked'" );
    target.tvAddGroup = Utils.castView( view, R.id.tv_add_group, "field 'tvAddGroup'", CornerTextView.class );
    viewTvAddGroup = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, which stops a double tap from running the handler twice.
    view.setOnClickListener( new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked( p0 );
      }
    } );
    target.viewMain = Utils.findRequiredViewAsType( source, R.id.view_main, "field 'viewMain'", RecyclerView.class );
    target.swipeRefresh = Utils.findRequiredViewAsType( source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class );
    view  = Utils.findRequiredView( source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'" );
    target.tvFinish = Utils.castView( view, R.id.tv_finish, "field 'tvFinish'", CornerTextView.class );
    viewTvFinish = view;
    view.setOnClickListener( new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked( p0 );
      }
    } );
  }

  @Override
  public void unbind() {
    BookGroupManagerAct target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException( "Bindings already cleared." );
    this.target = null;

    target.tvAddGroup = null;
    target.viewMain = null;
    target.swipeRefresh = null;
    target.tvFinish = null;

    // The listeners are removed before the references are dropped, so the buttons no longer point
    // back to the activity.
    viewTvAddGroup.setOnClickListener(null);
    viewTvAddGroup = null;
    viewTvFinish.setOnClickListener(null);
    viewTvFinish = null;

    // Runs last so the superclass can clear what its own constructor bound.
    super.unbind();
  }
}

/*
 * Binds the result screen's views into ExchangeResultAct and routes taps on tv_turn to
 * onViewClicked through a debounced listener. unbind nulls the fields, removes that listener and
 * then calls the superclass; a second call throws.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.widget.CornerTextView;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class ExchangeResultAct_ViewBinding extends SimpleActivity_ViewBinding {
  private ExchangeResultAct target;

  /**
   * Holds the tapped view so its listener can still be removed after target.tvTurn has been
   * nulled.
   */
  private View tvTurnView;

  @UiThread
  public ExchangeResultAct_ViewBinding(ExchangeResultAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeResultAct_ViewBinding(final ExchangeResultAct target, View source) {
    super(target, source);

    this.target = target;

    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    // Looked up once and then cast, because the same view is both a field and the click source.
    View view = Utils.findRequiredView(source, R.id.tv_turn, "field 'tvTurn' and method 'onViewClicked'");
    target.tvTurn = Utils.castView(view, R.id.tv_turn, "field 'tvTurn'", CornerTextView.class);
    tvTurnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, since onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExchangeResultAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above rejects every later call.
    this.target = null;

    target.tvResult = null;
    target.tvDescription = null;
    target.tvTurn = null;
    target.ivResult = null;

    // Removing the listener drops the view's hold on the anonymous handler and, through it, on the
    // activity.
    tvTurnView.setOnClickListener(null);
    tvTurnView = null;

    super.unbind();
  }
}

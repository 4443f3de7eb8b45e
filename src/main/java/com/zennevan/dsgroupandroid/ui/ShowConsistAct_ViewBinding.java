/*
 * Assigns ShowConsistAct's four view fields from its layout and clears them on unbind. The
 * one-argument constructor uses the window's decor view as the lookup root. unbind may run only
 * once; a second call throws.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;

public class ShowConsistAct_ViewBinding extends SimpleActivity_ViewBinding {
  private ShowConsistAct boundActivity;

  @UiThread
  public ShowConsistAct_ViewBinding(ShowConsistAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    ShowConsistAct target = boundActivity;
    // boundActivity doubles as the bound flag, so it is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    boundActivity = null;

    target.linDate = null;
    target.tv_date = null;
    target.aaChartView = null;
    target.aaChartView1 = null;

    super.unbind();
  }

  @UiThread
  public ShowConsistAct_ViewBinding(ShowConsistAct target, View source) {
    super(target, source);
    boundActivity = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.linDate = Utils.findRequiredViewAsType(source, R.id.lin_date, "field 'linDate'", LinearLayout.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.aaChartView = Utils.findRequiredViewAsType(source, R.id.aaChartView, "field 'aaChartView'", AAChartView.class);
    target.aaChartView1 = Utils.findRequiredViewAsType(source, R.id.aaChartView1, "field 'aaChartView1'", AAChartView.class);
  }
}

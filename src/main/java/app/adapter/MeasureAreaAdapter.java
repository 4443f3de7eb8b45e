/*
 * Shows, one measurement per row, the measured, real and difference areas, then three percentage
 * values, each group joined by slashes.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.ReportMeasure;
import app.adapter.holder.ImageTextViewHolder;


public class MeasureAreaAdapter extends BaseQuickAdapter<ReportMeasure.MeasureAreaBean, ImageTextViewHolder> {

    public MeasureAreaAdapter() {
        super(R.layout.item_measure_area);
    }

    @Override
    public void convert(ImageTextViewHolder helper, ReportMeasure.MeasureAreaBean item) {
        // For example, areas of 100, 98 and 2 show as "100/98/2".
        helper.setText(R.id.tv_area, item.MeasureArea + "/" + item.RealityArea + "/" + item.AreaDifference)
                .setText(R.id.tv_profit, item.PercentageAreaDifference + "/" + item.PercentageAreaAisle + "/" + item.PercentageArea);

        // The last row by item count hides its v_bottom divider and every other row shows it,
        // which also resets recycled rows.
        if (getItemCount() - 1 == helper.getLayoutPosition()) {
            helper.setVisible(R.id.v_bottom, false);
        } else {
            helper.setVisible(R.id.v_bottom, true);
        }
    }
}

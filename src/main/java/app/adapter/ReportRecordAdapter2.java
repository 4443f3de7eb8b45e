/*
 * Lists labelled report rows and shows a figure from ReportStatistics beside each label. Position
 * 0 takes Month, position 1 takes His, and any other row keeps a two-space placeholder. A value
 * containing a percent sign gets a separately sized sign through a size span, and setReport
 * rebinds all rows.
 */
package app.adapter;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.ReportStatistics;

import app.image.DensityUtils;
import app.core.sdk.util.AppUtils;
import app.adapter.holder.ImageTextViewHolder;

public class ReportRecordAdapter2 extends BaseQuickAdapter<String, ImageTextViewHolder> {

    private String label;
    private ReportStatistics report;

    public ReportRecordAdapter2() {
        super(R.layout.item_record);
    }

    /**
     * Stores the statistics and rebinds every row, since each row's figure is read from report
     * inside convert.
     */
    public void setReport(ReportStatistics report) {
        this.report = report;
        notifyDataSetChanged();
    }


    @Override
    public void convert(final ImageTextViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
        // Placeholder for a missing report and for rows past position 1.
        String num = "  ";
        if (this.report != null) {
            switch (helper.getAdapterPosition()) {
                case 0:
                    num = "" + report.Month;
                    break;
                case 1:
                    num = "" + report.His;

                    break;
                case 2:
                    break;
            }

        }
        final String finalNum = num;
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (helper.getAdapterPosition()) {
                    case 0:

                        break;
                    case 1:


                        break;
                    case 2:

                        break;
                }
            }
        });

        TextView textView = helper.getView(R.id.tv_num);
        // For "12.5%" the span covers index 4 to 5, which is only the trailing sign, sized to 14dp
        // converted to pixels.
        if (finalNum.contains("%")) {
            // 末尾的百分号单独设置字号
            textView.setText(AppUtils.createAbsoluteSizeSpan(finalNum, finalNum.length() - 1, finalNum.length(), DensityUtils.dpToPx(14.0F)));
        } else {

            helper.setTextWithMsg(R.id.tv_num, finalNum, "0");
        }

        // Only the last row hides its divider line.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            helper.setVisible(R.id.view_line, false);
        } else {
            helper.setVisible(R.id.view_line, true);
        }
    }


}

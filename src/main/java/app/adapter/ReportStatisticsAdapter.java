/*
 * Shows label strings in item_record rows and takes each row's number from a separately set
 * ReportStatistics object, chosen by the row's position. setStatistics stores that object and
 * redraws every row. Labels and numbers therefore match only while the label list follows the
 * order Feekback, Week, Month, His.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.ReportStatistics;

import app.adapter.holder.ImageTextViewHolder;
import app.image.DensityUtils;
import app.core.sdk.util.AppUtils;

public class ReportStatisticsAdapter extends BaseQuickAdapter<String, ImageTextViewHolder> {

    private String title;
    private ReportStatistics statistics;

    public ReportStatisticsAdapter() {
        super(R.layout.item_record);
    }

    @Override
    public void convert(ImageTextViewHolder viewHolder, String bean) {
        viewHolder.setText(R.id.tv_name, bean);

        // A single space is shown before statistics arrive, and for any position past 3.
        String num = " ";

        if (statistics != null) {

            // Positions 0 to 3 map to Feekback, Week, Month and His; for example, row 2 shows
            // statistics.Month.
            int pos = viewHolder.getAdapterPosition();

            if (pos == 0) {
                num = statistics.Feekback + "";

            } else if (pos == 1) {
                num = statistics.Week + "";

            } else if (pos == 2) {

                num = statistics.Month + "";

            } else if (pos == 3) {
                num = statistics.His + "";
            }
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = viewHolder.getAdapterPosition();

                if (position == 0) {

                } else if (position == 1) {

                } else if (position == 2) {


                }
            }
        });

        TextView textView = viewHolder.getView(R.id.tv_num);

        if (num.contains("%")) {

            // the trailing "%" gets its own text size
            textView.setText(AppUtils.createAbsoluteSizeSpan(num, num.length() - 1, num.length(), DensityUtils.toPx(14f)));

        } else {
            viewHolder.setTextWithMsg(R.id.tv_num, num, "0");
        }

        // The divider is hidden only on the last row: with four labels, rows 0 to 2 show it and
        // row 3 does not.
        viewHolder.setVisible(R.id.view_line, viewHolder.getAdapterPosition() != mData.size() - 1);

    }

    /**
     * notifyDataSetChanged makes every row read its number again; the label list itself is not
     * touched.
     */
    public void setStatistics(ReportStatistics statistics) {
        this.statistics = statistics;
        notifyDataSetChanged();
    }
}

/*
 * Shows three labelled report rows: each String item is a label, and its figure comes from
 * ReportStatistics by row, with Week, Month and His for rows 0 to 2. setStatistics stores the data
 * and redraws. A percent value has its last character sized to 14dp, and the last row has no
 * divider.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.ReportStatistics;

import app.adapter.holder.ImageTextViewHolder;
import app.image.DensityUtils;
import app.core.sdk.util.AppUtils;

public class ReportRecordAdapter3 extends BaseQuickAdapter<String, ImageTextViewHolder> {

    public ReportRecordAdapter3() {
        super(R.layout.item_record);
    }


    @Override
    public void convert(ImageTextViewHolder helper, String item) {

        helper.setText(R.id.tv_name, item);
        // Starts as two spaces rather than empty. Before statistics arrive, or on rows past 2,
        // TextUtils.isEmpty is therefore false and the value goes through the percent check to
        // setTextWithMsg.
        String value = "  ";
        if (statistics != null) {
            switch (helper.getAdapterPosition()) {
                case 0:
                    value = statistics.Week + "";
                    break;
                case 1:
                    value = statistics.Month + "";
                    break;
                case 2:
                    value = statistics.His + "";
                    break;
            }
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = helper.getAdapterPosition();
                switch (position) {

                }
            }
        });
        TextView tvNum = helper.getView(R.id.tv_num);

        if (!TextUtils.isEmpty(value)) {
            if (value.contains("%")) {
                tvNum.setText(AppUtils.createAbsoluteSizeSpan(
                        value, value.length() - 1, value.length(), DensityUtils.dpToPx(14.0F)
                ));
            } else {
                helper.setTextWithMsg(R.id.tv_num, value, "0");
            }
        } else {
            // Reached when a chosen field concatenates to an empty string. Both branches call
            // setTextWithMsg the same way.
            helper.setTextWithMsg(R.id.tv_num, value, "0");
        }
        helper.setVisible(R.id.view_line, helper.getAdapterPosition() != mData.size() - 1);
    }


    private ReportStatistics statistics;

    public void setStatistics(ReportStatistics statistics) {
        this.statistics = statistics;
        notifyDataSetChanged();
    }

    private String time;
}

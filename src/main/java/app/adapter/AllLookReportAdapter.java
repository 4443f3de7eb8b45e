/*
 * Lists labelled statistic rows for a viewing report, showing a count from the AllLookReport next
 * to each label. Tapping a row opens BandLookListAct filtered by that row's type. Row meaning is
 * fixed by position: 0, 1 and 2 read Purpose, WhyPurpose and NoPurpose and map to three type
 * codes.
 */
package app.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.AllLookReport;
import com.zennevan.dsgroupandroid.ui.my.BandLookListAct;
import app.adapter.holder.ImageTextViewHolder;

public class AllLookReportAdapter extends BaseQuickAdapter<String, ImageTextViewHolder> {
    public AllLookReportAdapter() {
        super(R.layout.item_record);
    }

    private AllLookReport report;

    /**
     * Passed as the time filter when a row is tapped. It is read at click time, so setTime affects
     * later clicks without a rebind.
     */
    private String time;

    public void setTime(String time) {
        this.time = time;
    }

    public AllLookReport getReport() {
        return report;
    }

    public void setReport(AllLookReport report) {
        this.report = report;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ImageTextViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);

        // Stays empty while no report is set and for any position past 2.
        String num = "";
        if (this.report != null) {
            switch (helper.getAdapterPosition()) {
                case 0:
                    num = "" + report.Purpose;
                    break;
                case 1:
                    num = "" + report.WhyPurpose;
                    break;
                case 2:
                    num = "" + report.NoPurpose;
                    break;
            }
        }
        helper.setText(R.id.tv_num, num);
        // Hides the divider under the last row only.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            helper.setVisible(R.id.view_line, false);
        } else {
            helper.setVisible(R.id.view_line, true);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String time = AllLookReportAdapter.this.time;
                String type = "";
                // The position is read when the click happens, not when the row was bound;
                // positions past 2 send an empty type.
                switch (helper.getAdapterPosition()) {
                    case 0:
                        //有意向：103
                        type = "103";
                        break;
                    case 1:
                        //无效意向：104
                        type = "104";
                        break;
                    case 2:
                        //无意向：105
                        type = "105";
                        break;
                }
                BandLookListAct.startLunch(mContext, time, "", type, "");
            }
        });

    }
}

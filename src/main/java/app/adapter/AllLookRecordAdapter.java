/*
 * Shows three labelled rows of a viewing report. Each String item is the row label, and the number
 * beside it is picked from the AllLookReport by row position. setReport stores the report and
 * redraws. setTime stores a period code, and a row tap passes that code to BandLookListAct along
 * with a type code chosen by row. A value containing a percent sign has its last character sized
 * to 14dp.
 */
package app.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.AllLookReport;
import com.zennevan.dsgroupandroid.ui.my.BandLookListAct;

import app.adapter.holder.ImageTextViewHolder;
import app.image.DensityUtils;
import app.core.sdk.util.AppUtils;

public class AllLookRecordAdapter extends BaseQuickAdapter<String, ImageTextViewHolder> {
    public AllLookRecordAdapter() {
        super(R.layout.item_record);
    }

    private AllLookReport report;

    @Override
    public void convert(ImageTextViewHolder helper, String item) {

        helper.setText(R.id.tv_name, item);
        TextView tv_num = helper.getView(R.id.tv_num);
        tv_num.getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG);
        String value = "";
        // Before setReport is called, value stays empty. Positions past 2 also keep it empty.
        if (report != null) {
            switch (helper.getAdapterPosition()) {
                case 0:
                    value = report.Purpose + "";
                    break;
                case 1:
                    value = report.WhyPurpose + "";
                    break;
                case 2:
                    value = report.NoPurpose + "";
                    break;
            }
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String type = "";
                // Position is read at click time, not bind time, so the type code follows the
                // row's current place. A tap beyond row 2 passes an empty type.
                switch (helper.getAdapterPosition()) {
                    case 0:
                        type = "103";
                        break;
                    case 1:
                        type = "104";
                        break;
                    case 2:
                        type = "105";
                        break;
                }
                BandLookListAct.startLunch(mContext, time, "", type, "");

            }
        });
        if (value.contains("%")) {
            tv_num.setText(AppUtils.createAbsoluteSizeSpan(
                    value, value.length() - 1, value.length(), DensityUtils.dpToPx(14.0F)
            ));
        } else {
            helper.setTextWithMsg(R.id.tv_num, value, "0");
        }
        // Only the last row hides its divider, so the list ends without a trailing line.
        if (helper.getAdapterPosition() != mData.size() - 1){
            helper.setVisible(R.id.view_line, true);
        }else {
            helper.setVisible(R.id.view_line, false);
        }
    }

    /**
     * Default period code sent with a row tap until setTime replaces it.
     */
    private String time = "1000";

    public void setTime(String time) {
        this.time = time;
    }

    public void setReport(AllLookReport report) {
        this.report = report;
        notifyDataSetChanged();
    }
}

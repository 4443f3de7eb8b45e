/*
 * Shows a fixed list of metric labels, with values taken by position from a shared AllLookReport.
 * Row 0 is viewings, row 1 is deals and row 2 is the viewing share. Tapping row 0 or row 1 opens
 * the matching list screen for the period set through setTime.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.AllLookReport;
import com.zennevan.dsgroupandroid.ui.TradingListAct;
import com.zennevan.dsgroupandroid.ui.my.BandLookListAct;

import app.adapter.holder.ImageTextViewHolder;
import app.image.DensityUtils;
import app.core.sdk.util.AppUtils;

/**
 * 带看统计列表（带看笔数、成交笔数、带看占比）
 */
public class RecordAdapter2 extends BaseQuickAdapter<String, ImageTextViewHolder> {

    public RecordAdapter2() {
        super(R.layout.item_record);
    }

    /**
     * Until setReport is called this stays null and every row shows the fallback text.
     */
    private AllLookReport report;
    private String time;

    @Override
    public void convert(ImageTextViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
        String num = "";
        if (report != null) {
            int adapterPosition = helper.getAdapterPosition();
            // Positions 0 to 2 each map to one report field. Any other position keeps an empty
            // value.
            switch (adapterPosition) {
                case 0:
                    num = report.WithSeeNubmber + "";
                    break;
                case 1:
                    num = report.Turnover + "";
                    break;
                case 2:
                    num = report.WithSeePercents + "";
                    break;
            }
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String bizCode = "";
                String buildId = "";
                String showInfoTime = RecordAdapter2.this.time;
                int adapterPosition = helper.getAdapterPosition();
                // Only rows 0 and 1 navigate, with business codes 101 and 102. Taps on other rows
                // do nothing.
                switch (adapterPosition) {
                    case 0:
                        //带看笔数
                        bizCode = "101";
                        BandLookListAct.startLunch(mContext, showInfoTime, "", bizCode, buildId);
                        break;
                    case 1://成交笔数
                        bizCode = "102";
                        TradingListAct.startLunch(mContext, showInfoTime, "", bizCode, buildId);
                        break;
                }

            }
        });
        TextView textView = helper.getView(R.id.tv_num);
        // A percentage gets an absolute-size span of 14dp on its last character only, so in "35%"
        // the span covers only the percent sign.
        if (num.contains("%")) {
            textView.setText(AppUtils.createAbsoluteSizeSpan(num, num.length() - 1, num.length(), DensityUtils.dpToPx(14)));
        } else {
            helper.setTextWithMsg(R.id.tv_num, num, "0");
        }
        // The divider is hidden on the last row only.
        helper.setVisible(R.id.view_line, helper.getAdapterPosition() != mData.size() - 1);
    }

    public void setReport(AllLookReport report) {
        this.report = report;
        // All rows are rebound, because every row's value comes from this report.
        notifyDataSetChanged();
    }

    /**
     * No rebind is needed here, because the time is read when a row is tapped.
     */
    public void setTime(String time) {
        this.time = time;
    }
}

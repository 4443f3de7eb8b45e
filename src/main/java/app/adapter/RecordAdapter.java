/*
 * Shows labelled statistics whose values are taken by row position from an AllLookReport: row 0
 * the showing count, row 1 the turnover, row 2 a percentage. setReport swaps the report and
 * rebinds every row. setTime sets the string passed to the list screens that rows 0 and 1 open on
 * tap; row 2 ignores taps. A value containing "%" gets a smaller trailing sign, and any other
 * value goes through setTextWithMsg with "0" as its extra argument.
 */
package app.adapter;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.AllLookReport;
import com.zennevan.dsgroupandroid.ui.TradingListAct;
import com.zennevan.dsgroupandroid.ui.my.BandLookListAct;

import app.image.DensityUtils;
import app.core.sdk.util.AppUtils;
import app.adapter.holder.ImageTextViewHolder;

public class RecordAdapter extends BaseQuickAdapter<String, ImageTextViewHolder> {

    private AllLookReport report;
    private boolean monthMode;
    /**
     * Starts at "1000" and is passed unchanged to the list screens until setTime replaces it.
     */
    private String time = "1000";

    public RecordAdapter() {
        super(R.layout.item_record);
    }

    @Override
    public void convert(final ImageTextViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
        TextView tvNum = helper.getView(R.id.tv_num);
        tvNum.getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG);
        // The view's original colour list is saved once, in a tag keyed by the view's own id, so a
        // holder reused after showing row 2 can get it back.
        if (tvNum.getTag(R.id.tv_num) == null) {
            tvNum.setTag(R.id.tv_num, tvNum.getTextColors());
        }
        // Row 2 is greyed, and every other row gets the saved original colour back so recycling
        // does not spread the grey.
        if (helper.getAdapterPosition() == 2) {
            tvNum.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        } else {
            tvNum.setTextColor((ColorStateList) tvNum.getTag(R.id.tv_num));
        }

        String num = "";
        // With no report yet, num stays empty; rows past index 2 also stay empty.
        if (null != report) {
            switch (helper.getAdapterPosition()) {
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

        final String finalNum = num;
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // time and the holder position are both read at click time, so a setTime call
                // after binding still applies.
                String time = RecordAdapter.this.time;
                switch (helper.getAdapterPosition()) {
                    case 0:
                        // Rows 0 and 1 open different list screens with codes "101" and "102" and
                        // empty strings for the other arguments.
                        BandLookListAct.startLunch(mContext, time, "", "101", "");
                        break;
                    case 1:
                        TradingListAct.startLunch(mContext, time, "", "102", "");
                        break;
                    case 2:
                        break;
                }
            }
        });
        // For "45%" the length is 3, so the span covers index 2 to 3, only the "%" sign, sized
        // 14sp converted to pixels.
        if (finalNum.contains("%")) {
            // shrink the trailing "%" sign
            tvNum.setText(AppUtils.createAbsoluteSizeSpan(finalNum, finalNum.length() - 1, finalNum.length(), DensityUtils.sp2px(14)));
        } else {
            helper.setTextWithMsg(R.id.tv_num, num, "0");
        }
        // The divider is shown on every row except the last, set both ways so recycled holders
        // reset.
        if (helper.getAdapterPosition() != mData.size() - 1) {
            helper.setVisible(R.id.view_line, true);
        } else {
            helper.setVisible(R.id.view_line, false);
        }

    }

    /**
     * notifyDataSetChanged rebinds every row, so all numbers come from the new report at once.
     */
    public void setReport(AllLookReport report) {
        this.report = report;
        notifyDataSetChanged();
    }

    public void setMonthMode(boolean monthMode) {
        this.monthMode = monthMode;
    }

    public void setTime(String time) {
        this.time = time;
    }
}

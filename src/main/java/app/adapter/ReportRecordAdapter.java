/*
 * Draws a report's processing log as a timeline in which each row shows a description, a time, a
 * status dot and a connecting line. Rows with a LogUrl code open a detail screen for the report id
 * given by setReportId. The first row gets the newest-status icon, the last row hides the line,
 * and the line height is fitted to the row after layout.
 */
package app.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.ReportRecord;
import com.zennevan.dsgroupandroid.ui.HouseReportDecisionAct;
import com.zennevan.dsgroupandroid.ui.HouseReportMeasureAct;
import com.zennevan.dsgroupandroid.ui.HouseReportNegotiateAct;
import com.zennevan.dsgroupandroid.ui.IndeedHouseInfoAct;

import app.image.DensityUtils;
import app.image.LogUtils;
import app.adapter.holder.ImageTextViewHolder;

public class ReportRecordAdapter extends BaseQuickAdapter<ReportRecord, ImageTextViewHolder> {

    /**
     * Report id passed to every detail screen; it must be set before a row is tapped, or the
     * default 0 is sent.
     */
    private int reportId;

    public ReportRecordAdapter() {
        super(R.layout.item_house_report_dispose);
    }

    public void setReportId(int reportId) {
        this.reportId = reportId;
    }

    /**
     * LogUrl picks the screen: "1004", "1008" and "1013" each open one screen, "1009" and "1010"
     * both open the decision screen with the code passed on, and empty or other codes do nothing.
     */
    private void openReport(ReportRecord data, View view) {
        if (TextUtils.isEmpty(data.LogUrl)) {
            return;
        }
        if (data.LogUrl.equals("1004")) {
            IndeedHouseInfoAct.startLunch(mContext, reportId);
        } else if (data.LogUrl.equals("1008")) {
            HouseReportMeasureAct.startLunch(mContext, reportId);
        } else if (data.LogUrl.equals("1009") || data.LogUrl.equals("1010")) {
            HouseReportDecisionAct.startLunch(mContext, reportId, data.LogUrl);
        } else if (data.LogUrl.equals("1013")) {
            HouseReportNegotiateAct.startLunch(mContext, reportId);
        }
    }


    @Override
    public void convert(ImageTextViewHolder helper, ReportRecord item) {
        // Holders are not recycled, so each one keeps the views and layout params that its posted
        // height task captured.
        helper.setIsRecyclable(false);
        TextView tv_content = helper.getView(R.id.tv_content);
        // A null description becomes an empty SpannableString, so the span code always has text to
        // work on.
        SpannableString description = new SpannableString(item.Descrtiption == null ? "" : item.Descrtiption);
        if (!TextUtils.isEmpty(item.Descrtiption) && item.Descrtiption.contains("催办")) {
            int index = item.Descrtiption.indexOf("催办");
            LogUtils.logDebug(index + "-----index");
            // Red starts two characters after the start of the marker, so in "请催办处理" only "处理"
            // turns red and the marker keeps its normal color.
            description.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), index + 2, description.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_content.setText(description);
        } else {
            helper.setText(R.id.tv_content, item.Descrtiption);
        }

        helper.setText(R.id.tv_time, item.Time);

        View v_height = helper.getView(R.id.v_height);

        if (helper.getLayoutPosition() == 0) {
            helper.setImageResource(R.id.iv_status, R.mipmap.logistics_new_status);
        } else {
            helper.setImageResource(R.id.iv_status, R.mipmap.logistics_status);
        }

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v_height.getLayoutParams();
        // Posting waits until the row has been measured, and the line is then set to the row
        // height minus 2dp.
        helper.itemView.post(new Runnable() {
            @Override
            public void run() {
                int measuredHeightAndState = helper.itemView.getMeasuredHeightAndState();
                params.height = measuredHeightAndState - DensityUtils.dpToPx(2.0F);
                v_height.setLayoutParams(params);
            }
        });

        // The position is compared with the data list size, so only the row of the last record
        // hides the line.
        if (helper.getLayoutPosition() == (mData.size() - 1)) {
            v_height.setVisibility(View.GONE);
        } else {
            v_height.setVisibility(View.VISIBLE);
        }

        // The tag icon shows only on rows that have a LogUrl, which are the only rows openReport
        // acts on.
        if (TextUtils.isEmpty(item.LogUrl)) {
            helper.setVisible(R.id.iv_tag, false);
        } else {
            helper.setVisible(R.id.iv_tag, true);
        }

        helper.itemView.setOnClickListener(view -> openReport(item, view));
    }
}

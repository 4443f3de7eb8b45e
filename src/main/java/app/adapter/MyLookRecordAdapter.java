/*
 * Shows four labelled rows of a personal viewing report: each String item is a label, and the
 * figure comes from MyLookReport by row position. setMonth chooses between the Month fields and
 * the RecordContent fields. setMonth does not redraw, so it should be called before setReport or
 * be followed by a refresh for the change to show. Rows 0 and 2 show a click arrow and open
 * BandLookListAct and TradingListAct respectively, filtered by the current user's Id. Rows 1 and 3
 * hide the arrow and do nothing on tap.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.MyLookReport;
import com.zennevan.dsgroupandroid.ui.TradingListAct;
import com.zennevan.dsgroupandroid.ui.my.BandLookListAct;

import app.adapter.holder.ImageTextViewHolder;
import app.image.DensityUtils;
import app.core.sdk.util.AppUtils;

public class MyLookRecordAdapter extends BaseQuickAdapter<String, ImageTextViewHolder> {
    public MyLookRecordAdapter() {
        super(R.layout.item_record);
    }

    private MyLookReport report;

    @Override
    public void convert(ImageTextViewHolder helper, String item) {

        helper.setText(R.id.tv_name, item);
        // INVISIBLE on rows 1 and 3 keeps the arrow's space in the layout, unlike GONE. Each case
        // sets visibility explicitly, so a reused holder does not keep the previous row's arrow
        // state.
        switch (helper.getAdapterPosition()) {
            case 0:
                helper.setVisible(R.id.iv_click, true);
                break;
            case 1:
                helper.getView(R.id.iv_click).setVisibility(View.INVISIBLE);
                break;
            case 2:
                helper.setVisible(R.id.iv_click, true);
                break;
            case 3:
                helper.getView(R.id.iv_click).setVisibility(View.INVISIBLE);
                break;
        }
        String value = "";
        if (report != null) {
            // Example: with isMonth true, row 2 shows MonthTurnover, and with it false, row 2
            // shows RecordContentTurnover. Without a report, every row stays empty.
            if (isMonth) {
                switch (helper.getAdapterPosition()) {
                    case 0:
                        value = report.MonthWithSeeNubmber + "";
                        break;
                    case 1:
                        value = report.MonthWithSeeRanking + "";
                        break;
                    case 2:
                        value = report.MonthTurnover + "";
                        break;
                    case 3:
                        value = report.MonthTurnoverRanking + "";
                        break;
                }
            } else {
                switch (helper.getAdapterPosition()) {
                    case 0:
                        value = report.RecordContentWirhSee + "";
                        break;
                    case 1:
                        value = report.RecordContentWithSeeRanking + "";
                        break;
                    case 2:
                        value = report.RecordContentTurnover + "";
                        break;
                    case 3:
                        value = report.RecordContentTurnoverRanking + "";
                        break;
                }
            }
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isMonth is read at tap time, so a setMonth call changes where taps go even
                // before the rows are redrawn. The month view passes the code "1004", and the
                // other view passes "1", as given.
                if (isMonth) {
                    int position = helper.getAdapterPosition();
                    switch (position) {
                        case 0:
                            // When there is no user, an empty id string is sent instead of
                            // dereferencing null.
                            BandLookListAct.startLunch(mContext, "1004", "", "101",
                                    App.getAppComponent().getDataManager().getUser() == null ? "" : App.getAppComponent().getDataManager().getUser().Id + "",
                                    true);
                            break;
                        case 2:

                            TradingListAct.startLunch(mContext, "1004", "", "102",
                                    App.getAppComponent().getDataManager().getUser() == null ? "" : App.getAppComponent().getDataManager().getUser().Id + "");
                            break;
                    }
                } else {
                    int position = helper.getAdapterPosition();
                    switch (position) {
                        case 0:

                            BandLookListAct.startLunch(mContext, "1", "", "101",
                                    App.getAppComponent().getDataManager().getUser() == null ? "" : App.getAppComponent().getDataManager().getUser().Id + "",
                                    true);
                            break;

                        case 2:
                            TradingListAct.startLunch(mContext, "1", "", "102",
                                    App.getAppComponent().getDataManager().getUser() == null ? "" : App.getAppComponent().getDataManager().getUser().Id + "");
                            break;
                    }
                }
            }
        });
        TextView tv_num = helper.getView(R.id.tv_num);
        if (value.contains("%")) {
            tv_num.setText(AppUtils.createAbsoluteSizeSpan(
                    value, value.length() - 1, value.length(), DensityUtils.dpToPx(14.0F)
            ));
        } else {
            helper.setTextWithMsg(R.id.tv_num, value, "0");
        }
        // Divider shown on every row except the last.
        helper.setVisible(R.id.view_line, helper.getAdapterPosition() != mData.size() - 1);
    }

    /**
     * Defaults to false, so the RecordContent fields and the "1" code are used until
     * setMonth(true) is called.
     */
    private boolean isMonth;

    public void setMonth(boolean month) {
        isMonth = month;
    }

    public void setReport(MyLookReport report) {
        this.report = report;
        notifyDataSetChanged();
    }
}

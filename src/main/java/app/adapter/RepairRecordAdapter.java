/*
 * Shows property repair reports with house, problem, report time and a status tag. A finish-time
 * row appears only when a completion time exists. Tapping a row opens the repair detail screen and
 * passes detailFlag through.
 */
package app.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.RepairRecord;
import com.zennevan.dsgroupandroid.ui.homeact.RepairsDetailAct;

import app.adapter.holder.ImageTextViewHolder;
import app.core.sdk.util.AppUtils;

/**
 * 物业报修记录adapter
 */

public class RepairRecordAdapter extends BaseQuickAdapter<RepairRecord, ImageTextViewHolder> {

    /**
     * Set by the owner and read at each click, so changing it affects later taps without
     * rebinding.
     */
    public boolean detailFlag;    //传给报修详情页的标志

    public RepairRecordAdapter() {
        super(R.layout.item_repair_record);
    }

    @Override
    public void convert(ImageTextViewHolder helper, RepairRecord item) {
        helper.setText(R.id.tv_house_name, item.HouseName);
        helper.setText(R.id.tv_repair_info, item.RepairProblem);
        // Times are reformatted to date and minutes, with three spaces between the two parts.
        helper.setText(R.id.tv_start_time, AppUtils.convertDateTimeWithSeconds(item.ReportTime, "yyyy-MM-dd   HH:mm"));
        // Status 218 shows the in-progress label in orange. Every other value, including unknown
        // ones, shows the completed label in green.
        if (item.DealStatus == 218) {
            helper.setText(R.id.tv_schedule, "处理中");
            helper.setTextColor(R.id.tv_schedule, Color.parseColor("#F1913D"));
            helper.setBackgroundRes(R.id.tv_schedule, R.drawable.rounded_corners_name);
        } else {
            helper.setText(R.id.tv_schedule, "已完成");
            helper.setTextColor(R.id.tv_schedule, Color.parseColor("#66B445"));
            helper.setBackgroundRes(R.id.tv_schedule, R.drawable.rounded_corners_repair_cl);
        }

        if (!TextUtils.isEmpty(item.CompleteTime)) {
            helper.setVisible(R.id.ll_finish, true);
            helper.setGone(R.id.goin_iv, false);
            helper.setText(R.id.tv_finish_time, AppUtils.convertDateTimeWithSeconds(item.CompleteTime, "yyyy-MM-dd   HH:mm"));
        } else {
            // The last call leaves ll_finish gone and goin_iv visible, the reverse of the branch
            // that has a completion time.
            helper.getView(R.id.ll_finish).setVisibility(View.INVISIBLE);
            helper.setVisible(R.id.goin_iv, true);
            helper.setGone(R.id.ll_finish, false);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RepairsDetailAct.startLunch(mContext, item.ReportRepairsId, detailFlag);
            }
        });
    }
}

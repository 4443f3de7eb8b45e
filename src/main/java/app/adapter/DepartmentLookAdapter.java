/*
 * Binds one row per department, showing DepName and one figure from that department's own bean.
 * The field chosen depends on the row position, not on the department. Rows 0, 1 and 2 show
 * Purpose, WhyPurpose and NoPurpose, and rows after that show an empty value. A value containing a
 * percent sign has its last character sized to 14dp, and the divider is hidden on the last row.
 */
package app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.AllLookReport;

import app.adapter.holder.ImageTextViewHolder;
import app.image.DensityUtils;
import app.core.sdk.util.AppUtils;

/**
 * 部门带看统计
 */
public class DepartmentLookAdapter extends BaseQuickAdapter<AllLookReport.DepWithSeeListBean, ImageTextViewHolder> {

    public DepartmentLookAdapter() {
        super(R.layout.item_look_record);
    }

    @Override
    public void convert(ImageTextViewHolder helper, AllLookReport.DepWithSeeListBean item) {
        helper.setText(R.id.tv_name, item.DepName);

        TextView tv_num = helper.getView(R.id.tv_num);
        String value = "";
        // Example: the department bound at position 1 shows its WhyPurpose, not its Purpose.
        switch (helper.getAdapterPosition()) {
            case 0:
                value = item.Purpose + "";
                break;
            case 1:
                value = item.WhyPurpose + "";
                break;
            case 2:
                value = item.NoPurpose + "";
                break;

        }
        if (value.contains("%")) {
            tv_num.setText(AppUtils.createAbsoluteSizeSpan(
                    value, value.length() - 1, value.length(), DensityUtils.dpToPx(14.0F)
            ));
        } else {
            helper.setTextWithMsg(R.id.tv_num, value, "0");
        }
        if (helper.getAdapterPosition() == mData.size() - 1) {
            helper.setVisible(R.id.view_line, false);
        } else {
            helper.setVisible(R.id.view_line, true);
        }
    }

    private String time = "1000";

    public void setTime(String time) {
        this.time = time;
    }
}

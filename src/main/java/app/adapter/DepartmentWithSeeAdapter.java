/*
 * Binds department rows that show DepName and a figure chosen by position: WithSeeNum for row 0,
 * Turnover for row 1, and WithSeePercents for row 2, the last in grey. Holders are reused, so
 * convert first restores the number's color from a copy cached in the view's tag, and only then
 * applies the grey. Percent values and dividers are formatted as in the other report adapters.
 */
package app.adapter;

import android.content.res.ColorStateList;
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
public class DepartmentWithSeeAdapter extends BaseQuickAdapter<AllLookReport.DepWithSeeListBean, ImageTextViewHolder> {

    public DepartmentWithSeeAdapter() {
        super(R.layout.item_look_record);
    }

    @Override
    public void convert(ImageTextViewHolder helper, AllLookReport.DepWithSeeListBean item) {
        helper.setText(R.id.tv_name, item.DepName);

        TextView tv_num = helper.getView(R.id.tv_num);
        // The first bind of each TextView stores its layout color list under the tv_num key, and
        // later binds restore from it. A view that showed row 2's grey therefore returns to its
        // own color when reused for another row.
        if (tv_num.getTag(R.id.tv_num) == null) {
            tv_num.setTag(R.id.tv_num, tv_num.getTextColors());
        }
        tv_num.setTextColor((ColorStateList) tv_num.getTag(R.id.tv_num));
        String value = "";
        switch (helper.getAdapterPosition()) {
            case 0:
                value = item.WithSeeNum + "";

                break;
            case 1:
                value = item.Turnover + "";
                break;
            case 2:
                value = item.WithSeePercents + "";
                tv_num.setTextColor(mContext.getResources().getColor(R.color.color_999999));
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

    private void applyLargeTextSize(TextView view) {
        view.setTextSize(15f);
    }
}

/*
 * Binds each HouseReport to an item_report_list row: a picture with a fallback image, building
 * name, area, rent price, report date, an optional remaining-time tag and a status label. The
 * status label's colour comes from AppUtils.getStatusColor. A tap on the row opens
 * HouseReportDetailAct with the report's Id.
 */
package app.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.HouseReport;
import com.zennevan.dsgroupandroid.ui.HouseReportDetailAct;
import com.zennevan.dsgroupandroid.widget.CornerTextView;

import app.adapter.holder.ImageTextViewHolder;
import app.image.ImageLoader2;
import app.core.sdk.util.AppUtils;

public class HouseReportAdapter extends BaseQuickAdapter<HouseReport, ImageTextViewHolder> {

    public HouseReportAdapter() {
        super(R.layout.item_report_list);
    }

    @Override
    public void convert(ImageTextViewHolder viewHolder, HouseReport bean) {

        // The same no_house_pic image is passed for both placeholder arguments.
        ImageLoader2.loadUrlWithPlaceholder(mContext, viewHolder.getView(R.id.iv_house_pic), bean.Pic, R.mipmap.no_house_pic, R.mipmap.no_house_pic);
        viewHolder.setText(R.id.tv_house_name, bean.BuildingName);
        // Area arrives as text, is parsed with Double.valueOf, and is formatted by
        // AppUtils.formatDecimalRounded with 2 as the digit argument before the square-metre unit
        // is added.
        viewHolder.setText(R.id.tv_house_area, AppUtils.formatDecimalRounded(Double.valueOf(bean.Area), 2, true) + "㎡");
        viewHolder.setText(R.id.tv_price, bean.RentUnitPrice + "元/㎡.天");
        viewHolder.setText(R.id.tv_purpose, bean.ReportDate);
        viewHolder.itemView.setOnClickListener(view -> showDetail(bean, view));

        // The tag is shown in 【】 brackets only when TimeRemaining is non-empty, and otherwise
        // hidden, so a recycled row drops the tag it showed before.
        if(!TextUtils.isEmpty(bean.TimeRemaining)) {

            viewHolder.setText(R.id.tv_house_time, "【" + bean.TimeRemaining + "】");
            viewHolder.setVisible(R.id.tv_house_time, true);

        }else {

            viewHolder.setVisible(R.id.tv_house_time, false);
        }


        CornerTextView textView = viewHolder.getView(R.id.tv_report_status);
        // One colour string sets both the text and the border of the status label, so it must be a
        // form Color.parseColor accepts, such as #RRGGBB.
        String color = AppUtils.getStatusColor(bean.Status);
        textView.setTextColor(Color.parseColor(color));
        textView.setBorderColor(Color.parseColor(color));
        textView.setText(bean.Status);
    }


    private void showDetail(HouseReport houseReport, View view) {

        HouseReportDetailAct.startLunch(mContext, houseReport.Id);

    }
}

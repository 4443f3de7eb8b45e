/*
 * Binds monthly house-contract rows: a rounded house picture, house and customer names, the
 * contract period, valid rental days with a day suffix, and a signing-type badge whose background
 * depends on the signing text. The first row also shows view_bg.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.ProjectMonthlyHouseContract;

import app.image.ImageLoader2;
import app.adapter.holder.ImageTextViewHolder;

public class RentProjectAdapter extends BaseQuickAdapter<ProjectMonthlyHouseContract.RowsBean, ImageTextViewHolder> {
    public RentProjectAdapter() {
        super(R.layout.item_rent_pro_list);
    }

    @Override
    public void convert(ImageTextViewHolder helper, ProjectMonthlyHouseContract.RowsBean item) {
        ImageView imageView = helper.getView(R.id.iv_pic);
        ImageLoader2.loadRoundedCornersDefault(mContext,imageView,item.HousePic);
        helper.setText(R.id.tv_name,item.HouseName);
        helper.setText(R.id.tv_rent_custom,item.CustomerName);
        helper.setText(R.id.tv_rent_date,item.ContractPeriodText);
        // ValidRentalDaysInMonth is appended directly, so 12 appears as 12天.
        helper.setText(R.id.tv_rent_time,item.ValidRentalDaysInMonth+"天");
        helper.setText(R.id.tv_house_status,item.SigningTypeText);
        // SigningTypeText must be non-null because equals is called on it. Six texts have their
        // own backgrounds; any other text leaves lin_type with the background the reused view
        // already had.
        if (item.SigningTypeText.equals("新签")) {
            helper.setBackgroundRes(R.id.lin_type, R.drawable.round_rent_pro_text1);
        } else if (item.SigningTypeText.equals("续签")) {
            helper.setBackgroundRes(R.id.lin_type, R.drawable.round_rent_pro_text2);
        } else if (item.SigningTypeText.equals("置换")) {
            helper.setBackgroundRes(R.id.lin_type, R.drawable.round_rent_pro_text3);
        } else if (item.SigningTypeText.equals("其他")) {
            helper.setBackgroundRes(R.id.lin_type, R.drawable.round_rent_pro_text4);
        } else if (item.SigningTypeText.equals("扩租")) {
            helper.setBackgroundRes(R.id.lin_type, R.drawable.round_rent_pro_text5);
        } else if (item.SigningTypeText.equals("转让")) {
            helper.setBackgroundRes(R.id.lin_type, R.drawable.round_rent_pro_text6);
        }
        // Position 0 makes view_bg visible and every other row removes it with GONE. Both branches
        // are needed because holders are recycled.
        if (helper.getLayoutPosition() == 0) {
            helper.setVisible(R.id.view_bg,true);
        } else {
            helper.setGone(R.id.view_bg,false);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}

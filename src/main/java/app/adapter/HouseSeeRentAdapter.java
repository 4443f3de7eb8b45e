/*
 * Binds rental contract rows: house picture, house names, creation day, a list of signers, and a
 * footer on the last row. Tapping a row opens HouseWithSeeRentDetailAct for its contractId. The
 * signer area is rebuilt from scratch on every bind by inflating one item_signers view per signer
 * into ll_signer.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.HousingWithSeeRentContractBean;
import com.zennevan.dsgroupandroid.ui.HouseWithSeeRentDetailAct;

import app.image.ImageLoader2;
import app.core.sdk.util.AppUtils;
import app.util2.TextViewUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import app.adapter.holder.ImageTextViewHolder;

/**
 * 看租房源列表的适配器
 */
public class HouseSeeRentAdapter extends BaseQuickAdapter<HousingWithSeeRentContractBean.ItemsBean, ImageTextViewHolder> {

    public HouseSeeRentAdapter() {
        super(R.layout.item_house_with_see_rent);
    }

    @Override
    public void convert(ImageTextViewHolder helper, HousingWithSeeRentContractBean.ItemsBean item) {

        ImageView imageView = helper.getView(R.id.iv_pic);
        // The same drawable is used as placeholder and as error image, so a missing or failed
        // picture looks the same.
        ImageLoader2.loadUrlWithPlaceholder(mContext, imageView, item.housePicture, R.mipmap.no_house_pic, R.mipmap.no_house_pic);
        String houseNameList = item.houseNameList;
        // Comma-separated names go one per line, so "A,B" becomes "A\nB".
        if (houseNameList != null && houseNameList.indexOf(",") != -1) {
            houseNameList = houseNameList.replace(",", "\n");
            helper.setText(R.id.tv_name, houseNameList);
        } else {
            helper.setText(R.id.tv_name, item.houseNameList);
        }
        // Falls back to the raw string when it cannot be parsed as yyyy-MM-dd HH:mm. This includes
        // null, which makes parse throw NullPointerException. A parsed value keeps only its
        // yyyy-MM-dd part.
        String createUserTimeText = item.createUserTime;
        try {
            Date createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(item.createUserTime);
            createUserTimeText = new SimpleDateFormat("yyyy-MM-dd").format(createTime);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tv_time, createUserTimeText);

        LinearLayout ll_signer = helper.getView(R.id.ll_signer);
        if (AppUtils.isNotEmpty(item.signers)) {
            // Clearing first matters because a recycled holder still holds the previous item's
            // signer views.
            ll_signer.removeAllViews();
            for (int i = 0; i < item.signers.size(); i++) {
                HousingWithSeeRentContractBean.ItemsBean.SignersBean signersBean = item.signers.get(i);
                // Inflated with attachToRoot false so the parent's layout params apply, then added
                // explicitly below.
                View signerView = LayoutInflater.from(mContext).inflate(R.layout.item_signers, ll_signer, false);
                TextView tv_title = signerView.findViewById(R.id.tv_tile);
                TextView tv_info = signerView.findViewById(R.id.tv_info);

                // A null or empty role or name falls back to 未知.
                if (signersBean.roleNames != null && !signersBean.roleNames.equals("")) {
                    TextViewUtils.setText(tv_title, signersBean.roleNames);
                } else {
                    TextViewUtils.setText(tv_title, "未知");
                }

                if (signersBean.name != null && !signersBean.name.equals("")) {
                    TextViewUtils.setText(tv_info, signersBean.name);
                } else {
                    TextViewUtils.setText(tv_info, "未知");
                }
                ll_signer.addView(signerView);
            }
        } else {
            // With no signers, a single placeholder row showing 未知 twice is added, so the block
            // never appears empty.
            ll_signer.removeAllViews();
            View signerView = LayoutInflater.from(mContext).inflate(R.layout.item_signers, ll_signer, false);
            TextView tv_title = signerView.findViewById(R.id.tv_tile);
            TextView tv_info = signerView.findViewById(R.id.tv_info);

            TextViewUtils.setText(tv_title, "未知");
            TextViewUtils.setText(tv_info, "未知");
            ll_signer.addView(signerView);
        }

        // On all other rows, setGone with false hides the footer as GONE.
        boolean isLast = helper.getLayoutPosition() == getItemCount() - 1;
        if (isLast) {
            helper.setVisible(R.id.lin_last, true);
        } else {
            helper.setGone(R.id.lin_last, false);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is captured at bind time, so the click opens the contract bound to this
                // row.
                HouseWithSeeRentDetailAct.startLunch(mContext, item.contractId);
            }
        });
    }
}

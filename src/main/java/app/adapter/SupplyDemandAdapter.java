/*
 * Renders supply and demand posts in two layouts chosen by item type 1 or 2. Each row gets a
 * subject with a leading icon, district, house scope, time, comment and praise counts, and area
 * and unit-price ranges, and only type 1 rows load a round picture.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.SupplyAndDemand;
import com.zennevan.dsgroupandroid.widget.CenterAlignImageSpan;


import java.util.List;
import app.adapter.holder.ImageTextViewHolder;

public class SupplyDemandAdapter extends BaseMultiItemQuickAdapter<SupplyAndDemand, ImageTextViewHolder> {


    public SupplyDemandAdapter(List<SupplyAndDemand> data) {
        super(data);
        // An item's type must be 1 or 2 to match one of these layouts.
        addItemType(1, R.layout.item_house_supply);
        addItemType(2, R.layout.item_customer_rent);
    }

    @Override
    public void convert(ImageTextViewHolder helper, SupplyAndDemand item) {
        TextView tv_theme = helper.getView(R.id.tv_theme);
        // The icon is loaded and given bounds on every bind, since an image span needs bounds
        // before it can draw.
        Drawable image = mContext.getResources().getDrawable(R.mipmap.require);
        image.setBounds(0, 0, image.getMinimumWidth(), image.getMinimumHeight());
        CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(image);

        // The two leading spaces give the icon a slot: the span covers the first one, and the
        // second separates the icon from the subject.
        SpannableString spanableInfo = new SpannableString("  " + item.Subject);
        spanableInfo.setSpan(imageSpan, 0, 1, 1);

        tv_theme.setText(spanableInfo);
        helper.setText(R.id.tv_province, item.District);
        helper.setText(R.id.tv_house_type, item.HouseScope);
        helper.setText(R.id.tv_time, item.PublishTime);
        helper.setText(R.id.tv_comment_num, item.CommentCount + "");
        helper.setText(R.id.tv_praise_num, item.PriseCount + "");

        LinearLayout ll_area = helper.getView(R.id.ll_area);
        // When both bounds are present they form a range, so "100" and "200" show "100~200". When
        // neither is present the block turns INVISIBLE and keeps its space, and when only one is
        // present that bound is shown alone.
        if (!TextUtils.isEmpty(item.AreaMin) && !TextUtils.isEmpty(item.AreaMax)) {
            ll_area.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_area, item.AreaMin + "~" + item.AreaMax);
        }else if (TextUtils.isEmpty(item.AreaMin) && TextUtils.isEmpty(item.AreaMax)){
            ll_area.setVisibility(View.INVISIBLE);
        }else{
            ll_area.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.AreaMin)){
                helper.setText(R.id.tv_area, item.AreaMin);
            }
            if (!TextUtils.isEmpty(item.AreaMax)){
                helper.setText(R.id.tv_area, item.AreaMax);
            }
        }

        // The same three cases as the area block apply here to the unit-price bounds.
        LinearLayout ll_unit_price = helper.getView(R.id.ll_unit_price);
        if (!TextUtils.isEmpty(item.UnitPriceMin) && !TextUtils.isEmpty(item.UnitPriceMax)) {
            ll_unit_price.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_unit_price, item.UnitPriceMin + "~" + item.UnitPriceMax);
        }else if (TextUtils.isEmpty(item.UnitPriceMin) && TextUtils.isEmpty(item.UnitPriceMax)){
            ll_unit_price.setVisibility(View.INVISIBLE);
        }else{
            ll_unit_price.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.UnitPriceMin)){
                helper.setText(R.id.tv_unit_price, item.UnitPriceMin);
            }
            if (!TextUtils.isEmpty(item.UnitPriceMax)){
                helper.setText(R.id.tv_unit_price, item.UnitPriceMax);
            }
        }

        // Only type 1 rows load Pic into iv_pic.
        if (helper.getItemViewType() == 1) {
            helper.loadCircleImage(R.id.iv_pic, item.Pic);
        }
    }
}

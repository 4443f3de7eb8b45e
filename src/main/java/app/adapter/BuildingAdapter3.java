/*
 * Binds building list rows: each bind fills the cover image, name, a district-circle-area line,
 * address, price, vacancy count, an ownership-type badge, an optional super-office tag and a label
 * slot. An empty address or type hides that view but keeps its space, while an empty super-office
 * value removes its view from the layout. Price text passes through trimPriceUnit, which is public
 * static so other code can call it.
 */
package app.adapter;

import androidx.annotation.Nullable;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Building;

import app.core.sdk.util.AppUtils;
import app.image.ImageLoader2;

import java.util.List;
import app.adapter.holder.ImageTextViewHolder;

/**
 * describe:楼宇列表适配器
 */
public class BuildingAdapter3 extends BaseQuickAdapter<Building.BuildingBean, ImageTextViewHolder> {

    public BuildingAdapter3(@Nullable List<Building.BuildingBean> data) {
        super(R.layout.item_buildings, data);
    }

    @Override
    public void convert(ImageTextViewHolder helper, Building.BuildingBean item) {
        ImageView image = helper.getView(R.id.iv_img);
        ImageLoader2.loadUrl(mContext,image,item.CoverPic);
        helper.setText(R.id.tv_building_name,item.Name);
        // Reads as District-Circle, then two spaces, then Area; string concatenation turns a null
        // part into the text "null".
        helper.setText(R.id.tv_province,item.DistrictName+"-"+item.CircleName+"  "+item.Area);
        if (TextUtils.isEmpty(item.BuildingAddress)) {
            helper.setVisible(R.id.tv_address,false);
        } else {
            helper.setVisible(R.id.tv_address,true);
            helper.setText(R.id.tv_address,item.BuildingAddress);
        }
        String price=trimPriceUnit(item.UnitPriceNum);
        helper.setText(R.id.tv_price,price);
        helper.setText(R.id.tv_for_rent,item.WaittingRentCount);
        helper.setText(R.id.tv_type,item.BuildingType);
        ImageView type_tag_icon = helper.getView(R.id.type_tag_icon);
        if (TextUtils.isEmpty(item.BuildingType)) {
            helper.setVisible(R.id.tv_type,false);
        } else {
            helper.setVisible(R.id.tv_type,true);
            helper.setText(R.id.tv_type,item.BuildingType);
            // Each of the four recognised types sets matching text and tag backgrounds plus an
            // icon; a type matching none of them leaves the backgrounds and icon the reused row
            // view already had.
            if (item.BuildingType.equals("自营")) {
                helper.setBackgroundRes(R.id.tv_type, R.drawable.round_text_support1);
                helper.setBackgroundRes(R.id.type_tag_icon_lin, R.drawable.round_tag_support1);
                type_tag_icon.setImageResource(R.mipmap.icon_self_support);
            } else if (item.BuildingType.equals("代理")) {
                helper.setBackgroundRes(R.id.tv_type,R.drawable.round_text_support2);
                helper.setBackgroundRes(R.id.type_tag_icon_lin,R.drawable.round_tag_support2);
                type_tag_icon.setImageResource(R.mipmap.icon_agent_support);
            } else if (item.BuildingType.equals("托管")) {
                helper.setBackgroundRes(R.id.tv_type,R.drawable.round_text_support3);
                helper.setBackgroundRes(R.id.type_tag_icon_lin,R.drawable.round_tag_support3);
                type_tag_icon.setImageResource(R.mipmap.icon_hosting_support);
            } else if (item.BuildingType.equals("其他")) {
                helper.setBackgroundRes(R.id.tv_type,R.drawable.round_text_support4);
                helper.setBackgroundRes(R.id.type_tag_icon_lin,R.drawable.round_tag_support4);
                type_tag_icon.setImageResource(R.mipmap.icon_other_support);
            }
        }

        // setGone with false collapses tv_super so it takes no space, unlike the setVisible calls
        // above, which only make views invisible.
        if (TextUtils.isEmpty(item.SupperOffice)) {
            helper.setGone(R.id.tv_super,false);
        } else {
            helper.setText(R.id.tv_super,item.SupperOffice);
            helper.setGone(R.id.tv_super,true);
        }
        // tv_label1 is hidden on every bind. tv_label2 is shown only when there are exactly two
        // labels and the vacancy count is not the string "0", and then it shows the second label.
        helper.setGone(R.id.tv_label1,false);
        if (AppUtils.isNotEmpty(item.HouseLabels) && item.HouseLabels.size() == 2 && !TextUtils.equals("0",item.WaittingRentCount)) {
            helper.setText(R.id.tv_label2,item.HouseLabels.get(1));
            helper.setVisible(R.id.tv_label2,true);
        } else if (AppUtils.isNotEmpty(item.HouseLabels) && item.HouseLabels.size() == 1 && !TextUtils.equals("0",item.WaittingRentCount)) {
            helper.setGone(R.id.tv_label2,false);
        } else {
            helper.setGone(R.id.tv_label2,false);
        }
    }

    /**
     * Returns the text before the first "元": for "120元/月" the index is 3 and the result is "120",
     * while a string without that character comes back unchanged. The argument must be non-null
     * because indexOf is called on it directly.
     */
    public static String trimPriceUnit(String price) {
        final String PRICE_UNIT = "元";
        int index = price.indexOf(PRICE_UNIT);
        if (index != -1) {
            return price.substring(0, index); // 截取"元"之前的部分
        } else {
            return price; // 如果未找到"元"，返回原字符串
        }
    }
}

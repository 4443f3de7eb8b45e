/*
 * Binds each building entry to an agent-building list row: cover image, name, location line,
 * address, price, vacancy count, a building-type tag, a super-office badge and up to two house
 * labels. The price text is trimmed by splitDelUnit before display. Visibility of the address,
 * type tag, badge and labels is decided per item from the bean's fields. The labels also depend on
 * the login state and user type read from the app's data manager.
 */
package app.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.Building;

import app.core.sdk.util.AppUtils;
import app.image.ImageLoader2;

import java.util.List;

import javax.annotation.Nullable;
import app.adapter.holder.ImageTextViewHolder;

public class BuildingAdapter5 extends BaseQuickAdapter<Building.BuildingBean, ImageTextViewHolder> {
    public BuildingAdapter5(@Nullable List<Building.BuildingBean> data) {
        super(R.layout.item_agent_buildings, data);
    }

    // Drops everything from the first "元" on, leaving only the number
    public static String splitDelUnit(String priceUnit) {
        // Null and the empty string both return "", and text without "元" comes back unchanged; for
        // example "85元/㎡/月" gives "85".
        if (priceUnit != null && !priceUnit.equals("")) {
            int index = priceUnit.indexOf("元");
            if (index != -1) {
                priceUnit = priceUnit.substring(0, index);
                return priceUnit;
            } else {
                return priceUnit;
            }
        } else {
            return "";
        }
    }

    @Override
    public void convert(ImageTextViewHolder helper, Building.BuildingBean item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        ImageLoader2.loadRoundedCornersDefault(mContext, iv_img, item.CoverPic);
        helper.setText(R.id.tv_building_name, item.Name);

        // Joins district and circle with a hyphen and puts the area after two spaces, so "D", "C"
        // and "A" become "D-C  A".
        String location = item.DistrictName + "-" + item.CircleName + "  " + item.Area;
        helper.setText(R.id.tv_province, location);
        // An empty or null address hides the row with setVisible(false), which keeps its space in
        // the layout instead of collapsing it.
        if (TextUtils.isEmpty(item.BuildingAddress)) {
            helper.setVisible(R.id.tv_address, false);
        } else {
            helper.setVisible(R.id.tv_address, true);
            helper.setText(R.id.tv_address, item.BuildingAddress);
        }
        // Shows only the numeric part of UnitPriceNum; a null value becomes empty text.
        helper.setText(R.id.tv_price, splitDelUnit(item.UnitPriceNum));
        helper.setText(R.id.tv_for_rent, item.WaittingRentCount);
        helper.setText(R.id.tv_type, item.BuildingType);

        ImageView imageView = helper.getView(R.id.type_tag_icon);

        // No type hides both the text and the icon container. With a type, each of the four
        // recognised values picks a matching text background, tag background and icon. Any other
        // value shows the text without setting them here.
        if (TextUtils.isEmpty(item.BuildingType)) {
            helper.setVisible(R.id.tv_type, false);
            helper.setGone(R.id.type_tag_icon_lin,false);
        } else {
            helper.setVisible(R.id.tv_type, true);
            helper.setGone(R.id.type_tag_icon_lin, true);
            helper.setText(R.id.tv_type, item.BuildingType);
            if (item.BuildingType.equals("自营")) {
                helper.setBackgroundRes(R.id.tv_type, R.drawable.round_text_support1);
                helper.setBackgroundRes(R.id.type_tag_icon_lin, R.drawable.round_tag_support1);
                imageView.setImageResource(R.mipmap.icon_self_support);
            } else if (item.BuildingType.equals("代理")) {
                helper.setBackgroundRes(R.id.tv_type, R.drawable.round_text_support2);
                helper.setBackgroundRes(R.id.type_tag_icon_lin, R.drawable.round_tag_support2);
                imageView.setImageResource(R.mipmap.icon_agent_support);
            } else if (item.BuildingType.equals("托管")) {
                helper.setBackgroundRes(R.id.tv_type, R.drawable.round_text_support3);
                helper.setBackgroundRes(R.id.type_tag_icon_lin, R.drawable.round_tag_support3);
                imageView.setImageResource(R.mipmap.icon_hosting_support);
            } else if (item.BuildingType.equals("其他")) {
                helper.setBackgroundRes(R.id.tv_type, R.drawable.round_text_support4);
                helper.setBackgroundRes(R.id.type_tag_icon_lin, R.drawable.round_tag_support4);
                imageView.setImageResource(R.mipmap.icon_other_support);
            }
        }

        // setGone(..., false) removes the badge from the layout, unlike the invisible address row
        // above.
        if (TextUtils.isEmpty(item.SupperOffice)) {
            helper.setGone(R.id.tv_super, false);
        } else {
            helper.setText(R.id.tv_super, item.SupperOffice);
            helper.setGone(R.id.tv_super, true);
        }

        // Labels appear only when HouseLabels holds exactly one or two entries and
        // WaittingRentCount is not "0". Three or more entries, an empty list or a "0" count hide
        // both label views.
        if (AppUtils.isNotEmpty(item.HouseLabels) && item.HouseLabels.size() == 2 && !TextUtils.equals("0", item.WaittingRentCount)) {
            helper.setText(R.id.tv_label1, item.HouseLabels.get(0));
            helper.setText(R.id.tv_label2, item.HouseLabels.get(1));

            // The first label is shown only to a logged-in user whose type is 1 or 4; everyone
            // else sees just the second label.
            if (App.getAppComponent().getDataManager().isLogin()) {
                if (App.getAppComponent().getDataManager().getUserType() == 1 || App.getAppComponent().getDataManager().getUserType() == 4) {
                    helper.setVisible(R.id.tv_label1, true);
                } else {
                    helper.setGone(R.id.tv_label1, false);
                }
            } else {
                helper.setGone(R.id.tv_label1, false);
            }
            helper.setVisible(R.id.tv_label2, true);
        } else if (AppUtils.isNotEmpty(item.HouseLabels) && item.HouseLabels.size() == 1 && !TextUtils.equals("0", item.WaittingRentCount)) {
            helper.setText(R.id.tv_label1, item.HouseLabels.get(0));
            if (App.getAppComponent().getDataManager().isLogin()) {
                if (App.getAppComponent().getDataManager().getUserType() == 1 || App.getAppComponent().getDataManager().getUserType() == 4) {
                    helper.setVisible(R.id.tv_label1, true);
                } else {
                    helper.setGone(R.id.tv_label1, false);
                }
            } else {
                helper.setGone(R.id.tv_label1, false);
            }
            helper.setGone(R.id.tv_label2, false);
        } else {
            helper.setGone(R.id.tv_label1, false);
            helper.setGone(R.id.tv_label2, false);
        }

    }
}

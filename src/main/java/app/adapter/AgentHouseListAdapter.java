/*
 * Binds each HouseDetail to a row of the agent house list: cover image, name, status, unit and
 * total price, area and workstation count, address, building-type tag and label chips. Label
 * visibility depends on the item and on the logged-in user. For the item, the list must hold one
 * or two labels and parseHouseStatus must map the status to 0. For the user, the data manager
 * supplies the token, commission flag and user type. Every branch sets visibility explicitly,
 * because recycled rows keep the state the previous item left. Tapping a row opens
 * AgentHouseDetail2Act with the item's Id.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.HouseDetail;
import com.zennevan.dsgroupandroid.ui.homeact.AgentHouseDetail2Act;

import app.adapter.holder.ImageTextViewHolder;
import app.image.ImageLoader2;
import app.core.sdk.util.AppUtils;

/**
 * 中介楼盘列表
 */
public class AgentHouseListAdapter extends BaseQuickAdapter<HouseDetail, ImageTextViewHolder> {

    public AgentHouseListAdapter() {
        super(R.layout.item_agent_house_list);
    }

    @Override
    public void convert(ImageTextViewHolder helper, final HouseDetail item) {

        ImageView imageView = helper.getView(R.id.iv_pic);
        // Placeholder and error drawable are the same, so a missing or failing Pic shows
        // no_house_pic.
        ImageLoader2.loadUrlWithPlaceholder(mContext, imageView, item.Pic, R.mipmap.no_house_pic, R.mipmap.no_house_pic);

        // HouseName wins; Name is the fallback when HouseName is null or empty.
        String name = TextUtils.isEmpty(item.HouseName) ? item.Name : item.HouseName;
        helper.setText(R.id.tv_name, name);
        helper.setText(R.id.tv_house_status, item.HouseStatus);

        // A price that already has a unit is cut before its first "元", e.g. "120元/㎡/月" becomes
        // "120". Otherwise the daily unit is appended, e.g. "120" becomes "120元/㎡/天", and an empty
        // value shows just "元/㎡/天".
        if (!TextUtils.isEmpty(item.UnitPrice) && item.UnitPrice.contains("元")) {
            String unitPrice = item.UnitPrice.substring(0, item.UnitPrice.indexOf("元"));
            helper.setText(R.id.tv_unit_price, unitPrice);
        } else {
            helper.setText(R.id.tv_unit_price, item.UnitPrice + "元/㎡/天");
        }
        // Example: Area 200 and WorkbayNum 30 give "200㎡ | 可容纳约30个工位".
        helper.setText(R.id.tv_station, item.Area + "㎡ | 可容纳约" + item.WorkbayNum + "个工位");

        // ll_unit_price is forced visible on each bind, whatever the item holds.
        helper.setVisible(R.id.ll_unit_price, true);
        // Empty values, values containing "*" and other text that is not a plain number are shown
        // unchanged. A number goes through Double.valueOf and is formatted.
        if (!TextUtils.isEmpty(item.TotalPrice) && item.TotalPrice.matches("-?\\d+(\\.\\d+)?")) {
            String totalPrice = AppUtils.formatThousandsTwoDecimals(AppUtils.formatDecimalRounded(Double.valueOf(item.TotalPrice), 2, true));
            helper.setText(R.id.tv_total_price, totalPrice);
        } else {
            helper.setText(R.id.tv_total_price, item.TotalPrice);
        }
        helper.setText(R.id.tv_address, item.Address);

        helper.setText(R.id.tv_type, item.BuildingType);
        // With no building type, both the text and its icon container are gone and free their
        // layout space. Otherwise both are made visible again.
        if (TextUtils.isEmpty(item.BuildingType)) {
            helper.setGone(R.id.tv_type, false);
            helper.setGone(R.id.type_tag_icon_lin, false);
        } else {
            helper.setVisible(R.id.tv_type, true);

            helper.setVisible(R.id.type_tag_icon_lin, true);

        }


        // Labels are considered only for exactly one or two entries and a status that
        // parseHouseStatus maps to 0.
        if (AppUtils.isNotEmpty(item.HouseLabels) && item.HouseLabels.size() == 2 && (AppUtils.parseHouseStatus(item.HouseStatus) == 0)) {
            helper.setText(R.id.tv_label1, item.HouseLabels.get(0));

            // tv_label2 gets the second label's text but is set gone at the end of this branch, so
            // only tv_label1 can appear.
            helper.setText(R.id.tv_label2, item.HouseLabels.get(1));

            // tv_label1 is visible only with a non-empty token, isShowCommission() true, and
            // getUserType() equal to 1 or 4.
            // In every other case it is gone.
            String token = "";
            if (App.getAppComponent().getDataManager().getUserInfo() != null && !TextUtils.isEmpty(App.getAppComponent().getDataManager().getUserInfo().token)) {
                // token stays "" when there is no user info or its token is empty, which routes
                // the next check to the hidden branch.
                token = App.getAppComponent().getDataManager().getUserInfo().token;
            }
            if (token.equals("")) {
                helper.setGone(R.id.tv_label1, false);

            } else if (App.getAppComponent().getDataManager().isShowCommission()) {
                if (App.getAppComponent().getDataManager().getUserType() == 1 || App.getAppComponent().getDataManager().getUserType() == 4) {
                    if (App.getAppComponent().getDataManager().isShowCommission()) {
                        helper.setVisible(R.id.tv_label1, true);
                    } else {
                        helper.setGone(R.id.tv_label1, false);
                    }

                } else {

                    helper.setGone(R.id.tv_label1, false);
                }

            } else {
                helper.setGone(R.id.tv_label1, false);
            }
            helper.setGone(R.id.tv_label2, false);
        } else if (AppUtils.isNotEmpty(item.HouseLabels) && item.HouseLabels.size() == 1 && (AppUtils.parseHouseStatus(item.HouseStatus) == 0)) {
            // The single-label case applies the same tv_label1 rules as the two-label case, and
            // tv_label2 is gone.
            helper.setText(R.id.tv_label1, item.HouseLabels.get(0));

            String token = "";
            if (App.getAppComponent().getDataManager().getUserInfo() != null && !TextUtils.isEmpty(App.getAppComponent().getDataManager().getUserInfo().token)) {
                token = App.getAppComponent().getDataManager().getUserInfo().token;
            }
            if (token.equals("")) {
                helper.setGone(R.id.tv_label1, false);

            } else if (App.getAppComponent().getDataManager().isShowCommission()) {
                if (App.getAppComponent().getDataManager().getUserType() == 1 || App.getAppComponent().getDataManager().getUserType() == 4) {
                    if (App.getAppComponent().getDataManager().isShowCommission()) {
                        helper.setVisible(R.id.tv_label1, true);
                    } else {
                        helper.setGone(R.id.tv_label1, false);
                    }

                } else {

                    helper.setGone(R.id.tv_label1, false);
                }

            } else {
                helper.setGone(R.id.tv_label1, false);
            }
            helper.setGone(R.id.tv_label2, false);

        } else {
            // Both label views are removed from the layout when HouseLabels fails
            // AppUtils.isNotEmpty, has more than two entries, or the status does not map to 0.
            helper.setGone(R.id.tv_label1, false);
            helper.setGone(R.id.tv_label2, false);
        }


        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Id is turned into a String by concatenating it with "".
                AgentHouseDetail2Act.startLunch(mContext, item.Id + "");


            }
        });
    }

}

/*
 * Binds HouseDetail items to the agent workspace card: image with placeholder, name on up to two
 * lines, district, area, unit price without its unit, building type and commission-related label
 * views. Visibility of tv_label1 and li_yjin depends on the label count and on the data manager's
 * commission flag and user type. Tapping a card opens AgentHouseDetail2Act for the item's Id.
 * stripUnit is public and static, so it can be called without an adapter instance.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.HouseDetail;
import com.zennevan.dsgroupandroid.ui.homeact.AgentHouseDetail2Act;

import app.adapter.holder.ImageTextViewHolder;
import app.core.sdk.util.AppUtils;

public class AgentWorkSpaceAdapter extends BaseQuickAdapter<HouseDetail, ImageTextViewHolder> {
    public AgentWorkSpaceAdapter() {
        super(R.layout.item_agent_work_space);
    }

    @Override
    public void convert(ImageTextViewHolder helper, final HouseDetail item) {

        helper.loadImageWithPlaceholder(R.id.iv_pic, item.Pic, R.mipmap.no_house_pic, R.mipmap.no_house_pic);
        TextView tvName = helper.getView(R.id.tv_name);
        // Name wraps to at most two lines; longer names end in an ellipsis.
        tvName.setSingleLine(false); // 不使用单行模式
        tvName.setMaxLines(2);       // 设置最大行数为2
        tvName.setEllipsize(TextUtils.TruncateAt.END); // 设置ellipsize
        tvName.setText(item.Name);
        helper.setText(R.id.tv_address, item.District);
        // Example: Area 85 shows "85㎡".
        helper.setText(R.id.tv_area, item.Area + "㎡");
        // 如果字符串包含“元”，只保留“元”之前的部分
        if (!TextUtils.isEmpty(item.UnitPrice)) {
            // Runs only for a non-empty UnitPrice. When it is null or empty, tv_unit_price is
            // cleared.
            String price = stripUnit(item.UnitPrice);
            helper.setText(R.id.tv_unit_price, price);
        } else {
            // Cleared explicitly so a recycled card does not keep the previous item's price.
            helper.setText(R.id.tv_unit_price, "");
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgentHouseDetail2Act.startLunch(mContext, item.Id + "");
            }
        });
        helper.setText(R.id.tv_type, item.BuildingType);
        // An empty type removes tv_type from the layout instead of leaving a blank tag.
        if (TextUtils.isEmpty(item.BuildingType)) {
            helper.setGone(R.id.tv_type, false);
        } else {
            helper.setVisible(R.id.tv_type, true);
        }
        // Only one or two labels count, and in both cases only the first label is bound, to
        // tv_label1.
        if (AppUtils.isNotEmpty(item.HouseLabels) && item.HouseLabels.size() == 2) {
            helper.setText(R.id.tv_label1, item.HouseLabels.get(0));
            if (App.getAppComponent().getDataManager().isShowCommission()) {

                helper.setVisible(R.id.tv_label1, true);
                // li_yjin is made visible first; the user-type check below then decides whether it
                // stays visible or is gone.
                helper.setVisible(R.id.li_yjin, true);
                // li_yjin is shown only when isShowCommission() is true and getUserType() returns 1 or 4.
                if (App.getAppComponent().getDataManager().getUserType() == 1 || App.getAppComponent().getDataManager().getUserType() == 4) {

                    helper.setGone(R.id.li_yjin, true);
                } else {

                    helper.setGone(R.id.li_yjin, false);
                }
            } else {
                // Without the commission flag, tv_label1 becomes invisible and keeps its space,
                // while li_yjin is gone.
                helper.setVisible(R.id.tv_label1, false);
                helper.setGone(R.id.li_yjin, false);
            }

        } else if (AppUtils.isNotEmpty(item.HouseLabels) && item.HouseLabels.size() == 1) {
            helper.setText(R.id.tv_label1, item.HouseLabels.get(0));
            if (App.getAppComponent().getDataManager().isShowCommission()) {
                helper.setVisible(R.id.tv_label1, true);
                helper.setVisible(R.id.li_yjin, true);

                if (App.getAppComponent().getDataManager().getUserType() == 1 || App.getAppComponent().getDataManager().getUserType() == 4) {

                    helper.setGone(R.id.li_yjin, true);
                } else {

                    helper.setGone(R.id.li_yjin, false);
                }

            } else {
                helper.setVisible(R.id.tv_label1, false);
                helper.setGone(R.id.li_yjin, false);
            }

        } else {
            // With no labels, or more than two, both views are removed from the layout.
            helper.setGone(R.id.li_yjin, false);
            helper.setGone(R.id.tv_label1, false);

        }

    }

    /**
     * Returns the text before the first "元", e.g. "85元/㎡/月" gives "85" and "元" alone gives "".
     * Text without "元" comes back unchanged. price must be non-null; convert checks it with
     * TextUtils.isEmpty first.
     */
    public static String stripUnit(String price) {
        int index = price.indexOf("元");
        if (index != -1) {
            return price.substring(0, index);
        } else {
            return price;
        }
    }

}

/*
 * Binds HouseDetail items to workspace cards with a rounded image, a name wrapped to at most two
 * lines, district, area, unit price and building type, and opens the detail screen on tap. The
 * unit price passes through removeCurrencySuffix before it is displayed.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.HouseDetail;
import com.zennevan.dsgroupandroid.ui.homeact.AgentHouseDetail2Act;

import app.adapter.holder.ImageTextViewHolder;

public class HouseWorkspaceAdapter extends BaseQuickAdapter<HouseDetail, ImageTextViewHolder> {

    public HouseWorkspaceAdapter() {
        super(R.layout.item_tenement_work_space);
    }

    @Override
    public void convert(ImageTextViewHolder helper, HouseDetail item) {
        helper.loadRoundImage(R.id.iv_pic, item.Pic);
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setSingleLine(false);
        tvName.setMaxLines(2); // 设置最多显示两行
        tvName.setEllipsize(TextUtils.TruncateAt.END); // 设置省略模式为结尾省略
        tvName.setText(item.Name);
        helper.setText(R.id.tv_address, item.District);
        helper.setText(R.id.tv_area, item.Area + "㎡");
        // UnitPrice must be non-null here, since removeCurrencySuffix calls indexOf on it.
        helper.setText(R.id.tv_unit_price, removeCurrencySuffix(item.UnitPrice));
        helper.setText(R.id.tv_type, item.BuildingType);
        if (TextUtils.isEmpty(item.BuildingType)) {
            helper.setVisible(R.id.tv_type, false);
        } else {
            helper.setVisible(R.id.tv_type, true);
        }

        helper.itemView.setOnClickListener(view -> openDetail(item,view));
    }

    /**
     * The id is turned into a string by concatenation, so an Id of 42 is passed as "42", whatever
     * type Id has.
     */
    private void openDetail(HouseDetail item , View view) {
        //点击跳转到详情
        AgentHouseDetail2Act.startLunch(mContext,item.Id+"");
    }

    /**
     * Keeps everything before the first "元"; for example "85元/㎡/月" becomes "85", and text without
     * "元" is returned unchanged.
     */
    public static String removeCurrencySuffix(String input) {
        int index = input.indexOf("元");
        if (index != -1) {
            return input.substring(0, index);
        } else {
            return input;
        }
    }
}

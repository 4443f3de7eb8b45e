/*
 * Renders a rent ranking row with avatar, name, the metric selected by type, and a coloured rank
 * number. Count mode shows turnoverCount in contracts (份), while area and amount both show
 * turnoverValue with ㎡ or 元. setType and setTime only store values and do not refresh the list.
 * The last row also shows the lin_last footer.
 */
package app.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.RentRankingBean;
import com.zennevan.dsgroupandroid.ui.fragment.home.RankFrag;

import app.core.sdk.util.AppUtils;
import app.adapter.holder.ImageTextViewHolder;

public class RentRankAdapter extends BaseQuickAdapter<RentRankingBean.ItemsBean, ImageTextViewHolder> {
    public RentRankAdapter() {
        super(R.layout.item_people_rank2);
    }

    public RankFrag.RankType type = RankFrag.RankType.count;
    public String time;

    public void setType(RankFrag.RankType type) {
        this.type = type;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public void convert(ImageTextViewHolder helper, RentRankingBean.ItemsBean item) {
        // Reset on every bind so the label colour is the same whatever the row showed before.
        helper.setTextColor(R.id.tv_change,  0x99303133);
        if (type == RankFrag.RankType.count) {
            helper.setText(R.id.tv_change, "成交合同");
            helper.setText(R.id.tv_deal_num, AppUtils.formatThousandsTwoDecimals(item.turnoverCount) + "份");
        } else if (type == RankFrag.RankType.area) {
            helper.setText(R.id.tv_change, "成交面积");
            helper.setText(R.id.tv_deal_num, AppUtils.formatThousandsTwoDecimals(item.turnoverValue) + "㎡");
        } else {
            helper.setText(R.id.tv_change, "成交金额");
            helper.setText(R.id.tv_deal_num, AppUtils.formatThousandsTwoDecimals(item.turnoverValue) + "元");
        }

        helper.loadImageUrl(R.id.iv_avatar, item.avatar);
        helper.setText(R.id.tv_name, item.chName);
        // rank is a String, so it must not be null here; a switch on a null String throws
        // NullPointerException.
        switch (item.rank) {
            case "1":
                helper.setText(R.id.paiming, "1");
                helper.setTextColor(R.id.paiming, Color.parseColor("#D50105"));
                helper.setTextColor(R.id.tv_deal_num, Color.parseColor("#D50105"));
                break;
            case "2":
                helper.setText(R.id.paiming, "2");
                helper.setTextColor(R.id.paiming, Color.parseColor("#D96B38"));
                helper.setTextColor(R.id.tv_deal_num, Color.parseColor("#D96B38"));

                break;
            case "3":
                helper.setText(R.id.paiming, "3");
                helper.setTextColor(R.id.paiming, Color.parseColor("#DC9843"));
                helper.setTextColor(R.id.tv_deal_num, Color.parseColor("#DC9843"));
                break;
            // Every branch sets both colours, so a recycled row that showed a top-three colour is
            // repainted. Ranks past 3 are printed as given, in grey.
            default:
                helper.setText(R.id.paiming, "" + item.rank);
                helper.setTextColor(R.id.paiming, Color.parseColor("#949599"));
                helper.setTextColor(R.id.tv_deal_num, Color.parseColor("#303133"));
                break;
        }

        boolean isLast = helper.getLayoutPosition() == getItemCount() - 1;
        if (isLast) {
            helper.setVisible(R.id.lin_last, true);
        } else {
            // setGone with false makes the footer GONE rather than merely invisible.
            helper.setGone(R.id.lin_last, false);
        }
    }
}

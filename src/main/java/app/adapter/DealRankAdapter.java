/*
 * Renders a deal ranking row: the type field picks the metric label and number format, and ranks 1
 * to 3 get a medal image. setType only stores the value, so the caller must refresh the list for
 * rows already shown to change.
 */
package app.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.DealSuccessRank;
import com.zennevan.dsgroupandroid.ui.fragment.home.RankFrag;

import app.core.sdk.util.AppUtils;
import app.adapter.holder.ImageTextViewHolder;

public class DealRankAdapter extends BaseQuickAdapter<DealSuccessRank, ImageTextViewHolder> {
    public DealRankAdapter() {
        super(R.layout.item_people_rank);
    }

    /**
     * Defaults to the count metric until setType is called.
     */
    public RankFrag.RankType type = RankFrag.RankType.count;

    public void setType(RankFrag.RankType type) {
        this.type = type;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String time;

    @Override
    public void convert(ImageTextViewHolder helper, DealSuccessRank item) {

        // All three modes format the same TurnoverCount field to two decimals; area appends ㎡, and
        // amount uses the rounded formatter and appends 元.
        if (type == RankFrag.RankType.count) {
            helper.setText(R.id.tv_change, "成交次数");
            helper.setText(R.id.tv_deal_num, ""+AppUtils.formatDecimal(item.TurnoverCount,2));
        } else if (type == RankFrag.RankType.area) {
            helper.setText(R.id.tv_change, "成交面积");
            helper.setText(R.id.tv_deal_num, AppUtils.formatDecimal(item.TurnoverCount, 2) + "㎡");
        } else {
            helper.setText(R.id.tv_change, "成交金额");
            helper.setText(R.id.tv_deal_num, AppUtils.formatDecimalRounded(item.TurnoverCount,2,true) + "元");
        }

        helper.loadImageUrl(R.id.iv_avatar, item.AVATAR);
        helper.setText(R.id.tv_name, item.ch_name);
        helper.setText(R.id.tv_department, item.operator_dept_name);


        // Each case sets visibility explicitly so a recycled row does not keep another rank's
        // medal. INVISIBLE keeps the icon's space so names stay aligned.
        switch (item.rank) {
            case 1:
                helper.setImageResource(R.id.iv_rank, R.mipmap.top1);
                helper.getView(R.id.iv_rank).setVisibility(View.VISIBLE);

                break;
            case 2:
                helper.setImageResource(R.id.iv_rank, R.mipmap.top2);
                helper.getView(R.id.iv_rank).setVisibility(View.VISIBLE);


                break;
            case 3:
                helper.setImageResource(R.id.iv_rank, R.mipmap.top3);
                helper.getView(R.id.iv_rank).setVisibility(View.VISIBLE);

                break;
            default:
                helper.getView(R.id.iv_rank).setVisibility(View.INVISIBLE);
                break;
        }

    }
}

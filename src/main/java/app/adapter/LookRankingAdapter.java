/*
 * Binds GetLookRankingBean items into ranking rows: avatar, name, deal count in 份, viewing count
 * in 套 and percent. The rank and percent get their own colours for the top three, and a lin_last
 * view shows under the final row only.
 */
package app.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.GetLookRankingBean;
import app.adapter.holder.ImageTextViewHolder;

public class LookRankingAdapter extends BaseQuickAdapter<GetLookRankingBean.ItemsBean, ImageTextViewHolder> {


    public String label;


    public LookRankingAdapter() {
        super(R.layout.item_look_rank2);
    }

    @Override
    public void convert(ImageTextViewHolder helper, GetLookRankingBean.ItemsBean  item) {

        // 0x99303133 is an ARGB int, alpha 0x99 over 303133, applied on every bind.
        helper.setTextColor(R.id.tv_change, 0x99303133);


        helper.loadImageUrl(R.id.iv_avatar,item.avatar);
        helper.setText(R.id.tv_name, item.chName);
        helper.setText(R.id.tv_deal_num, "成交" + item.turnover+"份");
        helper.setText(R.id.tv_look_num, "带看" + item.withSeeCount+"套");
        helper.setText(R.id.tv_slew_rate, item.percent+"");

        // rank is a String here, so only exactly "1", "2" or "3" gets a highlight colour. Anything
        // else, such as "10", falls to default and shows the rank text grey with the plain percent
        // colour.
        switch (item.rank){
            case "1":
                helper.setText(R.id.paiming, "1");
                helper.setTextColor(R.id.paiming,Color.parseColor("#D50105"));
                helper.setTextColor(R.id.tv_slew_rate,Color.parseColor("#D50105"));
                break;
            case "2":
                helper.setText(R.id.paiming, "2");
                helper.setTextColor(R.id.paiming,Color.parseColor("#D96B38"));
                helper.setTextColor(R.id.tv_slew_rate,Color.parseColor("#D96B38"));
                break;
            case "3":
                helper.setText(R.id.paiming, "3");
                helper.setTextColor(R.id.paiming,Color.parseColor("#DC9843"));
                helper.setTextColor(R.id.tv_slew_rate,Color.parseColor("#DC9843"));
                break;
           default:
                helper.setText(R.id.paiming, ""+item.rank);
                helper.setTextColor(R.id.paiming,Color.parseColor("#949599"));
               helper.setTextColor(R.id.tv_slew_rate,Color.parseColor("#303133"));
                break;
        }

        // With 8 items only position 7 shows lin_last. Every other row sets it gone, so a recycled
        // last row loses it.
        boolean isLast = helper.getLayoutPosition() == getItemCount() - 1;
        if(isLast){
            helper.setVisible(R.id.lin_last,true);
        }else {
            helper.setGone(R.id.lin_last,false);

        }

    }
}

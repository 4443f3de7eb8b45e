/*
 * Binds LookRank entries into ranking rows: avatar, name, 成交 deal count, 带看 viewing count and
 * percent, with a rank badge for places 1 to 3.
 */
package app.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.LookRank;
import app.adapter.holder.ImageTextViewHolder;

public class LookRankAdapter2 extends BaseQuickAdapter<LookRank, ImageTextViewHolder> {
    public String time;

    public LookRankAdapter2() {
        super(R.layout.item_look_rank);
    }

    @Override
    public void convert(ImageTextViewHolder helper, LookRank item) {
        helper.loadImageUrl(R.id.iv_avatar,item.AVATAR);
        helper.setText(R.id.tv_name, item.ch_name);
        helper.setText(R.id.tv_deal_num, "成交" + item.Turnover);
        helper.setText(R.id.tv_look_num, "带看" + item.WithSeeCount);
        // The empty-string prefix turns Percent into text. If Percent is an int, passing it alone
        // would pick setText's int overload, which reads it as a string resource id.
        helper.setText(R.id.tv_slew_rate, "" + item.Percent);
        // rank is an int here, and ranks 1 to 3 are shown zero-padded as "01" to "03". Any other
        // rank hides iv_rank and clears the text on paiming in that bind.
        helper.getView(R.id.iv_rank).setVisibility(View.VISIBLE);
        // iv_rank is set visible just above this switch, so a recycled row that held a lower rank
        // shows its badge again when it gets rank 1 to 3.
        switch (item.rank){
            case 1:
                helper.setText(R.id.paiming, "01");
                break;
            case 2:
                helper.setText(R.id.paiming, "02");
                break;
            case 3:
                helper.setText(R.id.paiming, "03");
                break;
            default:
                helper.getView(R.id.iv_rank).setVisibility(View.INVISIBLE);
                helper.setText(R.id.paiming, "");
                break;
        }
    }
    public void setTime(String time) {
        this.time = time;
    }

}

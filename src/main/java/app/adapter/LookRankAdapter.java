/*
 * Renders a ranking of houses by number of showings. Each row shows the house picture with rounded
 * corners, the name, a fixed label and the count with a suffix, plus a rank number coloured by
 * tier. Ranks "1" to "3" each get their own colour for both the rank and the count. Any other rank
 * is shown as given, in grey with a dark count, and a footer view appears only on the last row.
 */
package app.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.HouseLookRankingBean;

import app.image.ImageLoader2;
import app.adapter.holder.ImageTextViewHolder;

/**
 * 带看排行榜
 */
public class LookRankAdapter extends BaseQuickAdapter<HouseLookRankingBean.ItemsBean, ImageTextViewHolder> {

    public String time;

    public LookRankAdapter() {
        super(R.layout.item_look_ranks);
    }
    @Override
    public void convert(ImageTextViewHolder helper, HouseLookRankingBean.ItemsBean item) {

        ImageView imageView = helper.getView(R.id.iv_avatar);

        ImageLoader2.loadRoundedCornersDefault(mContext,imageView,item.housePicture);

        //房源名称
        helper.setText(R.id.tv_name, item.houseName);

        // setTextColor takes an ARGB int, so the top byte 0x99 makes the label partly transparent.
        helper.setTextColor(R.id.tv_change,0x99303133);
        helper.setText(R.id.tv_change, "带看次数");
        helper.setText(R.id.tv_deal_num, item.withSeeCount + "次");
        helper.setTextColor(R.id.tv_change,0x99303133);
        // rank is a String matched by value, so it must be non-null; switching on a String
        // dereferences it.
        switch (item.rank) {
            case "1":
                helper.setText(R.id.paiming, 1 + "");
                helper.setTextColor(R.id.paiming, Color.parseColor("#D50105"));
                helper.setTextColor(R.id.tv_deal_num, Color.parseColor("#D50105"));
                break;
            case "2":
                helper.setText(R.id.paiming, 2 + "");
                helper.setTextColor(R.id.paiming, Color.parseColor("#D96B38"));
                helper.setTextColor(R.id.tv_deal_num, Color.parseColor("#D96B38"));
                break;
            case "3":
                helper.setText(R.id.paiming, 3 + "");
                helper.setTextColor(R.id.paiming, Color.parseColor("#DC9843"));
                helper.setTextColor(R.id.tv_deal_num, Color.parseColor("#DC9843"));
                break;
            default:
                // Any other rank, for example "7", is shown as given. Every branch sets both
                // colours, so a recycled row never keeps a top-three colour.
                helper.setText(R.id.paiming, item.rank + "");
                helper.setTextColor(R.id.paiming, Color.parseColor("#949599"));
                helper.setTextColor(R.id.tv_deal_num, Color.parseColor("#303133"));
                break;

        }

        // Only the last row shows lin_last; setGone with false hides it on every other row, so the
        // footer does not reappear on recycled holders.
        boolean isLastPosition = (helper.getLayoutPosition() == getItemCount() - 1);
        if (isLastPosition) {
            helper.setVisible(R.id.lin_last, true);
        }else {
            helper.setGone(R.id.lin_last,false);

        }


    }

    public void setTime(String time) {
        this.time = time;
    }


}

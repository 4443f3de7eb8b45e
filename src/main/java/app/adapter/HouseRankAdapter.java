/*
 * Binds LookHouseRank entries for the viewing-count ranking list: round house picture, name,
 * viewing count, a deal tag, and a medal icon for ranks 1 to 3. setTime only stores the selected
 * time in the public field time and triggers no rebind.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.LookHouseRank;

import app.adapter.holder.ImageTextViewHolder;

/**
 * 带看房源排行
 */
public class HouseRankAdapter extends BaseQuickAdapter<LookHouseRank, ImageTextViewHolder> {
    public String time;

    public HouseRankAdapter() {
        super(R.layout.item_house_rank);
    }

    @Override
    public void convert(ImageTextViewHolder helper, LookHouseRank item) {
        helper.loadCircleImage(R.id.iv_house_pic, item.house_pictures);
        helper.setText(R.id.tv_house_name, item.house_name);
        // WithSeeCount is turned into text by concatenation, since an int passed straight to
        // setText is read as a string resource id.
        helper.setText(R.id.tv_look_num, item.WithSeeCount + "");
        // TextUtils.equals accepts a null deal_result, which counts as not dealt and hides the
        // tag.
        if (TextUtils.equals("已成交", item.deal_result)) {
            helper.setVisible(R.id.tv_deal_success, true);
        } else {
            helper.setVisible(R.id.tv_deal_success, false);
        }

        // 前三名显示名次图标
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
                // Other ranks make the icon INVISIBLE rather than gone, so it still takes space
                // and rows stay aligned.
                helper.getView(R.id.iv_rank).setVisibility(View.INVISIBLE);
                break;
        }


    }

    /**
     * 设置选择的时间
     */
    public void setTime(String time) {
        this.time = time;
    }

}

/*
 * Lays out logistics tracking entries as a timeline. Each time string has its spaces replaced by
 * line breaks, so date and clock sit on separate lines. The entry at layout position 0 gets orange
 * text and the newest-status icon, and the connector view v_tag is hidden on the last entry.
 */
package app.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.LogisticsMsg;

import app.adapter.holder.ImageTextViewHolder;

public class LogisticsMessageAdapter extends BaseQuickAdapter<LogisticsMsg, ImageTextViewHolder> {

    public LogisticsMessageAdapter() {
        super(R.layout.item_logistics_message);
    }

    @Override
    public void convert(ImageTextViewHolder helper, LogisticsMsg item) {
        helper.setText(R.id.tv_time, item.time.replace(" ", "\n"));
        helper.setText(R.id.tv_description, item.status);
        if (helper.getLayoutPosition() == 0) {
            //最新
            helper.setTextColor(R.id.tv_time, Color.parseColor("#FF8400"));
            helper.setTextColor(R.id.tv_description, Color.parseColor("#FF8400"));
            helper.setTextColor(R.id.tv_time, Color.parseColor("#FF8400"));
            helper.setImageResource(R.id.iv_status, R.mipmap.logistics_new_status);
        } else {
            helper.setTextColor(R.id.tv_time, Color.parseColor("#666666"));
            helper.setTextColor(R.id.tv_description, Color.parseColor("#666666"));
            helper.setTextColor(R.id.tv_time, Color.parseColor("#666666"));
            helper.setImageResource(R.id.iv_status, R.mipmap.logistics_status);
        }


        // Rows are picked by layout position rather than by item contents. A single entry is
        // therefore both highlighted and shown without a connector.
        if(helper.getLayoutPosition()==getData().size()-1){
            //最后一个
            helper.setVisible(R.id.v_tag,false);
        } else {
            helper.setVisible(R.id.v_tag,true);
        }
    }
}

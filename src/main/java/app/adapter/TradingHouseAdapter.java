/*
 * Binds each plain string item as the house name text of an item_trading_house row.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import app.adapter.holder.ImageTextViewHolder;

public class TradingHouseAdapter extends BaseQuickAdapter<String, ImageTextViewHolder> {
    public TradingHouseAdapter() {
        super(R.layout.item_trading_house);
    }

    @Override
    public void convert(ImageTextViewHolder helper, String item) {
        helper.setText(R.id.tv_house_name,item);
    }
}

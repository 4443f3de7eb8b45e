package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;

/**
 * Each item is the display text itself, shown as the row's only field.
 */
public class TradingHouseAdapter extends BaseQuickAdapter<String, AdapterViewHolders.ImageTextViewHolder> {
    public TradingHouseAdapter() {
        super(R.layout.item_trading_house);
    }

    @Override
    public void convert(AdapterViewHolders.ImageTextViewHolder helper, String item) {
        helper.setText(R.id.tv_house_name,item);
    }
}

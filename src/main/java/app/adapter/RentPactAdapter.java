/*
 * Lists rent contracts, each with a circular picture, one inflated line per house name and the
 * contract time. Tapping a row opens PactDetailAct with the contract's Id.
 */
package app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.RentPact;
import com.zennevan.dsgroupandroid.ui.PactDetailAct;

import app.adapter.holder.ImageTextViewHolder;
import app.core.sdk.util.AppUtils;

public class RentPactAdapter extends BaseQuickAdapter<RentPact, ImageTextViewHolder> {


    public RentPactAdapter() {
        super(R.layout.item_rent_pact);
    }

    @Override
    public void convert(ImageTextViewHolder helper, final RentPact rentPact) {
        helper.loadCircleImage(R.id.iv_house_pic, rentPact.Pic);
        LinearLayout textContainer = helper.getView(R.id.ll_trade_house);
        // A recycled holder still holds the previous contract's lines, so the container is emptied
        // first. A null or empty HouseList leaves it empty.
        textContainer.removeAllViews();
        if (AppUtils.isNotEmpty(rentPact.HouseList)) {
            for (int i = 0; i < rentPact.HouseList.size(); i++) {
                // Inflated without a parent, so the line's root layout attributes are dropped and
                // addView supplies default layout params.
                View houseLine = View.inflate(mContext, R.layout.item_trading_house, null);
                TextView textView = houseLine.findViewById(R.id.tv_house_name);
                textView.setText(rentPact.HouseList.get(i).HouseName);
                textContainer.addView(houseLine);
            }
        }
        helper.setText(R.id.tv_trade_time, rentPact.ContractTime);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // rentPact is final so the click listener binds to this row's contract.
                PactDetailAct.startLunch(mContext, rentPact.Id);
            }
        });

    }
}

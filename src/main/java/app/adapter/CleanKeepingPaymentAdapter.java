/*
 * Binds Clean entries into the nested cleaning-fee list shown inside CustomerOweBillAdapter's bill
 * card. Each row shows company, contact and phone on one line, house names, operator, receivable
 * date and amount, and a divider that is hidden on the last row.
 */
package app.adapter;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Clean;

import app.adapter.holder.ImageTextViewHolder;
import app.core.sdk.util.AppUtils;

/**
 * 保洁维保缴费单列表
 */
public class CleanKeepingPaymentAdapter extends BaseQuickAdapter<Clean, ImageTextViewHolder> {

    public CleanKeepingPaymentAdapter() {
        super(R.layout.item_bill_clean_keeping_payment);
    }

    @Override
    public void convert(ImageTextViewHolder helper, Clean item) {
        // The three fields are joined with "|". linkify then makes recognisable parts of that
        // text, such as the phone number, tappable.
        helper.setText(R.id.tv_company, item.CustomerCompanyName + "|" + item.Contact + "|" + item.ContactMobilePhone)
                .setText(R.id.tv_address, item.HouseNameList)
                .linkify(R.id.tv_company)
                .setText(R.id.tv_operation, "运营：" + item.OperationName);
        SpannableStringBuilder timeText = new SpannableStringBuilder();
        timeText.append("").append(item.AccountReceivableDate);

        TextView timeView = helper.getView(R.id.tv_time);
        timeView.setText(timeText);


        TextView cleanAmountView = helper.getView(R.id.tv_clean);
        // The amount goes through formatDecimalRounded with 2 as the digit count.
        cleanAmountView.setText(AppUtils.formatDecimalRounded(item.CleanReceivableAmount, 2, false));

        // The layout position is compared with the last data index, so a one-entry list hides the
        // divider on its only row.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            //最后一条数据
            helper.setVisible(R.id.v_tag, false);
        } else {
            helper.setVisible(R.id.v_tag, true);

        }


    }
}

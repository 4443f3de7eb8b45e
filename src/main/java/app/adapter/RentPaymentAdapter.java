/*
 * Binds one row per rent bill: month, due date, overdue state, billing period, and money amounts
 * formatted to two decimals with 元. Rent and property amounts arrive as strings that may hold
 * thousands separators and are cleaned before parsing. The last row hides its divider.
 */
package app.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.RentProperty;

import app.core.sdk.util.AppUtils;

import java.math.BigDecimal;
import app.adapter.holder.ImageTextViewHolder;

public class RentPaymentAdapter extends BaseQuickAdapter<RentProperty, ImageTextViewHolder> {
    public RentPaymentAdapter() {
        super(R.layout.item_bill_rent_payment);
    }

    // 精确减法，避免浮点误差
    public static double subtract2(Double minuend, Double subtrahend) {
        // Going through Double.toString makes BigDecimal use the short decimal form, so 0.3 minus
        // 0.1 gives 0.2 rather than 0.19999999999999998. Null arguments fail on unboxing.
        BigDecimal minuendDecimal = new BigDecimal(Double.toString(minuend));
        BigDecimal subtrahendDecimal = new BigDecimal(Double.toString(subtrahend));
        return minuendDecimal.subtract(subtrahendDecimal).doubleValue();
    }

    @Override
    public void convert(ImageTextViewHolder helper, RentProperty item) {
        helper.setText(R.id.tv_receipt, AppUtils.convertDateTimeWithSeconds(item.AccountReceivableMonth, "yyyy.MM"));
        helper.setText(R.id.tv_receipt2, item.DuePayDate);
        // Zero days shows 未逾期; otherwise the count is embedded, so 5 gives 逾期5天.
        helper.setText(R.id.tv_receipt3, item.OverdueDays == 0 ? "未逾期" : "逾期" + item.OverdueDays + "天");
        helper.setText(R.id.tv_receipt_date, item.ReceivablePeriod);//账单日
        helper.setText(R.id.tv_rent2, AppUtils.formatDecimalRounded(item.OverdueFine,2,true) + "元");//逾期罚金
        helper.setText(R.id.tv_total, AppUtils.formatDecimalRounded(item.ReceivableCount,2,true) + "元");//应收租金

        helper.setText(R.id.tv_total2, AppUtils.formatDecimalRounded(item.PartReceivableAmount,2,true) + "元");//部分收款

        if (!TextUtils.isEmpty(item.RentReceivableAmount)) {
            String amount = item.RentReceivableAmount;
            // Strips commas so "1,234.50" parses as 1234.50; the comma is a literal in the
            // replaceAll pattern.
            if (amount.contains(","))
                amount = amount.replaceAll(",","");

            helper.setText(R.id.tv_rent, AppUtils.formatDecimalRounded(AppUtils.parseRoundedPrice(amount),2,true) + "元");
        } else {
            // Null or empty amounts leave the field blank, which also clears text left over from a
            // recycled row.
            helper.setText(R.id.tv_rent, "");
        }

        if (!TextUtils.isEmpty(item.PropertyReceivableAmount)) {
            String amount = item.PropertyReceivableAmount;
            if (amount.contains(","))
                amount = amount.replaceAll(",","");

            helper.setText(R.id.tv_rent3, AppUtils.formatDecimalRounded(AppUtils.parseRoundedPrice(amount),2,true) + "元");
        } else {
            helper.setText(R.id.tv_rent3, "");
        }

        if (helper.getLayoutPosition() == mData.size() - 1) {
            helper.setVisible(R.id.v_tag, false);
        } else {
            helper.setVisible(R.id.v_tag, true);
        }

    }
}

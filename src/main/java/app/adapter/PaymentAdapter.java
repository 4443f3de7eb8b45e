/*
 * Binds rent and property bills to expandable rows. Each row shows the tenant, the billing month,
 * the amounts due, received and overdue, and a red overdue-days label. Amounts are rounded with
 * AppUtils and then given thousands separators. Expand and collapse taps pass the adapter position
 * to the listener set through setOnItemLinClickListener, which is expected to flip
 * RentProperty.isExpand. In this adapter, isExpand set to true shows the collapsed state.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.RentProperty;

import app.adapter.holder.ImageTextViewHolder;
import app.core.sdk.util.AppUtils;

public class PaymentAdapter extends BaseQuickAdapter<RentProperty, ImageTextViewHolder> {
    public PaymentAdapter(Activity activity) {
        super(R.layout.item_rent_payment);
        this.activity = activity;
    }

    /**
     * Passed to the dial dialog when the phone number is tapped.
     */
    public Activity activity;//当前的活动

    public interface PaymentItemLinClickListener {
        /**
         * finish is 1 for the expand control and 0 for the collapse control.
         */
        void onItemLinClick(int position, int finish);//局部内容点击（0表示收缩1表示展开）
    }

    private PaymentItemLinClickListener listener;//局部内容点击监听

    /**
     * The position is read at click time, so it matches the row's current place in the data.
     */
    private void onExpandClick(ImageTextViewHolder helper, View view) {
        if (listener != null) {
            listener.onItemLinClick(helper.getAdapterPosition(), 1);
        }
    }

    private void onCollapseClick(ImageTextViewHolder helper, View view) {
        if (listener != null) {
            listener.onItemLinClick(helper.getAdapterPosition(), 0);
        }
    }

    private void onPhoneClick(RentProperty property, View view) {
        AppUtils.showDialCallDialog(activity, property.ContactMobilePhone);
    }

    @Override
    public void convert(ImageTextViewHolder helper, RentProperty item) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // With zero overdue days the label is set to empty text. This also clears any overdue text
        // left in a recycled row.
        if (item.OverdueDays == 0) {//设置逾期天数
            builder.append("");
        } else {
            builder.append(AppUtils.createColorClickableText("逾期" + item.OverdueDays + "天", Color.RED));
        }
        TextView receiptView = helper.getView(R.id.tv_receipt);
        receiptView.setText(builder);
        // These three amounts are rounded to two decimals first and given thousands separators
        // below.
        String overdueFine = AppUtils.formatDecimalRounded(item.OverdueFine,2,true);
        String partReceivableAmount = AppUtils.formatDecimalRounded(item.PartReceivableAmount,2,true);
        String receivableCount = AppUtils.formatDecimalRounded(item.ReceivableCount,2,true);
        helper.setText(R.id.tv_company, item.CustomerCompanyName)
                .setText(R.id.tv_name, item.Contact)//租户姓名
                .setText(R.id.tv_phone, item.ContactMobilePhone)//租户电话
                .setText(R.id.tv_address, item.HouseNameList)//所租房屋
                .setText(R.id.tv_operation, item.OperationName)//所属运营人
                .setText(R.id.tv_last_pay_date, item.DuePayDate)//最后缴费日期
                .setText(R.id.tv_rent_date, AppUtils.convertDateTimeWithSeconds(item.AccountReceivableMonth, "yyyy.MM"))//应收月份
                .setText(R.id.tv_receipt_date, item.ReceivablePeriod + "")//已收缴（期）
                .setText(R.id.tv_rent, item.RentReceivableAmount + ".00")//租金费用
                .setText(R.id.tv_rent_money2, item.PropertyReceivableAmount+ ".00")//物业费用
                .setText(R.id.tv_total, AppUtils.formatThousandsTwoDecimals(receivableCount))//本期应缴
                .setText(R.id.tv_canceled, AppUtils.formatThousandsTwoDecimals(partReceivableAmount))//本期已收（元）
                .setText(R.id.tv_overdue, AppUtils.formatThousandsTwoDecimals(overdueFine));//本期逾期费用（元）
        LinearLayout llBillDetail = helper.getView(R.id.ll_bill_detail);
        // When isExpand is true, the expand control is shown and both the collapse control and the
        // bill detail are removed from layout. When it is false, the detail and the collapse
        // control are shown.
        if (item.isExpand) {
            helper.setGone(R.id.xiangqing_lin2, false);
            helper.setVisible(R.id.xiangqing_lin, true);
            llBillDetail.setVisibility(View.GONE);
        } else {
            helper.setVisible(R.id.xiangqing_lin, false);
            helper.setVisible(R.id.xiangqing_lin2, true);
            llBillDetail.setVisibility(View.VISIBLE);
        }

        // Listeners are attached again on each bind, so they capture the current item and holder.
        helper.getView(R.id.xiangqing_lin).setOnClickListener((View view) -> onExpandClick(helper, view));
        helper.getView(R.id.xiangqing_lin2).setOnClickListener((View view) -> onCollapseClick(helper, view));
        helper.getView(R.id.tv_phone).setOnClickListener((View view) -> onPhoneClick(item, view));
    }

    public void setOnItemLinClickListener(PaymentItemLinClickListener onItemLinClickListener) {
        this.listener = onItemLinClickListener;
    }
}

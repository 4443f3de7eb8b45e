/*
 * Shows the details of one meeting-room booking and lets the user cancel it. startLunch packs the
 * order id, address and room name into the Intent, and initData reads them back. initData shows
 * the address and name at once and asks the presenter to load the rest by id. The presenter
 * answers through showOrderDetail, which fills the labels and decides whether the cancel button
 * appears, and through cancelSuccess after the user confirms a cancel in the dialog from
 * onViewClicked. The orderId read in initData is the one later sent for cancellation.
 */
package com.zennevan.dsgroupandroid.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.CoWorking;
import com.zennevan.dsgroupandroid.model.Order;
import com.zennevan.emtandroid.base.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import app.contract.OrderDetail;
import app.presenter.OrderPresenter;
import app.util2.TextViewUtils;
import app.core.sdk.util.AppUtils;
import app.image.ToastUtils;

public class OrderDetailAct extends BaseActivity<OrderPresenter> implements OrderDetail.View2
{
    @BindView(R.id.tv_coWork_name)
    public TextView tvCoWorkName;

    @BindView(R.id.tv_coWork_address)
    public TextView tvCoWorkAddress;

    @BindView(R.id.tv_coWork_area)
    public TextView tvCoWorkArea;

    @BindView(R.id.tv_coWork_person)
    public TextView tvCoWorkPerson;

    @BindView(R.id.tv_coWork_open)
    public TextView tvCoWorkOpen;

    @BindView(R.id.tv_facility)
    public TextView tvFacility;

    @BindView(R.id.tv_order_date)
    public TextView tvOrderDate;

    @BindView(R.id.tv_order_time)
    public TextView tvOrderTime;

    @BindView(R.id.tv_coWork_price)
    public TextView tvCoWorkPrice;

    @BindView(R.id.tv_pay_type)
    public TextView tvPayType;

    @BindView(R.id.tool_bar)
    public Toolbar toolBar;

    @BindView(R.id.tv_cancel)
    public TextView tvCancel;

    @BindView(R.id.tv_type)
    public TextView tvType;

    @BindView(R.id.tv_total_price)
    public TextView tvTotalPrice;

    private int orderId;

    private String coWorkAddress;

    private String coWorkName;

    /**
     * Entry point for opening this screen; the three extra keys must match the ones initData
     * reads, or the screen gets 0 and null values.
     */
    public static void startLunch(Context context, int orderId, String coWorkAddress, String coWorkName)
    {
        Intent newIntent = new Intent(context, OrderDetailAct.class);
        newIntent.putExtra("orderId", orderId);
        newIntent.putExtra("coWorkAddress", coWorkAddress);
        newIntent.putExtra("coWorkName", coWorkName);
        context.startActivity(newIntent);
    }

    @Override
    public void injectDependencies()
    {
        createActivityComponent().inject(this);
    }

    @Override
    public void initData()
    {
        toolBar.setTitle(" ");
        initToolBar(toolBar, R.color.transparent, true);
        // A missing extra yields order id 0, which is still sent to the presenter below.
        orderId = getIntent().getIntExtra("orderId", 0);
        coWorkAddress = getIntent().getStringExtra("coWorkAddress");
        coWorkName = getIntent().getStringExtra("coWorkName");
        tvCoWorkAddress.setText(coWorkAddress);
        tvCoWorkName.setText(coWorkName);
        presenter.loadOrderDetail(orderId);
    }

    /**
     * Called by the presenter once a cancel request succeeds; shows a short toast and closes the
     * screen.
     */
    @Override
    public void cancelSuccess()
    {
        ToastUtils.showShortToast("取消成功");
        finish();
    }

    /**
     * Tapping the cancel button only opens a confirmation dialog; nothing is sent until the
     * positive button is pressed, and tapping outside or pressing the negative button just closes
     * it.
     */
    @OnClick(R.id.tv_cancel)
    public void onViewClicked()
    {
        new MaterialDialog.Builder(activity)
                .cancelable(true)
                .canceledOnTouchOutside(true)
                .title("取消订单")
                .content("取消订单后，你将无法使用该会议室！")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive((dialog, which) -> cancelOrder(dialog, which))
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void setStatusBar()
    {
        immersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f);
        // Binding the status bar to the toolbar keeps the toolbar content from sitting under the
        // status bar.
        immersionBar.titleBar(toolBar).init();
    }

    @Override
    public void showOrderDetail(Order.OrderDetail orderDetail)
    {

        TextViewUtils.setText(tvCoWorkArea, "面积: " + orderDetail.Area + "㎡");

        TextViewUtils.setText(tvCoWorkPerson, "建议人数: " + orderDetail.ProposalNumber + "人");

        // Both times must be non-empty, otherwise the opening-hours label keeps whatever text the
        // layout gave it.
        if (!TextUtils.isEmpty(orderDetail.OpenTime) && !TextUtils.isEmpty(orderDetail.EndTime))
        {
            // The end hour is shown one hour past the parsed value: if parseLeadingInteger yields
            // 8 and 17, the label reads "08:00-18:00".
            TextViewUtils.setText(tvCoWorkOpen, "开放时间: " + String.format("%02d:%02d", AppUtils.parseLeadingInteger(orderDetail.OpenTime), 0) + "-" + String.format("%02d:%02d", AppUtils.parseLeadingInteger(orderDetail.EndTime) + 1, 0));
        }

        String facilityCollection = "";

        // Each facility name is appended with a trailing slash, so names "WiFi" and "Projector"
        // build "WiFi/Projector/".
        for (CoWorking.CoWorkDetail.Facility facility : orderDetail.facilities)
        {
            facilityCollection += facility.Name + "/";
        }

        TextViewUtils.setText(tvType, orderDetail.OrderStatusDisplay);

        // Drop the trailing separator; a room without facilities shows nothing
        TextViewUtils.setText(tvFacility, "配套设施: " + (facilityCollection.isEmpty() ? "" : facilityCollection.substring(0, facilityCollection.lastIndexOf("/"))));

        // Date and both times come from the begin and end values formatted separately as
        // yyyy-MM-dd and HH:mm; the weekday and total hours are shown as the server sends them.
        TextViewUtils.setText(tvOrderDate, "预订日期: " + AppUtils.convertDateTimeWithSeconds(orderDetail.UseTimeIntervalBegin, "yyyy-MM-dd") + "(" + orderDetail.DayOfWeek + ")");

        String beginTime = AppUtils.convertDateTimeWithSeconds(orderDetail.UseTimeIntervalBegin, "HH:mm");

        String endTime = AppUtils.convertDateTimeWithSeconds(orderDetail.UseTimeIntervalEnd, "HH:mm");

        TextViewUtils.setText(tvOrderTime, "预订时间: " + beginTime + "-" + endTime + "(" + orderDetail.TotalDuration + "小时)");

        TextViewUtils.setText(tvCoWorkPrice, "时租价格: " + orderDetail.UnitPrice + "元／小时");

        TextViewUtils.setText(tvPayType, "支付方式: " + orderDetail.PayTypeDisplay);

        // The total price is shown without a label or unit, unlike the other fields.
        TextViewUtils.setText(tvTotalPrice, orderDetail.TotalPrice);

        // The cancel button is shown only when the status id is 333 and the server also marks the
        // order as cancelable; in every other case it is GONE so it takes no space.
        if (orderDetail.OrderStatusId == 333 && orderDetail.IsOrderCanCancel)
        {
            tvCancel.setVisibility(View.VISIBLE);
        }
        else
        {
            tvCancel.setVisibility(View.GONE);
        }

    }

    /**
     * The parameters match the dialog's positive-button callback and are not used; the id read in
     * initData is sent, and the outcome arrives through cancelSuccess.
     */
    private void cancelOrder(MaterialDialog dialog, DialogAction which)
    {
        presenter.cancelOrder(orderId);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.act_order_detail;
    }
}

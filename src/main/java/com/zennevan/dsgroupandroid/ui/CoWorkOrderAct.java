/*
 * Books a shared meeting room and pays for it. initData reads the room detail and server time from
 * the launching Intent, asks the presenter for the bookable dates and the open time slots, builds
 * a horizontal date strip and a three-column slot grid, and calls presenter.commitOrder for the
 * first date. Tapping a date changes selectedDate and calls commitOrder for that date; tapping a
 * slot toggles it and recomputes totalPrice. The throttled pay button sends the price, date, slot
 * range and meeting room id to presenter.createOrder. Dialogs, payment results and the clearing of
 * chosen slots come back through the CoWorkPayment.View2 methods implemented here.
 */
package com.zennevan.dsgroupandroid.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.CoWorkOrder;
import com.zennevan.dsgroupandroid.model.CoWorkSchedule;
import com.zennevan.dsgroupandroid.model.CoWorking;
import com.zennevan.dsgroupandroid.model.OrderDate;
import com.zennevan.dsgroupandroid.model.PayBean;
import com.zennevan.dsgroupandroid.widget.FullyGridLayoutManager;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.dsgroupandroid.widget.IosDialog;
import com.zennevan.emtandroid.base.BaseActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

import app.image.ToastUtils;
import app.adapter.OrderDateAdapter;
import app.adapter.TimeQuantumAdapter;
import app.contract.CoWorkPayment;
import app.presenter.WorkOrderPresenter;
import app.core.sdk.util.AppUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 共享会议室预约
 */
public class CoWorkOrderAct extends BaseActivity<WorkOrderPresenter> implements CoWorkPayment.View2 {


    @BindView(R.id.tool_bar)
    public Toolbar toolBar;

    /**
     * Built in initDateList over orderDates and keeps the highlighted date position.
     */
    public OrderDateAdapter dateAdapter;

    @BindView(R.id.iv_previous)
    public ImageButton ivPrevious;
    @BindView(R.id.rv_date)
    public RecyclerView rvDate;
    @BindView(R.id.iv_next)
    public ImageButton ivNext;
    @BindView(R.id.rv_time_quantum)
    public RecyclerView rvTimeQuantum;

    @BindView(R.id.tv_select)
    public TextView tvSelect;
    @BindView(R.id.tv_total)
    public TextView tvTotal;
    @BindView(R.id.iv_alipay)
    public ImageView ivAlipay;
    @BindView(R.id.ll_alipay)
    public LinearLayout llAlipay;
    @BindView(R.id.btn_pay)
    public Button btnPay;


    private FullyLinearLayoutManager dateLayoutManager;

    /**
     * Returned by presenter.loadDates; element 0 is the default date in initData and initDateList,
     * so it must hold at least one entry.
     */
    public List<OrderDate> orderDates;

    private TimeQuantumAdapter timeAdapter;

    /**
     * Stays 0 when no detail was passed; sent with both commitOrder and createOrder.
     */
    private int meetingroomId;

    /**
     * Hour bounds passed to presenter.loadOpenTime; the defaults are used when the detail or its
     * time text is missing.
     */
    private int openTime = 0, endTime = 23;
    /**
     * Replaced in initData by the "serverTime" extra, which is null if the extra is absent.
     */
    private String serverTime = " ";

    /**
     * Price for two selected slots: onTimeClick halves the slot count before multiplying by this
     * value.
     */
    private double unitPrice;

    /**
     * Slot list from presenter.loadOpenTime, handed to timeAdapter in initData.
     */
    public List<CoWorkOrder> coWorkOrders;

    /**
     * Held in a field so the dialog's own cancel listener can dismiss it.
     */
    private IosDialog confirmDialog;
    /**
     * Recomputed on every slot tap and sent unchanged to createOrder.
     */
    private double totalPrice;

    /**
     * useDate of the tapped date; starts as the first date so paying works before any date tap.
     */
    private String selectedDate;

    private String roomName;


    /**
     * Payment method icons indexed by selectedIndex; initData fills it with the single alipay
     * icon.
     */
    private ImageView[] alipayIcons;
    private int selectedIndex = 0;

    /**
     * detail must be Parcelable because initData reads it back with getParcelableExtra. serverTime
     * is passed to the presenter to build the list of bookable dates.
     */
    public static void startLunch(Context context, CoWorking.CoWorkDetail detail, String serverTime) {
        Intent intent = new Intent(context, CoWorkOrderAct.class);
        intent.putExtra("CoWorkDetail", detail);
        intent.putExtra("serverTime", serverTime);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_cowork_order;
    }

    @Override
    public void injectDependencies() {
        createActivityComponent().inject(this); // 注入presenter
    }

    @Override
    public void initData() {
        // Without a detail, openTime and endTime stay at 0 and 23, meetingroomId stays 0 and the
        // toolbar title is not set.
        CoWorking.CoWorkDetail detail = getIntent().getParcelableExtra("CoWorkDetail");
        if (detail != null) {
            if (!TextUtils.isEmpty(detail.OpenTime)) {
                openTime = AppUtils.parseLeadingInteger("" + detail.OpenTime);
            }

            if (!TextUtils.isEmpty(detail.EndTime)) {
                endTime = AppUtils.parseLeadingInteger("" + detail.EndTime);
            }
            meetingroomId = detail.MeetingroomId;
            // Same type and room name format that CoWorkSpaceAct passes to the detail screen.
            roomName = detail.RoomTypeName + "---" + detail.MeetingroomName;

            unitPrice = detail.UnitPrice;

            setToolBar(toolBar, roomName);
        }

        serverTime = getIntent().getStringExtra("serverTime");

        // Must run before initDateList and the commitOrder call below, which both read element 0.
        orderDates = presenter.loadDates(serverTime);

        // Creates timeAdapter, so it has to come before setNewData and before the pay button can
        // read the selection.
        initTimeList();

        initDateList();

        alipayIcons = new ImageView[]{ivAlipay};

        coWorkOrders = presenter.loadOpenTime(openTime, endTime);

        // Throws if loadDates returned an empty list.
        presenter.commitOrder(meetingroomId, orderDates.get(0).useDate);

        timeAdapter.setNewData(coWorkOrders);

        // 提交
        RxView.clicks(btnPay)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {

                        // Login is checked before the slot selection; throttleFirst drops further
                        // taps within two seconds of the first one.
                        if (!checkLogin(true)) {
                            return;
                        }

                        if (!timeAdapter.hasSelection) {
                            ToastUtils.showShortToast("请选择预约时间");
                            return;
                        }

                        // The adapter itself goes along with its first and last selected slot.
                        presenter.createOrder(totalPrice, selectedDate, timeAdapter.getStartTimeSlot(), timeAdapter.getEndTimeSlot(), timeAdapter, meetingroomId);
                    }
                });

    }


    private void initDateList() {
        dateAdapter = new OrderDateAdapter(orderDates);

        // Horizontal and not reversed, so position 0 is the leftmost date that iv_previous scrolls
        // back to.
        dateLayoutManager = new FullyLinearLayoutManager(activity, FullyLinearLayoutManager.HORIZONTAL, false);
        rvDate.setLayoutManager(dateLayoutManager);
        rvDate.setHasFixedSize(true);
        rvDate.setAdapter(dateAdapter);

        ivNext.setRotation(180);

        // Keeps selectedDate in step with the date used for the commitOrder call in initData.
        selectedDate = orderDates.get(0).useDate;

        dateAdapter.setOnItemClickListener((adapter, view, position) -> onDateClick(adapter, view, position));
    }


    private void initTimeList() {
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(activity, 3);

        rvTimeQuantum.setLayoutManager(gridLayoutManager);
        rvTimeQuantum.addItemDecoration(new GridSpacingItemDecoration(3, 20, false));
        rvTimeQuantum.setVerticalScrollBarEnabled(false);

        timeAdapter = new TimeQuantumAdapter();

        rvTimeQuantum.setAdapter(timeAdapter);

        timeAdapter.bindToRecyclerView(rvTimeQuantum);

        timeAdapter.setOnItemClickListener((adapter, view, position) -> onTimeClick(adapter, view, position));
    }


    /**
     * Updates the highlight, the date createOrder will use and the presenter's data; chosen slots
     * are not touched here but in showSchedule.
     */
    private void onDateClick(BaseQuickAdapter adapter, View view, int position) {
        dateAdapter.setSelectedPosition(position);

        selectedDate = orderDates.get(position).useDate;

        presenter.commitOrder(meetingroomId, orderDates.get(position).useDate);
    }

    private void onTimeClick(BaseQuickAdapter adapter, View view, int position) {
        timeAdapter.toggleSelect(position);

        // Example: 3 selected slots at unitPrice 80 give 3 / 2d = 1.5, then 1.5 × 80 = 120.0,
        // shown as "120.0元". The count is divided as a double first, so an odd count keeps its
        // half.
        totalPrice = BigDecimal.valueOf(timeAdapter.getSelectedCount() / 2d)
                .multiply(BigDecimal.valueOf(unitPrice)).doubleValue();

        tvTotal.setText(totalPrice + "元");

        // The summary text comes from the adapter for the slot just tapped.
        tvSelect.setText(timeAdapter.getSelectionSummary(position));
    }


    @Override
    public void commitDialog(String msg) {
        // Cannot be cancelled; its only button dismisses it and closes this screen, so the message
        // ends the booking flow.
        final IosDialog dialog = new IosDialog(activity);
        dialog.builder()
                .setCancelable(false)
                .setMsg(msg)
                .setTitle("温馨提示")
                .setPositiveButton("确定", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        finish();
                    }
                });

        dialog.show();
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @OnClick({R.id.iv_next, R.id.iv_previous, R.id.ll_alipay})
    public void onViewClicked(View view) {
        // iv_next scrolls the date strip to position 7 and iv_previous back to 0; ll_alipay has no
        // case and only reaches the icon step below.
        switch (view.getId()) {

            case R.id.iv_next: {
                rvDate.smoothScrollToPosition(7);
                break;
            }
            case R.id.iv_previous: {
                rvDate.smoothScrollToPosition(0);
                break;
            }


        }

        // Runs after every one of the three clicks; when another icon index was chosen, it is
        // shown unchosen and icon 0 becomes chosen.
        if (selectedIndex != 0) {
            alipayIcons[selectedIndex].setImageResource(R.mipmap.unchoose_icon);
            selectedIndex = 0;
            alipayIcons[0].setImageResource(R.mipmap.choose_icon);
        }
    }


    @Override
    public void showOpenTime(List<CoWorkOrder> timeSlot) {

    }

    @Override
    public void payDialog(PayBean payBean, String msg) {

        // Each call builds a new dialog and overwrites the field; the confirm button hands payBean
        // to the presenter without dismissing here.
        confirmDialog = new IosDialog(activity);

        confirmDialog.builder()
                .setCancelable(false)
                .setMsg(msg)
                .setTitle("温馨提示")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.startPay(payBean);
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });

        confirmDialog.show();
    }

    @Override
    public void payResult(Map<String, String> result) {
        // Alipay's resultStatus: 9000 paid, 6001 cancelled by the user, anything else failed.
        String status = result.get("resultStatus");
        // Only success closes the screen, so after a cancel or failure the user stays on it and
        // can pay again.
        if ("9000".equals(status)) {
            ToastUtils.showShortToast(" 支付成功！ ");
            finish();
        } else if ("6001".equals(status)) {
            ToastUtils.showShortToast(" 你已取消了本次订单的支付！ ");
        } else {
            ToastUtils.showShortToast(" 支付失败！ ");
        }
    }


    /**
     * Clears the chosen slots so a freshly loaded schedule starts with nothing selected; the
     * schedule argument is not read here.
     */
    @Override
    public void showSchedule(CoWorkSchedule schedule) {
        // 清除已选时段
        timeAdapter.clearSelection();

    }
}

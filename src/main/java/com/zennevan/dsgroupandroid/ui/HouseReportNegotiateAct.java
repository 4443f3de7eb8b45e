/*
 * Shows the outcome of one negotiation for a report id. initData reads the id from the intent and
 * requests the record, and the observer passes the result through applyDecision to bindDecision.
 * bindDecision writes the result into the text fields with units appended. The request is kept in
 * a composite so that onDestroy can dispose it and stop a late result from touching destroyed
 * views; startLunch is the matching launcher that puts the id into the intent.
 */
package com.zennevan.dsgroupandroid.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.ReportDecision;
import com.zennevan.emtandroid.base.BaseActivity;

import app.image.RxUtils;
import app.observer.BaseObserver;
import app.util2.TextViewUtils;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 谈判
 */
public class HouseReportNegotiateAct extends BaseActivity {
    /**
     * Stays 0 when the intent has no "reportId" extra, because its initial value is the read's
     * default.
     */
    private int reportId;
    @BindView(R.id.tv_result)
    public TextView tvResult;
    @BindView(R.id.tv_rent_price)
    public TextView tvRentPrice;
    @BindView(R.id.tv_property_price)
    public TextView tvPropertyPrice;
    @BindView(R.id.tv_rent)
    public TextView tvRent;
    @BindView(R.id.tv_rent_fee)
    public TextView tvRentFee;
    @BindView(R.id.tv_cash)
    public TextView tvCash;
    @BindView(R.id.tv_pay_time)
    public TextView tvPayTime;
    @BindView(R.id.tv_progressive)
    public TextView tvProgressive;
    @BindView(R.id.tv_house_good)
    public TextView tvHouseGood;
    @BindView(R.id.tv_defect)
    public TextView tvDefect;
    @BindView(R.id.ll_decision)
    public LinearLayout llDecision;
    @BindView(R.id.tv_give_up)
    public TextView tvGiveUp;
    @BindView(R.id.tv_remark)
    public TextView tvRemark;
    @BindView(R.id.ll_give_up)
    public LinearLayout llGiveUp;
    @BindView(R.id.tv_cash_deposit)
    public TextView tvCashDeposit;
    private CompositeDisposable disposables = new CompositeDisposable();


    @Override
    public int getLayoutId() {
        return R.layout.act_house_negotiate;
    }

    @Override
    public void initData() {
        setToolBar(toolBar, "谈判完成");
        reportId = getIntent().getIntExtra("reportId", reportId);
        // The request runs in the background and only its result touches the views, via
        // bindDecision.
        loadDecision();
    }

    private void loadDecision() {
        BaseObserver<ReportDecision> disposable = App.getAppComponent()
                .getApiService().getReportNegotiation(reportId)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<ReportDecision>(this, false) {
                    @Override
                    public void onNext(ReportDecision reportDecision) {
                        // Routed through the static applyDecision to reach the private
                        // bindDecision.
                        applyDecision(HouseReportNegotiateAct.this, reportDecision);
                    }
                });

        disposables.add(disposable);

    }


    private void bindDecision(ReportDecision reportDecision) {
        TextViewUtils.setText(tvResult, reportDecision.DecisionInfo);
        // Numbers get their unit appended, e.g. a RentUnitPrice of 1.2 shows "1.2元/㎡.天", per
        // square metre per day. The property price is per month, the rent period is in years, and
        // the remind and pay periods are in months.
        TextViewUtils.setText(tvRentPrice, reportDecision.RentUnitPrice + "元/㎡.天");
        TextViewUtils.setText(tvPropertyPrice, reportDecision.PropertyUnitPrice + "元/㎡.月");
        TextViewUtils.setText(tvRent, reportDecision.RentPeriod + "年");
        TextViewUtils.setText(tvRentFee, reportDecision.RemindRentPeriod + "个月");
        // The same DepositInfo is shown in both tvCash and tvCashDeposit.
        TextViewUtils.setText(tvCash, reportDecision.DepositInfo);
        TextViewUtils.setText(tvCashDeposit, reportDecision.DepositInfo);
        TextViewUtils.setText(tvPayTime, reportDecision.PayPeriod + "个月");
        TextViewUtils.setText(tvProgressive, reportDecision.AmplificationType);
        TextViewUtils.setText(tvHouseGood, reportDecision.Perfection);
        TextViewUtils.setText(tvDefect, reportDecision.Fault);
        // Remark fills tvGiveUp on every bind, while tvRemark gets it only when it is non-empty;
        // with an empty remark, tvRemark keeps whatever text the layout gave it.
        TextViewUtils.setText(tvGiveUp, reportDecision.Remark);
        if (!TextUtils.isEmpty(reportDecision.Remark)){
            TextViewUtils.setText(tvRemark, reportDecision.Remark);
        }


    }

    /**
     * The extra key must match the one initData reads.
     */
    public static void startLunch(Context context, int reportId) {
        Intent intent = new Intent(context, HouseReportNegotiateAct.class);
        intent.putExtra("reportId", reportId);
        context.startActivity(intent);
    }

    @Override
    public void initInject() {

    }

    @Override
    public void onDestroy() {
        // Disposed before the base teardown so that no response arrives after the activity is
        // gone.
        disposables.clear();
        super.onDestroy();
    }

    public static void applyDecision(HouseReportNegotiateAct act, ReportDecision model) {
        act.bindDecision(model);
    }
}

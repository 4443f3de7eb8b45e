/*
 * Shows the decision recorded for one report. startLunch passes the report id and a logUrl string
 * as extras. initData reads them, shows the decision section only when logUrl equals "1009" and
 * the give-up section otherwise, then requests the decision. bindDecision writes the response into
 * the text views and adds unit suffixes to the numeric fields. Pending requests are kept in one
 * CompositeDisposable and cleared in onDestroy.
 */
package com.zennevan.dsgroupandroid.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.ReportDecision;
import com.zennevan.emtandroid.base.BaseActivity;

import app.util2.TextViewUtils;
import app.image.RxUtils;
import app.observer.BaseObserver;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 决策信息
 */
public class HouseReportDecisionAct extends BaseActivity{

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
    /**
     * Holds the decision request; clearing it in onDestroy stops a late response from writing to
     * the views.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Starts at 0, which is also the fallback when the intent has no reportId extra.
     */
    private int reportId;
    /**
     * Decides which section is visible in initData; it is null when the extra is absent.
     */
    private String logUrl;


    @Override
    public int getLayoutId() {
        return R.layout.act_house_decision;
    }

    private void requestDecision() {
        compositeDisposable.add(App.getAppComponent().apiHelper().getReportDecision(reportId)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<ReportDecision>(this,false) {
                    @Override
                    public void onNext(ReportDecision reportDecision) {
                        bindDecision(reportDecision);
                    }
                }));
    }

    /**
     * Each value goes into its view through TextViewUtils. Numbers are joined to a unit suffix, so
     * a RentPeriod of 3 becomes "3年". Remark is written to both tvGiveUp and tvRemark.
     */
    private void bindDecision(ReportDecision reportDecision) {
        TextViewUtils.setText(tvResult, reportDecision.DecisionInfo);
        TextViewUtils.setText(tvRentPrice, reportDecision.RentUnitPrice + "元/㎡.天");
        TextViewUtils.setText(tvPropertyPrice, reportDecision.PropertyUnitPrice + "元/㎡.月");
        TextViewUtils.setText(tvRent, reportDecision.RentPeriod + "年");
        TextViewUtils.setText(tvRentFee, reportDecision.RemindRentPeriod + "个月");
        TextViewUtils.setText(tvCash, reportDecision.DepositInfo);
        TextViewUtils.setText(tvPayTime, reportDecision.PayPeriod + "个月");
        TextViewUtils.setText(tvProgressive, reportDecision.AmplificationType);
        TextViewUtils.setText(tvHouseGood, reportDecision.Perfection);
        TextViewUtils.setText(tvDefect, reportDecision.Fault);
        TextViewUtils.setText(tvGiveUp, reportDecision.Remark);
        TextViewUtils.setText(tvRemark,reportDecision.Remark);
    }

    /**
     * initData reads both extras back under these same keys, so the key strings must stay in step.
     */
    public static void startLunch(Context context, int reportId, String logUrl){
        Intent intent=new Intent(context,HouseReportDecisionAct.class);
        intent.putExtra("reportId",reportId);
        intent.putExtra("logUrl",logUrl);
        context.startActivity(intent);
    }

    @Override
    public void initData() {

        setToolBar(toolBar, "决策信息");

        reportId = getIntent().getIntExtra("reportId", reportId);
        logUrl = getIntent().getStringExtra("logUrl");
        // TextUtils.equals accepts null, so a missing logUrl takes the else branch and shows the
        // give-up section.
        if (TextUtils.equals(logUrl,"1009")) {
            llDecision.setVisibility(View.VISIBLE);
            llGiveUp.setVisibility(View.GONE);
        }else {
            llDecision.setVisibility(View.GONE);
            llGiveUp.setVisibility(View.VISIBLE);
        }

        // Runs after the section choice, so the response always lands in a layout that is already
        // configured.
        requestDecision();
    }

    @Override
    public void initInject() {
    }

    @Override
    public void onDestroy() {
        // clear cancels the subscriptions but leaves the container usable.
        compositeDisposable.clear();
        super.onDestroy();
    }

}

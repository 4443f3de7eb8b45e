/*
 * Shows a business-statistics screen. initData sets the toolbar title and sends one request for an
 * OperationCount, and renderCount writes the reply into the bound text views. The two LinearLayout
 * rows open the cost-payment and contract screens through onViewClicked. The request subscription
 * is held in compositeDisposable, which onDestroy disposes before the base class tears down, so a
 * reply that arrives after that point no longer reaches renderCount.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.OperationCount;
import com.zennevan.dsgroupandroid.ui.CostPaymentAct;
import com.zennevan.dsgroupandroid.ui.PactContractAct;
import com.zennevan.emtandroid.base.BaseActivity;

import app.observer.BaseObserver;
import app.image.RxUtils;
import app.core.sdk.util.AppUtils;
import app.util2.TextViewUtils;

import io.reactivex.disposables.CompositeDisposable;

public class OperationManagerAct extends BaseActivity {
    @BindView(R.id.tv_cost_des)
    public TextView tvCostDes;
    @BindView(R.id.money_cj)
    public TextView moneyCj;
    @BindView(R.id.money_xq)
    public TextView tvRenewCount;

    @BindView(R.id.tv_pact_des)
    public TextView tvPactDes;

    @BindView(R.id.ll_cost)
    public LinearLayout llCost;
    @BindView(R.id.ll_pact)
    public LinearLayout llPact;


    /**
     * Every request subscription on this screen is registered here through add(); onDestroy calls
     * dispose() on it.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();




    @Override
    public void injectDependencies() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_operation_manager;
    }

    @Override
    public void initData() {
        setToolBar(toolBar, "经营统计");
        loadOperationCount();
    }

    private void loadOperationCount() {
        compositeDisposable.add(App.getAppComponent().apiService().getOperationCount()
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<OperationCount>(this) {
                    @Override
                    public void onNext(OperationCount operationCount) {
                        renderCount(operationCount);
                    }
                })
        );
    }

    private void renderCount(OperationCount operationCount) {
        // The receivable count is shown with a unit character and a trailing space appended. The
        // money value is first rounded to two places and then passed through the thousands
        // formatter before moneyCj shows it.
        TextViewUtils.setText(tvCostDes, operationCount.AccountReceivable + "笔 ");
        String amount = AppUtils.formatDecimalRounded(operationCount.AccountReceivableMoney, 2, true);
        moneyCj.setText(AppUtils.formatThousandsTwoDecimals(amount));


        TextViewUtils.setText(tvPactDes, "90天内到期待续签合同");
        // tvRenewCount is the view bound to the money_xq id, and it shows ContractCount.SumCount.
        // tvPactDes gets a fixed label instead of server data.
        TextViewUtils.setText(tvRenewCount, operationCount.ContractCount.SumCount);
    }

    @Override
    public void onDestroy() {
        // Disposing first means the pending count request can no longer call renderCount once
        // destruction has started.
        compositeDisposable.dispose();
        super.onDestroy();
    }


    @OnClick({R.id.ll_cost, R.id.ll_pact})
    public void onViewClicked(View view) {
        // Only the two bound rows route here; any other id matches no case and nothing is started.
        switch (view.getId()) {
            case R.id.ll_cost:
                startActivity(new Intent(activity, CostPaymentAct.class));
                break;
            case R.id.ll_pact:
                startActivity(new Intent(activity, PactContractAct.class));
                break;
        }
    }
}

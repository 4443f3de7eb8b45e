/*
 * Shows the fee reminder screen: a two-column grid of account receivables fetched once from the
 * app's API service during initData. The request goes through RxUtils transformers for threading
 * and HTTP response handling. Its subscription is held in a CompositeDisposable that onDestroy
 * disposes before the base cleanup, so a late response is not delivered after the screen is gone.
 * The toolbar's right action opens CustomerBillListAct.
 */
package com.zennevan.dsgroupandroid.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.AccountReceivable;
import com.zennevan.dsgroupandroid.widget.HomeItemDecoration;
import com.zennevan.emtandroid.base.BaseActivity;

import app.observer.BaseObserver;
import app.image.DensityUtils;
import app.image.RxUtils;
import app.adapter.CostPaymentAdapter;
import app.core.sdk.util.AppUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * 费用催缴
 */

public class CostPaymentAct extends BaseActivity {

    /**
     * One container for this screen's subscriptions; after dispose, anything added to it is
     * disposed at once.
     */
    private CompositeDisposable disposables=new CompositeDisposable();

    @BindView(R.id.view_main)
    public RecyclerView viewMain;

    private CostPaymentAdapter costAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.act_cost_payment;
    }

    /**
     * Left empty because no presenter is used; data comes straight from the app component's API
     * service.
     */
    @Override
    public void injectDependencies() {

    }

    @Override
    public void initData() {

        // The toolbar gets a title and a right-side text action, which is handled in rightOnClick.
        setToolBar(toolBar,"费用催缴","客户账单");

        AppUtils.setupGrid(viewMain,2);
        costAdapter=new CostPaymentAdapter();

        viewMain.addItemDecoration(new HomeItemDecoration(DensityUtils.dpToPx(3)));
        viewMain.setAdapter(costAdapter);
        // Binding after setAdapter lets the adapter work with this RecyclerView.
        costAdapter.bindToRecyclerView(viewMain);

        loadAccountReceivables();
    }

    private void loadAccountReceivables() {
        disposables.add(App.getAppComponent()
                .apiService()
                .getAccountReceivables()
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<List<AccountReceivable>>(this) {
                    @Override
                    public void onNext(List<AccountReceivable> accountReceivables) {
                        // Each response replaces the whole grid.
                        costAdapter.setNewData(accountReceivables);
                    }
                }));
    }


    @Override
    public void onDestroy() {
        // Disposed before the base teardown so the observer stops before the views are released.
        disposables.dispose();

        super.onDestroy();
    }

    @Override
    public void rightOnClick(View v) {
        super.rightOnClick(v);

        startActivity(new Intent(activity,CustomerBillListAct.class));

    }
}

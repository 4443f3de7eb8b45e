/*
 * Shows contract-renewal counts for three periods and opens the matching contract list when a row
 * is tapped. initData sets the title and starts one API request. Its result is moved to the main
 * thread, checked by RxUtils and passed to showContractCount, which fills the title and the three
 * row counts. The request's subscription is held in a CompositeDisposable that onDestroy disposes.
 */
package com.zennevan.dsgroupandroid.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.OperationCount;
import com.zennevan.emtandroid.base.BaseActivity;

import app.util2.TextViewUtils;
import app.image.RxUtils;
import app.observer.BaseObserver;

import io.reactivex.disposables.CompositeDisposable;

public class PactContractAct extends BaseActivity
{
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_first)
    public TextView tvFirst;
    @BindView(R.id.ll_first)
    public LinearLayout llFirst;
    @BindView(R.id.tv_second)
    public TextView tvSecond;
    @BindView(R.id.ll_second)
    public LinearLayout llSecond;
    @BindView(R.id.tv_third)
    public TextView tvThird;
    @BindView(R.id.ll_third)
    public LinearLayout llThird;

    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public int getLayoutId()
    {
        return R.layout.act_pact_contract;
    }

    /**
     * Left empty: this screen has no presenter and reaches the API service through
     * App.getAppComponent() directly.
     */
    @Override
    public void injectDependencies()
    {

    }

    private void loadContractCount()
    {
        // Adding the subscription to disposables lets onDestroy cancel it, so a late response
        // never reaches showContractCount after the activity is gone.
        disposables.add(
                App.getAppComponent()
                        .getApiService()
                        .getOperationCount()
                        .compose(RxUtils.ioToMainSingleTransformer())
                        .compose(RxUtils.handleHttpResponseSingle())
                        .subscribeWith(new BaseObserver<OperationCount>(this)
                        {
                            @Override
                            public void onNext(OperationCount operationCount)
                            {
                                showContractCount(operationCount);
                            }
                        })
        );
    }

    private void showContractCount(OperationCount operationCount)
    {
        // With no ContractCount in the response, all four labels keep their layout text.
        if (operationCount.ContractCount != null)
        {
            // The title shows the sum, so SumCount 12 gives "合同续签(12)"; each row shows its own
            // count with the 个 suffix.
            TextViewUtils.setText(tvTitle, "合同续签(" + operationCount.ContractCount.SumCount + ")");
            TextViewUtils.setText(tvFirst, operationCount.ContractCount.ThisMonthCount + "个");
            TextViewUtils.setText(tvSecond, operationCount.ContractCount.TwoMonthCount + "个");
            TextViewUtils.setText(tvThird, operationCount.ContractCount.ThreeMonthCount + "个");
        }
    }

    @Override
    public void initData()
    {
        setToolBar(toolBar, "合同续签");
        loadContractCount();
    }

    @Override
    public void onDestroy()
    {
        // Disposed before super.onDestroy so any pending request is cancelled while the views
        // still exist.
        disposables.dispose();
        super.onDestroy();
    }

    @OnClick({R.id.ll_first, R.id.ll_second, R.id.ll_third})
    public void onViewClicked(View view)
    {
        // The first, second and third rows open PactContractListAct with 1, 2 and 3 respectively.
        switch (view.getId())
        {
            case R.id.ll_first:
                PactContractListAct.startLunch(activity, 1);
                break;
            case R.id.ll_second:
                PactContractListAct.startLunch(activity, 2);
                break;
            case R.id.ll_third:
                PactContractListAct.startLunch(activity, 3);
                break;
        }
    }
}

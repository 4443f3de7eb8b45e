/*
 * Shows the monthly electricity bills for one id passed in the launching intent. initData sets up
 * the list with item spacing and an empty adapter, then loadBills fetches the months through the
 * app-wide Retrofit helper, passes them through the RxUtils transformers and fills the adapter.
 * When no bills come back, an empty state is shown. The request is held in a CompositeDisposable
 * that onDestroy disposes.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.ElectricMonth;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.dsgroupandroid.widget.HomeItemDecoration;
import com.zennevan.emtandroid.base.BaseActivity;

import app.observer.BaseObserver;
import app.image.DensityUtils;
import app.image.RxUtils;
import app.adapter.ElectricityDetailAdapter;
import app.core.sdk.util.AppUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class ElectricBillDetailAct extends BaseActivity {

    @BindView(R.id.view_main)
    public RecyclerView viewMain;

    private ElectricityDetailAdapter billAdapter;

    /**
     * Holds the request added in loadBills; onDestroy calls dispose() on it before the base teardown.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public int getLayoutId() {
        return R.layout.act_electric_bill_detail;
    }

    @Override
    public void initData() {
        setToolBar(toolBar, "电费账单详情");
        viewMain.setLayoutManager(new FullyLinearLayoutManager(activity));
        // 0 when the "id" extra is missing, and that 0 is still sent with the request.
        int id = getIntent().getIntExtra("id", 0);
        AppUtils.setupGrid(viewMain, 2);
        billAdapter = new ElectricityDetailAdapter();
        // Adds 3 dp of spacing, converted to pixels for the current screen density.
        viewMain.addItemDecoration(new HomeItemDecoration(DensityUtils.dp2px(3.0F)));
        // Attached before the data arrives; loadBills only replaces the adapter's data.
        viewMain.setAdapter(billAdapter);
        loadBills(id);
    }


    private void loadBills(int id) {
        // Added to disposables so onDestroy can stop the request if the screen closes first.
        disposables.add(App.getAppComponent().retrofitHelper().getElectricMonthList(id)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<List<ElectricMonth>>(this) {
                    @Override
                    public void onNext(List<ElectricMonth> electricMonths) {
                        billAdapter.setNewData(electricMonths);
                        // setNewData runs first, so an empty result clears any old rows before the
                        // empty state is shown.
                        if (!AppUtils.isNotEmpty(electricMonths)) {
                            ElectricBillDetailAct.this.stateEmpty(billAdapter, "暂无账单");
                        }
                    }
                }));
    }

    /**
     * The id is the only extra this screen reads.
     */
    public static void startLunch(Context mContext, int id) {
        mContext.startActivity(new Intent(mContext, ElectricBillDetailAct.class)
                .putExtra("id", id));
    }

    @Override
    public void onDestroy() {
        // Disposed before super.onDestroy, so no late result reaches the adapter while the
        // activity tears down.
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * Left empty; this screen calls App.getAppComponent() directly instead of using an injected
     * presenter.
     */
    @Override
    public void injectDependencies() {

    }
}

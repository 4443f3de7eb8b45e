/*
 * Shows the electricity bill history of one house. initData reads HouseId from the intent, sets up
 * the list and calls updateViews. updateViews fetches the bills, writes the house name and hands
 * the list to ElectricFeeBillAdapter, switching to an empty state when there are no bills. The
 * toolbar icon opens a dialog built from dialog_bill_deduction that has a cancel icon. onDestroy
 * cancels the request and closes that dialog.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import androidx.appcompat.app.AppCompatDialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.ElectricFee;
import com.zennevan.emtandroid.base.RootActivity;

import app.adapter.ElectricFeeBillAdapter;
import app.core.sdk.util.AppUtils;
import app.util2.TextViewUtils;
import app.observer.BaseObserver;
import app.image.RxUtils;

import io.reactivex.disposables.Disposable;

public class ElectricFeeAct extends RootActivity {

    @BindView(R.id.tool_bar)
    public Toolbar toolBar;
    @BindView(R.id.tv_house_name)
    public TextView tvHouseName;

    @BindView(R.id.view_main)
    public RecyclerView viewMain;

    private int houseId;
    private ElectricFeeBillAdapter adapter;

    private Disposable subscription;
    private AppCompatDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.act_electic_fee;
    }

    @Override
    public void initData() {

        super.initData();

        // Without the extra, houseId is 0, and that value is still sent to getElectricFee.
        houseId = getIntent().getIntExtra("HouseId", 0);
        setToolBar(toolBar, "电费账单", getResources().getDrawable(R.mipmap.doubt));
        adapter = new ElectricFeeBillAdapter();

        viewMain.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        viewMain.setAdapter(adapter);

        // Initial load. The false flag is passed on to BaseObserver as isRefresh.
        updateViews(false);

    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public void onDestroy() {

        // Cancels the pending request and closes any open dialog before the window goes away.
        subscription.dispose();
        dismissDialog(null);
        super.onDestroy();

    }

    @Override
    public void rightOnClick(View v) {

        // Each tap builds a new dialog. The field keeps only the latest one, which is the one
        // dismissDialog acts on.
        dialog = new AppCompatDialog(activity, R.style.dialog);
        View dialogView = View.inflate(activity, R.layout.dialog_bill_deduction, null);
        dialog.setContentView(dialogView);

        ImageView ivCancel = findView(dialogView, R.id.iv_cancel);
        ivCancel.setOnClickListener(view -> dismissDialog(view));
        dialog.show();
    }

    /**
     * Dismisses only when a dialog exists and is showing, so onDestroy can call it with null when
     * no dialog was opened.
     */
    private void dismissDialog(View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void updateViews(boolean isRefresh) {
        subscription = App.getAppComponent()
                .getApi()
                .getElectricFee(houseId)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<ElectricFee>(this, isRefresh) {
                    @Override
                    public void onNext(ElectricFee electricFee) {

                        TextViewUtils.setText(tvHouseName, electricFee.Name);
                        // New data replaces the old rows first. The empty state then covers the
                        // list when AppUtils.isNotEmpty rejects HistoryBill.
                        adapter.setNewData(electricFee.HistoryBill);
                        if (!AppUtils.isNotEmpty(electricFee.HistoryBill)) {
                            stateEmpty(adapter, "电费账单还未出");
                        }

                    }

                });
    }
}

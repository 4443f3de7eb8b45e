/*
 * Shows the contracts returned by getPactsByMonth for the month passed in the launch intent, in a
 * RecyclerView whose rows can be expanded. startLunch puts the month into the intent, and initData
 * reads it, wires ContractAdapter and calls updateViews. The result arrives in onNext, which fills
 * both the adapter and the pacts field. The item listener later changes isExpand on the entries of
 * that field and redraws the whole list. Every request goes into one CompositeDisposable, which
 * onDestroy clears.
 */
package com.zennevan.dsgroupandroid.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.Pact;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.RootActivity;

import app.adapter.ContractAdapter;
import app.core.sdk.util.AppUtils;
import app.observer.BaseObserver;
import app.image.RxUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class PactContractListAct extends RootActivity {
    /**
     * Entry point for this screen; the "month" extra key here must match the one read in initData.
     */
    public static void startLunch(Context context, int month) {
        Intent intent = new Intent(context, PactContractListAct.class);
        intent.putExtra("month", month);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_pact_contract_list;
    }

    /**
     * Holds every subscription made by updateViews, since each call adds one more; clear in
     * onDestroy disposes all of them at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;

    private int month;
    public ContractAdapter adapter;
    public List<Pact> pacts;

    @Override
    public void initData() {
        // Pull-to-refresh is turned off, so the only updateViews call from this screen passes
        // isRefresh false.
        swipeRefresh.setEnabled(false);
        // Falls back to the field's current value, which is 0 before any assignment, when the
        // launch intent carries no month.
        month = getIntent().getIntExtra("month", month);
        setToolBar(toolBar, "待续签合同");
        adapter = new ContractAdapter(activity);
        viewMain.setLayoutManager(new FullyLinearLayoutManager(activity));
        viewMain.setAdapter(adapter);
        updateViews(false);

        adapter.setOnItemLinClickListener(new ContractAdapter.ContractItemLinClickListener() {
            @Override
            @TargetApi(Build.VERSION_CODES.N)
            public void onItemLinClick(int position, int expand) {
                // Only one row is expanded at a time: every Pact is collapsed first, then the
                // tapped one is expanded when expand is 1. Any other value leaves all rows collapsed.
                // @TargetApi only silences the lint check.
                if (AppUtils.isNotEmpty(pacts)) {
                    for (Pact pact : pacts) {
                        pact.isExpand = false;
                    }
                    if (expand == 1) {//展开
                        pacts.get(position).isExpand = true;
                    } else {
                        pacts.get(position).isExpand = false;
                    }
                    viewMain.getLayoutManager().smoothScrollToPosition(viewMain, new RecyclerView.State(), position);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Clearing before super.onDestroy stops a pending request from reaching onNext after the
        // activity is torn down.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void updateViews(boolean isRefresh) {
        disposables.add(App.getAppComponent().dynamicApi().getPactsByMonth(month).compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<List<Pact>>(this, isRefresh) {
                    @Override
                    public void onNext(List<Pact> pacts) {
                        // Kept in a field so the expand listener can index rows by adapter
                        // position and change isExpand on them.
                        PactContractListAct.this.pacts = pacts;
                        adapter.setNewData(pacts);
                        // When AppUtils.isNotEmpty reports false, the adapter shows the
                        // empty-state message instead of rows.
                        if (!AppUtils.isNotEmpty(pacts))
                            stateEmpty(adapter, "暂无续约合同");
                    }
                }));
    }

    @Override
    public void injectDependencies() {

    }
}

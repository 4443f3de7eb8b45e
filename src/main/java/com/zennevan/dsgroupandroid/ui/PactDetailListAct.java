/*
 * Lists the rental contracts from getRentPacts and opens PactDetailAct for the row that is tapped.
 * initData sets up the vertical list, its spacing and the click handler, then calls updateViews.
 * The result goes from onNext through showRentPacts to bindRentPacts, which fills the adapter or
 * shows an empty state. The latest request is kept in listDisposable and disposed in onDestroy.
 */
package com.zennevan.dsgroupandroid.ui;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.RentPact;
import com.zennevan.dsgroupandroid.widget.SpacesItemDecoration;
import com.zennevan.emtandroid.base.RootActivity;

import app.adapter.RentPactAdapter2;
import app.core.sdk.util.AppUtils;
import app.observer.BaseObserver;
import app.image.RxUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class PactDetailListAct extends RootActivity {
    public static Activity getActivity(PactDetailListAct act) {
        return act.activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_pact_list_detail;
    }
    /**
     * Static bridge from the observer to the private bindRentPacts; the list is raw-typed here and
     * typed as RentPact there.
     */
    public static void showRentPacts(PactDetailListAct act, List rentPacts) {
        act.bindRentPacts(rentPacts);
    }

    private Disposable listDisposable;

    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.tool_bar)
    public Toolbar toolBar;
    public RentPactAdapter2 adapter;

    @Override
    public void initData() {
        // Runs the base class setup before this screen configures its toolbar and list.
        super.initData();
        setToolBar(toolBar, "出租合同列表");
        viewMain.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        adapter = new RentPactAdapter2();
        // Adds a spacing of 15 between rows through SpacesItemDecoration.
        viewMain.addItemDecoration(new SpacesItemDecoration(15));
        viewMain.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from this activity's adapter field rather than from the callback's
                // parameter, and passes its Id to the detail screen.
                RentPact rentPact = PactDetailListAct.this.adapter.getItem(position);
                PactDetailAct.startLunch(PactDetailListAct.getActivity(PactDetailListAct.this), rentPact.Id);
            }
        });
        updateViews(false);
    }

    @Override
    public void onDestroy() {
        if (null != listDisposable) listDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public void updateViews(boolean isRefresh) {
        // Each call replaces listDisposable, so onDestroy disposes only the most recent request.
        listDisposable = App.getAppComponent().dynamicApi().getRentPacts()
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<List<RentPact>>(this, isRefresh) {
                    @Override
                    public void onNext(List<RentPact> rentPacts) {
                        showRentPacts(PactDetailListAct.this, rentPacts);
                    }
                });
    }

    private void bindRentPacts(List<RentPact> rentPacts) {
        adapter.setNewData(rentPacts);
        // Shows the empty-state message when AppUtils.isNotEmpty reports false.
        if (!AppUtils.isNotEmpty(rentPacts)) {
            stateEmpty(adapter, "空空如也");
        }
    }

    @Override
    public void injectDependencies() {

    }
}

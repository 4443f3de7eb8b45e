package com.zennevan.dsgroupandroid.ui;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.base.subscriber.CommonSubscriber;
import app.core.base.util.RxUtil;
import app.adapter.RentPactAdapter;
import app.util2.DsUtils;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.RentPact;
import com.zennevan.emtandroid.base.RootActivity;

import g.a.t0.f_2;
import g.a.u0.c_2;

import java.util.List;

public class RentPactAct extends RootActivity {

    @BindView(R.id.tool_bar)
    public Toolbar toolBar;

    @BindView(R.id.view_main)
    public RecyclerView viewMain;

    private RentPactAdapter adapter;
    private c_2 disposable;

    @Override
    public void initData() {
        super.initData();
        setToolBar(toolBar, "租赁合同");
        viewMain.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter = new RentPactAdapter();
        viewMain.setAdapter(adapter);
        updateViews(false);
    }

    @Override
    public void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void updateViews(boolean isRefresh) {
        disposable = App.getAppComponent().retrofitHelper().getRentPactList()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<RentPact>>(this, isRefresh) {
                    @Override
                    public void onNext(@f_2 List<RentPact> rentPacts) {
                        adapter.setNewData(rentPacts);
                        if (!DsUtils.isNotEmpty(rentPacts))
                            stateEmpty(adapter, "你还没租房喔");
                        else if (rentPacts.size() == 1) {
                            PactDetailAct.startLunch(activity, rentPacts.get(0).Id);
                            finish();
                        }
                    }
                });
    }

    @Override
    public void initData2() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_rent_pact;
    }
}

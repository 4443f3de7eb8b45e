/*
 * Shows a selectable list of recommenders for one house in an AgentSelectFrag and, on confirm,
 * opens AgentReplenishAct with the house fields and the chosen person's id, name and phone.
 * initData reads the house extras and passes the house id to the fragment. It then wires the
 * confirm button and fetches the house recommendation into the fragment's adapter. An AgentApply
 * event on RxBus finishes the screen. All three subscriptions share one CompositeDisposable that
 * onDestroy disposes.
 */
package com.zennevan.dsgroupandroid.ui.my;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.AgentApply;
import com.zennevan.dsgroupandroid.model.HouseRecommend;
import com.zennevan.dsgroupandroid.ui.AgentReplenishAct;
import com.zennevan.dsgroupandroid.ui.homeact.AgentSelectFrag;
import com.zennevan.emtandroid.base.BaseActivity;

import app.base.RxBus;
import app.observer.BaseObserver;
import app.image.RxUtils;
import app.image.ToastUtils;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class AgentSelectAct extends BaseActivity {


    @BindView(R.id.fl_content)
    public FrameLayout flContent;
    @BindView(R.id.btn_supply)
    public Button btnSupply;
    private String houseId;
    private String houseName;
    private String houseAddress;
    private HouseRecommend houseRecommend;
    public AgentSelectFrag selectFrag;
    /**
     * Collects every subscription made in initData so that onDestroy can stop them all with one
     * call.
     */
    private CompositeDisposable disposables = new CompositeDisposable();


    @Override
    public int getLayoutId() {
        return R.layout.act_agent_select;
    }

    @Override
    public void initData() {

        setToolBar(this.toolBar, "联系招商顾问安排带看");

        // The extras are read under the keys houseId, name and address. A missing key leaves the
        // field null, and that null is passed on unchanged to the fragment and to
        // AgentReplenishAct.
        houseId = getIntent().getStringExtra("houseId");
        houseName = getIntent().getStringExtra("name");
        houseAddress = getIntent().getStringExtra("address");

        selectFrag = new AgentSelectFrag();
        Bundle bundle = new Bundle();
        bundle.putString("houseId", houseId);
        selectFrag.setArguments(bundle);
        loadRootFragment(R.id.fl_content, selectFrag);

        // throttleFirst lets the first click through and drops further clicks for the next two
        // seconds, so a quick double tap starts the next screen only once.
        disposables.add(RxView.clicks(btnSupply).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (selectFrag != null) {
                    // A position of -1 means no row is selected yet, so the user gets a toast and
                    // nothing is started.
                    if (selectFrag.adapter.getSelectedPosition() == -1) {
                        ToastUtils.showShortToast("请选择推荐人");
                        return;
                    }
                }

                // The selected row's item supplies CustomerId, CustomerName and Phone, and the
                // house id, name and address come from the intent values read above.
                if (selectFrag.adapter != null && selectFrag.adapter.getItem(selectFrag.adapter.getSelectedPosition()) != null) {
                    AgentReplenishAct.startLunch(getHostActivity(AgentSelectAct.this), getHouseId(AgentSelectAct.this), selectFrag.adapter.getItem(selectFrag.adapter.getSelectedPosition()).CustomerId, getHouseName(AgentSelectAct.this), getHouseAddress(AgentSelectAct.this), selectFrag.adapter.getItem(selectFrag.adapter.getSelectedPosition()).CustomerName, selectFrag.adapter.getItem(selectFrag.adapter.getSelectedPosition()).Phone);
                }
            }
        }));


        // The response is stored on the activity and passed to the fragment's adapter through
        // setRecommend.
        disposables.add(App.getAppComponent().getApiService().getHouseRecommend(houseId)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<HouseRecommend>(this, false) {
                    @Override
                    public void onNext(HouseRecommend houseRecommend) {

                        setHouseRecommend(AgentSelectAct.this, houseRecommend);
                        selectFrag.adapter.setRecommend(houseRecommend);

                    }
                }));

        // Any AgentApply posted on the bus closes this screen, whatever its content.
        disposables.add(RxBus.getInstance().toObservable(AgentApply.class).compose(RxUtils.ioToMainSingleTransformer()).subscribe(new Consumer<AgentApply>() {
            @Override
            public void accept(AgentApply agentApply) throws Exception {
                AgentSelectAct.this.finish();
            }
        }));


    }

    @Override
    public void injectDependencies() {

    }

    /**
     * These static accessors read fields of the given instance, and the click consumer uses them
     * to build the AgentReplenishAct launch.
     */
    public static Activity getHostActivity(AgentSelectAct agentSelectAct) {
        return agentSelectAct.activity;
    }

    public static String getHouseId(AgentSelectAct agentSelectAct) {
        return agentSelectAct.houseId;
    }

    public static String getHouseName(AgentSelectAct agentSelectAct) {
        return agentSelectAct.houseName;
    }

    public static String getHouseAddress(AgentSelectAct agentSelectAct) {
        return agentSelectAct.houseAddress;
    }

    public static HouseRecommend setHouseRecommend(AgentSelectAct agentSelectAct, HouseRecommend houseRecommend) {
        agentSelectAct.houseRecommend = houseRecommend;
        return agentSelectAct.houseRecommend;
    }

    @Override
    public void onDestroy() {
        // Disposing before super.onDestroy stops pending callbacks from reaching the fragment
        // adapter during teardown.
        if (disposables != null) disposables.dispose();
        super.onDestroy();
    }
}

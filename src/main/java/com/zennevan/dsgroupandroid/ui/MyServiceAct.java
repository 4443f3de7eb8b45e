/*
 * Shows the customer-service list in a vertical RecyclerView and keeps it current. initData sets
 * up the toolbar and the leave-a-message and call buttons, builds the adapter, then runs the first
 * fetch. updateViews is the single loading path, reached both at start and whenever a LeaveEvent
 * arrives on the RxBus. All request and event subscriptions share one CompositeDisposable, which
 * onDestroy disposes so no callback reaches the views after the screen is gone.
 */
package com.zennevan.dsgroupandroid.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.ServiceModel;
import com.zennevan.dsgroupandroid.model.event.LeaveEvent;
import com.zennevan.emtandroid.base.RootActivity;

import app.adapter.ServiceAdapter2;
import app.core.sdk.util.AppUtils;
import app.base.RxBus;
import app.image.RxUtils;
import app.observer.BaseObserver;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class MyServiceAct extends RootActivity {

    @BindView(R.id.tool_bar)
    public Toolbar toolBar;
    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.tv_leave)
    public TextView tvLeave;
    @BindView(R.id.ll_call)
    public LinearLayout llCall;
    private ServiceAdapter2 adapter;

    /**
     * Holds the event-bus subscription and every list request, so disposing it in onDestroy
     * cancels all of them at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private Disposable subscription;

    @Override
    public int getLayoutId() {
        return R.layout.act_my_service;
    }

    private void openLeaveWord(View v) {
        Intent intent = new Intent(activity, LeaveWordAct.class);
        startActivity(intent);
    }

    private void callService(View view) {
        AppUtils.showCallDialog(activity);
    }

    private void subscribeLeaveEvents() {
        // Each LeaveEvent triggers a refresh fetch with isRefresh true, so a message posted from
        // another screen shows up here without reopening this one.
        disposables.add(RxBus.getInstance().toObservable(LeaveEvent.class).subscribe(new Consumer<LeaveEvent>() {
            @Override
            public void accept(@NonNull LeaveEvent leaveEvent) throws Exception {
                updateViews(true);
            }
        }));
    }

    @Override
    public void initData() {
        super.initData();
        subscribeLeaveEvents();
        setToolBar(toolBar, "我的客服");
        tvLeave.setOnClickListener(this::openLeaveWord);
        llCall.setOnClickListener(this::callService);
        viewMain.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // The adapter must exist before updateViews runs, because the response handler writes
        // straight into it.
        adapter = new ServiceAdapter2();
        viewMain.setAdapter(adapter);
        updateViews(false);
    }
    @Override
    public void updateViews(boolean isRefresh) {
        // Each call adds a new request to disposables. The response is moved to the main thread
        // and unwrapped by handleHttpResponseSingle before it reaches the observer.
        disposables.add(App.getAppComponent().getApiService()
                .getServiceModels()
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<List<ServiceModel>>(this,isRefresh) {
                    @Override
                    public void onNext(@NonNull List<ServiceModel> serviceModels) {
                        // Data is set even when empty, so an empty response replaces the old rows
                        // before the empty-state view is shown.
                        adapter.setNewData(serviceModels);
                        if(!AppUtils.isNotEmpty(serviceModels)){
                            stateEmpty(adapter,"没有留言");
                        }
                    }
                })
        );
    }

    @Override
    public void onDestroy() {
        if (disposables != null) {
            disposables.dispose();
        }

        super.onDestroy();
    }
    public void onRefreshRequested() {

    }
}

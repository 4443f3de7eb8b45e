/*
 * Shows the user's delivery addresses from the API in a list and reloads that list whenever an
 * AddressBody is posted on RxBus or a delete finishes. initData sets up the RecyclerView and
 * AddressAdapter and gives the adapter this activity, so rows can call deleteAddress. It then
 * starts the first load and subscribes to the bus. Every network and bus subscription goes into
 * one CompositeDisposable, which onDestroy disposes.
 */
package com.zennevan.dsgroupandroid.ui;

import android.util.ArrayMap;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.body.AddressBody;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.RootActivity;

import app.adapter.AddressAdapter;
import app.base.RxBus;
import app.image.RxUtils;

import app.observer.BaseObserver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 收货地址管理
 */
public class AddressManageAct extends RootActivity {

    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.tv_add)
    public TextView tvAdd;
    private AddressAdapter adapter;
    /**
     * Holds every subscription this screen makes, so that one dispose call in onDestroy stops
     * results from reaching the adapter after the screen is gone.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public int getLayoutId() {
        return R.layout.act_address_manage;
    }

    @Override
    public void initData() {
        setToolBar(toolBar, "收货地址管理");
        viewMain.setLayoutManager(new FullyLinearLayoutManager(activity));
        adapter = new AddressAdapter();
        // The adapter gets a back-reference so that its rows can call deleteAddress on this
        // activity.
        adapter.setManageActivity(this);
        viewMain.setAdapter(adapter);
        // First load. updateViews ignores its isRefresh argument.
        updateViews(false);
        // The event's content is never read. Any AddressBody posted on the bus, such as one sent
        // after an add or an edit, triggers a full reload.
        disposables.add(RxBus.getInstance().toObservable(AddressBody.class).subscribe(new Consumer<AddressBody>() {
            @Override
            public void accept(AddressBody address) throws Exception {
                updateViews(false);
            }
        }));
    }

    @Override
    public void injectDependencies() {

    }

    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        // Passing null hands no existing address to the edit screen.
        AddOrChangeAddressAct.startLunch(activity, null);
    }

    @Override
    public void updateViews(boolean isRefresh) {
        // The request runs on the IO thread and delivers on the main thread.
        // handleHttpResponseSingle unwraps the response into the list, and onNext replaces the
        // adapter's whole data set rather than merging it.
        disposables.add(App.getAppComponent().apiService().getAddressList()
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.<List<AddressBody>>handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<List<AddressBody>>(this) {
                    @Override
                    public void onNext(List<AddressBody> data) {
                        adapter.setNewData(data);
                    }
                }));
    }

    public void deleteAddress(int id) {
        // The id is sent as a single "id" entry in the request map.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("id", id);
        disposables.add(App.getAppComponent().apiService().deleteAddress(params)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.<Void>handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<Void>(this, false) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        updateViews(false);
                    }

                    // Left empty because a Void response gives nothing to show.
                    @Override
                    public void onNext(Void data) {

                    }
                }));
    }


    @Override
    public void onDestroy() {
        // Disposing before super.onDestroy cancels any in-flight list or delete request while the
        // views still exist.
        if (disposables != null)
            disposables.dispose();
        super.onDestroy();
    }
}

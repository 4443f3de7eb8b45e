/*
 * Lists the user's rent contracts, fetched with one request when the screen starts. With no
 * contracts it shows an empty state. With exactly one it opens that contract's detail screen
 * through PactDetailAct.startLunch and closes itself, so the list stays on screen only when there
 * are two or more.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.observer.BaseObserver;
import app.image.RxUtils;
import app.adapter.RentPactAdapter;
import app.core.sdk.util.AppUtils;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.RentPact;
import com.zennevan.emtandroid.base.RootActivity;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class RentPactAct extends RootActivity {

    @BindView(R.id.tool_bar)
    public Toolbar toolBar;

    @BindView(R.id.view_main)
    public RecyclerView viewMain;

    private RentPactAdapter adapter;
    private Disposable disposable;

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
        // Stored so onDestroy can dispose the request if the screen closes before the response
        // arrives.
        disposable = App.getAppComponent().retrofitHelper().getRentPactList()
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<List<RentPact>>(this, isRefresh) {
                    @Override
                    public void onNext(@NonNull List<RentPact> rentPacts) {
                        // The data is set on the adapter first, in every case, before the size
                        // checks run.
                        adapter.setNewData(rentPacts);
                        if (!AppUtils.isNotEmpty(rentPacts))
                            stateEmpty(adapter, "你还没租房喔");
                        else if (rentPacts.size() == 1) {
                            // Opens the detail screen with the only contract's Id. finish removes
                            // this list from the back stack, so Back from the detail screen skips
                            // it.
                            PactDetailAct.startLunch(activity, rentPacts.get(0).Id);
                            finish();
                        }
                    }
                });
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_rent_pact;
    }
}

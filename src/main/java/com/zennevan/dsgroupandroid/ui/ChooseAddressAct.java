/*
 * Lets the user pick a delivery address from the server's address list and return it to the
 * caller. The list loads into AddressAdapter2 at start and reloads whenever an AddressBody is
 * posted on RxBus. Tapping a row stores its position in the adapter, and commit returns that item
 * under "addressBody" with RESULT_OK. The toolbar's right action opens AddressManageAct.
 */
package com.zennevan.dsgroupandroid.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.body.AddressBody;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.BaseActivity;

import app.adapter.AddressAdapter2;
import app.base.RxBus;
import app.image.RxUtils;
import app.image.ToastUtils;

import app.observer.BaseObserver;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class ChooseAddressAct extends BaseActivity {
    @BindView(R.id.tv_add_address)
    public TextView tvAddAddress;
    @BindView(R.id.rv_address)
    public RecyclerView rvAddress;
    @BindView(R.id.tv_commit)
    public TextView tvCommit;

    private AddressAdapter2 adapter;

    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public int getLayout() {
        return R.layout.act_choose_address;
    }

    @Override
    public void initEventAndData() {
        // The third argument is the toolbar's right-hand text; its tap arrives in rightOnClick.
        setToolBar(toolBar,"选择收货地址","管理");
        rvAddress.setLayoutManager(new FullyLinearLayoutManager(activity));
        adapter = new AddressAdapter2();
        rvAddress.setAdapter(adapter);

        loadAddresses();
        
        // Any AddressBody posted on RxBus triggers a full reload, for example after
        // AddOrChangeAddressAct saves an address.
        disposables.add(RxBus.getInstance().toObservable(AddressBody.class).subscribe(addressBody -> {
            loadAddresses();
        }));
        
        adapter.setOnItemClickListener((adapter, view, position) -> {
           // The lambda's own adapter parameter shadows the field, hence the explicit
           // this.adapter.
           this.adapter.setSelectedPos(position);
        });
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    private void loadAddresses()
    {
        disposables.add(App.getAppComponent()
                .getApiService().getAddressList().compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<List<AddressBody>>(this) {
                    @Override
                    public void onNext(List<AddressBody> addressBodies) {
                        // setNewData replaces the whole list with the server's answer.
                        adapter.setNewData(addressBodies);

                    }
                }));
    }

    @OnClick({R.id.tv_add_address, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_address:
                // A null argument opens the add/change screen with no address to edit.
                AddOrChangeAddressAct.startLunch(activity,null);
                break;
            case R.id.tv_commit:
                // -1 means no row has been tapped; returning here keeps the screen open with no
                // result set.
                if(adapter.getSelectedPos() == -1){
                    ToastUtils.showShortToast("请选择地址");
                    return;
                }else {
                    AddressBody addressBody = adapter.getItem(adapter.getSelectedPos());
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("addressBody",addressBody);
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK,intent);
                }
                // Reached only after a result has been set, because the empty-selection branch
                // returns first.
                finish();
                break;
        }
    }

    @Override
    public void rightOnClick(View v) {
        super.rightOnClick(v);
        startActivity(new Intent(activity,AddressManageAct.class));
    }
}

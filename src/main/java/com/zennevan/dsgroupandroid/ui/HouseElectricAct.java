/*
 * Lists houses with their electricity-fee data and explains fee deduction in a dialog. initData
 * sets up the toolbar with a right icon, attaches the adapter to a vertical RecyclerView and runs
 * the first load. updateViews runs the API call through the shared transformers and hands the
 * result to the adapter, showing an empty state when there are no houses. The toolbar's right
 * click opens the dialog, and onDestroy closes it and disposes the request.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.appcompat.app.AppCompatDialog;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.HouseElectric;
import com.zennevan.emtandroid.base.RootActivity;

import app.adapter.ElectricHouseAdapter;
import app.core.sdk.util.AppUtils;
import app.image.RxUtils;
import app.observer.BaseObserver;

import io.reactivex.disposables.Disposable;

/**
 * 房源电费
 */
public class HouseElectricAct extends RootActivity {

    public ElectricHouseAdapter adapter;

    @BindView(R.id.tool_bar)
    public Toolbar toolBar;
    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    /**
     * Rebuilt on each right-icon click, and only the latest one is kept for dismissDialog.
     */
    private AppCompatDialog dialog;
    private Disposable disposable;

    @Override
    public void initData() {
        super.initData();
        setToolBar(toolBar, "房源电费", getResources().getDrawable(R.mipmap.doubt));
        adapter = new ElectricHouseAdapter();
        viewMain.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        viewMain.setAdapter(adapter);
        updateViews(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_house_electric;
    }

    @Override
    public void onDestroy() {
        dismissDialog(null);
        // Cancels the request so onNext cannot touch the adapter after destroy.
        disposable.dispose();
        super.onDestroy();
    }

    @Override
    public void rightOnClick(View view) {
        dialog = new AppCompatDialog(activity, R.style.dialog);
        View dialogView = View.inflate(activity, R.layout.dialog_fee_deduction, null);
        dialog.setContentView(dialogView);
        ImageView ivCancel = findView(dialogView, R.id.iv_cancel);
        ivCancel.setOnClickListener(v -> dismissDialog(v));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * The view argument is unused. The check makes this a no-op when no dialog was opened or it is
     * already closed, as can happen in onDestroy.
     */
    private void dismissDialog(View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    @Override
    public void updateViews(boolean isReflash) {
        disposable = App.getAppComponent().apiHelper().getHouseElectric()
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<HouseElectric>(this, isReflash) {
                    @Override
                    public void onNext(HouseElectric houseElectric) {
                        // A null payload returns early and leaves the current list as it was.
                        if (null==houseElectric){
                            return;
                        }
                        adapter.setHouse(houseElectric);
                        adapter.setNewData(houseElectric.House);
                        // Checked after setNewData, so the adapter already holds the empty list
                        // when the empty state is applied.
                        if (!AppUtils.isNotEmpty(houseElectric.House)) {
                            stateEmpty(adapter, "还没有房源");
                        }
                    }
                });
    }

    @Override
    public void initInject() {
    }
}

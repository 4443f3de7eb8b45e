/*
 * Shows the account balance and five navigation rows on one screen. initView makes the toolbar the
 * host activity's action bar, then requests the balance and writes it into tvRechargeMoney when a
 * result arrives. The request's Disposable is kept so onDestroyView can cancel it.
 * RechargeFrag_ViewBinding fills the view fields and routes clicks on the five rows to
 * onViewClicked, which starts the activity matching the clicked row's id.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import android.content.Intent;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.Balance;
import com.zennevan.dsgroupandroid.ui.BillRecordAct;
import com.zennevan.dsgroupandroid.ui.CoWorkSpaceAct;
import com.zennevan.dsgroupandroid.ui.HouseElectricAct;
import com.zennevan.dsgroupandroid.ui.RechargeAct;
import com.zennevan.dsgroupandroid.ui.RechargeDetailAct;
import app.base.BaseFragment;
import com.zennevan.emtandroid.base.SimpleActivity;
import app.observer.BaseObserver;
import app.image.RxUtils;

import io.reactivex.disposables.Disposable;

public class RechargeFrag extends BaseFragment {

    @BindView(R.id.ll_recharge)
    LinearLayout llRecharge;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_recharge_money)
    TextView tvRechargeMoney;
    @BindView(R.id.ll_recharge_detail)
    LinearLayout llRechargeDetail;
    @BindView(R.id.ll_bill_record)
    LinearLayout llBillRecord;
    @BindView(R.id.ll_house_electric)
    LinearLayout llHouseElectric;
    @BindView(R.id.ll_appointment)
    LinearLayout llAppointment;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Handle to the balance request. It is kept so onDestroyView can dispose it, which stops a
     * late result from writing into views that are gone.
     */
    Disposable subscription;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_recharge_center;
    }

    /**
     * Left empty; the balance is loaded in initView instead.
     */
    protected void onLazyLoad() {

    }

    @Override
    public void initView() {
        // A single space keeps the toolbar's own title blank, so the visible title comes only from
        // tvTitle.
        toolBar.setTitle(" ");
        tvTitle.setText("充值中心");
        ((SimpleActivity) activity).setSupportActionBar(toolBar);
        // Both transformers are applied in order before subscribing. The result reaches onNext as
        // a plain Object, and the observer is given this fragment.
        subscription = App.getAppComponent().apiHelper().getBalance()
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        // The emitted value must be a Balance, or this cast throws.
                        showBalance((Balance) o);
                    }
                });

    }

    void showBalance(Balance balance) {
        // The value is concatenated after the currency sign with no number formatting.
        tvRechargeMoney.setText("¥" + balance.Balance);
    }

    /**
     * Each listed id is wired to this method by the binding class. The switch picks the activity
     * to start, and an id not handled here does nothing.
     */
    @OnClick({R.id.ll_recharge_detail, R.id.ll_bill_record, R.id.ll_recharge, R.id.ll_house_electric, R.id.ll_appointment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_recharge_detail:
                startActivity(new Intent(activity, RechargeDetailAct.class));

                break;
            case R.id.ll_bill_record:
                startActivity(new Intent(activity, BillRecordAct.class));
                break;
            case R.id.ll_recharge:
                startActivity(new Intent(activity, RechargeAct.class));
                break;
            case R.id.ll_house_electric:
                startActivity(new Intent(activity, HouseElectricAct.class));
                break;
            case R.id.ll_appointment:
                startActivity(new Intent(activity, CoWorkSpaceAct.class));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // subscription is still null if the view is destroyed before initView ran, so it is
        // checked before disposing.
        if (subscription != null)
            subscription.dispose();
        super.onDestroyView();

    }
}

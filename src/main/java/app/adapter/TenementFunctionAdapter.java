/*
 * Shows a grid of function tiles from FuncEntity and, on tap, starts a screen chosen by the tile's
 * trimmed name and by the user type read from the data manager. User type 2 gets one set of
 * destinations and every other type gets another, in which the broker-approval tile first checks
 * for a login token. Most cases fill a shared Intent and fall through to one startActivity call,
 * while cases that launch through a static startLunch helper return early to skip it. The numbered
 * static getContext helpers all return the adapter's mContext.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.FuncEntity;
import com.zennevan.dsgroupandroid.ui.PactDetailListAct;
import com.zennevan.dsgroupandroid.ui.PropertyRepairsAct;
import com.zennevan.dsgroupandroid.ui.homeact.AgentApproveListAct;
import com.zennevan.dsgroupandroid.ui.homeact.BandLookStatisticsAct2;
import com.zennevan.dsgroupandroid.ui.homeact.ElectricChargeAct;
import com.zennevan.dsgroupandroid.ui.homeact.RentProgressAct;
import com.zennevan.dsgroupandroid.ui.homeact.ScreenRequireAct;
import com.zennevan.dsgroupandroid.ui.login.LoginAct;

import app.adapter.holder.ImageTextViewHolder;
import app.presenter.HomePresenter4;

public class TenementFunctionAdapter extends BaseQuickAdapter<FuncEntity, ImageTextViewHolder> {

    private HomePresenter4 homePresenter;

    public TenementFunctionAdapter() {
        super(R.layout.item_tenement_function);
    }

    @Override
    public void convert(ImageTextViewHolder helper, FuncEntity item) {
        helper.setImageResource(R.id.iv_icon, item.icon);
        helper.setText(R.id.tv_func_name, item.name);

        // A new listener is created on every bind and captures that bind's item, so a tap acts on
        // the item last bound to the row.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user type is read on each tap rather than at bind time, so a login change
                // made after the grid was shown still takes effect.
                int userType = App.getAppComponent().getDataManager().getUserType();
                if (userType == 2) {
                    Intent intent = new Intent();
                    // Matching uses the exact displayed name after trimming, so tile names in the
                    // data must equal these case strings.
                    switch (item.name.trim()) {
                        case "租赁信息":
                            intent.setClass(getContext1(TenementFunctionAdapter.this), PactDetailListAct.class);
                            break;
                        case "带看统计":
                            // Returns instead of breaking because this screen is started by its
                            // own helper, and the shared startActivity below must not run.
                            BandLookStatisticsAct2.startLunch(getContext7(TenementFunctionAdapter.this),null);
                            return;
                        case "出租进度":
                            intent.setClass(getContext8(TenementFunctionAdapter.this), RentProgressAct.class);
                            break;
                        case "电费账单":
                            intent.setClass(getContext2(TenementFunctionAdapter.this), ElectricChargeAct.class);
                            break;
                        case "物业报修":
                            intent.setClass(getContext6(TenementFunctionAdapter.this), PropertyRepairsAct.class);
                            break;
                    }
                    // Runs for every case that ended with break, starting the class that case set
                    // on the Intent.
                    getContext9(TenementFunctionAdapter.this).startActivity(intent);
                }
                else {
                    Intent intent = new Intent();
                    switch (item.name.trim()) {
                        case "认证经纪人":
                            // Needs both user info and a non-empty token; otherwise the tap opens
                            // LoginAct instead of the approval list.
                            if(App.getAppComponent().getDataManager().getUserInfo()!=null&&!TextUtils.isEmpty(App.getAppComponent().getDataManager().getUserInfo().token)){
                                intent.setClass(getContext13(TenementFunctionAdapter.this), AgentApproveListAct.class);
                            }else {
                                intent.setClass(getContext12(TenementFunctionAdapter.this), LoginAct.class);
                            }
                            break;
                        case "出租进度":
                            intent.setClass(getContext4(TenementFunctionAdapter.this), RentProgressAct.class);
                            break;
                        case "新盘推广":
                            // ScreenRequireAct receives 3 for this tile and 2 for 特价房; both cases
                            // return early to skip the shared start below.
                            ScreenRequireAct.startLunch(getContext11(TenementFunctionAdapter.this), 3);
                            return;
                        case "特价房":
                            ScreenRequireAct.startLunch(getContext10(TenementFunctionAdapter.this), 2);
                            return;
                        case "带看统计":
                            BandLookStatisticsAct2.startLunch(getContext3(TenementFunctionAdapter.this),null);
                            return;
                    }
                    getContext5(TenementFunctionAdapter.this).startActivity(intent);
                }
            }
        });

    }


    //租赁信息
    public static Context getContext1(TenementFunctionAdapter adapter){
        // Every getContextN helper, here and below, returns adapter.mContext unchanged, so they
        // are interchangeable; each one needs a non-null adapter.
        return adapter.mContext;
    }
    //电费账单
    public static Context getContext2(TenementFunctionAdapter adapter){
        return adapter.mContext;
    }
    //带看统计
    public static Context getContext3(TenementFunctionAdapter adapter){
        return  adapter.mContext;
    }
    //出租进度
    public static Context getContext4(TenementFunctionAdapter adapter){
        return adapter.mContext;
    }

    public static Context getContext5(TenementFunctionAdapter adapter){
        return adapter.mContext;
    }

    public static Context getContext6(TenementFunctionAdapter adapter){
        return adapter.mContext;
    }

    public static Context getContext7(TenementFunctionAdapter adapter){
        return adapter.mContext;
    }

    public static Context getContext8(TenementFunctionAdapter adapter){
        return adapter.mContext;
    }

    public static Context getContext9(TenementFunctionAdapter adapter){
        return adapter.mContext;
    }

    public static Context getContext10(TenementFunctionAdapter adapter){
        return adapter.mContext;
    }

    public static Context getContext11(TenementFunctionAdapter adapter){
        return adapter.mContext;
    }

    public static Context getContext12(TenementFunctionAdapter adapter){
        return adapter.mContext;
    }
    public static Context getContext13(TenementFunctionAdapter adapter){
        return adapter.mContext;
    }


    public void setHomePresenter(HomePresenter4 homePresenter) {
        this.homePresenter = homePresenter;
    }

}

/*
 * Binds the function grid entries and routes a tap to a screen chosen by the signed-in user's
 * type. convert fills the icon, name and red-dot tip, then attaches a listener that calls
 * openFunction. For user types 0, 1 and 4, openFunction picks a destination by the trimmed entry
 * name; for any other type it picks by the row's layout position. Some entries open through
 * ScreenRequireAct.startLunch with a numeric mode and return at once, while others set a class on
 * a local Intent and fall through to startActivity. setPointVisible toggles the tip on a row that
 * is already bound, and setHomePresenter supplies the presenter the repair entry needs.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.FuncEntity;
import com.zennevan.dsgroupandroid.ui.homeact.AgentApproveListAct;
import com.zennevan.dsgroupandroid.ui.homeact.BandLookStatisticsAct2;
import com.zennevan.dsgroupandroid.ui.homeact.OperationManagerAct;
import com.zennevan.dsgroupandroid.ui.homeact.RentProgressAct;
import com.zennevan.dsgroupandroid.ui.homeact.ScreenRequireAct;
import com.flyco.tablayout.widget.MsgView;

import app.presenter.HomePresenter2;
import app.adapter.holder.ImageTextViewHolder;

public class AgentFunctionAdapter extends BaseQuickAdapter<FuncEntity, ImageTextViewHolder> {

    /**
     * Read only by the repair entry for user type 1, and null until setHomePresenter is called.
     */
    private HomePresenter2 homePresenter;

    public AgentFunctionAdapter() {
        super(R.layout.item_agent_function);
    }

    @Override
    public void convert(ImageTextViewHolder helper, FuncEntity item) {
        helper.setImageResource(R.id.iv_icon, item.icon);
        helper.setText(R.id.tv_func_name, item.name);
        // Visibility is set in both branches because holders are recycled, so a row that showed
        // the dot for an earlier item would otherwise keep it.
        MsgView tvPoint = helper.getView(R.id.rtv_msg_tip);
        if (item.isShowPoint) {
            tvPoint.setVisibility(View.VISIBLE);
        } else {
            tvPoint.setVisibility(View.GONE);
        }
        // A fresh listener on each bind captures the current item and holder, so a recycled row
        // never opens the previous item's function.
        helper.itemView.setOnClickListener(v -> {
            openFunction(item, helper, v);
        });
    }

    private void openFunction(FuncEntity item, ImageTextViewHolder helper, View v) {
        // The user type is read again on every tap rather than at bind time, so a change in the
        // user manager takes effect without a rebind.
        if (App.getAppComponent().getUserManager().getUserType() == 0) {
            Intent intent = new Intent();

            // Names are matched exactly after trimming, so surrounding spaces in the entity's name
            // do not stop a match.
            switch (item.name.trim()) {
                case "特价房":
                    // The integer selects the ScreenRequireAct mode, and each name keeps the same
                    // number in every user-type branch: this entry uses 2 here and in the type 1
                    // and type 4 branches.
                    ScreenRequireAct.startLunch(mContext, 2);
                    return;
                case "新盘推广":
                    ScreenRequireAct.startLunch(mContext, 3);
                    return;
                case "认证经纪人":
                    // The only case in this branch that sets a target class and breaks out to the
                    // shared startActivity below.
                    intent.setClass(mContext, AgentApproveListAct.class);
                    break;
            }

            mContext.startActivity(intent);
        } else if (App.getAppComponent().getUserManager().getUserType() == 1) {
            Intent intent = new Intent();

            switch (item.name.trim()) {
                case "出租进度":
                    intent.setClass(mContext, RentProgressAct.class);
                    break;
                case "高佣金":
                    ScreenRequireAct.startLunch(mContext, 1);
                    return;
                case "经营统计":
                    mContext.startActivity(new Intent(mContext, OperationManagerAct.class));
                    return;
                case "新盘推广":
                    ScreenRequireAct.startLunch(mContext, 3);
                    return;
                case "特价房":
                    ScreenRequireAct.startLunch(mContext, 2);
                    return;
                case "故障报修":
                    // Navigation is left to the presenter, so setHomePresenter must have been
                    // called before this row can be tapped.
                    homePresenter.loadRepairRole();
                    return;
                case "带看统计":
                    BandLookStatisticsAct2.startLunch(mContext, null);
                    return;
            }

            mContext.startActivity(intent);
        } else if (App.getAppComponent().getUserManager().getUserType() == 4) {
            Intent intent = new Intent();

            switch (item.name.trim()) {
                case "出租进度":
                    intent.setClass(mContext, RentProgressAct.class);
                    break;
                case "高佣金":
                    ScreenRequireAct.startLunch(mContext, 1);
                    return;
                case "特价房":
                    ScreenRequireAct.startLunch(mContext, 2);
                    return;
                case "新盘推广":
                    ScreenRequireAct.startLunch(mContext, 3);
                    return;
                case "带看统计":
                    BandLookStatisticsAct2.startLunch(mContext, null);
                    return;
            }

            mContext.startActivity(intent);
        } else {
            Intent intent = new Intent();
            // Chosen by position rather than name: row 0 opens mode 2, row 1 opens mode 3 and row
            // 2 opens the approval list, so the order of the data list decides the target.
            switch (helper.getLayoutPosition()) {
                case 0:
                    ScreenRequireAct.startLunch(mContext, 2);
                    return;
                case 1:
                    ScreenRequireAct.startLunch(mContext, 3);
                    return;
                case 2:
                    intent.setClass(mContext, AgentApproveListAct.class);
                    break;
            }
            mContext.startActivity(intent);
        }
    }

    public void setHomePresenter(HomePresenter2 homePresenter) {
        this.homePresenter = homePresenter;
    }

    /**
     * getViewByPosition finds nothing for a row that is not currently bound, and then no change is
     * made; the item's isShowPoint is not updated, so the next bind shows the dot again according
     * to that flag.
     */
    public void setPointVisible(int position, boolean visible) {
        MsgView tvPoint = (MsgView) getViewByPosition(position, R.id.rtv_msg_tip);
        if (null != tvPoint) {
            if (visible) {
                tvPoint.setVisibility(View.VISIBLE);
            } else {
                tvPoint.setVisibility(View.GONE);
            }
        }
    }
}

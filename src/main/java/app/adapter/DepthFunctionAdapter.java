/*
 * Shows a grid of function tiles from FuncEntity (icon, name, optional red dot) and turns a tap
 * into an action chosen by the tile's layout position, not by its content. Several positions call
 * the MainPresenter, which must be supplied through setDepthPresenter before those tiles are
 * tapped. Other positions open web pages with the user's token appended to a fixed URL, or start
 * activities directly. setRedPointVisible lets the caller toggle a tile's red dot without
 * rebinding.
 */
package app.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.FuncEntity;
import com.zennevan.dsgroupandroid.model.event.RedPointEvent;
import com.zennevan.dsgroupandroid.ui.BusinessCardAct;
import com.zennevan.dsgroupandroid.ui.homeact.OperationManagerAct;
import com.zennevan.emtandroid.base.WebViewActivity;
import com.flyco.tablayout.widget.MsgView;

import app.adapter.holder.ImageTextViewHolder;
import app.common.AppConstants;
import app.image.ToastUtils;
import app.presenter.MainPresenter;

public class DepthFunctionAdapter extends BaseQuickAdapter<FuncEntity, ImageTextViewHolder> {

    private MainPresenter depthPresenter;

    public DepthFunctionAdapter() {
        super(R.layout.item_depth_function);
    }

    @Override
    public void convert(ImageTextViewHolder helper, FuncEntity item) {
        helper.setImageResource(R.id.iv_icon, item.icon);
        helper.setText(R.id.tv_func_name, item.name);

        MsgView tipView = helper.getView(R.id.rtv_msg_tip);
        if (item.isShowPoint) {
            tipView.setVisibility(View.VISIBLE);
        } else {
            tipView.setVisibility(View.GONE);
        }

        // The iv_new badge is tied to position 6, the same slot that opens OperationManagerAct, so
        // reordering the list moves the badge onto another tile.
        if (helper.getLayoutPosition() == 6) {
            helper.setVisible(R.id.iv_new, true);
        } else {
            helper.setVisible(R.id.iv_new, false);
        }

        helper.itemView.setOnClickListener(view -> {
            handleItemClick(helper, tipView, view);
        });
    }

    /**
     * The switch depends on list order: positions 0 to 7 have actions, 8 to 11 show a coming-soon
     * toast, and any other position does nothing.
     */
    private void handleItemClick(ImageTextViewHolder holder, MsgView msgView, View view) {
        Intent intent;
        switch (holder.getLayoutPosition()) {
            case 0:
                depthPresenter.loadLookJurisdiction();
                break;
            case 1:
                // Clears the dot on screen and saves a RedPointEvent with isShow false through the
                // data manager, so the cleared state is stored before the report manager opens.
                msgView.setVisibility(View.GONE);
                RedPointEvent redPointEvent = new RedPointEvent();
                redPointEvent.isShow = false;
                App.getAppComponent().getDataManager().saveRedPointEvent(redPointEvent);
                depthPresenter.openHouseReportManager();
                break;
            case 2: //统计管理
                // The token is appended as the whole query string after "?"; without user info the
                // URL ends in a bare "?".
                WebViewActivity.launch(
                        new WebViewActivity.LaunchBuilder().setUrl(AppConstants.STATISTICS_URL + "?" +
                                (App.getAppComponent().getDataManager().getUserInfo() != null ?
                                        App.getAppComponent().getDataManager().getUserInfo().token : ""))
                                .setShow(true).setContext(mContext).setTitle("统计管理"));
                break;
            case 3: //预警管理
                WebViewActivity.launch(new WebViewActivity.LaunchBuilder().setUrl(AppConstants.EARLY_WARNING_URL + "?" + (App.getAppComponent().getDataManager().getUserInfo() != null ?
                        App.getAppComponent().getDataManager().getUserInfo().token : ""))
                        .setShow(true).setContext(mContext).setTitle("预警管理"));
                break;
            case 4:
                depthPresenter.loadRepairRole();
                break;
            case 5: //名片管理
                intent = new Intent(mContext, BusinessCardAct.class);
                mContext.startActivity(intent);
                break;
            case 6: //运营管理
                intent = new Intent(mContext, OperationManagerAct.class);
                mContext.startActivity(intent);
                break;
            case 7: //签到管理
                Log.e("Debug####123:", AppConstants.SIGN_IN_URL + "?");
                WebViewActivity.launch(
                        new WebViewActivity.LaunchBuilder().setUrl(AppConstants.SIGN_IN_URL + "?" + (App.getAppComponent().getDataManager().getUserInfo() != null ?
                                App.getAppComponent().getDataManager().getUserInfo().token : ""))
                                .setShow(true).setContext(mContext).setTitle("签到管理"));
                break;
            case 8:
            case 9:
            case 10:
            case 11:
                ToastUtils.showShortToast("功能即将开放,敬请期待!");
                break;
        }
    }

    public void setDepthPresenter(MainPresenter depthPresenter) {
        this.depthPresenter = depthPresenter;
    }

    /**
     * Looks up the tip view of the row at this position; when no view is found nothing changes,
     * and the dot follows item.isShowPoint at the next bind.
     */
    public void setRedPointVisible(int position, boolean isShow) {
        MsgView tipView = (MsgView) getViewByPosition(position, R.id.rtv_msg_tip);
        if(tipView!=null){
            if (isShow) {
                tipView.setVisibility(View.VISIBLE);
            } else {
                tipView.setVisibility(View.GONE);
            }
        }
    }
}

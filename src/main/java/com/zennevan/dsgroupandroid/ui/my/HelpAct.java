/*
 * Shows a help menu of three rows. Each row opens TextHtmlAct with its own numeric argument, the
 * shared argument 1 and a Chinese manual title shown to the user. Taps reach onViewClicked through
 * the Butterknife binding.
 */
package com.zennevan.dsgroupandroid.ui.my;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.ui.TextHtmlAct;
import com.zennevan.emtandroid.base.SimpleActivity;

public class HelpAct extends SimpleActivity {

    @BindView(R.id.ll_door_help)
    public LinearLayout llDoorHelp;
    @BindView(R.id.ll_cowork_help)
    public LinearLayout llCoworkHelp;
    @BindView(R.id.ll_recharge_help)
    public LinearLayout llRechargeHelp;
    @BindView(R.id.tool_bar)
    public Toolbar toolBar;

    @Override
    public void initData() {
        setToolBar(toolBar, "帮助");
    }

    @OnClick({R.id.ll_door_help, R.id.ll_cowork_help, R.id.ll_recharge_help})
    public void onViewClicked(View view) {
        // Each row passes a different first argument (3, 4 or 5) together with the same second
        // argument of 1. Ids not listed do nothing.
        switch (view.getId()) {
            case R.id.ll_door_help:
                TextHtmlAct.startLunch(activity,3,1,"智能门禁使用手册");
                break;
            case R.id.ll_cowork_help:
                TextHtmlAct.startLunch(activity,4,1,"共享会议室使用手册");
                break;
            case R.id.ll_recharge_help:
                TextHtmlAct.startLunch(activity,5,1,"电费充值使用手册");
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_help;
    }
}

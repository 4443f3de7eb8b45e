/*
 * Shows the change-phone screen: it inflates its layout and titles the toolbar, with no input
 * handling and nothing injected.
 */
package com.zennevan.dsgroupandroid.ui.login;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.emtandroid.base.BaseActivity;

public class ChangePhoneAct extends BaseActivity {


    @BindView(R.id.tool_bar)
    public Toolbar toolBar;
    @Override
    public int getLayoutId() {
        return R.layout.act_change_phone;
    }
    @Override
    public void initData() {
        setToolBar(toolBar, "修改手机号");
    }

    @Override
    public void injectDependencies() {

    }
}

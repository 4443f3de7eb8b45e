/*
 * Only inflates a fixed layout and sets the toolbar title; it loads no data and injects nothing.
 */
package com.zennevan.dsgroupandroid.ui.my;

import com.zennevan.R;
import com.zennevan.emtandroid.base.BaseActivity;

public class AppCodeAct extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.act_app_code;
    }

    @Override
    public void initData() {
        setToolBar(toolBar,"App二维码");
    }

    @Override
    public void injectDependencies() {

    }
}

/*
 * Simple hub screen: it sets the toolbar title and sends each of its three rows to a different
 * activity through a plain Intent, with no result expected and no extras passed.
 */
package com.zennevan.dsgroupandroid.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.emtandroid.base.BaseActivity;

/**
 * @Description: 圈子
 */
public class TotalCircleAct extends BaseActivity {
    @BindView(R.id.ll_my_circle)
    public LinearLayout llMyCircle;
    @BindView(R.id.ll_my_dynamic)
    public LinearLayout llMyDynamic;
    @BindView(R.id.ll_activity)
    public LinearLayout llActivity;

    @Override
    public int getLayoutId() {
        return R.layout.act_total_circle;
    }

    @Override
    public void initData() {
        setToolBar(toolBar, "圈子");
    }

    @Override
    public void injectDependencies() {

    }

    /**
     * Each row id maps to one target activity; no other views are routed here.
     */
    @OnClick({R.id.ll_my_circle, R.id.ll_my_dynamic, R.id.ll_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_my_circle:
                startActivity(new Intent(mContext, MyCircleAct.class));
                break;
            case R.id.ll_my_dynamic:
                startActivity(new Intent(mContext, MyDynamicAct.class));
                break;
            case R.id.ll_activity:
                startActivity(new Intent(mContext, MyActivityAct.class));
                break;
        }
    }
}

/*
 * Lists the user's registered activities and lets the user withdraw from one. initData sets up the
 * list and calls updateViews(false), which asks the presenter to load; showMyActivity fills the
 * adapter and shows an empty state when nothing came back. Tapping an item's action opens a
 * confirmation dialog. Confirming stores the position in pendingPosition and asks the presenter to
 * cancel by the item's ActivityId, and cancelSuccess later removes the row at that stored
 * position. The position has to be saved before the cancel request, since the success callback
 * receives no position of its own.
 */
package com.zennevan.dsgroupandroid.ui;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.CircleActivity;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.dsgroupandroid.widget.IosDialog;
import com.zennevan.emtandroid.base.RootActivity;

import app.adapter.MyActivityAdapter;
import app.base.BasePresenter;
import app.contract.MyActivity;
import app.image.ToastUtils;
import app.presenter.ActivityPresenter;
import app.core.sdk.util.AppUtils;

import java.util.List;

/**
 * 我的活动
 */
public class MyActivityAct extends RootActivity<ActivityPresenter> implements MyActivity.View2 {

    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.tool_bar)
    public Toolbar toolBar;
    public MyActivityAdapter activityAdapter;
    /**
     * Row waiting on a cancel request; written on confirmation and read in cancelSuccess.
     */
    private int pendingPosition;

    @Override
    public int getLayoutId() {
        return R.layout.act_my_activity;
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        super.initData();

        setToolBar(toolBar, "我的活动");
        viewMain.setHasFixedSize(true);
        viewMain.setLayoutManager(new FullyLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        activityAdapter = new MyActivityAdapter();
        viewMain.setAdapter(activityAdapter);

        updateViews(false);
        activityAdapter.setListener(new MyActivityAdapter.ActivityClickListener() {
            @Override
            public void onActivityAction(int position) {
                // The position comes from the adapter callback and is captured by the dialog's
                // buttons; the negative button runs no code of its own.
                new IosDialog(
                        MyActivityAct.getActivityContext(MyActivityAct.this))
                        .builder()
                        .setMsg("是否取消报名")
                        .setNegativeButton("点错了", (View v) -> {

                        })
                        .setPositiveButton("确定", (View v) -> {
                            cancelActivityAt(position, v);
                        })
                        .show();
            }

            private void cancelActivityAt(int pos, View view) {

                // Saved before the request because cancelSuccess takes no arguments and relies on
                // this field; the item is read from the adapter when the user confirms.
                MyActivityAct.setPendingPosition(MyActivityAct.this, pos);
                ((ActivityPresenter) MyActivityAct.getPresenterFrom(MyActivityAct.this)).cancelActivity(activityAdapter
                        .getItem(pos)
                        .ActivityId);
            }
        });
    }

    @Override
    public void cancelSuccess() {
        // Removes by stored position, so the row must still sit at that index when success
        // arrives.
        activityAdapter.remove(pendingPosition);
        ToastUtils.showShortToast("取消成功");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showMyActivity(List<CircleActivity> data) {
        activityAdapter.setNewData(data);
        // The new data is set either way; the empty-state message is added only when
        // AppUtils.isNotEmpty rejects the list.
        if (!AppUtils.isNotEmpty(data)) {
            stateEmpty(activityAdapter, "你还有报名活动哦！");
        }
    }

    @Override
    public void updateViews(boolean isRefresh) {
        presenter.loadMyActivity(isRefresh);
    }

    /**
     * Static access to the private field from the listener; returns the position just stored.
     */
    public static int setPendingPosition(MyActivityAct act, int position) {
        return act.pendingPosition = position;
    }

    /**
     * Typed as BasePresenter, so the caller casts back to ActivityPresenter before calling
     * cancelActivity.
     */
    public static BasePresenter getPresenterFrom(MyActivityAct act) {
        return act.presenter;
    }

    public static Activity getActivityContext(MyActivityAct act) {
        return act.activity;
    }
}

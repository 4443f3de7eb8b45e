/*
 * Lists the circles the user has joined and lets them leave one. presenter.loadMyCircle starts a
 * load, and showMyCircle receives the resulting list. Tapping an item opens a confirm dialog; its
 * positive button stores the tapped index and asks the presenter to exit that circle. exitSuccess
 * then removes the stored index from the adapter.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Moment;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.dsgroupandroid.widget.IosDialog;
import com.zennevan.emtandroid.base.RootActivity;

import app.adapter.CircleAdapter2;
import app.contract.MyCircle;
import app.image.ToastUtils;
import app.presenter.CirclePresenter;
import app.core.sdk.util.AppUtils;

import java.util.List;

public class MyCircleAct extends RootActivity<CirclePresenter> implements MyCircle.View2 {

    @BindView(R.id.tool_bar)
    public Toolbar toolBar;
    @BindView(R.id.view_main)
    public RecyclerView viewMain;

    public CircleAdapter2 adapter;

    /**
     * Adapter index of the circle whose exit was last confirmed; exitSuccess removes this index.
     */
    private int position;

    @Override
    public int getLayoutId() {
        return R.layout.act_my_circle;
    }

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        super.initData();
        setToolBar(toolBar,"我的圈子");//初始化setToolBar

        viewMain.setHasFixedSize(true);
        viewMain.setLayoutManager(new FullyLinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        adapter = new CircleAdapter2(R.layout.item_my_circle,true);
        viewMain.setAdapter(adapter);
        updateViews(false);

        adapter.setListener(new CircleAdapter2.CircleClickListener() {
            @Override
            public void onClick(int position) {
                new IosDialog(activity).builder().setMsg("是否退出圈子")
                        .setNegativeButton("点错了", v -> {
                        })
                        .setPositiveButton("确定", v -> {
                            // The index is stored only on confirm, so cancelling the dialog leaves
                            // the previous value untouched.
                            MyCircleAct.this.position = position;
                            presenter.exitCircle(adapter.getItem(position).MomentId);
                        })
                        .show();

            }
        });
    }

    @Override
    public void showMyCircle(List<Moment> circle) {
        adapter.setNewData(circle);
        // The adapter takes the new list first; if AppUtils reports that list as empty, the screen
        // then switches to the empty-state view.
        if (!AppUtils.isNotEmpty(circle)){
            stateEmpty(adapter, "你还有加入圈子！");
        }
    }

    @Override
    public void exitSuccess() {
        adapter.remove(position);
        ToastUtils.showShortToast("退出成功");
    }

    @Override
    public void updateViews(boolean isRefresh) {
        // Both the first load from initData and later refreshes go through here, passing isRefresh
        // on to the presenter.
        presenter.loadMyCircle(isRefresh);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

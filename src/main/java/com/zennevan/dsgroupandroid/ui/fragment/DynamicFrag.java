package com.zennevan.dsgroupandroid.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Dynamic;
import com.zennevan.dsgroupandroid.model.DynamicList;
import com.zennevan.dsgroupandroid.model.DynamicMsg;
import com.zennevan.dsgroupandroid.model.event.PraiseEvent;
import com.zennevan.dsgroupandroid.ui.MessageAct;
import com.zennevan.dsgroupandroid.ui.PublishDynamicAct;
import com.zennevan.dsgroupandroid.ui.my.CompleteInformationAct;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.dsgroupandroid.widget.IosDialog;
import com.zennevan.emtandroid.base.RootFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.adapter.DynamicAdapter;
import app.contract.DynamicListContract;
import app.image.ImageLoader2;
import app.image.LogUtils;
import app.presenter.DynamicPresenterImpl;
import app.core.sdk.util.AppUtils;
import app.util2.TextViewUtils;

import java.util.ArrayList;

/**
 * Feed of dynamics with an unread-message header, paged load-more, praise and delete.
 */
public class DynamicFrag extends RootFragment<DynamicPresenterImpl>
        implements DynamicListContract.View2, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.btn_publish)
    public FloatingActionButton btnPublish;
    @BindView(R.id.btn_complete)
    public Button btnComplete;
    @BindView(R.id.btn_give_up)
    public Button btnGiveUp;
    @BindView(R.id.ll_hint)
    public LinearLayout llHint;
    @BindView(R.id.rl_main)
    public RelativeLayout rlMain;

    public DynamicAdapter adapter;
    private LinearLayoutManager layoutManager;
    private View headerView;
    private int praisePosition;

    @Override
    public int getLayoutId() {
        return R.layout.frag_dynamic;
    }

    @Override
    public void initData() {
        super.initData();
        layoutManager = new FullyLinearLayoutManager(context);
        viewMain.setLayoutManager(layoutManager);

        adapter = new DynamicAdapter(new ArrayList<>());
        viewMain.setAdapter(adapter);

        // The header is inflated without a parent and stays hidden until showMessage gets a
        // message. A click hides it again and opens MessageAct.
        headerView = View.inflate(context, R.layout.head_dynamic, null);
        headerView.setVisibility(View.GONE);
        headerView.setOnClickListener(v -> {
            headerView.setVisibility(View.GONE);
            Intent intent = new Intent(context, MessageAct.class);
            startActivity(intent);
        });
        viewMain.getItemAnimator().setChangeDuration(0L);
        // The header takes adapter position 0, so positions from the item listeners are one ahead
        // of the data index.
        adapter.addHeaderView(headerView);

        adapter.setOnLoadMoreListener(this, viewMain);
        adapter.setPraiseListener(this::praiseDynamic);
        // Keeps the header visible while the empty view is shown.
        adapter.setHeaderAndEmpty(true);
        adapter.setDeleteListener(this::showDeleteConfirm);
        updateViews(false);

        viewMain.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    /**
     * Needs a login. praisePosition is stored so praiseSuccess updates the same row when the
     * presenter answers.
     */
    private void praiseDynamic(int position) {
        if (checkLogin(true)) {
            praisePosition = position;
            presenter.praiseDynamic(adapter.getItem(position - 1).DynamicStateId);
        }

    }

    @Override
    public void praiseSuccess() {
        adapter.updatePraise(praisePosition);
    }

    /**
     * Deletion runs only after the user confirms. position - 1 turns the adapter position into a
     * data index because of the header.
     */
    private void showDeleteConfirm(int position) {
        new IosDialog(context).builder().setMsg("你确定要删除此动态？")
                .setCancelable(false)
                .setNegativeButton("取消", v -> {

                }).setPositiveButton("确定", v -> presenter.deleteDynamic(adapter.getItem(position - 1).DynamicStateId)).show();
    }

    @Override
    public void updateViews(boolean isRefresh) {
        // Restarts from page 1. The message header refreshes only when checkLogin(false) passes.
        pageIndex = 1;
        isLoadMore = false;
        presenter.loadDynamicList(1, pageSize, isRefresh);
        if (checkLogin(false)) {
            presenter.loadDynamicMsg();
        }
    }

    /**
     * Does nothing without a login or while presenter is still null.
     */
    public void refreshMessage() {
        if (checkLogin(false)) {
            if (presenter != null) {
                presenter.loadDynamicMsg();
            }
        }
    }

    @OnClick({R.id.btn_publish, R.id.btn_complete, R.id.btn_give_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_publish:
                if (checkLogin(true)) {
                    PublishDynamicAct.startLunch(context, null, "");
                }

                break;
            case R.id.btn_complete:
                startActivity(new Intent(context, CompleteInformationAct.class));
                break;
            // Hides the hint and restores the list and publish button; close() and showError do
            // the same.
            case R.id.btn_give_up:
                llHint.setVisibility(View.GONE);
                swipeRefresh.setVisibility(View.VISIBLE);
                btnPublish.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Ends paging with no footer when past the last page or when the first page was shorter
        // than pageSize.
        if (pageIndex > totalPages || adapter.getData().size() < pageSize) {
            adapter.loadMoreEnd(true);
            return;
        }
        // Ends paging with the footer shown once every TotalRecord row is loaded.
        if (adapter.getData().size() >= totalRecords) {
            adapter.loadMoreEnd();
            return;
        }

        //重新设置成下一次分布数据
        pageIndex += 1;
        isLoadMore = true;
        presenter.loadMoreDynamic(pageIndex, pageSize);


    }

    /**
     * Removes the first row with a matching id. If no row matches, the list stays as it is.
     * Removing the last row shows the empty message.
     */
    @Override
    public void removeDynamic(long dynamicStateId) {
        if (adapter == null || adapter.getData().size() == 0) return;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).DynamicStateId == dynamicStateId) {
                adapter.remove(i);
                if (adapter.getData().size() == 0) {
                    showEmptyMessage(adapter, "你暂无动态");
                }
                LogUtils.logDebug("delete");
                return;
            }
        }

    }

    @Override
    public void showDynamic(DynamicList dynamicList) {
        // Totals are stored as the bounds onLoadMoreRequested checks.
        this.totalPages = dynamicList.TotalPage;
        this.totalRecords = dynamicList.TotalRecord;

        // The activity card goes in at data index 1, after the first dynamic.
        if (dynamicList.ActivityInfo != null) {
            Dynamic dynamic = new Dynamic();
            dynamic.circleActivity = dynamicList.ActivityInfo;
            dynamicList.DynamicStateList.add(1, dynamic);
        }

        adapter.setNewData(dynamicList.DynamicStateList);
        if (!AppUtils.isNotEmpty(dynamicList.DynamicStateList)) {
            showEmptyMessage(adapter, "暂无动态");
        }
    }

    @Override
    public void showMoreDynamic(DynamicList dynamicList) {

        // An empty page adds nothing, but load-more still completes so the footer resets.
        if (AppUtils.isNotEmpty(dynamicList.DynamicStateList)) {
            int position = adapter.getData().size();
            adapter.getData().addAll(dynamicList.DynamicStateList);

            //后面添加的数据
            if (dynamicList.ActivityInfo != null) {
                Dynamic dynamic = new Dynamic();
                dynamic.circleActivity = dynamicList.ActivityInfo;
                // With pageIndex 2 the card goes at the old size, just before the first new row.
                // Each later page moves it one more row back.
                adapter.getData().add(position - (pageIndex - 2), dynamic);
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyDataSetChanged();
            }
        }

        adapter.loadMoreComplete();
    }

    @Override
    public void stateError() {
        super.stateError();
        adapter.loadMoreFail();
    }

    @Override
    public void close() {
        if (llHint.getVisibility() == View.VISIBLE) {
            llHint.setVisibility(View.GONE);
            swipeRefresh.setVisibility(View.VISIBLE);
            btnPublish.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showError(String msg) {

        llHint.setVisibility(View.GONE);
        swipeRefresh.setVisibility(View.VISIBLE);
        btnPublish.setVisibility(View.VISIBLE);

        if (headerView != null) {
            headerView.setVisibility(View.GONE);
        }
    }

    /**
     * A null message hides the header. Type "parise" shows the praise icon; any other type shows
     * the comment text.
     */
    @Override
    public void showMessage(DynamicMsg msg) {
        if (headerView != null) {
            if (msg != null) {
                headerView.setVisibility(View.VISIBLE);
                ImageView ivAvatar = findViewIn(headerView, R.id.iv_avatar);
                ImageLoader2.loadAvatar(context, ivAvatar, msg.Avatar);
                if (msg.Type.equals("parise")) {
                    findViewIn(headerView, R.id.iv_praise).setVisibility(View.VISIBLE);
                    findViewIn(headerView, R.id.tv_comment).setVisibility(View.GONE);
                } else {
                    findViewIn(headerView, R.id.iv_praise).setVisibility(View.GONE);
                    findViewIn(headerView, R.id.tv_comment).setVisibility(View.VISIBLE);
                    TextViewUtils.setText((TextView) findViewIn(headerView, R.id.tv_comment), msg.CommentDesc);
                }
                // The count is shown followed by the "条新消息" suffix.
                TextViewUtils.setText((TextView) findViewIn(headerView, R.id.tv_msg), msg.MessageCount + "条新消息");
            } else {
                headerView.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onPraiseEvent(PraiseEvent event) {

    }

    /**
     * If the first returned entry is pinned, the second entry is added at data index 1, under the
     * pinned row. Otherwise the first entry goes to the top.
     */
    @Override
    public void publish(DynamicList model) {
        if (model.DynamicStateList.get(0).IsTop) {
            adapter.addData(1, model.DynamicStateList.get(1));
            viewMain.scrollToPosition(1);
        } else {
            adapter.addData(0, model.DynamicStateList.get(0));
            viewMain.scrollToPosition(0);
        }

    }

    @Override
    public void onDestroy() {
        // The adapter is null if the fragment is destroyed before initData runs.
        if (adapter != null) {
            adapter.release();
        }
        super.onDestroy();
    }


}

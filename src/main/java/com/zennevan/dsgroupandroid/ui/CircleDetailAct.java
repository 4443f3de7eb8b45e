/*
 * Shows one circle: a header with its icon, name, member count and post count, above a paged list
 * of its posts with praise, join and publish actions. updateViews asks the presenter for the
 * circle and for page 1 of posts; the presenter answers through showMoment, showDynamic, showMore,
 * publish, praiseSuccess, joinSuccess or stateError. The join button's visibility doubles as the
 * joined state: showMoment sets it from IsJoinMoment, joinSuccess hides it, and publishing is
 * allowed only while it is hidden. praisePosition carries the tapped row from praiseDynamic to
 * praiseSuccess.
 */
package com.zennevan.dsgroupandroid.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Dynamic;
import com.zennevan.dsgroupandroid.model.DynamicList;
import com.zennevan.dsgroupandroid.model.Moment;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.dsgroupandroid.widget.SpacesItemDecoration;
import com.zennevan.emtandroid.base.RootActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.adapter.DynamicAdapter;
import app.contract.MomentDetail;
import app.presenter.MomentPresenter;
import app.core.sdk.util.AppUtils;
import app.util2.TextViewUtils;
import app.image.DensityUtils;
import app.image.ImageLoader2;
import app.image.ToastUtils;

import java.util.ArrayList;

public class CircleDetailAct extends RootActivity<MomentPresenter> implements
        MomentDetail.View2, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.tool_bar)
    public Toolbar toolBar;
    @BindView(R.id.view_main)
    public RecyclerView rvPost;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.btn_publish)
    public FloatingActionButton btnPublish;
    @BindView(R.id.btn_join)
    public Button btnJoin;
    private static final String[] sortTitles = {"热门", "最新", "精华"};


    @BindView(R.id.iv_circle_avatar)
    public ImageView ivCircleAvatar;
    @BindView(R.id.tv_circle_name)
    public TextView tvCircleName;
    @BindView(R.id.tv_circle_people)
    public TextView tvCirclePeople;
    @BindView(R.id.tv_circle_dynamic)
    public TextView tvCircleDynamic;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.ll_head)
    public LinearLayout llHead;
    private long momentId;
    private Moment moment;
    private DynamicAdapter adapter;
    private FullyLinearLayoutManager layoutManager;

    private int praisePosition;

    /**
     * The momentId argument is stored under "momentId", the key initData reads back.
     */
    public static void startLunch(Context context, long momentId) {
        Intent intent = new Intent(context, CircleDetailAct.class);
        intent.putExtra("momentId", momentId);
        context.startActivity(intent);
    }

    @Override
    public void initInject() {
        createActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        super.initData();
        setToolBar(toolBar, "");
        // 0 is used when no id was passed.
        momentId = getIntent().getLongExtra("momentId", 0);
        layoutManager = new FullyLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        rvPost.setLayoutManager(new FullyLinearLayoutManager(activity, LinearLayoutManager.VERTICAL,
                false));
        rvPost.addItemDecoration(new SpacesItemDecoration(DensityUtils.dp2px(10)));
        adapter = new DynamicAdapter(new ArrayList<>());
        // A zero change duration makes updated rows, such as a praise count change, redraw without
        // the change animation.
        rvPost.getItemAnimator().setChangeDuration(0L);
        rvPost.setAdapter(adapter);

        adapter.setHaveHead(false);
        // Praise taps go through praiseDynamic, which checks login before any request.
        adapter.setPraiseListener(position -> praiseDynamic(position));
        adapter.setOnLoadMoreListener(this, rvPost);
        updateViews(false);
    }

    /**
     * praisePosition holds one row at a time, so praiseSuccess updates whichever row was tapped
     * last.
     */
    private void praiseDynamic(int position) {
        if (checkLogin(true)) {
            praisePosition = position;
            // The cast requires the adapter's items to be Dynamic; the post's DynamicStateId is
            // the id sent.
            presenter.praiseMoment(((Dynamic) adapter.getItem(position)).DynamicStateId);
        }
    }

    @Override
    public void joinSuccess() {
        btnJoin.setVisibility(View.GONE);
    }

    @Override
    public void onLoadMoreRequested() {
        // Same paging rule as the activity list: with pageSize 10 and totalRecords 25, pages 2 and
        // 3 are requested and paging ends once 25 posts are loaded.
        if (pageIndex > totalPages
                || adapter.getData().size() < pageSize) {
            adapter.loadMoreEnd(true);
            return;
        }

        if (adapter.getData().size() >= totalRecords) {
            adapter.loadMoreEnd();
        } else {
            pageIndex += 1;
            isLoadMore = true;
            presenter.loadMoreMoments(pageIndex, pageSize);
        }
    }

    @OnClick({R.id.btn_publish, R.id.btn_join, R.id.iv_circle_avatar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_publish:
                // A hidden join button means the user has joined; otherwise a toast asks them to
                // join first.
                if (btnJoin.getVisibility() == View.GONE) {
                    PublishDynamicAct.startLunch(activity, PublishDynamicAct.PublishType.moment, "" + momentId);
                } else {
                    ToastUtils.showShortToast("请先加入圈子");
                }
                break;
            case R.id.btn_join:

                // The join request goes out only when checkLogin(true) passes; joinSuccess then
                // hides the button.
                if (checkLogin(true)) {
                    presenter.joinCircle();
                }

                break;
            case R.id.iv_circle_avatar:
                // Tapping the avatar opens the join screen for the same momentId.
                JoinCircleAct.startLunch(activity, momentId);
                break;
        }
    }

    @Override
    public void praiseSuccess() {
        adapter.updatePraise(praisePosition);
    }

    @Override
    public void publish(DynamicList dynamicList) {
        // New posts are inserted at the top and the list scrolls there.
        adapter.addData(0, dynamicList.DynamicStateList);
        rvPost.scrollToPosition(0);
        if (moment != null) {
            // The pre-increment updates the stored count before it is shown, so 12 becomes 13 and
            // 13 is displayed; nothing changes until showMoment has stored a Moment.
            TextViewUtils.setText(tvCircleDynamic, (++moment.DynamicState) + "");
        }
    }

    @Override
    public void showDynamic(DynamicList dynamicList) {
        // Totals come from the first page and bound later load-more requests.
        totalPages = dynamicList.TotalPage;
        totalRecords = dynamicList.TotalRecord;
        adapter.setNewData(dynamicList.DynamicStateList);
        if (!AppUtils.isNotEmpty(dynamicList.DynamicStateList)) {
            stateEmpty(adapter, "暂无帖子");
        }
    }

    @Override
    public void showMoment(Moment moment) {
        llHead.setVisibility(View.VISIBLE);
        // The toolbar title stays empty until the circle loads and then takes its name.
        setToolBar(toolBar, moment.MomentName);
        this.moment = moment;
        ImageLoader2.loadAvatar(activity, ivCircleAvatar, moment.Icon);
        TextViewUtils.setText(tvCircleName, moment.MomentName);
        TextViewUtils.setText(tvCirclePeople, moment.UserCount + "");
        TextViewUtils.setText(tvCircleDynamic, moment.DynamicState + "");
        // The join button is shown only when the user is not yet a member.
        if (moment.IsJoinMoment) {
            btnJoin.setVisibility(View.GONE);
        } else {
            btnJoin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMore(DynamicList dynamicList) {
        adapter.addData(dynamicList.DynamicStateList);
        adapter.loadMoreComplete();
    }

    @Override
    public void stateError() {
        super.stateError();
        // Besides the base error handling, marks any pending load-more as failed.
        adapter.loadMoreFail();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_circle_detail;
    }

    @Override
    public void updateViews(boolean isRefresh) {
        // The header and the first page are requested together and filled by separate callbacks in
        // whatever order they return.
        pageIndex = 1;
        presenter.loadMomentDetail(momentId);
        presenter.loadMomentList(pageIndex, pageSize, isRefresh);
    }
}

/*
 * Shows the user's messages in a RecyclerView in stages driven by the presenter's callbacks.
 * initData asks for the unread list. showUnReadList then records the last unread RemindId and
 * makes the footer load older messages from that id. showOld sets the page and record totals and
 * turns on scroll loading, whose requests pass through onLoadMoreRequested and come back in
 * showMore. stateError rolls the page counter back when a load-more call fails.
 */
package com.zennevan.dsgroupandroid.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Msg;
import com.zennevan.dsgroupandroid.model.MsgList;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.BaseActivity;

import app.adapter.MessageAdapter;
import app.contract.MessageList;
import app.presenter.MessagePresenter;
import app.core.sdk.util.AppUtils;
import app.util2.TextViewUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageAct extends BaseActivity<MessagePresenter> implements MessageList.View2 ,BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_msg)
    public RecyclerView rvMsg;

    public MessageAdapter adapter;

    public int maxIndex;//最大页数
    public int maxCount;//最大条目
    /**
     * Set once a load-more request goes out; stateError checks it to decide whether to undo the
     * page step.
     */
    public boolean isLoadMore=false;
    public  int pageSize=10;
    public  int pageIndex=1;
    public  long lastRemindId; //上一个remindId
    /**
     * Filled only by showOld; its size gates further loading.
     */
    public List<Msg> loadedMsgs =new ArrayList<>();
    /**
     * Unread plus older messages; showOld resets the adapter to this list so both appear together.
     */
    public List<Msg> allMsgs=new ArrayList<>();

    /**
     * Footer that fetches older messages when clicked, is relabelled when none come back and is
     * removed once some do.
     */
    private View footerView;

    @Override
    public int getLayoutId() {
        return R.layout.act_message;
    }

    @Override
    public void initInject() {

        createActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        setToolBar(toolBar, "消息盒子");

        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvMsg.setLayoutManager(manager);
        adapter = new MessageAdapter();
        rvMsg.setAdapter(adapter);

        footerView = View.inflate(mContext, R.layout.foot_more, null);
        adapter.addFooterView(footerView);
        presenter.loadUnreadList();
    }

    @Override
    public void onLoadMoreRequested() {

        // Example: pageSize 10, maxIndex 3, maxCount 25, 10 loaded, pageIndex 1. Both checks pass,
        // pageIndex becomes 2 and page 2 is requested.
        if (!(pageIndex <= maxIndex) || !(loadedMsgs.size() >= pageSize)) {
            adapter.loadMoreEnd();
            return;
        }

        if (loadedMsgs.size() >= maxCount) {
            adapter.loadMoreEnd();
            return;
        }

        pageIndex++;
        isLoadMore = true;
        presenter.loadMoreMessages(lastRemindId,pageIndex,pageSize);
    }



    //加载更多消息
    @Override
    public void showMore(MsgList msglist) {
        adapter.addData(msglist.RemindList);
        adapter.loadMoreComplete();
    }

    //加载历史消息
    @Override
    public void showOld(MsgList msglist) {
        maxIndex = msglist.TotalPage;
        maxCount = msglist.TotalRecord;

        allMsgs.addAll(msglist.RemindList);
        adapter.setNewData(allMsgs);



        // An empty page keeps the footer as a no-more-history notice; otherwise the footer is
        // removed and scroll loading takes over.
        if (!AppUtils.isNotEmpty(msglist.RemindList)) {
            TextViewUtils.setText(findView(footerView, R.id.tv_more), "没有更多历史消息");
        } else {
            loadedMsgs.addAll(msglist.RemindList);
            adapter.removeFooterView(footerView);
        }

        // Load-more is enabled only after the first older page, since maxIndex and maxCount are
        // unknown before it.
        adapter.setOnLoadMoreListener(this, rvMsg);
    }

    //显示未读列表
    @Override
    public void showUnReadList(List<Msg> msgList) {
        // The last unread id anchors all later loads of older messages; with no unread message
        // it stays 0.
        if (AppUtils.isNotEmpty(msgList)) {
            lastRemindId = msgList.get(msgList.size() - 1).RemindId;
        }

        adapter.setNewData(msgList);

        allMsgs.addAll(msgList);

        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads pageIndex when the click happens, not when the listener is set.
                presenter.loadOldMessages(lastRemindId, pageIndex, pageSize);
            }
        });

    }


    @Override
    public void stateError() {
        super.stateError();
        if (isLoadMore) {
            // Undoes the increment from onLoadMoreRequested, so the next request retries the same
            // page.
            pageIndex--;
            adapter.loadMoreFail();
        }
    }
}

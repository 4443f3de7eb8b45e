/*
 * Shows the messages of one type as a paged list, with the type id and the toolbar title taken
 * from the intent. initData creates the adapter, sets the toolbar and calls updateViews, which
 * loads page 1 and records totalPages and totalRecords. When the list scrolls to its end,
 * onLoadMoreRequested raises pageIndex and has loadData append the next page while those totals
 * allow.
 */
package com.zennevan.dsgroupandroid.ui;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.TypeMessageList;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.RootActivity;

import app.adapter.SystemMessageAdapter2;
import app.image.RxUtils;
import app.observer.BaseObserver;

import io.reactivex.disposables.CompositeDisposable;

public class TypeMessageAct extends RootActivity implements BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.view_main)
    public RecyclerView viewMain;

    public SystemMessageAdapter2 messageAdapter;

    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Holds the list requests. onDestroy disposes it to cancel any that are still pending.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    private String title;
    /**
     * Message type sent with every request. It stays 0, the field default, when the intent has no
     * "msgTypeId" extra.
     */
    private int msgTypeId;

    /**
     * Appends the page at pageIndex. totalPages and totalRecords keep the values set by the last
     * updateViews.
     */
    private void loadData() {
        compositeDisposable.add(App.getAppComponent().getApiService().getTypeMessageList(msgTypeId, pageIndex, pageSize)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<TypeMessageList>(this) {
                    @Override
                    public void onNext(TypeMessageList typeMessageList) {
                        messageAdapter.addData(typeMessageList.MessageList);
                        messageAdapter.loadMoreComplete();
                    }
                }));
    }

    @Override
    public void initData() {
        super.initData();
        title = getIntent().getStringExtra("title");
        msgTypeId = getIntent().getIntExtra("msgTypeId", msgTypeId);

        viewMain.setLayoutManager(new FullyLinearLayoutManager(activity));

        messageAdapter = new SystemMessageAdapter2();
        viewMain.setAdapter(messageAdapter);
        // toolBar is inherited, and the title comes from the intent extra read above.
        setToolBar(toolBar, title);
        messageAdapter.setOnLoadMoreListener(this, viewMain);

        // Loads page 1 only after the adapter exists, because onNext writes into it.
        updateViews(false);
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_type_message;
    }

    /**
     * Launcher. The "title" and "msgTypeId" keys match the ones initData reads.
     */
    public static void startLunch(Context context, String title, int msgTypeId) {
        Intent intent = new Intent(context, TypeMessageAct.class);
        intent.putExtra("title", title);
        intent.putExtra("msgTypeId", msgTypeId);
        context.startActivity(intent);
    }

    /**
     * Example with pageSize 20, TotalPage 3 and TotalRecord 45: page 2 loads at 20 rows and page 3
     * at 40. At 45 rows, with pageIndex 3, the next request calls loadMoreEnd().
     */
    @Override
    public void onLoadMoreRequested() {
        // Next page only while pageIndex is at most totalPages, the rows fill at least one page and
        // fewer than totalRecords rows are shown. A short first page ends loading at once.
        if (pageIndex <= totalPages && messageAdapter.getData().size() >= pageSize) {
            if (messageAdapter.getData().size() >= totalRecords) {
                messageAdapter.loadMoreEnd();
            } else {
                pageIndex++;
                isLoadMore = true;
                loadData();
            }
        } else {
            messageAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void stateError() {
        super.stateError();
        // Marks the load-more footer as failed after the base error handling.
        messageAdapter.loadMoreFail();
    }

    @Override
    public void onDestroy() {
        compositeDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public void updateViews(boolean isRefresh) {
        // Restarts at page 1, so a later load-more continues from page 2.
        pageIndex = 1;
        compositeDisposable.add(App.getAppComponent().getApiService().getTypeMessageList(msgTypeId, pageIndex, pageSize)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<TypeMessageList>(this, isRefresh) {
                    @Override
                    public void onNext(TypeMessageList typeMessageList) {
                        totalRecords = typeMessageList.TotalRecord;
                        totalPages = typeMessageList.TotalPage;
                        // setNewData replaces all rows instead of appending them.
                        messageAdapter.setNewData(typeMessageList.MessageList);
                    }
                }));
    }

}

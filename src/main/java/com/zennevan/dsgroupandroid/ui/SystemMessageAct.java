/*
 * Lists system message types in a RecyclerView topped by a fixed header row. initData creates the
 * adapter, adds the header before attaching the adapter, and then requests the types from the app
 * repository. The request runs off the main thread, and its result is delivered on the main
 * thread, where it replaces the adapter's data. The subscription is held in disposables and
 * disposed in onDestroy.
 */
package com.zennevan.dsgroupandroid.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.SystemMessage;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.BaseActivity;
import com.flyco.tablayout.widget.MsgView;

import app.adapter.SystemMessageAdapter;
import app.image.RxUtils;
import app.observer.BaseObserver;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * 系统消息
 */
public class SystemMessageAct extends BaseActivity {

    @BindView(R.id.view_main)
    public RecyclerView viewMain;

    private CompositeDisposable disposables = new CompositeDisposable();

    private SystemMessageAdapter adapter;

    private MsgView msgTip;


    private void addConversationHeader() {
        // Inflated with no parent; msgTip keeps a reference to the header's tip view.
        View headerView = View.inflate(activity, R.layout.item_system_message, null);
        ImageView ivPic = findView(headerView, R.id.iv_pic);
        ivPic.setImageResource(R.mipmap.conversation);
        TextView tvTitle = findView(headerView, R.id.tv_title);
        msgTip = findView(headerView, R.id.rtv_msg_tip);
        tvTitle.setText("会话列表");

        headerView.setOnClickListener(v -> {

        });
        adapter.addHeaderView(headerView);
    }

    @Override
    public void initData() {
        setToolBar(toolBar, "消息列表");
        viewMain.setLayoutManager(new FullyLinearLayoutManager(activity));
        adapter = new SystemMessageAdapter();
        addConversationHeader();
        viewMain.setAdapter(adapter);


        // Added to disposables so onDestroy can cancel it, and a response arriving after that
        // never reaches the adapter.
        disposables.add(App.getAppComponent().getRepository()
                .getSystemMessageTypes()
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<List<SystemMessage>>(this, false) {
                    @Override
                    public void onNext(List<SystemMessage> systemMessages) {
                        adapter.setNewData(systemMessages);
                    }
                }));

    }


    @Override
    public int getLayoutId() {
        return R.layout.act_system_message;
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        // Disposed before super.onDestroy so no pending result touches the adapter once teardown
        // begins.
        disposables.dispose();
        super.onDestroy();
    }

}

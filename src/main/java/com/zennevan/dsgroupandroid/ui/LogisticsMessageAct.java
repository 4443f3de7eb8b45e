/*
 * Shows the logistics messages for one id in a vertical list. startLunch puts the id into the
 * launching intent under the key "id", and initData reads it back, sets the toolbar title,
 * attaches a new LogisticsMessageAdapter and calls updateViews(false). updateViews asks the app
 * component's API for that id's messages, runs the result through two RxUtils transformers and, on
 * success, hands the whole list to the adapter.
 */
package com.zennevan.dsgroupandroid.ui;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.LogisticsMsg;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.BaseActivity;

import app.adapter.LogisticsMessageAdapter;
import app.observer.BaseObserver;
import app.image.RxUtils;

import java.util.List;

public class LogisticsMessageAct extends BaseActivity {

    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    private LogisticsMessageAdapter adapter;
    private String logisticsId = "";

    /**
     * The extra key "id" must match the key read in initData.
     */
    public static void startLunch(Context context, String id){
        Intent intent = new Intent(context, LogisticsMessageAct.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_logistics_message;
    }

    @Override
    public void initData() {
        // getStringExtra returns null when the intent has no "id" extra, so in that case the empty
        // default is replaced by null.
        logisticsId = getIntent().getStringExtra("id");
        setToolBar(toolBar, "查看物流");
        viewMain.setLayoutManager(new FullyLinearLayoutManager(activity));
        adapter = new LogisticsMessageAdapter();
        viewMain.setAdapter(adapter);
        // The adapter is attached before the request starts because onNext writes into it.
        updateViews(false);

    }
    public void updateViews(boolean isRefresh){
        App.getAppComponent().getApi().getLogisticsMessages(logisticsId).compose(RxUtils.ioToMainSingleTransformer()).compose(RxUtils.handleHttpResponseSingle()).subscribeWith(new BaseObserver<List<LogisticsMsg>>(this, isRefresh) {
            @Override
            public void onNext(List<LogisticsMsg> logisticsMsgs) {
                adapter.setNewData(logisticsMsgs);
            }
        });
    }

    @Override
    public void injectDependencies() {

    }

}

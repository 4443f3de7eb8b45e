/*
 * Shows screening conditions fetched from the API service and, on confirm, joins the chosen ones
 * into a string for the caller or for NewFloorBookAct. initData reads the "type" and "isTurn"
 * extras, attaches a ScreenAdapter and starts loadScreens, whose result replaces the adapter data.
 * rightOnClick asks the adapter for its selected conditions. Then, as in ChooseConditionAct, it
 * either sets the "ids" result or starts NewFloorBookAct, and finishes. The request lives in a
 * CompositeDisposable that onDestroy disposes.
 */
package com.zennevan.dsgroupandroid.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.Screen;
import com.zennevan.dsgroupandroid.ui.NewFloorBookAct.BrochureType;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.BaseActivity;

import app.adapter.ScreenAdapter;
import app.image.ConditionUtils;
import app.image.LogUtils;
import app.image.RxUtils;
import app.image.ToastUtils;
import app.observer.BaseObserver;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class ChooseIndividuationAct extends BaseActivity {

    @BindView(R.id.rv_screen)
    public RecyclerView rvScreen;
    @BindView(R.id.et_min_area)
    public EditText etMinArea;
    @BindView(R.id.et_max_area)
    public EditText etMaxArea;
    @BindView(R.id.et_min_price)
    public EditText etMinPrice;
    @BindView(R.id.et_max_price)
    public EditText etMaxPrice;

    private CompositeDisposable disposables = new CompositeDisposable();
    private ScreenAdapter screenAdapter;
    public BrochureType brochureType;
    /**
     * Set from "isTurn", which only the Activity overload of startLunch puts into the intent.
     */
    private boolean returnsResult;

    @Override
    public void initData() {
        setToolBar(toolBar, "选择个性化条件", "确定");
        brochureType = (BrochureType) getIntent().getSerializableExtra("type");
        returnsResult = getIntent().getBooleanExtra("isTurn", false);
        rvScreen.setLayoutManager(new FullyLinearLayoutManager(activity));
        screenAdapter = new ScreenAdapter();
        rvScreen.setAdapter(screenAdapter);
        loadScreens();

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_choose_individuation;
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * With no conditions, a toast is shown and the screen stays open. Otherwise the joined string
     * travels under the same "ids" key that ChooseConditionAct uses, so one caller can handle both
     * results the same way.
     */
    @Override
    public void rightOnClick(View view) {
        super.rightOnClick(view);
        if (screenAdapter.getSearchConditions().size() == 0) {
            ToastUtils.showShortToast("请选择条件");
        } else {
            StringBuilder conditions = new StringBuilder();
            // joinConditions runs twice, once for the debug log and once for the builder.
            LogUtils.logDebug(ConditionUtils.joinConditions(screenAdapter.getSearchConditions()));
            conditions.append(ConditionUtils.joinConditions(screenAdapter.getSearchConditions()));
            if (returnsResult) {
                Intent intent = new Intent();
                intent.putExtra("ids", conditions.toString());
                setResult(RESULT_OK, intent);
            } else {
                NewFloorBookAct.startLunch(activity, conditions.toString(),  brochureType);
            }
            finish();
        }

    }


    /**
     * Replaces the adapter data with the returned screens. The request arguments are fixed here,
     * not taken from the intent.
     */
    private void loadScreens() {
        // retry(1) resubscribes once after an error, so a failing request is sent at most twice.
        disposables.add(App.getAppComponent().apiService().getScreens(7, "上海")
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .retry(1)
                .subscribeWith(new BaseObserver<List<Screen>>(this) {

                    // These overrides only delegate to BaseObserver.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onNext(List<Screen> screens) {
                        screenAdapter.setNewData(screens);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    /**
     * Sets "isTurn" and uses the type's code as the request code, so confirming returns the joined
     * conditions through setResult.
     */
    public static void startLunch(Activity context, BrochureType type) {
        Intent intent = new Intent(context, ChooseIndividuationAct.class);
        intent.putExtra("type", type);
        intent.putExtra("isTurn", true);
        context.startActivityForResult(intent, type.getCode());

    }


    /**
     * Without returnsResult, confirming starts NewFloorBookAct directly.
     */
    public static void startLunch(Context context, BrochureType type) {
        Intent intent = new Intent(context, ChooseIndividuationAct.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

}

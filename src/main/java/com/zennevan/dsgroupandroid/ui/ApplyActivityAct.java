/*
 * Sign-up screen for an activity identified by a long id passed in the launching Intent.
 * startLunch packs the id, and initData reads it back, sets the toolbar title, preselects the male
 * option and subscribes to commit-button clicks throttled to one per two seconds. The two gender
 * labels act as a pair of mutually exclusive choices through their selected state.
 */
package com.zennevan.dsgroupandroid.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.emtandroid.base.BaseActivity;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 报名界面
 */
public class ApplyActivityAct extends BaseActivity {


    @BindView(R.id.tool_bar)
    public Toolbar toolBar;
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.tv_man)
    public TextView tvMan;
    @BindView(R.id.tv_female)
    public TextView tvFemale;
    @BindView(R.id.btn_commit)
    public Button btnCommit;

    private long activityId;

    /**
     * The extra key must match the one read in initData, otherwise the id falls back to the
     * default.
     */
    public static void startLunch(Context context, long activityId) {
        Intent intent = new Intent(context, ApplyActivityAct.class);
        intent.putExtra("activityId", activityId);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_apply_activity;
    }

    @Override
    public void initData() {
        // The default is the field's current value, which is 0 the first time this runs if the
        // extra is absent.
        activityId = getIntent().getLongExtra("activityId", activityId);
        setToolBar(toolBar, "报名");
        // Starts with the male option selected, so one of the pair is selected before any click.
        tvMan.setSelected(true);
        // throttleFirst passes the first click and drops any further clicks within the next two
        // seconds.
        RxView.clicks(btnCommit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        if (App.getAppComponent().getDataManager().getUserInfo() != null) {
                            App.getAppComponent().getDataManager().getUserInfo();
                        }
                    }
                });
    }

    @Override
    public void injectDependencies() {

    }


    @OnClick({R.id.tv_female, R.id.tv_man})
    public void onViewClicked(View view) {
        // Selecting one label deselects the other, so only one choice stays active; other ids fall
        // through unchanged.
        switch (view.getId()) {
            case R.id.tv_female:
                tvMan.setSelected(false);
                tvFemale.setSelected(true);
                break;
            case R.id.tv_man:
                tvMan.setSelected(true);
                tvFemale.setSelected(false);
                break;
        }
    }
}

/*
 * Collects a feedback form (name, phone, text and a chosen tag) and sends it through the injected
 * AdvicePresenter. initData prefills name and phone from the logged-in user and asks the presenter
 * for tags. The presenter answers through showTag, which builds the adapter and the listener that
 * keep selectedTags in step with the tag layout. The submit button is throttled and validated, and
 * on success the presenter calls advice(). That shows a dialog whose buttons both close the
 * activity.
 */
package com.zennevan.dsgroupandroid.ui.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.AdviceTag;
import com.zennevan.dsgroupandroid.model.UserInfo;
import com.zennevan.dsgroupandroid.widget.FlowTagLayout;
import com.zennevan.emtandroid.base.BaseActivity;

import app.image.PhoneUtils;
import app.image.ToastUtils;
import app.adapter.AdviceTagAdapter;
import app.contract.Advice;
import app.presenter.AdvicePresenter;
import app.core.sdk.util.AppUtils;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 意见及建议
 */
public class OpinionAct extends BaseActivity<AdvicePresenter> implements Advice.View2 {
    @BindView(R.id.tool_bar)
    public Toolbar toolBar;
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.btn_advice)
    public Button btnAdvice;
    @BindView(R.id.flow_tag)
    public FlowTagLayout flowTag;

    /**
     * Created only in showTag, so it stays null until the presenter has delivered the tag list.
     */
    private AdviceTagAdapter tagAdapter;
    /**
     * Positions into tagAdapter of the tags currently selected in flowTag, replaced as a whole on
     * every selection event.
     */
    private List<Integer> selectedTags = new ArrayList<>();

    @Override
    public void injectDependencies() {
        createActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        setToolBar(toolBar, "意见及建议");
        // Both conditions must hold before anything is prefilled. Name and phone are copied
        // independently, so a blank name still lets the phone be filled in.
        if (checkLogin(false) && App.getAppComponent().getUserManager().getUserInfo() != null) {
            UserInfo userInfo = App.getAppComponent().getUserManager().getUserInfo();
            if (!TextUtils.isEmpty(userInfo.Name)) {
                etName.setText(userInfo.Name);
            }
            if (!TextUtils.isEmpty(userInfo.RealPhone)) {
                etPhone.setText(userInfo.RealPhone);
            }
        }
        // Tags arrive later through showTag; the form can be edited before they show up.
        presenter.loadTags();
        // throttleFirst lets the first tap in each 2-second window through and drops the rest. For
        // example, taps at 0 s and 1.5 s give one submission, and a further tap at 2.1 s gives a
        // second.
        RxView.clicks(btnAdvice).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        // Checks run in this order and only the first failing one shows a toast:
                        // name, phone present, phone format via PhoneUtils, advice text, at least
                        // one tag.
                        if (TextUtils.isEmpty(etName.getText().toString())) {
                            ToastUtils.showShortToast("请输入姓名");
                        } else if (TextUtils.isEmpty(etPhone.getText().toString())) {
                            ToastUtils.showShortToast("请输入您的手机号");
                        } else if (!PhoneUtils.isValidPhone(etPhone.getText().toString())) {
                            ToastUtils.showShortToast("请输入正确手机号");
                        } else if (TextUtils.isEmpty(etContent.getText().toString())) {
                            ToastUtils.showShortToast("请输入你的建议");
                        } else if (selectedTags.size() == 0) {
                            ToastUtils.showShortToast("请选择标签");
                        } else {
                            // A non-empty selectedTags means showTag has already run, so
                            // tagAdapter is set here. Only the first selected position is sent, as
                            // its tag's Id.
                            presenter.submitAdvice(etName.getText().toString(), etPhone.getText().toString(),
                                    etContent.getText().toString(), tagAdapter.getItem(selectedTags.get(0)).Id);
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_opinion;
    }

    @Override
    public void advice() {
        // Called by the presenter after a successful submission; the dialog is inflated from
        // dialog_leave_success.
        androidx.appcompat.app.AppCompatDialog appointmentDialog = new androidx.appcompat.app.AppCompatDialog(activity, R.style.dialog);
        View view = View.inflate(activity, R.layout.dialog_leave_success, null);
        appointmentDialog.setContentView(view);
        // Each button dismisses the dialog before finishing, so the dialog window is closed before
        // the activity goes away.
        findView(view, R.id.iv_cancel).setOnClickListener(v -> { appointmentDialog.dismiss(); onCancelClick(v); });
        findView(view, R.id.tv_back).setOnClickListener(v -> { appointmentDialog.dismiss(); onBackClick(v); });
        appointmentDialog.show();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onCancelClick(View view) {
        finish();
    }

    @Override
    public void showTag(List<AdviceTag> tagList) {
        // Every call builds a fresh adapter and listener, replacing earlier ones; selectedTags is
        // not reset here.
        tagAdapter = new AdviceTagAdapter(activity);
        flowTag.setTagCheckedMode(1);
        flowTag.setAdapter(tagAdapter);
        flowTag.setOnTagSelectListener(new FlowTagLayout.OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList, View view, int position) {
                // Clearing first makes the list mirror the layout's current selection instead of
                // growing with each tap.
                selectedTags.clear();
                selectedTags.addAll(selectedList);
            }
        });

        // With an empty tag list the adapter stays empty, no tag can be chosen, and submission
        // stops at the tag check.
        if (AppUtils.isNotEmpty(tagList)) {
            tagAdapter.addTags(tagList);
        }
    }
}

/*
 * Lets the user pick a brochure group, or create one, and move the entries named by the "ids"
 * extra into it. initData stores those ids in editBody and loads the group list into a
 * ChooseGroupAdapter. The add button opens a name-input dialog whose confirm action creates the
 * group and reloads the list. The finish button copies the selected group into editBody and sends
 * the move request; on success it posts editBody on RxBus and closes. All requests share one
 * CompositeDisposable, cleared in onDestroy.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.NonNull;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.BrochureGroup;
import com.zennevan.dsgroupandroid.model.body.EditGroupBody;
import com.zennevan.dsgroupandroid.widget.CornerTextView;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.RootActivity;

import app.adapter.ChooseGroupAdapter;
import app.base.RxBus;
import app.image.LogUtils;
import app.image.RxUtils;
import app.image.ToastUtils;
import app.core.sdk.util.AppUtils;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import app.observer.BaseObserver;
import app.network.exception.ApiException;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class BookGroupManagerAct extends RootActivity {


    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv_add_group)
    public CornerTextView tvAddGroup;
    @BindView(R.id.tv_finish)
    public CornerTextView tvFinish;


    public ChooseGroupAdapter adapter;

    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Built on the first tap of the add button and reused after that.
     */
    private MaterialDialog dialog;

    /**
     * Copy of the last non-empty group list, used to notice when a reload returns more groups than
     * before.
     */
    private List<BrochureGroup> groups = new ArrayList<>();

    /**
     * Request body filled in over the screen's life: Ids at start, then Move, Id and GroupName
     * when the user finishes.
     */
    private EditGroupBody editBody = new EditGroupBody();



    @Override
    public int getLayoutId() {
        return R.layout.act_book_group_manager;
    }

    @Override
    public void initData() {
        super.initData();
        setToolBar(toolBar,"分组管理");
        // Swipe-to-refresh is turned off; the list reloads only through updateViews calls.
        swipeRefresh.setEnabled(false);
        editBody.Ids = getIntent().getStringExtra("ids");
        viewMain.setLayoutManager(new FullyLinearLayoutManager(activity));
        adapter = new ChooseGroupAdapter();
        viewMain.setAdapter(adapter);
        updateViews(false);
    }


    @Override
    public void injectDependencies() {

    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void updateViews(boolean isRefresh) {
        disposables.add(App.getAppComponent().getApiService().getBrochureGroups()
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<List<BrochureGroup>>(this, isRefresh) {
                    @Override
                    public void onNext(List<BrochureGroup> loaded) {
                        adapter.setNewData(loaded);
                        // Selection moves to index 0 only when the list grew and there was an
                        // earlier list. For example, going from 2 groups to 3 after an add selects
                        // index 0, while the first load (0 before) selects nothing.
                        if(loaded.size()>groups.size()){
                            if(groups.size()>0){
                                adapter.setSelectedIndex(0);
                            }

                        }
                        // An empty response leaves groups as it was, so the next comparison is
                        // still against the last non-empty list.
                        if(AppUtils.isNotEmpty(loaded)){
                            groups.clear();
                            groups.addAll(loaded);
                        }

                    }
                }));


    }



    public static void startLunch(Context context,String ids){
        Intent intent = new Intent(context,BookGroupManagerAct.class);
        intent.putExtra("ids", ids);
        context.startActivity(intent);
    }

    @OnClick({R.id.tv_add_group, R.id.tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_group:
                // The first tap builds and shows the dialog; later taps switch the same dialog
                // between shown and dismissed.
                if(dialog==null){
                    dialog = new MaterialDialog.Builder(activity).
                            title("新建分组").inputType(1).widgetColor(Color.BLUE).
                            positiveText("确定").positiveColor(getResources().getColor(R.color.white)).
                            btnSelector(R.drawable.custom_btn_selector).
                            input("请输入分组名称", "", new MaterialDialog.InputCallback() {
                                // The name is read from the edit text in onPositive instead, so
                                // this callback does nothing.
                                @Override public void onInput(MaterialDialog dialog, CharSequence input) {

                                }
                            }).onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // The name is trimmed first, so a name of only spaces counts as empty
                            // and is refused with a toast.
                            if(TextUtils.isEmpty(dialog.getInputEditText().getText().toString().trim())){
                                ToastUtils.showShortToast("请输入分组名称");
                                return;
                            }
                            addGroupByName(dialog.getInputEditText().getText().toString().trim());
                        }
                    }).show();
                }else{
                    if(dialog.isShowing()){
                        dialog.dismiss();
                    }else{
                        dialog.show();
                    }

                }


                break;
            case R.id.tv_finish:
                // -1 means no group is selected, and the move request needs one.
                if(adapter.getSelectedIndex()==-1){
                    ToastUtils.showShortToast("请选择分组");
                    return;
                }
                editBody.Move = 1;
                // The selected group's numeric id is sent as a string, together with its name and
                // Move set to 1.
                editBody.Id = adapter.getItem(adapter.getSelectedIndex()).RentBrochureGroupId+"";
                editBody.GroupName = adapter.getItem(adapter.getSelectedIndex()).RentBrochureGroupName;
                moveGroup();
                break;
        }
    }

    private void moveGroup() {
        disposables.add(App.getAppComponent().getApiService().editGroup(editBody)
        .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<Void>(this) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Posts the same body that was sent, so subscribers receive both the moved
                        // ids and the target group.
                        RxBus.getInstance().post(editBody);
                        finish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only ApiException errors are shown and logged here; the base onError is
                        // not called, so other errors pass silently.
                        if(t instanceof ApiException){
                            ApiException ex = (ApiException)t;
                            showErrorMsg(ex.code,ex.getErrorMsg());
                            LogUtils.logError(ex,ex.getErrorMsg());
                        }

                    }

                    @Override
                    public void updateViewState() {

                    }

                    @Override
                    public void onNext(Void t) {

                    }
                }));
    }

    /**
     * Creates a group named from the dialog input and then reloads with isRefresh true; the count
     * check in updateViews then selects index 0.
     */
    private void addGroupByName(String name) {


        ArrayMap<String,Object> map = new ArrayMap<>();
        map.put("Name",name);
        disposables.add(App.getAppComponent().getApiService().addBrochureGroup(map)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<Void>(this) {
                    @Override
                    public void onComplete() {
                        // The add call returns no body; this reload is what makes the new group
                        // appear in the list.
                        updateViews(true);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void updateViewState() {

                    }

                    @Override
                    public void onNext(Void t) {

                    }
                }));

    }
}

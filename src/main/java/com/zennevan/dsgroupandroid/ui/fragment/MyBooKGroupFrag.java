/*
 * Shows the user's brochure groups in an expandable list and handles creating, renaming and
 * deleting groups and removing a brochure from a group. Every server call goes through the same Rx
 * chain: io-to-main scheduling, then HTTP response unwrapping. Each resulting subscription is
 * added to one CompositeDisposable that onDestroy disposes. A successful create, or an
 * EditGroupBody event on RxBus, reloads the whole list through updateViews, while rename, remove
 * and delete patch the adapter's flat data in place. The adapter calls back into this fragment,
 * and ArrayMap events on RxBus show or hide the bottom bar.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import androidx.annotation.NonNull;

import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.Brochure;
import com.zennevan.dsgroupandroid.model.BrochureGroup;
import com.zennevan.dsgroupandroid.model.body.EditGroupBody;
import com.zennevan.dsgroupandroid.ui.BookGroupManagerAct;
import com.zennevan.dsgroupandroid.ui.TinyFloorBookAct;
import com.zennevan.dsgroupandroid.widget.CornerTextView;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.RootFragment;

import app.adapter.BrochureGroupAdapter;
import app.core.sdk.util.AppUtils;
import app.base.RxBus;
import app.observer.BaseObserver;
import app.network.exception.ApiException;
import app.image.LogUtils;
import app.image.RxUtils;
import app.image.ToastUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyBooKGroupFrag extends RootFragment {

    @BindView(R.id.tv_add_group)
    public CornerTextView tvAddGroup;
    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;

    /**
     * Holds every request and both RxBus subscriptions, so a single dispose in onDestroy cancels
     * them all.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public BrochureGroupAdapter groupAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.frag_book_group;
    }

    @Override
    public void initInject() {

    }

    @Override
    public void initEventAndData() {
        // Pull-to-refresh is turned off; the list reloads only through updateViews.
        swipeRefresh.setEnabled(false);
        viewMain.setLayoutManager(new FullyLinearLayoutManager(context));
        groupAdapter = new BrochureGroupAdapter(new ArrayList<>());
        viewMain.setAdapter(groupAdapter);
        // Gives the adapter a reference to this fragment so its rows can call the rename, remove
        // and delete methods below.
        groupAdapter.setGroupFragment(MyBooKGroupFrag.this);
        updateViews(false);

        // Any ArrayMap posted on RxBus is taken as the current selection: size zero hides the
        // bottom bar, any other size shows it. The null checks cover events that arrive after the
        // views have been unbound.
        disposables.add(RxBus.getInstance()
                .toObservable(ArrayMap.class)
                .compose(RxUtils.ioToMainSingleTransformer())
                .subscribe(new io.reactivex.functions.Consumer<ArrayMap>() {
                    @Override
                    public void accept(ArrayMap arrayMap) throws Exception {
                        if (arrayMap.size() == 0) {
                            if (llBottom != null) {
                                llBottom.setVisibility(View.GONE);
                            }
                        } else {
                            if (llBottom != null) {
                                llBottom.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }));

        // Any EditGroupBody posted on the bus triggers a fresh load of all groups, with isRefresh
        // false.
        disposables.add(RxBus.getInstance()
                .toObservable(EditGroupBody.class)
                .compose(RxUtils.ioToMainSingleTransformer())
                .subscribe(new io.reactivex.functions.Consumer<EditGroupBody>() {
                    @Override
                    public void accept(EditGroupBody editGroupBody) throws Exception {
                        updateViews(false);
                    }
                }));

    }

    @Override
    public void updateViews(boolean isRefresh) {
        // Fetches every group; isRefresh is used only by being passed on to BaseObserver.
        disposables.add(App.getAppComponent()
                .apiService()
                .getBrochureGroups()
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<List<BrochureGroup>>(this, isRefresh) {

                    @Override
                    public void onNext(List<BrochureGroup> groups) {
                        // A null or empty response becomes an empty list, so the adapter is
                        // cleared instead of keeping old groups. Copying into a new ArrayList
                        // gives the adapter its own list to mutate.
                        if (AppUtils.isNotEmpty(groups)) {
                            groupAdapter.setNewData(new ArrayList<>(groups));
                        } else {
                            groupAdapter.setNewData(new ArrayList<>());
                        }
                    }
                }));
    }

    /**
     * 新建分组dialog
     */
    public MaterialDialog dialog;

    /**
     * The dialog is built once and then reused. Later calls toggle it, dismissing it if it is
     * showing and showing it otherwise. On confirm the typed name is trimmed; blank input only
     * shows a toast, and any other text is sent as a create request.
     */
    private void showCreateGroupDialog() {
        if (dialog == null) {
            dialog = new MaterialDialog.Builder(context)
                    .title("新建分组")
                    .inputType(InputType.TYPE_CLASS_TEXT)
                    .widgetColor(Color.BLUE)
                    .positiveText("确定")
                    .positiveColor(getResources().getColor(R.color.white))
                    .btnSelector(R.drawable.custom_btn_selector)
                    .input("请输入分组名称", "", new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(MaterialDialog dialog, CharSequence input) {
                        }
                    })
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            if (TextUtils.isEmpty(dialog.getInputEditText().getText().toString().trim())) {
                                ToastUtils.showShortToast("请输入分组名称");
                            } else {
                                requestCreateGroup(MyBooKGroupFrag.this, dialog.getInputEditText().getText().toString().trim());
                            }
                        }
                    }).show();
        } else {
            if (dialog.isShowing()) {
                dialog.dismiss();
            } else {
                dialog.show();
            }
        }

    }

    /**
     * 创建分组请求
     */
    public static void requestCreateGroup(MyBooKGroupFrag fragment, String content) {
        // Static entry point that simply forwards to the given fragment's private postNewGroup.
        fragment.postNewGroup(content);
    }

    private void postNewGroup(String content) {
        // The new group's name is sent under the key "Name".
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("Name", content);
        disposables.add(App.getAppComponent()
                .apiService()
                .addBrochureGroup(params)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<Void>(this) {
                    @Override
                    public void onNext(Void aVoid) {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    // After a successful create, the dialog's input is cleared so the next opening
                    // starts empty, and the list reloads with isRefresh true so the new group
                    // appears.
                    @Override
                    public void onComplete() {
                        if (dialog != null) {
                            dialog.getInputEditText().setText("");
                        }
                        updateViews(true);
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Disposing before super.onDestroy cancels pending requests and bus subscriptions, so none
        // of their callbacks reach the fragment after it is destroyed.
        disposables.dispose();
        super.onDestroy();
    }

    @OnClick({R.id.tv_add_group, R.id.tv_manager})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_group:
                showCreateGroupDialog();
                break;
            case R.id.tv_manager:
                // Joins the RentBrochureId of every selected brochure with commas. For example,
                // ids 12 and 34 build "12,34,", and the substring below cuts the last comma to
                // pass "12,34" to BookGroupManagerAct.
                StringBuilder items = new StringBuilder();
                for (Map.Entry<Integer, Brochure> entry : groupAdapter.getSelectedBrochures().entrySet()) {
                    items.append(entry.getValue().RentBrochureId);
                    items.append(",");
                }
                LogUtils.logDebug(items.toString());
                BookGroupManagerAct.startLunch(context, items.substring(0, items.length() - 1));
                break;
        }
    }

    /**
     * 通知父页面切换状态
     */
    public void updateParentStatus(String content) {
        // Acts only when the host activity is a TinyFloorBookAct; with any other host the call
        // does nothing.
        if (activity instanceof TinyFloorBookAct) {
            ((TinyFloorBookAct) activity).setStatus(1, content);
        }
    }

    public void onBrochureChecked(int count) {
    }

    /**
     * groupAdapter is null until initEventAndData runs. Leaving edit mode always hides the bottom
     * bar, while entering it leaves visibility to the ArrayMap bus events.
     */
    public void setEditMode(boolean editMode) {
        if (groupAdapter != null) {
            groupAdapter.setEditMode(editMode);
        }
        if (!editMode) {
            llBottom.setVisibility(View.GONE);
        }
    }


    /**
     * 分组重命名
     */
    public void renameGroup(final BrochureGroup brochureGroup, final String groupName, final int position) {
        // The group id is sent as a string, together with the new name.
        EditGroupBody body = new EditGroupBody();
        body.Id = (brochureGroup.RentBrochureGroupId + "");
        body.GroupName = groupName;
        disposables.add(App.getAppComponent()
                .apiService()
                .editGroup(body)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<Void>(this) {
                    @Override
                    public void onNext(Void aVoid) {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The row at position is checked to still be a group before the cast. The
                        // new name is then written into the local model, so the row shows it
                        // without a reload.
                        if (groupAdapter.getData().get(position).getItemType() == BrochureGroupAdapter.TYPE_GROUP) {
                            ((BrochureGroup) groupAdapter.getData().get(position)).RentBrochureGroupName = groupName;
                            groupAdapter.notifyItemChanged(position);
                            groupAdapter.notifyDataSetChanged();
                        }
                    }

                    // Only ApiException failures are shown and logged. This override replaces
                    // BaseObserver's error handling, so other errors produce no message here.
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            ApiException exception = (ApiException) e;
                            showErrorMsg(exception.getCode(), exception.errorMsg);
                            LogUtils.logError(exception, exception.errorMsg);
                        }
                    }
                }));
    }


    /**
     * 将楼书移出分组
     */
    public void removeBrochureFromGroup(final BrochureGroup parent, final Brochure book, final int position) {
        // Reuses editGroup with the group's current id and name, with Move set to 2 and Ids
        // holding the one brochure id.
        EditGroupBody body = new EditGroupBody();
        body.Id = parent.RentBrochureGroupId + "";
        body.GroupName = parent.RentBrochureGroupName;
        body.Move = 2;
        body.Ids = book.RentBrochureId + "";
        disposables.add(App.getAppComponent()
                .apiService()
                .editGroup(body)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<Void>(this) {
                    @Override
                    public void onNext(Void aVoid) {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The row at position must be a child row. The brochure is removed both
                        // from its parent group's sub-items and from the adapter's flat list, so
                        // the two stay in step; the parent row is then refreshed as well.
                        if (groupAdapter.getData().get(position).getItemType() == BrochureGroupAdapter.TYPE_CHILD) {
                            int parentIndex = groupAdapter.getParentPosition(book);
                            ((BrochureGroup) groupAdapter.getData().get(parentIndex)).getSubItems().remove(book);
                            groupAdapter.getData().remove(book);
                            groupAdapter.notifyItemRemoved(position);
                            groupAdapter.notifyItemChanged(parentIndex);
                            groupAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            ApiException exception = (ApiException) e;
                            showErrorMsg(exception.getCode(), exception.errorMsg);
                            LogUtils.logError(exception, exception.errorMsg);
                        }
                    }
                }));
    }


    /**
     * 删除某一个分组
     */
    public void deleteGroup(final BrochureGroup group, final int position) {
        ArrayMap<String, Object> body = new ArrayMap<>();
        body.put("id", group.RentBrochureGroupId);
        disposables.add(App.getAppComponent()
                .apiService()
                .deleteBrochureGroup(body)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<Void>(this) {
                    @Override
                    public void onNext(Void aVoid) {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // A collapsed group occupies only its own row in the flat data, so
                        // removing that row is enough. An expanded group also has a row for each
                        // child, and those rows are removed first.
                        if (!group.isExpanded()) {
                            groupAdapter.getData().remove(group);
                        } else {
                            List<Brochure> books = group.getSubItems();
                            // Walks the children from last to first and looks up each child's
                            // current flat index just before removing it. Children not found in
                            // the adapter (index below zero) are skipped.
                            for (int i = books.size() - 1; i >= 0; i--) {
                                Brochure book = books.get(i);
                                int itemPosition = groupAdapter.getItemPosition(book);
                                if (itemPosition >= 0) {
                                    groupAdapter.getData().remove(itemPosition);
                                }
                            }
                            groupAdapter.getData().remove(group);
                        }
                        // A full refresh is used because the group row and possibly several child
                        // rows have gone.
                        groupAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            ApiException exception = (ApiException) e;
                            showErrorMsg(exception.getCode(), exception.errorMsg);
                            LogUtils.logError(exception, exception.errorMsg);
                        }
                    }
                }));
    }
}

/*
 * Shows the agent's list of viewings and, for a row, opens its door lock and then signs in at the
 * device's last known position. initData builds the adapter and asks the presenter for the list,
 * and the presenter's answer arrives in showLookList. A tapped open button stores the position and
 * goes to presenter.openLock, and open runs the unlock through the shared DoorLockManager. A
 * successful unlock, or a call to location(), asks for location permission after 50 ms and then
 * reaches signAtLastLocation. There autoLocate, pendingOpenLook and pendingLocationLook decide
 * which sign call the presenter gets.
 */
package com.zennevan.dsgroupandroid.ui.my;

import androidx.appcompat.app.AppCompatDialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.TTlock.model.Key;
import com.zennevan.dsgroupandroid.model.AgentLook;
import com.zennevan.dsgroupandroid.model.ContractPeople;
import com.zennevan.dsgroupandroid.model.event.ApplyKeyEvent;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.dsgroupandroid.widget.progresslayout.ShapeLoadingDialog;
import com.zennevan.emtandroid.base.RootActivity;

import app.image.ToastUtils;
import app.adapter.AgentLookAdapter;
import app.adapter.ContractPeopleAdapter;
import app.adapter.KeyAdapter;
import app.contract.LookContract;
import app.presenter.AgentLookPresenter;
import app.core.sdk.util.AppUtils;
import app.util2.DoorLockManager;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen listing the agent's viewings. A row's open button submits that viewing through the
 * presenter, open runs the door-lock unlock, and location() asks for location permission before
 * showing the loading dialog.
 */
public class AgentLookListAct extends RootActivity<AgentLookPresenter> implements LookContract.View2 {
    /**
     * Filled in by AgentLookListAct_ViewBinding from the layout and set to null again by its
     * unbind.
     */
    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;

    private ShapeLoadingDialog loadingDialog;
    /**
     * Read in initData from the launching intent; when true, one ApplyKeyEvent with isShow set is
     * posted.
     */
    public boolean clearPoint = false;

    /**
     * Created in initData, so open's callbacks and showLookList depend on initData having run
     * first.
     */
    public AgentLookAdapter adapter;

    /**
     * Picks the branch in signAtLastLocation: true after an unlock succeeds (checkLocation), false
     * after location() (signByLocation); each path sets it just before showLoadingView, so the
     * latest grant wins.
     */
    private boolean autoLocate=true;



    /**
     * Set in onOpenClick before openLock. Every unlock callback refreshes this row, so it is
     * whichever row was tapped last, not looked up from agentLook.
     */
    private int clickedPosition;
    /**
     * Set only by location() and read only by the false branch of signAtLastLocation; it keeps its
     * row until the next location() call.
     */
    private AgentLook pendingLocationLook;

    /**
     * Set only in onUnlockSuccess, before the delayed permission request, so the true branch of
     * signAtLastLocation can find the opened row.
     */
    private AgentLook pendingOpenLook;

    @Override
    public int getLayoutId() {
        return R.layout.act_agent_look_list;
    }

    @Override
    public void injectDependencies() {
        createActivityComponent().inject(this);
    }

    /**
     * Installs the callback on the shared DoorLockManager before startUnlock, replacing any
     * earlier one; each outcome changes the agentLook passed in here.
     */
    @Override
    public void open(Key key, int openid, AgentLook agentLook) {
        DoorLockManager.getInstance().setUnlockCallback(new DoorLockManager.UnlockCallback() {
            @Override
            public void onUnlockFailed() {
                // Failure, timeout and success all set progress to 10; only the status differs,
                // and here it is ERROR.
                agentLook.progress = 10;
                agentLook.status = AgentLook.Status.ERROR;
                adapter.notifyItemChanged(clickedPosition);


            }

            @Override
            public void onConnected() {

            }

            @Override
            public void onTimeout() {
                // A timeout adds a toast, then marks the row the same way as a failed unlock.
                ToastUtils.showShortToast("连接超时");

                agentLook.progress = 10;

                agentLook.status = AgentLook.Status.ERROR;

                adapter.notifyItemChanged(clickedPosition);

            }

            @Override
            public void onUnlockSuccess() {

                agentLook.progress = 10;
                agentLook.status = AgentLook.Status.SUCCESS;

                adapter.notifyItemChanged(clickedPosition);

                AgentLookListAct.this.pendingOpenLook = agentLook;

                // The permission request runs 50 ms later through a Handler on the thread running
                // this callback, not inside the callback itself.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new RxPermissions( AgentLookListAct.this.activity)
                                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(@NonNull Boolean granted) throws Exception {
                                        // On grant the sign goes to checkLocation; on denial only
                                        // a toast is shown, and pendingOpenLook stays set.
                                        if (granted) {
                                            AgentLookListAct.this.autoLocate=true;
                                            AgentLookListAct.this.showLoadingView();
                                        } else {
                                            ToastUtils.showShortToast("需要定位权限~");
                                        }
                                    }
                                });
                    }
                },50);

            }
        });
        DoorLockManager.getInstance().startUnlock(key, openid);
    }

    @Override
    public void initData() {
        super.initData();

        setToolBar(toolBar, "带看列表", "帮助");

        // The value is false when the extra is absent.
        clearPoint = getIntent().getBooleanExtra("clearPoint", false);

        viewMain.setLayoutManager(new FullyLinearLayoutManager(activity));

        adapter = new AgentLookAdapter();

        viewMain.setAdapter(adapter);

        adapter.bindToRecyclerView(viewMain);

        adapter.setLockCallback(new KeyAdapter.LockCallback() {
            @Override
            public void onOpenClick(int position) {
                clickedPosition = position;

                presenter.openLock(adapter.getItem(position));

            }

            @Override
            public void onLockResult(String lockMac, int verifyNo) {
            }
        });

        // The adapter gets this activity and the presenter after the lock callback is set and
        // before any data loads.
        adapter.setLookListAct(AgentLookListAct.this);
        adapter.setPresenter(presenter);

        if (clearPoint) {
            ApplyKeyEvent applyKeyEvent = new ApplyKeyEvent();
            applyKeyEvent.isShow = true;
            App.getAppComponent().getEventBus().post(applyKeyEvent);
        }

        // The first load passes false to loadLookList.
        updateViews(false);
    }

    @Override
    public void hideDialog() {
        // runOnUiThread runs at once on the UI thread and posts otherwise, so callers on any
        // thread can close the dialog.
        runOnUiThread(() -> dismissLoadingDialog());
    }


    @Override
    public void lockSignSuccess() {

    }

    /**
     * Keeps the row, then requests both location permissions after 50 ms. The same flow as the
     * opened-door path, except autoLocate is false.
     */
    public void location(AgentLook agentLook) {
        // Stored before the delay so the grant callback, 50 ms or more later, signs for this row.
        this.pendingLocationLook = agentLook;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new RxPermissions(AgentLookListAct.this.activity)
                        .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(@NonNull Boolean granted) throws Exception {
                                if (granted) {
                                    AgentLookListAct.this.autoLocate = false;
                                    AgentLookListAct.this.showLoadingView();
                                } else {
                                    ToastUtils.showShortToast("需要定位权限~");
                                }
                            }
                        });
            }
        },50);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onPause() {

        // Paired with bindActivity in onResume, so each return to the screen binds the shared lock
        // manager to this activity again.
        DoorLockManager.getInstance().disconnect();

        super.onPause();
    }

    @Override
    public void onResume() {

        DoorLockManager.getInstance().bindActivity(this.activity);

        super.onResume();
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Does nothing if no dialog was created or it is already hidden.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The dialog goes up first; signAtLastLocation closes it again right after reading the
     * position, before the presenter call.
     */
    private void showLoadingView() {
        showDialog();
        signAtLastLocation();
    }

    /**
     * Signs in for the pending visit at the device's last known position (0, 0 when there is
     * none): after an opened door through the lock sign, otherwise through the visit sign.
     */
    private void signAtLastLocation() {
        double latitude = 0;
        double longitude = 0;
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            // Only the network provider's cached fix is read and no new fix is requested, so the
            // position can be old.
            Location location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }
        } catch (SecurityException e) {
            // Without the permission the server checks the place by itself.
        }
        // The dialog is closed whichever branch runs, including when neither sends anything.
        hideDialog();
        // With no opened door yet (true) or no location() row (false), nothing is sent.
        if (autoLocate) {
            if (pendingOpenLook != null) {
                presenter.checkLocation(activity, latitude, longitude, pendingOpenLook.VistId);
            }
        } else if (pendingLocationLook != null) {
            presenter.signByLocation(activity, longitude, latitude, pendingLocationLook.VistId);
        }
    }

    @Override
    public void rightOnClick(View v) {
        super.rightOnClick(v);
        // The right toolbar button, labelled help, triggers loadHelpInfo.
        presenter.loadHelpInfo();
    }

    /**
     * Builds a call dialog: the user selects a contact, then taps the call button.
     */
    @Override
    public void showContract(final List<ContractPeople> contractPeopleList) {
        AppCompatDialog dialog = new AppCompatDialog(activity, R.style.dialog);
        View view = View.inflate(activity, R.layout.dialog_call_phone, null);
        dialog.setContentView(view);

        RecyclerView recyclerView = findView(view, R.id.rv_contract);
        TextView tvCallPhone = findView(view, R.id.tv_call_phone);

        recyclerView.setLayoutManager(new FullyLinearLayoutManager(activity));
        ContractPeopleAdapter contractAdapter = new ContractPeopleAdapter();
        recyclerView.setAdapter(contractAdapter);

        // addList is the caller's list, so when it is empty but not null the fallback entry is
        // added to that list itself.
        List<ContractPeople> addList = contractPeopleList;
        // No contacts: offer the customer service line instead
        if (!AppUtils.isNotEmpty(addList)) {
            ContractPeople contractPeople = new ContractPeople();
            contractPeople.Type = "service";
            contractPeople.Phone = "4000123456";
            contractPeople.Name = "客服专员";
            if (addList != null) {
                addList.add(contractPeople);
            } else {
                addList = new ArrayList<>();
                addList.add(contractPeople);
            }
        }

        contractAdapter.setNewData(addList);

        // Selection lives in the adapter; callSelectedContact treats -1 as nothing selected.
        contractAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            contractAdapter.setSelectedPosition(position);
        });

        tvCallPhone.setOnClickListener(v -> {
            callSelectedContact(contractAdapter, dialog, v);
        });

        dialog.show();
    }

    /**
     * Without a selection it only shows a toast. Otherwise it closes the dialog before asking for
     * CALL_PHONE, so a denial leaves no dialog open.
     */
    private void callSelectedContact(ContractPeopleAdapter contractAdapter, AppCompatDialog dialog, View v) {
        if (contractAdapter.getSelectedPosition() == -1) {
            ToastUtils.showShortToast("请选择拨打用户");
            return;
        }
        dialog.dismiss();
        new RxPermissions(activity).request(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Boolean>() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // ACTION_CALL places the call directly, using the contact selected
                            // when the grant arrives.
                            Intent intent = new Intent(Intent.ACTION_CALL,
                                    Uri.parse("tel:" + contractAdapter
                                    .getItem(contractAdapter.getSelectedPosition()).Phone));
                            startActivity(intent);
                        } else {
                            ToastUtils.showShortToast("需要拨打电话权限");
                        }
                    }
                });

    }

    @Override
    public void showDialog() {
        runOnUiThread(() -> showLoadingDialog());
    }

    /**
     * A visible dialog is reused so repeated showDialog calls do not stack. Otherwise a new one is
     * created, which can be cancelled with back but not by touching outside it.
     */
    private void showLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        loadingDialog = new ShapeLoadingDialog(activity);

        loadingDialog.setLoadingText("请稍候...");

        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(true);
        loadingDialog.show();
    }

    /**
     * Both the cancel icon and the confirm text only close the dialog.
     */
    @Override
    public void showHelpInfo(String msg) {
        AppCompatDialog dialog = new AppCompatDialog(activity, R.style.dialog);
        View helpView = View.inflate(activity, R.layout.dialog_help, null);
        dialog.setContentView(helpView);

        ImageView ivCancel = findView(helpView, R.id.iv_cancel);
        TextView tvInfo = findView(helpView, R.id.tv_info);
        tvInfo.setText(msg);
        TextView tvKnow = findView(helpView, R.id.tv_know);

        ivCancel.setOnClickListener((v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }));

        tvKnow.setOnClickListener((v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }));

        dialog.show();
    }

    @Override
    public void showLookList(List<AgentLook> lookList) {
        // All rows are replaced, and the empty state is shown when AppUtils.isNotEmpty rejects the
        // list.
        adapter.setNewData(lookList);

        if (!AppUtils.isNotEmpty(lookList)) {
            stateEmpty(adapter, "你还没申请钥匙");
        }
    }

    @Override
    public void signSuccess() {
        ToastUtils.showShortToast("恭喜您，签到成功");
    }

    @Override
    public void updateViews(boolean isRefresh) {
        // Also serves as the refresh entry; isRefresh goes to the presenter unchanged.
        presenter.loadLookList(isRefresh);
    }
}

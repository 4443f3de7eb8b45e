/*
 * Lets the user record a customer's viewing intention for one house and, for any intention other
 * than "有意向", pick up to three reasons, then hands the result to BandLookMessageAct2. initData
 * reads the extras, sets up the reason tags and starts two loads: the house summary shown at the
 * top, and the intention names. Only when the intention names load does the reason request start.
 * selectedPositions holds indices into reasonList. The tag listener, the reason load and the
 * intention dialog write it, and submitIntention reads it to build reason names and ids. Both
 * request streams are disposed in onDestroy.
 */
package com.zennevan.dsgroupandroid.ui.my;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.ChooseHouseBean;
import com.zennevan.dsgroupandroid.model.GetListByGeneralTable;
import com.zennevan.dsgroupandroid.model.HousingWithSeeManageDetail;
import com.zennevan.dsgroupandroid.model.HousingWithSeeManageHouseList;
import com.zennevan.dsgroupandroid.model.body.GetListByGeneralTableBody;
import com.zennevan.dsgroupandroid.widget.ActionSheetChooseDialog;
import com.zennevan.dsgroupandroid.widget.FlowTagLayoutx;
import com.zennevan.emtandroid.base.BaseActivity;

import app.adapter.IntentionTagAdapter;
import app.util2.TextViewUtils;
import app.core.sdk.util.AppUtils;
import app.image.ImageLoader2;
import app.image.RxUtils;
import app.image.ToastUtils;
import app.observer.BaseObserver;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @Title: ChooseIntentionAct
 * @Description:
 * 填写客户意向
 * 意向:无意向,有意向,意向不明
 */
public class ChooseIntentionAct extends BaseActivity {

    /**
     * Adapter for the reason tags. It is filled either by the reason load, when a saved intention
     * other than "有意向" exists, or by the intention dialog whenever the chosen intention changes.
     */
    private IntentionTagAdapter tagAdapter;
    /**
     * Indices into reasonList of the selected reasons. They only make sense while reasonList keeps
     * the order it had when they were recorded, because submitIntention reads NAME and Id at each
     * index.
     */
    private List<Integer> selectedPositions = new ArrayList<>();
    /**
     * Reason options from the second config request. The field is cleared before that request and
     * then replaced by the response list itself, whose isSelect flags are set in place.
     */
    private List<GetListByGeneralTable> reasonList = new ArrayList<>();


    @BindView(R.id.lin_intention)
    public LinearLayout linIntention;
    @BindView(R.id.flow_tag)
    public FlowTagLayoutx flowTag;
    @BindView(R.id.iv_pic)
    public ImageView ivPic;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_total_floor)
    public TextView tvTotalFloor;
    @BindView(R.id.tv_orientation)
    public TextView tvOrientation;
    @BindView(R.id.tv_area)
    public TextView tvArea;
    @BindView(R.id.tv_choose2)
    public TextView tvChoose2;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.lin_reson)
    public LinearLayout linReson;



    /*能选择的意向名称列表*/
    public ArrayList<String> intentionNames = new ArrayList<>();
    public List<GetListByGeneralTable> intentionConfigs = new ArrayList<>();//意向配置的完整信息,包含意向名称和对应的id
    public CompositeDisposable configDisposables = new CompositeDisposable();//意向配置加载
    /**
     * Both config requests share this body, and GeneralTableId is overwritten before each. This
     * works because the reason request starts only after the intention request has succeeded.
     */
    public GetListByGeneralTableBody configRequestBody = new GetListByGeneralTableBody();//意向配置加载


    public static final String INTENTION = "cosintention";
    public static final int REQUEST_CHOOSE_INTENTION = 9998;
    /**
     * Stays empty when no user info or no non-empty token is stored. It is copied into the house
     * request in loadHouseInfo.
     */
    public String userToken="";
    /**
     * A non-empty value relabels the submit button and makes submit open the next screen for a
     * result instead of finishing this one.
     */
    public String intentType = "";
    public String extraValue = "";




    public HousingWithSeeManageHouseList houseListRequest = new HousingWithSeeManageHouseList();//房源信息加载
    /**
     * Overwritten in initData by the "housesBean" extra, which may be null. Null means there is no
     * earlier intention to restore.
     */
    public HousingWithSeeManageDetail.HousesBean housesBean = new HousingWithSeeManageDetail.HousesBean();//已有的意向信息
    /**
     * Read from the "itemsBean" extra. Its houseName drives the house search, and its id, image
     * and name are copied into the submitted data.
     */
    public ChooseHouseBean.ItemsBean itemsBean = null;
    public CompositeDisposable houseDisposables = new CompositeDisposable();//房源信息加载



    @Override
    public int getLayoutId() {
        return R.layout.act_choose_intention;
    }

    /**
     * Multiplies by the screen density and truncates. For example, 45 dp at density 2.75 gives
     * 123.75, returned as 123.
     */
    public static int dpToPx(final Context context,final int dp){
        return (int)(dp* context.getResources().getDisplayMetrics().density);
    }

    /**
     * Starts the screen only when context is an Activity; any other context does nothing. The
     * result comes back under REQUEST_CHOOSE_INTENTION (9998).
     */
    public static void startLunch(final Context context, ChooseHouseBean.ItemsBean itemsBean, String intentType, HousingWithSeeManageDetail.HousesBean housesBean){
        // The picked house, the intent type and any saved intention travel as extras under the
        // same keys that initData reads.
        Intent intent  = new Intent(context,ChooseIntentionAct.class);
        intent.putExtra("itemsBean",itemsBean);
        intent.putExtra("intentType",intentType);
        intent.putExtra("housesBean",housesBean);
        if (context instanceof Activity){
            ((Activity) context).startActivityForResult(intent, REQUEST_CHOOSE_INTENTION);
        }
    }



    @Override
    public void initData() {
        setToolBar(toolBar,"填写客户意向");
        itemsBean = getIntent().getParcelableExtra("itemsBean");//房源详情信息
        intentType = getIntent().getStringExtra("intentType");
        housesBean = (HousingWithSeeManageDetail.HousesBean)getIntent().getSerializableExtra("housesBean");//已有的意向信息
        if (App.getAppComponent().dataManager().getUserInfo()!=null&&!TextUtils.isEmpty(App.getAppComponent().dataManager().getUserInfo().token)){
            userToken= App.getAppComponent().dataManager().getUserInfo().token;
        }

        // Any non-empty intentType shows a next-step label on the button instead of the submit
        // label.
        if (intentType!=null&&!intentType.equals("")){
            tvSubmit.setText("下一步");
        }

        // Shows the saved intention at once and opens the reason area for any saved result other
        // than "有意向". The tags themselves arrive later with the reason load.
        if (housesBean!=null){
            tvChoose2.setText(housesBean.withSeeResultName);
            if (!housesBean.withSeeResultName.equals("有意向")){
                linReson.setVisibility(View.VISIBLE);
            }else{
                linReson.setVisibility(View.GONE);
            }
        }else{
            linReson.setVisibility(View.GONE);
        }

        // The tag area is the screen width less 45 dp. For example, at density 2.75, 1080 px minus
        // 123 px gives 957 px, and the same width is handed to the adapter.
        int widths = getResources().getDisplayMetrics().widthPixels-dpToPx(activity,45);
        flowTag.setFlowWidths(widths);

        tagAdapter = new IntentionTagAdapter(activity);
        flowTag.setTagCheckedMode(2);
        flowTag.setAdapter(tagAdapter);
        // At most three reasons can be selected. A tap beyond that reports isMore, which the
        // listener turns into a toast.
        flowTag.setMaxSelectCount(3);
        tagAdapter.setItemWidth(widths);
        flowTag.setOnTagSelectListener(new FlowTagLayoutx.OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayoutx parent, List<Integer> selectedList, View view, int position,boolean isMore) {
                // The listener receives the full selection each time, so the list is replaced
                // rather than updated one index at a time.
                selectedPositions.clear();
                selectedPositions.addAll(selectedList);
                if(isMore){
                    ToastUtils.showShortToast("最多选3个");
                }
            }
        });
        // The two loads run independently. Only the intention load chains into the reason request.
        loadHouseInfo();
        loadIntentionOptions();
        // throttleFirst keeps the first tap and ignores further taps for two seconds, so a quick
        // double tap opens one dialog or submits once.
        RxView.clicks(tvChoose2).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                showIntentionDialog();
            }
        });
        RxView.clicks(tvSubmit).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                submitIntention();
            }
        });
    }

    /*加载房源信息*/
    private void loadHouseInfo() {
        // Searches houses by the passed house name, asking for the first page of ten with an empty
        // houses list.
        ArrayList<String> list = new ArrayList<>();
        houseListRequest.token = userToken;
        houseListRequest.searchText = itemsBean.houseName;
        houseListRequest.pageIndex = 1;
        houseListRequest.pageSize = 10;
        houseListRequest.houses = list;
        houseDisposables.add(App.getAppComponent().apiService()
                .getHouseList(houseListRequest)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle()).subscribeWith(new BaseObserver<ChooseHouseBean>(this, false) {
            @Override
            public void onNext(@NonNull ChooseHouseBean buildingDetail) {
                // A null or empty result leaves the header views as laid out. Otherwise the first
                // item fills the picture, name, floor, orientation and area, with "㎡" appended to
                // the area, so 89 becomes "89㎡".
                if (buildingDetail.items!=null && !buildingDetail.items.isEmpty()) {
                    // The same placeholder image is passed for both drawable arguments.
                    ImageLoader2.loadUrlWithPlaceholder(activity, ivPic, buildingDetail.items.get(0).houseImageUrl, R.mipmap.no_house_pic, R.mipmap.no_house_pic);
                    TextViewUtils.setText(tvName, buildingDetail.items.get(0).houseName);
                    TextViewUtils.setText(tvTotalFloor, buildingDetail.items.get(0).floor);
                    TextViewUtils.setText(tvOrientation, buildingDetail.items.get(0).orientation);
                    TextViewUtils.setText(tvArea, buildingDetail.items.get(0).area + "㎡");
                }
            }
        }));
    }

    /*加载意向*/
    private void loadIntentionOptions() {
        configRequestBody.GeneralTableId="103";
        configDisposables.add(App.getAppComponent().apiService()
                .getGeneralTableList(configRequestBody)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<List<GetListByGeneralTable>>(this, false) {
                    @Override
                    public void onNext(List<GetListByGeneralTable> configItems) {
                        // A null or empty answer stops here. The dialog list then stays empty and
                        // the reason request is never sent.
                        if (configItems == null || configItems.size() == 0) {
                            return;
                        }
                        // Names are rebuilt in response order, so a dialog index points at the
                        // same position in intentionConfigs.
                        intentionConfigs=configItems;
                        intentionNames.clear();
                        for (GetListByGeneralTable item : configItems) {
                            intentionNames.add(item.NAME);
                        }
                        // Reasons are fetched only after this succeeds, because the reason call
                        // reuses configRequestBody and overwrites its table id.
                        loadUnsatisfactoryReasons();

                    }
                }));
    }

    private void loadUnsatisfactoryReasons() {
        // Emptied first, so a null or empty reason response leaves nothing to show or submit.
        reasonList.clear();
        // 拉取不满意原因接口
        configRequestBody.GeneralTableId="132";
        configDisposables.add(App.getAppComponent().apiService()
                .getGeneralTableList(configRequestBody)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<List<GetListByGeneralTable>>(this, false) {
                    @Override
                    public void onNext(List<GetListByGeneralTable> items) {
                        if (items == null || items.size() == 0) {
                            return;
                        }
                        // Restores saved reasons by matching each stored id against the response
                        // ids. Each match sets isSelect and records the index, so stored id "b"
                        // against response ids [a, b, c] marks index 1.
                        if (housesBean!=null){
                            selectedPositions.clear();
                            List<String> reasonIdList = housesBean.unsatisfactoryReasonId;
                            if (reasonIdList!=null&&reasonIdList.size()!=0){
                                for(String data :housesBean.unsatisfactoryReasonId){
                                    for (int i=0;i<items.size();i++){
                                        if (data.equals(items.get(i).Id)){
                                            items.get(i).isSelect = true;
                                            selectedPositions.add(i);
                                        }
                                    }
                                }
                            }
                        }
                        // The response list becomes reasonList, so the isSelect flags just set are
                        // what the adapter sees.
                        reasonList = items;
                        // Tags reach the adapter here only for a saved intention other than "有意向".
                        // With no saved intention, they appear once the user picks one in the
                        // dialog.
                        if( housesBean !=null){
                            tvChoose2.setText(housesBean.withSeeResultName);
                            if (!housesBean.withSeeResultName.equals("有意向")){
                                linReson.setVisibility(View.VISIBLE);
                                if (AppUtils.isNotEmpty(reasonList)){
                                    tagAdapter.setData(reasonList);
                                }
                            }else{
                                linReson.setVisibility(View.GONE);
                            }
                        }
                    }
                }));
    }




    /**
     * Nothing is injected here. The screen reaches the API and the data manager through App's
     * component.
     */
    @Override
    public void injectDependencies() {

    }


    /**
     * 显示意向 对话框
     *
     */
    private void showIntentionDialog() {
        ActionSheetChooseDialog dialog = new ActionSheetChooseDialog(activity).builder();
        // The dialog lists intentionNames as loaded, so before the intention request succeeds the
        // list is empty.
        dialog.setItemList(intentionNames);
        dialog.setTitle("选择带看意向")
                .setNegativeButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(new ActionSheetChooseDialog.OnSheetItemClickListener() {
                    // @TargetApi only silences the lint check.
                    @TargetApi(Build.VERSION_CODES.N)
                    @Override
                    public void onClick(int which) {
                        // Any negative index returns without dismissing the dialog.
                        if (which == -1) {
                            return;
                        } else if (which < 0) {
                            return;
                        }
                        //非"有意向"时展开原因列表供用户选择
                        if (!intentionNames.get(which).equals("有意向")){
                            linReson.setVisibility(View.VISIBLE);
                        }else{
                            linReson.setVisibility(View.GONE);
                        }

                        // Choosing the intention already shown keeps the current reason selection.
                        // Only a change resets it.
                        if (!tvChoose2.getText().toString().trim().equals(intentionNames.get(which))){
                            tvChoose2.setText(intentionNames.get(which));
                            // Cleared on every change of intention; positions are restored only when
                            // switching back to the stored intention.
                            selectedPositions.clear();
                            if (AppUtils.isNotEmpty(reasonList)){
                                for (GetListByGeneralTable reason : reasonList) {
                                    reason.isSelect = false;
                                }
                                // Switching back to the saved intention re-marks its stored
                                // reasons with the same id matching the reason load uses.
                                if (housesBean!=null&&housesBean.withSeeResultName.equals(intentionNames.get(which))){
                                    List<String> reasonIdList = housesBean.unsatisfactoryReasonId;
                                    if (reasonIdList!=null&&reasonIdList.size()!=0){
                                        for(String data :housesBean.unsatisfactoryReasonId){
                                            for (int i=0;i<reasonList.size();i++){
                                                if (data.equals(reasonList.get(i).Id)){
                                                    reasonList.get(i).isSelect = true;
                                                    selectedPositions.add(i);
                                                }
                                            }
                                        }
                                    }
                                }
                                // The adapter is refreshed even when "有意向" is chosen, although the
                                // reason area is then hidden.
                                tagAdapter.setData(reasonList);
                            }
                        }
                        // The dialog closes after any non-negative choice, whether or not it
                        // changed the intention.
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }
    /*提交客户意向*/
    private void submitIntention() {
        // The label in tvChoose2 is the only record of the chosen intention, so submit reads the
        // text rather than a stored index.
        if(TextUtils.isEmpty(tvChoose2.getText().toString().trim())){
            ToastUtils.showShortToast("请先选择客户意向");
            return;
        }
        // Any intention other than "有意向" needs at least one selected reason.
        if (!tvChoose2.getText().toString().trim().equals("有意向")){
            if (selectedPositions==null||selectedPositions.size()==0){
                ToastUtils.showShortToast("请选择意向不明或无意向原因");
                return;
            }
        }
        // A fresh HousesBean is built from the picked house, so no fields of the saved housesBean
        // are carried over.
        HousingWithSeeManageDetail.HousesBean data = new HousingWithSeeManageDetail.HousesBean();
        data.houseId = itemsBean.houseId;
        data.houseImageUrl = itemsBean.houseImageUrl;
        data.houseName = itemsBean.houseName;
        List<String> reasonNameList = new ArrayList<>();
        List<String> reasonidList = new ArrayList<>();

        // Each of the three labels maps to its own fixed result id, and "有意向" submits no reasons.
        // A label matching none of them leaves the result and reason fields unset.
        if (tvChoose2.getText().toString().trim().equals("有意向")){
            data.withSeeResultId = "481";
            data.withSeeResultName = "有意向";
        }else if (tvChoose2.getText().toString().trim().equals("意向不明")){
            data.withSeeResultId = "482";
            data.withSeeResultName = "意向不明";
            // Reasons are collected in the order of selectedPositions. For example, positions [2,
            // 0] give the names of items 2 and then 0, with ids in the same order.
            for(int position :selectedPositions){
                reasonNameList.add(reasonList.get(position).NAME);
                reasonidList.add(reasonList.get(position).Id);
            }
            data.unsatisfactoryReasonNames = reasonNameList;
            data.unsatisfactoryReasonId = reasonidList;
        }else if (tvChoose2.getText().toString().trim().equals("无意向")){
            data.withSeeResultId = "483";
            data.withSeeResultName = "无意向";
            for(int position :selectedPositions){
                reasonNameList.add(reasonList.get(position).NAME);
                reasonidList.add(reasonList.get(position).Id);
            }
            data.unsatisfactoryReasonNames = reasonNameList;
            data.unsatisfactoryReasonId = reasonidList;
        }
        // In the multi-step flow the next screen opens for result 100, and this screen stays so
        // the user can come back to it.
        if (intentType!=null&&!intentType.equals("")){
            Intent intent  = new Intent(activity, BandLookMessageAct2.class);
            intent.putExtra("housesBean",data);
            intent.putExtra("intentType",intentType);
            startActivityForResult(intent,100);
        }else{
            Intent intent  = new Intent(activity, BandLookMessageAct2.class);
            // Otherwise an existing BandLookMessageAct2 in the task is brought forward with the
            // new data, everything above it is cleared, and this screen finishes.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("housesBean",data);
            startActivity(intent);
            finish();
        }
    }





    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the next-step screen is handled. It finishes this screen when
        // "keep_second" is false, and a missing extra defaults to keeping it.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (!data.getBooleanExtra("keep_second", true)) {
                finish();
            }
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Disposing both composites stops pending request callbacks from touching views after the
        // screen is gone.
        if (houseDisposables!=null){
            houseDisposables.dispose();
        }
        if (configDisposables!=null){
            configDisposables.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

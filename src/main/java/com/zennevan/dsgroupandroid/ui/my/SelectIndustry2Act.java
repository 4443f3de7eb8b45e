/*
 * Loads one list from the general-table endpoint (table id "105"), shows it through
 * IndustryAdapter and hands the chosen entry's NAME and Id back to the activity that started this
 * screen. startLunch passes the caller's current industry name, and initData reads it back and
 * gives it to the adapter. Tapping a row marks it as selected in the adapter and ends the screen
 * with RESULT_OK at once; rightOnClick does the same from the toolbar using the current selection.
 * The request's Disposable is kept in a field so onDestroy can drop a call that is still running.
 */
package com.zennevan.dsgroupandroid.ui.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.GetListByGeneralTable;
import com.zennevan.dsgroupandroid.model.body.GetListByGeneralTableBody;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.RootActivity;

import app.adapter.IndustryAdapter;
import app.image.RxUtils;
import app.image.ToastUtils;

import app.observer.BaseObserver;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SelectIndustry2Act extends RootActivity {

    /**
     * Result-extra key for the selected entry's NAME; the Id goes under the literal key "id".
     */
    public static final String INDUSTRY = "industry";
    /**
     * SelectIndustryAct uses the same value, 998, so a caller that opens both screens gets the
     * same request code back from each.
     */
    public static final int INDUSTRY_CODE = 998;
    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    public IndustryAdapter adapter;
    public GetListByGeneralTableBody body=new GetListByGeneralTableBody();
    /**
     * Overwritten in initData by the launch extra, which is null when the screen was started
     * without it.
     */
    public String industryName="";

    /**
     * Launches only when context is an Activity, because startActivityForResult needs one; any
     * other Context does nothing. The result reaches that activity's onActivityResult with
     * INDUSTRY_CODE.
     */
    public static void startLunch(Context context,String industryName){
        Intent intent =new Intent(context,SelectIndustry2Act.class);
        intent.putExtra("industryName",industryName);
        if(context instanceof Activity){
            ((Activity)context).startActivityForResult(intent,INDUSTRY_CODE);
        }
    }


    @Override
    public void injectDependencies() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_select_industry2;
    }

    @Override
    public void initData() {
        super.initData();
        setToolBar(toolBar, "选择所属行业");
        industryName=getIntent().getStringExtra("industryName");
        // Both the layout manager and the adapter must be set before updateViews, because onNext
        // writes into this adapter.
        viewMain.setLayoutManager(new FullyLinearLayoutManager(activity));
        adapter = new IndustryAdapter(industryName);
        viewMain.setAdapter(adapter);

        // Selecting a row finishes the screen, so the user needs no separate confirm step here.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((IndustryAdapter) adapter).setSelectedPosition(position);

                // Selection was just set from the tapped position, so this only returns early if
                // the adapter still reports -1 after that.
                if (((IndustryAdapter) adapter).getSelectedPosition() == -1) {
                    ToastUtils.showShortToast("请选择所属行业");
                    return;
                }
                // The listener's adapter parameter is the raw BaseQuickAdapter, so the item has to
                // be cast to GetListByGeneralTable.
                GetListByGeneralTable entity =((GetListByGeneralTable)adapter.getItem(((IndustryAdapter) adapter).getSelectedPosition()));
                String industryId =entity.Id;

                Intent intent =new Intent();
                intent.putExtra(INDUSTRY,((GetListByGeneralTable)adapter.getItem(((IndustryAdapter) adapter).getSelectedPosition())).NAME);

                // String concatenation turns the Id into text; a null Id becomes "null".
                intent.putExtra("id",""+industryId);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // First load, passing isRefresh=false to BaseObserver.
        updateViews(false);
    }

    /**
     * Only the latest request is kept: each updateViews call replaces this reference.
     */
    private Disposable disposable;
    @Override
    public void onDestroy() {
        // Disposing before super.onDestroy stops a late onNext from writing into the adapter of a
        // finished screen.
        if(disposable!=null){
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void rightOnClick(View view) {
        super.rightOnClick(view);

        // -1 means no row has been picked yet, so the user gets a toast and the screen stays open.
        if (adapter.getSelectedPosition() == -1) {
            ToastUtils.showShortToast("请选择所属行业");
            return;

        }

        GetListByGeneralTable entity =((GetListByGeneralTable)adapter.getItem(adapter.getSelectedPosition()));
        String industryId =entity.Id;

        Intent intent =new Intent();
        intent.putExtra(INDUSTRY,((GetListByGeneralTable)adapter.getItem(adapter.getSelectedPosition())).NAME);


        intent.putExtra("id",""+industryId);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void updateViews(boolean isRefresh) {
        // Set again on every call so each reload asks for the same table.
        body.GeneralTableId="105";
        // The Single passes through RxUtils' threading and response transformers, and BaseObserver
        // receives this activity and the isRefresh flag.
        disposable= App.getAppComponent().retrofitHelper().getGeneralTableList(body)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<List<GetListByGeneralTable>>(this,isRefresh) {

                    @Override
                    public void onNext(@NonNull List<GetListByGeneralTable> industries) {
                        // setNewData replaces the whole list with the response.
                        adapter.setNewData(industries);
                    }
                });
    }

}

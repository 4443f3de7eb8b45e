/*
 * Loads the industry list from the network, shows it through IndustryAdapter2 and, when the user
 * confirms, returns the chosen Industry's Name and Id to the activity that started this screen.
 * Tapping a row only records the selection in the adapter; the result is sent only from
 * rightOnClick, the toolbar's confirm action. initData sets up the list and starts the first load.
 * The request's Disposable is kept so onDestroy can cancel it.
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
import com.zennevan.dsgroupandroid.model.Industry;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.RootActivity;

import app.adapter.IndustryAdapter2;
import app.image.RxUtils;
import app.image.ToastUtils;

import app.observer.BaseObserver;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SelectIndustryAct extends RootActivity {
    public static final String INDUSTRY = "industry";
    /**
     * Same value as SelectIndustry2Act.INDUSTRY_CODE, so the two screens cannot be told apart by
     * request code.
     */
    public static final int INDUSTRY_CODE = 998;
    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    public IndustryAdapter2 adapter;

    /**
     * Takes no current value, unlike SelectIndustry2Act, and does nothing when context is not an
     * Activity.
     */
    public static void startLunch(Context context) {
        Intent intent =new Intent(context,SelectIndustryAct.class);
        if(context instanceof Activity){
            ((Activity)context).startActivityForResult(intent,INDUSTRY_CODE);
        }
    }


    @Override
    public void injectDependencies() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_select_industry;
    }

    @Override
    public void initData() {
        super.initData();
        // The third argument labels the toolbar's confirm action, which is handled in rightOnClick
        // below.
        setToolBar(toolBar, "选择所属行业", "确定");

        viewMain.setLayoutManager(new FullyLinearLayoutManager(activity));
        adapter = new IndustryAdapter2();
        viewMain.setAdapter(adapter);

        // Only records the tapped position; the screen stays open until the user confirms.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((IndustryAdapter2) adapter).setSelectedPosition(position);
            }
        });
        updateViews(false);
    }
    /**
     * Replaced on each updateViews call, so only the latest request is disposed.
     */
    private Disposable disposable;
    @Override
    public void onDestroy() {
        // Disposing before super.onDestroy keeps a late response from writing into the adapter.
        if(disposable!=null){
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void rightOnClick(View view) {
        super.rightOnClick(view);
        // -1 means no row has been selected yet.
        if (adapter.getSelectedPosition() == -1) {
            ToastUtils.showShortToast("请选择所属行业");
            return;

        }

        Intent intent =new Intent();
        intent.putExtra(INDUSTRY,((Industry)adapter.getItem(adapter.getSelectedPosition())).Name);
        // The Id is put as it is, with no String conversion, so the Industry field's type decides
        // which extra getter the caller must use.
        intent.putExtra("id",((Industry)adapter.getItem(adapter.getSelectedPosition())).Id);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void updateViews(boolean isRefresh) {
         // The list request passes through RxUtils' threading and response transformers; onNext
         // replaces the adapter's data.
         disposable= App.getAppComponent().retrofitHelper().getIndustryList()
                    .compose(RxUtils.ioToMainSingleTransformer())
                    .compose(RxUtils.handleHttpResponseSingle())
                    .subscribeWith(new BaseObserver<List<Industry>>(this,isRefresh) {

                        @Override
                        public void onNext(@NonNull List<Industry> industries) {
                            adapter.setNewData(industries);
                        }
                    });
    }

}

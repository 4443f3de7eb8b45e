/*
 * Lets the user pick regions or buildings for a brochure of the BrochureType passed in the "type"
 * extra, then hands the chosen ids on. initData reads the extras, calls init to choose the
 * adapter, title and hint for that type, and then calls updateViews, which fetches the matching
 * list from the API service into the shared adapter. Item taps and the "all" row flip selection
 * flags on BookSelected items, and the toolbar's right button gathers the selected ids into a
 * comma-separated string. Depending on the "isTurn" extra, that string is either returned to the
 * caller as the "ids" result or passed to NewFloorBookAct. Every request is added to one
 * CompositeDisposable, which onDestroy disposes.
 */
package com.zennevan.dsgroupandroid.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.BookSelected;
import com.zennevan.dsgroupandroid.model.NewBuilding;
import com.zennevan.dsgroupandroid.model.ProvinceBuild;
import com.zennevan.dsgroupandroid.ui.NewFloorBookAct.BrochureType;
import com.zennevan.dsgroupandroid.widget.CornerLinearLayout;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.RootActivity;

import app.adapter.BuildingSelectAdapter;
import app.adapter.BuildingSelectAdapter2;
import app.adapter.ProvinceBuildAdapter;
import app.image.KeyboardUtils;
import app.image.RxUtils;
import app.image.ToastUtils;
import app.observer.BaseObserver;
import app.core.sdk.util.AppUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Map;

public class ChooseConditionAct extends RootActivity {

    @BindView(R.id.iv_selected)
    public ImageView ivSelect;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_description)
    public TextView tvDescription;
    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.ll_all)
    public LinearLayout llAll;
    @BindView(R.id.ll_search)
    public CornerLinearLayout llSearch;

    /**
     * Holds each list request so that onDestroy can dispose them together, which stops callbacks
     * from writing to the adapter after the activity is gone.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set once in init for the brochure type. It stays null when no type extra was given, yet the
     * "all" click handler and the load callbacks dereference it.
     */
    private BaseQuickAdapter adapter;
    public BrochureType brochureType;
    /**
     * True only when the screen is launched through the Activity overload of startLunch, which
     * sets "isTurn". rightOnClick reads it to decide between returning a result and opening
     * NewFloorBookAct.
     */
    private boolean returnsResult;

    @Override
    public void initData() {
        // Pull-to-refresh is turned off. The list loads once here and, for BUILD, again on each
        // search.
        swipeRefresh.setEnabled(false);
        brochureType = (BrochureType) getIntent().getSerializableExtra("type");
        returnsResult = getIntent().getBooleanExtra("isTurn", false);
        // Without a type, init is skipped and adapter is left unset.
        if (brochureType != null) {
            init();
        }
        updateViews(false);

        // Only BUILD searches; NEW_BUILD ignores Enter. PROVINCE and PRICE hide the box in init.
        etSearch.setOnKeyListener((view, keyCode, keyEvent) -> onSearchKey(view, keyCode, keyEvent));
        llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's own selected state is the toggle. Each tap flips it, applies the new
                // value to every BookSelected item in the adapter while skipping other item types,
                // and then redraws the whole list once.
                llAll.setSelected(!llAll.isSelected());
                boolean isAll = llAll.isSelected();
                if (isAll) {
                    ivSelect.setImageResource(R.mipmap.selected_build);
                    for (int j = 0; j < adapter.getData().size(); j++) {
                        if (adapter.getData().get(j) instanceof BookSelected) {
                            ((BookSelected)adapter.getData().get(j)).isSelected = true;
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ivSelect.setImageResource(R.mipmap.unselected_build);
                    for (int j = 0; j < adapter.getData().size(); j++) {
                        if (adapter.getData().get(j) instanceof BookSelected) {
                            ((BookSelected)adapter.getData().get(j)).isSelected = false;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_choose_condition;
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
     * Marks the launch with "isTurn" so that confirming returns the ids through setResult. The
     * type's code doubles as the request code, which lets the caller tell the types apart in
     * onActivityResult.
     */
    public static void startLunch(Activity context, BrochureType type) {
        Intent intent = new Intent(context, ChooseConditionAct.class);
        intent.putExtra("type", type);
        intent.putExtra("isTurn", true);
        context.startActivityForResult(intent, type.getCode());
    }



    /**
     * Works only when the adapter implements SelectedItemsProvider; otherwise confirming does
     * nothing past the superclass call. Only ProvinceBuild and NewBuilding values add an id, and
     * each id is followed by a comma.
     */
    @Override
    public void rightOnClick(View view) {
        super.rightOnClick(view);
        StringBuilder ids = new StringBuilder();
        if (adapter instanceof SelectedItemsProvider) {
            SelectedItemsProvider selectedItemsProvider = (SelectedItemsProvider) adapter;
            // With nothing selected, a toast asks the user to choose and the screen stays open.
            if (selectedItemsProvider.getSelectedItems().size() == 0) {
                ToastUtils.showShortToast("请选择区域");
                return;
            }
            for (Map.Entry<Integer,BookSelected > selected : selectedItemsProvider.getSelectedItems().entrySet()) {
                if (selected.getValue() instanceof ProvinceBuild) {
                    ids.append(((ProvinceBuild)selected.getValue()).Id);
                    ids.append(",");
                }
                if (selected.getValue() instanceof NewBuilding) {
                    ids.append(((NewBuilding)selected.getValue()).BuildingId);
                    ids.append(",");
                }
            }
            if (returnsResult) {
                Intent intent = new Intent();
                // The substring drops the final comma: selected ids 3 and 7 build "3,7," and the
                // result sent is "3,7".
                intent.putExtra("ids", ids.substring(0, ids.length() - 1));
                setResult(RESULT_OK, intent);
            } else {
                NewFloorBookAct.startLunch(activity, ids.substring(0, ids.length() - 1), brochureType);
            }
            // Both branches reach finish, so after the result is set or NewFloorBookAct is
            // started, this screen closes.
            finish();
        }

    }

    @Override
    public void updateViews(boolean isRefresh) {
        // Dispatches on brochureType to the loader for that type. BUILD starts with an empty key,
        // so its first load is unfiltered.
        switch (brochureType) {
            case PROVINCE:
                loadProvinces(isRefresh);
                break;
            case PRICE:
                loadPriceBuildings(isRefresh);
                break;
            case NEW_BUILD:
                loadNewBuildings(isRefresh);
                break;
            case BUILD:
                loadBuildings(isRefresh, "");
                break;
        }
    }


    /**
     * Sets up the screen per type. PROVINCE and PRICE hide the search box, BUILD hides the "all"
     * row and uses BuildingSelectAdapter2 with its own selection model, and PROVINCE keeps an
     * empty hint. The item listener is attached last, once the adapter exists.
     */
    private void init() {
        String title = "";
        String hint = "";
        viewMain.setLayoutManager(new FullyLinearLayoutManager(activity));
        switch (brochureType) {
            case PROVINCE:
                llSearch.setVisibility(View.GONE);
                adapter = new ProvinceBuildAdapter();
                title = "选择区域";
                break;
            case PRICE:
                llSearch.setVisibility(View.GONE);
                adapter = new BuildingSelectAdapter();
                title = "选择特价房";
                hint = "请输入特价房源名称";
                break;
            case NEW_BUILD:
                adapter = new BuildingSelectAdapter();
                title = "选择新盘";
                hint = "请输入新楼盘名称";
                break;
            case BUILD:
                llAll.setVisibility(View.GONE);
                adapter = new BuildingSelectAdapter2();
                title = "选择楼盘";
                hint = "请输入楼盘名称";
                break;
        }
        setToolBar(toolBar, title, "确定");
        etSearch.setHint(hint);
        viewMain.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    /**
     * The lambda's adapter parameter shadows the field, and the body uses the field.
     * BuildingSelectAdapter2 is given the tapped position and redraws fully. Other adapters flip
     * that item's isSelected flag and redraw only that row.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (this.adapter instanceof BuildingSelectAdapter2) {
            BuildingSelectAdapter2 buildingSelectAdapter2 = (BuildingSelectAdapter2) this.adapter;
            buildingSelectAdapter2.setSelectedIndex(position);
            buildingSelectAdapter2.notifyDataSetChanged();
        } else {
            if (this.adapter.getItem(position) instanceof BookSelected) {
                ((BookSelected)this.adapter.getItem(position)).isSelected = !((BookSelected)this.adapter.getItem(position)).isSelected;
                this.adapter.notifyItemChanged(position);
            }

        }
    }

    /**
     * The province list replaces the adapter data. Unlike the other loaders, it has no empty-state
     * handling.
     */
    private void loadProvinces(boolean isRefresh) {
        disposables.add(App.getAppComponent().apiService().getProvinceBuilds()
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<List<ProvinceBuild>>(this, isRefresh) {
                    @Override
                    public void onNext(List<ProvinceBuild> provinceBuilds) {
                        adapter.setNewData(provinceBuilds);
                    }
                })
        );
    }


    /**
     * Replaces the adapter data with the sale houses. When AppUtils.isNotEmpty is false for the
     * list, the "all" row is hidden and an empty-state message is shown.
     */
    private void loadPriceBuildings(boolean isRefresh) {
        disposables.add(App.getAppComponent().apiService().getSaleHouses()
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<List< NewBuilding>>(this, isRefresh) {
                    @Override
                    public void onNext(List<NewBuilding> newBuildingList) {
                        adapter.setNewData(newBuildingList);
                        if (!AppUtils.isNotEmpty(newBuildingList)) {
                            llAll.setVisibility(View.GONE);
                            stateEmpty(adapter, "暂无特价楼盘");
                        }
                    }
                })
        );
    }


    /**
     * Follows the same pattern as loadPriceBuildings for new buildings, with its own empty
     * message.
     */
    private void loadNewBuildings(boolean isRefresh) {
        disposables.add(App.getAppComponent().apiService().getNewBuildingItems()
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<List< NewBuilding>>(this, isRefresh) {
                    @Override
                    public void onNext(List<NewBuilding> newBuildingList) {
                        adapter.setNewData(newBuildingList);
                        if (!AppUtils.isNotEmpty(newBuildingList)) {
                            stateEmpty(adapter, "暂无新楼盘");
                            llAll.setVisibility(View.GONE);
                        }
                    }
                })
        );
    }


    /**
     * Used for BUILD both on the first load and from onSearchKey. key is passed to
     * searchNewBuildings, and each call replaces the whole adapter data.
     */
    private void loadBuildings(boolean isRefresh, String key) {
        disposables.add(App.getAppComponent().apiService().searchNewBuildings(key)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<List< NewBuilding>>(this, isRefresh) {
                    @Override
                    public void onNext(List<NewBuilding> newBuildingList) {
                        adapter.setNewData(newBuildingList);
                        if (!AppUtils.isNotEmpty(newBuildingList)) {
                            stateEmpty(adapter, "暂无楼盘");
                            llAll.setVisibility(View.GONE);
                        }
                    }
                })
        );
    }

    /**
     * On BUILD, Enter runs the search, and an empty box searches with "" to reload the full list.
     * Returning true consumes Enter; other keys and types return false so the EditText handles them.
     */
    private boolean onSearchKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && brochureType == BrochureType.BUILD) {
            // Key-up and other actions are consumed without searching, so one Enter press triggers
            // one load instead of two.
            if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            if (TextUtils.isEmpty(etSearch.getText().toString())) {
                loadBuildings(false, "");
                KeyboardUtils.hideKeyboard(etSearch);
            } else {
                loadBuildings(false, etSearch.getText().toString());
                KeyboardUtils.hideKeyboard(etSearch);

            }
            return true;
        }
        return false;
    }

    /**
     * Started this way, returnsResult stays false, so confirming opens NewFloorBookAct.
     */
    public static void startLunch(Context context, BrochureType type) {
        Intent intent = new Intent(context, ChooseConditionAct.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * An adapter that tracks selections implements this. rightOnClick reads only the map's values
     * and ignores the Integer keys.
     */
    public interface  SelectedItemsProvider{
        ArrayMap<Integer,BookSelected>getSelectedItems();
    }
}

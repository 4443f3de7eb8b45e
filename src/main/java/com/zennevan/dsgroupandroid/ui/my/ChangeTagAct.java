/*
 * Lets the user pick interest tags from a grid and save them through InterestPresenter. The
 * previously chosen tags arrive as a parcelable list. initData sets up a three-column grid and
 * asks the presenter to load all tags, and showTags then fills the adapter and marks the earlier
 * choices. Tapping a tag toggles it in the adapter, the save button sends the selected ids to the
 * presenter, and changeSuccess closes the screen once the presenter reports the change.
 */
package com.zennevan.dsgroupandroid.ui.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Interest;
import com.zennevan.dsgroupandroid.widget.FullyGridLayoutManager;
import com.zennevan.dsgroupandroid.widget.GridSpacingItemDecoration;
import com.zennevan.emtandroid.base.BaseActivity;

import app.adapter.InterestTagAdapter;
import app.contract.InterestTags;
import app.image.DensityUtils;
import app.image.ToastUtils;
import app.presenter.InterestPresenter;
import app.core.sdk.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ChangeTagAct extends BaseActivity<InterestPresenter> implements InterestTags.View2 {
    @BindView(R.id.rv_tag)
    public RecyclerView rvTag;

    public InterestTagAdapter tagAdapter;
    @BindView(R.id.btn_save)
    public Button btnSave;

    /**
     * Tags chosen before this screen opened. This is null if the extra was absent, which showTags
     * tolerates through isNotEmpty.
     */
    private ArrayList<Interest> interests;
    /**
     * Snapshot of the adapter's selected ids, refreshed on each save tap.
     */
    public List<Integer> selectedIds;
    private int maxSelection;

    public static void startLunch(Context context, ArrayList<Interest> interests) {
        Intent intent = new Intent(context, ChangeTagAct.class);
        intent.putParcelableArrayListExtra("interest", interests);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_change_tag;
    }

    @Override
    public void initInject() {
        // Fills presenter, which initData and onViewClicked both call, so injection has to happen
        // before either runs.
        createActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        // toolBar is not declared in this class, so it comes from the superclass.
        setToolBar(toolBar, "修改标签");
        interests = getIntent().getParcelableArrayListExtra("interest");

        // Three vertical columns. The spacing decoration uses the same column count, with 10 dp
        // gaps converted to pixels.
        GridLayoutManager gridLayoutManager = new FullyGridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false);
        rvTag.setLayoutManager(gridLayoutManager);
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(3, DensityUtils.dp2px(10.0F), false);
        rvTag.addItemDecoration(decoration);
        tagAdapter = new InterestTagAdapter();
        rvTag.setAdapter(tagAdapter);
        // The loaded tags come back through showTags.
        presenter.loadTags();
        tagAdapter.setOnItemClickListener((adapter, view, i) -> onTagClicked(adapter, view, i));
    }

    @Override
    public void changeSuccess() {
        ToastUtils.showShortToast("修改成功");
        finish();
    }

    private void onTagClicked(BaseQuickAdapter adapter, View view, int i) {
        tagAdapter.toggleSelect(i);
    }

    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        // An empty selection shows a toast and sends nothing. Otherwise the ids, e.g. [2, 5], go
        // to changeTags.
        selectedIds = tagAdapter.getSelectedIds();
        if (AppUtils.isNotEmpty(selectedIds)) {
            presenter.changeTags(selectedIds);
        } else {
            ToastUtils.showShortToast("请选择你的标签");
        }
    }

    @Override
    public void showTags(List<Interest> tags) {
        tagAdapter.setNewData(tags);
        // Earlier choices are marked after setNewData has installed the loaded tags, so the marks
        // apply to the new list.
        if (AppUtils.isNotEmpty(interests)) {
            tagAdapter.markSelected(interests);
        }
    }

}

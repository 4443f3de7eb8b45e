/*
 * Shows the people signed up for an activity or a circle, chosen by the ParticipantKind and id
 * passed through startLunch. injectDependencies supplies the presenter through the activity
 * component. initData reads the extras, sets up the list and calls updateViews, which asks the
 * presenter to load. The presenter answers through showPeople, which replaces the adapter's data.
 */
package com.zennevan.dsgroupandroid.ui;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Participants;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.RootActivity;

import app.adapter.ParticipantsAdapter;
import app.contract.ParticipantList;
import app.presenter.ParticipantsPresenter;

import java.util.List;

public class ParticipantsAct extends RootActivity<ParticipantsPresenter> implements ParticipantList.View2 {
    public static void startLunch(Context context, ParticipantKind type, long id) {
        Intent intent = new Intent(context, ParticipantsAct.class);
        // The enum goes into the intent as a Serializable and comes back through
        // getSerializableExtra in initData.
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    private long id;

    @Override
    public int getLayoutId() {
        return R.layout.act_participants;
    }

    @Override
    public void injectDependencies() {
        // updateViews calls into the presenter that this supplies, so injection has to happen
        // before any load.
        createActivityComponent().inject(this);
    }

    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    @BindView(R.id.tool_bar)
    public Toolbar toolBar;

    private ParticipantKind type;
    public ParticipantsAdapter adapter;

    @Override
    public void initData() {
        super.initData();
        // Falls back to 0 when the launch intent carries no id.
        id = getIntent().getLongExtra("id", id);
        type = (ParticipantKind) getIntent().getSerializableExtra("type");
        setToolBar(toolBar, "报名成员");
        viewMain.setLayoutManager(new FullyLinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        viewMain.setHasFixedSize(true);
        adapter = new ParticipantsAdapter();
        viewMain.setAdapter(adapter);
        updateViews(false);
    }

    @Override
    public void showPeople(List<Participants> participants) {
        adapter.setNewData(participants);
    }

    @Override
    public void updateViews(boolean isRefresh) {
        // With no type extra, nothing is loaded and the list stays empty.
        if (null != type) {
            // activity loads through loadActivityPeople. Every other kind, that is circle, loads
            // through loadJoinPeople.
            if (type == ParticipantKind.activity) {
                presenter.loadActivityPeople(id, isRefresh);
            } else {
                presenter.loadJoinPeople(id, isRefresh);
            }
        }
    }

    public enum ParticipantKind {
        circle, activity
    }
}

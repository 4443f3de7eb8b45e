/*
 * Hosts AgentAttentionFrag inside the fl container of a generic frame layout under the title
 * "我的关注". initData creates the fragment, keeps it in a public field and loads it as the root
 * fragment.
 */
package com.zennevan.dsgroupandroid.ui;

import android.widget.FrameLayout;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.ui.fragment.AgentAttentionFrag;
import com.zennevan.emtandroid.base.BaseActivity;

public class AgentAttentionAct extends BaseActivity {


    @BindView(R.id.fl)
    public FrameLayout fl;
    /**
     * Public so that code outside this activity can reach the hosted fragment.
     */
    public AgentAttentionFrag fragment;

    @Override
    public int getLayoutId() {
        return R.layout.act_base_fl;
    }

    @Override
    public void initData() {
        setToolBar(toolBar, "我的关注");
        fragment = new AgentAttentionFrag();
        loadRootFragment(R.id.fl, fragment);
    }

    @Override
    public void injectDependencies() {

    }


}

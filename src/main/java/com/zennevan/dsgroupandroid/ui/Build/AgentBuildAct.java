/*
 * Screen that creates one AgentBuild2Frag and loads it as the root fragment of the fl container,
 * after setting the fragment's arguments to a bundle whose "isShow" flag is true.
 */
package com.zennevan.dsgroupandroid.ui.Build;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.ui.fragment.build.AgentBuild2Frag;
import com.zennevan.emtandroid.base.BaseActivity;

//建楼盘
public class AgentBuildAct extends BaseActivity {


    @BindView(R.id.fl)
    public FrameLayout fl;
    public AgentBuild2Frag agentBuildFrag;




    @Override
    public void injectDependencies() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_tenement_build;
    }

    @Override
    public void initData() {
        agentBuildFrag = new AgentBuild2Frag();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShow", true);
        // The bundle is attached before loadRootFragment hands the fragment over.
        agentBuildFrag.setArguments(bundle);
        loadRootFragment(R.id.fl,agentBuildFrag);
    }




}

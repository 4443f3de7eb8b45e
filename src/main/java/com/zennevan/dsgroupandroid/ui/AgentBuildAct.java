/*
 * Hosts one AgentBuildFrag in the fl container, passing it an isShow flag of true through its
 * arguments.
 */
package com.zennevan.dsgroupandroid.ui;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.ui.fragment.build.AgentBuildFrag;
import com.zennevan.emtandroid.base.BaseActivity;

public class AgentBuildAct extends BaseActivity {
    @BindView(R.id.fl)
    public FrameLayout fl;
    public AgentBuildFrag buildFragment;

    @Override
    public void initEventAndData() {
        buildFragment = new AgentBuildFrag();
        Bundle bundle=new Bundle();
        // The flag is set before the fragment is attached, so it is already in the fragment's
        // arguments when the fragment is added.
        bundle.putBoolean("isShow",true);
        buildFragment.setArguments(bundle);
        // The fragment is loaded into the fl container as the root fragment.
        loadRootFragment(R.id.fl, buildFragment);
    }

    @Override
    public void initInject() {

    }

    @Override
    public int getLayout() {
        return R.layout.act_tenement_build;
    }


}

/*
 * Loads a single AgentBuild2Frag into the fl container of act_tenement_build and passes it an
 * isShow argument set to true.
 */
package com.zennevan.dsgroupandroid.ui.main;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.ui.fragment.build.AgentBuild2Frag;
import com.zennevan.emtandroid.base.BaseActivity;

/*
*物管页面包装类(相当于承载体)
*  */
public class TenementBuildAct extends BaseActivity {

    /**
     * Kept public so code holding the activity can reach the hosted fragment.
     */
    public AgentBuild2Frag buildFrag;
    @BindView(R.id.fl)
    public FrameLayout fl;

    @Override
    public int getLayoutId() {


        return R.layout.act_tenement_build;
    }

    @Override
    public void initData() {
        buildFrag = new AgentBuild2Frag();
        Bundle b = new Bundle();
        b.putBoolean("isShow",true);
        // Arguments must be set before loadRootFragment attaches the fragment.
        buildFrag.setArguments(b);
        loadRootFragment(R.id.fl,buildFrag);

    }

    @Override
    public void injectDependencies() {

    }
}

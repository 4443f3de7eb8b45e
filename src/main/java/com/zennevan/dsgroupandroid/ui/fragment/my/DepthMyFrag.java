package com.zennevan.dsgroupandroid.ui.fragment.my;

/**
 * The "my" tab of the staff main screen (DepthMainAct): AgentMyFrag, which already adapts its
 * entries to role 1, with its own injection entry.
 */
public class DepthMyFrag extends AgentMyFrag {

    @Override
    public void injectDependencies() {
        buildComponent().inject(this);
    }
}

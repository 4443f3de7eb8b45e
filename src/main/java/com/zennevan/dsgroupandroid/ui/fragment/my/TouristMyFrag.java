package com.zennevan.dsgroupandroid.ui.fragment.my;

/**
 * The "my" tab of a tourist: the tenant's, with its own injection entry.
 */
public class TouristMyFrag extends TenementMyFrag {

    @Override
    public void injectDependencies() {
        buildComponent().inject(this);
    }
}

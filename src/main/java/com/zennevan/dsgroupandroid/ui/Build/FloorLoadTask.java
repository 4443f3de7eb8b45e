/*
 * Hops from its worker thread straight back to the UI thread by posting a FloorAdapterUpdater,
 * which reads this task's activity and rent control.
 */
package com.zennevan.dsgroupandroid.ui.Build;

import com.zennevan.dsgroupandroid.model.BuildingRentControl;

public class FloorLoadTask implements Runnable{

    final AgentBuildDetailAct activity;

    final BuildingRentControl rentControl;
    public FloorLoadTask(AgentBuildDetailAct activity, BuildingRentControl buildingRentControl){

        this.activity = activity;
        this.rentControl = buildingRentControl;

    }
    @Override
    public void run() {
            activity.runOnUiThread(new FloorAdapterUpdater(this));
    }
}

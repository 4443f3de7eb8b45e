/*
 * Runs on the UI thread after FloorLoadTask posts it, and loads the floors of the selected
 * DataList entry into the floor adapter.
 */
package com.zennevan.dsgroupandroid.ui.Build;

public class FloorAdapterUpdater implements Runnable{

    final FloorLoadTask task;
    public FloorAdapterUpdater(FloorLoadTask task){
        this.task = task;
    }
    @Override
    public void run() {
        task.activity.houseAdapter.setFloors(task.rentControl.DataList.get(task.activity.selectedPosition).FloorList);
    }
}

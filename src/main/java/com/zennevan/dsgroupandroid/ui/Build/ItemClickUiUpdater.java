/*
 * On the UI thread, loads the FloorList of the DataList entry at selectedPosition, read when it
 * runs, into the floor adapter.
 */
package com.zennevan.dsgroupandroid.ui.Build;

public class ItemClickUiUpdater implements Runnable{

    final ItemClickTask task;
    public ItemClickUiUpdater(ItemClickTask task){
        this.task = task;
    }

    @Override
    public void run() {
        task.listener.activity.houseAdapter.setFloors(task.listener.rentControl.DataList.get(task.listener.activity.selectedPosition).FloorList);

    }
}

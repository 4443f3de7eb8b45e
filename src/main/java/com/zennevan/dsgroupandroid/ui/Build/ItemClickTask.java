/*
 * Posts an ItemClickUiUpdater to the listener's activity's UI thread from the worker thread it is
 * started on.
 */
package com.zennevan.dsgroupandroid.ui.Build;

public class ItemClickTask implements Runnable{

    final HouseItemClickListener listener;
    public ItemClickTask(HouseItemClickListener listener){

        this.listener = listener;
    }
    @Override
    public void run() {
        listener.activity.runOnUiThread(new ItemClickUiUpdater(this));
    }
}

/*
 * Handles a tap on the horizontal selector. It marks only the tapped DataList entry as checked,
 * refreshes the selector, and resizes the floor list to fit that entry's floors. The floors are
 * then reloaded through ItemClickTask on the UI thread.
 */
package com.zennevan.dsgroupandroid.ui.Build;

import android.view.ViewGroup;

import com.zennevan.dsgroupandroid.model.BuildingRentControl;
import com.zennevan.dsgroupandroid.model.PinControl;

import app.adapter.PinControlAdapter;

public class HouseItemClickListener implements PinControlAdapter.PinControlClickListener{

    final AgentBuildDetailAct activity;

   final BuildingRentControl rentControl;

    public HouseItemClickListener(AgentBuildDetailAct agentBuildDetailAct, BuildingRentControl buildingRentControl){

        this.activity = agentBuildDetailAct;
        this.rentControl = buildingRentControl;
    }

    @Override
    public void onItemClick(int position) {
        // position must be a valid DataList index, or the get below throws.
        activity.selectedPosition = position;
                    int line = 0;
                    int floor = 0;
                    // Every other entry gets an empty isCheck, so at most one entry stays checked.
                    for (int i = 0; i < rentControl.DataList.size(); i++) {
                        if (i == position) {
                            rentControl.DataList.get(position).isCheck = "1";
                        } else {
                            rentControl.DataList.get(i).isCheck = "";
                        }
                    }
                    activity.workAdapter.notifyDataSetChanged();
                    // Each floor adds one row per three houses, rounded up, and at least one row.
                    // For floors of 7, 3 and 2 houses: 3 + 1 + 1 = 5 rows.
                    for (PinControl.FloorListBean floorListBean :rentControl.DataList.get(activity.selectedPosition).FloorList) {
                        floor = floor+1;
                        if(floorListBean.HouseList.size() > 3){
                            if(floorListBean.HouseList.size() % 3 == 0){
                                line += floorListBean.HouseList.size()/3;
                            }else {
                                line += floorListBean.HouseList.size()/3+1;
                            }
                        }else {
                            line += 1;
                        }
                    }
                    // In dp, 65 per row, 45 per floor and 15 extra: 5 rows over 3 floors gives 325
                    // + 135 + 15 = 475.
                    activity.rvHouseHeight = line*65+floor*45+15;

            ViewGroup.LayoutParams layoutParams = activity.rvHouse.getLayoutParams();

            // 获取设备的像素密度
            float density = activity.getResources().getDisplayMetrics().density;
            // 计算设置高度对应的像素值
            int heightPx = (int) (activity.rvHouseHeight * density + 0.5f);

            // The dp height is rounded to pixels the same way as in showPinControl.
            layoutParams.height = heightPx;

            activity.rvHouse.setLayoutParams(layoutParams);


            activity.rvHouse.setHasFixedSize(true);

            // The adapter refresh is posted after the new height is set, and it reads
            // selectedPosition when it runs.
            new Thread(new ItemClickTask(this)).start();
    }
}

// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MapView): the map view placed in a layout. The
// map service cannot be had here: the view stays empty.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The map's lifecycle calls: with no map service there is nothing to start, pause or free.
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}

// Stand-in for GuideView (com.blog.www.guideview.Component): a view shown next to the highlighted
// target of a Guide. Anchor (side of the target): 1 left, 2 above, 3 right, 4 below, 5 over it.
// Fit (alignment along that side): 16 centred, 32 start edges, 48 end edges. Offsets are in dp.
package com.blog.www.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}

// Stand-in for NewbieGuide (com.app.hubert.guide.model.GuidePage): one page of a guide: the views to
// highlight and the layout laid over the dimmed layer, whose given views close the page when tapped.
package com.app.hubert.guide.model;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {

    private final List<HighLight> highLights = new ArrayList<>();
    private boolean everywhereCancelable = true;
    private int layoutRes;
    private int[] clickToDismissIds = new int[0];

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    /** round: corner radius in dp. */
    public GuidePage addHighLight(View view, HighLight.Shape shape, int round) {
        highLights.add(new HighLight(view, shape, round));
        return this;
    }

    /** Whether a tap anywhere closes the page. */
    public GuidePage setEverywhereCancelable(boolean everywhereCancelable) {
        this.everywhereCancelable = everywhereCancelable;
        return this;
    }

    /** The layout shown over the layer, and the ids of its views that close the page. */
    public GuidePage setLayoutRes(@LayoutRes int resId, @IdRes int... id) {
        this.layoutRes = resId;
        this.clickToDismissIds = id;
        return this;
    }

    public List<HighLight> getHighLights() {
        return highLights;
    }

    public boolean isEverywhereCancelable() {
        return everywhereCancelable;
    }

    public int getLayoutResId() {
        return layoutRes;
    }

    public int[] getClickToDismissIds() {
        return clickToDismissIds;
    }
}

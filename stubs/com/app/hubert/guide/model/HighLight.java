// Stand-in for NewbieGuide (com.app.hubert.guide.model.HighLight): a view left clear in the guide's
// dimmed layer.
package com.app.hubert.guide.model;

import android.view.View;

public class HighLight {

    public enum Shape {
        RECTANGLE
    }

    final View view;
    /** Corner radius in dp. */
    final int round;

    HighLight(View view, Shape shape, int round) {
        // only rectangles (with rounded corners) are asked for
        this.view = view;
        this.round = round;
    }

    public View getView() {
        return view;
    }

    public int getRound() {
        return round;
    }
}

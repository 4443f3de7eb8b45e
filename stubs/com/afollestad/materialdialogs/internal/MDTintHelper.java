// Stand-in for material-dialogs 0.9.x (com.afollestad.materialdialogs.internal.MDTintHelper):
// colours a radio button's circle.
package com.afollestad.materialdialogs.internal;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.RadioButton;

public class MDTintHelper {

    /** The checked circle takes this colour, the unchecked one stays grey. */
    public static void setTint(RadioButton radioButton, int color) {
        radioButton.setButtonTintList(new ColorStateList(
                new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{color, Color.GRAY}));
    }
}

// Stand-in for MaterialEditText 2.x (com.rengwuxian.materialedittext.MaterialEditText): an EditText
// with a character limit. The limits come from the layout attributes app:met_minCharacters and
// app:met_maxCharacters (0 or absent: no limit). The library on the registry is built on the old
// support library, hence this stand-in.
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MaterialEditText extends AppCompatEditText {

    private static final String APP_NAMESPACE = "http://schemas.android.com/apk/res-auto";

    private int minCharacters;
    private int maxCharacters;

    public MaterialEditText(Context context) {
        this(context, null);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            minCharacters = attrs.getAttributeIntValue(APP_NAMESPACE, "met_minCharacters", 0);
            maxCharacters = attrs.getAttributeIntValue(APP_NAMESPACE, "met_maxCharacters", 0);
        }
    }

    /** Whether the text's length is within the limits. */
    public boolean isCharactersCountValid() {
        int count = getText() == null ? 0 : getText().length();
        return count >= minCharacters && (maxCharacters <= 0 || count <= maxCharacters);
    }
}

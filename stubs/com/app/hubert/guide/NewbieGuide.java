// Stand-in for NewbieGuide (com.app.hubert.guide.NewbieGuide): starts a guide (pages of dimmed layer
// with highlighted views and an explaining layout) over a Fragment's Activity.
package com.app.hubert.guide;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.core.Builder;

public class NewbieGuide {

    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }
}

// Stand-in for Banner 1.4.x (com.youth.banner.listener.OnBannerListener): a tap on a page.
package com.youth.banner.listener;

public interface OnBannerListener {

    /** position: index of the tapped page in the image list. */
    void OnBannerClick(int position);
}

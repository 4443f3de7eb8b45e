// Stand-in for Banner 1.4.x (com.youth.banner.BannerConfig): the indicator styles the app passes to
// Banner.setBannerStyle (the code also passes them as the literals 0 and 1).
package com.youth.banner;

public class BannerConfig {

    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
}

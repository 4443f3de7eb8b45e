// Stand-in for PictureSelector 2.x (com.luck.picture.lib.config.PictureConfig): the request code,
// selection modes and media kinds the app uses (values as the app's code spells them: 188, 1, 2).
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int CHOOSE_REQUEST = 188;

    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    private PictureConfig() {
    }
}

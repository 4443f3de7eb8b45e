package com.zennevan.emtandroid.util;

import android.text.TextUtils;

import api.ApiService;

/**
 * Image addresses from the server may be relative to the image host.
 */
public class ImageUrls {

    public static String toFullUrl(String url) {
        if (TextUtils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return ApiService.imageHost + (url.startsWith("/") ? url.substring(1) : url);
    }
}

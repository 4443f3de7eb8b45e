package com.zennevan.dsgroupandroid.model;

/**
 * A photo or video taken at an activity. Path is the picture; PathForVedio (the server's
 * spelling) is the video, empty for photos.
 */
public class ActivitySidelights {
    public String Path;
    public String PathForVedio;
}

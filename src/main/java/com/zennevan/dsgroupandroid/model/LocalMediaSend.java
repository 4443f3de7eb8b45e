package com.zennevan.dsgroupandroid.model;

/**
 * A picture attached to a repair request, sent by the name it was uploaded under.
 */
public class LocalMediaSend {
    public String FileName;

    public LocalMediaSend(String fileName) {
        this.FileName = fileName;
    }
}

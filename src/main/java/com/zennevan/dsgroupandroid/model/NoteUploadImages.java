/*
 * Serializable pair of a token string and a list of image strings.
 */
package com.zennevan.dsgroupandroid.model;

import java.io.Serializable;
import java.util.List;

public class NoteUploadImages implements Serializable {
    public String token;
    public List<String> images;
}

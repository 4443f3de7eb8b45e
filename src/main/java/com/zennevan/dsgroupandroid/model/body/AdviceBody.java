/*
 * Feedback request: an int suggestion type plus name, phone and message strings.
 */
package com.zennevan.dsgroupandroid.model.body;

public class AdviceBody {

    /**
     * SuggestionType : 1
     * Name :
     * Phone :
     * Message : whatfoooooooo
     */

    public int SuggestionType;
    public String Name;
    public String Phone;
    public String Message;
}

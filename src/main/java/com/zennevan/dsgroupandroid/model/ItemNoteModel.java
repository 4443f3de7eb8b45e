/*
 * A mutable holder for a display text, an int id and the text the user entered. The constructor
 * sets all three together, and each can later be replaced through its setter.
 */
package com.zennevan.dsgroupandroid.model;

/**
 * 房源笔记------添加新的信息
 */

public class ItemNoteModel {
    private String text;
    private int id;
    private String textInput;

    /**
     * The arguments go in the order text, id, textInput. Because text and textInput are both
     * Strings, the compiler will not catch a call that swaps them.
     */
    public ItemNoteModel(String text, int id, String textInput) {
        this.text = text;
        this.id = id;
        this.textInput = textInput;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getTextInput() {
        return textInput;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextInput(String textInput) {
        this.textInput = textInput;
    }
}

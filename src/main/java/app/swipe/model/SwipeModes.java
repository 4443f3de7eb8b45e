/*
 * Swipe mode: one open item at a time, or several.
 */
package app.swipe.model;

/**
 * model : 单选,多选
*/
public class SwipeModes {
    public enum SwipeMode{
        Single, Multiple;
    }
}

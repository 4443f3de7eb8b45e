// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview.adapter.WheelAdapter): the items of a
// WheelView.
package com.bigkoo.pickerview.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    /** Index of the item, or -1. */
    int indexOf(T o);
}

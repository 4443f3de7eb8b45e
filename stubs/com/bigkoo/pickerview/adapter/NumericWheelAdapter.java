// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview.adapter.NumericWheelAdapter): the whole
// numbers from min to max as wheel items.
package com.bigkoo.pickerview.adapter;

public class NumericWheelAdapter implements WheelAdapter<Integer> {

    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        return Math.max(0, maxValue - minValue + 1);
    }

    @Override
    public Integer getItem(int index) {
        // An index outside the items gives minValue here; the library's adapter gives 0 instead.
        return index >= 0 && index < getItemsCount() ? minValue + index : minValue;
    }

    @Override
    public int indexOf(Integer o) {
        return o == null || o < minValue || o > maxValue ? -1 : o - minValue;
    }
}

// Stand-in for Android-PickerView IPickerViewData: an item that supplies its own text for a picker column.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}

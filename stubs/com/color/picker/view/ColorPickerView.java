/*
 * Stand-in for the colour-picker library (com.color.picker.view), which no registry here serves.
 * Only the members that the app calls.
 */
package com.color.picker.view;

public class ColorPickerView {
    public enum WHEEL_TYPE {
        FLOWER
    }
}

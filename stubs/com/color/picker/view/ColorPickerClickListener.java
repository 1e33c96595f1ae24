/*
 * Stand-in for the colour-picker library (com.color.picker.view), which no registry here serves.
 * Only the members that the app calls.
 */
package com.color.picker.view;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int lastSelectedColor, Integer[] allColors);
}

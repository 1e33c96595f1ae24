/*
 * Stand-in for the colour-picker library (com.color.picker.view), which no registry here serves.
 * Only the members that the app calls.
 */
package com.color.picker.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A dialog of `density` colour choices round the hue circle, plus a hex field (AARRGGBB) when
 * showColorEdit(true). A choice fills the field; OK hands the field's colour, or the last choice, to
 * the positive listener.
 */
public class ColorPickerDialogBuilder {
    private final AlertDialog.Builder builder;
    private int selectedColor;
    private int density = 8;
    private boolean showColorEdit;
    private EditText colorEdit;
    private OnColorChangedListener changedListener;
    private OnColorSelectedListener selectedListener;

    private ColorPickerDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(int title) {
        builder.setTitle(title);
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int color) {
        selectedColor = color;
        return this;
    }

    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        return this;
    }

    public ColorPickerDialogBuilder density(int density) {
        this.density = density;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorChangedListener(OnColorChangedListener listener) {
        changedListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        selectedListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, final ColorPickerClickListener listener) {
        builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (colorEdit != null) {
                    try {
                        selectedColor = Color.parseColor("#" + colorEdit.getText());
                    } catch (IllegalArgumentException e) {
                        // not a colour: the last choice stays
                    }
                }
                listener.onClick(dialog, selectedColor, new Integer[]{selectedColor});
            }
        });
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public ColorPickerDialogBuilder showColorEdit(boolean showEdit) {
        showColorEdit = showEdit;
        return this;
    }

    public AlertDialog build() {
        Context context = builder.getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout choices = new LinearLayout(context);
        int height = (int) (48 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < density; i++) {
            final int color = Color.HSVToColor(new float[]{360f * i / density, 1f, 1f});
            View choice = new View(context);
            choice.setBackgroundColor(color);
            choice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(color);
                }
            });
            choices.addView(choice, new LinearLayout.LayoutParams(0, height, 1f));
        }
        layout.addView(choices);
        if (showColorEdit) {
            colorEdit = new EditText(context);
            colorEdit.setText(String.format("%08X", selectedColor));
            layout.addView(colorEdit);
        }
        builder.setView(layout);
        return builder.create();
    }

    private void select(int color) {
        selectedColor = color;
        if (colorEdit != null) {
            colorEdit.setText(String.format("%08X", color));
        }
        if (changedListener != null) {
            changedListener.onColorChanged(color);
        }
        if (selectedListener != null) {
            selectedListener.onColorSelected(color);
        }
    }
}

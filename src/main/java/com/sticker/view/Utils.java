package com.sticker.view;

import android.graphics.Bitmap;

/**
 * Values handed between the screens: the picked sticker, the rendered text and the picked saved card.
 */
public class Utils {
    public static int counter;
    public static String SelectedTattooName;
    public static Bitmap txtBitmap2;
    public static int position1;
}

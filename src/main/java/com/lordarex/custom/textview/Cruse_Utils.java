/*
 * Holds shared static state; name feeds the presets built in Cruse_TextDimensions.
 */
package com.lordarex.custom.textview;

import java.util.ArrayList;

public class Cruse_Utils {
    public static boolean packageisLoad = false;
    public static ArrayList<String> packArr = null;
    public static String name = "Name";
}

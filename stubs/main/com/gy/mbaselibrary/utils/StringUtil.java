// Stand-in for the base library's string helpers (the library is not served): the members this app calls.
package com.gy.mbaselibrary.utils;

public class StringUtil {
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** The text to put on screen: never null. */
    public static String getUIStr(String str) {
        return str == null ? "" : str;
    }
}

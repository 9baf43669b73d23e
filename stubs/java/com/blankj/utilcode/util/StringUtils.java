// Stand-in for blankj's StringUtils: isSpace tells a null or all-white-space string.
package com.blankj.utilcode.util;

public class StringUtils {

    public static boolean isSpace(String s) {
        return s == null || s.trim().isEmpty();
    }
}

// Stand-in for blankj's StringUtils (obfuscated p_2): i tells a null or all-white-space string.
package com.blankj.utilcode.util;

public class p_2 {

    public static boolean i(String s) {
        return s == null || s.trim().isEmpty();
    }
}

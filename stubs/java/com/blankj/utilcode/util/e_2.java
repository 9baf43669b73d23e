// Stand-in for blankj's LogUtils (obfuscated e_2): logs its arguments.
package com.blankj.utilcode.util;

import android.util.Log;

import java.util.Arrays;

public class e_2 {

    public static void a(Object... contents) {
        Log.d("LogUtils", Arrays.deepToString(contents));
    }
}

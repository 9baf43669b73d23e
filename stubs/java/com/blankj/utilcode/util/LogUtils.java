// Stand-in for blankj's LogUtils: d logs its arguments.
package com.blankj.utilcode.util;

import android.util.Log;

import java.util.Arrays;

public class LogUtils {

    public static void d(Object... contents) {
        Log.d("LogUtils", Arrays.deepToString(contents));
    }
}

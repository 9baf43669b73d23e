// Stand-in for blankj's ToastUtils: b shows a string resource, c a text, on the main thread.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {

    public static void b(int resId) {
        c(l_2.a().getString(resId));
    }

    public static void c(String text) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(l_2.a(), text, Toast.LENGTH_SHORT).show());
    }
}

// Stand-in for blankj's Utils: getApp() is the running Application.
package com.blankj.utilcode.util;

import android.app.Application;

public class Utils {

    public static Application getApp() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

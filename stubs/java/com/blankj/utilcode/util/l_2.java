// Stand-in for blankj's Utils (obfuscated l_2): the running Application.
package com.blankj.utilcode.util;

import android.app.Application;

public class l_2 {

    public static Application a() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

// Stand-in for stark's StkPermissionHelper: checks the asked permissions on the Application; when all are
// granted the callback runs on the main thread, otherwise the request ends there (no system prompt here).
package stark.common.basic.utils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.blankj.utilcode.util.Utils;

/**
 * request() maps stark.permission.ACCESS_AUDIO to READ_MEDIA_AUDIO on SDK 33 and above, or to
 * READ_EXTERNAL_STORAGE below that. It stops at the first permission not granted, and the
 * description appears only in the log.
 */
public class StkPermissionHelper {

    public static Builder permission(String... permissions) {
        return new Builder(permissions);
    }

    public abstract static class ACallback {
        public abstract void onGranted();
    }

    public static class Builder {
        private final String[] permissions;
        private String desc = "";
        private ACallback callback;

        Builder(String[] permissions) {
            this.permissions = permissions;
        }

        public Builder reqPermissionDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder callback(ACallback callback) {
            this.callback = callback;
            return this;
        }

        public void request() {
            for (String p : permissions) {
                // stark's group name for reading audio
                String real = !"stark.permission.ACCESS_AUDIO".equals(p) ? p : Build.VERSION.SDK_INT >= 33
                        ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE;
                if (Utils.getApp().checkSelfPermission(real) != PackageManager.PERMISSION_GRANTED) {
                    Log.w("StkPermissionHelper", "not granted: " + real + " (" + desc + ")");
                    return;
                }
            }
            if (callback == null) return;
            if (Looper.myLooper() == Looper.getMainLooper()) {
                callback.onGranted();
            } else {
                new Handler(Looper.getMainLooper()).post(callback::onGranted);
            }
        }
    }
}

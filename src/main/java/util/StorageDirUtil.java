package util;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * The one root of the app's own files: saves write &lt;root&gt;/myMusic and the audio tab lists it.
 */
public class StorageDirUtil {

    /** The app's external files folder, or its internal one when no external storage is mounted. */
    public static String getRootDir() {
        Application app = Utils.getApp();
        File dir = app.getExternalFilesDir(null);
        return (dir != null ? dir : app.getFilesDir()).getPath();
    }
}

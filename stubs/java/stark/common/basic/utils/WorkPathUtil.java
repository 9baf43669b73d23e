// Stand-in for stark's WorkPathUtil: paths in the app's private work folder.
package stark.common.basic.utils;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public class WorkPathUtil {

    /** The folder is made if missing. */
    public static String generateAudioFilePathByName(String name) {
        File dir = new File(Utils.getApp().getFilesDir(), "work/audio");
        dir.mkdirs();
        return new File(dir, name).getPath();
    }
}

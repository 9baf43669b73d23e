// Stand-in for stark's WorkPathUtil: paths in the app's private work folder.
package stark.common.basic.utils;

import com.blankj.utilcode.util.l_2;

import java.io.File;

public class WorkPathUtil {

    /** The folder is made if missing. */
    public static String generateAudioFilePathByName(String name) {
        File dir = new File(l_2.a().getFilesDir(), "work/audio");
        dir.mkdirs();
        return new File(dir, name).getPath();
    }
}

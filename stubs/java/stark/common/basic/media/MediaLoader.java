// Stand-in for stark's MediaLoader: the device's audio files from MediaStore, newest first.
package stark.common.basic.media;

import android.database.Cursor;
import android.provider.MediaStore;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.bean.AudioBean;

public class MediaLoader {

    public static List<AudioBean> loadAudio() {
        List<AudioBean> list = new ArrayList<>();
        String[] cols = {MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DATE_MODIFIED};
        try (Cursor c = Utils.getApp().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cols,
                null, null, MediaStore.Audio.Media.DATE_MODIFIED + " DESC")) {
            if (c == null) return list;
            while (c.moveToNext()) {
                String path = text(c, cols[0]);
                if (path == null) continue;
                String name = text(c, cols[1]);
                AudioBean bean = new AudioBean();
                bean.setPath(path);
                bean.setName(name != null ? name : new File(path).getName());
                bean.setDuration(number(c, cols[2]));
                bean.setDateModified(number(c, cols[3]));
                list.add(bean);
            }
        }
        return list;
    }

    private static String text(Cursor c, String col) {
        int i = c.getColumnIndex(col);
        return i < 0 || c.isNull(i) ? null : c.getString(i);
    }

    private static long number(Cursor c, String col) {
        int i = c.getColumnIndex(col);
        return i < 0 || c.isNull(i) ? 0 : c.getLong(i);
    }
}

package util;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public class FileUriUtil {

    /**
     * The file behind uri: a file Uri's path, or a content Uri's MediaStore DATA column; null when
     * neither is known.
     */
    public static File uriToFile(Uri uri) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme())) return new File(uri.getPath());
        if (!"content".equals(uri.getScheme())) return null;
        try (Cursor c = Utils.getApp().getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                null, null, null)) {
            if (c != null && c.moveToFirst() && !c.isNull(0)) return new File(c.getString(0));
        }
        return null;
    }
}

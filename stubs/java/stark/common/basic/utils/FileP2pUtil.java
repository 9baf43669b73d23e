// Stand-in for stark's FileP2pUtil: copies an app-private audio file into the public Music folder and
// registers it in MediaStore.Audio.
package stark.common.basic.utils;

import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileP2pUtil {

    /**
     * The MediaStore row of the public copy, or the copy's file Uri when no media provider takes
     * the row; null when the copy fails.
     */
    public static Uri copyPrivateAudioToPublic(Context context, String path) {
        File dst = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), getFileName(path));
        try {
            dst.getParentFile().mkdirs();
            Files.copy(new File(path).toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            Log.e("FileP2pUtil", "copy failed: " + path, e);
            return null;
        }
        String name = dst.getName();
        int dot = name.lastIndexOf('.');
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(dot < 0 ? "" : name.substring(dot + 1));
        ContentValues v = new ContentValues();
        v.put(MediaStore.Audio.Media.DATA, dst.getPath());
        v.put(MediaStore.Audio.Media.DISPLAY_NAME, name);
        v.put(MediaStore.Audio.Media.TITLE, dot < 0 ? name : name.substring(0, dot));
        v.put(MediaStore.Audio.Media.MIME_TYPE, mime != null ? mime : "audio/*");
        v.put(MediaStore.Audio.Media.SIZE, dst.length());
        v.put(MediaStore.Audio.Media.IS_MUSIC, 1);
        Uri table = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        try (ContentProviderClient client = context.getContentResolver().acquireContentProviderClient(table)) {
            Uri row = client == null ? null : client.insert(table, v);
            return row != null ? row : Uri.fromFile(dst);
        } catch (Exception e) {
            Log.w("FileP2pUtil", "not in MediaStore: " + dst, e);
            return Uri.fromFile(dst);
        }
    }

    public static String getFileName(String path) {
        return new File(path).getName();
    }
}

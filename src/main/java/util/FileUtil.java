package util;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * File helpers the screens share. Paths are plain strings; a missing file gives an empty or false
 * answer rather than an exception.
 */
public class FileUtil {

    public static File getFileByPath(String path) {
        return TextUtils.isEmpty(path) ? null : new File(path);
    }

    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** "a/b/song.mp3" gives "song.mp3". */
    public static String getFileName(String path) {
        return TextUtils.isEmpty(path) ? "" : new File(path).getName();
    }

    /** "a/b/song.mp3" gives "song". */
    public static String getFileNameNoExtension(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    /** "a/b/song.mp3" gives "mp3"; "" when there is none. */
    public static String getFileExtension(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /** The entries of dir, oldest first (then by name); empty when dir is missing. */
    public static List<File> listFiles(String dir) {
        File[] files = TextUtils.isEmpty(dir) ? null : new File(dir).listFiles();
        List<File> list = files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
        list.sort(Comparator.comparingLong(File::lastModified).thenComparing(File::getName));
        return list;
    }

    /** Renames in the same folder; false if the name is taken or the rename fails. */
    public static boolean renameFile(String path, String newName) {
        File file = getFileByPath(path);
        if (file == null || !file.exists() || TextUtils.isEmpty(newName)) return false;
        if (newName.equals(file.getName())) return true;
        File dest = new File(file.getParentFile(), newName);
        return !dest.exists() && file.renameTo(dest);
    }

    /** Size for display, e.g. "512B", "1.50KB", "3.20MB". */
    public static String getFileSize(String path) {
        long len = isFileExists(path) ? new File(path).length() : 0;
        if (len < 1024) return len + "B";
        if (len < 1024 * 1024) return String.format(Locale.US, "%.2fKB", len / 1024f);
        if (len < 1024 * 1024 * 1024) return String.format(Locale.US, "%.2fMB", len / 1048576f);
        return String.format(Locale.US, "%.2fGB", len / 1073741824f);
    }

    /** Copies src over dst, making dst's folder. */
    public static boolean copy(String src, String dst) {
        try {
            File to = new File(dst);
            if (to.getParentFile() != null) to.getParentFile().mkdirs();
            Files.copy(new File(src).toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    /** Deletes a file, or a folder with everything in it. */
    public static boolean delete(String path) {
        File file = getFileByPath(path);
        if (file == null || !file.exists()) return false;
        return !file.isDirectory() ? file.delete() : deleteFiles(file) && file.delete();
    }

    /** Empties dir and keeps it. */
    public static boolean deleteFiles(File dir) {
        if (dir == null || !dir.isDirectory()) return false;
        boolean ok = true;
        for (File f : listFiles(dir.getPath())) {
            ok &= delete(f.getPath());
        }
        return ok;
    }
}

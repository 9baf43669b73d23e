// Stand-in for stark's MediaUtil: duration and metadata of a media file, read with Debian's ffprobe.
package stark.common.basic.utils;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import stark.common.basic.media.MediaMetadataInfo;

public class MediaUtil {

    /** Milliseconds, 0 if the file cannot be read. */
    public static long getDuration(String path) {
        String d = probe(path).get("duration");
        try {
            return d == null ? 0 : Math.round(Double.parseDouble(d) * 1000);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** null if the file cannot be read. */
    public static MediaMetadataInfo getMediaMetadataInfo(String path) {
        Map<String, String> m = probe(path);
        if (m.isEmpty()) {
            return null;
        }
        int rate = 0;
        try {
            rate = Integer.parseInt(m.getOrDefault("sample_rate", "0"));
        } catch (NumberFormatException e) {
            Log.w("MediaUtil", "no sample rate: " + path);
        }
        return new MediaMetadataInfo(rate);
    }

    /** The container's duration and the first audio stream's sample rate, as ffprobe prints them. */
    private static Map<String, String> probe(String path) {
        Map<String, String> m = new HashMap<>();
        if (path == null) {
            return m;
        }
        try {
            Process p = new ProcessBuilder("/usr/bin/ffprobe", "-v", "error", "-select_streams", "a:0",
                    "-show_entries", "format=duration:stream=sample_rate", "-of", "default=nw=1", path)
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                for (String line; (line = r.readLine()) != null; ) {
                    int eq = line.indexOf('=');
                    if (eq > 0) m.put(line.substring(0, eq), line.substring(eq + 1));
                }
            }
            if (p.waitFor() != 0) m.clear();
        } catch (Exception e) {
            Log.e("MediaUtil", "ffprobe failed: " + path, e);
            m.clear();
        }
        return m;
    }
}

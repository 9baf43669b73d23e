package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * SimpleDateFormat is not thread-safe, so each thread keeps its own, one per pattern.
 */
public class DateFormatCache {

    public static final ThreadLocal<Map<String, SimpleDateFormat>> FORMAT_CACHE = ThreadLocal.withInitial(HashMap::new);

    public static String format(long millis, String pattern) {
        return FORMAT_CACHE.get().computeIfAbsent(pattern, p -> new SimpleDateFormat(p, Locale.getDefault()))
                .format(new Date(millis));
    }
}

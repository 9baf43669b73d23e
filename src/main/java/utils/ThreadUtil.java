package utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Posting to the main thread.
 */
public class ThreadUtil {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}

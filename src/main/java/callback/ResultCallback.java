package callback;

import androidx.annotation.Nullable;

/**
 * Result of a request: whether it succeeded, its message, and its value (null on failure).
 */
public interface ResultCallback {
    void onResult(boolean isSuc, String msg, @Nullable Object obj);
}

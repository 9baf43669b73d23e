package text;

/**
 * Builds file names and paths from parts.
 */
public class PathJoiner {

    /** a then b, open for more parts through append. */
    public static StringBuilder join(String a, String b) {
        return new StringBuilder(a).append(b);
    }
}

// Stand-in for stark's MathUtil: random numbers in a range.
package stark.common.basic.utils;

import java.util.concurrent.ThreadLocalRandom;

public class MathUtil {

    /** min..max, both included. */
    public static int randomInt(int min, int max) {
        return ThreadLocalRandom.current().nextInt(min, max + 1);
    }

    /** min included, max not. */
    public static double randomDouble(double min, double max) {
        return min + ThreadLocalRandom.current().nextDouble() * (max - min);
    }
}

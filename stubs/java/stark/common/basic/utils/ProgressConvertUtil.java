// Stand-in for stark's ProgressConvertUtil: a slider step as a value of a range.
package stark.common.basic.utils;

public class ProgressConvertUtil {

    /** Step progress of steps spans min..max: 0 is min, steps is max. */
    public static float progress2value(int progress, float min, float max, int steps) {
        return min + (max - min) * progress / steps;
    }
}

package display;

import com.blankj.utilcode.util.l_2;

/**
 * Converts between px and dp at the screen's density.
 */
public class DensityUtil {

    public static int px2dp(int px) {
        return Math.round(px / l_2.a().getResources().getDisplayMetrics().density);
    }
}

package display;

import com.blankj.utilcode.util.Utils;

/**
 * Converts between px and dp at the screen's density.
 */
public class DensityUtil {

    public static int px2dp(int px) {
        return Math.round(px / Utils.getApp().getResources().getDisplayMetrics().density);
    }
}

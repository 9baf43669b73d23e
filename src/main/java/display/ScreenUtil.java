package display;

import com.blankj.utilcode.util.Utils;

/**
 * Screen size of the running app.
 */
public class ScreenUtil {

    /** The screen width in px. */
    public static int getScreenWidth() {
        return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
    }
}

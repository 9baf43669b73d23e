package display;

import com.blankj.utilcode.util.l_2;

/**
 * Screen size of the running app.
 */
public class ScreenUtil {

    /** The screen width in px. */
    public static int getScreenWidth() {
        return l_2.a().getResources().getDisplayMetrics().widthPixels;
    }
}

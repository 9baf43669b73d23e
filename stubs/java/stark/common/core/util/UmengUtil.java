// Stand-in for stark's UmengUtil: logs the analytics event instead of sending it to Umeng.
package stark.common.core.util;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class UmengUtil {

    public static void umEvent(Context context, String eventId, Map<String, String> params) {
        Log.i("UmengUtil", eventId + " " + params);
    }
}

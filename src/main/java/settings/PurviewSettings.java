/*
 * Reads a stored permission flag from a private SharedPreferences file, which is opened once when
 * the class loads. getPurview is the only reader, and no code here writes the flag.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * Remembers whether the audio permission was granted: key_voice_purview_int is 1 once it was, 0
 * before.
 */
public class PurviewSettings {

    /**
     * The file is opened in the static initializer, so the application from Utils.getApp() must
     * already be available when this class is first used.
     */
    public static final Prefs prefs = new Prefs(Utils.getApp().getSharedPreferences("purview_settings", Context.MODE_PRIVATE));

    public static int getPurview() {
        // Returns 0 when the key has never been stored.
        return prefs.preferences.getInt("key_voice_purview_int", 0);
    }

    public static final class Prefs {
        public final SharedPreferences preferences;

        Prefs(SharedPreferences preferences) {
            this.preferences = preferences;
        }
    }
}

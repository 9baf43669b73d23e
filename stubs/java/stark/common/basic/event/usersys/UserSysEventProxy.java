// Stand-in for stark's UserSysEventProxy: the user's VIP state. This app has no user system, so nobody is VIP
// unless a test sets it; one instance per Application, so each test starts as a plain user.
package stark.common.basic.event.usersys;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

public class UserSysEventProxy {

    private static UserSysEventProxy sInstance;
    private final Application app;
    private boolean vip;

    private UserSysEventProxy(Application app) {
        this.app = app;
    }

    public static UserSysEventProxy getInstance() {
        Application app = Utils.getApp();
        if (sInstance == null || sInstance.app != app) {
            sInstance = new UserSysEventProxy(app);
        }
        return sInstance;
    }

    public boolean isVip() {
        return vip;
    }

    /** Test hook only: the app never sets it. */
    public void setVip(boolean vip) {
        this.vip = vip;
    }
}

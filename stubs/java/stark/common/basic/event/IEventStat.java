// Stand-in for stark's IEventStat: the calls an ad/stat SDK controller answers.
package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

public interface IEventStat {

    interface IStatEventCallback {
        void onStatOKCb();
    }

    interface IStatEventRewardCallback extends IStatEventCallback {
    }

    boolean isReviewing();

    void enableDebug(boolean b);

    void statDisable(boolean b);

    void statLaunch(Activity activity);

    void statPage(Activity activity, int pageIndex, IStatEventCallback callback);

    void statEvent1(Activity activity, ViewGroup adContainer);

    void statEvent1(Activity activity, ViewGroup adContainer, boolean matchParent);

    void statEvent1(Activity activity, ViewGroup container, float width, float height);

    void statEvent2(Activity activity);

    void statEvent3(Activity activity, IStatEventCallback callback);

    void statEvent4(Activity activity, IStatEventCallback callback);

    void statEvent4(Activity activity, IStatEventRewardCallback callback);

    void statEvent5(Activity activity, ViewGroup adContainer);

    void statEvent5(Activity activity, ViewGroup container, float width, float height);

    void statEvent5(Activity activity, ViewGroup container, float width, float height, IStatEventCallback callback);
}

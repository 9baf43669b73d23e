// Stand-in for stark's EventStatProxy: forwards the app's stat/ad calls to the IEventStat it was handed
// (the ad controller); before that, they do nothing.
package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

public class EventStatProxy {

    private static final EventStatProxy INSTANCE = new EventStatProxy();
    private IEventStat eventStat;

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    public void setEventStat(IEventStat eventStat) {
        this.eventStat = eventStat;
    }

    public void statPage(Activity activity, int pageIndex, IEventStat.IStatEventCallback callback) {
        if (eventStat != null) {
            eventStat.statPage(activity, pageIndex, callback);
        } else if (callback != null) {
            callback.onStatOKCb();
        }
    }

    public void statEvent1(Activity activity, ViewGroup adContainer) {
        if (eventStat != null) {
            eventStat.statEvent1(activity, adContainer);
        }
    }

    public void statEvent5(Activity activity, ViewGroup adContainer) {
        if (eventStat != null) {
            eventStat.statEvent5(activity, adContainer);
        }
    }

    public void statEvent5(Activity activity, ViewGroup container, float width, float height) {
        if (eventStat != null) {
            eventStat.statEvent5(activity, container, width, height);
        }
    }
}

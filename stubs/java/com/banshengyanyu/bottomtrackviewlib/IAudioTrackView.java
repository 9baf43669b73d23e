// Stand-in for bottomtrackviewlib's track view listener: IListener hears the track view's range and taps.
package com.banshengyanyu.bottomtrackviewlib;

public interface IAudioTrackView {

    interface IListener {
        /** The left edge was moved: the new start and the selected length, in ms. */
        void onStartChanged(long leftTime, long duration);

        /** The right edge was moved: the new end time, in ms. */
        void onEndChanged(long endTime);

        /** The track was tapped at stayTime, in ms. */
        void onTapped(long stayTime);
    }
}

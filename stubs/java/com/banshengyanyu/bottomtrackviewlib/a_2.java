// Stand-in for bottomtrackviewlib's track listener holder (obfuscated a_2): a_3 hears the track view's range and taps.
package com.banshengyanyu.bottomtrackviewlib;

public interface a_2 {

    interface a_3 {
        /** The left edge was moved: the new start and the selected length, in ms. */
        void a(long leftTime, long duration);

        /** The right edge was moved: the new end time, in ms. */
        void b(long duration);

        /** The track was tapped at stayTime, in ms. */
        void c(long stayTime);
    }
}

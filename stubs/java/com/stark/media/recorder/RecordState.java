// Stand-in for stark's media recorder state: whether a recording is running.
package com.stark.media.recorder;

public enum RecordState {
    IDLE, RECORDING
}

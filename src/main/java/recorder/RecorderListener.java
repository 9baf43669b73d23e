package recorder;

import com.stark.media.recorder.RecordState;

/**
 * Told on the main thread when the recorder starts or stops.
 */
public interface RecorderListener {

    void onStateChanged(RecordState state);
}

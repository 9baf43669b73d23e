// Stand-in for the EpMedia library's EpMedia: one input file, optionally clipped to a range.
package VideoHandle;

public class EpMedia {
    final String path;
    /** Clip start and length in seconds; length < 0 means the whole file. */
    float clipStart;
    float clipDuration = -1;

    public EpMedia(String path) {
        this.path = path;
    }

    public void clip(float startSec, float durationSec) {
        clipStart = startSec;
        clipDuration = durationSec;
    }
}

// Stand-in for stark's MediaMetadataInfo: what MediaUtil read of a media file.
package stark.common.basic.media;

public class MediaMetadataInfo {
    private final int sampleRate;

    public MediaMetadataInfo(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    /** Hz of the first audio stream, 0 if it has none. */
    public int getSampleRate() {
        return sampleRate;
    }
}

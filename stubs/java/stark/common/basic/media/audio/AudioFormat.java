// Stand-in for stark's AudioFormat: the audio formats the app writes, with their file suffix.
package stark.common.basic.media.audio;

public enum AudioFormat {
    MP3(".mp3"), WAV(".wav"), FLAC(".flac"), AAC(".aac");

    private final String suffix;

    AudioFormat(String suffix) {
        this.suffix = suffix;
    }

    public String getSuffix() {
        return suffix;
    }
}

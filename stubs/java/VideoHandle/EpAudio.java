// Stand-in for the EpMedia library's EpAudio: an audio input with pitch, tempo and sample rate for EpEditor.audioExec.
package VideoHandle;

public class EpAudio extends EpMedia {
    float pitch = 1f;
    float tempo = 1f;
    /** Output sample rate; 0 keeps the source's. */
    int sampleRate;

    public EpAudio(String path) {
        super(path);
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public void setTempo(float tempo) {
        this.tempo = tempo;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }
}

// Stand-in for stark's IAudioPlayer: a one-file audio player with play state and play time callbacks.
package stark.common.basic.media.audio;

public interface IAudioPlayer {

    void play(String path);

    void pause();

    void resume();

    void stop();

    void seekTo(int ms);

    boolean isPlaying();

    void setSpeed(float speed);

    void setPitch(float pitch);

    void setListener(IListener listener);

    interface IListener {
        void onPlayChange(boolean isPlaying);

        /** Both in milliseconds. */
        void onUpdatePlayTime(int curMs, int durationMs);
    }
}

// Stand-in for stark's AudioPlayerImpl: plays a file with android.media.MediaPlayer; while it plays, the play
// time is reported on the main looper.
package stark.common.basic.media.audio;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AudioPlayerImpl implements IAudioPlayer {

    private static final long TICK_MS = 200;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private IListener listener;
    private float speed = 1f;
    private float pitch = 1f;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            report();
            if (isPlaying()) handler.postDelayed(this, TICK_MS);
        }
    };

    @Override
    public void setListener(IListener listener) {
        this.listener = listener;
    }

    /** Starts path from the beginning, replacing what played before. */
    @Override
    public void play(String path) {
        stop();
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(path);
            mp.prepare();
        } catch (Exception e) {
            Log.e("AudioPlayerImpl", "cannot play " + path, e);
            mp.release();
            return;
        }
        mp.setOnCompletionListener(m -> {
            handler.removeCallbacks(tick);
            if (listener != null) listener.onUpdatePlayTime(m.getDuration(), m.getDuration());
            notifyPlay(false);
        });
        player = mp;
        start();
    }

    private void start() {
        if (speed != 1f || pitch != 1f) {
            player.setPlaybackParams(new PlaybackParams().setSpeed(speed).setPitch(pitch));
        }
        player.start();
        notifyPlay(true);
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    @Override
    public void pause() {
        if (isPlaying()) {
            player.pause();
            handler.removeCallbacks(tick);
            notifyPlay(false);
        }
    }

    /** Continues a paused (or finished: from the start) file; nothing after stop. */
    @Override
    public void resume() {
        if (player != null && !player.isPlaying()) start();
    }

    @Override
    public void stop() {
        if (player == null) return;
        boolean was = player.isPlaying();
        handler.removeCallbacks(tick);
        player.release();
        player = null;
        if (was) notifyPlay(false);
    }

    @Override
    public void seekTo(int ms) {
        if (player != null) player.seekTo(ms);
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /** Applied at once while playing, else when playing starts. */
    @Override
    public void setSpeed(float speed) {
        this.speed = speed;
        if (isPlaying()) player.setPlaybackParams(new PlaybackParams().setSpeed(speed).setPitch(pitch));
    }

    @Override
    public void setPitch(float pitch) {
        this.pitch = pitch;
        if (isPlaying()) player.setPlaybackParams(new PlaybackParams().setSpeed(speed).setPitch(pitch));
    }

    private void report() {
        if (listener != null && player != null) {
            listener.onUpdatePlayTime(player.getCurrentPosition(), player.getDuration());
        }
    }

    private void notifyPlay(boolean playing) {
        if (listener != null) listener.onPlayChange(playing);
    }
}

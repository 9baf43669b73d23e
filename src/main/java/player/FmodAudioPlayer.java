package player;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.demon.fmodsound.FmodSound;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Previews a voice effect: play renders the file with FmodSound's effect into a cache file off the
 * main thread, then plays that file with MediaPlayer. Call it from the main thread.
 */
public class FmodAudioPlayer {

    /** FmodSound effect index used by the next play. */
    public int effect;
    /** True from play or resume until pause, stop or the end of the file. */
    public boolean playing;
    /** True until play and after stop: then only play (not resume) starts sound again. */
    public boolean stopped = true;

    private final File cacheDir;
    private final ExecutorService renderer = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private File rendered;
    /** Bumped by each stop (and so each play): a render finished for an older one is dropped. */
    private int generation;

    public FmodAudioPlayer(Context context) {
        cacheDir = context.getCacheDir();
    }

    public void play(String path) {
        stop();
        if (renderer.isShutdown()) return;
        final int gen = generation;
        final int fx = effect;
        playing = true;
        stopped = false;
        renderer.execute(() -> {
            File out = new File(cacheDir, "fmod_preview_" + gen + ".wav");
            boolean ok = FmodSound.INSTANCE.saveSound(path, fx, out.getPath()) == 0;
            main.post(() -> onRendered(gen, ok, out));
        });
    }

    private void onRendered(int gen, boolean ok, File out) {
        if (gen != generation || !ok) {
            out.delete();
            if (gen == generation) stop();
            return;
        }
        rendered = out;
        player = new MediaPlayer();
        try {
            player.setDataSource(out.getPath());
            player.prepare();
        } catch (Exception e) {
            Log.e("FmodAudioPlayer", "cannot play " + out, e);
            stop();
            return;
        }
        player.setOnCompletionListener(mp -> playing = false);
        // paused while rendering: resume starts it later
        if (playing) player.start();
    }

    public void pause() {
        playing = false;
        if (player != null && player.isPlaying()) player.pause();
    }

    /** Continues after pause (after the end: from the start); a stopped player stays silent. */
    public void resume() {
        if (stopped) return;
        playing = true;
        if (player != null) player.start();
    }

    public void stop() {
        generation++;
        playing = false;
        stopped = true;
        if (player != null) {
            player.release();
            player = null;
        }
        if (rendered != null) {
            rendered.delete();
            rendered = null;
        }
    }

    /** Stops and ends the render thread; the player cannot play again. */
    public void release() {
        stop();
        renderer.shutdownNow();
    }
}

package playback;

import flc.ast.adapter.AudioSynthesisAdapter;

/**
 * Posted just after the shared player started a row's file: moves it to that row's start offset.
 */
public class DelayedPlayRunnable implements Runnable {

    private final AudioSynthesisAdapter adapter;
    private final long progress;

    public DelayedPlayRunnable(AudioSynthesisAdapter adapter, long progress) {
        this.adapter = adapter;
        this.progress = progress;
    }

    @Override
    public void run() {
        adapter.player.seekTo((int) progress);
    }
}

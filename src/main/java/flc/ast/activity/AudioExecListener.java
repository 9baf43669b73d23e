package flc.ast.activity;

import VideoHandle.OnEditorListener;

/**
 * Result of the speed/pitch render: on success the rendered file becomes the activity's savePath
 * and is saved; on failure only the saving dialog closes.
 */
public class AudioExecListener implements OnEditorListener {

    private final AudioSpeedCallback callback;
    private final String savePath;

    public AudioExecListener(AudioSpeedCallback callback, String savePath) {
        this.callback = callback;
        this.savePath = savePath;
    }

    @Override
    public void onSuccess() {
        callback.activity.savePath = savePath;
        callback.activity.saveMusic();
    }

    @Override
    public void onFailure() {
        callback.activity.dismissDialog();
    }

    @Override
    public void onProgress(float progress) {

    }
}

/*
 * Receives the result of the audio format conversion that VoiceChangesActivity starts, and drives
 * that activity's playback. On success it closes the dialog. Then, on the UI thread, it points the
 * shared static filePath at the converted WAV and starts the FMOD preview and its timer. On
 * failure it deletes the partial output, clears the activity's conversion path and shows a toast.
 */
package flc.ast.activity;

import VideoHandle.OnEditorListener;

import com.blankj.utilcode.util.ToastUtils;

import util.FileUtil;

import hfty.gcsp.andy.R;

public class ConvertListener implements OnEditorListener {
    public final VoiceChangesActivity activity;
    public final String outputPath;

    public ConvertListener(VoiceChangesActivity activity, String outputPath) {
        this.activity = activity;
        this.outputPath = outputPath;
    }

    @Override
    public void onSuccess() {
        activity.dismissDialog();
        activity.mDataBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                VoiceChangesActivity.filePath = outputPath;
                activity.mFmodAudioPlayer.play(VoiceChangesActivity.filePath);
                activity.startTime();
            }
        });
    }

    @Override
    public void onFailure() {
        FileUtil.delete(outputPath);
        activity.mConvertWavPath = null;
        ToastUtils.showShort(R.string.convert_fail);
    }

    @Override
    public void onProgress(float progress) {

    }
}

/*
 * Reads the chosen audio file's metadata in the background, then hands EpEditor a copy of that
 * file to render with the activity's current pitch and tempo, written to a new .wav under the work
 * audio folder. The source path comes from VoiceSpeedActivity's static filePath. Pitch and tempo
 * are read from the activity when accept runs, not when saving starts.
 */
package flc.ast.activity;

import VideoHandle.EpAudio;
import VideoHandle.EpEditor;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.media.MediaMetadataInfo;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;

public class AudioSpeedCallback implements RxUtil.Callback<MediaMetadataInfo> {

    public final VoiceSpeedActivity activity;

    public AudioSpeedCallback(VoiceSpeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter<MediaMetadataInfo> emitter) {
        MediaMetadataInfo mediaMetadataInfo = MediaUtil.getMediaMetadataInfo(VoiceSpeedActivity.filePath);
        emitter.onNext(mediaMetadataInfo);
    }

    @Override
    public void accept(MediaMetadataInfo mediaMetadataInfo) {
        EpAudio epAudio = new EpAudio(VoiceSpeedActivity.filePath);

        epAudio.setPitch(activity.mPitch);
        epAudio.setTempo(activity.mSpeed);

        // Sets the sample rate only when metadata was read and reports a positive rate; otherwise
        // none is set on EpAudio.
        if (mediaMetadataInfo != null && mediaMetadataInfo.getSampleRate() > 0) {
            epAudio.setSampleRate(mediaMetadataInfo.getSampleRate());
        }

        // A millisecond timestamp name gives each render its own file unless two saves start in
        // the same millisecond.
        String savePath = WorkPathUtil.generateAudioFilePathByName(System.currentTimeMillis() + ".wav");
        EpEditor.audioExec(epAudio, savePath, new AudioExecListener(this, savePath));
    }
}

/*
 * Merges several audio tracks into one mp3. `initView` starts the list with the static
 * `firstAudioBean` (set by `SelectAudioActivity` for type 1). tvAdd opens `SelectAudioActivity`
 * with type 11 and appends the track it returns. tvSave needs at least two tracks: `remixMusic`
 * clips each track to the range of its track view and concatenates the clips into a new file, then
 * `saveMusic` copies that file to public storage on a background thread. When saving ends, the
 * picker and this screen are closed. One audio player is shared with the adapter; it is paused
 * before adding or saving and when the screen pauses, and stopped on destroy.
 */
package flc.ast.activity;

import VideoHandle.EpAudio;
import VideoHandle.EpEditor;
import VideoHandle.EpMedia;
import VideoHandle.OnEditorListener;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.banshengyanyu.bottomtrackviewlib.widget.StkAudioTrackView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import util.FileUriUtil;
import util.FileUtil;
import util.StorageDirUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.AudioSynthesisAdapter;
import flc.ast.databinding.ActivitySythesisBinding;

import hfty.gcsp.andy.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;

import y0.SelectedAudioHolder;

public class SynthesisActivity extends BaseAc<ActivitySythesisBinding> {

    private AudioSynthesisAdapter audioSynthesisAdapter;

    /**
     * Must be set before this activity starts; it becomes the first item of the merge list.
     */
    public static AudioBean firstAudioBean;

    /**
     * Passed to the adapter, which plays items with it.
     */
    private IAudioPlayer mAudioPlayer;

    public static int type;

    /**
     * Set from the concat output path on success; `saveMusic`'s background step reads this field.
     */
    private String savePath = "";


    @Override
    public int onCreate() {
        return R.layout.activity_sythesis;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.a);
        // A fresh list per creation, so tracks from an earlier merge screen are not carried over.
        SelectedAudioHolder.audioList = new ArrayList<>();
        mDataBinding.b.setOnClickListener(this);
        mDataBinding.d.setOnClickListener(this);
        mDataBinding.e.setOnClickListener(this);
        mAudioPlayer = new AudioPlayerImpl();

        mDataBinding.c.setLayoutManager(new LinearLayoutManager(mContext));
        audioSynthesisAdapter = new AudioSynthesisAdapter(mAudioPlayer);
        mDataBinding.c.setAdapter(audioSynthesisAdapter);

        // Registering the delete view is what routes its taps to `onItemChildClick`.
        audioSynthesisAdapter.addChildClickViewIds(R.id.sllSpDel);
        audioSynthesisAdapter.setOnItemClickListener(this);
        audioSynthesisAdapter.setOnItemChildClickListener(this);
        SelectedAudioHolder.audioList.add(firstAudioBean);
        audioSynthesisAdapter.setList(SelectedAudioHolder.audioList);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 matches the request from tvAdd. Backing out of the picker sets no `RESULT_OK`,
        // so nothing is added.
        if (resultCode == RESULT_OK && requestCode == 100) {
            AudioBean audioBean = (AudioBean) data.getSerializableExtra("selectBean");
            audioSynthesisAdapter.addData(audioBean);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvSave:
                // Example: with only the first track in the list, the count is 1, and a toast asks
                // for at least two items.
                if (audioSynthesisAdapter.getItemCount() > 1) {
                    if (mAudioPlayer.isPlaying()) {
                        mAudioPlayer.pause();
                    }
                    remixMusic();
                } else {
                    ToastUtils.showShort("请添加至少两个素材");
                }
                break;
            case R.id.tvAdd:
                if (mAudioPlayer.isPlaying()) {
                    mAudioPlayer.pause();
                }
                // Set before starting, because the picker reads this static at tap time and 11
                // makes it return the track instead of opening another screen.
                SelectAudioActivity.type = 11;
                startActivityForResult(new Intent(mContext, SelectAudioActivity.class), 100);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAudioPlayer != null && mAudioPlayer.isPlaying()) {
            mAudioPlayer.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.sllSpDel:
                // Removing items can drop the count below two, which then blocks saving.
                audioSynthesisAdapter.removeAt(position);
                break;
        }
    }


    /**
     * 分两步：
     * 1，剪切音频
     * 2，合并音频
     */

    private void remixMusic() {
        // The dialog stays up until the concat fails, `saveMusic` finishes, or no clips are built.
        // The work is posted on the current thread with a 1000 ms delay.
        showDialog(getString(R.string.saving));

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                final List<EpMedia> epMedias = new ArrayList<>();
                for (int i = 0; i < audioSynthesisAdapter.getItemCount(); i++) {
                    // A position with no track view (its row is off screen) keeps no range of
                    // its own, so its whole file joins the merge.
                    StkAudioTrackView stvTrackView = (StkAudioTrackView) audioSynthesisAdapter.getViewByPosition(i, R.id.stvTrackView);
                    if (stvTrackView == null) {
                        epMedias.add(new EpAudio(audioSynthesisAdapter.getItem(i).getPath()));
                        continue;
                    }
                    //左边滑动而出的时间
                    float start = (float) stvTrackView.getStartTime() / 1000.0f;
                    float endTime = (float) stvTrackView.getEndTime() / 1000.0f;
                    float clipDuration = endTime - start;
                    // An end before the start gives a zero duration instead of a negative one.
                    if (clipDuration < 0) {
                        clipDuration = 0;
                    }
                    AudioBean audioBean = audioSynthesisAdapter.getItem(i);
                    final EpAudio epAudio = new EpAudio(audioBean.getPath());
                    epAudio.clip(start, clipDuration);
                    epMedias.add(epAudio);
                }

                // The list is empty, so there is nothing to merge. Only the dialog is closed.
                if (epMedias.size() == 0) {
                    dismissDialog();
                    return;
                }

                // 这个路径是给到底层之后合成的地址，读取的地址是copy之后的地址
                String names = System.currentTimeMillis() + ".mp3";
                final String outputPath = WorkPathUtil.generateAudioFilePathByName(names);
                LogUtils.d("这里打印一下数据", names, outputPath);
                // Only success goes on to `saveMusic`; failure closes the dialog with a toast, and
                // progress is ignored.
                EpEditor.audioConcat(epMedias, outputPath, new OnEditorListener() {
                    @Override
                    public void onSuccess() {
                        savePath = outputPath;
                        LogUtils.d("合成的时候的", savePath);
                        saveMusic(savePath);
                    }

                    @Override
                    public void onFailure() {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_fail);
                    }

                    @Override
                    public void onProgress(float progress) {

                    }
                });
            }
        }, 1000L);
    }

    /**
     * Copies the merged file twice: once through `copyPrivateAudioToPublic` (the resulting path is
     * only logged), and once to a "myMusic" folder under the storage root, keeping its file name.
     * It emits an empty string so that `accept` runs on completion.
     */
    private void saveMusic(final String s) {
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                LogUtils.d(FileUriUtil.uriToFile(FileP2pUtil.copyPrivateAudioToPublic(mContext, savePath)).getPath());
                String path = StorageDirUtil.getRootDir() + "/myMusic/" + FileUtil.getFileName(savePath);
                FileUtil.copy(savePath, path);
                emitter.onNext("");
            }

            @Override
            public void accept(String s) {
                dismissDialog();
                ToastUtils.showShort(R.string.save_success);
                // Also closes any `SelectAudioActivity` still on the stack before this screen
                // finishes.
                ActivityUtils.finishActivity(SelectAudioActivity.class);
                finish();

            }
        });
    }
}

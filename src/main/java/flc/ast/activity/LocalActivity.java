/*
 * Lists the device's local audio files once a stored purview flag equals 1, and lets the user mark
 * a row or open it in PlayActivity. initView wires the list and the click listeners. initData
 * picks which of the two layouts is visible and, when the flag is set, asks for audio access. On
 * grant, getData loads and filters the audio in a background callback, accept fills the adapter,
 * and the flag is written to preferences. Row selection is kept both in each bean's selected flag
 * and in the pos index, which the item-click callback keeps in step.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import util.FileUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.AudioAdapter;
import flc.ast.databinding.ActivityLocalBinding;

import hfty.gcsp.andy.R;

import settings.PurviewSettings;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class LocalActivity extends BaseAc<ActivityLocalBinding> {

    private AudioAdapter audioAdapter;
    /**
     * Index of the row last marked through its start icon; -1 means none has been marked yet. It
     * is not reset when the adapter's list is replaced.
     */
    private int pos = -1;

    @Override
    public int onCreate() {
        return R.layout.activity_local;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.backButton.setOnClickListener(this);
        mDataBinding.purviewText.setOnClickListener(this);
        mDataBinding.purviewList.setLayoutManager(new LinearLayoutManager(mContext));
        audioAdapter = new AudioAdapter();
        mDataBinding.purviewList.setAdapter(audioAdapter);
        audioAdapter.mode = 2;
        // Only the ivAudioStart child is registered, so the callback below can tell a start-icon
        // tap from a plain row tap by the view id.
        audioAdapter.addChildClickViewIds(R.id.ivAudioStart);
        audioAdapter.setOnItemChildClickListener(this);
        audioAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // Without the stored flag, no permission is requested and the prompt layout replaces the
        // list.
        if (PurviewSettings.getPurview() == 1) {
            mDataBinding.listLayout.setVisibility(View.VISIBLE);
            mDataBinding.noPurviewLayout.setVisibility(View.GONE);
            getPermission();
        } else {
            mDataBinding.listLayout.setVisibility(View.GONE);
            mDataBinding.noPurviewLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.tvPurview) {
            // Lets the user request access again from the prompt layout.
            getPermission();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Example: pos is -1 and row 2 is tapped, so row 2 becomes selected and pos is 2. Tapping
        // row 2 again unselects it, but pos stays 2. Tapping row 5 then clears row 2, selects row
        // 5 and sets pos to 5.
        if (view.getId() == R.id.ivAudioStart) {
            // Tapping the same item toggles it; tapping another moves the selection
            if (pos == position) {
                audioAdapter.getItem(position).setSelected(!audioAdapter.getItem(position).isSelected());
            } else {
                if (pos != -1) {
                    audioAdapter.getItem(pos).setSelected(false);
                    audioAdapter.getItem(position).setSelected(true);
                    pos = position;
                } else {
                    pos = position;
                    audioAdapter.getItem(position).setSelected(true);
                }
            }
            // The whole list is refreshed because up to two rows may have changed.
            audioAdapter.notifyDataSetChanged();
        } else {
            // The path is handed over through a static field, so it is set before the activity
            // starts; this screen then closes.
            PlayActivity.filePath = audioAdapter.getItem(position).getPath();
            startActivity(PlayActivity.class);
            finish();
        }
    }

    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<AudioBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<AudioBean>> emitter) {
                List<AudioBean> audioBeans = new ArrayList<>();
                // A null or empty result from the loader still leads to an empty list being
                // emitted, so accept always runs.
                List<AudioBean> audioBeanList = MediaLoader.loadAudio();
                if (audioBeanList != null && audioBeanList.size() > 0) {
                    // Keep only the supported audio formats
                    for (AudioBean audioBean : audioBeanList) {
                        String path = audioBean.getPath();
                        String extension = FileUtil.getFileExtension(path);
                        if (extension.equals("mp3") || extension.equals("wav") || extension.equals("aac") || extension.equals("flac")) {
                            audioBeans.add(audioBean);
                        }
                    }
                }
                emitter.onNext(audioBeans);
            }

            @Override
            public void accept(List<AudioBean> data) {
                // The flag is read again when results arrive. An empty list leaves whatever rows
                // the adapter already holds.
                if (PurviewSettings.getPurview() == 1) {
                    mDataBinding.listLayout.setVisibility(View.VISIBLE);
                    mDataBinding.noPurviewLayout.setVisibility(View.GONE);
                    if (data.size() > 0) {
                        audioAdapter.setList(data);
                        LogUtils.d(data, "本地数据");
                    }
                } else {
                    mDataBinding.listLayout.setVisibility(View.GONE);
                    mDataBinding.noPurviewLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void getPermission() {
        LogUtils.d("本地");
        StkPermissionHelper.permission("stark.permission.ACCESS_AUDIO").reqPermissionDesc("获取存储权限，用于选择音频").callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                // Loading starts before the flag is written, so the background work and the
                // preference write are not ordered relative to each other.
                getData();
                // Remember that the audio permission was granted
                PurviewSettings.prefs.preferences.edit().putInt("key_voice_purview_int", 1).apply();
            }
        }).request();
    }
}

/*
 * Lists device audio tracks, lets the user narrow them by name, and passes the tapped track on
 * according to the static `type`, which the caller sets before starting this screen. The screen is
 * gated by a stored permission flag: `initData` reads it, and a grant in `getPermission` stores it
 * and starts `getData`. `getData` loads and filters tracks on a background thread, then fills
 * `startAudioBeanList` and the adapter. `afterTextChanged` filters `startAudioBeanList` into
 * `lastAudioBeanList`.
 */
package flc.ast.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import settings.PurviewSettings;

import util.FileUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.AudioAdapter;
import flc.ast.databinding.ActivitySelectAudioBinding;

import hfty.gcsp.andy.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class SelectAudioActivity extends BaseAc<ActivitySelectAudioBinding> {

    private AudioAdapter audioAdapter;

    /**
     * Holds every track that `getData` accepted; the name filter always searches this list, never
     * the list on screen.
     */
    public List<AudioBean> startAudioBeanList;

    /**
     * Holds the current filter result; it is rebuilt on each text change and shown in place of the
     * full list.
     */
    public List<AudioBean> lastAudioBeanList;

    /**
     * Static, so it keeps the last value a caller set; `onItemClickCallback` reads it at tap time
     * to decide where the track goes.
     */
    public static int type;

    /**
     * Read only when `type` is 6, where it is copied to `VoiceFormatActivity.type`.
     */
    public static int formatType = 0;


    @Override
    public int onCreate() {
        return R.layout.activity_select_audio;
    }

    @Override
    public void initView() {
        // Both lists are created before the text watcher and `getData` can reach them.
        startAudioBeanList = new ArrayList<>();
        lastAudioBeanList = new ArrayList<>();
        mDataBinding.c.setOnClickListener(this);
        mDataBinding.g.setLayoutManager(new LinearLayoutManager(mContext));
        audioAdapter = new AudioAdapter();
        mDataBinding.g.setAdapter(audioAdapter);
        audioAdapter.selectState = 1;
        audioAdapter.setOnItemClickListener(this);
        mDataBinding.h.setOnClickListener(this);
        mDataBinding.a.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // `contains` is a case-sensitive substring match, and empty text matches every
                // name, so clearing the box shows the full list again. Example: with names "Song"
                // and "song2", typing "song" keeps only "song2".
                lastAudioBeanList.clear();
                String nameStr = mDataBinding.a.getText().toString();
                for (int i = 0; i < startAudioBeanList.size(); i++) {
                    if (startAudioBeanList.get(i).getName().contains(nameStr)) {
                        lastAudioBeanList.add(startAudioBeanList.get(i));
                    }
                }
                audioAdapter.setList(lastAudioBeanList);
                audioAdapter.notifyDataSetChanged();
            }
        });
        mDataBinding.d.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // A stored value of 1 shows `f` and still goes through `getPermission`, because tracks are
        // only loaded from its grant callback. Any other value shows `e`, and tapping tvPurview
        // makes the request.
        if (PurviewSettings.getPurview() == 1) {
            //已授权
            mDataBinding.f.setVisibility(View.VISIBLE);
            mDataBinding.e.setVisibility(View.GONE);
            //去权限获取
            getPermission();
        } else {
            mDataBinding.f.setVisibility(View.GONE);
            mDataBinding.e.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Runs the media query and extension filter off the main thread and delivers the result to
     * `accept`.
     */
    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<AudioBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<AudioBean>> emitter) {
                List<AudioBean> validList = new ArrayList<>();
                //获取音频文件
                List<AudioBean> audioBeans = MediaLoader.loadAudio();
                // A null or empty query result leaves `validList` empty rather than failing.
                if (audioBeans != null && audioBeans.size() > 0) {
                    for (AudioBean audioBean : audioBeans) {
                        String fileEx = FileUtil.getFileExtension(audioBean.getPath());
                        // The extension must equal one of these four lowercase strings exactly;
                        // any other extension is left out.
                        if (fileEx.equals("mp3") || fileEx.equals("wav") || fileEx.equals("aac") || fileEx.equals("flac")) {
                            validList.add(audioBean);
                        }
                    }
                }
                // An empty list is still emitted, so `accept` runs and the visibility is updated
                // either way.
                emitter.onNext(validList);
            }

            @Override
            public void accept(List<AudioBean> list) {
                // This check runs after `onGranted` has stored 1, so a fresh grant switches the
                // screen to `f`.
                if (PurviewSettings.getPurview() == 1) {
                    //已授权
                    mDataBinding.f.setVisibility(View.VISIBLE);
                    mDataBinding.e.setVisibility(View.GONE);
                } else {
                    mDataBinding.f.setVisibility(View.GONE);
                    mDataBinding.e.setVisibility(View.VISIBLE);
                }
                // An empty result leaves the adapter and `startAudioBeanList` unchanged.
                if (list.size() > 0) {
                    startAudioBeanList.addAll(list);
                    audioAdapter.setList(list);
                }
            }
        });
    }

    /**
     * Only a grant is handled: it stores the flag, shows `b` and loads tracks. A refusal changes
     * nothing on screen.
     */
    private void getPermission() {
        //音频
        StkPermissionHelper.permission("stark.permission.ACCESS_AUDIO")
            .reqPermissionDesc("获取存储权限，用于选择音频")
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        PurviewSettings.prefs.preferences.edit().putInt("key_voice_purview_int", 1).apply();
                        mDataBinding.b.setVisibility(View.VISIBLE);
                        getData();
                    }
                }).request();

    }

    @Override
    public void onClick(View v) {
        // Clearing the text from ivDel fires `afterTextChanged` with an empty string, which
        // restores the full list.
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvPurview:
                //去权限获取
                getPermission();
                break;
            case R.id.ivDel:
                mDataBinding.a.setText("");
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        AudioBean audioBean = audioAdapter.getItem(position);
        // Type 1 opens SynthesisActivity with this track as its first item. Type 11 returns the
        // track under "selectBean". Types 2, 3, 4 and 6 hand over the path through static fields,
        // and type 6 also passes formatType. Any other type returns without finishing.
        if (type == 1) {
            // `SynthesisActivity` reads its static fields in `initView`, so both fields are set
            // before it starts.
            SynthesisActivity.type = 1;
            SynthesisActivity.firstAudioBean = audioBean;
            startActivity(SynthesisActivity.class);
        } else if (type == 11) {
            // `SynthesisActivity` reads this result in `onActivityResult` under request code 100.
            Intent intent = new Intent();
            intent.putExtra("selectBean", audioBean);
            setResult(RESULT_OK, intent);
        } else if (type == 3) {
            VoiceChangesActivity.filePath = audioBean.getPath();
            startActivity(VoiceChangesActivity.class);
        } else if (type == 4) {
            VoiceSpeedActivity.filePath = audioBean.getPath();
            startActivity(VoiceSpeedActivity.class);
        } else if (type == 2) {
            VoiceCroppingActivity.filePath = audioBean.getPath();
            startActivity(VoiceCroppingActivity.class);
        } else if (type == 6) {
            VoiceFormatActivity.type = formatType;
            VoiceFormatActivity.filePath = audioBean.getPath();
            startActivity(VoiceFormatActivity.class);
        } else {
            return;
        }
        // Closes this screen once the track has been handed on, so back navigation skips the
        // picker.
        finish();
    }
}

/*
 * Lists the recordings in the piano recording directory as a two-column grid, newest first, and
 * lets the user play, rename, share or delete each one. getRecordListData reads the files on the
 * background side of RxUtil and hands AudioBean rows to the adapter in accept. One IAudioPlayer
 * serves every row. tmpPos holds the position of the row loaded into the player, and the player's
 * callbacks set that row's selected flag to mirror play state. Each row's More button stores
 * currentEditPos and opens one shared popup whose three entries rename, share or delete that row.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import util.FileUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.RecordListAdapter;
import flc.ast.databinding.ActivityRecordListBinding;
import flc.ast.dialog.RecordDialog;

import hfty.gcsp.andy.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import recorder.RecorderManager;

import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

public class RecordListActivity extends BaseAc<ActivityRecordListBinding> {

    private RecordListAdapter mRecordListAdapter;
    private IAudioPlayer mAudioPlayer;
    private PopupWindow popupWindow;
    /**
     * Adapter position of the row loaded into the player, or -1 when no row is loaded. The delete
     * branch shifts or clears it so it keeps pointing at the same row.
     */
    private int tmpPos;
    /**
     * Row whose More button was tapped last. Every popup action reads it, so it is set before the
     * popup is shown.
     */
    private int currentEditPos = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_record_list;
    }

    @Override
    public void initView() {
        tmpPos = -1;
        mAudioPlayer = new AudioPlayerImpl();
        mAudioPlayer.setListener(new IAudioPlayer.IListener() {
            @Override
            public void onPlayChange(boolean isPlaying) {
                // Copies play or pause onto the loaded row's selected flag. The play-button branch
                // reads that flag to choose between pause and resume.
                if (tmpPos != -1) {
                    mRecordListAdapter.getItem(tmpPos).setSelected(isPlaying);
                    mRecordListAdapter.notifyItemChanged(tmpPos);
                }

            }

            @Override
            public void onUpdatePlayTime(int currentDuration, int totalDuration) {
                if (tmpPos != -1) {
                    // A report at time 0 forces the row to selected. Every tick rebinds the row.
                    if (currentDuration == 0) {
                        mRecordListAdapter.getItem(tmpPos).setSelected(true);
                    }
                    mRecordListAdapter.notifyItemChanged(tmpPos);
                }
            }
        });

        mDataBinding.ivRecordListBack.setOnClickListener(this);
        // Two columns per row.
        mDataBinding.recordList.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecordListAdapter = new RecordListAdapter();
        mDataBinding.recordList.setAdapter(mRecordListAdapter);
        // Only these two child views produce child-click callbacks, which arrive in
        // onItemClickCallback.
        mRecordListAdapter.addChildClickViewIds(R.id.ivRecordListPlay, R.id.ivRecordListMore);
        mRecordListAdapter.setOnItemChildClickListener(this);

        // One popup is inflated here and reused for every row; creating it focusable lets it take
        // input while shown.
        View contentView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_diy, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView tvDialog1 = contentView.findViewById(R.id.tvDialog1);
        TextView tvDialog2 = contentView.findViewById(R.id.tvDialog2);
        TextView tvDialog3 = contentView.findViewById(R.id.tvDialog3);
        // All three entries are handled in onClickCallback against currentEditPos.
        tvDialog1.setOnClickListener(this);
        tvDialog2.setOnClickListener(this);
        tvDialog3.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getRecordListData();
    }

    private void getRecordListData() {
        RxUtil.create(new RxUtil.Callback<List<AudioBean>>() {
            @Override
            public void doBackground(ObservableEmitter e) {
                List<AudioBean> audioBeans = new ArrayList<>();
                // Sets the directory the piano screen records into before reading it back.
                RecorderManager.getInstance().setSaveDir("/pianoRec");
                List<File> tempList = FileUtil.listFiles(RecorderManager.getInstance().getSaveDir());
                // Only lists of two or more files are copied to an array and sorted; a single file
                // or none is used as listed.
                if (tempList.size() > 1) {
                    int sz = tempList.size();
                    File[] arr = new File[sz];
                    tempList.toArray(arr);
                    // Newest recordings first
                    Comparator<File> comp = new Comparator<File>() {
                        @Override
                        public int compare(File o1, File o2) {
                            // Swapping the arguments to Long.compare sorts by lastModified in
                            // descending order. For example, a file at 2000 comes before one at
                            // 1000.
                            return Long.compare(o2.lastModified(), o1.lastModified());
                        }
                    };
                    if (arr.length >= 2) {
                        Arrays.sort(arr, comp);
                    }
                    List<File> fileList = new ArrayList<>();
                    if (arr.length != 0) {
                        fileList.addAll(Arrays.asList(arr));
                    }
                    tempList = fileList;
                }

                for (File fileItem : tempList) {
                    AudioBean audioBean = new AudioBean();
                    audioBean.setPath(fileItem.getPath());
                    audioBean.setName(fileItem.getName());
                    // Each file's duration is read here on the background side instead of in
                    // accept.
                    audioBean.setDuration(MediaUtil.getDuration(fileItem.getPath()));
                    // lastModified is in milliseconds, and dividing by 1000 stores whole seconds;
                    // for example, 12345 becomes 12.
                    audioBean.setDateModified(fileItem.lastModified() / 1000);
                    audioBeans.add(audioBean);
                }

                e.onNext(audioBeans);
            }

            @Override
            public void accept(List<AudioBean> musicList) {
                // An empty result shows the placeholder and hides the grid without touching the
                // adapter.
                if (musicList == null || musicList.size() == 0) {
                    mDataBinding.tvRecordListEmpty.setVisibility(View.VISIBLE);
                    mDataBinding.recordList.setVisibility(View.GONE);
                } else {
                    mDataBinding.recordList.setVisibility(View.VISIBLE);
                    mDataBinding.tvRecordListEmpty.setVisibility(View.GONE);
                    mRecordListAdapter.setList(musicList);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivRecordListBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops only if something is playing.
        if (mAudioPlayer.isPlaying()) {
            mAudioPlayer.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses whenever the screen leaves the foreground.
        if (mAudioPlayer != null) {
            mAudioPlayer.pause();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        AudioBean audioBean = mRecordListAdapter.getItem(position);
        int id = view.getId();
        if (id == R.id.ivRecordListPlay) {
            // Tapping the loaded row again toggles it by its selected flag. Selected means
            // playing, so the tap pauses; otherwise it resumes without reloading the file.
            if (tmpPos == position) {
                if (!audioBean.isSelected()) {
                    mAudioPlayer.resume();
                } else {
                    mAudioPlayer.pause();
                }
                return;
            } else if (tmpPos != -1) {
                if (mAudioPlayer.isPlaying()) {
                    mAudioPlayer.stop();
                }
                mRecordListAdapter.getItem(tmpPos).setSelected(false);
                mRecordListAdapter.notifyItemChanged(tmpPos);
            }
            tmpPos = position;
            mAudioPlayer.play(audioBean.getPath());
        } else if (id == R.id.ivRecordListMore) {
            // Playback is paused so the popup action works on a quiet player.
            if (mAudioPlayer.isPlaying()) {
                mAudioPlayer.pause();
            }
            currentEditPos = position;
            popupWindow.showAsDropDown(view.findViewById(R.id.ivRecordListMore));
            // Rebinds the row so it reflects the paused state.
            mRecordListAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.tvDialog1) {
            showRenameDialog(mRecordListAdapter.getItem(currentEditPos));
        } else if (id == R.id.tvDialog2) {
            shareMusic(mRecordListAdapter.getItem(currentEditPos).getPath());
        } else if (id == R.id.tvDialog3) {
            // Forget the loaded row when it is deleted, and follow it up when a row above it goes,
            // so player callbacks touch only the loaded row.
            if (tmpPos == currentEditPos) {
                tmpPos = -1;
            } else if (tmpPos > currentEditPos) {
                tmpPos--;
            }
            // The file is deleted first, then the row is removed by its bean looked up at
            // currentEditPos.
            FileUtil.delete(mRecordListAdapter.getItem(currentEditPos).getPath());
            mRecordListAdapter.remove(mRecordListAdapter.getItem(currentEditPos));
            ToastUtils.showShort(R.string.delete_success);
            // Removing the last row switches to the empty placeholder.
            if (mRecordListAdapter.getData().size() == 0) {
                mDataBinding.tvRecordListEmpty.setVisibility(View.VISIBLE);
                mDataBinding.recordList.setVisibility(View.GONE);
            }
        } else {
            // Ids other than the three popup entries return without dismissing the popup.
            return;
        }
        popupWindow.dismiss();
    }

    private void shareMusic(String path) {
        Uri uri = UriUtil.path2Uri(mContext, path);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("audio/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, "Share"));
    }

    private void showRenameDialog(AudioBean audioBean) {
        // The dialog edits the name without its extension, and the old extension is appended again
        // on confirm.
        String oldName = FileUtil.getFileNameNoExtension(audioBean.getPath());
        RecordDialog dialog = new RecordDialog(this);
        dialog.setListener(new RecordDialog.OnRecordListener() {
            @Override
            public void onConfirm(String name) {
                // Confirming the unchanged name just closes the dialog.
                if (oldName.equals(name)) {
                    dialog.dismiss();
                    return;
                }
                String extension = FileUtil.getFileExtension(audioBean.getPath());
                boolean isExist = false;
                // Duplicates are checked only against the listed rows. For example, name b with
                // extension ext is compared as b.ext to each row's name, and a match leaves the
                // dialog open.
                for (AudioBean data : mRecordListAdapter.getData()) {
                    if (data.getName().equals(name + "." + extension)) {
                        isExist = true;
                        break;
                    }
                }
                if (isExist) {
                    ToastUtils.showShort(R.string.piano_file_name_exist_tip);
                } else {
                    // The file rename runs on the background side, and the bean is updated in
                    // accept only if it succeeded.
                    RxUtil.create(new RxUtil.Callback<Boolean>() {
                        @Override
                        public void doBackground(ObservableEmitter e) {
                            e.onNext(FileUtil.renameFile(audioBean.getPath(), name + "." + extension));
                        }

                        @Override
                        public void accept(Boolean renamed) {
                            // A failed rename shows a toast and keeps the dialog open for another
                            // try.
                            if (!renamed) {
                                ToastUtils.showShort(R.string.rename_fail);
                                return;
                            }
                            audioBean.setName(name + "." + extension);
                            // Keep the parent directory (with trailing separator) of the old path
                            String path = audioBean.getPath();
                            int lastIndexOf;
                            String dir;
                            // isSpace guards a null or blank path. For example, /d/pianoRec/a.ext
                            // gives dir /d/pianoRec/ and the new path /d/pianoRec/b.ext.
                            if (!StringUtils.isSpace(path) && (lastIndexOf = path.lastIndexOf(File.separator)) != -1) {
                                dir = path.substring(0, lastIndexOf + 1);
                            } else {
                                dir = "";
                            }
                            audioBean.setPath(dir + name + "." + extension);
                            // The row is found from the bean itself rather than from
                            // currentEditPos.
                            mRecordListAdapter.notifyItemChanged(mRecordListAdapter.getItemPosition(audioBean));
                            dialog.dismiss();
                        }
                    });

                }
            }
        });
        dialog.setCurrentFileName(oldName);
        dialog.setType(4);
        dialog.show();
    }
}

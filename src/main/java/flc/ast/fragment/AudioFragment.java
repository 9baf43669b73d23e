/*
 * Lists the audio files in the myMusic folder under the storage root and lets the user play,
 * pause, rename, share, delete one, or delete all of them. Buttons along the top open
 * SelectAudioActivity in an editing or format mode, or open LocalActivity. getRecord rebuilds the
 * rows from disk at first load, on each resume, and after every rename or delete, so the list
 * follows the folder. Row clicks store an index in rePos or currentEditPos, and the popup menu and
 * rename dialog later act on the row at currentEditPos. The popup and both dialogs are built once
 * in initView and afterwards are only shown or dismissed.
 */
package flc.ast.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import util.DateFormatCache;
import util.FileUtil;
import util.StorageDirUtil;

import flc.ast.activity.LocalActivity;
import flc.ast.activity.SelectAudioActivity;
import flc.ast.adapter.AudioEditRecordAdapter;
import flc.ast.bean.MyAudioEditRecordBean;
import flc.ast.databinding.FragmentAudioBinding;

import hfty.gcsp.andy.R;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.UriUtil;

public class AudioFragment extends BaseNoModelFragment<FragmentAudioBinding> {

    /**
     * Row whose play icon was last tapped. Its playing flag is cleared before the next tap is
     * handled, and getRecord resets it to 0.
     */
    private AudioEditRecordAdapter recordAdapter;
    /**
     * Rows handed to the adapter. getRecord clears and refills this same list.
     */
    private List<MyAudioEditRecordBean> listShow = new ArrayList<>();
    private int rePos = 0;
    /**
     * Row whose edit icon opened the popup. The rename, share and delete entries all read this
     * index, not the tapped view.
     */
    private int currentEditPos = 0;
    /**
     * One player shared by all rows, so starting a different row stops whatever was playing
     * before.
     */
    private IAudioPlayer mAudioPlayer;
    private Dialog myRenameDialog;
    /**
     * Name field of the rename dialog, kept so the confirm and cancel handlers can read or clear
     * it.
     */
    private EditText editText;
    private Dialog myDelAllDialog;
    /**
     * Per-row menu with the rename, share and delete entries (tvDialog1 to tvDialog3).
     */
    private PopupWindow popupWindow;

    /**
     * Rebuilds listShow from the folder each time it is called. When the folder is empty, the list
     * is hidden and noPurchaseView is shown instead. The rows come back unplayed, so the player
     * stops and the last played row starts over at the first.
     */
    private void getRecord() {
        rePos = 0;
        mAudioPlayer.stop();
        listShow.clear();
        mDataBinding.records.setVisibility(View.GONE);
        String mp3 = StorageDirUtil.getRootDir() + "/myMusic";
        List<File> fileList = FileUtil.listFiles(mp3);
        // The reversal makes rows appear in the opposite order to the one FileUtil.listFiles
        // returns.
        Collections.reverse(fileList);
        if (fileList.size() > 0) {
            for (File file : fileList) {
                File file1 = FileUtil.getFileByPath(file.getPath());
                // A path that cannot be resolved gets -1, which still formats as a date just
                // before the epoch instead of failing.
                long time = file1 == null ? -1 : file1.lastModified();
                // With the pattern yyyy/M/dd, the month is unpadded and the day is padded, so
                // month 3, day 5 shows as 3/05 after the year.
                DateFormat format1 = new SimpleDateFormat("yyyy/M/dd");
                ThreadLocal<Map<String, SimpleDateFormat>> formatCache = DateFormatCache.FORMAT_CACHE;
                String path = file.getPath();
                String formatTime = format1.format(new Date(time));
                // The value from getDuration is narrowed to int before TimeUtil.getMmss turns it
                // into the row's length label.
                String mmss = TimeUtil.getMmss((int) MediaUtil.getDuration(path));
                String size = FileUtil.getFileSize(path);
                // The trailing false marks each rebuilt row as not playing, which matches the
                // player having just been stopped.
                listShow.add(new MyAudioEditRecordBean(formatTime, path, file.getName(), mmss, size, false));
            }
        }
        // Exactly one of the list and noPurchaseView is visible after this block.
        if (listShow.size() > 0) {
            recordAdapter.setList(listShow);
            mDataBinding.records.setVisibility(View.VISIBLE);
            mDataBinding.noPurchaseView.setVisibility(View.GONE);
        } else {
            mDataBinding.records.setVisibility(View.GONE);
            mDataBinding.noPurchaseView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles the row icons. For the play icon, the previously tapped row is first shown as not
     * playing. If a different row was tapped, the player is stopped, so isPlaying is false and the
     * new file plays. For example, with row 2 playing and row 5 tapped, stop runs and row 5's path
     * is played and flagged. Tapping the same row pauses it if it is playing, or calls play with
     * the same path if it is not. The edit icon only records the row and opens the popup under
     * that icon.
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.ivAudioStart:
                // Clearing the old row first means at most one row shows the playing state once
                // this case finishes.
                recordAdapter.getItem(rePos).setPlaying(false);
                recordAdapter.notifyItemChanged(rePos);
                if (rePos != position) {
                    mAudioPlayer.stop();
                }
                if (mAudioPlayer.isPlaying()) {
                    mAudioPlayer.pause();
                    recordAdapter.getItem(position).setPlaying(false);
                } else {
                    mAudioPlayer.play(recordAdapter.getItem(position).getPath());
                    recordAdapter.getItem(position).setPlaying(true);
                }
                recordAdapter.notifyItemChanged(position);
                // Stored after the toggle so that the next tap can clear this row.
                rePos = position;
                break;
            case R.id.ivAudioEdit:
                currentEditPos = position;
                popupWindow.showAsDropDown(view.findViewById(R.id.ivAudioEdit));
                break;
        }
    }

    /**
     * Builds the delete-all confirmation dialog once. It sits at the bottom of the window, 80
     * pixels up and 90% of the screen width wide. Because it is not cancelable, it closes only
     * through its confirm and cancel buttons.
     */
    private void DelAllDialog() {
        myDelAllDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_del_all, null);
        myDelAllDialog.setContentView(view);
        myDelAllDialog.setCancelable(false);
        Window window = myDelAllDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.9);
        p.y = 80;
        window.setAttributes(p);
        ImageView tvDialogConfirm = view.findViewById(R.id.tvDialogConfirm);
        ImageView tvDialogCancel = view.findViewById(R.id.tvDialogCancel);
        tvDialogConfirm.setOnClickListener(this);
        tvDialogCancel.setOnClickListener(this);
    }

    /**
     * Builds the rename dialog once, centered and 80% of the screen width wide. It is cancelable,
     * so closing it with back or an outside touch keeps the typed text, while the cancel button
     * clears it.
     */
    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(view);
        myRenameDialog.setCancelable(true);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.8);
        window.setAttributes(p);
        TextView tvDialogRenameCancel = view.findViewById(R.id.tvDialogRenameCancel);
        TextView tvDialogRenameConfirm = view.findViewById(R.id.tvDialogRenameConfirm);
        editText = view.findViewById(R.id.etDialogFormatRename);
        tvDialogRenameCancel.setOnClickListener(this);
        tvDialogRenameConfirm.setOnClickListener(this);
    }

    private void shareMusic(String text) {
        Uri audioUri = UriUtil.path2Uri(mContext, text);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("audio/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, audioUri);
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_audio;
    }

    /**
     * Wires the top buttons, builds the popup and both dialogs, and sets up the adapter with click
     * handling for the edit and play icons. The player is created here and must exist before
     * getRecord runs, because getRecord calls stop on it first.
     */
    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.container);
        mAudioPlayer = new AudioPlayerImpl();
        mDataBinding.synthesisText.setOnClickListener(this);
        mDataBinding.croppingText.setOnClickListener(this);
        mDataBinding.speedText.setOnClickListener(this);
        mDataBinding.voiceChangeText.setOnClickListener(this);
        mDataBinding.localText.setOnClickListener(this);
        mDataBinding.mp3Text.setOnClickListener(this);
        mDataBinding.aacText.setOnClickListener(this);
        mDataBinding.wavText.setOnClickListener(this);
        mDataBinding.flacText.setOnClickListener(this);
        mDataBinding.deleteText.setOnClickListener(this);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialog = inflater.inflate(R.layout.dialog_diy, null);
        popupWindow = new PopupWindow(dialog, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, true);
        TextView tvDialog1 = dialog.findViewById(R.id.tvDialog1);
        TextView tvDialog2 = dialog.findViewById(R.id.tvDialog2);
        TextView tvDialog3 = dialog.findViewById(R.id.tvDialog3);
        tvDialog1.setOnClickListener(this);
        tvDialog2.setOnClickListener(this);
        tvDialog3.setOnClickListener(this);
        renameDialog();
        DelAllDialog();
        mDataBinding.records.setLayoutManager(new LinearLayoutManager(mContext));
        recordAdapter = new AudioEditRecordAdapter();
        mDataBinding.records.setAdapter(recordAdapter);
        recordAdapter.addChildClickViewIds(R.id.ivAudioEdit, R.id.ivAudioStart);
        recordAdapter.setOnItemClickListener(this);
        recordAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Passes the click on to the base class's handler.
     */
    @Override
    public void onClick(View view) {
        view.getId();
        super.onClick(view);
    }

    /**
     * Dispatches the clicks from the top buttons, the popup entries and both dialogs by view id.
     * Every path that changes the folder then calls getRecord, which also stops playback and
     * resets rePos.
     */
    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            // The statics must be set before startActivity, because the launched activity reads
            // them to decide its mode. Format buttons use type 6 and also set formatType (MP3 1,
            // WAV 2, FLAC 3, AAC 4).
            case R.id.tvSynthesis:
                SelectAudioActivity.type = 1;
                startActivity(SelectAudioActivity.class);
                break;
            case R.id.tvCropping:
                SelectAudioActivity.type = 2;
                startActivity(SelectAudioActivity.class);
                break;
            case R.id.tvSpeed:
                SelectAudioActivity.type = 4;
                startActivity(SelectAudioActivity.class);
                break;
            case R.id.tvVoiceChange:
                SelectAudioActivity.type = 3;
                startActivity(SelectAudioActivity.class);
                break;
            case R.id.tvLocal:
                startActivity(LocalActivity.class);
                break;
            case R.id.tvMP3:
                SelectAudioActivity.formatType = 1;
                SelectAudioActivity.type = 6;
                startActivity(SelectAudioActivity.class);
                break;
            case R.id.tvAAC:
                SelectAudioActivity.formatType = 4;
                SelectAudioActivity.type = 6;
                startActivity(SelectAudioActivity.class);
                break;
            case R.id.tvWAV:
                SelectAudioActivity.formatType = 2;
                SelectAudioActivity.type = 6;
                startActivity(SelectAudioActivity.class);
                break;
            case R.id.tvFLAC:
                SelectAudioActivity.formatType = 3;
                SelectAudioActivity.type = 6;
                startActivity(SelectAudioActivity.class);
                break;
            case R.id.tvDelete:
                myDelAllDialog.show();
                break;
            case R.id.tvDialog1:
                myRenameDialog.show();
                popupWindow.dismiss();
                break;
            case R.id.tvDialog2:
                shareMusic(recordAdapter.getItem(currentEditPos).getPath());
                popupWindow.dismiss();
                break;
            case R.id.tvDialog3:
                // The file at currentEditPos is removed first, and the rows are then rebuilt, so
                // the adapter no longer holds the deleted path.
                FileUtil.delete(recordAdapter.getItem(currentEditPos).getPath());
                getRecord();
                popupWindow.dismiss();
                break;
            case R.id.tvDialogCancel:
                myDelAllDialog.dismiss();
                break;
            case R.id.tvDialogConfirm:
                // Clears the myMusic folder through FileUtil.deleteFiles and then reloads, which
                // leaves noPurchaseView showing if nothing remains.
                String dir = StorageDirUtil.getRootDir() + "/myMusic";
                FileUtil.deleteFiles(FileUtil.getFileByPath(dir));
                myDelAllDialog.dismiss();
                getRecord();
                break;
            case R.id.tvDialogRenameCancel:
                // Clearing the field means the dialog opens blank next time.
                editText.setText("");
                myRenameDialog.dismiss();
                break;
            case R.id.tvDialogRenameConfirm:
                // An empty name shows a toast and leaves the dialog open. Otherwise the old
                // extension is kept: renaming song.mp3 to demo targets demo.mp3 in myMusic. If
                // that path exists, a toast is shown and nothing changes. If it does not, the file
                // is renamed, the list reloads, and the dialog closes with a cleared field.
                String name = editText.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort("请输入名称");
                } else {
                    String postfix = FileUtil.getFileExtension(recordAdapter.getItem(currentEditPos).getPath());
                    String dir1 = StorageDirUtil.getRootDir() + "/myMusic/";
                    if (!FileUtil.isFileExists(dir1 + name + "." + postfix)) {
                        FileUtil.renameFile(recordAdapter.getItem(currentEditPos).getPath(), name + "." + postfix);
                        getRecord();
                        editText.setText("");
                        myRenameDialog.dismiss();
                    } else {
                        ToastUtils.showShort("名称已存在");
                    }
                }
                break;
        }
    }

    @Override
    public void initData() {
        // First load of the rows once the view is set up.
        getRecord();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment returns to the foreground, so changes made to the folder
        // elsewhere appear. Because getRecord stops the player, playback paused in onPause does
        // not resume.
        getRecord();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initView has created the player.
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAudioPlayer != null) {
            // Pauses rather than stops. The player is stopped anyway by getRecord in onResume.
            mAudioPlayer.pause();
        }
    }

    @Override
    public int getPageType() {
        return 2;
    }
}

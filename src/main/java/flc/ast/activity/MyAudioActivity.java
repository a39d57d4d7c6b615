/*
 * Lists the audio files in the app's internal "appAudio" folder and lets the user either play them
 * or pick several for batch actions. The int flag switches between the two modes, and it is copied
 * into the adapter's selectMode so rows draw to match. Both modes share each FolderBean's selected
 * flag. In play mode it marks the row being played, and in multi-select mode it marks checked
 * rows, so switching modes clears every flag first. One MediaPlayer, created in initView and
 * released in onDestroy, handles all playback, and count tracks the checked rows that delete,
 * download and encrypt rely on.
 */
package flc.ast.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.MyAudioAdapter;
import flc.ast.bean.FolderBean;
import flc.ast.databinding.ActivityMyAudioBinding;
import flc.ast.dialog.PreserveDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;

import video.jiujiu.palyer.R;

public class MyAudioActivity extends BaseAc<ActivityMyAudioBinding> {

    private List<FolderBean> mFolderBeanList;
    private MyAudioAdapter mMyAudioAdapter;
    /**
     * True while multi-select mode is on. The select icon toggles it, and a delete that empties
     * the list clears it.
     */
    private boolean hasSelect;
    private boolean hasSelectAll;
    /**
     * Number of rows currently checked in multi-select mode. Row taps, select-all and the mode
     * toggle keep it in step, and it is compared with the adapter size to pick the select-all
     * label.
     */
    private int count;
    /**
     * Read only by encrypt: the activity sets an OK result carrying "hasPrivateAudio" only when
     * this is true.
     */
    public static boolean hasPrivate;

    // 1: play mode, 2: multi-select mode
    private int flag;
    private int tmpPosition;//选中播放的position
    private MediaPlayer mMediaPlayer;
    /**
     * Whether a track has been loaded into the player since the last reset. It is cleared when a
     * track completes or the mode is toggled.
     */
    private boolean hasPlay;

    @Override
    public int onCreate() {
        return R.layout.activity_my_audio;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mFolderBeanList = new ArrayList<>();
        hasSelect = false;
        hasSelectAll = false;
        count = 0;
        flag = 1;
        hasPlay = false;
        tmpPosition = -1;
        // One player is reused for every row; initMediaPlayer resets and reloads it whenever a
        // different file is chosen.
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // When a track ends, only the row highlight and hasPlay are cleared. tmpPosition
                // is kept, so a later tap on the same row restarts it with start() alone. The
                // guard keeps getItem from being called with -1.
                if (tmpPosition >= 0) {
                    hasPlay = false;
                    mMyAudioAdapter.getItem(tmpPosition).setSelected(false);
                    mMyAudioAdapter.notifyDataSetChanged();
                }
            }
        });
        mDataBinding.ivMyAudioBack.setOnClickListener(this);
        mDataBinding.ivMyAudioSelect.setOnClickListener(this);
        mDataBinding.tvMyAudioSelectAll.setOnClickListener(this);
        mDataBinding.tvMyAudioDelete.setOnClickListener(this);
        mDataBinding.tvMyAudioEncrypt.setOnClickListener(this);
        mDataBinding.tvMyAudioDownload.setOnClickListener(this);
        mDataBinding.rvMyAudioList.setLayoutManager(new LinearLayoutManager(mContext));
        mMyAudioAdapter = new MyAudioAdapter();
        mDataBinding.rvMyAudioList.setAdapter(mMyAudioAdapter);
        mMyAudioAdapter.selectMode = flag;
        mMyAudioAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // Each file directly in the appAudio folder becomes one FolderBean of its path and name.
        // With no files, the empty-state image replaces the list.
        List<File> fileList = FileUtils.listFilesInDir(PathUtils.getInternalAppFilesPath() + "/appAudio");
        if (fileList.size() == 0) {
            mDataBinding.ivMyAudioNoData.setVisibility(View.VISIBLE);
            mDataBinding.rvMyAudioList.setVisibility(View.GONE);
        } else {
            mDataBinding.ivMyAudioNoData.setVisibility(View.GONE);
            mDataBinding.rvMyAudioList.setVisibility(View.VISIBLE);
            for (File file : fileList) {
                mFolderBeanList.add(new FolderBean(file.getPath(), file.getName()));
            }
            mMyAudioAdapter.setList(mFolderBeanList);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivMyAudioBack:
                finish();
                break;
            case R.id.ivMyAudioSelect:
                // Entering select mode with no rows would leave nothing to act on, so a tip is
                // shown instead.
                if (mMyAudioAdapter.getData().size() == 0) {
                    ToastUtils.showShort(R.string.select_audio_tips);
                    return;
                }
                if (hasSelect) {
                    hasSelect = false;
                    mDataBinding.flMyAudioBottom.setVisibility(View.GONE);
                    flag = 1;
                } else {
                    hasSelect = true;
                    mDataBinding.flMyAudioBottom.setVisibility(View.VISIBLE);
                    flag = 2;
                    // Entering select mode stops playback. A stopped player must be prepared
                    // again, and initMediaPlayer does this on the next play-mode tap because
                    // tmpPosition is reset to -1 below.
                    if (mMediaPlayer.isPlaying()) {
                        mMediaPlayer.stop();
                    }
                }
                // Clears the play highlight or the checked rows, so the new mode starts with
                // nothing marked and count back at 0.
                for (FolderBean folderBean : mMyAudioAdapter.getValidData()) {
                    folderBean.setSelected(false);
                }
                hasSelectAll = false;
                hasPlay = false;
                tmpPosition = -1;
                mDataBinding.tvMyAudioSelectAll.setText(R.string.select_all_name);
                count = 0;
                mDataBinding.ivMyAudioSelect.setSelected(hasSelect);
                mMyAudioAdapter.selectMode = flag;
                mMyAudioAdapter.notifyDataSetChanged();
                break;
            case R.id.tvMyAudioSelectAll:
                if (hasSelectAll) {
                    hasSelectAll = false;
                    mDataBinding.tvMyAudioSelectAll.setText(R.string.select_all_name);
                    count = 0;
                } else {
                    hasSelectAll = true;
                    mDataBinding.tvMyAudioSelectAll.setText(R.string.cancel_select_all_name);
                    // Select-all sets count straight to the row count, so it matches the flags set
                    // in the loop below.
                    count = mMyAudioAdapter.getData().size();
                }
                for (FolderBean folderBean : mMyAudioAdapter.getValidData()) {
                    folderBean.setSelected(hasSelectAll);
                }
                mMyAudioAdapter.notifyDataSetChanged();
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    /**
     * Handles the three bottom-bar actions of multi-select mode.
     */
    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvMyAudioDelete:
                delete();
                break;
            case R.id.tvMyAudioDownload:
                download();
                break;
            case R.id.tvMyAudioEncrypt:
                encrypt();
                break;
        }
    }

    /**
     * Copies every checked file out to public storage through FileP2pUtil. The toast and the
     * dismissal of the loading dialog happen when the number copied equals count. The files stay
     * in the private folder and stay checked.
     */
    private void download() {
        if (count == 0) {
            ToastUtils.showShort(R.string.audio_download_tips);
            return;
        }
        showDialog(getString(R.string.download_loading));
        int index = 0;
        for (int i = 0; i < mMyAudioAdapter.getData().size(); i++) {
            if (mMyAudioAdapter.getData().get(i).isSelected()) {
                FileP2pUtil.copyPrivateAudioToPublic(mContext, mMyAudioAdapter.getData().get(i).getFolderPath());
                index++;
            }
        }
        if (index == count) {
            ToastUtils.showShort(R.string.download_success);
            dismissDialog();
        }
    }

    /**
     * Deletes each checked file from disk and removes its row. After removeAt(i), the next row
     * shifts into index i, so i-- makes the loop check it. With rows A and B both checked, i=0
     * removes A and B moves to 0. Then i drops to -1, and the loop increment brings it back to 0
     * to remove B.
     */
    private void delete() {
        if (count == 0) {
            ToastUtils.showShort(R.string.delete_audio_tips);
            return;
        }
        showDialog(getString(R.string.delete_loading));
        int index = 0;
        for (int i = 0; i < mMyAudioAdapter.getData().size(); i++) {
            if (mMyAudioAdapter.getData().get(i).isSelected()) {
                FileUtils.delete(mMyAudioAdapter.getData().get(i).getFolderPath());
                mMyAudioAdapter.removeAt(i);
                i--;
                index++;
            }
        }
        // With no rows left, the screen returns to play mode with the bottom bar hidden and the
        // empty-state image shown. This matches what initData shows for an empty folder.
        if (mMyAudioAdapter.getData().size() == 0) {
            mDataBinding.ivMyAudioNoData.setVisibility(View.VISIBLE);
            mDataBinding.rvMyAudioList.setVisibility(View.GONE);
            hasSelect = false;
            mDataBinding.ivMyAudioSelect.setSelected(false);
            mDataBinding.flMyAudioBottom.setVisibility(View.GONE);
            hasSelectAll = false;
            mDataBinding.tvMyAudioSelectAll.setText(R.string.select_all_name);
            flag = 1;
            mMyAudioAdapter.selectMode = flag;
            mMyAudioAdapter.notifyDataSetChanged();
        }
        if (index == count) {
            // Resetting count keeps later actions from treating removed rows as still checked.
            count = 0;
            ToastUtils.showShort(R.string.delete_success);
            dismissDialog();
        }
    }

    /**
     * Copies each checked file to a new path built by FileUtil.generateFilePath from "/appPrivate"
     * and ".mp3". The source file is left in place and the rows stay checked.
     */
    private void encrypt() {
        if (count == 0) {
            ToastUtils.showShort(R.string.select_encrypt_audio_tips);
            return;
        }
        showDialog(getString(R.string.encrypt_loading));
        int index = 0;
        for (int i = 0; i < mMyAudioAdapter.getData().size(); i++) {
            if (mMyAudioAdapter.getData().get(i).isSelected()) {
                String privatePath = FileUtil.generateFilePath("/appPrivate", ".mp3");
                FileUtils.copy(mMyAudioAdapter.getData().get(i).getFolderPath(), privatePath);
                index++;
            }
        }
        if (index == count) {
            PreserveDialog preserveDialog = new PreserveDialog(mContext);
            preserveDialog.setCurrentName(getString(R.string.preserve_encrypt_success));
            preserveDialog.show();
            dismissDialog();
        }
        // The result is set only when the static hasPrivate is true, and the activity is not
        // finished here.
        if (hasPrivate) {
            Intent intent = new Intent();
            intent.putExtra("hasPrivateAudio", true);
            setResult(RESULT_OK, intent);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, final int position) {
        final FolderBean folderBean = mMyAudioAdapter.getItem(position);
        // Play mode. tmpPosition holds the row last played or paused, and the branches below
        // decide whether to pause, resume or load a new file.
        if (flag == 1) {
            if (mMediaPlayer.isPlaying()) {
                //停止播放
                if (tmpPosition == position) {
                    // Tapping the playing row pauses it and flips its highlight off. A later tap
                    // on that row resumes it through the not-playing branch without reloading.
                    folderBean.setSelected(!folderBean.isSelected());
                    mMediaPlayer.pause();
                } else {
                    //切换音乐
                    initMediaPlayer(folderBean.getFolderPath());
                    // Another row was tapped while playing, so its file is loaded and started. The
                    // old row is unhighlighted and the tapped one highlighted.
                    mMediaPlayer.start();
                    mMyAudioAdapter.getItem(tmpPosition).setSelected(false);
                    folderBean.setSelected(true);
                }
            } else {
                // tmpPosition -1 means nothing has been loaded since start or since the last mode
                // switch, so the file must be loaded. tmpPosition is then set to 0 so the getItem
                // call below has a valid index; that row's highlight is cleared before the tapped
                // one is set.
                if (tmpPosition == -1) {
                    if (!hasPlay) {
                        hasPlay = true;
                        initMediaPlayer(folderBean.getFolderPath());
                    }
                    tmpPosition = 0;
                } else if (tmpPosition != position) {
                    // A row other than the paused or finished one was tapped, so its file replaces
                    // the loaded one. Tapping the same row skips the reload, and start() resumes
                    // it, or restarts it after completion.
                    initMediaPlayer(folderBean.getFolderPath());
                }
                mMediaPlayer.start();
                mMyAudioAdapter.getItem(tmpPosition).setSelected(false);
                folderBean.setSelected(true);
            }
            // Recorded only after the branches, so each branch above still sees the previous row.
            tmpPosition = position;
            mMyAudioAdapter.notifyDataSetChanged();
        } else {
            // Multi-select mode: the tap toggles the row's check and moves count by one. For
            // example, with 3 rows and 2 checked, checking the third makes count 3. That equals
            // the size, so the label switches to cancel-select-all.
            if (folderBean.isSelected()) {
                folderBean.setSelected(false);
                count--;
            } else {
                folderBean.setSelected(true);
                count++;
            }
            if (count == mMyAudioAdapter.getData().size()) {
                hasSelectAll = true;
                mDataBinding.tvMyAudioSelectAll.setText(R.string.cancel_select_all_name);
            } else {
                hasSelectAll = false;
                mDataBinding.tvMyAudioSelectAll.setText(R.string.select_all_name);
            }
            // Only the tapped row is redrawn.
            mMyAudioAdapter.notifyItemChanged(position);
        }
    }

    /**
     * reset() returns the player to its idle state from any state, so setDataSource is allowed,
     * and prepare() loads synchronously. Errors are printed and not rethrown.
     */
    private void initMediaPlayer(String path) {
        try {
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(path);
            mMediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping and releasing frees the player's native resources, and nulling the field marks
        // it as gone.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}

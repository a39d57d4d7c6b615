/*
 * Collects several audio tracks, previews them one at a time, and mixes them into a single MP3.
 * The starting video in audioMixPath and each video returned by SelectVideoActivity go through the
 * editor's MP3 extraction, and each result becomes a row in the adapter. One MediaPlayer serves
 * all rows: tmpPosition remembers the row it last handled, hasPlay records whether a source was
 * loaded since the last reset, and each row's selected flag marks the playing row. Confirming
 * needs at least two rows; it mixes them with EpEditor.audioMix and opens AudioExtractActivity in
 * its non-extraction mode on the result.
 */
package flc.ast.activity;

import VideoHandle.EpAudio;
import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.ve.EditorProvider;
import com.stark.ve.core.EditorListener;
import com.stark.ve.core.epeditor.EpEditorImpl;

import flc.ast.BaseAc;
import flc.ast.adapter.AudioMixAdapter;
import flc.ast.bean.AudioMixBean;
import flc.ast.databinding.ActivityAudioMixBinding;

import java.util.ArrayList;

import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;

import video.jiujiu.palyer.R;

public class AudioMixActivity extends BaseAc<ActivityAudioMixBinding> {

    private AudioMixAdapter mAudioMixAdapter;
    private MediaPlayer mMediaPlayer;
    /**
     * Index of the row the player last handled; -1 means no row yet.
     */
    private int tmpPosition;
    /**
     * True once a source has been loaded while tmpPosition was -1, so that first load happens only
     * once.
     */
    private boolean hasPlay;
    /**
     * Video path set by the caller before launch; initData extracts it as the first track.
     */
    public static String audioMixPath;

    @Override
    public int onCreate() {
        return R.layout.activity_audio_mix;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.addAudioBottomContainer);
        hasPlay = false;
        tmpPosition = -1;
        mMediaPlayer = new MediaPlayer();
        // When a track ends, only the row's flag is cleared and tmpPosition is kept, so a later
        // tap on the same row restarts the prepared source without loading it again.
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (tmpPosition >= 0) {
                    hasPlay = false;
                    mAudioMixAdapter.getItem(tmpPosition).setSelected(false);
                    mAudioMixAdapter.notifyDataSetChanged();
                }
            }
        });
        mDataBinding.ivAudioMixBack.setOnClickListener(this);
        mDataBinding.ivAudioMixConfirm.setOnClickListener(this);
        mDataBinding.ivAudioMixAdd.setOnClickListener(this);
        mDataBinding.rvAudioMix.setLayoutManager(new LinearLayoutManager(mContext));
        mAudioMixAdapter = new AudioMixAdapter();
        mDataBinding.rvAudioMix.setAdapter(mAudioMixAdapter);
        // The play and delete buttons in each row report child clicks to this activity.
        mAudioMixAdapter.addChildClickViewIds(R.id.ivAudioMixPlay, R.id.ivAudioMixDelete);
        mAudioMixAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        audioExtract(audioMixPath);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivAudioMixBack:
                finish();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivAudioMixAdd) {
            // A running preview is paused and its row's flag cleared before the picker opens.
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                mAudioMixAdapter.getItem(tmpPosition).setSelected(false);
                mAudioMixAdapter.notifyDataSetChanged();
            }
            // The picker opens in its type-12 mode, and the chosen path comes back under request
            // code 100.
            SelectVideoActivity.selectVideoType = 12;
            startActivityForResult(new Intent(mContext, SelectVideoActivity.class), 100);
        } else if (view.getId() == R.id.ivAudioMixConfirm) {
            // Mixing needs at least two tracks; with fewer, a tip is shown and nothing runs.
            if (mAudioMixAdapter.getData().size() < 2) {
                ToastUtils.showShort(R.string.audio_mix_tips2);
                return;
            }
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
            }
            startAudioMix();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 100 is handled; the picker returns the path in the
        // mixSelectPath extra.
        if (resultCode == RESULT_OK && requestCode == 100) {
            String audioPath = data.getStringExtra("mixSelectPath");
            audioExtract(audioPath);
        }
    }

    /**
     * Each successful extraction appends one row holding the path, the file name and a mm:ss
     * duration, so a 95000 ms track shows 01:35. A failure closes the whole screen, even when
     * earlier rows exist.
     */
    private void audioExtract(String videoPath) {
        showDialog(getString(R.string.audio_extract_loading) + "0%");
        ((EpEditorImpl) EditorProvider.editor).audioExtract(videoPath, AudioFormat.MP3, new EditorListener() {
            @Override
            public void onProgress(int progress) {
                showDialog(getString(R.string.audio_extract_loading) + progress + "%");
            }

            @Override
            public void onFail(String path) {
                dismissDialog();
                ToastUtils toastUtils = ToastUtils.make();
                toastUtils.setGravity(Gravity.CENTER, 0, 0);
                toastUtils.show(R.string.audio_extract_fail);
                finish();
            }

            @Override
            public void onSuccess(String audioPath) {
                dismissDialog();
                mAudioMixAdapter.addData(new AudioMixBean(audioPath, FileUtils.getFileName(audioPath), TimeUtils.millis2String(MediaUtil.getDuration(audioPath), "mm:ss")));
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.ivAudioMixDelete:
                // A single remaining row is never deleted, so at least one track stays in the
                // list.
                if (mAudioMixAdapter.getData().size() == 1) {
                    ToastUtils.showShort(R.string.audio_mix_delete_tips);
                    return;
                }
                // Deletes the extracted file itself, then stops playback. Resetting tmpPosition
                // and hasPlay makes the next play tap load its source from scratch.
                FileUtils.delete(mAudioMixAdapter.getItem(position).getAudioMixPath());
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                    mAudioMixAdapter.getItem(tmpPosition).setSelected(false);
                }
                mAudioMixAdapter.removeAt(position);
                mAudioMixAdapter.notifyDataSetChanged();
                hasPlay = false;
                tmpPosition = -1;
                ToastUtils.showShort(R.string.delete_success);
                break;
            case R.id.ivAudioMixPlay:
                // Tapping the playing row pauses it and flips its flag. Tapping another row loads
                // that row's file into the player and moves the flag to it.
                if (mMediaPlayer.isPlaying()) {
                    if (tmpPosition == position) {
                        mAudioMixAdapter.getItem(position).setSelected(!mAudioMixAdapter.getItem(position).isSelected());
                        mMediaPlayer.pause();
                    } else {
                        initMediaPlayer(mAudioMixAdapter.getItem(position).getAudioMixPath());
                        mMediaPlayer.start();
                        mAudioMixAdapter.getItem(tmpPosition).setSelected(false);
                        mAudioMixAdapter.getItem(position).setSelected(true);
                    }
                } else {
                    // With no row recorded, the first tap loads its source once, guarded by
                    // hasPlay. tmpPosition becomes 0 only so that the flag reset below has a valid
                    // index.
                    if (tmpPosition == -1) {
                        if (!hasPlay) {
                            hasPlay = true;
                            initMediaPlayer(mAudioMixAdapter.getItem(position).getAudioMixPath());
                        }
                        tmpPosition = 0;
                    } else {
                        // A paused row resumes where it stopped, and a different row is loaded
                        // fresh; paused on row 2, tapping row 2 resumes, while tapping row 0
                        // resets the player to row 0's file.
                        if (tmpPosition != position) {
                            initMediaPlayer(mAudioMixAdapter.getItem(position).getAudioMixPath());
                        }
                    }
                    mMediaPlayer.start();
                    mAudioMixAdapter.getItem(tmpPosition).setSelected(false);
                    mAudioMixAdapter.getItem(position).setSelected(true);
                }
                // Records the tapped row and redraws the list so the flags show.
                tmpPosition = position;
                mAudioMixAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * reset must come first so the player can take a new data source whatever its state. prepare
     * is synchronous, so start can follow at once. Errors are only printed.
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

    /**
     * Builds one EpAudio per row in list order and mixes them into a newly generated .mp3 path
     * under /appTmpMix. Progress arrives as a float, so the dialog can show a decimal such as
     * 12.5%.
     */
    private void startAudioMix() {
        showDialog(getString(R.string.audio_mix_loading) + "0%");
        ArrayList<EpAudio> epAudioList = new ArrayList<>();
        for (AudioMixBean audio : mAudioMixAdapter.getData()) {
            epAudioList.add(new EpAudio(audio.getAudioMixPath()));
        }
        final String outputPath = FileUtil.generateFilePath("/appTmpMix", ".mp3");
        EpEditor.audioMix(epAudioList, outputPath, new OnEditorListener() {
            @Override
            public void onSuccess() {
                dismissDialog();
                // Hands the output to AudioExtractActivity through its statics; type 11 makes it
                // play the file rather than extract it.
                AudioExtractActivity.audioExtractPath = outputPath;
                AudioExtractActivity.audioExtractType = 11;
                startActivity(AudioExtractActivity.class);
            }

            @Override
            public void onFailure() {
                // On failure the rows stay in place, so the user can confirm again.
                dismissDialog();
                ToastUtils toastUtils = ToastUtils.make();
                toastUtils.setGravity(Gravity.CENTER, 0, 0);
                toastUtils.show(R.string.audio_mix_fail);
            }

            @Override
            public void onProgress(float progress) {
                showDialog(getString(R.string.audio_mix_loading) + progress + "%");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is stopped, released and nulled so that the null checks elsewhere see it is
        // gone.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        // Removes the appTmpMix folder under the app's internal files when the screen is
        // destroyed.
        String audioWorkDir = PathUtils.getInternalAppFilesPath() + "/appTmpMix";
        FileUtils.delete(audioWorkDir);
    }

}

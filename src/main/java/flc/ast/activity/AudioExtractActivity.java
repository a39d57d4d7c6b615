/*
 * Shows one audio file, plays it, and lets the user save a copy. Callers set the two static fields
 * before starting this screen. When audioExtractType is 10, initData runs the editor's MP3
 * extraction on audioExtractPath; for any other value it plays audioExtractPath directly as
 * finished audio. In both cases resultPath ends up holding the file on screen, and the confirm
 * button copies that file into a generated path under /appAudio inside an RxUtil background
 * callback. Leaving the screen pauses playback, and destroying it stops the player and deletes the
 * work/audio folder under internal app files.
 */
package flc.ast.activity;

import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.stark.ve.EditorProvider;
import com.stark.ve.core.EditorListener;
import com.stark.ve.core.epeditor.EpEditorImpl;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityAudioExtractBinding;
import flc.ast.dialog.PreserveDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

import video.jiujiu.palyer.R;

public class AudioExtractActivity extends BaseAc<ActivityAudioExtractBinding> {

    /**
     * Created in initView, so the lifecycle methods check for null before using it.
     */
    private AudioPlayerImpl mAudioPlayer;
    /**
     * Path of the audio on screen and the file that confirm copies. In mode 10 it stays null until
     * extraction succeeds.
     */
    private String resultPath;
    /**
     * Static handoff that must be set before launch, because initData reads it at once. It is a
     * video path in mode 10 and an audio path in any other mode.
     */
    public static String audioExtractPath;
    /**
     * 10 means extract audio from audioExtractPath; AudioMixActivity sets 11 to show a mixed
     * result instead.
     */
    public static int audioExtractType;

    @Override
    public int onCreate() {
        return R.layout.activity_audio_extract;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mAudioPlayer = new AudioPlayerImpl();
        // The listener swaps the play button image between two drawables as the playing state
        // changes.
        mAudioPlayer.setListener(new IAudioPlayer.IListener() {
            @Override
            public void onPlayChange(boolean isPlaying) {
                if (isPlaying) {
                    mDataBinding.ivAudioExtractPlay.setImageResource(R.drawable.aazant);
                } else {
                    mDataBinding.ivAudioExtractPlay.setImageResource(R.drawable.aabf);
                }
            }

            @Override
            public void onUpdatePlayTime(int curPlayTime, int totalDuration) {
                mDataBinding.sbAudioExtract.setMax(totalDuration);
                mDataBinding.tvAudioExtractEndTime.setText(TimeUtil.getMmss(totalDuration));
                mDataBinding.sbAudioExtract.setProgress(curPlayTime);
                mDataBinding.tvAudioExtractStartTime.setText(TimeUtil.getMmss(curPlayTime));
            }
        });
        mDataBinding.ivAudioExtractBack.setOnClickListener(this);
        mDataBinding.ivAudioExtractConfirm.setOnClickListener(this);
        mDataBinding.ivAudioExtractPlay.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The branch is chosen once per launch from the static type.
        if (audioExtractType == 10) {
            mDataBinding.tvAudioExtractTitle.setText(R.string.audio_extract_title);
            audioExtraction();
        } else {
            mDataBinding.tvAudioExtractTitle.setText(R.string.audio_mix_title);
            // Here the given file is already audio, so it becomes the result directly and plays
            // with no progress dialog.
            resultPath = audioExtractPath;
            mDataBinding.tvAudioExtractName.setText(FileUtils.getFileName(audioExtractPath));
            mDataBinding.tvAudioExtractSize.setText(FileUtils.getSize(audioExtractPath));
            mAudioPlayer.play(audioExtractPath);
        }
    }

    /**
     * Casts the shared editor to EpEditorImpl to reach audioExtract and asks for MP3 output. The
     * dialog text is rebuilt on every progress tick, so a progress of 40 shows the loading string
     * followed by 40%.
     */
    private void audioExtraction() {
        showDialog(getString(R.string.audio_extract_loading) + "0%");
        ((EpEditorImpl) EditorProvider.editor).audioExtract(audioExtractPath, AudioFormat.MP3, new EditorListener() {
            @Override
            public void onProgress(int progress) {
                showDialog(getString(R.string.audio_extract_loading) + progress + "%");
            }

            @Override
            public void onFail(String path) {
                // On failure the dialog goes, a centered toast shows, and the screen closes, since
                // there is nothing to play or save.
                dismissDialog();
                ToastUtils toastUtils = ToastUtils.make();
                toastUtils.setGravity(Gravity.CENTER, 0, 0);
                toastUtils.show(R.string.audio_extract_fail);
                finish();
            }

            @Override
            public void onSuccess(String path) {
                dismissDialog();
                // The output path is stored before the views are filled, because the confirm
                // handler copies from it.
                resultPath = path;
                mDataBinding.tvAudioExtractName.setText(FileUtils.getFileName(resultPath));
                mDataBinding.tvAudioExtractSize.setText(FileUtils.getSize(resultPath));
                mAudioPlayer.play(resultPath);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivAudioExtractBack:
                finish();
                break;
            case R.id.ivAudioExtractPlay:
                // Resume continues the track started in initData or onSuccess rather than loading
                // it again.
                if (mAudioPlayer.isPlaying()) {
                    mAudioPlayer.pause();
                } else {
                    mAudioPlayer.resume();
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivAudioExtractConfirm) {
            showDialog(getString(R.string.preserve_audio_loading));
            RxUtil.create(new RxUtil.Callback<Boolean>() {
                @Override
                public void doBackground(ObservableEmitter<Boolean> emitter) {
                    // The save path keeps the result's extension, so an MP3 result is copied as an
                    // .mp3 file under /appAudio.
                    String savePath = FileUtil.generateFilePath("/appAudio", "." + FileUtils.getFileExtension(resultPath));
                    // The copy's boolean outcome is emitted to accept below.
                    emitter.onNext(FileUtils.copy(resultPath, savePath));
                }

                @Override
                public void accept(Boolean result) {
                    dismissDialog();
                    // A false copy result shows a toast and skips the success dialog.
                    if (!result) {
                        ToastUtils.showShort(R.string.preserve_fail);
                        return;
                    }
                    PreserveDialog preserveDialog = new PreserveDialog(mContext);
                    preserveDialog.setCurrentName(getString(R.string.preserve_audio_success));
                    preserveDialog.show();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Deletes the work/audio folder under the app's internal files on exit, removing whatever
        // files were kept there.
        String audioWorkDir = PathUtils.getInternalAppFilesPath() + "/work/audio";
        FileUtils.delete(audioWorkDir);
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only when the track is playing, so a screen that is put away leaves the track
        // paused rather than stopped.
        if (mAudioPlayer != null && mAudioPlayer.isPlaying()) {
            mAudioPlayer.pause();
        }
    }

}

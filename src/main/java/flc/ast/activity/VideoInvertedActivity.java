/*
 * Plays the video at videoInvertedPath with play/pause, a seek bar and a time label, and lets the
 * user switch to a reversed copy. The first switch builds the reversed file with EpEditor and
 * caches its path in resultPath. Later switches reuse that cached file. hasReserve records which
 * version is selected, and confirm saves the reversed file only while it is selected, by copying
 * it into /appVideo on a background thread. startTime and stopTime start and stop both playback
 * and the once-per-second mTaskUpdateTime refresh. On destroy, the work/video folder under the
 * internal files path is deleted.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.stark.ve.core.EditorListener;
import com.stark.ve.core.epeditor.EpEditorListenerAdapter;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoInvertedBinding;
import flc.ast.dialog.PreserveDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;

import video.jiujiu.palyer.R;

public class VideoInvertedActivity extends BaseAc<ActivityVideoInvertedBinding> {
    /**
     * Static input path that the caller must set before launching, because initView hands it
     * straight to the video view.
     */
    public static String videoInvertedPath;
    private Handler mHandler;
    /**
     * True while the reversed version is selected, including while it is still being built; onFail
     * resets it to false.
     */
    private boolean hasReserve;
    /**
     * Reposts itself every 1000 ms until stopTime removes it; for example, at 65000 ms the label
     * reads "01:05" and the seek bar progress is 65000.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvVideoInvertedTime.setText(TimeUtils.millis2String(mDataBinding.videoView.getCurrentPosition(), "mm:ss"));
            mDataBinding.seekBar.setProgress(mDataBinding.videoView.getCurrentPosition());
            mHandler.postDelayed(this, 1000);
        }
    };
    /**
     * Null until the first successful reversal; after that, reversing again reuses this file
     * instead of encoding a new one.
     */
    private String resultPath;

    @Override
    public int onCreate() {
        return R.layout.activity_video_inverted;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mHandler = new Handler();
        hasReserve = false;
        mDataBinding.videoView.setVideoPath(videoInvertedPath);
        //设置播放位置为头
        mDataBinding.videoView.seekTo(1);
        //播放器准备完成后才会回调
        mDataBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mDataBinding.tvVideoInvertedTime.setText("00:00");
                // The seek bar's maximum is the duration in milliseconds, so progress values can
                // go straight to seekTo.
                mDataBinding.seekBar.setMax(mediaPlayer.getDuration());
                mDataBinding.tvVideoInvertedDuration.setText(TimeUtils.millis2String(mediaPlayer.getDuration(), "mm:ss"));
            }
        });
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion the label and seek bar reset and the player returns to 1 ms.
                // stopTime then swaps in the play icon and halts the timer.
                mDataBinding.tvVideoInvertedTime.setText("00:00");
                mDataBinding.seekBar.setProgress(0);
                mp.seekTo(1);
                stopTime();
            }
        });
        mDataBinding.ivVideoInvertedBack.setOnClickListener(this);
        mDataBinding.ivVideoInvertedConfirm.setOnClickListener(this);
        mDataBinding.ivVideoInvertedPlay.setOnClickListener(this);
        mDataBinding.ivVideoInvertedStatus.setOnClickListener(this);
        mDataBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking happens only when the user releases the thumb. onProgressChanged is
                // empty, so the timer's setProgress calls never trigger a seek.
                mDataBinding.videoView.seekTo(seekBar.getProgress());
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivVideoInvertedBack:
                finish();
                break;
            case R.id.ivVideoInvertedPlay:
                if (mDataBinding.videoView.isPlaying()) {
                    stopTime();
                } else {
                    startTime();
                }
                break;
            case R.id.ivVideoInvertedStatus:
                // Videos shorter than 2000 ms are rejected before any state changes, so hasReserve
                // and the icon stay as they were.
                if (MediaUtil.getDuration(videoInvertedPath) < 2 * 1000) {
                    ToastUtils.showShort("请选择两秒钟以上的视频进行倒放");
                    return;
                }
                // Switching back reloads the original path and starts it playing from the
                // beginning.
                if (hasReserve) {
                    hasReserve = false;
                    mDataBinding.ivVideoInvertedStatus.setImageResource(R.drawable.aayjdf);
                    mDataBinding.videoView.setVideoPath(videoInvertedPath);
                    startTime();
                } else {
                    // The flag and icon flip before the reversal finishes, and onFail rolls both
                    // back if it fails.
                    hasReserve = true;
                    mDataBinding.ivVideoInvertedStatus.setImageResource(R.drawable.aazcms);
                    stopTime();
                    if (TextUtils.isEmpty(resultPath)) {
                        showDialog(getString(R.string.video_invert_loading) + "0%");
                        EditorListener listener = new EditorListener() {
                            @Override
                            public void onProgress(int progress) {
                                // Each progress callback re-shows the loading dialog with the new
                                // percentage appended.
                                showDialog(getString(R.string.video_invert_loading) + progress + "%");
                            }

                            @Override
                            public void onFail(String msg) {
                                dismissDialog();
                                hasReserve = false;
                                mDataBinding.ivVideoInvertedStatus.setImageResource(R.drawable.aayjdf);
                                ToastUtils toastUtils = ToastUtils.make();
                                toastUtils.setGravity(Gravity.CENTER, 0, 0);
                                toastUtils.show(R.string.video_inverted_loading);
                            }

                            @Override
                            public void onSuccess(String videoPath) {
                                dismissDialog();
                                // The path is cached here so that toggling back to reversed later
                                // takes the branch without encoding.
                                resultPath = videoPath;
                                mDataBinding.videoView.setVideoPath(resultPath);
                                startTime();
                            }
                        };
                        // Reverse the video (with audio) into a new work file
                        String outPath = WorkPathUtil.generateVideoFilePath(videoInvertedPath);
                        EpEditor.reverse(videoInvertedPath, outPath, true, true,
                                new EpEditorListenerAdapter(listener, outPath));
                    } else {
                        // The cached reversed file plays again without re-encoding.
                        mDataBinding.videoView.setVideoPath(resultPath);
                        startTime();
                    }
                }
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    private void startTime() {
        mDataBinding.videoView.start();
        mDataBinding.ivVideoInvertedPlay.setImageResource(R.drawable.aazant);
        mHandler.post(mTaskUpdateTime);
    }


    private void stopTime() {
        mDataBinding.videoView.pause();
        mDataBinding.ivVideoInvertedPlay.setImageResource(R.drawable.aabf);
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivVideoInvertedConfirm) {
            // Saving requires the reversed version to be selected; otherwise only a tip toast is
            // shown.
            if (hasReserve) {
                stopTime();
                RxUtil.create(new RxUtil.Callback<Boolean>() {
                    @Override
                    public void doBackground(ObservableEmitter<Boolean> emitter) {
                        // The copy goes to a new file under /appVideo with an .mp4 suffix.
                        String fileName = FileUtil.generateFilePath("/appVideo", ".mp4");
                        //复制倒放后的视频到/appVideo路径下
                        emitter.onNext(FileUtils.copy(resultPath, fileName));
                    }

                    @Override
                    public void accept(Boolean isCopy) {
                        dismissDialog();
                        // A false result from the copy shows a failure toast; otherwise the
                        // success dialog opens.
                        if (!isCopy) {
                            ToastUtils.showShort(R.string.preserve_fail);
                            return;
                        }
                        PreserveDialog mPreserveDialog = new PreserveDialog(mContext);
                        mPreserveDialog.setCurrentName(getString(R.string.preserve_video_success));
                        mPreserveDialog.show();
                    }
                });
            } else {
                ToastUtils.showShort(R.string.video_inverted_tips);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the timer callback stops mTaskUpdateTime from reposting itself after the
        // activity is gone.
        stopTime();
        FileUtils.delete(PathUtils.getInternalAppFilesPath() + "/work/video");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume moves the playback position back to 1 ms.
        mDataBinding.videoView.seekTo(1);
    }
}

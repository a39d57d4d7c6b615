/*
 * Lets the user play a video, choose a range with the track view's clip sliders, and cut that
 * range into a new file. Slider callbacks store the range in tailorStartTime and tailorEndTime,
 * and confirm passes them to the editor's cut, whose progress updates the loading dialog. On
 * success, the editor's output is copied in the background to a new path under /appVideo and a
 * save dialog opens. While the video plays, a handler-driven runnable keeps the time label and
 * seek bar in step with it.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.stark.ve.EditorProvider;
import com.stark.ve.core.EditorListener;
import com.stark.ve.core.epeditor.EpEditorImpl;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoTailorBinding;
import flc.ast.dialog.PreserveDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

import video.jiujiu.palyer.R;

public class VideoTailorActivity extends BaseAc<ActivityVideoTailorBinding> implements com.banshengyanyu.bottomtrackviewlib.interfaces.a {

    /**
     * Static inputs: the source path and the duration used to build the track. Both must be
     * assigned before initView runs.
     */
    public static String videoTailorPath;
    public static long videoTailorDuration;
    /**
     * The cut range comes from the clip sliders; both values stay 0 until a slider moves, which
     * confirm treats as no selection.
     */
    private long tailorStartTime;
    private long tailorEndTime;
    private Handler mHandler;

    /**
     * Each run writes the playback position in ms to the label and seek bar, then posts itself
     * again one second later, until stopTime removes it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.startTimeText.setText(TimeUtils.millis2String(mDataBinding.videoView.getCurrentPosition(), "mm:ss"));
            mDataBinding.progressSeekBar.setProgress(mDataBinding.videoView.getCurrentPosition());
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * post runs the updater at once, and pairing it with start ties the updates to playback.
     */
    private void startTime() {
        mDataBinding.videoView.start();
        mDataBinding.playImage.setImageResource(R.drawable.aazant);
        mHandler.post(mTaskUpdateTime);
    }

    /**
     * Removing the callback ends the self-reposting loop.
     */
    private void stopTime() {
        mDataBinding.videoView.pause();
        mDataBinding.playImage.setImageResource(R.drawable.aabf);
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_tailor;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Moves back to the 1 ms position each time the screen resumes.
        mDataBinding.videoView.seekTo(1);
    }

    @Override
    public void initView() {
        this.getStartEvent1(mDataBinding.containerLayout);
        mHandler = new Handler();
        mDataBinding.videoView.setVideoPath(videoTailorPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mDataBinding.startTimeText.setText("00:00");
                // The seek bar max equals the duration in ms, so progress values are positions;
                // for example, 90000 shows 01:30.
                mDataBinding.progressSeekBar.setMax(mp.getDuration());
                mDataBinding.endTimeText.setText(TimeUtils.millis2String(mp.getDuration(), "mm:ss"));
            }
        });
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Resets the UI to 00:00 and the 1 ms position, then stopTime restores the play
                // icon and cancels the updater.
                mDataBinding.startTimeText.setText("00:00");
                mDataBinding.progressSeekBar.setProgress(0);
                mp.seekTo(1);
                stopTime();
            }
        });
        // Puts the track view in clip mode, and a later line registers this activity for its
        // slider events.
        mDataBinding.trackView.setClipVideoMode(TrackModel.ClipVideoMode.OPERATION);
        mDataBinding.trackView.setMode(TrackModel.ClipMode.CLIP);
        mDataBinding.trackView.a(videoTailorPath, videoTailorDuration, true, 0, videoTailorDuration, 1f);
        mDataBinding.trackView.getClipVideoTrackView().setBorderColor(Color.parseColor("#54DBD2"));
        mDataBinding.trackView.setClipVideoListener(this);
        mDataBinding.backImage.setOnClickListener(this);
        mDataBinding.confirmImage.setOnClickListener(this);
        mDataBinding.playImage.setOnClickListener(this);
        mDataBinding.progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the thumb is released; the progress value is already in ms.
                mDataBinding.videoView.seekTo(seekBar.getProgress());
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Back and play are handled here; other views, including confirm, go to the base class
        // handler.
        int id = v.getId();
        if (id == R.id.ivVideoTailorBack) {
            finish();
        } else if (id == R.id.ivVideoTailorPlay) {
            if (mDataBinding.videoView.isPlaying()) {
                stopTime();
            } else {
                startTime();
            }
        } else {
            super.onClick(v);
        }

    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivVideoTailorConfirm) {
            // Only both values being 0 counts as no selection, so a range that starts at 0 with a
            // nonzero end still passes.
            if (tailorEndTime == 0 && tailorStartTime == 0) {
                ToastUtils.showShort(R.string.video_tailor_tips);
            } else {
                stopTime();
                showDialog(getString(R.string.video_tailor_loading) + "0%");
                ((EpEditorImpl) EditorProvider.editor).cut(videoTailorPath, tailorStartTime, tailorEndTime, new EditorListener() {
                    @Override
                    public void onProgress(int progress) {
                        // Each progress value rewrites the dialog text; for example, 45 shows the
                        // loading text followed by 45%.
                        showDialog(getString(R.string.video_tailor_loading) + progress + "%");
                    }

                    @Override
                    public void onSuccess(String file) {
                        dismissDialog();
                        RxUtil.create(new RxUtil.Callback<Boolean>() {
                            @Override
                            public void doBackground(ObservableEmitter<Boolean> emitter) {
                                // Copies the editor's output to a fresh .mp4 path under /appVideo;
                                // what is emitted is the copy's boolean result, not the path.
                                String saveDir = FileUtil.generateFilePath("/appVideo", ".mp4");
                                emitter.onNext(FileUtils.copy(file, saveDir));
                            }

                            @Override
                            public void accept(Boolean isPreserve) {
                                dismissDialog();
                                // If the copy failed, a toast is shown instead of the save dialog.
                                if (!isPreserve) {
                                    ToastUtils.showShort(R.string.preserve_fail);
                                    return;
                                }
                                PreserveDialog preserveDialog = new PreserveDialog(mContext);
                                preserveDialog.setCurrentName(getString(R.string.preserve_video_success));
                                preserveDialog.show();
                            }
                        });
                    }

                    @Override
                    public void onFail(String msg) {
                        // On failure the dialog closes and a toast is shown centered on screen.
                        dismissDialog();
                        ToastUtils toastUtils = ToastUtils.make();
                        toastUtils.setGravity(Gravity.CENTER, 0, 0);
                        toastUtils.show(R.string.video_tailor_fail);
                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTime();
        // This removes the work/video folder under PathUtils.getInternalAppFilesPath() when the screen is destroyed.
        FileUtils.delete(PathUtils.getInternalAppFilesPath() + "/work/video");
    }

    @Override
    public void clipLeftSliderChange(long duration, long offset, long startTimeValue, long trackWidth, long leftSliderRightDistance) {
        tailorStartTime = offset;
        tailorEndTime = startTimeValue;
    }

    @Override
    public void clipRightSliderChange(long duration, long offset, long startTimeValue, long trackWidth, long leftSliderRightDistance) {
        tailorStartTime = offset;
        tailorEndTime = startTimeValue;
    }

    /**
     * The crop and split slider events leave the cut range unchanged.
     */
    @Override
    public void cropFirstLeftSliderChange(long duration, long offset, long startTimeValue, long trackWidth, long leftSliderRightDistance) {

    }

    @Override
    public void cropFirstRightSliderChange(long duration, long offset, long startTimeValue, long trackWidth, long leftSliderRightDistance) {

    }

    @Override
    public void cropSecondLeftSliderChange(long duration, long offset, long startTimeValue, long trackWidth, long leftSliderRightDistance) {

    }

    @Override
    public void cropSecondRightSliderChange(long duration, long offset, long startTimeValue, long trackWidth, long leftSliderRightDistance) {

    }

    @Override
    public void splitFirstSliderChange(long duration, long offset, long startTimeValue, long trackWidth, long leftSliderRightDistance) {

    }

    @Override
    public void splitSecondSliderChange(long duration, long offset, long startTimeValue, long trackWidth, long leftSliderRightDistance) {

    }
}

/*
 * Previews a video and exports a copy at a chosen playback speed. startTime() starts the video and
 * a self-reposting runnable that refreshes the time label and seek bar once a second, and
 * stopTime() pauses the video and cancels the runnable. Dragging the seek bar seeks only on
 * release. A three-column grid offers six speed factors, and tmpPos tracks the chosen one. Confirm
 * passes that factor to EpEditor.changeSpeed, writing to a new file under /appVideo.
 * videoSpeedPath must be set before this screen starts.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.SpeedAdapter;
import flc.ast.bean.SpeedBean;
import flc.ast.databinding.ActivityVideoSpeedBinding;
import flc.ast.dialog.PreserveDialog;

import stark.common.basic.utils.FileUtil;

import video.jiujiu.palyer.R;

/**
 * Plays the video at videoSpeedPath, which the caller sets before starting it, and saves a copy
 * played at the chosen speed to /appVideo.
 */
public class VideoSpeedActivity extends BaseAc<ActivityVideoSpeedBinding> {

    public static String videoSpeedPath;
    private SpeedAdapter mSpeedAdapter;
    private int tmpPos;
    private Handler mHandler;

    /**
     * Reads the current position in milliseconds into both the mm:ss label and the seek bar, then
     * schedules itself 1000 ms later until it is removed.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.startTimeText.setText(TimeUtils.millis2String(mDataBinding.videoView.getCurrentPosition(), "mm:ss"));
            mDataBinding.progressSeekBar.setProgress(mDataBinding.videoView.getCurrentPosition());
            mHandler.postDelayed(this, 1000);
        }
    };

    private void startTime() {
        mDataBinding.videoView.start();
        mDataBinding.playImage.setImageResource(R.drawable.aazant);
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mDataBinding.videoView.pause();
        mDataBinding.playImage.setImageResource(R.drawable.aabf);
        // Removing the callback ends the update loop; pausing alone would leave it posting.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_speed;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.containerLayout);
        mHandler = new Handler();
        tmpPos = 0;
        mDataBinding.videoView.setVideoPath(videoSpeedPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mDataBinding.startTimeText.setText("00:00");
                // Seek bar units are milliseconds, so its maximum is the duration. A 5000 ms clip
                // gets max 5000 and the end label 00:05.
                mDataBinding.progressSeekBar.setMax(mp.getDuration());
                mDataBinding.endTimeText.setText(TimeUtils.millis2String(mp.getDuration(), "mm:ss"));
            }
        });
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.startTimeText.setText("00:00");
                mDataBinding.progressSeekBar.setProgress(0);
                // Back to 1 ms and paused, so a later tap on play starts from the beginning.
                mp.seekTo(1);
                stopTime();
            }
        });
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
                // Acting only on release keeps the loop's own progress updates from seeking the
                // video.
                mDataBinding.videoView.seekTo(seekBar.getProgress());
            }
        });
        mDataBinding.speedRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mSpeedAdapter = new SpeedAdapter();
        mDataBinding.speedRecyclerView.setAdapter(mSpeedAdapter);
        mSpeedAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // Six factors fill two rows of the three-column grid. Each label matches the float passed
        // on; for example, "1.25X" carries 1.25f.
        mSpeedAdapter.addData(new SpeedBean("0.5X", 0.5f));
        mSpeedAdapter.addData(new SpeedBean("0.75X", 0.75f));
        mSpeedAdapter.addData(new SpeedBean("1.25X", 1.25f));
        mSpeedAdapter.addData(new SpeedBean("1.5X", 1.5f));
        mSpeedAdapter.addData(new SpeedBean("2X", 2f));
        mSpeedAdapter.addData(new SpeedBean("3X", 3f));
        // The first entry, 0.5X, starts selected, so confirming at once exports with 0.5.
        mSpeedAdapter.getItem(tmpPos).setSelected(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen resets the position to 1 ms.
        mDataBinding.videoView.seekTo(1);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivVideoSpeedBack) {
            finish();
        } else if (id == R.id.ivVideoSpeedPlay) {
            // isPlaying decides the toggle, so each tap alternates between startTime and stopTime.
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
        if (view.getId() == R.id.ivVideoSpeedConfirm) {
            stopTime();
            showDialog(getString(R.string.video_speed_loading) + "0%");
            // Held in a final local so the failure callback can delete this output.
            final String path = FileUtil.generateFilePath("/appVideo", ".mp4");
            EpEditor.changeSpeed(videoSpeedPath, path, mSpeedAdapter.getItem(tmpPos).getSpeed(), new OnEditorListener() {
                @Override
                public void onSuccess() {
                    dismissDialog();
                    PreserveDialog preserveDialog = new PreserveDialog(mContext);
                    preserveDialog.setCurrentName(getString(R.string.preserve_video_success));
                    preserveDialog.show();
                }

                @Override
                public void onFailure() {
                    dismissDialog();
                    FileUtils.delete(path);
                    ToastUtils.showShort(R.string.video_speed_fail);
                }

                @Override
                public void onProgress(float progress) {
                    // Progress is cut to a whole number before display; for example, 99.9 becomes
                    // 99%.
                    showDialog(getString(R.string.video_speed_loading) + (int) progress + "%");
                }
            });
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clearing the old mark first keeps a single speed selected; tapping the selected row
        // leaves it selected.
        mSpeedAdapter.getItem(tmpPos).setSelected(false);
        mSpeedAdapter.getItem(position).setSelected(true);
        tmpPos = position;
        mSpeedAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the update loop and the video when the screen is destroyed.
        stopTime();
    }
}

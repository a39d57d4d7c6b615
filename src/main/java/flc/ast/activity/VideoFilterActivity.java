/*
 * Previews a video and exports a filtered copy. A VideoView plays the file at videoFilterPath, and
 * between startTime() and stopTime() a self-reposting runnable on mHandler updates the elapsed
 * time and seek bar once a second. The horizontal list offers four filters, and tmpPos tracks the
 * selected row. Confirm pauses playback, hands that row's filter to EpEditor and shows a progress
 * dialog until the export succeeds or fails. videoFilterPath must be set before the screen starts,
 * since initView reads it.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.VideoFilterAdapter;
import flc.ast.bean.VideoFilterBean;
import flc.ast.databinding.ActivityVideoFilterBinding;
import flc.ast.dialog.PreserveDialog;

import stark.common.basic.utils.FileUtil;

import video.jiujiu.palyer.R;

/**
 * Plays the video at videoFilterPath, which the caller sets before starting it, and saves a copy
 * with the chosen filter to /appVideo.
 */
public class VideoFilterActivity extends BaseAc<ActivityVideoFilterBinding> {

    public static String videoFilterPath;
    private VideoFilterAdapter mVideoFilterAdapter;
    private int tmpPos;
    private Handler mHandler;

    /**
     * Updates the time label and the seek bar from the current position in milliseconds, then
     * posts itself again after 1000 ms. The loop stops only when stopTime removes it.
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
        // The first update runs at once rather than after a second, so the label moves as soon as
        // play starts.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mDataBinding.videoView.pause();
        mDataBinding.playImage.setImageResource(R.drawable.aabf);
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_filter;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.containerLayout);
        mHandler = new Handler();
        tmpPos = 0;
        mDataBinding.videoView.setVideoPath(videoFilterPath);
        // Sets the position to 1 ms before anything plays; onResume and the completion listener do
        // the same.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mDataBinding.startTimeText.setText("00:00");
                // The bar's maximum is the duration in milliseconds, the same unit the update loop
                // feeds it. For an 83000 ms video the end label reads 01:23.
                mDataBinding.progressSeekBar.setMax(mp.getDuration());
                mDataBinding.endTimeText.setText(TimeUtils.millis2String(mp.getDuration(), "mm:ss"));
            }
        });
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.startTimeText.setText("00:00");
                mDataBinding.progressSeekBar.setProgress(0);
                mp.seekTo(1);
                // After the reset, stopTime switches the icon back to play and cancels the update
                // loop.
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
                // Seeks only when the finger lifts, so dragging does not seek at every step and
                // the loop's own setProgress calls never trigger a seek.
                mDataBinding.videoView.seekTo(seekBar.getProgress());
            }
        });
        mDataBinding.filterRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mVideoFilterAdapter = new VideoFilterAdapter();
        mDataBinding.filterRecyclerView.setAdapter(mVideoFilterAdapter);
        mVideoFilterAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        mVideoFilterAdapter.addData(new VideoFilterBean("hue=s=0", getString(R.string.filter_mono), R.drawable.filter_mono));
        mVideoFilterAdapter.addData(new VideoFilterBean("negate", getString(R.string.filter_negative), R.drawable.filter_negative));
        mVideoFilterAdapter.addData(new VideoFilterBean("colorchannelmixer=.393:.769:.189:0:.349:.686:.168:0:.272:.534:.131",
                getString(R.string.filter_sepia), R.drawable.filter_sepia));
        mVideoFilterAdapter.addData(new VideoFilterBean("eq=saturation=2", getString(R.string.filter_vivid), R.drawable.filter_vivid));
        // With tmpPos at 0 the first filter, mono, is marked, so confirming without a choice
        // exports with it.
        mVideoFilterAdapter.getItem(tmpPos).setSelected(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        mDataBinding.videoView.seekTo(1);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivVideoFilterBack) {
            finish();
        } else if (id == R.id.ivVideoFilterPlay) {
            if (mDataBinding.videoView.isPlaying()) {
                stopTime();
            } else {
                startTime();
            }
        } else {
            // Other clicks, confirm among them, reach onClickCallback through BaseAc.
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivVideoFilterConfirm) {
            // Playback is paused and the update loop stopped before the export begins.
            stopTime();
            showDialog(getString(R.string.video_filter_loading) + "0%");
            EpVideo epVideo = new EpVideo(videoFilterPath);
            epVideo.addFilter(mVideoFilterAdapter.getItem(tmpPos).getFilter());
            // Final so the listener can delete the partly written file if the export fails; on
            // success the file is kept as the saved video.
            final String path = FileUtil.generateFilePath("/appVideo", ".mp4");
            EpEditor.exec(epVideo, new EpEditor.OutputOption(path), new OnEditorListener() {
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
                    ToastUtils.showShort(R.string.video_filter_fail);
                }

                @Override
                public void onProgress(float progress) {
                    // The float progress is truncated for display, so 42.7 shows as 42%.
                    showDialog(getString(R.string.video_filter_loading) + (int) progress + "%");
                }
            });
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Moves the single selected mark to the tapped filter. notifyDataSetChanged redraws every
        // row, so both the old row and the new row update.
        mVideoFilterAdapter.getItem(tmpPos).setSelected(false);
        mVideoFilterAdapter.getItem(position).setSelected(true);
        tmpPos = position;
        mVideoFilterAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending time updates so the loop does not keep running after the screen is gone.
        stopTime();
    }
}

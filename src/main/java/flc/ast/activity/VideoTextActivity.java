/*
 * Plays the video whose path is stored in the static videoTextPath and lets the user lay typed
 * text over it in one of eight colours. A text view sits above the video view and is resized to
 * match it. Play and pause share a handler tick that moves the time label and seek bar once a
 * second. Tapping confirm pauses playback, shows a progress dialog and passes the export to
 * VideoTextExportCallback, which reads this screen's overlay view and video size.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.TextAdapter;
import flc.ast.bean.TextBean;
import flc.ast.databinding.ActivityVideoTextBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

import video.jiujiu.palyer.R;

public class VideoTextActivity extends BaseAc<ActivityVideoTextBinding> {

    /**
     * Static, so a caller must set it before this screen opens; the export callback reads it again
     * after initView.
     */
    public static String videoTextPath;
    private List<TextBean> mTextBeanList;
    /**
     * Index of the selected palette cell, starting at 0; onItemClickCallback clears this one
     * before marking the new one.
     */
    private int tmpPos;
    /**
     * Frame size in pixels, set in onPrepared and used by the export callback to scale the overlay
     * image; both are 0 until preparation finishes.
     */
    int videoHeight;
    int videoWidth;
    private TextAdapter mTextAdapter;

    /**
     * Sets the overlay to white, the first colour added, to match tmpPos starting at 0.
     */
    private void getTextData() {
        TextDataHelper.addTextBean("#FFFFFF", mTextBeanList);
        TextDataHelper.addTextBean("#000000", mTextBeanList);
        TextDataHelper.addTextBean("#FF3B30", mTextBeanList);
        TextDataHelper.addTextBean("#FF9500", mTextBeanList);
        TextDataHelper.addTextBean("#FFCC00", mTextBeanList);
        TextDataHelper.addTextBean("#4CD964", mTextBeanList);
        TextDataHelper.addTextBean("#007AFF", mTextBeanList);
        TextDataHelper.addTextBean("#AF52DE", mTextBeanList);
        mDataBinding.tvVideoTextSticker.setTextColor(Color.parseColor("#FFFFFF"));
        mTextAdapter.setList(mTextBeanList);
    }

    private Handler mHandler;

    /**
     * stopTime is its inverse and also removes the queued tick, so no update runs while paused.
     */
    private void startTime() {
        mDataBinding.vvVideoText.start();
        mDataBinding.ivVideoTextPlay.setImageResource(R.drawable.aazant);
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mDataBinding.vvVideoText.pause();
        mDataBinding.ivVideoTextPlay.setImageResource(R.drawable.aabf);
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_text;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mTextBeanList = new ArrayList<>();
        tmpPos = 0;
        mHandler = new Handler();

        mDataBinding.vvVideoText.setVideoPath(videoTextPath);
        mDataBinding.vvVideoText.seekTo(1);

        mDataBinding.vvVideoText.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // The seek bar max is the duration in milliseconds, so its progress and seekTo
                // share one unit; a 90,000 ms clip gives max 90000 and a total of 01:30.
                videoWidth = mediaPlayer.getVideoWidth();
                videoHeight = mediaPlayer.getVideoHeight();
                mDataBinding.tvVideoTextCurrentTime.setText("00:00");
                mDataBinding.sbVideoText.setMax(mediaPlayer.getDuration());
                mDataBinding.tvVideoTextTotalTime.setText(TimeUtils.millis2String(mediaPlayer.getDuration(), "mm:ss"));
            }
        });

        // keep the text overlay the same size as the video view
        mDataBinding.vvVideoText.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The cast needs the overlay's parent to be a FrameLayout; bounds 0..1080 by
                // 0..608 give a 1080 by 608 overlay, the view the export later turns into a
                // bitmap.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mDataBinding.tvVideoTextSticker.getLayoutParams();
                layoutParams.width = right - left;
                layoutParams.height = bottom - top;
                mDataBinding.tvVideoTextSticker.setLayoutParams(layoutParams);
            }
        });

        mDataBinding.vvVideoText.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Rewinds the label, the seek bar and the player before stopTime, so the next play
                // tap starts from the beginning.
                mDataBinding.tvVideoTextCurrentTime.setText("00:00");
                mDataBinding.sbVideoText.setProgress(0);
                mediaPlayer.seekTo(1);
                stopTime();
            }
        });

        mDataBinding.ivVideoTextBack.setOnClickListener(this);
        mDataBinding.ivVideoTextConfirm.setOnClickListener(this);
        mDataBinding.ivVideoTextPlay.setOnClickListener(this);
        mDataBinding.ivVideoTextRight.setOnClickListener(this);
        mDataBinding.sbVideoText.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks once, when the finger lifts.
                mDataBinding.vvVideoText.seekTo(seekBar.getProgress());
            }
        });

        mDataBinding.rvVideoTextColor.setLayoutManager(new GridLayoutManager(mContext, 8));
        mTextAdapter = new TextAdapter();
        mDataBinding.rvVideoTextColor.setAdapter(mTextAdapter);
        mTextAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getTextData();
    }

    @Override
    public void onClick(View v) {
        // Confirm has no case here and falls to default, so it goes to super.onClick; the export
        // itself starts in onClickCallback.
        switch (v.getId()) {
            case R.id.ivVideoTextBack:
                finish();
                break;
            case R.id.ivVideoTextPlay:
                if (mDataBinding.vvVideoText.isPlaying()) {
                    stopTime();
                } else {
                    startTime();
                }
                break;
            case R.id.ivVideoTextRight:
                // Empty input shows a tip and leaves the overlay text as it was.
                if (TextUtils.isEmpty(mDataBinding.etVideoText.getText().toString())) {
                    ToastUtils.showShort(R.string.et_video_text_tips);
                    return;
                }
                mDataBinding.tvVideoTextSticker.setText(mDataBinding.etVideoText.getText().toString());
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        // Pauses first so ticks stop during export, and hides the help box before the callback
        // reads the overlay view.
        if (v.getId() == R.id.ivVideoTextConfirm) {
            stopTime();
            showDialog(getString(R.string.video_text_loading) + "0%");
            mDataBinding.tvVideoTextSticker.setShowHelpBox(false);
           RxUtil.create(new VideoTextExportCallback(this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Seeks to 1 ms again whenever the screen comes back to the foreground.
        mDataBinding.vvVideoText.seekTo(1);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // If the same cell is tapped again it is cleared and then set, so it stays selected.
        // notifyDataSetChanged redraws every cell, so both the old and new cells update.
        // parseColor throws on a malformed colour string.
        mTextAdapter.getItem(tmpPos).setSelected(false);
        mTextAdapter.getItem(position).setSelected(true);
        tmpPos = position;
        mTextAdapter.notifyDataSetChanged();
        mDataBinding.tvVideoTextSticker.setTextColor(Color.parseColor(mTextAdapter.getItem(position).getTextColor()));
    }

    /**
     * Posted at once by startTime, then posts itself again every 1000 ms until stopTime removes
     * it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvVideoTextCurrentTime.setText(TimeUtils.millis2String(mDataBinding.vvVideoText.getCurrentPosition(), "mm:ss"));
            mDataBinding.sbVideoText.setProgress(mDataBinding.vvVideoText.getCurrentPosition());
            mHandler.postDelayed(this, 1000L);
        }
    };

    @Override
    public void onDestroy() {
        // Deletes the image folder under the app's internal files directory.
        super.onDestroy();
        stopTime();
        FileUtils.delete(PathUtils.getInternalAppFilesPath() + "/image");
    }
}

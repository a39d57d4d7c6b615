/*
 * Lets the user pick one of ten bundled sticker images, place it over the playing video, and start
 * drawing it into a new video file. initView wires the video view, seek bar, sticker strip and
 * click handlers, and initData then fills the strip. While the video plays, a handler-driven
 * runnable keeps the time label and seek bar in step with it. The chosen drawable id, the video
 * size, item and rotateAngle are package-visible so that VideoStickerDrawCallback can read and
 * write them during export.
 */
package flc.ast.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.VideoStickerAdapter;
import flc.ast.bean.StickerBean;
import flc.ast.databinding.ActivityVideoStickerBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

import video.jiujiu.palyer.R;

public class VideoStickerActivity extends BaseAc<ActivityVideoStickerBinding> {

    /**
     * Static source path that initView loads and VideoStickerDrawCallback reads again as the
     * export input, so it must be assigned before this screen starts.
     */
    public static String videoStickerPath;
    private List<StickerBean> mStickerBeanList;
    private VideoStickerAdapter mVideoStickerAdapter;
    /**
     * VideoStickerDrawCallback.accept writes this from the chosen bank entry, then applies it as
     * the rotation of the drawn sticker.
     */
    float rotateAngle;
    /**
     * Drawable id of the tapped sticker; it is null until an item is tapped, and a null or 0 value
     * blocks export in onClickCallback.
     */
    Integer selectStickerIcon;
    /**
     * Pixel size reported by the media player in onPrepared. Both stay 0 until the video is
     * prepared, and the draw callback uses them to map the on-screen sticker into video
     * coordinates.
     */
    int videoWidth;
    int videoHeight;
    private Handler mHandler;
    /**
     * The bank entry last visited by VideoStickerDrawCallback.accept; its values feed the position
     * and rotation of the export.
     */
    com.stark.imgedit.view.a item;

    /**
     * Writes a bitmap drawable to a PNG in the app's internal files directory and returns the
     * path, so resId must resolve to a BitmapDrawable for the cast to work. Each name is the
     * current time in milliseconds plus .png, so every call writes a new file. Write errors are
     * only printed, and the path is returned even when nothing was written.
     */
    final String getDrawableUrl(Context context, @DrawableRes int resId) {
        BitmapDrawable drawable = (BitmapDrawable) context.getResources().getDrawable(resId);
        Bitmap bitmap = drawable.getBitmap();
        String fileName = System.currentTimeMillis() + ".png";
        String path = context.getFilesDir() + File.separator + fileName;
        try {
            OutputStream outputStream = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * Adds the ten bundled stickers in display order and hands the list to the adapter. Each call
     * appends to the same list, so calling it again would list every sticker twice.
     */
    private void getStickerData() {
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_1));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_2));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_3));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_4));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_5));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_6));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_7));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_8));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_9));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_10));
        mVideoStickerAdapter.setList(mStickerBeanList);
    }

    /**
     * Each run copies the current playback position in ms to the time label and seek bar, then
     * posts itself again one second later, until stopTime removes it. Because the seek bar max is
     * the duration in ms, position and progress share one scale; for example, 65000 ms shows
     * 01:05.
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
     * post runs the updater at once, so the label refreshes without a one-second lag, and pairing
     * it with start ties updates to playback.
     */
    private void startTime() {
        mDataBinding.videoView.start();
        mDataBinding.playImage.setImageResource(R.drawable.aazant);
        mHandler.post(mTaskUpdateTime);
    }

    /**
     * Removing the callback ends the self-reposting loop, so updates stop together with playback.
     */
    private void stopTime() {
        mDataBinding.videoView.pause();
        mDataBinding.playImage.setImageResource(R.drawable.aabf);
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_sticker;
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
        mStickerBeanList = new ArrayList<>();
        mHandler = new Handler();
        // The 1 ms seek places playback at the start before play is first pressed.
        mDataBinding.videoView.setVideoPath(videoStickerPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The video size is captured here for the export mapping. Setting the seek bar max
                // to the duration in ms makes progress values equal playback positions.
                videoWidth = mp.getVideoWidth();
                videoHeight = mp.getVideoHeight();
                mDataBinding.startTimeText.setText("00:00");
                mDataBinding.progressSeekBar.setMax(mp.getDuration());
                mDataBinding.endTimeText.setText(TimeUtils.millis2String(mp.getDuration(), "mm:ss"));
            }
        });
        mDataBinding.videoView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // On every layout, the sticker overlay is sized to exactly match the video view,
                // so sticker coordinates are relative to the same box that getRealRect later maps
                // to video pixels.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mDataBinding.stickerView.getLayoutParams();
                layoutParams.width = right - left;
                layoutParams.height = bottom - top;
                mDataBinding.stickerView.setLayoutParams(layoutParams);
            }
        });
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion the UI resets to 00:00 and the 1 ms position, and stopTime
                // restores the play icon and cancels the updater.
                mDataBinding.startTimeText.setText("00:00");
                mDataBinding.progressSeekBar.setProgress(0);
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
                // Seeking only on release avoids repeated seeks during a drag; the progress value
                // is already in ms.
                mDataBinding.videoView.seekTo(seekBar.getProgress());
            }
        });
        mDataBinding.stickerRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mVideoStickerAdapter = new VideoStickerAdapter();
        mDataBinding.stickerRecyclerView.setAdapter(mVideoStickerAdapter);
        mVideoStickerAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getStickerData();
    }

    @Override
    public void onClick(View v) {
        // Back and play are handled here; every other view, including confirm, goes to the base
        // class handler.
        int id = v.getId();
        if (id == R.id.ivVideoStickerBack) {
            finish();
        } else if (id == R.id.ivVideoStickerPlay) {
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
        // Export needs a chosen sticker. Playback is paused first, the progress dialog opens at
        // 0%, and VideoStickerDrawCallback does the rest.
        if (id == R.id.ivVideoStickerConfirm) {
            if (selectStickerIcon == null || selectStickerIcon == 0) {
                ToastUtils.showShort(R.string.select_sticker_tips);
            } else {
                stopTime();
                showDialog(getString(R.string.video_sticker_tips) + "0%");
                RxUtil.create(new VideoStickerDrawCallback(this));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending update so the runnable stops reposting once the screen is gone.
        stopTime();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Keeps the drawable id so export can write the same image to a file, and passes the
        // decoded bitmap to the sticker view.
        selectStickerIcon = mVideoStickerAdapter.getItem(position).getStickerIcon();
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), selectStickerIcon);
        mDataBinding.stickerView.a(bitmap);
    }
}

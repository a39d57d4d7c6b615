/*
 * Lists videos on the device in a three-column grid, lets the user pick one with a preview, and
 * passes the chosen path on according to the static selectVideoType. initData loads media on a
 * background thread and drops entries whose files no longer exist. An item click moves the single
 * check mark, records its index in tmpPos and its path in selectPath; delete clears the check and
 * the path. Confirm rejects an empty selection. Otherwise it writes the path into the target
 * activity's static field and starts it, or for type 12 returns it to the caller as the
 * "mixSelectPath" extra.
 */
package flc.ast.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;
import com.stark.picselect.utils.MediaLoader;

import flc.ast.BaseAc;
import flc.ast.adapter.SelectVideoAdapter;
import flc.ast.databinding.ActivitySelectVideoBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.RxUtil;

import video.jiujiu.palyer.R;

public class SelectVideoActivity extends BaseAc<ActivitySelectVideoBinding> {
    /**
     * Set by the caller; confirm handles 1 to 6, 10, 11 and 12, and any other value does nothing
     * once a video is picked.
     */
    public static int selectVideoType;
    private SelectVideoAdapter mSelectVideoAdapter;
    /**
     * Index of the checked item; it starts at 0, so the first click unchecks item 0 before
     * checking its own item.
     */
    private int tmpPos;
    /**
     * Null until a video is picked and "" after delete; TextUtils.isEmpty treats both as no
     * selection.
     */
    private String selectPath;

    @Override
    public int onCreate() {
        return R.layout.activity_select_video;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        tmpPos = 0;
        mDataBinding.ivSelectVideoBack.setOnClickListener(this);
        mDataBinding.ivSelectVideoConfirm.setOnClickListener(this);
        mDataBinding.ivSelectVideoDelete.setOnClickListener(this);
        mDataBinding.rvSelectVideoList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mSelectVideoAdapter = new SelectVideoAdapter();
        mDataBinding.rvSelectVideoList.setAdapter(mSelectVideoAdapter);
        mSelectVideoAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void accept(List<SelectMediaEntity> selectMediaList) {
                // After a remove, i-- makes the loop check the element that shifted into index i:
                // removing index 2 of [a,b,c,d] leaves d at index 2, and the next pass checks it.
                for (int i = 0; i < selectMediaList.size(); i++) {
                    String videoPath = selectMediaList.get(i).getPath();
                    if (!FileUtils.isFileExists(videoPath)) {
                        selectMediaList.remove(i);
                        i--;
                    }
                }
                mSelectVideoAdapter.setList(selectMediaList);
            }

            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // Loading runs in the background; the existence filter and setList run in accept.
                emitter.onNext(MediaLoader.loadMedia(mContext, 2));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivSelectVideoBack:
                finish();
                break;
            case R.id.ivSelectVideoDelete:
                // The preview is hidden and the remembered item unchecked, but tmpPos keeps its
                // value.
                mDataBinding.flSelectVideoPreview.setVisibility(View.INVISIBLE);
                mSelectVideoAdapter.getItem(tmpPos).setChecked(false);
                mSelectVideoAdapter.notifyItemChanged(tmpPos);
                // With the path cleared, confirm shows the tip until another video is picked.
                selectPath = "";
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivSelectVideoConfirm) {
            if (TextUtils.isEmpty(selectPath)) {
                ToastUtils.showShort(R.string.select_video_tips2);
                return;
            }

            // Each case writes the path into the target activity's static field before starting
            // it.
            switch (selectVideoType) {
                case 1://视频滤镜
                    VideoFilterActivity.videoFilterPath = selectPath;
                    startActivity(VideoFilterActivity.class);
                    break;
                case 2://视频贴纸
                    VideoStickerActivity.videoStickerPath = selectPath;
                    startActivity(VideoStickerActivity.class);
                    break;
                case 3://视频裁剪
                    VideoTailorActivity.videoTailorPath = selectPath;
                    // Only the trim screen also gets the duration, taken from the entity at
                    // tmpPos.
                    VideoTailorActivity.videoTailorDuration = mSelectVideoAdapter.getItem(tmpPos).getDuration();
                    startActivity(VideoTailorActivity.class);
                    break;
                case 4://视频倒放
                    VideoInvertedActivity.videoInvertedPath = selectPath;
                    startActivity(VideoInvertedActivity.class);
                    break;
                case 5://视频倍速
                    VideoSpeedActivity.videoSpeedPath = selectPath;
                    startActivity(VideoSpeedActivity.class);
                    break;
                case 6://视频文字
                    VideoTextActivity.videoTextPath = selectPath;
                    startActivity(VideoTextActivity.class);
                    break;
                case 10://音频提取
                    AudioExtractActivity.audioExtractPath = selectPath;
                    // The extract screen also receives 10 as its own type value.
                    AudioExtractActivity.audioExtractType = 10;
                    startActivity(AudioExtractActivity.class);
                    break;
                case 11://音频混合
                    AudioMixActivity.audioMixPath = selectPath;
                    startActivity(AudioMixActivity.class);
                    break;
                case 12://把选中的视频返回给调用方
                    // The path goes back to the activity that started this one for a result, and
                    // this screen closes.
                    Intent intent = new Intent();
                    intent.putExtra("mixSelectPath", selectPath);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old item is unchecked before the new one is checked, so at most one item is checked.
        mSelectVideoAdapter.getItem(tmpPos).setChecked(false);
        mSelectVideoAdapter.getItem(position).setChecked(true);
        tmpPos = position;
        mSelectVideoAdapter.notifyDataSetChanged();
        mDataBinding.flSelectVideoPreview.setVisibility(View.VISIBLE);
        // The path comes from the newly checked item, and Glide shows a frame of that video file
        // as the preview.
        selectPath = mSelectVideoAdapter.getItem(tmpPos).getPath();
        Glide.with(mContext).load(selectPath).into(mDataBinding.ivSelectVideoImg);
    }
}

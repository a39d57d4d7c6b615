/*
 * Shows three lists of private files (mp4 videos, png images and mp3 audio) read from the
 * appPrivate folder under the app's internal files path, one list at a time behind three tab
 * buttons. The field type picks the visible tab and flag picks browse mode (1) or select mode (2).
 * These two, plus count, hasSelect and hasSelectAll, are shared by every click handler and reset
 * by initControl on each tab switch. In browse mode a tap opens a video or photo screen, or plays
 * audio through one shared MediaPlayer. In select mode taps mark items, and the bottom bar deletes
 * the marked files or passes them to copy helpers; the add button opens a picker, and
 * onActivityResult reloads the list when the picker reports new files.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.MyAudioAdapter;
import flc.ast.adapter.MyPicAdapter;
import flc.ast.adapter.MyVideoAdapter;
import flc.ast.bean.FolderBean;
import flc.ast.databinding.ActivityMyPrivateBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FileP2pUtil;

import video.jiujiu.palyer.R;

public class MyPrivateActivity extends BaseAc<ActivityMyPrivateBinding> {

    /**
     * Each of these three lists collects beans built by its get*Data loader and is handed to its
     * adapter with setList. The loaders only append, so onActivityResult clears the list before
     * reloading to avoid listing files twice.
     */
    private List<FolderBean> mVideoBeanList;
    private List<FolderBean> mPicBeanList;
    private List<FolderBean> mAudioBeanList;
    /**
     * One player is shared by every audio row; onDestroy stops it, releases it and sets it to
     * null.
     */
    private MediaPlayer mMediaPlayer;
    //私密视频适配器
    private MyVideoAdapter mMyVideoAdapter;
    //私密图片适配器
    private MyPicAdapter mMyPicAdapter;
    //私密音频适配器
    private MyAudioAdapter mMyAudioAdapter;
    private boolean hasSelect;   //处于选择模式
    private boolean hasSelectAll;   //有全选
    /**
     * This count only describes the visible tab, because initControl zeroes it on every tab
     * switch. The delete and download methods compare it with the number of items they process.
     */
    private int count;   //选择时记录选中的数量
    //1 浏览模式，2 选择模式
    private int flag;
    /**
     * Set once the player has been prepared for a tapped row. It is cleared on track completion,
     * on tab switch and on toggling audio select mode, so that the next tap prepares the player
     * again.
     */
    private boolean hasPlay;
    //当前播放项位置，-1 表示没有
    private int tmpPosition;
    //视频、图片、音频 对应→ 1、2、3
    private int type;

    /**
     * Supplies the layout resource id for this screen.
     */
    @Override
    public int onCreate() {
        return R.layout.activity_my_private;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);

        // Everything starts in browse mode with nothing playing. The audio tap handler reads
        // tmpPosition -1 as "no row started yet".
        mVideoBeanList = new ArrayList<>();
        mPicBeanList = new ArrayList<>();
        mAudioBeanList = new ArrayList<>();
        hasSelect = false;
        hasSelectAll = false;
        count = 0;
        flag = 1;
        hasPlay = false;
        tmpPosition = -1;

        //播放音频
        mMediaPlayer = new MediaPlayer();
        // When a track ends, its row loses the playing highlight and hasPlay is cleared.
        // tmpPosition still points at the finished row, so tapping that row again skips
        // re-preparing and calls start, which replays the completed track from the beginning.
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (tmpPosition >= 0) {
                    hasPlay = false;
                    mMyAudioAdapter.getItem(tmpPosition).setSelected(false);
                    mMyAudioAdapter.notifyDataSetChanged();
                }
            }
        });

        // All nine controls report to this activity. The add, delete and download ids are not
        // matched in onClick, so they fall through to super.onClick, and onClickCallback below
        // handles those three ids.
        mDataBinding.ivMyPrivateBack.setOnClickListener(this);
        mDataBinding.ivMyPrivateSelect.setOnClickListener(this);
        mDataBinding.ivMyPrivateVideo.setOnClickListener(this);
        mDataBinding.ivMyPrivatePic.setOnClickListener(this);
        mDataBinding.ivMyPrivateAudio.setOnClickListener(this);
        mDataBinding.ivMyPrivateAdd.setOnClickListener(this);
        mDataBinding.tvMyPrivateSelectAll.setOnClickListener(this);
        mDataBinding.tvMyPrivateDelete.setOnClickListener(this);
        mDataBinding.tvMyPrivateDownload.setOnClickListener(this);

        //设置私密视频列表
        mDataBinding.rvMyPrivateVideo.setLayoutManager(new GridLayoutManager(mContext, 3));
        mMyVideoAdapter = new MyVideoAdapter();
        mDataBinding.rvMyPrivateVideo.setAdapter(mMyVideoAdapter);
        // Each adapter holds its own copy of flag in selectMode. Every place that changes flag
        // must copy it to the visible list's adapter and refresh that adapter.
        mMyVideoAdapter.selectMode = flag;
        mMyVideoAdapter.setOnItemClickListener(this);
        //设置私密图片列表
        mDataBinding.rvMyPrivatePic.setLayoutManager(new GridLayoutManager(mContext, 3));
        mMyPicAdapter = new MyPicAdapter();
        mDataBinding.rvMyPrivatePic.setAdapter(mMyPicAdapter);
        mMyPicAdapter.selectMode = flag;
        mMyPicAdapter.setOnItemClickListener(this);
        //设置私密音频列表
        mDataBinding.rvMyPrivateAudio.setLayoutManager(new LinearLayoutManager(mContext));
        mMyAudioAdapter = new MyAudioAdapter();
        mDataBinding.rvMyPrivateAudio.setAdapter(mMyAudioAdapter);
        mMyAudioAdapter.selectMode = flag;
        mMyAudioAdapter.setOnItemClickListener(this);
    }

    /**
     * Loads all three lists once before any tab is shown. The simulated click on the video tab
     * then runs the ivMyPrivateVideo case of onClick, which resets state through initControl and
     * shows either the list or the empty image.
     */
    @Override
    public void initData() {
        //先加载本地私密视频
        getVideoData();
        //加载本地私密图片
        getPicData();
        //加载本地私密音频
        getAudioData();

        //尝试点击视频按钮，若视频列表为空，则显示空页面
        mDataBinding.ivMyPrivateVideo.performClick();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Request codes 100, 200 and 300 match the ones onClickCallback passes when it opens
            // the video, picture and audio pickers.
            if (requestCode == 100) {
                //如果有新添加的私密视频
                if (data.getBooleanExtra("hasPrivateVideo", false)) {
                    // Both the local list and the adapter data are emptied before the loader
                    // appends again. The tab click afterwards redraws the list and leaves select
                    // mode.
                    mVideoBeanList.clear();
                    mMyVideoAdapter.getData().clear();
                    getVideoData();
                    mDataBinding.ivMyPrivateVideo.performClick();
                }
            } else if (requestCode == 200) {
                //如果有新添加的私密图片
                if (data.getBooleanExtra("hasPrivatePic", false)) {
                    mPicBeanList.clear();
                    mMyPicAdapter.getData().clear();
                    getPicData();
                    mDataBinding.ivMyPrivatePic.performClick();
                }
            } else if (requestCode == 300) {
                //如果有新添加的私密音频
                if (data.getBooleanExtra("hasPrivateAudio", false)) {
                    mAudioBeanList.clear();
                    mMyAudioAdapter.getData().clear();
                    getAudioData();
                    mDataBinding.ivMyPrivateAudio.performClick();
                }
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // All three lists share this one listener, so the adapter's class decides which list was
        // tapped.
        if (adapter instanceof MyVideoAdapter) {
            MyVideoAdapter mAdapter = ((MyVideoAdapter) adapter);
            FolderBean folderBean = mAdapter.getItem(position);
            // Browse mode. The path and title reach SeeVideoActivity through its static fields, so
            // both must be set before the screen is started.
            if (flag == 1) {
                //传递视频链接和标题
                SeeVideoActivity.videoPreviewUrl = folderBean.getFolderPath();
                SeeVideoActivity.videoPreviewTitle = folderBean.getFolderName();
                startActivity(SeeVideoActivity.class);
            } else {
                // Select mode. Each tap changes count by one, and the select-all label follows
                // whether count now equals the list size. For example, with 3 items, marking two
                // gives count 2 and the label stays select-all; marking the third gives 3 and the
                // label flips to cancel-select-all.
                if (folderBean.isSelected()) {
                    folderBean.setSelected(false);
                    count--;
                } else {
                    folderBean.setSelected(true);
                    count++;
                }
                //如果全部选中
                if (count == mAdapter.getData().size()) {
                    hasSelectAll = true;
                    mDataBinding.tvMyPrivateSelectAll.setText(R.string.cancel_select_all_name);
                } else {
                    hasSelectAll = false;
                    mDataBinding.tvMyPrivateSelectAll.setText(R.string.select_all_name);
                }
                // Only the tapped row is rebound, since no other row changed.
                mAdapter.notifyItemChanged(position);
            }
        } else if (adapter instanceof MyPicAdapter) {
            MyPicAdapter mAdapter = ((MyPicAdapter) adapter);
            FolderBean folderBean = mAdapter.getItem(position);
            if (flag == 1) {
                // The photo path reaches SeePhotoActivity through its static field, which is set
                // before the screen starts.
                SeePhotoActivity.seePhotoFile = folderBean.getFolderPath();
                startActivity(SeePhotoActivity.class);
            } else {
                if (folderBean.isSelected()) {
                    folderBean.setSelected(false);
                    count--;
                } else {
                    folderBean.setSelected(true);
                    count++;
                }
                if (count == mMyPicAdapter.getData().size()) {
                    hasSelectAll = true;
                    mDataBinding.tvMyPrivateSelectAll.setText(R.string.cancel_select_all_name);
                } else {
                    hasSelectAll = false;
                    mDataBinding.tvMyPrivateSelectAll.setText(R.string.select_all_name);
                }
                mAdapter.notifyItemChanged(position);
            }
        } else if (adapter instanceof MyAudioAdapter) {
            MyAudioAdapter mAdapter = ((MyAudioAdapter) adapter);
            FolderBean folderBean = mAdapter.getItem(position);
            // Browse mode for audio. Here the selected flag serves as the playing highlight, and
            // tmpPosition remembers the last row that was started.
            if (flag == 1) {
                if (mMediaPlayer.isPlaying()) {   //播放器正在播放
                    //点击项为播放项
                    if (tmpPosition == position) {
                        //点击列表，使其处于浅色状态，暂停播放
                        folderBean.setSelected(!folderBean.isSelected());
                        // The highlight is toggled rather than cleared. A second tap on this
                        // paused row then goes through the not-playing branch below, which resumes
                        // playback and marks the row selected again.
                        mMediaPlayer.pause();
                    } else {   //点击项不是播放项
                        //更换播放器中的歌曲
                        initMediaPlayer(folderBean.getFolderPath());
                        //点击列表，使其处于深色状态，开始播放
                        mMediaPlayer.start();
                        //上一首取消选中状态
                        mMyAudioAdapter.getItem(tmpPosition).setSelected(false);
                        folderBean.setSelected(true);
                    }
                } else {   //播放器未处于播放状态
                    // No row has been started since the last reset. Every place that sets
                    // tmpPosition to -1 also clears hasPlay, so this path prepares the tapped
                    // track.
                    if (tmpPosition == -1) {
                        if (!hasPlay) {
                            hasPlay = true;
                            //初始化播放器
                            initMediaPlayer(folderBean.getFolderPath());
                        }
                        // tmpPosition becomes 0 only so that the getItem(tmpPosition) call below
                        // reads an existing row; row 0 exists whenever any row was tapped. The
                        // value is replaced with the tapped position after the branch.
                        tmpPosition = 0;
                    } else if (tmpPosition != position) {   //点击项不是播放项
                        //更换播放器中的歌曲
                        initMediaPlayer(folderBean.getFolderPath());
                    }
                    //点击列表，使其处于深色状态，开始播放
                    mMediaPlayer.start();
                    //上一首取消选中
                    mMyAudioAdapter.getItem(tmpPosition).setSelected(false);
                    folderBean.setSelected(true);
                }
                // This is recorded after both branches so the next tap can tell the playing row
                // from a different one. The full refresh redraws both the old highlight and the
                // new one.
                tmpPosition = position;
                mMyAudioAdapter.notifyDataSetChanged();
            } else {
                if (folderBean.isSelected()) {
                    folderBean.setSelected(false);
                    count--;
                } else {
                    folderBean.setSelected(true);
                    count++;
                }
                // Same select-all label rule as for the video list, applied against the audio list
                // size.
                if (count == mMyAudioAdapter.getData().size()) {
                    hasSelectAll = true;
                    mDataBinding.tvMyPrivateSelectAll.setText(R.string.cancel_select_all_name);
                } else {
                    hasSelectAll = false;
                    mDataBinding.tvMyPrivateSelectAll.setText(R.string.select_all_name);
                }
                mAdapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivMyPrivateBack:
                finish();
                break;
            case R.id.ivMyPrivateVideo:
                // Each tab case sets type first, because the select, select-all, add, delete and
                // download handlers all branch on it. initControl then hides every list and resets
                // selection and playback, and only afterwards is this tab's button marked and its
                // list or ivNoData shown.
                type = 1;
                initControl();
                mDataBinding.ivMyPrivateVideo.setSelected(true);
                if (mMyVideoAdapter.getData().size() == 0) {
                    mDataBinding.ivNoData.setVisibility(View.VISIBLE);
                    mDataBinding.rvMyPrivateVideo.setVisibility(View.GONE);
                } else {
                    mDataBinding.ivNoData.setVisibility(View.GONE);
                    mDataBinding.rvMyPrivateVideo.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ivMyPrivatePic:
                type = 2;
                initControl();
                mDataBinding.ivMyPrivatePic.setSelected(true);
                if (mMyPicAdapter.getData().size() == 0) {
                    mDataBinding.ivNoData.setVisibility(View.VISIBLE);
                    mDataBinding.rvMyPrivatePic.setVisibility(View.GONE);
                } else {
                    mDataBinding.ivNoData.setVisibility(View.GONE);
                    mDataBinding.rvMyPrivatePic.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ivMyPrivateAudio:
                type = 3;
                initControl();
                mDataBinding.ivMyPrivateAudio.setSelected(true);
                if (mMyAudioAdapter.getData().size() == 0) {
                    mDataBinding.ivNoData.setVisibility(View.VISIBLE);
                    mDataBinding.rvMyPrivateAudio.setVisibility(View.GONE);
                } else {
                    mDataBinding.ivNoData.setVisibility(View.GONE);
                    mDataBinding.rvMyPrivateAudio.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ivMyPrivateSelect:
                // Toggles select mode for the visible tab. An empty list only shows a tip and
                // changes no state.
                if (type == 1) {
                    if (mMyVideoAdapter.getData().size() == 0) {
                        ToastUtils.showShort(R.string.select_video_tips3);
                        return;
                    }
                    // Leaving select mode unmarks every item and zeroes count, so the next entry
                    // starts with nothing marked. Entering select mode only shows the bottom bar
                    // and hides the add button.
                    if (hasSelect) {
                        hasSelect = false;
                        mDataBinding.flMyPrivateBottom.setVisibility(View.GONE);
                        mDataBinding.ivMyPrivateAdd.setVisibility(View.VISIBLE);
                        flag = 1;
                        for (FolderBean item : mMyVideoAdapter.getValidData()) {
                            item.setSelected(false);
                        }
                        hasSelectAll = false;
                        mDataBinding.tvMyPrivateSelectAll.setText(R.string.select_all_name);
                        count = 0;
                    } else {
                        hasSelect = true;
                        mDataBinding.flMyPrivateBottom.setVisibility(View.VISIBLE);
                        mDataBinding.ivMyPrivateAdd.setVisibility(View.GONE);
                        flag = 2;
                    }
                    mDataBinding.ivMyPrivateSelect.setSelected(hasSelect);
                    // The adapter needs the new mode and a full refresh so that every row is
                    // redrawn in the new style.
                    mMyVideoAdapter.selectMode = flag;
                    mMyVideoAdapter.notifyDataSetChanged();
                } else if (type == 2) {
                    if (mMyPicAdapter.getData().size() == 0) {
                        ToastUtils.showShort(R.string.select_pic_tips3);
                        return;
                    }
                    if (hasSelect) {
                        hasSelect = false;
                        mDataBinding.flMyPrivateBottom.setVisibility(View.GONE);
                        mDataBinding.ivMyPrivateAdd.setVisibility(View.VISIBLE);
                        flag = 1;
                        for (FolderBean item : mMyPicAdapter.getValidData()) {
                            item.setSelected(false);
                        }
                        hasSelectAll = false;
                        mDataBinding.tvMyPrivateSelectAll.setText(R.string.select_all_name);
                        count = 0;
                    } else {
                        hasSelect = true;
                        mDataBinding.flMyPrivateBottom.setVisibility(View.VISIBLE);
                        mDataBinding.ivMyPrivateAdd.setVisibility(View.GONE);
                        flag = 2;
                    }
                    mDataBinding.ivMyPrivateSelect.setSelected(hasSelect);
                    mMyPicAdapter.selectMode = flag;
                    mMyPicAdapter.notifyDataSetChanged();
                } else if (type == 3) {
                    if (mMyAudioAdapter.getData().size() == 0) {
                        ToastUtils.showShort(R.string.select_audio_tips);
                        return;
                    }
                    // Audio clears marks, count and playback tracking in both directions, because
                    // the selected flag holds both the playing highlight and the selection mark.
                    if (hasSelect) {
                        hasSelect = false;
                        mDataBinding.flMyPrivateBottom.setVisibility(View.GONE);
                        mDataBinding.ivMyPrivateAdd.setVisibility(View.VISIBLE);
                        flag = 1;
                    } else {
                        hasSelect = true;
                        mDataBinding.flMyPrivateBottom.setVisibility(View.VISIBLE);
                        mDataBinding.ivMyPrivateAdd.setVisibility(View.GONE);
                        flag = 2;
                        //在播放歌曲的状态下，点击选择
                        if (mMediaPlayer.isPlaying()) {
                            // After stop the player cannot start again until it is prepared.
                            // Resetting hasPlay and tmpPosition below sends the next browse-mode
                            // tap through initMediaPlayer.
                            mMediaPlayer.stop();
                        }
                    }
                    for (FolderBean item : mMyAudioAdapter.getValidData()) {
                        item.setSelected(false);
                    }
                    hasSelectAll = false;
                    hasPlay = false;
                    tmpPosition = -1;
                    mDataBinding.tvMyPrivateSelectAll.setText(R.string.select_all_name);
                    count = 0;
                    mDataBinding.ivMyPrivateSelect.setSelected(hasSelect);
                    mMyAudioAdapter.selectMode = flag;
                    mMyAudioAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tvMyPrivateSelectAll:
                if (type == 1) {
                    if (hasSelectAll) {
                        hasSelectAll = false;
                        mDataBinding.tvMyPrivateSelectAll.setText(R.string.select_all_name);
                        count = 0;
                    } else {
                        hasSelectAll = true;
                        mDataBinding.tvMyPrivateSelectAll.setText(R.string.cancel_select_all_name);
                        // count is set directly to the list size or to 0 instead of being
                        // recounted. This keeps it in step with the comparison in
                        // onItemClickCallback, so a single later tap turns the label back.
                        count = mMyVideoAdapter.getData().size();
                    }
                    for (FolderBean item : mMyVideoAdapter.getValidData()) {
                        item.setSelected(hasSelectAll);
                    }
                    mMyVideoAdapter.notifyDataSetChanged();
                } else if (type == 2) {
                    if (hasSelectAll) {
                        hasSelectAll = false;
                        mDataBinding.tvMyPrivateSelectAll.setText(R.string.select_all_name);
                        count = 0;
                    } else {
                        hasSelectAll = true;
                        mDataBinding.tvMyPrivateSelectAll.setText(R.string.cancel_select_all_name);
                        count = mMyPicAdapter.getData().size();
                    }
                    for (FolderBean item : mMyPicAdapter.getValidData()) {
                        item.setSelected(hasSelectAll);
                    }
                    mMyPicAdapter.notifyDataSetChanged();
                } else if (type == 3) {
                    if (hasSelectAll) {
                        hasSelectAll = false;
                        mDataBinding.tvMyPrivateSelectAll.setText(R.string.select_all_name);
                        count = 0;
                    } else {
                        hasSelectAll = true;
                        mDataBinding.tvMyPrivateSelectAll.setText(R.string.cancel_select_all_name);
                        count = mMyAudioAdapter.getData().size();
                    }
                    for (FolderBean item : mMyAudioAdapter.getValidData()) {
                        item.setSelected(hasSelectAll);
                    }
                    mMyAudioAdapter.notifyDataSetChanged();
                }
                break;
            default:
                // Ids not matched above go to the base class.
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivMyPrivateAdd:
                // The picker's static hasPrivate flag is set before it starts. The request code
                // links its result back to onActivityResult.
                if (type == 1) {
                    MyVideoActivity.hasPrivate = true;
                    startActivityForResult(new Intent(mContext, MyVideoActivity.class), 100);
                } else if (type == 2) {
                    MyPicActivity.hasPrivate = true;
                    startActivityForResult(new Intent(mContext, MyPicActivity.class), 200);
                } else if (type == 3) {
                    //添加私密音频
                    MyAudioActivity.hasPrivate = true;
                    startActivityForResult(new Intent(mContext, MyAudioActivity.class), 300);
                }
                break;
            case R.id.tvMyPrivateDelete:
                // Delete and download act on the tab given by type, using the selection marks and
                // count built up in select mode.
                if (type == 1) {
                    deleteVideo();
                } else if (type == 2) {
                    deletePic();
                } else if (type == 3) {
                    deleteAudio();
                }
                break;
            case R.id.tvMyPrivateDownload:
                if (type == 1) {
                    downloadVideo();
                } else if (type == 2) {
                    downloadPic();
                } else if (type == 3) {
                    downloadAudio();
                }
                break;
        }
    }

    /**
     * 设置部分控件
     */
    private void initControl() {
        // Runs on every tab switch. It returns all three lists to browse mode with no marks, stops
        // playback and forgets the playing row, so no state from one tab carries into another.
        mDataBinding.ivMyPrivateVideo.setSelected(false);
        mDataBinding.ivMyPrivatePic.setSelected(false);
        mDataBinding.ivMyPrivateAudio.setSelected(false);
        mDataBinding.rvMyPrivateVideo.setVisibility(View.GONE);
        mDataBinding.rvMyPrivatePic.setVisibility(View.GONE);
        mDataBinding.rvMyPrivateAudio.setVisibility(View.GONE);
        mDataBinding.flMyPrivateBottom.setVisibility(View.GONE);
        hasSelect = false;
        mDataBinding.ivMyPrivateSelect.setSelected(false);
        hasSelectAll = false;
        mDataBinding.tvMyPrivateSelectAll.setText(R.string.select_all_name);
        count = 0;
        // flag goes back to 1 here and is copied to each adapter below.
        flag = 1;

        mMyVideoAdapter.selectMode = flag;
        for (FolderBean item : mMyVideoAdapter.getValidData()) {
            item.setSelected(false);
        }
        mMyVideoAdapter.notifyDataSetChanged();
        mMyPicAdapter.selectMode = flag;
        for (FolderBean item : mMyPicAdapter.getValidData()) {
            item.setSelected(false);
        }
        mMyPicAdapter.notifyDataSetChanged();
        //停止音频播放
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
        // Cleared after the stop so that the next audio tap prepares the player again.
        hasPlay = false;
        tmpPosition = -1;
        mMyAudioAdapter.selectMode = flag;
        for (FolderBean item : mMyAudioAdapter.getValidData()) {
            item.setSelected(false);
        }
        mMyAudioAdapter.notifyDataSetChanged();
    }

    /**
     * 删除视频
     */
    private void deleteVideo() {
        // A count of 0 means nothing is marked, so no dialog is opened.
        if (count == 0) {
            ToastUtils.showShort(R.string.delete_video_tips);
            return;
        }
        showDialog(getString(R.string.delete_loading));
        // Walks by index and steps i back after each removal, because removeAt shifts the later
        // rows down. For example, with b and c marked in [a, b, c]: at i=1 b is removed and c
        // moves to index 1, then i-- followed by i++ revisits index 1 and removes c.
        int tmp = 0;
        for (int i = 0; i < mMyVideoAdapter.getData().size(); i++) {
            if (mMyVideoAdapter.getData().get(i).isSelected()) {
                // The file on disk is deleted before its row is removed from the adapter.
                FileUtils.delete(mMyVideoAdapter.getData().get(i).getFolderPath());   //删除文件夹或文件
                mMyVideoAdapter.removeAt(i);   //删除列表项
                tmp++;
                i--;
            }
        }
        //如果视频列表没有项
        if (mMyVideoAdapter.getData().size() == 0) {
            // Once the last item is gone, select mode is left and the empty image and add button
            // return, since the select button refuses to act on an empty list.
            mDataBinding.ivNoData.setVisibility(View.VISIBLE);
            mDataBinding.rvMyPrivateVideo.setVisibility(View.GONE);
            mDataBinding.ivMyPrivateAdd.setVisibility(View.VISIBLE);
            //取消选择模式
            hasSelect = false;
            mDataBinding.ivMyPrivateSelect.setSelected(false);
            mDataBinding.flMyPrivateBottom.setVisibility(View.GONE);
            hasSelectAll = false;
            mDataBinding.tvMyPrivateSelectAll.setText(R.string.select_all_name);
            flag = 1;
            mMyVideoAdapter.selectMode = flag;
            mMyVideoAdapter.notifyDataSetChanged();
        }
        // The success tip and dialog dismissal happen only when the number of removed rows equals
        // count. count is then zeroed because the marked rows no longer exist.
        if (tmp == count) {
            count = 0;
            ToastUtils.showShort(R.string.delete_success);
            dismissDialog();
        }
    }

    /**
     * 删除图片
     */
    private void deletePic() {
        // Same steps as deleteVideo, applied to the picture list and its view.
        if (count == 0) {
            ToastUtils.showShort(R.string.delete_pic_tips);
            return;
        }
        showDialog(getString(R.string.delete_loading));
        int tmp = 0;
        // Index walk with i-- after each removal, for the same shifting reason as in deleteVideo.
        for (int i = 0; i < mMyPicAdapter.getData().size(); i++) {
            if (mMyPicAdapter.getData().get(i).isSelected()) {
                FileUtils.delete(mMyPicAdapter.getData().get(i).getFolderPath());
                mMyPicAdapter.removeAt(i);
                tmp++;
                i--;
            }
        }
        if (mMyPicAdapter.getData().size() == 0) {
            mDataBinding.ivNoData.setVisibility(View.VISIBLE);
            mDataBinding.rvMyPrivatePic.setVisibility(View.GONE);
            mDataBinding.ivMyPrivateAdd.setVisibility(View.VISIBLE);
            hasSelect = false;
            mDataBinding.ivMyPrivateSelect.setSelected(false);
            mDataBinding.flMyPrivateBottom.setVisibility(View.GONE);
            hasSelectAll = false;
            mDataBinding.tvMyPrivateSelectAll.setText(R.string.select_all_name);
            flag = 1;
            mMyPicAdapter.selectMode = flag;
            mMyPicAdapter.notifyDataSetChanged();
        }
        if (tmp == count) {
            count = 0;
            ToastUtils.showShort(R.string.delete_success);
            dismissDialog();
        }
    }

    /**
     * 删除音频
     */
    private void deleteAudio() {
        // Same steps as deleteVideo for the audio list. The player is not touched here, because
        // entering audio select mode already stopped any playback.
        if (count == 0) {
            ToastUtils.showShort(R.string.delete_audio_tips);
            return;
        }
        showDialog(getString(R.string.delete_loading));
        int tmp = 0;
        for (int i = 0; i < mMyAudioAdapter.getData().size(); i++) {
            if (mMyAudioAdapter.getData().get(i).isSelected()) {
                FileUtils.delete(mMyAudioAdapter.getData().get(i).getFolderPath());
                mMyAudioAdapter.removeAt(i);
                tmp++;
                i--;
            }
        }
        if (mMyAudioAdapter.getData().size() == 0) {
            mDataBinding.ivNoData.setVisibility(View.VISIBLE);
            mDataBinding.rvMyPrivateAudio.setVisibility(View.GONE);
            mDataBinding.ivMyPrivateAdd.setVisibility(View.VISIBLE);
            hasSelect = false;
            mDataBinding.ivMyPrivateSelect.setSelected(false);
            mDataBinding.flMyPrivateBottom.setVisibility(View.GONE);
            hasSelectAll = false;
            mDataBinding.tvMyPrivateSelectAll.setText(R.string.select_all_name);
            flag = 1;
            mMyAudioAdapter.selectMode = flag;
            mMyAudioAdapter.notifyDataSetChanged();
        }
        if (tmp == count) {
            count = 0;
            ToastUtils.showShort(R.string.delete_success);
            dismissDialog();
        }
    }

    /**
     * 下载视频
     */
    private void downloadVideo() {
        // Copies instead of removing, so the marks, count and list stay as they are and the same
        // items can be copied again.
        if (count == 0) {
            ToastUtils.showShort(R.string.video_download_tips);
            return;
        }
        showDialog(getString(R.string.download_loading));
        int tmp = 0;
        // Each marked path is passed to FileP2pUtil one at a time on this thread. tmp counts the
        // calls made, and the dialog closes only when tmp equals count.
        for (int i = 0; i < mMyVideoAdapter.getData().size(); i++) {
            if (mMyVideoAdapter.getData().get(i).isSelected()) {
                FileP2pUtil.copyPrivateVideoToPublic(mContext, mMyVideoAdapter.getData().get(i).getFolderPath());
                tmp++;
            }
        }
        if (tmp == count) {
            ToastUtils.showShort(R.string.download_success);
            dismissDialog();
        }
    }

    /**
     * 下载图片
     */
    private void downloadPic() {
        if (count == 0) {
            ToastUtils.showShort(R.string.download_pic_tips);
            return;
        }
        showDialog(getString(R.string.download_loading));
        int tmp = 0;
        // Same steps as downloadVideo, using the picture copy helper.
        for (int i = 0; i < mMyPicAdapter.getData().size(); i++) {
            if (mMyPicAdapter.getData().get(i).isSelected()) {
                FileP2pUtil.copyPrivateImgToPublic(mContext, mMyPicAdapter.getData().get(i).getFolderPath());
                tmp++;
            }
        }
        if (tmp == count) {
            ToastUtils.showShort(R.string.download_success);
            dismissDialog();
        }
    }

    /**
     * 下载音频
     */
    private void downloadAudio() {
        if (count == 0) {
            ToastUtils.showShort(R.string.audio_download_tips);
            return;
        }
        showDialog(getString(R.string.download_loading));
        int tmp = 0;
        // Same steps as downloadVideo, using the audio copy helper.
        for (int i = 0; i < mMyAudioAdapter.getData().size(); i++) {
            if (mMyAudioAdapter.getData().get(i).isSelected()) {
                FileP2pUtil.copyPrivateAudioToPublic(mContext, mMyAudioAdapter.getData().get(i).getFolderPath());
                tmp++;
            }
        }
        if (tmp == count) {
            ToastUtils.showShort(R.string.download_success);
            dismissDialog();
        }
    }

    /**
     * 设置视频列表
     */
    private void getVideoData() {
        // All three loaders list the same appPrivate folder and split its files by extension into
        // the three lists.
        List<File> files = FileUtils.listFilesInDir(PathUtils.getInternalAppFilesPath() + "/appPrivate");
        for (File file : files) {
            // The extension comparison is case-sensitive, so only files whose extension is exactly
            // mp4 are listed.
            if (FileUtils.getFileExtension(file).equals("mp4")) {
                mVideoBeanList.add(new FolderBean(file.getPath(), file.getName()));
            }
        }
        // Because this list is appended to, a reload needs it cleared first, as onActivityResult
        // does.
        mMyVideoAdapter.setList(mVideoBeanList);
    }

    /**
     * 设置图片列表
     */
    private void getPicData() {
        List<File> files = FileUtils.listFilesInDir(PathUtils.getInternalAppFilesPath() + "/appPrivate");
        for (File file : files) {
            // Only extensions exactly equal to png are listed as pictures.
            if (FileUtils.getFileExtension(file).equals("png")) {
                mPicBeanList.add(new FolderBean(file.getPath(), file.getName()));
            }
        }
        mMyPicAdapter.setList(mPicBeanList);
    }

    /**
     * 设置音频列表
     */
    private void getAudioData() {
        List<File> files = FileUtils.listFilesInDir(PathUtils.getInternalAppFilesPath() + "/appPrivate");
        for (File file : files) {
            // Only extensions exactly equal to mp3 are listed as audio.
            if (FileUtils.getFileExtension(file).equals("mp3")) {
                mAudioBeanList.add(new FolderBean(file.getPath(), file.getName()));
            }
        }
        mMyAudioAdapter.setList(mAudioBeanList);
    }

    /**
     * 重置播放器
     */
    private void initMediaPlayer(String audioPath) {
        // reset puts the player back in its idle state, so a new source can be set whatever it
        // held before. prepare runs synchronously, so the caller can call start right after this
        // returns. Any exception is only printed, and the caller still goes on to call start.
        try {
            //重置播放器
            mMediaPlayer.reset();
            //设置播放源
            mMediaPlayer.setDataSource(audioPath);
            //准备播放
            mMediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //释放资源
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}

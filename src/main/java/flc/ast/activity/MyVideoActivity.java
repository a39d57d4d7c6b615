/*
 * Lists the video files in the app's internal "appVideo" folder as a three-column grid, where a
 * tap either opens the video for playback or toggles its selection. In selection mode the user can
 * delete the chosen videos, pass them to FileP2pUtil's private-to-public copy, or copy them into a
 * private folder. The field flag carries the mode to the adapter (1 opens SeeVideoActivity on tap,
 * 2 toggles selection). The field count mirrors how many items are selected, so the bulk actions
 * and the select-all label stay in step. initView must run before initData, because initData fills
 * the list and the adapter that initView creates.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.MyVideoAdapter;
import flc.ast.bean.FolderBean;
import flc.ast.databinding.ActivityMyVideoBinding;
import flc.ast.dialog.PreserveDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;

import video.jiujiu.palyer.R;

public class MyVideoActivity extends BaseAc<ActivityMyVideoBinding> {
    /**
     * Static flag read by encrypt; when a caller sets it, encrypt returns a RESULT_OK intent
     * carrying "hasPrivateVideo" set to true.
     */
    public static boolean hasPrivate;
    private boolean hasSelect;
    private boolean hasSelectAll;
    /**
     * Mode handed to the adapter as selectMode: 1 while browsing, 2 while selecting.
     */
    private int flag;
    private List<FolderBean> mFolderBeanList;
    private MyVideoAdapter mMyVideoAdapter;
    /**
     * Number of items currently marked selected: raised or lowered by one per tap, set to the full
     * size or to zero by select-all, and compared with the processed total after each bulk action.
     */
    private int count;

    @Override
    public int onCreate() {
        return R.layout.activity_my_video;
    }


    /**
     * 删除
     */
    private void delete() {
        // A count of zero means nothing is selected, so a hint toast is shown and nothing is
        // deleted.
        if (count == 0) {
            ToastUtils.showShort(R.string.delete_video_tips);
        } else {
            showDialog(getString(R.string.delete_loading));
            // p counts the items deleted, to be compared with count once the loop ends.
            int p = 0;
            for (int i = 0; i < mMyVideoAdapter.getData().size(); i++) {
                if (mMyVideoAdapter.getData().get(i).isSelected()) {
                    FileUtils.delete(mMyVideoAdapter.getData().get(i).getFolderPath());
                    // Removing an item shifts later items down one slot, so i is stepped back to
                    // examine the item that now sits at i. For example, with A and B selected at
                    // indexes 0 and 1, A is removed, B moves to 0, and the decrement lets the next
                    // pass delete B too.
                    mMyVideoAdapter.removeAt(i);
                    i--;
                    p++;
                }
            }

            // Once the grid is empty, selection mode is reset: the bottom bar is hidden, the
            // select-all label is restored, flag returns to 1 and the placeholder image replaces
            // the grid.
            if (mMyVideoAdapter.getData().size() == 0) {
                mDataBinding.ivNoData.setVisibility(View.VISIBLE);
                mDataBinding.rvMyVideo.setVisibility(View.GONE);
                hasSelect = false;
                mDataBinding.ivMyVideoSelect.setSelected(false);
                mDataBinding.flMyVideoBottom.setVisibility(View.GONE);
                hasSelectAll = false;
                mDataBinding.tvMyVideoSelectAll.setText(R.string.select_all_name);
                flag = 1;
                mMyVideoAdapter.selectMode = flag;
                mMyVideoAdapter.notifyDataSetChanged();
            }

            // The success toast and the closing of the loading dialog happen only when the number
            // processed equals count; count is then cleared for the next selection.
            if (p == count) {
                count = 0;
                ToastUtils.showShort(R.string.delete_success);
                dismissDialog();
            }
        }
    }

    /**
     * 下载
     */
    private void download() {
        if (count == 0) {
            ToastUtils.showShort(R.string.video_download_tips);
        } else {
            showDialog(getString(R.string.download_loading));
            int p = 0;
            for (int i = 0; i < mMyVideoAdapter.getData().size(); i++) {
                if (mMyVideoAdapter.getData().get(i).isSelected()) {
                    // Each selected item's path is passed to FileP2pUtil; the items stay selected
                    // afterwards, so count is left unchanged.
                    FileP2pUtil.copyPrivateVideoToPublic(mContext, mMyVideoAdapter.getData().get(i).getFolderPath());
                    p++;
                }
            }

            if (p == count) {
                ToastUtils.showShort(R.string.download_success);
                dismissDialog();
            }
        }
    }

    /**
     * 加密
     */
    private void encrypt() {
        if (count == 0) {
            ToastUtils.showShort(R.string.select_video_encrypt_tips);
        } else {
            showDialog(getString(R.string.encrypt_loading));
            int p = 0;
            for (int i = 0; i < mMyVideoAdapter.getData().size(); i++) {
                if (mMyVideoAdapter.getData().get(i).isSelected()) {
                    // Each selected video is copied to a new path built from "/appPrivate" and
                    // ".mp4"; the source file in appVideo is kept.
                    String path = FileUtil.generateFilePath("/appPrivate", ".mp4");
                    FileUtils.copy(mMyVideoAdapter.getData().get(i).getFolderPath(), path);
                    p++;
                }
            }

            if (p == count) {
                PreserveDialog mPreserveDialog = new PreserveDialog(mContext);
                mPreserveDialog.setCurrentName(getString(R.string.preserve_encrypt_success));
                mPreserveDialog.show();
                dismissDialog();
            }

            // The result intent is set only when a caller raised hasPrivate, so the opener can
            // learn that a private video was added.
            if (hasPrivate) {
                Intent intent = new Intent();
                intent.putExtra("hasPrivateVideo", true);
                setResult(RESULT_OK, intent);
            }
        }
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mFolderBeanList = new ArrayList<>();
        hasSelect = false;
        hasSelectAll = false;
        count = 0;
        flag = 1;
        mDataBinding.ivMyVideoBack.setOnClickListener(this);
        mDataBinding.ivMyVideoSelect.setOnClickListener(this);
        mDataBinding.tvMyVideoSelectAll.setOnClickListener(this);
        mDataBinding.tvMyVideoDelete.setOnClickListener(this);
        mDataBinding.tvMyVideoEncrypt.setOnClickListener(this);
        mDataBinding.tvMyVideoDownload.setOnClickListener(this);

        mDataBinding.rvMyVideo.setLayoutManager(new GridLayoutManager(mContext, 3));
        mMyVideoAdapter = new MyVideoAdapter();
        mDataBinding.rvMyVideo.setAdapter(mMyVideoAdapter);
        mMyVideoAdapter.selectMode = flag;
        mMyVideoAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // The folder is read again on each call; every file in it becomes one FolderBean holding
        // its path and name.
        String path = PathUtils.getInternalAppFilesPath() + "/appVideo";
        List<File> fileList = FileUtils.listFilesInDir(path);
        if (fileList.size() == 0) {
            mDataBinding.ivNoData.setVisibility(View.VISIBLE);
            mDataBinding.rvMyVideo.setVisibility(View.GONE);
        } else {
            mDataBinding.ivNoData.setVisibility(View.GONE);
            mDataBinding.rvMyVideo.setVisibility(View.VISIBLE);
            for (File file : fileList) {
                FolderBean fileBean = new FolderBean(file.getPath(), file.getName());
                mFolderBeanList.add(fileBean);
            }
            mMyVideoAdapter.setList(mFolderBeanList);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivMyVideoBack:
                finish();
                break;
            case R.id.ivMyVideoSelect:
                // Selection mode cannot be entered while the grid is empty.
                if (mMyVideoAdapter.getData().size() == 0) {
                    ToastUtils.showShort(R.string.select_video_tips3);
                    return;
                }

                // Switches between browse mode (flag 1, bottom bar hidden) and selection mode
                // (flag 2, bar shown). The whole adapter is redrawn so every cell picks up the new
                // mode; existing selection marks and count are kept across the switch.
                if (hasSelect) {
                    hasSelect = false;
                    mDataBinding.flMyVideoBottom.setVisibility(View.GONE);
                    flag = 1;
                } else {
                    hasSelect = true;
                    mDataBinding.flMyVideoBottom.setVisibility(View.VISIBLE);
                    flag = 2;
                }
                mDataBinding.ivMyVideoSelect.setSelected(hasSelect);
                mMyVideoAdapter.selectMode = flag;
                mMyVideoAdapter.notifyDataSetChanged();
                break;
            case R.id.tvMyVideoSelectAll:
                if (hasSelectAll) {
                    hasSelectAll = false;
                    mDataBinding.tvMyVideoSelectAll.setText(R.string.select_all_name);
                    count = 0;
                } else {
                    hasSelectAll = true;
                    mDataBinding.tvMyVideoSelectAll.setText(R.string.cancel_select_all_name);
                    // count becomes the full list size so that a bulk action's processed total can
                    // match it.
                    count = mMyVideoAdapter.getData().size();
                }

                // Each item returned by getValidData receives the new selected state before the
                // grid is redrawn.
                for (FolderBean folderBean : mMyVideoAdapter.getValidData()) {
                    folderBean.setSelected(hasSelectAll);
                }
                mMyVideoAdapter.notifyDataSetChanged();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        FolderBean fileBean = mMyVideoAdapter.getItem(position);
        if (flag == 1) {
            // In browse mode the tapped video's path and title are handed to SeeVideoActivity
            // through its static fields before it starts.
            SeeVideoActivity.videoPreviewUrl = fileBean.getFolderPath();
            SeeVideoActivity.videoPreviewTitle = fileBean.getFolderName();
            startActivity(SeeVideoActivity.class);
        } else {
            if (fileBean.isSelected()) {
                fileBean.setSelected(false);
                count = count - 1;
            } else {
                fileBean.setSelected(true);
                count = count + 1;
            }

            // For example, with 3 videos and 2 selected, selecting the third makes count 3, equal
            // to the size, so the label switches to cancel-select-all; deselecting any one
            // switches it back.
            if (count == mMyVideoAdapter.getData().size()) {
                hasSelectAll = true;
                mDataBinding.tvMyVideoSelectAll.setText(R.string.cancel_select_all_name);
            } else {
                hasSelectAll = false;
                mDataBinding.tvMyVideoSelectAll.setText(R.string.select_all_name);
            }

            // Only the tapped cell is redrawn, since no other item changed.
            mMyVideoAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onClickCallback(View v) {
        // The three bulk actions are handled here rather than in onClick, whose default branch
        // passes ids it does not handle to the base class.
        switch (v.getId()) {
            case R.id.tvMyVideoDelete:
                delete();
                break;
            case R.id.tvMyVideoEncrypt:
                encrypt();
                break;
            case R.id.tvMyVideoDownload:
                download();
                break;
            default:
                break;
        }
    }
}

/*
 * Shows the images from the app's internal "appPic" folder in a three-column grid. In view mode a
 * tap opens the image full screen, and in multi-select mode a tap toggles its check. The int flag
 * holds the mode and is copied into the adapter's selectMode before each redraw. Each FolderBean's
 * selected flag marks checked cells, and count tracks how many are checked. Delete, download and
 * encrypt act on the checked cells and use count both to refuse an empty selection and to decide
 * when to report success.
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
import flc.ast.adapter.MyPicAdapter;
import flc.ast.bean.FolderBean;
import flc.ast.databinding.ActivityMyPicBinding;
import flc.ast.dialog.PreserveDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;

import video.jiujiu.palyer.R;

public class MyPicActivity extends BaseAc<ActivityMyPicBinding> {

    private List<FolderBean> mFolderBeanList;
    private MyPicAdapter mMyPicAdapter;
    /**
     * True while multi-select mode is on.
     */
    private boolean hasSelect;
    private boolean hasSelectAll;
    /**
     * Number of checked cells. Taps and select-all change it, it is reset after a full delete, and
     * it is compared with the adapter size to pick the select-all label.
     */
    private int count;
    /**
     * Read only by encrypt: the activity sets an OK result carrying "hasPrivatePic" only when this
     * is true.
     */
    public static boolean hasPrivate;

    // 1: view mode, 2: multi-select mode
    private int flag;

    @Override
    public int onCreate() {
        return R.layout.activity_my_pic;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mFolderBeanList = new ArrayList<>();
        hasSelect = false;
        hasSelectAll = false;
        count = 0;
        flag = 1;
        mDataBinding.ivMyPicBack.setOnClickListener(this);
        mDataBinding.ivMyPicSelect.setOnClickListener(this);
        mDataBinding.tvMyPicSelectAll.setOnClickListener(this);
        mDataBinding.tvMyPicDelete.setOnClickListener(this);
        mDataBinding.tvMyPicEncrypt.setOnClickListener(this);
        mDataBinding.tvMyPicDownload.setOnClickListener(this);
        // Three images per row.
        mDataBinding.rvMyPicList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mMyPicAdapter = new MyPicAdapter();
        mDataBinding.rvMyPicList.setAdapter(mMyPicAdapter);
        mMyPicAdapter.selectMode = flag;
        mMyPicAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // One FolderBean per file in appPic. An empty folder shows the empty-state image instead
        // of the grid.
        List<File> fileList = FileUtils.listFilesInDir(PathUtils.getInternalAppFilesPath() + "/appPic");
        if (fileList.size() == 0) {
            mDataBinding.ivMyPicNoData.setVisibility(View.VISIBLE);
            mDataBinding.rvMyPicList.setVisibility(View.GONE);
        } else {
            mDataBinding.ivMyPicNoData.setVisibility(View.GONE);
            mDataBinding.rvMyPicList.setVisibility(View.VISIBLE);
            for (File file : fileList) {
                mFolderBeanList.add(new FolderBean(file.getPath(), file.getName()));
            }
            mMyPicAdapter.setList(mFolderBeanList);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivMyPicBack:
                finish();
                break;
            case R.id.ivMyPicSelect:
                if (mMyPicAdapter.getData().size() == 0) {
                    ToastUtils.showShort(R.string.select_pic_tips3);
                    return;
                }
                // Toggling the mode here leaves each cell's selected flag and count untouched, so
                // earlier checks reappear when multi-select mode is entered again.
                if (hasSelect) {
                    hasSelect = false;
                    mDataBinding.flMyPicBottom.setVisibility(View.GONE);
                    flag = 1;
                } else {
                    hasSelect = true;
                    mDataBinding.flMyPicBottom.setVisibility(View.VISIBLE);
                    flag = 2;
                }
                mDataBinding.ivMyPicSelect.setSelected(hasSelect);
                mMyPicAdapter.selectMode = flag;
                mMyPicAdapter.notifyDataSetChanged();
                break;
            case R.id.tvMyPicSelectAll:
                if (hasSelectAll) {
                    hasSelectAll = false;
                    mDataBinding.tvMyPicSelectAll.setText(R.string.select_all_name);
                    count = 0;
                } else {
                    hasSelectAll = true;
                    mDataBinding.tvMyPicSelectAll.setText(R.string.cancel_select_all_name);
                    // Select-all sets count straight to the cell count, so it matches the flags
                    // set in the loop.
                    count = mMyPicAdapter.getData().size();
                }
                for (FolderBean folderBean : mMyPicAdapter.getValidData()) {
                    folderBean.setSelected(hasSelectAll);
                }
                mMyPicAdapter.notifyDataSetChanged();
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvMyPicDelete:
                delete();
                break;
            case R.id.tvMyPicDownload:
                download();
                break;
            case R.id.tvMyPicEncrypt:
                encrypt();
                break;
        }
    }

    /**
     * Copies each checked image to public storage through FileP2pUtil. The toast and the dismissal
     * of the loading dialog follow when the number copied equals count. Files and checks stay as
     * they were.
     */
    private void download() {
        if (count == 0) {
            ToastUtils.showShort(R.string.download_pic_tips);
            return;
        }
        showDialog(getString(R.string.download_loading));
        int index = 0;
        for (int i = 0; i < mMyPicAdapter.getData().size(); i++) {
            if (mMyPicAdapter.getData().get(i).isSelected()) {
                FileP2pUtil.copyPrivateImgToPublic(mContext, mMyPicAdapter.getData().get(i).getFolderPath());
                index++;
            }
        }
        if (index == count) {
            ToastUtils.showShort(R.string.download_success);
            dismissDialog();
        }
    }

    /**
     * Deletes each checked file and its cell. removeAt shifts later cells down one index, so i--
     * rechecks the same index. If cells 0 and 1 are both checked, i=0 removes the first, the
     * second moves to 0, and the loop visits 0 again.
     */
    private void delete() {
        if (count == 0) {
            ToastUtils.showShort(R.string.delete_pic_tips);
            return;
        }
        showDialog(getString(R.string.delete_loading));
        int index = 0;
        for (int i = 0; i < mMyPicAdapter.getData().size(); i++) {
            if (mMyPicAdapter.getData().get(i).isSelected()) {
                FileUtils.delete(mMyPicAdapter.getData().get(i).getFolderPath());
                mMyPicAdapter.removeAt(i);
                i--;
                index++;
            }
        }
        // An emptied grid returns the screen to view mode with the bottom bar hidden and the
        // empty-state image shown.
        if (mMyPicAdapter.getData().size() == 0) {
            mDataBinding.ivMyPicNoData.setVisibility(View.VISIBLE);
            mDataBinding.rvMyPicList.setVisibility(View.GONE);
            hasSelect = false;
            mDataBinding.ivMyPicSelect.setSelected(false);
            mDataBinding.flMyPicBottom.setVisibility(View.GONE);
            hasSelectAll = false;
            mDataBinding.tvMyPicSelectAll.setText(R.string.select_all_name);
            flag = 1;
            mMyPicAdapter.selectMode = flag;
            mMyPicAdapter.notifyDataSetChanged();
        }
        if (index == count) {
            // count returns to 0 because the checked cells are gone.
            count = 0;
            ToastUtils.showShort(R.string.delete_success);
            dismissDialog();
        }
    }

    /**
     * Copies each checked image to a path built by FileUtil.generateFilePath from "/appPrivate"
     * with a ".png" extension, whatever the source format. The original stays in appPic.
     */
    private void encrypt() {
        if (count == 0) {
            ToastUtils.showShort(R.string.pic_encrypt_tips);
            return;
        }
        showDialog(getString(R.string.encrypt_loading));
        int index = 0;
        for (int i = 0; i < mMyPicAdapter.getData().size(); i++) {
            if (mMyPicAdapter.getData().get(i).isSelected()) {
                String privatePath = FileUtil.generateFilePath("/appPrivate", ".png");
                FileUtils.copy(mMyPicAdapter.getData().get(i).getFolderPath(), privatePath);
                index++;
            }
        }
        if (index == count) {
            PreserveDialog preserveDialog = new PreserveDialog(mContext);
            preserveDialog.setCurrentName(getString(R.string.preserve_encrypt_success));
            preserveDialog.show();
            dismissDialog();
        }
        // The OK result is set only when the static hasPrivate is true, and the activity stays
        // open.
        if (hasPrivate) {
            Intent intent = new Intent();
            intent.putExtra("hasPrivatePic", true);
            setResult(RESULT_OK, intent);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        final FolderBean folderBean = mMyPicAdapter.getItem(position);
        // View mode passes the file path through SeePhotoActivity's static field, which must be
        // set before startActivity.
        if (flag == 1) {
            SeePhotoActivity.seePhotoFile = folderBean.getFolderPath();
            startActivity(SeePhotoActivity.class);
        } else {
            // Multi-select mode: the tap toggles the cell and moves count by one. For example,
            // with 4 cells and 3 checked, unchecking one gives count 2. That differs from 4, so
            // the label reads select all.
            if (folderBean.isSelected()) {
                folderBean.setSelected(false);
                count--;
            } else {
                folderBean.setSelected(true);
                count++;
            }
            if (count == mMyPicAdapter.getData().size()) {
                hasSelectAll = true;
                mDataBinding.tvMyPicSelectAll.setText(R.string.cancel_select_all_name);
            } else {
                hasSelectAll = false;
                mDataBinding.tvMyPicSelectAll.setText(R.string.select_all_name);
            }
            // Only the tapped cell is redrawn.
            mMyPicAdapter.notifyItemChanged(position);
        }
    }

}

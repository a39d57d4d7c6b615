/*
 * Lets the user pick one picture from a three-column grid and forwards its path to one of four
 * picture tools. initData builds a list of existing pictures from MediaLoader through RxUtil and
 * hands it to the adapter. An item click moves the single selected mark and records the path. The
 * confirm button writes that path into the chosen tool's static field before starting that tool.
 * selectPicType must be set by the caller before this screen opens.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;
import com.stark.picselect.utils.MediaLoader;

import flc.ast.BaseAc;
import flc.ast.adapter.MyPicAdapter;
import flc.ast.bean.FolderBean;
import flc.ast.databinding.ActivitySelectPicBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

import video.jiujiu.palyer.R;

/**
 * Start of the four picture tools: the device's pictures in a grid, one of which is marked and
 * handed to the tool that selectPicType names (1 frame, 2 nine grid, 3 crop, 4 text).
 */
public class SelectPicActivity extends BaseAc<ActivitySelectPicBinding> {
    public static int selectPicType;
    private MyPicAdapter mMyPicAdapter;
    /**
     * Position of the marked item. It starts at 0 so the first click has an item to unmark.
     */
    private int tmpPos;
    /**
     * Null until an item is clicked; the empty check on confirm catches that case.
     */
    private String selectPath;

    @Override
    public int onCreate() {
        return R.layout.activity_select_pic;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        tmpPos = 0;
        mDataBinding.ivSelectPicBack.setOnClickListener(this);
        mDataBinding.ivSelectPicConfirm.setOnClickListener(this);
        mDataBinding.rvSelectPicList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mMyPicAdapter = new MyPicAdapter();
        mMyPicAdapter.selectMode = 2;
        mDataBinding.rvSelectPicList.setAdapter(mMyPicAdapter);
        mMyPicAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        RxUtil.create(new RxUtil.Callback<List<FolderBean>>() {
            @Override
            public void accept(List<FolderBean> picList) {
                mMyPicAdapter.setList(picList);
            }

            @Override
            public void doBackground(ObservableEmitter<List<FolderBean>> emitter) {
                List<FolderBean> picList = new ArrayList<>();
                for (SelectMediaEntity entity : MediaLoader.loadMedia(mContext, 1)) {
                    // Entries whose file no longer exists are skipped; each kept entry carries its
                    // path and its bare file name.
                    if (FileUtils.isFileExists(entity.getPath())) {
                        picList.add(new FolderBean(entity.getPath(), new File(entity.getPath()).getName()));
                    }
                }
                // The finished list is emitted once and arrives in accept, which replaces the
                // adapter's data.
                emitter.onNext(picList);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivSelectPicBack) {
            finish();
        } else {
            // Any other click, including confirm, goes through BaseAc to onClickCallback.
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivSelectPicConfirm) {
            if (TextUtils.isEmpty(selectPath)) {
                ToastUtils.showShort(R.string.select_pic_tips2);
                return;
            }
            // The path is stored in the target screen's static field before that screen starts. A
            // type outside 1 to 4 starts nothing.
            switch (selectPicType) {
                case 1:
                    PicFrameActivity.picFramePath = selectPath;
                    startActivity(PicFrameActivity.class);
                    break;
                case 2:
                    PicNineGridActivity.picNineGridPath = selectPath;
                    startActivity(PicNineGridActivity.class);
                    break;
                case 3:
                    PicTailorActivity.picTailorPath = selectPath;
                    startActivity(PicTailorActivity.class);
                    break;
                case 4:
                    PicTextActivity.picTextPath = selectPath;
                    startActivity(PicTextActivity.class);
                    break;
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Unmarks the previous item before marking the new one, so only one item stays marked.
        // Clicking the marked item again leaves it marked, because the second call sets it back.
        mMyPicAdapter.getItem(tmpPos).setSelected(false);
        mMyPicAdapter.getItem(position).setSelected(true);
        tmpPos = position;
        mMyPicAdapter.notifyDataSetChanged();
        selectPath = mMyPicAdapter.getItem(position).getFolderPath();
    }
}

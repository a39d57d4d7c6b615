/*
 * Shows a picture inside a coloured frame. The picture view sits inside flPicFrame with equal
 * margins on all sides, so the container's background shows as a border. Its colour comes from an
 * eight-swatch palette and its width from a seek bar. Two tool icons switch between the palette
 * and the seek bar, and confirm renders the whole framed container to a PNG on a background
 * thread. picFramePath must be set by the caller before the activity starts.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.TextAdapter;
import flc.ast.bean.TextBean;
import flc.ast.databinding.ActivityPicFrameBinding;
import flc.ast.dialog.PreserveDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

import video.jiujiu.palyer.R;

public class PicFrameActivity extends BaseAc<ActivityPicFrameBinding> implements SeekBar.OnSeekBarChangeListener {
    public static String picFramePath;
    private List<TextBean> mTextBeanList;
    private TextAdapter mTextAdapter;
    /**
     * Index of the swatch last marked selected, so the next tap can clear that mark.
     */
    private int tmpPos;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_frame;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mTextBeanList = new ArrayList<>();
        tmpPos = 0;
        Glide.with(mContext).load(picFramePath).into(mDataBinding.ivFrameImage);

        mDataBinding.ivPicFrameBack.setOnClickListener(this);
        mDataBinding.ivPicFrameConfirm.setOnClickListener(this);
        mDataBinding.ivFrameColor.setOnClickListener(this);
        mDataBinding.ivFrameSize.setOnClickListener(this);
        mDataBinding.sbPicFrameSize.setOnSeekBarChangeListener(this);

        mDataBinding.rvPicFrameColor.setLayoutManager(new GridLayoutManager(mContext, 8));
        mTextAdapter = new TextAdapter();
        mDataBinding.rvPicFrameColor.setAdapter(mTextAdapter);
        mTextAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getTextData();

        // performClick runs onClick for the colour icon, so the palette is the first panel shown.
        mDataBinding.ivFrameColor.performClick();

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mDataBinding.ivFrameImage.getLayoutParams();
        // Starts with an 80-pixel border on each side; LayoutParams margins are in pixels, not dp.
        params.setMargins(80, 80, 80, 80);
        mDataBinding.ivFrameImage.setLayoutParams(params);
    }

    private void getTextData() {
        // Eight hex colours fill exactly one row of the eight-column palette grid.
        TextDataHelper.addTextBean("#FFFFFF", mTextBeanList);
        TextDataHelper.addTextBean("#000000", mTextBeanList);
        TextDataHelper.addTextBean("#FF3B30", mTextBeanList);
        TextDataHelper.addTextBean("#FF9500", mTextBeanList);
        TextDataHelper.addTextBean("#FFCC00", mTextBeanList);
        TextDataHelper.addTextBean("#4CD964", mTextBeanList);
        TextDataHelper.addTextBean("#007AFF", mTextBeanList);
        TextDataHelper.addTextBean("#AF52DE", mTextBeanList);

        // The border starts white, matching the first swatch.
        mDataBinding.flPicFrame.setBackgroundColor(Color.parseColor("#FFFFFF"));

        mTextAdapter.setList(mTextBeanList);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mDataBinding.ivFrameImage.getLayoutParams();
        // The seek bar's progress becomes the margin in pixels on all four sides, so a progress of
        // 40 gives a 40-pixel border.
        params.setMargins(progress, progress, progress, progress);
        mDataBinding.ivFrameImage.setLayoutParams(params);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The previously chosen swatch loses its mark before the tapped one gains it, and tmpPos
        // then records the new choice.
        mTextAdapter.getItem(tmpPos).setSelected(false);
        mTextAdapter.getItem(position).setSelected(true);
        tmpPos = position;
        mTextAdapter.notifyDataSetChanged();
        // The swatch's hex string is turned into a colour by Color.parseColor and applied as the
        // border.
        mDataBinding.flPicFrame.setBackgroundColor(Color.parseColor(mTextAdapter.getItem(position).getTextColor()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivFrameColor:
                // initControl first hides both panels and clears both icons, so only the tapped
                // tool's icon and panel end up active.
                initControl();
                mDataBinding.ivFrameColor.setSelected(true);
                mDataBinding.rvPicFrameColor.setVisibility(View.VISIBLE);
                break;
            case R.id.ivFrameSize:
                initControl();
                mDataBinding.ivFrameSize.setSelected(true);
                mDataBinding.sbPicFrameSize.setVisibility(View.VISIBLE);
                break;
            case R.id.ivPicFrameBack:
                finish();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivPicFrameConfirm:
                showDialog(getString(R.string.preserve_pic_loading));
                RxUtil.create(new RxUtil.Callback<Boolean>() {
                    @Override
                    public void doBackground(ObservableEmitter<Boolean> emitter) {
                        // view2Bitmap draws flPicFrame as it is currently laid out, so the border
                        // and picture are saved as shown; save's boolean is emitted for accept.
                        String picPath = FileUtil.generateFilePath("/appPic", ".png");
                        emitter.onNext(ImageUtils.save(ImageUtils.view2Bitmap(mDataBinding.flPicFrame), picPath, Bitmap.CompressFormat.PNG));
                    }

                    @Override
                    public void accept(Boolean data) {
                        dismissDialog();
                        // The loading dialog is closed first, then either a failure toast or the
                        // success dialog is shown.
                        if (!data) {
                            ToastUtils.showShort(R.string.preserve_fail);
                            return;
                        }
                        PreserveDialog mPreserveDialog = new PreserveDialog(mContext);
                        mPreserveDialog.setCurrentName(getString(R.string.preserve_pic_success));
                        mPreserveDialog.show();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Resets both tool icons and both panels; the caller then enables exactly one of them.
     */
    private void initControl() {
        mDataBinding.ivFrameColor.setSelected(false);
        mDataBinding.ivFrameSize.setSelected(false);
        mDataBinding.rvPicFrameColor.setVisibility(View.GONE);
        mDataBinding.sbPicFrameSize.setVisibility(View.GONE);
    }
}

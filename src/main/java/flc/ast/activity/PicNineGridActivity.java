/*
 * Lets the user crop a square from the picture at picNineGridPath and saves it as nine separate
 * PNG tiles. A copy sized by Glide to half the screen is shown in an image view with scaling
 * disabled, and its display matrix is copied to an overlaid crop view. On confirm the crop
 * rectangle is mapped through the inverse of that matrix, the region is cut from currentBitmap,
 * split three by three, and each tile is saved. currentBitmap is loaded in initView and read later
 * by the confirm handler.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.bean.SplitImageBean;
import flc.ast.databinding.ActivityPicNineGridBinding;
import flc.ast.dialog.PreserveDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

import video.jiujiu.palyer.R;

public class PicNineGridActivity extends BaseAc<ActivityPicNineGridBinding> {
    public static String picNineGridPath;
    /**
     * Bitmap decoded from picNineGridPath; the confirm handler cuts the crop region from it.
     */
    private Bitmap currentBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_nine_grid;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mImageSplitList = new ArrayList<>();

        currentBitmap = ImageUtils.getBitmap(picNineGridPath);
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> e) {
                // Glide is asked for a bitmap bounded by half the screen's width and height; the
                // blocking get() is why this runs in doBackground.
                final int width = DensityUtil.getWith(mContext) / 2;
                final int height = DensityUtil.getHeight(mContext) / 2;

                try {
                    Bitmap result = Glide.with(mContext).asBitmap()
                            .load(currentBitmap)
                            .submit(width, height)
                            .get();
                    e.onNext(result);
                } catch (ExecutionException | InterruptedException ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (null != bitmap) {
                    mDataBinding.ivPicNineGridImage.setImageBitmap(bitmap);
                    mDataBinding.ivPicNineGridImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                    mDataBinding.ivPicNineGridImage.setScaleEnabled(false);
                    // post defers until the view has laid out the image, so the matrix copied to
                    // the crop view reflects the fit-to-screen placement; a ratio of 1 keeps the
                    // crop square.
                    mDataBinding.ivPicNineGridImage.post(() -> {
                        Matrix outerMatrix = new Matrix(mDataBinding.ivPicNineGridImage.getImageViewMatrix());
                        mDataBinding.cropImgView.setImageMatrix(outerMatrix);
                        mDataBinding.cropImgView.setRatio(1f);
                        mDataBinding.cropImgView.zoomTo(1.0f, mDataBinding.cropImgView.getCenterPoint());
                    });
                }
            }
        });

        mDataBinding.ivPicNineGridBack.setOnClickListener(this);
        mDataBinding.ivPicNineGridConfirm.setOnClickListener(this);
    }

    /**
     * Holds the nine tiles from the most recent save; replaced on each confirm.
     */
    private List<SplitImageBean> mImageSplitList;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivPicNineGridBack:
                finish();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivPicNineGridConfirm:
                showDialog(getString(R.string.preserve_pic_loading));
                RxUtil.create(new RxUtil.Callback<Boolean>() {
                    @Override
                    public void doBackground(ObservableEmitter<Boolean> emitter) {
                        // The crop rectangle is in view coordinates; mapping it through the
                        // inverse of the display matrix converts it into the bitmap's coordinates
                        // before cutting.
                        RectF rectF = mDataBinding.cropImgView.getCropRect();
                        Matrix matrix = mDataBinding.ivPicNineGridImage.getImageViewMatrix();
                        Matrix drawMatrix = new Matrix();
                        matrix.invert(drawMatrix);
                        drawMatrix.mapRect(rectF);
                        // The float bounds are truncated to whole pixels by the int casts.
                        Bitmap cropBitmap = Bitmap.createBitmap(
                                currentBitmap,
                                (int) rectF.left,
                                (int) rectF.top,
                                (int) rectF.width(),
                                (int) rectF.height()
                        );
                        mImageSplitList = splitIntoGrid(cropBitmap);
                        boolean saved = true;
                        for (SplitImageBean bean : mImageSplitList) {
                            String picPath = FileUtil.generateFilePath("/appPic", ".png");
                            // The compound &= still evaluates save for every tile, so one failed
                            // save does not skip the rest but makes the emitted result false.
                            saved &= ImageUtils.save(bean.bitmap, picPath, Bitmap.CompressFormat.PNG);
                        }
                        emitter.onNext(saved);
                    }

                    @Override
                    public void accept(Boolean data) {
                        dismissDialog();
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
     * Cuts the bitmap into nine equal tiles in row-major order, with index y * 3 + x, so row 1,
     * column 2 is index 5. Integer division drops any remainder: a 301 by 300 crop gives 100 by
     * 100 tiles starting at x 0, 100 and 200, and the last pixel column is not included.
     */
    private List<SplitImageBean> splitIntoGrid(Bitmap bitmap) {
        List<SplitImageBean> result = new ArrayList<>(9);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int singleImageWidth = width / 3;
        int singleImageHeight = height / 3;
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 3; x++) {
                SplitImageBean splitImageBean = new SplitImageBean();
                splitImageBean.index = y * 3 + x;
                splitImageBean.bitmap = Bitmap.createBitmap(bitmap, x * singleImageWidth, y * singleImageHeight, singleImageWidth, singleImageHeight);
                result.add(splitImageBean);
            }
        }
        return result;
    }
}

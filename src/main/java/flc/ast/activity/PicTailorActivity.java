/*
 * Lets the user crop the image at the static picTailorPath and save the cropped area as a new PNG.
 * initView decodes the full-size image into currentBitmap, then on a background thread has Glide
 * make a copy bounded by half the screen size for display. That copy is fitted to the screen with
 * zoom disabled, and FitRunnable is posted to the view. On confirm, the crop panel's rectangle is
 * mapped back through the inverse of the image view's matrix and cut out of currentBitmap. The
 * save result then decides between a failure toast and the success dialog.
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
import flc.ast.databinding.ActivityPicTailorBinding;
import flc.ast.dialog.PreserveDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

import video.jiujiu.palyer.R;

public class PicTailorActivity extends BaseAc<ActivityPicTailorBinding> {
    /**
     * Input path that the caller sets before launching; it is read once in initView.
     */
    public static String picTailorPath;
    /**
     * Source image at full size; the screen shows a smaller Glide copy, but the crop takes its
     * pixels from this bitmap.
     */
    private Bitmap currentBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_tailor;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        currentBitmap = ImageUtils.getBitmap(picTailorPath);
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Half the screen width and height bound the Glide load, so a 1080x2340 screen
                // gives a 540x1170 target.
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;
                try {
                    Bitmap bitmap = Glide.with(mContext).asBitmap().load(currentBitmap)
                            .submit(width, height)
                            .get();
                    // If the load throws, the stack trace is printed and nothing is emitted, so no
                    // bitmap is shown.
                    emitter.onNext(bitmap);
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mDataBinding.ivPicTailorImg.setImageBitmap(bitmap);
                    mDataBinding.ivPicTailorImg.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                    // With scaling off the user cannot zoom, so the matrix read on confirm is the
                    // one the fit-to-screen display set.
                    mDataBinding.ivPicTailorImg.setScaleEnabled(false);
                    // Posted so FitRunnable runs on the UI thread after the view has taken the new
                    // bitmap.
                    mDataBinding.ivPicTailorImg.post(new FitRunnable(PicTailorActivity.this));
                }
            }
        });
        mDataBinding.ivPicTailorBack.setOnClickListener(this);
        mDataBinding.ivPicTailorConfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Back finishes at once; every other click, confirm included, goes to the base class
        // handling.
        if (v.getId() == R.id.ivPicTailorBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivPicTailorConfirm) {
            // The loading dialog stays up until accept dismisses it after the save.
            showDialog(getString(R.string.preserve_pic_loading));
            RxUtil.create(new RxUtil.Callback<Boolean>() {
                @Override
                public void doBackground(ObservableEmitter<Boolean> emitter) {
                    RectF rectF = mDataBinding.cropPanel.getCropRect();
                    Matrix matrix = mDataBinding.ivPicTailorImg.getImageViewMatrix();
                    // The inverse of the image matrix turns view coordinates into bitmap
                    // coordinates: if the image is drawn at scale 0.5 with no offset, a 100x100
                    // crop box becomes 200x200 bitmap pixels.
                    Matrix unrotateMat = new Matrix();
                    matrix.invert(unrotateMat);
                    // 把裁剪框映射到图片坐标
                    unrotateMat.mapRect(rectF);
                    // The float rectangle is truncated to ints for createBitmap, and the crop is
                    // written as PNG to a generated path under "/appPic"; the boolean from save is
                    // emitted.
                    boolean status = ImageUtils.save(Bitmap.createBitmap(currentBitmap, (int) rectF.left, (int) rectF.top, (int) rectF.width(), (int) rectF.height()), FileUtil.generateFilePath("/appPic", ".png"), Bitmap.CompressFormat.PNG);
                    emitter.onNext(status);
                }

                @Override
                public void accept(Boolean result) {
                    dismissDialog();
                    // On failure only a toast is shown and the user stays on this screen to try
                    // again.
                    if (!result) {
                        ToastUtils.showShort(R.string.preserve_fail);
                        return;
                    }
                    PreserveDialog dialog = new PreserveDialog(mContext);
                    dialog.setCurrentName(getString(R.string.preserve_pic_success));
                    dialog.show();
                }
            });
        }
    }
}

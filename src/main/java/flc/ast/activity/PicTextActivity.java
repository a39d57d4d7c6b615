/*
 * Lets the user type text and place it as a sticker over the image at picTextPath. The text colour
 * comes from a row of eight swatches, and the result is saved as a PNG. initView decodes the full
 * image into currentBitmap and shows a Glide copy bounded by half the screen; initData fills the
 * swatch list and starts the sticker in white. On confirm, a mutable copy of currentBitmap is
 * drawn on through a canvas shifted and scaled by the inverse of the image view's matrix. The
 * sticker's on-screen position and scale therefore land at the matching spot on the full-size
 * image. After a successful save the sticker and the input field are cleared.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.adapter.TextAdapter;
import flc.ast.bean.TextBean;
import flc.ast.databinding.ActivityPicTextBinding;
import flc.ast.dialog.PreserveDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

import video.jiujiu.palyer.R;

public class PicTextActivity extends BaseAc<ActivityPicTextBinding> {
    /**
     * Input path that the caller sets before launching; it is read once in initView.
     */
    public static String picTextPath;
    /**
     * Source image at full size; the text is drawn onto a copy of this, not onto the smaller
     * bitmap on screen.
     */
    private Bitmap currentBitmap;
    /*
     * 文字
     * */
    private TextAdapter mPicTextAdapter;
    /**
     * Colour swatches behind the adapter, filled in getTextData.
     */
    private List<TextBean> mTextBeanList;
    /**
     * Index of the selected swatch; it starts at 0, the white entry that matches the default
     * sticker colour.
     */
    private int tmpPos;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_text;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        /*
         * 文字
         * */
        mTextBeanList = new ArrayList<>();
        tmpPos = 0;
        currentBitmap = ImageUtils.getBitmap(picTextPath);
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Same half-screen bound as the display size, e.g. 540x1170 on a 1080x2340 screen.
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;
                try {
                    Bitmap bitmap = Glide.with(mContext).asBitmap().load(currentBitmap)
                            .submit(width, height).get();
                    emitter.onNext(bitmap);
                } catch (ExecutionException | InterruptedException e) {
                    // If the load throws, nothing is emitted and no bitmap is set on the view.
                    e.printStackTrace();
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mDataBinding.ivPicTextImg.setImageBitmap(bitmap);
                    mDataBinding.ivPicTextImg.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                }
            }
        });
        mDataBinding.ivPicTextBack.setOnClickListener(this);
        mDataBinding.ivPicTextConfirm.setOnClickListener(this);
        mDataBinding.ivPicTextRight.setOnClickListener(this);
        /*
         * 文字
         * */
        mDataBinding.rvPicTextList.setLayoutManager(new GridLayoutManager(mContext, 8));
        mPicTextAdapter = new TextAdapter();
        mDataBinding.rvPicTextList.setAdapter(mPicTextAdapter);
        // This activity is the listener; selection changes are applied in onItemClickCallback.
        mPicTextAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getTextData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivPicTextBack:
                finish();
                break;
            case R.id.ivPicTextRight:
                // Empty input shows a tip and leaves the sticker unchanged; otherwise the sticker
                // text is replaced with the field's content.
                String text = mDataBinding.etPicText.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showShort(R.string.et_video_text_tips);
                    return;
                }
                mDataBinding.textStickerView.setText(mDataBinding.etPicText.getText().toString());
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivPicTextConfirm) {
            showDialog(getString(R.string.preserve_pic_loading));
            RxUtil.create(new RxUtil.Callback<Boolean>() {
                @Override
                public void doBackground(ObservableEmitter<Boolean> emitter) {
                    Matrix matrix = mDataBinding.ivPicTextImg.getImageViewMatrix();
                    // A Canvas needs a mutable bitmap, so a mutable ARGB_8888 copy is drawn on
                    // instead of the decoded image itself.
                    Bitmap bitmap = Bitmap.createBitmap(currentBitmap);
                    Bitmap copyBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                    Canvas canvas = new Canvas(copyBitmap);
                    Matrix unrotateMat = new Matrix();
                    // The inverse matrix maps view coordinates, where the sticker was placed, to
                    // bitmap pixel coordinates.
                    matrix.invert(unrotateMat);
                    // 已回正图片矩阵
                    float[] matrixValue = new float[9];
                    unrotateMat.getValues(matrixValue);

                    // Indices 2 and 5 hold the translation and 0 and 4 the scale; only these four
                    // are used, and the translation is truncated to int. If the image is shown at
                    // scale 0.5 with a 40px offset, the inverse has scale 2 and translation -80,
                    // so a sticker at view x=140 is drawn at bitmap x = -80 + 2*140 = 200.
                    int transX = (int) matrixValue[2];
                    int transY = (int) matrixValue[5];
                    float scaleX = matrixValue[0];
                    float scaleY = matrixValue[4];

                    // 把文字绘制到图片上
                    canvas.save();
                    // The save/restore pair keeps this translate and scale confined to the sticker
                    // drawing.
                    canvas.translate(transX, transY);
                    canvas.scale(scaleX, scaleY);
                    // The sticker's own position, scale and rotation are passed as on screen, and
                    // the mapped canvas moves them into image space.
                    mDataBinding.textStickerView.drawText(
                            canvas,
                            mDataBinding.textStickerView.textX,
                            mDataBinding.textStickerView.textY,
                            mDataBinding.textStickerView.textScale,
                            mDataBinding.textStickerView.textRotation);
                    canvas.restore();

                    // The PNG goes to a generated path under "/appPic", and the result of the save
                    // is emitted to accept.
                    boolean status = ImageUtils.save(copyBitmap, FileUtil.generateFilePath("/appPic", ".png"), Bitmap.CompressFormat.PNG);
                    emitter.onNext(status);
                }

                @Override
                public void accept(Boolean result) {
                    dismissDialog();
                    if (!result) {
                        ToastUtils.showShort(R.string.preserve_fail);
                        return;
                    }
                    /*
                     * 文字
                     * */
                    mDataBinding.textStickerView.resetView();
                    mDataBinding.textStickerView.clearText();
                    mDataBinding.etPicText.setText("");
                    PreserveDialog dialog = new PreserveDialog(mContext);
                    dialog.setCurrentName(getString(R.string.preserve_pic_success));
                    dialog.show();
                }
            });
        }
    }

    /**
     * Eight hex colours are added in a fixed order, each through TextDataHelper; the sticker
     * starts white to match the first entry.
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
        mDataBinding.textStickerView.setTextColor(Color.parseColor("#FFFFFF"));
        mPicTextAdapter.setList(mTextBeanList);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        //设置选中颜色变量
        mPicTextAdapter.getItem(tmpPos).setSelected(false);
        // The previous swatch is cleared just above, so at most one stays selected; clicking the
        // same swatch clears and then sets it again.
        mPicTextAdapter.getItem(position).setSelected(true);
        tmpPos = position;
        // After the redraw, the sticker colour is set by parsing the item's hex string, e.g.
        // "#FF3B30"; Color.parseColor throws on a string it cannot parse.
        mPicTextAdapter.notifyDataSetChanged();
        //设置字体颜色
        mDataBinding.textStickerView.setTextColor(Color.parseColor(mPicTextAdapter.getItem(position).getTextColor()));
    }
}

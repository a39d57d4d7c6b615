/*
 * Stand-in for the vendor image-editing widgets' ImageViewTouchBase (not served by any registry):
 * an ImageView that shows its picture fit-centred through ScaleType.MATRIX and tells that
 * bitmap-pixel -> view-pixel matrix. Zoom gestures are not provided.
 */
package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageViewTouchBase extends ImageView {

    public enum DisplayType {
        FIT_TO_SCREEN
    }

    private DisplayType displayType = DisplayType.FIT_TO_SCREEN;
    private boolean scaleEnabled = true;

    public ImageViewTouchBase(Context context) {
        this(context, null);
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
        updateMatrix();
    }

    public void setDisplayType(DisplayType type) {
        displayType = type == null ? DisplayType.FIT_TO_SCREEN : type;
        updateMatrix();
    }

    public DisplayType getDisplayType() {
        return displayType;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return scaleEnabled;
    }

    /** A new matrix taking picture (bitmap) pixels to view pixels, the picture fit-centred in the view. */
    public Matrix getImageViewMatrix() {
        Matrix m = fitMatrix();
        m.postTranslate(getPaddingLeft(), getPaddingTop());
        return m;
    }

    /** Bitmap pixels -> content-area pixels (inside the padding). */
    private Matrix fitMatrix() {
        Matrix m = new Matrix();
        int[] size = pictureSize();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        if (size == null || vw <= 0 || vh <= 0) {
            return m;
        }
        float scale = Math.min(vw / (float) size[0], vh / (float) size[1]);
        m.setScale(scale, scale);
        m.postTranslate((vw - size[0] * scale) / 2f, (vh - size[1] * scale) / 2f);
        return m;
    }

    /** The picture's pixel size: the bitmap's for a BitmapDrawable, else the intrinsic size. */
    private int[] pictureSize() {
        Drawable d = getDrawable();
        if (d == null) {
            return null;
        }
        int w = d.getIntrinsicWidth();
        int h = d.getIntrinsicHeight();
        if (d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null) {
            Bitmap b = ((BitmapDrawable) d).getBitmap();
            w = b.getWidth();
            h = b.getHeight();
        }
        return w > 0 && h > 0 ? new int[]{w, h} : null;
    }

    private void updateMatrix() {
        Drawable d = getDrawable();
        int[] size = pictureSize();
        if (d == null || size == null || getScaleType() != ScaleType.MATRIX) {
            return;
        }
        // ImageView lays the drawable out at its intrinsic size: map that onto the bitmap pixels first
        Matrix m = fitMatrix();
        int iw = d.getIntrinsicWidth();
        int ih = d.getIntrinsicHeight();
        if (iw > 0 && ih > 0) {
            m.preScale(size[0] / (float) iw, size[1] / (float) ih);
        }
        setImageMatrix(m);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        updateMatrix();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        updateMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            updateMatrix();
        }
    }
}

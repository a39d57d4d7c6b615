/*
 * Stand-in for the vendor image-editing widgets' crop view com.stark.imgedit.view.CropImageView (not
 * served by any registry): a crop box drawn over a fit-centred picture (dim outside, white border).
 * A drag inside the box moves it; a drag near a corner resizes it (keeping the ratio when one is
 * set). The box always stays inside the picture's rect.
 */
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {
    private static final float CORNER_TOUCH = 24f;
    private static final float MIN_SIZE = 32f;

    private final RectF imageRect = new RectF();
    private final RectF cropRect = new RectF();
    private Matrix imageMatrix;
    private float ratio;
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private static final int NONE = 0;
    private static final int MOVE = 1;
    private static final int RESIZE = 2;
    private int mode = NONE;
    private float lastX;
    private float lastY;
    /** corner kept in place while resizing */
    private float anchorX;
    private float anchorY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dimPaint.setColor(0x99000000);
        dimPaint.setStyle(Paint.Style.FILL);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(Math.max(2f, getResources().getDisplayMetrics().density * 1.5f));
    }

    /** The picture -> view matrix of the fit-centred image view of the same size under this view. */
    public void setImageMatrix(Matrix matrix) {
        imageMatrix = matrix == null ? null : new Matrix(matrix);
        updateImageRect();
        if (!imageRect.isEmpty()) {
            if (cropRect.isEmpty()) {
                zoomTo(1f, getCenterPoint());
            } else {
                keepInside();
            }
        }
        invalidate();
    }

    /** Width / height of the box; 0 means free. */
    public void setRatio(float ratio) {
        this.ratio = ratio > 0 ? ratio : 0f;
        if (!imageRect.isEmpty()) {
            PointF centre = cropRect.isEmpty() ? getCenterPoint() : new PointF(cropRect.centerX(), cropRect.centerY());
            zoomTo(1f, centre);
        }
    }

    public PointF getCenterPoint() {
        return new PointF(imageRect.centerX(), imageRect.centerY());
    }

    /** Sets the box to scale times the largest box of the ratio (or the whole picture) fitting the picture. */
    public void zoomTo(float scale, PointF centre) {
        if (imageRect.isEmpty()) {
            return;
        }
        float imgW = imageRect.width();
        float imgH = imageRect.height();
        float w = imgW;
        float h = imgH;
        if (ratio > 0) {
            h = w / ratio;
            if (h > imgH) {
                h = imgH;
                w = h * ratio;
            }
        }
        float s = scale > 0 ? scale : 1f;
        w *= s;
        h *= s;
        if (w > imgW) {
            h = ratio > 0 ? h * imgW / w : h;
            w = imgW;
        }
        if (h > imgH) {
            w = ratio > 0 ? w * imgH / h : w;
            h = imgH;
        }
        float cx = centre == null ? imageRect.centerX() : centre.x;
        float cy = centre == null ? imageRect.centerY() : centre.y;
        cropRect.set(cx - w / 2f, cy - h / 2f, cx + w / 2f, cy + h / 2f);
        keepInside();
        invalidate();
    }

    /** A copy of the box, in view pixels. */
    public RectF getCropRect() {
        return new RectF(cropRect);
    }

    private void updateImageRect() {
        if (imageMatrix == null) {
            imageRect.setEmpty();
            return;
        }
        float[] v = new float[9];
        imageMatrix.getValues(v);
        float tx = v[Matrix.MTRANS_X];
        float ty = v[Matrix.MTRANS_Y];
        imageRect.set(tx, ty, getWidth() - tx, getHeight() - ty);
        if (imageRect.width() <= 0 || imageRect.height() <= 0) {
            imageRect.setEmpty();
        }
    }

    /** Moves (and if needed shrinks) the box into the picture's rect. */
    private void keepInside() {
        if (cropRect.width() > imageRect.width()) {
            cropRect.left = imageRect.left;
            cropRect.right = imageRect.right;
        }
        if (cropRect.height() > imageRect.height()) {
            cropRect.top = imageRect.top;
            cropRect.bottom = imageRect.bottom;
        }
        float dx = 0;
        float dy = 0;
        if (cropRect.left < imageRect.left) dx = imageRect.left - cropRect.left;
        if (cropRect.right > imageRect.right) dx = imageRect.right - cropRect.right;
        if (cropRect.top < imageRect.top) dy = imageRect.top - cropRect.top;
        if (cropRect.bottom > imageRect.bottom) dy = imageRect.bottom - cropRect.bottom;
        cropRect.offset(dx, dy);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateImageRect();
        if (!imageRect.isEmpty()) {
            if (cropRect.isEmpty()) {
                zoomTo(1f, getCenterPoint());
            } else {
                keepInside();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropRect.isEmpty()) {
            return;
        }
        float w = getWidth();
        float h = getHeight();
        canvas.drawRect(0, 0, w, cropRect.top, dimPaint);
        canvas.drawRect(0, cropRect.bottom, w, h, dimPaint);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect.right, cropRect.top, w, cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mode = NONE;
                if (cropRect.isEmpty()) {
                    return false;
                }
                float[][] corners = {
                        {cropRect.left, cropRect.top, cropRect.right, cropRect.bottom},
                        {cropRect.right, cropRect.top, cropRect.left, cropRect.bottom},
                        {cropRect.left, cropRect.bottom, cropRect.right, cropRect.top},
                        {cropRect.right, cropRect.bottom, cropRect.left, cropRect.top}};
                for (float[] c : corners) {
                    if (Math.abs(x - c[0]) <= CORNER_TOUCH && Math.abs(y - c[1]) <= CORNER_TOUCH) {
                        mode = RESIZE;
                        anchorX = c[2];
                        anchorY = c[3];
                        break;
                    }
                }
                if (mode == NONE && cropRect.contains(x, y)) {
                    mode = MOVE;
                }
                lastX = x;
                lastY = y;
                return mode != NONE;
            case MotionEvent.ACTION_MOVE:
                if (mode == MOVE) {
                    cropRect.offset(x - lastX, y - lastY);
                    keepInside();
                } else if (mode == RESIZE) {
                    resizeTo(x, y);
                } else {
                    return false;
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean had = mode != NONE;
                mode = NONE;
                return had;
            default:
                return mode != NONE;
        }
    }

    /** Puts the dragged corner at (x, y), the opposite corner fixed, inside the picture. */
    private void resizeTo(float x, float y) {
        float signX = x >= anchorX ? 1f : -1f;
        float signY = y >= anchorY ? 1f : -1f;
        float maxW = signX > 0 ? imageRect.right - anchorX : anchorX - imageRect.left;
        float maxH = signY > 0 ? imageRect.bottom - anchorY : anchorY - imageRect.top;
        float w = Math.min(Math.abs(x - anchorX), maxW);
        float h = Math.min(Math.abs(y - anchorY), maxH);
        float minW = MIN_SIZE;
        float minH = MIN_SIZE;
        if (ratio > 0) {
            w = Math.max(w, h * ratio);
            h = w / ratio;
            if (w > maxW) {
                w = maxW;
                h = w / ratio;
            }
            if (h > maxH) {
                h = maxH;
                w = h * ratio;
            }
            if (ratio >= 1) {
                minW = MIN_SIZE * ratio;
            } else {
                minH = MIN_SIZE / ratio;
            }
        }
        if (ratio <= 0) {
            w = Math.max(w, Math.min(minW, maxW));
            h = Math.max(h, Math.min(minH, maxH));
        } else if (w < minW || h < minH) {
            w = Math.min(minW, maxW);
            h = Math.min(minH, maxH);
            // keep the ratio even at the minimum when the picture leaves no more room
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
        }
        float left = signX > 0 ? anchorX : anchorX - w;
        float top = signY > 0 ? anchorY : anchorY - h;
        cropRect.set(left, top, left + w, top + h);
    }
}

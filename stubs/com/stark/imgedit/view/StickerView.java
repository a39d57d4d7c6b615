/*
 * Stand-in for the vendor image-editing widgets' StickerView (not served by any registry): shows
 * stickers over another view; a drag on a sticker (the topmost one hit) moves it.
 */
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class StickerView extends View {
    private final LinkedHashMap<Integer, a> bank = new LinkedHashMap<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private int nextKey;
    private a dragging;
    private float lastX;
    private float lastY;

    public StickerView(Context context) {
        super(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Adds a sticker, centred, its longer side about a third of the view's smaller side. */
    public void a(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        a item = new a(bitmap);
        bank.put(++nextKey, item);
        place(item);
        invalidate();
    }

    public LinkedHashMap<Integer, a> getBank() {
        return bank;
    }

    private void place(a item) {
        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0 || item.placed) {
            return;
        }
        float side = Math.min(w, h) / 3f;
        float bw = Math.max(1, item.bitmap.getWidth());
        float bh = Math.max(1, item.bitmap.getHeight());
        float scale = side / Math.max(bw, bh);
        float sw = bw * scale;
        float sh = bh * scale;
        item.b.set((w - sw) / 2f, (h - sh) / 2f, (w + sw) / 2f, (h + sh) / 2f);
        item.placed = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        for (a item : bank.values()) {
            place(item);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (a item : bank.values()) {
            if (!item.placed) {
                continue;
            }
            canvas.save();
            canvas.rotate(item.i, item.b.centerX(), item.b.centerY());
            canvas.drawBitmap(item.bitmap, null, item.b, paint);
            canvas.restore();
        }
    }

    private a hit(float x, float y) {
        List<a> items = new ArrayList<>(bank.values());
        for (int k = items.size() - 1; k >= 0; k--) {
            a item = items.get(k);
            if (!item.placed) {
                continue;
            }
            // undo the sticker's rotation about its centre, then test the plain rect
            float[] p = {x, y};
            Matrix m = new Matrix();
            m.setRotate(-item.i, item.b.centerX(), item.b.centerY());
            m.mapPoints(p);
            if (item.b.contains(p[0], p[1])) {
                return item;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = hit(x, y);
                lastX = x;
                lastY = y;
                return dragging != null;
            case MotionEvent.ACTION_MOVE:
                if (dragging == null) {
                    return false;
                }
                float dx = x - lastX;
                float dy = y - lastY;
                // keep the sticker's centre on the view
                float cx = Math.max(0, Math.min(getWidth(), dragging.b.centerX() + dx));
                float cy = Math.max(0, Math.min(getHeight(), dragging.b.centerY() + dy));
                dragging.b.offset(cx - dragging.b.centerX(), cy - dragging.b.centerY());
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean had = dragging != null;
                dragging = null;
                return had;
            default:
                return dragging != null;
        }
    }
}

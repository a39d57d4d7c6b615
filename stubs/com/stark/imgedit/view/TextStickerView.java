/*
 * Stand-in for the vendor image-editing widgets' TextStickerView (not served by any registry): one
 * line (or lines) of bold text over another view, centred at (textX, textY) with a scale and a
 * rotation; a drag on the text moves it; a thin help box is drawn around it while shown.
 */
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class TextStickerView extends View {
    public float textX;
    public float textY;
    public float textScale = 1f;
    public float textRotation;

    private String text = "";
    private boolean showHelpBox = true;
    private boolean positioned;
    private boolean dragging;
    private float lastX;
    private float lastY;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextStickerView(Context context) {
        this(context, null);
    }

    public TextStickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextStickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        textPaint.setTextSize(size);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setFakeBoldText(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(Math.max(1f, size / 16f));
        boxPaint.setColor(Color.WHITE);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setShowHelpBox(boolean show) {
        showHelpBox = show;
        invalidate();
    }

    /** Back to the view centre, scale 1, no rotation. */
    public void resetView() {
        textX = getWidth() / 2f;
        textY = getHeight() / 2f;
        positioned = getWidth() > 0 && getHeight() > 0;
        textScale = 1f;
        textRotation = 0f;
        invalidate();
    }

    public void clearText() {
        setText("");
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!positioned && w > 0 && h > 0) {
            textX = w / 2f;
            textY = h / 2f;
            positioned = true;
        }
    }

    /** The text's unscaled, unrotated box centred at (x, y). */
    private RectF textBox(float x, float y) {
        String[] lines = text.split("\n", -1);
        float width = 0;
        for (String line : lines) {
            width = Math.max(width, textPaint.measureText(line));
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float height = lineHeight * lines.length;
        return new RectF(x - width / 2f, y - height / 2f, x + width / 2f, y + height / 2f);
    }

    /** Draws the current text in its colour centred at (x, y), scaled and rotated (degrees, clockwise). */
    public void drawText(Canvas canvas, float x, float y, float scale, float rotation) {
        if (text.length() == 0) {
            return;
        }
        String[] lines = text.split("\n", -1);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        RectF box = textBox(x, y);
        canvas.save();
        canvas.rotate(rotation, x, y);
        canvas.scale(scale, scale, x, y);
        for (int k = 0; k < lines.length; k++) {
            float baseline = box.top + k * lineHeight - fm.ascent;
            canvas.drawText(lines[k], x, baseline, textPaint);
        }
        canvas.restore();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (text.length() == 0) {
            return;
        }
        drawText(canvas, textX, textY, textScale, textRotation);
        if (showHelpBox) {
            float pad = textPaint.getTextSize() / 4f;
            RectF box = textBox(textX, textY);
            box.inset(-pad, -pad);
            canvas.save();
            canvas.rotate(textRotation, textX, textY);
            canvas.scale(textScale, textScale, textX, textY);
            canvas.drawRect(box, boxPaint);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (text.length() == 0) {
                    return false;
                }
                // undo the text's rotation about its centre, then test its scaled box (with a margin)
                float[] p = {x, y};
                Matrix m = new Matrix();
                m.setRotate(-textRotation, textX, textY);
                m.mapPoints(p);
                RectF box = textBox(textX, textY);
                float pad = textPaint.getTextSize() / 2f;
                dragging = Math.abs(p[0] - textX) <= box.width() * textScale / 2f + pad
                        && Math.abs(p[1] - textY) <= box.height() * textScale / 2f + pad;
                lastX = x;
                lastY = y;
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    return false;
                }
                textX = Math.max(0, Math.min(getWidth(), textX + x - lastX));
                textY = Math.max(0, Math.min(getHeight(), textY + y - lastY));
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean had = dragging;
                dragging = false;
                return had;
            default:
                return dragging;
        }
    }
}

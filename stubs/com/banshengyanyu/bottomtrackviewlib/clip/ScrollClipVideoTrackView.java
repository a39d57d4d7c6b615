/*
 * Stand-in for the bottom track view library's ScrollClipVideoTrackView (not served by any
 * registry): a trim track over a clip with two draggable sliders. Time maps linearly over the
 * view's width (x = 0 is 0 ms, x = width is the clip duration); the left slider's left edge marks
 * the start, the right slider's right edge marks the end.
 */
package com.banshengyanyu.bottomtrackviewlib.clip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.banshengyanyu.bottomtrackviewlib.interfaces.a;

public class ScrollClipVideoTrackView extends View {
    private static final int NONE = 0;
    private static final int LEFT = 1;
    private static final int RIGHT = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ClipVideoTrackView clipVideoTrackView = new ClipVideoTrackView();
    private TrackModel.ClipVideoMode clipVideoMode = TrackModel.ClipVideoMode.OPERATION;
    private TrackModel.ClipMode mode = TrackModel.ClipMode.CLIP;
    private a listener;

    private String path;
    private long duration;
    private long startTime;
    private long endTime;
    private int borderColor = Color.WHITE;

    private int dragging = NONE;
    private float grabOffset;

    public ScrollClipVideoTrackView(Context context) {
        super(context);
    }

    public ScrollClipVideoTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollClipVideoTrackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The part of the track that draws the selection; only its border colour is settable. */
    public class ClipVideoTrackView {
        public void setBorderColor(int color) {
            borderColor = color;
            invalidate();
        }
    }

    public ClipVideoTrackView getClipVideoTrackView() {
        return clipVideoTrackView;
    }

    public void setClipVideoMode(TrackModel.ClipVideoMode clipVideoMode) {
        this.clipVideoMode = clipVideoMode;
    }

    public void setMode(TrackModel.ClipMode mode) {
        this.mode = mode;
    }

    public void setClipVideoListener(a listener) {
        this.listener = listener;
    }

    /**
     * Sets the track up for a clip.
     *
     * @param path     the clip's file
     * @param duration the clip's length in ms
     * @param b        kept for the library's signature (not used here)
     * @param start    the start of the selection in ms
     * @param end      the end of the selection in ms
     * @param f        kept for the library's signature (not used here)
     */
    public void a(String path, long duration, boolean b, long start, long end, float f) {
        this.path = path;
        this.duration = Math.max(0, duration);
        this.startTime = clamp(start, 0, this.duration);
        this.endTime = clamp(end, this.startTime, this.duration);
        invalidate();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private int sliderWidth() {
        return dp(16);
    }

    /** The smallest distance in px between the start and end edges: the two sliders never overlap. */
    private float minGap() {
        return Math.min(getWidth(), 2 * sliderWidth() + dp(4));
    }

    private float xOf(long time) {
        return duration <= 0 ? 0 : (float) time * getWidth() / duration;
    }

    private long timeOf(float x) {
        return getWidth() <= 0 ? 0 : Math.round((double) x * duration / getWidth());
    }

    private static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(max, value));
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize(dp(56), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float startX = xOf(startTime);
        float endX = xOf(endTime);
        float sw = sliderWidth();
        float inset = height * 0.12f;
        // the whole clip, and the kept part lighter
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF3A3A3A);
        canvas.drawRect(0, inset, width, height - inset, paint);
        paint.setColor(0xFF8A8A8A);
        canvas.drawRect(startX, inset, endX, height - inset, paint);
        // border between the sliders
        float stroke = dp(2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(borderColor);
        canvas.drawRect(startX + sw, stroke / 2, endX - sw, height - stroke / 2, paint);
        // the two sliders with a grip line each
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(startX, 0, startX + sw, height, paint);
        canvas.drawRect(endX - sw, 0, endX, height, paint);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(dp(2));
        canvas.drawLine(startX + sw / 2, height * 0.35f, startX + sw / 2, height * 0.65f, paint);
        canvas.drawLine(endX - sw / 2, height * 0.35f, endX - sw / 2, height * 0.65f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || duration <= 0 || getWidth() <= 0) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = hitSlider(x);
                if (dragging == NONE) {
                    return false;
                }
                grabOffset = x - (dragging == LEFT ? xOf(startTime) : xOf(endTime));
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging == NONE) {
                    return false;
                }
                moveSlider(x - grabOffset);
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging == NONE) {
                    return false;
                }
                moveSlider(x - grabOffset);
                dragging = NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = NONE;
                return true;
            default:
                return dragging != NONE;
        }
    }

    /** Which slider is under x (with some slack), the nearer one when both are. */
    private int hitSlider(float x) {
        float sw = sliderWidth();
        float slack = sw / 2 + dp(12);
        float leftCentre = xOf(startTime) + sw / 2;
        float rightCentre = xOf(endTime) - sw / 2;
        float toLeft = Math.abs(x - leftCentre);
        float toRight = Math.abs(x - rightCentre);
        boolean hitLeft = toLeft <= slack;
        boolean hitRight = toRight <= slack;
        if (hitLeft && hitRight) {
            return toLeft <= toRight ? LEFT : RIGHT;
        }
        return hitLeft ? LEFT : hitRight ? RIGHT : NONE;
    }

    /** Moves the dragged slider's edge to edgeX (within the track, keeping the minimum gap) and reports a change. */
    private void moveSlider(float edgeX) {
        int width = getWidth();
        if (dragging == LEFT) {
            float startX = clamp(edgeX, 0, xOf(endTime) - minGap());
            long newStart = clamp(timeOf(startX), 0, endTime);
            if (newStart != startTime) {
                startTime = newStart;
                invalidate();
                if (listener != null) {
                    listener.clipLeftSliderChange(duration, startTime, endTime, width, leftSliderRightDistance());
                }
            }
        } else if (dragging == RIGHT) {
            float endX = clamp(edgeX, xOf(startTime) + minGap(), width);
            long newEnd = clamp(timeOf(endX), startTime, duration);
            if (newEnd != endTime) {
                endTime = newEnd;
                invalidate();
                if (listener != null) {
                    listener.clipRightSliderChange(duration, startTime, endTime, width, leftSliderRightDistance());
                }
            }
        }
    }

    /** The x in px of the left slider's right edge. */
    private long leftSliderRightDistance() {
        return Math.round(xOf(startTime) + sliderWidth());
    }
}

package com.telvilia.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import freecall.phone.free.call.wifi.calling.R;

/**
 * A FrameLayout whose four corners are rounded: it fills its rounded shape with its fill colour
 * and clips its children to that shape. The dialogs use it as their root.
 * Attributes (R.styleable.RoundFrameLayout): rfl_background, the fill colour (transparent when
 * absent), and rfl_radius, the corner radius (0 when absent, which draws a plain rectangle).
 */
public class RoundFrameLayout extends FrameLayout {

    private final Path clipPath = new Path();

    private final RectF bounds = new RectF();

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float radius;

    public RoundFrameLayout(Context context) {
        this(context, null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
        // The outline lets a hardware-drawn window clip to the same corners.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    /**
     * Reads the fill colour (index 0) and the corner radius (index 1).
     */
    public final void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundFrameLayout,
                defStyleAttr, 0);
        fillPaint.setColor(typedArray.getColor(R.styleable.RoundFrameLayout_rfl_background,
                Color.TRANSPARENT));
        radius = typedArray.getDimension(R.styleable.RoundFrameLayout_rfl_radius, 0f);
        typedArray.recycle();
    }

    /**
     * Sets the corner radius in pixels and redraws.
     */
    public void setRadius(float radius) {
        this.radius = radius;
        updatePath(getWidth(), getHeight());
        invalidateOutline();
        invalidate();
    }

    public float getRadius() {
        return radius;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updatePath(w, h);
    }

    private void updatePath(int w, int h) {
        clipPath.reset();
        bounds.set(0, 0, w, h);
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(clipPath);
        if (fillPaint.getColor() != Color.TRANSPARENT) {
            canvas.drawPath(clipPath, fillPaint);
        }
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}

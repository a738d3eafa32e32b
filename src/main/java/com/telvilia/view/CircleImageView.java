/*
 * Draws its image cropped into a circle, with an optional filled ring of border color behind it.
 * Every image setter turns the drawable into a bitmap and calls updateShader. updateShader builds
 * a clamped BitmapShader, works out both circle radii from the current view size and border width,
 * and sets a center-crop matrix. onDraw then paints the border circle and the shader circle over
 * it. Size and border width changes rerun the same setup, and the ready and pendingSetup flags
 * defer it until construction finishes.
 */
package com.telvilia.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import freecall.phone.free.call.wifi.calling.R;

public class CircleImageView extends AppCompatImageView
{
    public static final ScaleType DEFAULT_SCALE_TYPE = ScaleType.CENTER_CROP;

    public static final Bitmap.Config DEFAULT_BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    public final RectF drawableRect = new RectF();
    public final RectF viewBounds = new RectF();
    public final Matrix shaderMatrix = new Matrix();
    public final Paint imagePaint = new Paint();
    public final Paint borderPaint = new Paint();
    public Bitmap bitmap;

    /**
     * Both are false until init runs. Field initializers run only after the superclass constructor
     * returns, so an image set during that constructor reaches updateShader before ready is true.
     * It then records pendingSetup instead of touching the still-unassigned paints, and init
     * replays the setup.
     */
    public boolean ready;
    public boolean pendingSetup;

    public int borderColor = Color.BLACK;
    public int borderWidth = 0;
    public int bitmapHeight;
    public int bitmapWidth;
    public float borderRadius;
    public float imageRadius;
    public BitmapShader shader;

    public CircleImageView(Context context) {
        super(context);
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs, defStyle);
        init();
    }

    /**
     * Returns the drawable's own bitmap when it has one; otherwise the drawable is rendered into a
     * new ARGB_8888 bitmap. A ColorDrawable, or one with no size of its own such as a shape,
     * becomes 1x1 and the shader stretches it. Out of memory yields null, and updateShader then
     * skips.
     */
    public final Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        try {
            Bitmap bitmap;
            if (drawable instanceof ColorDrawable || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                bitmap = Bitmap.createBitmap(1, 1, DEFAULT_BITMAP_CONFIG);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), DEFAULT_BITMAP_CONFIG);
            }
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    public final void init() {
        super.setScaleType(DEFAULT_SCALE_TYPE);
        ready = true;
        if (pendingSetup) {
            updateShader();
            pendingSetup = false;
        }
    }

    /**
     * Border width defaults to 0, which also turns off the ring in onDraw, and color defaults to
     * black; the TypedArray is recycled once both are read.
     */
    public final void readAttributes(final Context context, final AttributeSet attrs, final int defStyle) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyle, 0);
        borderWidth = typedArray.getDimensionPixelSize(R.styleable.CircleImageView_civ_border_width, 0);
        borderColor = typedArray.getColor(R.styleable.CircleImageView_civ_border_color, Color.BLACK);
        typedArray.recycle();
    }

    public final void updateShader() {
        if (!ready) {
            pendingSetup = true;
            return;
        }
        // With no bitmap, for example a null drawable or a conversion that ran out of memory, the
        // previous shader and radii stay in place.
        if (bitmap == null) {
            return;
        }
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        imagePaint.setAntiAlias(true);
        imagePaint.setShader(shader);

        borderPaint.setStyle(Paint.Style.FILL);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);

        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();

        // Before layout the size is 0x0 and the radii come out 0 or negative; onSizeChanged reruns
        // this with the real size.
        viewBounds.set(0, 0, getWidth(), getHeight());

        borderRadius = Math.min((viewBounds.height()) / 2, (viewBounds.width()) / 2);

        // Example: a 100x80 view with borderWidth 4 gives borderRadius min(40, 50) = 40 and an
        // inner rect of 92x72. imageRadius is then 36, so a 4 px ring of the border circle shows
        // around the image.
        drawableRect.set(borderWidth, borderWidth, viewBounds.width() - borderWidth, viewBounds.height() - borderWidth);
        imageRadius = Math.min((drawableRect.height()) / 2, (drawableRect.width()) / 2);

        updateShaderMatrix();
        invalidate();
    }

    /**
     * Center-crop: compares aspect ratios by cross-multiplying, scales so the bitmap covers the
     * inner rect, centers the overflow, then offsets by the border. Example: a 200x100 bitmap in a
     * 92x72 rect gives 14400 > 9200, so scale is 72/100 = 0.72 and the width becomes 144. dx =
     * (92-144)/2 = -26, cast as (int)(-25.5) = -25, plus 4 gives -21; y gets 0 + 4.
     */
    public final void updateShaderMatrix() {
        float scale = 0.0f, dx = 0.0f, dy = 0.0f;
        shaderMatrix.set(null);
        final float wh = bitmapWidth * drawableRect.height();
        final float hw = bitmapHeight * drawableRect.width();
        if (wh > hw) {
            scale = drawableRect.height() / bitmapHeight;
            dx = (drawableRect.width() - bitmapWidth * scale) * 0.5f;
        } else {
            scale = drawableRect.width() / bitmapWidth;
            dy = (drawableRect.height() - bitmapHeight * scale) * 0.5f;
        }
        shaderMatrix.setScale(scale, scale);
        shaderMatrix.postTranslate((int) (dx + 0.5f) + (int) borderWidth, (int) (dy + 0.5f) + (int) borderWidth);
        shader.setLocalMatrix(shaderMatrix);
    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    /**
     * Always CENTER_CROP, matching the only scale type setScaleType accepts.
     */
    @Override
    public ScaleType getScaleType() {
        return DEFAULT_SCALE_TYPE;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The circles are centered with integer division, so an odd size such as 101 centers at
        // 50.
        if (getDrawable() == null) {
            return;
        }
        if (borderWidth != 0) {
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, borderRadius, borderPaint);
        }
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, imageRadius, imagePaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader();
    }

    public void setBorderColor(int borderColor) {
        if (borderColor == this.borderColor) {
            return;
        }
        this.borderColor = borderColor;
        // Only the paint changes here; the radii do not depend on color, so no shader rebuild is
        // needed.
        borderPaint.setColor(this.borderColor);
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        if (borderWidth == this.borderWidth) {
            return;
        }
        this.borderWidth = borderWidth;
        updateShader();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        this.bitmap = bitmap;
        updateShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        this.bitmap = drawableToBitmap(drawable);
        updateShader();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        this.bitmap = drawableToBitmap(getDrawable());
        updateShader();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        this.bitmap = drawableToBitmap(getDrawable());
        updateShader();
    }

    /**
     * Any other type throws. CENTER_CROP itself does nothing here because init already set it
     * through super.
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
        if (scaleType != DEFAULT_SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }
}

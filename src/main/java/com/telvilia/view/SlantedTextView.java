package com.telvilia.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import freecall.phone.free.call.wifi.calling.R;

/**
 * A square {@code View} that paints a slanted band or a filled triangle in one
 * corner (see {@linkplain #mode mode}) and draws {@linkplain #text text} rotated along it.
 *
 * @see #setText(String)
 */
public class SlantedTextView extends View {
    /**
     * Specify the width of cutting corner.
     */
    public float slantSize = 40.0F;

    /**
     * Specify the color of text.
     */
    public ColorStateList textColors;

    /**
     * Text in the center of view.
     */
    public String text = "";

    /**
     * Specify which corner of the view is painted.
     *
     * <pre>
     *  slanted band  [0, 1, 2, 3]
     *  filled corner [4, 5, 6, 7]
     * </pre>
     * 0 and 4: top-left, 1 and 5: top-right, 2 and 6: bottom-left, 3 and 7: bottom-right.
     *
     * @see #getMode()
     */
    public int mode = 0;

    /**
     * Specify the text size in pixels.
     */
    public float textSize = 16.0F;

    /**
     * Specify the color of cutting corner or pure background without corner.
     */
    public ColorStateList fillColors;

    /**
     * Background of {@code SlantedTextView}.
     */
    public final Path path = new Path();

    /**
     * Paint the {@code path}.
     */
    public Paint pathPaint;

    /**
     * Paint the {@code text}.
     */
    public TextPaint textPaint;

    /**
     * Text x, text y, rotation pivot x, rotation pivot y and rotation degrees.
     */
    public final float[] textTransform = new float[5];

    /**
     * Area in which the text is centered, in pixels.
     */
    public final Rect bounds = new Rect();

    /**
     * Bounds of {@code text}, centered within {@code bounds}.
     */
    public final RectF textBounds = new RectF();

    public SlantedTextView(Context context) {
        this(context, null);
    }

    /**
     * Paints the corner shape for the current mode.
     *
     * @param canvas
     *                {@code SlantedTextView}'s {@code onDraw} canvas
     */
    public final void drawBackground(final Canvas canvas) {
        // The path is a reused field. Without reset, each draw would add another contour to the
        // last one.
        path.reset();

        final int w = getWidth();
        final int h = getHeight();
        // This is checked on every draw. The band and text geometry assume a square, so any
        // non-square size throws here instead of drawing a skewed shape.
        if (w != h) {
            throw (new IllegalStateException("SlantedTextView's width must equal to height"));
        }

        switch (mode) {
            case 0:
                pathTopLeftCorner(w, h);
                break;
            case 1:
                pathTopRightCorner(w, h);
                break;
            case 2:
                pathBottomLeftCorner(w, h);
                break;
            case 3:
                pathBottomRightCorner(w, h);
                break;
            case 4:
                pathTopLeftTriangle(w, h);
                break;
            case 5:
                pathTopRightTriangle(w, h);
                break;
            case 6:
                pathBottomLeftTriangle(w, h);
                break;
            case 7:
                pathBottomRightTriangle(w, h);
                break;
            // A mode outside 0..7 draws no background, and layoutText then leaves textTransform
            // unchanged.
            default:
                return;
        }
        // A contour started without moveTo begins at (0, 0), and close() joins the last point back
        // to that start. For example, mode 2 with w = 100 and slantSize = 40 traces (0,0),
        // (100,100), (60,100), (0,40).
        path.close();
        canvas.drawPath(path, pathPaint);
        canvas.save();
    }

    /**
     * Draws the rotated text.
     *
     * @param canvas
     */
    public final void drawText(final Canvas canvas) {
        // The text is laid out in a square that is slantSize / 2 smaller than the canvas. A 100 px
        // canvas with slantSize 40 gives w = h = 80. Mode 0 then centers the text in (0,0,80,80)
        // around pivot (40,40), and mode 3 centers it in (20,20,100,100) around (60,60).
        layoutText((int) (canvas.getWidth() - slantSize / 2),
                (int) (canvas.getHeight() - slantSize / 2));

        final float x = textTransform[0],
                y = textTransform[1],
                cx = textTransform[2],
                cy = textTransform[3],
                degrees = textTransform[4];

        // Canvas.rotate takes degrees, and slot 4 holds -45 or 45. The rotation is not undone
        // here, so the background has to be painted before this.
        canvas.rotate(degrees, cx, cy);
        canvas.drawText(text, x, y, textPaint);
    }

    /**
     * Centers the text in the area for the current mode and sets its rotation.
     */
    public final void layoutText(final int w, final int h) {

        // This is half the slant, truncated to whole pixels. It shifts the bounds toward the right
        // or bottom edge for the modes whose band lies there.
        final int slant = (int) (slantSize / 2);
        // text must not be null, because every case calls text.length().
        RectF textBoundsLocal = this.textBounds;
        switch (mode) {
            case 0:
            case 4:
                bounds.set(0, 0, 0 + w, 0 + h);
                textBoundsLocal.set(bounds);
                // right and bottom first hold the text width and the line height. left and top are
                // then moved by half the spare room. For example, an 80 px area with 30 px of text
                // gives left = 25. Only left and top are read afterwards.
                textBoundsLocal.right = textPaint.measureText(text, 0, text.length());
                textBoundsLocal.bottom = textPaint.descent() - textPaint.ascent();
                textBoundsLocal.left += (bounds.width() - textBoundsLocal.right) / 2.0F;
                textBoundsLocal.top += (bounds.height() - textBoundsLocal.bottom) / 2.0F;

                textTransform[0] = textBoundsLocal.left; // X
                // ascent is negative, so subtracting it puts the baseline one ascent below top,
                // and the glyphs start at top.
                textTransform[1] = textBoundsLocal.top - textPaint.ascent(); // Y
                // This is integer division, so an odd w loses the half pixel from the pivot.
                textTransform[2] = w / 2; // Rotate Coordinate Point X
                textTransform[3] = h / 2; // Rotate Coordinate Point Y
                textTransform[4] = -45;
                break;
            case 2:
            case 6:
                bounds.set(0, slant, 0 + w, h + slant);
                textBoundsLocal.set(bounds);
                textBoundsLocal.right = textPaint.measureText(text, 0, text.length());
                textBoundsLocal.bottom = textPaint.descent() - textPaint.ascent();
                textBoundsLocal.left += (bounds.width() - textBoundsLocal.right) / 2.0F;
                textBoundsLocal.top += (bounds.height() - textBoundsLocal.bottom) / 2.0F;

                textTransform[0] = textBoundsLocal.left; // X
                textTransform[1] = textBoundsLocal.top - textPaint.ascent(); // Y
                textTransform[2] = w / 2; // Rotate Coordinate Point X
                textTransform[3] = h / 2 + slant; // Rotate Coordinate Point Y
                textTransform[4] = 45;
                break;
            case 1:
            case 5:
                bounds.set(slant, 0, slant + w, 0 + h);
                textBoundsLocal.set(bounds);
                textBoundsLocal.right = textPaint.measureText(text, 0, text.length());
                textBoundsLocal.bottom = textPaint.descent() - textPaint.ascent();
                textBoundsLocal.left += (bounds.width() - textBoundsLocal.right) / 2.0F;
                textBoundsLocal.top += (bounds.height() - textBoundsLocal.bottom) / 2.0F;

                textTransform[0] = textBoundsLocal.left; // X
                textTransform[1] = textBoundsLocal.top - textPaint.ascent(); // Y
                textTransform[2] = w / 2 + slant; // Rotate Coordinate Point X
                textTransform[3] = h / 2; // Rotate Coordinate Point Y
                textTransform[4] = 45;
                break;
            case 3:
            case 7:
                bounds.set(slant, slant, slant + w, slant + h);
                textBoundsLocal.set(bounds);
                textBoundsLocal.right = textPaint.measureText(text, 0, text.length());
                textBoundsLocal.bottom = textPaint.descent() - textPaint.ascent();
                textBoundsLocal.left += (bounds.width() - textBoundsLocal.right) / 2.0F;
                textBoundsLocal.top += (bounds.height() - textBoundsLocal.bottom) / 2.0F;

                textTransform[0] = textBoundsLocal.left; // X
                textTransform[1] = textBoundsLocal.top - textPaint.ascent(); // Y
                textTransform[2] = w / 2 + slant; // Rotate Coordinate Point X
                textTransform[3] = h / 2 + slant; // Rotate Coordinate Point Y
                textTransform[4] = -45;
                break;
        }
    }

    /**
     * Slanted band in the bottom-left corner (mode 2).
     *
     * @param w
     * @param h
     */
    public final void pathBottomLeftCorner(final int w, final int h) {
        path.lineTo(w, h);
        path.lineTo(w - slantSize, h);
        path.lineTo(0, slantSize);
    }

    /**
     * Filled bottom-left triangle (mode 6).
     *
     * @param w
     * @param h
     */
    public final void pathBottomLeftTriangle(final int w, final int h) {
        path.lineTo(w, h);
        path.lineTo(0, h);
    }

    /**
     * Slanted band in the top-right corner (mode 1).
     *
     * @param w
     * @param h
     */
    public final void pathTopRightCorner(final int w, final int h) {
        path.lineTo(w, h);
        path.lineTo(w, h - slantSize);
        path.lineTo(slantSize, 0);
    }

    /**
     * Filled bottom-right triangle (mode 7).
     *
     * @param w
     * @param h
     */
    public final void pathBottomRightTriangle(final int w, final int h) {
        path.moveTo(0, h);
        path.lineTo(w, h);
        path.lineTo(w, 0);
    }

    /**
     * Filled top-left triangle (mode 4).
     * 
     * @param w
     * @param h
     */
    public final void pathTopLeftTriangle(final int w, final int h) {
        path.lineTo(0, h);
        path.lineTo(w, 0);
    }

    /**
     * Slanted band in the bottom-right corner (mode 3).
     *
     * @param w
     * @param h
     */
    public final void pathBottomRightCorner(final int w, final int h) {
        path.moveTo(0, h);
        path.lineTo(slantSize, h);
        path.lineTo(w, slantSize);
        path.lineTo(w, 0);
    }

    /**
     * Filled top-right triangle (mode 5).
     *
     * @param w
     * @param h
     */
    public final void pathTopRightTriangle(final int w, final int h) {
        path.lineTo(w, 0);
        path.lineTo(w, h);
    }

    /**
     * Slanted band in the top-left corner (mode 0).
     *
     * @param w
     * @param h
     */
    public final void pathTopLeftCorner(final int w, final int h) {
        path.moveTo(w, 0);
        path.lineTo(0, h);
        path.lineTo(0, h - slantSize);
        path.lineTo(w - slantSize, 0);
    }

    public int getMode() {
        return mode;
    }

    public String getText() {
        return text;
    }

    /**
     * This can be called from any thread, because postInvalidate queues the redraw. It returns
     * this so calls can be chained.
     */
    public SlantedTextView setText(final String text) {
        this.text = text;
        postInvalidate();
        return this;
    }

    /**
     * Applies the fill color for the current drawable state.
     */
    public final void updatePathColor() {
        // When no state matches, the fill falls back to transparent. The redraw is queued only
        // when the color actually changes.
        int newColor = fillColors.getColorForState(getDrawableState(), Color.TRANSPARENT);
        if (newColor != pathPaint.getColor()) {
            pathPaint.setColor(newColor);
            postInvalidate();
        }
    }

    /**
     * Applies the text color for the current drawable state.
     */
    public final void updateTextColor() {
        // Opaque white is the same default readAttributes uses when no text color is set.
        int newColor = textColors.getColorForState(getDrawableState(), Color.WHITE);
        if (newColor != textPaint.getColor()) {
            textPaint.setColor(newColor);
            postInvalidate();
        }
    }

    /**
     * Callback that is invoked when this custom view needs to be drawn.
     * 
     * @param canvas
     *                {@code SlantedTextView}'s {@code onDraw} canvas
     */
    @Override
    public void onDraw(final Canvas canvas) {
        // Order matters here. drawText rotates the canvas and leaves it rotated, so the background
        // must be drawn first; the canvas is then restored for what the view draws after this.
        final int saveCount = canvas.getSaveCount();
        drawBackground(canvas);
        drawText(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public void drawableStateChanged() {
        // Both update methods read the paints that readAttributes creates.
        updatePathColor();
        updateTextColor();
        super.drawableStateChanged();
    }

    public SlantedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SlantedTextView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    /**
     * Reads the XML attributes and sets up the paints.
     *
     * @param attrs
     */
    public void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.SlantedTextView);
        // The field defaults (16 px text, 40 px slant) apply when an attribute is absent.
        textSize = typedArray.getDimension(R.styleable.SlantedTextView_slantedTextSize, textSize);
        textColors = typedArray.getColorStateList(R.styleable.SlantedTextView_slantedTextColor);
        if (textColors == null)
            textColors = ColorStateList.valueOf(Color.WHITE);

        slantSize = typedArray.getDimension(R.styleable.SlantedTextView_slantedLength, slantSize);
        fillColors = typedArray.getColorStateList(R.styleable.SlantedTextView_slantedBackgroundColor);
        if (fillColors == null)
            fillColors = ColorStateList.valueOf(Color.TRANSPARENT);

        if (typedArray.hasValue(R.styleable.SlantedTextView_slantedText))
            text = typedArray.getString(R.styleable.SlantedTextView_slantedText);

        // mode is not range-checked. A value outside 0..7 leaves the view with no background.
        if (typedArray.hasValue(R.styleable.SlantedTextView_slantedMode))
            mode = typedArray.getInt(R.styleable.SlantedTextView_slantedMode, mode);

        // A TypedArray must not be read after recycle, so every attribute is read above this line.
        typedArray.recycle();

        pathPaint = new Paint();
        pathPaint.setStyle(Paint.Style.FILL);
        pathPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        pathPaint.setAntiAlias(true);
        // This runs only after pathPaint exists, so the state colors are on the new paint before
        // the first draw.
        updatePathColor();

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setAntiAlias(true);

        // textSize is in pixels, because getDimension has already converted any dp or sp unit.
        textPaint.setTextSize(textSize);
        updateTextColor();
    }

}

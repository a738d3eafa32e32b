package com.telvilia.ui.country;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical letter index beside the country list. Touching or dragging over it reports the letter
 * under the finger; lifting the finger reports the release.
 */
public class SideBar extends View {
    /**
     * The letters shown from top to bottom, A to Z to start with.
     */
    public final List<String> letters = new ArrayList<>();
    public OnLetterChangeListener letterChangeListener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the letter last reported, -1 while not touched.
     */
    public int touchedIndex = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        for (char c = 'A'; c <= 'Z'; c++) {
            letters.add(String.valueOf(c));
        }
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    /**
     * Puts a letter at the index (0 = top), e.g. "#" after the last one.
     */
    public void addLetter(String letter, int index) {
        letters.add(index, letter);
        invalidate();
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        this.letterChangeListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = letters.size();
        if (size == 0) {
            return;
        }
        float cellHeight = (float) getHeight() / size;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Each letter is centred in its cell.
        float offset = (cellHeight - metrics.ascent - metrics.descent) / 2;
        for (int i = 0; i < size; i++) {
            canvas.drawText(letters.get(i), getWidth() / 2f, cellHeight * i + offset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int size = letters.size();
        if (size == 0 || getHeight() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                int index = (int) (event.getY() / getHeight() * size);
                index = Math.max(0, Math.min(size - 1, index));
                // Only a change of letter is reported while dragging.
                if (index != touchedIndex) {
                    touchedIndex = index;
                    if (letterChangeListener != null) {
                        letterChangeListener.onLetterChanged(letters.get(index));
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchedIndex = -1;
                if (letterChangeListener != null) {
                    letterChangeListener.onLetterReleased();
                }
                return true;
            default:
                return true;
        }
    }

    public interface OnLetterChangeListener {
        void onLetterChanged(String letter);

        void onLetterReleased();
    }
}

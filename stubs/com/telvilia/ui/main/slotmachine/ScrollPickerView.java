// Picker view library stand-in: ScrollPickerView.
package com.telvilia.ui.main.slotmachine;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the picker view library's ScrollPickerView: a vertical, circular list of items of
 * which visibleItemCount show, the selected one in the middle. It scrolls only by code (touch
 * scrolling is not part of the stand-in); each automatic scroll ends by reporting the selected
 * position to the OnSelectedListener.
 */
public abstract class ScrollPickerView<T> extends View {
    private List<? extends T> data = Collections.emptyList();
    private int visibleItemCount = 3;
    private int itemWidth;
    private int itemHeight;
    private boolean disallowTouch;
    /** Scroll position in items; the item under the middle is offset rounded, modulo the data size. */
    private float offset;
    private int selectedPosition;
    private ValueAnimator animator;
    private OnSelectedListener<T> listener;

    public interface OnSelectedListener<T> {
        void onSelected(ScrollPickerView<T> scrollPickerView, int position);
    }

    public ScrollPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Draws one item, centred on centerY; distance is how far it is from the middle, in items
     * (0 = the selected item).
     */
    protected abstract void drawItem(Canvas canvas, T item, float centerY, float distance);

    public void setData(List<? extends T> data) {
        this.data = data != null ? data : Collections.<T>emptyList();
        invalidate();
    }

    public void setOnSelectedListener(OnSelectedListener<T> listener) {
        this.listener = listener;
    }

    public void setDisallowTouch(boolean disallowTouch) {
        this.disallowTouch = disallowTouch;
    }

    public void setVisibleItemCount(int visibleItemCount) {
        this.visibleItemCount = Math.max(1, visibleItemCount);
        requestLayout();
        invalidate();
    }

    public void setItemSize(int width, int height) {
        itemWidth = width;
        itemHeight = height;
        requestLayout();
        invalidate();
    }

    /**
     * The set item height, else an even share of the view's height.
     */
    public int getItemHeight() {
        return itemHeight > 0 ? itemHeight : getHeight() / visibleItemCount;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Moves to the position at once, without reporting it.
     */
    public void setSelectedPosition(int position) {
        stopAutoScroll();
        offset = position;
        selectedPosition = wrap(position);
        invalidate();
    }

    public void stopAutoScroll() {
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            running.cancel();
        }
    }

    /**
     * Spins whole turns (about one per second of duration) and stops on the position.
     */
    public void autoScrollToPosition(int position, long duration) {
        int size = data.size();
        if (size == 0) {
            return;
        }
        int from = Math.round(offset);
        int turns = (int) Math.max(1, duration / 1000);
        int ahead = wrap(position - from);
        scrollTo(offset, from + turns * size + ahead, duration, new DecelerateInterpolator());
    }

    /**
     * Scrolls by dy pixels (a whole number of items keeps the reel aligned).
     */
    public void autoScrollTo(int dy, long duration, Interpolator interpolator, boolean canIntercept) {
        int height = getItemHeight();
        if (height <= 0 || data.isEmpty()) {
            return;
        }
        scrollTo(offset, offset + (float) dy / height, duration, interpolator);
    }

    private void scrollTo(float from, float to, long duration, Interpolator interpolator) {
        stopAutoScroll();
        ValueAnimator scroll = ValueAnimator.ofFloat(from, to);
        scroll.setDuration(Math.max(0, duration));
        scroll.setInterpolator(interpolator);
        scroll.addUpdateListener(a -> {
            offset = (Float) a.getAnimatedValue();
            invalidate();
        });
        scroll.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                if (animator != scroll) {
                    return;
                }
                animator = null;
                selectedPosition = wrap(Math.round(to));
                offset = selectedPosition;
                invalidate();
                if (listener != null) {
                    listener.onSelected(ScrollPickerView.this, selectedPosition);
                }
            }
        });
        animator = scroll;
        scroll.start();
    }

    private int wrap(int position) {
        int size = data.size();
        return size == 0 ? 0 : ((position % size) + size) % size;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(itemWidth, widthMeasureSpec),
                resolveSize(itemHeight * visibleItemCount, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = data.size();
        int height = getItemHeight();
        if (size == 0 || height <= 0) {
            return;
        }
        int base = (int) Math.floor(offset);
        float fraction = offset - base;
        float middle = getHeight() / 2f;
        int reach = visibleItemCount / 2 + 1;
        for (int i = -reach; i <= reach; i++) {
            float distance = i - fraction;
            drawItem(canvas, data.get(wrap(base + i)), middle + distance * height, Math.abs(distance));
        }
    }
}

/*
 * Shows a countdown of whole seconds while visible, then calls the click listener once when the
 * skip time runs out or the view is hidden mid-count. Becoming visible stamps the start time and
 * posts run, which polls every 200 ms and redraws only when the shown number changes. The counting
 * flag, shared by run and onVisibilityChanged, keeps hiding and timing out from both firing the
 * listener.
 */
package com.telvilia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 显示时开始倒数广告跳过时间，到时间后隐藏并回调点击监听
 */
public class AdSkipTextView extends AppCompatTextView implements Runnable
{
    /**
     * Copy of the listener given to setOnClickListener, so a user tap and the end of the countdown
     * reach the same handler.
     */
    public View.OnClickListener clickListener;
    public int formatResId = 0;    //文本显示格式
    public long startTimeMillis = 0;//开始倒数时间戳
    public int shownSeconds = 0;//已显示的倒数秒
    public int skipTimeMillis = 5100;//广告显示时间
    public boolean counting = false;

    public AdSkipTextView(Context context) {
        super(context);
    }

    public AdSkipTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdSkipTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The framework also calls this when an ancestor's visibility changes, so hiding a parent
     * during the count fires the listener too.
     */
    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        if (visibility == VISIBLE) {
            counting = true;
            startTimeMillis = System.currentTimeMillis();
            post(this);

        } else {
            if (counting) {
                if (clickListener != null)
                    clickListener.onClick(this);
                counting = false;
                shownSeconds = 0;
            }
        }
    }

    @Override
    public void run() {
        long now = System.currentTimeMillis();
        // With the default 5100 ms: 100 ms elapsed leaves 5000, shown as 5000/1000+1 = 6; 101 ms
        // leaves 4999, shown as 5. Integer division truncates toward zero, so a small negative
        // remainder such as -150 still shows 1.
        long leftTimeMillis = skipTimeMillis - (now - startTimeMillis);

        //剩余秒数，向上取整
        int newSeconds = ((int) (leftTimeMillis)) / 1000 + 1;
        if (shownSeconds != newSeconds) {
            shownSeconds = newSeconds;
            if(formatResId == 0) {
                setText(String.valueOf(newSeconds));
            } else {
                setText(getContext().getResources().getString(formatResId, shownSeconds));
            }
        }

        if (leftTimeMillis <= 0) {
            // Hiding a shown view already calls the listener (onVisibilityChanged clears counting);
            // it is called here only when that did not happen.
            setVisibility(GONE);
            if (counting && clickListener != null)
                clickListener.onClick(this);

        } else if (counting){
            // Polling every 200 ms keeps the shown second at most that far behind; it stops once
            // hiding clears counting.
            postDelayed(this, 200);
        }
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
        this.clickListener = l;
    }

    /**
     * 设置显示倒数格式，格式化模板需要包含一个整形占位符，如:"%d" 或 "还剩 %d 秒"
     * @param resId 文本资源ID
     */
    public void setFormatResId(@StringRes int resId) {
        formatResId = resId;
    }

    public void setSkipTime(int timeMillis) {
        skipTimeMillis = timeMillis;
    }
}

// Picker view library stand-in: StringScrollPicker.
package com.telvilia.ui.main.slotmachine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * Stand-in for the picker view library's StringScrollPicker: a {@link ScrollPickerView} of
 * strings, the selected one drawn large and dark in the middle, its neighbours smaller and grey.
 */
public class StringScrollPicker extends ScrollPickerView<CharSequence> {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StringScrollPicker(Context context) {
        this(context, null);
    }

    public StringScrollPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StringScrollPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void drawItem(Canvas canvas, CharSequence item, float centerY, float distance) {
        if (item == null) {
            return;
        }
        float near = Math.max(0f, 1f - Math.min(distance, 1f));
        paint.setTextSize(getItemHeight() * (0.45f + 0.25f * near));
        paint.setColor(near > 0.5f ? Color.BLACK : Color.GRAY);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baseline = centerY - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(item, 0, item.length(), getWidth() / 2f, baseline, paint);
    }
}

package com.garvafen.basemoudle.widget.calendarcore.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Draws one day cell of the calendar: the day number, a filled circle for the selected day, a
 * ring for today, a dot under days that have a mark, and days of other months in grey.
 * layoutResource is the day layout of the screen (kept for the cell style).
 */
public class CustomDayFactory {

    private final Context context;
    private final int layoutResource;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public CustomDayFactory(Context context, int layoutResource) {
        this.context = context;
        this.layoutResource = layoutResource;
        this.density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(15 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public int getLayoutResource() {
        return layoutResource;
    }

    public void drawDay(Canvas canvas, float left, float top, float width, float height, int day,
                        boolean currentMonth, boolean selected, boolean today, boolean marked) {
        float cx = left + width / 2f;
        float cy = top + height / 2f;
        float radius = Math.min(width, height) / 2f - 4 * density;
        if (selected) {
            circlePaint.setStyle(Paint.Style.FILL);
            circlePaint.setColor(0xFFFFB400);
            canvas.drawCircle(cx, cy, radius, circlePaint);
        } else if (today) {
            circlePaint.setStyle(Paint.Style.STROKE);
            circlePaint.setStrokeWidth(density);
            circlePaint.setColor(0xFFFFB400);
            canvas.drawCircle(cx, cy, radius, circlePaint);
        }
        textPaint.setColor(selected ? 0xFFFFFFFF : currentMonth ? 0xFF333333 : 0xFFCCCCCC);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(String.valueOf(day), cx, cy - (fm.ascent + fm.descent) / 2f, textPaint);
        if (marked) {
            circlePaint.setStyle(Paint.Style.FILL);
            circlePaint.setColor(selected ? 0xFFFFFFFF : 0xFFFF6A4D);
            canvas.drawCircle(cx, cy + radius - 3 * density, 2 * density, circlePaint);
        }
    }
}

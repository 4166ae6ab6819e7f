// Stand-in for AVLoadingIndicatorView (com.wang.avi.AVLoadingIndicatorView): three white dots that
// pulse in turn while the view is shown (the library's default "BallPulse" indicator).
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * The XML attributes are ignored, so the indicator and colour never change, while the library
     * reads both from attributes.
     */
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = getWidth() / 3f;
        float radius = Math.min(step, getHeight()) / 2.5f;
        double phase = SystemClock.uptimeMillis() / 120.0;
        for (int i = 0; i < 3; i++) {
            float scale = 0.6f + 0.4f * (float) Math.abs(Math.sin(phase / 3 - i * 0.7));
            canvas.drawCircle(step * (i + 0.5f), getHeight() / 2f, radius * scale, paint);
        }
        postInvalidateOnAnimation();
    }
}

// Stand-in for ArcNavigationView (com.rom4ek.arcnavigationview.ArcNavigationView): a material
// NavigationView whose right edge is clipped to an outward arc.
package com.rom4ek.arcnavigationview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import com.google.android.material.navigation.NavigationView;

public class ArcNavigationView extends NavigationView {
    private final Path clipPath = new Path();

    public ArcNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The arc is fixed at an eighth of the width, while the library reads its width and
        // direction from attributes.
        float arc = w / 8f;
        clipPath.reset();
        clipPath.moveTo(0, 0);
        clipPath.lineTo(w - arc, 0);
        clipPath.quadTo(w + arc, h / 2f, w - arc, h);
        clipPath.lineTo(0, h);
        clipPath.close();
    }

    @Override
    public void draw(Canvas canvas) {
        int saved = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(saved);
    }
}

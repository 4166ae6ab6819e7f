package com.branevio.demo.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The home screen's pager: its pages change only through the tab buttons, and all three tabs
 * stay alive while it shows.
 */
public class VideoPagerView extends ViewPager {

    public VideoPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOffscreenPageLimit(2);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}

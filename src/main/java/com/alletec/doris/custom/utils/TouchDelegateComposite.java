package com.alletec.doris.custom.utils;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A touch delegate that hands each touch to several delegates, so that more than one child of a
 * parent can have an enlarged touch area (a parent holds one touch delegate only).
 */
public class TouchDelegateComposite extends TouchDelegate {

    public final List<TouchDelegate> delegates = new ArrayList<>();

    public TouchDelegateComposite(View view) {
        super(new Rect(), view);
    }

    /**
     * Every delegate sees the event (each keeps its own down/up state); the touch is handled when
     * one of them handles it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        float x = event.getX();
        float y = event.getY();
        for (TouchDelegate delegate : delegates) {
            event.setLocation(x, y);
            handled |= delegate.onTouchEvent(event);
        }
        return handled;
    }
}

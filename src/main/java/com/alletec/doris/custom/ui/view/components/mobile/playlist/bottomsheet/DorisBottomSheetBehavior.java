/*
 * Bottom sheet behavior that, when enabled, takes over a single-finger gesture once it has moved
 * vertically past the platform touch slop. In every other case it leaves interception to the
 * standard behavior. downY is recorded on ACTION_DOWN and cleared on UP or CANCEL, so each gesture
 * is measured from its own start.
 */
package com.alletec.doris.custom.ui.view.components.mobile.playlist.bottomsheet;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Custom implementation of the {@link BottomSheetBehavior}
 * that, when enabled, intercepts single pointer moves beyond the touch slop
 */
public class DorisBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    public boolean enabled;
    public float downY;
    public final int touchSlop;

    public DorisBottomSheetBehavior(Context context, boolean dragEnabled) {
        super();
        this.enabled = dragEnabled;
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public final boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child,
            @NonNull MotionEvent event) {
        if (!enabled) {
            return super.onInterceptTouchEvent(parent, child, event);
        } else if (event.getPointerCount() > 1) {
            return super.onInterceptTouchEvent(parent, child, event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = Math.abs(event.getRawY());
                return super.onInterceptTouchEvent(parent, child, event);

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reset so a stale start point cannot carry into the next gesture.
                downY = 0;
                return super.onInterceptTouchEvent(parent, child, event);

            // Example: with touchSlop 24 px, a down at 500 and a move to 530 give 30 > 24, so the
            // move is intercepted. Otherwise the base behavior decides.
            case MotionEvent.ACTION_MOVE:
                // handle based on difference > threshold
                return Math.abs(downY - Math.abs(event.getRawY())) > touchSlop || super.onInterceptTouchEvent(parent, child, event);

            default:
                return super.onInterceptTouchEvent(parent, child, event);
        }

    }


}

package com.bradara.calmetra.weurofantasy.framework.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * The app bar's scrolling behaviour, which the screen can switch off: while [isEnabled] is false
 * the bar neither follows the list's scrolling nor can be dragged.
 */
class CustomAppBarLayoutBehavior @JvmOverloads constructor(
    context: Context? = null,
    attrs: AttributeSet? = null
) : AppBarLayout.Behavior(context, attrs) {

    var isEnabled = true

    init {
        setDragCallback(object : DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean = isEnabled
        })
    }

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean = isEnabled && super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type)

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean =
        isEnabled && super.onInterceptTouchEvent(parent, child, ev)

    override fun onTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean =
        isEnabled && super.onTouchEvent(parent, child, ev)
}

/*
 * Scrolls a RecyclerView with a LinearLayoutManager so the item beyond the accessibility-focused
 * one, in the direction focus moved, becomes fully visible. Each focus event compares the child's
 * adapter position with lastPosition from the previous event to pick an offset of +1, -1 or 0. It
 * then tests the item at that offset against the list's visible rect and, if the item sticks out,
 * posts a smooth scroll to it. Because lastPosition carries between events, one instance tracks
 * one list.
 */
package com.bradara.feature.core.utils.accessibility

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.graphics.Rect

internal class AccessibilityDelegate : AccessibilityDelegateCompat() {

    private companion object {
        private const val DEFAULT_OFFSET = 0
    }

    private var lastPosition: Int = 0

    override fun onInitializeAccessibilityNodeInfo(
        v: View,
        info: AccessibilityNodeInfoCompat
    ) {
        super.onInitializeAccessibilityNodeInfo(v, info)
    }

    override fun onRequestSendAccessibilityEvent(
        host: ViewGroup,
        child: View,
        event: AccessibilityEvent
    ): Boolean {
        // Focus events always return true, even when the host is no RecyclerView or lacks a
        // LinearLayoutManager.
        return if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
            if (host is RecyclerView) {
                val layoutManager = host.layoutManager
                val linearLayoutManager = layoutManager as? LinearLayoutManager
                if (linearLayoutManager != null) {
                    val position = host.getChildAdapterPosition(child)
                    // Look one item ahead in the direction the focus is moving
                    val offset = when {
                        position > lastPosition -> {
                            DEFAULT_OFFSET + 1
                        }
                        position < lastPosition -> {
                            DEFAULT_OFFSET - 1
                        }
                        else -> {
                            DEFAULT_OFFSET
                        }
                    }
                    // From position 3 to 4 the offset is +1 and item 5 is checked; a null view
                    // means no scroll.
                    val neededView = linearLayoutManager.findViewByPosition(position + offset)
                    val itemPartiallyVisible = if (neededView != null) {
                        val screenLocation = IntArray(2)
                        neededView.getLocationOnScreen(screenLocation)
                        val recyclerViewRect = Rect()
                        host.getGlobalVisibleRect(recyclerViewRect)
                        // The comparisons are strict, so an item whose edge touches the list's
                        // edge counts as partly visible.
                        !(screenLocation[1] > recyclerViewRect.top
                            && neededView.height + screenLocation[1] < recyclerViewRect.bottom)
                    } else {
                        false
                    }
                    if (itemPartiallyVisible) {
                        host.post {
                            host.smoothScrollToPosition(position + offset)
                        }
                    }
                    lastPosition = position
                }
            }
            true
        } else {
            super.onRequestSendAccessibilityEvent(host, child, event)
        }
    }
}

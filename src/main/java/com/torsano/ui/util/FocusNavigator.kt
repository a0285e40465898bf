/*
 * Moves a focus ring over registered items with hardware keys and draws an overlay view over the
 * focused item. TAB advances to the next item that is shown on screen, calls its focus callback
 * and posts the overlay into container, or rootView when container is null. ENTER clicks the
 * focused item. The arrow keys run whichever actions are assigned. focusIndex is the shared
 * cursor, and a five-second job started by each TAB sets it back to -1. Overlay showing and hiding
 * are always posted to the target view, never run directly.
 */
package com.torsano.ui.util

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bradara.euro2016.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FocusNavigator(val rootView: ViewGroup) {
    /** Screens may set their own (e.g. by night mode); the default is the dark frame. */
    var overlay = FocusOverlayView(rootView.context).apply {
        setBackgroundResource(R.drawable.focus_overlay_dark_background)
    }
    
    /**
     * Registration order is the TAB order; focusIndex indexes this list, with -1 meaning nothing
     * is focused.
     */
    private val items = ArrayList<ListItem2>()
    var focusIndex = -1
    
    var upAction: (() -> Unit)? = null
    var downAction: (() -> Unit)? = null
    var leftAction: (() -> Unit)? = null
    var rightAction: (() -> Unit)? = null
    
    var container: FrameLayout? = null

    /** False keeps the overlay off the screen; focus still moves. */
    var isOverlayEnabled = true
    
    private var pendingJob: Job? = null

    /**
     * Calls onFocusLost on the focused item, posts the overlay's removal and cancels the pending
     * reset. focusIndex is left as it is, so the next TAB continues from the same place.
     */
    fun clearFocus() {
        if (focusIndex != -1) {
            items.getOrNull(focusIndex)?.onFocusLost()
        }
        val target = container ?: rootView
        target.post { hideOverlay(target) }
        pendingJob?.cancel()
        pendingJob = null
    }

    fun addItem(item: ListItem2) {
        // Duplicates are found through equals, so two XmlFocusableItem wrappers of the same view
        // count as one.
        if (items.contains(item)) return
        if (item is XmlFocusableItem) {
            // Turning off framework focus on the view and all its descendants keeps the system's
            // own focus traversal off views this navigator moves through.
            disableFocus(item.view)
        }
        items.add(item)
    }

    fun removeItem(item: ListItem2) {
        if (focusIndex != -1 && items.getOrNull(focusIndex) == item) {
            clearFocus()
        }
        items.remove(item)
    }

    fun handleKeyEvent(event: KeyEvent): Boolean {
        // Only key release is handled. Key-down events return false.
        if (event.action != KeyEvent.ACTION_UP) return false
        
        // An arrow key with no action set falls out of the when to the final return true, so it is
        // still consumed. Only keys outside these six return false.
        when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_UP -> {
                val action = upAction
                if (action != null) {
                    action()
                    return true
                }
            }
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                val action = downAction
                if (action != null) {
                    action()
                    return true
                }
            }
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                val action = leftAction
                if (action != null) {
                    action()
                    return true
                }
            }
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                val action = rightAction
                if (action != null) {
                    action()
                    return true
                }
            }
            // Calls onFocusLost, then clicks the focused item. focusIndex is kept, so the next TAB
            // continues after it. The key is consumed even when nothing is focused.
            KeyEvent.KEYCODE_ENTER -> {
                if (focusIndex != -1) {
                    items.getOrNull(focusIndex)?.onFocusLost()
                    items.getOrNull(focusIndex)?.click()
                }
                val target = container ?: rootView
                target.post { hideOverlay(target) }
                return true
            }
            KeyEvent.KEYCODE_TAB -> {
                // The old item loses focus and its overlay removal is queued first. Posts to one
                // view run in order, so that removal lands before the new show below.
                clearFocus()
                if (items.isNotEmpty()) {
                    val startIndex = focusIndex
                    var found = false
                    var steps = 0
                    // Steps forward with wraparound and stops at the first item shown on screen,
                    // after coming back to the start, or after items.size checks. Example: three
                    // items with focusIndex -1 check 0, 1, 2; with focusIndex 1 they check 2, 0,
                    // then 1 itself.
                    do {
                        focusIndex = (focusIndex + 1) % items.size
                        if (items.getOrNull(focusIndex)?.isShownOnScreen() == true) {
                            found = true
                        }
                    } while (startIndex != focusIndex && !found && ++steps < items.size)
                    
                    // Only an XmlFocusableItem gets the overlay; any other item type only receives
                    // onFocusGained.
                    if (found) {
                        items.getOrNull(focusIndex)?.onFocusGained()
                        val currentItem = items.getOrNull(focusIndex)
                        if (currentItem is XmlFocusableItem) {
                            val view = currentItem.view
                            val loc = IntArray(2)
                            view.getLocationOnScreen(loc)
                            
                            val insets = ViewCompat.getRootWindowInsets(rootView)
                            val navBarHeight =
                                insets?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
                            
                            val target = container ?: rootView
                            var bottomMargin = 0
                            if (container != null) {
                                val screenHeight = rootView.resources.displayMetrics.heightPixels
                                // Example: a 1080 px screen, a 900 px container and a 48 px
                                // navigation bar give a bottom margin of 228 px.
                                bottomMargin = screenHeight - container!!.height + navBarHeight
                            }
                            
                            if (isOverlayEnabled) target.post { showOverlay(target, view, loc, bottomMargin) }
                        }
                    }
                }
                pendingJob?.cancel()
                pendingJob = null
                
                // Each TAB restarts a five-second timer on the main thread. When it fires, focus
                // is cleared and focusIndex returns to -1, so the next TAB starts again from the
                // first item.
                val newJob = CoroutineScope(Dispatchers.Main).launch {
                    DelayedFocusResetJob(this@FocusNavigator).resetAfterDelay()
                }
                pendingJob?.cancel()
                pendingJob = newJob
                return true
            }
            else -> return false
        }
        return true
    }
    
    /** Takes the overlay off the screen. */
    private fun hideOverlay(parent: ViewGroup) {
        overlay.visibility = View.GONE
        parent.removeView(overlay)
    }

    /**
     * Puts the overlay over the focused view: same size, at the view's screen position taken
     * relative to the parent, less the overlay's own 2 dp margin. In a container the overlay keeps
     * bottomMargin from the screen bottom.
     */
    private fun showOverlay(parent: ViewGroup, view: View, location: IntArray, bottomMargin: Int) {
        (overlay.parent as? ViewGroup)?.removeView(overlay)
        val parentLocation = IntArray(2)
        parent.getLocationOnScreen(parentLocation)
        // This is 2 dp in pixels; at density 2 it is 4 px. FocusOverlayView grows by this amount
        // on each side, so shifting left and up by it centers the frame on the view: a 100×50 view
        // gets a 108×58 overlay.
        val margin = (2 * parent.resources.displayMetrics.density).toInt()
        val params = FrameLayout.LayoutParams(view.width, view.height).apply {
            leftMargin = location[0] - parentLocation[0] - margin
            topMargin = location[1] - parentLocation[1] - margin
            this.bottomMargin = bottomMargin
        }
        overlay.visibility = View.VISIBLE
        parent.addView(overlay, params)
    }

    companion object {
        @JvmStatic
        fun setActions(f: FocusNavigator, up: (() -> Unit)? = null, down: (() -> Unit)? = null, left: (() -> Unit)? = null, right: (() -> Unit)? = null) {
            f.upAction = up
            f.downAction = down
            f.leftAction = left
            f.rightAction = right
        }

        @JvmStatic
        fun disableFocus(view: View) {
            // Recurses through every nested ViewGroup, doing the children before the view itself.
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    disableFocus(view.getChildAt(i))
                }
            }
            view.isFocusable = false
            view.isFocusableInTouchMode = false
        }
    }
}

/*
 * Routes touches by `kind` to one of eight behaviours on `target`, casting it per branch. Kinds 0
 * to 4 hand the decision to a gesture detector, a stored function or a helper, and return its
 * Boolean as the consumed flag. Kinds 5 and 6 share one path: unless a flag held by the fragment
 * says to skip, the event is forwarded to a parent fragment of type s1_2 and consumed. Any other
 * kind reports ACTION_DOWN to a DorisAdOverlayView listener and never consumes the touch.
 * Returning true stops the event from reaching the view's own onTouchEvent.
 */
package com.alletec.doris.custom.ui.view.settings

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

import com.alletec.doris.common.ad.ui.DorisAdOverlayView
import com.torsano.ui.pager.pages.StoryNativeAdFragment
import com.torsano.ui.pager.pages.e3
import com.torsano.ui.pager.pages.l
import com.torsano.ui.pager.s1_2
import com.bradara.calmetra.uclfantasy.framework.ui.common.onTouchInvokeCallback
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.viewholders.PopupFixturesViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.matches.viewholder.FixturesViewHolder

public class SettingsTouchListener(public val target: Any, public val kind: Int) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    @Suppress("UNCHECKED_CAST")
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                // The event counts as consumed only when the detector reports that it handled it.
                if (!(target as SettingsDialog).devSettingsGestureDetector.onTouchEvent(motionEvent)) {
                    return false
                }
                return true
            }
            1 -> {
                // Because of erasure, the cast checks only Function2, so wrong parameter types
                // surface at invoke.
                val function2 = target as Function2<View, MotionEvent, Boolean>
                return function2.invoke(view, motionEvent)
            }
            2 -> return onTouchInvokeCallback(target as Function0<Unit>, view, motionEvent)
            3 -> return PopupFixturesViewHolder.markUserTouch(target as PopupFixturesViewHolder, view, motionEvent)
            4 -> return FixturesViewHolder.onRecyclerTouch(target as FixturesViewHolder, view, motionEvent)
            5 -> {
                val fragment = target as StoryNativeAdFragment
                // When this flag is true, the method returns false so the event goes on to the
                // view without reaching the pager.
                val skipTouch = (fragment.l_2.value as l).u.value as Boolean
                if (skipTouch) {
                    return false
                }
                // Exceptions thrown by the parent's handling are printed and swallowed, and the
                // touch is still reported as consumed.
                try {
                    val parentFragment = fragment.parentFragment
                    val pagerFragment = parentFragment as? s1_2
                    // The fragment's root view is passed rather than the touched view. If the
                    // parent is not s1_2, nothing is forwarded, yet true is still returned.
                    pagerFragment?.onTouch(fragment.view, motionEvent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            }
            6 -> {
                val fragment = target as e3
                val skipTouch = (fragment.e.value as l).u.value as Boolean
                if (skipTouch) {
                    return false
                }
                try {
                    val parentFragment = fragment.parentFragment
                    val pagerFragment = parentFragment as? s1_2
                    pagerFragment?.onTouch(fragment.view, motionEvent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            }
            else -> {
                // Both exits return false, so the overlay only observes touches and views below it
                // still receive them.
                val dorisAdOverlayView = target as DorisAdOverlayView
                // Only ACTION_DOWN notifies the listener, so it fires once per gesture.
                if (dorisAdOverlayView.adOverlayListener == null || motionEvent.action != MotionEvent.ACTION_DOWN) {
                    return false
                }
                dorisAdOverlayView.adOverlayListener?.onOverlayTouched()
                return false
            }
        }
    }
}

/*
 * Routes touches to a stored callback, passing the event straight through for kinds 0 and 1 and
 * otherwise reporting whether the touch falls within a band of the view.
 */
package ui.listeners

import android.view.MotionEvent
import android.view.View

class SwitchableTouchListener(
    val listener: Function1<*, *>,
    val kind: Int
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return when (kind) {
            0 -> (listener as (MotionEvent) -> Boolean).invoke(event)
            1 -> (listener as (MotionEvent) -> Boolean).invoke(event)
            else -> {
                // Only touches within this vertical band of the view count as a click.
                val range = .65f..0.85f
                // With height 200, y = 150 gives 0.75, which is inside the band, so a non-up event
                // leaves flag false; y = 100 gives 0.5 and sets flag.
                val flag = event.action == MotionEvent.ACTION_UP ||
                        event.action == MotionEvent.ACTION_CANCEL ||
                        (event.y / v.height) !in range
                (listener as (Boolean) -> Unit).invoke(!flag)
                if (flag) false else v.performClick()
            }
        }
    }
}

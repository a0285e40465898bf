/*
 * On each layout change, derives a flag from heights of views held by owner; only when it differs
 * from owner.b is the flag stored and owner.a called with animate and themeProvider. A null result
 * changes nothing.
 */
package app.callbacks

import android.view.View
import com.torsano.ui.pager.N
import com.torsano.ui.pager.a0_2

class AspectRatioLayoutListener(
    val owner: N,
    val threshold: Float,
    val animate: Boolean,
    val themeProvider: a0_2
    ) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) = owner.determineAutoplay()?.let { autoplay ->
        if (owner.b != autoplay) {
            owner.b = autoplay
            owner.a(animate, themeProvider)
        }
    } ?: Unit

    private fun N.determineAutoplay(): Boolean? = a?.run {
        val actionMargin = 80f * threshold
        val parentHeight = (a.height.takeIf { it > 0 } ?: w.height.takeIf { it > 0 })
            ?.toFloat()
            ?: return@run null
        // For example, threshold 1 gives a margin of 80. With no b height and a w width of 360,
        // videoHeight is 640, so the flag is true only when parentHeight is at least 720.
        when (val videoHeight = b?.height?.takeIf { it > 0 }
            ?: w.width.takeIf { it > 0 }?.let { (it * (16 / 9f)).toInt() }) {
            null -> null
            else -> videoHeight + actionMargin <= parentHeight
        }
    }
}

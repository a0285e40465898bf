/*
 * Delays showing the audio label by 500 ms through a main-looper Handler, keeping at most one
 * pending show in pendingTask. A new show cancels the earlier pending one, hide cancels it and
 * then hides at once, and cancelPending drops it without changing visibility.
 */
package com.alletec.doris.custom.ui.view.components.common.audio

import android.os.Handler
import android.os.Looper
import com.alletec.doris.custom.ui.view.components.common.audio.base.AudioLabelComponent

class DorisAudioLabelComponent(view: DorisAudioLabelView) : AudioLabelComponent<DorisAudioLabelView>(view) {

    private var pendingTask: Runnable? = null

    private val handler = Handler(Looper.getMainLooper())

    // Shows the label after a short delay, replacing any show still pending.
    override fun show() {
        pendingTask?.let { handler.removeCallbacks(it) }
        pendingTask = null

        val task = Runnable { super.show() }
        handler.postDelayed(task, 500)
        pendingTask = task
    }

    override fun hide() {
        pendingTask?.let { handler.removeCallbacks(it) }
        pendingTask = null
        super.hide()
    }

    override fun cancelPending() {
        pendingTask?.let { handler.removeCallbacks(it) }
        pendingTask = null
    }
}

/*
 * Waits on global layout until a ComposeView has a non-zero size, then draws it once into a
 * fixed-size bitmap. LineupShareService places that bitmap on the themed background, the callback
 * receives the result, and the view is detached from the given parent.
 */
package com.bradara.feature.lineups.components.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.compose.ui.platform.ComposeView
import com.bradara.feature.core.hilt.CompetitionTheme

internal class CaptureLayoutListener(
    private val view: ComposeView,
    private val context: Context,
    private val competitionTheme: CompetitionTheme,
    private val callback: (Bitmap) -> Unit,
    private val removeFromParent: ViewGroup
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Layout can report before the view is measured. Returning early leaves the listener
        // registered, so a later layout pass tries again.
        if (view.width == 0 || view.height == 0) {
            return
        }
        // Unregistered before drawing so the capture runs only once.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)

        try {
            // Sized from ShareLineupConfig (1080×2480), not from the view's own size.
            val bitmap =
                Bitmap.createBitmap(
                    ShareLineupConfig().maxWidth,
                    ShareLineupConfig().maxHeight,
                    Bitmap.Config.ARGB_8888
                )
            val canvas = Canvas(bitmap)
            view.draw(canvas)

            val composed = LineupShareService.composeShareImage(
                bitmap, context.resources, competitionTheme,
            )
            callback(composed)

        } finally {
            // Runs even if composing or the callback throws. The exception still propagates
            // afterwards.
            removeFromParent.removeView(view)
        }
    }
}

/*
 * Hosts composable content inside a ComposeView placed in the composition and returns a function
 * that renders that view into a bitmap. The function must run only after the view has been laid
 * out.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.common.compose

import android.graphics.Bitmap
import android.view.View
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.graphics.applyCanvas

@Composable
fun screenShotableComposable(content: @Composable () -> Unit): () -> Bitmap {
    val context = LocalContext.current
    // remember keeps one ComposeView across recompositions, so the returned function draws the
    // view that is on screen.
    val view = remember { ComposeView(context) }
    //Draw Composable with direct parent as ComposeView, and captures its bitmap.
    AndroidView(
        modifier = Modifier.wrapContentSize(Alignment.Center, unbounded = true),
        factory = { view.apply { setContent { content() } } }
    )
    return { view.drawToBitmap() }
}

private fun View.drawToBitmap(config: Bitmap.Config = Bitmap.Config.ARGB_8888): Bitmap {
    if (!isLaidOut) {
        throw IllegalStateException("View needs to be laid out before calling drawToBitmap()")
    }
    return Bitmap.createBitmap(width, height, config).applyCanvas {
        // Shifting by the negative scroll offset maps the visible region to the bitmap origin.
        translate(-scrollX.toFloat(), -scrollY.toFloat())
        draw(this)
    }
}

/*
 * Shows subtitle text in an embedded Android subtitle view and renders nothing for empty or
 * whitespace-only text.
 */
package com.torsano.ui.customviews

import android.graphics.Typeface
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView

@Composable
internal fun SubtitleText(
    modifier: Modifier,
    text: String
) {
    if (text.isNotEmpty() && !text.isBlank()) {
        Box(modifier = modifier) {
            // The factory runs once to create the view, while update reruns on recomposition, so
            // new text and the styling are applied each time. The padding there is in raw pixels,
            // and bold keeps the view's current typeface family.
            AndroidView(
                factory = { context ->
                    StorytellerSubtitleView(context).apply {
                        this.text = text
                    }
                },
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                update = { compose ->
                    compose.text = text
                    compose.setLineSpacing(28.0f, 1.2f)
                    compose.setPadding(48, 8, 48, 8)
                    compose.setTextSize(18F)
                    compose.setTypeface(compose.typeface, Typeface.BOLD)
                    compose.setTextColor(Color.White.toArgb())
                })
        }
    }
}

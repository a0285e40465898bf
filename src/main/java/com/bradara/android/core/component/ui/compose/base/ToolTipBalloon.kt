/*
 * Wraps content in a Balloon tooltip that shows title and opens whenever a shared boolean state
 * turns true. The caller's state drives showing. With the default builder, dismissing the balloon
 * writes false back, so the next true opens it again.
 */
package com.bradara.android.core.component.ui.compose.base

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAlign
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.rememberBalloonBuilder
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
public fun ToolTipBalloon(
    modifier: Modifier = Modifier,
    title: String,
    align: BalloonAlign? = BalloonAlign.BOTTOM,
    isToolTipBaloonShownState: MutableState<Boolean>,
    builder: Balloon.Builder? = null,
    content: @Composable () -> Unit

) {
    // Without a given builder, the balloon takes the theme's spacing and colours, and closing it
    // marks the tooltip as no longer shown.
    val spacing = UefaTheme.sizes.spacing
    val colors = UefaTheme.colors
    // A passed builder is used as it is, so dismissing the balloon then leaves the shown state
    // unchanged.
    val balloonBuilder = builder ?: rememberBalloonBuilder {
        setPadding(spacing.s.value.toInt())
        setMarginHorizontal(spacing.m.value.toInt())
        setCornerRadius(spacing.xs.value)
        setBackgroundColor(colors.neutral.text01.toArgb())
        setTextColor(colors.neutral.textInverse.toArgb())
        setOnBalloonDismissListener { isToolTipBaloonShownState.value = false }
    }
    Balloon(
        modifier = Modifier.wrapContentSize(),
        builder = balloonBuilder,
        balloonContent = {
            Text(text = title)
        },
        content = { balloonWindow ->
            LaunchedEffect(isToolTipBaloonShownState.value) {
                if (isToolTipBaloonShownState.value && align != null) {
                    // Anchored to the balloon's own anchor view, with no sub-balloons and zero x
                    // and y offsets.
                    balloonWindow.showAlign(align, balloonWindow.anchorView, emptyList(), 0, 0)
                }
            }
            Box(modifier = modifier) {
                // The caller's modifier goes on this Box, not on the Balloon, which only wraps its
                // content size.
                content()
            }
        }
    )
}

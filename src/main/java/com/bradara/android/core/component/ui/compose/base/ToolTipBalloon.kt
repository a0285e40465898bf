package com.bradara.android.core.component.ui.compose.base

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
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
    builder: Balloon.Builder = rememberBalloonBuilder(
        LeagueEffectFactory(
            spacing = UefaTheme.sizes.spacing,
            colors = UefaTheme.colors,
            globalRawDataCallback = { isToolTipBaloonShownState.value = false }
        )
    ),
    content: @Composable () -> Unit

) {
    Balloon(
        modifier = Modifier.wrapContentSize(),
        builder = builder,
        balloonContent = {
            Text(text = title)
        },
        content = { balloonWindow ->
            LaunchedEffect(isToolTipBaloonShownState.value) {
                // A null align means the balloon is never shown.
                if (isToolTipBaloonShownState.value && align != null) {
                    balloonWindow.showAlign(align)
                }
            }
            Box(modifier = modifier) {
                content()
            }
        }
    )
}

package com.bradara.feature.common.components.snackbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.bradara.feature.core.panenka.compose.UefaTheme
import kotlin.math.roundToInt
import kotlinx.coroutines.delay

private val SnackbarHeight = 56.dp

@Composable
private fun SnackbarItem(
    modifier: Modifier,
    data: SnackbarData
) {
    Snackbar(
        modifier = modifier
            .wrapContentWidth()
            .height(SnackbarHeight)
            .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.m)),
        backgroundColor = UefaTheme.colors.elevation.elevation01,
        content = {
            Text(data.message.resolveComposable())
        },
        action = {
            data.action?.let {
                Text(it.text.resolveComposable())
            }
        }
    )
}

@Composable
fun SnackbarComponent(
    modifier: Modifier,
    data: SnackbarData,
    state: SnackbarState,
    onDismiss: () -> Unit = {},
    onVisibilityChange: (Boolean) -> Unit = {},
) {
    val bottomPadding = LocalDensity.current.run {
        SnackbarHeight.toPx()
    }.roundToInt()

    // Dismisses and reports the change only if the snackbar is still visible, so onDismiss does
    // not fire twice when both the timer and the disposal below reach it.
    fun dismissIfVisible() {
        if (state.visible.value) {
            onDismiss()
            state.visible.value = false
            // Reports the value just set, always false here.
            onVisibilityChange(state.visible.value)
        }
    }

    // Hides the snackbar when it leaves the composition
    DisposableEffect(Unit) {
        onDispose { dismissIfVisible() }
    }

    // Hides the snackbar once its duration has elapsed
    LaunchedEffect(data, state.visible.value) {
        // Restarts whenever the snackbar is shown again or its data changes, cancelling any
        // earlier timer, so only one timer is pending at a time.
        delay(data.duration.value)
        dismissIfVisible()
    }

    // Fades in and out as state.visible changes instead of appearing or vanishing instantly.
    AnimatedVisibility(
        visible = state.visible.value,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        ConstraintLayout(modifier = modifier) {
            val snackbarRef = createRef()

            SnackbarItem(
                modifier = Modifier
                    .constrainAs(snackbarRef) {
                        // Pinned to the bottom edge and centred horizontally.
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                data = data
            )
        }
    }
}

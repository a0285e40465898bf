package com.bradara.calmetra.bracket.core.screens

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import com.bradara.calmetra.bracket.core.screens.overlays.OnBoardingOverlay
import com.bradara.calmetra.bracket.core.screens.overlays.OnBoardingSwiping
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref

/**
 * blurContent is true only for OnBoardingSwiping.
 */
sealed class Overlays(val blurContent: Boolean = false) {
    @Composable
    fun Open(data: Any? = null, close: () -> Unit) {
        // Starts hidden and is set to true after the first composition, and again for each new
        // overlay or data shown here, so AnimatedVisibility plays fadeIn. Starting true would skip
        // the enter animation.
        var visible by remember { mutableStateOf(false) }
        LaunchedEffect(this, data) {
            visible = true
        }
        // Swallow back presses while the overlay is shown
        BackHandler {}

        val hide = { visible = false }
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(),
            exit = fadeOut(),
            label = "overlayAnimation"
        ) {
            // The content leaves once the exit animation has finished; only then is close called.
            DisposableEffect(Unit) {
                onDispose { if (!visible) close() }
            }
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(Unit) {
                        // Consume taps so they do not reach the content below
                        detectTapGestures {}
                    }) {
                // The is-checks match the nested data objects. The calls go to the imported
                // composables of the same name.
                when (this@Overlays) {
                    is OnBoardingSwiping -> OnBoardingSwiping(hide)
                    is OnBoardingOverlay -> OnBoardingOverlay(data, hide)
                }
            }
        }
    }

    data object OnBoardingSwiping : Overlays(true)

    data object OnBoardingOverlay : Overlays()
}

/**
 * Outside an OverlayWrapper, this dispatcher overrides nothing, so calls get only the interface's
 * own defaults.
 */
val LocalOverlayDispatcher = staticCompositionLocalOf<OverlayDispatcher> {
    object : OverlayDispatcher {}
}

@Composable
fun OverlayWrapper(
    content: @Composable (Modifier) -> Unit
) {
    val overlayState =
        remember { mutableStateOf<PendingOverlay?>(null) }

    val onCloseCallback = remember { Ref.ObjectRef<(() -> Unit)?>() }
    // Remembered so the lambda stays the same across recompositions; it only writes the remembered
    // state.
    val showOverlay: (Overlays, Any?) -> Unit = remember { { overlay, data -> showPendingOverlay(overlayState, overlay, data) } }

    val onClose = { dismissOverlay(onCloseCallback, overlayState) }

    CompositionLocalProvider(LocalOverlayDispatcher provides object : OverlayDispatcher {
        override fun show(overlay: Overlays, data: Any?, onClose: () -> Unit) {
            // Only one callback is kept: a second show replaces the open overlay and drops the
            // earlier callback without calling it.
            onCloseCallback.element = onClose
            showOverlay(overlay, data)
        }
    }) {
        Box {
            // Mengatur Background Screen + Effect Blur Saat Overlay Di Show
            val contentModifier = if (overlayState.value?.overlay?.blurContent == true) {
                Modifier.blur(
                    radius = 8.dp
                )
            } else {
                Modifier
            }

            // Content is drawn before the overlay, so the overlay stacks on top inside the Box.
            content(contentModifier)

            // Code Ini Menangani Overlay Untuk Di Show Di layar
            overlayState.value?.let { pending ->
                pending.overlay.Open(
                    pending.data,
                    { onClose() }
                )
            }
        }
    }
}

private fun showPendingOverlay(overlayState: MutableState<PendingOverlay?>, overlay: Overlays, data: Any?) {
    overlayState.value = PendingOverlay(overlay, data)
}

private fun dismissOverlay(onCloseCallback: Ref.ObjectRef<(() -> Unit)?>, overlayState: MutableState<PendingOverlay?>) {
    // Hides the overlay first, then clears the callback and runs it so it fires at most once per
    // show.
    overlayState.value = null
    val callback = onCloseCallback.element
    onCloseCallback.element = null
    callback?.invoke()
}

private data class PendingOverlay(
    val overlay: Overlays,
    val data: Any?
)

/*
 * Compose helpers for modifiers, keyboard focus, drawing theme images, device checks and context
 * callbacks. The Modifier extensions either build a visibility tracker inside composed or chain
 * another modifier only when a flag holds. requestFocusOnKeyboard relies on isTabletWithKeyboard,
 * which relies on isTablet, so all three read the current Configuration. drawStorytellerImage
 * picks a painter from the drawable's variant and uses a fixed resource when none is given.
 */
package com.torsano.ui.common

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerDrawable
import com.torsano.ui.util.AppStateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The composed factory runs in composition for each element the modifier is applied to, so each
 * element builds its own VisibilityTrackingModifier.
 */
fun Modifier.trackVisibility(
    onVisibilityChanged: (Boolean) -> Unit,
) = composed {
    VisibilityTrackingModifier(onVisibilityChanged)(this)
}

/**
 * then appends the built modifier after this one, so Modifier.applyIf(true) { padding(4.dp) }
 * equals Modifier.padding(4.dp); when false the chain comes back unchanged.
 */
fun Modifier.applyIf(
    condition: Boolean,
    modifier: Modifier.() -> Modifier,
) = if (condition) then(Modifier.modifier()) else this

@Composable
fun requestFocusOnKeyboard(focusRequester: FocusRequester) {
    if (isTabletWithKeyboard()) {
        val focusManager: FocusManager = LocalFocusManager.current

        // Keyed on Unit, the effect runs once when this call enters composition, not on each
        // recomposition; clearing focus first moves it off any other field before this requester
        // takes it.
        LaunchedEffect(Unit) {
            withContext(Dispatchers.Main) {
                focusManager.clearFocus()
                focusRequester.requestFocus()
            }
        }
    }
}

@Composable
fun drawStorytellerImage(
    storytellerDrawable: StorytellerDrawable?,
    modifier: Modifier,
    contentDescription: String,
    colorFilter: ColorFilter? = null,
) {
    // A null drawable, or any variant besides the two handled ones, reaches the else branch.
    when (storytellerDrawable) {
        is StorytellerDrawable.DrawableResource -> {
            Image(
                painter = painterResource(storytellerDrawable.resId),
                contentDescription = contentDescription,
                modifier = modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
                colorFilter = colorFilter,
            )
        }

        is StorytellerDrawable.DrawableFile -> {
            // An empty path draws nothing; a missing one still shows the placeholder
            if (storytellerDrawable.file.isEmpty()) return
            // The file is loaded asynchronously and the placeholder shows until it arrives; no
            // contentScale is passed, so this branch uses the AsyncImage default rather than Fit.
            AsyncImage(
                model = storytellerDrawable.file,
                contentDescription = contentDescription,
                modifier = modifier.fillMaxSize(),
                placeholder = painterResource(2131232835),
                colorFilter = colorFilter,
            )
        }

        else -> {
            Image(
                painter = painterResource(2131232835),
                contentDescription = contentDescription,
                modifier = modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
                colorFilter = colorFilter,
            )
        }
    }
}

/**
 * Each callback runs once on the current Context, in order from onCreate to onAny, when the call
 * enters composition and again whenever key changes; disposal runs none of them.
 */
@Composable
fun observeContext(
    key: Any?,
    onCreate: Context.() -> Unit = {},
    onStart: Context.() -> Unit = {},
    onResume: Context.() -> Unit = {},
    onPause: Context.() -> Unit = {},
    onStop: Context.() -> Unit = {},
    onDestroy: Context.() -> Unit = {},
    onAny: Context.() -> Unit = {},
) {
    val ctx = LocalContext.current

    DisposableEffect(key) {
        ctx.onCreate()
        ctx.onStart()
        ctx.onResume()
        ctx.onPause()
        ctx.onStop()
        ctx.onDestroy()
        ctx.onAny()
        onDispose { }
    }
}

/**
 * The cutoff is 600dp of smallest width, which ignores rotation, so a device 411dp across returns
 * false in both portrait and landscape.
 */
@Composable
fun isTablet(): Boolean = LocalConfiguration.current.smallestScreenWidthDp >= 600

/** A TV (Fire TV or Android TV), as AppStateUtils tells it. */
@Composable
fun isTvDevice(): Boolean = AppStateUtils.isTv(LocalContext.current)

/**
 * Window-relative bounds are tested against the full display size, and any partial overlap counts;
 * an element lying wholly past one edge, or only touching it, returns false.
 */
fun LayoutCoordinates.isWithinScreen(
    context: Context,
): Boolean {
    val displayMetrics = context.resources.displayMetrics
    val screenWidth = displayMetrics.widthPixels
    val screenHeight = displayMetrics.heightPixels
    val bounds = boundsInWindow()
    return bounds.overlaps(
        Rect(
            offset = Offset(0f, 0f),
            size = Size(screenWidth.toFloat(), screenHeight.toFloat()),
        ),
    )
}

@Composable
fun isTabletWithKeyboard(): Boolean {
    return LocalConfiguration.current.keyboard == Configuration.KEYBOARD_QWERTY && isTablet()
}

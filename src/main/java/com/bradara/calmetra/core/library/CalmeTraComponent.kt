/*
 * Renders a hosted game component in Compose after an optional availability check, and builds a
 * bundle describing the window insets. CalmeTraComponent keeps a three-way availability state:
 * null while a check is pending, true to render the component, false to show a placeholder. A
 * launched effect fetches an auth token and, when checking applies, fills that state from
 * CalmeTraAvailabilityManager. Rendered content goes through ComponentWrapper, which in any mode
 * other than Game wraps it in ImpressionProvider and forwards impression and visibility events to
 * CalmeTraHost.
 */
package com.bradara.calmetra.core.library

import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import com.bradara.calmetra.core.library.ui.availability.Placeholder
import com.bradara.calmetra.core.library.ui.components.ImpressionProvider
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
private fun ComponentWrapper(mode: String, modifier: Modifier, count: Int?, label: String, content: @Composable () -> Unit) {
    // Mode is compared by exact string, so only the literal "Game" takes this branch.
    if (mode == "Game") {
        // Game components are rendered without impression tracking.
        Box(modifier = modifier) {
            content()
        }
    } else {
        ImpressionProvider(modifier = modifier,
            onImpression = {
                CalmeTraHost.onImpression(label, count)
            },
            onVisible = { isVisible ->
                CalmeTraHost.onVisible(
                    isVisible,
                    label,
                    count
                )
            },
            content = content)
    }
}

@Composable
fun CalmeTraComponent(modifier: Modifier = Modifier,
                       mode: String = "Game",
                       gameId: String,
                       label: String? = null,
                       count: Int? = null,
                       args: Bundle? = null,
                       extras: Bundle? = null,
                       config: CalmeTraComponentConfig = CalmeTraComponentConfig()) {
    // The availability check runs in Game mode and for home feed cards, only when the config
    // enables it. Every other mode skips it and is treated as available.
    val checkApi = config.checkAvailability && (mode == "Game" || config.isHomefeed)
    val resource = if (config.isHomefeed) {
        CalmeTraAvailabilityManager.Resource.HOMEFEED_CARD
    } else {
        CalmeTraAvailabilityManager.Resource.GAME
    }
    // When no check applies the state starts at true, so content renders on the first composition
    // without waiting for the effect; remember has no keys, so a later gameId keeps the old value
    // until the new check assigns one.
    var isAvailable by remember { mutableStateOf(if (checkApi) null else true) }

    // With a false result, a non-Game mode that has no custom placeholder renders nothing at all.
    val showPlaceholder = config.placeholderContent != null || mode == "Game"

    // Keyed on mode and gameId only, so the token fetch and the check rerun when either changes,
    // but not when config alone changes.
    LaunchedEffect(mode, gameId) {
        // Always get auth token
        CalmeTraAuthManager.getToken()

        // Only check availability if enabled, in Game mode or on the home feed
        if (checkApi) {
            isAvailable = CalmeTraAvailabilityManager.isAvailable(gameId, resource)
        }
    }

    when (isAvailable) {
        null -> {
            // Only Game mode shows a spinner while pending; a home feed card in another mode stays
            // empty until the check returns.
            if (mode == "Game") {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(32.dp),
                        color = Theme.colors.base.interaction
                    )
                }
            }
        }
        true -> {
            // The competition id is derived from gameId, and extras are passed as screen
            // parameters.
            val props = CalmeTraUtil.getProps(label, count, args, gameId.getGameCompetitionId(), screenParams = extras)

            // Add gameId to props
            props.putString("gameId", gameId)

            // ViewGameComponent is the trailing lambda of ComposableGameComponent, and
            // emptyContent is the trailing lambda of ViewGameComponent; a null emptyContent makes
            // the innermost lambda draw nothing.
            ComponentWrapper(mode, modifier, count, gameId) {
                CalmeTraUtil.ComposableGameComponent(currentComposer, mode, gameId, props) {
                    CalmeTraUtil.ViewGameComponent(LocalContext.current, mode, gameId, props) {
                        config.emptyContent?.invoke()
                    }
                }
            }
        }
        false -> if (showPlaceholder) {
            // If getGame returns null for this id, nothing is drawn even though a placeholder was
            // wanted.
            CalmeTraAvailabilityManager.getGame(gameId)?.let { game ->
                if (config.placeholderContent != null) {
                    // A custom placeholder takes precedence over the default Placeholder.
                    config.placeholderContent.invoke(game)
                } else {
                    Placeholder(game, config.showNavAction)
                }
            }
        }
    }
}

/**
 * Reads the current density and layout direction so each inset side is converted to pixels, with
 * left and right resolved for right-to-left layouts.
 */
@Composable
fun getCalmeTraComponentInsets(): Bundle {
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current

    // Helper to turn WindowInsets into a Bundle
    val getInsetsBundle = remember(density, layoutDirection) {
        { insets: WindowInsets ->
            bundleOf(
                "top" to insets.getTop(density),
                "bottom" to insets.getBottom(density),
                "left" to insets.getLeft(density, layoutDirection),
                "right" to insets.getRight(density, layoutDirection)
            )
        }
    }

    // Insets are read during composition, so a change in bar or cutout size recomposes the caller
    // and yields a fresh bundle.
    val statusBars = getInsetsBundle(WindowInsets.statusBars)
    val systemBars = getInsetsBundle(WindowInsets.systemBars)
    val displayCutout = getInsetsBundle(WindowInsets.displayCutout)
    val navigationBars = getInsetsBundle(WindowInsets.navigationBars)

    // Build the nested structure: insets -> [statusBars, systemBars, ...]
    val nestedInsets = bundleOf(
        "statusBars" to statusBars,
        "systemBars" to systemBars,
        "displayCutout" to displayCutout,
        "navigationBars" to navigationBars
    )

    // The result nests three levels, for example insets, then statusBars, then an integer pixel
    // value under each of top, bottom, left and right.
    return bundleOf("insets" to nestedInsets)
}

/*
 * Builds composable lambdas for the podcast screen instead of drawing UI directly. One draws the
 * collapsing app bar with the screen title and a header background from the core UI resources. The
 * other lays out the loaded body: an optional sponsor bar above the episode items. Callers pass
 * these lambdas into a collapsing-toolbar scaffold or an AnimatedVisibility.
 */
package com.bradara.feature.podcast.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bradara.android.core.component.ui.compose.Dependencies
import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBar
import com.bradara.feature.common.components.appbar.ScrollableAppBar
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.core.hilt.CoreUiResources
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope

/**
 * The lambda has a CollapsingToolbarScope receiver so the app bar runs inside the scaffold's
 * toolbar. Back presses go straight to onBackAction.
 */
internal fun PodcastScreenContent(
    dependencies: Dependencies,
    scaffoldState: CollapsingToolbarScaffoldState,
    onBackAction: () -> Unit
): @Composable CollapsingToolbarScope.() -> Unit = {
    ScrollableAppBar(
        scaffoldState,
        stringResource(com.bradara.euro2016.R.string.podcast_screen_title),
        (dependencies.uiResources.getUiResources() as CoreUiResources).getPodcastHeaderBackground(),
        onBackPressed = onBackAction
    )
}

internal fun PodcastScreenSuccessContent(
    success: UIState.Success<PodcastScreenStateModel>,
    dependencies: Dependencies,
    viewModel: IPodcastScreenViewModel
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val model = success.data
    Column {
        // The sponsor bar is only shown when the model carries sponsor data
        val sponsorBarData = model.sponsorConfig?.srpModel
        if (sponsorBarData != null) {
            SponsorBar(sponsorBarData)
        }
        // The items sit in the same Column as the sponsor bar, so they start right below it, or at
        // the top when no bar is shown.
        Items(dependencies, model.items, viewModel)
    }
}

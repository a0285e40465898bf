/*
 * Builds the full Moments hub screen from its view model. It sends one screen-tracking event keyed
 * by the tracker's tabKey, then lays out a Scaffold with a back-enabled header and a full-size
 * grid of Storyteller clips fed by vm.clipsModel. Theme, header logo and clips model are all read
 * from the view model. The only exit path is the header's back action, which calls onAction.
 */
package com.bradara.feature.storyteller

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.bradara.euro2016.R
import com.torsano.ui.compose.components.lists.grid.StorytellerClipsGrid
import com.bradara.feature.common.components.header.GlobalHeaderWithColor
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.trackScreenWithConfig

// Tracks the screen view once, then shows the hub inside the competition theme.
@Composable
fun StorytellerMomentsHubScreen(vm: StorytellerMomentsHubViewModel, onAction: () -> Unit) {
    // Keyed on Unit, the effect runs when the screen enters composition and not on recomposition;
    // it runs again only if the screen leaves and re-enters composition.
    LaunchedEffect(Unit) {
        GlobalTrackerHelper.trackScreenWithConfig(
            ScreenTrackingDefinition(
                pageType = "hub",
                innerPageSubType = "moments",
                contentSection2 = "videos",
                contentSection3 = "moments",
                competition = vm.tracker.tabKey,
                screenNameSuffix = "video/moments/",
            )
        )
    }
    // UefaTheme reads below resolve against the competition theme from the view model. The header
    // shows the competition's logo whenever the competition has one.
    provideTheme(theme = vm.theme) {
        // The Scaffold padding computed from the top bar goes to the Box below, so the grid starts
        // under the header instead of behind it.
        Scaffold(
            containerColor = UefaTheme.colors.elevation.background,
            topBar = {
                MomentsHubHeader(
                    logo = vm.headerLogo,
                    isVisible = vm.headerLogo != 0,
                    onClick = { onAction.invoke() },
                )
            },
        ) { paddingValues ->
            Box(
                modifier = Modifier.fillMaxSize().padding(paddingValues),
                contentAlignment = Alignment.Center,
            ) {
                // Horizontal m and top xs padding inset the grid inside the already padded Box;
                // the delegate is remembered so one instance survives recompositions.
                StorytellerClipsGrid(
                    modifier = Modifier.fillMaxSize().padding(horizontal = UefaTheme.sizes.spacing.m).padding(top = UefaTheme.sizes.spacing.xs),
                    dataModel = vm.clipsModel,
                    enabled = true,
                    delegate = remember { UefaStorytellerListViewDelegate() },
                )
            }
        }
    }
}

// Hub header on the primary surface colour, titled with the Moments card title.
@Composable
private fun MomentsHubHeader(
    modifier: Modifier = Modifier,
    logo: Int,
    isVisible: Boolean,
    onClick: () -> Unit,
) {
    // badgeCount is the logo resource only when isVisible is true and null otherwise; for example
    // logo 0 gives isVisible false and so no badge. Both the back button and onBack route to
    // onClick.
    GlobalHeaderWithColor(
        modifier = modifier.fillMaxWidth().background(UefaTheme.colors.elevation.background),
        title = stringResource(R.string.homefeed_storyteller_moments_card_title),
        badgeCount = logo.takeIf { isVisible },
        useGradient = false,
        showBackButton = true,
        onBack = onClick,
    )
}

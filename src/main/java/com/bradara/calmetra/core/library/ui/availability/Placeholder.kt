/*
 * Shows a full-screen message for a game that can't be played, with "coming soon" or "not
 * available" wording chosen from the game's status string. Everything sits inside the game's
 * theme, so the colors and typography read below come from it. A transparent top bar can show a
 * home control, and a centered column stacks the logo, a title and body text.
 */
package com.bradara.calmetra.core.library.ui.availability

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContentPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.core.library.R
import com.bradara.calmetra.core.library.getGameTheme
import com.bradara.calmetra.core.library.model.Game
import com.bradara.calmetra.core.library.ui.components.Home
import com.bradara.calmetra.core.library.ui.components.RemoteImage
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import com.bradara.calmetra.ui.shared.theme.core.provider.ThemeProvider

@Composable
fun Placeholder(game: Game, showHome: Boolean) {
    // Content starts 17% of the screen height below the top
    val topMargin = LocalConfiguration.current.screenHeightDp.times(0.17f)
    // Only the exact string "coming_soon" picks the coming-soon texts. Any other status, including
    // an unknown one, falls through to the not-available wording.
    val isComingSoon = game.status == "coming_soon"
    // The Theme.colors and Theme.typography lookups only resolve to the game's theme because they
    // are read inside this provider.
    ThemeProvider(game.apiName.getGameTheme()) {
        // The background is applied before safeContentPadding, so the color fills edge to edge
        // while the content stays clear of system bars and cutouts.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Theme.colors.elevation.background)
                .safeContentPadding()
        ) {
            // With an empty title, zero elevation and a transparent background, only the optional
            // navigation icon is visible.
            TopAppBar(
                title = {},
                modifier = Modifier.align(Alignment.TopCenter),
                navigationIcon = {
                    if (showHome) {
                        Home()
                    }
                },
                backgroundColor = Color.Transparent,
                contentColor = Theme.colors.neutral.text01,
                elevation = 0.dp,
            )
            // Both children align TopCenter in the Box, so the column is positioned by its top
            // padding, not placed below the bar. For an 800dp-tall screen, topMargin is 136dp.
            Column(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(start = 64.dp, top = topMargin.dp, end = 64.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                RemoteImage(
                    game.imageLogoUrl,
                    Modifier.size(200.dp),
                )
                // The title and body branch on the same flag, so their wording always matches.
                BasicText(
                    text = when (isComingSoon) {
                        true -> stringResource(R.string.gh_core_lib_game_coming_soon_title)
                        false -> stringResource(R.string.gh_core_lib_game_not_available_title)
                    },
                    modifier = Modifier.padding(top = 4.dp),
                    style = Theme.typography.XLM.copy(
                        color = Theme.colors.neutral.text01,
                        textAlign = TextAlign.Center,
                    ),
                )
                BasicText(
                    text = when (isComingSoon) {
                        true -> stringResource(R.string.gh_core_lib_game_coming_soon_text)
                        false -> stringResource(R.string.gh_core_lib_game_not_available_text)
                    },
                    style = Theme.typography.MR.copy(
                        color = Theme.colors.neutral.text02,
                        textAlign = TextAlign.Center,
                    ),
                )
            }
        }
    }
}

/*
 * Builds the test links screen as one vertically scrolling column inside the fragment's theme. At
 * the top is a labelled custom link input. After it comes a fixed list of sections from
 * TestUniversalLinksDataProvider. Each section's two parts are passed to ComposeInfoCard, and each
 * section is followed by a red divider.
 */
package app.debug.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.ucl.ui.settings.item.TestUniversalLinksDataProvider
import com.bradara.ucl.ui.settings.item.TestUniversalLinksFragment

/**
 * Declared as an extension on TestUniversalLinksFragment so it can read the fragment's
 * themeProvider.
 */
@Composable
fun TestUniversalLinksFragment.TestUniversalLinksContent() {

    // Everything on the screen is inside this lambda, so the UefaTheme spacing read below is
    // resolved under the theme that themeProvider.theme supplies.
    provideTheme(themeProvider.theme) {

        // rememberScrollState keeps the scroll offset across recompositions. A plain ScrollState
        // created here would jump back to the top whenever the screen recomposes.
        val scrollState = rememberScrollState()

        // Modifier order matters here. verticalScroll comes first, so the column may grow taller
        // than the screen. The 20dp top padding comes after it, so the padding belongs to the
        // scrolled content and moves off screen as the user scrolls down.
        Column(
                modifier = Modifier
                        .verticalScroll(scrollState)
                        .fillMaxSize()
                        .padding(top = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            //Custom link input field
            ComposeLabel(
                    modifier = Modifier.wrapContentWidth(),
                    value = "Custom link")

            // fillMaxWidth followed by wrapContentWidth gives the input the full row but measures
            // it at its own width. Because wrapContentWidth centres by default, a narrower input
            // sits horizontally centred.
            ComposeLinkInput(
                    modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentWidth()
            )

            // This divider separates the input from the sections. The sections that follow are
            // drawn in the order listed, not the provider's declaration order: its twenty-sixth and
            // twenty-seventh come right after the first, then fifth and fourth before second.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = UefaTheme.sizes.spacing.m),
                color = Color.Red,
                thickness = 2.dp
            )
            //Test universal link sections
            listOf(
                    TestUniversalLinksDataProvider.emailLinks,
                    TestUniversalLinksDataProvider.landeLiaLinks,
                    TestUniversalLinksDataProvider.statsComparisonLinks,
                    TestUniversalLinksDataProvider.campaignLinks,
                    TestUniversalLinksDataProvider.simulatorLinks,
                    TestUniversalLinksDataProvider.coefficientLinks,
                    TestUniversalLinksDataProvider.locationPrimingLinks,
                    TestUniversalLinksDataProvider.audioDescriptiveLinks,
                    TestUniversalLinksDataProvider.hospitalityLinks,
                    TestUniversalLinksDataProvider.eventCompanionLinks,
                    TestUniversalLinksDataProvider.goalOfTheLinks,
                    TestUniversalLinksDataProvider.playerOfTheLinks,
                    TestUniversalLinksDataProvider.articleLinks,
                    TestUniversalLinksDataProvider.matchLinks,
                    TestUniversalLinksDataProvider.audioPodcastLinks,
                    TestUniversalLinksDataProvider.teamLinks,
                    TestUniversalLinksDataProvider.playerLinks,
                    TestUniversalLinksDataProvider.guestLinks,
                    TestUniversalLinksDataProvider.statisticsLinks,
                    TestUniversalLinksDataProvider.videoLinks,
                    TestUniversalLinksDataProvider.groupsLinks,
                    TestUniversalLinksDataProvider.ticketsLinks,
                    TestUniversalLinksDataProvider.historyLinks,
                    TestUniversalLinksDataProvider.drawLinks,
                    TestUniversalLinksDataProvider.gamesLinks,
                    TestUniversalLinksDataProvider.genericLinks,
                    TestUniversalLinksDataProvider.splashScreenLinks
            ).forEach { section ->
                ComposeInfoCard(section.first, section.second)
                // A divider follows every section, including the last one. With the 27 sections
                // listed, the screen shows 28 red dividers, counting the one under the input.
                Divider(
                        modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = UefaTheme.sizes.spacing.m),
                        color = Color.Red,
                        thickness = 2.dp
                )
            }
        }
    }
}

/*
 * Builds the matches screen's header. It resolves the competition, reads that competition's remote
 * matches-and-draws content for the bracket tab's title, and then lays out the toolbar above a tab
 * row. The row's titles follow state.tabs in order, so a tapped index maps straight back to its
 * tab.
 */
package com.bradara.feature.match.presentation.matches

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.bradara.euro2016.R
import com.bradara.feature.common.components.paneka.toolbar.GlobalToolbar
import com.bradara.feature.common.components.tabs.MainTabRowComponent
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.RsTab
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.match.ui.match.data.MatchesState
import com.bradara.feature.match.ui.match.data.MatchesTab

/**
 * The matches screen's header: the screen's title and, with more than one tab, the tab row with the
 * selected tab. Selecting a tab selects it in the view model and tells onTabSelected.
 */
@Composable
fun MatchesLambdaWrapper(
    viewModel: MatchesScreenViewModel,
    resources: CoreUiResources,
    state: MatchesState,
    extendHeaderBackground: Boolean,
    onTabSelected: (MatchesTab) -> Unit,
) {
    // The view model's own competition wins; the switcher's selected competition is used only when
    // the view model's competitionId is null.
    val competitionId = viewModel.competitionId ?: viewModel.competitionSwitcher.getSelectedCompetition().competitionId
    // This may be null, and the bracket title below then falls back to the string resource.
    val content = viewModel.rsRepository.getContent(CoreContent.Type.MATCHES_DRAWS, competitionId)
    val fixturesTitle = stringResource(R.string.core_lib_matches_fixtures_and_results_tab_title)
    val bracketTitle = stringResource(R.string.core_lib_matches_bracket_tab_title)
    val standingsTitle = stringResource(R.string.core_lib_all_standings_title)
    Column {
        GlobalToolbar(title = stringResource(R.string.core_lib_matches_title), onActionTap = {})
        // A single tab, or none, shows the toolbar alone with no tab row.
        if (state.tabs.size > 1) {
            // The bracket tab takes the remote settings' bracket tab title where one is set.
            val titles = state.tabs.mapTo(ArrayList(state.tabs.size)) { tab ->
                when (tab) {
                    MatchesTab.FIXTURES_AND_RESULTS -> fixturesTitle
                    // The fallback is taken when there is no content, no BRACKET tab, no title, or
                    // no localized text.
                    MatchesTab.BRACKET -> LanguageHelper.getLocalized(
                        content?.tabs?.firstOrNull { it.type == RsTab.BRACKET }?.title
                    ) ?: bracketTitle
                    MatchesTab.STANDINGS -> standingsTitle
                }
            }
            // The index comes from titles, which match state.tabs one to one. For tabs
            // [FIXTURES_AND_RESULTS, BRACKET], tapping index 1 passes BRACKET to the view model
            // first and to onTabSelected after.
            MainTabRowComponent(Modifier.fillMaxWidth(), Color.Transparent, state.selectedTabIndex, titles) { index ->
                viewModel.onTabSelected(state.tabs[index])
                onTabSelected(state.tabs[index])
            }
        }
    }
}

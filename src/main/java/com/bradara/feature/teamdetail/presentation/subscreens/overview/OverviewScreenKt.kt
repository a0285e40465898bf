package com.bradara.feature.teamdetail.presentation.subscreens.overview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.compose.ErrorStatusComponent
import com.bradara.android.core.component.ui.compose.club.ClubSquadList
import com.bradara.android.core.component.ui.compose.club.OverviewSquadDataModelWrapper
import com.bradara.android.core.component.ui.compose.collapsible.CollapsibleContentWithTitle
import com.bradara.android.core.component.ui.compose.playerlist.ItemState
import com.bradara.android.core.component.ui.compose.playerlist.ListComponent
import com.bradara.android.core.databinding.MatchInfoHeaderBinding
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.rest.model.ClubFormGuideTeaser
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.base.LoadingPage
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.core.navigation.MatchDetailOpenerData
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.match.ui.match.data.HeaderItem
import com.bradara.feature.match.ui.match.matchunit.horizontal.groupHeaderComponent
import com.bradara.feature.match.ui.match.matchunit.horizontal.matchItemComponent
import com.bradara.feature.storyteller.StorytellerMomentsCardComponent
import com.bradara.feature.storyteller.StorytellerThemeType
import com.bradara.feature.storyteller.UefaStorytellerStoriesRow
import com.bradara.feature.teamdetail.presentation.subscreens.overview.model.GoalscorersStatsTeaser
import com.bradara.feature.teamdetail.presentation.subscreens.overview.model.OverviewMatchHeaderTeaser
import com.bradara.feature.teamdetail.presentation.subscreens.overview.model.OverviewMomentsTeaser
import com.bradara.feature.teamdetail.presentation.subscreens.overview.model.OverviewStatsTeaser
import com.bradara.feature.teamdetail.presentation.subscreens.overview.model.OverviewStoriesTeaser
import com.bradara.feature.teamdetail.presentation.subscreens.stats.KeyStatsDonutChart
import com.bradara.feature.teamdetail.presentation.subscreens.stats.KeyStatsTable
import com.bradara.features.datacard.components.formguide.FormGuideComponent
import com.bradara.features.datacard.components.formguide.data.FormGuideComponentTeamData
import com.bradara.features.datacard.components.formguide.data.FormGuideMatchData
import com.torsano.ui.compose.components.lists.row.rememberStorytellerRowState

/**
 * Shows a loading page, an error component or a list of teasers built from the view model state.
 * Each teaser type maps to one component, and tab switches are delegated to the callbacks.
 */
@Composable
fun OverviewScreen(
    model: OverviewViewModel = hiltViewModel(),
    overviewTabData: OverviewTabInitialData,
    theme: Theme,
    openSquadTab: () -> Unit,
    openMatchesTab: () -> Unit,
    openStatsTab: () -> Unit,
    openMomentsTab: () -> Unit
){
    // Must be passed only once to ViewModel
    LaunchedEffect(Unit){
        // Keyed on Unit, the effect runs once per entry into composition. A new overviewTabData
        // passed while the screen stays composed does not trigger another load.
        model.loadData(overviewTabData)
    }

    val context = LocalContext.current
    // Collection pauses while the lifecycle is below STARTED and resumes with the latest state.
    val screenState by model.uiState.collectAsStateWithLifecycle()
    when(val state = screenState){
        is UIState.Loading -> {
            LoadingPage()
        }
        is UIState.Error -> {
            ErrorStatusComponent()
        }
        is UIState.Success -> {
            // Both open flags live inside the Success branch, so they start open again whenever
            // the state leaves Success and comes back. Every key stats card shares the first flag
            // and every goalscorers card shares the second, so cards of the same kind open and
            // close together.
            var isKeyStatsCardOpen by remember { mutableStateOf(true) }
            var isGoalscorersCardOpen by remember { mutableStateOf(true) }
            LazyColumn(
                modifier = Modifier.fillMaxSize().background(UefaTheme.colors.elevation.elevation01, RectangleShape),
                contentPadding = PaddingValues(vertical = UefaTheme.sizes.spacing)
            ) {
                // Items have no explicit key, so remembered per-item state follows list position
                // rather than teaser identity.
                items(state.data.teasers) { overviewTeaserItem ->

                    when(overviewTeaserItem.type) {
                        FeedItemTeaser.Type.CLUB_DETAILS_STORIES -> {
                            // Each teaser type expects one teaser class. If the type tag and the
                            // class disagree, this cast throws and the screen crashes during
                            // composition.
                            val teamId = (overviewTeaserItem.teaser as OverviewStoriesTeaser).teamId
                            // Row state is remembered inside a lazy item, so it is dropped when
                            // the item scrolls out of composition and is rebuilt when it comes
                            // back.
                            UefaStorytellerStoriesRow(
                                modifier = Modifier.padding(top = theme.sizes.spacingSmall),
                                themeType = StorytellerThemeType.LIST,
                                uefaTheme = theme,
                                tagTeamIds = listOf(teamId),
                                aspectRatio = 4.5f,
                                storytellerRowState = rememberStorytellerRowState()
                            )
                        }
                        FeedItemTeaser.Type.CLUB_DETAILS_MOMENTS -> {
                            val teamId = (overviewTeaserItem.teaser as OverviewMomentsTeaser).teamId
                            // Moments use their own remembered row state, separate from the
                            // stories row.
                            StorytellerMomentsCardComponent(
                                theme = theme,
                                foreignTeamId = teamId,
                                numberOfItems = 0,
                                onShareClick = null,
                                storyTellerMomentsState = rememberStorytellerRowState(),
                                moreMomentsTabAction = openMomentsTab
                            )
                        }
                        FeedItemTeaser.Type.MATCH_INFO_HEADER -> {
                            // The update block runs again on every recomposition, so colours, text
                            // and the click listener are set again each time rather than only at
                            // inflation.
                            AndroidViewBinding(MatchInfoHeaderBinding::inflate) {
                                root.setBackgroundColor(theme.colors.background.toArgb())
                                val header = overviewTeaserItem.teaser as OverviewMatchHeaderTeaser
                                // The title is resolved against the Android context because this
                                // view sits outside Compose string resolution.
                                headerText.text = header.title.resolve(context)
                                headerText.setTextColor(
                                    context.getColor(
                                        if (header.isLive) R.color.club_detail_match_header_title_live
                                        else R.color.club_detail_match_header_title
                                    )
                                )
                                secondaryText.setOnClickListener { openMatchesTab() }
                                secondaryText.setTextColor(theme.colors.textLink.toArgb())
                                secondaryText.text = context.getString(R.string.match_card_cta_match_detail)
                            }
                        }

                        FeedItemTeaser.Type.MATCH -> {
                            val match = overviewTeaserItem.teaser as MatchWrapper
                            // Mapping runs during composition, so it is repeated on every
                            // recomposition of this item.
                            val mappedMatch = model.mapMatch(match)

                            Column(modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing)) {
                                groupHeaderComponent(
                                    modifier = Modifier.padding(top = 0.dp),
                                    uefaTheme = theme,
                                    model = HeaderItem(
                                        mappedMatch.date,
                                        0,
                                        mappedMatch.roundName,
                                        mappedMatch.competitionId,
                                        mappedMatch.groupName ?: "",
                                        model.isDrawsEnabled(mappedMatch.competitionId),
                                        mappedMatch.seasonYear,
                                        null,
                                        state.data.competitionTheme.theme
                                    ),
                                    headerColor = model.competitionThemeFactory
                                        .create(mappedMatch.competitionId, mappedMatch.seasonYear)
                                        .palette.headerColor(null),
                                    isSingleItem = true,
                                    displayRoundsName = model.rsRepository
                                        .getContent(CoreContent.Type.MATCHES_DRAWS, match.match.competitionId)
                                        ?.displayRoundsName ?: false
                                )

                                matchItemComponent(
                                    modifier = Modifier,
                                    uefaTheme = state.data.competitionTheme.theme,
                                    item = mappedMatch,
                                    isSingleItem = false,
                                    matchUnitClick = { _ ->
                                        mappedMatch.seasonYear?.toIntOrNull()?.let { seasonYear ->
                                            model.openMatchDetail(
                                                matchId = mappedMatch.info.id,
                                                competitionId = mappedMatch.competitionId,
                                                seasonYear = seasonYear,
                                                phase = mappedMatch.phase
                                            )
                                        }
                                    }
                                )
                            }
                        }
                        FeedItemTeaser.Type.TEAM_SQUAD -> {
                            // The squad's own competition id is used, not one from the tab data.
                            val squad = overviewTeaserItem.teaser as OverviewSquadDataModelWrapper
                            ClubSquadList(
                                modifier = null,
                                model = squad,
                                competitionId = squad.competitionId,
                                toolbarColor = overviewTabData.toolbarColor,
                                onItemClick = model::playerDetailClicked,
                                onSeeAll = openSquadTab
                            )
                        }
                        FeedItemTeaser.Type.TEAM_FORM_GUIDE -> {
                            // Null entries are dropped and the rest are ordered ascending by date
                            // before mapping. The list is not cut to a fixed length here.
                            val matches = (overviewTeaserItem.teaser as ClubFormGuideTeaser).formGuide.matches
                                .filterNotNull()
                                .sortedBy { it.date }
                            FormGuideComponent(
                                modifier = Modifier,
                                model = FormGuideComponentTeamData(
                                    seeAllLabel = ComposeStringBuilder(R.string.core_lib_club_stats_last_matches),
                                    headline = ComposeStringBuilder(R.string.core_lib_from_guide_last_5_matches),
                                    matchesForm = matches.map { formMatch ->
                                        FormGuideMatchData(
                                            FormGuideMatchData.MatchTeamData(formMatch.homeTeamId, formMatch.homeScore),
                                            FormGuideMatchData.MatchTeamData(formMatch.awayTeamId, formMatch.awayScore),
                                            FormGuideMatchData.FootballData(
                                                formMatch.matchId,
                                                formMatch.date,
                                                formMatch.competitionId,
                                                formMatch.status,
                                                formMatch.region,
                                                formMatch.seasonYear,
                                                formMatch.phase
                                            ),
                                            formMatch.outcome
                                        )
                                    }
                                ),
                                onMatchClick = { footballData ->
                                    UefaCoreConfiguration.getInstance().openers.matchDetail.open(
                                        matchOpenerData = MatchDetailOpenerData(
                                            uefaId = footballData.matchId,
                                            competitionId = footballData.competitionId,
                                            competitionName = null,
                                            seasonYear = footballData.seasonYear,
                                            isMenFinal = false,
                                            coverageLevel = null,
                                            isEuro = false,
                                            phaseName = footballData.phase )
                                    )
                                }
                            )
                        }
                        FeedItemTeaser.Type.OVERVIEW_STATS -> {
                            val overviewStatsTeaser = overviewTeaserItem.teaser
                            // An OVERVIEW_STATS item can hold either of two teaser classes. Any
                            // other class renders nothing, but the item still gets its spacer
                            // below.
                            when(overviewStatsTeaser){
                                is OverviewStatsTeaser -> {
                                    (overviewStatsTeaser).let {
                                        val title = stringResource(it.stats.title)
                                        CollapsibleContentWithTitle(
                                            title = title,
                                            competitionModel = it.competitionModel,
                                            backgroundColor = UefaTheme.colors.elevation.elevation01,
                                            isOpen = isKeyStatsCardOpen,
                                            showSeeAll = true,
                                            onOpenChange = { isKeyStatsCardOpen = !isKeyStatsCardOpen },
                                            onClick = openStatsTab
                                        ) {
                                            Box(modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing)) {
                                                Column {
                                                    KeyStatsDonutChart(stats = it.stats)
                                                    KeyStatsTable(stats = it.stats)
                                                }
                                            }
                                        }
                                    }
                                }

                                is GoalscorersStatsTeaser -> {
                                    overviewStatsTeaser.let {
                                        CollapsibleContentWithTitle(
                                            title = stringResource(it.stats.title),
                                            competitionModel = it.competitionModel,
                                            backgroundColor = UefaTheme.colors.elevation.elevation01,
                                            isOpen = isGoalscorersCardOpen,
                                            onOpenChange = { isGoalscorersCardOpen = !isGoalscorersCardOpen }
                                        ) {
                                            Box(modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing)) {
                                                // With no goalscorers the card still shows its
                                                // title, with an empty padded body.
                                                if (it.stats.items.isNotEmpty()) {
                                                    ListComponent(
                                                        modifier = Modifier.padding(bottom = UefaTheme.sizes.spacing),
                                                        items = it.stats.items,
                                                        itemType = ItemState.Clickable(
                                                            onClick = { item ->
                                                                it.competitionId?.let { competitionId ->
                                                                    model.playerDetailClicked(competitionId, item.itemId)
                                                                }
                                                            }
                                                        ),
                                                        isExpandable = false,
                                                        toolbarColor = overviewTabData.toolbarColor
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }

                                else -> {}
                            }
                        }
                        else -> {
                        }
                    }

                    // Matches get a larger gap below them than the other teasers
                    if (overviewTeaserItem.type == FeedItemTeaser.Type.MATCH) {
                        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing))
                    } else {
                        // Every type other than MATCH gets the small gap. This includes types that
                        // render nothing above, so those items still take up this much height.
                        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.s))
                    }
                }
            }

            }
    }

}

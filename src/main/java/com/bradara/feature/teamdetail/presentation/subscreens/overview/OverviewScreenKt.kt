/*
 * Renders a team's overview tab as a vertical list of feed teasers. OverviewScreen starts the view
 * model's load once, collects its UI state, and shows a loading page, an error component, or a
 * lazy list built from the success state's items. Each list item goes to OverviewListItem, which
 * picks a component by the teaser's type (stories row, moments card, match header view, match
 * card, squad row, form guide or stats card) and adds a spacer below it. Two expansion flags for
 * the key stats and goalscorers cards live at screen level and are shared by every row. Navigation
 * goes either through the tab callbacks passed in or through openers held by the view model.
 */
package com.bradara.feature.teamdetail.presentation.subscreens.overview

import android.content.Context
import androidx.compose.foundation.background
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.component.ui.compose.ErrorStatusComponent
import com.bradara.android.core.component.ui.compose.club.ClubSquadHorizontalListComponent
import com.bradara.android.core.component.ui.compose.club.OverviewSquadDataModelWrapper
import com.bradara.android.core.component.ui.compose.collapsible.CollapsibleContentWithTitle
import com.bradara.android.core.component.ui.compose.playerlist.ItemState
import com.bradara.android.core.component.ui.compose.playerlist.ListComponent
import com.bradara.android.core.databinding.MatchInfoHeaderBinding
import com.bradara.android.core.helper.CardType
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.toMatchDetailOpenerData
import com.bradara.android.core.rest.model.ClubFormGuideTeaser
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.base.LoadingPage
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.core.navigation.MatchDetailOpenerData
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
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
import com.bradara.features.datacard.data.formguide.model.FormGuideMatchModel
import com.torsano.ui.compose.components.lists.row.rememberStorytellerRowState

/**
 * Screen entry point for the overview tab. The view model defaults to the Hilt-provided instance
 * for the current owner. The four callbacks switch to sibling tabs and are only forwarded to the
 * rows that link to them.
 */
@Composable
internal fun OverviewScreen(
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
        // Keyed on Unit, so a new overviewTabData passed on a later recomposition does not trigger
        // another load. The effect starts again only when OverviewScreen leaves composition and
        // later re-enters it.
        model.loadData(overviewTabData)
    }

    // Read once here and handed to every row, because the match header's view-binding block runs
    // outside a composable scope and needs a Context to resolve its title, colors and strings.
    val context = LocalContext.current
    // Collection follows the lifecycle, so state updates stop while the screen is below the
    // started state and the latest value is delivered when it returns.
    val screenState by model.uiState.collectAsStateWithLifecycle()
    // The screen changes as the state changes. A reload that emits Loading again swaps the whole
    // list for the loading page.
    when(val state = screenState){
        is UIState.Loading -> {
            // Loading takes the full page, so no partial list is shown while data arrives.
            LoadingPage()
        }
        is UIState.Error -> {
            // An error replaces the whole tab with a generic status component. No retry is wired
            // from here.
            ErrorStatusComponent()
        }
        is UIState.Success -> {
            // The view model's only success payload is the overview state.
            val overview = state.data as OverviewState
            // Starts true, so the key stats card opens expanded. It is remembered inside the
            // Success branch, so it resets to open if the state leaves Success and comes back.
            // Every key stats row reads and writes this same flag.
            val isKeyStatsCardOpen = remember { mutableStateOf(true) }
            // Same rules as the key stats flag, but for the goalscorers card. Keeping the flags
            // outside the lazy items means collapsing a card survives the card scrolling out of
            // view.
            val isGoalscorersCardOpen = remember { mutableStateOf(true) }
            // The list fills the page on the first elevation color. Vertical content padding adds
            // space above the first row and below the last row, not between rows.
            LazyColumn(
                modifier = Modifier.fillMaxSize().background(UefaTheme.colors.elevation.elevation01, RectangleShape),
                contentPadding = PaddingValues(vertical = UefaTheme.sizes.spacing.m)
            ) {
                // Items have no explicit key, so remembered per-item state follows list position
                // rather than teaser identity. The items are the data service's feed teasers.
                items(overview.items.filterIsInstance<FeedItemTeaser>()) { overviewTeaserItem ->
                    OverviewListItem(
                        overviewTeaserItem = overviewTeaserItem,
                        model = model,
                        overview = overview,
                        overviewTabData = overviewTabData,
                        theme = theme,
                        context = context,
                        isKeyStatsCardOpen = isKeyStatsCardOpen,
                        isGoalscorersCardOpen = isGoalscorersCardOpen,
                        openSquadTab = openSquadTab,
                        openMatchesTab = openMatchesTab,
                        openStatsTab = openStatsTab,
                        openMomentsTab = openMomentsTab,
                    )
                }
            }
        }
    }
}

/**
 * One row of the overview: the component of the teaser's type, then the gap below it.
 */
@Composable
private fun OverviewListItem(
    overviewTeaserItem: FeedItemTeaser,
    model: OverviewViewModel,
    overview: OverviewState,
    overviewTabData: OverviewTabInitialData,
    theme: Theme,
    context: Context,
    isKeyStatsCardOpen: MutableState<Boolean>,
    isGoalscorersCardOpen: MutableState<Boolean>,
    openSquadTab: () -> Unit,
    openMatchesTab: () -> Unit,
    openStatsTab: () -> Unit,
    openMomentsTab: () -> Unit,
) {
                    // Any type without a branch draws nothing but still gets the small spacer
                    // below. Each branch casts the teaser to the class it expects, so a type
                    // paired with another teaser class fails with a ClassCastException during
                    // composition.
                    when(overviewTeaserItem.type) {
                        FeedItemTeaser.Type.CLUB_DETAILS_STORIES -> {
                            // Only the team id is read from the stories teaser. It is wrapped as a
                            // one-element list for the row.
                            val teamId = (overviewTeaserItem.teaser as OverviewStoriesTeaser).teamId
                            // Row state is remembered inside a lazy item, so it is dropped when
                            // the item scrolls out of composition and is rebuilt when it comes
                            // back. The team's stories are its id's category.
                            UefaStorytellerStoriesRow(
                                modifier = Modifier.padding(top = theme.sizes.spacing.s),
                                type = StorytellerThemeType.LIST,
                                theme = theme,
                                list = listOf(teamId),
                                height = 4.5f,
                                state = rememberStorytellerRowState()
                            )
                        }
                        FeedItemTeaser.Type.CLUB_DETAILS_MOMENTS -> {
                            // Only the team id is taken from the moments teaser. The card's
                            // view-all action switches to the moments tab rather than opening a
                            // moment.
                            val teamId = (overviewTeaserItem.teaser as OverviewMomentsTeaser).teamId
                            // Moments use their own remembered row state, separate from the
                            // stories row; the team's moments are its id's collection, as in the
                            // moments tab.
                            StorytellerMomentsCardComponent(
                                theme = theme,
                                collection = teamId,
                                storytellerRowState = rememberStorytellerRowState(),
                                onViewAllClick = openMomentsTab
                            )
                        }
                        FeedItemTeaser.Type.MATCH_INFO_HEADER -> {
                            // The binding is inflated once for the item. The update block below
                            // runs again on each recomposition, so text, colors and the click
                            // listener are reapplied each time with the current teaser.
                            AndroidViewBinding(MatchInfoHeaderBinding::inflate) {
                                root.setBackgroundColor(theme.colors.elevation.background.toArgb())
                                // The cast happens inside the update block, so a wrong teaser
                                // class fails when the view is updated rather than at inflation.
                                val header = overviewTeaserItem.teaser as OverviewMatchHeaderTeaser
                                // The title is resolved against the Android context because the
                                // binding's TextView needs a plain string.
                                headerText.text = header.title.resolve(context)
                                // The title color comes from app color resources chosen by the
                                // live flag. The background and link colors, by contrast, come
                                // from the passed theme.
                                headerText.setTextColor(
                                    context.getColor(
                                        if (header.live) R.color.club_detail_match_header_title_live
                                        else R.color.club_detail_match_header_title
                                    )
                                )
                                // Tapping the secondary text switches to the matches tab. The
                                // listener is replaced on every update, so it always calls the
                                // current callback.
                                secondaryText.setOnClickListener { openMatchesTab() }
                                secondaryText.setTextColor(theme.colors.brand.link.toArgb())
                                secondaryText.text = context.getString(R.string.match_card_cta_match_detail)
                            }
                        }

                        FeedItemTeaser.Type.MATCH -> {
                            // The teaser is the match wrapper as delivered in the feed. Its id is
                            // used below to look up a fresher copy.
                            val match = overviewTeaserItem.teaser as MatchWrapper
                            // The latest polled data is shown when the polling service holds the
                            // match; the competition badge and round name follow the matches tab.
                            // Mapping runs during composition, so it is repeated on every
                            // recomposition of this item.
                            val mappedMatch = model.matchUnitCompositionMapper.buildMatchItem(
                                model.matchPollingService.getMatch(match.id) ?: match,
                                0,
                                cardType = CardType.S_PLUS,
                            )
                            // The phase name is read from the mapped match's round. It is null
                            // when the match has no round or the round has no phase, and that null
                            // is passed to fromName as is.
                            val phase = ThemeCompetitionPhase.fromName(mappedMatch.round?.phase?.name)

                            // The header and card share one horizontal inset so they line up with
                            // each other.
                            Column(modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m)) {
                                // The header gets fixed page and header indexes of 0 and no season
                                // year. A missing match label becomes an empty subtitle. The
                                // component itself uses the overview's competition theme, while
                                // the item's own theme is built from the match's competition and
                                // phase. The badge and round-name decisions compare the app's
                                // context competition with the match's competition.
                                groupHeaderComponent(
                                    modifier = Modifier.padding(top = 0.dp),
                                    theme = overview.competitionTheme.theme,
                                    item = HeaderItem(
                                        date = mappedMatch.date,
                                        pageIndex = 0,
                                        subtitle = mappedMatch.matchLabel ?: "",
                                        competitionId = mappedMatch.competitionId,
                                        competitionLabel = mappedMatch.roundCompositionName,
                                        displayCompetitionHeaders = model.rsRepository.isCompetitionBadgeShown(
                                            type = CoreContent.Type.MATCHES_DRAWS,
                                            appCompetitionId = overview.competitionTheme.themeContextCompetitionId,
                                            itemCompetitionId = mappedMatch.competitionId,
                                        ),
                                        seasonYear = null,
                                        themePhase = phase,
                                        theme = model.competitionThemeFactory.create(
                                            themeContextCompetitionId = mappedMatch.competitionId,
                                            competitionId = mappedMatch.competitionId,
                                            phase = phase,
                                        ).theme,
                                    ),
                                    index = 0,
                                    showSubtitle = model.rsRepository.shouldDisplayRoundsName(mappedMatch.competitionId)
                                )

                                // The card shares the overview's competition theme with the
                                // header. A tap converts the mapped match, which may hold polled
                                // data, into opener data for the match detail screen.
                                matchItemComponent(
                                    modifier = Modifier,
                                    theme = overview.competitionTheme.theme,
                                    matchItem = mappedMatch,
                                    onClick = {
                                        model.matchDetailOpener.openMatchDetail(mappedMatch.toMatchDetailOpenerData())
                                    }
                                )
                            }
                        }
                        FeedItemTeaser.Type.TEAM_SQUAD -> {
                            // The wrapper is passed through whole. Its competition id falls back
                            // to an empty string when null.
                            val squad = overviewTeaserItem.teaser as OverviewSquadDataModelWrapper
                            // A player tap opens player detail with the competition id the
                            // component reports and the player's id. The squad link switches to
                            // the squad tab.
                            ClubSquadHorizontalListComponent(
                                dataWrapper = squad,
                                competitionId = squad.competitionId ?: "",
                                placeholderRes = overviewTabData.playerAvatarPlaceholder,
                                playerDetailClick = { competitionId, player ->
                                    model.openPlayerDetail(competitionId, player.id)
                                },
                                squadDetailClick = openSquadTab
                            )
                        }
                        FeedItemTeaser.Type.TEAM_FORM_GUIDE -> {
                            // Null entries are dropped, and the rest are ordered by ascending date
                            // before display, whatever order the feed delivered them in.
                            val matches = (overviewTeaserItem.teaser as ClubFormGuideTeaser).formGuide.matches
                                .filterNotNull()
                                .sortedBy { it.date }
                            // The title and subtitle are string-resource builders resolved by the
                            // component. A tapped match opens match detail from its own football
                            // data, always with hasBottomNavigation set to true.
                            FormGuideComponent(
                                modifier = Modifier,
                                model = FormGuideComponentTeamData(
                                    ComposeStringBuilder(R.string.core_lib_club_stats_last_matches),
                                    ComposeStringBuilder(R.string.core_lib_from_guide_last_5_matches),
                                    ArrayList(matches.map { it.toFormGuideMatchData() })
                                ),
                                openMatchDetail = { footballData ->
                                    model.matchDetailOpener.openMatchDetail(
                                        MatchDetailOpenerData(
                                            matchId = footballData.matchId,
                                            competitionId = footballData.competitionId,
                                            seasonYear = footballData.seasonYear,
                                            hasBottomNavigation = true,
                                            phase = footballData.phase
                                        )
                                    )
                                }
                            )
                        }
                        FeedItemTeaser.Type.OVERVIEW_STATS -> {
                            // One feed type carries two teaser classes, so the stats card is
                            // chosen by the runtime class of the teaser rather than by its type.
                            val overviewStatsTeaser = overviewTeaserItem.teaser
                            // A teaser of any other class under this type draws nothing, but it
                            // still gets the small spacer.
                            when(overviewStatsTeaser){
                                is OverviewStatsTeaser -> {
                                    // The card's link opens the statistics tab.
                                    CollapsibleContentWithTitle(
                                        title = stringResource(overviewStatsTeaser.keyStats.groupNameResId),
                                        competitionModel = overviewStatsTeaser.competitionModel,
                                        backgroundColor = UefaTheme.colors.elevation.elevation01,
                                        expandedState = isKeyStatsCardOpen,
                                        openStateChanged = {},
                                        onMatchDetailClick = openStatsTab
                                    ) {
                                        // The donut chart and the table both read the same key
                                        // stats object, one above the other, inside the content
                                        // inset.
                                        Column(modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m)) {
                                            KeyStatsDonutChart(stats = overviewStatsTeaser.keyStats)
                                            KeyStatsTable(stats = overviewStatsTeaser.keyStats)
                                        }
                                    }
                                }

                                is GoalscorersStatsTeaser -> {
                                    // This card passes no onMatchDetailClick, so it has no tab
                                    // link like the key stats card. Its expansion uses the
                                    // goalscorers flag, separate from the key stats flag.
                                    CollapsibleContentWithTitle(
                                        title = stringResource(overviewStatsTeaser.goalScorers.groupNameResId),
                                        competitionModel = overviewStatsTeaser.competitionModel,
                                        backgroundColor = UefaTheme.colors.elevation.elevation01,
                                        expandedState = isGoalscorersCardOpen,
                                        openStateChanged = {}
                                    ) {
                                        // With no goalscorers the card still shows its title, with
                                        // an empty padded body. A goalscorer opens the player in
                                        // the teaser's competition.
                                        if (overviewStatsTeaser.goalScorers.data.isNotEmpty()) {
                                            // A tap opens player detail only when the teaser has a
                                            // competition id. Without one the tap does nothing.
                                            // The last row's divider is hidden, and bottom padding
                                            // separates the list from the card's edge.
                                            ListComponent(
                                                modifier = Modifier.padding(
                                                    horizontal = UefaTheme.sizes.spacing.m
                                                ).padding(bottom = UefaTheme.sizes.spacing.m),
                                                items = overviewStatsTeaser.goalScorers.data,
                                                itemsState = ItemState.Clickable { item ->
                                                    overviewStatsTeaser.competitionId?.let { competitionId ->
                                                        model.openPlayerDetail(competitionId, item.id)
                                                    }
                                                },
                                                showLastDivider = false,
                                                placeholder = overviewTabData.playerAvatarPlaceholder
                                            )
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
                        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.m))
                    } else {
                        // Every type other than MATCH gets the small gap, including types that
                        // drew nothing, so an unrendered teaser still takes up a little space.
                        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.s))
                    }
}

/**
 * One form guide match as the form guide component draws it.
 */
private fun FormGuideMatchModel.toFormGuideMatchData() = FormGuideMatchData(
    FormGuideMatchData.MatchTeamData(homeTeamName, homeTeamScore),
    FormGuideMatchData.MatchTeamData(awayTeamName, awayTeamScore),
    FormGuideMatchData.FootballData(matchId, date, competitionId, competitionName, region, seasonYear, phase),
    circle,
)

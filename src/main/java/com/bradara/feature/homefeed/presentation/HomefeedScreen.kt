/*
 * Renders the home feed screen with Jetpack Compose. HomeFeedScreen collects the view model's
 * flows, ties screen start, dispose and lifecycle events to it, and places a header above Content
 * inside the theme from themeState. Content builds a pull-to-refresh LazyColumn: its optional
 * first item is the hero carousel from HomefeedHero, and the rest are the cards of
 * HomeFeedUiState, each drawn by Card. Card picks a component by the model's runtime type and
 * turns that component's clicks into calls on HomeFeedV2ViewModel. Scroll state flows upward:
 * Content works out how much of the hero has scrolled away and reports it through
 * onHeroScrollProgress, which HomeFeedScreen stores and passes to the header as gradientAlpha.
 */
package com.bradara.feature.homefeed.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.core.os.bundleOf
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torsano.ui.compose.components.lists.grid.StorytellerGridState
import com.torsano.ui.compose.components.lists.grid.rememberStorytellerGridState
import com.torsano.ui.compose.components.lists.row.StorytellerRowState
import com.torsano.ui.compose.components.lists.row.rememberStorytellerRowState
import com.bradara.feature.common.components.lazylist.rememberVisibleItemState
import com.bradara.feature.common.components.paneka.hero.PkHero
import com.bradara.feature.common.components.paneka.hero.HeroItem
import com.bradara.feature.common.components.paneka.hero.ImageHeroItemModel
import com.bradara.feature.common.components.paneka.hero.PkHeroImageItem
import com.bradara.feature.homefeed.presentation.models.HomeFeedVideoHeroItemModel
import com.bradara.android.videoplayer.VideoCardType
import com.bradara.android.videoplayer.ui.compose.AutoPlayVideoCardComponent
import androidx.compose.runtime.key
import androidx.compose.ui.draw.clipToBounds
import com.bradara.feature.core.ads.components.AdBannerComponent
import com.bradara.feature.core.ads.components.SRPView
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.eidos.ui.components.card.ArticleCard
import com.bradara.feature.eidos.ui.components.card.VideoCardComposeComponent
import com.bradara.feature.eidos.ui.components.photogallery.GalleryCard
import com.bradara.feature.homefeed.ui.BarometerEvolutionCard
import com.bradara.feature.homefeed.ui.ElriFenFavTeamDialogDataUI
import com.bradara.feature.homefeed.ui.CompetitionWinnerCardComponent
import com.bradara.feature.homefeed.ui.DrawCard
import com.bradara.feature.homefeed.ui.EventCompanionCard
import com.bradara.feature.homefeed.ui.GamingRailCardComponent
import com.bradara.feature.homefeed.ui.HFCoefficientsCardComponent
import com.bradara.feature.homefeed.ui.LoginCard
import com.bradara.feature.homefeed.ui.SimpleMatchCard
import com.bradara.feature.homefeed.ui.PromoCard
import com.bradara.feature.homefeed.ui.HomeFeedTicketingCard
import com.bradara.feature.homefeed.ui.HomeFeedTopPerformersCard
import com.bradara.feature.homefeed.ui.WebViewCard
import com.bradara.feature.homefeed.ui.animatedCountdownCard
import com.bradara.feature.homefeed.ui.RenderPodcastCard
import com.bradara.feature.homefeed.ui.RenderSpectatorNotOptedInCard
import com.bradara.feature.homefeed.ui.RenderSponsoredVideoCard
import com.bradara.feature.homefeed.ui.RenderTopScorerCard
import com.bradara.feature.homefeed.ui.RenderVideoStreamCard
import com.bradara.feature.homefeed.presentation.config.LoginType
import com.bradara.feature.homefeed.ui.models.AudioShowCardUiModel
import com.bradara.feature.homefeed.ui.models.BarometerEvolutionCardUiModel
import com.bradara.feature.homefeed.ui.models.CompetitionWinnerUiModel
import com.bradara.feature.homefeed.ui.models.DrawCardUiModel
import com.bradara.feature.homefeed.ui.models.EventCompanionCardUiModel
import com.bradara.feature.homefeed.ui.models.GamingRailUiModel
import com.bradara.feature.homefeed.ui.models.HFAllMatchesCardUiModel
import com.bradara.feature.homefeed.ui.models.HFArticleCardUiModel
import com.bradara.feature.homefeed.ui.models.HFCarouselStandingsModel
import com.bradara.feature.homefeed.ui.models.HFCoefficientsCardUiModel
import com.bradara.feature.homefeed.ui.models.HFGalleryCardUiModel
import com.bradara.feature.homefeed.ui.models.HFMatchCardUiModel
import com.bradara.feature.homefeed.ui.models.HFStorytellerStorieUiModel
import com.bradara.feature.homefeed.ui.models.HFVideoCardUiModel
import com.bradara.feature.homefeed.ui.models.HomeFeedCardUiModel
import com.bradara.feature.homefeed.ui.models.LeaderboardUiModel
import com.bradara.feature.homefeed.ui.models.PodcastCardUiModel
import com.bradara.feature.homefeed.ui.models.PollgamesCardUiModel
import com.bradara.feature.homefeed.ui.models.PromoCardUiModel
import com.bradara.feature.homefeed.ui.models.SignupCardUiModel
import com.bradara.feature.homefeed.ui.models.SpectatorCardUiModel
import com.bradara.feature.homefeed.ui.models.SponsoredVideoCardUiModel
import com.bradara.feature.homefeed.ui.models.SponsorsCardUiModel
import com.bradara.feature.homefeed.ui.models.TicketingCardUiModel
import com.bradara.feature.homefeed.ui.models.TopPerformersCardUiModel
import com.bradara.feature.homefeed.ui.models.TopScorerCardUiModel
import com.bradara.feature.homefeed.ui.models.VideoStreamCardUiModel
import com.bradara.feature.homefeed.ui.models.WebViewCardUiModel
import com.bradara.feature.match.presentation.allmatches.AllMatchesCardComponent
import com.bradara.feature.podcast.components.AudioShowCard
import com.bradara.feature.podcast.presentation.AudioShowViewModel
import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import com.bradara.feature.standings.compose.league.GroupStandingsCarouselComponent
import com.bradara.feature.standings.compose.league.StandingsCarousel
import com.bradara.feature.storyteller.CellContent
import com.bradara.feature.storyteller.StorytellerThemeType
import com.bradara.features.infoprompt.InfoPromptScreenViewModel
import com.bradara.calmetra.core.library.CalmeTraComponent
import com.bradara.calmetra.core.library.CalmeTraComponentConfig
import kotlinx.coroutines.launch
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.homefeed.presentation.models.InfoPromptData

/**
 * Draws one feed card: a full-width column with a top spacer, then the component that matches the
 * model's runtime type. Its click handlers call methods on viewModel, and some also pass the
 * model, the Android context or the audio show view model. rowState and gridState are passed only
 * to the storyteller cell, so every storyteller card shares the state objects owned by Content.
 */
@Composable
private fun Card(
    index: Int,
    model: HomeFeedCardUiModel,
    viewModel: HomeFeedV2ViewModel,
    audioShowViewModel: AudioShowViewModel,
    rowState: StorytellerRowState,
    gridState: StorytellerGridState
) {
    // Read here in composable scope because a composition local can't be read inside the click
    // lambdas below, which hand the context to the view model for article sharing and video
    // streams.
    val context = LocalContext.current
    // The column and the spacer use the same elevation background, so the gap between cards has
    // the feed's colour.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(UefaTheme.colors.elevation.background)
    ) {
        // Every card gets this gap, including models that fall to the else branch, so an unmatched
        // model still takes up one spacer's height in the list.
        Spacer(
            modifier = Modifier
                .height(UefaTheme.sizes.spacing.m)
                .background(UefaTheme.colors.elevation.background)
        )
        // A shared horizontal inset built from the surrounding theme. Several branches don't use
        // it: gaming rail, event companion, standings and coefficients get no modifier, pollgames
        // pads its own box, sponsors uses the large spacing, and storyteller only fills the width.
        val modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m)

        // Branches are tested in order and the first matching type wins; any model type not listed
        // reaches else and draws nothing besides the spacer.
        when (model) {
            is HFMatchCardUiModel.HFSimpleMatchCardUiModel ->
                SimpleMatchCard(modifier = modifier, data = model, onClickCard = viewModel::onMatchCardClicked)

            is HFMatchCardUiModel.HFHublotMatchCardUiModel ->
                animatedCountdownCard(
                    modifier = modifier,
                    model = model.hublotCardModel
                ) {
                    // Inside the countdown wrapper the match card gets a bare Modifier, because
                    // the padded modifier has already been given to the wrapper.
                    SimpleMatchCard(
                        modifier = Modifier,
                        data = model.matchCardUiModel,
                        onClickCard = viewModel::onMatchCardClicked
                    )
                }

            is HFAllMatchesCardUiModel.HFSimpleAllMatchesCardUiModel ->
                AllMatchesCardComponent(
                    modifier = modifier,
                    data = model.allMatchesUiModel,
                    onSelectedPage = { _, page -> viewModel.onAllMatchesPageChanged(model, page) },
                    iconRes = model.competitionLogoId,
                    showCompetitionLabel = model.displayCompetitionHeader,
                    showTitle = model.shouldShowRoundName,
                    onMatchClick = viewModel::onAllMatchesMatchClicked
                )

            is HFAllMatchesCardUiModel.HFHublotAllMatchesCardUiModel ->
                animatedCountdownCard(
                    modifier = modifier,
                    model = model.hublotCardModel
                ) {
                    // Same nesting as the hublot match card, but the page callback passes the
                    // outer hublot model, not the nested allMatchesCardUiModel, to
                    // onAllMatchesPageChanged, while the data and flags all come from the nested
                    // model.
                    AllMatchesCardComponent(
                        modifier = Modifier,
                        data = model.allMatchesCardUiModel.allMatchesUiModel,
                        onSelectedPage = { _, page -> viewModel.onAllMatchesPageChanged(model, page) },
                        iconRes = model.allMatchesCardUiModel.competitionLogoId,
                        showCompetitionLabel = model.allMatchesCardUiModel.displayCompetitionHeader,
                        showTitle = model.allMatchesCardUiModel.shouldShowRoundName,
                        onMatchClick = viewModel::onAllMatchesMatchClicked
                    )
                }

            is HFArticleCardUiModel ->
                ArticleCard(
                    modifier = modifier,
                    data = model.articleCardUiModel,
                    onClickShare = {
                        viewModel.onArticleCardShareClicked(model.articleCardUiModel, model.relevancyCompetition, context)
                    },
                    onClick = { viewModel.onArticleClicked(model) }
                )

            is WebViewCardUiModel ->
                WebViewCard(
                    modifier = modifier,
                    model = model,
                    handleLink = { viewModel.onWebViewCardClicked(model, it) }
                )

            is GamingRailUiModel -> GamingRailCardComponent(model = model)

            is PollgamesCardUiModel -> {
                // Keyed on model, so a new Bundle is built only when a model that is not equal to
                // the previous one arrives; other recompositions pass the same Bundle instance as
                // args.
                val params = remember(model) {
                    // The string keys are the names under which these values travel in args, so
                    // they have to match what the receiving component reads from the bundle.
                    bundleOf(
                        "isPlaying" to model.isPlaying,
                        "phase" to model.phase,
                        "pollgameUiModel" to model.pollData,
                        "competitionId" to model.relevancyCompetition.competitionId
                    )
                }
                // The inset is applied to this box instead of the component, which gives the same
                // medium spacing as the shared modifier.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = UefaTheme.sizes.spacing.m)
                ) {
                    // The mode is the literal "Card", and the config marks the component as shown
                    // inside the home feed.
                    CalmeTraComponent(
                        mode = "Card",
                        gameId = model.gameId,
                        args = params,
                        config = CalmeTraComponentConfig(
                            isHomefeed = true,
                        ),
                    )
                }
            }

            is BarometerEvolutionCardUiModel ->
                BarometerEvolutionCard(
                    modifier = modifier,
                    model = model,
                    onCardClicked = { viewModel.onPerformanceZoneClick(model.relevancyCompetition.competitionId.orEmpty(), model.zoneType, model.zoneName) }
                )

            is TopScorerCardUiModel -> RenderTopScorerCard(
                modifier = modifier,
                model = model,
                onCardClicked = viewModel::onTopScorerActionClicked
            )

            is PodcastCardUiModel -> RenderPodcastCard(
                modifier = modifier, model = model, onCardClicked = { podcastId, title ->
                    viewModel.onPodcastActionClicked(model, podcastId, title)
                }
            )

            is EventCompanionCardUiModel -> {
                // When isVisible turns false, the card fades and shrinks instead of vanishing at
                // once. After the exit animation, only its content leaves; the surrounding column
                // and its spacer stay in the list.
                AnimatedVisibility(
                    visible = model.isVisible,
                    exit = fadeOut() + shrinkVertically()
                ) {
                    // Start and skip on the targeted message go straight to view model method
                    // references. Only the spectator click captures the model.
                    EventCompanionCard(
                        spectatorCardModel = model.spectatorCardModel,
                        targetedMessageModel = model.targetedMessageModel,
                        iconRes = model.backgroundResId,
                        onSpectatorCardClick = { viewModel.onEventCompanionCardClicked(model) },
                        onTargetedMessageStart = viewModel::onEcTargetStartClicked,
                        onTargetedMessageSkip = viewModel::onEcTargetSkipClicked,
                    )
                }
            }

            is SpectatorCardUiModel ->
                RenderSpectatorNotOptedInCard(
                    modifier = modifier,
                    model = model,
                    onCardClicked = { viewModel.onSpectatorCardActionClicked(model, it) }
                )

            is VideoStreamCardUiModel ->
                RenderVideoStreamCard(
                    modifier = modifier,
                    model = model,
                    onCardClicked = { viewModel.onVideoStreamClicked(context, model) }
                )

            is AudioShowCardUiModel ->
                AudioShowCard(
                    modifier = modifier,
                    data = model.audioShowData,
                    presentedBy = model.sponsorName,
                    model = model.competitionLabelUiModel,
                    onCardClicked = { viewModel.onAudioShowClicked(model, audioShowViewModel) }
                )

            is PromoCardUiModel ->
                PromoCard(modifier = modifier, model = model, onCardClicked = { title, entity, link ->
                    viewModel.onPromoCardClicked(model, title, entity, link)
                })

            is TicketingCardUiModel -> HomeFeedTicketingCard(
                modifier = modifier,
                model = model,
                onCardClicked = viewModel::onTicketingCardClicked
            )

            is TopPerformersCardUiModel -> HomeFeedTopPerformersCard(
                modifier = modifier,
                model = model,
                // The feed does nothing with the carousel's scroll label.
                onScroll = {},
                onCardClicked = { competitionId, type, title, categoryKey, phase, season ->
                    viewModel.onTopPerformersCardClicked(model, competitionId, type, title, categoryKey, phase, season)
                },
                onViewAllClicked = { type, competitionId -> viewModel.onTopPerformersViewAllClicked(model, type, competitionId) }
            )

            is DrawCardUiModel -> DrawCard(
                modifier = modifier,
                model = model,
                onCardClicked = { data, label -> viewModel.onDrawCardClicked(model, data, label) }
            )

            is SignupCardUiModel -> LoginCard(
                modifier = modifier,
                onSignUpClick = { viewModel.onLoginClicked(LoginType.SIGNUP) },
                onLoginClick = { viewModel.onLoginClicked(LoginType.LOGIN) }
            )

            is CompetitionWinnerUiModel -> {
                // Swaps in the model's own theme for the winner card. The padded modifier was
                // built before this call from the outer theme's spacing, so its inset does not
                // follow model.theme.
                provideTheme(theme = model.theme) {
                    // The three click values are forwarded unchanged to
                    // onCompetitionWinnerClicked.
                    CompetitionWinnerCardComponent(
                        modifier = modifier,
                        model = model,
                        onClick = { winner, teamId, competitionId -> viewModel.onCompetitionWinnerClicked(winner, teamId, competitionId) }
                    )
                }
            }

            is SponsorsCardUiModel -> {
                // Sponsors use the large spacing instead of the shared medium inset.
                SRPView(
                    modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.l),
                    config = model.config,
                )
            }

            is LeaderboardUiModel -> {
                // A leaderboard whose data is null renders only the spacer.
                model.data?.let {
                    // The non-null data is passed to the banner as its item.
                    AdBannerComponent(modifier = modifier, item = it)
                }
            }

            is SponsoredVideoCardUiModel ->
                RenderSponsoredVideoCard(
                    modifier = modifier,
                    model = model,
                    onCardClicked = { viewModel.onSponsoredVideoClicked(model) }
                )

            is HFVideoCardUiModel ->
                VideoCardComposeComponent(
                    modifier = modifier,
                    model = model.videoCardUiModel,
                    onCardClicked = { video, isLocked -> viewModel.onVideoClicked(model, video, isLocked) },
                )

            is HFGalleryCardUiModel ->
                GalleryCard(
                    modifier = modifier,
                    title = model.title,
                    imageUrls = model.imageUrls.map { it.toString() },
                    sponsorLogo = model.sponsorLogoUrl,
                    sponsorName = model.sponsorName,
                    competitionLabelUiModel = model.competitionLabelUiModel,
                    onClick = { viewModel.onGalleryOpened(model) },
                    onSwipe = { viewModel.onGalleryActionSelected(model, it) },
                )

            is HFStorytellerStorieUiModel ->
                CellContent(
                    modifier = Modifier.fillMaxWidth(),
                    cellType = model.cellType,
                    categories = model.categories,
                    uefaTheme = model.theme,
                    themeType = StorytellerThemeType.LIST,
                    storytellerRowState = rowState,
                    storytellerGridState = gridState,
                    model = model.competitionLabelUiModel,
                    onViewAllClick = { viewModel.onStorytellerCategoryClicked(model) },
                )

            is HFCarouselStandingsModel -> {
                // A group's call to action and a team row open standings or the team; the feed
                // keeps no filter selection of its own.
                val navigation = StandingsNavigation(
                    onCTAClicked = { viewModel.onStandingsCtaClicked(model, it) },
                    onTeamClicked = { viewModel.onStandingsTeamClicked(model, it) },
                    onStandingClicked = { teamId, _, _, _ -> viewModel.onStandingsTeamClicked(model, teamId) }
                )
                // League-format data uses the carousel with maxCount rows, and the other format
                // uses the group carousel. Both share the same navigation.
                if (model.isStandingsLeagueFormat) {
                    // The position parameter receives maxCount. The selection callback is a no-op,
                    // and standings clicks, including See All, go through the shared navigation
                    // and model.
                    StandingsCarousel(
                        carouselModel = model.carouselData,
                        position = model.maxCount,
                        standingsNavigation = navigation,
                        onOpenAllStandingsClicked = { viewModel.onStandingsSeeAllClicked(model) },
                        onSelectionChanged = { _, _ -> }
                    )
                } else {
                    // Only the group carousel reports swipes; the view model receives just the
                    // group name and the first argument is dropped.
                    GroupStandingsCarouselComponent(
                        carouselModel = model.carouselData,
                        standingsNavigation = navigation,
                        onOpenAllStandingsClicked = { viewModel.onStandingsSeeAllClicked(model) },
                        onSelectionChanged = { _, _ -> },
                        onCarouselSwipe = { _, groupName -> viewModel.onStandingsCarouselSwiped(groupName) }
                    )
                }
            }

            is HFCoefficientsCardUiModel ->
                HFCoefficientsCardComponent(
                    model = model,
                    onCoefficientsCardSwitchView = viewModel::onCoefficientsTabSwitched,
                    onCardClick = viewModel::onCoefficientsCardClicked,
                    onCtaClick = viewModel::onCoefficientsCtaClicked,
                )

            else -> {}
        }
    }
}

/**
 * Lays out the feed list with pull-to-refresh, an optional hero and the cards, and works out hero
 * scroll progress and alpha. Passing a null or empty list hides the hero and stops progress
 * reports. isRefreshing is used only for pagination, while the pull indicator reads
 * data.isRefreshing. headerHeight is forwarded to the visible-item tracker as minVisiblePercent.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Content(
    list: List<HeroItem>?,
    data: HomeFeedUiState,
    viewModel: HomeFeedV2ViewModel,
    audioShowViewModel: AudioShowViewModel,
    headerHeight: Float,
    isRefreshing: Boolean,
    showElrifenFavTeamDialog: (ElriFenFavTeamDialogDataUI) -> Unit,
    onHeroScrollProgress: (Float) -> Unit,
    onHeroActionClick: (Int, Int) -> Unit,
    onHeroItemSelected: (Int) -> Unit,
) {
    // Owned here and shared by every storyteller card and by the refresh callback, so a
    // pull-to-refresh acts on the same row and grid state the cards show.
    val rowState = rememberStorytellerRowState()
    val gridState = rememberStorytellerGridState()
    // The refreshing flag comes from state, so the indicator stays visible until the view model
    // sets data.isRefreshing back to false; the gesture only calls onRefresh.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = data.isRefreshing,
        onRefresh = { viewModel.onRefresh(rowState, gridState) }
    )
    // One list state is shared by the LazyColumn, the visible-item tracker, pagination,
    // scroll-to-top and the hero offset calculation.
    val listState = rememberLazyListState()
    // Scope of this composition, used to launch the scroll-to-top jump.
    val coroutineScope = rememberCoroutineScope()
    // Holds the LazyColumn's y position in the root, written in onGloballyPositioned below; it is
    // 0 until the first layout.
    val heroHeightPx = remember { mutableFloatStateOf(0f) }
    // Holds the LazyColumn's height in pixels, written in the same layout callback.
    val visibleItemState = remember {
        mutableFloatStateOf(0f)
    }
    // Both float states are passed as state objects rather than values, so the tracker sees later
    // layout changes without being recreated. The result is also attached to the list as a nested
    // scroll connection.
    val visibleItems = rememberVisibleItemState(
        listState = listState,
        coroutineScope = coroutineScope,
        minVisiblePercent = headerHeight,
        yGlobalPositionInPixelsForList = heroHeightPx,
        listHeight = visibleItemState,
    )

    // The effects keyed on Unit start once when Content enters composition and keep running until
    // it leaves. They don't restart when viewModel or headerHeight change, so they keep the values
    // from the first composition.
    LaunchedEffect(Unit) {
        collectVisibleItems(visibleItems, viewModel)
    }
    LaunchedEffect(Unit) {
        updateVisibleItems(listState, headerHeight, heroHeightPx, visibleItemState, viewModel)
    }

    // Keyed on the dialog data, so the callback fires once for each new non-null value, and again
    // if the value goes to null and comes back.
    LaunchedEffect(data.euro2024FavTeamDialogData) {
        data.euro2024FavTeamDialogData?.let {
            showElrifenFavTeamDialog(it)
        }
    }

    LaunchedEffect(Unit) {
        observeFirstOnlyIndices(visibleItems, viewModel)
    }

    // The arguments are those of the composition in which this effect started. It restarts only if
    // listState changes, which remember keeps from happening, and the value returned by
    // ContentPaginationEffect is invoked at once.
    LaunchedEffect(listState) {
        ContentPaginationEffect(listState, data, isRefreshing, viewModel)()
    }

    // Keyed on scrollToTop, so the jump happens each time the flag changes to true.
    LaunchedEffect(data.scrollToTop) {
        if (data.scrollToTop == true) {
            // The scroll runs in a separate coroutine, so onScrolledToTop below is called right
            // after the jump is launched, not after it finishes.
            coroutineScope.launch {
                listState.scrollToItem(0)
            }
            viewModel.onScrolledToTop()
        }
    }
    // The hero's measured height in pixels, set by onSizeChanged on the hero item; it starts at 1,
    // so the progress division has a non-zero divisor before the first measure.
    val baseHeaderHeight = remember { mutableStateOf(1f) }
    // Wrapping in derivedStateOf means readers update only when the offset value itself changes.
    val firstItemScrollOffset by remember {
        derivedStateOf {
            listState.firstVisibleItemScrollOffset.toFloat()
        }
    }
    // Read only by the progress report below, to tell whether the hero has left the top of the
    // list.
    val firstVisibleItemIndex by remember {
        derivedStateOf {
            listState.firstVisibleItemIndex
        }
    }
    // Never below 1: if the hero measures 0 pixels high, or there is no hero, progress becomes the
    // raw offset clamped to 1.
    val heroHeight by remember {
        derivedStateOf {
            baseHeaderHeight.value.coerceAtLeast(1f)
        }
    }
    // Share of the hero that has been scrolled away, from 0 to 1
    val heroScrollProgress by remember {
        // Example: with a hero 800 px tall and an offset of 200, progress is 0.25; an offset of
        // 1000 is clamped to 1. The offset belongs to whichever item is first, so after the hero
        // has gone it measures a card and can fall back toward 0.
        derivedStateOf {
            (firstItemScrollOffset / heroHeight).coerceIn(0f, 1f)
        }
    }
    // Example: progress 0.25 gives alpha 0.75, so the hero fades out as it scrolls away.
    val heroAlpha by remember {
        derivedStateOf {
            1f - heroScrollProgress
        }
    }
    // Runs each time progress changes. When the hero is no longer item 0 in view, it reports 1,
    // because the offset then belongs to a card and would give a wrong progress value. With no
    // hero, nothing is reported and the receiver keeps its last value.
    LaunchedEffect(key1 = heroScrollProgress) {
        if (!list.isNullOrEmpty()) {
            onHeroScrollProgress(if (firstVisibleItemIndex > 0) 1f else heroScrollProgress)
        }
    }
    // pullRefresh on the outer box makes the whole area, list included, respond to the pull
    // gesture.
    Box(modifier = Modifier
        .fillMaxSize()
        .pullRefresh(state = pullRefreshState)) {
        // The test tag lets UI tests find the feed list.
        LazyColumn(
            modifier = Modifier
                .testTag(tag = "homefeed:list")
                .nestedScroll(visibleItems)
                .fillMaxSize()
                .onGloballyPositioned { coordinates ->
                    heroHeightPx.floatValue = coordinates.positionInRoot().y
                    // Stores the height of the list's viewport, together with its root position
                    // above, for the visible-item tracker.
                    visibleItemState.floatValue = coordinates.size.height.toFloat()
                },
            state = listState
        ) {
            // When there is a hero it is list item 0, so list indexes of cards are shifted by one,
            // while the index given to Card still counts from 0 within data.cards.
            if (!list.isNullOrEmpty()) {
                item {
                    // Reading heroAlpha in the modifier makes the hero redraw as scrolling changes
                    // it. onSizeChanged supplies the height used in the progress calculation.
                    HomefeedHero(
                        modifier = Modifier
                            .alpha(heroAlpha)
                            .onSizeChanged { baseHeaderHeight.value = it.height.toFloat() },
                        list = list,
                        onHeroActionClick = onHeroActionClick,
                        onHeroItemSelected = onHeroItemSelected,
                    )
                }
            }

            // Each key must be unique within data.cards, because LazyColumn rejects duplicate
            // keys: the card's class and position (no card model carries an id of its own). The
            // content type is the card class, so item slots are only reused between cards of the
            // same type.
            itemsIndexed(items = data.cards, key = { index, item -> "${item::class.java.simpleName}-$index" }, contentType = { index, item ->
                item::class.java.canonicalName
            }) { index, item ->

                Card(
                    index = index,
                    model = item,
                    viewModel = viewModel,
                    audioShowViewModel = audioShowViewModel,
                    rowState = rowState,
                    gridState = gridState,
                )
            }

        }
        // Declared after the LazyColumn, so it is drawn on top of the list, centred at the top.
        PullRefreshIndicator(
            refreshing = data.isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(alignment = Alignment.TopCenter)
        )
    }

}

/**
 * Hero carousel (PkHero draws its page indicator). The selection is kept locally so the shown page
 * plays or runs its progress.
 */
@Composable
private fun HomefeedHero(
    modifier: Modifier,
    list: List<HeroItem>,
    onHeroActionClick: (Int, Int) -> Unit,
    onHeroItemSelected: (Int) -> Unit,
) {
    // The selected page index starts at 0. It lives only while the hero item stays composed, so
    // the value is lost if the LazyColumn disposes the hero item.
    val selectedIndex = remember { mutableIntStateOf(0) }
    // Rebuilt only when the callback instance changes. The local index is set before notifying, so
    // the shown page updates even if the callback does nothing.
    val onItemSelected = remember(onHeroItemSelected) {
        { index: Int ->
            selectedIndex.intValue = index
            onHeroItemSelected(index)
        }
    }
    // itemBuilder reads list[index], so any index outside list would throw; actions and selection
    // are passed to PkHero as given.
    PkHero(
        modifier = modifier,
        items = list,
        onItemSelected = onItemSelected,
        onActionClick = onHeroActionClick,
        itemBuilder = { index ->
            // Only the shown page is active: an image hero runs its progress, a video hero plays.
            key(index) {
                // key(index) gives each page its own identity, so player or progress state isn't
                // carried from one index to another. Example: with page 2 selected, only page 2
                // gets isAnimated or shouldPlay set to true, and an image page runs its progress
                // over 5000 ms. Hero item types other than these two render nothing.
                when (val heroItem = list[index]) {
                    is ImageHeroItemModel -> PkHeroImageItem(
                        item = heroItem,
                        isAnimated = index == selectedIndex.intValue,
                        duration = 5000L
                    )
                    is HomeFeedVideoHeroItemModel -> AutoPlayVideoCardComponent(
                        modifier = Modifier.clipToBounds(),
                        key = index.toString(),
                        videoAsset = heroItem.videoAsset,
                        shouldPlay = index == selectedIndex.intValue,
                        videoCardType = VideoCardType.HERO,
                    )
                    else -> {}
                }
            }
        },
    )
}
/**
 * Entry screen. It collects the view model's state, ties screen start and dispose and lifecycle
 * events to the view model, and lays out the home feed header (with componentSwitcher) above
 * Content inside the theme from themeState.
 */
@Composable
fun HomeFeedScreen(
    shouldRefresh: Boolean,
    viewModel: HomeFeedV2ViewModel = hiltViewModel(),
    infoPromptViewModel: InfoPromptScreenViewModel,
    audioShowViewModel: AudioShowViewModel,
    componentSwitcher: @Composable () -> Unit,
    showElrifenFavTeamDialog: (ElriFenFavTeamDialogDataUI) -> Unit,
    renderInfoPromptBottomSheet: () -> Unit
) {
    // Collection follows the lifecycle, so the flows are collected only while the screen's
    // lifecycle is at least started.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Loading shows the refresh indicator over an empty feed; an error shows the empty feed.
    val data = (state as? UIState.Success)?.data
        ?: HomeFeedUiState(isRefreshing = state is UIState.Loading, cards = emptyList())
    // Feeds provideTheme below, so a theme change restyles both the header and the whole feed.
    val themeBg by viewModel.themeState.collectAsStateWithLifecycle()
    // Supplies hero items, the header background and the default-gradient flag.
    val headerState by viewModel.headerState.collectAsStateWithLifecycle()
    val searchText by viewModel.searchText.collectAsStateWithLifecycle()
    val isExpanded by viewModel.isExpanded.collectAsStateWithLifecycle()
    val isActive by viewModel.isActive.collectAsStateWithLifecycle()
    // Used only as the key and the check of the info prompt effect inside the theme.
    val noInfoPrompt by viewModel.noInfoPrompt.collectAsStateWithLifecycle()
    // True when the header state has at least one hero item. It both switches on the header
    // gradient and decides whether Content gets a hero list at all.
    val hasCards = headerState.heroItems.isNullOrEmpty().not()
    // Keyed on Unit, so onScreenStarted runs once when the screen enters composition and
    // onScreenDisposed once when it leaves, not on every recomposition.
    DisposableEffect(key1 = Unit) {
        viewModel.onScreenStarted()
        onDispose { viewModel.onScreenDisposed() }
    }

    // Runs on entry and whenever shouldRefresh changes. Only true triggers a refresh, and staying
    // true does not trigger another. This call passes no storyteller states, unlike the pull
    // gesture in Content.
    LaunchedEffect(shouldRefresh) {
        if (shouldRefresh) {
            viewModel.onRefresh()
        }
    }

    // Each new audio show value, including the first one on entry, is forwarded to the feed's view
    // model, which keeps the two view models in step.
    val audioShowData by audioShowViewModel.audioShowData.collectAsStateWithLifecycle()
    LaunchedEffect(audioShowData) {
        viewModel.onAudioStateChanged(audioShowData)
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Adding the observer replays lifecycle events up to the current state, so the view model also
    // receives the early events on entry. The observer is registered again if the lifecycle owner
    // changes and removed on dispose, so no events reach the view model after the screen leaves.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event -> viewModel.onLifecycleEvent(event) }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Holds the hero scroll progress, from 0 to 1, reported by Content and used as the header's
    // gradient alpha. It stays at 1 until a hero reports, and keeps its last value when there is
    // no hero.
    val heroHeightPx = remember { mutableFloatStateOf(1f) }

    // The header, the feed and every UefaTheme lookup below resolve against themeBg.
    provideTheme(theme = themeBg) {
        // The effect sits inside the theme block but depends only on noInfoPrompt, so it runs on
        // entry and again each time that value changes.
        LaunchedEffect(noInfoPrompt) {
            // Only a prompt to show opens the sheet.
            if (noInfoPrompt is InfoPromptData) {
                renderInfoPromptBottomSheet()
            }
        }
        // The header (the competition switcher, the audio-descriptive shortcut when the
        // competition has it, the profile action) above the feed. With hero items it drops its
        // background image for a gradient that grows opaque as the hero scrolls away.
        HomeFeedLayout(
            modifier = Modifier.fillMaxSize(),
            isHeaderVisible = true,
            header = {
                HomeFeedHeader(
                    modifier = Modifier.fillMaxWidth(),
                    componentSwitcher = componentSwitcher,
                    displayHeaderOverlayGradient = hasCards,
                    gradientAlpha = heroHeightPx.floatValue,
                    headerBackgroundResId = headerState.headerBackgroundResId,
                    useDefaultGradient = headerState.displayHeaderOverlayGradient,
                    // The view model's one String state is the photo that the profile action shows.
                    userProfilePhoto = searchText,
                    onProfileClicked = viewModel::onProfileClicked,
                    // Set from the competition's audio-descriptive content setting on each load.
                    showAudioDescriptiveCommentary = isExpanded,
                    onAccessabilityAduioDescriptiveCommentaryClicked = viewModel::onAccessabilityAduioDescriptiveCommentaryClicked,
                )
            },
        ) {
            // headerHeight is fixed at 40 and becomes the visible-item tracker's
            // minVisiblePercent. isRefreshing comes from the same data as the indicator, so
            // pagination and the indicator agree. Hero clicks and selection are forwarded to the
            // view model unchanged.
            Content(
                list = if (hasCards) headerState.heroItems else null,
                data = data,
                viewModel = viewModel,
                audioShowViewModel = audioShowViewModel,
                headerHeight = 40f,
                isRefreshing = data.isRefreshing,
                showElrifenFavTeamDialog = showElrifenFavTeamDialog,
                onHeroScrollProgress = { heroHeightPx.floatValue = it },
                onHeroActionClick = { position, action -> viewModel.onHeroActionClicked(position, action) },
                onHeroItemSelected = { viewModel.onHeroItemSelected(it) }
            )
        }
    }
}

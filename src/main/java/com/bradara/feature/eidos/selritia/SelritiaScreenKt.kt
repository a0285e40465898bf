/*
 * Renders a feed of posts as a lazily loaded Compose list, choosing one card composable per post
 * model and routing card taps, likes, votes and shares to SelritiaScreenViewModel. SelritiaScreen
 * collects the view model's UI state under its theme and, only when that state is a Success, hands
 * the SelritiaUiState to Content. Content owns the list state, reports seen positions back to the
 * view model, asks for more data through InfiniteListHandler and overlays a scroll-to-top news
 * button. Each list item is a PostCard followed by a PostDivider, which looks at the next post to
 * choose a hairline, a spacer or nothing. Impressions are reset on the view model when the screen
 * leaves composition.
 */
package com.bradara.feature.eidos.selritia

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.compose.buttons.ButtonShape
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.android.core.component.ui.compose.headtohead.HeadToHeadComponent
import com.bradara.feature.common.components.likeDislike.LikeDislikeButtonData.State
import com.bradara.feature.common.components.lazylist.InfiniteListHandler
import com.bradara.feature.common.components.lazylist.rememberVisibleItemState
import com.bradara.feature.common.components.playerofthematch.PlayerOfTheMatch
import com.bradara.feature.core.ads.components.AdBannerComponent
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.tracking.card.CardClickTracker
import com.bradara.feature.core.tracking.card.ImpresssionTrackerManager
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.eidos.tracking.SelritiaPostsTracking
import com.bradara.feature.eidos.ui.components.card.ArticleCard
import com.bradara.feature.eidos.ui.components.card.ArticleCardUiModel
import com.bradara.feature.eidos.ui.components.poll.PollCardComponent
import com.bradara.feature.eidos.ui.components.selritia.commentcontainer.renderCommentContainer
import com.bradara.feature.eidos.ui.components.selritia.matchatglance.MatchAtGlanceComponentData
import com.bradara.feature.eidos.ui.components.selritia.matchatglance.MatchAtGlanceContent
import com.bradara.feature.eidos.ui.components.selritia.matchevent.MatchEventComponentData
import com.bradara.feature.eidos.ui.components.selritia.matchevent.MatchEventContent
import com.bradara.feature.eidos.ui.components.upcomingmatches.UpcomingMatchesCardComponent
import com.bradara.feature.eidos.ui.selritia.SelritiaAdUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaArticleUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaCommentContainerUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaFormGuideUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaGroupStandingsUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaHeadToHeaderUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaLineupsUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaMatchAtGlanceUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaMatchEventUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaMatchInfoUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaMoreOrLessUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaPlayersToWatchUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaPollUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaPostUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaUpcomingMatchesUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaVideoUiModel
import com.bradara.feature.match.ui.matchinfo.MatchInfoCard
import com.bradara.feature.standings.compose.all.GroupStandingsCard
import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import com.bradara.feature.standings.compose.league.MatchCard
import com.bradara.features.datacard.components.formguide.FormGuideComponent
import com.bradara.hospitality.moreorless.MoreOrLessCard
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Picks the card to draw from the runtime type of cardUiModel, checked in the order of the when
 * branches, so a model matching several types takes the first one. Lineups are drawn by the
 * caller's function, and nothing is drawn when function is null. matchAtGlance_storiesCardSize is
 * the single state that Content creates and passes to every item, so all match-at-glance cards in
 * the list share one size value.
 */
@Composable
internal fun PostCard(
    vm: SelritiaScreenViewModel,
    cardUiModel: SelritiaPostUiModel,
    onPollVote: (pollId: String, nodeId: String, answerId: String) -> Unit,
    function: (@Composable (model: SelritiaPostUiModel) -> Unit)?,
    matchAtGlance_storiesCardSize: MutableState<DpSize>
) {

    val context = LocalContext.current

    // Base modifier that gives cards the elevation01 background; the match info, form guide, ad
    // and group standings branches build their own Modifier instead, so they do not get this
    // background from here.
    val modifier = Modifier
        .background(UefaTheme.colors.elevation.elevation01)

    // Branch notes: the more-or-less card is a classic View hosted with AndroidView, where factory
    // builds it once and update re-applies the match id on each recomposition; an article card is
    // skipped when articleCardUiModel is null, and its click does nothing without an id; like and
    // dislike map the toggled flag to LIKE/DISLIKE or NONE, so un-toggling sends NONE; a match
    // event gallery opens only when the header is a GalleryBoldHeaderData that has gallery data.
    when (cardUiModel) {
        is SelritiaPlayersToWatchUiModel -> PlayerOfTheMatch(
            modifier = modifier,
            placeholderRes = cardUiModel.backgroundId,
            fallbackRes = cardUiModel.maskId,
            title = cardUiModel.title,
            data = cardUiModel.data,
            onPlayerClickListener = { playerId, _ -> vm.openPlayer(playerId, vm.screenArgs.phaseName) },
            onVideoClickListener = { video -> vm.onVideoCardClicked(video.resourceId, false) },
            onImageClickListener = { image -> vm.openImage(cardUiModel.id, image.imageUrl, image.imageId, null) },
        )

        is SelritiaMatchAtGlanceUiModel -> MatchAtGlanceContent(
            theme = vm.theme,
            componentData = cardUiModel.matchAtGlanceData,
            storiesCardSize = matchAtGlance_storiesCardSize,
            onCardClick = { index, cardData ->
                // The click is tracked for the card at index; the card itself decides where it leads.
                cardUiModel.matchAtGlanceData.data.getOrNull(index)
                    ?.let { impressionData -> SelritiaPostsTracking.buildMatchAtGlanceCard(impressionData, index, vm.competitionId) }
                    ?.let { tracking -> CardClickTracker.trackCardClick(tracking) }
                when (cardData) {
                    is MatchAtGlanceComponentData.ArticleCard -> vm.openArticle(cardData.articleId, true)
                    is MatchAtGlanceComponentData.VideoCard -> vm.onVideoCardClicked(cardData.videoId, false)
                    is MatchAtGlanceComponentData.LinkCard -> vm.openLink(cardData.url, null)
                    else -> Unit
                }
            },
            onLinkClick = { url, text -> vm.openLink(url, text) },
            onItemAtPositionSeen = { index ->
                cardUiModel.matchAtGlanceData.data.getOrNull(index)
                    ?.let { cardData -> SelritiaPostsTracking.buildMatchAtGlanceCard(cardData, index, vm.competitionId) }
                    ?.let { tracking -> ImpresssionTrackerManager.Card.enqueue(tracking, false) }
            },
        )

        is SelritiaMoreOrLessUiModel -> AndroidView(
            factory = { viewContext -> MoreOrLessCard(viewContext) },
            modifier = modifier.padding(horizontal = UefaTheme.sizes.spacing.xl),
            update = { view -> view.setMatchRefId(cardUiModel.moreOrLessUiModel.matchId.toInt()) },
        )

        is SelritiaUpcomingMatchesUiModel -> UpcomingMatchesCardComponent(
            modifier = modifier,
            upcomingMatchesUiModel = cardUiModel,
            onMatchClick = { match ->
                // The selected match's own season, competition and phase, not those of the live blog.
                vm.openMatch(
                    match.id,
                    match.matchUnitData.generalInfo.seasonYear,
                    match.matchUnitData.generalInfo.matchCompetitionId,
                    match.matchUnitData.generalInfo.phase.name,
                )
            },
        )

        is SelritiaGroupStandingsUiModel -> {
            // The same standings model feeds both the league layout and the group layout below.
            val data = cardUiModel.groupStandingsUiModel
            // Every callback drops a null standing or team id, so taps on rows without an id do
            // nothing; a row click uses only the team id and ignores its other three arguments.
            val standingsNavigation = StandingsNavigation(
                onCTAClicked = { standing -> standing?.let { vm.onStandingsLinkClicked(it) } },
                onTeamClicked = { teamId -> teamId?.let { vm.openTeam(it, false) } },
                onStandingClicked = { teamId, _, _, _ -> teamId?.let { vm.openTeam(it, false) } },
            )
            // Wraps both layouts in the card's own theme rather than vm.theme, so the UefaTheme
            // values read inside resolve against the card's theme.
            provideTheme(cardUiModel.theme) {
                // The config flag alone chooses between the league-format card and the group card;
                // both get the same data and navigation.
                if (data.config.isStandingsLeagueFormat) {
                    MatchCard(
                        modifier = modifier,
                        standingsItem = data,
                        standingsNavigation = standingsNavigation,
                    )
                } else {
                    // The group card takes horizontal xl padding on a fresh Modifier and receives
                    // elevation01 as a parameter instead of through the shared modifier.
                    GroupStandingsCard(
                        modifier = Modifier.padding(
                            start = UefaTheme.sizes.spacing.xl,
                            end = UefaTheme.sizes.spacing.xl
                        ),
                        standingsItem = data,
                        backgroundColor = UefaTheme.colors.elevation.elevation01,
                        standingsNavigation = standingsNavigation,
                    )
                }
            }
        }

        is SelritiaPollUiModel -> PollCardComponent(
            modifier = modifier.fillMaxWidth().wrapContentHeight(),
            backgroundImage = cardUiModel.backgroundResId,
            data = cardUiModel.pollCardUiModel,
            onVote = onPollVote
        )

        is SelritiaArticleUiModel -> cardUiModel.articleCardUiModel?.let { article ->
            ArticleCard(
                modifier = modifier,
                data = article,
                onClick = { cardUiModel.id?.let { vm.openArticle(it, true) } },
            )
        }

        is SelritiaVideoUiModel -> Unit

        is SelritiaCommentContainerUiModel -> renderCommentContainer(
            modifier = modifier.fillMaxWidth().wrapContentHeight(),
            data = cardUiModel.commentaryData,
            onArticleShare = { shareContext, title, webReference ->
                SelritiaActionDispatcher(vm).handleShare(shareContext, title, webReference)
            },
            onArticleClick = {
                // The post's first article opens, with sharing when it has a link.
                cardUiModel.commentaryData.bodyComponents.filterIsInstance<ArticleCardUiModel>().firstOrNull()
                    ?.let { article -> vm.openArticle(article.id, article.shareLink != null) }
            },
            onVideoClick = { videoId, requireLogin -> vm.onVideoCardClicked(videoId, requireLogin) },
            onGalleryImageClick = { photos, index, sponsorData -> vm.openGallery(index, photos, sponsorData) },
            onImageClick = { url, photoId, caption -> vm.openImage(cardUiModel.id, url, photoId, caption) },
            onLinkClick = { url, text -> vm.openLink(url, text) },
            onLikeClick = { _, liked -> vm.likePost(cardUiModel.id, if (liked) State.LIKE else State.NONE) },
            onDislikeClick = { _, disliked -> vm.dislikePost(cardUiModel.id, if (disliked) State.DISLIKE else State.NONE) },
        )

        is SelritiaMatchEventUiModel -> MatchEventContent(
            modifier = modifier.fillMaxWidth().wrapContentHeight(),
            data = cardUiModel.matchEventData,
            onImageClick = { url, photoId, caption -> vm.openImage(cardUiModel.id, url, photoId, caption) },
            onLinkClick = { url, text -> vm.openLink(url, text) },
            onGalleryImageClick = { header, index, _ ->
                (header as? MatchEventComponentData.GalleryBoldHeaderData)?.galleryData?.let { gallery ->
                    vm.openGallery(index, gallery.data, gallery.sponsorData)
                }
            },
            onPlayerClickListener = { playerId, _ -> vm.openPlayer(playerId, vm.screenArgs.phaseName) },
            onLikeClick = { _, liked -> vm.likePost(cardUiModel.id, if (liked) State.LIKE else State.NONE) },
            onDislikeClick = { _, disliked -> vm.dislikePost(cardUiModel.id, if (disliked) State.DISLIKE else State.NONE) },
        )

        is SelritiaHeadToHeaderUiModel ->
            HeadToHeadComponent(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(vertical = 16.dp),
                data = cardUiModel.headToHeadData
            ) { team -> vm.openTeam(team.id, false) }

        is SelritiaMatchInfoUiModel -> MatchInfoCard(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            model = cardUiModel.matchInfoComponentData
        )

        is SelritiaFormGuideUiModel ->
            FormGuideComponent(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                model = cardUiModel.formGuideData,
                openMatchDetail = { match ->
                    vm.openMatch(match.matchId, match.seasonYear, match.competitionId, match.phase)
                },
            )

        is SelritiaLineupsUiModel -> function?.invoke(cardUiModel)

        is SelritiaAdUiModel -> {

            // ADs
            val shouldRenderView = remember { (mutableStateOf(true)) }
            // The banner receives the same remembered state it is gated on, so it can switch it
            // off; once false, the banner is not composed again for as long as this remembered
            // state lives.
            if (shouldRenderView.value) AdBannerComponent(
                modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.xl),
                item = cardUiModel.adBannerModel,
                state = shouldRenderView
            )

        }

        else -> {
            /* No OP */
        }
    }
}

/**
 * Sets up the list, its visibility tracking and paging around one shared LazyListState. listTop
 * and listHeight are written by the list's onGloballyPositioned and read by the visible-item
 * tracker, which counts an item as visible at 30 percent and resets the news button when the first
 * item shows.
 */
@Composable
internal fun Content(
    vm: SelritiaScreenViewModel,
    data: SelritiaUiState,
    function: (@Composable (model: SelritiaPostUiModel) -> Unit)?,
    onLoadMore: () -> Unit,
    onPollVote: (pollId: String, nodeId: String, answerId: String) -> Unit,
    newsButtonCopy: String
) {

    // Top of the list in root coordinates, in pixels; it stays 0 until the first layout pass
    // writes it.
    val listTop = remember { mutableFloatStateOf(0F) }
    val listHeight = remember { mutableFloatStateOf(0F) }

    // The tracker, InfiniteListHandler, the LazyColumn and the news button must all use this one
    // instance, or scrolling, paging and visibility would disagree.
    val lazyListState: LazyListState = rememberLazyListState()
    // Composition-bound scope used by the tracker and by the news button's scroll animation; its
    // jobs are cancelled when Content leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // The top post in view hides the news button.
    val lazyListVisibleItemState = rememberVisibleItemState(
        listState = lazyListState,
        coroutineScope = coroutineScope,
        minVisiblePercent = 30F,
        yGlobalPositionInPixelsForList = listTop,
        listHeight = listHeight,
        onFirstItemVisible = { vm.resetNewsButton() },
    )

    // when the contents of the list change just make sure the UI model is updated with the visible position
    LaunchedEffect(key1 = data.posts) {

        // Because key1 is data.posts, this restarts whenever the posts list changes by equality
        // and reports whichever index is first visible at that moment, even without a scroll.
        vm.viewAtPositionSeen(lazyListState.firstVisibleItemIndex)
    }

    // Keyed on Unit, so it starts once and collects for the whole time Content is composed.
    LaunchedEffect(key1 = Unit) {

        // Each emitted list of visible indices is flattened into single emissions, so visible [3,
        // 4, 5] leads to viewAtPositionSeen(3), (4), then (5); when a newer list arrives,
        // flatMapLatest cancels the old inner flow and any indices it has not yet emitted are
        // skipped.
        lazyListVisibleItemState.flow.flatMapLatest { visible: List<Int> ->
            flow { visible.forEach { index -> emit(index) } }
        }.collectLatest { index ->
            vm.viewAtPositionSeen(index)
        }
    }

    val modifier = Modifier
        .fillMaxSize()
        .background(UefaTheme.colors.elevation.background)

    // A Box so the news button can sit over the list, aligned to its bottom centre.
    Box(
        modifier = modifier,
    ) {

        // Watches the same list state and calls onLoadMore, which SelritiaScreen wires to
        // loadMoreData; buffer is passed as 0.
        InfiniteListHandler(
            listState = lazyListState,
            buffer = 0,
            onLoadMore = onLoadMore
        )

        // One size state for the whole list, starting at 0 by 0 dp, handed to each PostCard for
        // the match-at-glance cards to share.
        val size = remember { mutableStateOf(DpSize(0.dp, 0.dp)) }

        // nestedScroll takes the tracker as a NestedScrollConnection, so it sees the list's scroll
        // deltas, and onGloballyPositioned keeps listTop and listHeight current for it.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(lazyListVisibleItemState)
                .onGloballyPositioned { coordinates ->
                    listTop.floatValue = coordinates.positionInRoot().y
                    // Height in pixels, stored as a float to match the tracker's listHeight state.
                    listHeight.floatValue = coordinates.size.height.toFloat()
                },
            state = lazyListState
        ) {
            // Items have no key, so they are identified by position; the index is also used to
            // look up the following post for the divider.
            itemsIndexed(data.posts) { index: Int, post: SelritiaPostUiModel ->
                Column {
                    PostCard(
                        vm = vm,
                        cardUiModel = post,
                        onPollVote = onPollVote,
                        function = function,
                        matchAtGlance_storiesCardSize = size
                    )
                    // getOrNull gives null after the last post, and PostDivider then takes its
                    // spacer path, so the list always ends with an m-sized gap.
                    PostDivider(model = post, nextPost = data.posts.getOrNull(index + 1))
                }
            }
        }
        // Visibility comes only from the UI state; the view model hides the button through
        // resetNewsButton.
        if (data.displayNewsButton) {
            PrimaryButton(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(vertical = UefaTheme.sizes.spacing.xl)
                    .align(Alignment.BottomCenter),
                text = newsButtonCopy,
                shape = ButtonShape.CHIP,
            ) {
                // animateScrollToItem suspends, so it runs in the composition scope, and
                // resetNewsButton is called only after the animation ends; if the job is cancelled
                // first, the reset is skipped.
                coroutineScope.launch {
                    // Scrolls to the very first post, with no extra offset.
                    lazyListState.animateScrollToItem(0, 0)
                    vm.resetNewsButton()
                }
            }
        }
    }
}

/**
 * Entry composable. It reads the view model's UI state, shows Content only for a Success state,
 * and wires paging and poll votes to the view model.
 */
@Composable
internal fun SelritiaScreen(
    vm: SelritiaScreenViewModel,
    function: (@Composable (model: SelritiaPostUiModel) -> Unit)? = null,
    newsButtonCopy: String,
    label: String? = null
) {

    // Captured here so the paging lambda can pass it to loadMoreData.
    val context = LocalContext.current
    // Collection stops while the lifecycle is below STARTED and resumes afterwards, so updates are
    // not drawn while the screen is in the background.
    val collected = vm.uiState.collectAsStateWithLifecycle()

    // Keyed on vm, so impressions are reset both when the screen leaves composition and when a
    // different view model is passed in.
    DisposableEffect(vm) {
        onDispose {
            vm.resetImpressions()
        }
    }

    val theme = vm.theme

    provideTheme(theme) {

        // Reading the value inside the theme lambda scopes this state read to the themed content.
        val uiState = collected.value
        // Loading and error states draw nothing here. The cast below requires that a Success state
        // always carries a SelritiaUiState; anything else throws a ClassCastException.
        if (uiState is UIState.Success<*>) {
            // Paging runs in viewModelScope on vm.dispatcher, so a load outlives Content's
            // composition; each poll vote builds a new SelritiaActionDispatcher around the view
            // model.
            Content(
                vm = vm,
                data = uiState.data as SelritiaUiState,
                function = function,
                onLoadMore = { vm.viewModelScope.launch(vm.dispatcher) { vm.loadMoreData(context) } },
                onPollVote = { pollId, nodeId, answerId -> SelritiaActionDispatcher(vm).handleVote(pollId, nodeId, answerId) },
                newsButtonCopy = newsButtonCopy
            )
        }
    }
}

/**
 * The live blog page's view model for these args, kept per screen through its creation callback.
 */
@Composable
internal fun createSelritiaScreenViewModel(args: SelritiaScreenArgs): SelritiaScreenViewModel =
    hiltViewModel<SelritiaScreenViewModel, SelritiaScreenViewModelFactory>(
        creationCallback = { factory -> factory.create(args) },
    )

/**
 * Chooses the separator under a post from that post and the next one. It draws an inset 1dp line
 * between two plain match events, nothing around bold events or before a section start, and an m
 * spacer otherwise. Example: an article followed by a non-section match event gives a spacer,
 * while a match event followed by a bold match event gives nothing.
 */
@Composable
fun PostDivider(
    model: SelritiaPostUiModel?,
    nextPost: SelritiaPostUiModel?
) {
    val isMatchEvent = model is SelritiaMatchEventUiModel
    val bothMatchEvents = isMatchEvent && nextPost is SelritiaMatchEventUiModel
    val nextHighlighted = nextPost is SelritiaMatchEventUiModel && nextPost.matchEventData.isBoldEvent
    val currentHighlighted = model is SelritiaMatchEventUiModel && model.matchEventData.isBoldEvent
    // Only a match event can start a section, so any other next post, including null after the
    // last item, leaves this false.
    val nextSectionStart = nextPost is SelritiaMatchEventUiModel && nextPost.matchEventData.displayTopCircleDivider

    if (bothMatchEvents && !nextHighlighted && !currentHighlighted && !nextSectionStart) {
        // The outer box's elevation01 background fills the xl inset to the left of the line, so
        // the gap blends with the card background instead of showing the screen background.
        Box(modifier = Modifier.background(UefaTheme.colors.elevation.elevation01)) {
            // 1dp line drawn with a box
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = UefaTheme.sizes.spacing.xl)
                    .height(1.dp)
                    .background(UefaTheme.colors.neutral.ui03)
            )
        }
    } else if (!nextSectionStart && !bothMatchEvents) {
        // This branch also covers a null next post. It is skipped when the next post starts a
        // section, or when both posts are match events with one of them bold, and then no
        // separator is drawn.
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.m))
    }
}

package com.bradara.feature.eidos.selritia

import android.widget.FrameLayout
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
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
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.component.ui.compose.buttons.ButtonShape
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.android.core.component.ui.compose.headtohead.HeadToHeadComponent
import com.bradara.feature.common.components.lazylist.InfiniteListHandler
import com.bradara.feature.common.components.lazylist.rememberVisibleItemState
import com.bradara.feature.common.components.playerofthematch.renderPlayerOfTheMatch
import com.bradara.feature.core.ads.components.AdBannerComponent
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.eidos.ui.components.card.ArticleCardComponent
import com.bradara.feature.eidos.ui.components.card.VideoCardComposeComponent
import com.bradara.feature.eidos.ui.components.selritia.commentcontainer.renderCommentContainer
import com.bradara.feature.eidos.ui.components.selritia.matchatglance.MatchAtGlanceComponent
import com.bradara.feature.eidos.ui.components.selritia.matchevent.MatchEventContent
import com.bradara.feature.eidos.ui.components.poll.PollCardComponent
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
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

@Composable
fun PostCard(
    vm: SelritiaScreenViewModel,
    cardUiModel: SelritiaPostUiModel,
    onPollVote: (
        selriTiaPostId: Int,
        options: List<PollOption>,
        uiGallerySponsorData: UiGallerySponsorData?
    ) -> Unit,
    function: (@Composable (model: SelritiaPostUiModel) -> Unit)?,
    matchAtGlance_storiesCardSize: MutableState<DpSize>
) {

    val context = LocalContext.current

    val modifier = Modifier
        .background(UefaTheme.colors.elevation.elevation01)

    when (cardUiModel) {
        is SelritiaPlayersToWatchUiModel -> renderPlayerOfTheMatch(
            modifier = modifier,
            header = cardUiModel.header,
            title = cardUiModel.title,
            data = cardUiModel.description,
            sponsoredContentTrackingData = cardUiModel.playerOfTheMatchData,
            onPlayerClicked = { _, _ -> vm.onPlayerClicked() },
            onVideoClicked = { vm.onVideoClicked(it) },
            onGalleryClicked = { vm.onGalleryClicked(it, cardUiModel) },
        )

        is SelritiaMatchAtGlanceUiModel -> MatchAtGlanceComponent(
            vm.theme,
            cardUiModel.data,
            matchAtGlance_storiesCardSize,
            { first, second -> vm.onMatchAtGlancePlayerClicked(cardUiModel, first, second) },
            { first, second -> vm.onMatchAtaGlanceMatchInfoClicked(first, second) },
            { storyIndex -> vm.onMatchAtGlanceStoryClicked(cardUiModel, storyIndex) }
        )

        is SelritiaMoreOrLessUiModel -> AndroidView(
            factory = { viewContext -> FrameLayout(viewContext) },
            modifier = modifier.padding(horizontal = UefaTheme.sizes.spacing.xl),
            update = { view -> view.tag = cardUiModel },
        )

        is SelritiaUpcomingMatchesUiModel -> UpcomingMatchesCardComponent(
            modifier = modifier,
            data = cardUiModel,
            onCardClicked = { linkUrl: String ->
                vm.openGallery(
                    linkUrl = linkUrl,
                    sponsoredContentTrackingData = emptyList(),
                    uiGallerySponsorData = UiGallerySponsorData()
                )
            }
        )

        is SelritiaGroupStandingsUiModel -> {

            val standingsNavigationHandler = StandingsNavigation(
                { team -> vm.onTeamClicked(team) },
                { standing -> vm.onStandingClicked(standing, cardUiModel) },
                { first, second, third, fourth -> vm.onCTAClicked(first, second, third, fourth) },
            )

            val data = cardUiModel.data
            if (data.config.isStandingsLeagueFormat()) {
                MatchCard(
                    modifier = modifier,
                    data = data,
                    standingsNavigationHandler = standingsNavigationHandler
                )
            } else {
                GroupStandingsCard(
                    modifier = Modifier.padding(
                        start = UefaTheme.sizes.spacing.xl,
                        end = UefaTheme.sizes.spacing.xl
                    ),
                    data = data,
                    standingsNavigationHandler = standingsNavigationHandler
                )
            }
        }

        is SelritiaPollUiModel -> PollCardComponent(
            modifier = modifier.fillMaxWidth().wrapContentHeight(),
            data = cardUiModel.data,
            selriTiaPostId = cardUiModel.selriTiaPostId,
            onVote = onPollVote
        )

        is SelritiaArticleUiModel -> ArticleCardComponent(
            modifier = modifier,
            data = null,
            onCardClicked = { vm.onArticleClicked(cardUiModel, context) },
            stickyHeaderComponent = { cardUiModel })

        is SelritiaVideoUiModel -> VideoCardComposeComponent(
            modifier = modifier.padding(horizontal = UefaTheme.sizes.spacing.xl),
            audioCardData = null,
            onSizeCalculationRequest = { width, height -> vm.onSizeCalculationRequest(width, height) },
        )

        is SelritiaCommentContainerUiModel -> renderCommentContainer(
            modifier = modifier.fillMaxWidth().wrapContentHeight(),
            data = cardUiModel.data,
            onAddedGalleryOrVideoItem = { first, second, third -> vm.onAddedGalleryOrVideoItem(first, second, third) },
            onAddedGEPS = { vm.onAddedGEPS(cardUiModel) },
            onAddedPlayer = { first, second -> vm.onAddedPlayer(first, second) },
            onClickedLinkComponent = { first, second, third -> vm.onClickedLinkComponent(first, second, third) },
            onClickedTags = { first, second, third -> vm.onClickedTags(cardUiModel, first, second, third) },
            onRemovedGalleryOrVideoItem = { first, second -> vm.onRemovedGalleryOrVideoItem(first, second) },
            onRemovedGEPS = { first, second -> vm.onRemovedGEPS(first, second) },
            onRemovedPlayer = { first, second -> vm.onRemovedPlayer(first, second) })

        is SelritiaMatchEventUiModel -> MatchEventContent(
            modifier = modifier.fillMaxWidth().wrapContentHeight(),
            data = cardUiModel.data,
            onAddedGalleryOrVideoItem = { first, second, third ->
                vm.onAddedGalleryOrVideoItem(cardUiModel, first, second, third)
            },
            onAddedPlayer = { first, second -> vm.onAddedPlayer(first, second) },
            onClickedCheckLabel = { first, second, third -> vm.onClickedCheckLabel(first, second, third) },
            onClickedEditorComment = { first, second -> vm.onClickedEditorComment(first, second) },
            onRemovedGalleryOrVideoItem = { first, second -> vm.onRemovedGalleryOrVideoItem(first, second) },
            onRemovePlayer = { first, second -> vm.onRemovedPlayer(first, second) }
        )

        is SelritiaHeadToHeaderUiModel ->
            HeadToHeadComponent(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(vertical = 16.dp),
                data = cardUiModel.data
            ) { team -> vm.onTeamClicked(team) }

        is SelritiaMatchInfoUiModel -> MatchInfoCard(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            data = cardUiModel.data
        )

        is SelritiaFormGuideUiModel ->
            FormGuideComponent(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                matchWeekFormData = cardUiModel.data,
                topAppBarEventListener = { event -> vm.onTopAppBarEvent(event) },
                trackingCallback = { first, second, third, fourth, fifth ->
                    vm.trackFormGuide(first, second, third, fourth, fifth)
                }
            )

        is SelritiaLineupsUiModel -> function?.invoke(cardUiModel)

        is SelritiaAdUiModel -> {

            // ADs
            val shouldRenderView = remember { (mutableStateOf(true)) }
            if (shouldRenderView.value) AdBannerComponent(
                modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.xl),
                adBannerModel = cardUiModel.adBannerModel,
                shouldRenderBannerView = shouldRenderView
            )

        }

        else -> {
            /* No OP */
        }
    }
}

@Composable
fun Content(
    vm: SelritiaScreenViewModel,
    data: SelritiaUiState,
    function: (@Composable (model: SelritiaPostUiModel) -> Unit)?,
    onLoadMore: () -> Unit,
    onPollVote: (
        selriTiaPostId: Int,
        options: List<PollOption>,
        uiGallerySponsorData: UiGallerySponsorData?
    ) -> Unit,
    newsButtonCopy: String
) {

    val previousScrollValue = remember { mutableFloatStateOf(0F) }
    val scrollPosition = remember { mutableFloatStateOf(0F) }

    val lazyListState: LazyListState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    val lazyListVisibleItemState = rememberVisibleItemState(
        lazyListState = lazyListState,
        coroutineScope = coroutineScope,
        itemPrecachingCount = 30F,
        previousScrollValue = previousScrollValue,
        scrollPosition = scrollPosition,
        onScroll = {

            vm.onFirstItemVisible()

        }
    )

    // when the contents of the list change just make sure the UI model is updated with the visible position
    LaunchedEffect(key1 = data.posts) {

        vm.viewAtPositionSeen(lazyListState.firstVisibleItemIndex)
    }

    LaunchedEffect(key1 = Unit) {

        lazyListVisibleItemState.visibleItemsFlow.flatMapLatest { visible: List<Int> ->
            flow { visible.forEach { index -> emit(index) } }
        }.collectLatest { index ->
            vm.viewAtPositionSeen(index)
        }
    }

    val modifier = Modifier
        .fillMaxSize()
        .background(UefaTheme.colors.elevation.background)

    Box(
        modifier = modifier,
    ) {

        InfiniteListHandler(
            lazyListState = lazyListState,
            buffer = 0,
            onLoadMore = onLoadMore
        )

        val size = remember { mutableStateOf(DpSize(0.dp, 0.dp)) }

        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(lazyListVisibleItemState)
                .onGloballyPositioned { _ ->
                    previousScrollValue.floatValue = scrollPosition.floatValue
                },
            state = lazyListState
        ) {
            itemsIndexed(data.posts) { index: Int, post: SelritiaPostUiModel ->
                Column {
                    PostCard(
                        vm = vm,
                        cardUiModel = post,
                        onPollVote = onPollVote,
                        function = function,
                        matchAtGlance_storiesCardSize = size
                    )
                    PostDivider(model = post, nextPost = data.posts.getOrNull(index + 1))
                }
            }
        }
        if (data.showNewsButton) {
            PrimaryButton(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(vertical = UefaTheme.sizes.spacing.xl)
                    .align(Alignment.BottomCenter),
                copy = newsButtonCopy,
                shape = ButtonShape.CHIP,
            ) {
                coroutineScope.launch {
                    lazyListState.animateScrollToItem(0, 0)
                    vm.resetNewsButton()
                }
            }
        }
    }
}

@Composable
fun SelritiaScreen(
    vm: SelritiaScreenViewModel,
    function: (@Composable (model: SelritiaPostUiModel) -> Unit)? = null,
    newsButtonCopy: String,
    label: String? = null
) {

    val configuration = LocalConfiguration.current
    val context = LocalContext.current
    val collected = vm.uiState.collectAsStateWithLifecycle()

    DisposableEffect(vm) {
        onDispose {
            vm.resetImpressions()
        }
    }

    val theme = vm.theme

    provideTheme(theme) {

        val uiState = collected.value
        if (uiState is UIState.Success<*>) {
            Content(
                vm = vm,
                data = uiState.data as SelritiaUiState,
                function = function,
                onLoadMore = {},
                onPollVote = { _, _, _ -> },
                newsButtonCopy = newsButtonCopy
            )
        }
    }
}

@Composable
fun PostDivider(
    model: SelritiaPostUiModel?,
    nextPost: SelritiaPostUiModel?
) {
    val isMatchEvent = model is SelritiaMatchEventUiModel
    val bothMatchEvents = isMatchEvent && nextPost is SelritiaMatchEventUiModel
    val nextHighlighted = nextPost is SelritiaMatchEventUiModel && nextPost.data.isHighlighted
    val currentHighlighted = model is SelritiaMatchEventUiModel && model.data.isHighlighted
    val nextSectionStart = nextPost is SelritiaMatchEventUiModel && nextPost.data.isSectionStart

    if (bothMatchEvents && !nextHighlighted && !currentHighlighted && !nextSectionStart) {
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
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.m))
    }
}

/*
 * Builds the screen in Compose: UefaTvWithTheme collects the view model's UI state and, on
 * success, passes the model to Content, which layers an optional language bottom sheet over
 * UefaTVScreenContent. That content is a LazyColumn with an optional hero header, the rows drawn
 * by UefaTvScreenItemContent and a trailing spacer, with a toolbar overlaid at the top. Scroll
 * position drives two linked alphas, so the header fades out while the toolbar background fades
 * in. Reaching the end of the list asks the view model for more vertical carousels, back taps go
 * to the view model's navigator, and profile taps go to the caller's callback.
 */
package com.bradara.feature.presentation.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.lazylist.InfiniteListHandler
import com.bradara.feature.common.components.paneka.error.PkAppError
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.common.components.paneka.hero.ImageHeroItemModel
import com.bradara.feature.common.components.paneka.hero.PkHero
import com.bradara.feature.common.components.paneka.hero.PkHeroImageItem
import com.bradara.feature.common.components.paneka.loading.LoadingProgress
import com.bradara.feature.common.components.paneka.toolbar.ToolbarWithContent
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarActionType
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.uefatv.components.LanguageBottomSheet
import com.bradara.feature.uefatv.models.UefaTvHeaderUiModel
import com.bradara.feature.uefatv.models.UefaTvUiModel

/**
 * The sheet state is remembered at this level, so it exists even while the sheet is hidden. The
 * sheet is composed only while showLanguagePane is set. It is placed after the screen content in
 * the same Box so it draws above it, and its dismissal is reported back to the view model.
 */
@Composable
fun Content(
    data: UefaTvUiModel,
    viewModel: UefaTvViewModel,
    showBackButton: Boolean,
    onProfileClicked: () -> Unit,
) {

    val modalState = rememberModalBottomSheetState()


    Box(modifier = Modifier.fillMaxSize()) {
        UefaTVScreenContent(data, viewModel, showBackButton, onProfileClicked)
        if (data.showLanguagePane) {
            LanguageBottomSheet(
                Modifier,
                sheetState = modalState,
                onLanguagePaneDismissed = viewModel::onLanguagePaneDismissed,
            )
        }
    }
}


/**
 * Scroll state is read during composition, so this function recomposes as the list scrolls and the
 * toolbar color is recomputed from the derived values below.
 */
@Composable
fun UefaTVScreenContent(
    data: UefaTvUiModel,
    viewModel: UefaTvViewModel,
    showBackButton: Boolean,
    onProfileClicked: () -> Unit,
) {


    // The same list state drives both infinite loading and the fade calculations.
    val lazyListState = androidx.compose.foundation.lazy.rememberLazyListState()
    val listItems = data.listItems
    // The load-more lambda is remembered per view model, so the handler gets the same instance on
    // each recomposition. On every call it checks the view model's latest model rather than the
    // data captured here.
    InfiniteListHandler(
        listState = lazyListState,
        buffer = 0,
        onLoadMore = remember(viewModel) {
            {
                // Nothing is loaded once the screen's paging reports no more data.
                if (viewModel.currentUiModel()?.moreDataAvailable == true) viewModel.loadMoreVerticalCarousels()
            }
        }
    )


    // The header's height in pixels, which the header item sets once it is laid out (1f until
    // then).
    val alpha = remember { mutableStateOf(1f) }

    // Each derived state is remembered once and recomputed only when the states it reads change.
    // Reading `.value` during composition subscribes this function to those changes.
    // Despite its name, firstIndex holds the pixel offset within the first visible item.
    val firstIndex = remember { derivedStateOf { lazyListState.firstVisibleItemScrollOffset } }
    val firstOffSet = remember { derivedStateOf { lazyListState.firstVisibleItemIndex } }

    // The fade completes after 80% of the header height has scrolled away.
    val prevIndex = remember { derivedStateOf { alpha.value * 0.8f } }
    // With a 1000 px header, prevIndex is 800, and a scroll offset of 400 px gives 0.5, so both
    // the header and the toolbar background draw at alpha 0.5. At 800 px or more the value clamps
    // to 1. Before the header is measured the divisor is 0.8, so any offset of 1 px or more
    // already gives 1.
    val prevValue = remember { derivedStateOf { (firstIndex.value.toFloat() / prevIndex.value).coerceIn(0.0f, 1.0f) } }
    // The header fades out as the toolbar background fades in.
    val initialAlpha = remember { derivedStateOf { 1.0f - prevValue.value.coerceIn(0.0f, 1.0f) } }

    // The toolbar background only fades while a hero is shown and the list is scrolled to the top
    val finalAlpha =
        if (data.headerUiModel.heroes.isNotEmpty() && firstOffSet.value <= 0) prevValue.value
        else 1f

    // Remembered per view model so the toolbar's back action keeps a stable lambda across
    // recompositions.
    val onBackClickHandler = remember(viewModel) {
        { viewModel.navigator.goBack() }
    }

    Box(modifier = Modifier) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = lazyListState,
        ) {
            // The header is added only when there are heroes. The footer at the end is always
            // appended, even for an empty list.
            if (data.headerUiModel.heroes.isNotEmpty()) {
                item {
                    // onSizeChanged stores the header height that the fade divides by.
                    // graphicsLayer applies the header alpha at draw time, reading initialAlpha
                    // there.
                    UefaTvHeader(
                        modifier = Modifier
                            .onSizeChanged { alpha.value = it.height.toFloat() }
                            .graphicsLayer { this.alpha = initialAlpha.value },
                        viewModel = viewModel,
                        headerUiModel = data.headerUiModel,
                        onActionClick = HeroItemClickHandler(viewModel),
                    )
                }
            }
            // A new renderer is built on each composition with the current list. Each lazy item
            // asks it for the entry at its own index in listItems, so indices match that list and
            // do not count the header item.
            val itemContent = UefaTvScreenItemContent(listItems, viewModel)
            itemsIndexed(listItems) { index, _ -> itemContent(index) }
            item { Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.xl)) }
        }

        // Drawn after the list and raised with zIndex so it overlays the top of the scrolling
        // content. Once the first visible item is past the header, finalAlpha is 1 and the
        // background is fully opaque.
        UefaTvToolbar(
            modifier = Modifier
                .zIndex(1f)
                .align(Alignment.TopCenter)
                .background(
                    color = UefaTheme.colors.elevation.background.copy(alpha = finalAlpha),
                    shape = RectangleShape
                ),
            profileImageUrl = data.profileImageUrl,
            showBackButton = showBackButton,
            onBackArrowClick = onBackClickHandler,
            onProfileClicked = onProfileClicked,
        )
    }
}

/**
 * Success shows the content, Loading shows a progress indicator, and any other state shows a
 * generic error message, all inside the provided theme. Collection pauses while the lifecycle is
 * below started.
 */
@Composable
fun UefaTvWithTheme(
    themeProvider: ThemeProvider,
    viewModel: UefaTvViewModel,
    showBackButton: Boolean,
    onProfileClicked: () -> Unit,
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    provideTheme(themeProvider.theme) {
        when (val state = uiState) {
            is UIState.Success -> Content(state.data, viewModel, showBackButton, onProfileClicked)
            is UIState.Loading -> LoadingProgress()
            else -> PkAppError(data = PkAppErrorData(ComposeStringBuilder(R.string.something_went_wrong_error_message)))
        }
    }
}


@Composable
fun UefaTvHeader(
    modifier: Modifier,
    viewModel: UefaTvViewModel,
    headerUiModel: UefaTvHeaderUiModel,
    onActionClick: (Int, Int) -> Unit,
) {
    // Holds the hero selected in the pager. Page content reads it, so a new selection recomposes
    // the pages and moves the animation to the newly selected page.
    val currentHeroIndex = remember { mutableIntStateOf(0) }
    PkHero(
        modifier = modifier,
        ratio = AspectRatio.PORTRAIT_EXTENDED,
        items = headerUiModel.heroes,
        onItemSelected = remember(viewModel) {
            { index: Int -> currentHeroIndex.intValue = index }
        },
        onActionClick = onActionClick,
    ) { page ->
        // Heroes that are not image heroes render nothing on their page; the selected one is
        // animated.
        val item = headerUiModel.heroes[page]
        if (item is ImageHeroItemModel) {
            PkHeroImageItem(item = item, isAnimated = page == currentHeroIndex.intValue)
        }
    }
}

@Composable
fun UefaTvToolbar(
    modifier: Modifier,
    profileImageUrl: String,
    showBackButton: Boolean,
    onBackArrowClick: () -> Unit,
    onProfileClicked: () -> Unit,
) {
    // Back is inserted at position 0 so that it comes before Profile when shown: with
    // showBackButton true the list is [Back, Profile], otherwise it is [Profile].
    val actions = buildList {
        add(ToolbarAction.Profile(imageUrl = profileImageUrl))
        if (showBackButton) {
            add(0, ToolbarAction.Icon.Back)
        }
    }
    ToolbarWithContent(
        modifier = modifier,
        content = { UefaTvLogo() },
        list = actions,
        onActionTap = remember(onBackArrowClick, onProfileClicked) {
            { action: ToolbarAction ->
                when (action.actionType) {
                    // Taps are routed by action type, and types other than back and profile are
                    // ignored.
                    ToolbarActionType.BACK -> onBackArrowClick()
                    ToolbarActionType.PROFILE -> onProfileClicked()
                    else -> Unit
                }
            }
        },
    )
}


@Composable
fun UefaTvLogo() {
    // Drawn at a fixed 97 by 34 dp size, with a null content description so accessibility services
    // treat it as decorative.
    Image(
        painter = loadPainter(resId = R.drawable.uefatv_logo),
        contentDescription = null,
        modifier = Modifier
            .width(97.dp)
            .height(34.dp),
    )
}

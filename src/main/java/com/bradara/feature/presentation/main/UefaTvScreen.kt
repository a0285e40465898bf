package com.bradara.feature.presentation.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.euro2016.R
import com.bradara.feature.common.components.lazylist.InfiniteListHandler
import com.bradara.feature.common.components.paneka.hero.PkHero
import com.bradara.feature.common.components.paneka.toolbar.ToolbarWithContent
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction
import com.bradara.feature.core.ads.service.DispatchLambda
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.homefeed.ui.HomeFeedDeferredAction
import com.bradara.feature.hospitality.compose.ToolbarActionHandler
import com.bradara.feature.match.presentation.matches.MatchesLambdaWrapper
import com.bradara.feature.uefatv.components.LanguageBottomSheet
import com.bradara.feature.uefatv.models.UefaTvHeaderUiModel
import com.bradara.feature.uefatv.models.UefaTvUiModel

@Composable
fun Content(
    data: UefaTvUiModel,
    viewModel: UefaTvViewModel,
    showBackButton: Boolean,
    onProfileClicked: () -> Unit,
) {

    // Created outside the `if` so the sheet state outlives each opening and closing of the
    // language pane while this screen stays composed.
    val modalState = rememberModalBottomSheetState()


    // Children of the Box draw in order, so the sheet is laid over the screen content.
    Box(modifier = Modifier.fillMaxSize()) {
        UefaTVScreenContent(data, viewModel, showBackButton, onProfileClicked)
        // The sheet is in composition only while the model flag is true. Dismissal is reported to
        // the view model rather than handled here.
        if (data.showLanguagePane) {
            LanguageBottomSheet(
                null,
                modalState = modalState,
                onDismissRequest = viewModel::onLanguagePaneDismissed,
            )
        }
    }
}


@Composable
fun UefaTVScreenContent(
    data: UefaTvUiModel,
    viewModel: UefaTvViewModel,
    showBackButton: Boolean,
    onProfileClicked: () -> Unit,
) {


    val lazyListState = androidx.compose.foundation.lazy.rememberLazyListState()
    val listItems = data.listItems
    // The load-more callback is remembered per view model, so recompositions do not hand the
    // handler a new instance.
    InfiniteListHandler(
        lazyListState = lazyListState,
        buffer = 0,
        onLoadMore = remember(viewModel) {
            LoadMoreError2(
                viewModel,
                0
            )
        }
    )


    // The toolbar background starts fully opaque (1f) until scrolling derives a new value.
    val alpha = remember { mutableStateOf(1f) }

    // Each derived state is remembered once and recomputed only when the states it reads change.
    // Reading `.value` during composition subscribes this function to those changes.
    val firstIndex = remember { derivedStateOf(ScrollPositionProvider(lazyListState, 0)) }
    val firstOffSet = remember { derivedStateOf(ScrollPositionProvider(lazyListState, 1)) }

    val prevIndex = remember { derivedStateOf(AlphaCalculator(alpha, 0)) }
    val prevValue = remember { derivedStateOf(HomeFeedDeferredAction(19, firstIndex, prevIndex)) }
    val initialAlpha = remember { derivedStateOf(AlphaCalculator(prevValue, 1)) }

    // The toolbar background only fades while a hero is shown and the list is scrolled to the top
    val finalAlpha =
        if (data.headerUiModel.heroes.isNotEmpty() && firstOffSet.value <= 0) prevValue.value
        else 1f

    // List content is rebuilt only when the data or items change. The `alpha` and `initialAlpha`
    // state objects are passed by reference, so they survive each rebuild.
    val lambda = remember(viewModel, data, listItems) {
        androidx.activity.compose.a_2(
            data,
            listItems,
            alpha,
            initialAlpha,
            viewModel,
        )
    }

    val onBackClickHandler = remember(viewModel) {
        LoadMoreError2(
            viewModel,
            1
        )
    }

    // The toolbar comes after the list and has `zIndex(1f)`, so it floats over the list's top edge
    // instead of pushing the list down.
    Box(modifier = Modifier) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = lazyListState,
            content = lambda
        )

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

@Composable
fun UefaTvWithTheme(
    themeProvider: ThemeProvider,
    viewModel: UefaTvViewModel,
    showBackButton: Boolean,
    onProfileClicked: () -> Unit,
) {
    val context = LocalContext.current
    // Collection pauses while the lifecycle is below STARTED, so the UI state is not collected in
    // the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    provideTheme(
        themeProvider.getTheme(),
        MatchesLambdaWrapper(
            uiState = uiState,
            viewModel = viewModel,
            showBackButton = showBackButton,
            onProfileClicked = onProfileClicked,
            context = context
        )
    )
}


@Composable
fun UefaTvHeader(
    modifier: Modifier,
    viewModel: UefaTvViewModel,
    headerUiModel: UefaTvHeaderUiModel,
    onActionClick: (String?, String?) -> Unit,
) {
    // Starts at the first hero. The click handler and the content get the same state object, and
    // it resets whenever this header leaves composition.
    val currentHeroIndex = remember { mutableIntStateOf(0) }
    PkHero(
        modifier = modifier,
        aspectRatio = AspectRatio.PORTRAIT_EXTENDED,
        items = headerUiModel.heroes,
        onItemClick = remember(viewModel) {
            DispatchLambda(28, viewModel, currentHeroIndex)
        },
        onActionClick = onActionClick,
        content = androidx.compose.material3.carousel.a_2(29, headerUiModel, currentHeroIndex)
    )
}

@Composable
fun UefaTvToolbar(
    modifier: Modifier,
    profileImageUrl: String,
    showBackButton: Boolean,
    onBackArrowClick: () -> Unit,
    onProfileClicked: () -> Unit,
) {
    // Profile is added first and back is inserted at index 0. With the back button shown the order
    // is [back, Profile], otherwise [Profile].
    val actions = buildList {
        add(ToolbarAction.Profile(profileImageUrl = profileImageUrl))
        if (showBackButton) {
            add(0, ToolbarAction.Icon.back)
        }
    }
    ToolbarWithContent(
        modifier = modifier,
        content = { UefaTvLogo() },
        leadingActions = actions,
        onActionClick = remember(onBackArrowClick, onProfileClicked) {
            ToolbarActionHandler(onBackArrowClick, onProfileClicked, 1)
        },
    )
}


@Composable
fun UefaTvLogo() {
    // The logo is decorative, so it has no content description. Its size is fixed at 97×34 dp.
    Image(
        painter = loadPainter(resourceId = R.drawable.uefatv_logo),
        contentDescription = null,
        modifier = Modifier
            .width(97.dp)
            .height(34.dp),
    )
}

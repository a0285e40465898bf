/*
 * Builds the hospitality home screen: a full-size collapsing-toolbar scaffold whose app bar takes
 * its title, subtitle and header image from the view model's screenState, and whose body switches
 * on uiState between the hub content, an error and a loading indicator. Two effects run beside the
 * UI: one shows the bottom navigation when the screen enters composition, the other forwards every
 * match tap from matchClicksFlow to onMatchClicked. The change pass type action is rebuilt only
 * when its inputs change and is handed to the app bar, and a gradient behind the toolbar follows
 * the toolbar's progress.
 */
package com.bradara.feature.hospitality.presentation.screen.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bradara.android.core.component.ui.compose.dialog.buildPlaceholderText
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.dialog.AlertDialogContent
import com.bradara.feature.common.components.paneka.error.PkAppError
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.common.components.paneka.loading.LoadingProgress
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.eidos.article.ArticleDetailScreen
import com.bradara.feature.hospitality.compose.HospitalityScrollableAppBar
import com.bradara.feature.hospitality.compose.models.HospitalityItem
import com.bradara.feature.hospitality.presentation.screen.registration.HospitalityRegistrationViewModel
import me.onebone.toolbar.AppBarConfig
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.CollapsingType
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

/**
 * Puts each composable lambda in its own lazy item with no key, so items are identified only by
 * position; the remembered list state keeps the scroll position across recompositions.
 */
@Composable
fun HospitalityHomeItemList(
    items: List<@Composable () -> Unit>
) {
    val listState = rememberLazyListState()
    LazyColumn(
        state = listState
    ) {
        items.forEach { composeItem ->
            item { composeItem() }
        }
    }
}

/**
 * The hub's cards. Without article parameters the cards are shown alone; otherwise the article
 * screen shows them as its toolbar actions, in its first row.
 */
@Composable
fun HospitalityHomeScreenContent(
    model: HospitalityHomeScreenStateModel,
    onBackPressed: () -> Unit,
) {
    val articleParams = model.articleParams
    if (articleParams == null) {
        HospitalityHomeItemList(items = model.items)
    } else {
        ArticleDetailScreen(
            params = articleParams,
            onBackPressed = onBackPressed,
            toolbarActions = model.items
        )
    }
}

@Composable
fun HospitalityHomeScreen(
    navController: NavController,
    model: HospitalityHomeViewModel = hiltViewModel(),
    registrationViewModel: HospitalityRegistrationViewModel,
    onBackPressed: () -> Unit,
    onMatchClicked: (HospitalityItem) -> Unit,
    showBottomNavigation: () -> Unit
) {
    // Keyed on Unit, so it runs once when the screen enters composition and not on recomposition;
    // it runs again only if the screen leaves and comes back.
    LaunchedEffect(key1 = Unit) {
        showBottomNavigation()
    }
    // A tap on a match card opens the match.
    LaunchedEffect(model) {
        // Suspends for as long as the effect lives; it is cancelled when the screen leaves
        // composition and restarted if a different model is passed.
        model.matchClicksFlow.collect { onMatchClicked(it) }
    }

    // Its toolbarState.progress feeds the toolbar's gradient below.
    val scaffoldState = rememberCollapsingToolbarScaffoldState()

    //region observers
    //region stateModelObserver
    val screenStateEvent = model.screenState.collectAsStateWithLifecycle()
    // The state may be null, so every read below uses a safe call and the texts fall back to an
    // empty string.
    val screenState = screenStateEvent.value

    // Keying on the dialog data discards the dialog's composition whenever the data changes, so
    // nothing remembered inside one dialog carries into the next; null data shows no dialog.
    key(screenState?.alertDialogComposeData) {
        screenState?.alertDialogComposeData?.let { AlertDialogContent(data = it) }
    }
    //endregion

    // region uiStateObserver
    val uiStateEvent = model.uiState.collectAsState()
    //endregion
    // endregion
    // The pass's name inside the change pass type text: the app bar's subtitle and the
    // confirmation's message.
    val documentLinks = buildPlaceholderText(
        screenState?.subtitleResId?.let { stringResource(id = it) } ?: "",
        R.string.hospitality_change_pass_type)
    // Empty when there is no state yet or no title id.
    val title = screenState?.titleResId?.let { stringResource(id = it) } ?: ""
    // One config goes to both the scaffold and the app bar, so both lay out the title with the
    // same 12 dp padding.
    val appBarConfig = AppBarConfig.StandardConfig.copy(titleVerticalPadding = 12.dp)
    // uiStateEvent is the State holder, which keeps its identity across recompositions, so a new
    // ui state alone does not rebuild the action.
    val onChangePassType = remember(model, documentLinks, registrationViewModel, navController, uiStateEvent) {
        PassTypeChangeAction(model, documentLinks, registrationViewModel, navController, uiStateEvent)
    }
    CollapsingToolbarScaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(UefaTheme.colors.elevation.background, shape = RectangleShape),
        state = scaffoldState,
        collapsingType = CollapsingType.BEHIND_TOOLBAR,
        enabled = false,
        appBarConfig = appBarConfig,
        toolbarModifier = Modifier.drawGradient(scaffoldState.toolbarState.progress),
        toolbar = {
            HospitalityScrollableAppBar(
                state = scaffoldState,
                expandedTitle = title,
                collapsedTitle = stringResource(id = R.string.core_lib_settings_general_hospitality),
                subtitle = documentLinks,
                backgroundImage = screenState?.backgroundHeaderResId,
                onBackPressed = onBackPressed,
                config = appBarConfig,
                onChangePassType = onChangePassType,
            )
        }
    ) {
        // Anything other than Success or Error, including a loading state, shows the progress
        // indicator; the error icon is null while screenState is null.
        when (val uiState = uiStateEvent.value) {
            is UIState.Success -> HospitalityHomeScreenContent(
                model = uiState.data,
                onBackPressed = onBackPressed,
            )
            is UIState.Error -> PkAppError(
                data = PkAppErrorData(
                    title = ComposeStringBuilder(R.string.something_went_wrong_error_message),
                    iconResId = screenState?.errorResId,
                )
            )
            else -> LoadingProgress()
        }
    }
}

/**
 * The toolbar's scrim: the screen's background behind the pinned toolbar, fading out as the
 * header expands (progress 1), so the cards that scroll behind it stay off the toolbar's text.
 */
@Composable
private fun Modifier.drawGradient(progress: Float): Modifier {
    // Read in the composable and captured by the draw lambda, which runs later in the draw phase.
    val color = UefaTheme.colors.elevation.background
    return drawBehind {
        // The gradient spans the whole toolbar: at progress 0 the top edge is the opaque
        // background, at 0.25 its alpha is 0.75, and at 1 the whole rect is transparent; the
        // bottom edge is always transparent.
        drawRect(Brush.verticalGradient(listOf(color.copy(alpha = 1f - progress), Color.Transparent)))
    }
}

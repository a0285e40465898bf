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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bradara.android.core.component.ui.compose.dialog.buildPlaceholderText
import com.bradara.euro2016.R
import com.bradara.feature.coefficients.presentation.CoefficientsScreenContent
import com.bradara.feature.common.components.dialog.AlertDialogContent
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eidos.article.ArticleDetailScreen
import com.bradara.feature.hospitality.compose.models.HospitalityItem
import com.bradara.feature.hospitality.compose.models.MatchHospitalityItem
import com.bradara.feature.hospitality.presentation.screen.registration.HospitalityRegistrationViewModel
import me.onebone.toolbar.AppBarConfig
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.CollapsingType
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

@Composable
fun HospitalityHomeItemList(
    items: List<@Composable () -> Unit>
) {
    val listState = rememberLazyListState()
    LazyColumn(
        state = listState
    ) {
        // Each lambda becomes its own item with no key, so items are tracked by their position.
        items.forEach { composeItem ->
            item { composeItem() }
        }
    }
}

@Composable
fun HospitalityHomeScreenContent(
    model: HospitalityHomeScreenStateModel,
    onBackPressed: () -> Unit,
    onItemClicked: (HospitalityItem) -> Unit
) {

    // With no keys, remember builds this list once and keeps it across recompositions, together
    // with the items and onItemClicked it captured.
    val composeItems = remember {
        model.items.map { item ->
            @Composable {
                HospitalityItemContent(
                    item = item,
                    onClick = { onItemClicked(item) }
                )
            }
        }
    }

    val articleParams = model.articleParams
    // Without article parameters the items are shown alone; otherwise the article screen shows them
    // as its toolbar actions, in its first row.
    if (articleParams == null) {
        HospitalityHomeItemList(items = composeItems)
    } else {
        ArticleDetailScreen(
            params = articleParams,
            onBackPressed = onBackPressed,
            toolbarActions = composeItems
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
    // The Unit key makes this run once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        showBottomNavigation()
    }

    val scaffoldState = rememberCollapsingToolbarScaffoldState()

    //region observers
    //region stateModelObserver
    val screenStateEvent = model.screenState.collectAsStateWithLifecycle()
    // The state may be null, so every read below uses a safe call and the subtitle falls back to
    // an empty string.
    val screenState = screenStateEvent.value

    // Keyed on the dialog data, so a new value recreates the dialog content and drops its
    // remembered state.
    key(screenState?.alertDialogComposeData) {
        if (screenState?.alertDialogComposeData != null) AlertDialogContent(alertDialogComposeData = screenState.alertDialogComposeData)
    }
    //endregion

    // region uiStateObserver
    val uiStateEvent = model.uiState.collectAsState()
    //endregion
    // endregion
    val documentLinks = buildPlaceholderText(
        screenState?.subtitleResId?.let { stringResource(id = it) } ?: "",
        R.string.hospitality_change_pass_type)
    CollapsingToolbarScaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(UefaTheme.colors.elevation.background, shape = RectangleShape),
        state = scaffoldState,
        collapsingType = CollapsingType.BEHIND_TOOLBAR,
        enabled = false,
        appBarConfig = AppBarConfig.a(AppBarConfig.k, 0.0f, 0.0f, 0L, 12, 511),
        toolbarModifier = Modifier.drawGradient(scaffoldState.toolbarState.progress),
        toolbar = {
           CoefficientsScreenContent(scaffoldState, screenState, onBackPressed, model, documentLinks, registrationViewModel, navController, uiStateEvent)
        }
    ) {
        // Only match items are forwarded on click; clicks on any other item type are ignored.
        HospitalityHomeScreenContent(
            model = uiStateEvent.value,
            onBackPressed = onBackPressed,
            onItemClicked = { item ->
                when (item) {
                    is MatchHospitalityItem -> onMatchClicked(item)
                    else -> Unit
                }
            }
        )
    }
}

package com.bradara.feature.draw

import android.content.Intent
import android.content.res.Configuration
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.base.LoadingPage
import com.bradara.feature.common.components.paneka.error.PkAppError
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.common.components.paneka.toolbar.GlobalToolbar
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarActionType
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarType
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.common.components.tabs.TabRowComponent
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.pots.PotsScreenMain
import com.bradara.feature.draw.result.DrawResultEntry
import com.bradara.feature.draw.ui.header.DrawDetailedHeader
import com.bradara.feature.draw.ui.models.DrawDetailHeaderVideo
import com.bradara.feature.draw.ui.models.DrawDetailsSubscreen
import kotlinx.coroutines.flow.StateFlow

/**
 * The draw detail screen: the toolbar (back, and share the draw), the header (the draw's video, or
 * else its detailed header), then the tab row over the draw's subscreens and the selected one's page. The caller supplies the video
 * header, the live updates page (body) and the procedure page (bottom, told whether it stands
 * alone).
 */
@Composable
fun DrawDetailScreen(
    header: @Composable (DrawDetailHeaderVideo, DrawAPIModel.Status, Modifier, Boolean, (Boolean) -> Unit) -> Unit,
    viewModel: IDrawDetailViewModel,
    activityResultLauncher: ActivityResultLauncher<Intent>,
    notificationPermissionState: StateFlow<Boolean>,
    body: @Composable () -> Unit,
    bottom: @Composable (Boolean) -> Unit,
    orientation: Int,
) {
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    when (val state = uiState) {
        is UIState.Success -> Content(
            state.data,
            header,
            viewModel,
            activityResultLauncher,
            notificationPermissionState,
            body,
            bottom,
            orientation,
        )
        is UIState.Error -> PkAppError(
            Modifier.fillMaxSize(),
            PkAppErrorData(title = ComposeStringBuilder(R.string.something_went_wrong_error_message)),
        )
        else -> LoadingPage()
    }
}

@Composable
private fun Content(
    state: DrawDetailViewState,
    header: @Composable (DrawDetailHeaderVideo, DrawAPIModel.Status, Modifier, Boolean, (Boolean) -> Unit) -> Unit,
    viewModel: IDrawDetailViewModel,
    activityResultLauncher: ActivityResultLauncher<Intent>,
    notificationPermissionState: StateFlow<Boolean>,
    body: @Composable () -> Unit,
    bottom: @Composable (Boolean) -> Unit,
    orientation: Int,
) {
    val drawApiModel = state.drawApiModel
    val videoHeader = state.videoHeader
    // Set once the header's player reports that the video ended; the header then stops loading it.
    var videoEnded by remember(videoHeader) { mutableStateOf(false) }
    // In landscape the video header takes the whole screen.
    val isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE && videoHeader != null

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(UefaTheme.colors.elevation.background),
    ) {
        if (!isLandscape) {
            GlobalToolbar(
                type = ToolbarType.REGULAR_TOOLBAR,
                title = LanguageHelper.getLocalized(
                    Validator.buildValidEnumMap(drawApiModel.translations.title, Language::class.java),
                ),
                list = listOf(ToolbarAction.Icon.Share),
                onActionTap = { action ->
                    // The view model's refresh shares the draw's page.
                    when (action.actionType) {
                        ToolbarActionType.BACK -> viewModel.backPressed()
                        ToolbarActionType.SHARE -> viewModel.onRefresh()
                        else -> {}
                    }
                },
            )
        }
        if (videoHeader != null) {
            header(
                videoHeader,
                drawApiModel.status,
                if (isLandscape) Modifier.fillMaxSize() else Modifier.fillMaxWidth().aspectRatio(VIDEO_RATIO),
                videoEnded,
            ) { ended -> videoEnded = ended }
        } else {
            state.header?.let { DrawDetailedHeader(Modifier.fillMaxWidth(), it.headerData, 1f) }
        }
        if (!isLandscape) {
            // Without the detail section only the procedure page is shown, with no tab row.
            if (!state.ableToDisplayDrawDetailSection || state.tabs.isEmpty()) {
                bottom(true)
            } else {
                DrawDetailTabs(
                    state,
                    viewModel,
                    activityResultLauncher,
                    notificationPermissionState,
                    body,
                    bottom,
                )
            }
        }
    }
}

/**
 * The tab row over the draw's subscreens and the selected one's page. Each selection is reported
 * to the view model, which tracks the subscreen.
 */
@Composable
private fun DrawDetailTabs(
    state: DrawDetailViewState,
    viewModel: IDrawDetailViewModel,
    activityResultLauncher: ActivityResultLauncher<Intent>,
    notificationPermissionState: StateFlow<Boolean>,
    body: @Composable () -> Unit,
    bottom: @Composable (Boolean) -> Unit,
) {
    val tabs = state.tabs
    // A selection past the end (the tabs shrank) falls back to the first tab.
    val selected = state.selectedTab.takeIf { it in tabs.indices } ?: 0
    val subscreen = tabs[selected]
    LaunchedEffect(subscreen, state.drawApiModel.id) {
        viewModel.openSubscreen(subscreen, state.drawApiModel)
    }
    TabRowComponent(
        modifier = Modifier.fillMaxWidth(),
        selectedIndex = selected,
        titles = ArrayList(tabs.map { ComposeStringBuilder(it.titleResId) }),
        onTabSelected = { viewModel.selectTab(it) },
    )
    Box(modifier = Modifier.fillMaxSize()) {
        SubscreenContent(
            state.drawApiModel,
            body,
            bottom,
            subscreen,
            activityResultLauncher,
            notificationPermissionState,
        ) { teamId -> viewModel.trackEvent(teamId, state.drawApiModel.competitionId) }
    }
}

/**
 * The page of one subscreen: the pots, the results, the live updates (body) or the procedure
 * (bottom, inside the tabs). A tapped team goes to onTeamClick with its id.
 */
@Composable
private fun SubscreenContent(
    drawApiModel: DrawAPIModel,
    body: @Composable () -> Unit,
    bottom: @Composable (Boolean) -> Unit,
    subscreen: DrawDetailsSubscreen,
    activityResultLauncher: ActivityResultLauncher<Intent>,
    notificationPermissionState: StateFlow<Boolean>,
    onTeamClick: (String) -> Unit,
) {
    when (subscreen) {
        is DrawDetailsSubscreen.Pots -> PotsScreenMain(
            drawApiModel.id,
            drawApiModel.competitionId,
            activityResultLauncher,
            notificationPermissionState,
            onTeamClick,
        )
        is DrawDetailsSubscreen.DrawResults -> DrawResultEntry(
            drawApiModel.id,
            drawApiModel.competitionId,
            activityResultLauncher,
            notificationPermissionState,
            onTeamClick,
        )
        is DrawDetailsSubscreen.Updates -> body()
        is DrawDetailsSubscreen.Procedure -> bottom(false)
    }
}

private const val VIDEO_RATIO = 16f / 9f

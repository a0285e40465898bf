/*
 * Shows the audio descriptive commentary screen. On first composition it sends one screen-tracking
 * event for the competition it looks up from the view model's competition id, then draws Content.
 * Content collects the view model's colours, UI state and theme, and asks the view model to
 * connect once. It then wraps the scaffold in the collected theme. The scaffold shows loading, an
 * error or the match lists based on UI state. Live-item taps go to the view model's
 * onItemSelected, and the toolbar action goes back through its navigator.
 */
package com.bradara.feature.audiodescriptive

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.euro2016.R
import com.bradara.feature.audiodescriptive.models.AudioDescriptiveScreenStateModel
import com.bradara.feature.audiodescriptive.ui.components.AudioDescriptiveContent
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.base.LoadingPage
import com.bradara.feature.common.components.paneka.error.PkAppError
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.common.components.paneka.toolbar.GlobalToolbar
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarType
import com.bradara.feature.core.panenka.compose.UefaColors
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.feature.core.utils.UIState
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

@Composable
fun AudioDescriptiveScreen(viewModel: AudioDescriptiveViewModel) {
    // With key Unit this effect runs once each time the screen enters composition. Recomposition
    // does not repeat it, so the screen is tracked once per visit.
    LaunchedEffect(Unit) {
        val competition = viewModel.competitionGetterHelper.getCompetitionById(viewModel.competitionId)

        // The labels are fixed strings. Only the competition varies, and it is whatever
        // getCompetitionById returned for the view model's id.
        val screenTrackingDefinition = ScreenTrackingDefinition(
            pageType = "hub",
            innerPageSubType = "audio descriptive commentary",
            contentSection2 = "audio descriptive commentary",
            competition = competition,
            screenNameSuffix = "audio-descriptive-commentary/"
        )
        GlobalTrackerHelper.trackScreenWithConfig(screenTrackingDefinition)
    }
    Content(viewModel)
}


@Composable
fun Content(viewModel: AudioDescriptiveViewModel) {
    // These flows are collected only while the lifecycle is at least STARTED. They are passed on
    // as State objects, not values, so the toolbar and content lambdas read .value themselves and
    // recompose within their own scopes.
    val colors = viewModel.colorsState.collectAsStateWithLifecycle()
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val theme = viewModel.theme.collectAsStateWithLifecycle()
    // Remembered so that the toolbar's collapse position survives recomposition.
    val scaffoldState = rememberCollapsingToolbarScaffoldState()
    val context = LocalContext.current

    // Runs once per entry into composition, alongside the tracking effect in
    // AudioDescriptiveScreen. Neither effect waits for the other.
    LaunchedEffect(Unit) {
        viewModel.connect()
    }

    // A new theme value recomposes the whole scaffold under the new theme.
    provideTheme(theme = theme.value) {
        AudioDescriptiveScaffold(scaffoldState, context, colors, viewModel, uiState)
    }
}

/**
 * The screen under a regular toolbar (title, back): loading, an error, or the live and upcoming
 * matches, on the theme's background.
 */
@Composable
fun AudioDescriptiveScaffold(
    scaffoldState: CollapsingToolbarScaffoldState,
    context: Context,
    colors: State<UefaColors>,
    viewModel: AudioDescriptiveViewModel,
    uiState: State<UIState<AudioDescriptiveScreenStateModel>>,
) {
    CollapsingToolbarScaffold(
        modifier = Modifier.fillMaxSize(),
        state = scaffoldState,
        toolbar = {
            GlobalToolbar(
                type = ToolbarType.REGULAR_TOOLBAR,
                title = context.getString(R.string.audio_descriptive_commentary_title),
                backgroundColor = colors.value.elevation.background,
                onActionTap = { viewModel.navigator.goBack() },
            )
        },
    ) {
        // Uses the same elevation background as the toolbar, so the content area matches it while
        // the toolbar collapses.
        Column(modifier = Modifier.fillMaxSize().background(colors.value.elevation.background)) {
            // Binding to state lets the Success branch smart-cast and read data. The error branch
            // always shows the generic message, whatever the error holds. isLive is true only when
            // selectedIndex is 0, so an index of 1 gives false.
            when (val state = uiState.value) {
                is UIState.Loading -> LoadingPage()
                is UIState.Error -> PkAppError(
                    modifier = Modifier.fillMaxSize(),
                    data = PkAppErrorData(
                        ComposeStringBuilder(context.getString(R.string.something_went_wrong_error_message)),
                    ),
                )
                is UIState.Success -> AudioDescriptiveContent(
                    upcomingItems = state.data.upcomingMatches,
                    livestreamItems = state.data.liveGroups,
                    emptyIconRes = R.drawable.audio_descriptions,
                    onLiveItemClicked = viewModel::onItemSelected,
                    audioDescriptiveCopies = state.data.copies,
                    isLive = state.data.selectedIndex == 0,
                )
            }
        }
    }
}

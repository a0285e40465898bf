/*
 * Renders a match timeline from a view model's UI state: TimelineScreen collects the state,
 * applies a theme and shows a loading indicator, an error message or the Content list. Content
 * draws an optional live header, then each event through TimelineEventCard, which picks a
 * component by model type and adds connecting dots. Content keeps composition-scoped state so the
 * first event animates in only when the event count changes after the first composition.
 */
package com.bradara.feature.match.presentation.timeline

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.component.ui.compose.animations.easing
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.paneka.error.PkAppError
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.common.components.paneka.loading.LoadingProgress
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.match.ui.timeline.components.ExtraTimeEvent
import com.bradara.feature.match.ui.timeline.components.LiveEvent
import com.bradara.feature.match.ui.timeline.components.MatchStartEvent
import com.bradara.feature.match.ui.timeline.components.PenaltyEvent
import com.bradara.feature.match.ui.timeline.components.RegularEvent
import com.bradara.feature.match.ui.timeline.components.TimeEvent
import com.bradara.feature.match.ui.timeline.models.ExtraTimeEventUiModel
import com.bradara.feature.match.ui.timeline.models.LiveEventUiModel
import com.bradara.feature.match.ui.timeline.models.MatchStartEventUiModel
import com.bradara.feature.match.ui.timeline.models.PenaltyEventUiModel
import com.bradara.feature.match.ui.timeline.models.RegularEventUiModel
import com.bradara.feature.match.ui.timeline.models.TimeEventUiModel
import com.bradara.feature.match.ui.timeline.components.TimelineDots
import com.bradara.feature.match.ui.timeline.models.EventUiModel

/**
 * Stacks the events in list order in a scrolling column, so index 0 sits at the top, right under
 * the live header when isLive is true; onPlayerNameClicked reaches only regular and penalty
 * events.
 */
@Composable
internal fun Content(
    events: List<EventUiModel>,
    isLive: Boolean,
    onPlayerNameClicked: (String) -> Unit
) {

    // True only until the first composition finishes; it decides whether a newly created
    // transition state starts visible or hidden.
    var firstOpen by remember { mutableStateOf(true) }

    // Only the newest event animates in, and not on the first composition
    val transitionState = remember(events.size) {
        // Rebuilt whenever events.size changes: at first composition it starts visible, later it
        // starts hidden, e.g. going from 3 to 4 events gives a state at false that the effect
        // below turns to true.
        MutableTransitionState(firstOpen)
    }
    // Setting the target to true starts the enter animation for a hidden state; on first
    // composition the state is already visible, so nothing moves.
    LaunchedEffect(events.size) { transitionState.targetState = true }
    // Runs once after the first composition, so every later rebuild of transitionState starts
    // hidden.
    LaunchedEffect(Unit){firstOpen = false}

    Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        if (isLive) {
            Spacer(Modifier.height(UefaTheme.sizes.spacing.l))
            LiveEvent()
            TimelineDots()
        }

        // Every index but 0 gets a fresh state that is already visible, so those rows never
        // animate, even after the list grows.
        events.forEachIndexed { index, event ->

            val visibleState =
                if (index == 0) transitionState else MutableTransitionState(true)

            // Fade lasts 1000 ms and expansion 800 ms, both after a 100 ms delay, so the row
            // reaches full height before it is fully opaque.
            AnimatedVisibility(
                visibleState = visibleState,
                enter = fadeIn(animationSpec = tween(durationMillis = 1000, delayMillis = 100, easing = easing)) +
                    expandVertically(animationSpec = tween(durationMillis = 800, delayMillis = 100, easing = easing)),
            ) {
                // Dots follow every event but the last, e.g. with 3 events after indices 0 and 1,
                // so the line never trails past the bottom.
                TimelineEventCard(
                    event = event,
                    showTimeLine = index < events.size - 1,
                    onPlayerNameClicked
                )
            }


        }
    }
}


@Composable
internal fun TimelineScreen(
    theme: Theme?,
    vm: TimelineScreenViewModel,
) {

    val uiState by vm.uiState.collectAsStateWithLifecycle()

    val screenHeight = LocalConfiguration.current.screenHeightDp
    // An explicit theme wins; vm.theme is used only when theme is null.
    provideTheme(theme ?: vm.theme) {
        // Caps the box at the screen height in dp so the scrolling column inside gets a bounded
        // height.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = screenHeight.dp)
                .background(
                    color = UefaTheme.colors.elevation.background,
                    shape = RectangleShape
                )
        ) {
            // Binding the delegated state to a local val once lets each branch smart-cast it and
            // read one consistent value.
            when (val state = uiState) {
                is UIState.Loading -> {
                    LoadingProgress(
                        modifier = Modifier
                            .padding(top = UefaTheme.sizes.spacing.xl)
                    )
                }

                is UIState.Success -> {
                    val uiState = state.data
                    Content(
                        events = uiState.events,
                        isLive = uiState.isLive,
                        onPlayerNameClicked = vm::onPlayerNameClicked
                    )
                }

                is UIState.Error -> {
                    // Every error shows the same generic message; no detail from the error state
                    // is read here.
                    PkAppError(
                        data = PkAppErrorData(
                            title = ComposeStringBuilder(
                                resId = R.string.something_went_wrong_error_message
                            )
                        )
                    )
                }
            }
        }
    }
}

/**
 * One timeline entry, drawn by its kind, with the dotted line below it when showTimeLine is set.
 * A kind without a component draws nothing.
 */
@Composable
private fun TimelineEventCard(
    event: EventUiModel,
    showTimeLine: Boolean,
    onPlayerNameClicked: (String) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        when (event) {
            is RegularEventUiModel -> RegularEvent(model = event, onPlayerNameClicked = onPlayerNameClicked)
            is PenaltyEventUiModel -> PenaltyEvent(model = event, onPlayerNameClicked = onPlayerNameClicked)
            is TimeEventUiModel -> TimeEvent(event)
            is ExtraTimeEventUiModel -> ExtraTimeEvent(event)
            is MatchStartEventUiModel -> MatchStartEvent()
            is LiveEventUiModel -> LiveEvent()
        }
        if (showTimeLine) {
            TimelineDots()
        }
    }
}
